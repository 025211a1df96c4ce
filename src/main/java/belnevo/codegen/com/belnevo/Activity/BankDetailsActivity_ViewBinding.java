/*
 * Wires BankDetailsActivity's six view fields for ButterKnife: the constructor finds each view by
 * its id under a root view and stores it in the matching field, and unbind() sets the same fields
 * back to null. ButterKnife.bind(this) in onCreate goes through this class, so setContentView must
 * run first.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevo.codegen.com.belnevo.R;

public class BankDetailsActivity_ViewBinding implements Unbinder {
    private BankDetailsActivity target;


    public BankDetailsActivity_ViewBinding(BankDetailsActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set when binding
        // happens.
        this(target, target.getWindow().getDecorView());
    }

    public BankDetailsActivity_ViewBinding(BankDetailsActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is of a different type; the quoted text names the
        // field in that error.
        target.EditTextAccountNumber = Utils.findRequiredViewAsType(source, R.id.EditTextAccountNumber, "field 'EditTextAccountNumber'", EditText.class);
        target.EditTextReAccountNumber = Utils.findRequiredViewAsType(source, R.id.EditTextReAccountNumber, "field 'EditTextReAccountNumber'", EditText.class);
        target.EditTextIFSC = Utils.findRequiredViewAsType(source, R.id.EditTextIFSC, "field 'EditTextIFSC'", EditText.class);
        target.EditTextReciipientName = Utils.findRequiredViewAsType(source, R.id.EditTextReciipientName, "field 'EditTextReciipientName'", EditText.class);
        target.IFSCDetails = Utils.findRequiredViewAsType(source, R.id.IFSCDetails, "field 'IFSCDetails'", TextView.class);
        target.buttonContinue = Utils.findRequiredViewAsType(source, R.id.buttonContinue, "field 'buttonContinue'", Button.class);
    }

    @Override
    public void unbind() {
        BankDetailsActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.EditTextAccountNumber = null;
        target.EditTextReAccountNumber = null;
        target.EditTextIFSC = null;
        target.EditTextReciipientName = null;
        target.IFSCDetails = null;
        target.buttonContinue = null;
    }
}
