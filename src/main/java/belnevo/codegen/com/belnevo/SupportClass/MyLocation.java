/*
 * Runs one location request. getLocation registers a listener on each enabled provider and arms a
 * 20 s timer on a main-thread handler. The first fix from either listener stops both listeners,
 * cancels the timer and goes to the LocationResult. If the timer fires first, getLastLocation
 * stops the listeners and falls back to cached fixes. gps_enabled, network_enabled and
 * locationResult are written by getLocation and read by the callbacks, so a new getLocation call
 * replaces the earlier result receiver.
 */
package belnevo.codegen.com.belnevo.SupportClass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Gets one location fix from the GPS and network providers, whichever answers first. When neither
 * answers within 20 s, the newer last known location is used instead. The fix is delivered on the
 * main thread, and only when there is one, because callers read it without a null check.
 */
public class MyLocation {

    /**
     * Timeout in milliseconds: 20000 is 20 s of waiting before falling back to the last known
     * locations.
     */
    private static final long WAIT_FOR_FIX = 20000;

    LocationManager locationManager;
    LocationResult locationResult;
    boolean gps_enabled = false;
    boolean network_enabled = false;
    /**
     * Bound to the main looper, the same looper the listeners are registered on, so the timeout
     * and the listener callbacks run on one thread and never at the same time.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public MyLocation(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Returns false when no provider is enabled or location access is not granted; then nothing
     * is delivered.
     */
    @SuppressLint("MissingPermission")
    public boolean getLocation(Context context, LocationResult result) {
        locationResult = result;

        // Each provider check has its own try, so a failure in one still lets the other be tried.
        // A failed check leaves its flag as it was, which is false on first use.
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            Log.e("MyLocation", "GPS provider: " + ex.getMessage());
        }
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            Log.e("MyLocation", "Network provider: " + ex.getMessage());
        }

        // Returns before any listener or timer is set up, so nothing is delivered.
        if (!gps_enabled && !network_enabled)
            return false;

        try {
            // Zero minimum time and distance ask for updates as fast as the provider can give
            // them. Only the first one counts, because deliver removes both listeners.
            if (gps_enabled)
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListenerGps, Looper.getMainLooper());
            if (network_enabled)
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListenerNetwork, Looper.getMainLooper());
        } catch (SecurityException ex) {
            Log.e("MyLocation", "No location permission: " + ex.getMessage());
            // The GPS request may already be registered when the network one throws, so both
            // listeners are removed before returning false.
            stopUpdates();
            return false;
        }
        // The timer is armed only after both requests are registered, and deliver cancels it.
        handler.postDelayed(getLastLocation, WAIT_FOR_FIX);
        return true;
    }

    /**
     * Stops further updates and cancels the timeout before handing the fix over, so the fallback
     * does not also run.
     */
    private void deliver(Location location) {
        stopUpdates();
        handler.removeCallbacks(getLastLocation);
        locationResult.gotLocation(location);
    }

    private void stopUpdates() {
        // Both listeners are removed, whichever providers were enabled.
        locationManager.removeUpdates(locationListenerGps);
        locationManager.removeUpdates(locationListenerNetwork);
    }

    LocationListener locationListenerGps = new LocationListener() {
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    LocationListener locationListenerNetwork = new LocationListener() {
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * No provider answered in time: the newer of the two last known locations is delivered, or
     * nothing when neither provider has one.
     */
    Runnable getLastLocation = new Runnable() {
        @SuppressLint("MissingPermission")
        @Override
        public void run() {
            // The listeners are stopped first, so they send no more fixes after the fallback.
            stopUpdates();
            Location gps_loc = null, net_loc = null;
            try {
                // Only the providers that were enabled when the request was made are queried.
                if (gps_enabled)
                    gps_loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (network_enabled)
                    net_loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            } catch (SecurityException ex) {
                Log.e("MyLocation", "No location permission: " + ex.getMessage());
            }

            if (gps_loc != null && net_loc != null) {
                // getTime is the fix time in milliseconds, and the later fix wins: a GPS fix at
                // 1000 and a network fix at 5000 give the network fix. On a tie the network fix is
                // used.
                locationResult.gotLocation(gps_loc.getTime() > net_loc.getTime() ? gps_loc : net_loc);
            } else if (gps_loc != null) {
                locationResult.gotLocation(gps_loc);
            } else if (net_loc != null) {
                // When neither provider has a cached fix, gotLocation is never called, so a caller
                // waiting on it gets no signal.
                locationResult.gotLocation(net_loc);
            }
        }
    };

    /**
     * Callers subclass this to receive the fix; gotLocation runs on the main thread and receives a
     * non-null Location.
     */
    public static abstract class LocationResult {
        public abstract void gotLocation(Location location);
    }
}
