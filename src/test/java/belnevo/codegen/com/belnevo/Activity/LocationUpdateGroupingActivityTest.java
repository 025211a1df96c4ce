package belnevo.codegen.com.belnevo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import belnevo.codegen.com.belnevo.AreaScreenTest;
import belnevo.codegen.com.belnevo.R;

/** Job 3: update a grouping; removing its last pooja drops the mapping and closes the screen. */
public class LocationUpdateGroupingActivityTest extends AreaScreenTest {

    /** Opens the screen as the list's edit icon does. */
    private LocationUpdateGroupingActivity open(String serviceId, String areaId, String areaName) {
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
        row(screen.cardViewRecyclerView, pooja).findViewById(R.id.ImageViewRemove).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void addsAPoojaRemovesOneAndSubmits() throws Exception {
        LocationUpdateGroupingActivity screen = open("1", "1", "Mylapore");
        row(screen.cardViewRecyclerView, "Ganapathi Homam");
        waitUntil(() -> screen.ServiceListName != null);

        screen.TextViewSkillsDropDownBox.performClick();
        RecyclerView poojas = ShadowDialog.getLatestDialog().findViewById(R.id.rvCategory);
        row(poojas, "Navagraha Homam").findViewById(R.id.rvCategory).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();

        removeCard(screen, "Satyanarayana Pooja");
        waitUntil(() -> screen.cardViewRecyclerView.getAdapter().getItemCount() == 1);
        assertEquals("1", mapped("1"));
        // Submit sends the selection as of the last confirm; the popup confirms the current one.
        screen.TextViewSkillsDropDownBox.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();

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
}
