/*
 * Wraps a reply's Code and Message around two separate arrays, pending and accepted bookings, each
 * with its own getter and setter. Either array stays null until set, independent of the other.
 */
package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply to the bookings-by-status call: offers waiting for an answer and accepted bookings.
 * Both arrays print as references in toString.
 */
public class DashboardListPojo {
    private String Code;

    private String Message;

    /**
     * Pending and accepted rows have different element types, so a row cannot be moved from one
     * array to the other without building a new object.
     */
    private CustomerPendingList[] CustomerPendingList;

    private CustomerAcceptList[] CustomerAcceptList;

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

    /**
     * Returns the stored array itself, so a caller that edits an element edits this reply.
     */
    public CustomerPendingList[] getCustomerPendingList ()
    {
        return CustomerPendingList;
    }

    public void setCustomerPendingList (CustomerPendingList[] CustomerPendingList)
    {
        this.CustomerPendingList = CustomerPendingList;
    }

    public CustomerAcceptList[] getCustomerAcceptList ()
    {
        return CustomerAcceptList;
    }

    public void setCustomerAcceptList (CustomerAcceptList[] CustomerAcceptList)
    {
        this.CustomerAcceptList = CustomerAcceptList;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Code = "+Code+", Message = "+Message+", CustomerPendingList = "+CustomerPendingList+", CustomerAcceptList = "+CustomerAcceptList+"]";
    }
}
