/*
 * Holds one pending booking as private String fields, with a getter and setter for each and a
 * toString for logging. It carries the same kinds of values as CustomerAcceptList, plus
 * PoojaImage, PanditAmount and userOtherCommunity, and it has no PaymentStatus. All values are
 * text, amounts and coordinates included, and none are checked or converted here. It does not
 * implement Serializable, so it cannot be placed in a Bundle through putSerializable.
 */
package belnevo.codegen.com.belnevo.Pojo;

public class CustomerPendingList {
    private String Amount;

    private String BookingId;

    /**
     * PoojaImage is stored as a plain string and appears in toString, unlike UserImage.
     */
    private String PoojaImage;

    private String BookingDate;

    private String BookingStatus;

    private String UserName;

    private String CatogeryName;

    private String SubmitDate;

    private String userDoorNum;

    private String bookingCommunity;

    private String communityName;

    private String subcommunityName;

    private String distance;

    private String travelTime;

    private String bookingSubCommunity;

    private String Time;

    private String Address;

    private String Latitude;

    private String SubCatogeryName;

    private String Longitude;

    private String UserImage;

    /**
     * userOtherCommunity is one more text field beside the community ids and names, and it has no
     * link to them in this class.
     */
    private String userOtherCommunity;

    private String UserPhoneNumber;

    /**
     * PanditAmount is stored apart from Amount, and nothing here derives one from the other.
     */
    private String PanditAmount;

    private String Language;

    private String PoojaName;

    private String UserEmailID;
    private String PoojaDescription;

    public String getUserOtherCommunity() {
        return userOtherCommunity;
    }

    public void setUserOtherCommunity(String userOtherCommunity) {
        this.userOtherCommunity = userOtherCommunity;
    }

    public String getPanditAmount() {
        return PanditAmount;
    }

    /**
     * The parameter and the field differ in case only, so the assignment lands on the field
     * without this.
     */
    public void setPanditAmount(String panditAmount) {
        PanditAmount = panditAmount;
    }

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

    public String getPoojaImage()
    {
        return PoojaImage;
    }

    /**
     * The parameter shadows the field, so this. is what makes the assignment stick; without it the
     * field would stay null.
     */
    public void setPoojaImage(String PoojaImage)
    {
        this.PoojaImage = PoojaImage;
    }


    public String getUserImage()
    {
        return UserImage;
    }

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

    /**
     * Latitude and Longitude stay strings through the setters, so an empty or malformed value is
     * kept until some caller tries to parse it.
     */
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
     * Prints most fields as name = value pairs under the label ClassPojo. UserImage and
     * PoojaDescription do not appear, and null fields print as null.
     */
    @Override
    public String toString() {
        // Some labels are split across two literals, such as "BookingStatus =" + " ". After
        // concatenation they still read "BookingStatus = ", the same as the rest.
        return "ClassPojo [UserPhoneNumber = " + UserPhoneNumber + ", Amount = " + Amount + ", PoojaImage = "
                + PoojaImage + ", BookingId = " + BookingId + ", BookingDate = " + BookingDate + ", BookingStatus ="
                + " " + BookingStatus + ", userDoorNum = " + userDoorNum + ", bookingCommunity = " + bookingCommunity + ", communityName "
                + "= " + communityName + ", subcommunityName = " + subcommunityName + ", distance = " + distance + ", "
                + "travelTime = " + travelTime + ", bookingSubCommunity = " + bookingSubCommunity + ", UserName = " +
                UserName + ", CatogeryName = " + CatogeryName + ", SubmitDate = " + SubmitDate + "," +
                " userOtherCommunity = " + userOtherCommunity + ", PanditAmount = " + PanditAmount + ", Time = " + Time +
                ", Address = " + Address + ", Latitude = " + Latitude + ", SubCatogeryName = " + SubCatogeryName + ", " +
                "Longitude = " + Longitude + ", Language = " + Language + ", PoojaName = " + PoojaName + ", " +
                "UserEmailID = " + UserEmailID + "]";
    }
}
