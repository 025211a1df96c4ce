/*
 * Builds NotificationActivity through a kept ActivityController after `signIn`, with
 * NotificationCount preset to "5", and checks its paged list against the server. Scenarios are a
 * first page of 10 rows, 2 more rows when the list reaches its end, reading one row, marking all
 * read, clearing, and error replies. The count in MyPrefsFile is the shared state that reading and
 * clearing change. The controller lets a test pause and resume the screen.
 */
package belnevo.codegen.com.belnevo.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.StandInTest;

/** The notification list: pages, reading one, marking all read, clearing. */
public class NotificationActivityTest extends StandInTest {

    private ActivityController<NotificationActivity> controller;
    private NotificationActivity activity;

    private NotificationActivity open() throws InterruptedException {
        signIn();
        app.getSharedPreferences("MyPrefsFile", 0).edit().putString("NotificationCount", "5").commit();
        controller = Robolectric.buildActivity(NotificationActivity.class).setup();
        activity = controller.get();
        // The adapter is set asynchronously, and every test starts only once it is there.
        waitUntil(() -> list().getAdapter() != null);
        return activity;
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.RecyclerViewNotification);
    }

    private String count() {
        return app.getSharedPreferences("MyPrefsFile", 0).getString("NotificationCount", null);
    }

    private String shownTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.TextviewBigTitle)).getText().toString();
    }

    @Test
    public void showsTheFirstPageAndTheNextOnScroll() throws Exception {
        open();
        assertEquals(10, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.MarkAllRead).getVisibility());

        // Scrolling to the last of the 10 rows asks for the next page, bringing the total to 12.
        list().scrollToPosition(9);
        waitUntil(() -> list().getAdapter().getItemCount() == 12);
        // the first page's unread rows are still listed
        assertEquals(View.VISIBLE, activity.findViewById(R.id.MarkAllRead).getVisibility());

        // coming back to the screen reloads it, without repeating a page
        controller.pause().resume();
        waitUntil(() -> list().getAdapter().getItemCount() == 10);
    }

    @Test
    public void tappingAnUnreadRowReadsIt() throws Exception {
        open();
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        // Reading one unread row lowers the stored count by one, from the preset 5 to 4.
        waitUntil(() -> "4".equals(count()));
    }

    @Test
    public void markAllReadEmptiesTheBadge() throws Exception {
        open();
        activity.findViewById(R.id.MarkAllRead).performClick();

        waitUntil(() -> activity.findViewById(R.id.MarkAllRead).getVisibility() == View.GONE);
        assertEquals("0", count());
        // Marking all read keeps every row listed; only the count and the MarkAllRead button
        // change.
        assertEquals(10, list().getAdapter().getItemCount());
    }

    @Test
    public void clearAllLeavesTheNoDataView() throws Exception {
        open();
        activity.findViewById(R.id.AllClear).performClick();

        waitUntil(() -> activity.findViewById(R.id.LinearLayoutNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list().getVisibility());
        assertEquals("0", count());
    }

    @Test
    public void theLastPageAsksForNoMore() throws Exception {
        open();
        list().scrollToPosition(9);
        waitUntil(() -> list().getAdapter().getItemCount() == 12);

        // While the server object's monitor is held, scrolling to the last row after the final
        // page must leave ProgressBarLoadMore hidden, so no further load starts.
        synchronized (server) {
            list().scrollToPosition(11);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, activity.findViewById(R.id.ProgressBarLoadMore).getVisibility());
        }
    }

    @Test
    public void aFailedPageCanBeAskedForAgain() throws Exception {
        open();
        server.failPath("/api/Notification/List", 500);
        list().scrollToPosition(9);
        // A failed page shows a dialog titled Exception, and the load-more spinner is hidden again
        // rather than left running.
        waitUntil(() -> "Exception".equals(shownTitle()));
        assertEquals(View.GONE, activity.findViewById(R.id.ProgressBarLoadMore).getVisibility());

        // Scrolling away and back must retry the failed page. Under the monitor, the visible
        // spinner shows a new request in flight, and the later wait sees it hide once the reply
        // arrives.
        list().scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        synchronized (server) {
            list().scrollToPosition(9);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ProgressBarLoadMore).getVisibility());
        }
        waitUntil(() -> activity.findViewById(R.id.ProgressBarLoadMore).getVisibility() == View.GONE);
    }

    @Test
    public void anErrorStatusShowsItsMessage() throws Exception {
        open();
        server.failPath("/api/Notification/ReadNotification", 500);
        server.failPath("/api/Notification/ClearAllNotifications", 500);

        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        // Each action shows its failure differently: reading a row gives an Exception dialog,
        // marking all read an Oops dialog, and clearing a toast.
        waitUntil(() -> "Exception".equals(shownTitle()));
        activity.findViewById(R.id.MarkAllRead).performClick();
        waitUntil(() -> "Oops".equals(shownTitle()));
        activity.findViewById(R.id.AllClear).performClick();
        waitUntil(() -> " Something went wrong ".equals(ShadowToast.getTextOfLatestToast()));
        // None of the failed calls may change the stored count, which stays at the preset "5".
        assertEquals("5", count());
    }
}
