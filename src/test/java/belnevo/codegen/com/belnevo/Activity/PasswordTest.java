/*
 * Covers the password and OTP-page screens against the inherited `server`. Scenarios are forgot
 * password leading to a stored session, the sign-up summary registering from values saved in
 * MyPrefsFile, ChangePasswordFragment inside a SkipActivity, and NewChangePasswordActivity. Fields
 * are filled through `type`, and each outcome is read from the next started activity, the latest
 * dialog's text or the latest toast. Error tests make one path answer 500 and expect that status
 * in a dialog, or a toast.
 */
package belnevo.codegen.com.belnevo.Activity;

import static belnevo.codegen.com.belnevo.Screens.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import belnevo.codegen.com.belnevo.Fragment.ChangePasswordFragment;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.StandInTest;

/** Issue 4 jobs 5 and 6: forgot password, the OTP page's sign-up path and resend, change password. */
public class PasswordTest extends StandInTest {

    /**
     * Looks the field up from any root view, so one helper serves activities through their decor
     * view and the fragment through its own view.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The change-password screen, hosted as the main screen hosts it. */
    private static View changePasswordForm() {
        // commitNow runs the transaction at once, so the fragment's view already exists when it is
        // returned.
        SkipActivity host = Robolectric.setupActivity(SkipActivity.class);
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private OTPageActivity otpPage(Intent page) {
        // Fails at once if the intent is for another screen, before any OTP page is built from it.
        assertEquals(OTPageActivity.class.getName(), page.getComponent().getClassName());
        return Robolectric.buildActivity(OTPageActivity.class, page).setup().get();
    }

    @Test
    public void forgotPasswordValidatesTheOtpThenStoresTheSessionAndOpensNavigation() throws Exception {
        Intent start = new Intent(app, ForgetPasswordActivity.class).putExtra("CreatedBy", "ForgetPassword");
        ForgetPasswordActivity forgot = Robolectric.buildActivity(ForgetPasswordActivity.class, start).setup().get();
        type(forgot.getWindow().getDecorView(), R.id.EditTextMoblieNumber, MOBILE);
        forgot.findViewById(R.id.ButtonVeriftyOTP).performClick();
        Intent page = nextStartedActivity();
        assertEquals("1", page.getStringExtra("ForgetPassword"));

        OTPageActivity otp = otpPage(page);
        // On this path the code is looked up by the mobile number, while the stored AccessToken
        // must equal the page's TempAccessToken.
        type(otp.getWindow().getDecorView(), R.id.EditTextUserOTP, server.latestOtp(MOBILE));
        otp.findViewById(R.id.ButtonVeriftyOTP).performClick();
        assertEquals(NavigationActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals(page.getStringExtra("TempAccessToken"),
                app.getSharedPreferences("MyPrefsFile", 0).getString("AccessToken", null));
    }

    @Test
    public void signUpSummaryRegistersThenTheOtpPageResendsValidatesAndReturnsToLogin() throws Exception {
        // The summary reads the account to register from these MyPrefsFile keys and shows the
        // saved name back.
        app.getSharedPreferences("MyPrefsFile", 0).edit().putString("PurohitName", "Hari Sharma")
                .putString("PurohitMoblieNumber", "9000000001").putString("PurohitEmailID", "hari@example.com")
                .putString("PurohitPassword", "Hari@1234").commit();
        SigupConfirmViewActivity summary = Robolectric.setupActivity(SigupConfirmViewActivity.class);
        assertEquals("Hari Sharma", ((TextView) summary.findViewById(R.id.TextViewUserName)).getText().toString());
        summary.findViewById(R.id.ButtonSubmit).performClick();
        Intent page = nextStartedActivity();
        assertEquals("9000000001", page.getStringExtra("MoblieNumber"));

        OTPageActivity otp = otpPage(page);
        String token = page.getStringExtra("TempAccessToken");
        // The code from before the resend is kept, so the wait ends only when the server has
        // issued a different one for the same token.
        String first = server.latestOtp(token);
        otp.findViewById(R.id.ButtonResendOTP).performClick();
        waitUntil(() -> !first.equals(server.latestOtp(token)));
        type(otp.getWindow().getDecorView(), R.id.EditTextUserOTP, server.latestOtp(token));
        otp.findViewById(R.id.ButtonVeriftyOTP).performClick();
        // The verify reply shows a dialog with TextviewBigTitle. Its title and ButtonOk lead back
        // to login rather than into the app.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.TextviewBigTitle) != null);
        assertEquals("Thank You", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.TextviewBigTitle)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.ButtonOk).performClick();
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePasswordFragmentChecksTheRuleAndTheMatchThenChangesIt() throws Exception {
        signIn();
        View form = changePasswordForm();

        // password1 has 9 characters and matching confirmation, yet the rule message is shown, so
        // the rule checks more than length.
        type(form, R.id.EditTextUserNewPassword, "password1");
        type(form, R.id.EditTextConfirmNewPassword, "password1");
        form.findViewById(R.id.ButtonSubmit).performClick();
        assertTrue(dialogText().startsWith("Password length must have atleast 8 character"));

        // Tulasi@108 passes the rule, but the confirmation still holds password1, so the mismatch
        // is reported next.
        type(form, R.id.EditTextUserNewPassword, "Tulasi@108");
        form.findViewById(R.id.ButtonSubmit).performClick();
        assertEquals("password does not match!!", dialogText());

        type(form, R.id.EditTextConfirmNewPassword, "Tulasi@108");
        form.findViewById(R.id.ButtonSubmit).performClick();
        // Only with both fields holding the same valid password does the fragment go on to
        // NavigationActivity.
        assertEquals(NavigationActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newChangePasswordScreenChecksTheMatchThenChangesItAndGoesBack() throws Exception {
        signIn();
        NewChangePasswordActivity screen = Robolectric.setupActivity(NewChangePasswordActivity.class);
        View form = screen.getWindow().getDecorView();
        type(form, R.id.EditTextUserNewPassword, "Tulasi@108");
        type(form, R.id.EditTextConfirmNewPassword, "Tulasi@100");
        screen.findViewById(R.id.ButtonSubmit).performClick();
        // This screen reports a mismatch in a toast, worded differently from the fragment's
        // dialog.
        assertEquals("password doas not match", ShadowToast.getTextOfLatestToast());

        type(form, R.id.EditTextConfirmNewPassword, "Tulasi@108");
        screen.findViewById(R.id.ButtonSubmit).performClick();
        // On success this screen finishes and shows a toast instead of starting another activity.
        waitUntil(screen::isFinishing);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgotPasswordErrorReplyShowsItsMessage() throws Exception {
        server.failPath("/api/Purohit/forgotPassword", 500);
        Intent start = new Intent(app, ForgetPasswordActivity.class).putExtra("CreatedBy", "ForgetPassword");
        ForgetPasswordActivity forgot = Robolectric.buildActivity(ForgetPasswordActivity.class, start).setup().get();
        type(forgot.getWindow().getDecorView(), R.id.EditTextMoblieNumber, MOBILE);
        forgot.findViewById(R.id.ButtonVeriftyOTP).performClick();
        waitUntil(() -> dialogText().startsWith("HTTP 500"));
    }

    @Test
    public void otpPageErrorRepliesShowTheirMessage() throws Exception {
        server.failPath("/api/Purohit/validateOtp", 500);
        server.failPath("/api/Purohit/resendOtp", 500);
        OTPageActivity otp = otpPage(new Intent(app, OTPageActivity.class).putExtra("TempAccessToken", "temp")
                .putExtra("MoblieNumber", MOBILE).putExtra("CreatedBy", "Login"));
        otp.findViewById(R.id.ButtonVeriftyOTP).performClick();
        waitUntil(() -> dialogText().startsWith("HTTP 500"));
        // The verify error's dialog is kept so the second wait needs a newer dialog, which shows
        // the resend failure produced its own message.
        Dialog verifyError = ShadowDialog.getLatestDialog();
        otp.findViewById(R.id.ButtonResendOTP).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != verifyError && dialogText().startsWith("HTTP 500"));
    }

    @Test
    public void signUpSummaryMasksThePassword() {
        app.getSharedPreferences("MyPrefsFile", 0).edit().putString("PurohitPassword", "Hari@1234").commit();
        SigupConfirmViewActivity summary = Robolectric.setupActivity(SigupConfirmViewActivity.class);
        TextView password = summary.findViewById(R.id.TextViewUserPassword);
        // The saved password must be shown through a PasswordTransformationMethod, not as plain
        // text.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void signUpSummaryErrorReplyShowsItsMessage() throws Exception {
        server.failPath("/api/Purohit/register", 500);
        // With nothing saved in MyPrefsFile, the submit still reaches the register call, whose 500
        // shows in the dialog.
        Robolectric.setupActivity(SigupConfirmViewActivity.class).findViewById(R.id.ButtonSubmit).performClick();
        waitUntil(() -> dialogText().startsWith("HTTP 500"));
    }

    @Test
    public void changePasswordFragmentErrorReplyShowsTheToastAndTheButton() throws Exception {
        signIn();
        server.failPath("/api/Purohit/changePassword", 500);
        View form = changePasswordForm();
        type(form, R.id.EditTextUserNewPassword, "Tulasi@108");
        type(form, R.id.EditTextConfirmNewPassword, "Tulasi@108");
        form.findViewById(R.id.ButtonSubmit).performClick();
        // The fragment reports this failure as a toast, and ButtonSubmit must be visible
        // afterwards.
        waitUntil(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ButtonSubmit).getVisibility());
    }

    @Test
    public void newChangePasswordErrorReplyShowsItsMessage() throws Exception {
        signIn();
        server.failPath("/api/Purohit/changePassword", 500);
        NewChangePasswordActivity screen = Robolectric.setupActivity(NewChangePasswordActivity.class);
        type(screen.getWindow().getDecorView(), R.id.EditTextUserNewPassword, "Tulasi@108");
        type(screen.getWindow().getDecorView(), R.id.EditTextConfirmNewPassword, "Tulasi@108");
        screen.findViewById(R.id.ButtonSubmit).performClick();
        waitUntil(() -> dialogText().startsWith("HTTP 500"));
    }

    @Test
    public void newChangePasswordDialogGoesWithTheScreen() {
        signIn();
        ActivityController<NewChangePasswordActivity> screen = Robolectric.buildActivity(NewChangePasswordActivity.class).setup();
        type(screen.get().getWindow().getDecorView(), R.id.EditTextUserNewPassword, "Tulasi@108");
        type(screen.get().getWindow().getDecorView(), R.id.EditTextConfirmNewPassword, "Tulasi@108");
        screen.get().findViewById(R.id.ButtonSubmit).performClick();
        // The latest dialog right after submitting is the one shown for the pending request.
        // Destroying the screen while it is up must dismiss it rather than leave it showing.
        Dialog progress = ShadowDialog.getLatestDialog();
        screen.pause().stop().destroy();
        assertFalse(progress.isShowing());
    }
}
