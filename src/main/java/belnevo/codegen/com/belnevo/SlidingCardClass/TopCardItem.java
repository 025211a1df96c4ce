/*
 * Read-only holder for the values that one dashboard card shows. The constructor takes fifteen
 * strings, and the getters hand them back unchanged. There are no setters, so a changed booking
 * needs a new item.
 */
package belnevo.codegen.com.belnevo.SlidingCardClass;

/**
 * One pending booking as a dashboard card shows it; all values are the booking's strings.
 */
public class TopCardItem {

    private String mBookingId;
    private String mUserImage;
    private String mCustomerName;
    private String mDescription;
    private String mPojoName;
    private String mAmount;
    private String mAddress;
    private String Date;
    private String Time;
    private String PoojaImage;
    private String TravelTime;
    private String CommunityName;
    private String SubcommunityName;
    private String Distance;
    private String UserOtherCommunity;

    /**
     * Every argument is a String and they are taken by position, so swapping two, such as date and
     * time, still compiles. Keep the caller's argument order in step with the parameter list and
     * the assignments below.
     */
    public TopCardItem(String bookingId, String userImage, String customerName, String description, String pojoName,
                       String amount, String address, String date, String time, String poojaImage, String travelTime,
                       String communityName, String subcommunityName, String distance, String userOtherCommunity) {
        mBookingId = bookingId;
        mUserImage = userImage;
        mCustomerName = customerName;
        mDescription = description;
        mPojoName = pojoName;
        mAmount = amount;
        mAddress = address;
        // From here on the fields drop the m prefix, and so do their getters: getDate rather than
        // getmDate.
        Date = date;
        Time = time;
        PoojaImage = poojaImage;
        TravelTime = travelTime;
        CommunityName = communityName;
        SubcommunityName = subcommunityName;
        Distance = distance;
        UserOtherCommunity = userOtherCommunity;
    }

    /**
     * The getters of the m-prefixed fields keep the prefix, as in getmBookingId, so callers must
     * spell them that way.
     */
    public String getmBookingId() {
        return mBookingId;
    }

    public String getmCustomerName() {
        return mCustomerName;
    }

    public String getmDescription() {
        return mDescription;
    }

    public String getmPojoName() {
        return mPojoName;
    }

    public String getmAmount() {
        return mAmount;
    }

    public String getmAddress() {
        return mAddress;
    }

    public String getDate() {
        return Date;
    }

    public String getTime() {
        return Time;
    }

    public String getPoojaImage() {
        return PoojaImage;
    }

    public String getTravelTime() {
        return TravelTime;
    }

    public String getCommunityName() {
        return CommunityName;
    }

    public String getSubcommunityName() {
        return SubcommunityName;
    }

    public String getDistance() {
        return Distance;
    }

    public String getUserOtherCommunity() {
        return UserOtherCommunity;
    }
}
