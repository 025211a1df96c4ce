/*
 * Logs the action string of each broadcast delivered to it and takes no other step.
 */
package belnevo.codegen.com.belnevo.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class UninstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.i("UrAppis UnInsatll", "ACTION "+intent.getAction());

    }
}
