/*
 * Carries one page of notification rows with the reply's Code, Message and page count, all stored
 * as given with no link between them checked.
 */
package belnevo.codegen.com.belnevo.Pojo;

/**
 * One page of notifications. TotalPage is a number in text; Message "No data found" means
 * the list is empty.
 */
public class NotificationListPojo {
    private String Code;

    private String Message;

    /**
     * Parse before comparing: with TotalPage "3", Integer.parseInt gives 3, while comparing the
     * strings "10" and "9" as text would put "10" first.
     */
    private String TotalPage;

    private NotificationListResponsePojo[] Response;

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

    public String getTotalPage ()
    {
        return TotalPage;
    }

    public void setTotalPage (String TotalPage)
    {
        this.TotalPage = TotalPage;
    }

    public NotificationListResponsePojo[] getResponse ()
    {
        return Response;
    }

    public void setResponse (NotificationListResponsePojo[] Response)
    {
        this.Response = Response;
    }

    /**
     * The Response array prints as its type and identity hash, not its rows.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [Code = "+Code+", Message = "+Message+", TotalPage = "+TotalPage+", Response = "+Response+"]";
    }
}
