/*
 * Collects a bank account number (typed twice), an IFSC code and a recipient name, checks the IFSC
 * with an HTTP lookup, and then either saves the details locally and opens KYCActivity or posts
 * them to the server. The "status" intent extra picks the mode. "0" restores details saved locally
 * earlier and hands off to KYC on submit. "2" fetches the account already on the server and offers
 * to update it. "1" starts with an empty form and posts directly. Text watchers keep the error
 * marks on the two account fields in step and start the IFSC lookup, whose callback sets
 * verifyIFSC, bankName and branchName; the continue button reads that shared state before any save
 * or network call.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Pojo.AddBankDetailsPojo;
import belnevo.codegen.com.belnevo.Pojo.BankAccountsPojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;

public class BankDetailsActivity extends AppCompatActivity {


    @BindView(R.id.EditTextAccountNumber)
    EditText EditTextAccountNumber;
    @BindView(R.id.EditTextReAccountNumber)
    EditText EditTextReAccountNumber;
    @BindView(R.id.EditTextIFSC)
    EditText EditTextIFSC;
    @BindView(R.id.EditTextReciipientName)
    EditText EditTextReciipientName;
    @BindView(R.id.IFSCDetails)
    TextView IFSCDetails;
    @BindView(R.id.buttonContinue)
    Button buttonContinue;
    /**
     * Set to "1" only after a successful IFSC lookup, or when details saved earlier are restored.
     * While it is "0", every submit stops at the IFSC field.
     */
    String  verifyIFSC = "0";
    /**
     * Volley queue used only by the IFSC lookup; the save and fetch calls go through Retrofit via
     * Service instead. It is created in onCreate before any watcher is attached, so a lookup never
     * finds it null.
     */
    RequestQueue queue;
    /**
     * Holds the dialog shown last, so the OK button's listener can dismiss it; it is assigned
     * before show(), so it is set by the time the button can be pressed.
     */
    AlertDialog dialog;
    MyPreference  myPreference;
    /**
     * Bank and branch names from the last successful IFSC lookup, or from preferences in mode "0".
     * They are saved and sent with the form, and editing the IFSC does not clear them; only the
     * next successful lookup overwrites them.
     */
    String bankName  = "",branchName = "";
    Bundle bundle;
    /**
     * Mode taken from the "status" extra; it stays empty when the intent has no extras, and then
     * no mode branch in onCreate or in the button handler matches.
     */
    String  Status = "";
    /**
     * Shared by AddBankDetails and GetBankDetails; each call replaces it, and the callbacks
     * dismiss whichever instance the field holds when they run.
     */
    private ProgressDialog  progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);
        ButterKnife.bind(this);

        // Keeps the soft keyboard closed when the screen opens, until the user taps a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        myPreference = new MyPreference(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Bank Details");
        queue = Volley.newRequestQueue(this);

        toolbar.setNavigationIcon(R.drawable.ic_back_while);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        Intent intent  = getIntent();
        if (intent != null){
            bundle = intent.getExtras();
            if (bundle != null){
                Status = bundle.getString("status");
            }

            // Mode "1" needs no setup: the fields start empty and the button keeps the label from
            // the layout.
            if(Status.equals("1")){

            }else if (Status.equals("0")){

                buttonContinue.setText("Submit");
                // Bank status "0" is written by the mode-"0" submit below, so it marks details
                // stored by an earlier visit; the restored fields count as verified without a new
                // lookup.
                if(myPreference.getBankstatus(getApplicationContext()).equals("0")){

                    String account = myPreference.getAccountNumber(getApplicationContext());
                    String reAccount = myPreference.getREAccountNumber(getApplicationContext());
                    String accountname = myPreference.getAccountName(getApplicationContext());
                    bankName = myPreference.getBankName(getApplicationContext());
                    branchName = myPreference.getBranchName(getApplicationContext());
                    String accountIFSC = myPreference.getIfsc(getApplicationContext());

                    // Setting the first field fires its watcher against the second field, which
                    // still holds its old text, so both get "Not Matching"; setting the second
                    // field next makes them equal and its watcher clears both marks.
                    EditTextAccountNumber.setText(account);
                    EditTextReAccountNumber.setText(reAccount);
                    // Watchers run synchronously on setText. An 11-character code starts a fresh
                    // lookup whose answer can later change verifyIFSC and the label. For other
                    // lengths the watcher resets verifyIFSC to "0", which the assignment below
                    // then overrides.
                    EditTextIFSC.setText(accountIFSC);
                    EditTextReciipientName.setText(accountname);
                    IFSCDetails.setText(bankName+","+branchName);
                    IFSCDetails.setTextColor(getResources().getColor(R.color.TickGreen));
                    verifyIFSC = "1";
                }
            }else if (Status.equals("2")){
                // The fetch is asynchronous, so the fields fill in later, when the response
                // arrives, while the button label changes at once.
                GetBankDetails();
                buttonContinue.setText("Update");
            }
        }


        // Both watchers compare the complete texts after each edit, so either field may be typed
        // first; for example "1234" against "123" marks both fields, and typing "4" into the
        // second clears both.
        EditTextReAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (EditTextAccountNumber.getText().toString().equals(EditTextReAccountNumber.getText().toString())) {
                    EditTextAccountNumber.setError(null);
                    EditTextReAccountNumber.setError(null);
                } else {
                    EditTextAccountNumber.setError("Not Matching");
                    EditTextReAccountNumber.setError("Not Matching");
                }
            }
        });


        // Same comparison on the first field, so editing it after the second field is also caught.
        EditTextAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (EditTextAccountNumber.getText().toString().equals(EditTextReAccountNumber.getText().toString())) {
                    EditTextAccountNumber.setError(null);
                    EditTextReAccountNumber.setError(null);
                } else {
                    EditTextAccountNumber.setError("Not Matching");
                    EditTextReAccountNumber.setError("Not Matching");
                }
            }
        });


        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Modes "1" and "2" check that the IFSC is verified and that the two numbers
                // match.
                if (Status.equals("1") || Status.equals("2")) {

                    if (verifyIFSC.equals("0")) {
                        EditTextIFSC.setError("Enter your  bank ifsc Code");
                    } else if (EditTextAccountNumber.getText().toString().equals(EditTextReAccountNumber.getText().toString())) {
                        AddBankDetails();
                    } else {
                        EditTextAccountNumber.setError("Not Matching");
                        EditTextReAccountNumber.setError("Not Matching");
                    }
                }
                else if (Status.equals("0")){
                    String accountNo = EditTextAccountNumber.getText().toString();
                    String ReaccountNo = EditTextReAccountNumber.getText().toString();
                    String Name = EditTextReciipientName.getText().toString();


                    // Checks run in this order and only the first failing field gets an error, so
                    // for example an empty account number hides a missing IFSC until it is filled.
                    if (accountNo.length() == 0) {
                        EditTextAccountNumber.setError("Enter your  account number");

                    } else if (ReaccountNo.length() == 0) {
                        EditTextReAccountNumber.setError("Enter your  re-account number");

                    } else if (verifyIFSC.equals("0")) {

                        EditTextIFSC.setError("Enter your  bank ifsc Code");

                    } else if (Name.length() == 0) {
                        EditTextReciipientName.setError("Enter your  account number");

                    }else if (EditTextAccountNumber.getText().toString().equals(EditTextReAccountNumber.getText().toString())) {

                        // Stores the form in preferences with bank status "0", so that opening
                        // this screen again in mode "0" restores it as already verified.
                        myPreference.setAccountNumber(getApplicationContext(),EditTextAccountNumber.getText().toString());
                        myPreference.setReAccountNumber(getApplicationContext(),EditTextReAccountNumber.getText().toString());
                        myPreference.setIfsc(getApplicationContext(),EditTextIFSC.getText().toString());
                        myPreference.setAccountName(getApplicationContext(),EditTextReciipientName.getText().toString());
                        myPreference.setBankName(getApplicationContext(),bankName);
                        myPreference.setBranchName(getApplicationContext(),branchName);
                        myPreference.setBankstatus(getApplicationContext(),"0");

                        // The same values go to KYCActivity as extras; "bankLocation" carries the
                        // branch name from the lookup.
                        Bundle bundle = new Bundle();
                        bundle.putString("accountNo",EditTextAccountNumber.getText().toString());
                        bundle.putString("ReaccountNo",EditTextReAccountNumber.getText().toString());
                        bundle.putString("IFSC",EditTextIFSC.getText().toString());

                        bundle.putString("Name",EditTextReciipientName.getText().toString());
                        bundle.putString("bankName",bankName);
                        bundle.putString("bankLocation",branchName);
                        Intent intent  = new Intent(BankDetailsActivity.this,KYCActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so going back from
                        // KYC skips it.
                        finish();
                    } else {

                        EditTextAccountNumber.setError("Not Matching");
                        EditTextReAccountNumber.setError("Not Matching");
                    }

                }

            }
        });


        EditTextIFSC.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String ifsc = EditTextIFSC.getText().toString();


                // Only an 11-character code is looked up, and any other code is unverified. Any
                // other non-empty length clears all field errors and leaves the label unchanged.
                if (ifsc.length() == 0) {
                    // An empty code clears the verified flag and the bank label and marks the
                    // field.
                    verifyIFSC = "0";
                    IFSCDetails.setText("");
                    EditTextIFSC.setError("Enter your  bank ifsc Code");

                } else if (ifsc.length() == 11) {
                    // verifyIFSC is not reset here; it keeps its earlier value until the response
                    // arrives, and a request that fails in the error listener leaves it unchanged.
                    getBankDetailsFromApi(ifsc);

                } else {
                    verifyIFSC = "0";
                    EditTextAccountNumber.setError(null);
                    EditTextReAccountNumber.setError(null);
                    EditTextReciipientName.setError(null);
                    EditTextIFSC.setError(null);


                }
            }
        });
    }


    /**
     * The two tests both reduce to "the text is not empty"; returns true for any text of one or
     * more characters, including spaces.
     */
    boolean Check(EditText chec) {

        return chec.getText().toString().length() > 0 && !chec.getText().toString().isEmpty();
    }

    /**
     * The code is appended to Service.IFSC_URL and sent as a GET with no body, so the lookup
     * depends only on those 11 characters.
     */
    public void getBankDetailsFromApi(String ifsccode) {
        String URL = Service.IFSC_URL+ifsccode;


        // Initialize a new JsonObjectRequest instance
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                URL,
                null,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Response", response.toString());

                        // A response carrying an "error" key counts as a wrong code: verification
                        // is cleared and the label turns red.
                        if (response.has("error")){
                            verifyIFSC = "0";
                            IFSCDetails.setText("IFSC Code is wrong");
                            IFSCDetails.setTextColor(getResources().getColor(R.color.CancelRed));
                        }else {
                            try {
                                JSONObject result  = new JSONObject(response.toString());
                                // getString throws JSONException when a key is missing, so a
                                // response without, say, "micr" skips every assignment below and
                                // leaves the label, the names and verifyIFSC as they were.
                                String bank = response.getString("bank");
                                String ifsc = response.getString("ifsc");
                                String  micr = response.getString("micr");
                                String branch =response.getString("branch");
                                String address = response.getString("address");
                                String  contact = response.getString("contact");
                                String  city = response.getString("city");
                                String   district  = response.getString("district");
                                String   state = response.getString("state");

                                IFSCDetails.setText(bank+","+branch);
                                bankName = bank;
                                branchName = branch;
                                IFSCDetails.setTextColor(getResources().getColor(R.color.TickGreen));
                                // This is the only place outside the mode-"0" restore that sets
                                // verifyIFSC to "1", which lets the continue button proceed.
                                verifyIFSC = "1";

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP errors are only logged; the label and verifyIFSC keep
                        // their previous values.
                        Log.d("Error.Response", error.toString());

                    }
                }
        ){

            // Adds an authorization header to every lookup request made through this object.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("DY-X-Authorization", "YOUR_DATAYUGE_API_KEY");
                return headers;
            }
        };

        // Add JsonObjectRequest to the RequestQueue
        queue.add(jsonObjectRequest);

    }

    /**
     * Posts the form with the device id (index 1) and access token (index 0) from
     * getDefaultRunTimeValue, plus the bank and branch names from the last lookup. It runs only
     * when the device reports a connection; otherwise it shows a dialog and sends nothing.
     */
    private void AddBankDetails() {

        if (myPreference.isInternetOn()) {

            progressBar = new ProgressDialog(this);
            // Cancelable, so the user can dismiss the spinner while the call is still running; the
            // callback then dismisses it again.
            progressBar.setCancelable(true);
            progressBar.setMessage("Processing ...");
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar.setProgress(0);
            progressBar.setMax(100);
            progressBar.show();

            JsonObject object = new JsonObject();
            object.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
            object.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
            object.addProperty("PurohitAccountNo", EditTextAccountNumber.getText().toString());
            object.addProperty("AccountIfsc", EditTextIFSC.getText().toString());
            object.addProperty("AccountRecipient", EditTextReciipientName.getText().toString());
            object.addProperty("BankName", bankName);
            object.addProperty("BankLocation", branchName);



            Service.createServiceHeader(API.class).ADD_BANK_DETAILS_POJO_CALL(object).enqueue(new Callback<AddBankDetailsPojo>() {
                @Override
                public void onResponse(Call<AddBankDetailsPojo> call, retrofit2.Response<AddBankDetailsPojo> response) {
                    // A missing body, such as from a non-2xx status, is sent to onFailure so that
                    // the spinner is dismissed and the generic error dialog is shown, rather than
                    // a NullPointerException on getCode().
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    progressBar.dismiss();
                    Log.i("Code", "" + response.body().getCode());

                    // Codes are compared as strings. "200" shows a success dialog whose OK closes
                    // this screen. "300" does nothing. "108" opens LoginActivity without finishing
                    // this screen. Any other code shows the server's message.
                    switch (response.body().getCode()) {

                        case "200":
                            Log.i("accesstotken", "" + response.body().getCode());
                            AlertDialog.Builder builder = new AlertDialog.Builder(BankDetailsActivity.this,R.style.RajCustomDialog);

                            LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View customView = inflater.inflate(R.layout.custom_failor_dialog_success,null);
                            builder.setView(customView);

                            TextView successMessage = customView.findViewById(R.id.TextviewSmallTitle1);
                            successMessage.setText(response.body().getMessage());

                            TextView Title =customView.findViewById(R.id.TextviewBigTitle);
                            Title.setVisibility(View.INVISIBLE);

                            Button   ButtonOk  = customView.findViewById(R.id.ButtonOk);
                            ButtonOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Closes the screen and then dismisses the dialog held in the
                                    // shared field, which is the one created just below.
                                    finish();
                                    dialog.dismiss();
                                }
                            });



                            dialog = builder.create();
                            dialog.show();
                            break;

                        case "300":
                            // The spinner is already dismissed, so the user sees no message for
                            // this code.
                            break;

                        case "108":

                            Toast.makeText(BankDetailsActivity.this, "Login Reqired", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(BankDetailsActivity.this, LoginActivity.class);
                            startActivity(intent);

                            break;

                        default:
                            myPreference.ShowDialog(BankDetailsActivity.this, "", response.body().getMessage());
                            break;

                    }
                }


                @Override
                public void onFailure(Call<AddBankDetailsPojo> call, Throwable t) {
                    progressBar.dismiss();
                    myPreference.ShowDialog(BankDetailsActivity.this, "", "Something went wrong!!!");
                }
            });

        } else {
            myPreference.ShowDialog(BankDetailsActivity.this, "", "There is no internet connection");
        }

    }


    /**
     * Fetches the accounts linked to the stored device id and token and fills the form from the
     * first one, or offers to add one when there are none; it needs a connection just like
     * AddBankDetails.
     */
    private void GetBankDetails() {

        if (myPreference.isInternetOn()) {

            progressBar = new ProgressDialog(this);
            progressBar.setCancelable(true);
            progressBar.setMessage("Processing ...");
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar.setProgress(0);
            progressBar.setMax(100);
            progressBar.show();

            JsonObject object = new JsonObject();
            object.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
            object.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);


            Service.createServiceHeader(API.class).GETBANK_ACCOUNTS_POJO_CALL(object).enqueue(new Callback<BankAccountsPojo>() {
                @Override
                public void onResponse(Call<BankAccountsPojo> call, retrofit2.Response<BankAccountsPojo> response) {
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    progressBar.dismiss();

                    // With no account on the server there is nothing to update, so the dialog
                    // leads into the add flow.
                    if (response.body().getAccounts().length == 0){

                        AlertDialog.Builder builder = new AlertDialog.Builder(BankDetailsActivity.this,R.style.RajCustomDialog);
                        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View customView = inflater.inflate(R.layout.custom_failor_dialog1,null);
                        builder.setView(customView);

                        TextView successMessage = customView.findViewById(R.id.TextviewSmallTitle1);
                        successMessage.setText("");

                        TextView Title =customView.findViewById(R.id.TextviewBigTitle);
                        Title.setText("Add your Account Number");

                        Button   ButtonOk  = customView.findViewById(R.id.ButtonOk);
                        ButtonOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Bundle bundle = new Bundle();
                                // Restarts this screen with status "1" and finishes the current
                                // one, so the user fills an empty form that posts straight to the
                                // server.
                                Intent intent  = new Intent(BankDetailsActivity.this,BankDetailsActivity.class);
                                bundle.putString("status", "1");
                                intent.putExtras(bundle);
                                startActivity(intent);
                                finish();
                                dialog.dismiss();
                            }
                        });

                        dialog = builder.create();
                        dialog.show();
                    }else {
                        // Only the first account is used. The local branchName shadows the field,
                        // so the names sent on update come from the lookup that setting
                        // EditTextIFSC starts through its watcher, not from this response.
                        String Name = response.body().getAccounts()[0].getAccount_holder_name();
                        String branchName = response.body().getAccounts()[0].getBank_location();
                        String ifsc = response.body().getAccounts()[0].getAccount_ifsc();
                        String accountNo = response.body().getAccounts()[0].getAccount_no();
                        // Setting the number before the re-entered number makes the watchers mark
                        // a mismatch for a moment; the errors are cleared once all four fields are
                        // filled.
                        EditTextAccountNumber.setText(accountNo);
                        EditTextIFSC.setText(ifsc);
                        EditTextReciipientName.setText(Name);
                        EditTextReAccountNumber.setText(accountNo);
                        buttonContinue.setVisibility(View.VISIBLE);
                        // Clears every mark left by the watchers while the fields were filled one
                        // at a time, so the loaded account shows without errors.
                        EditTextAccountNumber.setError(null);
                        EditTextReAccountNumber.setError(null);
                        EditTextIFSC.setError(null);
                        EditTextReciipientName.setError(null);
                    }
                }

                @Override
                public void onFailure(Call<BankAccountsPojo> call, Throwable t) {
                    progressBar.dismiss();
                    myPreference.ShowDialog(BankDetailsActivity.this, "", "Something went wrong!!!");
                }
            });

        } else {
            myPreference.ShowDialog(BankDetailsActivity.this, "", "There is no internet connection");
        }

    }
}
