/*
 * Collects every text key the login and status-only replies can carry into one class, so each
 * reply fills a subset and leaves the rest null. All fourteen fields are strings with plain
 * getters and setters and no checks, so numbers, flags and coordinates arrive as text and must be
 * parsed by the reader. Several reply classes extend this one unchanged, so adding or renaming a
 * field here changes every one of them.
 */
package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply to login and to the status-only calls (status update, tracking, notification read,
 * grouping). Each call fills only the fields it sends; the rest stay null. The Customer fields
 * and BookingID come only with a "202" from checkPurohitStarted.
 */
public class LoginPojo {
    /**
     * Status code kept as text, so a test for "200" must compare strings; a numeric compare needs
     * parsing first.
     */
    private String Code;

    private String Message;

    /**
     * Token from login; the password reset reply extends this class and carries its temporary
     * token in this same field.
     */
    private String AccessToken;

    /**
     * Count kept as text, for example "3"; it must be parsed before arithmetic, and a null or
     * non-numeric value makes Integer.parseInt throw.
     */
    private String NotificationCount;

    private String UpdateFlag;

    private String Reason;

    private String LocationAccessToken;

    private String BookingID;

    /**
     * Latitude and longitude are text, for example "12.97"; Double.parseDouble turns them into
     * numbers and throws on null or malformed text.
     */
    private String CustomerLatitude;

    private String CustomerLongitude;

    private String CustomerName;

    private String CustomerNumber;

    private String CustomerArea;

    private String CustomerCity;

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

    public String getUpdateFlag ()
    {
        return UpdateFlag;
    }

    public void setUpdateFlag (String UpdateFlag)
    {
        this.UpdateFlag = UpdateFlag;
    }

    public String getReason ()
    {
        return Reason;
    }

    public void setReason (String Reason)
    {
        this.Reason = Reason;
    }

    public String getLocationAccessToken ()
    {
        return LocationAccessToken;
    }

    public void setLocationAccessToken (String LocationAccessToken)
    {
        this.LocationAccessToken = LocationAccessToken;
    }

    public String getBookingID ()
    {
        return BookingID;
    }

    public void setBookingID (String BookingID)
    {
        this.BookingID = BookingID;
    }

    public String getCustomerLatitude ()
    {
        return CustomerLatitude;
    }

    public void setCustomerLatitude (String CustomerLatitude)
    {
        this.CustomerLatitude = CustomerLatitude;
    }

    public String getCustomerLongitude ()
    {
        return CustomerLongitude;
    }

    public void setCustomerLongitude (String CustomerLongitude)
    {
        this.CustomerLongitude = CustomerLongitude;
    }

    public String getCustomerName ()
    {
        return CustomerName;
    }

    public void setCustomerName (String CustomerName)
    {
        this.CustomerName = CustomerName;
    }

    public String getCustomerNumber ()
    {
        return CustomerNumber;
    }

    public void setCustomerNumber (String CustomerNumber)
    {
        this.CustomerNumber = CustomerNumber;
    }

    public String getCustomerArea ()
    {
        return CustomerArea;
    }

    public void setCustomerArea (String CustomerArea)
    {
        this.CustomerArea = CustomerArea;
    }

    public String getCustomerCity ()
    {
        return CustomerCity;
    }

    public void setCustomerCity (String CustomerCity)
    {
        this.CustomerCity = CustomerCity;
    }

    /**
     * Prints all fourteen fields, both tokens in full, with unset ones shown as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [Code = "+Code+", Message = "+Message+", AccessToken = "+AccessToken+", NotificationCount = "+NotificationCount+", UpdateFlag = "+UpdateFlag+", Reason = "+Reason+", LocationAccessToken = "+LocationAccessToken+", BookingID = "+BookingID+", CustomerLatitude = "+CustomerLatitude+", CustomerLongitude = "+CustomerLongitude+", CustomerName = "+CustomerName+", CustomerNumber = "+CustomerNumber+", CustomerArea = "+CustomerArea+", CustomerCity = "+CustomerCity+"]";
    }
}
