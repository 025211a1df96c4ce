/*
 * Checks screens and a receiver that are started outside the usual flows, using plain Robolectric
 * without the shared test base. The good-day accept button opens the reply screen, the category
 * dropdown shows one row per list item, and the package-removal receiver declared in the manifest
 * logs the action it receives.
 */
package belnevo.codegen.com.belnevo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import belnevo.codegen.com.belnevo.Pojo.LocationList;
import belnevo.codegen.com.belnevo.R;

/** Job 6: the leftover screens work where started. */
@RunWith(RobolectricTestRunner.class)
public class LeftoverScreensTest {

    @Test
    public void goodDayAcceptOpensTheReply() {
        GoodDayFrontActiivty front = Robolectric.buildActivity(GoodDayFrontActiivty.class).setup().get();
        front.findViewById(R.id.accept).performClick();
        Intent reply = shadowOf(front).getNextStartedActivity();
        assertEquals(GoodDayReplyActivity.class.getName(), reply.getComponent().getClassName());
        GoodDayReplyActivity shown = Robolectric.buildActivity(GoodDayReplyActivity.class, reply).setup().get();
        // A single child under the content root shows the reply screen has set its layout.
        assertEquals(1, ((ViewGroup) shown.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void categoryDropdownMenuShowsItsList() {
        GoodDayReplyActivity host = Robolectric.buildActivity(GoodDayReplyActivity.class).setup().get();
        LocationList homam = new LocationList();
        homam.setPooja("Ganapathi Homam");
        CategoryDropdownMenu menu = new CategoryDropdownMenu(host, new ArrayList<>(Arrays.asList(homam)), null);
        menu.setCategorySelectedListener(null);
        menu.showAsDropDown(host.findViewById(android.R.id.content));
        assertTrue(menu.isShowing());
        RecyclerView list = menu.getContentView().findViewById(R.id.rvCategory);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void uninstallReceiverTakesPackageRemovals() throws Exception {
        // The manifest routes the system's broadcast to the receiver; it is delivered as the system does.
        Application app = RuntimeEnvironment.getApplication();
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.other"));
        // Asks the package manager which receivers the manifest declares for a package-removed
        // intent with a package URI; exactly one must match.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(removed, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, removed);
        // The receiver logs "ACTION " followed by the intent's action under its own tag.
        assertEquals("ACTION android.intent.action.PACKAGE_REMOVED",
                ShadowLog.getLogsForTag("UrAppis UnInsatll").get(0).msg);
    }
}
