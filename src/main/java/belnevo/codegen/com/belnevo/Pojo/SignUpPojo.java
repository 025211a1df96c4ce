package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply to a registration. AccessToken is a temporary token for the OTP check.
 */
public class SignUpPojo {
    private String Code;

    private String Message;

    private String AccessToken;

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

    public String getAccessToken ()
    {
        return AccessToken;
    }

    public void setAccessToken (String AccessToken)
    {
        this.AccessToken = AccessToken;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Code = "+Code+", Message = "+Message+", AccessToken = "+AccessToken+"]";
    }
}
