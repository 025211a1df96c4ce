/*
 * Requests a password-reset code for a ten-character mobile number and, on success, opens
 * OTPageActivity with the number, a temporary access token and the CreatedBy value this activity
 * was started with. onCreate binds the views, reads CreatedBy from the launching intent and
 * installs a click handler. That handler checks connectivity and input length, shows a spinner
 * dialog, posts the stored registration id together with the number, and branches on the code
 * string in the response body. Both callback paths dismiss the dialog held in progressBar before
 * showing any result, and each click creates a new dialog in that field.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Pojo.PurohitForgetPasswordPojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ForgetPasswordActivity extends AppCompatActivity{
    @BindView(R.id.EditTextMoblieNumber)
    EditText EditTextMoblieNumber;
    @BindView(R.id.ButtonVeriftyOTP)
    Button ButtonVeriftyOTP;

    /**
     * This is created in onCreate before the click listener is installed, and it provides both the
     * connectivity check and the error dialogs.
     */
    MyPreference myPreference;
    /**
     * Each click assigns a new dialog here, and the callbacks dismiss whichever dialog the field
     * holds when they run.
     */
    private ProgressDialog progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_forget_password);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ButterKnife.bind(this);
        // The launching intent must carry a CreatedBy extra, because toString is called on it
        // directly. The value is captured as final so the response callback can pass it on.
        final String CreatedBy=getIntent().getExtras().get("CreatedBy").toString();

        myPreference=new MyPreference(ForgetPasswordActivity.this);



        ButtonVeriftyOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if((myPreference.isInternetOn()==true)){

                // Only the character count is checked: exactly 10 characters pass, and 9 or 11
                // fall through to the toast below.
                if(EditTextMoblieNumber.getText().toString().length()==10){

                    progressBar = new ProgressDialog(ForgetPasswordActivity.this);
                    // The dialog is cancelable, so the user can close it while the call is still
                    // running, and the later dismiss call then acts on a dialog that is already
                    // closed.
                    progressBar.setCancelable(true);
                    progressBar.setMessage("Processing ...");
                    progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressBar.setProgress(0);
                    progressBar.setMax(100);
                    progressBar.show();

                    com.google.gson.JsonObject object = new JsonObject();
                    // DeviceId is whatever displayFirebaseRegId returns, read from preferences at
                    // the moment of the click.
                    object.addProperty("DeviceId", displayFirebaseRegId());
                    object.addProperty("PurohitMobileNumber", EditTextMoblieNumber.getText().toString());

                    API api = Service.createServiceHeader(API.class);
                    Call<PurohitForgetPasswordPojo> call = api.FORGET_PASSWORD_POJO_CALL(object);

                    call.enqueue(new Callback<PurohitForgetPasswordPojo>() {
                        @Override
                        public void onResponse(Call<PurohitForgetPasswordPojo> call, Response<PurohitForgetPasswordPojo> response) {
                            // Retrofit leaves body null for non-2xx responses. Such responses go
                            // to onFailure wrapped in an HttpException, so the dialog is dismissed
                            // there and the HTTP status message is shown.
                            if (response.body() == null) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            // The dialog is dismissed before branching, so it is gone before any
                            // navigation or error dialog appears.
                            progressBar.dismiss();
                            // Result codes are compared as strings. A null code here would throw,
                            // because switch on a String dereferences it.
                            switch (response.body().getCode()) {
                                case "200":
                                    Intent intent = new Intent(ForgetPasswordActivity.this, OTPageActivity.class);
                                    intent.putExtra("MoblieNumber", EditTextMoblieNumber.getText().toString());
                                    // Concatenating with "" turns the token into a String, so a
                                    // null token arrives as the text "null".
                                    intent.putExtra("TempAccessToken", "" + response.body().getAccessToken());
                                    intent.putExtra("NotificationCount", response.body().getNotificationCount());
                                    // ForgetPassword travels as the string "1", and CreatedBy is
                                    // passed on unchanged from this activity's own intent.
                                    intent.putExtra("ForgetPassword", "1");
                                    intent.putExtra("CreatedBy",CreatedBy);
                                    startActivity(intent);
                                    break;
                                // Code "108" opens LoginActivity with no extras. finish is not
                                // called, so this screen stays on the back stack.
                                case "108":

                                    Intent intent1=new Intent(ForgetPasswordActivity.this,LoginActivity.class);
                                    startActivity(intent1);

                                    break;
                                // Any other code shows the message text supplied in the response
                                // body.
                                default:
                                    myPreference.ShowDialog(ForgetPasswordActivity.this, "Oops", response.body().getMessage());

                                    break;
                            }
                        }

                        @Override
                        public void onFailure(Call<PurohitForgetPasswordPojo> call, Throwable t) {
                            // This is reached both on network errors and on null bodies rerouted
                            // from onResponse, so the dialog is closed in every non-success path.
                            progressBar.dismiss();
                            // A NullPointerException thrown while showing the dialog is caught and
                            // printed rather than propagated out of the callback.
                            try {
                                myPreference.ShowDialog(ForgetPasswordActivity.this, "Oops", t.getMessage());
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }  else {
                    Toast.makeText(ForgetPasswordActivity.this, "Please enter your mobile number", Toast.LENGTH_SHORT).show();
                }
                }else {
                    myPreference.ShowDialog(ForgetPasswordActivity.this,"Oops!!","There is no internet connection");
                }
            }
        });

        }

    /**
     * Returns true exactly when the field holds at least one character; for example, a single
     * space counts as filled.
     */
    boolean Check(EditText ET) {
        if (ET.getText().toString().length()>0 && ET.getText().toString().isEmpty()!=true) {
            return (true);
        } else {
            return (false);
        }
    }

    /**
     * Reads the value saved under "regId" in the private "ah_firebase" preferences. It only logs
     * whether the value exists and returns it as is.
     */
    private String displayFirebaseRegId() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        // A missing key gives the empty-string default, which the TextUtils.isEmpty check below
        // treats the same as an empty saved value.
        String regId = pref.getString("regId", "");

        if (!TextUtils.isEmpty(regId))
        {
            Log.e("OTP Activity", "Firebase reg id: " + regId);
        }
        else {
            Log.e("OTP Activity", "Firebase Reg Id is not received yet!");
        }
        return regId;
    }

}
