/*
 * Wraps a list reply in three parts: a Message string, a Code string and an array of
 * PoojaListResponsePojo entries held in Response.
 */
package belnevo.codegen.com.belnevo.Pojo;

public class PoojaListPojo {

    private String Message;

    private PoojaListResponsePojo[] Response;

    /**
     * Code is a String, so checking a result means comparing text, not numbers.
     */
    private String Code;

    public String getMessage ()
    {
        return Message;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    public PoojaListResponsePojo[] getResponse ()
    {
        return Response;
    }

    public void setResponse (PoojaListResponsePojo[] Response)
    {
        this.Response = Response;
    }

    public String getCode ()
    {
        return Code;
    }

    public void setCode (String Code)
    {
        this.Code = Code;
    }

    /**
     * Response is concatenated as an array, so it prints as its type and identity hash, not its
     * entries.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [Message = "+Message+", Response = "+Response+", Code = "+Code+"]";
    }
}
