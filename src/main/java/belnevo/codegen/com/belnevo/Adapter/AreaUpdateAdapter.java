/*
 * Shows one checkbox row per area and turns a chosen area's name into coordinates through a
 * geocoding request before reporting it to the AdapterCallback. Checking a box or tapping a row
 * opens a progress dialog and calls getLocationFromAddress, whose Retrofit callback dismisses it,
 * stores the coordinates in latLng, adds the position to checkedPositions and reports true. Every
 * failed path shows a message or logs, then calls notifyItemChanged so onBindViewHolder restores
 * the box from checkedPositions. Unchecking makes no request and reports false at once. The dialog
 * field and latLng are shared by all rows, so the newest request and the newest success win.
 */
package belnevo.codegen.com.belnevo.Adapter;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Activity.LocationUpdateGroupingActivity;
import belnevo.codegen.com.belnevo.Pojo.GoogleMapLatLongToAddressPojo;
import belnevo.codegen.com.belnevo.Pojo.SearchAreaListResponseAPI;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;
import belnevo.codegen.com.belnevo.interfac.AdapterCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AreaUpdateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Typed as the activity because it serves as the Context for both the progress dialog and the
     * message dialogs.
     */
    private LocationUpdateGroupingActivity context;
    private List<SearchAreaListResponseAPI> searchAreaListResponseAPIS;
    /**
     * One dialog for the whole list: each check or tap replaces it, and whichever response arrives
     * dismisses the dialog current at that moment.
     */
    private ProgressDialog progressBar;
    private MyPreference myPreference;
    /**
     * Holds the coordinates of the most recent successful lookup for any row; before the first one
     * it is (0, 0), so unchecking a box at that point reports latitude 0 and longitude 0.
     */
    private LatLng latLng = new LatLng(0, 0);
    private AdapterCallback callback;
    /**
     * Rows whose lookup succeeded and that were not unchecked since; each box is bound from it.
     */
    private Set<Integer> checkedPositions = new HashSet<>();


    /**
     * The list is kept by reference, so getItemCount and every bind read its current contents.
     */
    public AreaUpdateAdapter(LocationUpdateGroupingActivity context, List<SearchAreaListResponseAPI> searchAreaListResponseAPIS, AdapterCallback callback) {

        this.context = context;
        this.searchAreaListResponseAPIS = searchAreaListResponseAPIS;
        this.myPreference = new MyPreference(context);

        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_card_location, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.TextViewLocation.setText(searchAreaListResponseAPIS.get(position).getAreaName());

        // Checking starts a lookup and reports true only once it succeeds; a failed lookup unticks
        // the box again. Unchecking reports false straight away, with no request.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        // The listener was detached just before this so that restoring the state of a recycled
        // holder cannot start a lookup or send a false report for the row it showed before.
        viewHolder.checkBox.setChecked(checkedPositions.contains(position));
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    progressBar = new ProgressDialog(context);
                    progressBar.setCancelable(true);
                    progressBar.setMessage("Fetching your area details ...");
                    progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressBar.setProgress(0);
                    progressBar.setMax(100);
                    progressBar.show();

                    // position is the bound index captured in the closure; the response later uses
                    // it to pick the area id and name to report.
                    getLocationFromAddress(searchAreaListResponseAPIS.get(position).getAreaName(), position);

                } else {
                    checkedPositions.remove(position);
                    callback.onClickCallback(searchAreaListResponseAPIS.get(position).getAreaId(), searchAreaListResponseAPIS.get(position).getAreaName(), latLng.latitude, latLng.longitude, false);
                }
            }
        });

        // Tapping the row runs the same lookup as checking but leaves the checkbox state
        // untouched until the row is bound again.
        viewHolder.LinearLayoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar = new ProgressDialog(context);
                progressBar.setCancelable(true);
                progressBar.setMessage("Fetching your area details ...");
                progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressBar.setProgress(0);
                progressBar.setMax(100);
                progressBar.show();

                getLocationFromAddress(searchAreaListResponseAPIS.get(position).getAreaName(), position);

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


    //To Convert Address To Latitude And Longitude
    private void getLocationFromAddress(final String strAddress, final int position) {

        // When offline no request is made, and the else branch below reports the problem instead.
        if (myPreference.isInternetOn()) {
            final Call<GoogleMapLatLongToAddressPojo> googleMapLatLongToAddressPojoCall = Service.createService(API.class).GOOGLE_MAP_LAT_LONG_TO_ADDRESS_POJO_CALL(strAddress, "YOUR_GOOGLE_MAPS_API_KEY");
            googleMapLatLongToAddressPojoCall.enqueue(new Callback<GoogleMapLatLongToAddressPojo>() {
                @Override
                public void onResponse(Call<GoogleMapLatLongToAddressPojo> call, Response<GoogleMapLatLongToAddressPojo> response) {
                    progressBar.dismiss();
                    // Any other HTTP code goes to the server-problem dialog; response.body() is
                    // read only for 200.
                    if (response.code() == 200) {


                        String status = response.body().getStatus();

                        Log.i("StatusCode", status);


                        Log.i("StatusCode", response.body().getStatus());

                        // Only an "OK" status reports a result. Other statuses just log the error
                        // message, which they may lack, so the user sees no dialog and the callback
                        // is not called.
                        if (status.equals("OK")) {
                            // Only the first result is used; its latitude and longitude are each
                            // converted through Double.valueOf into the LatLng.
                            LatLng p1 = new LatLng(Double.valueOf(response.body().getResults()[0].getGeometry().getLocation().getLat()), Double.valueOf(response.body().getResults()[0].getGeometry().getLocation().getLng()));

                            Log.d("DynamicLat", String.valueOf(Double.valueOf(response.body().getResults()[0].getGeometry().getLocation().getLat())));
                            Log.d("DynamicLong", String.valueOf(Double.valueOf(response.body().getResults()[0].getGeometry().getLocation().getLng())));


                            latLng = p1;
                            // Recorded before the callback, so any later bind of this row shows it
                            // ticked, including a row reached by tapping rather than checking.
                            checkedPositions.add(position);
                            callback.onClickCallback(searchAreaListResponseAPIS.get(position).getAreaId(), searchAreaListResponseAPIS.get(position).getAreaName(), latLng.latitude, latLng.longitude, true);
                            // Returns so the success path skips the rebind that every failure path
                            // performs.
                            return;

                        } else {
                            Log.d("Error", String.valueOf(response.body().getError_message()));
                            // Rebinding sets the box from checkedPositions: a row that never
                            // succeeded is unticked, while one that succeeded earlier stays
                            // ticked.
                            notifyItemChanged(position);
                        }

                    } else {
                        //Internal server error
                        myPreference.ShowDialog(context, "", "Server Problem, Please try again later");
                        notifyItemChanged(position);
                    }
                }

                @Override
                public void onFailure(Call<GoogleMapLatLongToAddressPojo> call, Throwable t) {
                    progressBar.dismiss();
                    //Internal server error
                    myPreference.ShowDialog(context, "", "Server Problem, Please try again later");
                    notifyItemChanged(position);
                }
            });
        } else {
            // The null check covers the case where no dialog was ever created; in the two callers
            // here one is always shown first.
            if (progressBar != null) {
                progressBar.dismiss();
            }
            //No Internet Connection Available
            myPreference.ShowDialog(context, "", "There is no internet connection !!!");
            notifyItemChanged(position);
        }
    }

}
