/*
 * Lists searched areas and turns a chosen area's name into coordinates for the caller. Ticking a
 * row's checkbox, or tapping the row itself, shows a spinner dialog and runs
 * getLocationFromAddress, which enqueues a Retrofit lookup of the name. On HTTP 200 with status
 * "OK", the first result's point is stored in p1 and passed to the AdapterCallback with true.
 * Unticking sends no request and reports the row's id and name with the last stored p1 and false.
 * checkedRows and p1 are shared by every row, and progressBar must be shown before each lookup
 * because the lookup dismisses it.
 */
package belnevo.codegen.com.belnevo.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Activity.LocationCreateGroupingActivity;
import belnevo.codegen.com.belnevo.Pojo.GoogleMapLatLongToAddressPojo;
import belnevo.codegen.com.belnevo.Pojo.SearchAreaListResponseAPI;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;
import belnevo.codegen.com.belnevo.interfac.AdapterCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AreaSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SearchAreaListResponseAPI> searchAreaListResponseAPIS;
    /**
     * Holds only the most recent dialog: each tick or row tap replaces it, and every path of
     * getLocationFromAddress dismisses whatever it holds.
     */
    private ProgressDialog progressBar;
    /**
     * The last point a lookup returned, starting at (0, 0). For example, if row 0's lookup gives
     * lat 10.0 and lng 20.0, unticking row 3 later reports row 3's id and name with 10.0, 20.0 and
     * false.
     */
    private LatLng p1 = new LatLng(0, 0);
    private MyPreference myPreference;
    private AdapterCallback callback;
    /**
     * The ticked rows by position, so a recycled view shows its own row's tick.
     */
    private SparseBooleanArray checkedRows = new SparseBooleanArray();


    public AreaSearchAdapter(Context context,
                             List<SearchAreaListResponseAPI> searchAreaListResponseAPIS
            , AdapterCallback callback) {
        this.context = context;
        this.searchAreaListResponseAPIS = searchAreaListResponseAPIS;
        // Supplies the connectivity check and the error dialogs.
        myPreference = new MyPreference(context);
        this.callback = callback;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = (LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_card_location, parent, false));
        return new AreaSearchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.TextViewLocation.setText(searchAreaListResponseAPIS.get(position).getAreaName());

        // The row's own tick is restored with no listener set, so the view's previous row hears
        // nothing. The listener is replaced on each bind, and the position it uses is the one
        // captured at bind time.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(checkedRows.get(position));
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Stored before anything else, so a rebind during the request already shows the
                // new tick.
                checkedRows.put(position, b);
                if (b) {
                    // A new dialog is built for each tick; the one shown here is what
                    // getLocationFromAddress will dismiss.
                    progressBar = new ProgressDialog(context);
                    progressBar.setCancelable(true);
                    progressBar.setMessage("Fetching your area details ...");
                    progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressBar.setProgress(0);
                    progressBar.setMax(100);
                    progressBar.show();
                    // position is the index captured when this row was bound, not a value read at
                    // click time.
                    getLocationFromAddress(searchAreaListResponseAPIS.get(position).getAreaName(), position);
                } else {
                    callback.onClickCallback(searchAreaListResponseAPIS.get(position).getAreaId(), searchAreaListResponseAPIS.get(position).getAreaName(), p1.latitude, p1.longitude, false);
                }
            }
        });
        // A row tap starts the same lookup but leaves the checkbox and checkedRows unchanged.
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

    /**
     * Looks up strAddress and reports Position's area only on success; on any failure it shows a
     * dialog and the callback hears nothing.
     */
    private void getLocationFromAddress(String strAddress, final int Position) {
        if (myPreference.isInternetOn()) {
            Call<GoogleMapLatLongToAddressPojo> GOOGLE_MAP_LAT_LONG_TO_ADDRESS_POJO_CALL = Service.createService(API.class)
                    .GOOGLE_MAP_LAT_LONG_TO_ADDRESS_POJO_CALL(strAddress, "YOUR_GOOGLE_MAPS_API_KEY");
            GOOGLE_MAP_LAT_LONG_TO_ADDRESS_POJO_CALL.enqueue(new Callback<GoogleMapLatLongToAddressPojo>() {
                @Override
                public void onResponse(Call<GoogleMapLatLongToAddressPojo> call, Response<GoogleMapLatLongToAddressPojo> response) {

                    // Dismissed before the response is examined, so every server outcome closes
                    // the spinner.
                    progressBar.dismiss();
                    // Only a body with HTTP 200 is parsed; any other code shows the server-problem
                    // dialog.
                    if (response.code() == 200) {
                        //Request  to get location successfully
                        String status = response.body().getStatus();
                        Log.i("StatusCode", status);
                        Log.i("StatusCode", response.body().getStatus());
                        // Only status "OK" reaches the callback. Any other status is logged and
                        // shown to the user.
                        if (status.equals("OK")) {
                            // Only the first result is used, and the local p1 hides the field
                            // until it is copied two lines on.
                            LatLng p1 = new LatLng(Double.valueOf(response.body().getResults()[0].getGeometry().getLocation().getLat()), Double.valueOf(response.body().getResults()[0].getGeometry().getLocation().getLng()));
                            Log.d("DynamicLat", String.valueOf(Double.valueOf(response.body().getResults()[0].getGeometry().getLocation().getLat())));
                            Log.d("DynamicLong", String.valueOf(Double.valueOf(response.body().getResults()[0].getGeometry().getLocation().getLng())));

                            AreaSearchAdapter.this.p1 = p1;
                            // Position picks the reported row, matching the name that was looked
                            // up.
                            AreaSearchAdapter.this.callback.onClickCallback(AreaSearchAdapter.this.searchAreaListResponseAPIS.get(Position).getAreaId(),
                                    AreaSearchAdapter.this.searchAreaListResponseAPIS.get(Position).getAreaName(), AreaSearchAdapter.this.p1.latitude, AreaSearchAdapter.this.p1.longitude, true);

                        } else {
                            Log.d("Error", "" + response.body().getError_message());
                            myPreference.ShowDialog(context, "Oops", "Server Problem, Please try again later");
                        }
                    } else {
                        myPreference.ShowDialog(context, "Oops", "Server Problem, Please try again later");
                    }
                }

                @Override
                public void onFailure(Call<GoogleMapLatLongToAddressPojo> call, Throwable t) {
                    progressBar.dismiss();
                    myPreference.ShowDialog(context, "Oops", "Server Problem, Please try again later");
                }
            });
        } else {
            // The offline path still dismisses the spinner the caller showed, and no request is
            // made.
            progressBar.dismiss();
            myPreference.ShowDialog(context, "Oops", "There is no internet connection !!!");
        }
    }
}
