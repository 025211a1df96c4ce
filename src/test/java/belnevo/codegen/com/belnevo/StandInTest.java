package belnevo.codegen.com.belnevo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import belnevo.codegen.com.belnevo.Activity.NavigationActivity;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.stub.BackendStub;

/**
 * Base of the screen tests: the backend stand-in runs on a free port for each test, with
 * Service's addresses pointed at it. Robolectric plays the host.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    static {
        hostRetrofitOnMainLooper();
    }

    /**
     * On a phone Retrofit posts its callbacks to the main looper; it takes that platform only on
     * a "Dalvik" VM, so the host names one while Retrofit picks its platform (OkHttp keeps the
     * JVM's). Runs once per Robolectric sandbox, before the app's first call.
     */
    static void hostRetrofitOnMainLooper() {
        okhttp3.internal.platform.Platform.get();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new retrofit2.Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * A phone's system creates the manifest's content providers as the app starts; Robolectric
     * doesn't. FirebaseInitProvider starts FirebaseApp from the app's Firebase settings.
     */
    static void hostProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "belnevo.codegen.com.belnevo.firebaseinitprovider");
    }

    /** The seeded, verified purohit. */
    protected static final String MOBILE = "9876543210";

    protected BackendStub server;
    protected Application app;

    @Before
    public void startStandIn() throws Exception {
        server = new BackendStub();
        server.start(0);
        Service.pointAt(server.root());
        app = RuntimeEnvironment.getApplication();
        hostProviders();
    }

    @After
    public void stopStandIn() throws Exception {
        server.stop();
        // The app's process ends between tests: the local broadcast receivers it registered go too.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Stores a session for the seeded purohit where the screens read it, as a login does. */
    protected String signIn() {
        String token = server.issueToken(MOBILE);
        app.getSharedPreferences("MyPrefsFile", 0).edit()
                .putString("AccessToken", token)
                .putString("DeviceId", "test-device")
                .commit();
        return token;
    }

    /**
     * Runs the main looper until the condition holds: Retrofit's and AsyncTask's results arrive
     * there from their own threads. A view the condition reads that is not there yet, such as the
     * message of a dialog still showing its progress, counts as not yet. Fails after 10 s.
     */
    protected void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!holds(condition)) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (NullPointerException notYet) {
            return false;
        }
    }

    /**
     * Waits for the next activity the app starts, and returns its intent. The host's permission
     * dialogs, which screens ask for as they open, are passed over.
     */
    protected Intent nextStartedActivity() throws InterruptedException {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started[0].getAction()));
        return started[0];
    }

    /**
     * Takes the activity that a started for a result, such as a picker or the camera, off the
     * started list too, so that nextStartedActivity waits for the screen that comes after it.
     */
    protected ShadowActivity.IntentForResult startedForResult(Activity a) {
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(app).clearNextStartedActivities();
        return started;
    }

    /**
     * Opens the main screen and waits for its first screen's load. Its progress dialog can't be
     * cancelled, so on a phone the menu can't be used before the reply arrives.
     */
    protected NavigationActivity openMain(Intent intent) throws InterruptedException {
        NavigationActivity main = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return main;
    }
}
