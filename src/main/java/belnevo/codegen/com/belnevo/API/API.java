/*
 * Declares the Retrofit contract the app uses to reach its booking backend and two Google Maps web
 * services. Each method maps to one relative path. Backend methods POST a Gson JsonObject as the
 * request body, while the geocode and directions methods send GET query parameters. A Retrofit
 * instance turns this interface into a proxy, and each method returns an unexecuted Call that only
 * runs on execute() or enqueue(). Relative paths resolve against that instance's base URL, so the
 * Google calls and the backend calls need instances built with different base URLs.
 */
package belnevo.codegen.com.belnevo.API;

import com.google.gson.JsonObject;

import belnevo.codegen.com.belnevo.Pojo.AddBankDetailsPojo;
import belnevo.codegen.com.belnevo.Pojo.BankAccountsPojo;
import belnevo.codegen.com.belnevo.Pojo.BookingDetailListPojo;
import belnevo.codegen.com.belnevo.Pojo.CommuntyPojoClass;
import belnevo.codegen.com.belnevo.Pojo.DashboardListPojo;
import belnevo.codegen.com.belnevo.Pojo.DashboardPojo;
import belnevo.codegen.com.belnevo.Pojo.DeleteNotification;
import belnevo.codegen.com.belnevo.Pojo.GoogleMapDirection;
import belnevo.codegen.com.belnevo.Pojo.GoogleMapLatLongToAddressPojo;
import belnevo.codegen.com.belnevo.Pojo.GotharamPojo;
import belnevo.codegen.com.belnevo.Pojo.LoginOTPPojo;
import belnevo.codegen.com.belnevo.Pojo.LoginPojo;
import belnevo.codegen.com.belnevo.Pojo.LogoutPogo;
import belnevo.codegen.com.belnevo.Pojo.NewChangedPasswordPojo;
import belnevo.codegen.com.belnevo.Pojo.NotificationListPojo;
import belnevo.codegen.com.belnevo.Pojo.PoojaListPojo;
import belnevo.codegen.com.belnevo.Pojo.PurohitForgetPasswordPojo;
import belnevo.codegen.com.belnevo.Pojo.PurohitProfileUpdatePojo;
import belnevo.codegen.com.belnevo.Pojo.PurohitProfileViewPojo;
import belnevo.codegen.com.belnevo.Pojo.PurohitResendOTPPojo;
import belnevo.codegen.com.belnevo.Pojo.PurohitSchedulingCalendarPojo;
import belnevo.codegen.com.belnevo.Pojo.PurohitSessionAuthPojo;
import belnevo.codegen.com.belnevo.Pojo.RemoveServicePoja;
import belnevo.codegen.com.belnevo.Pojo.SearchAreaListAPI;
import belnevo.codegen.com.belnevo.Pojo.SendOTPPojo;
import belnevo.codegen.com.belnevo.Pojo.ServiceMappingListPojo;
import belnevo.codegen.com.belnevo.Pojo.ServiceMappingListUpdatePojo;
import belnevo.codegen.com.belnevo.Pojo.SignUpPojo;
import belnevo.codegen.com.belnevo.Pojo.SkillListPojo;
import belnevo.codegen.com.belnevo.Pojo.SoicalLoginPojo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * A returned Call can be executed once; retrying needs clone() or a fresh method call.
 */
public interface API {

    /**
     * The request carries whatever keys the caller puts into the JsonObject, and nothing here
     * checks them, so key names must match what the server reads. LoginPojo also types eight other
     * responses below, so changing its fields affects the tracking, status, notification-read and
     * grouping calls as well.
     */
    @POST("Purohit/login")
    Call<LoginPojo> LOGIN_POJO_CALL(@Body JsonObject Login_val);


    /**
     * Takes no parameters, so no client data goes with the request; the gothram and community list
     * calls below work the same way.
     */
    @POST("Booking/getSkilsList")
    Call<DashboardPojo> DASHBOARD_POJO_CALL();

    /**
     * Which bookings come back depends entirely on the keys the caller builds into the body; the
     * detail call that follows also takes its selection from its body.
     */
    @POST("Booking/getBookingsWithStatus")
    Call<DashboardListPojo> PUROHIT_DASHBOARD_POJO_CALL(@Body JsonObject Dash_list_val);

    @POST("Booking/getBookingDetailsWithId")
    Call<BookingDetailListPojo> BOOKING_DETAIL_LIST_POJO_CALL(@Body JsonObject Booking_list_val);


    @POST("Gothram/getGothramList")
    Call<GotharamPojo> GOTHARAM_POJO_CALL();

    @POST("Community/getCommunitySubCommunityList")
    Call<CommuntyPojoClass> COMMUNTY_POJO_CLASS_CALL();

    /**
     * Social login has its own response class, separate from LoginPojo, so its parsing cannot be
     * shared with the password login above.
     */
    @POST("Purohit/socialLogin")
    Call<SoicalLoginPojo> SOICAL_LOGIN_POJO_CALL(@Body JsonObject Soical_Login_Val);


    @POST("Purohit/register")
    Call<SignUpPojo> SIGN_UP_POJO_CALL(@Body JsonObject Sign_val);

    @POST("Purohit/resendOtp")
    Call<PurohitResendOTPPojo> RESEND_OTP_POJO_CALL(@Body JsonObject ReSend_OTP_val);


    /**
     * Posts to validateOtp; resendOtp above and loginOTP below are separate paths with their own
     * response classes.
     */
    @POST("Purohit/validateOtp")
    Call<SendOTPPojo> SEND_OTP_POJO_CALL(@Body JsonObject SEND_OTP_val);

    @POST("Purohit/forgotPassword")
    Call<PurohitForgetPasswordPojo> FORGET_PASSWORD_POJO_CALL(@Body JsonObject Forgot_password_val);

    @POST("Purohit/changePassword")
    Call<NewChangedPasswordPojo> NEW_CHANGED_PASSWORD_POJO_CALL(@Body JsonObject New_password_val);


    /**
     * The geocode GET that follows sends the address text and the API key as query parameters,
     * which Retrofit URL-encodes.
     */
    @POST("Purohit/updateTrackingDetails")
    Call<LoginPojo> LIVE_TRACKING_UPDATE_POJO_CALL(@Body JsonObject Tracking_Update);

    // Google Maps Geocoding API
    @GET("geocode/json")
    Call<GoogleMapLatLongToAddressPojo> GOOGLE_MAP_LAT_LONG_TO_ADDRESS_POJO_CALL(@Query("address") String address,
                                                                                  @Query("key") String key);


    @POST("Purohit/loginOTP")
    Call<LoginOTPPojo> LOGIN_OTP_POJO_CALL(@Body JsonObject Login_OTP_val);

    /**
     * The directions GET that follows sends origin, destination and key as three query parameters,
     * each passed as a plain string.
     */
    @POST("Booking/updateStatus")
    Call<LoginPojo> ACCEPT_REJECT_POJO_CALL(@Body JsonObject Accept_Reject_val);


    // Google Maps Directions API
    @GET("directions/json")
    Call<GoogleMapDirection> GOOGLE_MAP_DIRECTION_CALL(@Query("origin") String origin,
                                                                                  @Query("destination") String destination,
                                                                                  @Query("key") String key);


    /**
     * Posts to checkPurohitStarted, and the result is read as LoginPojo like the
     * addTrackingDetails call after it.
     */
    @POST("Purohit/checkPurohitStarted")
    Call<LoginPojo> VALIDATE_LOCATION_ACCESSTOKEN_POJO_CALL(@Body JsonObject Request_token_val);


    @POST("Purohit/addTrackingDetails")
    Call<LoginPojo> TRACKING_POJO_CALL(@Body JsonObject Tracking_details);

    @POST("Purohit/logout")
    Call<LogoutPogo> LOGOUT_POGO_CALL(@Body JsonObject Request_logout_val);

    @POST("Purohit/profileUpdate")
    Call<PurohitProfileUpdatePojo> USER_PROFILE_UPDATE_POJO_CALL(@Body JsonObject User_profile_update);

    @POST("Purohit/profileView")
    Call<PurohitProfileViewPojo> USER_PROFILE_VIEW_POJO_CALL(@Body JsonObject User_profile_view);

    @POST("Notification/List")
    Call<NotificationListPojo> NOTIFICATION_LIST_POJO_CALL(@Body JsonObject Notification_List_);

    @POST("Notification/ReadNotification")
    Call<LoginPojo> NOTIFICAITON_READ_SUBMIT_POJO_CALL(@Body JsonObject Notification_Read_Submit);

    /**
     * Clearing notifications answers with DeleteNotification, not the LoginPojo used for marking a
     * single notification read.
     */
    @POST("Notification/ClearAllNotifications")
    Call<DeleteNotification> DELETE_NOTIFICATION_CALL(@Body JsonObject Delete_Notification_Json);

    /**
     * The month to fetch is whatever the caller places in the body; the server path returns paid
     * bookings only.
     */
    @POST("Booking/getPaidBookingsWithMonth")
    Call<PurohitSchedulingCalendarPojo> PUROHIT_SCHEDULING_CALENDAR_POJO_CALL(@Body JsonObject Scheduling_Calendar_Date);


    @POST("Purohit/addPurohitBankAccount")
    Call<AddBankDetailsPojo> ADD_BANK_DETAILS_POJO_CALL(@Body JsonObject Add_bank_details_json);

    @POST("Purohit/getPurohitBankAccounts")
    Call<BankAccountsPojo> GETBANK_ACCOUNTS_POJO_CALL(@Body JsonObject Get_bnk_accnt_json);



    /**
     * This and POOJA_LIST_POJO_CALL post to the same Purohit/getPoojaList path with the same
     * response class, differing only in the body the caller builds.
     */
    @POST("Purohit/getPoojaList")
    Call<PoojaListPojo> SEARCH_POOJA_POJO_CALL(@Body JsonObject Search_Pooja_json);


    @POST("Purohit/getSkillsList")
    Call<SkillListPojo> SKILL_LIST_POJO_CALL(@Body JsonObject Skill_List_json);


    @POST("Purohit/getPoojaList")
    Call<PoojaListPojo> POOJA_LIST_POJO_CALL(@Body JsonObject Poojans_List_json);


    @POST("Grouping/searchArea")
    Call<SearchAreaListAPI> SEARCH_AREA_POJO_CALL(@Body JsonObject Search_Area);


    /**
     * Add, update and delete grouping all return LoginPojo, while groupingView returns
     * ServiceMappingListPojo.
     */
    @POST("Grouping/addGrouping")
    Call<LoginPojo> CREATE_GROUPING_POJO_CALL(@Body JsonObject Add_Grouping);

    @POST("Grouping/groupingView")
    Call<ServiceMappingListPojo> VIEW_GROUPING_POJO_CALL(@Body JsonObject View_Grouping);

    @POST("Grouping/groupingUpdate")
    Call<LoginPojo> UPDATE_GROUPING_POJO_CALL(@Body JsonObject Update_Grouping);


    @POST("Grouping/groupingDelete")
    Call<LoginPojo> DELETE_GROUPING_POJO_CALL(@Body JsonObject Delete_Grouping);

    /**
     * Parsed into ServiceMappingListUpdatePojo, a different class from the groupingView response,
     * so code reading the two lists cannot share a type.
     */
    @POST("Grouping/getMappingsWithArea")
    Call<ServiceMappingListUpdatePojo> SERVICE_MAPPING_LIST_POJO_CALL(@Body JsonObject Service_Mapping_List);

    @POST("Grouping/removeService")
    Call<RemoveServicePoja> REMOVE_SERVICE_POJA_CALL(@Body JsonObject Remove_Service);

    /**
     * Posts to userSessionAuth with a caller-built body and reads the result as
     * PurohitSessionAuthPojo.
     */
    @POST("Purohit/userSessionAuth")
    Call<PurohitSessionAuthPojo> USER_SESSION_AUTH_POJO_CALL(@Body JsonObject Session_Auth_Json);

}
