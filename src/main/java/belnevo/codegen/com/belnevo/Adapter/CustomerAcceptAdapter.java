/*
 * Binds a list of accepted customer bookings into RecyclerView cards. Each bind reformats the
 * booking date and time into one line, fills the address and pooja name, paints a green border,
 * and loads the user's picture as a circle with Glide. The payment status decides two things:
 * whether the tick is shown, and whether a tap opens PoojaDetailActivity with the booking id or
 * only shows a waiting message. The adapter reads the list it was given by position on every call
 * and never changes it.
 */
package belnevo.codegen.com.belnevo.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import belnevo.codegen.com.belnevo.Activity.PoojaDetailActivity;
import belnevo.codegen.com.belnevo.Pojo.CustomerAcceptList;
import belnevo.codegen.com.belnevo.R;

public class CustomerAcceptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * The activity passed to the constructor. It is used for colours, dialogs, starting activities
     * and Glide, so it must outlive the adapter's use.
     */
    private Context context;
    /**
     * Backing list, read by position in every bind and by getItemCount. The caller must notify the
     * adapter after changing it.
     */
    private List<CustomerAcceptList> customerAcceptLists;


    public CustomerAcceptAdapter(FragmentActivity activity, List<CustomerAcceptList> customerAcceptLists)
    {
        this.context = activity;
        this.customerAcceptLists = customerAcceptLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_customer_accepted_list_card, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        final ViewHolder myViewHolder = (ViewHolder) holder;

        // getTime is split on whitespace below, so only its first token is used, and that token
        // must be in HH:mm:ss form.
        String BookingTime=customerAcceptLists.get(position).getTime();


        try {
            // The booking date must be yyyy-MM-dd and is shown as dd-MM-yyyy. A string in any
            // other form throws ParseException, which is caught below and leaves the date line
            // unset for this bind.
            String myBookingDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(
                    new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(customerAcceptLists.get(position).getBookingDate()));

            // Parses the 24-hour time part. For example, "12:15:00" with sdf2 becomes "12:15 PM"
            // with sdf; the AM/PM text follows the default locale.
            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            // nextToken throws NoSuchElementException when the time is empty or blank, and the
            // catch below does not handle that exception.
            StringTokenizer tokens = new StringTokenizer(BookingTime);
            String clockTime=tokens.nextToken();
            String mySelectedTime = sdf.format(sdf2.parse(clockTime));



            // Date and time share one line, separated by two spaces.
            myViewHolder.TextViewDate.setText(myBookingDate + "  " + mySelectedTime);
        }

        catch (ParseException e)
        {
            e.printStackTrace();
        }

        myViewHolder.TextViewLocation.setText(customerAcceptLists.get(position).getAddress());
        myViewHolder.TextViewPooja.setText(customerAcceptLists.get(position).getPoojaName());
        // The green border is applied on every bind and is the same for all accepted rows.
        myViewHolder.ViewBorder.setBackgroundColor(context.getResources().getColor(R.color.TickGreen));



        // A payment status of "0" removes the tick image from the layout and hides the confirm
        // icon while keeping its space. Any other value shows both and sets the tick. Both
        // branches set visibility, so a recycled card never keeps the previous row's state.
        if(customerAcceptLists.get(position).getPaymentStatus().equals("0"))
        {
            myViewHolder.ImageViewStatus.setVisibility(View.GONE);
            myViewHolder.confirmIcon.setVisibility(View.INVISIBLE);
        }

        else
        {
            myViewHolder.ImageViewStatus.setVisibility(View.VISIBLE);
            myViewHolder.confirmIcon.setVisibility(View.VISIBLE);
            myViewHolder.ImageViewStatus.setImageResource(R.mipmap.ic_tick);
        }

        myViewHolder.My_card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                // The status is re-read when the card is tapped, through the position captured at
                // bind time. A paid row opens the detail screen; an unpaid row only shows the
                // message dialog.
                if(customerAcceptLists.get(position).getPaymentStatus().equals("0"))
                {
                    alertDialouge("We will confirm this service to you, once the user makes the Payment.");
                }
                else
                {
                    Intent intent = new Intent(context, PoojaDetailActivity.class);
                    // PoojaDetailActivity receives the booking id under the "BookingID" extra.
                    intent.putExtra("BookingID",customerAcceptLists.get(position).getBookingId());
                    context.startActivity(intent);
                }
            }
        });

        // The image is loaded asynchronously and cropped to a circle before it is set into
        // serviceImage.
        Glide.with(context)
                .load(customerAcceptLists.get(position).getUserImage())
                .apply(RequestOptions.circleCropTransform())
                .into(myViewHolder.serviceImage);
    }

    @Override
    public int getItemCount() {
        return customerAcceptLists.size();
    }


    /**
     * Shows a message dialog with a single "ok" button that dismisses it. It is built on the
     * adapter's context, so that activity must still be alive.
     */
    public void alertDialouge(String Message)
    {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();


        alertDialog.setMessage(Message);

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                });

        alertDialog.show();

    }


    /**
     * Caches the card's views once per inflated layout, so binds avoid repeated findViewById
     * lookups.
     */
    private class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView TextViewDate,TextViewPooja,TextViewLocation;
        ImageView ImageViewStatus;
        View ViewBorder;
        CardView My_card_view;
        ImageView serviceImage;
        ImageView confirmIcon;

        private ViewHolder(View itemView)
        {
            super(itemView);

            TextViewDate = itemView.findViewById(R.id.TextViewDate);
            TextViewPooja = itemView.findViewById(R.id.TextViewPooja);
            TextViewLocation = itemView.findViewById(R.id.TextViewLocation);
            ImageViewStatus = itemView.findViewById(R.id.ImageViewStatus);
            serviceImage = itemView.findViewById(R.id.serviceImage);
            confirmIcon = itemView.findViewById(R.id.confirmIcon);
            ViewBorder = itemView.findViewById(R.id.ViewBorder);
            My_card_view = itemView.findViewById(R.id.My_card_view);
        }
    }
}
