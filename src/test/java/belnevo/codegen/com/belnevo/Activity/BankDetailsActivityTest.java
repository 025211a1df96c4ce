/*
 * Drives the bank-details screen in three modes chosen by the "status" extra: "1" adds an account
 * to the server, "2" loads the saved account and updates it, and "0" is the sign-up path, which
 * keeps the account in preferences and moves on to the KYC screen. Each test types the form
 * through fill and presses continue. It then checks one of four results: the server's copy read
 * back through accountOnServer, the message dialog, the IFSC field's error, or the next started
 * activity. Failures are forced per API path with server.failPath.
 */
package belnevo.codegen.com.belnevo.Activity;

import static belnevo.codegen.com.belnevo.Screens.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Pojo.BankAccountsResponsePojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.StandInTest;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;

public class BankDetailsActivityTest extends StandInTest {

    /**
     * setup() runs the activity through create, start and resume, so the mode in the extra is read
     * before any test step touches the views.
     */
    private BankDetailsActivity open(String status) {
        return Robolectric.buildActivity(BankDetailsActivity.class,
                new Intent(app, BankDetailsActivity.class).putExtra("status", status)).setup().get();
    }

    private static EditText field(BankDetailsActivity a, int id) {
        return a.findViewById(id);
    }

    /** Types the form; the IFSC lookup answers before this returns. */
    private void fill(BankDetailsActivity a, String account, String ifsc, String name) throws Exception {
        // Both account fields get the same number, so the match check between them passes unless a
        // test later edits one.
        field(a, R.id.EditTextAccountNumber).setText(account);
        field(a, R.id.EditTextReAccountNumber).setText(account);
        field(a, R.id.EditTextReciipientName).setText(name);
        field(a, R.id.EditTextIFSC).setText(ifsc);
        // The wait ends on any non-empty text, so the "IFSC Code is wrong" reply also ends it;
        // unknownIfscStopsTheSignUp depends on that.
        TextView details = a.findViewById(R.id.IFSCDetails);
        waitUntil(() -> details.getText().length() > 0);
    }

    /**
     * Reads the accounts back with the same API client the app uses, sending the device id and
     * token in the body, and returns the first. If the server lists no account, the [0] index
     * throws.
     */
    private BankAccountsResponsePojo accountOnServer(String token) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("DeviceId", "test-device");
        body.addProperty("AccessToken", token);
        return Service.createServiceHeader(API.class).GETBANK_ACCOUNTS_POJO_CALL(body).execute().body().getAccounts()[0];
    }

    @Test
    public void addsAnAccount() throws Exception {
        String token = signIn();
        BankDetailsActivity a = open("1");
        fill(a, "501001234567", "HDFC0000123", "Ramesh Sharma");
        // The details line is the bank name and branch joined by a comma; after the save, the
        // server's bank_location holds only the part after the comma.
        assertEquals("HDFC Bank,T. Nagar", ((TextView) a.findViewById(R.id.IFSCDetails)).getText().toString());
        a.findViewById(R.id.buttonContinue).performClick();
        waitUntil(BankDetailsActivityTest::messageShown);

        BankAccountsResponsePojo saved = accountOnServer(token);
        assertEquals("501001234567", saved.getAccount_no());
        assertEquals("T. Nagar", saved.getBank_location());
        // Pressing OK on the success message closes the screen, which is why isFinishing turns
        // true.
        ShadowDialog.getLatestDialog().findViewById(R.id.ButtonOk).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void loadsAndUpdatesTheAccount() throws Exception {
        String token = signIn();
        // Mode "2" fetches the saved account on start, and the details line filling in marks that
        // the load has finished.
        BankDetailsActivity a = open("2");
        TextView details = a.findViewById(R.id.IFSCDetails);
        waitUntil(() -> details.getText().length() > 0);
        assertEquals("30012345678", field(a, R.id.EditTextAccountNumber).getText().toString());
        assertEquals("State Bank of India,Mylapore", details.getText().toString());
        field(a, R.id.EditTextReciipientName).setText("R. Sharma");
        a.findViewById(R.id.buttonContinue).performClick();
        waitUntil(BankDetailsActivityTest::messageShown);
        assertEquals("R. Sharma", accountOnServer(token).getAccount_holder_name());
    }

    @Test
    public void errorRepliesShowAMessage() throws Exception {
        signIn();
        // The test server answers this path with HTTP 500, so loading the account shows the
        // generic message.
        server.failPath("/api/Purohit/getPurohitBankAccounts", 500);
        open("2");
        waitUntil(BankDetailsActivityTest::messageShown);
        assertEquals("Something went wrong!!!", dialogText());
        // The first message is dismissed here because messageShown only matches a showing dialog.
        // Left open, it would satisfy the second wait at once, before the failed save had shown
        // anything.
        ShadowDialog.getLatestDialog().findViewById(R.id.ButtonOk).performClick();

        server.failPath("/api/Purohit/addPurohitBankAccount", 500);
        BankDetailsActivity a = open("1");
        fill(a, "501001234567", "HDFC0000123", "Ramesh Sharma");
        a.findViewById(R.id.buttonContinue).performClick();
        waitUntil(BankDetailsActivityTest::messageShown);
        assertEquals("Something went wrong!!!", dialogText());
    }

    @Test
    public void anUnverifiedOrMismatchedAccountIsNotSent() throws Exception {
        signIn();
        BankDetailsActivity a = open("1");
        // The lookup does not know this IFSC, so continue must stop with an error on the IFSC
        // field.
        fill(a, "501001234567", "ABCD0123456", "Ramesh Sharma");
        a.findViewById(R.id.buttonContinue).performClick();
        assertEquals("Enter your  bank ifsc Code", field(a, R.id.EditTextIFSC).getError().toString());
        TextView details = a.findViewById(R.id.IFSCDetails);
        field(a, R.id.EditTextIFSC).setText("HDFC0000123");
        waitUntil(() -> details.getText().toString().equals("HDFC Bank,T. Nagar"));
        // The re-entered number differs from the first in its last digit. No dialog has been shown
        // so far in this test, so assertNull proves that continue sent nothing.
        field(a, R.id.EditTextReAccountNumber).setText("501001234568");
        a.findViewById(R.id.buttonContinue).performClick();
        assertNull(ShadowDialog.getLatestDialog());

        // In update mode a dialog has already appeared during the load, so the check below is that
        // none is showing, not that none exists.
        BankDetailsActivity b = open("2");
        TextView loaded = b.findViewById(R.id.IFSCDetails);
        waitUntil(() -> loaded.getText().length() > 0);
        field(b, R.id.EditTextIFSC).setText("ABCD0123456");
        waitUntil(() -> loaded.getText().toString().equals("IFSC Code is wrong"));
        b.findViewById(R.id.buttonContinue).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anEditedIfscIsCheckedAgain() throws Exception {
        // Sign-up mode needs no signed-in token.
        BankDetailsActivity a = open("0");
        fill(a, "30012345678", "SBIN0001234", "Suresh Iyer");
        // This edit drops one character after a good lookup. Continue must reject it rather than
        // reuse the earlier lookup, and must start no activity.
        field(a, R.id.EditTextIFSC).setText("SBIN000123");
        a.findViewById(R.id.buttonContinue).performClick();
        assertEquals("Enter your  bank ifsc Code", field(a, R.id.EditTextIFSC).getError().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Matches only a showing dialog that holds an OK button, which tells the message dialog apart
     * from other dialogs without that button.
     */
    private static boolean messageShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.ButtonOk) != null;
    }

    @Test
    public void signUpKeepsTheAccountAndGoesOnToKyc() throws Exception {
        BankDetailsActivity a = open("0");
        fill(a, "30012345678", "SBIN0001234", "Suresh Iyer");
        a.findViewById(R.id.buttonContinue).performClick();

        // The KYC screen receives the bank name and branch as separate extras, split from the
        // details line. The bank status "0" and the IFSC are kept in preferences for later
        // screens.
        Intent kyc = nextStartedActivity();
        assertEquals(KYCActivity.class.getName(), kyc.getComponent().getClassName());
        assertEquals("State Bank of India", kyc.getStringExtra("bankName"));
        assertEquals("Mylapore", kyc.getStringExtra("bankLocation"));
        assertEquals("0", new MyPreference(app).getBankstatus(app));
        assertEquals("SBIN0001234", new MyPreference(app).getIfsc(app));
    }

    @Test
    public void unknownIfscStopsTheSignUp() throws Exception {
        BankDetailsActivity a = open("0");
        // The lookup's "wrong" reply shows in the details line, yet continue still raises the
        // field error and opens nothing.
        fill(a, "30012345678", "ABCD0123456", "Suresh Iyer");
        assertEquals("IFSC Code is wrong", ((TextView) a.findViewById(R.id.IFSCDetails)).getText().toString());
        a.findViewById(R.id.buttonContinue).performClick();
        assertEquals("Enter your  bank ifsc Code", field(a, R.id.EditTextIFSC).getError().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
