/*
 * Drives the dashboard inside NavigationActivity under Robolectric against the server object from
 * the base class. Each test signs in, or plants a token, and builds the activity. It then waits
 * until the offer pager and the accepted list have adapters and acts through card buttons,
 * pull-to-refresh or menu items. Finally it checks views, started intents and the booking statuses
 * the server reports. The view helpers read the shared activity field, so the activity must be
 * built before they are called, and acceptOnServer changes bookings behind the screen's back
 * through the app's own API interface.
 */
package belnevo.codegen.com.belnevo.Fragment;

import static belnevo.codegen.com.belnevo.Screens.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import belnevo.codegen.com.belnevo.API.API;

import belnevo.codegen.com.belnevo.Activity.LoginActivity;
import belnevo.codegen.com.belnevo.Activity.NavigationActivity;
import belnevo.codegen.com.belnevo.Activity.PoojaDetailActivity;
import belnevo.codegen.com.belnevo.Adapter.TopCardPagerAdapter;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SlidingCardClass.TopCardItem;
import belnevo.codegen.com.belnevo.StandInTest;

/** The dashboard: offers as cards, accepted bookings as a list, answering an offer from its card. */
public class DashboardFragmentTest extends StandInTest {

    /**
     * Set by openDashboard or by a test that builds the activity itself; every view helper looks
     * its view up here.
     */
    private NavigationActivity activity;

    /**
     * Each adapter is checked only once it exists, so the wait ends when the pager and the
     * accepted list both have one, before any test reads counts or rows.
     */
    private NavigationActivity openDashboard() throws InterruptedException {
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        waitUntil(() -> pager().getAdapter() != null && accepted().getAdapter() != null);
        return activity;
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.ViewPagerTopPager);
    }

    private RecyclerView accepted() {
        return activity.findViewById(R.id.RecyclerViewAccept);
    }

    private String count() {
        return ((TextView) activity.findViewById(R.id.TextViewCount)).getText().toString();
    }

    /**
     * Sets refreshing first so that later isRefreshing checks see the fragment clear it. The
     * listener is read from the private field mListener by reflection and called directly, because
     * no swipe gesture is simulated. The layout is returned so tests can poll it.
     */
    private SwipeRefreshLayout pullAndRefresh() {
        SwipeRefreshLayout pull = activity.findViewById(R.id.pullToRefresh);
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        return pull;
    }

    /** Clicks "Accept" or "Reject" on the card at the pager's current page. */
    private void answerShownCard(int id) {
        ((TopCardPagerAdapter) pager().getAdapter()).getCardViewAt(pager().getCurrentItem()).findViewById(id).performClick();
    }

    @Test
    public void showsOffersAsCardsAndAcceptedBookingsAsRows() throws Exception {
        signIn();
        openDashboard();

        // The seeded offers give two cards on the pager.
        assertEquals(2, pager().getAdapter().getCount());
        assertEquals(View.VISIBLE, pager().getVisibility());
        // The count label must equal the accepted adapter's item count, whatever the seed holds.
        assertEquals(String.valueOf(accepted().getAdapter().getItemCount()), count());
        assertEquals(View.GONE, activity.findViewById(R.id.LinearLayoutNoData).getVisibility());

        // a paid booking opens its details
        accepted().getChildAt(0).performClick();
        // nextStartedActivity comes from the base class; tapping the first accepted row must have
        // started the detail screen.
        Intent detail = nextStartedActivity();
        assertEquals(PoojaDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first accepted row carries booking 103, passed as a string extra.
        assertEquals("103", detail.getStringExtra("BookingID"));
    }

    @Test
    public void acceptingAnOfferMovesItToTheAcceptedList() throws Exception {
        signIn();
        openDashboard();
        // Taken before acting, since the seeded data decides the starting number.
        int accepted = accepted().getAdapter().getItemCount();

        answerShownCard(R.id.LinearLayoutAccept);
        // The label changing to the old count plus one shows that the accept reply was handled
        // before the server and adapters are checked.
        waitUntil(() -> count().equals(String.valueOf(accepted + 1)));

        // "1" is the same status value that acceptOnServer sends for an acceptance.
        assertEquals("1", server.bookingStatus("101"));
        // Two offers minus the accepted one leave one card.
        assertEquals(1, pager().getAdapter().getCount());
        assertEquals(accepted + 1, accepted().getAdapter().getItemCount());
    }

    @Test
    public void rejectingTheLastOffersHidesTheCards() throws Exception {
        signIn();
        openDashboard();
        String accepted = count();

        // The shown card is booking 101 first, so this rejection must leave it at status "2".
        answerShownCard(R.id.LinearLayoutReject);
        // Waiting for the pager to drop to one card makes the second click land on booking 102's
        // card rather than the old one.
        waitUntil(() -> "2".equals(server.bookingStatus("101")) && pager().getAdapter().getCount() == 1);
        answerShownCard(R.id.LinearLayoutReject);
        // With no offers left, the pager is hidden rather than left empty.
        waitUntil(() -> pager().getVisibility() == View.GONE);

        assertEquals("2", server.bookingStatus("102"));
        // Rejections must leave the accepted count unchanged.
        assertEquals(accepted, count());
    }

    @Test
    public void pullToRefreshShowsBookingsChangedMeanwhile() throws Exception {
        String token = signIn();
        openDashboard();
        int accepted = accepted().getAdapter().getItemCount();
        // Both offers are accepted on the server directly, so the screen is stale until the
        // refresh.
        acceptOnServer(token, "101");
        acceptOnServer(token, "102");

        SwipeRefreshLayout pull = pullAndRefresh();
        waitUntil(() -> !pull.isRefreshing());

        // Both offers moved to accepted, so no cards remain and the count rises by two.
        assertEquals(View.GONE, pager().getVisibility());
        assertEquals(String.valueOf(accepted + 2), count());
    }

    @Test
    public void anErrorStatusShowsItsMessageAndStopsTheRefresh() throws Exception {
        signIn();
        // Set before the activity is built so that the very first bookings load fails.
        server.failPath("/api/Booking/getBookingsWithStatus", 500);
        // Built without openDashboard, because this test waits for the error message instead of
        // for adapters.
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        waitUntil(() -> dialogText().startsWith("HTTP 500"));

        SwipeRefreshLayout pull = pullAndRefresh();
        // A failed refresh must still clear the refreshing state.
        waitUntil(() -> !pull.isRefreshing());

        // With no active network, the refresh must clear refreshing at once; the assertion runs
        // without any wait or looper idling.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pullAndRefresh();
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void answeringAnOfferWithAnErrorStatusShowsItsMessage() throws Exception {
        signIn();
        openDashboard();
        // Set only after the dashboard has loaded, so only the status updates fail.
        server.failPath("/api/Booking/updateStatus", 500);

        answerShownCard(R.id.LinearLayoutAccept);
        waitUntil(() -> dialogText().startsWith("HTTP 500"));
        // Dismissing the first dialog lets the next wait see a dialog that is newly shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.ButtonOk).performClick();
        answerShownCard(R.id.LinearLayoutReject);
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing() && dialogText().startsWith("HTTP 500"));
        // Neither answer reached the server, so booking 101 keeps its seeded status "0".
        assertEquals("0", server.bookingStatus("101"));
    }

    @Test
    public void noonBookingsShowAsPm() throws Exception {
        signIn();
        openDashboard();
        // customerAcceptLists is reached directly from the same package; only the first row is
        // changed to half past noon and rebound.
        DashboardFragment dashboard = (DashboardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
        dashboard.customerAcceptLists.get(0).setTime("12:30:00");
        accepted().getAdapter().notifyItemChanged(0);
        // A fresh card adapter holding one offer at 12:15 and a no-op callback replaces the
        // pager's adapter; the looper is idled so the card is laid out.
        TopCardPagerAdapter cards = new TopCardPagerAdapter();
        cards.TopAddCardItem(new TopCardItem("101", "", "Arun Kumar", "", "Navagraha Homam", "5000", "Chennai",
                "2026-12-20", "12:15:00", "", "", "", null, "", null), activity, () -> { });
        pager().setAdapter(cards);
        shadowOf(Looper.getMainLooper()).idle();

        // 12:30:00 must read as 12:30 PM: noon is PM, and the hour stays 12 rather than 0.
        assertTrue(((TextView) accepted().getChildAt(0).findViewById(R.id.TextViewDate)).getText().toString().endsWith("12:30 PM"));
        // The card reorders the date to day-month-year and adds two spaces before 12:15 PM.
        assertEquals("20-12-2026  12:15 PM", ((TextView) cards.getCardViewAt(0).findViewById(R.id.TextViewdate)).getText().toString());
    }

    @Test
    @Config(qualifiers = "de")
    public void amountsShowWhereTheDecimalSeparatorIsAComma() throws Exception {
        signIn();
        openDashboard();
        TextView amount = ((TopCardPagerAdapter) pager().getAdapter()).getCardViewAt(0).findViewById(R.id.TextViewAmount);
        // 5000 is shown with two decimals and a comma, giving "5000,00".
        assertEquals("₹ 5000,00", amount.getText().toString());
    }

    @Test
    public void leavingTheDashboardDuringARefresh() throws Exception {
        signIn();
        openDashboard();
        // The refresh and the switch to transactions happen while this thread holds the server
        // object's monitor, so any server code that synchronizes on it waits until the dashboard
        // has been left.
        synchronized (server) {
            pullAndRefresh();
            shadowOf(activity).clickMenuItem(R.id.nav_transaction);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The static OkHttpClient CLIENT of Service is read by reflection so the test can wait
        // until no call is in flight.
        OkHttpClient client = ReflectionHelpers.getStaticField(Service.class, "CLIENT");
        waitUntil(() -> client.dispatcher().runningCallsCount() == 0);
        // Lets the late callbacks run on the main looper after the fragment is gone; the title
        // proves the transactions screen stays in front.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("All Transaction", activity.getTitle().toString());
    }

    @Test
    public void anEndedSessionSendsToLogin() throws Exception {
        // An "expired" token is written straight to the "MyPrefsFile" preferences instead of
        // signing in.
        app.getSharedPreferences("MyPrefsFile", 0).edit().putString("AccessToken", "expired").commit();
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();

        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    /**
     * Posts status "1" for the booking with the given token synchronously through execute,
     * bypassing the screen.
     */
    private void acceptOnServer(String token, String bookingId) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("AccessToken", token);
        body.addProperty("BookingId", bookingId);
        body.addProperty("Status", "1");
        Service.createServiceHeader(API.class).ACCEPT_REJECT_POJO_CALL(body).execute();
    }
}
