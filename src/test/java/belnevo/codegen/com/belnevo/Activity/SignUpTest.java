/*
 * Walks a new purohit's sign-up through Robolectric against the test server. The path runs through
 * the first form, the map screen that pins a location, the personal details, and the KYC screen
 * with its bank-details detour, ending at the thank-you dialog that leads to login. At each hop
 * the test takes the intent the last screen started, checks that it names the expected class, and
 * builds that activity from it. Data therefore passes between screens only through those intents
 * and the shared preferences the steps write. A shadowed Geocoder gives every coordinate the same
 * Mylapore address, and the @Before step supplies a GPS fix and the terms recording. Other tests
 * cover the first step's number and password checks, the skip screen's choice of sign-up or login,
 * and an error reply while loading services.
 */
package belnevo.codegen.com.belnevo.Activity;

import static belnevo.codegen.com.belnevo.Screens.dialogText;
import static belnevo.codegen.com.belnevo.Screens.hostGpsFix;
import static belnevo.codegen.com.belnevo.Screens.hostTermsRecording;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.StandInTest;

/** Issue 4 job 7: sign-up from its first step to the pending-approval message, its rules, and skip. */
@Config(shadows = SignUpTest.HostGeocoder.class)
public class SignUpTest extends StandInTest {

    /**
     * The full flow registers this number, and its last check expects the server to hold an OTP
     * for it.
     */
    private static final String NEW_MOBILE = "9000000002";

    /** The host's geocoder: every point is in Mylapore. */
    @Implements(Geocoder.class)
    public static class HostGeocoder {
        /**
         * Returns one address whatever the coordinates, with the given latitude and longitude
         * copied in; maxResults is ignored.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address a = new Address(Locale.US);
            a.setAddressLine(0, "Kutchery Road, Mylapore, Chennai 600004");
            a.setSubLocality("Mylapore");
            a.setSubAdminArea("Chennai");
            a.setLatitude(latitude);
            a.setLongitude(longitude);
            return Collections.singletonList(a);
        }
    }

    /** The host's GPS fix and the terms recording (two seconds) that KYC plays. */
    @Before
    public void host() {
        // Both run before each test, because the map step needs the fix and the KYC step plays the
        // recording.
        hostGpsFix(app);
        hostTermsRecording();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void pick(Activity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        // Idling the main looper for 200 ms lets the spinner's selection callbacks, and anything
        // they post, run before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // A mismatch fails here, instead of building a screen from an intent that was meant for
        // another one.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Step 1 filled in, except the location. */
    private SignUpActivity firstStep(String mobile, String password) throws InterruptedException {
        // Each test gets a fresh sign-up screen; the date and service pickers are worked through
        // the dialogs they open.
        SignUpActivity signUp = Robolectric.setupActivity(SignUpActivity.class);
        type(signUp, R.id.EditTextUserName, "Suresh Iyer");
        type(signUp, R.id.EditTextMoblieNumber, mobile);
        type(signUp, R.id.EditTextEmailId, "suresh@example.com");
        type(signUp, R.id.EditTextPassword, password);
        type(signUp, R.id.EditTextFlateNo, "12");
        signUp.findViewById(R.id.EditTextDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 5 is June and the form later shows 14-06-1985.
        date.updateDate(1985, 5, 14);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        signUp.findViewById(R.id.radioM).performClick();
        signUp.findViewById(R.id.selectService).performClick();
        // The service list comes from the server, so the picker dialog appears only after that
        // reply.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog services = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 is the first service; later the form shows Homam and stores service id 1.
        services.getListView().performItemClick(null, 0, 0);
        services.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the positive button before the step returns.
        shadowOf(Looper.getMainLooper()).idle();
        return signUp;
    }

    @Test
    public void signUpGoesFromTheFormThroughMapPersonalKycAndBankToThePendingApproval() throws Exception {
        SignUpActivity signUp = firstStep(NEW_MOBILE, "Tulasi@108");
        signUp.findViewById(R.id.EditTextLocation).performClick();
        // Tapping the location field starts the map screen, which is built from that intent.
        PlaceSearchAcitivity map = open(PlaceSearchAcitivity.class, shadowOf(app).getNextStartedActivity());
        TextView pinned = map.findViewById(R.id.EditTextAddress);
        // The pinned address is filled in from the GPS fix and the shadowed geocoder, so submit
        // waits for it.
        waitUntil(() -> pinned.length() > 0);
        map.findViewById(R.id.ButtonSubmit).performClick();

        // The map's submit starts a new sign-up screen, and the checks below show the first step's
        // values came back with it.
        signUp = open(SignUpActivity.class, nextStartedActivity());
        assertEquals("Suresh Iyer", ((EditText) signUp.findViewById(R.id.EditTextUserName)).getText().toString());
        assertEquals("14-06-1985", ((EditText) signUp.findViewById(R.id.EditTextDate)).getText().toString());
        assertEquals("Homam", ((TextView) signUp.findViewById(R.id.tvItemSelected)).getText().toString());
        signUp.findViewById(R.id.next).performClick();
        // What KYCActivity sends at the end, under the keys it reads.
        assertEquals("Chennai", app.getSharedPreferences("MyPrefsFile", 0).getString("CityId", null));
        // Chennai matches the sub-admin area the shadowed geocoder gives, and 1 is the service
        // picked in the first step.
        assertEquals("1", app.getSharedPreferences("MyPrefsFile", 0).getString("serviceId", null));

        PersonalActivity personal = open(PersonalActivity.class, nextStartedActivity());
        Spinner caste = personal.findViewById(R.id.caste_spinner);
        Spinner gothram = personal.findViewById(R.id.spinnerGothram);
        // Caste and gothram load from the server; more than one entry means the reply has arrived.
        waitUntil(() -> caste.getCount() > 1 && gothram.getCount() > 1);
        // pick selects by position, so these indexes depend on the order of each spinner's items.
        pick(personal, R.id.spinnernakchitharam, 4);
        pick(personal, R.id.spinnerGothram, 1);
        Spinner vedhas = personal.findViewById(R.id.vedhas);
        ((CheckBox) vedhas.getAdapter().getView(1, null, vedhas).findViewById(R.id.checkbox)).performClick();
        pick(personal, R.id.caste_spinner, 1);
        pick(personal, R.id.subCaste_spinner, 1);
        type(personal, R.id.EditTextExperience, "12");
        personal.findViewById(R.id.radioM).performClick();
        personal.findViewById(R.id.next).performClick();

        KYCActivity kyc = open(KYCActivity.class, nextStartedActivity());
        kyc.findViewById(R.id.ButtonAddBankDetails).performClick();
        BankDetailsActivity bank = open(BankDetailsActivity.class, nextStartedActivity());
        type(bank, R.id.EditTextAccountNumber, "30012345678");
        type(bank, R.id.EditTextReAccountNumber, "30012345678");
        type(bank, R.id.EditTextIFSC, "SBIN0001234");
        TextView branch = bank.findViewById(R.id.IFSCDetails);
        // Typing the IFSC starts a branch lookup, and the test waits until its details mention
        // Mylapore.
        waitUntil(() -> branch.getText().toString().contains("Mylapore"));
        type(bank, R.id.EditTextReciipientName, "Suresh Iyer");
        bank.findViewById(R.id.buttonContinue).performClick();

        // Continue on the bank screen starts a new KYC screen, which takes the Aadhaar and terms
        // steps.
        kyc = open(KYCActivity.class, nextStartedActivity());
        type(kyc, R.id.EditTextAadhar1, "1234");
        type(kyc, R.id.EditTextAadhar2, "5678");
        type(kyc, R.id.EditTextAadhar3, "9012");
        kyc.findViewById(R.id.TermsAndConditionText).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.termsCondtionMp3).performClick();
        // The recording lasts two seconds, so three seconds of looper time let playback finish
        // before the checkbox is ticked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowDialog.getLatestDialog().findViewById(R.id.TermsAndConditionCheckBox).performClick();
        kyc.findViewById(R.id.ButtonCreateAccount).performClick();
        // Waits for the thank-you dialog, which has a big title view.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.TextviewBigTitle) != null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.TextviewBigTitle)).getText()
                .toString().startsWith("Thank you for registering with us."));
        // An OTP stored for the new number shows the account request reached the server.
        assertTrue(server.latestOtp(NEW_MOBILE) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ten seconds of looper time let the dialog's delayed step start the login screen.
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstStepChecksTheNumberAndThePasswordRule() throws Exception {
        // The five-digit number fails the ten-digit rule even though every other field is valid.
        SignUpActivity signUp = firstStep("98765", "Tulasi@108");
        // Typing the location directly skips the map screen, so only the number and password are
        // left to fail.
        type(signUp, R.id.EditTextLocation, "Mylapore");
        signUp.findViewById(R.id.next).performClick();
        assertEquals("Enter your 10 digit mobile number", dialogText());

        type(signUp, R.id.EditTextMoblieNumber, NEW_MOBILE);
        // This password differs from the accepted one only by the missing @, and the rule message
        // rejects it.
        type(signUp, R.id.EditTextPassword, "Tulasi108");
        signUp.findViewById(R.id.next).performClick();
        assertTrue(dialogText().startsWith("Password length must have atleast 8 character"));
        // No screen was started, so both rejections kept the user on the first step.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void skipOpensSignUpUntilALoginIsRemembered() {
        Robolectric.setupActivity(SkipActivity.class).findViewById(R.id.skip).performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // commit writes the login flag before the next skip screen is created, so that screen
        // sends the user to login.
        app.getSharedPreferences("MyPrefsFile", 0).edit().putString("login", "1").commit();
        Robolectric.setupActivity(SkipActivity.class).findViewById(R.id.skip).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void servicesErrorReplyShowsItsMessage() throws Exception {
        server.failPath("/api/Purohit/getSkillsList", 500);
        Robolectric.setupActivity(SignUpActivity.class).findViewById(R.id.selectService).performClick();
        // Tapping select service loads the skills list, and the failed reply's text, which starts
        // with HTTP 500, is shown in a dialog.
        waitUntil(() -> dialogText().startsWith("HTTP 500"));
    }
}
