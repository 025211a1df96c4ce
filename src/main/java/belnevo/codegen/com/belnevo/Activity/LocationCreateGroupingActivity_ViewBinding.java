/*
 * Binds the views of LocationCreateGroupingActivity to its fields by finding each resource id
 * under a root view with a required type, and nulls every one of them in unbind. The one-argument
 * constructor searches the window's decor view, so the content view must be set first. Any lookup
 * fails if its id is missing or its view is of another type, and the error names the field.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevo.codegen.com.belnevo.R;

public class LocationCreateGroupingActivity_ViewBinding implements Unbinder {
  private LocationCreateGroupingActivity target;

  public LocationCreateGroupingActivity_ViewBinding(LocationCreateGroupingActivity target) {
    // The decor view covers the whole window, so every id in the content layout is reachable from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public LocationCreateGroupingActivity_ViewBinding(LocationCreateGroupingActivity target,
      View source) {
    this.target = target;

    // Here the field name and the resource id differ in spelling, so renaming the layout id
    // requires changing this lookup.
    target.parentLinearLayout = Utils.findRequiredViewAsType(source, R.id.parent_linear_layout, "field 'parentLinearLayout'", LinearLayout.class);
    target.relative_layout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relative_layout'", RelativeLayout.class);
    // Two RecyclerViews are bound, this one and RecyclerViewArea below, and each has its own id.
    target.cardViewRecyclerView = Utils.findRequiredViewAsType(source, R.id.cardViewRecyclerView, "field 'cardViewRecyclerView'", RecyclerView.class);
    target.ButtonAddField = Utils.findRequiredViewAsType(source, R.id.ButtonAddField, "field 'ButtonAddField'", Button.class);
    target.EditTextLocation = Utils.findRequiredViewAsType(source, R.id.EditTextLocation, "field 'EditTextLocation'", EditText.class);
    // The pooja list selector must be a Spinner in the layout.
    target.SpinnerPoojaList = Utils.findRequiredViewAsType(source, R.id.SpinnerPoojaList, "field 'SpinnerPoojaList'", Spinner.class);
    target.ButtonSubmit = Utils.findRequiredViewAsType(source, R.id.ButtonSubmit, "field 'ButtonSubmit'", Button.class);
    target.ButtonCancel = Utils.findRequiredViewAsType(source, R.id.ButtonCancel, "field 'ButtonCancel'", Button.class);
    target.areaNameClose = Utils.findRequiredViewAsType(source, R.id.areaNameClose, "field 'areaNameClose'", ImageView.class);
    // The ID, latitude and longitude values are bound as plain TextViews, not as input fields.
    target.TextViewLocationID = Utils.findRequiredViewAsType(source, R.id.TextViewLocationID, "field 'TextViewLocationID'", TextView.class);
    target.TextViewPoojaID = Utils.findRequiredViewAsType(source, R.id.TextViewPoojaID, "field 'TextViewPoojaID'", TextView.class);
    target.TextViewLatitude = Utils.findRequiredViewAsType(source, R.id.TextViewLatitude, "field 'TextViewLatitude'", TextView.class);
    target.TextViewLongitude = Utils.findRequiredViewAsType(source, R.id.TextViewLongitude, "field 'TextViewLongitude'", TextView.class);
    target.RecyclerViewArea = Utils.findRequiredViewAsType(source, R.id.RecyclerViewArea, "field 'RecyclerViewArea'", RecyclerView.class);
    target.TextViewNoData = Utils.findRequiredViewAsType(source, R.id.TextViewNoData, "field 'TextViewNoData'", TextView.class);
    target.TextViewSkillsDropDownBox = Utils.findRequiredViewAsType(source, R.id.TextViewSkillsDropDownBox, "field 'TextViewSkillsDropDownBox'", TextView.class);
    // EditTextService is typed as a TextView. An EditText in the layout still satisfies this
    // lookup, because EditText extends TextView.
    target.EditTextService = Utils.findRequiredViewAsType(source, R.id.EditTextService, "field 'EditTextService'", TextView.class);
    // framLayout must be a FrameLayout, and the field keeps that spelling.
    target.framLayout = Utils.findRequiredViewAsType(source, R.id.framLayout, "field 'framLayout'", FrameLayout.class);
    // The activity's progressBar field is a ProgressBar widget found in its layout, not a dialog.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LocationCreateGroupingActivity target = this.target;
    // Unbinding twice throws, because a null target means the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled through the local copy.
    this.target = null;

    target.parentLinearLayout = null;
    target.relative_layout = null;
    target.cardViewRecyclerView = null;
    target.ButtonAddField = null;
    target.EditTextLocation = null;
    target.SpinnerPoojaList = null;
    target.ButtonSubmit = null;
    target.ButtonCancel = null;
    target.areaNameClose = null;
    target.TextViewLocationID = null;
    target.TextViewPoojaID = null;
    target.TextViewLatitude = null;
    target.TextViewLongitude = null;
    target.RecyclerViewArea = null;
    target.TextViewNoData = null;
    target.TextViewSkillsDropDownBox = null;
    target.EditTextService = null;
    target.framLayout = null;
    target.progressBar = null;
  }
}
