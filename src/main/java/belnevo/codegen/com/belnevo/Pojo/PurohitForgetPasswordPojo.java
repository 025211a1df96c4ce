package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply to a forgotten-password request. AccessToken is a temporary token for the OTP check.
 * The same reply envelope as LoginPojo, under the name API gives this call.
 */
public class PurohitForgetPasswordPojo extends LoginPojo {
}
