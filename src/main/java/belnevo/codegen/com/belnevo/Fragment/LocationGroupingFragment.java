/*
 * Lists the service mappings fetched from the server and lets the user reload them or start
 * creating a new one. Loading always goes through check, which tests the connection, shows a
 * progress dialog and then calls ServerData. check runs on every onResume, on pull-to-refresh
 * after a one-second delay, and when the adapter asks for a refresh. ServerData posts the stored
 * device id and access token, then on reply does one of four things: fill the RecyclerView, show
 * the empty-state layout, send the user to login, or show the server's message. Views are bound in
 * onCreateView and released in onDestroyView, so reply handlers check getView before touching
 * them.
 */
package belnevo.codegen.com.belnevo.Fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Activity.LocationCreateGroupingActivity;
import belnevo.codegen.com.belnevo.Activity.LoginActivity;
import belnevo.codegen.com.belnevo.Adapter.LocationGroupingAdapter;
import belnevo.codegen.com.belnevo.Pojo.PoojaName;
import belnevo.codegen.com.belnevo.Pojo.ServiceAreaPoojaId;
import belnevo.codegen.com.belnevo.Pojo.ServiceMappingListPojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class LocationGroupingFragment extends Fragment {


    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it once per
     * created view.
     */
    Unbinder unbinder;

    @BindView(R.id.RecyclerViewService)
    RecyclerView RecyclerViewService;
    @BindView(R.id.ButtonAddLocation)
    FloatingActionButton ButtonAddLocation;
     @BindView(R.id.LinearLayoutNoData)
    LinearLayout LinearLayoutNoData;


    MyPreference myPreference;

    LocationGroupingAdapter locationGroupingAdapter;
    /**
     * Rebuilt from scratch on each successful non-empty reply and handed to a new adapter, so a
     * load never carries rows from an earlier one.
     */
    List<ServiceAreaPoojaId> serviceAreaPoojaIds;
    List<PoojaName> poojaIdList;
    /**
     * check replaces this dialog on each call, and a reply dismisses whichever dialog the field
     * holds when the reply arrives.
     */
    Dialog dialog;
    ProgressDialog progressBar;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.mainHolder)
    LinearLayout linearLayout;
    /**
     * Runs the pull-to-refresh's delayed reload; what it still holds goes with the view.
     */
    Handler refreshHandler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_location_grouping, container, false);
        // Binding must come before any bound field below is used; those fields are null until
        // then.
        unbinder = ButterKnife.bind(this, rootView);

        getActivity().setTitle("Service Mapping");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerViewService.setLayoutManager(linearLayoutManager);
        RecyclerViewService.setHasFixedSize(true);

        myPreference = new MyPreference(getActivity());

        ButtonAddLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), LocationCreateGroupingActivity.class);
                // Passes "Create" under the "RequestingType" key. Coming back from that activity
                // triggers onResume, which reloads this list.
                i.putExtra("RequestingType", "Create");
                startActivity(i);
            }
        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeContainer.setRefreshing(true);
                // The reload waits 1000 ms; the Runnable stays queued on refreshHandler until
                // then.
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        check();
                        // The spinner stops right after check starts the request, not when the
                        // reply arrives; the progress dialog covers the wait.
                        swipeContainer.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        // Configure the swipeContainer
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_dark);


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The root view must be focusable and focused to receive key events, otherwise the
        // listener never sees the Back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of Back is consumed, and the press returns false. The release
                // swaps a new DashboardFragment into R.id.frame on the back stack instead of the
                // default back action.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                    DashboardFragment dashboardFragment = new DashboardFragment();
                    getFragmentManager().beginTransaction().replace(R.id.frame, dashboardFragment, dashboardFragment.getTag()).addToBackStack(null).commit();
                    return true;
                } else {
                    return false;
                }
            }
        });

        Log.e("Stage", "onResume");
        // Runs on every resume, including the first after onCreateView and the return from the
        // create screen, so each one brings a fresh load.
        check();
    }


    private void check() {
        // A new dialog with the custom layout is built on every call, even offline, where it is
        // never shown.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext(), R.style.RajCustomDialog);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.custom_progress, null);
        dialogBuilder.setView(dialogView);
        dialog = dialogBuilder.create();
        // When offline, nothing is requested and the main holder stays hidden until a later check
        // finds a connection.
        if (myPreference.isInternetOn() == true) {
            linearLayout.setVisibility(View.VISIBLE);
            dialog.show();
            ServerData();
        } else {
            myPreference.ShowDialog(getActivity(), "", "Please turn on the internet connection");
            linearLayout.setVisibility(View.GONE);
        }

    }

    private void ServerData() {

        JsonObject jsonObject = new JsonObject();
        // Index 1 of getDefaultRunTimeValue is sent as DeviceId and index 0 as AccessToken;
        // swapping the indexes swaps the values under each key.
        jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
        jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);

        Service.createServiceHeader(API.class).VIEW_GROUPING_POJO_CALL(jsonObject).enqueue(new Callback<ServiceMappingListPojo>() {
            @Override
            public void onResponse(Call<ServiceMappingListPojo> call, Response<ServiceMappingListPojo> response) {
                // A reply without a body, as Retrofit gives for a non-2xx status, goes through
                // onFailure, which dismisses the dialog and shows the generic error.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                // Dismissed before the view check, so the dialog closes even when the screen is
                // gone.
                dialog.dismiss();
                // The screen was left while the request ran: its views are gone.
                if (getView() == null) {
                    return;
                }

                // The code is compared as a string. "200" loads data, "108" opens login, and any
                // other value shows the server's message.
                switch (response.body().getCode()) {
                    case "200":

                        // An empty array hides the list and shows LinearLayoutNoData. For example,
                        // zero mappings leaves only the empty-state layout visible.
                        if (response.body().getServiceAreaPoojaId().length > 0) {

                            swipeContainer.setVisibility(View.VISIBLE);
                            LinearLayoutNoData.setVisibility(View.GONE);
                            serviceAreaPoojaIds = new ArrayList<>();
                            poojaIdList = new ArrayList<>();

                            Collections.addAll(serviceAreaPoojaIds, response.body().getServiceAreaPoojaId());
                            // The adapter calls Refresh_Data after a change, so the list is
                            // fetched again through check.
                            locationGroupingAdapter = new LocationGroupingAdapter(getActivity(), serviceAreaPoojaIds,new LocationGroupingAdapter.RefreshData(){

                                @Override
                                public void Refresh_Data() {
                                    // A delete's reply may come after the screen was left.
                                    if (getView() != null) {
                                        check();
                                    }
                                }
                            });

                            RecyclerViewService.setAdapter(locationGroupingAdapter);

                        } else {

                            swipeContainer.setVisibility(View.GONE);
                            LinearLayoutNoData.setVisibility(View.VISIBLE);
                        }

                        break;
                    case "108":

                        Toast.makeText(getActivity(), "Login Required", Toast.LENGTH_SHORT).show();
                        // The login screen opens on top; this fragment is neither removed nor
                        // replaced here.
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        break;
                    default:

                        myPreference.ShowDialog(getActivity(), "", response.body().getMessage() );

                        break;
                }
            }

            @Override
            public void onFailure(Call<ServiceMappingListPojo> call, Throwable t) {
                dialog.dismiss();

                // A NullPointerException thrown while showing the message is only printed, not
                // rethrown.
                try {
                    myPreference.ShowDialog(getActivity(), "", "Something went wrong, Try again later!!!");

                } catch (NullPointerException E) {
                    E.printStackTrace();
                }
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, and drops a pending refresh that would use them. Unbinding a
        // second time would throw.
        refreshHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

}
