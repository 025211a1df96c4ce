package belnevo.codegen.com.belnevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import belnevo.stub.BackendStub;

/**
 * The README's start command, not a test (Surefire's default includes leave it out): starts the
 * backend stand-in on its default port, launches the manifest's launcher activity under
 * Robolectric, and plays the host's part by starting each activity the app asks for, printing
 * every screen it reaches with its visible texts. It stops when no new screen comes for 15 s of
 * app time.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInTest.hostRetrofitOnMainLooper();
        StandInTest.hostProviders();
        BackendStub server = new BackendStub();
        server.start(BackendStub.DEFAULT_PORT);
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (next != null) {
                Class<? extends Activity> screen =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(screen, next).setup().get();
                next = null;
                for (int i = 0; i < 150 && next == null; i++) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    next = shadowOf(app).getNextStartedActivity();
                    if (next != null && next.getComponent() == null) {
                        // another app's screen (a picker, the dialer...): not this app's to run
                        System.out.println("[outside] " + next);
                        next = null;
                    }
                }
                List<String> texts = new ArrayList<>();
                visibleTexts(activity.getWindow().getDecorView(), texts);
                System.out.println("[screen] " + screen.getName() + " " + texts);
            }
        } finally {
            server.stop();
        }
    }

    private static void visibleTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
