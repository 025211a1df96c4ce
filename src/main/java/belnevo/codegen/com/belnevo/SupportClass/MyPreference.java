/*
 * Keeps user, bank and booking strings in one private SharedPreferences file named by
 * MY_PREFS_NAME, and bundles small UI helpers used around it. Each setXxx puts a value under its
 * key field through the editor opened in the constructor and commits at once, and the matching
 * getXxx reopens the same file from the context it is given, returning "" when the key is absent.
 * A few readers use fixed keys instead: getDefaultRunTimeValue returns nine login values as an
 * array, and getLocationAccessToken reads a second file. The three dialog methods share the dialog
 * field, which their OK buttons dismiss, and the remaining helpers check connectivity, EditText
 * input and amount formatting.
 */
package belnevo.codegen.com.belnevo.SupportClass;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Pattern;

import belnevo.codegen.com.belnevo.Activity.LoginActivity;
import belnevo.codegen.com.belnevo.R;

public class MyPreference
{
    public static String MY_PREFS_NAME = "MyPrefsFile";
    public static String AccessToken;
    public static String DeviceId;
    SharedPreferences mPrefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Each private string from here down is the key one setter/getter pair stores its value under;
     * every key equals its field name except strLocation, whose key is "location".
     */
    private String loginAccessToken="loginAccessToken";
    private String firstTime="firstTime";
    private String strCommunity="strCommunity";
    private String strSubCommuntity="strSubCommuntity";
    private String strOthers="strOthers";
    private String strLocation="location";
    private String AccountNumber="AccountNumber";
    private String ReAccountNumber="ReAccountNumber";
    private String ifsc="ifsc";
    private String accountName="accountName";
    private String bankName="bankName";
    private String branchName="branchName";
    private String bankstatus="bankstatus";
    private String BookingID="BookingID";





    /**
     * Holds the dialog most recently created by any of the three Show methods; each OK listener
     * reads this field when it is clicked, not when the listener was built.
     */
    private AlertDialog dialog;
    private Context context;
    public MyPreference(Context context)
    {
        this.context = context;
        // The setters write through this editor, and the
        // getters reopen the same file name from the context they are passed, so both sides see
        // one store.
        mPrefs = context.getSharedPreferences(
                MY_PREFS_NAME, Context.MODE_PRIVATE);
        prefsEditor = mPrefs.edit();

    }
    /**
     * Returns a nine-slot array in the order AccessToken, DeviceId, AccessType, ProfilePic,
     * MobileNumber, Password, CheckBoxTrue, facebooklogout, NotificationCount. The slots are
     * filled only when an "AccessToken" entry exists; otherwise all nine are null, so callers must
     * check index 0 before using any of them.
     */
    public String[] getDefaultRunTimeValue()
    {
        String AccessToken, AccessType, DeviceId, ProfilePic, MobileNumber,Password,CheckBoxTrue,facebooklogout,NotificationCount;
        String[] returnValue = new String[9];
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs.getString("AccessToken", null) != null)
        {
            // Once the presence check passes, each remaining key falls back to its own default on
            // its own, e.g. CheckBoxTrue gives "0" and FacebookLogout gives "fblogout" when those
            // entries were never stored.
            AccessToken = prefs.getString("AccessToken", "No AccessToken Defined");
            DeviceId = prefs.getString("DeviceId", "No DeviceId Defined");
            AccessType = prefs.getString("AccessType", "Blank Value");
            ProfilePic = prefs.getString("ProfilePic", "");
            // The mobile number is read from the key "MoblieNumber", so whatever writes it must
            // use that exact spelling.
            MobileNumber = prefs.getString("MoblieNumber", "");
            Password = prefs.getString("Password", "");
            CheckBoxTrue = prefs.getString("CheckBoxTrue", "0");
            facebooklogout = prefs.getString("FacebookLogout", "fblogout");
            NotificationCount = prefs.getString("NotificationCount", "0");
            returnValue[0] = AccessToken;
            returnValue[1] = DeviceId;
            returnValue[2] = AccessType;
            returnValue[3] = ProfilePic;
            returnValue[4] = MobileNumber;
            returnValue[5] = Password;
            returnValue[6] = CheckBoxTrue;
            returnValue[7] = facebooklogout;
            returnValue[8] = NotificationCount;
        }
        return returnValue;
    }


    public static String MY_LOCATION = "LocationAccessToken";

    /**
     * Reads "AccessToken" from the separate file named by MY_LOCATION, not from MY_PREFS_NAME, and
     * returns null rather than a default string when that entry is missing.
     */
    public String getLocationAccessToken()
    {
        String LocationAccessToken = null;
        SharedPreferences Locationprefs = context.getSharedPreferences(MY_LOCATION, Context.MODE_PRIVATE);
        if (Locationprefs.getString("AccessToken", null) != null)
        {
            LocationAccessToken = Locationprefs.getString("AccessToken", "No AccessToken Defined");
        }
        return LocationAccessToken;
    }
    /**
     * Returns true only when there is an active network and its type is Wi-Fi or mobile data; with
     * no active network, or an active one of any other type, it returns false.
     */
    public final boolean isInternetOn()
    {
        ConnectivityManager CManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nInfo = CManager.getActiveNetworkInfo();
        if (nInfo != null)
        {
            if (nInfo.getType() == ConnectivityManager.TYPE_WIFI)
            {
                return true;
            }
            else if (nInfo.getType() == ConnectivityManager.TYPE_MOBILE)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the field holds at least one non-whitespace character, so "  " gives false
     * and " a " gives true; true means the field has content.
     */
    public boolean checkEditTextEmpty(EditText editText)
    {
        boolean textboolean = false;
        if (editText.getText().toString().trim().length() > 0)
        {
            textboolean = true;
        }
        return textboolean;
    }
    /**
     * Matches the whole untrimmed text against Android's built-in email pattern, so leading or
     * trailing spaces make an otherwise valid address fail.
     */
    public boolean isValidEmail(EditText editText)
    {
        boolean validEmail = false;
        String inputStr = editText.getText().toString();
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        if (pattern.matcher(inputStr).matches())
        {
            validEmail = true;
        }
        return validEmail;
    }








//==================Login Access Token========
    public void setLoginAccessToken( Context context1,String value ){
        // Every setter in this class follows this pattern: put through the editor opened in the
        // constructor, then commit, which writes to disk before returning, so a later getter on
        // any context sees the new value.
        prefsEditor.putString(loginAccessToken, value);
        prefsEditor.commit();
    }



    /**
     * Every getter follows this shape: open MY_PREFS_NAME from the given context and return the
     * stored string, or "" if the matching setter has never run.
     */
    public String getLoginAccessToken(Context context1) {
        String name = "";
        SharedPreferences preferences = context1.getSharedPreferences(MY_PREFS_NAME,
                context1.MODE_PRIVATE);
        name = preferences.getString(loginAccessToken, "");
        return name;
    }
    //==================First Time========
    public void setfirstTime( Context context1,String value ){
        prefsEditor.putString(firstTime, value);
        prefsEditor.commit();
    }



    public String getFirestTime(Context context1) {
        String name = "";
        SharedPreferences preferences = context1.getSharedPreferences(MY_PREFS_NAME,
                context1.MODE_PRIVATE);
        name = preferences.getString(firstTime, "");
        return name;
    }
    /**
     * AccountNumber, ReAccountNumber, ifsc, accountName, bankName, branchName and bankstatus are
     * independent keys; storing one neither checks nor clears the others, so each must be set on
     * its own.
     */
    public void setAccountNumber( Context context1,String value ){
        prefsEditor.putString(AccountNumber, value);
        prefsEditor.commit();
    }



    public String getAccountNumber(Context context1) {
        String name = "";
        SharedPreferences preferences = context1.getSharedPreferences(MY_PREFS_NAME,
                context1.MODE_PRIVATE);
        name = preferences.getString(AccountNumber, "");
        return name;
    }
    public void setReAccountNumber( Context context1,String value ){
        prefsEditor.putString(ReAccountNumber, value);
        prefsEditor.commit();
    }



    public String getREAccountNumber(Context context1) {
        String name = "";
        SharedPreferences preferences = context1.getSharedPreferences(MY_PREFS_NAME,
                context1.MODE_PRIVATE);
        name = preferences.getString(ReAccountNumber, "");
        return name;
    }
    public void setIfsc( Context context1,String value ){
        prefsEditor.putString(ifsc, value);
        prefsEditor.commit();
    }



    public String getIfsc(Context context1) {
        String name = "";
        SharedPreferences preferences = context1.getSharedPreferences(MY_PREFS_NAME,
                context1.MODE_PRIVATE);
        name = preferences.getString(ifsc, "");
        return name;
    }
    public void setAccountName( Context context1,String value ){
        prefsEditor.putString(accountName, value);
        prefsEditor.commit();
    }



    public String getAccountName(Context context1) {
        String name = "";
        SharedPreferences preferences = context1.getSharedPreferences(MY_PREFS_NAME,
                context1.MODE_PRIVATE);
        name = preferences.getString(accountName, "");
        return name;
    }

    public void setBankName( Context context1,String value ){
        prefsEditor.putString(bankName, value);
        prefsEditor.commit();
    }



    public String getBankName(Context context1) {
        String name = "";
        SharedPreferences preferences = context1.getSharedPreferences(MY_PREFS_NAME,
                context1.MODE_PRIVATE);
        name = preferences.getString(bankName, "");
        return name;
    }

    public void setBranchName( Context context1,String value ){
        prefsEditor.putString(branchName, value);
        prefsEditor.commit();
    }



    public String getBranchName(Context context1) {
        String name = "";
        SharedPreferences preferences = context1.getSharedPreferences(MY_PREFS_NAME,
                context1.MODE_PRIVATE);
        name = preferences.getString(branchName, "");
        return name;
    }

    ////BankStatus//////////
    public void setBankstatus( Context context1,String value ){
        prefsEditor.putString(bankstatus, value);
        prefsEditor.commit();
    }



    public String getBankstatus(Context context1) {
        String name = "";
        SharedPreferences preferences = context1.getSharedPreferences(MY_PREFS_NAME,
                context1.MODE_PRIVATE);
        name = preferences.getString(bankstatus, "");
        return name;
    }

    ////BookingID//////////
    public void setBookingID( Context context1,String value ){
        // Stored under the BookingID key, which is separate from the "save" key that
        // setAllBookingDetails uses.
        prefsEditor.putString(BookingID, value);
        prefsEditor.commit();
    }


    ////BookingID//////////
    public String getBookingID(Context context1) {
        String name = "";
        SharedPreferences preferences = context1.getSharedPreferences(MY_PREFS_NAME,
                context1.MODE_PRIVATE);
        name = preferences.getString(BookingID, "");
        return name;
    }

    //==================others========
    public void setStrOthers( Context context1,String value ){
        prefsEditor.putString(strOthers, value);
        prefsEditor.commit();
    }



    public String getStrOthers(Context context1) {
        String name = "";
        SharedPreferences preferences = context1.getSharedPreferences(MY_PREFS_NAME,
                context1.MODE_PRIVATE);
        name = preferences.getString(strOthers, "");
        return name;
    }


    //==================location============
    public void setLocation( Context context1,String value ){
        // Goes to key "location" in MY_PREFS_NAME, which has nothing to do with the MY_LOCATION
        // file read by getLocationAccessToken.
        prefsEditor.putString(strLocation, value);
        prefsEditor.commit();
    }



    public String getLocation(Context context1) {
        String name = "";
        SharedPreferences preferences = context1.getSharedPreferences(MY_PREFS_NAME,
                context1.MODE_PRIVATE);
        name = preferences.getString(strLocation, "");
        return name;
    }


    //==================community============
    public void setStrCommunity( Context context1,String value ){
        // Community and sub-community are separate keys; setting this one leaves the sub-community
        // value as it was.
        prefsEditor.putString(strCommunity, value);
        prefsEditor.commit();
    }



    public String getStrCommunity(Context context1) {
        String name = "";
        SharedPreferences preferences = context1.getSharedPreferences(MY_PREFS_NAME,
                context1.MODE_PRIVATE);
        name = preferences.getString(strCommunity, "");
        return name;
    }

    //==================sub community============
    public void setStrSubCommuntity( Context context1,String value ){
        prefsEditor.putString(strSubCommuntity, value);
        prefsEditor.commit();
    }



    public String getStrSubCommuntity(Context context1) {
        String name = "";
        SharedPreferences preferences = context1.getSharedPreferences(MY_PREFS_NAME,
                context1.MODE_PRIVATE);
        name = preferences.getString(strSubCommuntity, "");
        return name;
    }






    /**
     * Shows the failure layout with strTitle in the big title view and strMsg in the small one;
     * its OK button only dismisses the dialog.
     */
    public void ShowDialog(Context context,String strTitle,String strMsg)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.RajCustomDialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.custom_failor_dialog1, null);
        builder.setView(dialogView);
        TextView txSmallTitle = (TextView) dialogView.findViewById(R.id.TextviewSmallTitle1);
        txSmallTitle.setText(strMsg);
        TextView txtBigTitle = (TextView) dialogView.findViewById(R.id.TextviewBigTitle);
        txtBigTitle.setText(strTitle);
        Button btnOk = (Button) dialogView.findViewById(R.id.ButtonOk);
        btnOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The field, not a local, is used because the dialog does not exist yet when this
                // listener is built; by the time of a click, builder.create() below has assigned
                // it.
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.show();
    }
    /**
     * Same as ShowDialog but with the success layout, which must hold the same three view ids,
     * since a missing id makes findViewById return null and the setText or setOnClickListener call
     * then throws.
     */
    public void ShowSuccessDialog(Context context,String strTitle,String strMsg)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.RajCustomDialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.custom_dialog_success, null);
        builder.setView(dialogView);
        TextView txSmallTitle = (TextView) dialogView.findViewById(R.id.TextviewSmallTitle1);
        txSmallTitle.setText(strMsg);

        TextView txtBigTitle = (TextView) dialogView.findViewById(R.id.TextviewBigTitle);
        txtBigTitle.setText(strTitle);


        Button btnOk = (Button) dialogView.findViewById(R.id.ButtonOk);
        btnOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                dialog.dismiss();
            }

        });
        dialog = builder.create();
        dialog.show();
    }
    //=======pref data save============
    public void setAllBookingDetails(Context context1, String bookingdetails) {
        // Opens its own editor on the same file rather than using prefsEditor, and keeps the whole
        // booking details string as one value under the key "save".
        SharedPreferences.Editor editor = context1.getSharedPreferences(MY_PREFS_NAME,
                context1.MODE_PRIVATE).edit();

        editor.putString("save", bookingdetails);

        editor.commit();
    }

    //=======pref data read============
    public String getAllBookingDetails(Context context1) {
        // Returns "" when setAllBookingDetails has never stored anything.
        String save ="";
        SharedPreferences preferences = context1.getSharedPreferences(MY_PREFS_NAME,
                context1.MODE_PRIVATE);
        save = preferences.getString("save", "");
        return save;
    }


    // Success dialog whose OK button opens the login screen

    public void ShowSuccessDialognew(final Context context,String strTitle,String strMsg)
    {

        // Builds the same success layout, but the context parameter is final so the OK listener
        // can capture it to launch LoginActivity.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.RajCustomDialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.custom_dialog_success, null);
        builder.setView(dialogView);
        TextView txSmallTitle = (TextView) dialogView.findViewById(R.id.TextviewSmallTitle1);
        txSmallTitle.setText(strMsg);
        TextView txtBigTitle = (TextView) dialogView.findViewById(R.id.TextviewBigTitle);
        txtBigTitle.setText(strTitle);
        Button btnOk = (Button) dialogView.findViewById(R.id.ButtonOk);
        btnOk.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {

                // Starts LoginActivity before dismissing; the screen that showed the dialog stays
                // on the back stack unless the caller finishes it.
                context.startActivity(new Intent(context, LoginActivity.class));

                dialog.dismiss();

            }
        });

        dialog = builder.create();
        dialog.show();
        // A stray tap outside no longer closes the dialog, so the OK path that opens the login
        // screen is not skipped that way.
        dialog.setCanceledOnTouchOutside(false);
    }



    // Formats a numeric string with two decimal places
    public String convertDecimalFromString(String Amount) {
        // Throws NumberFormatException for non-numeric text and NullPointerException for null
        // before any formatting happens. For example, "1234.5" becomes 1234.5, then " 1234.50";
        // parseDouble below trims the leading space, and the result is "1234.50".
        double amount = Double.parseDouble(Amount);
        // parseDouble accepts only a dot as the separator, so this step formats in English
        // whatever the default locale.
        String price = String.format(Locale.ENGLISH, " %.2f",amount);
        // "##.00" forces two decimals but no integer digit, so "0.5" comes out as ".50"; this
        // formatter's decimal separator follows the default locale.
        DecimalFormat formatter = new DecimalFormat("##.00");
        return formatter.format(Double.parseDouble(price));
    }
}
