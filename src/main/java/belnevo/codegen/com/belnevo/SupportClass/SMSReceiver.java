/*
 * Turns an SMS Retriever broadcast into one listener call. On success a regex pulls out the code,
 * while a timeout and every other status each go to their own callback. Nothing happens until
 * setOTPListener has been called, because onReceive returns early while the listener is null.
 */
package belnevo.codegen.com.belnevo.SupportClass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast and hands the six-digit OTP found in the message to the
 * listener.
 */
public class SMSReceiver extends BroadcastReceiver {

    private OTPReceiveListener otpListener;

    public void setOTPListener(OTPReceiveListener otpListener) {
        this.otpListener = otpListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || otpListener == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        // The Status stored under EXTRA_STATUS carries the code that chooses the branch below.
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                // Takes the first run of six digits anywhere in the text: "Code 123456 valid for
                // 10 min" yields 123456, and a longer run such as 12345678 yields its first six
                // digits, 123456.
                Matcher matcher = Pattern.compile("\\d{6}").matcher(message);
                if (matcher.find()) {
                    otpListener.onOTPReceived(matcher.group());
                } else {
                    otpListener.onOTPReceivedError("No OTP in the message");
                }
                break;
            // Reported when no matching SMS arrived in time; the listener gets no code.
            case CommonStatusCodes.TIMEOUT:
                otpListener.onOTPTimeOut();
                break;
            default:
                otpListener.onOTPReceivedError("Could not read the SMS");
        }
    }

    public interface OTPReceiveListener {
        void onOTPReceived(String otp);

        void onOTPTimeOut();

        void onOTPReceivedError(String error);
    }
}
