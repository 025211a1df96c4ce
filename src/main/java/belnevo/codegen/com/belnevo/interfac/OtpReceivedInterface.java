package belnevo.codegen.com.belnevo.interfac;

/**
 * Receives an OTP read from an SMS, or the end of the wait for it.
 */
public interface OtpReceivedInterface {
    void onOtpReceived(String otp);

    void onOtpTimeout();
}
