/*
 * Drives location tracking for a booking from broadcasts scheduled by an alarm. onReceive copies
 * the destination coordinates and booking ID out of the intent into fields. When that ID matches
 * the one stored in preferences, it goes straight to postLiveTracking. Otherwise statusCheck first
 * reports the position, saves the returned location token and has it validated, and only a "200"
 * from validation starts postLiveTracking. postLiveTracking uploads each fix and re-arms a
 * one-shot alarm that broadcasts back here ten seconds later, until a fix lands within 100 m of
 * the destination and the receiver component is disabled.
 */
package belnevo.codegen.com.belnevo.Receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Activity.LoginActivity;
import belnevo.codegen.com.belnevo.Pojo.LoginPojo;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyLocation;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SupportTrackingReceiver extends BroadcastReceiver {

    /**
     * Request code 100 together with FLAG_UPDATE_CURRENT yields an equal PendingIntent on each
     * pass, so AlarmManager replaces the pending alarm and refreshes its extras instead of
     * stacking a second one.
     */
    PendingIntent pendingIntent;
    /**
     * Kept so the asynchronous location and network callbacks can still reach a context after
     * onReceive has returned.
     */
    Context MyContext;
    /**
     * Destination coordinates and booking ID as strings; postLiveTracking parses the coordinates
     * and copies all three into the next alarm's intent, which carries them from one broadcast to
     * the next.
     */
    String EndUserLat="",EndUserLang="",RegardingId="";
    MyPreference myPreference;
    /**
     * Stored so the location callback in statusCheck can read the BookingID extra later.
     */
    Intent receivedIntent;
    @Override
    public void onReceive(Context context, Intent intent) {
        MyContext=context;
        receivedIntent=intent;
        myPreference=new MyPreference(MyContext);
        Log.e("Raj","Inside "+new Date().toString());

        if (receivedIntent!=null)
        {
            // These are the same three extras that postLiveTracking puts on the rescheduled
            // intent, so every alarm passes them on unchanged.
            EndUserLat=receivedIntent.getExtras().getString("EndUserLat");
            EndUserLang=receivedIntent.getExtras().getString("EndUserLang");
            RegardingId=receivedIntent.getExtras().getString("BookingID");
            Log.i("AASAS", EndUserLang + "," + EndUserLat);
        }
        // A booking ID in MyPreference equal to the intent's skips the report-and-validate
        // exchange and goes straight to uploading fixes; any other value starts with statusCheck.
        if (myPreference.getBookingID(MyContext).equals(receivedIntent.getExtras().getString("BookingID")))
        {
            postLiveTracking(context);
        }
        else
        {
            statusCheck();
        }
    }
    
    /**
     * Asks MyLocation for a location. In the callback it either stops tracking or uploads the fix
     * and schedules the next broadcast, so each call runs one step of a ten-second polling loop.
     */
    public void postLiveTracking(final Context context) {
        MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
            @Override
            public void gotLocation(Location location) {
                // The destination strings must parse as decimal numbers; Double.valueOf throws
                // NumberFormatException otherwise.
                double Lat = Double.valueOf(EndUserLat);
                double Lang = Double.valueOf(EndUserLang);
                Log.i("Background Latitude",String.valueOf(Lang));
                // Tracking stops once a fix is within 100 m of the destination, as a fix seldom
                // equals the stored coordinates exactly.
                float[] distance = new float[1];
                // distanceBetween writes metres into distance[0]. For example, a fix 0.001 degrees
                // of latitude away is about 111 m and keeps tracking, while one 0.0005 degrees
                // away is about 56 m and stops it.
                Location.distanceBetween(Lat, Lang, location.getLatitude(), location.getLongitude(), distance);
                if (distance[0] < 100) {
                    // Destination reached: disable this receiver so tracking stops
                    Log.i("Stop", String.valueOf(location.getLatitude()));
                    ComponentName receiver = new ComponentName(context, SupportTrackingReceiver.class);
                    PackageManager pm = context.getPackageManager();
                    // A disabled component no longer receives intents, including the alarm already
                    // scheduled, and DONT_KILL_APP leaves the running process alone while the
                    // setting changes.
                    pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    Toast.makeText(context, "BroadCast Receiver Killed", Toast.LENGTH_LONG).show();
                }
                else
                    {
                    Log.i("Background Latitude", String.valueOf(location.getLatitude()));
                    Log.i("Background Longitude", String.valueOf(location.getLongitude()));
                    Date expire = Calendar.getInstance().getTime();
                    JsonObject jsonObject=new JsonObject();
                    // Device ID from index 1 and access token from index 0, plus the location
                    // token read through MyPreference.
                    jsonObject.addProperty("DeviceId",myPreference.getDefaultRunTimeValue()[1]);
                    jsonObject.addProperty("AccessToken",myPreference.getDefaultRunTimeValue()[0]);
                    jsonObject.addProperty("LocationAccessToken",myPreference.getLocationAccessToken());
                    jsonObject.addProperty("Latitude",String.valueOf(location.getLatitude()));
                    jsonObject.addProperty("Longitude",String.valueOf(location.getLongitude()));
                    Log.i("UserLiveLocation",jsonObject.toString());
                    API apiService = Service.createServiceHeader(API.class);
                    Call<LoginPojo> call = apiService.LIVE_TRACKING_UPDATE_POJO_CALL(jsonObject);
                    call.enqueue(new Callback<LoginPojo>() {
                        @Override
                        public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                            // A null body is handed to onFailure, which shows a generic toast.
                            if (response.body() == null) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            switch (response.body().getCode())
                            {
                                case "200":
                                    Log.d("UserLiveLocationUpdate ",response.body().getMessage());
                                     break;
                                case "108":
                                    // Code "108" opens LoginActivity, and FLAG_ACTIVITY_NEW_TASK
                                    // is needed because a receiver's context is not an Activity.
                                    MyContext.startActivity(new Intent(MyContext,LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                    break;
                            }

                        }
                        @Override
                        public void onFailure(Call<LoginPojo> call, Throwable t) {
                            // The toast sits in a catch for NullPointerException, so a failure to
                            // show it only prints a stack trace.
                            try {
                                Toast.makeText(MyContext, "Something went wrong, Try again later", Toast.LENGTH_SHORT).show();
                            }catch (NullPointerException nl){
                                nl.printStackTrace();
                            }
                        }
                    });
                          // Schedule the next location update in 10 seconds
                          Intent intent = new Intent(MyContext,SupportTrackingReceiver.class);
                            // Rescheduling happens right after enqueue rather than inside the
                            // callbacks, so the next step is set whether or not this upload
                            // succeeds. The extras repeat the current values so the next onReceive
                            // sees the same destination.
                            intent.putExtra("BookingID",RegardingId);
                            intent.putExtra("EndUserLat",EndUserLat);
                            intent.putExtra("EndUserLang",EndUserLang);
                            pendingIntent = PendingIntent.getBroadcast(MyContext,100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            AlarmManager alarmManager = (AlarmManager) MyContext.getSystemService(Context.ALARM_SERVICE);
                            // set() with RTC_WAKEUP fires once, at wall-clock time now plus 10000
                            // ms, can wake the device, and may be delivered later than requested.
                            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 10000, pendingIntent);

                }

            }
        };

        MyLocation myLocation = new MyLocation(context);
        // The callback defined above runs whenever MyLocation delivers a location, not inline with
        // this call.
        myLocation.getLocation(context, locationResult);
    }

    /**
     * Reports the current position with Status "1" to the tracking endpoint. On "200" it stores
     * the returned location token and asks the server to validate it, and only a "200" from that
     * validation starts postLiveTracking. "202" ends quietly at either stage, and "108" sends the
     * user to login.
     */
    public void statusCheck()
    {
        MyLocation.LocationResult locationResult = new  MyLocation.LocationResult(){
            @Override            
            public void gotLocation(Location location){
                Log.i("Latitude",String.valueOf(location.getLatitude()));
                Log.i("Longitude",String.valueOf(location.getLongitude()));
                JsonObject jsonObject=new JsonObject();
                jsonObject.addProperty("DeviceId",myPreference.getDefaultRunTimeValue()[1]);
                jsonObject.addProperty("AccessToken",myPreference.getDefaultRunTimeValue()[0]);
                // Reads BookingID from the stored intent, the same extra onReceive copied into
                // RegardingId.
                jsonObject.addProperty("BookingId",receivedIntent.getExtras().getString("BookingID"));
                jsonObject.addProperty("Latitude",String.valueOf(location.getLatitude()));
                jsonObject.addProperty("Longitude",String.valueOf(location.getLongitude()));
                // kk yields hours 1 to 24, so five minutes past midnight is sent as 24:05:00
                // rather than 00:05:00.
                jsonObject.addProperty("CurrentTime",new SimpleDateFormat("kk:mm:ss",Locale.getDefault()).format(new Date()));
                jsonObject.addProperty("Status","1");
                // Sent empty, since this request's response is where the location token comes
                // from.
                jsonObject.addProperty("LocationAccessToken","");
                Log.i("Pojazca200",jsonObject.toString());
                final API apiService = Service.createServiceHeader(API.class);                        
                Call<LoginPojo> call = apiService.TRACKING_POJO_CALL(jsonObject);
                call.enqueue(new Callback<LoginPojo>() {
                    @Override
                    public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        switch (response.body().getCode())
                        {
                            case "200":
                                // apply() writes in the background, so the
                                // token may not be on disk yet when the validate call starts.
                                SharedPreferences.Editor pref = MyContext.getSharedPreferences("LocationAccessToken", Context.MODE_PRIVATE).edit();
                                // Saved under key AccessToken in a private preferences file named
                                // LocationAccessToken.
                                pref.putString("AccessToken", response.body().getLocationAccessToken());     
                                pref.apply();
                                
                                // The validation request carries only the device ID and access
                                // token, not the token just saved.
                                JsonObject jsonObject1=new JsonObject();
                                jsonObject1.addProperty("DeviceId",myPreference.getDefaultRunTimeValue()[1]);
                                jsonObject1.addProperty("AccessToken",myPreference.getDefaultRunTimeValue()[0]);
                                Log.i("Pojazca",jsonObject1.toString());
                                API apiService1 = Service.createServiceHeader(API.class);
                                Call<LoginPojo> call1 = apiService1.VALIDATE_LOCATION_ACCESSTOKEN_POJO_CALL(jsonObject1);
                                call1.enqueue(new Callback<LoginPojo>() {
                                    @Override
                                    public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                                        if (response.body() == null) {
                                            onFailure(call, new HttpException(response));
                                            return;
                                        }
                                        switch (response.body().getCode())
                                        {
                                            case "200":
                                                // A validated token starts the loop, and from here
                                                // postLiveTracking re-arms itself every ten seconds.
                                                postLiveTracking(MyContext);
                                                break;
                                            case "202":
                                                break;
                                            case "108":
                                                Toast.makeText(MyContext, "Login Required", Toast.LENGTH_SHORT).show();
                                                MyContext.startActivity(new Intent(MyContext,LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                                break;
                                        }
                                    }
                                    @Override
                                    public void onFailure(Call<LoginPojo> call, Throwable t) {
                                        try {
                                            Toast.makeText(MyContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                                        }catch (NullPointerException nl){
                                            nl.printStackTrace();
                                        }
                                    }
                                });
                                break;
                            // "202" ends the exchange without validation or tracking.
                            case "202":
                                break;
                            case "108":
                                Toast.makeText(MyContext, "Login Required", Toast.LENGTH_SHORT).show();
                                MyContext.startActivity(new Intent(MyContext,LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                break;
                            // Any other code shows the server's message in a toast, as a receiver has
                            // no window for a dialog.
                            default:
                                Toast.makeText(MyContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<LoginPojo> call, Throwable t) {
                        // Both network errors and a null body end here; for the HttpException
                        // built above, the message reads like "HTTP 500 Internal Server Error".
                        try {
                            Toast.makeText(MyContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }catch (NullPointerException nl){
                            nl.printStackTrace();
                        }
                    }
                });


            }
        };

        MyLocation myLocation = new MyLocation(MyContext);
        // Uses the MyContext field rather than a parameter, so onReceive must have set it before
        // this runs.
        myLocation.getLocation(MyContext, locationResult);

    }
}
