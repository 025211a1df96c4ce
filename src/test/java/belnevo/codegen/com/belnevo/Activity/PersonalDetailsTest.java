/*
 * Drives the personal-details step in three hosts: PersonalActivity started directly, and
 * PersonalFra and PersonalFragment each added to a bare AppCompatActivity. Every host gets its
 * "activity" extra from fromSignUp, and loaded blocks until both the caste and gothram spinners
 * hold server entries before any picking. The shared photo scenario grants the storage permission,
 * picks the camera row, writes a 40 x 30 photo tagged as rotated, fills the form, presses Next and
 * reads back what was written to MyPrefsFile for the KYC step. The remaining tests cover failing
 * list requests, Back with a stored photo, and a form with no gothram.
 */
package belnevo.codegen.com.belnevo.Activity;

import static belnevo.codegen.com.belnevo.Screens.dialogText;
import static belnevo.codegen.com.belnevo.Screens.pick;
import static belnevo.codegen.com.belnevo.Screens.tapRows;
import static belnevo.codegen.com.belnevo.Screens.tick;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

import belnevo.codegen.com.belnevo.Fragment.PersonalFragment;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Screens;
import belnevo.codegen.com.belnevo.StandInTest;

/** PersonalActivity and its two fragment twins, each where it is started or hosted. */
public class PersonalDetailsTest extends StandInTest {

    /** "persion" is SignUpActivity's first start (an empty form), "persional" its return (the draft). */
    private Intent fromSignUp(Class<? extends Activity> screen, String activity) {
        // The intent's component is the screen class itself, so the same helper serves both
        // PersonalActivity and the bare AppCompatActivity host.
        return new Intent(app, screen).putExtra("activity", activity);
    }

    /**
     * Adds the fragment and then waits for its lists, so tests that pick spinner entries must go
     * through this rather than hosting alone.
     */
    private AppCompatActivity host(Fragment fragment) throws InterruptedException {
        return loaded(hosting(fragment));
    }

    private AppCompatActivity hosting(Fragment fragment) {
        // The bare host is started with the draft-return value, so a fragment that reads its
        // host's intent finds "persional" there.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class, fromSignUp(AppCompatActivity.class, "persional")).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found through the
        // host as soon as this returns; android.R.id.content places it in the activity's root
        // frame.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private AppCompatActivity activity(String from) {
        return Robolectric.buildActivity(PersonalActivity.class, fromSignUp(PersonalActivity.class, from)).setup().get();
    }

    /** Waits for the castes and gothrams from the server. */
    private AppCompatActivity loaded(AppCompatActivity a) throws InterruptedException {
        Spinner caste = a.findViewById(R.id.caste_spinner);
        Spinner gothram = a.findViewById(R.id.spinnerGothram);
        // A count above one means entries beyond the first are present; fill and listsFail pick
        // positions past 0, which would not exist earlier.
        waitUntil(() -> caste.getCount() > 1 && gothram.getCount() > 1);
        return a;
    }

    /** Rohini, Bharadwaja (when asked), Rig-Veda, Iyer / Brahacharanam, 12 years, Yes. */
    private void fill(View root, boolean gothram) {
        // Spinner positions count from 0; position 4 is the star that nextGoesToKyc reads back by
        // name.
        pick(root.findViewById(R.id.spinnernakchitharam), 4);
        if (gothram) pick(root.findViewById(R.id.spinnerGothram), 1);
        // tick marks the second row of the vedhas list; its stored value keeps a leading space, as
        // asserted in nextGoesToKyc.
        tick(root.findViewById(R.id.vedhas), 1);
        pick(root.findViewById(R.id.caste_spinner), 1);
        Spinner sub = root.findViewById(R.id.subCaste_spinner);
        // The sub-caste row is found by its label rather than a fixed position; if no label
        // matches, nothing is picked and the PurohitSubCaste assertion fails.
        for (int i = 0; i < sub.getCount(); i++) if ("Brahacharanam".equals(sub.getItemAtPosition(i))) pick(sub, i);
        ((EditText) root.findViewById(R.id.EditTextExperience)).setText("12");
        // This click is what nextGoesToKyc reads back as "1" under PurohitOther.
        root.findViewById(R.id.radioM).performClick();
    }

    private void nextGoesToKyc(View root) throws InterruptedException {
        root.findViewById(R.id.next).performClick();
        // Next must start KYCActivity and must already have written every answer to MyPrefsFile.
        assertEquals(KYCActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        SharedPreferences prefs = app.getSharedPreferences("MyPrefsFile", 0);
        assertEquals("Rohini", prefs.getString("PurohitNatchtathiram", null));
        // Gothram, caste and sub-caste are stored as ids ("1", "1", "2"), while the star and
        // experience keep their text.
        assertEquals("1", prefs.getString("PurohitGothram", null));
        assertEquals(" Rig-Veda", prefs.getString("Purohitvedha", null));
        assertEquals("1", prefs.getString("PurohitCaset", null));
        assertEquals("2", prefs.getString("PurohitSubCaste", null));
        assertEquals("12", prefs.getString("PurohitExperience", null));
        assertEquals("1", prefs.getString("PurohitOther", null));
    }

    /** The camera's photo, 40 x 30, is held sideways: the saved picture stands upright, 30 x 40. */
    private void takesATurnedPhotoAndWritesTheDetails(AppCompatActivity a) throws Exception {
        // Granting at the shadow application level lets the permission check pass; the request
        // made by img_plus is still answered by hand below.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.img_plus).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // The request code and permissions are echoed back from the recorded request, so the test
        // does not depend on the code the screen chose.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Row 0 of the chooser dialog is the camera choice, which leads to the for-result start
        // read next.
        tapRows(ShadowDialog.getLatestDialog().findViewById(R.id.selectmode), 0);

        ShadowActivity.IntentForResult camera = startedForResult(a);
        // The screen chooses where the photo goes; the test writes the picture to that same Uri.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Screens.takePhoto(photo);
        ExifInterface exif = new ExifInterface(photo.getPath());
        // Tagging the written file as rotated 90 degrees means the saved copy must swap its sides:
        // 40 x 30 in, 30 x 40 out.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // The result is sent with null data because a capture given EXTRA_OUTPUT delivers its
        // picture through that file.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        fill(a.getWindow().getDecorView(), true);
        nextGoesToKyc(a.getWindow().getDecorView());
        // The picture is stored as Base64 text under ImageUriPath; decoding it and reading the
        // bitmap size checks the rotation.
        byte[] saved = Base64.decode(app.getSharedPreferences("MyPrefsFile", 0).getString("ImageUriPath", null), Base64.DEFAULT);
        Bitmap upright = BitmapFactory.decodeByteArray(saved, 0, saved.length);
        assertEquals(30, upright.getWidth());
        assertEquals(40, upright.getHeight());
    }

    @Test
    public void activityTakesAPhotoAndWritesTheDetails() throws Exception {
        takesATurnedPhotoAndWritesTheDetails(loaded(activity("persion")));
    }

    @Test
    public void personalFraTakesAPhotoAndWritesTheDetails() throws Exception {
        takesATurnedPhotoAndWritesTheDetails(host(new PersonalFra()));
    }

    @Test
    public void personalFragmentTakesAPhotoAndWritesTheDetails() throws Exception {
        takesATurnedPhotoAndWritesTheDetails(host(new PersonalFragment()));
    }

    /** Each screen shows the lists' error status, and Next then asks for the gothram. */
    @Test
    public void listsErrorStatusIsShownAndNextAsksForTheGothram() throws Exception {
        // Both list endpoints answer 500, so each screen opened below gets two failures.
        server.failPath("/api/Community/getCommunitySubCommunityList", 500);
        server.failPath("/api/Gothram/getGothramList", 500);
        // PersonalActivity words its gothram prompt differently from the two fragments.
        listsFail(() -> activity("persion"), "Select your Gothram");
        listsFail(() -> hosting(new PersonalFra()), "Select Gothram");
        listsFail(() -> hosting(new PersonalFragment()), "Select Gothram");
    }

    private void listsFail(Supplier<AppCompatActivity> open, String next) throws InterruptedException {
        // Counting the dialogs already shown keeps the wait correct across the three calls in one
        // test; two new ones are expected, one per failed list.
        int shown = ShadowDialog.getShownDialogs().size();
        AppCompatActivity a = open.get();
        waitUntil(() -> ShadowDialog.getShownDialogs().size() == shown + 2);
        assertEquals("Something went wrong!!!", dialogText());
        // With no lists loaded only the star can be picked, so validation stops at the gothram.
        pick(a.findViewById(R.id.spinnernakchitharam), 4);
        a.findViewById(R.id.next).performClick();
        assertEquals(next, dialogText());
    }

    @Test
    public void backKeepsTheRestoredPhoto() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("MyPrefsFile", 0);
        // The stored value is opaque here; the test only checks that Back leaves it untouched.
        prefs.edit().putString("ImageUriPath", "c2F2ZWQ=").commit();
        activity("persional").findViewById(R.id.back).performClick();
        assertEquals("c2F2ZWQ=", prefs.getString("ImageUriPath", null));
        hosting(new PersonalFra()).findViewById(R.id.back).performClick();
        assertEquals("c2F2ZWQ=", prefs.getString("ImageUriPath", null));
    }

    @Test
    public void nextNeedsEveryMandatoryField() throws Exception {
        AppCompatActivity a = loaded(Robolectric.buildActivity(PersonalActivity.class, fromSignUp(PersonalActivity.class, "persional")).setup().get());
        // The gothram is left unpicked while every other field is filled.
        fill(a.getWindow().getDecorView(), false);
        a.findViewById(R.id.next).performClick();
        assertEquals("Select your Gothram", dialogText());
        // No activity was started, so the missing gothram blocks the move to KYC.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
