/*
 * Shows the sign-up details saved earlier in the "MyPrefsFile" preferences for review and sends
 * them to the server on submit. onCreate binds the views, picks up optional social-login extras
 * from the launching intent and reads the saved values and image path. It then shows the image,
 * encodes it as Base64 JPEG and fills the text views. The submit handler builds a JSON body from
 * those same fields, the encoded image and the stored Firebase registration id, and posts it
 * through the API. A "200" code leads to the OTP screen with the returned access token, "108"
 * leads to the login screen, and any other code shows an error dialog.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Pojo.SignUpPojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SigupConfirmViewActivity extends AppCompatActivity {

    @BindView(R.id.TextViewUserName)
    TextView TextViewUserName;
    @BindView(R.id.TextViewUserEmailID)
    TextView TextViewUserEmailID;
    @BindView(R.id.TextViewUserPassword)
    TextView TextViewUserPassword;
    @BindView(R.id.TextViewUserMoblieNumber)
    TextView TextViewUserMoblieNumber;
    @BindView(R.id.TextViewUserNatchtathiram)
    TextView TextViewUserNatchtathiram;
    @BindView(R.id.TextViewUserGothram)
    TextView TextViewUserGothram;
    @BindView(R.id.TextViewUserSection)
    TextView TextViewUserSection;
    @BindView(R.id.TextViewUserAadharNumber)
    TextView TextViewUserAadharNumber;
    @BindView(R.id.ImageViewProfilePic)
    ImageView ImageViewProfilePic;
    @BindView(R.id.TextViewPancard)
    TextView TextViewPancard;
    @BindView(R.id.TextViewUserLanguage)
    TextView TextViewUserLanguage;
    @BindView(R.id.ButtonSubmit)
    Button ButtonSubmit;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    /**
     * Image file built from the saved path; EncodedMethodCall reads it, so it must be set before
     * that call.
     */
    File file;
    private static final String TAG = SigupConfirmViewActivity.class.getSimpleName();
    /**
     * Created anew on each submit made with a connection; the response callbacks dismiss the most
     * recent one.
     */
    private ProgressDialog progressBar;
    MyPreference myPreference;
    String UserName, UserEmailID, UserMoblieNumber, UserPassword, UserNatchtathiram, UserGothram,
            UserSection, UserAadhar, UserPanCard, UserLanguage;
    /**
     * Filled only when the launching intent carries the social-login flag; whether EmailIDsaved is
     * non-null later decides if social fields are sent.
     */
    String EmailIDsaved, EmailIDToken;
    String SocialType;
    Uri tempUri;
    /**
     * Stored image path, or null when none was saved, in which case no image is shown or sent.
     */
    String TempUri;
    String UserPicURI;
    /**
     * Stays null unless the image is encoded; in that case the submit handler sends an empty
     * string instead.
     */
    String encodedImage, MY_PREFS_NAME = "MyPrefsFile";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the toolbar lookup and before ButterKnife.bind, since both
        // search the content view.
        setContentView(R.layout.activity_sigup_confirm_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        setTitle("SignUp Details");
        ActionBar actionBar = this.getSupportActionBar();
        // getSupportActionBar is non-null here only because setSupportActionBar ran just above.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // Binds the annotated fields; fab and the text views are null until this call, so it must
        // come before the listener setup below.
        ButterKnife.bind(this);
        myPreference = new MyPreference(this);

        Intent intent = getIntent();
        // getExtras returns null when the intent has no extras. That throws here and is caught,
        // leaving all three social fields null, so the submit sends empty social values.
        try {
            if (intent.getExtras().getBoolean("_fbSourceApplicationHasBeenSet")) {
                EmailIDsaved = intent.getExtras().get("EmailID").toString();
                EmailIDToken = intent.getExtras().get("EmailIDUnique").toString();
                SocialType = intent.getExtras().get("SocialType").toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Each key falls back to "Default", so a missing value is shown and submitted as that
        // literal text.
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        UserName = prefs.getString("PurohitName", "Default");
        UserEmailID = prefs.getString("PurohitEmailID", "Default");
        UserMoblieNumber = prefs.getString("PurohitMoblieNumber", "Default");
        UserPassword = prefs.getString("PurohitPassword", "Default");
        UserNatchtathiram = prefs.getString("PurohitNatchtathiram", "Default");
        UserGothram = prefs.getString("PurohitGothram", "Default");
        UserSection = prefs.getString("PurohitSection", "Default");
        UserAadhar = prefs.getString("PurohitAadhar", "Default");
        UserPanCard = prefs.getString("PurohitPanCard", "Default");
        UserLanguage = prefs.getString("PurohitLanguage", "Default");
        TempUri = prefs.getString("ImageUriPath", null);

        // With no saved path, new File(null) throws and the catch skips both the image load and
        // the encoding. A file that cannot be decoded also lands here from EncodedMethodCall. In
        // both cases encodedImage stays null.
        try {
            file = new File(TempUri);
            Picasso.with(this)
                    .load(new File(TempUri))
                    .transform(new SignUpActivity.CircleTransform())
                    .into(ImageViewProfilePic);
            EncodedMethodCall();
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextViewUserName.setText(UserName);
        TextViewUserEmailID.setText(UserEmailID);
        TextViewUserPassword.setText(UserPassword);
        // Shown masked, as it is typed.
        TextViewUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        TextViewUserMoblieNumber.setText(UserMoblieNumber);
        TextViewUserNatchtathiram.setText(UserNatchtathiram);
        TextViewUserGothram.setText(UserGothram);
        TextViewUserSection.setText(UserSection);
        TextViewUserAadharNumber.setText(UserAadhar);
        TextViewPancard.setText(UserPanCard);
        TextViewUserLanguage.setText(UserLanguage);

        ButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection nothing is sent and only the dialog is shown.
                if (myPreference.isInternetOn()) {
                    progressBar = new ProgressDialog(SigupConfirmViewActivity.this);
                    // The dialog is not cancelable, so the user cannot dismiss it while the
                    // request runs; only onResponse or onFailure dismiss it.
                    progressBar.setCancelable(false);
                    progressBar.setMessage("Processing ...");
                    progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressBar.setProgress(0);
                    progressBar.setMax(100);
                    progressBar.show();
                    JsonObject jsonObject = new JsonObject();
                    // This is an empty string when no Firebase registration id has been stored
                    // yet.
                    jsonObject.addProperty("DeviceId", displayFirebaseRegId());
                    jsonObject.addProperty("PurohitName", UserName);
                    jsonObject.addProperty("PurohitEmailID", UserEmailID);
                    jsonObject.addProperty("PurohitPhoneNumber", UserMoblieNumber);
                    jsonObject.addProperty("PurohitPassword", UserPassword);
                    jsonObject.addProperty("PurohitSection", UserSection);
                    jsonObject.addProperty("PurohitNatcharam", UserNatchtathiram);
                    jsonObject.addProperty("PurohitGothram", UserGothram);
                    jsonObject.addProperty("PurohitAadharNumber", UserAadhar);
                    jsonObject.addProperty("PurohitPanNumber", UserPanCard);
                    jsonObject.addProperty("PurohitLanguage", UserLanguage);

                    if (encodedImage != null) {
                        jsonObject.addProperty("PurohitProfilePic", encodedImage);
                    } else {
                        jsonObject.addProperty("PurohitProfilePic", "");
                    }
                    // Social fields are sent as a set: id, email and type when the activity was
                    // opened from a social login, and all three empty otherwise. A type of "1" is
                    // kept; any other value is sent as "2".
                    if (EmailIDsaved != null) {
                        jsonObject.addProperty("PurohitsocialId", EmailIDToken);
                        jsonObject.addProperty("PurohitsocialEmail", EmailIDsaved);
                        if (SocialType.equals("1")) {
                            jsonObject.addProperty("PurohitsocialType", "1");
                        } else
                            jsonObject.addProperty("PurohitsocialType", "2");
                    } else {
                        jsonObject.addProperty("PurohitsocialId", "");
                        jsonObject.addProperty("PurohitsocialEmail", "");
                        jsonObject.addProperty("PurohitsocialType", "");
                    }
                    // enqueue runs the call off the main thread and delivers its callbacks on the
                    // main thread, so views and dialogs can be touched inside them.
                    API api = Service.createServiceHeader(API.class);
                    final Call<SignUpPojo> signUpPojoCall = api.SIGN_UP_POJO_CALL(jsonObject);
                    signUpPojoCall.enqueue(new Callback<SignUpPojo>() {

                        @Override
                        public void onResponse(@NonNull Call<SignUpPojo> call, @NonNull Response<SignUpPojo> response) {
                            // An empty body is routed through onFailure with an HttpException for
                            // the response, so the dialog is dismissed and the error shown in one
                            // place. The return stops the switch from reading the null body.
                            if (response.body() == null) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            progressBar.dismiss();
                            // The code is compared as a string, so only the exact text "200" or
                            // "108" picks a branch. Anything else falls to the default branch and
                            // shows the server's message.
                            switch (response.body().getCode()) {
                                case "200":
                                    Toast.makeText(SigupConfirmViewActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(SigupConfirmViewActivity.this, OTPageActivity.class);
                                    intent.putExtra("TempAccessToken", response.body().getAccessToken());
                                    // Takes the number from the text view, which holds the same
                                    // UserMoblieNumber read from preferences.
                                    intent.putExtra("MoblieNumber", TextViewUserMoblieNumber.getText().toString());
                                    startActivity(intent);
                                    break;
                                case "108":
                                    Toast.makeText(SigupConfirmViewActivity.this, "Login Required", Toast.LENGTH_SHORT).show();
                                    Intent signPage = new Intent(SigupConfirmViewActivity.this, LoginActivity.class);
                                    startActivity(signPage);
                                    break;
                                default:
                                    myPreference.ShowDialog(SigupConfirmViewActivity.this, "Oops", response.body().getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<SignUpPojo> call, @NonNull Throwable t) {
                            progressBar.dismiss();
                            try {
                                // Shows the throwable's message; for an empty body this is the
                                // HttpException message, which carries the HTTP status code.
                                myPreference.ShowDialog(SigupConfirmViewActivity.this, "Oops", t.getMessage());
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    // The dialog only exists after an earlier submit with a connection
                    if (progressBar != null) {
                        progressBar.dismiss();
                    }
                    // The message is shown even if no dialog was ever created.
                    myPreference.ShowDialog(SigupConfirmViewActivity.this, "Oops", "There is no Internet Connection!!!");
                }
            }
        });
    }


    /**
     * Decodes the saved file to a bitmap, re-compresses it as JPEG at quality 60 whatever its
     * original format, and stores the Base64 text in encodedImage. A file that cannot be decoded
     * yields a null bitmap, and the compress call then throws to the caller's catch.
     */
    private void EncodedMethodCall() {
        Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        byte[] byteArray = stream.toByteArray();
        // The DEFAULT flags wrap the Base64 output in lines, so the stored string contains newline
        // characters.
        encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        Log.i("encodedImage", encodedImage + "");
    }

    /**
     * Reads the registration id stored under "regId" in the "ah_firebase" preferences and returns
     * it, or an empty string if it is absent; both cases are only logged.
     */
    private String displayFirebaseRegId() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        String regId = pref.getString("regId", "");
        if (!TextUtils.isEmpty(regId)) {
            Log.e(TAG, "Firebase reg id: " + regId);
        } else {
            Log.e(TAG, "Firebase Reg Id is not received yet!");
        }
        return regId;
    }
}
