/*
 * Runs the sign-in screen: phone-number login by one-time code, Google sign-in, a relay to the
 * Facebook login button, and a check of a stored session. On creation it normalizes the launch
 * extras into bundle, restores a remembered number, and calls getDetails, which can move straight
 * on to another screen when the stored token is accepted. A ten-digit number or the login button
 * calls getOTPMethod; its success opens showOtp, whose fields call Login, and Login writes
 * AccessToken, DeviceId and NotificationCount to MyPrefsFile before routing onward. The request
 * methods share the progressBar field, and the OTP dialog and its input fields live in fields that
 * each showOtp call rebinds.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.Manifest;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Pojo.LoginOTPPojo;
import belnevo.codegen.com.belnevo.Pojo.LoginPojo;
import belnevo.codegen.com.belnevo.Pojo.PurohitResendOTPPojo;
import belnevo.codegen.com.belnevo.Pojo.PurohitSessionAuthPojo;
import belnevo.codegen.com.belnevo.Pojo.SoicalLoginPojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;
import belnevo.codegen.com.belnevo.SupportClass.SMSReceiver;
import belnevo.codegen.com.belnevo.interfac.MessageListener;
import belnevo.codegen.com.belnevo.interfac.OtpReceivedInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Implements several callback interfaces. onConnected, onConnectionSuspended, onConnectionFailed,
 * onOTPTimeOut, onOTPReceivedError and messageReceived have empty bodies; the interface types
 * still require them.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, SMSReceiver.OTPReceiveListener, MessageListener, OtpReceivedInterface {
    private static final String EMAIL = "email";


    private static final String TAG = LoginActivity.class.getSimpleName();

    /**
     * Holds the OTP dialog currently open; showOtp dismisses the previous one through this field
     * and the dialog's close button dismisses it.
     */
    private AlertDialog dialog;

    /**
     * Set by handlerResult after a successful Google sign-in, then sent by updataUI and passed to
     * the sign-up screen on code 300.
     */
    String GmailpersonName;
    String GmailId;
    String GmailEmail;
    LoginButton loginButton;
    /**
     * Receives each activity result first in onActivityResult, before the Google result is
     * checked.
     */
    CallbackManager callbackManager;
    /**
     * Each request method replaces this with a new dialog, and each callback dismisses whatever
     * dialog the field holds when the callback runs.
     */
    private ProgressDialog progressBar;
    MyPreference myPreference;
    String Facebookemail;
    String FacebookName;
    String FacebookID;
    Button ButtonVeriftyOTP;
    /**
     * After onCreate this always holds the Target and TargetID keys, with empty strings when the
     * launch extras gave no usable target; Login reads Target from it.
     */
    Bundle bundle;
    @BindView(R.id.EditTextMoblieNumber)
    EditText EditTextMoblieNumber;
    @BindView(R.id.EditTextPassword)
    EditText EditTextPassword;
    /**
     * Loaded from MyPrefsFile in both onCreate and onResume to refill the form.
     */
    String MoblieNumber;
    String Password;
    String Checkbox;
    /**
     * Name of the preferences file that receives AccessToken, DeviceId and NotificationCount, and
     * that holds the remembered number, password and checkbox flag.
     */
    String MY_PREFS_NAME = "MyPrefsFile";
    @BindView(R.id.TextViewForgetpassword)
    TextView TextViewForgetpassword;
    @BindView(R.id.checkboxRememberPassword)
    CheckBox checkboxRememberPassword;
    @BindView(R.id.ButtonLogin)
    Button ButtonLogin;
    @BindView(R.id.TextViewSignup)
    TextView TextViewSignup;
    /**
     * Auto-managed client with the Credentials API, used only by getHintPhoneNumber for the
     * phone-number hint picker.
     */
    GoogleApiClient mGoogleApiClient;
    TextView ButtonResendOTP;
    @BindView(R.id.FrameLayout1)
    FrameLayout FrameLayout1;
    /**
     * Every showOtp call rebinds these fields to the views of the newest dialog, so the watchers
     * and the Login calls read the dialog on screen.
     */
    EditText EditOptp, EditTextOtp1, EditTextOtp2, EditTextOtp3, EditTextOtp4, EditTextOtp5, EditTextOtp6;
    /**
     * Released and set to null in onOTPReceived when it is non-null.
     */
    private SMSReceiver smsReceiver;

    @BindView(R.id.ImageViewFacebookButton)
    ImageView ImageViewFacebookButton;

    @BindView(R.id.ImageViewGoogleLoginButton)
    ImageView ImageViewGoogleLoginButton;
    /**
     * Separate client for Google sign-in, built at the end of onCreate and used by signin to get
     * the sign-in intent.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Request code that onActivityResult matches to route the result to the Google sign-in
     * handler.
     */
    private static final int RC_SIGN_IN = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // enableAutoManage ties connecting and disconnecting to this activity's lifecycle and
        // reports failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .enableAutoManage(this, this)
                .addApi(Auth.CREDENTIALS_API)
                .build();
        // Asks for fine location with request code 101 when the permission is not granted yet.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
        }


        // Normalizes the launch target. A present Target that is neither null nor the literal text
        // "null" is copied together with TargetID; for example Target "FlashActivity" with
        // TargetID "42" is copied as is. A Target of "null", a missing key or no extras at all
        // give empty strings for both keys, so Login can call equals on Target.
        Bundle actbundle = getIntent().getExtras();
        bundle = new Bundle();
        if (actbundle != null) {
            if (actbundle.containsKey("Target")) {
                if (actbundle.getString("Target") != null && !actbundle.getString("Target").equals("null")) {
                    bundle.putString("Target", actbundle.getString("Target"));
                    bundle.putString("TargetID", actbundle.getString("TargetID"));
                    Log.e("Target", actbundle.getString("Target"));
                    Log.e("TargetID", actbundle.getString("TargetID"));
                } else {
                    bundle.putString("Target", "");
                    bundle.putString("TargetID", "");
                }
            } else {
                bundle.putString("Target", "");
                bundle.putString("TargetID", "");
            }
        } else {
            bundle.putString("Target", "");
            bundle.putString("TargetID", "");
        }
        // Binds the @BindView fields; the first uses of those fields follow this line.
        ButterKnife.bind(this);
        myPreference = new MyPreference(this);
        // Initializes the Facebook SDK before the CallbackManager below is created.
        FacebookSdk.sdkInitialize(getApplicationContext());

        // A tap on the custom Facebook image reaches onClick, which forwards it to the SDK's
        // login_button.
        ImageViewFacebookButton.setOnClickListener(this);
        loginButton = findViewById(R.id.login_button);


        callbackManager = CallbackManager.Factory.create();
        // Clears the password before getDetails, which may start another screen if the stored
        // session is valid.
        EditTextPassword.setText("");
        getDetails();

        TextViewForgetpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
                intent.putExtra("CreatedBy", "ForgetPassword");
                startActivity(intent);
            }
        });


        // Restores the remembered credentials. A stored CheckBoxTrue of "0" means remember and
        // refills both fields; the default "1" leaves the box unchecked and the password empty.
        // The number is set here before the watcher below is attached, so this does not send an
        // OTP request.
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        MoblieNumber = prefs.getString("MoblieNumber", "");
        Password = prefs.getString("Password", "");
        Checkbox = prefs.getString("CheckBoxTrue", "1");
        if (Checkbox.equals("0")) {
            checkboxRememberPassword.setChecked(true);
            EditTextMoblieNumber.setText(MoblieNumber);
            EditTextPassword.setText(Password);
        } else {
            checkboxRememberPassword.setChecked(false);
            EditTextPassword.setText("");
        }


        TextViewSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
                startActivity(intent);
            }
        });
        // Sends an OTP request each time the number reaches exactly ten characters; typing the
        // tenth digit sends one, and deleting and retyping a digit sends another.
        EditTextMoblieNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 10) {
                    getOTPMethod(EditTextMoblieNumber.getText().toString());

                }
            }
        });

        // The button sends an OTP request for whatever the field holds, with no length check.
        ButtonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOTPMethod(EditTextMoblieNumber.getText().toString());

            }
        });
        ImageViewGoogleLoginButton.setOnClickListener(this);
        // Asks Google sign-in for the account email as well as the default profile and id.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        googleApiClient = new GoogleApiClient.Builder(this).addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions).build();
    }

    @Override
    public void onClick(View v) {
        // The Facebook case is the last one, so it needs no break.
        switch (v.getId()) {
            case R.id.ImageViewGoogleLoginButton:
                signin();
                break;
            case R.id.ImageViewFacebookButton:
                loginButton.performClick();
        }
    }

    /**
     * Opens the Google sign-in UI; the result comes back to onActivityResult under RC_SIGN_IN.
     */
    private void signin() {
        Intent intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(intent, RC_SIGN_IN);
    }

    /**
     * Only a successful result copies the account data and starts the social login; a failed or
     * cancelled sign-in does nothing here.
     */
    private void handlerResult(GoogleSignInResult googleSignInResult) {
        if (googleSignInResult.isSuccess()) {
            GoogleSignInAccount account = googleSignInResult.getSignInAccount();
            GmailpersonName = account.getDisplayName();
            GmailEmail = account.getEmail();
            GmailId = account.getId();

            updataUI(true);
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result to the Facebook callback manager first, then to the superclass, then
        // checks the Google sign-in and hint request codes.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("dataset", "" + data);
        if (requestCode == RC_SIGN_IN) {
            // Any exception from reading the sign-in result is printed and the result is dropped.
            try {
                GoogleSignInResult googleSignInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handlerResult(googleSignInResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An OK result with data from the hint picker carries a Credential.
        if (resultCode == RESULT_OK && requestCode == RESOLVE_HINT) {
            if (data != null) {
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                Log.i("jhsdsd", credential.getId());
            }
        }
    }

    /**
     * With true, hides the Google button and posts the Gmail email and id as a social login of
     * type 2. Code 200 stores the token and opens NavigationActivity, 108 shows a toast, 300 opens
     * sign-up prefilled with the Gmail data and SocialType "2", and other codes show the server
     * message. With false it shows the Google button again.
     */
    private void updataUI(boolean isLogin) {
        if (isLogin) {
            ImageViewGoogleLoginButton.setVisibility(View.GONE);
            if (myPreference.isInternetOn()) {
                progressBar = new ProgressDialog(LoginActivity.this);
                progressBar.setCancelable(true);
                progressBar.setMessage("Processing ...");
                progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressBar.setProgress(0);
                progressBar.setMax(100);
                progressBar.show();
                JsonObject jsonObject = new JsonObject();
                // The device id is read afresh from the Firebase preferences for each request; it
                // is an empty string when no id has been stored.
                jsonObject.addProperty("DeviceId", displayFirebaseRegId());
                jsonObject.addProperty("socialEmail", GmailEmail);
                jsonObject.addProperty("socialId", GmailId);
                jsonObject.addProperty("socialType", 2);
                API apiService = Service.createServiceHeader(API.class);
                Call<SoicalLoginPojo> call = apiService.SOICAL_LOGIN_POJO_CALL(jsonObject);
                call.enqueue(new Callback<SoicalLoginPojo>() {
                    @Override
                    public void onResponse(Call<SoicalLoginPojo> call, Response<SoicalLoginPojo> response) {
                        // A response without a body is turned into an HttpException and handed to
                        // onFailure, which dismisses the progress dialog and shows the exception
                        // message; the other request callbacks here use the same pattern.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        // The progress dialog is dismissed only after the body check, because the
                        // null-body path dismisses it inside onFailure.
                        progressBar.dismiss();
                        Log.i("Code", "" + response.body().getCode());
                        switch (response.body().getCode()) {
                            case "200":
                                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                                editor.putString("AccessToken", response.body().getAccessToken());
                                // Stores the DeviceId that was sent with this request along with
                                // the new token.
                                editor.putString("DeviceId", displayFirebaseRegId());
                                editor.putString("NotificationCount", response.body().getNotificationCount());
                                editor.apply();
                                Intent registerIntent = new Intent(LoginActivity.this, NavigationActivity.class);
                                startActivity(registerIntent);
                                break;
                            case "108":
                                Toast.makeText(LoginActivity.this, "Login Required", Toast.LENGTH_SHORT).show();

                                break;
                            case "300":
                                Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
                                intent.putExtra("EmailID", GmailEmail);
                                intent.putExtra("EmailIDUnique", GmailId);
                                intent.putExtra("SocialType", "2");
                                startActivity(intent);
                                break;
                            default:
                                myPreference.ShowDialog(LoginActivity.this, "", response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<SoicalLoginPojo> call, Throwable t) {
                        progressBar.dismiss();
                        myPreference.ShowDialog(LoginActivity.this, "", t.getMessage());
                    }
                });
            } else {
                myPreference.ShowDialog(this, "!!", "There is no internet connection");
            }
        } else {
            ImageViewGoogleLoginButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs after onCreate and on every return to this screen. The number watcher is attached by
     * then, so the number is set again only when the field holds another one: setting it sends an
     * OTP request.
     */
    @Override
    protected void onResume() {
        // Repeats the restore from onCreate, except the number is written only when the field
        // holds a different value.
        super.onResume();

        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        MoblieNumber = prefs.getString("MoblieNumber", "");
        Password = prefs.getString("Password", "");
        Checkbox = prefs.getString("CheckBoxTrue", "1");
        if (Checkbox.equals("0")) {
            checkboxRememberPassword.setChecked(true);
            if (!EditTextMoblieNumber.getText().toString().equals(MoblieNumber)) {
                EditTextMoblieNumber.setText(MoblieNumber);
            }
            EditTextPassword.setText(Password);
        } else {
            checkboxRememberPassword.setChecked(false);
            EditTextPassword.setText("");
        }

    }

    /**
     * True when the field holds at least one character; a single space counts as content.
     */
    boolean Check(EditText editText) {
        return editText.getText().toString().length() > 0 && !editText.getText().toString().isEmpty();

    }

    /**
     * Reads regId from the ah_firebase preferences, logs whether it is present, and returns an
     * empty string when none has been stored.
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

    /**
     * Validates a stored session. Index 0 of getDefaultRunTimeValue is sent as AccessToken and
     * index 1 as DeviceId; when index 0 is null the call is skipped and only a log line is
     * written. Code 200 stores NotificationCount and opens ProfileEditActivity when UpdateFlag is
     * "0", and NavigationActivity otherwise. Code 108 leaves the user on this screen, and other
     * codes show the server message.
     */
    public void getDetails() {
        if (myPreference.getDefaultRunTimeValue()[0] != null) {
            if (myPreference.isInternetOn()) {
                progressBar = new ProgressDialog(LoginActivity.this);
                progressBar.setCancelable(true);
                progressBar.setMessage("Processing ...");
                progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressBar.setProgress(0);
                progressBar.setMax(100);
                progressBar.show();
                final JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);

                API apiService = Service.createServiceHeader(API.class);
                Call<PurohitSessionAuthPojo> call = apiService.USER_SESSION_AUTH_POJO_CALL(jsonObject);
                call.enqueue(new Callback<PurohitSessionAuthPojo>() {
                    @Override
                    public void onResponse(Call<PurohitSessionAuthPojo> call, Response<PurohitSessionAuthPojo> response) {
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        progressBar.dismiss();
                        switch (response.body().getCode()) {
                            case "200":
                                // Writes through MyPreference.MY_PREFS_NAME here, while the other
                                // methods write through this activity's MY_PREFS_NAME field.
                                SharedPreferences.Editor editor = getSharedPreferences(MyPreference.MY_PREFS_NAME, MODE_PRIVATE).edit();
                                editor.putString("NotificationCount", response.body().getNotificationCount());
                                Log.i("NotificationCount", response.body().getNotificationCount());
                                editor.apply();
                                if (response.body().getUpdateFlag().equals("0")) {
                                    Intent intent = new Intent(LoginActivity.this, ProfileEditActivity.class);
                                    startActivity(intent);
                                } else {
                                    Intent registerIntent = new Intent(LoginActivity.this, NavigationActivity.class);
                                    startActivity(registerIntent);
                                }
                                break;

                            case "108":

                                break;

                            default:
                                myPreference.ShowDialog(LoginActivity.this, "", response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<PurohitSessionAuthPojo> call, Throwable t) {
                        progressBar.dismiss();
                        // A NullPointerException thrown while showing the error dialog is caught
                        // and printed so that the callback does not crash.
                        try {
                            myPreference.ShowDialog(LoginActivity.this, "Execption", t.getMessage());
                        } catch (NullPointerException npe) {
                            npe.printStackTrace();
                        }
                    }
                });
            } else {
                myPreference.ShowDialog(this, "Execption", "There is no internet connection");
            }
        } else {
            Log.i("LoginRequired", "LoginRequired");
        }
    }

    /**
     * Shows the received code in a toast; the code is not copied into the OTP fields.
     */
    @Override
    public void onOtpReceived(String otp) {
        Toast.makeText(this, "Otp Received " + otp, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onOtpTimeout() {
        Toast.makeText(this, "Time out, please resend", Toast.LENGTH_LONG).show();
    }

    /**
     * Starts the SMS Retriever. Success does nothing here, and a failure shows a generic error
     * toast.
     */
    public void startSMSListener() {
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Toast.makeText(LoginActivity.this, "Error", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Request code for the phone-number hint picker, matched in onActivityResult.
     */
    private int RESOLVE_HINT = 2;

    /**
     * Opens the system picker for a phone number through mGoogleApiClient. The chosen credential
     * arrives in onActivityResult under RESOLVE_HINT, and a failure to start the picker is
     * printed.
     */
    public void getHintPhoneNumber() {
        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();
        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(
                mGoogleApiClient, hintRequest);
        try {
            startIntentSenderForResult(intent.getIntentSender(),
                    RESOLVE_HINT, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts DeviceId and Mobile to request a login code. Code 200 opens the OTP dialog, 108 starts
     * a new LoginActivity, 300 and any other code show the server message, and a transport failure
     * shows a generic toast.
     */
    public void getOTPMethod(String mobileno) {
        if (myPreference.isInternetOn()) {
            progressBar = new ProgressDialog(LoginActivity.this);
            progressBar.setCancelable(true);
            progressBar.setMessage("Processing ...");
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar.setProgress(0);
            progressBar.setMax(100);
            progressBar.show();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("DeviceId", displayFirebaseRegId());
            jsonObject.addProperty("Mobile", mobileno);
            Log.i("LoginActivty", jsonObject.toString());

            API apiService = Service.createServiceHeader(API.class);
            Call<LoginOTPPojo> call = apiService.LOGIN_OTP_POJO_CALL(jsonObject);
            call.enqueue(new Callback<LoginOTPPojo>() {
                @Override
                public void onResponse(Call<LoginOTPPojo> call, Response<LoginOTPPojo> response) {
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    progressBar.dismiss();
                    Log.i("Codeee", "" + response.body().getMessage());
                    switch (response.body().getCode()) {
                        case "200":
                            // The application context is used only to get the layout inflater;
                            // showOtp builds the dialog itself on the activity.
                            showOtp(getApplicationContext(), "");
                            break;

                        case "108":

                            Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                            startActivity(intent);
                            break;

                        case "300":
                            myPreference.ShowDialog(LoginActivity.this, "", response.body().getMessage());
                            break;

                        default:
                            myPreference.ShowDialog(LoginActivity.this, "", response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<LoginOTPPojo> call, Throwable t) {
                    progressBar.dismiss();

                    Toast.makeText(LoginActivity.this, " Something went wrong ", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            myPreference.ShowDialog(this, "", "There is no internet connection");
        }
    }

    /**
     * Builds the OTP dialog. It accepts the code either in the single EntertOTP field or in six
     * one-digit boxes. Each call dismisses the dialog an earlier call opened before it creates a
     * new one in the dialog field, so only the latest one is shown.
     */
    public void showOtp(Context context, String Newcode) {
        // The builder takes the activity rather than the context parameter, because a dialog needs
        // an activity window.
        AlertDialog.Builder dialogbox = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialoglayout = inflater.inflate(R.layout.otp_screen, null);
        TextView TextViewTitle = dialoglayout.findViewById(R.id.TextViewTitle);
        dialogbox.setView(dialoglayout);
        // The dialog cannot be dismissed by back or by an outside tap; it closes only through
        // closebtn or when a newer showOtp call replaces it.
        dialogbox.setCancelable(false);
        String s = EditTextMoblieNumber.getText().toString();
        // Shows only the last three characters of the number, so "9876543210" gives "XXXXXX210";
        // substring needs the field to hold at least three characters.
        TextViewTitle.setText("We have sent an OTP via SMS to XXXXXX" + s.substring(s.length() - 3));
        ButtonResendOTP = dialoglayout.findViewById(R.id.ButtonResendOTP);
        ButtonVeriftyOTP = dialoglayout.findViewById(R.id.ButtonVeriftyOTP);
        EditTextOtp1 = dialoglayout.findViewById(R.id.EditTextOtp1);
        EditTextOtp2 = dialoglayout.findViewById(R.id.EditTextOtp2);
        EditTextOtp3 = dialoglayout.findViewById(R.id.EditTextOtp3);
        EditTextOtp4 = dialoglayout.findViewById(R.id.EditTextOtp4);
        EditTextOtp5 = dialoglayout.findViewById(R.id.EditTextOtp5);
        EditTextOtp6 = dialoglayout.findViewById(R.id.EditTextOtp6);
        EditOptp = dialoglayout.findViewById(R.id.EntertOTP);
        ImageView ImageViewCloseBtn = dialoglayout.findViewById(R.id.closebtn);
        ImageViewCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Submits as soon as the single field holds exactly six characters. An empty first-time
        // flag from MyPreference selects "first", and any stored value selects "second".
        EditOptp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (EditOptp.getText().toString().length() == 6) {
                    String otp = EditOptp.getText().toString();
                    if (myPreference.getFirestTime(getApplicationContext()).equals("")) {
                        Login(otp, "first");
                    } else {
                        Login(otp, "second");
                    }
                }
            }
        });
        ButtonVeriftyOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the six boxes without a length check, so with only the first three filled
                // as 1, 2 and 3 the code sent is "123".
                String otp = EditTextOtp1.getText().toString() +
                        EditTextOtp2.getText().toString() +
                        EditTextOtp3.getText().toString() +
                        EditTextOtp4.getText().toString() +
                        EditTextOtp5.getText().toString() +
                        EditTextOtp6.getText().toString();
                if (myPreference.getFirestTime(getApplicationContext()).equals("")) {
                    Login(otp, "first");
                } else {
                    Login(otp, "second");
                }

            }
        });
        ButtonResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the single code field before asking for a new code, so the field cannot
                // hold an old code once the replacement dialog appears.
                EditOptp.setText("");
                ResendOtp("");
            }
        });
        // Each single-digit box moves focus forward when filled and back when cleared
        EditTextOtp1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Moves focus to the next box once this box holds one character. The first box has
                // no backward step because no box comes before it.
                if (EditTextOtp1.getText().toString().length() == 1)
                {
                    EditTextOtp2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        EditTextOtp2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (EditTextOtp2.getText().toString().length() == 1)
                {
                    EditTextOtp3.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied box sends focus back to the box before it, so deleting steps backward
                // through the code.
                if (s.length() == 0) EditTextOtp1.requestFocus();
            }
        });
        EditTextOtp3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (EditTextOtp3.getText().toString().length() == 1)
                {
                    EditTextOtp4.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) EditTextOtp2.requestFocus();

            }
        });
        EditTextOtp4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (EditTextOtp4.getText().toString().length() == 1)
                {
                    EditTextOtp5.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) EditTextOtp3.requestFocus();

            }
        });
        EditTextOtp5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (EditTextOtp5.getText().toString().length() == 1)
                {
                    EditTextOtp6.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) EditTextOtp4.requestFocus();

            }
        });
        EditTextOtp6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filling the sixth box submits the joined code at once, without waiting for the
                // verify button.
                if (EditTextOtp6.getText().toString().length() == 1)
                {
                    String otp = EditTextOtp1.getText().toString() +
                            EditTextOtp2.getText().toString() +
                            EditTextOtp3.getText().toString() +
                            EditTextOtp4.getText().toString() +
                            EditTextOtp5.getText().toString() +
                            EditTextOtp6.getText().toString();
                    if (myPreference.getFirestTime(getApplicationContext()).equals("")) {
                        Login(otp, "first");
                    } else {
                        Login(otp, "second");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) EditTextOtp5.requestFocus();

            }
        });

        // The old dialog is dismissed before the field is replaced, because after the assignment
        // no reference to it would remain.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = dialogbox.create();
        dialog.show();

    }

    /**
     * Checks only that the number field is not empty, then posts the number, the code, and empty
     * social fields. An empty number field shows "Login Failed" without sending a request.
     */
    public void Login(String Otp, String Type) {
        if (myPreference.isInternetOn()) {
            if (Check(EditTextMoblieNumber)) {
                progressBar = new ProgressDialog(LoginActivity.this);
                progressBar.setCancelable(true);
                progressBar.setMessage("Processing ...");
                progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressBar.setProgress(0);
                progressBar.setMax(100);
                progressBar.show();
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("DeviceId", displayFirebaseRegId());
                jsonObject.addProperty("Mobile", EditTextMoblieNumber.getText().toString());
                jsonObject.addProperty("Otp", Otp);
                jsonObject.addProperty("socialEmail", "");
                jsonObject.addProperty("socialId", "");
                jsonObject.addProperty("socialType", "");

                API apiService = Service.createServiceHeader(API.class);
                Call<LoginPojo> call = apiService.LOGIN_POJO_CALL(jsonObject);
                call.enqueue(new Callback<LoginPojo>() {
                    @Override
                    public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        progressBar.dismiss();
                        switch (response.body().getCode()) {
                            case "200":
                                // UpdateFlag "0" stores the session and opens NavigationActivity
                                // on top of a cleared stack. On a "first" login it also stores "1"
                                // as the first-time flag and leaves this activity open; a "second"
                                // login finishes it.
                                if (response.body().getUpdateFlag().equals("0")) {
                                    SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                                    editor.putString("AccessToken", response.body().getAccessToken());
                                    editor.putString("DeviceId", displayFirebaseRegId());
                                    editor.putString("NotificationCount", response.body().getNotificationCount());
                                    Log.i("NotificationCount", response.body().getNotificationCount());
                                    editor.apply();
                                    if (Type.equals("first")) {
                                        myPreference.setfirstTime(getApplicationContext(), "1");
                                        Intent registerIntent = new Intent(LoginActivity.this, NavigationActivity.class);
                                        registerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(registerIntent);
                                    } else {
                                        Intent registerIntent = new Intent(LoginActivity.this, NavigationActivity.class);
                                        registerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(registerIntent);
                                        finish();
                                    }
                                } else {
                                    // Target is non-null here because onCreate stores an empty
                                    // string when the extras have no usable target. A
                                    // FlashActivity target reopens that screen with the saved
                                    // TargetID and leaves this activity running.
                                    if (bundle.getString("Target").equals("FlashActivity")) {
                                        SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                                        editor.putString("AccessToken", response.body().getAccessToken());
                                        editor.putString("DeviceId", displayFirebaseRegId());
                                        editor.putString("NotificationCount", response.body().getNotificationCount());
                                        editor.apply();
                                        Intent registerIntent = new Intent(LoginActivity.this, FlashActivity.class);
                                        registerIntent.putExtra("Target", "FlashActivity");
                                        registerIntent.putExtra("TargetID", bundle.getString("TargetID"));
                                        startActivity(registerIntent);
                                    } else {
                                        SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                                        editor.putString("AccessToken", response.body().getAccessToken());
                                        editor.putString("DeviceId", displayFirebaseRegId());
                                        editor.putString("NotificationCount", response.body().getNotificationCount());
                                        editor.apply();
                                        Intent registerIntent = new Intent(LoginActivity.this, NavigationActivity.class);
                                        registerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(registerIntent);
                                        finish();
                                    }
                                }
                                break;

                            // This local dialog shadows the field, so the OTP dialog stays open
                            // and the field still refers to it. The OK button stores the returned
                            // token as AccessToken and passes it on as TempAccessToken, with the
                            // number, to OTPageActivity.
                            case "111":
                                Dialog dialog = new Dialog(LoginActivity.this);
                                dialog.setContentView(R.layout.custom_failor_dialog);
                                Button yes_Btn = dialog.findViewById(R.id.ButtonOk);
                                TextView title_text = dialog.findViewById(R.id.TextviewBigTitle);
                                title_text.setText("" + response.body().getReason());
                                TextView text_desc = dialog.findViewById(R.id.TextviewSmallTitle1);
                                text_desc.setText("" + response.body().getMessage());
                                yes_Btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                                        editor.putString("AccessToken", response.body().getAccessToken());
                                        editor.putString("DeviceId", displayFirebaseRegId());
                                        editor.apply();
                                        Intent intent = new Intent(LoginActivity.this, OTPageActivity.class);
                                        intent.putExtra("TempAccessToken", response.body().getAccessToken());
                                        intent.putExtra("MoblieNumber", EditTextMoblieNumber.getText().toString());
                                        intent.putExtra("CreatedBy", "Login");
                                        startActivity(intent);
                                    }
                                });
                                dialog.show();

                                break;

                            // Code 108 does nothing, leaving the OTP dialog open for another try.
                            case "108":
                                break;

                            default:
                                // Other codes clear the single code field, so its watcher can
                                // submit again once six new characters are typed.
                                EditOptp.setText("");
                                myPreference.ShowDialog(LoginActivity.this, "", response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginPojo> call, Throwable t) {
                        progressBar.dismiss();
                        try {
                            myPreference.ShowDialog(LoginActivity.this, "", t.getMessage());
                        } catch (NullPointerException npe) {
                            npe.printStackTrace();
                        }
                    }
                });
            } else {
                myPreference.ShowDialog(this, "Error", "Login Failed");
            }
        } else {
            myPreference.ShowDialog(this, "!!", "There is no internet connection");
        }
    }

    /**
     * Posts the same DeviceId and Mobile body as getOTPMethod to the resend endpoint. Code 200
     * opens a fresh OTP dialog in place of the current one, 108 starts a new LoginActivity, other
     * codes show the server message, and a failure shows a toast.
     */
    public void ResendOtp(String Otp) {
        if (myPreference.isInternetOn()) {
            progressBar = new ProgressDialog(LoginActivity.this);
            progressBar.setCancelable(true);
            progressBar.setMessage("Processing ...");
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar.setProgress(0);
            progressBar.setMax(100);
            progressBar.show();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("DeviceId", displayFirebaseRegId());
            jsonObject.addProperty("Mobile", EditTextMoblieNumber.getText().toString());
            Log.i("apiService", jsonObject.toString());

            API apiService = Service.createServiceHeader(API.class);
            Call<PurohitResendOTPPojo> call = apiService.RESEND_OTP_POJO_CALL(jsonObject);
            call.enqueue(new Callback<PurohitResendOTPPojo>() {
                @Override
                public void onResponse(Call<PurohitResendOTPPojo> call, Response<PurohitResendOTPPojo> response) {
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    progressBar.dismiss();
                    switch (response.body().getCode()) {
                        case "200":
                            Log.i("newOTP", "" + response.body().getCode());
                            // Passes the response code as the new code argument; showOtp builds
                            // the same dialog whatever this argument holds.
                            showOtp(getApplicationContext(), response.body().getCode());
                            break;

                        case "108":

                            Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                            startActivity(intent);
                            break;

                        default:
                            myPreference.ShowDialog(LoginActivity.this, "", response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<PurohitResendOTPPojo> call, Throwable t) {
                    progressBar.dismiss();
                    try {
                        Toast.makeText(LoginActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    } catch (NullPointerException npe) {
                        npe.printStackTrace();
                    }
                }
            });
        } else {
            myPreference.ShowDialog(this, "", "There is no internet connection");
        }
    }

    /**
     * Setting the field to null after unregistering means a second callback does not try to
     * unregister the same receiver again.
     */
    @Override
    public void onOTPReceived(String otp) {
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    @Override
    public void onOTPTimeOut() {

    }

    @Override
    public void onOTPReceivedError(String error) {

    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Requests RECEIVE_SMS with request code 1 only when the permission is not yet granted.
     */
    private void requestSmsPermission() {
        String permission = Manifest.permission.RECEIVE_SMS;
        int grant = ContextCompat.checkSelfPermission(this, permission);
        if (grant != PackageManager.PERMISSION_GRANTED) {
            String[] permission_list = new String[1];
            permission_list[0] = permission;
            ActivityCompat.requestPermissions(this, permission_list, 1);
        }
    }

    @Override
    public void messageReceived(String messageText) {

    }

    /**
     * Back moves the whole task behind other apps and finishes this activity, instead of returning
     * to the screen that opened it.
     */
    @Override
    public void onBackPressed() {
        this.moveTaskToBack(true);
        finish();
    }
}
