package belnevo.codegen.com.belnevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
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

    /** The message of the dialog shown last: the app's message layout or an AlertDialog's text. */
    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView small = d.findViewById(R.id.TextviewSmallTitle1);
        return small != null ? small.getText().toString() : shadowOf((AlertDialog) d).getMessage().toString();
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
