/*
 * Builds a GoodDayFrontActiivty only to have a window and an anchor view (the accept view), shows
 * a TooltipWindow there, then advances the main looper's clock past the hide delay.
 */
package belnevo.codegen.com.belnevo.SupportClass;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import belnevo.codegen.com.belnevo.Activity.GoodDayFrontActiivty;
import belnevo.codegen.com.belnevo.R;

/** Job 6: the tooltip shows at its anchor and hides itself after 4 s. */
@RunWith(RobolectricTestRunner.class)
public class TooltipWindowTest {

    @Test
    public void showsAndHidesItselfAfterFourSeconds() {
        GoodDayFrontActiivty host = Robolectric.buildActivity(GoodDayFrontActiivty.class).setup().get();
        View anchor = host.findViewById(R.id.accept);
        TooltipWindow tip = new TooltipWindow(host);
        tip.showToolTip(anchor);
        assertTrue(tip.isTooltipShown());
        // At 3900 ms the tip must still show, and at 3900 + 200 = 4100 ms it must be gone, so the
        // two checks bracket the 4 s delay within 100 ms either side.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertTrue(tip.isTooltipShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(tip.isTooltipShown());
    }
}
