/*
 * Tests the KYC step of sign-up. open seeds the preferences earlier screens leave and starts the
 * screen with the bank details as extras, and type fills the three Aadhaar parts and the PAN. The
 * terms checkbox in the terms dialog stays hidden until the terms recording plays to its end.
 * Tests therefore press play and advance the main looper's clock past the recording's two seconds
 * before ticking it. Each test then creates the account, goes back to bank details, or checks a
 * validation message.
 */
package belnevo.codegen.com.belnevo.Activity;

import static belnevo.codegen.com.belnevo.Screens.dialogText;
import static belnevo.codegen.com.belnevo.Screens.hostTermsRecording;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.StandInTest;

public class KYCActivityTest extends StandInTest {

    private static final String MOBILE_NEW = "9000000001";
    private static final String INVALID_STATE = "robolectric.shadowMediaPlayer.invalidStateBehavior";

    /**
     * Kept in a field so a test can pause and resume the same activity instance.
     */
    private ActivityController<KYCActivity> screen;

    /**
     * The host's media player: the terms recording lasts two seconds, and a call in a state that
     * doesn't allow it fails as on a phone.
     */
    @Before
    public void termsRecording() {
        System.setProperty(INVALID_STATE, "EMULATE");
        hostTermsRecording();
    }

    @After
    public void hostPlayerDefaults() {
        System.clearProperty(INVALID_STATE);
    }

    /** What the earlier sign-up screens left in the prefs. */
    private KYCActivity open() {
        // commit() writes the values at once, so they are in place before setup() lets the
        // activity read them.
        app.getSharedPreferences("MyPrefsFile", 0).edit()
                .putString("PurohitName", "Suresh Iyer").putString("PurohitEmailID", "suresh@example.com")
                .putString("PurohitMoblieNumber", MOBILE_NEW).putString("PurohitPassword", "Suresh@123")
                .putString("PurohitLocation", "Mylapore").putString("PurohitNatchtathiram", "Rohini")
                .putString("PurohitGothram", "1").putString("Purohitvedha", " Rig-Veda").putString("PurohitCaset", "1")
                .putString("PurohitSubCaste", "1").putString("PurohitExperience", "10").putString("PurohitOther", "1")
                .commit();
        Intent bank = new Intent(app, KYCActivity.class).putExtra("accountNo", "30012345678")
                .putExtra("IFSC", "SBIN0001234").putExtra("Name", "Suresh Iyer")
                .putExtra("bankName", "State Bank of India").putExtra("bankLocation", "Mylapore");
        screen = Robolectric.buildActivity(KYCActivity.class, bank).setup();
        return screen.get();
    }

    private static void type(KYCActivity a, String aadhar1, String aadhar2, String aadhar3, String pan) {
        ((EditText) a.findViewById(R.id.EditTextAadhar1)).setText(aadhar1);
        ((EditText) a.findViewById(R.id.EditTextAadhar2)).setText(aadhar2);
        ((EditText) a.findViewById(R.id.EditTextAadhar3)).setText(aadhar3);
        ((EditText) a.findViewById(R.id.panCardNumber)).setText(pan);
    }

    @Test
    public void listensToTheTermsAndRegisters() throws Exception {
        KYCActivity a = open();
        // The three parts make 4 + 4 + 4 = 12 digits, and the PAN follows five letters, four
        // digits and one letter.
        type(a, "1234", "5678", "9012", "ABCDE1234F");
        a.findViewById(R.id.TermsAndConditionText).performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        CheckBox accept = terms.findViewById(R.id.TermsAndConditionCheckBox);
        assertEquals(View.GONE, accept.getVisibility());
        terms.findViewById(R.id.termsCondtionMp3).performClick();
        // Three seconds passes the two-second recording, so its completion makes the checkbox
        // visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, accept.getVisibility());
        accept.performClick();

        a.findViewById(R.id.ButtonCreateAccount).performClick();
        // The wait ends when the latest dialog has a big title, meaning the registration reply has
        // shown the thank-you message.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.TextviewBigTitle) != null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.TextviewBigTitle)).getText()
                .toString().startsWith("Thank you for registering with us."));
        // Registering sends an OTP to the new mobile number, which the test server records.
        assertTrue(server.latestOtp(MOBILE_NEW) != null);
        // Ten seconds later the screen moves on to login and the stored password is blanked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals("", app.getSharedPreferences("MyPrefsFile", 0).getString("PurohitPassword", null));
    }

    @Test
    public void bankButtonKeepsTheKycAndOpensBankDetails() throws Exception {
        KYCActivity a = open();
        // The PAN is left empty: the bank button saves the Aadhaar parts to preferences, opens
        // bank details in mode "0" and closes this screen.
        type(a, "1234", "5678", "9012", "");
        a.findViewById(R.id.ButtonAddBankDetails).performClick();
        Intent bank = nextStartedActivity();
        assertEquals(BankDetailsActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals("0", bank.getStringExtra("status"));
        assertEquals("9012", app.getSharedPreferences("MyPrefsFile", 0).getString("PurohitAdharNumber3", ""));
        assertTrue(a.isFinishing());
    }

    @Test
    public void createAccountRules() throws Exception {
        KYCActivity a = open();
        // "901" makes only 11 digits, so the Aadhaar message shows.
        type(a, "1234", "5678", "901", "");
        a.findViewById(R.id.ButtonCreateAccount).performClick();
        assertEquals("Enter Valid 12 digit Adhar Number", dialogText());

        // The ten-character PAN ends in a digit instead of a letter. The message already appears
        // while typing, before any click.
        type(a, "1234", "5678", "9012", "ABCDE12345");
        Dialog typing = ShadowDialog.getLatestDialog();
        assertEquals("Enter Valid Pancard\nEX-AAAAA9999A", dialogText());
        a.findViewById(R.id.ButtonCreateAccount).performClick();
        // The click must show a new dialog with the same message, not just leave the one raised
        // while typing.
        assertNotSame(typing, ShadowDialog.getLatestDialog());
        assertEquals("Enter Valid Pancard\nEX-AAAAA9999A", dialogText());

        // With a full Aadhaar number and no PAN, the next rule met is the terms. Nothing is
        // registered, so no OTP is recorded.
        type(a, "1234", "5678", "9012", "");
        a.findViewById(R.id.ButtonCreateAccount).performClick();
        assertEquals("Click & Accept the Terms and Conditions", dialogText());
        assertEquals(null, server.latestOtp(MOBILE_NEW));
    }

    @Test
    public void createAccountTakesAPanAloneButNoShortAadhaarOrLongPan() throws Exception {
        KYCActivity a = open();
        // A PAN alone, with all Aadhaar parts empty, also gets through to the terms check.
        type(a, "", "", "", "ABCDE1234F");
        a.findViewById(R.id.ButtonCreateAccount).performClick();
        assertEquals("Click & Accept the Terms and Conditions", dialogText());

        type(a, "1234", "5678", "901", "ABCDE1234F");
        a.findViewById(R.id.ButtonCreateAccount).performClick();
        assertEquals("Enter Valid 12 digit Adhar Number", dialogText());

        // Eleven characters are one too many for a PAN.
        type(a, "1234", "5678", "9012", "ABCDE1234FG");
        a.findViewById(R.id.ButtonCreateAccount).performClick();
        assertEquals("Enter Valid Pancard\nEX-AAAAA9999A", dialogText());
    }

    @Test
    public void termsPlayOnAfterTheCloseAndAgainAfterAPause() throws Exception {
        KYCActivity a = open();
        a.findViewById(R.id.TermsAndConditionText).performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        terms.findViewById(R.id.termsCondtionMp3).performClick();
        // After one second of play the dialog is closed. Two more seconds still reach the end of
        // the recording, and the closed dialog's checkbox shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        terms.findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, terms.findViewById(R.id.TermsAndConditionCheckBox).getVisibility());

        a.findViewById(R.id.TermsAndConditionText).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.termsCondtionMp3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Pausing and resuming mid-play must leave the player usable, so a new dialog's play still
        // runs to its end within three seconds.
        screen.pause().resume();
        a.findViewById(R.id.TermsAndConditionText).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.termsCondtionMp3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, again.findViewById(R.id.TermsAndConditionCheckBox).getVisibility());
    }

    @Test
    public void registerErrorStatusIsShown() throws Exception {
        // Registration answers HTTP 500, and the shown message starts with that status.
        server.failPath("/api/Purohit/register", 500);
        KYCActivity a = open();
        a.findViewById(R.id.TermsAndConditionText).performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        terms.findViewById(R.id.termsCondtionMp3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        terms.findViewById(R.id.TermsAndConditionCheckBox).performClick();
        a.findViewById(R.id.ButtonCreateAccount).performClick();
        waitUntil(() -> dialogText().startsWith("HTTP 500"));
    }
}
