package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply to a profile update.
 * The same reply envelope as LoginPojo, under the name API gives this call.
 */
public class PurohitProfileUpdatePojo extends LoginPojo {
}
