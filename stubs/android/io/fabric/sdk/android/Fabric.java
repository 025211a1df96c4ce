package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric (the discontinued kit loader, not served): starts each kit once.
 */
public class Fabric {

    public abstract static class Kit {
        private boolean started;

        protected abstract void onStart();
    }

    private static final Fabric INSTANCE = new Fabric();

    public static Fabric with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            if (!kit.started) {
                kit.started = true;
                kit.onStart();
            }
        }
        return INSTANCE;
    }
}
