package belnevo.codegen.com.belnevo.Activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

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
        waitUntil(() -> list().getAdapter() != null);
        return activity;
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.RecyclerViewNotification);
    }

    private String count() {
        return app.getSharedPreferences("MyPrefsFile", 0).getString("NotificationCount", null);
    }

    @Test
    public void showsTheFirstPageAndTheNextOnScroll() throws Exception {
        open();
        assertEquals(10, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.MarkAllRead).getVisibility());

        list().scrollToPosition(9);
        waitUntil(() -> list().getAdapter().getItemCount() == 12);

        // coming back to the screen reloads it, without repeating a page
        controller.pause().resume();
        waitUntil(() -> list().getAdapter().getItemCount() == 10);
    }

    @Test
    public void tappingAnUnreadRowReadsIt() throws Exception {
        open();
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> "4".equals(count()));
    }

    @Test
    public void markAllReadEmptiesTheBadge() throws Exception {
        open();
        activity.findViewById(R.id.MarkAllRead).performClick();

        waitUntil(() -> activity.findViewById(R.id.MarkAllRead).getVisibility() == View.GONE);
        assertEquals("0", count());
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
}
