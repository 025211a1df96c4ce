/*
 * Binds the twenty-three views of a ProfileEditActivity's form to the activity's fields and clears
 * them in unbind(). The fields are a run of edit texts, a submit button, a circular profile image,
 * a status text, a spinner and a floating action button. Views are looked up by id under the
 * window's decor view or a given root, and each is cast to its field's type. A missing id or wrong
 * type stops construction with IllegalStateException. unbind() must come after construction and
 * only once, after which every field is null.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import belnevo.codegen.com.belnevo.R;

public class ProfileEditActivity_ViewBinding implements Unbinder {
  private ProfileEditActivity target;

  /**
   * Uses the whole window as the root, so setContentView must already have run in the activity.
   */
  public ProfileEditActivity_ViewBinding(ProfileEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileEditActivity_ViewBinding(ProfileEditActivity target, View source) {
    this.target = target;

    target.EditTextUserName = Utils.findRequiredViewAsType(source, R.id.EditTextUserName, "field 'EditTextUserName'", EditText.class);
    // Each field has its own id of the same name, so a rename in the layout needs the matching
    // R.id here and the field name kept together.
    target.EditTextUserEmail = Utils.findRequiredViewAsType(source, R.id.EditTextUserEmail, "field 'EditTextUserEmail'", EditText.class);
    target.EditTextNatchtathiram = Utils.findRequiredViewAsType(source, R.id.EditTextNatchtathiram, "field 'EditTextNatchtathiram'", EditText.class);
    target.EditTextGothram = Utils.findRequiredViewAsType(source, R.id.EditTextGothram, "field 'EditTextGothram'", EditText.class);
    target.EditTextMoblieNumber = Utils.findRequiredViewAsType(source, R.id.EditTextMoblieNumber, "field 'EditTextMoblieNumber'", EditText.class);
    target.EditTextSection = Utils.findRequiredViewAsType(source, R.id.EditTextSection, "field 'EditTextSection'", EditText.class);
    target.EditTextAadhar1 = Utils.findRequiredViewAsType(source, R.id.EditTextAadhar1, "field 'EditTextAadhar1'", EditText.class);
    target.EditTextAadhar2 = Utils.findRequiredViewAsType(source, R.id.EditTextAadhar2, "field 'EditTextAadhar2'", EditText.class);
    target.EditTextAadhar3 = Utils.findRequiredViewAsType(source, R.id.EditTextAadhar3, "field 'EditTextAadhar3'", EditText.class);
    target.ButtonSubmit = Utils.findRequiredViewAsType(source, R.id.ButtonSubmit, "field 'ButtonSubmit'", Button.class);
    // The profile picture must be a CircleImageView from the hdodenhof library; a different
    // circular image class in the layout fails the cast.
    target.ImageViewProfilePic = Utils.findRequiredViewAsType(source, R.id.ImageViewProfilePic, "field 'ImageViewProfilePic'", CircleImageView.class);
    target.EditTextPanCard = Utils.findRequiredViewAsType(source, R.id.EditTextPanCard, "field 'EditTextPanCard'", EditText.class);
    target.EditTextLocaiton = Utils.findRequiredViewAsType(source, R.id.EditTextLocaiton, "field 'EditTextLocaiton'", EditText.class);
    target.EditTextLanguage = Utils.findRequiredViewAsType(source, R.id.EditTextLanguage, "field 'EditTextLanguage'", EditText.class);
    target.EditTextExperience = Utils.findRequiredViewAsType(source, R.id.EditTextExperience, "field 'EditTextExperience'", EditText.class);
    target.EditTextAbout = Utils.findRequiredViewAsType(source, R.id.EditTextAbout, "field 'EditTextAbout'", EditText.class);
    // Despite its TextView prefix, this field is checked against EditText, so the view with this
    // id must be an EditText or a subclass of it.
    target.TextViewSkillsDropDownBox = Utils.findRequiredViewAsType(source, R.id.TextViewSkillsDropDownBox, "field 'TextViewSkillsDropDownBox'", EditText.class);
    target.EditSubcaste = Utils.findRequiredViewAsType(source, R.id.EditSubcaste, "field 'EditSubcaste'", EditText.class);
    target.EditsubSubcaste = Utils.findRequiredViewAsType(source, R.id.EditsubSubcaste, "field 'EditsubSubcaste'", EditText.class);
    target.EditTextDoorNo = Utils.findRequiredViewAsType(source, R.id.EditTextDoorNo, "field 'EditTextDoorNo'", EditText.class);
    target.vedhasStatus = Utils.findRequiredViewAsType(source, R.id.vedhasStatus, "field 'vedhasStatus'", TextView.class);
    target.vedhas = Utils.findRequiredViewAsType(source, R.id.vedhas, "field 'vedhas'", Spinner.class);
    // The floating action button type comes from the Material components library, so the layout
    // must declare that class for this id.
    target.FloatingActionButtonEditProfile = Utils.findRequiredViewAsType(source, R.id.FloatingActionButtonEditProfile, "field 'FloatingActionButtonEditProfile'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ProfileEditActivity target = this.target;
    // Guards against a second unbind(), which would otherwise null fields that may have been bound
    // again elsewhere.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every reference lets the views be collected with their hierarchy; reading these
    // fields after this yields null.
    target.EditTextUserName = null;
    target.EditTextUserEmail = null;
    target.EditTextNatchtathiram = null;
    target.EditTextGothram = null;
    target.EditTextMoblieNumber = null;
    target.EditTextSection = null;
    target.EditTextAadhar1 = null;
    target.EditTextAadhar2 = null;
    target.EditTextAadhar3 = null;
    target.ButtonSubmit = null;
    target.ImageViewProfilePic = null;
    target.EditTextPanCard = null;
    target.EditTextLocaiton = null;
    target.EditTextLanguage = null;
    target.EditTextExperience = null;
    target.EditTextAbout = null;
    target.TextViewSkillsDropDownBox = null;
    target.EditSubcaste = null;
    target.EditsubSubcaste = null;
    target.EditTextDoorNo = null;
    target.vedhasStatus = null;
    target.vedhas = null;
    target.FloatingActionButtonEditProfile = null;
  }
}
