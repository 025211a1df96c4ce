package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply to adding or updating the purohit's bank account.
 * The same reply envelope as LoginPojo, under the name API gives this call.
 */
public class AddBankDetailsPojo extends LoginPojo {
}
