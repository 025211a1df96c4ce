/*
 * Wraps a reply's Code and Message around an array of booking details; the setter stores the array
 * it is given and the getter hands back that same reference, so edits to its elements show through
 * to every holder.
 */
package belnevo.codegen.com.belnevo.Pojo;

/**
 * Reply to a booking details call. The array holds the one booking asked for.
 */
public class BookingDetailListPojo {
    private String Code;

    private String Message;

    private BookingDetails[] BookingDetails;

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

    public BookingDetails[] getBookingDetails ()
    {
        return BookingDetails;
    }

    public void setBookingDetails (BookingDetails[] BookingDetails)
    {
        this.BookingDetails = BookingDetails;
    }

    /**
     * Concatenating the array prints its type and identity hash, not the booking it holds.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [Code = "+Code+", Message = "+Message+", BookingDetails = "+BookingDetails+"]";
    }
}
