package com.google.android.libraries.places.api;

import android.content.Context;

/**
 * Stand-in for the Places SDK (not served): remembers that it was initialized. The key is not
 * used; the stand-in's search runs on the platform Geocoder.
 */
public final class Places {

    private static boolean initialized;

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
