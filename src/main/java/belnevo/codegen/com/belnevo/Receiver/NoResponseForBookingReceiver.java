/*
 * Handles a broadcast that carries a BookingID by clearing the app's notifications and then
 * posting that booking ID with an empty Status to the accept/reject endpoint. The request is
 * authenticated with the stored device ID and access token and runs asynchronously through
 * Retrofit. Only a "200" reply is logged, and a missing body or code is sent to onFailure.
 */
package belnevo.codegen.com.belnevo.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.JsonObject;

import java.util.Date;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Pojo.LoginPojo;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;
import belnevo.codegen.com.belnevo.Utils.NotificationUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class NoResponseForBookingReceiver extends BroadcastReceiver {

    MyPreference myPreference;

    @Override
    public void onReceive(Context context, Intent intent) {
        myPreference = new MyPreference(context);
        Log.e("ReceiverTime",new Date().toString());
        Log.e("BookingID",intent.getStringExtra("BookingID"));

         NotificationUtils.clearNotifications(context);

        myPreference=new MyPreference(context);

        JsonObject jsonObject=new JsonObject();
        // getDefaultRunTimeValue() is read as an array with the access token at index 0 and the
        // device ID at index 1.
        jsonObject.addProperty("DeviceId",myPreference.getDefaultRunTimeValue()[1]);
        jsonObject.addProperty("AccessToken",myPreference.getDefaultRunTimeValue()[0]);
        jsonObject.addProperty("BookingId", intent.getStringExtra("BookingID"));
        // Status goes out as an empty string here, while the tracking request in
        // SupportTrackingReceiver sends "1".
        jsonObject.addProperty("Status","");

        API apiService = Service.createServiceHeader(API.class);
        Call<LoginPojo> call = apiService .ACCEPT_REJECT_POJO_CALL(jsonObject);
        call.enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                // A null body or null code becomes an HttpException passed to onFailure, so the
                // switch below never receives a null string, which would throw.
                if (response.body() == null || response.body().getCode() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                switch (response.body().getCode())
                {
                    case "200":
                        Log.e("ServerResponse","Success");
                        break;
                }
            }
            @Override
            public void onFailure(Call<LoginPojo> call, Throwable t) {
            }
        });
    }
}
