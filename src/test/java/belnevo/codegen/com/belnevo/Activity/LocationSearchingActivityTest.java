/*
 * Drives the area search screen against the inherited `server`. Each test types "nagar" into
 * EditTextLocation, waits for rows in RecyclerViewArea, and checks what ticking a row's checkbox
 * leads to. `server.failPath` forces one path to answer 500, covering both the search call and the
 * geocode lookup that follows a tick.
 */
package belnevo.codegen.com.belnevo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;

import belnevo.codegen.com.belnevo.AreaScreenTest;
import belnevo.codegen.com.belnevo.R;

/** Job 5: the area search lists matches and hands the picked one back (request 900). */
public class LocationSearchingActivityTest extends AreaScreenTest {

    @Test
    public void listsMatchingAreasAndReturnsThePickedOne() throws Exception {
        LocationSearchingActivity screen = start(LocationSearchingActivity.class, new Bundle());
        screen.EditTextLocation.setText("nagar");
        // Called only to require that a second match, T. Nagar, is listed as well, so the search
        // returned more than the area that gets picked.
        row(screen.RecyclerViewArea, "T. Nagar");
        row(screen.RecyclerViewArea, "Anna Nagar").findViewById(R.id.Checkbox_location).performClick();

        // The tick's lookup answers asynchronously, so the result is read only once the screen is
        // finishing. The coordinates are compared to within 1e-9.
        waitUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent picked = shadowOf(screen).getResultIntent();
        assertEquals("5", picked.getStringExtra("AreaID"));
        assertEquals("Anna Nagar", picked.getStringExtra("AreaName"));
        assertEquals(13.085, picked.getDoubleExtra("Latitude", 0), 1e-9);
        assertEquals(80.2101, picked.getDoubleExtra("Longitude", 0), 1e-9);
    }

    @Test
    public void anErrorReplyShowsTheFailure() throws Exception {
        server.failPath("/api/Grouping/searchArea", 500);
        LocationSearchingActivity screen = start(LocationSearchingActivity.class, new Bundle());
        screen.EditTextLocation.setText("nagar");
        assertEquals("Something went wrong", message(null));
        // After a failed search the progress bar must be hidden again, not left running.
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    @Test
    public void aRecycledRowShowsItsOwnTick() throws Exception {
        LocationSearchingActivity screen = start(LocationSearchingActivity.class, new Bundle());
        screen.EditTextLocation.setText("nagar");
        row(screen.RecyclerViewArea, "Anna Nagar");
        // `recycledRowStaysTicked`, from the base class, must answer false once Anna Nagar's row
        // is listed, so a reused row does not carry another row's tick.
        assertFalse(recycledRowStaysTicked(screen.RecyclerViewArea));
        waitUntil(screen::isFinishing); // the tick's lookup ends here, not in the next test
    }

    @Test
    public void untickingAfterAFailedLookupPicksNothing() throws Exception {
        server.failPath("/maps/api/geocode/json", 500);
        LocationSearchingActivity screen = start(LocationSearchingActivity.class, new Bundle());
        screen.EditTextLocation.setText("nagar");
        CheckBox box = row(screen.RecyclerViewArea, "Anna Nagar").findViewById(R.id.Checkbox_location);
        box.performClick();
        assertEquals("Server Problem, Please try again later", message(null));
        // The second click unticks the box. With the lookup failed, the screen must not finish
        // with any area.
        box.performClick();
        assertFalse(screen.isFinishing());
    }
}
