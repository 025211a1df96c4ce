/*
 * Binds twenty views of a PoojaDetailActivity to the activity's fields and releases them in
 * unbind(): fifteen text views, an image, an image button and three table rows. The
 * single-argument constructor passes the window's decor view to the two-argument one as the search
 * root, so the activity's layout must already be set. Each lookup fails with IllegalStateException
 * if its id is absent or the view has another type. After unbind() the fields are null and this
 * binding cannot be reused.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevo.codegen.com.belnevo.R;

public class PoojaDetailActivity_ViewBinding implements Unbinder {
  private PoojaDetailActivity target;

  /**
   * getDecorView() is the top of the window's hierarchy, so ids anywhere in the content view are
   * found; before setContentView none of them exist and the first lookup throws.
   */
  public PoojaDetailActivity_ViewBinding(PoojaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PoojaDetailActivity_ViewBinding(PoojaDetailActivity target, View source) {
    this.target = target;

    // Lookups run in field order and stop at the first failure; fields assigned before it keep
    // their views and the rest stay as they were.
    target.TextViewPoojaName = Utils.findRequiredViewAsType(source, R.id.TextViewPoojaName, "field 'TextViewPoojaName'", TextView.class);
    target.TextViewUserName = Utils.findRequiredViewAsType(source, R.id.TextViewUserName, "field 'TextViewUserName'", TextView.class);
    target.TextViewUserEmailID = Utils.findRequiredViewAsType(source, R.id.TextViewUserEmailID, "field 'TextViewUserEmailID'", TextView.class);
    target.TextViewMoblieNumber = Utils.findRequiredViewAsType(source, R.id.TextViewMoblieNumber, "field 'TextViewMoblieNumber'", TextView.class);
    target.TextViewLanguage = Utils.findRequiredViewAsType(source, R.id.TextViewLanguage, "field 'TextViewLanguage'", TextView.class);
    target.TextViewCatogeryName = Utils.findRequiredViewAsType(source, R.id.TextViewCatogeryName, "field 'TextViewCatogeryName'", TextView.class);
    target.TextViewSubCatogeryName = Utils.findRequiredViewAsType(source, R.id.TextViewSubCatogeryName, "field 'TextViewSubCatogeryName'", TextView.class);
    target.TextViewBookingDate = Utils.findRequiredViewAsType(source, R.id.TextViewBookingDate, "field 'TextViewBookingDate'", TextView.class);
    target.TextViewTime = Utils.findRequiredViewAsType(source, R.id.TextViewTime, "field 'TextViewTime'", TextView.class);
    target.TextViewAmount = Utils.findRequiredViewAsType(source, R.id.TextViewAmount, "field 'TextViewAmount'", TextView.class);
    target.TextViewTrackMe = Utils.findRequiredViewAsType(source, R.id.TextViewTrackMe, "field 'TextViewTrackMe'", TextView.class);
    target.TextViewAddress = Utils.findRequiredViewAsType(source, R.id.TextViewAddress, "field 'TextViewAddress'", TextView.class);
    target.TextViewPoojaCancel = Utils.findRequiredViewAsType(source, R.id.TextViewPoojaCancel, "field 'TextViewPoojaCancel'", TextView.class);
    target.TextViewMatrial = Utils.findRequiredViewAsType(source, R.id.TextViewMatrial, "field 'TextViewMatrial'", TextView.class);
    target.TextViewPanditInclusionsAmount = Utils.findRequiredViewAsType(source, R.id.TextViewPanditInclusionsAmount, "field 'TextViewPanditInclusionsAmount'", TextView.class);
    target.ImageViewPoojaImage = Utils.findRequiredViewAsType(source, R.id.ImageViewPoojaImage, "field 'ImageViewPoojaImage'", ImageView.class);
    // ImagetoolTip is read from id toolTip and must be an ImageButton; a plain ImageView with that
    // id would fail the type check.
    target.ImagetoolTip = Utils.findRequiredViewAsType(source, R.id.toolTip, "field 'ImagetoolTip'", ImageButton.class);
    target.tableRow = Utils.findRequiredViewAsType(source, R.id.tableRow, "field 'tableRow'", TableRow.class);
    target.subCasteRow = Utils.findRequiredViewAsType(source, R.id.subCasteRow, "field 'subCasteRow'", TableRow.class);
    target.CasteRow = Utils.findRequiredViewAsType(source, R.id.CasteRow, "field 'CasteRow'", TableRow.class);
  }

  @Override
  public void unbind() {
    PoojaDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, so this binding is spent and any later unbind() throws.
    this.target = null;

    // The activity keeps its own fields, so after this point its code must not use these twenty
    // views without binding again.
    target.TextViewPoojaName = null;
    target.TextViewUserName = null;
    target.TextViewUserEmailID = null;
    target.TextViewMoblieNumber = null;
    target.TextViewLanguage = null;
    target.TextViewCatogeryName = null;
    target.TextViewSubCatogeryName = null;
    target.TextViewBookingDate = null;
    target.TextViewTime = null;
    target.TextViewAmount = null;
    target.TextViewTrackMe = null;
    target.TextViewAddress = null;
    target.TextViewPoojaCancel = null;
    target.TextViewMatrial = null;
    target.TextViewPanditInclusionsAmount = null;
    target.ImageViewPoojaImage = null;
    target.ImagetoolTip = null;
    target.tableRow = null;
    target.subCasteRow = null;
    target.CasteRow = null;
  }
}
