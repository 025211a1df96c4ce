/*
 * Connects OTPageActivity's five view fields to its layout. The one-argument constructor uses the
 * window's decor view as the search root, while the other looks each id up under the given view,
 * checks its type and stores it in the activity. unbind clears those fields and the target
 * reference, so a second call throws.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevo.codegen.com.belnevo.R;

public class OTPageActivity_ViewBinding implements Unbinder {
  private OTPageActivity target;

  public OTPageActivity_ViewBinding(OTPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an error naming the field, through the quoted description, if the id is
   * absent or the view has another type.
   */
  public OTPageActivity_ViewBinding(OTPageActivity target, View source) {
    this.target = target;

    target.TextViewTitle = Utils.findRequiredViewAsType(source, R.id.TextViewTitle, "field 'TextViewTitle'", TextView.class);
    target.TextViewLoginClickTitle = Utils.findRequiredViewAsType(source, R.id.TextViewLoginClickTitle, "field 'TextViewLoginClickTitle'", TextView.class);
    target.EditTextUserOTP = Utils.findRequiredViewAsType(source, R.id.EditTextUserOTP, "field 'EditTextUserOTP'", EditText.class);
    target.ButtonVeriftyOTP = Utils.findRequiredViewAsType(source, R.id.ButtonVeriftyOTP, "field 'ButtonVeriftyOTP'", Button.class);
    target.ButtonResendOTP = Utils.findRequiredViewAsType(source, R.id.ButtonResendOTP, "field 'ButtonResendOTP'", Button.class);
  }

  @Override
  public void unbind() {
    OTPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextViewTitle = null;
    target.TextViewLoginClickTitle = null;
    target.EditTextUserOTP = null;
    target.ButtonVeriftyOTP = null;
    target.ButtonResendOTP = null;
  }
}
