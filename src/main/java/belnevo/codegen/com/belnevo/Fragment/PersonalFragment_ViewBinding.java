/*
 * Attaches a PersonalFragment's edit texts, spinners, labels, layouts and two circular images to
 * views of an inflated layout, and clears them again. The constructor resolves each field by
 * resource id under the given root and writes it into the fragment. unbind nulls every field the
 * constructor set and drops its reference to the fragment; a second unbind throws.
 */
package belnevo.codegen.com.belnevo.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;

import belnevo.codegen.com.belnevo.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until unbind; the guard in unbind tests for its null state.
   */
  private PersonalFragment target;

  /**
   * Lookups run in the listed order, and each is required. An id absent from source, or a view not
   * of the named class, makes the library throw IllegalStateException naming the field, and only
   * the fields before it are bound.
   */
  public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
    this.target = target;

    target.EditTextUserName = Utils.findRequiredViewAsType(source, R.id.EditTextUserName, "field 'EditTextUserName'", EditText.class);
    target.EditTextMoblieNumber = Utils.findRequiredViewAsType(source, R.id.EditTextMoblieNumber, "field 'EditTextMoblieNumber'", EditText.class);
    target.EditTextLanguage = Utils.findRequiredViewAsType(source, R.id.EditTextLanguage, "field 'EditTextLanguage'", EditText.class);
    target.EditTextEmailId = Utils.findRequiredViewAsType(source, R.id.EditTextEmailId, "field 'EditTextEmailId'", EditText.class);
    target.EditTextPassword = Utils.findRequiredViewAsType(source, R.id.EditTextPassword, "field 'EditTextPassword'", EditText.class);
    target.EditTextNatchathiram = Utils.findRequiredViewAsType(source, R.id.EditTextNatchathiram, "field 'EditTextNatchathiram'", EditText.class);
    target.EditTextGothram = Utils.findRequiredViewAsType(source, R.id.EditTextGothram, "field 'EditTextGothram'", EditText.class);
    target.EditTextAadhar1 = Utils.findRequiredViewAsType(source, R.id.EditTextAadhar1, "field 'EditTextAadhar1'", EditText.class);
    target.EditTextAadhar2 = Utils.findRequiredViewAsType(source, R.id.EditTextAadhar2, "field 'EditTextAadhar2'", EditText.class);
    target.EditTextAadhar3 = Utils.findRequiredViewAsType(source, R.id.EditTextAadhar3, "field 'EditTextAadhar3'", EditText.class);
    target.EditTextPanCard = Utils.findRequiredViewAsType(source, R.id.EditTextPanCard, "field 'EditTextPanCard'", EditText.class);
    // EditTextSubCaste is filled from the view with id EditTextSection, not from an id named after
    // the field. Any layout change to either side must keep this pairing.
    target.EditTextSubCaste = Utils.findRequiredViewAsType(source, R.id.EditTextSection, "field 'EditTextSubCaste'", EditText.class);
    target.EditTextExperience = Utils.findRequiredViewAsType(source, R.id.EditTextExperience, "field 'EditTextExperience'", EditText.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.caste_spinner = Utils.findRequiredViewAsType(source, R.id.caste_spinner, "field 'caste_spinner'", Spinner.class);
    target.subCaste_spinner = Utils.findRequiredViewAsType(source, R.id.subCaste_spinner, "field 'subCaste_spinner'", Spinner.class);
    // img_plus and img_profile are typed as CircularImageView, so the layout must use that class
    // for both ids or the lookup throws.
    target.img_plus = Utils.findRequiredViewAsType(source, R.id.img_plus, "field 'img_plus'", CircularImageView.class);
    target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", CircularImageView.class);
    target.spinnerGothram = Utils.findRequiredViewAsType(source, R.id.spinnerGothram, "field 'spinnerGothram'", Spinner.class);
    target.casteLinearLayout = Utils.findRequiredViewAsType(source, R.id.casteLinearLayout, "field 'casteLinearLayout'", LinearLayout.class);
    target.subCastLinearLayout = Utils.findRequiredViewAsType(source, R.id.subCastLinearLayout, "field 'subCastLinearLayout'", LinearLayout.class);
    target.spinnerSubcasteLinearLayout = Utils.findRequiredViewAsType(source, R.id.spinnerSubcasteLinearLayout, "field 'spinnerSubcasteLinearLayout'", LinearLayout.class);
    target.vedhasStatus = Utils.findRequiredViewAsType(source, R.id.vedhasStatus, "field 'vedhasStatus'", TextView.class);
    // spinnernakchitharam and EditTextNatchathiram are separate views, a Spinner and an EditText,
    // each with its own id.
    target.spinnernakchitharam = Utils.findRequiredViewAsType(source, R.id.spinnernakchitharam, "field 'spinnernakchitharam'", Spinner.class);
    target.vedhas = Utils.findRequiredViewAsType(source, R.id.vedhas, "field 'vedhas'", Spinner.class);
    target.EditTextSubSubCaste = Utils.findRequiredViewAsType(source, R.id.EditTextSubSubCaste, "field 'EditTextSubSubCaste'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clearing below still
    // reaches the fragment.
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set by the constructor is cleared, so the fragment no longer holds the old view
    // tree. Those fields read as null from here on.
    target.EditTextUserName = null;
    target.EditTextMoblieNumber = null;
    target.EditTextLanguage = null;
    target.EditTextEmailId = null;
    target.EditTextPassword = null;
    target.EditTextNatchathiram = null;
    target.EditTextGothram = null;
    target.EditTextAadhar1 = null;
    target.EditTextAadhar2 = null;
    target.EditTextAadhar3 = null;
    target.EditTextPanCard = null;
    target.EditTextSubCaste = null;
    target.EditTextExperience = null;
    target.back = null;
    target.caste_spinner = null;
    target.subCaste_spinner = null;
    target.img_plus = null;
    target.img_profile = null;
    target.spinnerGothram = null;
    target.casteLinearLayout = null;
    target.subCastLinearLayout = null;
    target.spinnerSubcasteLinearLayout = null;
    target.vedhasStatus = null;
    target.spinnernakchitharam = null;
    target.vedhas = null;
    target.EditTextSubSubCaste = null;
  }
}
