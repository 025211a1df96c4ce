/*
 * Shows one booking request and lets the signed-in user accept or reject it with two buttons or a
 * three-position slider. When a stored access token and a Target extra are present, onCreate
 * fetches the booking named by TargetID and fills the views from its first detail; without a token
 * it opens LoginActivity. Every accept or reject path posts a status request, and only on code 200
 * does a second request mark the notification read. That second 200 decrements the stored
 * notification count (not below zero), sends a notification_icon local broadcast and starts
 * another screen. Retrofit callbacks read shared fields such as ImageURL, progressBar and
 * failureDialog when they run.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;
import java.util.StringTokenizer;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Pojo.BookingDetailListPojo;
import belnevo.codegen.com.belnevo.Pojo.LoginPojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;
import belnevo.codegen.com.belnevo.Utils.NotificationUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Built on AppCompatActivity so the androidx Toolbar can act as the action bar and the androidx
 * AlertDialog builders used by every confirmation and failure dialog get an AppCompat theme.
 */
public class FlashActivity extends AppCompatActivity {
    @BindView(R.id.reject)
    LinearLayout reject;
    @BindView(R.id.accept)
    LinearLayout accept;
    /**
     * Filled with the raw strings from getDistance and getTravelTime, without any formatting or
     * unit added here.
     */
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.time)
    TextView time;
    /**
     * Shows the booking's user name. The accept dialogs declare a local TextView with this same
     * name that shadows this field inside their onClick bodies.
     */
    @BindView(R.id.TextViewName)
    TextView TextViewName;
    @BindView(R.id.TextViewCommunity)
    TextView TextViewCommunity;
    @BindView(R.id.TextViewSubcommunity)
    TextView TextViewSubcommunity;
    /**
     * Holds the formatted "date - time" text. Both accept confirmation popups copy their date row
     * from this view's current text rather than from the response.
     */
    @BindView(R.id.TextViewDateTime)
    TextView TextViewDateTime;
    /**
     * After a successful fetch this holds the pooja name followed by the price. The accept popups
     * read it back as their title and pooja rows, so that combined text is what the user confirms.
     */
    @BindView(R.id.TextViewPoojaName)
    TextView TextViewPoojaName;
    @BindView(R.id.TextViewIyerCount)
    TextView TextViewIyerCount;
    /**
     * Loaded through Picasso from the pooja image URL, or set to GONE when the response gives an
     * empty URL. Local variables in the accept dialogs shadow this name.
     */
    @BindView(R.id.ImageViewProfilePic)
    ImageView ImageViewProfilePic;
    /**
     * Always made visible once a detail arrives, showing either the materials amount or the fixed
     * "No Service Materials" text. The button accept popup copies this text into its location row.
     */
    @BindView(R.id.TextViewServiceMatrial)
    TextView TextViewServiceMatrial;
    /**
     * Starts empty and is replaced only when the first booking detail carries a non-empty image
     * URL. The accept dialogs test isEmpty on it to decide between loading the image and hiding
     * the view, so it must never be set to null.
     */
    String ImageURL = "";
    /**
     * One field shared by all four failure dialogs. Each OK listener reads the field when clicked,
     * so it dismisses whichever failure dialog was created last.
     */
    private AlertDialog failureDialog;
    /**
     * Recreated before each request and dismissed from the callbacks. The callbacks dismiss the
     * dialog the field holds at the moment they run, not necessarily the one created for their own
     * request.
     */
    private ProgressDialog progressBar;
    /**
     * Source of the stored session values: index 0 is sent as AccessToken, index 1 as DeviceId,
     * and index 8 is parsed as the notification count. It also exposes MY_PREFS_NAME, the
     * preferences file the count is written back to.
     */
    MyPreference myPreference;
    /**
     * Set only inside the fetch branch, from the NotificationId extra. Every mark-read request
     * sends it as the single element of its id array.
     */
    String NotificationId;
    /**
     * Read by the fetch, by all four status requests and by the login redirects, each of which
     * takes its booking id from the TargetID key of this bundle.
     */
    Bundle extras;
    /**
     * Used once in onCreate to log a SELECT_CONTENT event.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The simple class name, used only as the log tag in displayFirebaseRegId.
     */
    private static final String TAG = FlashActivity.class.getSimpleName();

    /**
     * Looked up with findViewById rather than ButterKnife. The slider listener and both of its
     * Cancel buttons act on it.
     */
    SeekBar seekBar;
    /**
     * Overwritten on every getMyDrawable call. Only the bitmap rendered from it is kept, inside
     * the returned drawable.
     */
    View thumbView;

    /**
     * Runs the whole screen setup in a fixed order: the layout and toolbar come first, then the
     * preferences, the analytics event and the view bind. After that it schedules the auto-close
     * timer, fetches the booking or redirects to login, and finally attaches the button and slider
     * listeners. The listeners are attached in both branches, so the user can press them before
     * the fetch returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Must be built before the analytics bundle and the token check, since both read from it.
        myPreference = new MyPreference(this);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // ITEM_ID carries the Firebase registration id from displayFirebaseRegId. When none has
        // been stored yet, it is the empty string.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, displayFirebaseRegId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Purohit");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        // Must run after setContentView, which supplies the views, and before any use of the bound
        // fields. The first such use is the fetch callback or the accept listener set further
        // down.
        ButterKnife.bind(this);
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        // Close the screen automatically after five minutes
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300000);

        // Empty when the activity is started without extras, so TargetID is then read as null.
        // Everything below that reads TargetID depends on this bundle.
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();

        // A non-null value at index 0 is taken as a logged-in session and opens the fetch path. A
        // null value falls through to the login redirect in the else branch.
        if (myPreference.getDefaultRunTimeValue()[0] != null) {
            // The Target extra must exist and be neither null nor the literal text "null"; the
            // literal string is treated the same as an absent value. When this check fails, no
            // request is sent and the views keep their layout text.
            if (extras != null && extras.containsKey("Target") && extras.getString("Target") != null && !Objects.equals(extras.getString("Target"), "null")) {
                // Read here and nowhere else, so when this branch is skipped NotificationId stays
                // null for later mark-read requests.
                NotificationId = extras.getString("NotificationId");
                // The spinner style shows an indeterminate wheel, so the progress and max values
                // set below are not displayed. Because the dialog is cancelable, the user can
                // dismiss it while the request is still running.
                progressBar = new ProgressDialog(this);
                progressBar.setCancelable(true);
                progressBar.setMessage("Processing ...");
                progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressBar.setProgress(0);
                progressBar.setMax(100);
                progressBar.show();
                // The request carries the session pair from preferences, the TargetID extra as
                // BookingId and a fixed SenderType of "1". The status and mark-read requests later
                // reuse the same DeviceId and AccessToken pair.
                JsonObject BookingRequest = new JsonObject();
                BookingRequest.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                BookingRequest.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                BookingRequest.addProperty("BookingId", extras.getString("TargetID"));
                BookingRequest.addProperty("SenderType", "1");
                // enqueue runs the call asynchronously. On Android, Retrofit delivers onResponse
                // and onFailure on the main thread, which lets the callbacks below touch views
                // directly.
                Call<BookingDetailListPojo> call = Service.createServiceHeader(API.class).BOOKING_DETAIL_LIST_POJO_CALL(BookingRequest);
                call.enqueue(new Callback<BookingDetailListPojo>() {
                    @Override
                    public void onResponse(Call<BookingDetailListPojo> call, Response<BookingDetailListPojo> response) {
                        // body() is null for a non-2xx reply. Wrapping the response in
                        // HttpException sends it through onFailure, whose message then reads like
                        // "HTTP 500 Internal Server Error". That way one dialog path handles both
                        // network errors and error statuses.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        // Dismissed only after the null check, because the redirected onFailure
                        // does its own dismiss.
                        progressBar.dismiss();
                        Log.i("ImageViewProfilePic", String.valueOf(response.body().getBookingDetails().length));
                        // The server's own code string, not the HTTP status, chooses the branch.
                        // "200" fills the screen, "108" sends the user to login, and any other
                        // code shows the server's message.
                        switch (response.body().getCode()) {
                            case "200":

                                // Only element 0 of the details array is shown. An empty array
                                // leaves every view at its layout default without any message.
                                if (response.body().getBookingDetails().length > 0) {

                                    // A non-empty URL is both stored in ImageURL, for the later
                                    // accept popups, and loaded into the screen's image view.
                                    if (!response.body().getBookingDetails()[0].getPoojaImage().isEmpty()) {
                                        ImageURL = response.body().getBookingDetails()[0].getPoojaImage();
                                        Picasso.with(FlashActivity.this).
                                                load(ImageURL)
                                                .into(ImageViewProfilePic);
                                        Log.i("ImageViewProfilePic", ImageURL);
                                    } else {
                                        ImageViewProfilePic.setVisibility(View.GONE);
                                    }
                                    // The amount is concatenated as text, so an amount of "1500"
                                    // shows as "<pooja name> - ₹ 1500.00". This works only if the
                                    // server sends whole numbers without decimals.
                                    TextViewPoojaName.setText(response.body().getBookingDetails()[0].getPoojaName() + " - ₹ " + response.body().getBookingDetails()[0].getPanditAmount() + ".00");
                                    // The action bar title is set to the pooja name alone, without
                                    // the price.
                                    FlashActivity.this.setTitle(response.body().getBookingDetails()[0].getPoojaName());
                                    TextViewName.setText(response.body().getBookingDetails()[0].getUserName());
                                    distance.setText(response.body().getBookingDetails()[0].getDistance());
                                    time.setText(response.body().getBookingDetails()[0].getTravelTime());
                                    // The match is case-sensitive on two spellings only. "Others"
                                    // and "others" hide the sub-caste and show the free-text other
                                    // community, while any other casing, such as "OTHERS", takes
                                    // the first branch.
                                    if (!response.body().getBookingDetails()[0].getBookingCommunityName().equals("Others") && !response.body().getBookingDetails()[0].getBookingCommunityName().equals("others")) {
                                        TextViewCommunity.setText("Caste:  " + response.body().getBookingDetails()[0].getBookingCommunityName());
                                        // A null sub-community hides the row instead of printing
                                        // "Sub Caste:  null".
                                        if (response.body().getBookingDetails()[0].getBookingSubCommunityName() != null) {
                                            TextViewSubcommunity.setText("Sub Caste:  " + response.body().getBookingDetails()[0].getBookingSubCommunityName());
                                        } else {
                                            TextViewSubcommunity.setVisibility(View.GONE);
                                        }
                                    } else {
                                        TextViewSubcommunity.setVisibility(View.GONE);
                                        TextViewCommunity.setText("Caste:  " + response.body().getBookingDetails()[0].getBookingOtherCommunity());
                                    }
                                    // Only the exact string "1" shows an amount. For example, an
                                    // inclusions amount of 500 shows "Materials amount: ₹ 500.00";
                                    // any other flag value shows the fixed no-materials text.
                                    if (response.body().getBookingDetails()[0].getPanditInclusionsAdded().equals("1")) {
                                        TextViewServiceMatrial.setVisibility(View.VISIBLE);
                                        TextViewServiceMatrial.setText("Materials amount: ₹ " + response.body().getBookingDetails()[0].getPanditInclusionsAmount() + ".00");
                                    } else {
                                        TextViewServiceMatrial.setVisibility(View.VISIBLE);
                                        TextViewServiceMatrial.setText("No Service Materials");
                                    }
                                    // For an iyer count of 2 the row reads "Pandit(s) Required:
                                    // 2".
                                    TextViewIyerCount.setText("Pandit(s) Required:  " + response.body().getBookingDetails()[0].getIyerCount());

                                    try {
                                        // Parses the server's year-month-day date and prints it
                                        // day first, so the same digits come out in dd-MM-yyyy
                                        // order. Both formats use the device locale.
                                        String bookingDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(response.body().getBookingDetails()[0].getBookingDate()));
                                        // Only the first whitespace-separated token of the time is
                                        // parsed, so "10:30:00 AM" becomes "10:30:00". With the hh
                                        // pattern that token formats as "10:30 AM", where the
                                        // AM/PM marker is localized to the device language.
                                        String bookingTime = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new SimpleDateFormat("hh:mm:ss", Locale.getDefault()).parse(new StringTokenizer(response.body().getBookingDetails()[0].getTime()).nextToken()));
                                        TextViewDateTime.setText(bookingDate + " - " + bookingTime);
                                    } catch (ParseException e) {
                                        // A parse failure only logs the stack trace.
                                        // TextViewDateTime keeps its layout text, and the accept
                                        // popups then copy that text.
                                        e.printStackTrace();
                                    }
                                }

                                break;
                            // Code "108" opens LoginActivity and passes Target "FlashActivity"
                            // plus the same TargetID, the keys this screen itself reads from its
                            // extras.
                            case "108":
                                Toast.makeText(FlashActivity.this, "Login Required", Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(FlashActivity.this, LoginActivity.class);
                                i.putExtra("Target", "FlashActivity");
                                i.putExtra("TargetID", extras.getString("TargetID"));
                                startActivity(i);
                                break;
                            default:

                                // Any other code shows the server's message through the shared
                                // preference dialog helper, with an empty title.
                                myPreference.ShowDialog(FlashActivity.this, "", response.body().getMessage());
                                break;

                        }
                    }

                    @Override
                    public void onFailure(Call<BookingDetailListPojo> call, Throwable t) {
                        // Reached both for real network failures and for the HttpException built
                        // in onResponse.
                        progressBar.dismiss();
                        // A throwable without a message gives null here, which Log.i and the
                        // dialog helper may reject with a NullPointerException. The catch absorbs
                        // it, so in that case no dialog appears.
                        try {
                            Log.i("FlashError", t.getMessage());
                            myPreference.ShowDialog(FlashActivity.this, "Exception", t.getMessage());
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else {
            // With no stored token, the login redirect carries the same Target and TargetID extras
            // as the "108" branch. This screen stays open underneath because finish is not called.
            Toast.makeText(this, "Login Required", Toast.LENGTH_SHORT).show();
            Intent i = new Intent(this, LoginActivity.class);
            i.putExtra("Target", "FlashActivity");
            i.putExtra("TargetID", extras.getString("TargetID"));
            startActivity(i);
        }
        // The button path confirms with a detail popup built from the screen's current view texts.
        // If the user presses it before the fetch returns, the popup shows the layout defaults.
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs as soon as the button is pressed, before the popup appears, so
                // notifications are cleared even if the user then cancels.
                NotificationUtils.clearNotifications(getApplicationContext());
                View v1 = LayoutInflater.from(FlashActivity.this).inflate(R.layout.confirmation_popup_dialog, null);
                TextView TextViewName = v1.findViewById(R.id.TextViewName);
                // Uses TextViewPoojaName's full text, price included, after the fixed prefix.
                TextViewName.setText(" You are accepting " + TextViewPoojaName.getText().toString());
                TextView TextViewDate = v1.findViewById(R.id.TextViewDate);
                TextViewDate.setText(TextViewDateTime.getText().toString());
                TextView TextViewPooja = v1.findViewById(R.id.TextViewPooja);
                TextViewPooja.setText(TextViewPoojaName.getText().toString());
                TextView TextViewLocation = v1.findViewById(R.id.TextViewLocation);
                // In this popup the location row holds the service-materials text. The slider
                // popup puts the community text in the same row.
                TextViewLocation.setText(TextViewServiceMatrial.getText().toString());
                ImageView ImageViewProfilePic = v1.findViewById(R.id.ImageViewProfilePic);
                // An empty ImageURL hides the popup's image, matching how the main screen treated
                // a missing image.
                if (!ImageURL.isEmpty()) {
                    Picasso.with(FlashActivity.this).
                            load(ImageURL)
                            .into(ImageViewProfilePic);
                } else {
                    ImageViewProfilePic.setVisibility(View.GONE);
                }
                // setCancelable(false) means only the two buttons close this popup; back presses
                // and outside taps do not.
                AlertDialog.Builder builder = new AlertDialog.Builder(FlashActivity.this);
                builder.setView(v1);
                builder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Each confirmation builds a new progress dialog and overwrites the field
                        // that the callbacks later dismiss.
                        progressBar = new ProgressDialog(FlashActivity.this);
                        progressBar.setCancelable(true);
                        progressBar.setMessage("Processing ...");
                        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressBar.setProgress(0);
                        progressBar.setMax(100);
                        progressBar.show();
                        JsonObject StatusRequest = new JsonObject();
                        StatusRequest.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                        StatusRequest.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                        StatusRequest.addProperty("BookingId", extras.getString("TargetID"));
                        // Accept paths send Status "1" and reject paths send "2"; the request is
                        // otherwise identical and goes to the same endpoint.
                        StatusRequest.addProperty("Status", "1");
                        Call<LoginPojo> call = Service.createServiceHeader(API.class).ACCEPT_REJECT_POJO_CALL(StatusRequest);
                        call.enqueue(new Callback<LoginPojo>() {
                            @Override
                            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                                // The same null-body redirect into onFailure as in the fetch
                                // callback.
                                if (response.body() == null) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                progressBar.dismiss();
                                switch (response.body().getCode()) {
                                    case "200":
                                        // The notification is marked read only after the status
                                        // change succeeds. ReadNotification is set to "1" and the
                                        // id list holds just this screen's NotificationId.
                                        JsonObject jsonObject = new JsonObject();
                                        jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                                        jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                                        jsonObject.addProperty("SenderType", "1");
                                        jsonObject.addProperty("ReadNotification", "1");
                                        JsonArray notificationIds = new JsonArray();
                                        // Gson stores a null string as a JSON null element, so a
                                        // screen opened without the fetch branch sends [null] as
                                        // the array.
                                        notificationIds.add(NotificationId);
                                        jsonObject.add("NotificaitonIdArray", notificationIds);
                                        Call<LoginPojo> call1 = Service.createServiceHeader(API.class).NOTIFICAITON_READ_SUBMIT_POJO_CALL(jsonObject);
                                        call1.enqueue(new Callback<LoginPojo>() {
                                            @Override
                                            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                                                if (response.body() == null) {
                                                    onFailure(call, new HttpException(response));
                                                    return;
                                                }
                                                switch (response.body().getCode()) {
                                                    case "200":
                                                        // Index 8 must hold a decimal integer string for
                                                        // parseInt. Worked example: a stored "3" becomes 2,
                                                        // while "0" or a negative value becomes 0, so the
                                                        // saved count never goes below zero.
                                                        int NC = Integer.parseInt(myPreference.getDefaultRunTimeValue()[8]);
                                                        if (NC > 0) {
                                                            NC = NC - 1;
                                                        } else {
                                                            NC = 0;
                                                        }
                                                        //Storing the Data
                                                        SharedPreferences.Editor editor = getSharedPreferences(myPreference.MY_PREFS_NAME, MODE_PRIVATE).edit();
                                                        // The new count is saved under "NotificationCount"
                                                        // in the MY_PREFS_NAME file. apply writes
                                                        // asynchronously, so the write need not have reached
                                                        // disk before the broadcast below is sent.
                                                        editor.putString("NotificationCount", String.valueOf(NC));
                                                        Log.i("NotificationCount", String.valueOf(NC));
                                                        editor.apply();
                                                        // A LocalBroadcastManager broadcast reaches only
                                                        // receivers registered in this app process for the
                                                        // "notification_icon" action.
                                                        final Intent intent1 = new Intent("notification_icon");
                                                        LocalBroadcastManager.getInstance(FlashActivity.this).sendBroadcast(intent1);
                                                        Toast.makeText(FlashActivity.this, "Pooja accepted successfully.", Toast.LENGTH_SHORT).show();
                                                        // After a successful accept, the user moves to
                                                        // NavigationActivity and finish removes this screen.
                                                        Intent intent = new Intent(FlashActivity.this, NavigationActivity.class);
                                                        startActivity(intent);
                                                        finish();

                                                        break;
                                                    case "108":
                                                        Intent intent2 = new Intent(FlashActivity.this, LoginActivity.class);
                                                        startActivity(intent2);
                                                    default:
                                                        // Builds the failure dialog from the custom layout,
                                                        // showing the server's message in the small title
                                                        // and leaving the big title blank.
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(FlashActivity.this, R.style.RajCustomDialog);
                                                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                        View dialogView = inflater.inflate(R.layout.custom_failor_dialog1, null);
                                                        builder.setView(dialogView);
                                                        TextView TextviewSmallTitle1 = dialogView.findViewById(R.id.TextviewSmallTitle1);
                                                        TextviewSmallTitle1.setText(response.body().getMessage());
                                                        TextView TextviewBigTitle = dialogView.findViewById(R.id.TextviewBigTitle);
                                                        TextviewBigTitle.setText("");
                                                        Button ButtonOk = dialogView.findViewById(R.id.ButtonOk);
                                                        ButtonOk.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                Intent i = new Intent(FlashActivity.this, NavigationActivity.class);
                                                                startActivity(i);
                                                                finish();
                                                                // The dialog is dismissed after finish. Because it
                                                                // belongs to this activity's window, it must be
                                                                // closed before that window goes away.
                                                                failureDialog.dismiss();
                                                            }
                                                        });

                                                        // The field is assigned before show so the OK
                                                        // listener, which reads failureDialog at click time,
                                                        // finds this dialog.
                                                        failureDialog = builder.create();
                                                        failureDialog.show();
                                                }
                                            }

                                            // Failures of the mark-read call show only the
                                            // throwable's message. The progress dialog was already
                                            // dismissed when the status call returned.
                                            @Override
                                            public void onFailure(Call<LoginPojo> call, Throwable t) {
                                                try {
                                                    myPreference.ShowDialog(FlashActivity.this, "", t.getMessage());
                                                } catch (NullPointerException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });

                                        break;
                                    // This login redirect carries no Target or TargetID extras,
                                    // unlike the redirect from the fetch.
                                    case "108":
                                        Toast.makeText(FlashActivity.this, "Login Required", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(FlashActivity.this, LoginActivity.class));
                                        break;
                                    // Any code other than 200 or 108 from the status call shows
                                    // the custom failure dialog. Its OK button leads to
                                    // NavigationActivity.
                                    default:
                                        AlertDialog.Builder builder = new AlertDialog.Builder(FlashActivity.this, R.style.RajCustomDialog);
                                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        View dialogView = inflater.inflate(R.layout.custom_failor_dialog1, null);
                                        builder.setView(dialogView);
                                        TextView TextviewSmallTitle1 = dialogView.findViewById(R.id.TextviewSmallTitle1);
                                        TextviewSmallTitle1.setText(response.body().getMessage());
                                        TextView TextviewBigTitle = dialogView.findViewById(R.id.TextviewBigTitle);
                                        TextviewBigTitle.setText("");
                                        Button ButtonOk = dialogView.findViewById(R.id.ButtonOk);
                                        ButtonOk.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent i = new Intent(FlashActivity.this, NavigationActivity.class);
                                                startActivity(i);
                                                finish();
                                                failureDialog.dismiss();

                                            }
                                        });

                                        // The dialog is stored in the shared field before show,
                                        // because the OK listener above reads failureDialog at
                                        // click time.
                                        failureDialog = builder.create();
                                        failureDialog.show();
                                }
                            }

                            @Override
                            public void onFailure(Call<LoginPojo> call, Throwable t) {
                                // Dismisses the progress dialog, then shows the failure under an
                                // "Exception" title.
                                progressBar.dismiss();
                                try {
                                    myPreference.ShowDialog(FlashActivity.this, "Exception", t.getMessage());
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }).setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
                    // The handler is empty because AlertDialog closes itself on any button click.
                    // The button path has no slider position to restore, unlike the slider Cancel
                    // handlers.
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
                final AlertDialog alert = builder.create();
                // The popup appears over this activity. Nothing is sent until OK is pressed.
                alert.show();
            }
        });
        // The reject path asks with a plain text message instead of the detail popup, then sends
        // the same request as accept with Status "2".
        reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with accept, notifications are cleared before the user answers the question.
                NotificationUtils.clearNotifications(getApplicationContext());
                AlertDialog.Builder builder = new AlertDialog.Builder(FlashActivity.this);
                builder.setMessage("Are you sure? \n" + "You want to reject this Service ?");
                builder.setIcon(R.mipmap.ic_launcher_round);

                builder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        progressBar = new ProgressDialog(FlashActivity.this);
                        progressBar.setCancelable(true);
                        progressBar.setMessage("Processing ...");
                        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressBar.setProgress(0);
                        progressBar.setMax(100);
                        progressBar.show();
                        JsonObject StatusRequest = new JsonObject();
                        StatusRequest.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                        StatusRequest.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                        StatusRequest.addProperty("BookingId", extras.getString("TargetID"));
                        // Status "2" marks the booking as rejected through the same endpoint the
                        // accept path uses.
                        StatusRequest.addProperty("Status", "2");
                        Call<LoginPojo> call = Service.createServiceHeader(API.class).ACCEPT_REJECT_POJO_CALL(StatusRequest);
                        call.enqueue(new Callback<LoginPojo>() {
                            @Override
                            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                                if (response.body() == null) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                progressBar.dismiss();
                                switch (response.body().getCode()) {
                                    case "200":
                                        JsonObject jsonObject = new JsonObject();
                                        jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                                        jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                                        jsonObject.addProperty("SenderType", "1");
                                        jsonObject.addProperty("ReadNotification", "1");
                                        JsonArray notificationIds = new JsonArray();
                                        // The same NotificationId is sent whether the booking was
                                        // accepted or rejected.
                                        notificationIds.add(NotificationId);
                                        jsonObject.add("NotificaitonIdArray", notificationIds);
                                        Call<LoginPojo> call1 = Service.createServiceHeader(API.class).NOTIFICAITON_READ_SUBMIT_POJO_CALL(jsonObject);
                                        call1.enqueue(new Callback<LoginPojo>() {
                                            @Override
                                            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                                                if (response.body() == null) {
                                                    onFailure(call, new HttpException(response));
                                                    return;
                                                }
                                                switch (response.body().getCode()) {

                                                    case "200":
                                                        // Same count rule as the accept path: the stored
                                                        // count drops by one and is held at zero or above.
                                                        int NC = Integer.parseInt(myPreference.getDefaultRunTimeValue()[8]);
                                                        if (NC > 0) {
                                                            NC = NC - 1;
                                                        } else {
                                                            NC = 0;
                                                        }
                                                        //Storing the Data
                                                        SharedPreferences.Editor editor = getSharedPreferences(myPreference.MY_PREFS_NAME, MODE_PRIVATE).edit();
                                                        editor.putString("NotificationCount", String.valueOf(NC));
                                                        Log.i("NotificationCount", String.valueOf(NC));
                                                        editor.apply();
                                                        final Intent intent1 = new Intent("notification_icon");
                                                        LocalBroadcastManager.getInstance(FlashActivity.this).sendBroadcast(intent1);
                                                        // The reject toast is followed by the same move to
                                                        // NavigationActivity and finish as in the accept
                                                        // path.
                                                        Toast.makeText(FlashActivity.this, "Pooja was rejected successfully.", Toast.LENGTH_SHORT).show();
                                                        Intent intent = new Intent(FlashActivity.this, NavigationActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                        break;
                                                    case "108":
                                                        Intent intent2 = new Intent(FlashActivity.this, LoginActivity.class);
                                                        startActivity(intent2);
                                                    default:
                                                        myPreference.ShowDialog(FlashActivity.this, "", response.body().getMessage());
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<LoginPojo> call, Throwable t) {
                                                try {
                                                    // In the reject paths a mark-read failure shows this
                                                    // fixed text instead of the throwable's message.
                                                    myPreference.ShowDialog(FlashActivity.this, "", "Something went wrong!!!");
                                                } catch (NullPointerException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });

                                        break;
                                    // A "108" answer to the reject request opens login without
                                    // booking extras, like the accept path.
                                    case "108":
                                        Toast.makeText(FlashActivity.this, "Login Required", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(FlashActivity.this, LoginActivity.class));
                                        break;
                                    // Any other code from the reject call shows the same custom
                                    // failure dialog as the accept path, and its OK also leads to
                                    // NavigationActivity.
                                    default:
                                        AlertDialog.Builder builder = new AlertDialog.Builder(FlashActivity.this, R.style.RajCustomDialog);
                                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        View dialogView = inflater.inflate(R.layout.custom_failor_dialog1, null);
                                        builder.setView(dialogView);
                                        TextView TextviewSmallTitle1 = dialogView.findViewById(R.id.TextviewSmallTitle1);
                                        TextviewSmallTitle1.setText(response.body().getMessage());
                                        TextView TextviewBigTitle = dialogView.findViewById(R.id.TextviewBigTitle);
                                        TextviewBigTitle.setText("");
                                        Button ButtonOk = dialogView.findViewById(R.id.ButtonOk);
                                        ButtonOk.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent i = new Intent(FlashActivity.this, NavigationActivity.class);
                                                startActivity(i);
                                                finish();
                                                failureDialog.dismiss();

                                            }
                                        });

                                        failureDialog = builder.create();
                                        failureDialog.show();

                                }
                            }

                            @Override
                            public void onFailure(Call<LoginPojo> call, Throwable t) {
                                progressBar.dismiss();
                                try {
                                    // Status-call failures show the throwable's message under an
                                    // "Exception" title, after the spinner is dismissed.
                                    myPreference.ShowDialog(FlashActivity.this, "Exception", t.getMessage());
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }).setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
                final AlertDialog alert = builder.create();
                alert.show();

            }
        });
        // Found after setContentView so the layout already holds the slider.
        seekBar = findViewById(R.id.seekBar);
        // Position 1 falls into getMyDrawable's default case, so the slider starts with the user
        // icon thumb.
        seekBar.setThumb(getMyDrawable(1));

        // Slider: 0 rejects, 1 is the neutral position, 2 accepts
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(final SeekBar seekBar, int progress, boolean fromUser) {

                // Every change, including ones made from code, re-inflates and re-renders the
                // thumb for the new position.
                seekBar.setThumb(getMyDrawable(progress));
                // Runs on every position change, even a move back to 1 where no dialog opens.
                NotificationUtils.clearNotifications(getApplicationContext());
                // Only positions 2 and 0 open a dialog. Position 1 just updates the thumb.
                if (progress == 2) {

                    View v1 = LayoutInflater.from(FlashActivity.this).inflate(R.layout.confirmation_popup_dialog, null);
                    TextView TextViewName = v1.findViewById(R.id.TextViewName);
                    // Unlike the button popup, this title row shows the pooja text without the
                    // "You are accepting" prefix.
                    TextViewName.setText(TextViewPoojaName.getText().toString());
                    TextView TextViewDate = v1.findViewById(R.id.TextViewDate);
                    TextViewDate.setText(TextViewDateTime.getText().toString());
                    TextView TextViewPooja = v1.findViewById(R.id.TextViewPooja);
                    TextViewPooja.setText(TextViewPoojaName.getText().toString());
                    TextView TextViewLocation = v1.findViewById(R.id.TextViewLocation);
                    // This popup's location row takes the community text, where the button popup
                    // uses the materials text.
                    TextViewLocation.setText(TextViewCommunity.getText().toString());
                    ImageView ImageViewProfilePic = v1.findViewById(R.id.ImageViewProfilePic);
                    if (!ImageURL.isEmpty()) {
                        Picasso.with(FlashActivity.this).
                                load(ImageURL)
                                .into(ImageViewProfilePic);
                    } else {
                        ImageViewProfilePic.setVisibility(View.GONE);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(FlashActivity.this);
                    builder.setView(v1);
                    // Confirming here sends the same accept request, with Status "1", as the
                    // accept button.
                    builder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            progressBar = new ProgressDialog(FlashActivity.this);
                            progressBar.setCancelable(true);
                            progressBar.setMessage("Processing ...");
                            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressBar.setProgress(0);
                            progressBar.setMax(100);
                            progressBar.show();
                            JsonObject StatusRequest = new JsonObject();
                            StatusRequest.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                            StatusRequest.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                            // The booking id comes from the same TargetID extra as in the button
                            // paths.
                            StatusRequest.addProperty("BookingId", extras.getString("TargetID"));
                            StatusRequest.addProperty("Status", "1");
                            Call<LoginPojo> call = Service.createServiceHeader(API.class).ACCEPT_REJECT_POJO_CALL(StatusRequest);
                            call.enqueue(new Callback<LoginPojo>() {
                                @Override
                                public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                                    if (response.body() == null) {
                                        onFailure(call, new HttpException(response));
                                        return;
                                    }
                                    progressBar.dismiss();
                                    switch (response.body().getCode()) {
                                        case "200":
                                            JsonObject jsonObject = new JsonObject();
                                            jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                                            jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                                            jsonObject.addProperty("SenderType", "1");
                                            jsonObject.addProperty("ReadNotification", "1");
                                            JsonArray notificationIds = new JsonArray();
                                            notificationIds.add(NotificationId);
                                            jsonObject.add("NotificaitonIdArray", notificationIds);
                                            Call<LoginPojo> call1 = Service.createServiceHeader(API.class).NOTIFICAITON_READ_SUBMIT_POJO_CALL(jsonObject);
                                            call1.enqueue(new Callback<LoginPojo>() {
                                                @Override
                                                public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                                                    if (response.body() == null) {
                                                        onFailure(call, new HttpException(response));
                                                        return;
                                                    }
                                                    switch (response.body().getCode()) {
                                                        case "200":
                                                            int NC = Integer.parseInt(myPreference.getDefaultRunTimeValue()[8]);
                                                            if (NC > 0) {
                                                                NC = NC - 1;
                                                            } else {
                                                                NC = 0;
                                                            }
                                                            //Storing the Data
                                                            SharedPreferences.Editor editor = getSharedPreferences(myPreference.MY_PREFS_NAME, MODE_PRIVATE).edit();
                                                            editor.putString("NotificationCount", String.valueOf(NC));
                                                            Log.i("NotificationCount", String.valueOf(NC));
                                                            editor.apply();
                                                            final Intent intent1 = new Intent("notification_icon");
                                                            LocalBroadcastManager.getInstance(FlashActivity.this).sendBroadcast(intent1);
                                                            Toast.makeText(FlashActivity.this, "Pooja accepted successfully.", Toast.LENGTH_SHORT).show();
                                                            // After a slider accept, the screen started is the
                                                            // launch intent for the package named in R's
                                                            // package, rather than NavigationActivity. finish is
                                                            // not called here, unlike the button paths.
                                                            Intent intent = getPackageManager()
                                                                    .getLaunchIntentForPackage("belnevo.codegen.com.belnevo");
                                                            startActivity(intent);

                                                            break;
                                                        case "108":
                                                            Intent intent2 = new Intent(FlashActivity.this, LoginActivity.class);
                                                            startActivity(intent2);
                                                        default:
                                                            myPreference.ShowDialog(FlashActivity.this, "", response.body().getMessage());
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<LoginPojo> call, Throwable t) {
                                                    try {
                                                        myPreference.ShowDialog(FlashActivity.this, "", t.getMessage());
                                                    } catch (NullPointerException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });

                                            break;
                                        // The status call's "108" handling is the same as in the
                                        // button paths: a toast and a plain LoginActivity start.
                                        case "108":
                                            Toast.makeText(FlashActivity.this, "Login Required", Toast.LENGTH_SHORT).show();
                                            startActivity(new Intent(FlashActivity.this, LoginActivity.class));
                                            break;
                                        default:
                                            AlertDialog.Builder builder = new AlertDialog.Builder(FlashActivity.this, R.style.RajCustomDialog);
                                            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                            View dialogView = inflater.inflate(R.layout.custom_failor_dialog1, null);
                                            builder.setView(dialogView);
                                            TextView TextviewSmallTitle1 = dialogView.findViewById(R.id.TextviewSmallTitle1);
                                            TextviewSmallTitle1.setText(response.body().getMessage());
                                            TextView TextviewBigTitle = dialogView.findViewById(R.id.TextviewBigTitle);
                                            TextviewBigTitle.setText("");
                                            Button ButtonOk = dialogView.findViewById(R.id.ButtonOk);
                                            ButtonOk.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The slider failure dialog's OK also starts the
                                                    // package launch intent and dismisses the dialog
                                                    // without finishing this activity.
                                                    Intent intent = getPackageManager()
                                                            .getLaunchIntentForPackage("belnevo.codegen.com.belnevo");
                                                    startActivity(intent);

                                                    failureDialog.dismiss();

                                                }
                                            });

                                            // The same shared-field assignment as in the other
                                            // failure dialogs; the OK listener reads it at click
                                            // time.
                                            failureDialog = builder.create();
                                            failureDialog.show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<LoginPojo> call, Throwable t) {
                                    progressBar.dismiss();
                                    try {
                                        myPreference.ShowDialog(FlashActivity.this, "Exception", t.getMessage());
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }).setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Cancel returns the slider to 1, which calls onProgressChanged again
                            // with 1. That redraws the user icon thumb and clears notifications
                            // but opens no dialog.
                            seekBar.setProgress(1);
                        }
                    });
                    final AlertDialog alert = builder.create();
                    alert.show();



                } else if (progress == 0) {

                    // Reaching position 0 asks with a plain message before sending the reject
                    // request.
                    AlertDialog.Builder builder = new AlertDialog.Builder(FlashActivity.this);
                    builder.setMessage("Are you sure you want to reject the Service ?");
                    builder.setIcon(R.mipmap.ic_launcher_round);

                    builder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            progressBar = new ProgressDialog(FlashActivity.this);
                            progressBar.setCancelable(true);
                            progressBar.setMessage("Processing ...");
                            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressBar.setProgress(0);
                            progressBar.setMax(100);
                            progressBar.show();
                            JsonObject StatusRequest = new JsonObject();
                            StatusRequest.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                            StatusRequest.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                            StatusRequest.addProperty("BookingId", extras.getString("TargetID"));
                            // The slider reject sends Status "2", the same request as the reject
                            // button.
                            StatusRequest.addProperty("Status", "2");
                            Call<LoginPojo> call = Service.createServiceHeader(API.class).ACCEPT_REJECT_POJO_CALL(StatusRequest);
                            call.enqueue(new Callback<LoginPojo>() {
                                @Override
                                public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                                    if (response.body() == null) {
                                        onFailure(call, new HttpException(response));
                                        return;
                                    }
                                    progressBar.dismiss();
                                    switch (response.body().getCode()) {
                                        case "200":
                                            JsonObject jsonObject = new JsonObject();
                                            jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                                            jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                                            jsonObject.addProperty("SenderType", "1");
                                            jsonObject.addProperty("ReadNotification", "1");
                                            JsonArray notificationIds = new JsonArray();
                                            notificationIds.add(NotificationId);
                                            jsonObject.add("NotificaitonIdArray", notificationIds);
                                            Call<LoginPojo> call1 = Service.createServiceHeader(API.class).NOTIFICAITON_READ_SUBMIT_POJO_CALL(jsonObject);
                                            call1.enqueue(new Callback<LoginPojo>() {
                                                @Override
                                                public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                                                    if (response.body() == null) {
                                                        onFailure(call, new HttpException(response));
                                                        return;
                                                    }
                                                    switch (response.body().getCode()) {

                                                        case "200":
                                                            int NC = Integer.parseInt(myPreference.getDefaultRunTimeValue()[8]);
                                                            if (NC > 0) {
                                                                NC = NC - 1;
                                                            } else {
                                                                NC = 0;
                                                            }
                                                            //Storing the Data
                                                            SharedPreferences.Editor editor = getSharedPreferences(myPreference.MY_PREFS_NAME, MODE_PRIVATE).edit();
                                                            editor.putString("NotificationCount", String.valueOf(NC));
                                                            Log.i("NotificationCount", String.valueOf(NC));
                                                            editor.apply();
                                                            final Intent intent1 = new Intent("notification_icon");
                                                            LocalBroadcastManager.getInstance(FlashActivity.this).sendBroadcast(intent1);
                                                            Toast.makeText(FlashActivity.this, "Pooja was rejected successfully.", Toast.LENGTH_SHORT).show();
                                                            // A successful slider reject, like the slider
                                                            // accept, moves to the launch intent for the package
                                                            // without calling finish.
                                                            Intent intent = getPackageManager()
                                                                    .getLaunchIntentForPackage("belnevo.codegen.com.belnevo");
                                                            startActivity(intent);
                                                            break;
                                                        case "108":
                                                            Intent intent2 = new Intent(FlashActivity.this, LoginActivity.class);
                                                            startActivity(intent2);
                                                        default:
                                                            myPreference.ShowDialog(FlashActivity.this, "", response.body().getMessage());
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<LoginPojo> call, Throwable t) {
                                                    try {
                                                        // A failure here shows the same fixed message as the
                                                        // button reject path.
                                                        myPreference.ShowDialog(FlashActivity.this, "", "Something went wrong!!!");
                                                    } catch (NullPointerException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });

                                            break;
                                        case "108":
                                            Toast.makeText(FlashActivity.this, "Login Required", Toast.LENGTH_SHORT).show();
                                            startActivity(new Intent(FlashActivity.this, LoginActivity.class));
                                            break;
                                        default:
                                            AlertDialog.Builder builder = new AlertDialog.Builder(FlashActivity.this, R.style.RajCustomDialog);
                                            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                            View dialogView = inflater.inflate(R.layout.custom_failor_dialog1, null);
                                            builder.setView(dialogView);
                                            TextView TextviewSmallTitle1 = dialogView.findViewById(R.id.TextviewSmallTitle1);
                                            TextviewSmallTitle1.setText(response.body().getMessage());
                                            TextView TextviewBigTitle = dialogView.findViewById(R.id.TextviewBigTitle);
                                            TextviewBigTitle.setText("");
                                            Button ButtonOk = dialogView.findViewById(R.id.ButtonOk);
                                            ButtonOk.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // OK in this failure dialog starts the launch intent
                                                    // and closes the dialog, leaving this activity open.
                                                    Intent intent = getPackageManager()
                                                            .getLaunchIntentForPackage("belnevo.codegen.com.belnevo");
                                                    startActivity(intent);

                                                    failureDialog.dismiss();

                                                }
                                            });

                                            failureDialog = builder.create();
                                            failureDialog.show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<LoginPojo> call, Throwable t) {
                                    progressBar.dismiss();
                                    try {
                                        myPreference.ShowDialog(FlashActivity.this, "Exception", t.getMessage());
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }).setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Cancel here also resets the slider to the neutral position, so the
                            // next drag can reach 0 or 2 again.
                            seekBar.setProgress(1);
                        }
                    });
                    final AlertDialog alert = builder.create();
                    alert.show();


                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    // Renders the seek bar thumb layout with the icon for the given position into a drawable
    public Drawable getMyDrawable(int progress) {
        // Inflated without a parent, so the layout's root parameters play no part in sizing. The
        // measure call below decides the thumb's size.
        thumbView = LayoutInflater.from(this).inflate(R.layout.layout_seekbar_thumb, null, false);
        // Worked mapping: progress 0 gives the close icon and 2 gives the tick. Every other value,
        // including the neutral 1, gives the white user icon.
        switch (progress) {
            case 0:
                ((ImageView) thumbView.findViewById(R.id.ImageViewIcon)).setImageResource(R.mipmap.ic_close);
                break;
            case 2:
                ((ImageView) thumbView.findViewById(R.id.ImageViewIcon)).setImageResource(R.mipmap.ic_tick);
                break;
            default:
                ((ImageView) thumbView.findViewById(R.id.ImageViewIcon)).setImageResource(R.drawable.ic_user_white);
                break;

        }
        // Passing 0 for both specs means UNSPECIFIED with size 0, so the view reports its natural
        // content size.
        thumbView.measure(0, 0);
        // The bitmap takes the measured size. A thumb layout measuring 0 in either dimension would
        // make createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(thumbView.getMeasuredWidth(), thumbView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // layout must run before draw; without it the children have no bounds and nothing is
        // painted onto the canvas.
        thumbView.layout(0, 0, thumbView.getMeasuredWidth(), thumbView.getMeasuredHeight());
        thumbView.draw(canvas);
        // Passing the resources lets the drawable take the display density. Each call returns a
        // drawable backed by a new bitmap.
        return new BitmapDrawable(getResources(), bitmap);
    }

    /**
     * Reads "regId" from the "ah_firebase" preferences, using "" when the key is absent, and logs
     * either the id or a not-received note at error level. The value is returned as-is for the
     * analytics event in onCreate.
     */
    private String displayFirebaseRegId() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        String regId = pref.getString("regId", "");
        if (!TextUtils.isEmpty(regId))
            Log.e(TAG, "Firebase reg id: " + regId);
        else
            Log.e(TAG, "Firebase Reg Id is not received yet!");
        // The value is returned even when empty, so the analytics ITEM_ID can be an empty string.
        return regId;
    }
    /**
     * Back does not simply close this screen. It opens NavigationActivity and then finishes this
     * activity, so any dialog still showing closes with it.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(FlashActivity.this, NavigationActivity.class);
        startActivity(i);
        finish();
    }
}
