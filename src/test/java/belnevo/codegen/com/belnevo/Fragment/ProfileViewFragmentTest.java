/*
 * Hosts ProfileViewFragment in a plain AppCompatActivity after signing in, then checks the fields
 * filled from the server's profile, the intents of its two edit buttons, and the message shown
 * when the profile request fails.
 */
package belnevo.codegen.com.belnevo.Fragment;

import static belnevo.codegen.com.belnevo.Screens.dialogText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import belnevo.codegen.com.belnevo.Activity.BankDetailsActivity;
import belnevo.codegen.com.belnevo.Activity.ProfileEditActivity;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.StandInTest;

public class ProfileViewFragmentTest extends StandInTest {

    @Test
    public void showsTheProfileAndOpensItsEditors() throws Exception {
        signIn();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ProfileViewFragment()).commitNow();
        TextView name = host.findViewById(R.id.TextViewUserName);
        ImageView photo = host.findViewById(R.id.ImageViewProfilePic);
        // The drawable before loading is kept so the wait can tell when the picture has been
        // replaced.
        Drawable logo = photo.getDrawable();
        // Both conditions are needed: the name shows the reply was handled, and the new drawable
        // shows the picture load finished.
        waitUntil(() -> name.getText().length() > 0 && photo.getDrawable() != logo);

        assertEquals("Ramesh Sharma", name.getText().toString());
        assertEquals("Iyer", text(host, R.id.TextViewUserSection));
        assertEquals("Vadama", text(host, R.id.TextViewCommunity));
        // Lists such as skills and languages are shown joined with ", ".
        assertEquals("Homam, Astrology", text(host, R.id.TextViewSkills));
        assertEquals("Tamil, Telugu", text(host, R.id.TextViewLanguage));
        assertEquals("ABCPS1234K", text(host, R.id.TextViewPanCard));

        host.findViewById(R.id.ButtonEditNew).performClick();
        Intent edit = nextStartedActivity();
        assertEquals(ProfileEditActivity.class.getName(), edit.getComponent().getClassName());
        // The edit button opens ProfileEditActivity in the "NewUpdate" operation.
        assertEquals("NewUpdate", edit.getStringExtra("Operation"));

        host.findViewById(R.id.EditBankDetails).performClick();
        Intent bank = nextStartedActivity();
        assertEquals(BankDetailsActivity.class.getName(), bank.getComponent().getClassName());
        // The bank editor receives its status as the string "2".
        assertEquals("2", bank.getStringExtra("status"));
    }

    @Test
    public void anErrorReplyShowsAMessage() throws Exception {
        signIn();
        // Set before the fragment is added, so its first load fails.
        server.failPath("/api/Purohit/profileView", 500);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ProfileViewFragment()).commitNow();
        // This screen shows a fixed text, not the HTTP status.
        waitUntil(() -> dialogText().equals("Something went wrong!!!"));
    }

    /**
     * Reads a TextView's text by id from the host activity.
     */
    private static String text(AppCompatActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
