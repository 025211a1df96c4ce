/*
 * Exercises PoojaDetailActivity for a signed-in user against the test server, loading booking 103,
 * dialing the customer, opening the materials screen and confirming completion. Completion must
 * return to NavigationActivity, set the server's booking status to "4" and leave
 * SupportTrackingReceiver disabled. The other tests check the failure dialog for a failing load
 * and that a morning time reads AM under a non-English default locale.
 */
package belnevo.codegen.com.belnevo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Receiver.SupportTrackingReceiver;

/** Job 6: an accepted booking's details, its materials in two tabs, the dial and the final submit. */
public class PoojaDetailTest extends BookingTestBase {

    @Test
    public void showsBookingMaterialsAndSubmitsCompletion() throws Exception {
        signIn();
        PoojaDetailActivity detail = open("103");
        assertEquals("Satyanarayana Pooja", text(detail, R.id.TextViewPoojaName));
        assertTrue(text(detail, R.id.TextViewAddress).startsWith("Usman Road, T. Nagar, Chennai"));
        assertEquals("\u20B9 3000.00", text(detail, R.id.TextViewAmount));
        detail.findViewById(R.id.TextViewMoblieNumber).performClick();
        assertEquals("tel: 9840033333", nextStartedActivity().getDataString());

        // Materials: the purohit's in the first tab, the customer's in the second
        detail.findViewById(R.id.TextViewMatrial).performClick();
        // The intent the detail screen started is replayed to build MatrialActivity, and its whole
        // view tree is searched so that text from either tab matches.
        View tabs = Robolectric.buildActivity(MatrialActivity.class, nextStartedActivity()).setup().get()
                .getWindow().getDecorView();
        waitUntil(() -> hasText(tabs, "• Navadhanyam") && hasText(tabs, "\u20B9 250") && hasText(tabs, "• Fruits"));

        detail.findViewById(R.id.PoojaFinalSubmit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Success!!!"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ButtonOk).performClick();
        assertEquals(NavigationActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // "4" is the status the server holds once completion is submitted.
        assertEquals("4", server.bookingStatus("103"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, SupportTrackingReceiver.class)));
    }

    @Test
    public void errorReplyToTheLoadShowsTheFailureDialog() throws Exception {
        signIn();
        server.failPath("/api/Booking/getBookingDetailsWithId", 500);
        Robolectric.buildActivity(PoojaDetailActivity.class,
                new Intent(app, PoojaDetailActivity.class).putExtra("BookingID", "103")).setup();
        waitUntil(() -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.TextviewSmallTitle1))
                .getText().toString().startsWith("HTTP 500"));
    }

    @Test
    public void morningTimeShowsAmInAnotherLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // The default locale is switched for this test only and restored in finally, so later
        // tests keep theirs; the time must still read "9:00 AM".
        Locale.setDefault(Locale.CHINESE);
        try {
            signIn();
            assertEquals("9:00 AM", text(open("104"), R.id.TextViewTime));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
