/*
 * Holds one booking record as plain fields, with a matching getter and setter for each and a
 * toString for logging. Almost every value is kept as a String, including amounts, counts, rating,
 * distance and coordinates, so callers parse any number themselves. Two fields hold arrays of user
 * and pandit inclusions, and separate count strings sit beside them. Implementing Serializable is
 * what lets an instance be put into a Bundle or Intent through putSerializable or putExtra.
 */
package belnevo.codegen.com.belnevo.Pojo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the shape of the class. Adding,
 * removing or renaming a field changes that value, and a copy written before the change will no
 * longer read back.
 */
public class BookingDetails implements Serializable {
    /**
     * Amount is held as text, and this class does no parsing or rounding, so any format the source
     * sends is kept as is.
     */
    private String Amount;

    private String BookingId;

    private String BookingDate;

    private String UserName;

    private String CatogeryName;

    private String SubmitDate;

    private String Status;

    private String userDoorNum;

    private String BookingArea;

    private String BookingCity;

    private String BookingLandmark;

    private String BookingCommunity;

    private String BookingSubCommunity;

    private String BookingCommunityName;

    private String BookingSubCommunityName;

    /**
     * Time is kept apart from BookingDate and SubmitDate, and this class never combines them.
     */
    private String Time;

    private String LocationName;

    private String Rating;

    private String SubCatogeryName;

    private String Feedback;
    private String TrackMe;

    private String Language;

    private String PoojaName;

    private String UserEmailID;

    private String PoojaImage;
    /**
     * The coordinates are strings, so code that plots or measures with them must parse each one
     * first, for example with Double.parseDouble.
     */
    private String Latitude;
    private String Longitude;
    private String UserPhoneNumber;
    private String PanditAmount;
    private String PoojaFinalSubmit;
    /**
     * These two fields have the same names as their element types. Java resolves the word by its
     * context: in a declaration such as PanditInclusions[] it still names the type, while a bare
     * PanditInclusions in an expression means the field.
     */
    private UserInclusions[] UserInclusions;
    private PanditInclusions[] PanditInclusions;
    /**
     * The counts are stored as strings apart from the arrays, and no setter updates the other
     * side. An array of three elements can therefore sit next to a count of "0" if callers set
     * them that way.
     */
    private String UserInclusionsCount;
    private String PanditInclusionsCount;
    private String distance;
    private String travelTime;
    private String PanditInclusionsAdded;
    private String PanditInclusionsAmount;
    private String UserImage;
    private String IyerCount;
    private String BookingOtherCommunity;

    public String getBookingOtherCommunity() {
        return BookingOtherCommunity;
    }

    public void setBookingOtherCommunity(String bookingOtherCommunity) {
        BookingOtherCommunity = bookingOtherCommunity;
    }

    public String getTrackMe() {
        return TrackMe;
    }

    public void setTrackMe(String trackMe) {
        TrackMe = trackMe;
    }

    public String getIyerCount() {
        return IyerCount;
    }

    public void setIyerCount(String iyerCount) {
        IyerCount = iyerCount;
    }

    public String getPanditInclusionsAdded() {
        return PanditInclusionsAdded;
    }

    public void setPanditInclusionsAdded(String panditInclusionsAdded) {
        PanditInclusionsAdded = panditInclusionsAdded;
    }

    public String getPanditInclusionsAmount() {
        return PanditInclusionsAmount;
    }

    public void setPanditInclusionsAmount(String panditInclusionsAmount) {
        PanditInclusionsAmount = panditInclusionsAmount;
    }

    public String getUserDoorNum() {
        return userDoorNum;
    }

    public void setUserDoorNum(String userDoorNum) {
        this.userDoorNum = userDoorNum;
    }

    public String getBookingArea() {
        return BookingArea;
    }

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

    public String getBookingCommunity() {
        return BookingCommunity;
    }

    public void setBookingCommunity(String bookingCommunity) {
        BookingCommunity = bookingCommunity;
    }

    public String getBookingCommunityName() {
        return BookingCommunityName;
    }

    public void setBookingCommunityName(String bookingCommunityName) {
        BookingCommunityName = bookingCommunityName;
    }

    public String getBookingSubCommunity() {
        return BookingSubCommunity;
    }

    public void setBookingSubCommunity(String bookingSubCommunity) {
        BookingSubCommunity = bookingSubCommunity;
    }

    public String getBookingSubCommunityName() {
        return BookingSubCommunityName;
    }

    public void setBookingSubCommunityName(String bookingSubCommunityName) {
        BookingSubCommunityName = bookingSubCommunityName;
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

    public PanditInclusions[] getPanditInclusions() {
        return PanditInclusions;
    }

    /**
     * Stores the caller's array reference, not a copy, so later edits to that array show up here
     * and in every result of getPanditInclusions.
     */
    public void setPanditInclusions(PanditInclusions[] panditInclusions) {
        PanditInclusions = panditInclusions;
    }

    /**
     * Returns the stored array itself, so changing an element through it changes this booking.
     */
    public UserInclusions[] getUserInclusions() {
        return UserInclusions;
    }

    public void setUserInclusions(UserInclusions[] userInclusions) {
        UserInclusions = userInclusions;
    }

    public String getUserInclusionsCount() {
        return UserInclusionsCount;
    }

    public void setUserInclusionsCount(String userInclusionsCount) {
        UserInclusionsCount = userInclusionsCount;
    }

    public String getPanditInclusionsCount() {
        return PanditInclusionsCount;
    }

    public void setPanditInclusionsCount(String panditInclusionsCount) {
        PanditInclusionsCount = panditInclusionsCount;
    }

    public String getPanditAmount() {
        return PanditAmount;
    }

    public void setPanditAmount(String panditAmount) {
        PanditAmount = panditAmount;
    }

    public String getPoojaFinalSubmit() {
        return PoojaFinalSubmit;
    }

    public void setPoojaFinalSubmit(String poojaFinalSubmit) {
        PoojaFinalSubmit = poojaFinalSubmit;
    }

    public String getUserImage() {
        return UserImage;
    }

    public void setUserImage(String userImage) {
        UserImage = userImage;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getUserPhoneNumber()
    {
        return UserPhoneNumber;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what makes the value
     * reach the field. Without it, the parameter would be assigned to itself and the field would
     * stay unchanged.
     */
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

    public String getStatus()
    {
        return Status;
    }

    /**
     * Status is free text here, and no value is checked against a fixed set.
     */
    public void setStatus(String Status)
    {
        this.Status = Status;
    }

    public String getTime()
    {
        return Time;
    }

    public void setTime(String Time)
    {
        this.Time = Time;
    }

    public String getLocationName()
    {
        return LocationName;
    }

    public void setLocationName(String LocationName)
    {
        this.LocationName = LocationName;
    }

    /**
     * Rating stays a string, so an empty or non-numeric value is stored exactly as given.
     */
    public String getRating()
    {
        return Rating;
    }

    public void setRating(String Rating)
    {
        this.Rating = Rating;
    }

    public String getSubCatogeryName()
    {
        return SubCatogeryName;
    }

    public void setSubCatogeryName(String SubCatogeryName)
    {
        this.SubCatogeryName = SubCatogeryName;
    }

    public String getFeedback()
    {
        return Feedback;
    }

    public void setFeedback(String Feedback)
    {
        this.Feedback = Feedback;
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

    public String getPoojaImage()
    {
        return PoojaImage;
    }

    public void setPoojaImage(String PoojaImage)
    {
        this.PoojaImage = PoojaImage;
    }

    /**
     * Lists most fields as name = value pairs on one line under the label ClassPojo. The two
     * inclusion arrays go through Object.toString, which prints a type tag and a hash rather than
     * the elements. Latitude, Longitude, UserImage and PoojaFinalSubmit do not appear in the
     * output.
     */
    @Override
    public String toString() {
        // String concatenation prints a null field as the word null, so a freshly constructed
        // booking yields every pair with the value null.
        return "ClassPojo [UserPhoneNumber = " + UserPhoneNumber + ", IyerCount = " + IyerCount + ", " +
                "BookingOtherCommunity = " + BookingOtherCommunity + ", TrackMe = " + TrackMe + ", " +
                "Amount = " + Amount + ", PanditInclusionsAdded = " + PanditInclusionsAdded + ", PanditInclusionsAmount" +
                " = " + PanditInclusionsAmount + ", userDoorNum = " + userDoorNum + ", distance = " + distance + ", " +
                "travelTime = " + travelTime + ", PanditAmount = " + PanditAmount + ", BookingId = " + BookingId + "," +
                " UserInclusionsCount = " + UserInclusionsCount + ", PanditInclusionsCount = " + PanditInclusionsCount + ", " +
                "UserInclusions = " + UserInclusions + ", BookingCommunity = " + BookingCommunity + ", BookingArea = " + BookingArea +
                ", BookingCity = " + BookingCity + ", BookingLandmark = " + BookingLandmark + ", BookingCommunityName = " +
                BookingCommunityName + ", BookingSubCommunity = " + BookingSubCommunity + ", BookingSubCommunityName = " +
                BookingSubCommunityName + ", PanditInclusions = " + PanditInclusions + ", BookingDate = " + BookingDate + ", " +
                "UserName = " + UserName + ", CatogeryName = " + CatogeryName + ", SubmitDate = " + SubmitDate + ", " +
                "Status = " + Status + ", Time = " + Time + ", LocationName = " + LocationName + ", Rating = " + Rating + ", " +
                "SubCatogeryName = " + SubCatogeryName + ", Feedback = " + Feedback + ", Language = " + Language + ", " +
                "PoojaName = " + PoojaName + ", UserEmailID = " + UserEmailID + ", PoojaImage = " + PoojaImage + "]";
    }
}
