/*
 * Lets a signed-in user set a new password. The submit button first checks that both fields match
 * and that the device is online. It then posts the device id, access token and new password to the
 * server and acts on the code the server returns. A progress dialog covers the request, and every
 * response path dismisses it, either directly or by going through onFailure. The view fields are
 * filled by the ButterKnife binding, so they can be used only after bind runs in onCreate.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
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
import belnevo.codegen.com.belnevo.Pojo.NewChangedPasswordPojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class NewChangePasswordActivity extends AppCompatActivity {

    @BindView(R.id.ButtonSubmit)
    Button ButtonSubmit;
    @BindView(R.id.EditTextUserNewPassword)
    EditText EditTextUserNewPassword;
    @BindView(R.id.EditTextConfirmNewPassword)
    EditText EditTextConfirmNewPassword;

    /**
     * Created anew on each submit, so only the latest dialog is held. Both the request callback
     * and onDestroy dismiss it.
     */
    private ProgressDialog progressBar;

    /**
     * Provides the connectivity check, the stored runtime values and the error dialog used on
     * every failure path.
     */
    MyPreference myPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_change_password);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("ChangePassword");
        // Must come after setContentView, because the binding looks its views up in the inflated
        // layout. The click listener below reads the bound fields, so it depends on this call
        // having run.
        ButterKnife.bind(this);
        myPreference = new MyPreference(NewChangePasswordActivity.this);
        toolbar.setNavigationIcon(R.drawable.ic_back);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });


        ButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain string equality, so two empty fields count as a match and still go on to
                // send the request.
                if (EditTextUserNewPassword.getText().toString().equals(EditTextConfirmNewPassword.getText().toString()))
                {
                    if (myPreference.isInternetOn()) {

                        progressBar = new ProgressDialog(NewChangePasswordActivity.this);
                        // Cancelable lets the user dismiss the spinner with back. The call keeps
                        // running, and its callback still calls dismiss on this dialog.
                        progressBar.setCancelable(true);
                        progressBar.setMessage("Processing ...");
                        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressBar.setProgress(0);
                        progressBar.setMax(100);
                        progressBar.show();


                        JsonObject jsonObject = new JsonObject();
                        // Index 1 of the stored runtime values is sent as the device id and index
                        // 0 as the access token.
                        jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                        jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                        // The confirm field is the one sent. After the equality check it holds the
                        // same text as the new-password field.
                        jsonObject.addProperty("NewPassword", EditTextConfirmNewPassword.getText().toString());

                        Call<NewChangedPasswordPojo> call = Service.createServiceHeader(API.class).NEW_CHANGED_PASSWORD_POJO_CALL(jsonObject);

                        call.enqueue(new Callback<NewChangedPasswordPojo>() {
                            @Override
                            public void onResponse(Call<NewChangedPasswordPojo> call, Response<NewChangedPasswordPojo> response) {
                                // A response with no body, such as a non-2xx status, is passed to
                                // onFailure as an HttpException. That dismisses the dialog and
                                // shows the exception's message, so the code below can read the
                                // body without a null check.
                                if (response.body() == null) {
                                    onFailure(call, new HttpException(response));
                                    return;
                                }

                                progressBar.dismiss();
                                // The outcome comes from a string code inside the body, not from
                                // the HTTP status.
                                switch (response.body().getCode())
                                {
                                    case "200":

                                        Toast.makeText(NewChangePasswordActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                        // On success the server's message is toasted and the
                                        // screen closes back to its caller.
                                        NewChangePasswordActivity.this.onBackPressed();

                                        break;

                                    case "108":

                                        // Code 108 opens the login screen. This screen is not
                                        // finished, so it stays on the back stack.
                                        Intent mHome = new Intent(NewChangePasswordActivity.this, LoginActivity.class);
                                        startActivity(mHome);
                                        break;

                                    default:

                                        // Any other code shows the server's message in a dialog
                                        // and leaves both fields as typed.
                                        myPreference.ShowDialog(NewChangePasswordActivity.this, "Oops", response.body().getMessage());
                                        break;

                                }
                            }

                            @Override
                            public void onFailure(Call<NewChangedPasswordPojo> call, Throwable t) {

                                // Also reached directly by Retrofit for network errors and
                                // timeouts, not only through the missing-body path above.
                                progressBar.dismiss();
                                myPreference.ShowDialog(NewChangePasswordActivity.this, "Oops", t.getMessage());
                            }
                        });


                    } else {

                        myPreference.ShowDialog(NewChangePasswordActivity.this, "Oops!!", "There is no internet connection");
                    }
                }
                else {
                    Toast.makeText(NewChangePasswordActivity.this, "password doas not match", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * A request still running when the screen closes or turns leaves its dialog behind: it goes
     * with the screen.
     */
    @Override
    protected void onDestroy() {
        if (progressBar != null) {
            progressBar.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp(){
        // Toolbar up-navigation acts like the back key, the same as the navigation icon listener.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Empties the menu and returns false, so no options menu is shown for this screen.
        menu.clear();
        return false;
    }

}
