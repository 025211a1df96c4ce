package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply to a forgotten-password request. AccessToken is a temporary token for the OTP check.
 */
public class PurohitForgetPasswordPojo {
    private String Code;

    private String Message;

    private String AccessToken;

    private String NotificationCount;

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

    public String getNotificationCount ()
    {
        return NotificationCount;
    }

    public void setNotificationCount (String NotificationCount)
    {
        this.NotificationCount = NotificationCount;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Code = "+Code+", Message = "+Message+", AccessToken = "+AccessToken+", NotificationCount = "+NotificationCount+"]";
    }
}
