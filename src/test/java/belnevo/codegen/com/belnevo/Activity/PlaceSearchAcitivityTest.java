/*
 * Tests the place search screen with the platform geocoder shadowed, so reverse lookups and name
 * searches return fixed addresses with no network. Before each test hostGpsFix supplies a
 * location; the screen turns it into ADDRESS in EditTextAddress, and Submit starts the screen
 * chosen by the IntentPassing extra, carrying the resolved fields. The tests cover the sign-up
 * return, a typed search that replaces the shown place, the profile-update path that loads skills
 * and the profile before handing off to ProfileEditActivity, and HTTP 500 replies from those two
 * loads.
 */
package belnevo.codegen.com.belnevo.Activity;

import static belnevo.codegen.com.belnevo.Screens.dialogText;
import static belnevo.codegen.com.belnevo.Screens.hostGpsFix;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.StandInTest;

/**
 * The Config annotation installs FoundGeocoder for every test in the class.
 */
@Config(shadows = PlaceSearchAcitivityTest.FoundGeocoder.class)
public class PlaceSearchAcitivityTest extends StandInTest {

    private static final String ADDRESS = "Kutchery Road, Mylapore, Chennai 600004";
    private static final String SEARCHED = "Usman Road, T. Nagar, Chennai 600017";

    /** The platform geocoder as the host answers it: the fix is in Mylapore, a search finds T. Nagar. */
    @Implements(Geocoder.class)
    public static class FoundGeocoder {
        /**
         * Builds one Address: searched selects the values of SEARCHED, otherwise those of ADDRESS.
         * Every field that Submit sends back is set here.
         */
        static Address place(boolean searched) {
            Address a = new Address(Locale.US);
            a.setAddressLine(0, searched ? SEARCHED : ADDRESS);
            a.setSubLocality(searched ? "T. Nagar" : "Mylapore");
            a.setSubAdminArea("Chennai");
            a.setAdminArea("Tamil Nadu");
            a.setPostalCode(searched ? "600017" : "600004");
            a.setLatitude(searched ? 13.0418 : 13.0339);
            a.setLongitude(searched ? 80.2341 : 80.2619);
            return a;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // A reverse lookup gives the searched place only when the latitude is exactly 13.0418;
            // any other point, including the host fix, gives the ADDRESS place.
            return Collections.singletonList(place(latitude == 13.0418));
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            // Any name and any maxResults give the searched place.
            return Collections.singletonList(place(true));
        }
    }

    @Before
    public void locationFix() {
        // Runs before each test, so every screen opened here finds a fix.
        hostGpsFix(app);
    }

    private PlaceSearchAcitivity open(Intent intent) {
        return Robolectric.buildActivity(PlaceSearchAcitivity.class, intent).setup().get();
    }

    private static String address(Activity a) {
        return ((TextView) a.findViewById(R.id.EditTextAddress)).getText().toString();
    }

    @Test
    public void signUpTakesTheFixBackToSignUp() throws Exception {
        PlaceSearchAcitivity a = open(new Intent(app, PlaceSearchAcitivity.class)
                .putExtra("IntentPassing", "SignUp").putExtra("Name", "Suresh").putExtra("mobileNumber", "9000000001"));
        // The address arrives asynchronously, so the test waits for non-empty text before
        // comparing.
        waitUntil(() -> address(a).length() > 0);
        assertEquals(ADDRESS, address(a));
        a.findViewById(R.id.ButtonSubmit).performClick();

        // With IntentPassing SignUp, Submit returns to SignUpActivity. It carries the shown
        // address, the name and number passed in, and the area, pin code and latitude of the
        // Address; Lat is the latitude as text, "13.0339".
        Intent back = nextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(ADDRESS, back.getStringExtra("LocationResult"));
        assertEquals("Suresh", back.getStringExtra("Name"));
        assertEquals("9000000001", back.getStringExtra("mobileNumber"));
        assertEquals("Mylapore", back.getStringExtra("Area"));
        assertEquals("600004", back.getStringExtra("PinCode"));
        assertEquals("13.0339", back.getStringExtra("Lat"));
    }

    @Test
    public void searchedPlaceIsShown() throws Exception {
        PlaceSearchAcitivity a = open(new Intent(app, PlaceSearchAcitivity.class).putExtra("IntentPassing", "SignUp"));
        waitUntil(() -> address(a).length() > 0);
        // The autocomplete fragment's view is itself the EditText; the search action runs a name
        // lookup, which the shadow answers with SEARCHED.
        Fragment search = a.getSupportFragmentManager().findFragmentById(R.id.place_autocomplete);
        EditText box = (EditText) search.getView();
        box.setText("T. Nagar");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The assertion follows the editor action with no wait in between.
        assertEquals(SEARCHED, address(a));
        a.findViewById(R.id.ButtonSubmit).performClick();
        Intent back = nextStartedActivity();
        assertEquals("T. Nagar", back.getStringExtra("Area"));
        assertEquals("600017", back.getStringExtra("PinCode"));
    }

    @Test
    public void updateProfileReturnsTheProfileToTheEditor() throws Exception {
        signIn();
        PlaceSearchAcitivity a = open(new Intent(app, PlaceSearchAcitivity.class).putExtra("IntentPassing", "UpdateProfile"));
        // UpdateProfile also loads the skill list, so the wait covers SkillListName as well as the
        // address.
        waitUntil(() -> a.SkillListName != null && address(a).length() > 0);
        a.findViewById(R.id.ButtonSubmit).performClick();

        Intent edit = nextStartedActivity();
        assertEquals("Update", edit.getStringExtra("Operation"));
        // The skill ids come from the signed-in profile and reach the editor as a string list.
        assertEquals(Arrays.asList("1", "3"), edit.getStringArrayListExtra("SkillIdResponseId"));
        // The handed-over intent is replayed into ProfileEditActivity to check that it fills the
        // form, including the location from the fix.
        ProfileEditActivity editor = Robolectric.buildActivity(ProfileEditActivity.class, edit).setup().get();
        assertEquals("Ramesh Sharma", ((EditText) editor.findViewById(R.id.EditTextUserName)).getText().toString());
        assertEquals(ADDRESS, ((EditText) editor.findViewById(R.id.EditTextLocaiton)).getText().toString());
        assertEquals(" Rig-Veda, Sama-Veda", ((TextView) editor.findViewById(R.id.vedhasStatus)).getText().toString());
        // Tapping the location field in the editor leads back here with IntentPassing
        // UpdateProfile.
        editor.findViewById(R.id.EditTextLocaiton).performClick();
        assertEquals("UpdateProfile", nextStartedActivity().getStringExtra("IntentPassing"));
    }

    @Test
    public void errorRepliesToTheProfileAndSkillsAreShown() throws Exception {
        signIn();
        // Only the skill list fails on this first open, so its error is the one awaited.
        server.failPath("/api/Purohit/getSkillsList", 500);
        open(new Intent(app, PlaceSearchAcitivity.class).putExtra("IntentPassing", "UpdateProfile"));
        waitUntil(() -> dialogText().startsWith("HTTP 500"));

        // The skill list still fails as well; now the profile request fails too.
        server.failPath("/api/Purohit/profileView", 500);
        // Both errors begin with "HTTP 500", so holding the first dialog lets the second wait tell
        // a new error dialog from the old one.
        Dialog skills = ShadowDialog.getLatestDialog();
        open(new Intent(app, PlaceSearchAcitivity.class).putExtra("IntentPassing", "UpdateProfile"));
        waitUntil(() -> ShadowDialog.getLatestDialog() != skills && dialogText().startsWith("HTTP 500"));
    }
}
