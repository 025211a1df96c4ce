/*
 * Shows one booking to the person who attends it and lets that user act on it. On every resume it
 * fetches the booking named by the intent's BookingID extra, fills the views and both inclusion
 * lists, and decides whether the track menu item stays, based on the TrackMe flag, the
 * final-submit flag and the hours left until the booking. The submit button asks for confirmation
 * and then posts a completed status, while the cancel link only leads to dialling a number.
 * Tracking runs as a chain: track item, fine-location permission, a location-settings check when
 * GPS is off, one location fix, token validation, a tracking request, then TrackingActivity. Every
 * network step uses the same progress dialog field, and the options menu must already exist before
 * a response can hide tracking.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.tooltip.Tooltip;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Fragment.MatrialListFragment;
import belnevo.codegen.com.belnevo.Fragment.UserMatrilFragment;
import belnevo.codegen.com.belnevo.Pojo.BookingDetailListPojo;
import belnevo.codegen.com.belnevo.Pojo.LoginPojo;
import belnevo.codegen.com.belnevo.Pojo.PanditInclusions;
import belnevo.codegen.com.belnevo.Pojo.UserInclusions;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Receiver.SupportTrackingReceiver;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyLocation;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Implements the tab listener so showPurohitMatrial can register the activity on the materials
 * dialog's tabs; all three tab callbacks below have empty bodies.
 */
public class PoojaDetailActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.ImageViewPoojaImage)
    ImageView ImageViewPoojaImage;
    @BindView(R.id.TextViewPoojaName)
    TextView TextViewPoojaName;
    @BindView(R.id.TextViewMatrial)
    TextView TextViewMatrial;
    @BindView(R.id.TextViewUserName)
    TextView TextViewUserName;
    @BindView(R.id.TextViewUserEmailID)
    TextView TextViewUserEmailID;
    @BindView(R.id.TextViewMoblieNumber)
    TextView TextViewMoblieNumber;
    @BindView(R.id.TextViewLanguage)
    TextView TextViewLanguage;
    @BindView(R.id.TextViewCatogeryName)
    TextView TextViewCatogeryName;
    @BindView(R.id.TextViewSubCatogeryName)
    TextView TextViewSubCatogeryName;
    @BindView(R.id.TextViewAddress)
    TextView TextViewAddress;
    @BindView(R.id.TextViewBookingDate)
    TextView TextViewBookingDate;
    @BindView(R.id.TextViewTime)
    TextView TextViewTime;
    /**
     * Not bound by ButterKnife like the fields around it; onCreate looks it up by id before
     * attaching its listener, and the details response hides it once the booking is
     * final-submitted.
     */
    FloatingActionButton PoojaFinalSubmitButton;
    @BindView(R.id.TextViewAmount)
    TextView TextViewAmount;
    @BindView(R.id.TextViewTrackMe)
    TextView TextViewTrackMe;
    @BindView(R.id.TextViewPoojaCancel)
    TextView TextViewPoojaCancel;
    @BindView(R.id.tableRow)
    TableRow tableRow;
    @BindView(R.id.TextViewPanditInclusionsAmount)
    TextView TextViewPanditInclusionsAmount;
    @BindView(R.id.toolTip)
    ImageButton ImagetoolTip;
    @BindView(R.id.subCasteRow)
    TableRow subCasteRow;
    @BindView(R.id.CasteRow)
    TableRow CasteRow;

    /**
     * Holds the final-submit flag from the last details response. "1" hides the submit button and
     * the cancel link, and it also stops the hours-left check from clearing the menu.
     */
    String PoojaFinalSubmit = "";

    /**
     * Customer coordinates copied from the booking details. They stay null until a details
     * response with code 200 and at least one entry arrives, and they are passed unchanged to
     * TrackingActivity as CustomerLatitude and CustomerLongitude.
     */
    String Latitude,Longitude;
    /**
     * These request codes must differ from each other and from REQUEST_CHECK_SETTINGS, because
     * onActivityResult and onRequestPermissionsResult branch on them to tell which flow has
     * returned.
     */
    private static final int REQUEST_LOCATION_ACCESS = 150;
    private static final int REQUEST_PERMISSION_SETTING = 151;

    /**
     * Set by onCreateOptionsMenu. The details callback clears it to hide the track item, so that
     * hiding only takes effect when the menu already exists at the moment the response arrives.
     */
    Menu menu;
    /**
     * Builder reused by the cancel flow. Each use sets the message and both buttons again before
     * create, so a second tap builds the same dialog as the first.
     */
    AlertDialog.Builder builder;
    AlertDialog SuccessDialog;

    /**
     * Set in onResume from the intent extra before the details request is sent, and read later by
     * the final-submit request.
     */
    String BookingID;
    /**
     * One progress dialog reference for every network step. Each step replaces it with a new
     * dialog, so a later dismiss call always reaches the one created most recently.
     */
    private ProgressDialog progressBar;
    MyPreference myPreference;

    /**
     * tooltipStatus is true while no tooltip is showing; the info button uses it to alternate
     * between building tooltip1 and dismissing it.
     */
    Tooltip tooltip1, tooltip2, tooltip3;
    boolean tooltipStatus = true;
    /**
     * Adapter for the materials dialog's pager; it is built again each time that dialog opens.
     */
    Pager adapter;
    String TAG = "Message";
    private Boolean mRequestingLocationUpdates;
    /**
     * Only fine location is requested here, and checkPermissions tests that same single
     * permission.
     */
    String[] permissionsRequired = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Used by both the materials link and the materials dialog. Both put the same three keys, so
     * each use overwrites the lists stored by the previous one.
     */
    Bundle bundle = new Bundle();


    // location updates interval - 10sec
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    // fastest updates interval - 5 sec
    // location updates will be received if another app is requesting the locations
    // than your app can handle
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000;

    /**
     * Passed to startResolutionForResult. When the user accepts the settings change,
     * onActivityResult reruns ContinueToMap.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    private static final int ID_ADD = 1;
    private static final int ID_ACCEPT = 2;
    private static final int ID_UPLOAD = 3;

    /**
     * Built in ContinueToMap only when GPS is off. displayLocationSettingsRequest reads both of
     * these and mSettingsClient, so ContinueToMap has to run before it.
     */
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;


    /**
     * A new client is created on each call to ContinueToMap.
     */
    FusedLocationProviderClient mFusedLocationClient;
    LocationCallback mLocationCallback;
    SettingsClient mSettingsClient;


    /**
     * Refilled from the booking details on each successful fetch. The lists are cleared first, so
     * repeated resumes do not pile up duplicates. Both lists are handed to the materials screens
     * as serializable extras.
     */
    List<PanditInclusions> panditInclusionList = new ArrayList<>();
    List<UserInclusions> userInclusionList = new ArrayList<>();

    /**
     * Binds views and wires every click handler. No booking data is loaded here, because onResume
     * fetches it each time the screen comes back to the front.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pooja_detail);

        // The toolbar becomes the action bar so onCreateOptionsMenu can place the track item on it
        // and the up arrow reaches onSupportNavigateUp.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // Must run after setContentView, because it finds the annotated fields in the inflated
        // layout; every listener below uses those fields.
        ButterKnife.bind(this);

        builder = new AlertDialog.Builder(this);
        myPreference = new MyPreference(this);

        // Toggles a fixed-text tooltip on each tap: the first tap builds and shows tooltip1, the
        // next dismisses it, and the cycle repeats. The text is a literal and does not come from
        // the booking.
        ImagetoolTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tooltipStatus) {

                    tooltip1 = new Tooltip.Builder(ImagetoolTip)
                            .setText(" Service Amount: 1500\n CGST:90\n SCGST: 1500")
                            .setBackgroundColor(getResources().getColor(R.color.backgroundcolor))
                            .setTextColor(Color.BLACK).setGravity(Gravity.START).show();

                    tooltipStatus = false;
                } else {

                    tooltip1.dismiss();
                    tooltipStatus = true;

                }
            }
        });


        // Opens MatrialActivity with both inclusion lists. The Serializable casts hold because
        // both fields are ArrayList instances. If the link is tapped before the details arrive,
        // both lists are empty.
        TextViewMatrial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(PoojaDetailActivity.this, MatrialActivity.class);
                bundle.putSerializable("Valuue", (Serializable) panditInclusionList);
                bundle.putString("status", "0");
                bundle.putSerializable("Valuuee", (Serializable) userInclusionList);

                intent.putExtras(bundle);
                startActivity(intent);


            }
        });

        // Cancelling is not done in the app. Confirming only opens a second dialog whose positive
        // button hands the listed number to the dialer, and the negative button closes it.
        TextViewPoojaCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog alertDialog = new AlertDialog.Builder(
                        PoojaDetailActivity.this).create();
                alertDialog.setIcon(R.mipmap.ic_launcher);
                alertDialog.setTitle("Alert!!!");
                alertDialog.setMessage("Do you really want to cancel this Service ? ");
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {

                    public void onClick(final DialogInterface dialog, int which) {

                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed and the user still places the call.
                        builder.setMessage("044 - 5550 0100")
                                .setCancelable(false)
                                .setPositiveButton("Call Now", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent callIntent = new Intent();
                                        callIntent.setAction(Intent.ACTION_DIAL);
                                        callIntent.setData(Uri.parse("tel: " + "044 - 5550 0100"));
                                        startActivity(callIntent);

                                    }
                                })
                                .setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.setTitle("Please contact Admin to cancel");
                        alert.show();
                    }
                });
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });


        TextViewTrackMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }


        });


        // Dials whatever text the view holds, which is the customer's phone number once the
        // details have loaded.
        TextViewMoblieNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = TextViewMoblieNumber.getText().toString();
                Intent callIntent = new Intent();
                callIntent.setAction(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel: " + phone));
                startActivity(callIntent);
            }
        });

        PoojaFinalSubmitButton = findViewById(R.id.PoojaFinalSubmit);
        // Marks the booking complete after a confirmation. It sends a status update for the
        // current BookingID and, on code 200, shows a success dialog.
        PoojaFinalSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog alertDialog = new AlertDialog.Builder(
                        PoojaDetailActivity.this).create();
                alertDialog.setIcon(R.mipmap.ic_launcher);
                alertDialog.setTitle("Alert!!!");
                alertDialog.setMessage("Is the pooja was completed in customer house?\n\nIf so continue with this, the booking will be updated to completed status\nThank you");
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {

                    public void onClick(final DialogInterface dialog, int which) {


                        // setCancelable(true) lets the user close the spinner while the request
                        // keeps running. The callbacks still call dismiss, which does nothing on a
                        // dialog that is no longer showing.
                        progressBar = new ProgressDialog(PoojaDetailActivity.this);
                        progressBar.setCancelable(true);
                        progressBar.setMessage("Making final submit ...");
                        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressBar.setProgress(0);
                        progressBar.setMax(100);
                        progressBar.show();


                        JsonObject object = new JsonObject();
                        // Index 1 of the stored runtime values is sent as DeviceId and index 0 as
                        // AccessToken; every request in this class uses the same pairing.
                        object.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                        object.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                        object.addProperty("BookingId", BookingID);
                        object.addProperty("Status", "4"); //Pooja Final Submit

                        API api = Service.createServiceHeader(API.class);
                        Call<LoginPojo> Details = api.ACCEPT_REJECT_POJO_CALL(object);
                        Details.enqueue(new Callback<LoginPojo>() {
                            @Override
                            public void onResponse(Call<LoginPojo> call, final Response<LoginPojo> response) {
                                // A missing body, which Retrofit gives for a non-2xx reply, is
                                // routed to onFailure. The spinner is then dismissed and the error
                                // shown in one place.
                                if (response.body() == null) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }
                                progressBar.dismiss();
                                // Code 200 shows the success dialog, 108 sends the user to log in,
                                // and any other code shows the server's message.
                                switch (response.body().getCode()) {
                                    case "200":

                                        AlertDialog.Builder builder = new AlertDialog.Builder(PoojaDetailActivity.this, R.style.RajCustomDialog);
                                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                        View layout = inflater.inflate(R.layout.custom_dialog_success, null);
                                        builder.setView(layout);
                                        TextView TextviewSmallTitle1 = layout.findViewById(R.id.TextviewSmallTitle1);
                                        TextviewSmallTitle1.setText("Congratulations your pooja was closed successfully");

                                        TextView TextviewBigTitle = layout.findViewById(R.id.TextviewBigTitle);
                                        TextviewBigTitle.setText("Success!!!");

                                        Button ButtonOk = layout.findViewById(R.id.ButtonOk);
                                        ButtonOk.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // OK opens NavigationActivity and disables the
                                                // SupportTrackingReceiver component through the
                                                // package manager. DONT_KILL_APP keeps the app
                                                // process alive while the component state changes.
                                                startActivity(new Intent(PoojaDetailActivity.this, NavigationActivity.class));
                                                PackageManager pm = getApplicationContext().getPackageManager();
                                                ComponentName componentName = new ComponentName(getApplicationContext(), SupportTrackingReceiver.class);
                                                pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

                                                SuccessDialog.dismiss();
                                            }
                                        });

                                        // SuccessDialog is assigned before show, and the OK
                                        // listener reads the field only when tapped, so the
                                        // reference is set by then.
                                        SuccessDialog = builder.create();
                                        SuccessDialog.show();

                                        break;

                                    case "108":
                                        Toast.makeText(PoojaDetailActivity.this, "Login Required", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(PoojaDetailActivity.this, LoginActivity.class));
                                        break;
                                    default:
                                        myPreference.ShowDialog(PoojaDetailActivity.this, "", response.body().getMessage());
                                        break;
                                }

                            }

                            @Override
                            public void onFailure(Call<LoginPojo> call, Throwable t) {
                                // A NullPointerException raised while showing the message is
                                // caught and printed, so the callback does not crash.
                                progressBar.dismiss();
                                try {
                                    myPreference.ShowDialog(PoojaDetailActivity.this, "Exception", t.getMessage());
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });
    }

    /**
     * Reloads the booking each time the activity comes to the front, including the return from
     * MatrialActivity, TrackingActivity or the settings screens, so the views and lists match the
     * latest server data. Without a network connection only a message is shown. Without a
     * BookingID extra, nothing is requested.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Dismisses any spinner left from an earlier step before a new one replaces the field,
        // which would otherwise leave that spinner unreachable.
        if (progressBar!=null)
        {
            progressBar.dismiss();
        }

        Bundle bundle = getIntent().getExtras();

        if (myPreference.isInternetOn()) {
            if (bundle != null && bundle.containsKey("BookingID")) {

                progressBar = new ProgressDialog(PoojaDetailActivity.this);
                progressBar.setCancelable(true);
                progressBar.setMessage("Processing ...");
                progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressBar.setProgress(0);
                progressBar.setMax(100);
                progressBar.show();

                JsonObject object = new JsonObject();
                object.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                object.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                object.addProperty("BookingId", bundle.getString("BookingID"));

                // BookingID is stored before the call goes out, so the final-submit button can use
                // it even while the details are still loading.
                BookingID = bundle.getString("BookingID");

                object.addProperty("SenderType", "1");

                API api = Service.createServiceHeader(API.class);
                Call<BookingDetailListPojo> Details = api.BOOKING_DETAIL_LIST_POJO_CALL(object);
                Details.enqueue(new Callback<BookingDetailListPojo>() {
                    @Override
                    public void onResponse(Call<BookingDetailListPojo> call, Response<BookingDetailListPojo> response) {
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        progressBar.dismiss();
                        switch (response.body().getCode()) {
                            case "200":
                                // Only the first entry of the details array is used. An empty
                                // array leaves the screen and the menu as they were.
                                if (response.body().getBookingDetails().length > 0) {
                                    // An empty image URL hides the image view instead of loading
                                    // anything; circleCropTransform crops the loaded picture to a
                                    // circle.
                                    if (!response.body().getBookingDetails()[0].getPoojaImage().isEmpty()) {
                                        Glide.with(getApplicationContext()).load(response.body().getBookingDetails()[0].getPoojaImage())
                                                .apply(RequestOptions.circleCropTransform())
                                                .into(ImageViewPoojaImage);
                                    } else {
                                        ImageViewPoojaImage.setVisibility(View.GONE);
                                    }

                                    // Clearing before refilling keeps the lists from growing on
                                    // every resume.
                                    panditInclusionList.clear();
                                    userInclusionList.clear();
                                    String panditInclusionCount=response.body().getBookingDetails()[0].getPanditInclusionsCount();
                                    String userInclusionCount=response.body().getBookingDetails()[0].getUserInclusionsCount();
                                     // Each non-zero count fills its list and shows the link;
                                     // the link is hidden only when both counts are "0".
                                     if (!panditInclusionCount.equals("0"))
                                     {
                                         TextViewMatrial.setVisibility(View.VISIBLE);
                                         Collections.addAll(panditInclusionList,response.body().getBookingDetails()[0].getPanditInclusions());
                                     }
                                     if (userInclusionCount.equals("0"))
                                     {
                                         if (panditInclusionCount.equals("0")) TextViewMatrial.setVisibility(View.GONE);

                                     }
                                     else
                                         {
                                             TextViewMatrial.setVisibility(View.VISIBLE);
                                             Collections.addAll(userInclusionList,response.body().getBookingDetails()[0].getUserInclusions());

                                         }


                                    // Runs on every successful load and replaces the toolbar
                                    // title.
                                    TextViewPoojaName.setText(response.body().getBookingDetails()[0].getPoojaName());
                                    setTitle("My Services");
                                    TextViewUserName.setText(response.body().getBookingDetails()[0].getUserName());
                                    TextViewUserEmailID.setText(response.body().getBookingDetails()[0].getUserEmailID());
                                    TextViewMoblieNumber.setText(response.body().getBookingDetails()[0].getUserPhoneNumber());
                                    TextViewLanguage.setText(response.body().getBookingDetails()[0].getLanguage());


                                        // A community of "Others" or "others" shows the free-text
                                        // community and hides the sub-caste row. The next check
                                        // only sets text or hides the row, so in that case the row
                                        // stays hidden even when a sub-community name exists.
                                        // Example: community "others" with a sub-name present
                                        // shows the typed community, and the sub-caste row is
                                        // gone.
                                        if (response.body().getBookingDetails()[0].getBookingCommunityName().equals("Others") || response.body().getBookingDetails()[0].getBookingCommunityName().equals("others")) {
                                            TextViewCatogeryName.setText(response.body().getBookingDetails()[0].getBookingOtherCommunity());

                                            subCasteRow.setVisibility(View.GONE);

                                        } else {

                                            TextViewCatogeryName.setText(response.body().getBookingDetails()[0].getBookingCommunityName());
                                        }
                                        if (response.body().getBookingDetails()[0].getBookingSubCommunityName() != null){

                                            TextViewSubCatogeryName.setText(response.body().getBookingDetails()[0].getBookingSubCommunityName());
                                        }
                                        else {

                                            subCasteRow.setVisibility(View.GONE);

                                        }



                                    // The four parts are joined with commas in the fixed order
                                    // location, area, city, landmark. This text is later sent as
                                    // CustomerAddress to TrackingActivity.
                                    String locationName = response.body().getBookingDetails()[0].getLocationName();
                                    String area = response.body().getBookingDetails()[0].getBookingArea();
                                    String city = response.body().getBookingDetails()[0].getBookingCity();
                                    String landmark = response.body().getBookingDetails()[0].getBookingLandmark();

                                    // When the flag is null, the row keeps its current visibility.
                                    // "1" shows the extra amount, formatted by
                                    // convertDecimalFromString, behind a currency sign; any other
                                    // value hides the row.
                                    if (response.body().getBookingDetails()[0].getPanditInclusionsAdded() != null) {
                                        if (response.body().getBookingDetails()[0].getPanditInclusionsAdded().equals("1")) {
                                            tableRow.setVisibility(View.VISIBLE);

                                            String panditInclusionsAmount = response.body().getBookingDetails()[0].getPanditInclusionsAmount();
                                            panditInclusionsAmount = myPreference.convertDecimalFromString(panditInclusionsAmount);

                                            TextViewPanditInclusionsAmount.setText("\u20B9 " + panditInclusionsAmount);
                                        } else {
                                            tableRow.setVisibility(View.GONE);
                                        }
                                    }


                                    TextViewAddress.setText(locationName + ", " + area + ", " + city + ", " + landmark);


                                    // A final-submitted booking loses the submit button and the
                                    // cancel link. The flag is read again below when deciding
                                    // whether to clear the menu.
                                    PoojaFinalSubmit = response.body().getBookingDetails()[0].getPoojaFinalSubmit();
                                    if (PoojaFinalSubmit.equals("1")) {
                                        PoojaFinalSubmitButton.setVisibility(View.GONE);
                                        TextViewPoojaCancel.setVisibility(View.GONE);

                                    }


                                    // A ParseException anywhere in this block skips the rest of
                                    // the time handling, including the menu check. The amount and
                                    // coordinates below are still set.
                                    try {
                                        String inputPattern = "yyyy-MM-dd";
                                        String outputPattern = "dd-MM-yyyy";
                                        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
                                        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

                                        // The booking date arrives as yyyy-MM-dd and is shown as
                                        // dd-MM-yyyy; the reformatted text is reused to build
                                        // dateObj1.
                                        String bookingDate = outputFormat.format(inputFormat.parse(response.body().getBookingDetails()[0].getBookingDate()));
                                        SimpleDateFormat DateFormate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                                        String CurrentDate = DateFormate.format(new Date());

                                        TextViewBookingDate.setText(bookingDate);

                                        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss dd-MM-yyyy", Locale.getDefault());
                                        // Combines the HH:mm:ss time with the reformatted date to
                                        // get the moment of the booking. dateObj2 is the current
                                        // time, passed through the same format, so its finest unit
                                        // is whole seconds.
                                        Date dateObj1 = dateFormat.parse(response.body().getBookingDetails()[0].getTime() + " " + bookingDate);
                                        Date dateObj2 = dateFormat.parse(dateFormat.format(new Date()));

                                        SimpleDateFormat time = new SimpleDateFormat("hh:mm a", Locale.getDefault());

                                        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat2 = new SimpleDateFormat("hh:mm:ss", Locale.getDefault());
                                        // StringTokenizer keeps only the text before the first
                                        // whitespace, so a time followed by extra text still
                                        // parses. This first rendering uses hh:mm a, and its
                                        // marker depends on the default locale.
                                        Date d = dateFormat2.parse(new StringTokenizer(response.body().getBookingDetails()[0].getTime()).nextToken());

                                        TextViewTime.setText(time.format(d));

                                        String[] temp;
                                        String delimiter = " ";
                                        // temp[1] is the marker part of that first rendering.
                                        temp = TextViewTime.getText().toString().split(delimiter);
                                        String one = new SimpleDateFormat("hh:mm", Locale.getDefault()).format(new SimpleDateFormat("hh:mm:ss", Locale.getDefault()).parse(new StringTokenizer(response.body().getBookingDetails()[0].getTime()).nextToken()));

                                        Log.i("PoojaDterad", temp[1]);


                                        String bookingTime = new StringTokenizer(response.body().getBookingDetails()[0].getTime()).nextToken();


                                        // These two formats use the default locale implicitly. The
                                        // final text is built by hand: for "14:30:00", sdf3 gives
                                        // a 14:30 time, the calendar reports PM, and sdf2 gives
                                        // "2:30", so the view shows "2:30 PM".
                                        SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm:ss");
                                        SimpleDateFormat sdf2 = new SimpleDateFormat("h:mm");


                                        Calendar calendar = Calendar.getInstance();
                                        try {
                                            Date date1 = sdf3.parse(bookingTime);

                                            Date date2 = sdf3.parse(bookingTime);
                                            calendar.setTime(date1);


                                            // The marker name is read in English, so it is "AM"
                                            // or "PM" whatever the device's locale. If this inner
                                            // parse fails, the earlier "hh:mm a" text stays on
                                            // screen.
                                            String AMPM = calendar.getDisplayName(Calendar.AM_PM,
                                                    Calendar.SHORT, Locale.ENGLISH);
                                            System.out.println("Time Display: " + AMPM);
                                            if (AMPM.equals("AM")) {
                                                TextViewTime.setText(sdf2.format(date2) + " AM");
                                            } else {
                                                TextViewTime.setText(sdf2.format(date2) + " PM");
                                            }

                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        if (temp[1].equals("am")) {

                                        } else {
                                        }


                                        // Negative once the booking time has passed. Example: a
                                        // booking 5 h 10 min away gives 18,600,000 ms, which is 5
                                        // whole hours, so the menu is cleared; at 4 h 59 min the
                                        // result is 4 and the track item stays.
                                        long mills = dateObj1.getTime() - dateObj2.getTime();


                                        // whole hours left until the booking
                                        if ((mills / (1000 * 60 * 60)) > 4) {
                                            // Unless the booking is already final-submitted, the
                                            // track item is offered only once fewer than five
                                            // whole hours remain before the booking.
                                            if (!PoojaFinalSubmit.equals("1")) {
                                                if (menu != null)
                                                    menu.clear();
                                            }
                                        }

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }


                                    // Runs after the date block even when that block caught a
                                    // ParseException, so the amount and the customer coordinates
                                    // are still filled in.
                                    String PanditAmount = response.body().getBookingDetails()[0].getPanditAmount();
                                    PanditAmount = myPreference.convertDecimalFromString(PanditAmount);

                                    TextViewAmount.setText("\u20B9 " + PanditAmount);

                                    Latitude = response.body().getBookingDetails()[0].getLatitude();
                                    Longitude = response.body().getBookingDetails()[0].getLongitude();

                                    // A TrackMe value of "0" clears the menu whatever the time or
                                    // final-submit state.
                                    if (response.body().getBookingDetails()[0].getTrackMe().equals("0")) {
                                        if (menu != null)
                                            menu.clear();
                                    }

                                }
                                break;

                            case "108":
                                Toast.makeText(PoojaDetailActivity.this, "Login Required", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(PoojaDetailActivity.this, LoginActivity.class));
                                break;
                            default:
                                myPreference.ShowDialog(PoojaDetailActivity.this, "", response.body().getMessage());
                                break;
                        }

                    }

                    // A NullPointerException raised while logging or showing the message is caught
                    // and printed; in that case no dialog appears.
                    @Override
                    public void onFailure(Call<BookingDetailListPojo> call, Throwable t) {
                        progressBar.dismiss();
                        try {
                            Log.i("FlashError", t.getMessage());
                            myPreference.ShowDialog(PoojaDetailActivity.this, "Execption", t.getMessage());
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else {
            // Offline, no request is sent and the screen keeps its previous contents.
            myPreference.ShowDialog(this, "", "There is no internet connection");
        }
    }

    /**
     * Keeps the menu so the details callback can clear the track item; menu.clear there removes
     * everything this inflate added.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        this.menu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.track, menu);


        return true;
    }


    /**
     * The track item opens a confirmation. OK asks for fine location, and the answer arrives in
     * onRequestPermissionsResult under REQUEST_LOCATION_ACCESS.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_track) {

            AlertDialog alertDialog = new AlertDialog.Builder(
                    PoojaDetailActivity.this).create();
            alertDialog.setIcon(R.mipmap.ic_launcher);
            alertDialog.setTitle("Alert!!!");
            alertDialog.setMessage("Are you on the way to attend this pooja now?\n\nIf so continue with this, you'll be started to track and your location will be shared with the customer\n\nThank you");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {

                public void onClick(final DialogInterface dialog, int which) {

                    ActivityCompat.requestPermissions(PoojaDetailActivity.this, permissionsRequired, REQUEST_LOCATION_ACCESS);


                }

            });
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Checks the device's location settings with
     * {@link SettingsClient#checkLocationSettings(LocationSettingsRequest)} and starts location
     * updates when they are satisfied.
     */
    private void displayLocationSettingsRequest(Context context) {

        // This client is connected, but the check below goes through mSettingsClient and
        // mLocationSettingsRequest instead. Both are set only by ContinueToMap when GPS is off, so
        // that must run first.
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();


        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        Log.i(TAG, "All location settings are satisfied.");
                        Toast.makeText(getApplicationContext(), "Started location updates!", Toast.LENGTH_SHORT).show();

                        //noinspection MissingPermission
                        if (ActivityCompat.checkSelfPermission(PoojaDetailActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(PoojaDetailActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                            // When neither fine nor coarse location is granted, the method returns
                            // after the toast without starting updates.
                            return;
                        }
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback,
                                Looper.myLooper());

                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The cast treats the failure as an ApiException. RESOLUTION_REQUIRED
                        // shows the system dialog, whose answer comes back to onActivityResult
                        // under REQUEST_CHECK_SETTINGS. SETTINGS_CHANGE_UNAVAILABLE only logs and
                        // shows a toast.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                Log.i(TAG, "Location settings are not satisfied. Attempting to upgrade " +
                                        "location settings ");
                                try {
                                    // Show the dialog by calling startResolutionForResult(), and check the
                                    // result in onActivityResult().
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    rae.startResolutionForResult(PoojaDetailActivity.this, REQUEST_CHECK_SETTINGS);
                                } catch (IntentSender.SendIntentException sie) {
                                    Log.i(TAG, "PendingIntent unable to execute request.");
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate, and cannot be " +
                                        "fixed here. Fix in Settings.";
                                Log.e(TAG, errorMessage);

                                Toast.makeText(PoojaDetailActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                        }

                    }
                });
    }
    /**
     * Handles two returns: the location-settings dialog and the app settings screen opened by
     * openSettings. Either one resumes at ContinueToMap when its condition holds. This runs before
     * onResume, so ContinueToMap starts before the details are fetched again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check for the integer request code originally supplied to startResolutionForResult().

        switch (requestCode)
        {

            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.e(TAG, "User agreed to make required location settings changes.");

                        // After the user accepts, ContinueToMap runs again; if GPS is now on, it
                        // goes straight to ContinueToTrackingActivity.
                        ContinueToMap();

                        break;
                    case Activity.RESULT_CANCELED:
                        Log.e(TAG, "User chose not to make required location settings changes.");
                        // Declining ends the flow, and the user has to pick the track item again.
                        mRequestingLocationUpdates = false;
                        break;
                }
                break;
            case REQUEST_PERMISSION_SETTING:

                // The permission state is only logged. checkPermissions decides whether to
                // continue, and a permission that is still denied ends the flow without a message.
                String permissionState = String.valueOf(ContextCompat.checkSelfPermission(PoojaDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION));
                Log.e("permissionState", permissionState);

                if (checkPermissions())
                {
                    ContinueToMap();
                }
                break;
        }
    }

    /**
     * Handles the request made from the track item. A grant continues to ContinueToMap. A denial
     * shows a dialog whose Proceed button opens the app's system settings page, while Close just
     * dismisses it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_LOCATION_ACCESS) {
            if (checkPermissions()) {

                ContinueToMap();

            } else {

                AlertDialog alertDialog = new AlertDialog.Builder(
                        PoojaDetailActivity.this).create();
                alertDialog.setIcon(R.mipmap.ic_launcher);
                alertDialog.setTitle("Alert!!!");
                alertDialog.setMessage("Location access permission is required to get your location. Enable it to track you\n\nThank you");
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Proceed", new DialogInterface.OnClickListener() {

                    public void onClick(final DialogInterface dialog, int which) {

                        openSettings();


                    }

                });
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Close", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alertDialog.show();


            }
        }


    }

    /**
     * Chooses how to reach ContinueToTrackingActivity: directly when GPS is on, otherwise after
     * the location-settings check. Without internet it does nothing and shows no message.
     */
    private void ContinueToMap() {

        LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (myPreference.isInternetOn()) {

            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            mSettingsClient = LocationServices.getSettingsClient(this);

            if (!service.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Used here only to build the settings check. It asks for high accuracy with 10 s
                // and 5 s intervals, and no location updates are started from this path.
                mLocationRequest = new LocationRequest();
                // Sets the desired interval for active location updates. This interval is
                // inexact. You may not receive updates at all if no location sources are available, or
                // you may receive them slower than requested. You may also receive updates faster than
                // requested if other applications are requesting location at a faster interval.
                mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
                // Sets the fastest rate for active location updates. This interval is exact, and your
                // application will never receive updates faster than this value.
                mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);

                mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
                builder.addLocationRequest(mLocationRequest);
                mLocationSettingsRequest = builder.build();

                // The GoogleApiClient-based SettingsApi performs the check. Its callback handles
                // three status codes, and any other code falls through the switch with no action.
                GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this)
                        .addApi(LocationServices.API).build();
                googleApiClient.connect();

                PendingResult<LocationSettingsResult> result =
                        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, mLocationSettingsRequest);

                result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                    @Override
                    public void onResult(LocationSettingsResult result) {

                        final Status status = result.getStatus();

                        switch (status.getStatusCode()) {
                            case LocationSettingsStatusCodes.SUCCESS:
                                // All location settings are satisfied. The client can initialize location
                                // requests here.
                                Log.i(TAG, "All location settings are satisfied.");

                                // This SUCCESS case and the GPS-on branch below lead to the same
                                // tracking chain.
                                ContinueToTrackingActivity();

                                break;
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                // Location settings are not satisfied, but this can be fixed
                                // by showing the user a dialog.
                                Log.i(TAG,
                                        "Location settings are not satisfied. Show the user a dialog to " +
                                                "upgrade location settings ");

                                try {
                                    // Show the dialog by calling startResolutionForResult(), and check the result
                                    // in onActivityResult().
                                    status.startResolutionForResult(PoojaDetailActivity.this, REQUEST_CHECK_SETTINGS);
                                } catch (IntentSender.SendIntentException e) {
                                    Log.i(TAG, "PendingIntent unable to execute request.");
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                // Location settings are not satisfied. However, we have no way
                                // to fix the settings so we won't show the dialog.
                                Log.i(TAG,
                                        "Location settings are inadequate, and cannot be fixed here. Dialog " +
                                                "not created.");
                                break;
                        }
                    }
                });

            } else {
                ContinueToTrackingActivity();
            }
        }

    }

    /**
     * Runs three steps in a chain, each only after the previous one succeeds: get one location fix
     * through MyLocation, validate the stored access token with the server, then register the
     * start of tracking and open TrackingActivity. Each step replaces the spinner with a new one.
     */
    private void ContinueToTrackingActivity() {

        progressBar = new ProgressDialog(PoojaDetailActivity.this);
        progressBar.setCancelable(true);
        progressBar.setMessage("Getting your location ...!!!");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.show();

        Log.e("Testing", "Getting your location ...");



        MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
            @Override
            public void gotLocation(Location location) {
                // The first spinner ends when the fix arrives. The fix is used in the tracking
                // request and for the MyLatitude and MyLongitude extras.
                progressBar.dismiss();

                Log.i("Latitude", String.valueOf(location.getLatitude()));
                Log.i("Longitude", String.valueOf(location.getLongitude()));

                progressBar = new ProgressDialog(PoojaDetailActivity.this);
                progressBar.setCancelable(true);
                progressBar.setMessage("Validating your tracking request...");
                progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressBar.setProgress(0);
                progressBar.setMax(100);
                progressBar.show();


                JsonObject object = new JsonObject();
                object.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                Log.e(TAG,myPreference.getDefaultRunTimeValue()[1]);

                object.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);

                API api = Service.createServiceHeader(API.class);
                Call<LoginPojo> Details = api.VALIDATE_LOCATION_ACCESSTOKEN_POJO_CALL(object);
                Details.enqueue(new Callback<LoginPojo>() {
                    @Override
                    public void onResponse(Call<LoginPojo> call, final Response<LoginPojo> response) {
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        progressBar.dismiss();

                        // Code 200 continues to the tracking request, 108 sends the user to log
                        // in, 202 offers to resume an earlier tracking session, and any other code
                        // shows the server message.
                        switch (response.body().getCode()) {
                            case "200":

                                progressBar = new ProgressDialog(PoojaDetailActivity.this);
                                progressBar.setCancelable(true);
                                progressBar.setMessage("Connecting to server ...");
                                progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                progressBar.setProgress(0);
                                progressBar.setMax(100);
                                progressBar.show();


                                JsonObject object = new JsonObject();
                                object.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                                Log.e(TAG,myPreference.getDefaultRunTimeValue()[1]);

                                object.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);

                                // Reads the BookingID extra directly from the launching intent
                                // rather than from the BookingID field; both come from the same
                                // extra.
                                object.addProperty("BookingId", getIntent().getExtras().getString("BookingID"));
                                Log.e(TAG,getIntent().getExtras().getString("BookingID"));

                                object.addProperty("Latitude", String.valueOf(location.getLatitude()));
                                Log.e(TAG, String.valueOf(location.getLatitude()));

                                object.addProperty("Longitude", String.valueOf(location.getLongitude()));
                                Log.e(TAG, String.valueOf(location.getLongitude()));

                                // kk is the hour of day from 1 to 24, so a time just after
                                // midnight is sent as "24:15:00" rather than "00:15:00".
                                object.addProperty("CurrentTime", new SimpleDateFormat("kk:mm:ss", Locale.getDefault()).format(new Date()));
                                Log.e(TAG, new SimpleDateFormat("kk:mm:ss", Locale.getDefault()).format(new Date()));


                                object.addProperty("Status", "1");
                                // An empty LocationAccessToken is sent, and the reply supplies the
                                // token that is used from here on.
                                object.addProperty("LocationAccessToken","");

                                API api = Service.createServiceHeader(API.class);
                                Call<LoginPojo> Details = api.TRACKING_POJO_CALL(object);
                                Details.enqueue(new Callback<LoginPojo>() {
                                    @Override
                                    public void onResponse(Call<LoginPojo> call, final Response<LoginPojo> response) {
                                        if (response.body() == null) {
                                            onFailure(call, new HttpException(response));
                                            return;
                                        }
                                        progressBar.dismiss();
                                        switch (response.body().getCode()) {
                                            case "200":



                                                // The customer coordinates come from the earlier
                                                // details fetch, and the name, number and address
                                                // come from the text views, so they match what the
                                                // screen shows. If the extra is missing, nothing
                                                // starts and the spinner is already gone.
                                                if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("BookingID")) {
                                                    Intent intent = new Intent(PoojaDetailActivity.this, TrackingActivity.class);
                                                    intent.putExtra("BookingID", getIntent().getExtras().getString("BookingID"));
                                                    intent.putExtra("MyLatitude", String.valueOf(location.getLatitude()));
                                                    intent.putExtra("MyLongitude", String.valueOf(location.getLongitude()));
                                                    intent.putExtra("CustomerLatitude", Latitude);
                                                    intent.putExtra("CustomerLongitude", Longitude);
                                                    intent.putExtra("CustomerName", TextViewUserName.getText().toString());
                                                    intent.putExtra("CustomerNumber", TextViewMoblieNumber.getText().toString());
                                                    intent.putExtra("CustomerAddress", TextViewAddress.getText().toString());
                                                    intent.putExtra("LocationAccessToken", response.body().getLocationAccessToken());

                                                    // The new token is also saved under the key
                                                    // AccessToken in the LocationAccessToken preferences
                                                    // file, so code outside this intent can read it;
                                                    // apply writes it in the background.
                                                    SharedPreferences.Editor editor = getSharedPreferences("LocationAccessToken", MODE_PRIVATE).edit();
                                                    editor.putString("AccessToken", response.body().getLocationAccessToken());
                                                    editor.apply();

                                                    intent.putExtra("LocationAccessToken", response.body().getLocationAccessToken());

                                                    startActivity(intent);
                                                }
                                                break;

                                            case "108":
                                                Toast.makeText(PoojaDetailActivity.this, "Login Required", Toast.LENGTH_SHORT).show();
                                                startActivity(new Intent(PoojaDetailActivity.this, LoginActivity.class));
                                                break;
                                            default:
                                                myPreference.ShowDialog(PoojaDetailActivity.this, "", response.body().getMessage());
                                                break;
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<LoginPojo> call, Throwable t) {
                                        progressBar.dismiss();
                                        try {
                                            myPreference.ShowDialog(PoojaDetailActivity.this, "Exception", t.getMessage());
                                        } catch (NullPointerException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });


                                break;
                            case "108":
                                Toast.makeText(PoojaDetailActivity.this, "Login Required", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(PoojaDetailActivity.this, LoginActivity.class));
                                break;
                            case "202":


                                // On 202 the dialog shows the server's message. OK opens
                                // TrackingActivity with the booking ID and customer fields from
                                // this reply, not from this screen, and saves its token in the
                                // same way as the normal path.
                                AlertDialog alertDialog = new AlertDialog.Builder(
                                        PoojaDetailActivity.this).create();
                                alertDialog.setIcon(R.mipmap.ic_launcher);
                                alertDialog.setTitle("Alert!!!");
                                alertDialog.setMessage("" + response.body().getMessage() + "\n\nWould you like to continue to go to previous tracking?");
                                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {

                                    public void onClick(final DialogInterface dialog, int which) {

                                        Intent intent = new Intent(PoojaDetailActivity.this, TrackingActivity.class);
                                        intent.putExtra("BookingID", response.body().getBookingID());
                                        intent.putExtra("MyLatitude", String.valueOf(location.getLatitude()));
                                        intent.putExtra("MyLongitude", String.valueOf(location.getLongitude()));
                                        intent.putExtra("CustomerLatitude", response.body().getCustomerLatitude());
                                        intent.putExtra("CustomerLongitude", response.body().getCustomerLongitude());
                                        intent.putExtra("CustomerName", response.body().getCustomerName());
                                        intent.putExtra("CustomerNumber", response.body().getCustomerNumber());
                                        // Here the address is only area and city joined with " ,
                                        // ", unlike the four-part address built for the normal
                                        // path.
                                        intent.putExtra("CustomerAddress", response.body().getCustomerArea() + " , " + response.body().getCustomerCity());
                                        intent.putExtra("LocationAccessToken", response.body().getLocationAccessToken());

                                        SharedPreferences.Editor editor = getSharedPreferences("LocationAccessToken", MODE_PRIVATE).edit();
                                        editor.putString("AccessToken", response.body().getLocationAccessToken());
                                        editor.apply();

                                        intent.putExtra("LocationAccessToken", response.body().getLocationAccessToken());
                                        startActivity(intent);


                                    }

                                });
                                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        alertDialog.dismiss();
                                    }
                                });
                                alertDialog.show();

                                break;
                            default:
                                myPreference.ShowDialog(PoojaDetailActivity.this, "", response.body().getMessage());
                                break;
                        }

                    }

                    @Override
                    public void onFailure(Call<LoginPojo> call, Throwable t) {
                        progressBar.dismiss();
                        try {
                            myPreference.ShowDialog(PoojaDetailActivity.this, "Exception", t.getMessage());
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        };

        // The callback above receives its fix from getLocation; no later step starts until
        // gotLocation is called.
        MyLocation myLocation = new MyLocation(getApplication());
        myLocation.getLocation(PoojaDetailActivity.this, locationResult);
    }

    /**
     * Tests fine location only, so coarse location alone counts as not granted.
     */
    private boolean checkPermissions() {
        return ActivityCompat.checkSelfPermission(PoojaDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens this app's details page in system settings. The return is handled in onActivityResult
     * under REQUEST_PERMISSION_SETTING, where the permission is checked again.
     */
    private void openSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
    }


    /**
     * The toolbar up arrow acts like the back button and leaves this screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    /**
     * Shows both inclusion lists in a dialog with two tabs backed by Pager. The tab count given to
     * Pager comes from the two tabs added here, so getItem only receives positions 0 and 1. The
     * fragments go through the activity's fragment manager.
     */
    private void showPurohitMatrial(Activity activity) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.matrials_list_popup);

        ImageView close = dialog.findViewById(R.id.close);
        TabLayout tabLayout = dialog.findViewById(R.id.tabs);
        final ViewPager viewPager = dialog.findViewById(R.id.viewpager);

        tabLayout.addTab(tabLayout.newTab().setText("Your Materials"));
        tabLayout.addTab(tabLayout.newTab().setText("Customer Materials"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Uses the same three keys as the materials link, and Pager hands this one bundle to both
        // fragments.
        bundle.putSerializable("Valuue",(Serializable)panditInclusionList);
        bundle.putString("status","0");
        bundle.putSerializable("Valuuee",(Serializable)userInclusionList);

        adapter = new Pager(getSupportFragmentManager(), tabLayout.getTabCount(),bundle);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(this);

        dialog.setCancelable(true);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * Pages for the materials dialog: position 0 matches the first tab added in showPurohitMatrial
     * and position 1 the second. Both fragments get the same argument bundle. The state-pager base
     * class may destroy and rebuild pages, so getItem builds a new fragment on every call.
     */
    @SuppressWarnings("deprecation")
    public class Pager extends FragmentStatePagerAdapter {

        int tabCount;
        Bundle bundle;

        /**
         * Keeps a reference to the bundle rather than a copy, so every fragment gets the same
         * Bundle object as its arguments.
         */
        public Pager(FragmentManager fm, int tabCount, Bundle bundle) {
            super(fm);
            this.tabCount = tabCount;
            this.bundle=bundle;
        }


        @Override
        public Fragment getItem(int position) {

            switch (position) {

                case 0:
                    MatrialListFragment matrialListFragment = new MatrialListFragment();
                    matrialListFragment.setArguments(bundle);
                    return matrialListFragment;
                case 1:
                    UserMatrilFragment userMatrilFragment = new UserMatrilFragment();
                    userMatrilFragment.setArguments(bundle);
                    return userMatrilFragment;

                default:

                    // Reached only when tabCount is more than two.
                    return null;

            }
        }

        /**
         * The page count follows the tab count given at construction.
         */
        @Override
        public int getCount() {
            return tabCount;
        }
    }

}
