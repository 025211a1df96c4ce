/*
 * Checks through Robolectric that tapping the basic-information section of the profile screen
 * opens a dialog form, and that after the form's next button is pressed its user-name field holds
 * Sample User.
 */
package belnevo.codegen.com.belnevo.Activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import belnevo.codegen.com.belnevo.R;

@RunWith(RobolectricTestRunner.class)
public class ProfileViewAndEditTest {

    @Test
    public void basicInformationOpensItsForm() {
        ProfileViewAndEdit a = Robolectric.setupActivity(ProfileViewAndEdit.class);
        a.findViewById(R.id.basicInformation).performClick();
        // getLatestDialog returns the dialog shown most recently, here the form the click just
        // opened.
        Dialog form = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.button_next).performClick();
        assertEquals("Sample User", ((EditText) form.findViewById(R.id.EditTextUserName)).getText().toString());
    }
}
