/*
 * Holds the four text fields of one bank account, each with a plain getter and setter and no
 * checks, so any field may be null or empty exactly as it was set.
 */
package belnevo.codegen.com.belnevo.Pojo;

/**
 * One bank account of the purohit. The keys are lower case with underscores.
 */
public class BankAccountsResponsePojo {
    private String account_holder_name;

    private String bank_location;

    private String account_ifsc;

    /**
     * The account number is kept as text, so leading zeros survive and no numeric range or
     * overflow applies to it.
     */
    private String account_no;

    public String getAccount_holder_name ()
    {
        return account_holder_name;
    }

    public void setAccount_holder_name (String account_holder_name)
    {
        this.account_holder_name = account_holder_name;
    }

    public String getBank_location ()
    {
        return bank_location;
    }

    public void setBank_location (String bank_location)
    {
        this.bank_location = bank_location;
    }

    public String getAccount_ifsc ()
    {
        return account_ifsc;
    }

    public void setAccount_ifsc (String account_ifsc)
    {
        this.account_ifsc = account_ifsc;
    }

    public String getAccount_no ()
    {
        return account_no;
    }

    public void setAccount_no (String account_no)
    {
        this.account_no = account_no;
    }

    /**
     * Prints every field, with an unset field shown as the word null, and the account number
     * appears in full.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [account_holder_name = "+account_holder_name+", bank_location = "+bank_location+", account_ifsc = "+account_ifsc+", account_no = "+account_no+"]";
    }
}
