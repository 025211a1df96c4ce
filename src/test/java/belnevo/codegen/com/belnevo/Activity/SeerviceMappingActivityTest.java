/*
 * Drives the service mapping screen against the test server through AreaScreenTest's helpers.
 * Typing in the location field searches areas, and ticking a search row moves that area into the
 * chosen list and hides the search. The submit button saves the chosen area with the ticked
 * services. mapped reads the saved mappings back from the server's grouping view, so the
 * assertions check what the server stored, not what the screen shows. The error tests fail chosen
 * paths with 500 and expect the failure dialog, each time waiting for a dialog newer than the last
 * one seen. Two tests drive the adapters directly with holders built by hand.
 */
package belnevo.codegen.com.belnevo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import belnevo.codegen.com.belnevo.Adapter.AreaCheckBoxAdapter;
import belnevo.codegen.com.belnevo.Adapter.AreaSearchAdapterNew;
import belnevo.codegen.com.belnevo.AreaScreenTest;
import belnevo.codegen.com.belnevo.Pojo.AreaModel;
import belnevo.codegen.com.belnevo.Pojo.SearchAreaListResponseAPI;
import belnevo.codegen.com.belnevo.R;

/** Job 4: the service mapping screen: area search, the chosen area, services ticked, save. */
public class SeerviceMappingActivityTest extends AreaScreenTest {

    @Test
    public void mapsTheChosenAreaToTheTickedServices() throws Exception {
        // An empty Bundle gives the screen no extras, so it starts with no area chosen.
        SeerviceMappingActivity screen = start(SeerviceMappingActivity.class, new Bundle());
        screen.EditTextLocation.setText("ady");
        row(screen.RecyclerViewArea, "Adyar").findViewById(R.id.Checkbox_location).performClick();
        CheckBox chosen = row(screen.RecyclerViewAreaFinalList, "Adyar").findViewById(R.id.cb);
        // With one area chosen, the search field is hidden, so no second area can be picked until
        // this one is unticked.
        assertEquals(View.GONE, screen.EditTextLocation.getVisibility());

        // Unticking the chosen area brings the search back for another one.
        chosen.performClick();
        assertEquals(View.VISIBLE, screen.EditTextLocation.getVisibility());
        screen.EditTextLocation.setText("tamb");
        row(screen.RecyclerViewArea, "Tambaram").findViewById(R.id.Checkbox_location).performClick();
        row(screen.RecyclerViewAreaFinalList, "Tambaram");

        row(screen.RecyclerViewService, "Ganapathi Homam").findViewById(R.id.CheckBoxService).performClick();
        row(screen.RecyclerViewService, "Ayush Homam").findViewById(R.id.CheckBoxService).performClick();
        screen.ButtonService.performClick();
        // The screen finishes once the save succeeds, so waiting for it means the server has
        // stored the mapping.
        waitUntil(screen::isFinishing);
        // Area 6 now maps to the two ticked services as the comma-joined ids 1 and 5. Area 3, the
        // id the later test gives Adyar, has no mapping because it was unticked before the save.
        assertEquals("1,5", mapped("6"));
        assertNull(mapped("3"));
    }

    @Test
    public void errorRepliesAreShownAsFailures() throws Exception {
        // Both paths answer 500, so the pooja list fails as the screen starts and the save fails
        // later.
        server.failPath("/api/Purohit/getPoojaList", 500);
        server.failPath("/api/Grouping/addGrouping", 500);
        SeerviceMappingActivity screen = start(SeerviceMappingActivity.class, new Bundle());
        // Null as the earlier dialog accepts any message dialog; this one comes from the failed
        // pooja list load during start.
        assertEquals("Something went wrong", message(null));

        screen.EditTextLocation.setText("ady");
        row(screen.RecyclerViewArea, "Adyar").findViewById(R.id.Checkbox_location).performClick();
        CheckBox chosen = row(screen.RecyclerViewAreaFinalList, "Adyar").findViewById(R.id.cb);
        screen.ButtonService.performClick();
        // Passing the latest dialog means only a newer message counts, which is the one from the
        // failed save.
        assertEquals("Something went wrong", message(ShadowDialog.getLatestDialog()));
        // A failed save leaves the screen open.
        assertFalse(screen.isFinishing());

        // The search path fails only from here on, because the Adyar search above had to succeed.
        server.failPath("/api/Grouping/searchArea", 500);
        chosen.performClick();
        screen.EditTextLocation.setText("tamb");
        assertEquals("Something went wrong", message(ShadowDialog.getLatestDialog()));
        // The progress bar is hidden again after the failed search.
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    @Test
    public void submitWithNoAreaAsksForOne() throws Exception {
        SeerviceMappingActivity screen = start(SeerviceMappingActivity.class, new Bundle());
        row(screen.RecyclerViewService, "Ganapathi Homam").findViewById(R.id.CheckBoxService).performClick();
        screen.ButtonService.performClick();
        assertEquals("Please select an area", message(null));
    }

    @Test
    public void aRecycledRowShowsItsOwnTick() throws Exception {
        SeerviceMappingActivity screen = start(SeerviceMappingActivity.class, new Bundle());
        screen.EditTextLocation.setText("nagar");
        row(screen.RecyclerViewArea, "Anna Nagar");
        // The holder is rebound to the second row, which was never ticked, so its box must show
        // unticked.
        assertFalse(recycledRowStaysTicked(screen.RecyclerViewArea));
        // The tick made inside recycledRowStaysTicked adds one area to the chosen list, and the
        // count of one is that area.
        waitUntil(() -> screen.RecyclerViewAreaFinalList.getAdapter().getItemCount() == 1); // the tick's lookup ends here, not in the next test
    }

    @Test
    public void anUntickIsReportedWhenItsLookupFails() throws Exception {
        SeerviceMappingActivity screen = start(SeerviceMappingActivity.class, new Bundle());
        // The geocode lookup that an untick starts answers 500.
        server.failPath("/maps/api/geocode/json", 500);
        SearchAreaListResponseAPI adyar = new SearchAreaListResponseAPI();
        adyar.setAreaId("3");
        adyar.setAreaName("Adyar");
        List<Boolean> reported = new ArrayList<>();
        // The listener records only the checked flag of each report.
        AreaSearchAdapterNew areas = new AreaSearchAdapterNew(screen, Collections.singletonList(adyar),
                (id, name, latitude, longitude, checked) -> reported.add(checked));
        RecyclerView.ViewHolder holder = areas.createViewHolder(screen.RecyclerViewArea, 0);
        areas.bindViewHolder(holder, 0);
        CheckBox box = holder.itemView.findViewById(R.id.Checkbox_location);
        // The box is ticked first, so the click turns it off and the adapter handles an untick
        // rather than a tick.
        box.setChecked(true);
        box.performClick();
        // The untick must still reach the listener as false even though its lookup failed.
        waitUntil(() -> reported.contains(false));
    }

    @Test
    public void eachChosenAreaListKeepsItsOwnAreas() {
        AreaModel adyar = new AreaModel();
        adyar.setAreaName("Adyar");
        AreaCheckBoxAdapter first = new AreaCheckBoxAdapter(app, Collections.singletonList(adyar), null);
        // A second adapter built with an empty list must leave the first adapter's item count at
        // one.
        new AreaCheckBoxAdapter(app, new ArrayList<>(), null);
        assertEquals(1, first.getItemCount());
    }
}
