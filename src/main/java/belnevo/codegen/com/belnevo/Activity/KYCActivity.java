/*
 * Collects ID numbers for a sign-up flow in three EditTextAadhar segments and panCardNumber, and
 * fills them from the "MyPrefsFile" SharedPreferences together with the rest of a profile saved
 * there. On create-account it checks the fields and posts every profile, bank and ID value as one
 * JSON object through the Retrofit SIGN_UP_POJO_CALL. Submission needs checkStatus, which only the
 * terms popup's checkbox sets. That popup plays an asset mp3 through the shared MediaPlayer mp,
 * and a Handler-driven countdown (mUpdateTimeTask) shows the checkbox once the time left reads
 * "0:00". Leaving by back, skip or the bank-details button writes the current ID fields back to
 * the same keys so they refill on return; a "200" response clears them and moves to LoginActivity.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Pojo.SignUpPojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;
import belnevo.codegen.com.belnevo.Utils.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class KYCActivity extends AppCompatActivity {
    /**
     * Tag for the Firebase registration id log lines in displayFirebaseRegId.
     */
    private static final String TAG = KYCActivity.class.getSimpleName();
    /**
     * Bound to R.id.skip; its click saves the ID fields and finishes without submitting.
     */
    @BindView(R.id.skip)
    TextView Back;

    @BindView(R.id.EditTextAadhar1)
    EditText EditTextAadhar1;
    @BindView(R.id.EditTextAadhar2)
    EditText EditTextAadhar2;
    @BindView(R.id.EditTextAadhar3)
    EditText EditTextAadhar3;
    @BindView(R.id.panCardNumber)
    EditText panCardNumber;

    /**
     * Preference file that onCreate reads and that the skip, bank-details, back and success paths
     * write; the Firebase id comes from a separate "ah_firebase" file.
     */
    String MY_PREFS_NAME = "MyPrefsFile";
    MyPreference myPreference;
    @BindView(R.id.TermsAndConditionText)
    TextView TermsAndConditionText;
    @BindView(R.id.ButtonCreateAccount)
    Button ButtonCreateAccount;
    /**
     * Launch extras; when present they supply the five bank fields sent by submit.
     */
    Bundle bundle;
    /**
     * Filled from preferences in onCreate, where a missing profile key yields the literal
     * "Default", which is then sent as is.
     */
    String UserName, UserEmailID,
            UserMoblieNumber, UserPassword, SocialType,
            UserLanguage, UserPicURI, UserSection, UserGothram, UserNatchtathiram,
            EmailIDToken, EmailIDsaved, UserAadhar, UserPanCard;
    /**
     * Read from the same "ImageUriPath" key as TempUri; null when the key is absent, in which case
     * submit sends "" for PurohitProfilePic.
     */
    String encodedImage = "";

    private String PurohitLocation = "";
    private String PurohitGender = "";
    private String PurohitDate = "";
    private String MotherTounge = "";
    private String dorNo;
    private String Purohitvedha = "";
    private String PurohitCaste = "";
    private String PurohitSubCaste = "";
    private String PurohitExperience = "";
    private String PurohitOther = "";
    private String CityId;
    private String AreaId;
    String TempUri;
    private String lattitude = "";
    private String longitude = "";
    /**
     * Start as the stored values; the three adhar segments are overwritten from the views on each
     * create-account click.
     */
    String adhar1 = "", adhar2 = "", adhar3 = "", pancard = "";

    @BindView(R.id.ButtonAddBankDetails)
    TextView ButtonAddBankDetails;
    /**
     * Empty strings unless launch extras exist; with extras, bundle.getString returns null for any
     * absent key.
     */
    private String accountNo = "";
    private String bankName = "";
    private String custerName = "";
    /**
     * Created in submit and dismissed by either Retrofit callback.
     */
    private ProgressDialog progressBar;
    /**
     * Rebound from the popup layout on every showPopup, so mUpdateTimeTask writes to the newest
     * popup's label.
     */
    private TextView songTotalDurationLabel;
    /**
     * Holds the most recently shown result dialog; succeessMetho's OK button dismisses through
     * this field.
     */
    private AlertDialog dialog;
    /**
     * One player reused by every popup; showPopup resets it before giving it the asset again.
     */
    private MediaPlayer mp;
    /**
     * Runs mUpdateTimeTask every 100 ms while the terms audio plays.
     */
    private Handler mHandler = new Handler();
    Utilities utils;
    /**
     * "" means the terms are not accepted and makes submit show a prompt instead of sending; the
     * checkbox sets "1" when checked and "" when unchecked.
     */
    String checkStatus = "";

    private String IFSCCode = "";
    private String bankLocation = "";
    /**
     * Set to 1 when the popup closes by its close icon or checkbox; both branches in showPopup
     * load the audio the same way.
     */
    int playstatus = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup_kyc);
        ButterKnife.bind(this);
        mp = new MediaPlayer();
        utils = new Utilities();
        // Runs before any view has focus, so hideKeyboard usually finds no focused view and does
        // nothing.
        hideKeyboard(this);
        // Profile keys default to "Default", ID keys to "" so the fields start blank, and the keys
        // from serviceId onward to null.
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        UserName = prefs.getString("PurohitName", "Default");
        UserEmailID = prefs.getString("PurohitEmailID", "Default");
        UserMoblieNumber = prefs.getString("PurohitMoblieNumber", "Default");
        UserPassword = prefs.getString("PurohitPassword", "Default");

        PurohitLocation = prefs.getString("PurohitLocation", "Default");
        PurohitGender = prefs.getString("PurohitGender", "Default");
        PurohitDate = prefs.getString("PurohitDate", "Default");
        MotherTounge = prefs.getString("MotherTounge", "Default");
        dorNo = prefs.getString("PurohitDoorNo", "Default");
        UserNatchtathiram = prefs.getString("PurohitNatchtathiram", "Default");
        UserGothram = prefs.getString("PurohitGothram", "Default");
        Purohitvedha = prefs.getString("Purohitvedha", "Default");

        // The key is read exactly as spelled; any other spelling would return "Default".
        PurohitCaste = prefs.getString("PurohitCaset", "Default");
        PurohitSubCaste = prefs.getString("PurohitSubCaste", "Default");
        PurohitExperience = prefs.getString("PurohitExperience", "Default");
        PurohitOther = prefs.getString("PurohitOther", "Default");
        CityId = prefs.getString("CityId", "Default");
        AreaId = prefs.getString("AreaId", "Default");
        lattitude = prefs.getString("PurohitLati", "Default");
        longitude = prefs.getString("PurohitLang", "Default");

        // Restores the values saved when the user last left this screen without submitting.
        adhar1 = prefs.getString("PurohitAdharNumber1", "");
        adhar2 = prefs.getString("PurohitAdharNumber2", "");
        adhar3 = prefs.getString("PurohitAdharNumber3", "");

        pancard = prefs.getString("PurohitPancard", "");
        EditTextAadhar1.setText(adhar1);
        EditTextAadhar2.setText(adhar2);
        EditTextAadhar3.setText(adhar3);
        panCardNumber.setText(pancard);

        // Sent as PurohitSkils; null when nothing is stored.
        purohitSkils = prefs.getString("serviceId", null);
        TempUri = prefs.getString("ImageUriPath", null);
        encodedImage = prefs.getString("ImageUriPath", null);
        UserSubSubCaste = prefs.getString("PurohitSubSubCaste", null);
        // A non-null EmailIDsaved selects the social-login branch in submit.
        EmailIDsaved = prefs.getString("EmailID", null);
        EmailIDToken = prefs.getString("EmailIDUnique", null);
        SocialType = prefs.getString("SocialType", null);

        Log.i("picturee",MotherTounge);
        TermsAndConditionText.setText(Html.fromHtml("<u>Terms And Condition</u>"));
        TermsAndConditionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(KYCActivity.this);
            }
        });
        // Bank details reach this screen only through extras; without them the bank fields stay
        // "".
        bundle = getIntent().getExtras();
        if (bundle!=null){
            accountNo = bundle.getString("accountNo");
            IFSCCode = bundle.getString("IFSC");
            custerName = bundle.getString("Name");
            bankName = bundle.getString("bankName");
            bankLocation = bundle.getString("bankLocation");

        }
        myPreference=new MyPreference(KYCActivity.this);

        // Validation order: an empty first segment allows submission with no ID at all or with a
        // valid PAN and all segments empty; otherwise all three segments must be filled and total
        // 12 characters, and any PAN given must match the 10-character pattern.
        ButtonCreateAccount.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the segments are cached in fields; the PAN text is read from the view at
                // each check.
                adhar1=EditTextAadhar1.getText().toString();
                adhar2=EditTextAadhar2.getText().toString();
                adhar3=EditTextAadhar3.getText().toString();

                // adhar1 empty: a blank PAN submits at once, a PAN of 10 or more characters is
                // pattern-checked, and 1 to 9 characters fall to the alert below.
                if (adhar1.length()==0) {

                    if (panCardNumber.getText().toString().length() == 0) {
                        submit();
                    }

                else if (panCardNumber.getText().toString().length() >=10) {
                    String pancardValidation = panCardNumber.getText().toString();
                    // Five uppercase letters, four digits, one uppercase letter; matches() needs
                    // the whole text, so "ABCDE1234F" passes while "abcde1234f" or "ABCDE1234FG"
                    // fail.
                    String pancardtRegex = "[A-Z]{5}[0-9]{4}[A-Z]{1}";
                    Pattern p = Pattern.compile(pancardtRegex);
                    Matcher mMatcher = p.matcher(pancardValidation);
                    if (!mMatcher.matches()) {
                        alertPanCard("Enter Valid Pancard");
                        Log.i("Matching", "Yes");
                    }

                    else {
                        // adhar1 is empty here, so this concatenation is empty only when adhar2
                        // and adhar3 are also blank; text left in a later segment raises the alert
                        // instead.
                        String aadharNumber = adhar1 + adhar2+adhar3;
                        if (aadharNumber.length() == 0) {
                            submit();
                        } else {
                            showAlert("Enter Valid 12 digit Adhar Number");
                        }

                    }
                }
                    else {
                    alertPanCard("Enter Valid Pancard");
                }


            }

            else if(adhar2.length()==0){
                    alertAdharCard("Enter Valid Adhar Number");

                }


                else if(adhar3.length()==0){
                    alertAdharCard("Enter Valid Adhar Number");
                }

                else if (panCardNumber.getText().toString().length() == 0) {
                    String aadharNumber = adhar1 + adhar2+adhar3;
                    // "1234" + "5678" + "9012" gives 12 and submits; "123" + "5678" + "9012" gives
                    // 11 and shows the alert.
                    if (aadharNumber.length() == 12) {
                        submit();
                    } else {
                        alertAdharCard("Enter Valid 12 digit Adhar Number");
                    }
                }

                else if (panCardNumber.getText().toString().length() <=10) {
                    String pancardValidation = panCardNumber.getText().toString();
                    String pancardtRegex = "[A-Z]{5}[0-9]{4}[A-Z]{1}";
                    Pattern p = Pattern.compile(pancardtRegex);
                    Matcher mMatcher = p.matcher(pancardValidation);
                    if (!mMatcher.matches()) {
                        alertPanCard("Enter Valid Pancard");
                        Log.i("Matching", "Yes");
                    }

                    else {

                        String aadharNumber = adhar1 + adhar2+adhar3;
                        if (aadharNumber.length() == 12) {
                            submit();
                        } else {
                            alertAdharCard("Enter Valid 12 digit Adhar Number");
                        }


                    }
                }
                else {
                    alertPanCard("Enter Valid Pancard");
                }

            }
        });

        // Moves focus forward when a segment reaches 4 characters; the shown code sets no length
        // limit on the fields.
        EditTextAadhar1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Checks the field's text after the change, so pasting text that makes exactly 4
                // characters also advances.
                if (EditTextAadhar1.getText().toString().length() == 4) {
                    EditTextAadhar2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        EditTextAadhar2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (EditTextAadhar2.getText().toString().length() == 4) {
                    EditTextAadhar3.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Clearing the second segment returns focus to the first so the user can keep
                // deleting backward.
                if (editable.length() == 0) {
                    EditTextAadhar1.requestFocus();
                }
            }
        });

        // Saves the fields before finishing so onCreate refills them on the next visit.
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor =
                        getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                editor.putString("PurohitAdharNumber1", EditTextAadhar1.getText().toString());
                editor.putString("PurohitAdharNumber2", EditTextAadhar2.getText().toString());
                editor.putString("PurohitAdharNumber3", EditTextAadhar3.getText().toString());
                editor.putString("PurohitPancard", panCardNumber.getText().toString());
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the values are visible to the next read.
                editor.apply();
                finish();
            }
        });

        // The third segment only moves focus back when cleared; it never advances.
        EditTextAadhar3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.length() == 0) {
                    EditTextAadhar2.requestFocus();
                }
            }
        });

        // Saves the ID fields, then opens BankDetailsActivity with status "0" and finishes this
        // screen, so the ID fields come back from preferences and the bank data through extras
        // when it is opened again.
        ButtonAddBankDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor =
                        getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                editor.putString("PurohitAdharNumber1", EditTextAadhar1.getText().toString());
                editor.putString("PurohitAdharNumber2", EditTextAadhar2.getText().toString());
                editor.putString("PurohitAdharNumber3", EditTextAadhar3.getText().toString());
                editor.putString("PurohitPancard", panCardNumber.getText().toString());
                editor.apply();
                Bundle bundle = new Bundle();
                Intent bankDetails = new Intent(KYCActivity.this, BankDetailsActivity.class);
                bundle.putString("status", "0");
                bankDetails.putExtras(bundle);
                startActivity(bankDetails);
                finish();
            }
        });

        // Checks the PAN live only when the text is exactly 10 characters; each edit that leaves
        // it at 10 runs the check again and can show the alert again.
        panCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (panCardNumber.getText().toString().length() ==10) {
                    String pancardValidation = panCardNumber.getText().toString();
                    String pancardtRegex = "[A-Z]{5}[0-9]{4}[A-Z]{1}";
                    Pattern p = Pattern.compile(pancardtRegex);
                    Matcher mMatcher = p.matcher(pancardValidation);
                    if (!mMatcher.matches()) {
                        alertPanCard("Enter Valid Pancard");
                        Log.i("Matching", "Yes");
                    }

                }
            }
        });
    }


    /**
     * Plain message dialog whose "ok" button only dismisses it.
     */
    public void showAlert(String message){
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(KYCActivity.this).create();
        alertDialog.setMessage(message);
        alertDialog.setButton(android.app.AlertDialog.BUTTON_POSITIVE, "ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();

            }
        });

        alertDialog.show();


    }
    /**
     * Adds the expected format on a second line under the message.
     */
    public void alertPanCard(String message){
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(KYCActivity.this).create();
        alertDialog.setMessage(message+"\nEX-AAAAA9999A");
        alertDialog.setButton(android.app.AlertDialog.BUTTON_POSITIVE, "ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();

            }
        });

        alertDialog.show();


    }

    /**
     * Same dialog as showAlert, used for the segment errors.
     */
    public void alertAdharCard(String message){
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(KYCActivity.this).create();
        alertDialog.setMessage(message);
        alertDialog.setButton(android.app.AlertDialog.BUTTON_POSITIVE, "ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();

            }
        });

        alertDialog.show();


    }
    /**
     * Sends nothing until the terms are accepted; otherwise builds the full sign-up payload and
     * posts it on a background call.
     */
    public void submit() {
        if (checkStatus.equals("")){

            myPreference.ShowDialog(KYCActivity.this,"","Click & Accept the Terms and Conditions");
        }

        else {

            // Non-cancelable, so the user cannot act again until a callback dismisses it.
            progressBar = new ProgressDialog(KYCActivity.this);
            progressBar.setCancelable(false);
            progressBar.setMessage("Processing ...");
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar.setProgress(0);
            progressBar.setMax(100);
            progressBar.show();
            // Rebuilt from the views, not from the adhar fields, so the sent value is what the
            // fields show now.
            AadhaNumber = EditTextAadhar1.getText().toString() + EditTextAadhar2.getText().toString()
                    + EditTextAadhar3.getText().toString();
            pancradNumber = panCardNumber.getText().toString();

            JsonObject jsonObject = new JsonObject();
            // Empty when no registration id has been stored.
            jsonObject.addProperty("DeviceId", displayFirebaseRegId());
            jsonObject.addProperty("PurohitName", UserName);
            jsonObject.addProperty("PurohitEmailID", UserEmailID);
            jsonObject.addProperty("PurohitPhoneNumber", UserMoblieNumber);
            jsonObject.addProperty("PurohitPassword", UserPassword);
            // Always sent empty.
            jsonObject.addProperty("PurohitSection", "");
            jsonObject.addProperty("PurohitNatcharam", UserNatchtathiram);
            jsonObject.addProperty("PurohitGothram", UserGothram);

            jsonObject.addProperty("purohit_location", PurohitLocation);
            jsonObject.addProperty("purohit_marital_status", PurohitGender);
            jsonObject.addProperty("purohit_dob", PurohitDate);
            jsonObject.addProperty("purohit_vedha", Purohitvedha);

            jsonObject.addProperty("purohit_community", PurohitCaste);
            jsonObject.addProperty("purohit_subcommunity", PurohitSubCaste);
            jsonObject.addProperty("purohit_experience", PurohitExperience);
            jsonObject.addProperty("other_community_service", PurohitOther);
            jsonObject.addProperty("PurohitAadharNumber", AadhaNumber);
            jsonObject.addProperty("PurohitPanNumber", pancradNumber);
            jsonObject.addProperty("PurohitLanguage", MotherTounge);
            jsonObject.addProperty("PurohitAccountNo", accountNo);
            jsonObject.addProperty("AccountIfsc", IFSCCode);
            jsonObject.addProperty("AccountRecipient", custerName);
            jsonObject.addProperty("BankName",bankName);
            jsonObject.addProperty("BankLocation",bankLocation);
            //id for Puja skills
            jsonObject.addProperty("PurohitSkils",purohitSkils);
            jsonObject.addProperty("purohitSubSubCommunity",UserSubSubCaste);
            jsonObject.addProperty("PurohitAreaId",AreaId);
            jsonObject.addProperty("PurohitCityId",CityId);
            jsonObject.addProperty("PurohitDoorNum",dorNo);
            jsonObject.addProperty("PurohitLati",lattitude);
            jsonObject.addProperty("PurohitLang", longitude);

            // A missing image key becomes an empty string, not a JSON null.
            if (encodedImage!=null){
                jsonObject.addProperty("PurohitProfilePic",encodedImage);
            }else {
                jsonObject.addProperty("PurohitProfilePic","");
            }


            // Social sign-up sends the stored token and email; SocialType "1" is sent as "1" and
            // any other value as "2".
            if (EmailIDsaved != null) {
                jsonObject.addProperty("PurohitsocialId", EmailIDToken);
                jsonObject.addProperty("PurohitsocialEmail", EmailIDsaved);

                if (SocialType.equals("1")) {
                    jsonObject.addProperty("PurohitsocialType", "1");
                } else {
                    jsonObject.addProperty("PurohitsocialType", "2");
                }
            } else {
                jsonObject.addProperty("PurohitsocialId", "");
                jsonObject.addProperty("PurohitsocialEmail", "");
                jsonObject.addProperty("PurohitsocialType", "");
            }
            // Retrofit delivers these callbacks on the main thread, so the dialogs and views can
            // be touched directly.
            Service.createServiceHeader(API.class).SIGN_UP_POJO_CALL(jsonObject).enqueue(new Callback<SignUpPojo>() {
                @Override
                public void onResponse(Call<SignUpPojo> call, Response<SignUpPojo> response) {
                    // A null body, for example from a non-2xx reply, goes through onFailure as an
                    // HttpException so the progress dialog is dismissed there; the return prevents
                    // a second dismiss below.
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    progressBar.dismiss();

                    // The server code is compared as a string.
                    switch (response.body().getCode()) {

                        // Success shows a dialog with no OK button; after 10 seconds it clears the
                        // stored ID fields and password, resets the bank status and returns to
                        // login.
                        case "200":
                            AlertDialog.Builder notificationDialog = new AlertDialog.Builder(KYCActivity.this, R.style.RajCustomDialog);
                            View layout = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_dialog_success, null);
                            notificationDialog.setView(layout);
                            notificationDialog.setCancelable(false);
                            TextView TextviewSmallTitle = layout.findViewById(R.id.TextviewSmallTitle1);
                            TextView TextviewBigTitle = layout.findViewById(R.id.TextviewBigTitle);
                            Button
                                    ButtonOk =
                                    layout.findViewById(R.id.ButtonOk);
                            TextviewSmallTitle.setText("");
                            TextviewBigTitle.setText("Thank you for registering with us. "
                                    + " Your Application is under process, You will be shortly notified !");
                            ButtonOk.setVisibility(View.GONE);
                            // 10000 ms, during which the non-cancelable dialog stays on screen.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                                    editor.putString("PurohitAdharNumber1", "");
                                    editor.putString("PurohitAdharNumber2", "");
                                    editor.putString("PurohitAdharNumber3", "");
                                    editor.putString("PurohitPancard", "");
                                    editor.putString("PurohitPassword", "");
                                    editor.apply();
                                    myPreference.setBankstatus(getApplicationContext(),"");

                                    Intent i = new Intent(KYCActivity.this, LoginActivity.class);
                                    // CLEAR_TOP together with finishAffinity removes this task's
                                    // sign-up activities so back does not return to them.
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                    finishAffinity();
                                    finish();
                                }
                            }, 10000);
                            dialog = notificationDialog.create();
                            dialog.show();
                            break;
                        // "101" and any unlisted code show the server message; its OK button leads
                        // to login.
                        case "101":
                            succeessMetho(response.body().getMessage());
                            break;
                        // "108" opens login without clearing the back stack and finishes only this
                        // activity.
                        case "108":
                            Toast.makeText((KYCActivity.this), "Login Required", Toast.LENGTH_SHORT).show();
                            Intent
                                    ii =
                                    new Intent(KYCActivity.this, LoginActivity.class);
                            startActivity(ii);
                            finish();
                            break;
                        default:
                            succeessMetho(response.body().getMessage());
                            break;
                    }
                }

                @Override
                public void onFailure(Call<SignUpPojo> call, Throwable t) {
                    progressBar.dismiss();
                    try {
                        myPreference.ShowDialog(KYCActivity.this,"",t.getMessage());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Reads "regId" from the "ah_firebase" preferences, logs whether it was found and returns ""
     * when absent.
     */
    private String displayFirebaseRegId() {
        SharedPreferences pref =
                getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        String regId = pref.getString("regId", "");

        if (!TextUtils.isEmpty(regId)) Log.e(TAG, "Firebase reg id: " + regId);
        else Log.e(TAG, "Firebase Reg Id is not received yet!");
        return regId;
    }

    /**
     * Non-cancelable result dialog; OK closes it through the dialog field, which is assigned below
     * before the button can be tapped.
     */
    public void succeessMetho(String Message) {
        AlertDialog.Builder notificationDialog = new AlertDialog.Builder(KYCActivity.this, R.style.RajCustomDialog);
        View layout =
                ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_dialog_success, null);
        notificationDialog.setView(layout);
        notificationDialog.setCancelable(false);
        TextView TextviewBigTitle = layout.findViewById(R.id.TextviewBigTitle);
        Button
                ButtonOk =
                layout.findViewById(R.id.ButtonOk);
        TextviewBigTitle.setText(Message);
        ButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent i = new Intent(KYCActivity.this, LoginActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finishAffinity();
                finish();
            }
        });
        dialog = notificationDialog.create();
        dialog.show();
    }

    /**
     * Builds a new dialog on each call and stores its checkbox, label and play button in fields,
     * so later callbacks and mUpdateTimeTask act on the newest popup.
     */
    private void showPopup(Activity context) {
        final Dialog dialog =
                new Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popuplayout_termsand_condition);
        TermsAndConditionCheckBox =
                dialog.findViewById(R.id.TermsAndConditionCheckBox);
        songTotalDurationLabel =
                dialog.findViewById(R.id.songTotalDurationLabel);
        imageButton  =dialog.findViewById(R.id.termsCondtionMp3);
        ImageView close =dialog.findViewById(R.id.close);
        dialog.setCanceledOnTouchOutside(false);


        // Reopening after acceptance shows the checkbox checked; the change listener is attached
        // later, so this setChecked does not fire it.
        if (checkStatus.equals("1")) {
            TermsAndConditionCheckBox.setChecked(true);
            TermsAndConditionCheckBox.setVisibility(View.VISIBLE);
        }


        // setDataSource requires an idle player, so mp is reset first; if it is still playing the
        // reset is skipped, setDataSource throws and the empty catch leaves the current playback
        // running.
        if (!mp.isPlaying()) {
            mp.reset();
        }
        // Both branches load the same asset, label and prepare step.
        if(playstatus==1){

            try{
                MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                AssetFileDescriptor afd = null;
                try {
                    // If the asset cannot be opened, afd stays null and the following call throws
                    // into the outer catch, leaving the label empty and the player unprepared.
                    afd = getAssets().openFd("voice_og_new.mp3");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                metaRetriever.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());

                mp.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());

                // seconds part of the mp3 duration
                String duration =
                        metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                long dur = Long.parseLong( duration );
                // Only the seconds within the current minute: 95000 ms gives 95000 % 60000 =
                // 35000, / 1000 = 35, shown as "0.35".
                String seconds = String.valueOf( (dur % 60000 ) / 1000 );

                Log.d("seconds===========>",seconds);

                metaRetriever.release();
                songTotalDurationLabel.setText("0."+seconds);
                // Synchronous prepare, so start() can run straight from the play button.
                mp.prepare();
            } catch (Exception e){

            }

        }
        else {

            try{
                MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                AssetFileDescriptor afd = null;
                try {
                    afd = getAssets().openFd("voice_og_new.mp3");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                metaRetriever.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());

                mp.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());

                // seconds part of the mp3 duration
                String duration =
                        metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                long dur = Long.parseLong( duration );
                String seconds = String.valueOf( (dur % 60000 ) / 1000 );

                Log.d("seconds===========>",seconds);

                metaRetriever.release();
                songTotalDurationLabel.setText("0."+seconds);
                mp.prepare();
            } catch (Exception e){

            }
        }

        // The play listener is attached only when nothing is playing as the popup opens.
        if (!mp.isPlaying()){
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts playback, then begins the 100 ms countdown ticks.
                    mp.start();
                    updateProgressBar();
                    imageButton.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
                }
            });
        }


        // Checking accepts the terms, sets playstatus and closes the popup; if audio is playing it
        // is paused, the ticker and label cleared, then playback and ticks restart, so it keeps
        // playing after the popup closes. Unchecking clears checkStatus.
        TermsAndConditionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    checkStatus = "1";
                    if(mp.isPlaying()){
                        mp.pause();
                        mHandler.removeCallbacks(mUpdateTimeTask);
                        songTotalDurationLabel.setText("");
                        dialog.dismiss();
                        mp.start();
                        updateProgressBar();
                    }
                    dialog.dismiss();
                    playstatus = 1;

                } else {
                    checkStatus = "";
                }
                dialog.dismiss();
            }
        });

        // Same closing steps as checking the box, but checkStatus is left unchanged.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mp.isPlaying()){
                    mp.pause();
                    mHandler.removeCallbacks(mUpdateTimeTask);
                    songTotalDurationLabel.setText("");
                    dialog.dismiss();
                    mp.start();
                    updateProgressBar();
                }

                dialog.dismiss();
                playstatus = 1;


            }
        });

        // Back dismisses the popup; touches outside do not.
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Schedules the countdown label update
     */
    public void updateProgressBar() {
        // The first tick runs 100 ms after this call.
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * Updates the remaining play time and shows the checkbox when playback ends
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        // Shows the time left while playing and, once it formats as "0:00", makes the checkbox
        // visible and stops the ticks.
        public void run() {
            long totalDuration = mp.getDuration();
            long currentDuration = mp.getCurrentPosition();


            // Displaying remaining time
            if(mp.isPlaying()){
                songTotalDurationLabel.setText(""+utils.milliSecondsToTimer(totalDuration-currentDuration));
            }
            // Holds remaining milliseconds, not seconds.
            long seconds = totalDuration-currentDuration;
            Log.d("seconds===========>",String.valueOf(seconds));

            // This removal is undone by the postDelayed right after it, which re-posts the task.
            if(utils.milliSecondsToTimer(seconds).equals("0:00")){
                TermsAndConditionCheckBox.setVisibility(View.VISIBLE);
                mHandler.removeCallbacks(mUpdateTimeTask);
            }
            // Running this again after 100 milliseconds
            mHandler.postDelayed(this, 100);
            // Repeats the check after the re-post, which is what actually stops the ticks when
            // time runs out.
            if(utils.milliSecondsToTimer(seconds).equals("0:00")){
                TermsAndConditionCheckBox.setVisibility(View.VISIBLE);
                imageButton.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
                mHandler.removeCallbacks(mUpdateTimeTask);
            }

        }
    };




    /**
     * Stopping leaves mp needing a reset, which showPopup does on the next open because mp is no
     * longer playing.
     */
    @Override
    protected void onPause() {
        if(mp.isPlaying()) {
            mp.stop();
            mHandler.removeCallbacks(mUpdateTimeTask);
        }
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Same stop as onPause, for when onStop runs while audio is still playing.
     */
    @Override
    protected void onStop() {
        if(mp.isPlaying()) {
            mp.stop();
            mHandler.removeCallbacks(mUpdateTimeTask);
        }
        super.onStop();
    }

    /**
     * Does nothing when no view in the activity has focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * UserSubSubCaste is overwritten in onCreate with a null default; AadhaNumber and
     * pancradNumber are rebuilt in submit before use.
     */
    private String UserSubSubCaste = "";
    private String AadhaNumber = "";
    private String pancradNumber = "";
    String purohitSkils = "";
    /**
     * Null until the first showPopup; mUpdateTimeTask is only scheduled from the popup, so it runs
     * after these views are bound.
     */
    CheckBox TermsAndConditionCheckBox;
    ImageButton imageButton;
    /**
     * Saves the ID fields like the skip button and finishes without calling super.
     */
    @Override
    public void onBackPressed() {
        {

            SharedPreferences.Editor editor =
                    getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
            editor.putString("PurohitAdharNumber1", EditTextAadhar1.getText().toString());
            editor.putString("PurohitAdharNumber2", EditTextAadhar2.getText().toString());
            editor.putString("PurohitAdharNumber3", EditTextAadhar3.getText().toString());
            editor.putString("PurohitPancard", panCardNumber.getText().toString());
            editor.apply();
            finish();
        }
    }
}
