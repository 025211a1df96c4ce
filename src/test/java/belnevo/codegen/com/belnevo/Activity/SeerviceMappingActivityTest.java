package belnevo.codegen.com.belnevo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;

import belnevo.codegen.com.belnevo.AreaScreenTest;
import belnevo.codegen.com.belnevo.R;

/** Job 4: the service mapping screen: area search, the chosen area, services ticked, save. */
public class SeerviceMappingActivityTest extends AreaScreenTest {

    @Test
    public void mapsTheChosenAreaToTheTickedServices() throws Exception {
        SeerviceMappingActivity screen = start(SeerviceMappingActivity.class, new Bundle());
        screen.EditTextLocation.setText("ady");
        row(screen.RecyclerViewArea, "Adyar").findViewById(R.id.Checkbox_location).performClick();
        CheckBox chosen = row(screen.RecyclerViewAreaFinalList, "Adyar").findViewById(R.id.cb);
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
        waitUntil(screen::isFinishing);
        assertEquals("1,5", mapped("6"));
        assertNull(mapped("3"));
    }
}
