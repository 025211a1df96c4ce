/*
 * Holds one notification's id, title, message, date and read flag, all as text with plain
 * accessors and no checks; the date is not parsed here, so its format is whatever was set.
 */
package belnevo.codegen.com.belnevo.Pojo;

/**
 * One notification row. ReadNotification is "0" while unread and "1" once read.
 */
public class NotificationListResponsePojo {
    private String NotificationID;

    private String NotificationTitle;

    private String NotificationMessage;

    private String NotificationDate;

    /**
     * Compare with equals on "0" or "1": for strings, == tests identity, not content, and
     * "1".equals(flag) gives false on a null flag instead of throwing.
     */
    private String ReadNotification;

    public String getNotificationID ()
    {
        return NotificationID;
    }

    public void setNotificationID (String NotificationID)
    {
        this.NotificationID = NotificationID;
    }

    public String getNotificationTitle ()
    {
        return NotificationTitle;
    }

    public void setNotificationTitle (String NotificationTitle)
    {
        this.NotificationTitle = NotificationTitle;
    }

    public String getNotificationMessage ()
    {
        return NotificationMessage;
    }

    public void setNotificationMessage (String NotificationMessage)
    {
        this.NotificationMessage = NotificationMessage;
    }

    public String getNotificationDate ()
    {
        return NotificationDate;
    }

    public void setNotificationDate (String NotificationDate)
    {
        this.NotificationDate = NotificationDate;
    }

    public String getReadNotification ()
    {
        return ReadNotification;
    }

    /**
     * Setting "1" here changes only this object; nothing in this class sends the change anywhere.
     */
    public void setReadNotification (String ReadNotification)
    {
        this.ReadNotification = ReadNotification;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [NotificationID = "+NotificationID+", NotificationTitle = "+NotificationTitle+", NotificationMessage = "+NotificationMessage+", NotificationDate = "+NotificationDate+", ReadNotification = "+ReadNotification+"]";
    }
}
