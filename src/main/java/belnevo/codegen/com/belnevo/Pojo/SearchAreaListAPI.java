/*
 * Holds an area-search reply: a code, a message and the array of areas found, each a
 * SearchAreaListResponseAPI, all null until their setters run.
 */
package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply to an area search. Response may be empty.
 */
public class SearchAreaListAPI {
    private String Code;

    private String Message;

    /**
     * Null until set, so check for null before reading its length.
     */
    private SearchAreaListResponseAPI[] Response;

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

    public SearchAreaListResponseAPI[] getResponse ()
    {
        // Returns the stored array itself, so changes made through it reach this object.
        return Response;
    }

    public void setResponse (SearchAreaListResponseAPI[] Response)
    {
        this.Response = Response;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Code = "+Code+", Message = "+Message+", Response = "+Response+"]";
    }
}
