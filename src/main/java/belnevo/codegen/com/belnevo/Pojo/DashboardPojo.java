/*
 * Wraps a Code and Message text around an array of response rows, with plain getters and setters
 * that store and return the array reference unchanged.
 */
package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply envelope of Booking/getSkilsList. Response prints as an array reference.
 */
public class DashboardPojo {
    private String Code;

    private String Message;

    /**
     * Stays null until set, so a caller reading getResponse before checking it gets null, not an
     * empty array.
     */
    private DashboardResponsePojo[] Response;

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

    public DashboardResponsePojo[] getResponse ()
    {
        return Response;
    }

    public void setResponse (DashboardResponsePojo[] Response)
    {
        this.Response = Response;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Code = "+Code+", Message = "+Message+", Response = "+Response+"]";
    }
}
