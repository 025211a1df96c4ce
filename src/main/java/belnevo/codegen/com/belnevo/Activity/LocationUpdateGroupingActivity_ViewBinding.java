/*
 * Looks up the nineteen views of LocationUpdateGroupingActivity by id and writes them into its
 * fields, then sets the same fields to null on unbind.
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

public class LocationUpdateGroupingActivity_ViewBinding implements Unbinder {
  private LocationUpdateGroupingActivity target;

  public LocationUpdateGroupingActivity_ViewBinding(LocationUpdateGroupingActivity target) {
    // Without an explicit root, the whole window's decor view is searched, so every id must be
    // present in the activity's content once that content is set.
    this(target, target.getWindow().getDecorView());
  }

  public LocationUpdateGroupingActivity_ViewBinding(LocationUpdateGroupingActivity target,
      View source) {
    // Each lookup throws if its id is absent or the view is of another class. A layout change that
    // drops or retypes any of these views therefore fails here rather than later, when the view is
    // used.
    this.target = target;

    // The fields are written directly from this class, so they must keep package or wider access
    // in the activity.
    target.parentLinearLayout = Utils.findRequiredViewAsType(source, R.id.parent_linear_layout, "field 'parentLinearLayout'", LinearLayout.class);
    target.relative_layout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relative_layout'", RelativeLayout.class);
    target.cardViewRecyclerView = Utils.findRequiredViewAsType(source, R.id.cardViewRecyclerView, "field 'cardViewRecyclerView'", RecyclerView.class);
    target.ButtonAddField = Utils.findRequiredViewAsType(source, R.id.ButtonAddField, "field 'ButtonAddField'", Button.class);
    target.EditTextLocation = Utils.findRequiredViewAsType(source, R.id.EditTextLocation, "field 'EditTextLocation'", EditText.class);
    target.SpinnerPoojaList = Utils.findRequiredViewAsType(source, R.id.SpinnerPoojaList, "field 'SpinnerPoojaList'", Spinner.class);
    target.ButtonSubmit = Utils.findRequiredViewAsType(source, R.id.ButtonSubmit, "field 'ButtonSubmit'", Button.class);
    target.ButtonCancel = Utils.findRequiredViewAsType(source, R.id.ButtonCancel, "field 'ButtonCancel'", Button.class);
    target.TextViewLocationID = Utils.findRequiredViewAsType(source, R.id.TextViewLocationID, "field 'TextViewLocationID'", TextView.class);
    target.TextViewPoojaID = Utils.findRequiredViewAsType(source, R.id.TextViewPoojaID, "field 'TextViewPoojaID'", TextView.class);
    target.TextViewLatitude = Utils.findRequiredViewAsType(source, R.id.TextViewLatitude, "field 'TextViewLatitude'", TextView.class);
    target.TextViewLongitude = Utils.findRequiredViewAsType(source, R.id.TextViewLongitude, "field 'TextViewLongitude'", TextView.class);
    target.RecyclerViewArea = Utils.findRequiredViewAsType(source, R.id.RecyclerViewArea, "field 'RecyclerViewArea'", RecyclerView.class);
    target.TextViewNoData = Utils.findRequiredViewAsType(source, R.id.TextViewNoData, "field 'TextViewNoData'", TextView.class);
    target.TextViewSkillsDropDownBox = Utils.findRequiredViewAsType(source, R.id.TextViewSkillsDropDownBox, "field 'TextViewSkillsDropDownBox'", TextView.class);
    // EditTextService is looked up as a TextView, so the matching view and field need only be
    // TextView-compatible.
    target.EditTextService = Utils.findRequiredViewAsType(source, R.id.EditTextService, "field 'EditTextService'", TextView.class);
    target.areaNameClose = Utils.findRequiredViewAsType(source, R.id.areaNameClose, "field 'areaNameClose'", ImageView.class);
    target.framLayout = Utils.findRequiredViewAsType(source, R.id.framLayout, "field 'framLayout'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LocationUpdateGroupingActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, and activity code that runs later must not touch them.
    target.parentLinearLayout = null;
    target.relative_layout = null;
    target.cardViewRecyclerView = null;
    target.ButtonAddField = null;
    target.EditTextLocation = null;
    target.SpinnerPoojaList = null;
    target.ButtonSubmit = null;
    target.ButtonCancel = null;
    target.TextViewLocationID = null;
    target.TextViewPoojaID = null;
    target.TextViewLatitude = null;
    target.TextViewLongitude = null;
    target.RecyclerViewArea = null;
    target.TextViewNoData = null;
    target.TextViewSkillsDropDownBox = null;
    target.EditTextService = null;
    target.areaNameClose = null;
    target.framLayout = null;
    target.progressBar = null;
  }
}
