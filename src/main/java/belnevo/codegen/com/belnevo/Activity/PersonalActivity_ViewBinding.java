/*
 * Assigns 26 views of PersonalActivity's layout to its fields and clears them again on unbind. The
 * views are edit texts, searchable and plain spinners, circular image views, linear layouts and
 * text views. Construction takes either the activity, whose decor view becomes the lookup root, or
 * an explicit root view, and each lookup checks both presence and type. After unbind the target
 * reference is null, so any further unbind throws instead of touching the activity again.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import belnevo.codegen.com.belnevo.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the bindings as already cleared.
   */
  private PersonalActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Field names and view ids match one to one except for EditTextSubCaste. The quoted strings only
   * label the field in the error raised when a lookup fails.
   */
  public PersonalActivity_ViewBinding(PersonalActivity target, View source) {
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
    // EditTextSubCaste is filled from the view with id EditTextSection. Renaming either the id or
    // the field means changing this line and the matching reset in unbind.
    target.EditTextSubCaste = Utils.findRequiredViewAsType(source, R.id.EditTextSection, "field 'EditTextSubCaste'", EditText.class);
    target.EditTextExperience = Utils.findRequiredViewAsType(source, R.id.EditTextExperience, "field 'EditTextExperience'", EditText.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    // caste_spinner, subCaste_spinner, spinnerGothram and spinnernakchitharam must be
    // SearchableSpinner views in the layout, while vedhas below is checked only as a plain
    // Spinner.
    target.caste_spinner = Utils.findRequiredViewAsType(source, R.id.caste_spinner, "field 'caste_spinner'", SearchableSpinner.class);
    target.subCaste_spinner = Utils.findRequiredViewAsType(source, R.id.subCaste_spinner, "field 'subCaste_spinner'", SearchableSpinner.class);
    // Both image fields expect CircularImageView, so a layout that used another image view type at
    // these ids would fail the type check here.
    target.img_plus = Utils.findRequiredViewAsType(source, R.id.img_plus, "field 'img_plus'", CircularImageView.class);
    target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", CircularImageView.class);
    target.spinnerGothram = Utils.findRequiredViewAsType(source, R.id.spinnerGothram, "field 'spinnerGothram'", SearchableSpinner.class);
    target.casteLinearLayout = Utils.findRequiredViewAsType(source, R.id.casteLinearLayout, "field 'casteLinearLayout'", LinearLayout.class);
    target.subCastLinearLayout = Utils.findRequiredViewAsType(source, R.id.subCastLinearLayout, "field 'subCastLinearLayout'", LinearLayout.class);
    target.spinnerSubcasteLinearLayout = Utils.findRequiredViewAsType(source, R.id.spinnerSubcasteLinearLayout, "field 'spinnerSubcasteLinearLayout'", LinearLayout.class);
    target.vedhasStatus = Utils.findRequiredViewAsType(source, R.id.vedhasStatus, "field 'vedhasStatus'", TextView.class);
    target.spinnernakchitharam = Utils.findRequiredViewAsType(source, R.id.spinnernakchitharam, "field 'spinnernakchitharam'", SearchableSpinner.class);
    target.vedhas = Utils.findRequiredViewAsType(source, R.id.vedhas, "field 'vedhas'", Spinner.class);
    target.EditTextSubSubCaste = Utils.findRequiredViewAsType(source, R.id.EditTextSubSubCaste, "field 'EditTextSubSubCaste'", EditText.class);
  }

  /**
   * Nulls the same 26 fields, in the same order the constructor assigned them, so the activity
   * holds no references to its views afterwards.
   */
  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // A second call finds target already null and throws instead of repeating the resets.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above trips on any later call.
    this.target = null;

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
