/*
 * Runs the screen where the user enters the one-time code sent by SMS. onCreate reads the
 * temporary token, phone number and flags from the launching Intent, binds the views and wires two
 * buttons. Verify posts the typed code, the Firebase registration id, the temporary token and a
 * ForgetPassword flag. Resend posts only the id and the token. Both calls run asynchronously
 * through Retrofit and share one progress dialog field, which each callback dismisses before
 * branching on the code string in the response body. A verified code either leads back to login or
 * saves the token to shared preferences and opens the navigation screen, depending on whether
 * CreatedBy is null.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Pojo.PurohitResendOTPPojo;
import belnevo.codegen.com.belnevo.Pojo.SendOTPPojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class OTPageActivity extends AppCompatActivity {

    /**
     * These five view fields are package-private so the binding class in the same package can
     * assign them; they stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.TextViewTitle)
    TextView TextViewTitle;

    @BindView(R.id.TextViewLoginClickTitle)
    TextView TextViewLoginClickTitle;

    @BindView(R.id.EditTextUserOTP)
    EditText EditTextUserOTP;
    @BindView(R.id.ButtonVeriftyOTP)
    Button ButtonVeriftyOTP;
    @BindView(R.id.ButtonResendOTP)
    Button ButtonResendOTP;
    /**
     * TempAccessToken, MoblieNumber, CreatedBy and NotificationCount come from the launching
     * Intent. TempAccessToken is sent with both requests and, after a successful check with a
     * non-null CreatedBy, is stored as AccessToken.
     */
    String MoblieNumber, OTP, CreatedBy, newOTP, TempAccessToken, OTPgotForgetNewPassword, NotificationCount, AccessToken;
    /**
     * Name of the shared-preferences file that receives AccessToken, DeviceId and
     * NotificationCount after a successful verification.
     */
    String MY_PREFS_NAME = "MyPrefsFile";
    MyPreference myPreference;
    String first, next, first1, next1;
    /**
     * Shared by both buttons: each click replaces it with a new instance, and a callback dismisses
     * whichever instance the field holds when it runs.
     */
    private ProgressDialog progressBar;

    /**
     * Only the success dialog uses this field; its OK button reads it to close the dialog it
     * belongs to.
     */
    private AlertDialog dialog;
    /**
     * Stays null unless the Intent carries a ForgetPassword string; in that case the verify
     * request sends "0" instead.
     */
    String ForgetPassword = null;

    /**
     * Reads the stored id from the ah_firebase preferences. Both branches return the same value
     * and differ only in the log line, so callers get an empty string when no id has been saved.
     */
    private String displayFirebaseRegId() {

        String regId = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE).getString("regId", "");
        if (!TextUtils.isEmpty(regId)) {
            Log.e("OTP Activity", "Firebase reg id: " + regId);

            return regId;
        } else {
            Log.e("OTP Activity", "Firebase Reg Id is not received yet!");
            return regId;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purohit_otpage);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        myPreference = new MyPreference(OTPageActivity.this);
        // Must come after setContentView because the lookups search the inflated layout, and the
        // bound views are used immediately below.
        ButterKnife.bind(this);
        Intent i = getIntent();
        // getExtras() and the first three get calls are dereferenced directly. A missing bundle,
        // or a missing TempAccessToken, MoblieNumber or CreatedBy key, throws; the catch only
        // prints the trace, and every field after the failing read stays null. getString returns
        // null for an absent key instead of throwing.
        try {
            if (i != null) {
                TempAccessToken = i.getExtras().get("TempAccessToken").toString();
                MoblieNumber = i.getExtras().get("MoblieNumber").toString();
                CreatedBy = i.getExtras().get("CreatedBy").toString();
                NotificationCount = i.getExtras().getString("NotificationCount");
                ForgetPassword = i.getExtras().getString("ForgetPassword");

            } else {
                Toast.makeText(OTPageActivity.this, "Intent null", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        first = "We have sent an OTP via SMS to ";
        // The number is wrapped in a font tag so Html.fromHtml renders it in the accent colour
        // after the plain prefix.
        next = "<font color='#F08400'>" + MoblieNumber + "</font>";
        TextViewTitle.setText(Html.fromHtml(first + next));

        first1 = "\u2190 Back to login Please ";
        next1 = "<font color='#F08400'> click here?</font>";
        TextViewLoginClickTitle.setText(Html.fromHtml(first1 + next1));

        TextViewLoginClickTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ButtonVeriftyOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked before anything is sent. When offline, only the local
                // failure dialog below is shown.
                if (myPreference.isInternetOn()) {
                    // Cancelable, so the user can close the spinner while the request keeps
                    // running; the callbacks still call dismiss on the field.
                    progressBar = new ProgressDialog(OTPageActivity.this);
                    progressBar.setCancelable(true);
                    progressBar.setMessage("Processing ...");
                    progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressBar.setProgress(0);
                    progressBar.setMax(100);
                    progressBar.show();
                    JsonObject jsonObject = new JsonObject();

                    // When no Firebase id has been stored, DeviceId is sent as an empty string.
                    jsonObject.addProperty("DeviceId", displayFirebaseRegId());
                    jsonObject.addProperty("Otp", EditTextUserOTP.getText().toString());
                    jsonObject.addProperty("AccessToken", TempAccessToken);
                    if (ForgetPassword != null) {
                        jsonObject.addProperty("ForgetPassword", ForgetPassword);
                    } else {
                        jsonObject.addProperty("ForgetPassword", "0");
                    }

                    // A new API instance is built on every click, through the same factory the
                    // resend button uses.
                    API api = Service.createServiceHeader(API.class);
                    api.SEND_OTP_POJO_CALL(jsonObject).enqueue(new Callback<SendOTPPojo>() {
                        @Override
                        public void onResponse(Call<SendOTPPojo> call, Response<SendOTPPojo> response) {
                            // A null body, as Retrofit gives for a non-2xx status, is routed to
                            // onFailure with an HttpException. That dismisses the spinner and
                            // shows the status message along the same path, and the return keeps
                            // the switch from dereferencing the null body.
                            if (response.body() == null) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            progressBar.dismiss();
                            // Branches on the code string inside the body, not the HTTP status:
                            // "200" is success, "108" opens LoginActivity, and any other code
                            // shows the server's message.
                            switch (response.body().getCode()) {
                                case "200":
                                    // A null CreatedBy takes the thank-you dialog path, which
                                    // leads to LoginActivity. A non-null CreatedBy saves the
                                    // session and opens NavigationActivity.
                                    if (CreatedBy == null) {
                                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(OTPageActivity.this, R.style.RajCustomDialog);
                                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                        View dialogView = inflater.inflate(R.layout.custom_dialog_success, null);
                                        dialogBuilder.setView(dialogView);


                                        TextView TextviewSmallTitle1 = dialogView.findViewById(R.id.TextviewSmallTitle1);
                                        TextviewSmallTitle1.setText(response.body().getMessage());
                                        TextView TextviewBigTitle = dialogView.findViewById(R.id.TextviewBigTitle);
                                        TextviewBigTitle.setText("Thank You");

                                        Button ButtonOk = dialogView.findViewById(R.id.ButtonOk);
                                        ButtonOk.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The OK button can only be pressed after
                                                // dialog.show(), and by then the field has been
                                                // assigned below.
                                                dialog.dismiss();

                                                Intent i = new Intent(OTPageActivity.this, LoginActivity.class);
                                                startActivity(i);
                                            }
                                        });

                                        dialog = dialogBuilder.create();
                                        dialog.show();
                                    } else {
                                        // This path also shows the server message, under the title
                                        // Oops. It then stores the temporary token as AccessToken,
                                        // together with the current Firebase id and
                                        // NotificationCount, before starting NavigationActivity.
                                        myPreference.ShowDialog(OTPageActivity.this, "Oops", response.body().getMessage());

                                        Intent intent = new Intent(OTPageActivity.this, NavigationActivity.class);
                                        SharedPreferences.Editor editor = OTPageActivity.this.getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                                        editor.putString("AccessToken", TempAccessToken);
                                        editor.putString("DeviceId", displayFirebaseRegId());
                                        editor.putString("NotificationCount", NotificationCount);
                                        // apply writes to disk in the background, but the new
                                        // values are visible at once to later reads of the same
                                        // preferences in this process.
                                        editor.apply();
                                        startActivity(intent);
                                    }
                                    break;
                                case "108":
                                    Intent i = new Intent(OTPageActivity.this, LoginActivity.class);
                                    startActivity(i);

                                    break;
                                default:
                                    myPreference.ShowDialog(OTPageActivity.this, "Oops", response.body().getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(Call<SendOTPPojo> call, Throwable t) {
                            // Reached on network errors and, through onResponse, when the body is
                            // null.
                            progressBar.dismiss();
                            try {
                                myPreference.ShowDialog(OTPageActivity.this, "Oops", t.getMessage());
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {


                    // This local Dialog shadows the dialog field, so the field is left as it was.
                    final Dialog dialog = new Dialog(OTPageActivity.this);
                    dialog.setContentView(R.layout.custom_failor_dialog);

                    Button ButtonOk = dialog.findViewById(R.id.ButtonOk);
                    TextView TextviewSmallTitle1 = dialog.findViewById(R.id.TextviewSmallTitle1);
                    TextviewSmallTitle1.setText("There is no internet connection");
                    ButtonOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                        }
                    });

                    dialog.show();
                }
            }
        });

        ButtonResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same connectivity check as verify, but offline feedback goes through
                // MyPreference.ShowDialog instead of the custom failure layout.
                if (myPreference.isInternetOn()) {
                    progressBar = new ProgressDialog(OTPageActivity.this);
                    progressBar.setCancelable(true);
                    progressBar.setMessage("Processing ...");
                    progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressBar.setProgress(0);
                    progressBar.setMax(100);
                    progressBar.show();

                    JsonObject jsonObject = new JsonObject();
                    // Unlike verify, this request sends no code and no ForgetPassword flag.
                    jsonObject.addProperty("DeviceId", displayFirebaseRegId());
                    jsonObject.addProperty("AccessToken", TempAccessToken);

                    API api = Service.createServiceHeader(API.class);

                    api.RESEND_OTP_POJO_CALL(jsonObject).enqueue(new Callback<PurohitResendOTPPojo>() {
                        @Override
                        public void onResponse(Call<PurohitResendOTPPojo> call, Response<PurohitResendOTPPojo> response) {
                            // Same null-body routing to onFailure as in the verify callback.
                            if (response.body() == null) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            progressBar.dismiss();
                            // On "200" the returned message is only logged; the OTP field and the
                            // rest of the screen stay unchanged.
                            switch (response.body().getCode()) {
                                case "200":
                                    Log.i("newOTP", response.body().getMessage() + "");
                                    break;
                                case "108":
                                    Intent i = new Intent(OTPageActivity.this, LoginActivity.class);
                                    startActivity(i);

                                    break;
                                default:
                                    myPreference.ShowDialog(OTPageActivity.this, "Oops", response.body().getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(Call<PurohitResendOTPPojo> call, Throwable t) {
                            progressBar.dismiss();
                            try {
                                myPreference.ShowDialog(OTPageActivity.this, "Oops", t.getMessage());
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {

                    myPreference.ShowDialog(OTPageActivity.this, "Oops!!", "There is no internet connection");
                }
            }
        });
    }
}
