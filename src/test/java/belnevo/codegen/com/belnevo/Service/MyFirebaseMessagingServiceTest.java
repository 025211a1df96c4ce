/*
 * Drives MyFirebaseMessagingService with hand-built data messages and follows each push to what it
 * leaves behind: the stored notification count, local broadcasts, the alarm it schedules, the
 * activity it starts, tray notifications and the stored token. The class extends StandInTest,
 * whose @Before starts a new BackendStub for every test, so the bookings and notification ids used
 * here are that stub's seeded rows and their status is read back with server.bookingStatus. push
 * builds the message, deliver runs it and drains the main looper, and alarm and
 * nextStartedActivity pick up what the service scheduled or started. The offer tests then build
 * FlashActivity from the recorded intent and answer it through its buttons, slider and confirm
 * dialog.
 */
package belnevo.codegen.com.belnevo.Service;

import static belnevo.codegen.com.belnevo.Screens.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Activity.FlashActivity;
import belnevo.codegen.com.belnevo.Activity.LoginActivity;
import belnevo.codegen.com.belnevo.Activity.NavigationActivity;
import belnevo.codegen.com.belnevo.Activity.SplashScreen;
import belnevo.codegen.com.belnevo.Activity.TrackingActivity;
import belnevo.codegen.com.belnevo.Pojo.NotificationListResponsePojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Receiver.NoResponseForBookingReceiver;
import belnevo.codegen.com.belnevo.StandInTest;

/** Pushes as Firebase delivers them: booking offers, the no-answer alarm, other notifications, new tokens. */
public class MyFirebaseMessagingServiceTest extends StandInTest {

    /**
     * Receiver log, one "action:token" entry per local broadcast, in the order they arrive.
     */
    private final List<String> broadcasts = new ArrayList<>();

    @Before
    public void hostSide() {
        // the host's media player knows the offer's ring
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.bell),
                new ShadowMediaPlayer.MediaInfo(300, 0));
        // One listener serves both actions. StandInTest's @After clears LocalBroadcastManager's
        // instance, so these registrations don't carry over into the next test.
        BroadcastReceiver listener = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // getStringExtra gives null when the intent has no token extra, which is why an
                // icon broadcast is logged as "notification_icon:null".
                broadcasts.add(intent.getAction() + ":" + intent.getStringExtra("token"));
            }
        };
        LocalBroadcastManager.getInstance(app).registerReceiver(listener, new IntentFilter("notification_icon"));
        LocalBroadcastManager.getInstance(app).registerReceiver(listener, new IntentFilter("registrationComplete"));
    }

    /**
     * Builds a data-only message whose single "message" entry holds the whole payload as one JSON
     * string. In these tests regarding "1" and "2" give tray notifications, "3" a booking offer
     * and "5" a tracking push. regardingId is the booking, notificationId the server's
     * notification row, and image is a URL, or "" for none.
     */
    private static RemoteMessage push(String regarding, String regardingId, String notificationId, String image) {
        JsonObject m = new JsonObject();
        m.addProperty("title", "New booking");
        m.addProperty("body", "Ganapathi Homam on Sunday");
        m.addProperty("Timestamp", "2024-05-01 10:00:00");
        m.addProperty("Image", image);
        m.addProperty("ExpireTime", "60000");
        m.addProperty("NotificationId", notificationId);
        // The service stores this "6" unchanged. After an offer is answered the tests expect "5".
        m.addProperty("NotificationCount", "6");
        m.addProperty("Regarding", regarding);
        m.addProperty("RegardingId", regardingId);
        m.addProperty("SenderID", "7");
        m.addProperty("Latitude", "13.0588");
        m.addProperty("Longitude", "80.2756");
        return new RemoteMessage.Builder("purohit@fcm").addData("message", m.toString()).build();
    }

    /**
     * setupService creates a new service and runs its onCreate on every call. Idling the main
     * looper afterwards runs whatever the push posted there before the asserts look.
     */
    private void deliver(RemoteMessage message) {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowAlarmManager.ScheduledAlarm alarm() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    }

    /**
     * Calls the app's own Retrofit API with execute, so the request runs on the test thread and
     * needs no looper idling. No page is sent, so BackendStub returns page 1 of 20 rows, newest id
     * first. The method returns null when the id is not among those rows.
     */
    private NotificationListResponsePojo notification(String token, String id) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("AccessToken", token);
        body.addProperty("per_page", "20");
        for (NotificationListResponsePojo n : Service.createServiceHeader(API.class).NOTIFICATION_LIST_POJO_CALL(body).execute().body().getResponse())
            if (n.getNotificationID().equals(id)) return n;
        return null;
    }

    @Test
    public void offerOpensFlashActivityThatAcceptsIt() throws Exception {
        String token = signIn();
        deliver(push("3", "101", "12", ""));

        // The push's NotificationCount is written to MyPrefsFile as sent.
        assertEquals("6", app.getSharedPreferences("MyPrefsFile", 0).getString("NotificationCount", null));
        // The exact list also proves that a message sends no registrationComplete broadcast.
        assertEquals("[notification_icon:null]", broadcasts.toString());
        // The alarm's PendingIntent targets the receiver that handles an offer nobody answered;
        // the expiry tests fire it by hand.
        Intent alarmIntent = shadowOf(alarm().operation).getSavedIntent();
        assertEquals(NoResponseForBookingReceiver.class.getName(), alarmIntent.getComponent().getClassName());
        // Robolectric only records startActivity, so the recorded intent is replayed into a built
        // FlashActivity below.
        Intent flash = nextStartedActivity();
        assertEquals(FlashActivity.class.getName(), flash.getComponent().getClassName());

        FlashActivity activity = Robolectric.buildActivity(FlashActivity.class, flash).setup().get();
        TextView name = activity.findViewById(R.id.TextViewName);
        // TextViewName fills only once the booking details reply reaches the main looper, so
        // Accept is pressed after that.
        waitUntil(() -> name.getText().length() > 0);
        activity.findViewById(R.id.accept).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Accepting opens NavigationActivity. The server then holds "1" (accepted), notification
        // 12 reads as read, and the stored count has gone from 6 to 5.
        assertEquals(NavigationActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals("1", server.bookingStatus("101"));
        assertEquals("1", notification(token, "12").getReadNotification());
        assertEquals("5", app.getSharedPreferences("MyPrefsFile", 0).getString("NotificationCount", null));
    }

    @Test
    public void sliderRejectsTheOffer() throws Exception {
        signIn();
        deliver(push("3", "102", "11", ""));
        FlashActivity activity = Robolectric.buildActivity(FlashActivity.class, nextStartedActivity()).setup().get();
        TextView name = activity.findViewById(R.id.TextViewName);
        waitUntil(() -> name.getText().length() > 0);

        ((android.widget.SeekBar) activity.findViewById(R.id.seekBar)).setProgress(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The count changing to "5" shows the answer has been handled. "2" is BackendStub's
        // rejected status.
        waitUntil(() -> "5".equals(app.getSharedPreferences("MyPrefsFile", 0).getString("NotificationCount", null)));
        assertEquals("2", server.bookingStatus("102"));
    }

    @Test
    public void unansweredOfferExpiresWhenTheAlarmGoesOff() throws Exception {
        signIn();
        // After a tray push and an offer, the tray holds exactly one notification, and the expiry
        // alarm clears it.
        deliver(push("1", "", "13", ""));
        deliver(push("3", "102", "11", ""));
        NotificationManager tray = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(tray).size());

        // Sending the operation by hand fires the alarm. BackendStub turns an empty Status on an
        // offered ("0") booking into "3", so "3" shows the receiver's update arrived.
        alarm().operation.send();
        waitUntil(() -> "3".equals(server.bookingStatus("102")));
        assertEquals(0, shadowOf(tray).size());
    }

    @Test
    public void otherPushesShowANotificationThatOpensTheApp() throws Exception {
        NotificationManager tray = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // No signIn is needed here. A regarding "1" push posts under Config.NOTIFICATION_ID, and
        // tapping it opens SplashScreen.
        deliver(push("1", "", "13", ""));
        Notification text = shadowOf(tray).getNotification(Config.NOTIFICATION_ID);
        assertEquals("New booking", shadowOf(text).getContentTitle().toString());
        assertEquals(SplashScreen.class.getName(), shadowOf(text.contentIntent).getSavedIntent().getComponent().getClassName());

        // A non-empty Image is fetched from BackendStub's files path and posted as a big-picture
        // notification under its own id.
        deliver(push("2", "", "14", server.root() + "files/pooja-1.png"));
        Notification picture = shadowOf(tray).getNotification(Config.NOTIFICATION_ID_BIG_IMAGE);
        assertNotNull(picture.extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void errorRepliesToTheOfferShowTheFailureDialog() throws Exception {
        signIn();
        deliver(push("3", "101", "12", ""));
        // Both paths fail after the push but before FlashActivity is built, so its details load
        // and the later accept both get HTTP 500.
        server.failPath("/api/Booking/getBookingDetailsWithId", 500);
        server.failPath("/api/Booking/updateStatus", 500);
        FlashActivity activity = Robolectric.buildActivity(FlashActivity.class, nextStartedActivity()).setup().get();
        waitUntil(() -> dialogText().startsWith("HTTP 500"));

        // Kept so the next wait can tell the accept's failure dialog apart from the load's.
        Dialog loadFailure = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.accept).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != loadFailure && dialogText().startsWith("HTTP 500"));
    }

    /**
     * With no extras and no stored AccessToken, FlashActivity sends the user to LoginActivity.
     */
    @Test
    public void flashWithoutExtrasOrSessionOpensLogin() throws Exception {
        Robolectric.buildActivity(FlashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void flashWithoutExtrasAnswersAcceptWithTheServerMessage() throws Exception {
        signIn();
        FlashActivity activity = Robolectric.buildActivity(FlashActivity.class).setup().get();
        activity.findViewById(R.id.accept).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Without extras the accept carries no BookingId. BackendStub then finds no booking with
        // an empty id and replies 400 "Booking not found", the text the dialog shows.
        waitUntil(() -> dialogText().equals("Booking not found"));
    }

    @Test
    public void errorReplyToTheExpiryLeavesTheOfferOpen() throws Exception {
        signIn();
        deliver(push("3", "102", "11", ""));
        // updateStatus fails, so the expiry never reaches the server. Two seconds of wall time
        // give the receiver's call time to fail, and 102 stays "0", offered.
        server.failPath("/api/Booking/updateStatus", 500);
        alarm().operation.send();
        long answered = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > answered);
        assertEquals("0", server.bookingStatus("102"));
    }

    @Test
    public void trackingPushOpensTheRideScreenWhenItsAlarmGoesOff() throws Exception {
        signIn();
        deliver(push("5", "108", "15", ""));
        // A regarding "5" push schedules an alarm as well, and firing it starts TrackingActivity.
        alarm().operation.send();
        assertEquals(TrackingActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newTokenWhileTheSplashShowsBecomesTheDeviceId() {
        // SplashScreen is up when the token arrives. The token is expected as regId in
        // ah_firebase, in a registrationComplete broadcast, and as DeviceId in MyPrefsFile.
        Robolectric.buildActivity(SplashScreen.class).setup();
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("fcm-token-1");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("fcm-token-1", app.getSharedPreferences("ah_firebase", 0).getString("regId", ""));
        assertTrue(broadcasts.contains("registrationComplete:fcm-token-1"));
        assertEquals("fcm-token-1", app.getSharedPreferences("MyPrefsFile", 0).getString("DeviceId", null));
    }
}
