package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Fabric;

/**
 * Stand-in for Crashlytics (the hosted crash-reporting service, not served): the kit that
 * Fabric.with starts. It reports an uncaught crash to the log instead of the service.
 */
public class Crashlytics extends Fabric.Kit {

    @Override
    protected void onStart() {
        final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                Log.e("Crashlytics", "Crash in " + thread.getName(), e);
                if (next != null) {
                    next.uncaughtException(thread, e);
                }
            }
        });
    }
}
