package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply to a login OTP request. Code "200" means the OTP was sent.
 * The same reply envelope as LoginPojo, under the name API gives this call.
 */
public class LoginOTPPojo extends LoginPojo {
}
