/*
 * Models a skill-list reply from the server: a status code, a message and an array of
 * SkillListResponsePojo entries, each read and written through plain getters and setters.
 */
package belnevo.codegen.com.belnevo.Pojo;

public class SkillListPojo {
    private String Code;

    private String Message;

    /**
     * Null until setResponse is called, and toString prints the array reference rather than its
     * elements.
     */
    private SkillListResponsePojo[] Response;

    public String getMessage ()
    {
        return Message;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    public SkillListResponsePojo[] getResponse ()
    {
        return Response;
    }

    public void setResponse (SkillListResponsePojo[] Response)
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

    @Override
    public String toString()
    {
        return "ClassPojo [Message = "+Message+", Response = "+Response+", Code = "+Code+"]";
    }
}
