/*
 * Displays booking requests as swipeable cards: each card shows the customer, pooja, amount,
 * address, caste, distance, travel time and a reformatted date and time, plus Accept and Reject
 * buttons. TopAddCardItem appends an item to mData and a null slot to mViews, so both lists stay
 * the same length and index-aligned. instantiateItem fills a page's slot with its CardView and
 * destroyItem clears it, so getCardViewAt returns null for pages that are not currently built.
 * Accept posts the booking id with status "1" and Reject with "2"; the server's code then decides
 * between hiding the other button, opening login or showing its message, and most outcomes call
 * the host's RefreshData.
 */
package belnevo.codegen.com.belnevo.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Activity.LoginActivity;
import belnevo.codegen.com.belnevo.Pojo.LoginPojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SlidingCardClass.CardAdapter;
import belnevo.codegen.com.belnevo.SlidingCardClass.TopCardItem;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class TopCardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Rebuilt on every TopAddCardItem call; it supplies amount formatting, the access token and
     * device id sent with each request, and the message dialog.
     */
    MyPreference myPreference;
    private List<TopCardItem> mData;
    /**
     * Stays 0 until the first page is built, then holds that card's elevation, which sets every
     * card's maximum elevation.
     */
    private float mBaseElevation;
    /**
     * Parallel to mData; an entry is null while its page is not instantiated.
     */
    private List<CardView> mViews;
    /**
     * One dialog field shared by all cards; each click replaces it, and a response dismisses
     * whichever dialog the field holds at that moment.
     */
    private ProgressDialog progressBar;
    TextView TextViewdate;
    private Context context;
    private RefreshData refreshData;

    public TopCardPagerAdapter() {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
    }

    /**
     * The null placeholder reserves the index that instantiateItem later fills with mViews.set.
     * The context and callback from the latest call are used by every card. The method does not
     * notify the pager of the change.
     */
    public void TopAddCardItem(TopCardItem item, Context context, RefreshData refreshdata) {
        mViews.add(null);
        mData.add(item);
        this.context = context;
        myPreference = new MyPreference(context);
        this.refreshData = refreshdata;
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Returns null for a position whose page has not been built or has been destroyed.
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated page view itself as the key, so identity comparison
        // is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.view_pager_top_pager_adapter, container, false);
        container.addView(view);
        try {
            bind(mData.get(position), position, view);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        CardView cardView = view.findViewById(R.id.cardView);

        // The first page built fixes the base elevation. For example, an elevation of 2 gives
        // every card a maximum of 8.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        cardView.setMaxCardElevation(mBaseElevation * 4);
        // This relies on TopAddCardItem having already added a slot at this index.
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot stops getCardViewAt from returning a card that is no longer in the
        // container.
        mViews.set(position, null);
    }

    /**
     * Reads every field from mData.get(position); the item parameter is used only for the log
     * line. The position is captured by the click listeners, so a click reads whatever item is at
     * that index when it happens.
     */
    private void bind(TopCardItem item, int position, View view) throws ParseException {
        TextView CustomerName = view.findViewById(R.id.TextViewCustomerName);
        TextView Description = view.findViewById(R.id.TextViewDescription);
        TextView PoojaName = view.findViewById(R.id.TextViewPoojaName);
        TextView Amount = view.findViewById(R.id.TextViewAmount);
        TextView Location = view.findViewById(R.id.TextViewLocation);
        TextView TextViewdate = view.findViewById(R.id.TextViewdate);
        TextView TextViewCommunity = view.findViewById(R.id.TextViewCommunity);
        TextView SubCommunity = view.findViewById(R.id.TextViewSubCommunity);
        TextView Distance = view.findViewById(R.id.distance);
        TextView TravelTime = view.findViewById(R.id.travel);
        ImageView poojaIcon=view.findViewById(R.id.ImageIcon);
        // getPoojaImage must not be null. An empty value skips Glide, leaving the image view as
        // the layout defines it.
        if(!mData.get(position).getPoojaImage().isEmpty()){
            Glide.with(context)
                    .load(mData.get(position).getPoojaImage())
                    .apply(RequestOptions.circleCropTransform())
                    .into(poojaIcon);

        }

        LinearLayout LinearLayoutAccept = view.findViewById(R.id.LinearLayoutAccept);
        LinearLayout LinearLayoutReject = view.findViewById(R.id.LinearLayoutReject);
        CustomerName.setText(mData.get(position).getmCustomerName());
        Description.setText(mData.get(position).getmDescription());
        PoojaName.setText(mData.get(position).getmPojoName());
        Amount.setText("₹ " + myPreference.convertDecimalFromString(mData.get(position).getmAmount()));
        Location.setText(mData.get(position).getmAddress());
        // Only these two exact spellings count as "Others". If the user's own caste is null, the
        // caste text keeps its layout default and sub-caste is not hidden here.
        if(mData.get(position).getCommunityName().equals("Others") || mData.get(position).getCommunityName().equals("others"))
        {
            if(mData.get(position).getUserOtherCommunity()!=null)
            {
                TextViewCommunity.setText("Caste : "+mData.get(position).getUserOtherCommunity());
                SubCommunity.setVisibility(View.GONE);
            }

        }
         else  if (!mData.get(position).getCommunityName().equals("Others") || !mData.get(position).getCommunityName().equals("others")) {
                TextViewCommunity.setText("Caste : " +mData.get(position).getCommunityName());
            }

        if (mData.get(position).getSubcommunityName() != null) {

            // Only the text is set here, so if the "Others" branch hid sub-caste it stays hidden.
            SubCommunity.setText("Sub-Caste: "+mData.get(position).getSubcommunityName());
        } else {
            SubCommunity.setVisibility(View.GONE);
        }
        Distance.setText(" Distance: "+mData.get(position).getDistance());
        TravelTime.setText("Travel Time : "+mData.get(position).getTravelTime());
        // This raw date stays on screen only if the parsing below throws; otherwise the formatted
        // date and time replace it.
        TextViewdate.setText(mData.get(position).getDate());
        String eventtime = mData.get(position).getTime();

        // The stored date must be year-month-day, for example "2021-07-09". It is re-emitted as
        // day-month-year, giving "09-07-2021".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = simpleDateFormat.parse(mData.get(position).getDate());

        SimpleDateFormat simpleDateFormatto = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String simpledateto = simpleDateFormatto.format(date);

        // Only the first token of the time value (the clock time) is shown
        StringTokenizer token = new StringTokenizer(eventtime);
        // Only the first whitespace-separated token is used, so "18:45:00 extra" yields
        // "18:45:00". An empty or blank time makes nextToken throw NoSuchElementException, which
        // the ParseException catch in instantiateItem does not cover.
        String token_time = token.nextToken();

        // The input is a 24-hour time with no AM/PM marker. For example, "12:30:00" is parsed and
        // then shown as "12:30 PM" by the pattern below, with the marker text depending on the
        // default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        Date dt = sdf.parse(token_time);

        SimpleDateFormat sdfs = new SimpleDateFormat("hh:mm a", Locale.getDefault());

        Log.i("value", item.getmAmount());

        // The result is the day-month-year date, two spaces, then the 12-hour time, for example
        // "09-07-2021  06:45 PM".
        TextViewdate.setText(simpledateto + "" + "  " + sdfs.format(dt));
        // Accept sends status "1". The dialog stays open until the callback dismisses it.
        LinearLayoutAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar = new ProgressDialog(context);
                progressBar.setCancelable(true);
                progressBar.setMessage("Processing ...");
                progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressBar.setProgress(0);
                progressBar.setMax(100);
                progressBar.show();
                JsonObject Json_Object = new JsonObject();
                // getDefaultRunTimeValue holds the access token at index 0 and the device id at
                // index 1.
                Json_Object.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                Json_Object.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                Json_Object.addProperty("BookingId", mData.get(position).getmBookingId());
                Json_Object.addProperty("Status", "1");
                Service.createServiceHeader(API.class).ACCEPT_REJECT_POJO_CALL(Json_Object).enqueue(new Callback<LoginPojo>() {
                    @Override
                    public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                        // A missing body, such as from an HTTP error, is routed to onFailure as an
                        // HttpException so that the dialog is dismissed and a message is shown
                        // there.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        progressBar.dismiss();
                        // The server code is a string, so cases are matched by string equality.
                        switch (response.body().getCode()) {
                            case "200":
                                // Hiding Reject leaves only the chosen action visible on this card
                                // before the host reloads.
                                LinearLayoutReject.setVisibility(View.GONE);
                                refreshData.Refresh_Data();
                                Toast.makeText(context, "Accepted", Toast.LENGTH_SHORT).show();
                                break;
                            // Code "108" opens the login screen from the adapter's context and
                            // does not refresh the host.
                            case "108":
                                Toast.makeText(context, "Login Required", Toast.LENGTH_SHORT).show();
                                context.startActivity(new Intent(context, LoginActivity.class));
                                break;
                            // Every other code still refreshes the host and shows the server's
                            // message with an empty title.
                            default:
                                refreshData.Refresh_Data();
                                myPreference.ShowDialog(context, "", response.body().getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginPojo> call, Throwable t) {
                        progressBar.dismiss();
                        // Any NullPointerException thrown while showing the error dialog is caught
                        // and only printed.
                        try {
                            myPreference.ShowDialog(context, "Exception", t.getMessage());
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        // Mirrors Accept with status "2", and on success hides Accept instead of Reject.
        LinearLayoutReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar = new ProgressDialog(context);
                progressBar.setCancelable(true);
                progressBar.setMessage("Processing ...");
                progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressBar.setProgress(0);
                progressBar.setMax(100);
                progressBar.show();
                JsonObject Json_Object = new JsonObject();
                Json_Object.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                Json_Object.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                Json_Object.addProperty("BookingId", mData.get(position).getmBookingId());
                Json_Object.addProperty("Status", "2");
                Service.createServiceHeader(API.class).ACCEPT_REJECT_POJO_CALL(Json_Object).enqueue(new Callback<LoginPojo>() {
                    @Override
                    public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        progressBar.dismiss();
                        switch (response.body().getCode()) {
                            case "200":
                                LinearLayoutAccept.setVisibility(View.GONE);
                                refreshData.Refresh_Data();
                                Toast.makeText(context, "Rejected", Toast.LENGTH_SHORT).show();
                                break;
                            case "108":
                                Toast.makeText(context, "Login Required", Toast.LENGTH_SHORT).show();
                                context.startActivity(new Intent(context, LoginActivity.class));
                                break;
                            default:
                                refreshData.Refresh_Data();
                                myPreference.ShowDialog(context, "", response.body().getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginPojo> call, Throwable t) {
                        progressBar.dismiss();
                        try {
                            myPreference.ShowDialog(context, "Exception", t.getMessage());
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }

    /**
     * The host implements this to reload its data. It is called after code "200" or any unlisted
     * code, but not after "108" or a failure.
     */
    public interface RefreshData {
        void Refresh_Data();
    }
}
