/*
 * Shows one fragment at a time in the frame container and keeps the notification badge in the
 * toolbar up to date. The fragment is chosen from the launching intent's IntentPassing extra, in
 * onCreate on a fresh start and in onNewIntent when a running instance gets a new intent; after
 * that the options menu replaces it. The badge is re-read from MyPreference on every onResume and
 * on every local "notification_icon" broadcast, and a broadcast also asks a visible
 * DashboardFragment to refresh. The receiver is registered in onCreate and unregistered in
 * onDestroy, so it lives for the whole activity. Logout posts the session's DeviceId and
 * AccessToken, and on success clears them before moving to LoginActivity.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Fragment.AllTransactionFragment;
import belnevo.codegen.com.belnevo.Fragment.ChangePasswordFragment;
import belnevo.codegen.com.belnevo.Fragment.DashboardFragment;
import belnevo.codegen.com.belnevo.Fragment.LocationGroupingFragment;
import belnevo.codegen.com.belnevo.Fragment.ProfileViewFragment;
import belnevo.codegen.com.belnevo.Fragment.SchedulingCalenderFragment;
import belnevo.codegen.com.belnevo.Pojo.LogoutPogo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Config;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Main screen after login. It hosts the app's fragments in the container "frame": the dashboard
 * unless IntentPassing asks for "ProfileFragment"; "NewUpdate" also opens the profile form to
 * complete. The toolbar menu switches between the screens and logs out; the bell shows the stored
 * NotificationCount and follows the "notification_icon" broadcast.
 */
public class NavigationActivity extends AppCompatActivity {

    /**
     * Created first in onCreate, because the badge, the receiver and Logout all read run-time
     * values or show dialogs through it.
     */
    MyPreference myPreference;
    /**
     * Must be found before the receiver can fire and before onResume, since ShowNotificationCount
     * writes to it without a null check.
     */
    TextView TextViewNotificationCount;
    /**
     * A new dialog is built on each logout attempt; both Retrofit callbacks dismiss it.
     */
    private ProgressDialog progressBar;
    /**
     * Kept in a field so that onDestroy unregisters the same instance that onCreate registered.
     */
    private BroadcastReceiver mNotificationReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        myPreference = new MyPreference(this);
        TextViewNotificationCount = findViewById(R.id.TextViewNotificationCount);
        findViewById(R.id.FrameLayoutNotification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NavigationActivity.this, NotificationActivity.class));
            }
        });

        // A push, an answered offer or the notification screen changed the stored count
        mNotificationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ShowNotificationCount();
                // findFragmentById returns whatever fragment is in the frame now; it may be a
                // different screen, and getView() is null when that fragment's view is not
                // created, so only a live dashboard is refreshed.
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame);
                if (fragment instanceof DashboardFragment && fragment.getView() != null) {
                    ((DashboardFragment) fragment).scheduleRefresh();
                }
            }
        };
        // Registered for the activity's whole life rather than only while it is resumed, so the
        // count also changes while NotificationActivity or another screen is on top.
        LocalBroadcastManager.getInstance(this).registerReceiver(mNotificationReceiver, new IntentFilter(Config.NOTIFICATION_ICON));

        // After a recreation the fragment manager puts back the fragment that was in the frame, so
        // skipping this keeps that screen and avoids opening ProfileEditActivity a second time for
        // "NewUpdate".
        if (savedInstanceState == null) {
            ShowIntentPassing(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent() calls then return this intent instead of the one that first created
        // the activity.
        setIntent(intent);
        ShowIntentPassing(intent);
    }

    /**
     * "ProfileFragment" shows the profile; "Dashboard", "NewUpdate" or no extra show the dashboard,
     * and "NewUpdate" opens the profile form on top of it.
     */
    private void ShowIntentPassing(Intent intent) {
        String IntentPassing = intent.getStringExtra("IntentPassing");
        // Calling equals on the constant keeps a missing extra (null) on the dashboard branch.
        if ("ProfileFragment".equals(IntentPassing)) {
            ShowFragment(new ProfileViewFragment());
        } else {
            ShowFragment(new DashboardFragment());
            if ("NewUpdate".equals(IntentPassing)) {
                Intent profileIntent = new Intent(this, ProfileEditActivity.class);
                profileIntent.putExtra("Operation", "NewUpdate");
                startActivity(profileIntent);
            }
        }
    }

    private void ShowFragment(Fragment fragment) {
        // replace drops the fragment now in the frame, and no back-stack entry is added, so Back
        // leaves the activity rather than going to the previous screen; commit runs the change
        // asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers changes to the stored count made while another activity was in front and no
        // broadcast reached this screen.
        ShowNotificationCount();
    }

    /**
     * The badge shows the stored count and hides when there is none.
     */
    private void ShowNotificationCount() {
        // Element 8 of the run-time values is the count shown; for example "3" shows the badge
        // with 3, while "0" or null hides it.
        String NotificationCount = myPreference.getDefaultRunTimeValue()[8];
        if (NotificationCount == null || NotificationCount.equals("0")) {
            TextViewNotificationCount.setVisibility(View.GONE);
        } else {
            TextViewNotificationCount.setVisibility(View.VISIBLE);
            TextViewNotificationCount.setText(NotificationCount);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_dashboard) {
            ShowFragment(new DashboardFragment());
        } else if (id == R.id.nav_schedule) {
            ShowFragment(new SchedulingCalenderFragment());
        } else if (id == R.id.nav_service_mapping) {
            ShowFragment(new LocationGroupingFragment());
        } else if (id == R.id.nav_profile) {
            ShowFragment(new ProfileViewFragment());
        } else if (id == R.id.nav_change_password) {
            ShowFragment(new ChangePasswordFragment());
        } else if (id == R.id.nav_transaction) {
            ShowFragment(new AllTransactionFragment());
        } else if (id == R.id.nav_notification) {
            startActivity(new Intent(this, NotificationActivity.class));
        } else if (id == R.id.nav_logout) {
            Logout();
        } else {
            // Unhandled ids, including the toolbar's own items, go to the default handling; every
            // branch above returns true to mark the item consumed.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Ends the session on the server, forgets it here and goes to the login screen. "108" means the
     * session had already ended, so it is forgotten too.
     */
    private void Logout() {
        // Checked before anything is shown, so with no connection only the dialog appears and no
        // request is made.
        if (myPreference.isInternetOn()) {
            progressBar = new ProgressDialog(this);
            // Not cancelable, so the screen stays blocked until one of the callbacks dismisses it.
            progressBar.setCancelable(false);
            progressBar.setMessage("Processing ...");
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar.show();
            JsonObject jsonObject = new JsonObject();
            // Element 1 of the run-time values goes out as DeviceId and element 0 as AccessToken.
            jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
            jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
            Service.createServiceHeader(API.class).LOGOUT_POGO_CALL(jsonObject).enqueue(new Callback<LogoutPogo>() {
                @Override
                public void onResponse(Call<LogoutPogo> call, Response<LogoutPogo> response) {
                    // A response with no body, such as an HTTP error status, goes through
                    // onFailure, so the dialog is dismissed once and the error text comes from the
                    // HttpException (for example "HTTP 500 ...").
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    progressBar.dismiss();
                    switch (response.body().getCode()) {
                        case "200":
                        case "108":
                            // Only these three keys are removed from the shared prefs file; other
                            // stored values stay. apply writes them in the background.
                            SharedPreferences.Editor editor = getSharedPreferences(MyPreference.MY_PREFS_NAME, MODE_PRIVATE).edit();
                            editor.remove("AccessToken");
                            editor.remove("DeviceId");
                            editor.remove("NotificationCount");
                            editor.apply();
                            Toast.makeText(NavigationActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(NavigationActivity.this, LoginActivity.class);
                            // CLEAR_TASK with NEW_TASK empties the task, so Back on the login
                            // screen cannot return to this logged-out screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                            break;
                        default:
                            // Any other code leaves the session stored and the user on this
                            // screen, showing the server's message.
                            myPreference.ShowDialog(NavigationActivity.this, "Oops", response.body().getMessage());
                            break;
                    }
                }

                @Override
                public void onFailure(Call<LogoutPogo> call, Throwable t) {
                    progressBar.dismiss();
                    myPreference.ShowDialog(NavigationActivity.this, "Exception", t.getMessage());
                }
            });
        } else {
            myPreference.ShowDialog(this, "Oops", "There is no internet connection");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, as the pair of the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mNotificationReceiver);
        super.onDestroy();
    }
}
