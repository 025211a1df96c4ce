package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply to removing one pooja from an area mapping.
 * The same reply envelope as LoginPojo, under the name API gives this call.
 */
public class RemoveServicePoja extends LoginPojo {
}
