/*
 * Holds the reply to a session check as four strings with plain getters and setters. Every value,
 * counts and flags included, is kept as text, so callers compare strings such as "0" rather than
 * numbers.
 */
package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply to a session check. UpdateFlag "0" means the profile still needs completing.
 */
public class PurohitSessionAuthPojo {
    private String Code;

    private String Message;

    /**
     * A String and not a number, so it must be parsed before any arithmetic; it is null until set.
     */
    private String NotificationCount;

    private String UpdateFlag;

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

    public String getNotificationCount ()
    {
        return NotificationCount;
    }

    public void setNotificationCount (String NotificationCount)
    {
        this.NotificationCount = NotificationCount;
    }

    public String getUpdateFlag ()
    {
        return UpdateFlag;
    }

    public void setUpdateFlag (String UpdateFlag)
    {
        this.UpdateFlag = UpdateFlag;
    }

    @Override
    public String toString()
    {
        // The "ClassPojo" prefix is fixed text, not the class name.
        return "ClassPojo [Code = "+Code+", Message = "+Message+", NotificationCount = "+NotificationCount+", UpdateFlag = "+UpdateFlag+"]";
    }
}
