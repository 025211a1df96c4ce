/*
 * Wraps a reply's Code and Message around the month's bookings, held under CustomerPoojaList as an
 * array of calendar rows; accessors store and return the array reference as given.
 */
package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply to the paid bookings of a month.
 */
public class PurohitSchedulingCalendarPojo {
    private String Code;

    private String Message;

    private PurohitSchedulingCalendarResponsePojo[] CustomerPoojaList;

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

    public PurohitSchedulingCalendarResponsePojo[] getCustomerPoojaList ()
    {
        return CustomerPoojaList;
    }

    public void setCustomerPoojaList (PurohitSchedulingCalendarResponsePojo[] CustomerPoojaList)
    {
        this.CustomerPoojaList = CustomerPoojaList;
    }

    /**
     * The array prints as its type and identity hash, so this text does not list the month's
     * bookings.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [Code = "+Code+", Message = "+Message+", CustomerPoojaList = "+CustomerPoojaList+"]";
    }
}
