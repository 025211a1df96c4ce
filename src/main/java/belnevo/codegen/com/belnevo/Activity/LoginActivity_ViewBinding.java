/*
 * Connects the nine login-screen views of LoginActivity to its fields by id and can later release
 * them.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevo.codegen.com.belnevo.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Any of these lookups throws if its id is missing or the view has the wrong class, so the
    // layout must hold all nine views.
    target.TextViewSignup = Utils.findRequiredViewAsType(source, R.id.TextViewSignup, "field 'TextViewSignup'", TextView.class);
    target.EditTextMoblieNumber = Utils.findRequiredViewAsType(source, R.id.EditTextMoblieNumber, "field 'EditTextMoblieNumber'", EditText.class);
    target.EditTextPassword = Utils.findRequiredViewAsType(source, R.id.EditTextPassword, "field 'EditTextPassword'", EditText.class);
    target.ButtonLogin = Utils.findRequiredViewAsType(source, R.id.ButtonLogin, "field 'ButtonLogin'", Button.class);
    target.checkboxRememberPassword = Utils.findRequiredViewAsType(source, R.id.checkboxRememberPassword, "field 'checkboxRememberPassword'", CheckBox.class);
    target.FrameLayout1 = Utils.findRequiredViewAsType(source, R.id.FrameLayout1, "field 'FrameLayout1'", FrameLayout.class);
    target.TextViewForgetpassword = Utils.findRequiredViewAsType(source, R.id.TextViewForgetpassword, "field 'TextViewForgetpassword'", TextView.class);
    target.ImageViewGoogleLoginButton = Utils.findRequiredViewAsType(source, R.id.ImageViewGoogleLoginButton, "field 'ImageViewGoogleLoginButton'", ImageView.class);
    target.ImageViewFacebookButton = Utils.findRequiredViewAsType(source, R.id.ImageViewFacebookButton, "field 'ImageViewFacebookButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views while the activity
    // object itself lives on.
    target.TextViewSignup = null;
    target.EditTextMoblieNumber = null;
    target.EditTextPassword = null;
    target.ButtonLogin = null;
    target.checkboxRememberPassword = null;
    target.FrameLayout1 = null;
    target.TextViewForgetpassword = null;
    target.ImageViewGoogleLoginButton = null;
    target.ImageViewFacebookButton = null;
  }
}
