/*
 * Exercises the grouping screen opened in Update mode for one service and area.
 * `mapped(serviceId)` reads the stored mapping back from the server as comma-joined pooja ids, or
 * null when there is none. Tests add poojas through the dropdown dialog, remove cards through a
 * confirmation alert, submit, and check both what is stored and whether the screen finishes. Other
 * tests search areas through EditTextLocation, force 500s on the search and geocode paths, or call
 * the pooja popup's filter directly.
 */
package belnevo.codegen.com.belnevo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;

import belnevo.codegen.com.belnevo.AreaScreenTest;
import belnevo.codegen.com.belnevo.R;

/** Job 3: update a grouping; removing its last pooja drops the mapping and closes the screen. */
public class LocationUpdateGroupingActivityTest extends AreaScreenTest {

    /** Opens the screen as the list's edit icon does. */
    private LocationUpdateGroupingActivity open(String serviceId, String areaId, String areaName) {
        // Latitude and Longitude are passed as strings here, unlike the doubles the search screen
        // hands back. PoojaName and PoojaID are empty strings rather than left out.
        Bundle extras = new Bundle();
        extras.putSerializable("Valuue", new ArrayList<>());
        extras.putString("RequestingType", "Update");
        extras.putString("ServiceID", serviceId);
        extras.putString("LocationName", areaName);
        extras.putString("LocationID", areaId);
        extras.putString("Latitude", "13.0");
        extras.putString("Longitude", "80.2");
        extras.putString("PoojaName", "");
        extras.putString("PoojaID", "");
        return start(LocationUpdateGroupingActivity.class, extras);
    }

    private void removeCard(LocationUpdateGroupingActivity screen, String pooja) throws InterruptedException {
        // A removal takes two clicks: the card's remove icon, then the positive button of the
        // alert that click raises.
        row(screen.cardViewRecyclerView, pooja).findViewById(R.id.ImageViewRemove).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void addsAPoojaRemovesOneAndSubmits() throws Exception {
        LocationUpdateGroupingActivity screen = open("1", "1", "Mylapore");
        row(screen.cardViewRecyclerView, "Ganapathi Homam");
        // ServiceListName is filled asynchronously, so the test waits for it before opening the
        // dropdown.
        waitUntil(() -> screen.ServiceListName != null);

        screen.TextViewSkillsDropDownBox.performClick();
        RecyclerView poojas = ShadowDialog.getLatestDialog().findViewById(R.id.rvCategory);
        // The click goes to the row's own view, which shares the id rvCategory with the list. The
        // dialog's button is then pressed to close the popup with Navagraha Homam ticked.
        row(poojas, "Navagraha Homam").findViewById(R.id.rvCategory).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();

        removeCard(screen, "Satyanarayana Pooja");
        // After the removal one card remains, and the stored mapping is already just pooja 1
        // before any submit.
        waitUntil(() -> screen.cardViewRecyclerView.getAdapter().getItemCount() == 1);
        assertEquals("1", mapped("1"));

        screen.ButtonSubmit.performClick();
        waitUntil(screen::isFinishing);
        assertEquals("4,1", mapped("1")); // the ticked pooja, then the one reloaded after the removal
    }

    @Test
    public void removingTheLastPoojaDropsTheMappingAndCloses() throws Exception {
        LocationUpdateGroupingActivity screen = open("2", "2", "T. Nagar");
        removeCard(screen, "Griha Pravesam");
        waitUntil(screen::isFinishing);
        assertNull(mapped("2"));
    }

    /** Whether a showing dialog says this. */
    private static boolean shows(String message) {
        // Scans every dialog shown so far, not only the latest, because another dialog may open
        // after the message. A dismissed dialog, or one without TextviewSmallTitle1, does not
        // count.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView said = d.findViewById(R.id.TextviewSmallTitle1);
            if (d.isShowing() && said != null && message.equals(said.getText().toString())) return true;
        }
        return false;
    }

    @Test
    public void submitWithoutOpeningThePopupKeepsTheMapping() throws Exception {
        LocationUpdateGroupingActivity screen = open("1", "1", "Mylapore");
        row(screen.cardViewRecyclerView, "Satyanarayana Pooja");
        screen.ButtonSubmit.performClick();
        waitUntil(screen::isFinishing);
        // Submitting without opening the popup must leave pooja ids 1 and 2 stored in that order.
        assertEquals("1,2", mapped("1"));
    }

    @Test
    public void thePoojaDropdownOpensWhenTheCatalogueFailed() throws Exception {
        // With the server stopped every load fails, yet the dropdown must still open afterwards.
        server.stop();
        LocationUpdateGroupingActivity screen = open("1", "1", "Mylapore");
        waitUntil(() -> shows("Something went wrong"));
        screen.TextViewSkillsDropDownBox.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anHttpErrorShowsTheFailure() throws Exception {
        server.failPath("/api/Grouping/searchArea", 500);
        LocationUpdateGroupingActivity screen = open("1", "1", "Mylapore");
        screen.EditTextLocation.setText("ady");
        waitUntil(() -> shows("Something went wrong"));
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    @Test
    public void aPickedAreaKeepsTheResultsHidden() throws Exception {
        LocationUpdateGroupingActivity screen = open("1", "1", "Mylapore");
        screen.EditTextLocation.setText("ady");
        row(screen.RecyclerViewArea, "Adyar").findViewById(R.id.Checkbox_location).performClick();
        waitUntil(() -> "3".equals(screen.TextViewLocationID.getText().toString()));
        Thread.sleep(700); // past the search's pause after typing
        // Once any search running after the pick has finished, relative_layout must still be GONE.
        waitUntil(() -> screen.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.relative_layout.getVisibility());
    }

    @Test
    public void aFailedAreaLookupLeavesItsBoxUnticked() throws Exception {
        server.failPath("/maps/api/geocode/json", 500);
        LocationUpdateGroupingActivity screen = open("1", "1", "Mylapore");
        screen.EditTextLocation.setText("ady");
        row(screen.RecyclerViewArea, "Adyar").findViewById(R.id.Checkbox_location).performClick();
        waitUntil(() -> shows("Server Problem, Please try again later"));
        // The row is looked up again, so the assertion reads the checkbox as it is currently
        // bound.
        assertFalse(((CheckBox) row(screen.RecyclerViewArea, "Adyar").findViewById(R.id.Checkbox_location)).isChecked());
    }

    @Test
    public void filteringThePopupLeavesTheShownRowsToTheListsThread() throws Exception {
        LocationUpdateGroupingActivity screen = open("1", "1", "Mylapore");
        waitUntil(() -> screen.ServiceListName != null);
        screen.TextViewSkillsDropDownBox.performClick();
        RecyclerView.Adapter<?> poojas = ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rvCategory)).getAdapter();
        // what the filter's worker thread runs, before the list's thread publishes it
        ReflectionHelpers.callInstanceMethod(((Filterable) poojas).getFilter(), "performFiltering",
                ClassParameter.from(CharSequence.class, "homam"));
        // performFiltering only builds the filtered result. Until publishResults runs on the
        // list's thread, the adapter must keep all 6 rows rather than the homam matches.
        assertEquals(6, poojas.getItemCount());
    }
}
