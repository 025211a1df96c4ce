package belnevo.codegen.com.belnevo.Service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import belnevo.codegen.com.belnevo.Activity.FlashActivity;
import belnevo.codegen.com.belnevo.Activity.SplashScreen;
import belnevo.codegen.com.belnevo.Activity.TrackingActivity;
import belnevo.codegen.com.belnevo.Receiver.NoResponseForBookingReceiver;
import belnevo.codegen.com.belnevo.Receiver.SupportTrackingReceiver;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;
import belnevo.codegen.com.belnevo.Utils.NotificationUtils;

/**
 * Handles FCM messages. Data messages are routed by their "Regarding" code; notification-only
 * messages are rebroadcast in-app.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    private NotificationUtils notificationUtils;

    MyPreference myPreference;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.getFrom());

        if (remoteMessage == null)
            return;

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());

            try {
                JSONObject json = new JSONObject(remoteMessage.getData().toString());
                handleDataMessage(json);
            } catch (Exception e) {
                // Any failure in parsing or handling is logged and the message is dropped.
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }

        // Otherwise check if message contains a notification payload.
        else if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());
            handleNotification(remoteMessage.getNotification().getTitle(),remoteMessage.getNotification().getBody());
        }
    }



    /**
     * A new FCM token is stored where the screens read the device id and announced to the screen
     * waiting for it.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        SharedPreferences.Editor editor = getSharedPreferences(Config.SHARED_PREF, MODE_PRIVATE).edit();
        editor.putString("regId", token);
        editor.apply();

        Intent registrationComplete = new Intent(Config.REGISTRATION_COMPLETE);
        registrationComplete.putExtra("token", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    /**
     * Sends the title and body on the "pushNotification" action, which equals
     * Config.PUSH_NOTIFICATION.
     */
    private void handleNotification(String title, String body) {

            // Forward the notification to in-app listeners
            Intent pushNotification = new Intent("pushNotification");
            pushNotification.putExtra("title",title);
            pushNotification.putExtra("body",body);

            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);

    }

    private void handleDataMessage(JSONObject json) {
        Log.e(TAG, "push json: " + json.toString());
        myPreference = new MyPreference(getApplicationContext());

        try {
            // Payload sits under "message". Each getString throws if its key is missing, so title,
            // body, Timestamp, Image, ExpireTime, NotificationId, NotificationCount, Regarding,
            // RegardingId and SenderID are all required. A missing key means no count is stored
            // and nothing is broadcast.
            JSONObject data = json.getJSONObject("message");

            String title                = data.getString("title");
            String message              = data.getString("body");
            String timestamp            = data.getString("Timestamp");
            String imageUrl             = data.getString("Image");
            String NotificationDuration = data.getString("ExpireTime");
            String NotificationId       = data.getString("NotificationId");
            String NotificationCount    = data.getString("NotificationCount");

            Log.e(TAG, "title: " + title);
            Log.e(TAG, "body: " + message);
            Log.e(TAG, "Regarding: " + data.getString("Regarding"));
            Log.e(TAG, "RegardingId: " + data.getString("RegardingId"));
            Log.e(TAG, "SenderID: " + data.getString("SenderID"));
            Log.e(TAG, "imageUrl: " + imageUrl);
            Log.e(TAG, "timestamp: " + data.getString("Timestamp"));
            Log.e(TAG, "ExpireTime: " + NotificationDuration);
            Log.e(TAG, "NotificationId: " + NotificationId);
            Log.e(TAG, "NotificationCount: " + NotificationCount);


            /**
             * put Notification Count Shared Preference And broadcast for the Notification Icon Count
             * */

            SharedPreferences.Editor editor = getSharedPreferences(MyPreference.MY_PREFS_NAME, MODE_PRIVATE).edit();
            // The count is stored before the icon broadcast, so receivers read the new value;
            // apply() updates memory at once.
            editor.putString("NotificationCount", NotificationCount);
            Log.i("NotificationCount",NotificationCount);
            editor.apply();

            Intent notificationIcon = new Intent(Config.NOTIFICATION_ICON);
            LocalBroadcastManager.getInstance(this).sendBroadcast(notificationIcon);


            // "3" rings, arms the no-response alarm and opens FlashActivity. "5" starts tracking.
            // Anything else is a plain notification.
            switch (data.getString("Regarding"))
            {
                case "3":



                    Log.e("ReceiverRequestTime",new Date(new Date().getTime()).toString());

                        // The sound is looked up by name, so res/raw/bell must exist.
                        MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), getApplicationContext().getResources().getIdentifier("bell", "raw", getApplicationContext().getPackageName()));
                        mediaPlayer.start();

                        // ExpireTime is milliseconds from now, e.g. "60000" is one minute. A
                        // non-numeric value throws NumberFormatException, which the outer catch
                        // logs.
                        Log.e("ReceiverToBe",new Date(new Date().getTime()+Long.parseLong(data.getString("ExpireTime"))).toString());

                        //Set The IntentPassing to NoResponseForBookingReceiver
                        Intent noResponseIntent = new Intent(getApplicationContext(), NoResponseForBookingReceiver.class);
                        noResponseIntent.putExtra("BookingID", data.getString("RegardingId"));
                        // Request code 333 with FLAG_UPDATE_CURRENT reuses one PendingIntent. A
                        // newer booking replaces the BookingID extra, and set() replaces the
                        // earlier alarm.
                        PendingIntent sender1 = PendingIntent.getBroadcast(getApplicationContext(), 333, noResponseIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                        //Get the AlarmManager Service
                        AlarmManager am1 = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);

                        am1.set(AlarmManager.RTC_WAKEUP, new Date(new Date().getTime()+Long.parseLong(data.getString("ExpireTime"))).getTime(), sender1);


                    Context context = getApplicationContext();
                    Intent intent = new Intent(getApplicationContext(), FlashActivity.class);
                    intent.putExtra("Target", "FlashActivity");
                    intent.putExtra("TargetID", data.getString("RegardingId"));
                    intent.putExtra("image", data.getString("Image"));
                    intent.putExtra("NotificationId", NotificationId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // setFlags overwrites the flag added just above. NEW_TASK is required to start
                    // an activity from a service; CLEAR_TASK discards the existing task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);

                    break;

                case "5":

                    Log.e("ReceiverRequestTime",new Date(new Date().getTime()).toString());

                    //Set The IntentPassing to SupportTrackingReceiver
                    Intent SupportTracking = new Intent(getApplicationContext(), SupportTrackingReceiver.class);
                    SupportTracking.putExtra("BookingID", data.getString("RegardingId"));
                    SupportTracking.putExtra("EndUserLat", data.getString("Latitude"));
                    SupportTracking.putExtra("EndUserLang", data.getString("Longitude"));

                    // Tells SupportTrackingReceiver the booking and the end user's coordinates
                    // right away, before the alarm below.
                    sendBroadcast(SupportTracking);

                    myPreference.setBookingID(getApplicationContext(), data.getString("RegardingId"));

                    Intent TrackingIntent = new Intent(getApplicationContext(), TrackingActivity.class);


                    // Same request code as case "3", but it starts an activity, so this
                    // PendingIntent is separate from the no-response one. FLAG_CANCEL_CURRENT
                    // replaces any previous one.
                    PendingIntent TrackingPendingIntent = PendingIntent.getActivity(getApplicationContext(), 333, TrackingIntent, PendingIntent.FLAG_CANCEL_CURRENT);

                    //Get the AlarmManager Service
                    AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
                    // Fires ExpireTime milliseconds from now, like the "3" alarm.
                    alarmManager.set(AlarmManager.RTC_WAKEUP, new Date(new Date().getTime()+Long.parseLong(data.getString("ExpireTime"))).getTime(), TrackingPendingIntent);

                    // An empty Image value selects the text-only notification.
                    if (!TextUtils.isEmpty(imageUrl)) {

                        // push notification is a big image, show expandable notification with big image
                        showNotificationMessageWithBigImage(getApplicationContext(), title, message, timestamp, TrackingIntent, imageUrl);

                    } else {

                        // push notification is a simple text message, show little notification with text
                        showNotificationMessage(getApplicationContext(), title, message, timestamp, TrackingIntent);

                    }

                    break;

                // Unhandled Regarding codes open SplashScreen with empty Target and TargetID.
                default:

                    // show the notification in notification tray, opening the splash screen
                    Intent resultIntent = new Intent(getApplicationContext(), SplashScreen.class);
                    resultIntent.putExtra("Target", "");
                    resultIntent.putExtra("TargetID", "");


                    if (!TextUtils.isEmpty(imageUrl)) {

                        // push notification is a big image, show expandable notification with big image
                        showNotificationMessageWithBigImage(getApplicationContext(), title, message, timestamp, resultIntent, imageUrl);

                    } else {

                        // push notification is a simple text message, show little notification with text
                        showNotificationMessage(getApplicationContext(), title, message, timestamp, resultIntent);
                    }

                    break;
            }


        } catch (JSONException e) {
            Log.e(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }


    }

    /**
     * Showing notification with text only
     */
    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent) {
        // A new helper is created for every message.
        notificationUtils = new NotificationUtils(context);
        // Overwrites any flags on the passed intent, so tapping always starts a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent);
    }

    /**
     * Showing notification with text and image
     */
    private void showNotificationMessageWithBigImage(Context context, String title, String message, String timeStamp, Intent intent, String imageUrl) {
        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, imageUrl);
    }
}
