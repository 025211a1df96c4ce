package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply to a social login. Code "300" means the social id is not registered.
 * The same reply envelope as LoginPojo, under the name API gives this call.
 */
public class SoicalLoginPojo extends LoginPojo {
}
