/*
 * Shows a dashboard loaded from a server: a swipeable pager of cards for pending bookings on top,
 * and below it a list of accepted bookings with a count and a no-data panel. onCreateView binds
 * the views, sets up the two RecyclerViews and the two header toggles, then calls ServerRequest,
 * which posts the stored device id and access token while a progress dialog blocks the screen. A
 * pull-to-refresh and the delayed task behind scheduleRefresh call ServerRequestRefresh instead,
 * which sends the same request without a dialog and stops the refresh spinner. Each successful
 * answer rebuilds the card adapter and the accepted-list adapter from scratch. Code "108" opens
 * the login screen, and any other code shows the server's message. onResume installs a back-key
 * handler that asks before leaving the app.
 */
package belnevo.codegen.com.belnevo.Fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Activity.LoginActivity;
import belnevo.codegen.com.belnevo.Adapter.CustomerAcceptAdapter;
import belnevo.codegen.com.belnevo.Adapter.CustomerRejectAdapter;
import belnevo.codegen.com.belnevo.Adapter.TopCardPagerAdapter;
import belnevo.codegen.com.belnevo.Pojo.CustomerAcceptList;
import belnevo.codegen.com.belnevo.Pojo.CustomerPendingList;
import belnevo.codegen.com.belnevo.Pojo.CustomerRejectList;
import belnevo.codegen.com.belnevo.Pojo.DashboardListPojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SlidingCardClass.ShadowTransformer;
import belnevo.codegen.com.belnevo.SlidingCardClass.TopCardItem;
import belnevo.codegen.com.belnevo.SupportClass.EnhancedWrapContentViewPager;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class DashboardFragment extends Fragment {
    /**
     * Handle returned by ButterKnife.bind; onDestroyView releases the view references through it.
     */
    Unbinder unbinder;
    /**
     * Supplies the internet check, the stored run-time values and the message dialog. Index 0 of
     * getDefaultRunTimeValue() is sent as AccessToken and index 1 as DeviceId.
     */
    MyPreference myPreference;
    @BindView(R.id.ViewPagerTopPager)
    EnhancedWrapContentViewPager ViewPagerTopPager;
    /**
     * Each flag flips on every tap of its header and decides which arrow icon is shown; nothing
     * else in this class reads them.
     */
    boolean AcceptExpand = false, RejectExpand = false;
    @BindView(R.id.ImageViewExpandCTRLBottom)
    ImageView ImageViewExpandCTRLBottom;
    @BindView(R.id.ImageViewExpandCTRLTop)
    ImageView ImageViewExpandCTRLTop;
    @BindView(R.id.LinearLayoutAccept)
    LinearLayout LinearLayoutAccept;
    @BindView(R.id.LinearLayoutReject)
    LinearLayout LinearLayoutReject;
    @BindView(R.id.LinearLayoutNoData)
    LinearLayout LinearLayoutNoData;
    @BindView(R.id.RecyclerViewAccept)
    RecyclerView RecyclerViewAccept;
    @BindView(R.id.RecyclerViewReject)
    RecyclerView RecyclerViewReject;
    /**
     * Rebuilt from the response arrays on every "200" answer, so no entries carry over between
     * loads.
     */
    List<CustomerPendingList> customerPendingLists;
    List<CustomerAcceptList> customerAcceptLists;
    List<CustomerRejectList> customerRejectLists;
    CustomerAcceptAdapter customerAcceptAdapter;
    CustomerRejectAdapter customerRejectAdapter;

    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;

    @BindView(R.id.TextViewCount)
    TextView TextViewCount;


    /**
     * Replaced by a fresh adapter on each answer that has pending bookings, so old cards never mix
     * with new ones.
     */
    private TopCardPagerAdapter mTopCardAdapter;
    private ShadowTransformer mTopCardShadowTransformer;

    /**
     * Created only by ServerRequest, so it stays null until that has run once;
     * ServerRequestRefresh checks for null before it dismisses it.
     */
    private ProgressDialog progressBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        getActivity().setTitle("My Services");

        mTopCardAdapter = new TopCardPagerAdapter();
        myPreference = new MyPreference(getActivity());

        // Binding must happen before any bound view is used below; until then every @BindView
        // field is null.
        unbinder = ButterKnife.bind(this, rootView);
        // Each RecyclerView gets its own LayoutManager, because one manager cannot serve two
        // RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerViewAccept.setLayoutManager(layoutManager);
        RecyclerViewAccept.setHasFixedSize(true);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerViewReject.setLayoutManager(layoutManager1);
        RecyclerViewReject.setHasFixedSize(true);

        // Tapping the accepted header toggles AcceptExpand and switches the top arrow between
        // "more" and "less".
        LinearLayoutAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AcceptExpand) {
                    AcceptExpand = false;
                    ImageViewExpandCTRLTop.setImageResource(R.drawable.ic_expand_more);
                } else {
                    AcceptExpand = true;
                    ImageViewExpandCTRLTop.setImageResource(R.drawable.ic_expand_less);
                }
            }
        });
        // Same toggle for the second header, using RejectExpand and the bottom arrow.
        LinearLayoutReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RejectExpand) {
                    RejectExpand = false;
                    ImageViewExpandCTRLBottom.setImageResource(R.drawable.ic_expand_more);
                } else {
                    RejectExpand = true;
                    ImageViewExpandCTRLBottom.setImageResource(R.drawable.ic_expand_less);
                }
            }
        });
        // A swipe runs the dialog-free request; its callbacks, or the offline branch, call
        // setRefreshing(false) to stop the spinner.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ServerRequestRefresh();
                pullToRefresh.setColorSchemeResources(R.color.colorAccent);
            }
        });
        // The first load uses the dialog version, so the user waits on a spinner while the data
        // arrives.
        ServerRequest();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused, or the key listener below never receives
        // the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Back key asks for confirmation before leaving the app
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is matched, so one press opens one dialog rather than one for the
                // down event and one for the up event. Returning true consumes the key, so the
                // activity does not handle back on its own.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setIcon(R.mipmap.ic_launcher);
                    alertDialog.setMessage("Are you sure you want to exit ?");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Sends the task to the background, then finishes the hosting
                            // activity.
                            getActivity().moveTaskToBack(true);
                            getActivity().finish();
                        }
                    });
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                    return true;
                }
                // Every other key, and the down half of back, passes on to normal handling.
                return false;
            }
        });

    }

    /**
     * Loads the dashboard behind a blocking progress dialog. With no connection it only shows a
     * message and sends nothing.
     */
    private void ServerRequest() {
        if (myPreference.isInternetOn()) {

            // A new dialog is built on each call and replaces the field, so later dismiss calls
            // target the newest one.
            progressBar = new ProgressDialog(getActivity());
            progressBar.setCancelable(true);
            progressBar.setMessage("Processing ...");
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar.setProgress(0);
            progressBar.setMax(100);
            progressBar.show();
            // After show the dialog is made non-cancelable, so the user cannot close it by hand
            // while the request is out; only the callbacks dismiss it.
            progressBar.setCancelable(false);

            // The request body carries DeviceId, AccessToken and a fixed SenderType of "1".
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
            jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
            jsonObject.addProperty("SenderType", "1");
            API dashboardAPI = Service.createServiceHeader(API.class);
            Call<DashboardListPojo> dashboardListPojoCall = dashboardAPI.PUROHIT_DASHBOARD_POJO_CALL(jsonObject);
            // enqueue runs the call asynchronously, so this method returns at once and all screen
            // updates happen in the callback.
            dashboardListPojoCall.enqueue(new Callback<DashboardListPojo>() {
                @Override
                public void onResponse(Call<DashboardListPojo> call, Response<DashboardListPojo> response) {
                    // Retrofit leaves body() null for non-2xx responses. That case is sent to
                    // onFailure wrapped in an HttpException, which dismisses the dialog and shows
                    // the exception message.
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // The dialog is dismissed before the view check, so it does not stay up when
                    // the screen has been left.
                    progressBar.dismiss();
                    // The screen may have been left while the request was out.
                    if (getView() == null) {
                        return;
                    }
                    switch (response.body().getCode()) {
                        case "200":
                            if (response.body().getCustomerPendingList().length > 0) {
                                ViewPagerTopPager.setVisibility(View.VISIBLE);
                                // A fresh list and adapter are made here so that cards from an
                                // earlier answer are dropped.
                                customerPendingLists = new ArrayList<>();
                                mTopCardAdapter = new TopCardPagerAdapter();
                                Collections.addAll(customerPendingLists, response.body().getCustomerPendingList());
                                for (int i = 0; i < customerPendingLists.size(); i++) {
                                    // A booking whose status is "3" gets no card; only bookings
                                    // with any other status are added to the top pager, which the
                                    // loop's end shows only if one of them was added.
                                    if (customerPendingLists.get(i).getBookingStatus().equals("3")) {
                                        // Hiding the pager here is temporary, because the line
                                        // after the loop sets visibility again from the card
                                        // count.
                                        ViewPagerTopPager.setVisibility(View.GONE);
                                        progressBar.dismiss();
                                    } else {
                                        mTopCardAdapter.TopAddCardItem(new TopCardItem
                                                (customerPendingLists.get(i).getBookingId(),
                                                        customerPendingLists.get(i).getUserImage(),
                                                        customerPendingLists.get(i).getUserName(),
                                                        customerPendingLists.get(i).getPoojaDescription(),
                                                        customerPendingLists.get(i).getPoojaName(),
                                                        "" + customerPendingLists.get(i).getPanditAmount(),
                                                        customerPendingLists.get(i).getAddress(),
                                                        customerPendingLists.get(i).getBookingDate(),
                                                        customerPendingLists.get(i).getTime(),
                                                        customerPendingLists.get(i).getPoojaImage(),
                                                        customerPendingLists.get(i).getTravelTime(),
                                                        customerPendingLists.get(i).getCommunityName(),
                                                        customerPendingLists.get(i).getSubcommunityName(),
                                                        customerPendingLists.get(i).getDistance(),
                                                        customerPendingLists.get(i).getUserOtherCommunity()),
                                                getActivity(), new TopCardPagerAdapter.RefreshData() {
                                                    @Override
                                                    public void Refresh_Data() {
                                                        ServerRequest();
                                                    }
                                                });
                                        // The transformer, adapter and first page are set again
                                        // after every added card. With n cards this runs n times
                                        // and ends in the same state as running it once after the
                                        // last card.
                                        mTopCardShadowTransformer = new ShadowTransformer(ViewPagerTopPager, mTopCardAdapter);
                                        ViewPagerTopPager.setAdapter(mTopCardAdapter);
                                        ViewPagerTopPager.setPageTransformer(false, mTopCardShadowTransformer);
                                        // Keeps up to three cards on each side of the current one
                                        // alive off screen.
                                        ViewPagerTopPager.setOffscreenPageLimit(3);
                                        ViewPagerTopPager.setCurrentItem(0);
                                    }
                                }
                                // Worked example: statuses "3" and "1" give one card, so the pager
                                // is shown; statuses "3" and "3" give a count of 0, so the pager
                                // is hidden.
                                ViewPagerTopPager.setVisibility(mTopCardAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
                            } else {
                                // With no pending bookings the pager is hidden and the dialog is
                                // closed.
                                ViewPagerTopPager.setVisibility(View.GONE);
                                progressBar.dismiss();
                            }
                            if (response.body().getCustomerAcceptList().length > 0) {
                                RecyclerViewAccept.setVisibility(View.VISIBLE);
                                LinearLayoutNoData.setVisibility(View.GONE);
                                // The count text is the array length; for example, four accepted
                                // bookings show "4".
                                TextViewCount.setText(String.valueOf(response.body().getCustomerAcceptList().length));
                                customerAcceptLists = new ArrayList<>();
                                Collections.addAll(customerAcceptLists, response.body().getCustomerAcceptList());
                                // A new adapter is built on each answer instead of updating the
                                // old one.
                                customerAcceptAdapter = new CustomerAcceptAdapter(getActivity(), customerAcceptLists);
                                RecyclerViewAccept.setAdapter(customerAcceptAdapter);
                            } else {
                                // An empty accepted list shows "0", hides the list and reveals the
                                // no-data panel.
                                TextViewCount.setText("0");
                                RecyclerViewAccept.setVisibility(View.GONE);
                                LinearLayoutNoData.setVisibility(View.VISIBLE);
                                progressBar.dismiss();
                            }
                            break;


                        // Code "108" means login is required. LoginActivity is started on top of
                        // the current one, and this fragment is left in place.
                        case "108":
                            Toast.makeText(getActivity(), "Login Required", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            break;
                        default:
                            // Any other code shows the server's message in a dialog with an empty
                            // title.
                            myPreference.ShowDialog(getActivity(), "", response.body().getMessage());
                            break;

                    }
                }

                @Override
                public void onFailure(Call<DashboardListPojo> call, Throwable t) {
                    // Reached both on network errors and from onResponse when the body is null, so
                    // the dialog is closed on every failing path.
                    progressBar.dismiss();
                    // A NullPointerException raised while showing the error dialog is logged
                    // instead of crashing the app.
                    try {
                        myPreference.ShowDialog(getActivity(), "", t.getMessage());
                    } catch (
                            NullPointerException e) {
                        e.printStackTrace();
                    }


                }
            });
        } else {
            // No dialog was shown on this branch, so there is nothing to dismiss.
            myPreference.ShowDialog(getActivity(), "", "There is no internet connection");
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields no longer point at live views. This is why both callbacks
        // return early once getView() is null.
        unbinder.unbind();

    }

    /**
     * The no-argument Handler is bound to the Looper of the thread that constructs the fragment;
     * mRefreshTask is posted to it.
     */
    private Handler mHandler = new Handler();
    private Runnable mRefreshTask = new Runnable() {
        @Override
        public void run() {
            ServerRequestRefresh();
        }
    };

    /**
     * Runs ServerRequestRefresh about 500 ms later. Each call posts another run, so two quick
     * calls send two requests.
     */
    public void scheduleRefresh() {
        mHandler.postDelayed(mRefreshTask, 500);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Sends the same dashboard request as ServerRequest, but without a progress dialog, and stops
     * the pull-to-refresh spinner when the answer or the failure arrives.
     */
    private void ServerRequestRefresh() {

        // The online check comes first; the offline branch at the end also stops the spinner,
        // because no callback will.
        if (myPreference.isInternetOn()) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
            jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
            jsonObject.addProperty("SenderType", "1");
            API dashboardAPI = Service.createServiceHeader(API.class);
            Call<DashboardListPojo> dashboardListPojoCall = dashboardAPI.PUROHIT_DASHBOARD_POJO_CALL(jsonObject);
            dashboardListPojoCall.enqueue(new Callback<DashboardListPojo>() {
                @Override
                public void onResponse(Call<DashboardListPojo> call, Response<DashboardListPojo> response) {
                    // Closes a dialog still showing from an earlier ServerRequest. progressBar is
                    // null if ServerRequest has never run.
                    if (progressBar != null) {
                        progressBar.dismiss();
                    }
                    // A null body is treated as a failure, as in ServerRequest; that onFailure
                    // stops the spinner and shows the message.
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // The screen may have been left while the request was out.
                    if (getView() == null) {
                        return;
                    }
                    // The pull-to-refresh spinner stops whatever the answer.
                    pullToRefresh.setRefreshing(false);
                    // The rest mirrors ServerRequest, except that no dialog is dismissed on the
                    // empty branches because this path never opens one.
                    switch (response.body().getCode()) {
                        case "200":
                            if (response.body().getCustomerPendingList().length > 0) {
                                ViewPagerTopPager.setVisibility(View.VISIBLE);
                                customerPendingLists = new ArrayList<>();
                                mTopCardAdapter = new TopCardPagerAdapter();
                                Collections.addAll(customerPendingLists, response.body().getCustomerPendingList());
                                for (int i = 0; i < customerPendingLists.size(); i++) {
                                    // Same rule as in ServerRequest: bookings with status "3" get
                                    // no card, and the count check after the loop decides
                                    // visibility.
                                    if (customerPendingLists.get(i).getBookingStatus().equals("3")) {
                                        ViewPagerTopPager.setVisibility(View.GONE);
                                        if (progressBar != null) {
                                            progressBar.dismiss();
                                        }
                                    } else {
                                        mTopCardAdapter.TopAddCardItem(new TopCardItem
                                                (customerPendingLists.get(i).getBookingId(),
                                                        customerPendingLists.get(i).getUserImage(),
                                                        customerPendingLists.get(i).getUserName(),
                                                        customerPendingLists.get(i).getPoojaDescription(),
                                                        customerPendingLists.get(i).getPoojaName(),
                                                        "" + customerPendingLists.get(i).getPanditAmount(),
                                                        customerPendingLists.get(i).getAddress(),
                                                        customerPendingLists.get(i).getBookingDate(),
                                                        customerPendingLists.get(i).getTime(),
                                                        customerPendingLists.get(i).getPoojaImage(),
                                                        customerPendingLists.get(i).getTravelTime(),
                                                        customerPendingLists.get(i).getCommunityName(),
                                                        customerPendingLists.get(i).getSubcommunityName(),
                                                        customerPendingLists.get(i).getDistance(),
                                                        customerPendingLists.get(i).getUserOtherCommunity()),
                                                getActivity(), new TopCardPagerAdapter.RefreshData() {
                                                    @Override
                                                    public void Refresh_Data() {
                                                        // A card's refresh callback calls ServerRequest, not
                                                        // this method, so that reload shows the blocking
                                                        // dialog.
                                                        ServerRequest();
                                                    }
                                                });
                                        mTopCardShadowTransformer = new ShadowTransformer(ViewPagerTopPager, mTopCardAdapter);
                                        ViewPagerTopPager.setAdapter(mTopCardAdapter);
                                        ViewPagerTopPager.setPageTransformer(false, mTopCardShadowTransformer);
                                        ViewPagerTopPager.setOffscreenPageLimit(3);
                                        ViewPagerTopPager.setCurrentItem(0);
                                    }
                                }
                                ViewPagerTopPager.setVisibility(mTopCardAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
                            } else {
                                // No dialog to dismiss here, unlike the matching branch in
                                // ServerRequest.
                                ViewPagerTopPager.setVisibility(View.GONE);
                            }
                            if (response.body().getCustomerAcceptList().length > 0) {
                                RecyclerViewAccept.setVisibility(View.VISIBLE);
                                LinearLayoutNoData.setVisibility(View.GONE);
                                TextViewCount.setText(String.valueOf(response.body().getCustomerAcceptList().length));
                                customerAcceptLists = new ArrayList<>();
                                Collections.addAll(customerAcceptLists, response.body().getCustomerAcceptList());
                                customerAcceptAdapter = new CustomerAcceptAdapter(getActivity(), customerAcceptLists);
                                RecyclerViewAccept.setAdapter(customerAcceptAdapter);
                            } else {
                                TextViewCount.setText("0");
                                RecyclerViewAccept.setVisibility(View.GONE);
                                LinearLayoutNoData.setVisibility(View.VISIBLE);
                            }
                            break;


                        case "108":
                            Toast.makeText(getActivity(), "Login Required", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            break;
                        default:
                            myPreference.ShowDialog(getActivity(), "", response.body().getMessage());
                            break;

                    }
                }

                @Override
                public void onFailure(Call<DashboardListPojo> call, Throwable t) {
                    // The view check comes first because pullToRefresh is unbound once the view is
                    // gone.
                    if (getView() == null) {
                        return;
                    }
                    // Stops the spinner before the error is shown, so the screen does not stay in
                    // the refreshing state.
                    pullToRefresh.setRefreshing(false);
                    try {
                        myPreference.ShowDialog(getActivity(), "", t.getMessage());
                    } catch (
                            NullPointerException e) {
                        e.printStackTrace();
                    }


                }
            });
        } else {
            // Without this line the spinner would keep turning, since no request is sent and no
            // callback will stop it.
            pullToRefresh.setRefreshing(false);
            myPreference.ShowDialog(getActivity(), "", "There is no internet connection");
        }

    }
}
