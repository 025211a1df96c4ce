package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply to an OTP resend, asked for by mobile number or by temporary token.
 * The same reply envelope as LoginPojo, under the name API gives this call.
 */
public class PurohitResendOTPPojo extends LoginPojo {
}
