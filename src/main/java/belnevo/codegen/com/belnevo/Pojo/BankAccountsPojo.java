package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply to the bank accounts call. Accounts is empty when none is stored; Code is not read.
 */
public class BankAccountsPojo {
    private BankAccountsResponsePojo[] Accounts;

    public BankAccountsResponsePojo[] getAccounts ()
    {
        return Accounts;
    }

    public void setAccounts (BankAccountsResponsePojo[] Accounts)
    {
        this.Accounts = Accounts;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Accounts = "+Accounts+"]";
    }
}
