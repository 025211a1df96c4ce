/*
 * Fills the activity's three annotated view fields from a view tree by their layout ids, and
 * clears them again on unbind.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevo.codegen.com.belnevo.R;

public class NewChangePasswordActivity_ViewBinding implements Unbinder {
  private NewChangePasswordActivity target;

  public NewChangePasswordActivity_ViewBinding(NewChangePasswordActivity target) {
    // Uses the window's decor view as the root, so the search covers all of the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public NewChangePasswordActivity_ViewBinding(NewChangePasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not found or the view is of a
    // different type.
    target.ButtonSubmit = Utils.findRequiredViewAsType(source, R.id.ButtonSubmit, "field 'ButtonSubmit'", Button.class);
    target.EditTextUserNewPassword = Utils.findRequiredViewAsType(source, R.id.EditTextUserNewPassword, "field 'EditTextUserNewPassword'", EditText.class);
    target.EditTextConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.EditTextConfirmNewPassword, "field 'EditTextConfirmNewPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    NewChangePasswordActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ButtonSubmit = null;
    target.EditTextUserNewPassword = null;
    target.EditTextConfirmNewPassword = null;
  }
}
