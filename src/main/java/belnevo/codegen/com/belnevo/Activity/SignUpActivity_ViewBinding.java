/*
 * Wires the views of the sign-up screen into the fields of a SignUpActivity and later releases
 * them. The two-argument constructor looks up each view by its resource id under a given root
 * view, checks its type and stores it on the activity. The one-argument form passes the activity's
 * window decor view as that root. The held target is the only shared state: unbind nulls it first
 * and then every field it set, so an instance can be unbound only once.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import belnevo.codegen.com.belnevo.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private SignUpActivity target;

  /**
   * Uses the whole window's decor view as the search root, so any view in the activity's content
   * can be found; call it only after the activity's layout has been set, or the lookups below
   * fail.
   */
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException naming the field (the quoted string) if the id is
   * absent from source or the view is not of the given class. A layout missing any of these ids
   * stops construction partway, with the earlier fields already assigned.
   */
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    target.EditTextUserName = Utils.findRequiredViewAsType(source, R.id.EditTextUserName, "field 'EditTextUserName'", EditText.class);
    target.EditTextMoblieNumber = Utils.findRequiredViewAsType(source, R.id.EditTextMoblieNumber, "field 'EditTextMoblieNumber'", EditText.class);
    target.EditTextLanguage = Utils.findRequiredViewAsType(source, R.id.EditTextLanguage, "field 'EditTextLanguage'", EditText.class);
    target.EditTextEmailId = Utils.findRequiredViewAsType(source, R.id.EditTextEmailId, "field 'EditTextEmailId'", EditText.class);
    target.EditTextPassword = Utils.findRequiredViewAsType(source, R.id.EditTextPassword, "field 'EditTextPassword'", EditText.class);
    target.EditTextLocation = Utils.findRequiredViewAsType(source, R.id.EditTextLocation, "field 'EditTextLocation'", EditText.class);
    target.EditTextGothram = Utils.findRequiredViewAsType(source, R.id.EditTextGothram, "field 'EditTextGothram'", EditText.class);
    target.EditTextSection = Utils.findRequiredViewAsType(source, R.id.EditTextSection, "field 'EditTextSection'", EditText.class);
    target.EditTextAadhar1 = Utils.findRequiredViewAsType(source, R.id.EditTextAadhar1, "field 'EditTextAadhar1'", EditText.class);
    target.EditTextAadhar2 = Utils.findRequiredViewAsType(source, R.id.EditTextAadhar2, "field 'EditTextAadhar2'", EditText.class);
    target.EditTextAadhar3 = Utils.findRequiredViewAsType(source, R.id.EditTextAadhar3, "field 'EditTextAadhar3'", EditText.class);
    target.EditTextPanCard = Utils.findRequiredViewAsType(source, R.id.EditTextPanCard, "field 'EditTextPanCard'", EditText.class);
    target.EditTextFlateNo = Utils.findRequiredViewAsType(source, R.id.EditTextFlateNo, "field 'EditTextFlateNo'", EditText.class);
    target.FrameLayout1 = Utils.findRequiredViewAsType(source, R.id.FrameLayout1, "field 'FrameLayout1'", FrameLayout.class);
    target.ButtonProfilePic = Utils.findRequiredViewAsType(source, R.id.ButtonProfilePic, "field 'ButtonProfilePic'", Button.class);
    target.ImageViewProfilePic = Utils.findRequiredViewAsType(source, R.id.ImageViewProfilePic, "field 'ImageViewProfilePic'", ImageView.class);
    target.closebtn = Utils.findRequiredViewAsType(source, R.id.closebtn, "field 'closebtn'", Button.class);
    target.ButtonCreateAccount = Utils.findRequiredViewAsType(source, R.id.ButtonCreateAccount, "field 'ButtonCreateAccount'", Button.class);
    target.RelativelayoutImageView = Utils.findRequiredViewAsType(source, R.id.RelativelayoutImageView, "field 'RelativelayoutImageView'", RelativeLayout.class);
    target.TextViewBackLoginPage = Utils.findRequiredViewAsType(source, R.id.TextViewBackLoginPage, "field 'TextViewBackLoginPage'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.EditTextDate = Utils.findRequiredViewAsType(source, R.id.EditTextDate, "field 'EditTextDate'", EditText.class);
    target.spinnerMothertoung = Utils.findRequiredViewAsType(source, R.id.spinnerMothertoung, "field 'spinnerMothertoung'", Spinner.class);
    target.login_here = Utils.findRequiredViewAsType(source, R.id.login_here, "field 'login_here'", TextView.class);
    target.selectService = Utils.findRequiredViewAsType(source, R.id.selectService, "field 'selectService'", TextView.class);
    target.selectedService = Utils.findRequiredViewAsType(source, R.id.selectedService, "field 'selectedService'", TextView.class);
    // The field name and the resource id differ here: the activity's mItemSelected holds the view
    // whose id is tvItemSelected.
    target.mItemSelected = Utils.findRequiredViewAsType(source, R.id.tvItemSelected, "field 'mItemSelected'", TextView.class);
    target.ImageViewGoogleLoginButton = Utils.findRequiredViewAsType(source, R.id.ImageViewGoogleLoginButton, "field 'ImageViewGoogleLoginButton'", ImageView.class);
    target.ImageViewFacebookButton = Utils.findRequiredViewAsType(source, R.id.ImageViewFacebookButton, "field 'ImageViewFacebookButton'", ImageView.class);
    target.ButtonSubmit = Utils.findRequiredViewAsType(source, R.id.ButtonSubmit, "field 'ButtonSubmit'", Button.class);
    // TextViewAddressName is bound to the view with id TextSalesPersonName, not to an id of its
    // own name.
    target.TextViewAddressName = Utils.findRequiredViewAsType(source, R.id.TextSalesPersonName, "field 'TextViewAddressName'", TextView.class);
    // The view with id EditTextAddress is stored as a TextView; an EditText passes this check
    // because EditText extends TextView.
    target.EditViewAddressName = Utils.findRequiredViewAsType(source, R.id.EditTextAddress, "field 'EditViewAddressName'", TextView.class);
    target.LocationLayout = Utils.findRequiredViewAsType(source, R.id.LocationLayout, "field 'LocationLayout'", LinearLayout.class);
    target.TermsAndConditionText = Utils.findRequiredViewAsType(source, R.id.TermsAndConditionText, "field 'TermsAndConditionText'", TextView.class);
    // Both caste pickers must be SearchableSpinner instances in the layout; a plain Spinner at
    // these ids fails the type check.
    target.caste_spinner = Utils.findRequiredViewAsType(source, R.id.caste_spinner, "field 'caste_spinner'", SearchableSpinner.class);
    target.subCaste_spinner = Utils.findRequiredViewAsType(source, R.id.subCaste_spinner, "field 'subCaste_spinner'", SearchableSpinner.class);
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // Reading and clearing target before touching the fields means a repeated call throws rather
    // than quietly nulling an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference lets the views be collected along with the activity's layout; the
    // activity must not use these fields after this point.
    target.EditTextUserName = null;
    target.EditTextMoblieNumber = null;
    target.EditTextLanguage = null;
    target.EditTextEmailId = null;
    target.EditTextPassword = null;
    target.EditTextLocation = null;
    target.EditTextGothram = null;
    target.EditTextSection = null;
    target.EditTextAadhar1 = null;
    target.EditTextAadhar2 = null;
    target.EditTextAadhar3 = null;
    target.EditTextPanCard = null;
    target.EditTextFlateNo = null;
    target.FrameLayout1 = null;
    target.ButtonProfilePic = null;
    target.ImageViewProfilePic = null;
    target.closebtn = null;
    target.ButtonCreateAccount = null;
    target.RelativelayoutImageView = null;
    target.TextViewBackLoginPage = null;
    target.next = null;
    target.EditTextDate = null;
    target.spinnerMothertoung = null;
    target.login_here = null;
    target.selectService = null;
    target.selectedService = null;
    target.mItemSelected = null;
    target.ImageViewGoogleLoginButton = null;
    target.ImageViewFacebookButton = null;
    target.ButtonSubmit = null;
    target.TextViewAddressName = null;
    target.EditViewAddressName = null;
    target.LocationLayout = null;
    target.TermsAndConditionText = null;
    target.caste_spinner = null;
    target.subCaste_spinner = null;
  }
}
