/*
 * Tests ProfileEditActivity against the test server after signing in: it loads the profile into
 * the form, lets skills and languages be picked from list dialogs, validates fields, and uploads
 * the changes or a new camera photo. open waits until SkillListName is set, so tests using it
 * begin once the skill list has arrived. Saved results are read back from the server with
 * profileOnServer rather than from the screen. The error tests fail the skill, update and profile
 * requests with 500 or stop the server, and the last test checks that a camera reply after
 * recreation leaves encodedImage null.
 */
package belnevo.codegen.com.belnevo.Activity;

import static belnevo.codegen.com.belnevo.Screens.dialogText;
import static belnevo.codegen.com.belnevo.Screens.profileOnServer;
import static belnevo.codegen.com.belnevo.Screens.tapRows;
import static belnevo.codegen.com.belnevo.Screens.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import belnevo.codegen.com.belnevo.Pojo.PurohitProfileViewResponsePojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Screens;
import belnevo.codegen.com.belnevo.StandInTest;

public class ProfileEditActivityTest extends StandInTest {

    private ProfileEditActivity open(Intent intent) throws InterruptedException {
        ProfileEditActivity a = Robolectric.buildActivity(ProfileEditActivity.class, intent).setup().get();
        // Tests that open the skills box need this wait; without its list, the box opens no dialog
        // (see skillsBoxWaitsForItsList).
        waitUntil(() -> a.SkillListName != null);
        return a;
    }

    private String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void loadsTheProfileAndSavesTheChoices() throws Exception {
        String token = signIn();
        // Each tested Operation value, and no extra at all, loads the signed-in profile into the
        // form.
        ProfileEditActivity a = open(new Intent(app, ProfileEditActivity.class).putExtra("Operation", "NewUpdate"));
        assertEquals("Ramesh Sharma", text(a, R.id.EditTextUserName));
        assertEquals("Performs homams and household poojas in Chennai.", text(a, R.id.EditTextAbout));
        assertTrue(((RadioButton) a.findViewById(R.id.radioYes)).isChecked());

        a.findViewById(R.id.TextViewSkillsDropDownBox).performClick();
        AlertDialog skills = (AlertDialog) ShadowDialog.getLatestDialog();
        // Rows 1 and 3 are ticked; the box joins their names with a bare comma, and the saved
        // profile holds ids "2,4".
        tapRows(skills.getListView(), 1, 3);
        skills.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Vedic chanting,Wedding rituals", text(a, R.id.TextViewSkillsDropDownBox));

        a.findViewById(R.id.EditTextLanguage).performClick();
        // The language chooser is an AppCompat dialog, unlike the platform skills dialog, so it is
        // cast to that class; both BUTTON_POSITIVE constants come from DialogInterface.
        androidx.appcompat.app.AlertDialog languages = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The rows are tapped out of order, and the box reads "Sanskrit, Tamil" with a comma and a
        // space.
        tapRows(languages.getListView(), 5, 0);
        languages.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals("Sanskrit, Tamil", text(a, R.id.EditTextLanguage));

        // Ticking row 2 of vedhas is saved as " Yajur-Veda", with a leading space.
        tick(a.findViewById(R.id.vedhas), 2);
        // radioF is saved as the marital status "Single".
        a.findViewById(R.id.radioF).performClick();
        a.findViewById(R.id.ButtonSubmit).performClick();

        Intent next = nextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        // Submit returns to NavigationActivity with ProfileFragment as the IntentPassing extra.
        assertEquals("ProfileFragment", next.getStringExtra("IntentPassing"));
        PurohitProfileViewResponsePojo saved = profileOnServer(token);
        assertEquals("2,4", saved.getPurohitSkills());
        assertEquals("Sanskrit, Tamil", saved.getPurohitLanguage());
        assertEquals(" Yajur-Veda", saved.getPurohitVedha());
        assertEquals("Single", saved.getPurohitMaritalStatus());
        // The fields left alone keep their loaded values on the server.
        assertEquals("1", saved.getPurohitOtherCommunityService());
        assertEquals("Performs homams and household poojas in Chennai.", saved.getPurohitAbout());
    }

    @Test
    public void startWithoutExtrasLoadsTheProfile() throws Exception {
        signIn();
        ProfileEditActivity a = open(new Intent(app, ProfileEditActivity.class));
        assertEquals("Ramesh Sharma", text(a, R.id.EditTextUserName));
    }

    @Test
    public void photoFromTheCameraIsUploaded() throws Exception {
        String token = signIn();
        String before = profileOnServer(token).getPurohitProfilePic();
        ProfileEditActivity a = open(new Intent(app, ProfileEditActivity.class).putExtra("Operation", "NewUpdate"));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.FloatingActionButtonEditProfile).performClick();
        // The request code 123 is supplied by hand, so this test relies on the screen handling its
        // storage request under that code.
        a.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Dialog chooser = ShadowDialog.getLatestDialog();
        tapRows(chooser.findViewById(R.id.selectmode), 0);

        ShadowActivity.IntentForResult camera = startedForResult(a);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The photo is written to the Uri that the camera intent named in EXTRA_OUTPUT.
        Screens.takePhoto((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        a.findViewById(R.id.ButtonSubmit).performClick();

        // The started activity is consumed so that the save has happened before the server is
        // read.
        nextStartedActivity();
        // Only a change in the stored picture value is checked, not its content.
        assertNotEquals(before, profileOnServer(token).getPurohitProfilePic());
    }

    @Test
    public void saveRules() throws Exception {
        String token = signIn();
        ProfileEditActivity a = open(new Intent(app, ProfileEditActivity.class).putExtra("Operation", "NewUpdate"));
        // An empty experience is the first rule hit; every other field still holds the loaded
        // profile.
        type(a, R.id.EditTextExperience, "");
        a.findViewById(R.id.ButtonSubmit).performClick();
        assertEquals("Enter your Experience", dialogText());

        type(a, R.id.EditTextExperience, "12");
        // A third Aadhar box with only three digits leaves the joined number short of 12 digits.
        type(a, R.id.EditTextAadhar3, "123");
        a.findViewById(R.id.ButtonSubmit).performClick();
        assertEquals("Enter your valid 12 digit Aadhar Number", dialogText());

        type(a, R.id.EditTextAadhar1, "");
        type(a, R.id.EditTextPanCard, "ABCDE12345");
        // Typing an invalid PAN already raises its dialog from the field itself, before any
        // Submit.
        Dialog typing = ShadowDialog.getLatestDialog();
        assertEquals("Enter Valid PancardEX-AAAAA9999A", dialogText());
        a.findViewById(R.id.ButtonSubmit).performClick();
        // Submit raises a new dialog with the same PAN message while the Aadhar boxes are still
        // incomplete.
        assertNotSame(typing, ShadowDialog.getLatestDialog());
        assertEquals("Enter Valid PancardEX-AAAAA9999A", dialogText());
        // The server keeps the loaded Aadhar number, so none of the rejected submits was saved.
        assertEquals("123412341234", profileOnServer(token).getPurohitAadharNumber());
    }

    @Test
    public void errorRepliesShowTheirMessage() throws Exception {
        signIn();
        server.failPath("/api/Purohit/getSkillsList", 500);
        server.failPath("/api/Purohit/profileUpdate", 500);
        ProfileEditActivity a = Robolectric.buildActivity(ProfileEditActivity.class, new Intent(app, ProfileEditActivity.class)).setup().get();
        // The skill list fails first, then the profile update on Submit; the button must still be
        // visible after that failed save.
        waitUntil(() -> dialogText().startsWith("HTTP 500"));
        a.findViewById(R.id.ButtonSubmit).performClick();
        waitUntil(() -> dialogText().startsWith("HTTP 500"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ButtonSubmit).getVisibility());

        server.failPath("/api/Purohit/profileView", 500);
        // Now the profile request fails as well, on a freshly built screen.
        Robolectric.buildActivity(ProfileEditActivity.class, new Intent(app, ProfileEditActivity.class)).setup();
        waitUntil(() -> dialogText().startsWith("HTTP 500"));
    }

    @Test
    public void skillsBoxWaitsForItsList() throws Exception {
        signIn();
        server.stop();
        ProfileEditActivity a = Robolectric.buildActivity(ProfileEditActivity.class, new Intent(app, ProfileEditActivity.class)).setup().get();
        // With the server stopped no list arrives; the wait passes once the processing dialog has
        // given way to another.
        waitUntil(() -> !dialogText().equals("Processing..."));
        Dialog shown = ShadowDialog.getLatestDialog();
        a.findViewById(R.id.TextViewSkillsDropDownBox).performClick();
        // Tapping the skills box while its list is missing opens no new dialog.
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void cameraReplyAfterARecreateIsPassedOver() throws Exception {
        signIn();
        ActivityController<ProfileEditActivity> c = Robolectric.buildActivity(ProfileEditActivity.class,
                new Intent(app, ProfileEditActivity.class).putExtra("Operation", "NewUpdate")).setup();
        // recreate replaces the activity, so c.get() returns the new instance; a camera reply with
        // request code 1 and null data sent to it must leave encodedImage null.
        c.recreate();
        c.get().onActivityResult(1, Activity.RESULT_OK, null);
        assertNull(c.get().encodedImage);
    }

}
