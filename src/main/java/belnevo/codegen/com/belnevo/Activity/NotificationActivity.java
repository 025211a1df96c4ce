/*
 * Shows the device's notifications in a paged RecyclerView and lets the user mark them all read or
 * delete them all, each through a Retrofit call built by Service. ServerRequest fetches one page
 * of ten for CurrentPageCount. A page-1 response replaces the list and adapter, and later pages
 * are appended. The scroll listener asks for the next page while TotalPageToCall, taken from each
 * response, is larger. Both button handlers post DeviceId and AccessToken from MyPreference, and
 * on success they update the stored NotificationCount, send a local "notification_icon" broadcast
 * and reload.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Adapter.NotificationAdapter;
import belnevo.codegen.com.belnevo.Pojo.DeleteNotification;
import belnevo.codegen.com.belnevo.Pojo.LoginPojo;
import belnevo.codegen.com.belnevo.Pojo.NotificationListPojo;
import belnevo.codegen.com.belnevo.Pojo.NotificationListResponsePojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity {
    /**
     * The views below are assigned by ButterKnife.bind in onCreate, and each one is null before
     * that call.
     */
    @BindView(R.id.RecyclerViewNotification)
    RecyclerView RecyclerViewNotification;
    @BindView(R.id.MarkAllRead)
    Button MarkAllRead;
    @BindView(R.id.AllClear)
    Button AllClear;
    @BindView(R.id.LinearLayoutNoData)
    LinearLayout LinearLayoutNoData;
    @BindView(R.id.ProgressBarLoadMore)
    ProgressBar ProgressBarLoadMore;
    /**
     * Layout manager whose child count, item count and first visible position drive the load-more
     * check in the scroll listener.
     */
    LinearLayoutManager llm1;
    /**
     * True from the moment a next page is requested until that page arrives non-empty or fails, so
     * the scroll listener does not request the same page twice.
     */
    boolean isLoading = false;
    /**
     * Supplies the stored device values, the connectivity check and the error dialogs used by
     * every request here.
     */
    MyPreference myPreference;
    /**
     * Dialog created on each button press; it stays null until the first press, which is why the
     * list failure path checks it before dismissing.
     */
    private ProgressDialog progressBar;
    private int PreviousTotal = 0;
    NotificationAdapter notificationAdapter;
    int ViewTherholds = 0; int CurrentPageCount = 1;
    int Count = 1;
    /**
     * Matches the "per_page" value of 10 sent in ServerRequest; the scroll check only pages once
     * at least this many items are loaded.
     */
    int PAGE_SIZE = 10;
    /**
     * Starts at 1 so no further page is requested until a response supplies the real page total.
     */
    int TotalPageToCall = 1;
    int ResponseTotalPage;
    /**
     * List of loaded notifications: replaced on each page-1 response, handed to the adapter, and
     * scanned by both buttons for unread IDs.
     */
    List<NotificationListResponsePojo> notificationListResponsePojos;
    private int VisiableItemCount, TotalItemCount, PastVisable;
    /**
     * Unread IDs sent by the last button press; the success callback reads its size later to lower
     * the stored count.
     */
    JsonArray array;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Notification");
        // Must run before the bound views are used below, because RecyclerViewNotification and the
        // buttons are null until then.
        ButterKnife.bind(this);
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        myPreference = new MyPreference(this);
        llm1 = new LinearLayoutManager(this);
        llm1.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerViewNotification.setLayoutManager(llm1);
        RecyclerViewNotification.setHasFixedSize(true);
        RecyclerViewNotification.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                VisiableItemCount = llm1.getChildCount();
                TotalItemCount = llm1.getItemCount();
                PastVisable = llm1.findFirstVisibleItemPosition();
                if (!isLoading) {
                    // Loads the next page only when the last item is on screen, at least one full
                    // page is loaded and pages remain. Example: 10 items, first visible position 4
                    // and 6 children give 4 + 6 >= 10, so with page 1 of 3 CurrentPageCount
                    // becomes 2 and ServerRequest runs.
                    if ((VisiableItemCount + PastVisable) >= TotalItemCount && PastVisable >= 0 && TotalItemCount >= PAGE_SIZE
                            && CurrentPageCount < TotalPageToCall) {
                        // The page is advanced before the call because ServerRequest reads
                        // CurrentPageCount into the request body; onFailure steps it back.
                        CurrentPageCount = CurrentPageCount + 1;
                        isLoading = true;
                        Log.e("CurrentPageCount",String.valueOf(CurrentPageCount));
                        ServerRequest();
                    }
                }
            }
        });
        // Starts empty so the buttons can iterate it before any page arrives.
        notificationListResponsePojos = new ArrayList<>();
        MarkAllRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myPreference.isInternetOn())
                {
                    // getDefaultRunTimeValue()[1] supplies DeviceId and [0] supplies AccessToken,
                    // the same indices every request in this class uses.
                    JsonObject object= new JsonObject();
                    object.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                    object.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                    object.addProperty("SenderType","1");
                    object.addProperty("ReadNotification","1");
                    array = new JsonArray();
                    // Collects only IDs whose ReadNotification is "0"; with nothing unread, the
                    // array is sent empty.
                    for (int i=0;i<notificationListResponsePojos.size();i++) {
                        if (notificationListResponsePojos.get(i).getReadNotification().equals("0")) {
                            array.add(notificationListResponsePojos.get(i).getNotificationID());
                        }
                        }
                    object.add("NotificaitonIdArray",array);
                    progressBar = new ProgressDialog(NotificationActivity.this);
                    progressBar.setCancelable(true);
                    progressBar.setMessage("Processing ...");
                    progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressBar.setProgress(0);
                    progressBar.setMax(100);
                    progressBar.show();
                    // Retrofit delivers this callback on the main thread, so it can touch the
                    // views and the dialog directly.
                    Service.createServiceHeader(API.class).NOTIFICAITON_READ_SUBMIT_POJO_CALL(object).enqueue(new Callback<LoginPojo>() {
                        @Override
                        public void onResponse(@NonNull Call<LoginPojo> call, @NonNull Response<LoginPojo> response) {
                            // A missing body is routed to onFailure, which dismisses the dialog
                            // and shows the error.
                            if (response.body() == null) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            progressBar.dismiss();
                            switch (response.body().getCode()) {
                                case "200":
                                    // Index 8 of the stored values holds the unread count as text,
                                    // and parseInt needs it to be a whole number. Example: a
                                    // stored "5" with 3 IDs sent gives 2, while a stored 0 or less
                                    // gives 0 without subtracting.
                                    int old_notification_count= Integer.parseInt(myPreference.getDefaultRunTimeValue()[8]);
                                    int new_notification_count=0;
                                    if (old_notification_count > 0)
                                        new_notification_count= old_notification_count-array.size();
                                    // apply() updates the preference in memory at once and writes
                                    // it to disk in the background.
                                    SharedPreferences.Editor editor = getSharedPreferences(MyPreference.MY_PREFS_NAME, MODE_PRIVATE).edit();
                                    editor.putString("NotificationCount", String.valueOf(new_notification_count));
                                    Log.i("NotificationCount", String.valueOf(new_notification_count));
                                    editor.apply();
                                    // Tells local receivers of "notification_icon" that
                                    // NotificationCount has changed.
                                    Intent intent = new Intent("notification_icon");
                                    LocalBroadcastManager.getInstance(NotificationActivity.this).sendBroadcast(intent);
                                    // Reset to page 1 so the reload replaces the list rather than
                                    // appending to it.
                                    CurrentPageCount = 1;
                                    ServerRequest();
                                    break;
                                case "108":
                                    Intent intent1=new Intent(NotificationActivity.this,LoginActivity.class);
                                    startActivity(intent1);
                                default:
                                    myPreference.ShowDialog(NotificationActivity.this,"Oops",response.body().getMessage());
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<LoginPojo> call, @NonNull Throwable t) {
                            progressBar.dismiss();
                            // A NullPointerException raised while showing the dialog is printed
                            // instead of escaping the callback.
                            try {
                                myPreference.ShowDialog(NotificationActivity.this,"Oops",t.getMessage());
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                else {
                    myPreference.ShowDialog(NotificationActivity.this,"Oops","There is no internet connection");
                }
            }
        });
        AllClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notificationListResponsePojos.size()==0)
                {
                    if (myPreference.isInternetOn())
                    {
                        JsonObject object= new JsonObject();
                        object.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                        object.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                        object.addProperty("SenderType","1");
                        object.addProperty("ReadNotification","1");
                        array = new JsonArray();
                        for (int i=0;i<notificationListResponsePojos.size();i++) {
                            if (notificationListResponsePojos.get(i).getReadNotification().equals("0")) {
                                array.add(notificationListResponsePojos.get(i).getNotificationID());
                            }
                        }
                        object.add("NotificaitonIdArray",array);
                        Service.createServiceHeader(API.class).NOTIFICAITON_READ_SUBMIT_POJO_CALL(object).enqueue(new Callback<LoginPojo>() {
                            @Override
                            public void onResponse(@NonNull Call<LoginPojo> call, @NonNull Response<LoginPojo> response) {
                                if (response.body() == null) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                switch (response.body().getCode()) {
                                    case "200":
                                        int old_notification_count= Integer.parseInt(myPreference.getDefaultRunTimeValue()[8]);
                                        int new_notification_count=0;
                                        if (old_notification_count > 0)
                                            new_notification_count= old_notification_count-array.size();
                                        SharedPreferences.Editor editor = getSharedPreferences(MyPreference.MY_PREFS_NAME, MODE_PRIVATE).edit();
                                        editor.putString("NotificationCount", String.valueOf(new_notification_count));
                                        Log.i("NotificationCount", String.valueOf(new_notification_count));
                                        editor.apply();
                                        Intent intent = new Intent("notification_icon");
                                        LocalBroadcastManager.getInstance(NotificationActivity.this).sendBroadcast(intent);
                                        CurrentPageCount = 1;
                                        ServerRequest();
                                        break;
                                    case "108":
                                        Intent intent1=new Intent(NotificationActivity.this,LoginActivity.class);
                                        startActivity(intent1);
                                    default:
                                        myPreference.ShowDialog(NotificationActivity.this,"Oops",response.body().getMessage());
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<LoginPojo> call, @NonNull Throwable t) {
                                try {
                                    myPreference.ShowDialog(NotificationActivity.this,"Oops",t.getMessage());
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    else {
                        myPreference.ShowDialog(NotificationActivity.this,"Oops","There is no internet connection");
                    }
                }

                // Runs on every AllClear press, whichever way the check above went.
                if (myPreference.isInternetOn())
                {
                    progressBar = new ProgressDialog(NotificationActivity.this);
                    progressBar.setCancelable(true);
                    progressBar.setMessage("Processing ...");
                    progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressBar.setProgress(0);
                    progressBar.setMax(100);
                    progressBar.show();
                    // The delete request carries only DeviceId, AccessToken and SenderType; no
                    // list of IDs is sent.
                    JsonObject object= new JsonObject();
                    object.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                    object.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                    object.addProperty("SenderType","1");
                    Service.createServiceHeader(API.class).DELETE_NOTIFICATION_CALL(object).enqueue(new Callback<DeleteNotification>() {
                        @Override
                        public void onResponse(@NonNull Call<DeleteNotification> call, @NonNull Response<DeleteNotification> response) {
                            if (response.body() == null) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            progressBar.dismiss();
                            switch (response.body().getCode()) {
                                case "200":
                                    // Reloads using CurrentPageCount as it stands; it is not reset
                                    // to 1 on this path.
                                    ServerRequest();
                                    SharedPreferences.Editor editor = getSharedPreferences(MyPreference.MY_PREFS_NAME, MODE_PRIVATE).edit();
                                    // The count is set to "0" directly instead of being computed
                                    // from the removed items.
                                    editor.putString("NotificationCount", "0");
                                    Log.i("NotificationCount", "0");
                                    editor.apply();
                                    Intent intent = new Intent("notification_icon");
                                    LocalBroadcastManager.getInstance(NotificationActivity.this).sendBroadcast(intent);
                                    break;
                                case "108":
                                    Intent intent1=new Intent(NotificationActivity.this,LoginActivity.class);
                                    startActivity(intent1);
                                default:
                                    myPreference.ShowDialog(NotificationActivity.this,"",response.body().getMessage());
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<DeleteNotification> call, @NonNull Throwable t) {
                            progressBar.dismiss();
                            try {
                                Toast.makeText(NotificationActivity.this," Something went wrong ",Toast.LENGTH_SHORT).show();
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                else {
                    myPreference.ShowDialog(NotificationActivity.this,"","There is no internet connection");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This reloads from page 1 whenever the current page is within the known total. That
        // includes the first resume, where 1 <= 1.
        if (CurrentPageCount<=TotalPageToCall)
        {
            CurrentPageCount = 1;
            ServerRequest();
        }
    }

    private void ServerRequest() {
        if (myPreference.isInternetOn())
        {
            // Hidden again in onResponse or onFailure.
            ProgressBarLoadMore.setVisibility(View.VISIBLE);
            // per_page is sent as the string "10", and page as the number in CurrentPageCount at
            // call time.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
            jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
            jsonObject.addProperty("SenderType","1");
            jsonObject.addProperty("per_page", "10");
            jsonObject.addProperty("page", CurrentPageCount);
            // Log the request without the access token
            JsonObject logged = jsonObject.deepCopy();
            logged.remove("AccessToken");
            Log.i("jdhssadad",logged.toString());
            Service.createServiceHeader(API.class).NOTIFICATION_LIST_POJO_CALL(jsonObject).enqueue(new Callback<NotificationListPojo>() {
                @Override
                public void onResponse(@NonNull Call<NotificationListPojo> call, @NonNull Response<NotificationListPojo> response) {
                    // A missing body goes to onFailure, which hides the spinner and, for a
                    // next-page request, rolls the page back.
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // Hidden before the code check so every outcome with a body clears the
                    // load-more spinner.
                    ProgressBarLoadMore.setVisibility(View.GONE);
                    switch (response.body().getCode()) {
                        case "200":
                            // A 200 whose message is exactly "No data found" hides the list and
                            // both buttons and skips the page-total update.
                            if (response.body().getMessage().equals("No data found")) {
                                LinearLayoutNoData.setVisibility(View.VISIBLE);
                                RecyclerViewNotification.setVisibility(View.GONE);
                                AllClear.setVisibility(View.GONE);
                                MarkAllRead.setVisibility(View.GONE);
                                break;
                            }
                            LinearLayoutNoData.setVisibility(View.GONE);
                            RecyclerViewNotification.setVisibility(View.VISIBLE);
                            // Each response resets the page total the scroll listener compares
                            // against; getTotalPage must be a numeric string.
                            TotalPageToCall = Integer.parseInt(response.body().getTotalPage());
                            // Page 1 discards the old list and adapter, so a reload after
                            // mark-read, delete or an adapter refresh shows fresh data.
                            if (CurrentPageCount == 1) {
                                if (response.body().getResponse().length > 0) {
                                    notificationListResponsePojos = new ArrayList<>();
                                    Collections.addAll(notificationListResponsePojos, response.body().getResponse());
                                    // MarkAllRead ends visible only if an unread ("0") item
                                    // exists: each read item before it hides the button, and the
                                    // first unread one shows it and stops the loop. AllClear is
                                    // shown either way. Example: read, read, unread gives GONE,
                                    // GONE, then VISIBLE.
                                    for (int i=0;i<notificationListResponsePojos.size();i++) {
                                        if (notificationListResponsePojos.get(i).getReadNotification().equals("0")) {
                                            MarkAllRead.setVisibility(View.VISIBLE);
                                            AllClear.setVisibility(View.VISIBLE);
                                            break;
                                        }
                                        MarkAllRead.setVisibility(View.GONE);
                                        AllClear.setVisibility(View.VISIBLE);
                                    }
                                    // The adapter's refresh callback reloads from page 1, which
                                    // replaces this adapter with a new one.
                                    notificationAdapter = new NotificationAdapter(NotificationActivity.this, notificationListResponsePojos, new NotificationAdapter.RefreshData() {
                                        @Override
                                        public void Refresh_Data(String refresh) {
                                            CurrentPageCount = 1;
                                            ServerRequest();
                                        }
                                    });
                                    RecyclerViewNotification.setAdapter(notificationAdapter);
                                } else {
                                    // An empty first page shows the no-data view but leaves the
                                    // button visibility from earlier responses as it was.
                                    LinearLayoutNoData.setVisibility(View.VISIBLE);
                                    RecyclerViewNotification.setVisibility(View.GONE);
                                }
                            } else {
                                if (response.body().getResponse().length > 0) {
                                    // Arrays.asList wraps the response array as a fixed-size list
                                    // for the adapter.
                                    List<NotificationListResponsePojo> newList = Arrays.asList(response.body().getResponse());
                                    // This needs the adapter built by an earlier page-1 response.
                                    // It appends to notificationListResponsePojos.
                                    notificationAdapter.addMore(newList);
                                    // Button visibility here is judged on every loaded page.
                                    for (int i=0;i<notificationListResponsePojos.size();i++) {
                                        if (notificationListResponsePojos.get(i).getReadNotification().equals("0")) {
                                            MarkAllRead.setVisibility(View.VISIBLE);
                                            AllClear.setVisibility(View.VISIBLE);
                                            break;
                                        }
                                        MarkAllRead.setVisibility(View.GONE);
                                        AllClear.setVisibility(View.VISIBLE);
                                    }
                                    // isLoading is cleared here and on a failed call. An empty later
                                    // page leaves it set, and scrolling then requests nothing more.
                                    isLoading = false;
                                } else {
                                    // An empty later page only shows this message, and
                                    // CurrentPageCount stays advanced.
                                    myPreference.ShowDialog(NotificationActivity.this,"Message","No more data");
                                }
                            }
                            break;
                        // Code "108" shows a toast and then starts LoginActivity; this activity is
                        // not finished.
                        case "108":
                            Toast.makeText(NotificationActivity.this,"Login Required",Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(NotificationActivity.this, LoginActivity.class));
                            break;
                        default:
                            myPreference.ShowDialog(NotificationActivity.this,"Oops",response.body().getMessage());
                            break;
                    }
                }
                @Override
                public void onFailure(@NonNull Call<NotificationListPojo> call, @NonNull Throwable t) {
                    ProgressBarLoadMore.setVisibility(View.GONE);
                    // A next page that failed is asked for again on the next scroll.
                    if (isLoading) {
                        // Example: a failed request for page 3 sets the count back to 2.
                        CurrentPageCount = CurrentPageCount - 1;
                        isLoading = false;
                    }
                    // progressBar is created only by the button handlers, so it is null until one
                    // of them is pressed.
                    if (progressBar != null) {
                        progressBar.dismiss();
                    }
                    try {
                        myPreference.ShowDialog(NotificationActivity.this,"Exception",t.getMessage());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        else {
            myPreference.ShowDialog(NotificationActivity.this,"Exception","There is no internet connection");
        }
    }

    /**
     * The toolbar's up arrow acts as the back key; returning true marks the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };
}
