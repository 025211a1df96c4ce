/*
 * Hosts LocationGroupingFragment in a plain AppCompatActivity, added to android.R.id.content with
 * commitNow so its view exists as soon as the call returns. Rows are found through row and read
 * with text, and the server's mappings are read with mapped; these helpers, token and waitUntil
 * come from AreaScreenTest. The tests cover row contents and the edit and add intents, deletion
 * after confirmation, and a refresh down to the no-data view. They also cover HTTP failures of the
 * list and the delete, and leaving the screen while a reply or a refresh is still pending.
 */
package belnevo.codegen.com.belnevo.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Activity.LocationCreateGroupingActivity;
import belnevo.codegen.com.belnevo.Activity.LocationUpdateGroupingActivity;
import belnevo.codegen.com.belnevo.AreaScreenTest;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;

/** Job 1: the service mapping list with its row actions, add button, refresh and no-data view. */
public class LocationGroupingFragmentTest extends AreaScreenTest {

    @Test
    public void listsMappingsAndEditsAddsDeletesAndRefreshes() throws Exception {
        // A bare AppCompatActivity is enough as the host; the fragment goes into its content view.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LocationGroupingFragment fragment = new LocationGroupingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View screen = fragment.getView();
        RecyclerView list = screen.findViewById(R.id.RecyclerViewService);

        // The row is kept so it can be deleted later in the same test.
        View mylapore = row(list, "Mylapore");
        // The row lists its pooja names one per line, joined with a newline.
        assertEquals("Ganapathi Homam\nSatyanarayana Pooja", text(mylapore, R.id.TextViewPoojaName));

        row(list, "T. Nagar").findViewById(R.id.ImageViewEdit).performClick();
        Intent edit = nextStartedActivity();
        assertEquals(LocationUpdateGroupingActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Update", edit.getStringExtra("RequestingType"));
        // The edit intent carries the location and service ids as strings, both 2 for this row.
        assertEquals("2", edit.getStringExtra("LocationID"));
        assertEquals("2", edit.getStringExtra("ServiceID"));
        assertEquals("Griha Pravesam", edit.getStringExtra("PoojaName"));

        screen.findViewById(R.id.ButtonAddLocation).performClick();
        Intent add = nextStartedActivity();
        assertEquals(LocationCreateGroupingActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("Create", add.getStringExtra("RequestingType"));

        mylapore.findViewById(R.id.ImageViewDelete).performClick();
        // Deleting needs confirming in an AlertDialog; only the positive button sends the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list drops to one row, and mapped("1") returning null shows area 1 is no longer
        // mapped on the server.
        waitUntil(() -> list.getChildCount() == 1);
        assertNull(mapped("1"));

        // Someone else drops the last mapping; a pull to refresh shows the no-data view.
        JsonObject body = new JsonObject();
        // The other mapping, area 2, is deleted directly through the API with the base class's
        // token, so the screen is stale until refreshed.
        body.addProperty("AccessToken", token);
        body.addProperty("AreaId", "2");
        Service.createServiceHeader(API.class).DELETE_GROUPING_POJO_CALL(body).execute();
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeContainer);
        // The listener is read from the private field mListener by reflection and called directly.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // Advances the main looper clock by a second so work posted with a delay runs before the
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> screen.findViewById(R.id.LinearLayoutNoData).getVisibility() == View.VISIBLE);
        // When the no-data view shows, the swipe layout with the list is hidden.
        assertEquals(View.GONE, swipe.getVisibility());
    }

    /**
     * Commits now, so getView is non-null on return.
     */
    private LocationGroupingFragment show(AppCompatActivity host) {
        LocationGroupingFragment fragment = new LocationGroupingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Removes the fragment synchronously, destroying its view while requests may still be pending.
     */
    private void leave(AppCompatActivity host, LocationGroupingFragment fragment) {
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
    }

    private void refresh(View screen) {
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeContainer);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    /**
     * Reads the message field of the latest dialog; it carries success messages as well, as the
     * last test shows.
     */
    private String failure() {
        return text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.TextviewSmallTitle1);
    }

    @Test
    public void httpErrorsOfTheListAndTheDeleteShowTheFailure() throws Exception {
        // Only the delete path fails, so the list still loads first.
        server.failPath("/api/Grouping/groupingDelete", 500);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View screen = show(host).getView();
        row(screen.findViewById(R.id.RecyclerViewService), "Mylapore").findViewById(R.id.ImageViewDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete failure has no trailing "!!!", which tells it apart from the list failure
        // awaited below.
        waitUntil(() -> "Something went wrong, Try again later".equals(failure()));
        // The failed delete leaves area 1 mapped to "1,2" on the server.
        assertEquals("1,2", mapped("1"));

        server.failPath("/api/Grouping/groupingView", 500);
        refresh(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> "Something went wrong, Try again later!!!".equals(failure()));
    }

    @Test
    public void leavingTheScreenBeforeTheReplyOrTheRefreshRuns() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LocationGroupingFragment left = show(host);
        leave(host, left);
        // The fragment's dialog field must be dismissed once the fragment is removed.
        waitUntil(() -> !left.dialog.isShowing());

        LocationGroupingFragment fragment = show(host);
        // Called for its check that the row is there before the refresh starts.
        row(fragment.getView().findViewById(R.id.RecyclerViewService), "Mylapore");
        refresh(fragment.getView());
        leave(host, fragment);
        // The refresh's delayed work runs after the fragment is gone; the test relies on nothing
        // throwing here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        LocationGroupingFragment deleting = show(host);
        row(deleting.getView().findViewById(R.id.RecyclerViewService), "Mylapore").findViewById(R.id.ImageViewDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        leave(host, deleting);
        // The success message of a delete confirmed just before leaving must still appear.
        waitUntil(() -> "Deleted Successfully".equals(failure()));
    }
}
