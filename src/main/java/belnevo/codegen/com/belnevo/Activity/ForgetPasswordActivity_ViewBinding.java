/*
 * Finds the mobile-number field and the verify button of ForgetPasswordActivity by resource id and
 * assigns them, then nulls both fields in unbind. The one-argument constructor searches the
 * window's decor view, so the content view must already be set.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevo.codegen.com.belnevo.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // The decor view contains every view added through setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    target.EditTextMoblieNumber = Utils.findRequiredViewAsType(source, R.id.EditTextMoblieNumber, "field 'EditTextMoblieNumber'", EditText.class);
    target.ButtonVeriftyOTP = Utils.findRequiredViewAsType(source, R.id.ButtonVeriftyOTP, "field 'ButtonVeriftyOTP'", Button.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Unbinding twice throws, because the cleared target is used as the marker.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.EditTextMoblieNumber = null;
    target.ButtonVeriftyOTP = null;
  }
}
