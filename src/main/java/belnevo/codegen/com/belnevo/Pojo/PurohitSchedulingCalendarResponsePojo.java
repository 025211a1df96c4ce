/*
 * Holds one scheduled booking entry: its id, date and time, the person's name and phone, and the
 * pooja with its category and subcategory. The location is stored both as a single Address string
 * and as separate door number, area, city and landmark parts. All values are Strings read and set
 * through plain accessors. Date and time are never parsed, and Address is never linked to the
 * separate location parts.
 */
package belnevo.codegen.com.belnevo.Pojo;

public class PurohitSchedulingCalendarResponsePojo {
    private String UserPhoneNumber;

    private String Time;
    /**
     * Address is not built from this field and the BookingArea, BookingCity and BookingLandmark
     * fields. Each is stored on its own, so a caller showing a full address must join the parts
     * itself.
     */
    private String userDoorNum;

    public String getUserDoorNum() {
        return userDoorNum;
    }

    /**
     * The parameter has the same name as the field, so this. is required here. Without it, the
     * line would assign the parameter to itself.
     */
    public void setUserDoorNum(String userDoorNum) {
        this.userDoorNum = userDoorNum;
    }

    private String BookingArea;
    private String BookingCity;
    private String BookingLandmark;

    public String getBookingArea() {
        return BookingArea;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare name
     * on the left already refers to the field.
     */
    public void setBookingArea(String bookingArea) {
        BookingArea = bookingArea;
    }

    public String getBookingCity() {
        return BookingCity;
    }

    public void setBookingCity(String bookingCity) {
        BookingCity = bookingCity;
    }

    public String getBookingLandmark() {
        return BookingLandmark;
    }

    public void setBookingLandmark(String bookingLandmark) {
        BookingLandmark = bookingLandmark;
    }

    private String BookingId;

    /**
     * BookingDate and Time are separate Strings, so ordering calendar entries needs parsing,
     * because text order matches date order only for formats that put the year first.
     */
    private String BookingDate;

    private String Address;

    private String SubCatogeryName;

    private String UserName;

    private String CatogeryName;

    private String PoojaName;

    public String getUserPhoneNumber ()
    {
        return UserPhoneNumber;
    }

    public void setUserPhoneNumber (String UserPhoneNumber)
    {
        this.UserPhoneNumber = UserPhoneNumber;
    }

    public String getTime ()
    {
        return Time;
    }

    public void setTime (String Time)
    {
        this.Time = Time;
    }

    public String getBookingId ()
    {
        return BookingId;
    }

    public void setBookingId (String BookingId)
    {
        this.BookingId = BookingId;
    }

    public String getBookingDate ()
    {
        return BookingDate;
    }

    public void setBookingDate (String BookingDate)
    {
        this.BookingDate = BookingDate;
    }

    public String getAddress ()
    {
        return Address;
    }

    public void setAddress (String Address)
    {
        this.Address = Address;
    }

    public String getSubCatogeryName ()
    {
        return SubCatogeryName;
    }

    public void setSubCatogeryName (String SubCatogeryName)
    {
        this.SubCatogeryName = SubCatogeryName;
    }

    public String getUserName ()
    {
        return UserName;
    }

    public void setUserName (String UserName)
    {
        this.UserName = UserName;
    }

    public String getCatogeryName ()
    {
        return CatogeryName;
    }

    public void setCatogeryName (String CatogeryName)
    {
        this.CatogeryName = CatogeryName;
    }

    public String getPoojaName ()
    {
        return PoojaName;
    }

    public void setPoojaName (String PoojaName)
    {
        this.PoojaName = PoojaName;
    }

    /**
     * Lists all thirteen fields in declaration order under the ClassPojo prefix, and null fields
     * print as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [UserPhoneNumber = "+UserPhoneNumber+", Time = "+Time+", userDoorNum = "+userDoorNum+", BookingArea = "+BookingArea+", BookingCity = "+BookingCity+", BookingLandmark = "+BookingLandmark+", BookingId = "+BookingId+", BookingDate = "+BookingDate+", Address = "+Address+", SubCatogeryName = "+SubCatogeryName+", UserName = "+UserName+", CatogeryName = "+CatogeryName+", PoojaName = "+PoojaName+"]";
    }
}
