/*
 * Opens the scheduling calendar from the nav_schedule menu item of NavigationActivity and finds
 * day cells by walking the view tree. A cell counts as booked when its text carries a DotSpan. The
 * tests check dots in the current and previous month, tapping a booked day and an empty one, and
 * that the monthly request's error shows both on first load and after changing month.
 */
package belnevo.codegen.com.belnevo.Fragment;

import static belnevo.codegen.com.belnevo.Screens.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Calendar;

import belnevo.codegen.com.belnevo.Activity.NavigationActivity;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.StandInTest;

/** Job 11: the month's paid bookings as dots, another month, and a tapped day's bookings. */
public class SchedulingCalenderFragmentTest extends StandInTest {

    @Test
    public void monthDotsAnotherMonthAndTappedDay() throws Exception {
        signIn();
        NavigationActivity main = openMain(null);
        shadowOf(main).clickMenuItem(R.id.nav_schedule);
        // The calendar only exists after the menu click has swapped in the fragment.
        waitUntil(() -> main.findViewById(R.id.calendarView) != null);
        MaterialCalendarView calendar = main.findViewById(R.id.calendarView);

        // Seeded paid bookings: this month on the 20th, the month before on the 18th
        Calendar thisMonth = Calendar.getInstance();
        Calendar lastMonth = Calendar.getInstance();
        // add(MONTH, -1) also moves the year back when run in January.
        lastMonth.add(Calendar.MONTH, -1);
        // Dots appear only after the month's reply, so this waits rather than asserts.
        waitUntil(() -> dotted(calendar, day(thisMonth, 20)));
        calendar.goToPrevious();
        waitUntil(() -> dotted(calendar, day(lastMonth, 18)));
        // The next day has no booking, so a dot must not spread to it.
        assertFalse(dotted(calendar, day(lastMonth, 19)));

        dayView(calendar, day(lastMonth, 18)).performClick();
        // Idling lets the bottom sheet reach its expanded state.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(main.findViewById(R.id.bottom_sheet)).getState());
        // Only the prefix is fixed; the rest of the header depends on the current month and year.
        assertTrue(((TextView) main.findViewById(R.id.TextViewEvent)).getText().toString().startsWith("Events : 18-"));
        ListView list = main.findViewById(R.id.ListViewDateDetails);
        assertEquals(1, list.getAdapter().getCount());
        // The row is built straight from the adapter, without laying out the list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Priya Subramanian", ((TextView) row.findViewById(R.id.TextViewUserName)).getText().toString());

        // A day without bookings
        dayView(calendar, day(lastMonth, 19)).performClick();
        assertEquals("No booking", ((TextView) main.findViewById(R.id.TextViewEvent)).getText().toString());
        // A day without bookings hides the list and shows "No booking".
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void anErrorStatusShowsItsMessage() throws Exception {
        signIn();
        NavigationActivity main = openMain(null);
        // Set after the main screen opens but before the menu click, so only the calendar's
        // monthly request fails.
        server.failPath("/api/Booking/getPaidBookingsWithMonth", 500);
        shadowOf(main).clickMenuItem(R.id.nav_schedule);
        waitUntil(() -> dialogText().startsWith("HTTP 500"));

        ShadowDialog.getLatestDialog().findViewById(R.id.ButtonOk).performClick();
        ((MaterialCalendarView) main.findViewById(R.id.calendarView)).goToPrevious();
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing() && dialogText().startsWith("HTTP 500"));
    }

    private static CalendarDay day(Calendar month, int day) {
        // Passes the year and Calendar's month field unchanged to CalendarDay.from.
        return CalendarDay.from(month.get(Calendar.YEAR), month.get(Calendar.MONTH), day);
    }

    private static boolean dotted(MaterialCalendarView calendar, CalendarDay day) {
        TextView view = dayView(calendar, day);
        // A missing cell or plain text counts as no dot; spans are looked up over the first two
        // characters, enough for a one- or two-digit day.
        return view != null && view.getText() instanceof Spanned
                && ((Spanned) view.getText()).getSpans(0, 2, DotSpan.class).length > 0;
    }

    /** The calendar's cell of this day (its class, DayView, is not public). */
    private static TextView dayView(View view, CalendarDay day) {
        try {
            // Cells are matched by simple class name, and getDate is called by reflection because
            // the class is not public.
            if (view.getClass().getSimpleName().equals("DayView")) {
                Method getDate = view.getClass().getMethod("getDate");
                getDate.setAccessible(true);
                return day.equals(getDate.invoke(view)) ? (TextView) view : null;
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError so the test fails with its cause.
            throw new AssertionError(e);
        }
        // Depth-first over children, stopping at the first match; any other leaf view yields null.
        TextView found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            found = dayView(((ViewGroup) view).getChildAt(i), day);
        return found;
    }
}
