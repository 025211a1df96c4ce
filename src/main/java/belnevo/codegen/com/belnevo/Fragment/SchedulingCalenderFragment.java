/*
 * Fetches one month of bookings from the server, dots the booked days on a calendar and lists a
 * tapped day's bookings in a bottom sheet. onCreateView binds the views, installs the decorators
 * and requests the current month. It also registers a month-change listener that repeats the same
 * request for the month being shown. A "200" reply replaces the shared booking list and starts
 * ApiSimulator, which pauses for two seconds and then turns the booking dates into dotted days.
 * onDateSelected filters that same shared list, so tapping a day shows nothing until a reply has
 * been handled. In onResume, the back key swaps in DashboardFragment.
 */
package belnevo.codegen.com.belnevo.Fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.FacebookSdk;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Activity.LoginActivity;
import belnevo.codegen.com.belnevo.Adapter.CalenderDateListAdapter;
import belnevo.codegen.com.belnevo.Pojo.PurohitSchedulingCalendarPojo;
import belnevo.codegen.com.belnevo.Pojo.PurohitSchedulingCalendarResponsePojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SchedulingCalenderFragment extends Fragment implements OnDateSelectedListener, View.OnClickListener {


    MaterialCalendarView calendarView;
    Unbinder unbinder;
    ListView ListViewDateDetails;
    LinearLayout bottom_sheet;
    TextView TextViewEvent;
    MyPreference myPreference;
    private ProgressDialog progressBar;
    ImageView ImageViewCloseButton;
    ImageView ImageViewUpArrow;
    BottomSheetBehavior sheetBehavior;
    /**
     * Replaced, not merged, on every "200" reply, so it holds only the bookings from the last
     * reply handled. It stays null until then.
     */
    private List<PurohitSchedulingCalendarResponsePojo> purohitSchedulingCalendarResponsePojos;
    /**
     * Rebuilt on each selection from the bookings whose date string equals pickedDate, then handed
     * to a new adapter.
     */
    private List<PurohitSchedulingCalendarResponsePojo> dayBookings;
    Date date;
    DateFormat dateFormat;
    /**
     * Filled on ApiSimulator's background thread and read in its onPostExecute.
     */
    ArrayList<CalendarDay> dates;
    /**
     * Built during field initialisation, so it already exists when onCreateView adds it to the
     * calendar.
     */
    private final OneDayDecorator oneDayDecorator = new OneDayDecorator();
    /**
     * Either the selected day as "yyyy-MM-dd" or the text "No Selection" when a day was
     * deselected.
     */
    String pickedDate;
    /**
     * Parsed from pickedDate for the sheet header. It keeps its previous value when parsing fails.
     */
    Date datepick;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scheduling_calender_frontend, container, false);
        unbinder = ButterKnife.bind(this, view);
        myPreference = new MyPreference(getActivity());
        getActivity().setTitle("Schedule");
        calendarView = view.findViewById(R.id.calendarView);
        // The first request sends year and two-digit month only; a month shown as 3 is sent as
        // "03".
        dateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        date = new Date();
        calendarView.setOnClickListener(this);
        calendarView.getSelectedDates();
        // A view keeps a single click listener, so this one replaces the one set on the line
        // above.
        calendarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(FacebookSdk.getApplicationContext(), "fgfgf", Toast.LENGTH_LONG).show();
            }
        });
        calendarView.setOnDateChangedListener(this);
        calendarView.addDecorators(new MySelectorDecorator(getActivity()), oneDayDecorator);
        // Marks the current day for bold, enlarged text. This is the same day the decorator
        // already picked in its constructor.
        oneDayDecorator.setDate(date);
        Log.i("dateFinal", date.toString());
        new BottomSheetDialog(getActivity());

        ListViewDateDetails = view.findViewById(R.id.ListViewDateDetails);
        TextViewEvent = view.findViewById(R.id.TextViewEvent);
        ImageViewCloseButton = view.findViewById(R.id.ImageViewCloseButton);
        ImageViewUpArrow = view.findViewById(R.id.ImageViewUpArrow);
        bottom_sheet = view.findViewById(R.id.bottom_sheet);
        // The bottom sheet container must carry a BottomSheetBehavior. If it does not, from throws
        // IllegalArgumentException.
        sheetBehavior = BottomSheetBehavior.from(bottom_sheet);
        // With no connection, no request is sent and the booking list stays null, so day taps only
        // log.
        if (myPreference.isInternetOn()) {
            // The dialog is kept in the field, and the callbacks dismiss whatever dialog the field
            // holds when they run.
            progressBar = new ProgressDialog(getActivity());
            progressBar.setCancelable(true);
            progressBar.setMessage("Processing...");
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar.setProgress(0);
            progressBar.setMax(100);
            progressBar.show();
            JsonObject body = new JsonObject();
            // Element 1 of the stored runtime values is sent as the device ID and element 0 as the
            // access token.
            body.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
            body.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
            body.addProperty("Date", dateFormat.format(date));
            Call<PurohitSchedulingCalendarPojo> purohitSchedulingCalendarPojoCall = Service.createServiceHeader(API.class).PUROHIT_SCHEDULING_CALENDAR_POJO_CALL(body);
            // Retrofit runs the call in the background and delivers these callbacks on the Android
            // main thread, so the UI can be touched here.
            purohitSchedulingCalendarPojoCall.enqueue(new Callback<PurohitSchedulingCalendarPojo>() {
                @Override
                public void onResponse(Call<PurohitSchedulingCalendarPojo> call, Response<PurohitSchedulingCalendarPojo> response) {
                    // An empty body, as on a non-success HTTP status, is routed to onFailure as an
                    // HttpException, which also dismisses the dialog. Returning here avoids a
                    // second dismiss and a null dereference on getCode.
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    progressBar.dismiss();
                    // getCode must not be null, since switching on a null String throws
                    // NullPointerException.
                    switch (response.body().getCode()) {
                        case "200":
                            purohitSchedulingCalendarResponsePojos = new ArrayList<>();
                            // getCustomerPoojaList returns an array, and its elements are copied
                            // into a fresh list.
                            Collections.addAll(purohitSchedulingCalendarResponsePojos, response.body().getCustomerPoojaList());
                            Log.i("SgehuleCalender", response.body().getCustomerPoojaList().toString());
                            // Each reply gets its own new single-thread executor for the date
                            // conversion.
                            new ApiSimulator(purohitSchedulingCalendarResponsePojos).executeOnExecutor(Executors.newSingleThreadExecutor());
                            break;
                        case "108":
                            // Code "108" opens the login screen; this fragment is left as it is.
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            myPreference.ShowDialog(getActivity(), "", response.body().getMessage());
                            break;
                    }
                }

                @Override
                public void onFailure(Call<PurohitSchedulingCalendarPojo> call, Throwable t) {
                    progressBar.dismiss();
                    // A NullPointerException raised while showing the error message is printed and
                    // dropped.
                    try {
                        myPreference.ShowDialog(getActivity(), "", t.getMessage());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            myPreference.ShowDialog(getActivity(), "", "There is no internet connection");
        }

        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay calendarDay) {
                // The month is treated as zero-based and shifted by one, so the first month of the
                // year, index 0, is sent as 1.
                int month = calendarDay.getMonth() + 1;

                // The month has no leading zero. For example, a year Y with index 2 gives "Y-3",
                // whereas the first request's "yyyy-MM" format gives "Y-03".
                String dateFinal = calendarDay.getYear() + "-" + String.valueOf(month);
                // Same request and reply handling as the first load, but for the month now on
                // screen.
                if (myPreference.isInternetOn()) {
                    progressBar = new ProgressDialog(getActivity());
                    progressBar.setCancelable(true);
                    progressBar.setMessage("Processing...");
                    progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressBar.setProgress(0);
                    progressBar.setMax(100);
                    progressBar.show();
                    JsonObject body = new JsonObject();
                    body.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                    body.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                    body.addProperty("Date", dateFinal);
                    Call<PurohitSchedulingCalendarPojo> purohitSchedulingCalendarPojoCall = Service.createServiceHeader(API.class).PUROHIT_SCHEDULING_CALENDAR_POJO_CALL(body);
                    purohitSchedulingCalendarPojoCall.enqueue(new Callback<PurohitSchedulingCalendarPojo>() {
                        @Override
                        public void onResponse(Call<PurohitSchedulingCalendarPojo> call, Response<PurohitSchedulingCalendarPojo> response) {
                            if (response.body() == null) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            progressBar.dismiss();
                            switch (response.body().getCode()) {
                                case "200":
                                    purohitSchedulingCalendarResponsePojos = new ArrayList<>();
                                    Collections.addAll(purohitSchedulingCalendarResponsePojos, response.body().getCustomerPoojaList());
                                    Log.i("SgehuleCalender", response.body().getCustomerPoojaList().toString());
                                    new ApiSimulator(purohitSchedulingCalendarResponsePojos).executeOnExecutor(Executors.newSingleThreadExecutor());
                                    break;
                                case "108":
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                    break;
                                default:
                                    myPreference.ShowDialog(getActivity(), "", response.body().getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(Call<PurohitSchedulingCalendarPojo> call, Throwable t) {
                            progressBar.dismiss();
                            try {
                                myPreference.ShowDialog(getActivity(), "", t.getMessage());
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    myPreference.ShowDialog(getActivity(), "", "There is no internet connection");
                }
            }
        });


        return view;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay selectedDate, boolean selected) {
        // Re-runs every decorator so the selection drawable and dots redraw for the new selection.
        calendarView.invalidateDecorators();
        DateFormat dateFormatText = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // A deselection yields "No Selection". That text matches no booking date, so the sheet
        // then shows "No booking".
        pickedDate = selected ? dateFormatText.format(selectedDate.getDate()) : "No Selection";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy");
        try {
            // "No Selection" fails to parse; the exception is only printed and datepick keeps its
            // earlier value.
            datepick = format.parse(pickedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Set again on every selection. While a finger is down, the parent views may not steal the
        // gesture, so the list can scroll inside the sheet.
        ListViewDateDetails.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow the parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Allow the parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Handle ListView touch events.
                v.onTouchEvent(event);
                // Returning true marks every touch on the list as consumed after it has been
                // forwarded to the list itself.
                return true;
            }
        });
        // Before the first "200" reply the list is null. The sheet is then left untouched and only
        // a log line is written.
        if (purohitSchedulingCalendarResponsePojos != null && purohitSchedulingCalendarResponsePojos.size() > 0) {
            dayBookings = new ArrayList<>();
            for (int i = 0; i < purohitSchedulingCalendarResponsePojos.size(); i++) {
                // Plain string equality, so a booking is listed only if getBookingDate is exactly
                // in the "yyyy-MM-dd" form used for pickedDate.
                if (pickedDate.equals(purohitSchedulingCalendarResponsePojos.get(i).getBookingDate())) {
                    dayBookings.add(purohitSchedulingCalendarResponsePojos.get(i));
                }
            }
            if (dayBookings.size() > 0) {
                // With exactly one booking, the up arrow is hidden.
                if (dayBookings.size() == 1) {
                    ImageViewUpArrow.setVisibility(View.GONE);
                }
                // Expanding the sheet shows the list. The close button only collapses it and does
                // not clear the selection.
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // The header shows the day as "dd-MM-yyyy", reformatted from the parsed
                // pickedDate.
                TextViewEvent.setText("Events : " + format1.format(datepick));
                ImageViewCloseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                });
                CalenderDateListAdapter calenderDateListAdapter = new CalenderDateListAdapter(getActivity(), dayBookings);
                ListViewDateDetails.setAdapter(calenderDateListAdapter);
                ListViewDateDetails.setVisibility(View.VISIBLE);
            } else {
                // A day with no bookings still opens the sheet, with the list hidden and a "No
                // booking" header.
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                TextViewEvent.setText("No booking");
                ListViewDateDetails.setVisibility(View.GONE);
                ImageViewCloseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                });
            }
        } else {
            Log.i("Dates", "No data found");
        }
    }


    /**
     * A list meant to sit inside a scrolling parent. It asks the parent not to intercept touches
     * while it reports that it can scroll.
     */
    public class BottomSheetListView extends ListView {
        public BottomSheetListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (canScrollVertically(this)) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return super.onTouchEvent(event);
        }

        /**
         * isAllItemsVisible can be true only when isOnTop is false. The result is therefore false
         * for a null or empty list or one whose first row sits flush at the top, and true in every
         * other case.
         */
        public boolean canScrollVertically(AbsListView mListView) {
            boolean canScroll = mListView != null && mListView.getChildCount() > 0;
            if (canScroll) {
                boolean isOnTop = mListView.getFirstVisiblePosition() == 0 && mListView.getChildAt(0).getTop() == 0;
                boolean isAllItemsVisible = !isOnTop && mListView.getLastVisiblePosition() == mListView.getChildCount();

                if (isOnTop && !isAllItemsVisible) {
                    canScroll = false;
                } else {
                    canScroll = true;
                }
            }
            return canScroll;
        }

        /**
         * Returns true for every event, so the list claims each touch before its child rows see
         * it.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A view receives key events only when it has focus, so the root view is made focusable
        // and given focus before the key listener is set.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release is handled, so one back press triggers a single
                // replacement.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        DashboardFragment fragment = new DashboardFragment();
                        // Replaces the content frame with the dashboard and pushes the change onto
                        // the back stack. The key is consumed, so no other back handling runs.
                        getFragmentManager().beginTransaction().replace(R.id.frame, fragment,
                                fragment.getTag()).addToBackStack(null).commit();
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Converts booking dates into calendar days off the main thread, then adds the dot decorator
     * on the main thread.
     */
    private class ApiSimulator extends AsyncTask<Void, Void, List<CalendarDay>> {
        List<PurohitSchedulingCalendarResponsePojo> purohitSchedulingCalendarResponsePojos;

        public ApiSimulator(List<PurohitSchedulingCalendarResponsePojo> purohitSchedulingCalendarResponsePojos) {
            this.purohitSchedulingCalendarResponsePojos = purohitSchedulingCalendarResponsePojos;
        }

        @Override
        protected List<CalendarDay> doInBackground(Void... voids) {
            try {
                // Pauses two seconds before converting; an interruption is only printed and the
                // conversion still runs.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Writes the fragment-level field, which onPostExecute reads back instead of using its
            // argument. Both refer to the same list.
            dates = new ArrayList<>();
            for (int i = 0; i < purohitSchedulingCalendarResponsePojos.size(); i++) {
                Calendar calendar1 = Calendar.getInstance();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                try {
                    // If a date string does not parse as "yyyy-MM-dd", the calendar keeps the
                    // current time, so that booking dots today instead.
                    calendar1.setTime(dateFormat.parse(purohitSchedulingCalendarResponsePojos.get(i).getBookingDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                CalendarDay day = CalendarDay.from(calendar1);
                dates.add(day);
            }

            return dates;
        }

        @Override
        protected void onPostExecute(List<CalendarDay> calendarDays) {
            super.onPostExecute(calendarDays);


            // The screen may have been left during the two seconds.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // Each reply adds another decorator, and earlier ones are not removed. Dots from
            // months fetched before therefore stay on the calendar.
            calendarView.addDecorator(new EventDecorator(Color.RED, dates));

        }
    }

    /**
     * Puts a coloured dot under each day in a given set.
     */
    public class EventDecorator implements DayViewDecorator {
        private int color;
        private HashSet<CalendarDay> dates;
        private Collection<CalendarDay> calendarDays;

        public EventDecorator(int color, Collection<CalendarDay> dates) {
            this.color = color;
            // Copied into a HashSet for quick lookups in shouldDecorate; duplicate days collapse
            // into one entry. The original collection is kept only for logging.
            this.dates = new HashSet<>(dates);
            this.calendarDays = dates;
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {

            return dates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {


            // Logs every day in the collection each time a day is decorated.
            for (int i = 0; i < calendarDays.size(); i++) {
                Log.i("Collection Test", "" + calendarDays.toArray()[i]);

            }
            // A dot of radius 50 pixels in the decorator's colour.
            view.addSpan(new DotSpan(50, color));


        }
    }


    /**
     * Gives every day the same selection background, loaded once from the selector drawable.
     */
    public class MySelectorDecorator implements DayViewDecorator {

        private final Drawable drawable;

        public MySelectorDecorator(Activity context) {
            drawable = context.getResources().getDrawable(R.drawable.selector);
        }

        @Override
        public boolean shouldDecorate(CalendarDay date) {
            // Returns true for any day, so the drawable applies across the whole calendar.
            return true;
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.setSelectionDrawable(drawable);
        }
    }

    /**
     * Highlights a single day, today by default, in bold at 1.4 times the normal text size.
     */
    public class OneDayDecorator implements DayViewDecorator {

        private CalendarDay date;

        public OneDayDecorator() {
            date = CalendarDay.today();
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // The null check leaves every day undecorated when no date is set.
            return date != null && day.equals(date);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new StyleSpan(Typeface.BOLD));
            view.addSpan(new RelativeSizeSpan(1.4f));
        }

        /**
         * Converts a Date into a CalendarDay. Existing day views update only after the calendar
         * re-runs its decorators.
         */
        public void setDate(Date date) {
            this.date = CalendarDay.from(date);
        }
    }

    /**
     * Required by View.OnClickListener; it does nothing, and the calendar's click listener is
     * replaced in onCreateView anyway.
     */
    @Override
    public void onClick(View v) {

    }
}
