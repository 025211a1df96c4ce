/*
 * Lists searched areas with each name shown on its checkbox, and reports each user tick or untick,
 * with coordinates, to the AdapterCallback. A click on the checkbox records the new state in
 * checkedRows; a tick then runs getLocationFromAddress and an untick runs
 * FalsegetLocationFromAddress. Both enqueue a Retrofit lookup of the area name and, on status
 * "OK", store the first result in p1. A tick is reported with true only when its lookup succeeds,
 * while an untick is reported with false on every outcome, falling back to the last stored p1.
 */
package belnevo.codegen.com.belnevo.Adapter;

import android.app.ProgressDialog;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Activity.SeerviceMappingActivity;
import belnevo.codegen.com.belnevo.Pojo.GoogleMapLatLongToAddressPojo;
import belnevo.codegen.com.belnevo.Pojo.SearchAreaListResponseAPI;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;
import belnevo.codegen.com.belnevo.interfac.AdapterCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AreaSearchAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Typed to the activity but used only as a Context, for the spinner, MyPreference and the
     * dialogs.
     */
    private SeerviceMappingActivity context;
    private List<SearchAreaListResponseAPI> searchAreaListResponseAPIS;
    private ProgressDialog progressBar;
    /**
     * The last point any lookup returned, whether for a tick or an untick, starting at (0, 0). For
     * example, unticking row 2 offline before any lookup has succeeded reports row 2's id and name
     * with 0.0, 0.0 and false.
     */
    private LatLng p1 = new LatLng(0, 0);
    private AdapterCallback callback;
    /**
     * Supplies the connectivity check and the error dialogs; it is built from the activity in the
     * constructor.
     */
    private MyPreference myPreference;
    /**
     * The ticked rows by position, so a recycled view shows its own row's tick.
     */
    private SparseBooleanArray checkedRows = new SparseBooleanArray();


    public AreaSearchAdapterNew(SeerviceMappingActivity context,
                                List<SearchAreaListResponseAPI> searchAreaListResponseAPIS
            , AdapterCallback callback) {
        this.context = context;
        this.searchAreaListResponseAPIS = searchAreaListResponseAPIS;
        this.callback = callback;
        myPreference = new MyPreference(context);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = (LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_card_location, parent, false));
        return new AreaSearchAdapterNew.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.TextViewLocation.setText(searchAreaListResponseAPIS.get(position).getAreaName());
        // The name is shown on the checkbox instead, so the text view is hidden but still filled.
        viewHolder.TextViewLocation.setVisibility(View.GONE);
        viewHolder.checkBox.setText(searchAreaListResponseAPIS.get(position).getAreaName());

        // A click listener fires only on user taps, so setting the row's own tick here never
        // starts a request.
        viewHolder.checkBox.setChecked(checkedRows.get(position));
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saved before the request starts, so a rebind while the request runs keeps the
                // new state.
                checkedRows.put(position, viewHolder.checkBox.isChecked());
                // Read after the toggle: checked means the user just ticked the row. Both branches
                // send a network request; an uncheck is reported even if it fails.
                if (viewHolder.checkBox.isChecked()) {
                    // This reports true only on a successful lookup; any failure just shows a
                    // dialog while checkedRows keeps the tick.
                    getLocationFromAddress(searchAreaListResponseAPIS.get(position).getAreaName(), position);
                } else {
                    // This always reports false, even offline, so the caller hears of each untick.
                    FalsegetLocationFromAddress(searchAreaListResponseAPIS.get(position).getAreaName(), position);
                }
            }
        });

        // A row tap only shows a cancelable spinner; it starts no lookup and changes no tick.
        viewHolder.LinearLayoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar = new ProgressDialog(context);
                progressBar.setCancelable(true);
                progressBar.setMessage("Fetching your area details ...");
                progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressBar.setProgress(0);
                progressBar.setMax(100);
                progressBar.show();
            }
        });


    }

    @Override
    public int getItemCount() {
        return searchAreaListResponseAPIS.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView TextViewLocation;
        LinearLayout LinearLayoutParent;
        CheckBox checkBox;

        private ViewHolder(View itemView) {
            super(itemView);
            TextViewLocation = itemView.findViewById(R.id.TextViewLocation);
            LinearLayoutParent = itemView.findViewById(R.id.LinearLayoutParent);
            checkBox = itemView.findViewById(R.id.Checkbox_location);

        }
    }

    /**
     * Looks up strAddress and, only on status "OK", reports Position's area with true. Unlike
     * FalsegetLocationFromAddress, it never calls the callback on failure, and it shows no spinner
     * of its own.
     */
    private void getLocationFromAddress(String strAddress, final int Position) {
        if (myPreference.isInternetOn()) {
            Call<GoogleMapLatLongToAddressPojo> GOOGLE_MAP_LAT_LONG_TO_ADDRESS_POJO_CALL = Service.createService(API.class)
                    .GOOGLE_MAP_LAT_LONG_TO_ADDRESS_POJO_CALL(strAddress, "YOUR_GOOGLE_MAPS_API_KEY");
            // The call is enqueued, so results arrive after onClick returns and several lookups
            // can be in flight at once, each keeping its own Position.
            GOOGLE_MAP_LAT_LONG_TO_ADDRESS_POJO_CALL.enqueue(new Callback<GoogleMapLatLongToAddressPojo>() {
                @Override
                public void onResponse(Call<GoogleMapLatLongToAddressPojo> call, Response<GoogleMapLatLongToAddressPojo> response) {

                    // Any code other than 200 is treated as a server problem, without reading the
                    // body.
                    if (response.code() == 200) {
                        //Request  to get location successfully
                        String status = response.body().getStatus();
                        // Only status "OK" reaches the callback. Other statuses are logged and
                        // shown to the user.
                        if (status.equals("OK")) {
                            // Only the first result is used; the local p1 is copied into the field
                            // just below.
                            LatLng p1 = new LatLng(Double.valueOf(response.body().getResults()[0].getGeometry().getLocation().getLat()), Double.valueOf(response.body().getResults()[0].getGeometry().getLocation().getLng()));
                            Log.d("DynamicLat", String.valueOf(Double.valueOf(response.body().getResults()[0].getGeometry().getLocation().getLat())));
                            Log.d("DynamicLong", String.valueOf(Double.valueOf(response.body().getResults()[0].getGeometry().getLocation().getLng())));

                            // Stored so that a later untick that gets no fresh point reuses this
                            // one.
                            AreaSearchAdapterNew.this.p1 = p1;
                            callback.onClickCallback(AreaSearchAdapterNew.this.searchAreaListResponseAPIS.get(Position).getAreaId(),
                                    AreaSearchAdapterNew.this.searchAreaListResponseAPIS.get(Position).getAreaName(), AreaSearchAdapterNew.this.p1.latitude, AreaSearchAdapterNew.this.p1.longitude, true);

                        } else {
                            // The error text is logged, and the row's area is not reported.
                            Log.d("Error", "" + response.body().getError_message());
                            myPreference.ShowDialog(context, "", "Server Problem, Please try again later");
                        }
                    } else {
                        myPreference.ShowDialog(context, "", "Server Problem, Please try again later");
                    }
                }

                @Override
                public void onFailure(Call<GoogleMapLatLongToAddressPojo> call, Throwable t) {
                    // A transport failure only shows the dialog, and the row's tick stays
                    // recorded.
                    myPreference.ShowDialog(context, "", "Server Problem, Please try again later");
                }
            });
        } else {
            myPreference.ShowDialog(context, "", "There is no internet connection !!!");
        }
    }

    /**
     * Same lookup as getLocationFromAddress, but it reports false, and does so on every outcome,
     * with the last geocoded point when the lookup gives none.
     */
    private void FalsegetLocationFromAddress(String strAddress, final int Position) {
        // Offline and failed lookups still end in a false callback, and every path except a non-OK
        // status also shows a dialog.
        if (myPreference.isInternetOn()) {
            Call<GoogleMapLatLongToAddressPojo> GOOGLE_MAP_LAT_LONG_TO_ADDRESS_POJO_CALL = Service.createService(API.class)
                    .GOOGLE_MAP_LAT_LONG_TO_ADDRESS_POJO_CALL(strAddress, "YOUR_GOOGLE_MAPS_API_KEY");
            GOOGLE_MAP_LAT_LONG_TO_ADDRESS_POJO_CALL.enqueue(new Callback<GoogleMapLatLongToAddressPojo>() {
                @Override
                public void onResponse(Call<GoogleMapLatLongToAddressPojo> call, Response<GoogleMapLatLongToAddressPojo> response) {
                    if (response.code() == 200) {
                        //Request  to get location successfully
                        String status = response.body().getStatus();
                        // The uncheck is reported whatever the lookup gives; with no fresh point it
                        // carries the last one.
                        if (status.equals("OK")) {
                            LatLng p1 = new LatLng(Double.valueOf(response.body().getResults()[0].getGeometry().getLocation().getLat()), Double.valueOf(response.body().getResults()[0].getGeometry().getLocation().getLng()));
                            Log.d("DynamicLat", String.valueOf(Double.valueOf(response.body().getResults()[0].getGeometry().getLocation().getLat())));
                            Log.d("DynamicLong", String.valueOf(Double.valueOf(response.body().getResults()[0].getGeometry().getLocation().getLng())));

                            // An untick also refreshes p1, so this point becomes the fallback for
                            // later unticks.
                            AreaSearchAdapterNew.this.p1 = p1;
                            // Reported with false even though a fresh point was found.
                            callback.onClickCallback(AreaSearchAdapterNew.this.searchAreaListResponseAPIS.get(Position).getAreaId(),
                                    AreaSearchAdapterNew.this.searchAreaListResponseAPIS.get(Position).getAreaName(), AreaSearchAdapterNew.this.p1.latitude, AreaSearchAdapterNew.this.p1.longitude, false);

                        } else {
                            Log.d("Error", "" + response.body().getError_message());
                            // A non-OK status shows no dialog and reports the row with the
                            // previous p1.
                            callback.onClickCallback(searchAreaListResponseAPIS.get(Position).getAreaId(), searchAreaListResponseAPIS.get(Position).getAreaName(), p1.latitude, p1.longitude, false);
                        }
                    } else {
                        // Here the dialog comes first and the false report follows, using the
                        // previous p1.
                        myPreference.ShowDialog(context, "", "Server Problem, Please try again later");
                        callback.onClickCallback(searchAreaListResponseAPIS.get(Position).getAreaId(), searchAreaListResponseAPIS.get(Position).getAreaName(), p1.latitude, p1.longitude, false);
                    }
                }

                @Override
                public void onFailure(Call<GoogleMapLatLongToAddressPojo> call, Throwable t) {
                    myPreference.ShowDialog(context, "", "Server Problem, Please try again later");
                    // The same fallback applies after a transport failure.
                    callback.onClickCallback(searchAreaListResponseAPIS.get(Position).getAreaId(), searchAreaListResponseAPIS.get(Position).getAreaName(), p1.latitude, p1.longitude, false);
                }
            });
        } else {
            myPreference.ShowDialog(context, "", "There is no internet connection !!!");
            // Offline, no request is made, and the untick is reported at once with the stored p1.
            callback.onClickCallback(searchAreaListResponseAPIS.get(Position).getAreaId(), searchAreaListResponseAPIS.get(Position).getAreaName(), p1.latitude, p1.longitude, false);
        }
    }
}
