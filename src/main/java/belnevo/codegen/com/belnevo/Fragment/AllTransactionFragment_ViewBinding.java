/*
 * Fills the fragment's three RelativeLayout fields from a given root view and clears them again on
 * unbind. The constructor keeps the fragment as its target, and unbind may run only once, after
 * which target is null.
 */
package belnevo.codegen.com.belnevo.Fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevo.codegen.com.belnevo.R;

public class AllTransactionFragment_ViewBinding implements Unbinder {
    private AllTransactionFragment target;

    public AllTransactionFragment_ViewBinding(AllTransactionFragment target, View source) {
        this.target = target;

        target.relativ1 = Utils.findRequiredViewAsType(source, R.id.relativ1, "field 'relativ1'", RelativeLayout.class);
        target.relativ2 = Utils.findRequiredViewAsType(source, R.id.relativ2, "field 'relativ2'", RelativeLayout.class);
        target.relativ3 = Utils.findRequiredViewAsType(source, R.id.relativ3, "field 'relativ3'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AllTransactionFragment target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativ1 = null;
        target.relativ2 = null;
        target.relativ3 = null;
    }
}
