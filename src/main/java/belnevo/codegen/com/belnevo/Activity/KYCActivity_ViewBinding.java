/*
 * Assigns the KYC form fields of KYCActivity by finding each view by resource id under a root
 * view, and nulls all of them in unbind. The one-argument constructor searches the window's decor
 * view, so it must run after the content view is set. Each lookup fails, naming its field, if the
 * id is missing or the view has a different type.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevo.codegen.com.belnevo.R;

public class KYCActivity_ViewBinding implements Unbinder {
  private KYCActivity target;

  public KYCActivity_ViewBinding(KYCActivity target) {
    // The decor view is used as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public KYCActivity_ViewBinding(KYCActivity target, View source) {
    this.target = target;

    target.EditTextAadhar1 = Utils.findRequiredViewAsType(source, R.id.EditTextAadhar1, "field 'EditTextAadhar1'", EditText.class);
    target.EditTextAadhar2 = Utils.findRequiredViewAsType(source, R.id.EditTextAadhar2, "field 'EditTextAadhar2'", EditText.class);
    target.EditTextAadhar3 = Utils.findRequiredViewAsType(source, R.id.EditTextAadhar3, "field 'EditTextAadhar3'", EditText.class);
    // The field Back is bound to the view with id skip. Renaming either the field or the id means
    // changing this line, and the error message reports the field name.
    target.Back = Utils.findRequiredViewAsType(source, R.id.skip, "field 'Back'", TextView.class);
    // Despite its name, ButtonAddBankDetails must be a TextView in the layout, because the lookup
    // requires that type.
    target.ButtonAddBankDetails = Utils.findRequiredViewAsType(source, R.id.ButtonAddBankDetails, "field 'ButtonAddBankDetails'", TextView.class);
    target.panCardNumber = Utils.findRequiredViewAsType(source, R.id.panCardNumber, "field 'panCardNumber'", EditText.class);
    // ButtonCreateAccount, by contrast, must be a Button view.
    target.ButtonCreateAccount = Utils.findRequiredViewAsType(source, R.id.ButtonCreateAccount, "field 'ButtonCreateAccount'", Button.class);
    target.TermsAndConditionText = Utils.findRequiredViewAsType(source, R.id.TermsAndConditionText, "field 'TermsAndConditionText'", TextView.class);
  }

  @Override
  public void unbind() {
    KYCActivity target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.EditTextAadhar1 = null;
    target.EditTextAadhar2 = null;
    target.EditTextAadhar3 = null;
    target.Back = null;
    target.ButtonAddBankDetails = null;
    target.panCardNumber = null;
    target.ButtonCreateAccount = null;
    target.TermsAndConditionText = null;
  }
}
