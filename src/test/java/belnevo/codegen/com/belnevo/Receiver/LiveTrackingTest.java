/*
 * Sends SupportTrackingReceiver broadcasts for booking 108 with the customer's coordinates, then
 * checks what the server recorded and what the receiver did. The checks cover the number of
 * tracked points, the spacing of the next alarm, the login screen on an expired session, a toast
 * on an HTTP error, and the receiver disabling itself near the destination. fix is called inside
 * each wait condition so a GPS position is supplied whenever the code asks for one.
 */
package belnevo.codegen.com.belnevo.Receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import belnevo.codegen.com.belnevo.Activity.LoginActivity;
import belnevo.codegen.com.belnevo.Service.MyFirebaseMessagingService;
import belnevo.codegen.com.belnevo.StandInTest;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;

/** Job 8: the customer's tracking push makes SupportTrackingReceiver post positions every 10 s. */
public class LiveTrackingTest extends StandInTest {

    @Test
    public void trackingStartThenPositionEveryTenSeconds() throws Exception {
        signIn();
        // The push's broadcast, for a booking not tracked here yet, starts the tracking
        app.sendBroadcast(trackingBroadcast());
        // The first broadcast alone posts one point.
        waitForPoints(1);

        // The push stores the booking, so from now on each 10 s tick posts the next position
        String push = "{'title':'','body':'','Timestamp':'','Image':'','NotificationId':'','SenderID':'','ExpireTime':'600000',"
                + "'NotificationCount':'1','Regarding':'5','RegardingId':'108','Latitude':'13.0588','Longitude':'80.2756'}";
        // The messaging service is created by Robolectric and its onMessageReceived is called
        // directly.
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("purohit@fcm").addData("message", push).build());
        waitForPoints(2);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Points 3 and 4 come from alarms: each next alarm must be more than 5 s and at most 10 s
        // away, and firing it must add exactly one point.
        for (int points = 3; points <= 4; points++) {
            ShadowAlarmManager.ScheduledAlarm tick = alarms.peekNextScheduledAlarm();
            long left = tick.getTriggerAtMs() - System.currentTimeMillis();
            assertTrue("next position in " + left + " ms", left > 5000 && left <= 10000);
            alarms.fireAlarm(tick);
            waitForPoints(points);
        }
    }

    @Test
    public void endedSessionOpensLoginFromTheReceiver() throws Exception {
        // An "expired" token is written straight to the "MyPrefsFile" preferences instead of
        // signing in.
        app.getSharedPreferences("MyPrefsFile", 0).edit().putString("AccessToken", "expired").commit();
        app.sendBroadcast(trackingBroadcast());
        Intent[] login = new Intent[1];
        // The one-element array lets the lambda keep the started intent; fix comes first so a
        // position exists at every poll.
        waitUntil(() -> fix() && (login[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        // A start from a receiver has no activity task, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, login[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void errorReplyToTheTrackingStartShowsItsMessage() throws Exception {
        signIn();
        server.failPath("/api/Purohit/addTrackingDetails", 500);
        app.sendBroadcast(trackingBroadcast());
        // Without an activity, the error is shown as a toast rather than a dialog.
        waitUntil(() -> fix() && ShadowToast.getTextOfLatestToast().startsWith("HTTP 500"));
    }

    @Test
    public void trackingStopsWithinReachOfTheDestination() throws Exception {
        signIn();
        // The booking id is stored in preferences before the broadcast.
        new MyPreference(app).setBookingID(app, "108");
        // The fix is 13.06, 80.27: about 15 m from the customer
        app.sendBroadcast(new Intent(app, SupportTrackingReceiver.class).putExtra("BookingID", "108")
                .putExtra("EndUserLat", "13.0601").putExtra("EndUserLang", "80.2701"));
        // A disabled receiver component and no pending alarm together show that tracking has
        // ended.
        ComponentName receiver = new ComponentName(app, SupportTrackingReceiver.class);
        waitUntil(() -> fix() && app.getPackageManager().getComponentEnabledSetting(receiver)
                == PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }

    /**
     * These coordinates are farther from the fix than those of the stopping test, so tracking
     * continues.
     */
    private Intent trackingBroadcast() {
        return new Intent(app, SupportTrackingReceiver.class).putExtra("BookingID", "108")
                .putExtra("EndUserLat", "13.0588").putExtra("EndUserLang", "80.2756");
    }

    private void waitForPoints(int points) throws InterruptedException {
        // The count must match exactly, so an extra posted point keeps the wait from succeeding.
        waitUntil(() -> fix() && server.trackedPoints("108") == points);
    }

    /** The device's position, given whenever the app asks for one. */
    private boolean fix() {
        // Returns true so it can open a wait condition; on every poll it grants location
        // permission, enables GPS and simulates the same fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(13.06);
        fix.setLongitude(80.27);
        shadowOf(locationManager).simulateLocation(fix);
        return true;
    }
}
