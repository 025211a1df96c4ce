/*
 * Builds and posts one tray notification per showNotificationMessage call. Each call makes sure
 * the channel exists on Android O and later, wraps the tap intent in a PendingIntent, and sets the
 * title, text, time and default sound. It then picks a style: a downloaded picture gives a
 * big-picture notification, otherwise a big-text one. Each style posts under a fixed id, so a new
 * push replaces the earlier one of the same kind instead of stacking.
 */
package belnevo.codegen.com.belnevo.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Config;

/**
 * Puts pushes in the notification tray: a text notification (id Config.NOTIFICATION_ID) or, when
 * an image URL is given and loads, a big-picture one (Config.NOTIFICATION_ID_BIG_IMAGE). Tapping
 * opens the given intent.
 */
public class NotificationUtils {

    private static final String TAG = NotificationUtils.class.getSimpleName();
    /**
     * Must stay the same, because the system keeps a created channel, with the settings the user
     * chose, under this id.
     */
    private static final String CHANNEL_ID = "purohit_notifications";

    private Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent) {
        showNotificationMessage(title, message, timeStamp, intent, null);
    }

    public void showNotificationMessage(final String title, final String message, final String timeStamp, Intent intent, String imageUrl) {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O a notification shows only on a channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second channel, so this
            // can run on every push.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }

        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 0, so the extras
        // of this intent are the ones delivered on tap.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        // setWhen uses the push's own time stamp, so the tray shows when the push was sent rather
        // than when it arrived.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setWhen(getTimeMilliSec(timeStamp))
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        // The download runs on the calling thread. Called from the main thread, Android refuses
        // the network access, the exception is caught, and the text style is used.
        Bitmap bitmap = TextUtils.isEmpty(imageUrl) ? null : getBitmapFromURL(imageUrl);
        if (bitmap != null) {
            // The summary repeats the message, so the text is still readable while the picture is
            // collapsed.
            mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(message));
            notificationManager.notify(Config.NOTIFICATION_ID_BIG_IMAGE, mBuilder.build());
        } else {
            mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
            notificationManager.notify(Config.NOTIFICATION_ID, mBuilder.build());
        }
    }

    /**
     * Downloads the picture of a big-image push; null when it cannot be loaded.
     */
    private Bitmap getBitmapFromURL(String strURL) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(strURL).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream returns null when the bytes are not an image, which the caller treats
            // like a failed download.
            return BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            Log.e(TAG, "Image not loaded: " + e.getMessage());
            return null;
        }
    }

    /**
     * The push's time stamp ("yyyy-MM-dd HH:mm:ss") in milliseconds; now when it does not parse.
     */
    private static long getTimeMilliSec(String timeStamp) {
        try {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
            // The stamp is read in the device's default time zone; a null stamp throws
            // NullPointerException, which is caught like a parse failure.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(timeStamp).getTime();
        } catch (ParseException | NullPointerException e) {
            return System.currentTimeMillis();
        }
    }

    /**
     * Removes every notification of the app from the tray.
     */
    public static void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }
}
