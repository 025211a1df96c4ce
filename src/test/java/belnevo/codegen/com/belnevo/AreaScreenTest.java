package belnevo.codegen.com.belnevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Pojo.ServiceAreaPoojaId;
import belnevo.codegen.com.belnevo.Service.Service;

/**
 * Shared steps of the service-area screen tests: a signed-in purohit (seeded with Mylapore ->
 * poojas 1,2 and T. Nagar -> pooja 3), the stand-in's mappings read back through the app's own
 * groupingView call, and finding rows by their text.
 */
public abstract class AreaScreenTest extends StandInTest {

    protected String token;

    @Before
    public void session() {
        token = signIn();
    }

    protected <T extends Activity> T start(Class<T> screen, Bundle extras) {
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtras(extras)).setup().get();
    }

    /** The pooja ids the stand-in maps to the area ("1,2"), or null when the area is unmapped. */
    protected String mapped(String areaId) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("DeviceId", "test-device");
        body.addProperty("AccessToken", token);
        for (ServiceAreaPoojaId g : Service.createServiceHeader(API.class).VIEW_GROUPING_POJO_CALL(body)
                .execute().body().getServiceAreaPoojaId()) {
            if (g.getAreaId().equals(areaId)) return g.getPoojaId();
        }
        return null;
    }

    /** Waits until the list shows a row holding the text, and returns that row. */
    protected View row(RecyclerView list, String text) throws InterruptedException {
        View[] found = new View[1];
        waitUntil(() -> {
            // lets a layout pass (a display frame) run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int i = 0; i < list.getChildCount(); i++) {
                if (holds(list.getChildAt(i), text)) return (found[0] = list.getChildAt(i)) != null;
            }
            return false;
        });
        return found[0];
    }

    /**
     * Ticks the box of the list's first row in a new holder, binds that holder to the second row,
     * as a scroll that recycles it would, and says whether the box is still ticked.
     */
    @SuppressWarnings("unchecked")
    protected static boolean recycledRowStaysTicked(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = rows.createViewHolder(list, 0);
        rows.bindViewHolder(holder, 0);
        CheckBox box = holder.itemView.findViewById(R.id.Checkbox_location);
        box.performClick();
        rows.bindViewHolder(holder, 1);
        return box.isChecked();
    }

    /** Waits for a message dialog other than the one given, and returns its message. */
    protected String message(Dialog before) throws InterruptedException {
        waitUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.TextviewSmallTitle1) != null);
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.TextviewSmallTitle1);
    }

    /** The text of the view with this id inside the row or screen. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
