/*
 * Follows a ride to the customer using the booking extras, which showBooking reads into fields on
 * creation and again on every new intent. Navigate opens map directions and starts
 * FloatingOverMapIconService with the same extras. A local broadcast with that service's action,
 * received while this activity exists, brings it back to the front with the extras it carries.
 * Both confirm buttons stop the service and finish the screen, and "reached" also cancels the
 * SupportTrackingReceiver alarm with request code 100. The broadcast receiver is registered in
 * onCreate and unregistered in onDestroy.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Receiver.SupportTrackingReceiver;
import belnevo.codegen.com.belnevo.Service.FloatingOverMapIconService;

/**
 * The ride to the customer of a booking whose tracking has started. The bottom sheet shows the
 * customer; call dials the number; navigate opens map directions and puts the floating button of
 * FloatingOverMapIconService over them, whose tap brings this screen back. Abort leaves the
 * screen; finish also stops the position posts of SupportTrackingReceiver.
 * The extras are the ones PoojaDetailActivity sends: BookingID, MyLatitude, MyLongitude,
 * CustomerLatitude, CustomerLongitude, CustomerName, CustomerNumber, CustomerAddress and
 * LocationAccessToken, all Strings.
 */
public class TrackingActivity extends AppCompatActivity {

    @BindView(R.id.bottom_sheet)
    LinearLayout bottom_sheet;
    @BindView(R.id.ImageViewCall)
    ImageView ImageViewCall;
    @BindView(R.id.ImageViewNavigate)
    ImageView ImageViewNavigate;
    @BindView(R.id.ImageViewAbort)
    ImageView ImageViewAbort;
    @BindView(R.id.ImageViewFinish)
    ImageView ImageViewFinish;
    @BindView(R.id.TextViewAddress)
    TextView TextViewAddress;
    @BindView(R.id.TextViewName)
    TextView TextViewName;
    @BindView(R.id.TextViewNavigate)
    TextView TextViewNavigate;
    @BindView(R.id.TextViewAbort)
    TextView TextViewAbort;
    @BindView(R.id.TextViewFinish)
    TextView TextViewFinish;

    /**
     * All null when an extra is missing; they are replaced whenever onNewIntent delivers a
     * booking.
     */
    String BookingID, MyLatitude, MyLongitude, CustomerLatitude, CustomerLongitude;
    String CustomerName, CustomerNumber, CustomerAddress, LocationAccessToken;
    /**
     * Controls the customer sheet; it is set expanded once in onCreate.
     */
    BottomSheetBehavior sheetBehavior;

    /**
     * The floating button over the map was tapped: this screen comes back to the front with the
     * booking the button carried.
     */
    private final BroadcastReceiver floatingIconReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent tracking = new Intent(TrackingActivity.this, TrackingActivity.class);
            // Copies every extra of the broadcast, so the screen reloads the booking from it in
            // onNewIntent.
            tracking.putExtras(intent);
            // REORDER_TO_FRONT brings an existing instance of this activity to the front instead
            // of creating a second one.
            tracking.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(tracking);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just set the bar, so it is non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Tracking");

        // Must come before the views are used, starting with bottom_sheet on the next line.
        ButterKnife.bind(this);

        sheetBehavior = BottomSheetBehavior.from(bottom_sheet);
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Fills the fields before any listener can read them.
        showBooking(getIntent());

        // A completed pooja disables SupportTrackingReceiver (PoojaDetailActivity); a new ride lets
        // it post positions again.
        getPackageManager().setComponentEnabledSetting(new ComponentName(this, SupportTrackingReceiver.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        // Registered for the activity's whole life, so the floating button still works while the
        // map app covers this screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(floatingIconReceiver,
                new IntentFilter(FloatingOverMapIconService.BROADCAST_ACTION));

        ImageViewCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callIntent = new Intent();
                callIntent.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in, and the user places the
                // call.
                callIntent.setData(Uri.parse("tel: " + CustomerNumber));
                startActivity(callIntent);
            }
        });

        View.OnClickListener navigate = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The floating button is drawn over other apps, which needs the user's consent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(TrackingActivity.this)) {
                    Toast.makeText(TrackingActivity.this, "Allow display over other apps to get back from the map", Toast.LENGTH_LONG).show();
                    startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
                    return;
                }
                // The google.navigation scheme with q=latitude,longitude asks for turn-by-turn
                // directions to the customer.
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + CustomerLatitude + "," + CustomerLongitude));
                try {
                    startActivity(mapIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(TrackingActivity.this, "No map app found for directions", Toast.LENGTH_SHORT).show();
                    // Returning here keeps the floating button from starting when no map opened.
                    return;
                }

                // The service gets the full booking, so it can hand the extras back when its
                // button is tapped.
                Intent floatingIntent = new Intent(TrackingActivity.this, FloatingOverMapIconService.class);
                floatingIntent.putExtra("BookingID", BookingID);
                floatingIntent.putExtra("MyLatitude", MyLatitude);
                floatingIntent.putExtra("MyLongitude", MyLongitude);
                floatingIntent.putExtra("CustomerLatitude", CustomerLatitude);
                floatingIntent.putExtra("CustomerLongitude", CustomerLongitude);
                floatingIntent.putExtra("CustomerName", CustomerName);
                floatingIntent.putExtra("CustomerNumber", CustomerNumber);
                floatingIntent.putExtra("CustomerAddress", CustomerAddress);
                floatingIntent.putExtra("LocationAccessToken", LocationAccessToken);
                startService(floatingIntent);
            }
        };
        ImageViewNavigate.setOnClickListener(navigate);
        TextViewNavigate.setOnClickListener(navigate);

        View.OnClickListener abort = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // false: the ride is left without cancelling the location alarm.
                confirm("Do you want to leave this ride?", false);
            }
        };
        ImageViewAbort.setOnClickListener(abort);
        TextViewAbort.setOnClickListener(abort);

        View.OnClickListener finish = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // true: confirm also cancels the alarm behind the position posts.
                confirm("Have you reached the customer?\n\nYour location will no longer be shared.", true);
            }
        };
        ImageViewFinish.setOnClickListener(finish);
        TextViewFinish.setOnClickListener(finish);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showBooking(intent);
    }

    private void showBooking(Intent intent) {
        BookingID = intent.getStringExtra("BookingID");
        MyLatitude = intent.getStringExtra("MyLatitude");
        MyLongitude = intent.getStringExtra("MyLongitude");
        CustomerLatitude = intent.getStringExtra("CustomerLatitude");
        CustomerLongitude = intent.getStringExtra("CustomerLongitude");
        CustomerName = intent.getStringExtra("CustomerName");
        CustomerNumber = intent.getStringExtra("CustomerNumber");
        CustomerAddress = intent.getStringExtra("CustomerAddress");
        LocationAccessToken = intent.getStringExtra("LocationAccessToken");

        TextViewName.setText(CustomerName);
        TextViewAddress.setText(CustomerAddress);
    }

    /**
     * Both end the ride on this screen and remove the floating button; reached also cancels the
     * next position post that SupportTrackingReceiver has set.
     */
    private void confirm(String message, final boolean reached) {
        // Built from android.app.AlertDialog, unlike the appcompat dialogs on the other screens.
        AlertDialog alertDialog = new AlertDialog.Builder(TrackingActivity.this).create();
        alertDialog.setIcon(R.mipmap.ic_launcher);
        alertDialog.setTitle("Alert!!!");
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The floating service is stopped on OK in both cases, so no button stays over the
                // map after the screen closes.
                stopService(new Intent(TrackingActivity.this, FloatingOverMapIconService.class));
                if (reached) {
                    // FLAG_NO_CREATE returns only an existing broadcast PendingIntent with request
                    // code 100 for SupportTrackingReceiver and null otherwise, so nothing is
                    // created just to be cancelled.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(TrackingActivity.this, 100,
                            new Intent(TrackingActivity.this, SupportTrackingReceiver.class), PendingIntent.FLAG_NO_CREATE);
                    if (pendingIntent != null) {
                        ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(pendingIntent);
                        // After the alarm is cancelled, the PendingIntent itself is cancelled too,
                        // so a later lookup finds nothing.
                        pendingIntent.cancel();
                    }
                }
                finish();
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancel keeps the ride and the floating button as they are.
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like Back.
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, as the pair of the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(floatingIconReceiver);
        super.onDestroy();
    }
}
