/*
 * Fills the four view fields of LocationSearchingActivity from its layout and clears them again.
 * The one-argument constructor searches the window's decor view. Each lookup fails with an
 * exception if the id is missing or the view has another type. unbind drops the target first, so a
 * second call throws instead of clearing twice.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevo.codegen.com.belnevo.R;

public class LocationSearchingActivity_ViewBinding implements Unbinder {
  private LocationSearchingActivity target;

  public LocationSearchingActivity_ViewBinding(LocationSearchingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationSearchingActivity_ViewBinding(LocationSearchingActivity target, View source) {
    this.target = target;

    // The fields are assigned from outside the activity, so they must stay non-private.
    target.EditTextLocation = Utils.findRequiredViewAsType(source, R.id.EditTextLocation, "field 'EditTextLocation'", EditText.class);
    target.RecyclerViewArea = Utils.findRequiredViewAsType(source, R.id.RecyclerViewArea, "field 'RecyclerViewArea'", RecyclerView.class);
    target.TextViewNoData = Utils.findRequiredViewAsType(source, R.id.TextViewNoData, "field 'TextViewNoData'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LocationSearchingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.EditTextLocation = null;
    target.RecyclerViewArea = null;
    target.TextViewNoData = null;
    target.progressBar = null;
  }
}
