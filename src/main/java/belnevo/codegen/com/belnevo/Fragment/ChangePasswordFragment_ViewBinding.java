/*
 * Looks up the submit button and the two password fields in the given view, stores them on the
 * fragment and nulls them again on unbind. Each lookup requires the view to exist with the
 * expected type. unbind clears the held target, so it can run only once.
 */
package belnevo.codegen.com.belnevo.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevo.codegen.com.belnevo.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
    private ChangePasswordFragment target;

    public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
        this.target = target;

        target.ButtonSubmit = Utils.findRequiredViewAsType(source, R.id.ButtonSubmit, "field 'ButtonSubmit'", Button.class);
        target.EditTextUserNewPassword = Utils.findRequiredViewAsType(source, R.id.EditTextUserNewPassword, "field 'EditTextUserNewPassword'", EditText.class);
        target.EditTextConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.EditTextConfirmNewPassword, "field 'EditTextConfirmNewPassword'", EditText.class);
    }

    @Override
    public void unbind() {
        ChangePasswordFragment target = this.target;
        // Throws on a repeated unbind, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ButtonSubmit = null;
        target.EditTextUserNewPassword = null;
        target.EditTextConfirmNewPassword = null;
    }
}
