package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply to adding or updating the purohit's bank account.
 */
public class AddBankDetailsPojo {
    private String Code;

    private String Message;

    public String getCode ()
    {
        return Code;
    }

    public void setCode (String Code)
    {
        this.Code = Code;
    }

    public String getMessage ()
    {
        return Message;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Code = "+Code+", Message = "+Message+"]";
    }
}
