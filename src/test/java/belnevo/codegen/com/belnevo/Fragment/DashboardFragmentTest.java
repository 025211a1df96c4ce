package belnevo.codegen.com.belnevo.Fragment;

import static org.junit.Assert.assertEquals;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import belnevo.codegen.com.belnevo.API.API;

import belnevo.codegen.com.belnevo.Activity.LoginActivity;
import belnevo.codegen.com.belnevo.Activity.NavigationActivity;
import belnevo.codegen.com.belnevo.Activity.PoojaDetailActivity;
import belnevo.codegen.com.belnevo.Adapter.TopCardPagerAdapter;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.StandInTest;

/** The dashboard: offers as cards, accepted bookings as a list, answering an offer from its card. */
public class DashboardFragmentTest extends StandInTest {

    private NavigationActivity activity;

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

    /** Clicks "Accept" or "Reject" on the card at the pager's current page. */
    private void answerShownCard(int id) {
        ((TopCardPagerAdapter) pager().getAdapter()).getCardViewAt(pager().getCurrentItem()).findViewById(id).performClick();
    }

    @Test
    public void showsOffersAsCardsAndAcceptedBookingsAsRows() throws Exception {
        signIn();
        openDashboard();

        assertEquals(2, pager().getAdapter().getCount());
        assertEquals(View.VISIBLE, pager().getVisibility());
        assertEquals("2", count());
        assertEquals(2, accepted().getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.LinearLayoutNoData).getVisibility());

        // a paid booking opens its details
        accepted().getChildAt(0).performClick();
        Intent detail = nextStartedActivity();
        assertEquals(PoojaDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("BookingID"));
    }

    @Test
    public void acceptingAnOfferMovesItToTheAcceptedList() throws Exception {
        signIn();
        openDashboard();

        answerShownCard(R.id.LinearLayoutAccept);
        waitUntil(() -> count().equals("3"));

        assertEquals("1", server.bookingStatus("101"));
        assertEquals(1, pager().getAdapter().getCount());
        assertEquals(3, accepted().getAdapter().getItemCount());
    }

    @Test
    public void rejectingTheLastOffersHidesTheCards() throws Exception {
        signIn();
        openDashboard();

        answerShownCard(R.id.LinearLayoutReject);
        waitUntil(() -> "2".equals(server.bookingStatus("101")) && pager().getAdapter().getCount() == 1);
        answerShownCard(R.id.LinearLayoutReject);
        waitUntil(() -> pager().getVisibility() == View.GONE);

        assertEquals("2", server.bookingStatus("102"));
        assertEquals("2", count());
    }

    @Test
    public void pullToRefreshShowsBookingsChangedMeanwhile() throws Exception {
        String token = signIn();
        openDashboard();
        acceptOnServer(token, "101");
        acceptOnServer(token, "102");

        SwipeRefreshLayout pull = activity.findViewById(R.id.pullToRefresh);
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        waitUntil(() -> !pull.isRefreshing());

        assertEquals(View.GONE, pager().getVisibility());
        assertEquals("4", count());
    }

    @Test
    public void anEndedSessionSendsToLogin() throws Exception {
        app.getSharedPreferences("MyPrefsFile", 0).edit().putString("AccessToken", "expired").commit();
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();

        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    private void acceptOnServer(String token, String bookingId) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("AccessToken", token);
        body.addProperty("BookingId", bookingId);
        body.addProperty("Status", "1");
        Service.createServiceHeader(API.class).ACCEPT_REJECT_POJO_CALL(body).execute();
    }
}
