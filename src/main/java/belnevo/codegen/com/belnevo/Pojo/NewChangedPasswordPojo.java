package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply to a password change.
 * The same reply envelope as LoginPojo, under the name API gives this call.
 */
public class NewChangedPasswordPojo extends LoginPojo {
}
