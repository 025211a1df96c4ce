package belnevo.codegen.com.belnevo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Pojo.PurohitProfileViewResponsePojo;
import belnevo.codegen.com.belnevo.Service.Service;

/** What the profile and sign-up tests do as the person and the host. */
public final class Screens {

    /** Lets layout, selections and posted work run. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * The message of the dialog shown last: the app's message layout or an AlertDialog's text;
     * null for a dialog that has neither.
     */
    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView small = d.findViewById(R.id.TextviewSmallTitle1);
        if (small != null) return small.getText().toString();
        return d instanceof AlertDialog ? shadowOf((AlertDialog) d).getMessage().toString() : null;
    }

    /** Picks a spinner row as a tap would, then lets its listener run. */
    public static void pick(Spinner spinner, int position) {
        spinner.setSelection(position);
        settle();
    }

    /** Ticks the check box of a Vedas row. */
    public static void tick(Spinner vedhas, int row) {
        checkBox(vedhas.getAdapter().getView(row, null, vedhas)).performClick();
    }

    private static CheckBox checkBox(View v) {
        if (v instanceof CheckBox) return (CheckBox) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            CheckBox c = checkBox(((ViewGroup) v).getChildAt(i));
            if (c != null) return c;
        }
        return null;
    }

    /** Taps rows of a dialog's list (multi-choice rows toggle). */
    public static void tapRows(ListView list, int... rows) {
        for (int row : rows) list.performItemClick(null, row, row);
    }

    /** The camera app's part: writes a picture where EXTRA_OUTPUT asked for it. */
    public static void takePhoto(Uri output) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The host's GPS fix, with the permission to read it granted. */
    public static void hostGpsFix(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(13.0339);
        fix.setLongitude(80.2619);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The terms recording that KYC plays: two seconds long. */
    public static void hostTermsRecording() {
        DataSource.setFileDescriptorTransform((fd, offset) -> "terms.mp3");
        DataSource terms = DataSource.toDataSource("terms.mp3");
        ShadowMediaMetadataRetriever.addMetadata(terms, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaPlayer.addMediaInfo(terms, new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /** The profile as the server now holds it. */
    public static PurohitProfileViewResponsePojo profileOnServer(String token) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("DeviceId", "test-device");
        body.addProperty("AccessToken", token);
        return Service.createServiceHeader(API.class).USER_PROFILE_VIEW_POJO_CALL(body).execute().body().getResponse();
    }

    private Screens() {
    }
}
