package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply to clearing every notification.
 * The same reply envelope as LoginPojo, under the name API gives this call.
 */
public class DeleteNotification extends LoginPojo {
}
