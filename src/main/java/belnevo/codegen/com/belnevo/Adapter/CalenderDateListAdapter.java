/*
 * Fills a ListView with booking cards showing the user's name, pooja name, phone number, a joined
 * address and a reformatted time. Each inflated row stores its view holder as its tag, and later
 * calls reuse it instead of looking the views up again. Tapping the phone number opens the dialer
 * with that text.
 */
package belnevo.codegen.com.belnevo.Adapter;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import belnevo.codegen.com.belnevo.Pojo.PurohitSchedulingCalendarResponsePojo;
import belnevo.codegen.com.belnevo.R;

public class CalenderDateListAdapter extends BaseAdapter {
    List<PurohitSchedulingCalendarResponsePojo> bookings;
    FragmentActivity activity;
    /**
     * Shared field reassigned on every getView call, so after a bind it points at the last row's
     * holder.
     */
    CalenderDateListAdapter.ViewHolder holder;


    public CalenderDateListAdapter(FragmentActivity activity, List<PurohitSchedulingCalendarResponsePojo> list) {
        this.activity = activity;
        bookings = list;
    }

    @Override
    public int getCount() {
        return bookings.size();
    }

    @Override
    public Object getItem(int i) {
        return bookings.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.custom_datedetails_card, parent, false);

            holder = new CalenderDateListAdapter.ViewHolder();
            holder.TextViewUserName = view.findViewById(R.id.TextViewUserName);
            holder.TextViewPoojaName = view.findViewById(R.id.TextViewPoojaName);
            holder.TextViewUserPhoneNumber = view.findViewById(R.id.TextViewUserPhoneNumber);
            holder.TextViewAddress = view.findViewById(R.id.TextViewAddress);
            holder.TextViewTime = view.findViewById(R.id.TextViewTime);

            view.setTag(holder);
        } else {
            holder = (CalenderDateListAdapter.ViewHolder) view.getTag();
        }
        holder.TextViewUserName.setText(bookings.get(i).getUserName());
        holder.TextViewPoojaName.setText(bookings.get(i).getPoojaName());
        holder.TextViewUserPhoneNumber.setText(bookings.get(i).getUserPhoneNumber());

        String address = bookings.get(i).getAddress();
        String area = bookings.get(i).getBookingArea();
        String city = bookings.get(i).getBookingCity();
        String landmark = bookings.get(i).getBookingLandmark();
        // Parts are joined with ", " in the order address, area, city, landmark; a null part
        // appears as the text "null".
        holder.TextViewAddress.setText(address + ", "  + area + ", " + city + ", " + landmark);


        holder.TextViewUserPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Use the tapped row's own number view, not the last bound holder
                String number = ((TextView) view).getText().toString();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                intent.setData(Uri.parse("tel: " + number));
                activity.startActivity(intent);
            }
        });


        try {
            // The time is read as 24-hour, e.g. "14:30", and shown through "h:mm a" as "2:30 PM".
            DateFormat df = new SimpleDateFormat("H:mm");
            Date date = df.parse(bookings.get(i).getTime());
            System.out.println(date);
            // Only logged: K counts hours 0 to 11, so 12:15 prints as "0:15:PM" here, while the h
            // pattern below gives "12:15 PM".
            DateFormat df1 = new SimpleDateFormat("K:mm:a");
            Log.i("AJSHAH", df1.format(date));
            DateFormat df2 = new SimpleDateFormat("K:mm");
            System.out.println(df2.format(date));
            DateFormat df3 = new SimpleDateFormat("h:mm a");


            holder.TextViewTime.setText(df3.format(date));


        } catch (ParseException e) {


            e.printStackTrace();
        }

        // Only parses and prints; a value without seconds, such as "14:30", throws here and just
        // prints a stack trace.
        try {
            DateFormat df = new SimpleDateFormat("H:mm:ss");
            Date date = df.parse(bookings.get(i).getTime());
            System.out.println(date);


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return view;
    }

    private class ViewHolder {
        TextView TextViewUserName, TextViewPoojaName, TextViewUserPhoneNumber, TextViewAddress, TextViewTime, TextViewCatogeryName, TextViewBookingDate;
    }
}
