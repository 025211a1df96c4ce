/*
 * Binds the profile fragment's views from an inflated layout and releases them again, in the
 * ButterKnife pattern. The constructor looks up eighteen views in the given root by resource ID
 * and stores each one in a field of the target fragment. unbind reverses this by clearing the
 * stored fragment reference and setting every one of those fields to null. The two calls must come
 * in that order. A binding can be released only once, because a second unbind throws.
 */
package belnevo.codegen.com.belnevo.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import belnevo.codegen.com.belnevo.R;

public class ProfileViewFragment_ViewBinding implements Unbinder {
  /**
   * Set only between the constructor and unbind. A null value marks the binding as already
   * released.
   */
  private ProfileViewFragment target;

  /**
   * source must be the inflated root that contains every bound ID. Each lookup finds the view by
   * ID and casts it to the declared type. If an ID is absent or the view has another type, it
   * throws an exception that names the field, so the layout must contain all eighteen views.
   */
  public ProfileViewFragment_ViewBinding(ProfileViewFragment target, View source) {
    this.target = target;

    target.TextViewUserName = Utils.findRequiredViewAsType(source, R.id.TextViewUserName, "field 'TextViewUserName'", TextView.class);
    target.TextViewUserEmailID = Utils.findRequiredViewAsType(source, R.id.TextViewUserEmailID, "field 'TextViewUserEmailID'", TextView.class);
    target.TextViewUserNatchtathiram = Utils.findRequiredViewAsType(source, R.id.TextViewUserNatchtathiram, "field 'TextViewUserNatchtathiram'", TextView.class);
    target.TextViewUserGothram = Utils.findRequiredViewAsType(source, R.id.TextViewUserGothram, "field 'TextViewUserGothram'", TextView.class);
    target.TextViewUserMoblieNumber = Utils.findRequiredViewAsType(source, R.id.TextViewUserMoblieNumber, "field 'TextViewUserMoblieNumber'", TextView.class);
    target.TextViewUserSection = Utils.findRequiredViewAsType(source, R.id.TextViewUserSection, "field 'TextViewUserSection'", TextView.class);
    target.TextViewCommunity = Utils.findRequiredViewAsType(source, R.id.TextViewCommunity, "field 'TextViewCommunity'", TextView.class);
    target.TextViewUserAadharNumber = Utils.findRequiredViewAsType(source, R.id.TextViewUserAadharNumber, "field 'TextViewUserAadharNumber'", TextView.class);
    target.TextViewPanCard = Utils.findRequiredViewAsType(source, R.id.TextViewPanCard, "field 'TextViewPanCard'", TextView.class);
    target.TextViewLocation = Utils.findRequiredViewAsType(source, R.id.TextViewLocation, "field 'TextViewLocation'", TextView.class);
    target.TextViewLanguage = Utils.findRequiredViewAsType(source, R.id.TextViewLanguage, "field 'TextViewLanguage'", TextView.class);
    target.TextViewSkills = Utils.findRequiredViewAsType(source, R.id.TextViewSkills, "field 'TextViewSkills'", TextView.class);
    target.TextViewExperience = Utils.findRequiredViewAsType(source, R.id.TextViewExperience, "field 'TextViewExperience'", TextView.class);
    target.TextViewSubSubCaste = Utils.findRequiredViewAsType(source, R.id.TextViewSubSubCaste, "field 'TextViewSubSubCaste'", TextView.class);
    target.TextViewAbout = Utils.findRequiredViewAsType(source, R.id.TextViewAbout, "field 'TextViewAbout'", TextView.class);
    target.ImageViewProfilePic = Utils.findRequiredViewAsType(source, R.id.ImageViewProfilePic, "field 'ImageViewProfilePic'", ImageView.class);
    // Bound as the Material floating action button type, so the layout element with this ID must
    // be that class or a subclass.
    target.EditBankDetails = Utils.findRequiredViewAsType(source, R.id.EditBankDetails, "field 'EditBankDetails'", FloatingActionButton.class);
    target.ButtonEditNew = Utils.findRequiredViewAsType(source, R.id.ButtonEditNew, "field 'ButtonEditNew'", Button.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and the field is cleared before the fields are nulled. A
    // later unbind therefore finds null and throws instead of running twice.
    ProfileViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected once the fragment's view is gone, even while
    // the fragment object itself lives on.
    target.TextViewUserName = null;
    target.TextViewUserEmailID = null;
    target.TextViewUserNatchtathiram = null;
    target.TextViewUserGothram = null;
    target.TextViewUserMoblieNumber = null;
    target.TextViewUserSection = null;
    target.TextViewCommunity = null;
    target.TextViewUserAadharNumber = null;
    target.TextViewPanCard = null;
    target.TextViewLocation = null;
    target.TextViewLanguage = null;
    target.TextViewSkills = null;
    target.TextViewExperience = null;
    target.TextViewSubSubCaste = null;
    target.TextViewAbout = null;
    target.ImageViewProfilePic = null;
    target.EditBankDetails = null;
    target.ButtonEditNew = null;
  }
}
