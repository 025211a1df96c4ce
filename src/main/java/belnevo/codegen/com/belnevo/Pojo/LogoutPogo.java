package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply to a logout.
 * The same reply envelope as LoginPojo, under the name API gives this call.
 */
public class LogoutPogo extends LoginPojo {
}
