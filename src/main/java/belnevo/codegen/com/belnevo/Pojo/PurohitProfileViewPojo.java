/*
 * Wraps a reply's Code and Message around a single profile object, stored and returned as the same
 * reference with no copy.
 */
package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply to a profile view. Response is one object, not an array.
 */
public class PurohitProfileViewPojo {
    private String Code;

    private String Message;

    /**
     * A single object: when unset, getResponse returns null, so check it before reading any
     * profile field.
     */
    private PurohitProfileViewResponsePojo Response;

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

    public PurohitProfileViewResponsePojo getResponse ()
    {
        return Response;
    }

    public void setResponse (PurohitProfileViewResponsePojo Response)
    {
        this.Response = Response;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Code = "+Code+", Message = "+Message+", Response = "+Response+"]";
    }
}
