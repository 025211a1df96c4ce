/*
 * Covers ride tracking against the test server. From a booking's detail screen, the track menu
 * item, after a confirmation and a location permission grant, starts TrackingActivity with the
 * booking and the device's fix. Navigating from that screen starts map navigation and a service
 * that draws a floating button over other apps, and tapping that button brings the tracking screen
 * back. startTracking sets up the permission, the GPS provider and one fix, and tapFloatingButton
 * finds the button among the window manager's views, so each must run after the screen or service
 * it touches exists. One test seeds a running ride through the app's own API calls to check the
 * resume prompt, and one starts the service with a null intent.
 */
package belnevo.codegen.com.belnevo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.FloatingOverMapIconService;
import belnevo.codegen.com.belnevo.Service.Service;

/** Job 7: the track menu starts (or resumes) a ride; the ride screen's navigate and its floating button. */
public class TrackingTest extends BookingTestBase {

    @Test
    public void trackStartsRideAndFloatingButtonComesBack() throws Exception {
        signIn();
        startTracking("108");
        Intent ride = nextStartedActivity();
        assertEquals("108", ride.getStringExtra("BookingID"));
        // 13.06 is the latitude of the fix that startTracking simulates, passed on as a string.
        assertEquals("13.06", ride.getStringExtra("MyLatitude"));
        // Starting the ride stores a location access token in the LocationAccessToken preferences.
        assertNotNull(app.getSharedPreferences("LocationAccessToken", 0).getString("AccessToken", null));

        TrackingActivity tracking = Robolectric.buildActivity(TrackingActivity.class, ride).setup().get();
        assertEquals("Venkatesh Iyer", text(tracking, R.id.TextViewName));
        assertTrue(text(tracking, R.id.TextViewAddress).startsWith("Pycrofts Road, Triplicane"));

        // With overlay drawing allowed, navigate also starts the floating service.
        ShadowSettings.setCanDrawOverlays(true);
        tracking.findViewById(R.id.TextViewNavigate).performClick();
        // The navigation URI carries the customer's coordinates, not the device's fix.
        assertEquals("google.navigation:q=13.0588,80.2756", nextStartedActivity().getDataString());
        Intent floating = shadowOf(app).getNextStartedService();
        assertEquals(FloatingOverMapIconService.class.getName(), floating.getComponent().getClassName());

        // The floating button over the map is tapped: the ride screen comes back with the booking
        Robolectric.buildService(FloatingOverMapIconService.class, floating).create().startCommand(0, 1);
        tapFloatingButton();
        Intent back = nextStartedActivity();
        assertEquals(TrackingActivity.class.getName(), back.getComponent().getClassName());
        // The returned intent carries the customer number, so the booking's data survives the trip
        // through the service.
        assertEquals("9840088888", back.getStringExtra("CustomerNumber"));
    }

    @Test
    public void runningRideIsResumed() throws Exception {
        // A ride of booking 108 is running and has posted a position
        JsonObject ride = new JsonObject();
        // The ride is started through TRACKING_POJO_CALL, and the token in its reply is used to
        // post one live position; execute runs each call synchronously.
        ride.addProperty("AccessToken", signIn());
        ride.addProperty("BookingId", "108");
        API api = Service.createServiceHeader(API.class);
        ride.addProperty("LocationAccessToken", api.TRACKING_POJO_CALL(ride).execute().body().getLocationAccessToken());
        api.LIVE_TRACKING_UPDATE_POJO_CALL(ride).execute();

        startTracking("108");
        // The detail screen finds the running ride and asks whether to resume it; the positive
        // button resumes.
        waitUntil(() -> shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("previous tracking"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent resumed = nextStartedActivity();
        assertEquals("108", resumed.getStringExtra("BookingID"));
        // The resumed ride's address is compared exactly, including the space before the comma.
        assertEquals("Triplicane , Chennai", resumed.getStringExtra("CustomerAddress"));
    }

    @Test
    public void floatingButtonOutlivesAStickyRestart() {
        // The system restarts the sticky service with no intent
        FloatingOverMapIconService service = Robolectric.buildService(FloatingOverMapIconService.class).create().get();
        // The null intent and start id 2 match a restart of the sticky service; the button must
        // still show, and tapping it makes the service stop itself.
        service.onStartCommand(null, 0, 2);
        tapFloatingButton();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** Taps the floating button over the map without moving it. */
    private void tapFloatingButton() {
        View button = null;
        // Keeps the first window that contains the button; if none does, button stays null and the
        // dispatch below throws NullPointerException.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews())
            if (button == null) button = window.findViewById(R.id.ImageViewBackButton);
        // Down and up at the same point with no move between them, so the touch counts as a tap
        // and not a drag.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** Opens the booking, taps Track, confirms, allows location and gives one fix. */
    private void startTracking(String bookingId) throws InterruptedException {
        // The permission and the enabled GPS provider are set before the detail screen opens, so
        // the track path finds location available.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        PoojaDetailActivity detail = open(bookingId);

        assertNotNull(detail.menu.findItem(R.id.action_track));
        // Invokes the menu item as a tap would; the confirmation dialog it opens is accepted on
        // the next line.
        detail.menu.performIdentifierAction(R.id.action_track, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The permission result is delivered by hand with request code 150, as if the user had
        // allowed it.
        detail.onRequestPermissionsResult(150, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(13.06);
        fix.setLongitude(80.27);
        // This single fix is the one whose latitude appears in the ride intent.
        shadowOf(locationManager).simulateLocation(fix);
    }
}
