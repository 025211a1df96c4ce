/*
 * Runs the launch screen: it animates the logo and title, checks the store page for a newer app
 * version and then routes the user on. onPostResume decides when the check starts: at once when an
 * access token is stored and the device is online, after four seconds when there is no token, and
 * not at all when a token exists but the device is offline. GetVersionCode scrapes the version off
 * the main thread. Its onPostExecute either opens the update screen or, with a token, asks the
 * server to confirm the session before opening the dashboard or login. A local broadcast receiver,
 * live only between onResume and onPause, stores the messaging registration id.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Pojo.PurohitSessionAuthPojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;
import belnevo.codegen.com.belnevo.Utils.NotificationUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SplashScreen extends AppCompatActivity {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.imageVieww)
    ImageView imageView;
    private ProgressDialog progressBar;
    /**
     * Registered in onResume for two actions and removed in onPause, so broadcasts arrive only
     * while the screen is in the foreground.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private static final String TAG = SplashScreen.class.getSimpleName();
    /**
     * Installed versionName, set in onCreate; stays null if the package lookup fails.
     */
    String currentVersion;
    MyPreference myPreference;
    /**
     * Same preferences file SkipActivity reads the login flag from; here it also receives
     * DeviceId.
     */
    String  MY_PREFS_NAME = "MyPrefsFile";

    /**
     * Lifetime trace, started in onCreate and stopped in onDestroy.
     */
    Trace myTrace;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Short trace covering only onCreate; it is stopped at the method's last line.
        Trace trace = FirebasePerformance.startTrace("onCreateTrace");
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());




        setContentView(R.layout.activity_splash_screen);
        try {
            // Flag 0 asks for no extra package details; only versionName is needed, for the
            // comparison in GetVersionCode.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
              currentVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set; title and imageView are used right below.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        myPreference = new MyPreference(this);
        myTrace = FirebasePerformance.getInstance().newTrace("Purohit_Trace");
        myTrace.start();

        // Adds one to the lifetime trace's metric each time the screen is created.
        myTrace.incrementMetric("item_cache_miss", 1);

        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate);
        Animation myAnim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_click);
        imageView.startAnimation(myAnim);
        title.startAnimation(myAnim1);

        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if (intent.getAction().equals("registrationComplete")) {
                    // Fcm successfully registered
                    // now subscribe to `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                    // Copies the registration id kept in the ah_firebase preferences into
                    // MyPrefsFile under DeviceId; the value is "" if no id has been stored yet.
                    editor.putString("DeviceId", displayFirebaseRegId());
                    editor.apply();
                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received
                    String message = intent.getStringExtra("body");

                    Log.e(TAG,"Message "+message);
                }
            }
        };

        // Called here only for its log line; the returned id is discarded.
        displayFirebaseRegId();
        trace.stop();
    }

    /**
     * Reads the stored registration id and logs whether it is present. Returns "" when it is
     * missing, never null, because "" is the default passed to getString.
     */
    private String displayFirebaseRegId() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        String regId = pref.getString("regId", "");
        if (!TextUtils.isEmpty(regId)) {
            Log.e(TAG, "Firebase reg id: " + regId);
        }
        else
            Log.e(TAG, "Firebase Reg Id is not received yet!");
        return regId;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();


        // Index 0 of getDefaultRunTimeValue is the access token, as the log line and the
        // AccessToken field sent later show; null means there is no session.
        if (myPreference.getDefaultRunTimeValue()[0] != null) {
            Log.d("AccessToken", "Access token present");
            // With a token but no connection, only a dialog appears and the version check does not
            // run, so the screen stays until the activity resumes again while online.
            if (myPreference.isInternetOn()) {
                new GetVersionCode().execute();
            }     else{

                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.custom_failor_dialog);
                Button dialogButton = dialog.findViewById(R.id.ButtonOk);
                // if button is clicked, close the custom dialog
                TextView textView = dialog.findViewById(R.id.TextviewSmallTitle1);
                textView.setText("There is no internet connection");

                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        } else {
            // No token: wait 4000 ms, then check the version; onPostExecute sends this case to
            // LoginActivity unless an update is needed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This method will be executed once the timer is over


                    new GetVersionCode().execute();
                    Log.i("LoginRequired","LoginRequired");

                }
            }, 4000L);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.e("Stage","onResume");
        // One receiver is registered once per action; the single unregisterReceiver call in
        // onPause removes both registrations.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("pushNotification"));
        // Clears notifications each time the screen comes to the foreground.
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    protected void onPause() {
        // Registered again by onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the lifetime trace started in onCreate.
        myTrace.stop();
    }

    /**
     * Fetches the store page in doInBackground and returns the version text found there;
     * onPostExecute then acts on that result on the main thread.
     */
    class GetVersionCode extends AsyncTask<Void, String, String> {

        @Override
        protected String doInBackground(Void... voids) {

            // The installed version stands in until the page gives one, so a page that fails to
            // load reads as no newer version and the start goes on.
            String newVersion = currentVersion;
            try {
                // Uses a 30000 ms timeout.
                Document document = Jsoup.connect(Service.STORE_URL + getPackageName() + "&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                if (document != null) {
                    // Finds elements whose own text contains "Current Version" and takes their
                    // siblings' text as the version. Each sibling overwrites newVersion, so the
                    // last sibling of the last match wins. When nothing matches, the installed
                    // version comes back and no update is triggered.
                    Elements elements = document.getElementsContainingOwnText("Current Version");
                    for (Element ele : elements) {
                        if (ele.siblingElements() != null) {
                            Elements siblings = ele.siblingElements();
                            for (Element sibling : siblings) {
                                newVersion = sibling.text();
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return newVersion;

        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            // A null or empty result skips everything below, navigation included, so the splash
            // stays open and only the final log runs.
            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                // Keeps only digits and dots, then splits at the dots. For example, "1.2.3" becomes
                // the numbers 1, 2 and 3.
                String[] newCurrentVersion =currentVersion.replaceAll("[^\\d.]", "").split("\\.");
                String[] newPlayStoreVersion = onlineVersion.replaceAll("[^\\d.]", "").split("\\.");
                Log.i("dkfjff",onlineVersion);
                // Compares number by number: installed "1.10" and store "2.0" give 1 < 2, so the
                // update screen opens. A missing number, or one with no digits, counts as 0.
                int compared = 0;
                for (int i = 0; compared == 0 && i < Math.max(newCurrentVersion.length, newPlayStoreVersion.length); i++) {
                    // The "0" prefix turns an empty part into 0 and leaves others unchanged, e.g.
                    // "0"+"12" parses as 12. The loop stops at the first part that differs.
                    // Comparing "1.2" with "1.2.1" takes three rounds: 1=1, then 2=2, then 0<1, so
                    // compared becomes negative.
                    compared = Long.compare(Long.parseLong("0" + (i < newCurrentVersion.length ? newCurrentVersion[i] : "")),
                            Long.parseLong("0" + (i < newPlayStoreVersion.length ? newPlayStoreVersion[i] : "")));
                }
                // Only a strictly higher store version opens UpdateAPIActivity, and equal or lower
                // versions go on below. This activity is not finished here, so Back returns to it.
                if (compared < 0) {
                    Intent intent = new Intent(SplashScreen.this,UpdateAPIActivity.class);
                    startActivity(intent);
                } else{
                    SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME,Context.MODE_PRIVATE);
                    final String loginStatus = prefs.getString("login", "");
                    // The token is read again at this point rather than reusing the check made in
                    // onPostResume.
                    if (myPreference.getDefaultRunTimeValue()[0]!=null){
                        String[] Area = {"1","3","5"};
                        String[] Pooja = {"2","4","5"};
                        JsonObject root = new JsonObject();
                        JsonArray array = new JsonArray();
                        JsonArray array1 = new JsonArray();
                        JsonObject contact;
                        for(int i = 0 ; i<Area.length; i++){
                            array1= new JsonArray();
                            contact = new JsonObject();
                            contact.addProperty("Area", Area[i]);
                            contact.addProperty("Pooja", Pooja[i]);
                            array1.add(Area[i]);
                            array1.add(Pooja[i]);
                            array.add(contact);
                        }
                        root.add("AreaPooja", array);
                        root.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[0]);
                        root.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                        root.add("NotificaitonIdArray",array1);
                        root.addProperty("Test","Test");

                        if (myPreference.isInternetOn()){
                            JsonObject jsonObject = new JsonObject();
                            // Index 1 of getDefaultRunTimeValue is sent as DeviceId and index 0 as
                            // AccessToken.
                            jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                            jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                            Log.e("JSONCodegen", "Session auth request");
                            // The call runs asynchronously; Retrofit delivers its callbacks on the
                            // Android main thread, where starting activities and showing dialogs
                            // is allowed.
                            API userService = Service.createServiceHeader(API.class);
                            Call<PurohitSessionAuthPojo> call = userService.USER_SESSION_AUTH_POJO_CALL(jsonObject);
                            call.enqueue(new Callback<PurohitSessionAuthPojo>() {
                                @Override
                                public void onResponse(Call<PurohitSessionAuthPojo> call, Response<PurohitSessionAuthPojo> response) {
                                    // A response with no body, such as one with an HTTP error
                                    // status, is handed to onFailure, so both cases end in the
                                    // same dialog and login screen.
                                    if (response.body() == null) {
                                        onFailure(call, new HttpException(response));
                                        return;
                                    }
                                    // Dispatches on the server's code string: "200" opens the
                                    // dashboard, "108" opens login, and any other code shows the
                                    // server's message and leaves the splash open.
                                    switch (response.body().getCode()) {
                                        case "200": {
                                            SharedPreferences.Editor editor = getSharedPreferences(MyPreference.MY_PREFS_NAME, MODE_PRIVATE).edit();
                                            // Stores the server's notification count under
                                            // MyPreference.MY_PREFS_NAME.
                                            editor.putString("NotificationCount", response.body().getNotificationCount());
                                            Log.i("NotificationCount",response.body().getNotificationCount());
                                            editor.apply();



                                            // UpdateFlag "0" passes NewUpdate to
                                            // NavigationActivity; any other value passes
                                            // Dashboard.
                                            if (response.body().getUpdateFlag().equals("0")){
                                                Intent intent = new Intent(SplashScreen.this, NavigationActivity.class);
                                                intent.putExtra("IntentPassing","NewUpdate");
                                                startActivity(intent);
                                            }else{
                                                Intent intent = new Intent(SplashScreen.this, NavigationActivity.class);
                                                intent.putExtra("IntentPassing","Dashboard");
                                                startActivity(intent);
                                            }
                                            // Finished, so Back from the dashboard does not come
                                            // back here and run the check again.
                                            finish();
                                            break;
                                        }
                                        case "108": {
                                            Intent intent = new Intent(SplashScreen.this,LoginActivity.class);
                                            startActivity(intent);
                                            finish();
                                            break;
                                        }
                                        default:
                                            // Shows the server's own message; nothing navigates,
                                            // so the user stays on this screen.
                                            myPreference.ShowDialog(SplashScreen.this, "", response.body().getMessage());

                                    }
                                }

                                @Override
                                public void onFailure(Call<PurohitSessionAuthPojo> call, Throwable t) {
                                    // Shows the error dialog, then opens LoginActivity without
                                    // finishing this one. A NullPointerException from either step
                                    // is caught and only printed.
                                    try {
                                        myPreference.ShowDialog(SplashScreen.this, "", "Something went wrong!!!\nLogin again");
                                        Intent intent = new Intent(SplashScreen.this,LoginActivity.class);
                                        startActivity(intent);
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                }

                            });
                        }
                    }else{
                        // No access token: go straight to login and finish, so no session request
                        // is made.
                        Intent i = new Intent(SplashScreen.this, LoginActivity.class);
                        startActivity(i);
                        finish();
                    }
                }
            }
            // Logged after every result, including an empty one that skipped navigation.
            Log.d("updateNewVersion", "Current version " + currentVersion + "playstore version " + onlineVersion);
        }
    }


    /**
     * When executed, opens SkipActivity and finishes this screen.
     */
    private class PrefetchData extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... arg0) {

            Intent i = new Intent(SplashScreen.this, SkipActivity.class);
            startActivity(i);

            // close this activity
            finish();
            return null;
        }
    }


}
