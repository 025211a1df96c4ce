/*
 * Binds rejected customer bookings into the same card layout used for accepted ones. It fills the
 * date, address and pooja name, and marks every row with a red border and a close icon. Only the
 * date is shown, converted from yyyy-MM-dd to dd-MM-yyyy. There is no time, no click handling and
 * no image loading.
 */
package belnevo.codegen.com.belnevo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import belnevo.codegen.com.belnevo.Pojo.CustomerRejectList;
import belnevo.codegen.com.belnevo.R;

public class CustomerRejectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CustomerRejectList> customerRejectLists;


    public CustomerRejectAdapter(FragmentActivity activity, List<CustomerRejectList> customerrejectlist) {
        this.context = activity;
        this.customerRejectLists = customerrejectlist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the accepted-bookings card layout. The holder below looks up only the five views
        // that this adapter fills.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_customer_accepted_list_card, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder myViewHolder = (ViewHolder) holder;
        try {
            // A date in any other form throws ParseException, caught below. In that case the date
            // line keeps whatever text the reused view already had.
            String myBookingDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(
                    new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(customerRejectLists.get(position).getBookingDate()));


            myViewHolder.TextViewDate.setText(myBookingDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        myViewHolder.TextViewLocation.setText(customerRejectLists.get(position).getAddress());
        myViewHolder.TextViewPooja.setText(customerRejectLists.get(position).getPoojaName());
        // The border colour and status icon are set on every bind and are identical for all rows.
        myViewHolder.ViewBorder.setBackgroundColor(context.getResources().getColor(R.color.CancelRed));
        myViewHolder.ImageViewStatus.setImageResource(R.mipmap.ic_close);

    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list passed to the constructor.
        return customerRejectLists.size();
    }


    /**
     * Caches the five views filled in onBindViewHolder, once per inflated card.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView TextViewDate, TextViewPooja, TextViewLocation;
        ImageView ImageViewStatus;
        View ViewBorder;

        private ViewHolder(View itemView) {
            super(itemView);

            TextViewDate = itemView.findViewById(R.id.TextViewDate);
            TextViewPooja = itemView.findViewById(R.id.TextViewPooja);
            TextViewLocation = itemView.findViewById(R.id.TextViewLocation);
            ImageViewStatus = itemView.findViewById(R.id.ImageViewStatus);
            ViewBorder = itemView.findViewById(R.id.ViewBorder);

        }
    }
}
