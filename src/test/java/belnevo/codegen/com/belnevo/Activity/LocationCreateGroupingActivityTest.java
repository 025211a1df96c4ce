/*
 * Tests the screen that maps one area to a set of poojas. The area is found by typing, ticked in
 * the results and geocoded, and poojas are picked in a popup list and shown as cards. Submit sends
 * the mapping, which the test reads back from the server with mapped. The test reaches the
 * screen's fields directly and takes row, start and message from its base class. It covers the
 * warning for an already-mapped pooja, the empty search, removed cards, a cleared popup, missing
 * extras and failing calls.
 */
package belnevo.codegen.com.belnevo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import belnevo.codegen.com.belnevo.AreaScreenTest;
import belnevo.codegen.com.belnevo.R;

/** Job 2: create a grouping, with the "110" warning, the empty search and the pooja popup's rules. */
public class LocationCreateGroupingActivityTest extends AreaScreenTest {

    private LocationCreateGroupingActivity screen;

    private void open() throws InterruptedException {
        Bundle extras = new Bundle();
        extras.putString("RequestingType", "Create");
        screen = start(LocationCreateGroupingActivity.class, extras);
        // Both the six-entry pooja list and strLang must be loaded before any step uses the popup
        // or the search.
        waitUntil(() -> screen.locationListItem.size() == 6 && screen.strLang != null);
    }

    /** Types the area, ticks the row and waits for its geocoded point. */
    private void pickArea(String typed, String name, String id) throws InterruptedException {
        screen.EditTextLocation.setText(typed);
        row(screen.RecyclerViewArea, name).findViewById(R.id.Checkbox_location).performClick();
        // The tick returns before the geocode answer; the area id filling the ID field marks that
        // the answer arrived.
        waitUntil(() -> id.equals(screen.TextViewLocationID.getText().toString()));
    }

    /**
     * The popup opens as a dialog, and its list is the rvCategory view inside the latest dialog.
     */
    private RecyclerView popup() {
        screen.TextViewSkillsDropDownBox.performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.rvCategory);
    }

    private void submit() throws InterruptedException {
        screen.ButtonSubmit.performClick();
        // Waiting for either a finish or a message dialog with OK lets the same helper serve a
        // clean save and the warning path.
        waitUntil(() -> screen.isFinishing() || ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.ButtonOk) != null);
    }

    @Test
    public void mapsASearchedAreaToThePoojasPickedInThePopup() throws Exception {
        open();
        pickArea("ady", "Adyar", "3");
        assertEquals("13.0012", screen.TextViewLatitude.getText().toString());

        RecyclerView poojas = popup();
        // Inside a popup row, the checkbox itself carries the id rvCategory, the same id the
        // popup's list uses.
        row(poojas, "Ganapathi Homam").findViewById(R.id.rvCategory).performClick();
        row(poojas, "Ayush Homam").findViewById(R.id.rvCategory).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.PoojaFinalSubmit).performClick();
        row(screen.cardViewRecyclerView, "Ayush Homam");
        assertEquals(2, screen.cardViewRecyclerView.getAdapter().getItemCount());

        submit();
        assertTrue(screen.isFinishing());
        // The area's stored mapping now lists the ids of the two ticked poojas, joined by a comma.
        assertEquals("1,5", mapped("3"));
    }

    @Test
    public void anAlreadyMappedPoojaShowsTheWarningAndAnEmptySearchSaysSo() throws Exception {
        open();
        // A search that matches nothing shows the no-data text and hides the results list.
        screen.EditTextLocation.setText("zzz");
        waitUntil(() -> screen.TextViewNoData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.RecyclerViewArea.getVisibility());

        pickArea("myla", "Mylapore", "1");
        row(popup(), "Ganapathi Homam").findViewById(R.id.rvCategory).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.PoojaFinalSubmit).performClick();
        // The pooja is already mapped to this area, so submit stops on a warning instead of
        // finishing.
        submit();

        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("Warning", text(warning.findViewById(android.R.id.content), R.id.TextviewBigTitle));
        assertEquals("These poojas are already mapped to Mylapore",
                text(warning.findViewById(android.R.id.content), R.id.TextviewSmallTitle1));
        assertFalse(screen.isFinishing());
        // Only after OK does the screen close.
        warning.findViewById(R.id.ButtonOk).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("1,2", mapped("1"));
    }

    @Test
    public void aRemovedCardStaysOfferedAndUnconfirmedTicksAreSent() throws Exception {
        open();
        pickArea("ady", "Adyar", "3");
        RecyclerView poojas = popup();
        row(poojas, "Ganapathi Homam").findViewById(R.id.rvCategory).performClick();
        row(poojas, "Ayush Homam").findViewById(R.id.rvCategory).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.PoojaFinalSubmit).performClick();
        // Removing a card shrinks the card list to one.
        row(screen.cardViewRecyclerView, "Ganapathi Homam").findViewById(R.id.ImageViewRemove).performClick();
        waitUntil(() -> screen.cardViewRecyclerView.getAdapter().getItemCount() == 1);

        poojas = popup();
        CheckBox removed = row(poojas, "Ganapathi Homam").findViewById(R.id.rvCategory);
        // The removed pooja is still offered in the popup, now unticked.
        assertFalse(removed.isChecked());
        row(poojas, "Seemantham").findViewById(R.id.rvCategory).performClick();
        // The popup is closed with clearContent rather than the final submit, yet the new tick
        // still counts. The sent mapping holds the kept card's pooja and the one just ticked.
        ShadowDialog.getLatestDialog().findViewById(R.id.clearContent).performClick();

        submit();
        assertEquals("5,6", mapped("3"));
    }

    @Test
    public void opensWithoutExtrasAsTheCreateScreen() throws Exception {
        // Without a RequestingType extra, the screen still behaves as the create screen.
        screen = start(LocationCreateGroupingActivity.class, new Bundle());
        waitUntil(() -> screen.locationListItem.size() == 6 && screen.strLang != null);
        pickArea("ady", "Adyar", "3");
        row(popup(), "Seemantham").findViewById(R.id.rvCategory).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.PoojaFinalSubmit).performClick();

        submit();
        assertEquals("6", mapped("3"));
    }

    @Test
    public void aPickedAreaKeepsTheResultsHidden() throws Exception {
        open();
        pickArea("ady", "Adyar", "3");
        // The sleep passes the search's pause after typing. Once the progress bar hides, the
        // results stay hidden because an area is already picked.
        Thread.sleep(700); // past the search's pause after typing
        waitUntil(() -> screen.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.relative_layout.getVisibility());
    }

    @Test
    public void filteringThePopupLeavesTheShownRowsToTheListsThread() throws Exception {
        open();
        RecyclerView.Adapter<?> poojas = popup().getAdapter();
        // what the filter's worker thread runs, before the list's thread publishes it
        ReflectionHelpers.callInstanceMethod(((Filterable) poojas).getFilter(), "performFiltering",
                ClassParameter.from(CharSequence.class, "homam"));
        assertEquals(6, poojas.getItemCount());
    }

    @Test
    public void anHttpErrorShowsTheFailure() throws Exception {
        // The pooja list call fails with HTTP 500, and the message dialog shows the failure text.
        server.failPath("/api/Purohit/getPoojaList", 500);
        Bundle extras = new Bundle();
        extras.putString("RequestingType", "Create");
        start(LocationCreateGroupingActivity.class, extras);
        waitUntil(() -> "Something went wrong".equals(
                text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.TextviewSmallTitle1)));
    }

    @Test
    public void untickingAfterAFailedLookupPicksNothing() throws Exception {
        // The geocode call fails with HTTP 500, so ticking shows the server-problem message, and
        // unticking afterwards leaves no area id picked.
        server.failPath("/maps/api/geocode/json", 500);
        open();
        screen.EditTextLocation.setText("nagar");
        CheckBox box = row(screen.RecyclerViewArea, "Anna Nagar").findViewById(R.id.Checkbox_location);
        box.performClick();
        assertEquals("Server Problem, Please try again later", message(null));
        box.performClick();
        assertEquals("", screen.TextViewLocationID.getText().toString());
    }
}
