/*
 * Reverse-geocodes one point on a thread of its own, because the geocoder call can block on
 * network I/O, and hands the text back through the caller's Handler. Each call to
 * getAddressFromLocation starts a new thread. That thread builds a Geocoder, asks for at most one
 * match and sends one message whether the lookup succeeds, finds nothing or ends in an
 * IOException.
 */
package belnevo.codegen.com.belnevo.SupportClass;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Looks up the address of a point on a background thread and posts it to the handler as
 * Message.what 1 with the text under "address": the address lines joined by ",", or the
 * coordinates "lat,lng" when the geocoder finds nothing.
 */
public class LocationAddress {
    private static final String TAG = "LocationAddress";

    public void getAddressFromLocation(final double latitude, final double longitude,
                                       final Context context, final Handler handler) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                String result = null;
                try {
                    // Asks for at most one result, and only the first address is used.
                    List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
                    if (addressList != null && addressList.size() > 0) {
                        Address address = addressList.get(0);
                        StringBuilder sb = new StringBuilder();
                        // getMaxAddressLineIndex is the last valid index, hence <=. It is -1 when
                        // the address has no lines, which leaves the string empty.
                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                            if (i > 0) {
                                sb.append(",");
                            }
                            sb.append(address.getAddressLine(i));
                        }
                        result = sb.toString();
                    }
                } catch (IOException e) {
                    Log.e(TAG, "Unable to connect to Geocoder", e);
                }
                // Covers both no match and an empty address: latitude 12.97 and longitude 77.59
                // fall back to "12.97,77.59".
                if (result == null || result.isEmpty()) {
                    result = latitude + "," + longitude;
                }
                Message message = Message.obtain();
                // The target must be set before sendToTarget, which delivers the message to this
                // handler on the handler's own thread.
                message.setTarget(handler);
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("address", result);
                message.setData(bundle);
                message.sendToTarget();
            }
        };
        thread.start();
    }
}
