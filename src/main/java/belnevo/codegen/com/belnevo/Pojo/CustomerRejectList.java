/*
 * Holds one booking record as eighteen private String properties: the person's name, phone, email
 * and image; the pooja's name, description, category, subcategory, language and amount; the
 * booking id, status and dates; and the time, address and coordinates. Each field is read and
 * written only through its own getter and setter pair. There is no validation, conversion or
 * shared state, so any value, including null, is stored exactly as given. toString joins most of
 * the fields into one line.
 */
package belnevo.codegen.com.belnevo.Pojo;

public class CustomerRejectList {
    private String UserImage;
    private String PoojaDescription;
    private String UserPhoneNumber;
    /**
     * Amount is kept as text, so a caller must parse it before doing any arithmetic, and the
     * setter passes a null or non-numeric value through unchanged.
     */
    private String Amount;
    private String BookingId;

    private String BookingDate;

    /**
     * Status is free text, and nothing here limits it to a fixed set of values. Any comparison
     * depends on the exact string that was stored.
     */
    private String BookingStatus;

    private String UserName;

    private String CatogeryName;

    /**
     * SubmitDate, BookingDate and Time are separate Strings with no parsing. Ordering records by
     * date needs conversion, because text order matches date order only for formats that put the
     * year first.
     */
    private String SubmitDate;

    private String Time;

    private String Address;

    /**
     * Latitude and Longitude are separate Strings with no range check, so a caller building a
     * coordinate has to parse both and handle null.
     */
    private String Latitude;

    private String SubCatogeryName;

    private String Longitude;

    private String Language;

    private String PoojaName;

    private String UserEmailID;

    /**
     * Every getter in this class returns the stored reference directly, and every setter
     * overwrites it with no checks.
     */
    public String getUserImage ()
    {
        return UserImage;
    }

    public void setUserImage (String UserImage)
    {
        this.UserImage = UserImage;
    }

    public String getPoojaDescription ()
    {
        return PoojaDescription;
    }

    public void setPoojaDescription (String PoojaDescription)
    {
        this.PoojaDescription = PoojaDescription;
    }

    public String getUserPhoneNumber ()
    {
        return UserPhoneNumber;
    }

    public void setUserPhoneNumber (String UserPhoneNumber)
    {
        this.UserPhoneNumber = UserPhoneNumber;
    }

    public String getAmount ()
    {
        return Amount;
    }

    public void setAmount (String Amount)
    {
        this.Amount = Amount;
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

    public String getBookingStatus ()
    {
        return BookingStatus;
    }

    public void setBookingStatus (String BookingStatus)
    {
        this.BookingStatus = BookingStatus;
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

    public String getSubmitDate ()
    {
        return SubmitDate;
    }

    public void setSubmitDate (String SubmitDate)
    {
        this.SubmitDate = SubmitDate;
    }

    public String getTime ()
    {
        return Time;
    }

    public void setTime (String Time)
    {
        this.Time = Time;
    }

    public String getAddress ()
    {
        return Address;
    }

    public void setAddress (String Address)
    {
        this.Address = Address;
    }

    public String getLatitude ()
    {
        return Latitude;
    }

    public void setLatitude (String Latitude)
    {
        this.Latitude = Latitude;
    }

    public String getSubCatogeryName ()
    {
        return SubCatogeryName;
    }

    public void setSubCatogeryName (String SubCatogeryName)
    {
        this.SubCatogeryName = SubCatogeryName;
    }

    public String getLongitude ()
    {
        return Longitude;
    }

    public void setLongitude (String Longitude)
    {
        this.Longitude = Longitude;
    }

    public String getLanguage ()
    {
        return Language;
    }

    public void setLanguage (String Language)
    {
        this.Language = Language;
    }

    public String getPoojaName ()
    {
        return PoojaName;
    }

    public void setPoojaName (String PoojaName)
    {
        this.PoojaName = PoojaName;
    }

    public String getUserEmailID ()
    {
        return UserEmailID;
    }

    public void setUserEmailID (String UserEmailID)
    {
        this.UserEmailID = UserEmailID;
    }

    /**
     * Builds one line under the literal prefix ClassPojo, listing sixteen fields from
     * UserPhoneNumber to UserEmailID. UserImage and PoojaDescription are not part of the output,
     * and unset fields print as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [UserPhoneNumber = "+UserPhoneNumber+", Amount = "+Amount+", BookingId = "+BookingId+", BookingDate = "+BookingDate+", BookingStatus = "+BookingStatus+", UserName = "+UserName+", CatogeryName = "+CatogeryName+", SubmitDate = "+SubmitDate+", Time = "+Time+", Address = "+Address+", Latitude = "+Latitude+", SubCatogeryName = "+SubCatogeryName+", Longitude = "+Longitude+", Language = "+Language+", PoojaName = "+PoojaName+", UserEmailID = "+UserEmailID+"]";
    }
}
