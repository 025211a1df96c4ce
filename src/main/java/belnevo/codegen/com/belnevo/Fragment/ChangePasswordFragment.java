/*
 * Lets a signed-in user set a new password. On submit it checks the connection, checks the
 * password rules and checks that both fields match. It then posts the new password with the stored
 * device id and access token, and navigates by the code that comes back. Each failed check shows a
 * dialog and stops there. While the request runs, the submit button is hidden and a spinner is
 * shown. Both callback paths bring the button back and dismiss the spinner, so the button can't
 * start a second request until the first one ends.
 */
package belnevo.codegen.com.belnevo.Fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonObject;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Activity.LoginActivity;
import belnevo.codegen.com.belnevo.Activity.NavigationActivity;
import belnevo.codegen.com.belnevo.Activity.SignUpActivity;
import belnevo.codegen.com.belnevo.Pojo.NewChangedPasswordPojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ChangePasswordFragment extends Fragment
{

    @BindView(R.id.ButtonSubmit)
    Button ButtonSubmit;

    @BindView(R.id.EditTextUserNewPassword)
    EditText EditTextUserNewPassword;

    @BindView(R.id.EditTextConfirmNewPassword)
    EditText EditTextConfirmNewPassword;

    MyPreference myPreference;
    Unbinder unbinder;
    /**
     * A new dialog is created on each submit, and the callbacks dismiss whichever dialog this
     * field holds when they run.
     */
    private ProgressDialog progressBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        getActivity().setTitle("ChangePassword");
        unbinder = ButterKnife.bind(this, view);
        myPreference=new MyPreference(getActivity());

        ButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(myPreference.isInternetOn())
                {

                    // Only the trimmed text is validated. The match test below and the value sent
                    // both use the untrimmed fields, so leading or trailing spaces typed in both
                    // fields are kept in the request.
                    String password=EditTextUserNewPassword.getText().toString().trim();

                    if (SignUpActivity.isValidPassword(password))
                    {

                        // match & final Call For Change Password
                        if (EditTextUserNewPassword.getText().toString().equals(EditTextConfirmNewPassword.getText().toString()))
                        {

                            /// progress.
                            ButtonSubmit.setVisibility(View.GONE); // disappear button
                            progressBar = new ProgressDialog(getActivity());
                            // Because the dialog is cancelable, the user can dismiss the spinner
                            // with back while the request keeps running, and the button stays
                            // hidden until a callback fires.
                            progressBar.setCancelable(true);
                            progressBar.setMessage("Processing ...");
                            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressBar.setProgress(0);
                            progressBar.setMax(100);
                            progressBar.show();


                            JsonObject jsonObject=new JsonObject();
                            // Index 1 of the stored runtime values is sent as DeviceId and index 0
                            // as AccessToken, so the order of these two indexes matters.
                            jsonObject.addProperty("DeviceId",myPreference.getDefaultRunTimeValue()[1]);
                            jsonObject.addProperty("AccessToken",myPreference.getDefaultRunTimeValue()[0]);
                            // The confirm field is sent, and it equals the new-password field here
                            // because the match test above passed.
                            jsonObject.addProperty("NewPassword",EditTextConfirmNewPassword.getText().toString());
                            Call<NewChangedPasswordPojo> call=Service.createServiceHeader(API.class).NEW_CHANGED_PASSWORD_POJO_CALL(jsonObject);
                            call.enqueue(new Callback<NewChangedPasswordPojo>() {
                                @Override
                                public void onResponse(Call<NewChangedPasswordPojo> call, Response<NewChangedPasswordPojo> response) {
                                    // A null body, for example from a non-2xx status, is wrapped
                                    // in an HttpException and passed to onFailure. That restores
                                    // the button and spinner there, and the code below never reads
                                    // a null body.
                                    if (response.body() == null) {
                                        onFailure(call, new HttpException(response));
                                        return;
                                    }
                                    ButtonSubmit.setVisibility(View.VISIBLE); // show button again
                                    progressBar.dismiss(); // disappear progress
                                    String code=response.body().getCode();

                                    // Codes arrive as strings: "200" opens the navigation screen,
                                    // "108" opens the login screen, and any other code shows the
                                    // server's message in a dialog.
                                    switch (code)
                                    {
                                        case "200":

                                            Intent intent_3 = new Intent(getActivity(), NavigationActivity.class);
                                            startActivity(intent_3);
                                            break;

                                        case  "108":
                                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                                            startActivity(intent);
                                            break;

                                        default:
                                            myPreference.ShowDialog(getActivity(),"Oops",response.body().getMessage());
                                            break;
                                    }


                                }

                                @Override
                                public void onFailure(Call<NewChangedPasswordPojo> call, Throwable t) {
                                    // Runs for network errors and for the null-body case above,
                                    // and the fragment stays on screen so the user can submit
                                    // again.
                                    ButtonSubmit.setVisibility(View.VISIBLE);
                                    progressBar.dismiss();
                                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();

                                }
                            });

                        }else
                        {
                            myPreference.ShowDialog(getActivity(),"Oops","password does not match!!");
                        }

                    }
                    else {
                        myPreference.ShowDialog(getActivity(),"Oops","Password length must have atleast 8 character, one special character, one uppercase " +
                                "character, one lowercase character and number !!");
                    }

                }else
                {
                    myPreference.ShowDialog(getActivity(),"Oops","There is no internet connection");
                }

            }
        });

        return view;

    }
}
