/*
 * Binds the seven view fields of SeerviceMappingActivity by resource id and clears them again in
 * unbind. ButterKnife's Utils.findRequiredViewAsType throws if a view is missing or has the wrong
 * type, so binding either fills every field or fails.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevo.codegen.com.belnevo.R;

public class SeerviceMappingActivity_ViewBinding implements Unbinder {
  private SeerviceMappingActivity target;

  @UiThread
  public SeerviceMappingActivity_ViewBinding(SeerviceMappingActivity target) {
    // With no root view given, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeerviceMappingActivity_ViewBinding(SeerviceMappingActivity target, View source) {
    this.target = target;

    target.ButtonService = Utils.findRequiredViewAsType(source, R.id.ButtonService, "field 'ButtonService'", Button.class);
    target.RecyclerViewArea = Utils.findRequiredViewAsType(source, R.id.area_recylerview, "field 'RecyclerViewArea'", RecyclerView.class);
    target.RecyclerViewAreaFinalList = Utils.findRequiredViewAsType(source, R.id.area_recylerview_final, "field 'RecyclerViewAreaFinalList'", RecyclerView.class);
    target.RecyclerViewService = Utils.findRequiredViewAsType(source, R.id.service_recycler_view, "field 'RecyclerViewService'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.EditTextLocation = Utils.findRequiredViewAsType(source, R.id.EditTextLocation, "field 'EditTextLocation'", EditText.class);
    target.TextViewNoData = Utils.findRequiredViewAsType(source, R.id.TextViewNoData, "field 'TextViewNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeerviceMappingActivity target = this.target;
    // A second unbind throws; target is nulled first, so every later call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected once the activity no longer needs them.
    target.ButtonService = null;
    target.RecyclerViewArea = null;
    target.RecyclerViewAreaFinalList = null;
    target.RecyclerViewService = null;
    target.progressBar = null;
    target.EditTextLocation = null;
    target.TextViewNoData = null;
  }
}
