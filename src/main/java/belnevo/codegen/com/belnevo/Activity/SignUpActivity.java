/*
 * Collects the first sign-up step and carries it between screens through the SharedPreferences
 * file MyPrefsFile. The form's state lives partly in views and partly in fields (City, Area, Lat,
 * Lng, serviceId, the social login values). saveForm writes both to the prefs before each
 * hand-off, and restoreForm reads them back when the screen is reopened with an "activity" extra,
 * because the hand-offs finish this activity. onCreate restores first and then applies the map's
 * and the social login's extras, so the newer values win. The services list is fetched on first
 * use and then kept in three parallel arrays for the chooser.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.squareup.picasso.Transformation;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Pojo.SkillListPojo;
import belnevo.codegen.com.belnevo.Pojo.SkillListResponsePojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Step 1 of sign-up: name, mobile number, email, password, date of birth, marital status, mother
 * tongue, door number, services and the location pinned on PlaceSearchAcitivity. Next saves the
 * form in MyPrefsFile, where KYCActivity reads it for the final register call, and opens
 * PersonalActivity. Coming back from the map ("MapSearchingActivity") or from PersonalActivity
 * ("persional") the form is restored from those prefs. The views of the later steps are in the
 * layout but hidden. Also holds the password rule and the image helpers other screens use.
 */
public class SignUpActivity extends AppCompatActivity {

    @BindView(R.id.EditTextUserName)
    EditText EditTextUserName;
    @BindView(R.id.EditTextMoblieNumber)
    EditText EditTextMoblieNumber;
    @BindView(R.id.EditTextLanguage)
    EditText EditTextLanguage;
    @BindView(R.id.EditTextEmailId)
    EditText EditTextEmailId;
    @BindView(R.id.EditTextPassword)
    EditText EditTextPassword;
    @BindView(R.id.EditTextLocation)
    EditText EditTextLocation;
    @BindView(R.id.EditTextGothram)
    EditText EditTextGothram;
    @BindView(R.id.EditTextSection)
    EditText EditTextSection;
    @BindView(R.id.EditTextAadhar1)
    EditText EditTextAadhar1;
    @BindView(R.id.EditTextAadhar2)
    EditText EditTextAadhar2;
    @BindView(R.id.EditTextAadhar3)
    EditText EditTextAadhar3;
    @BindView(R.id.EditTextPanCard)
    EditText EditTextPanCard;
    @BindView(R.id.EditTextFlateNo)
    EditText EditTextFlateNo;
    @BindView(R.id.FrameLayout1)
    FrameLayout FrameLayout1;
    @BindView(R.id.ButtonProfilePic)
    Button ButtonProfilePic;
    @BindView(R.id.ImageViewProfilePic)
    ImageView ImageViewProfilePic;
    @BindView(R.id.closebtn)
    Button closebtn;
    @BindView(R.id.ButtonCreateAccount)
    Button ButtonCreateAccount;
    @BindView(R.id.RelativelayoutImageView)
    RelativeLayout RelativelayoutImageView;
    @BindView(R.id.TextViewBackLoginPage)
    TextView TextViewBackLoginPage;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.EditTextDate)
    EditText EditTextDate;
    @BindView(R.id.spinnerMothertoung)
    Spinner spinnerMothertoung;
    @BindView(R.id.login_here)
    TextView login_here;
    @BindView(R.id.selectService)
    TextView selectService;
    @BindView(R.id.selectedService)
    TextView selectedService;
    @BindView(R.id.tvItemSelected)
    TextView mItemSelected;
    @BindView(R.id.ImageViewGoogleLoginButton)
    ImageView ImageViewGoogleLoginButton;
    @BindView(R.id.ImageViewFacebookButton)
    ImageView ImageViewFacebookButton;
    @BindView(R.id.ButtonSubmit)
    Button ButtonSubmit;
    @BindView(R.id.TextSalesPersonName)
    TextView TextViewAddressName;
    @BindView(R.id.EditTextAddress)
    TextView EditViewAddressName;
    @BindView(R.id.LocationLayout)
    LinearLayout LocationLayout;
    @BindView(R.id.TermsAndConditionText)
    TextView TermsAndConditionText;
    @BindView(R.id.caste_spinner)
    SearchableSpinner caste_spinner;
    @BindView(R.id.subCaste_spinner)
    SearchableSpinner subCaste_spinner;

    /**
     * The same file name that saveForm and restoreForm use, so the two always round-trip the same
     * keys.
     */
    String MY_PREFS_NAME = "MyPrefsFile";
    MyPreference myPreference;
    private ProgressDialog progressBar;
    RadioGroup radioGroup;
    /**
     * Used both as the spinner's items and for restoreForm's index lookup, so a saved language
     * maps back to its position.
     */
    String[] motherTongues;
    /** The "activity" extra this screen was opened with, or null on a fresh start. */
    String activity;
    /**
     * Values without a visible field of their own; they start as "" on a fresh form and are set
     * from the map's extras or from the prefs.
     */
    String City = "", Area = "", Lat = "", Lng = "", serviceId = "";
    /**
     * Null unless the screen was opened for a social login or restored from a save that held them.
     */
    String EmailIDsaved, EmailIDToken, SocialType;
    /** Parallel arrays from the skill list: the same index gives a service's name, id and tick. */
    String[] SkillListName, SkillListId;
    /**
     * The chooser writes ticks straight into this array, so a later opening shows the last ticks
     * even if OK was not pressed.
     */
    boolean[] BooleanArr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        myPreference = new MyPreference(this);
        radioGroup = findViewById(R.id.radioGrp);
        motherTongues = getResources().getStringArray(R.array.mother_tounge);
        spinnerMothertoung.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, motherTongues));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            activity = bundle.getString("activity");
            // The form was saved before leaving for the map or for PersonalActivity.
            if (activity != null) {
                restoreForm();
            }
            // Only the map's submit and back send the location part.
            if ("MapSearchingActivity".equals(activity)) {
                // Runs after restoreForm, so the newly pinned location replaces the saved one; the
                // longitude comes in under the extra "Long".
                EditTextLocation.setText(bundle.getString("location"));
                City = bundle.getString("City");
                Area = bundle.getString("Area");
                Lat = bundle.getString("Lat");
                Lng = bundle.getString("Long");
            }
            // A Google account with no registration yet ("300" on LoginActivity).
            if (bundle.getString("EmailID") != null) {
                // Applied after restoreForm, so these extras override restored social values and
                // the email field.
                EmailIDsaved = bundle.getString("EmailID");
                EmailIDToken = bundle.getString("EmailIDUnique");
                SocialType = bundle.getString("SocialType");
                EditTextEmailId.setText(EmailIDsaved);
            }
        }

        EditTextLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity finishes below, and the screen that comes back restores the form
                // from these prefs, so the save must happen before leaving.
                saveForm();
                Intent intent = new Intent(SignUpActivity.this, PlaceSearchAcitivity.class);
                intent.putExtra("IntentPassing", "SignUp");
                intent.putExtra("Name", EditTextUserName.getText().toString());
                intent.putExtra("mobileNumber", EditTextMoblieNumber.getText().toString());
                intent.putExtra("Password", EditTextPassword.getText().toString());
                intent.putExtra("EmailId", EditTextEmailId.getText().toString());
                intent.putExtra("location", EditTextLocation.getText().toString());
                intent.putExtra("maritalStatus", maritalStatus());
                intent.putExtra("dateofbirth", EditTextDate.getText().toString());
                // Assumes the spinner has a selection, which holds while the mother tongue array
                // is not empty.
                intent.putExtra("mothertong", spinnerMothertoung.getSelectedItem().toString());
                intent.putExtra("LocationResult", EditTextLocation.getText().toString());
                startActivity(intent);
                finish();
            }
        });

        EditTextDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(SignUpActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months start at 0, hence +1; choosing 5 March 1990 gives
                        // month 2 and the text "05-03-1990".
                        EditTextDate.setText(String.format(Locale.getDefault(), "%02d-%02d-%04d", dayOfMonth, month + 1, year));
                    }
                }, calendar.get(Calendar.YEAR) - 25, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Today is the latest date that can be picked, so a future birth date cannot be
                // chosen.
                datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                datePickerDialog.show();
            }
        });

        selectService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SkillListName stays null until a load succeeds, so the first tap fetches the
                // list and later taps reopen the cached one without a network call.
                if (SkillListName == null) {
                    getSkillList();
                } else {
                    showServices();
                }
            }
        });

        View.OnClickListener toLogin = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
                finish();
            }
        };
        TextViewBackLoginPage.setOnClickListener(toLogin);
        login_here.setOnClickListener(toLogin);

        // Reports only the first field that fails, as the later steps do.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!myPreference.checkEditTextEmpty(EditTextUserName)) {
                    myPreference.ShowDialog(SignUpActivity.this, "Field is mandatory", "Enter your name");
                } else if (EditTextMoblieNumber.getText().toString().length() != 10) {
                    myPreference.ShowDialog(SignUpActivity.this, "Field is mandatory", "Enter your 10 digit mobile number");
                } else if (!myPreference.isValidEmail(EditTextEmailId)) {
                    myPreference.ShowDialog(SignUpActivity.this, "Field is mandatory", "Enter a valid email id");
                } else if (!isValidPassword(EditTextPassword.getText().toString())) {
                    myPreference.ShowDialog(SignUpActivity.this, "Oops", "Password length must have atleast 8 character, one special character, one uppercase " +
                            "character, one lowercase character and number !!");
                } else if (!myPreference.checkEditTextEmpty(EditTextDate)) {
                    myPreference.ShowDialog(SignUpActivity.this, "Field is mandatory", "Select your date of birth");
                } else if (maritalStatus().equals("")) {
                    myPreference.ShowDialog(SignUpActivity.this, "Field is mandatory", "Select your marital status");
                } else if (!myPreference.checkEditTextEmpty(EditTextLocation)) {
                    myPreference.ShowDialog(SignUpActivity.this, "Field is mandatory", "Pin your location");
                } else if (serviceId.equals("")) {
                    myPreference.ShowDialog(SignUpActivity.this, "Field is mandatory", "Select your services");
                } else {
                    saveForm();
                    // "persion" starts PersonalActivity empty; anything else restores its answers.
                    Intent intent = new Intent(SignUpActivity.this, PersonalActivity.class);
                    intent.putExtra("activity", "persional".equals(activity) ? activity : "persion");
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * The label of the checked marital status button, or "" when none is checked.
     */
    private String maritalStatus() {
        // With nothing checked the group returns -1, findViewById finds no view and the result is
        // "".
        RadioButton radioButton = findViewById(radioGroup.getCheckedRadioButtonId());
        return radioButton == null ? "" : radioButton.getText().toString();
    }

    /**
     * Writes the form under the keys KYCActivity reads.
     */
    private void saveForm() {
        // Called before both hand-offs, so the prefs always hold the latest input; the marital
        // status label is stored under PurohitGender.
        SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
        editor.putString("PurohitName", EditTextUserName.getText().toString());
        editor.putString("PurohitMoblieNumber", EditTextMoblieNumber.getText().toString());
        editor.putString("PurohitEmailID", EditTextEmailId.getText().toString());
        editor.putString("PurohitPassword", EditTextPassword.getText().toString());
        editor.putString("PurohitLocation", EditTextLocation.getText().toString());
        editor.putString("PurohitGender", maritalStatus());
        editor.putString("PurohitDate", EditTextDate.getText().toString());
        editor.putString("MotherTounge", spinnerMothertoung.getSelectedItem().toString());
        editor.putString("PurohitDoorNo", EditTextFlateNo.getText().toString());
        editor.putString("CityId", City);
        editor.putString("AreaId", Area);
        editor.putString("PurohitLati", Lat);
        editor.putString("PurohitLang", Lng);
        editor.putString("serviceId", serviceId);
        editor.putString("serviceName", mItemSelected.getText().toString());
        // These may be null without a social login; SharedPreferences treats a null value as
        // removing the key, which matches restoreForm's null defaults.
        editor.putString("EmailID", EmailIDsaved);
        editor.putString("EmailIDUnique", EmailIDToken);
        editor.putString("SocialType", SocialType);
        editor.apply();
    }

    private void restoreForm() {
        // Reads every key saveForm writes; keys that were never saved fall back to "" or null.
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        EditTextUserName.setText(prefs.getString("PurohitName", ""));
        EditTextMoblieNumber.setText(prefs.getString("PurohitMoblieNumber", ""));
        EditTextEmailId.setText(prefs.getString("PurohitEmailID", ""));
        EditTextPassword.setText(prefs.getString("PurohitPassword", ""));
        EditTextLocation.setText(prefs.getString("PurohitLocation", ""));
        String marital = prefs.getString("PurohitGender", "");
        // Only the labels "Married" and "Single" are mapped to buttons; any other saved text
        // leaves the group unchecked and fails the marital status check again on Next.
        if (marital.equals("Married")) {
            radioGroup.check(R.id.radioM);
        } else if (marital.equals("Single")) {
            radioGroup.check(R.id.radioF);
        }
        EditTextDate.setText(prefs.getString("PurohitDate", ""));
        // Looks the saved language up in the array the adapter was built from; -1 (not found, for
        // example on empty prefs) leaves the spinner on its first item.
        int language = Arrays.asList(motherTongues).indexOf(prefs.getString("MotherTounge", ""));
        if (language >= 0) {
            spinnerMothertoung.setSelection(language);
        }
        EditTextFlateNo.setText(prefs.getString("PurohitDoorNo", ""));
        City = prefs.getString("CityId", "");
        Area = prefs.getString("AreaId", "");
        Lat = prefs.getString("PurohitLati", "");
        Lng = prefs.getString("PurohitLang", "");
        // Restoring the ids lets getSkillList tick the same services when the chooser is next
        // loaded.
        serviceId = prefs.getString("serviceId", "");
        mItemSelected.setText(prefs.getString("serviceName", ""));
        EmailIDsaved = prefs.getString("EmailID", null);
        EmailIDToken = prefs.getString("EmailIDUnique", null);
        SocialType = prefs.getString("SocialType", null);
    }

    /**
     * Loads the services a purohit can offer, then shows the chooser.
     */
    private void getSkillList() {
        if (myPreference.isInternetOn()) {
            // Cancelable, so the user can close the spinner; the callbacks still run and dismiss
            // it again.
            progressBar = new ProgressDialog(SignUpActivity.this);
            progressBar.setCancelable(true);
            progressBar.setMessage("Processing ...");
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar.setProgress(0);
            progressBar.setMax(100);
            progressBar.show();
            JsonObject jsonObject = new JsonObject();
            // The device id comes from the "ah_firebase" prefs, "" when no regId has been stored.
            jsonObject.addProperty("DeviceId", getSharedPreferences("ah_firebase", MODE_PRIVATE).getString("regId", ""));
            Call<SkillListPojo> call = Service.createServiceHeader(API.class).SKILL_LIST_POJO_CALL(jsonObject);
            call.enqueue(new Callback<SkillListPojo>() {
                @Override
                public void onResponse(Call<SkillListPojo> call, Response<SkillListPojo> response) {
                    // A missing body is handled as a failure, so the error dialog and the
                    // dismissal happen in one place.
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    progressBar.dismiss();
                    switch (response.body().getCode()) {
                        case "200":
                            SkillListResponsePojo[] skills = response.body().getResponse();
                            // The arrays are rebuilt at the response's length, so index i refers
                            // to the same service in all three.
                            SkillListName = new String[skills.length];
                            SkillListId = new String[skills.length];
                            BooleanArr = new boolean[skills.length];
                            for (int i = 0; i < skills.length; i++) {
                                SkillListName[i] = skills[i].getSkillName();
                                SkillListId[i] = skills[i].getSkillId();
                                // Ticks the services restored from an earlier visit.
                                BooleanArr[i] = Arrays.asList(serviceId.split(",")).contains(SkillListId[i]);
                            }
                            showServices();
                            break;
                        default:
                            myPreference.ShowDialog(SignUpActivity.this, "Oops", response.body().getMessage());
                            break;
                    }
                }

                @Override
                public void onFailure(Call<SkillListPojo> call, Throwable t) {
                    progressBar.dismiss();
                    // Any failure shows its message; SkillListName stays null, so the next tap
                    // tries the load again.
                    myPreference.ShowDialog(SignUpActivity.this, "Oops", t.getMessage());
                }
            });
        } else {
            myPreference.ShowDialog(SignUpActivity.this, "Oops!!", "There is no internet connection");
        }
    }

    /**
     * Multi-choice list of the services. OK shows the ticked names and keeps their ids, both
     * comma-joined.
     */
    private void showServices() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SignUpActivity.this);
        builder.setTitle("Select Your Services");
        // The dialog's initial ticks are read from BooleanArr, and each change is written back
        // into it at the same index.
        builder.setMultiChoiceItems(SkillListName, BooleanArr, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                BooleanArr[which] = isChecked;
            }
        });
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                String names = "";
                String ids = "";
                for (int i = 0; i < BooleanArr.length; i++) {
                    if (BooleanArr[i]) {
                        // Names are joined with ", " and ids with ","; ticks at positions 0 and 2
                        // with ids "3" and "9" give serviceId "3,9", which getSkillList splits on
                        // "," later.
                        names = names.equals("") ? SkillListName[i] : names + ", " + SkillListName[i];
                        ids = ids.equals("") ? SkillListId[i] : ids + "," + SkillListId[i];
                    }
                }
                mItemSelected.setText(names);
                serviceId = ids;
            }
        });
        // Dismiss closes the chooser and leaves the label and serviceId unchanged; the ticks
        // already in BooleanArr stay.
        builder.setNegativeButton(R.string.dismiss_label, null);
        builder.show();
    }

    /**
     * At least 8 characters, with a digit, a lowercase and an uppercase letter, a special
     * character and no spaces.
     */
    public static boolean isValidPassword(final String password) {
        // Each lookahead requires one class: a digit, a lowercase letter, an uppercase letter, and
        // a character that is neither letter, digit nor whitespace; (?=\S+$) rejects any
        // whitespace and .{8,} sets the length. "Abcdef1!" passes, "Abcdefg1" fails for lack of a
        // special character.
        Pattern pattern = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^a-zA-Z0-9\\s])(?=\\S+$).{8,}$");
        return pattern.matcher(password).matches();
    }

    /**
     * Turns the bitmap by the given degrees, clockwise.
     */
    public static Bitmap rotateImage(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        // With a rotation matrix createBitmap returns a new bitmap sized to the rotated bounds, so
        // 90 or 270 degrees swap width and height; true turns on filtering.
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Picasso transformation: the centred square of the picture, drawn as a circle.
     */
    public static class CircleTransform implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            // The crop is the shorter side, centred: a 400x300 picture gives size 300 and offsets
            // 50 and 0.
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap squaredBitmap = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
            // Picasso's Transformation contract requires recycling the input when a different
            // bitmap is returned; createBitmap can hand back the source itself, which must not be
            // recycled here.
            if (squaredBitmap != source) {
                source.recycle();
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            // The shader paints the square under the circle only; with ARGB_8888 the corners
            // outside the circle stay transparent.
            paint.setShader(new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float radius = size / 2f;
            new Canvas(bitmap).drawCircle(radius, radius, radius, paint);
            // Only the circular copy is returned, so the square is released after drawing.
            squaredBitmap.recycle();
            return bitmap;
        }

        @Override
        public String key() {
            // Picasso caches transformed images by this key, so each transformation needs its own
            // value ("circle" here, "square" below).
            return "circle";
        }
    }

    /**
     * Picasso transformation: the centred square of the picture.
     */
    public static class SquareTransform implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap result = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
            if (result != source) {
                source.recycle();
            }
            return result;
        }

        @Override
        public String key() {
            return "square";
        }
    }
}
