/*
 * Shared helpers for booking tests: open starts the detail screen for a booking id and returns
 * once the user name has loaded, while text and hasText read the text of views.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.StandInTest;

public abstract class BookingTestBase extends StandInTest {

    /** Opens the booking's detail screen, as the accepted row does, once it has loaded. */
    protected PoojaDetailActivity open(String bookingId) throws InterruptedException {
        PoojaDetailActivity detail = Robolectric.buildActivity(PoojaDetailActivity.class,
                new Intent(app, PoojaDetailActivity.class).putExtra("BookingID", bookingId)).setup().get();
        waitUntil(() -> !text(detail, R.id.TextViewUserName).isEmpty());
        return detail;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Walks the view tree depth first and returns on the first TextView whose whole text equals
     * the given string. For a view that is not a ViewGroup, the loop condition fails at once.
     */
    protected static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
