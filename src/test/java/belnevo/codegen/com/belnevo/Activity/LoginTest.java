/*
 * Drives LoginActivity, and the OTPageActivity it can lead to, against the inherited `server`,
 * whose `latestOtp` returns the newest code issued for a number or a token. Typing a 10-digit
 * number raises the OTP dialog. Typing the right code into it stores AccessToken in MyPrefsFile
 * and starts NavigationActivity. Other tests cover resending, the server's error replies, a
 * remembered number, an unverified number, and the Google and Facebook buttons. For those two
 * buttons only the started activities are inspected.
 */
package belnevo.codegen.com.belnevo.Activity;

import static belnevo.codegen.com.belnevo.Screens.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.StandInTest;

/** Issue 4 jobs 3 and 4: OTP login, resend, the "111" path, the Google and Facebook buttons. */
public class LoginTest extends StandInTest {

    /**
     * Set by typeNumber or directly by a test, so later steps reach the same screen's views.
     */
    private LoginActivity login;

    /** Opens the login screen and types the number; the watcher asks for an OTP at 10 digits. */
    private Dialog typeNumber(String mobile) throws InterruptedException {
        login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.EditTextMoblieNumber)).setText(mobile);
        return otpDialog(null);
    }

    private Dialog otpDialog(Dialog previous) throws InterruptedException {
        // Waits for a dialog other than `previous` that holds EntertOTP. The identity check tells
        // the resent dialog apart from the first one, which stays the latest until the new one
        // shows. Passing null accepts any such dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != previous
                && ShadowDialog.getLatestDialog().findViewById(R.id.EntertOTP) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void otpLoginAfterAResendStoresTheSessionAndOpensNavigation() throws Exception {
        Dialog first = typeNumber(MOBILE);
        String sent = server.latestOtp(MOBILE);
        first.findViewById(R.id.ButtonResendOTP).performClick();
        Dialog second = otpDialog(first);
        assertFalse(first.isShowing());
        // A resend must issue a fresh code, so the one captured before it no longer matches.
        assertNotEquals(sent, server.latestOtp(MOBILE));

        ((EditText) second.findViewById(R.id.EntertOTP)).setText(server.latestOtp(MOBILE));
        assertEquals(NavigationActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertNotNull(app.getSharedPreferences("MyPrefsFile", 0).getString("AccessToken", null));
    }

    @Test
    public void shortNumberAndWrongOtpShowTheServersMessage() throws Exception {
        Dialog otp = typeNumber(MOBILE);
        // Picks a six-digit code sure to differ from the real one. For example, a sent code of
        // 154321 starts with 1 and gives 222222; any other first digit gives 111111.
        String wrong = server.latestOtp(MOBILE).startsWith("1") ? "222222" : "111111";
        ((EditText) otp.findViewById(R.id.EntertOTP)).setText(wrong);
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.TextviewSmallTitle1) != null);
        assertEquals("Invalid OTP", dialogText());

        ((EditText) login.findViewById(R.id.EditTextMoblieNumber)).setText("98765");
        // A 5-digit number fails the check on the login button, and the message shown must mention
        // 10 digits.
        login.findViewById(R.id.ButtonLogin).performClick();
        waitUntil(() -> dialogText().contains("10 digit"));
    }

    @Test
    public void rememberedNumberAsksForNoOtpAsTheScreenOpens() {
        // With CheckBoxTrue set to "0" and a saved MoblieNumber, the screen fills the number in.
        // Because no ProgressDialog was ever shown, no OTP request started on opening.
        app.getSharedPreferences("MyPrefsFile", 0).edit().putString("CheckBoxTrue", "0").putString("MoblieNumber", MOBILE).commit();
        login = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(MOBILE, ((EditText) login.findViewById(R.id.EditTextMoblieNumber)).getText().toString());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown instanceof ProgressDialog));
    }

    @Test
    public void errorRepliesShowAMessage() throws Exception {
        Dialog otp = typeNumber(MOBILE);
        // The login path is failed only after the OTP dialog is up, so the OTP request itself
        // succeeded. The error dialog's text begins with the HTTP status.
        server.failPath("/api/Purohit/login", 500);
        ((EditText) otp.findViewById(R.id.EntertOTP)).setText(server.latestOtp(MOBILE));
        waitUntil(() -> dialogText().startsWith("HTTP 500"));

        // Failing the OTP request path as well yields a toast with spaces around its text, not a
        // dialog.
        server.failPath("/api/Purohit/loginOTP", 500);
        login.findViewById(R.id.ButtonLogin).performClick();
        waitUntil(() -> " Something went wrong ".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unverifiedNumberOpensTheOtpPageWithWhatItReads() throws Exception {
        String unverified = "9123456780";
        Dialog otp = typeNumber(unverified);
        ((EditText) otp.findViewById(R.id.EntertOTP)).setText(server.latestOtp(unverified));
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ButtonOk) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ButtonOk).performClick();

        Intent page = nextStartedActivity();
        assertEquals(OTPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(unverified, page.getStringExtra("MoblieNumber"));
        assertNotNull(page.getStringExtra("CreatedBy"));
        String token = page.getStringExtra("TempAccessToken");

        // The page's code is looked up by the temporary token, not the number, and that same token
        // must end up as the stored AccessToken.
        OTPageActivity otpPage = Robolectric.buildActivity(OTPageActivity.class, page).setup().get();
        ((EditText) otpPage.findViewById(R.id.EditTextUserOTP)).setText(server.latestOtp(token));
        otpPage.findViewById(R.id.ButtonVeriftyOTP).performClick();
        assertEquals(NavigationActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals(token, app.getSharedPreferences("MyPrefsFile", 0).getString("AccessToken", null));
    }

    @Test
    public void newGoogleAccountGoesToSignUpWithItsEmail() throws Exception {
        login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.ImageViewGoogleLoginButton).performClick();
        ShadowActivity.IntentForResult signIn = startedForResult(login);
        assertEquals(7, signIn.requestCode);

        // The account's email must reach the sign-up screen as EmailID and its id as
        // EmailIDUnique, and the Google button must be hidden afterwards.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-42\",\"email\":\"new@example.com\","
                + "\"displayName\":\"New Purohit\",\"expirationTime\":4102444800,\"obfuscatedIdentifier\":\"g-42\",\"grantedScopes\":[]}");
        // Delivers the result as if the sign-in activity returned OK with the account under the
        // googleSignInAccount extra.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        Intent signUp = nextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("new@example.com", signUp.getStringExtra("EmailID"));
        assertEquals("g-42", signUp.getStringExtra("EmailIDUnique"));
        assertEquals(View.GONE, login.findViewById(R.id.ImageViewGoogleLoginButton).getVisibility());
    }

    @Test
    public void facebookImageClicksTheSdksLoginButton() throws Exception {
        login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.ImageViewFacebookButton).performClick();
        // Only the start of the Facebook SDK's activity is checked; no Facebook login is
        // completed.
        assertEquals("com.facebook.FacebookActivity",
                shadowOf(login).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
