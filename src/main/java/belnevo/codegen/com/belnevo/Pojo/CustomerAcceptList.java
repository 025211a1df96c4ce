/*
 * Holds one accepted booking as private String fields, with a getter and setter for each and a
 * toString for logging. Every value is text, money, coordinates, distance and travel time
 * included, so any arithmetic needs parsing by the caller. Unlike BookingDetails, it does not
 * implement Serializable, so it cannot go into a Bundle through putSerializable. It keeps the
 * whole location in one Address string rather than in separate area, city and landmark fields.
 */
package belnevo.codegen.com.belnevo.Pojo;

public class CustomerAcceptList {
    private String Amount;

    private String BookingId;

    /**
     * PaymentStatus sits beside BookingStatus, and the class keeps both without relating them.
     */
    private String PaymentStatus;

    private String BookingDate;

    private String BookingStatus;

    private String UserName;

    private String CatogeryName;

    private String SubmitDate;

    private String Time;

    private String userDoorNum;

    private String bookingCommunity;

    private String communityName;

    private String subcommunityName;

    /**
     * distance and travelTime are stored as received, with no unit attached; what they measure
     * depends on whoever fills them.
     */
    private String distance;

    private String travelTime;

    private String bookingSubCommunity;

    private String Address;

    /**
     * The coordinates are strings, so parse each one, for example with Double.parseDouble, before
     * using it as a number. Text that is not a number makes that call throw NumberFormatException.
     */
    private String Latitude;

    private String SubCatogeryName;

    private String Longitude;

    private String UserImage;

    private String UserPhoneNumber;

    private String Language;

    private String PoojaName;

    private String UserEmailID;
    private String PoojaDescription;

    public String getUserDoorNum() {
        return userDoorNum;
    }

    public void setUserDoorNum(String userDoorNum) {
        this.userDoorNum = userDoorNum;
    }

    public String getBookingCommunity() {
        return bookingCommunity;
    }

    public void setBookingCommunity(String bookingCommunity) {
        this.bookingCommunity = bookingCommunity;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getBookingSubCommunity() {
        return bookingSubCommunity;
    }

    public void setBookingSubCommunity(String bookingSubCommunity) {
        this.bookingSubCommunity = bookingSubCommunity;
    }

    public String getSubcommunityName() {
        return subcommunityName;
    }

    public void setSubcommunityName(String subcommunityName) {
        this.subcommunityName = subcommunityName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    public String getPaymentStatus() {
        return PaymentStatus;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment reaches the field
     * without this.
     */
    public void setPaymentStatus(String paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    public String getUserImage()
    {
        return UserImage;
    }

    /**
     * Here the parameter has the field's exact name, so this. is needed; dropping it would leave
     * the field unset.
     */
    public void setUserImage(String UserImage)
    {
        this.UserImage = UserImage;
    }

    public String getPoojaDescription() {
        return PoojaDescription;
    }

    public void setPoojaDescription(String poojaDescription) {
        PoojaDescription = poojaDescription;
    }

    public String getUserPhoneNumber()
    {
        return UserPhoneNumber;
    }

    public void setUserPhoneNumber(String UserPhoneNumber)
    {
        this.UserPhoneNumber = UserPhoneNumber;
    }

    public String getAmount()
    {
        return Amount;
    }

    public void setAmount(String Amount)
    {
        this.Amount = Amount;
    }

    public String getBookingId()
    {
        return BookingId;
    }

    public void setBookingId(String BookingId)
    {
        this.BookingId = BookingId;
    }

    public String getBookingDate()
    {
        return BookingDate;
    }

    public void setBookingDate(String BookingDate)
    {
        this.BookingDate = BookingDate;
    }

    public String getBookingStatus()
    {
        return BookingStatus;
    }

    public void setBookingStatus(String BookingStatus)
    {
        this.BookingStatus = BookingStatus;
    }

    public String getUserName()
    {
        return UserName;
    }

    public void setUserName(String UserName)
    {
        this.UserName = UserName;
    }

    public String getCatogeryName()
    {
        return CatogeryName;
    }

    public void setCatogeryName(String CatogeryName)
    {
        this.CatogeryName = CatogeryName;
    }

    public String getSubmitDate()
    {
        return SubmitDate;
    }

    public void setSubmitDate(String SubmitDate)
    {
        this.SubmitDate = SubmitDate;
    }

    public String getTime()
    {
        return Time;
    }

    public void setTime(String Time)
    {
        this.Time = Time;
    }

    public String getAddress()
    {
        return Address;
    }

    public void setAddress(String Address)
    {
        this.Address = Address;
    }

    public String getLatitude()
    {
        return Latitude;
    }

    public void setLatitude(String Latitude)
    {
        this.Latitude = Latitude;
    }

    public String getSubCatogeryName()
    {
        return SubCatogeryName;
    }

    public void setSubCatogeryName(String SubCatogeryName)
    {
        this.SubCatogeryName = SubCatogeryName;
    }

    public String getLongitude()
    {
        return Longitude;
    }

    public void setLongitude(String Longitude)
    {
        this.Longitude = Longitude;
    }

    public String getLanguage()
    {
        return Language;
    }

    public void setLanguage(String Language)
    {
        this.Language = Language;
    }

    public String getPoojaName()
    {
        return PoojaName;
    }

    public void setPoojaName(String PoojaName)
    {
        this.PoojaName = PoojaName;
    }

    public String getUserEmailID()
    {
        return UserEmailID;
    }

    public void setUserEmailID(String UserEmailID)
    {
        this.UserEmailID = UserEmailID;
    }

    /**
     * Prints the fields as name = value pairs under the label ClassPojo. UserImage and
     * PoojaDescription are left out, and null fields show as null.
     */
    @Override
    public String toString() {
        // The result is built by concatenation, so a field added to the class needs a matching
        // pair here or it will not appear in logs.
        return "ClassPojo [UserPhoneNumber = " + UserPhoneNumber + ", Amount = " + Amount + ", BookingId = " +
                BookingId + ", PaymentStatus = " + PaymentStatus + ", BookingDate = " + BookingDate + ", " +
                "BookingStatus = " + BookingStatus + ", UserName = " + UserName + ", CatogeryName = " + CatogeryName +
                ", SubmitDate = " + SubmitDate + ", Time = " + Time + ", userDoorNum = " + userDoorNum + ", " +
                "bookingCommunity = " + bookingCommunity + ", communityName = " + communityName + ", subcommunityName = " +
                subcommunityName + ", distance = " + distance + ", travelTime = " + travelTime + ", bookingSubCommunity = " +
                bookingSubCommunity + ", Address = " + Address + ", Latitude = " + Latitude + ", SubCatogeryName = "
                + SubCatogeryName + ", Longitude = " + Longitude + ", Language = " + Language + ", " +
                "PoojaName = " + PoojaName + ", UserEmailID = " + UserEmailID + "]";
    }
}
