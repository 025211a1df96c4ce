/*
 * Lets a signed-in user view and change their profile. On start the form is filled one of two
 * ways: from the server (Operation "NewUpdate", also the default when no extras arrive) or from
 * intent extras (Operation "Update"), and in both cases the skill list is then fetched. Dialogs
 * collect languages, skills and vedhas, two radio groups set marital status and other-community
 * service, and the floating button asks for storage permission before offering camera or gallery
 * for a new picture, which is Base64-encoded into encodedImage. The submit button checks the
 * mandatory fields, then the Aadhar blocks and PAN, and submit() posts everything as one JSON
 * object. Many fields are shared between listeners and network callbacks, so which callbacks have
 * already run decides what is sent.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Adapter.MyAdapter;
import belnevo.codegen.com.belnevo.Pojo.AreaModel;
import belnevo.codegen.com.belnevo.Pojo.CheckBOXPojo;
import belnevo.codegen.com.belnevo.Pojo.PurohitProfileUpdatePojo;
import belnevo.codegen.com.belnevo.Pojo.PurohitProfileViewPojo;
import belnevo.codegen.com.belnevo.Pojo.PurohitProfileViewResponsePojo;
import belnevo.codegen.com.belnevo.Pojo.SkillListPojo;
import belnevo.codegen.com.belnevo.Pojo.SkillListResponsePojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;
import belnevo.codegen.com.belnevo.interfac.VedhasCallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Also acts as the VedhasCallBack handed to MyAdapter, so ticks in the vedhas spinner arrive in
 * oncheckbox below.
 */
public class ProfileEditActivity extends AppCompatActivity implements VedhasCallBack {
    /**
     * Request code for the app-settings screen opened from the permission alert; onActivityResult
     * checks it to retry the image chooser.
     */
    private static final int REQUEST_PERMISSION_SETTING = 151;
    /**
     * The image source chooser built in selectImage; LoadImage and CamLoadImage dismiss it too, so
     * both need selectImage to have run first.
     */
    AlertDialog alertDialog;
    Bitmap bitmap;

    @BindView(R.id.FloatingActionButtonEditProfile)
    FloatingActionButton FloatingActionButtonEditProfile;

    @BindView(R.id.EditTextUserName)
    EditText EditTextUserName;

    @BindView(R.id.EditTextMoblieNumber)
    EditText EditTextMoblieNumber;

    @BindView(R.id.EditTextUserEmail)
    EditText EditTextUserEmail;

    @BindView(R.id.EditTextNatchtathiram)
    EditText EditTextNatchtathiram;

    @BindView(R.id.EditTextGothram)
    EditText EditTextGothram;

    @BindView(R.id.EditTextAadhar1)
    EditText EditTextAadhar1;

    @BindView(R.id.EditTextAadhar2)
    EditText EditTextAadhar2;

    @BindView(R.id.EditTextAadhar3)
    EditText EditTextAadhar3;

    @BindView(R.id.EditTextPanCard)
    EditText EditTextPanCard;

    @BindView(R.id.EditTextLanguage)
    EditText EditTextLanguage;

    @BindView(R.id.EditTextLocaiton)
    EditText EditTextLocaiton;

    @BindView(R.id.EditTextExperience)
    EditText EditTextExperience;

    @BindView(R.id.EditTextAbout)
    EditText EditTextAbout;

    @BindView(R.id.EditTextSection)
    EditText EditTextSection;

    @BindView(R.id.EditsubSubcaste)
    EditText EditsubSubcaste;

    @BindView(R.id.EditSubcaste)
    EditText EditSubcaste;

    @BindView(R.id.TextViewSkillsDropDownBox)
    EditText TextViewSkillsDropDownBox;

    @BindView(R.id.ButtonSubmit)
    Button ButtonSubmit;

    @BindView(R.id.ImageViewProfilePic)
    CircleImageView ImageViewProfilePic;

    @BindView(R.id.EditTextDoorNo)
    EditText EditTextDoorNo;

    /**
     * Marital status sent as PurohitMaritalStatus: the radio listener sets it from the checked
     * button's text, and the fill code forces it to "Single" or "Married".
     */
    String intentmaritalstatus = "";
    /**
     * "1" when the other-community button labelled Yes is checked, otherwise "0"; sent as
     * PurohitOtherCommunityService.
     */
    String otherCoummunityStatus = "";
    /**
     * Start bound to radioM and radioF, but the radioGroup listener reassigns radioGender to
     * whichever button was checked last, so a later setChecked on radioGender acts on that button.
     */
    RadioButton radioGender, radioSingle;
    /**
     * The other-community listener likewise reassigns otherCommunityRadioButton to the last
     * checked button of its group.
     */
    RadioButton otherCommunityRadioButton, otherCommunityRadioButtonNo;

    /**
     * Picture file shared by the camera and gallery paths: set in selectImage or onActivityResult,
     * then decoded by EncodedMethodCall.
     */
    File camimage;
    private RadioGroup radioGroup, radioGroupOtherCommunity;
    Bundle bundle;
    Object[] SkillId;
    /**
     * Set before the camera is launched and read back when its result arrives; a gallery pick
     * overwrites it with the picked content URI.
     */
    private Uri currentImageUri;

    /**
     * Filled from the "SkillIdResponseName" and "SkillIdResponseId" extras in the Update branch.
     */
    ArrayList<String> SkillIdResponseName, SkillResponseId;

    String PurohitDoorNum;
    private static final int REQUEST_CAMERA = 1;
    AlertDialog dialog;
    Bitmap thumbnail = null;

    /**
     * Lists select_qualification through MyAdapter; its tick callbacks go to oncheckbox.
     */
    @BindView(R.id.vedhas)
    Spinner vedhas;
    /**
     * Community ids taken from the server reply and also stored in MyPreference.
     */
    String strCommunity, strSubCommuntiy, strOthers;

    /**
     * Text of the chosen vedhas; submit sends this text as PurohitVedha and the mandatory check
     * reads it, not the spinner selection.
     */
    @BindView(R.id.vedhasStatus)
    TextView vedhasStatus;
    /**
     * Tick state per listItems index; the language dialog updates it in place, so ticks persist
     * between openings.
     */
    boolean[] checkedItems;
    String[] listItems;
    /**
     * Indexes into listItems in the order they were ticked; that order decides the order of names
     * written to EditTextLanguage.
     */
    ArrayList<Integer> mUserItems = new ArrayList<>();
    /**
     * Saved languages split on ","; used once to seed the dialog ticks, then cleared.
     */
    ArrayList<String> panditLangList = new ArrayList<>();
    String strLang = "";
    String Language;

    MyPreference myPreference;
    private ProgressDialog progressBar;

    String strVedha = "";
    String skills = "";

    /**
     * Parallel arrays from the skill list reply: SkillListId[i] belongs to SkillListName[i]. Both
     * stay null until a "200" skill reply arrives.
     */
    String[] SkillListId, SkillListName;

    /**
     * Folder on external storage where camera photos are written; selectImage creates it before
     * each capture.
     */
    File dir = new File(Environment.getExternalStorageDirectory() + "/PurohitUserApp/.Images");

    PurohitProfileViewResponsePojo purohitProfileViewResponsePojo;
    /**
     * The three 4-character Aadhar blocks; filled from the server value, then overwritten from the
     * fields when submit is pressed.
     */
    String adhar1 = "";
    String adhar2 = "";
    String adhar3 = "";


    /**
     * Request code for the storage permission asked for by the floating button.
     */
    static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;

    /**
     * Only WRITE_EXTERNAL_STORAGE is requested, and checkPermissions tests the same permission.
     */
    String[] permissionsRequired = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Names confirmed in the skill dialog, used to pre-tick it on the next opening; a new list
     * replaces it on each confirm.
     */
    protected ArrayList<CharSequence> SelectedName = new ArrayList<CharSequence>();

    /**
     * Ids matching SelectedName index by index; when non-empty, they replace skills in the
     * submitted PurohitSkills.
     */
    protected ArrayList<CharSequence> selectedSkillID = new ArrayList<CharSequence>();

    Boolean wantToCloseDialog = false;

    /**
     * Chosen vedhas in tick order, each with its index in select_qualification as area code;
     * vedhasStatus is rebuilt from this list.
     */
    List<AreaModel> arrMyAccList = new ArrayList<>();

    /**
     * Entry 0 is a prompt, yet it is passed to MyAdapter as an item like the real names, so each
     * vedha's list position equals its index here.
     */
    final String select_qualification[] =
            {"Select Vedas",
                    "Rig-Veda",
                    "Yajur-Veda",
                    "Sama-Veda",
                    "Atharva-Veda"};

    /**
     * Refers to this activity; passed to MyAdapter from inside callbacks, where this would mean
     * the anonymous class.
     */
    VedhasCallBack unCheckCallBAck;

    /**
     * Filesystem path of the chosen picture; CamLoadImage reads its EXIF data from this path.
     */
    String FilePath;
    private static final int SELECT_FILE = 2;

    /**
     * Base64 of the chosen picture; while it is null, submit sends an empty PurohitProfilePic.
     */
    String encodedImage;
    String userChoosenTask;


    /**
     * Binds the views, wires every listener, then fills the form by the path the "Operation" extra
     * selects. Listeners are attached before the data arrives, so filling radio groups also runs
     * their listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purohit_profile_edit);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Profile Edit");
        //Butter knife Initialisation
        ButterKnife.bind(this);
        // MyPreference supplies the network check, the stored device id and token, and the error
        // dialog used throughout.
        myPreference = new MyPreference(this);
        toolbar.setNavigationIcon(R.drawable.ic_back_while);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The extras decide which of the two fill paths below runs.
        bundle = getIntent().getExtras();
        // Started with no extras (LoginActivity, profile not yet updated): load it from the server.
        if (bundle == null) {
            bundle = new Bundle();
            bundle.putString("Operation", "NewUpdate");
        }
        unCheckCallBAck = this;
        radioGroupOtherCommunity = findViewById(R.id.radioGrpother);
        radioGroup = findViewById(R.id.radioGrp);
        otherCommunityRadioButton = findViewById(R.id.radioYes);
        otherCommunityRadioButtonNo = findViewById(R.id.radioNo);
        radioGender = findViewById(R.id.radioM);
        radioSingle = findViewById(R.id.radioF);

        // Keeps otherCoummunityStatus in step with the group; it also fires when the fill code
        // checks a button, so both write the status.
        radioGroupOtherCommunity.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Only a button whose text is exactly "Yes" counts as "1"; any other label
                        // gives "0".
                        int radioId = radioGroupOtherCommunity.getCheckedRadioButtonId();

                        otherCommunityRadioButton = findViewById(radioId);

                        Log.i("CheckIDS", otherCommunityRadioButton.getText().toString());

                        if (otherCommunityRadioButton.getText().toString().equals("Yes")) {
                            otherCoummunityStatus = "1";
                        } else {
                            otherCoummunityStatus = "0";
                        }

                    }

                });

        // Languages offered come from the mother_tounge string array; checkedItems is sized to
        // match it.
        listItems = getResources().getStringArray(R.array.mother_tounge);
        checkedItems = new boolean[listItems.length];
        EditTextLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Before the first opening, the dialog's ticks are seeded from panditLangList, the
                // saved languages. Spaces are stripped because the saved text is split on ",",
                // which leaves the space from ", " on every later item: "A, B" gives "A" and " B",
                // and both are compared as "A" and "B".
                int length = panditLangList.size();
                for (int i = 0; i < length; i++) {

                    String iteratorText = panditLangList.get(i);
                    iteratorText = iteratorText.replace(" ", "");
                    for (int j = 0; j < listItems.length; j++) {
                        if (iteratorText.equals(listItems[j])) {
                            mUserItems.add(j);
                            checkedItems[j] = true;
                        }
                    }
                }
                // Seeded once; later openings keep the ticks in checkedItems and mUserItems.
                panditLangList.clear();

                androidx.appcompat.app.AlertDialog.Builder mBuilder = new androidx.appcompat.app.AlertDialog.Builder(ProfileEditActivity.this);
                mBuilder.setTitle("Language");
                // Keeps mUserItems in step with the ticks as they change.
                mBuilder.setMultiChoiceItems(listItems, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position, boolean b) {
                        if (b) {
                            mUserItems.add(position);
                        } else {
                            // Integer.valueOf makes this remove the value, not the element at that
                            // position: with mUserItems [3, 1], unticking item 1 leaves [3].
                            mUserItems.remove((Integer.valueOf(position)));

                        }
                    }
                });
                // Not cancelable, so the dialog closes only through its buttons. Dismiss keeps the
                // ticks made in checkedItems and mUserItems, so they show again next time though
                // the field text is unchanged.
                mBuilder.setCancelable(false);
                mBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Joins names in tick order with ", ": mUserItems [2, 0] gives
                        // listItems[2] + ", " + listItems[0]. With no ticks the field becomes
                        // empty, which the submit check then rejects.
                        String item = "";
                        for (int i = 0; i < mUserItems.size(); i++) {
                            item = item + listItems[mUserItems.get(i)];
                            if (i != mUserItems.size() - 1) {
                                item = item + ", ";
                            }

                        }
                        EditTextLanguage.setText(item);
                    }
                }); // Add Cancel button
                mBuilder.setNegativeButton(R.string.dismiss_label, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                androidx.appcompat.app.AlertDialog mDialog = mBuilder.create();
                mDialog.show();
            }


        });


        // Stores the checked button's text as the marital status.
        radioGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        int radioId = radioGroup.getCheckedRadioButtonId();
                        radioGender = findViewById(radioId);
                        Log.i("CheckIDS", radioGender.getText().toString());
                        intentmaritalstatus = radioGender.getText().toString();
                    }

                });


        // Validates the PAN while it is typed.
        EditTextPanCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checks only from 10 characters on, the pattern's length; every further edit at
                // that length runs the check again and can show another alert.
                if (EditTextPanCard.getText().toString().length() >= 10) {
                    String check = EditTextPanCard.getText().toString();

                    // Five upper-case letters, four digits, one upper-case letter: "ABCDE1234F"
                    // matches, "ABCDE1234f" and "ABCD12345F" do not. matches() needs the whole
                    // text to fit, so an 11th character fails it.
                    Pattern pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
                    Matcher matcher = pattern.matcher(check);
                    boolean matchStatus = matcher.matches();
                    if (matchStatus == false) {
                        alertPanCard("Enter Valid Pancard");

                        Log.i("Matching", "Yes");

                    }

                }

            }
        });
        // The address is pinned on the map; PlaceSearchAcitivity reopens this screen with it.
        EditTextLocaiton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProfileEditActivity.this, PlaceSearchAcitivity.class);
                intent.putExtra("IntentPassing", "UpdateProfile");
                startActivity(intent);
                // finish() ends this instance; edits made so far live only in its views and are
                // not put in the intent.
                finish();
            }
        });
        FloatingActionButtonEditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image chooser opens only from onRequestPermissionsResult, after the answer
                // to this request.
                ActivityCompat.requestPermissions(ProfileEditActivity.this, permissionsRequired, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            }
        });

        //UpdateCode
        if (bundle.containsKey("Operation") && bundle.getString("Operation", "").equals("NewUpdate")) {

            // Offline, the form stays empty and only an error dialog is shown; the skill list is
            // not requested either.
            if (myPreference.isInternetOn()) {
                // Not cancelable, so the form cannot be used before the profile arrives; both
                // callbacks dismiss it.
                progressBar = new ProgressDialog(ProfileEditActivity.this);
                progressBar.setCancelable(false);
                progressBar.setCanceledOnTouchOutside(false);
                progressBar.setMessage("Processing...");
                progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressBar.setProgress(0);
                progressBar.setMax(100);
                progressBar.show();

                // The body carries the stored device id (index 1) and access token (index 0).
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);

                Call<PurohitProfileViewPojo> pujaCall = Service.createServiceHeader(API.class).USER_PROFILE_VIEW_POJO_CALL(jsonObject);

                pujaCall.enqueue(new Callback<PurohitProfileViewPojo>() {
                    @Override
                    public void onResponse(Call<PurohitProfileViewPojo> call, Response<PurohitProfileViewPojo> response) {
                        // A reply with no body, such as an HTTP error status, is passed to
                        // onFailure, which dismisses the dialog and shows the exception text.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }

                        // Dismissed before the switch because LoadSkillListSpinner replaces
                        // progressBar with a new dialog, which would leave this one unreachable.
                        progressBar.dismiss();

                        switch (response.body().getCode()) {

                            case "200":

                                // Each field is filled from the reply; a null string leaves its
                                // field empty, since TextView treats null text as empty.
                                purohitProfileViewResponsePojo = response.body().getResponse();
                                EditTextUserName.setText(purohitProfileViewResponsePojo.getPurohitName());
                                EditTextMoblieNumber.setText(purohitProfileViewResponsePojo.getPurohitPhoneNumber());
                                EditTextUserEmail.setText(purohitProfileViewResponsePojo.getPurohitEmailID());
                                EditTextNatchtathiram.setText(purohitProfileViewResponsePojo.getPurohitNatcharam());
                                EditTextGothram.setText(purohitProfileViewResponsePojo.getPurohitGothram());
                                String AdharHolder = purohitProfileViewResponsePojo.getPurohitAadharNumber();
                                EditTextLanguage.setText(purohitProfileViewResponsePojo.getPurohitLanguage());
                                EditTextLocaiton.setText(purohitProfileViewResponsePojo.getPurohitLocation());
                                EditTextExperience.setText(purohitProfileViewResponsePojo.getPurohitExperience());
                                EditTextAbout.setText(purohitProfileViewResponsePojo.getPurohitAbout());
                                EditTextDoorNo.setText(purohitProfileViewResponsePojo.getPurohitDoorNum());
                                EditsubSubcaste.setText(purohitProfileViewResponsePojo.getPurohitSubSubCommunityName());
                                // Kept as received and sent back by submit unless skills are
                                // confirmed during this visit.
                                skills = purohitProfileViewResponsePojo.getPurohitSkills();
                                EditTextSection.setText(purohitProfileViewResponsePojo.getPurohitCommunityName());
                                EditSubcaste.setText(purohitProfileViewResponsePojo.getPurohitSubCommunityName());
                                // vedhasStatus gets the server text, but arrMyAccList is not
                                // seeded on this path, so the first tick in the spinner rebuilds
                                // the text from the ticked names alone.
                                vedhasStatus.setText(purohitProfileViewResponsePojo.getPurohitVedha());

                                // These setChecked calls also run the group listeners set above,
                                // which write the same status values.
                                if (purohitProfileViewResponsePojo.getPurohitOtherCommunityService().equals("1")) {
                                    otherCommunityRadioButton.setChecked(true);
                                    otherCoummunityStatus = "1";
                                } else {
                                    otherCommunityRadioButtonNo.setChecked(true);
                                    otherCoummunityStatus = "0";
                                }
                                // Any marital status other than "Single" checks radioGender and is
                                // stored as "Married".
                                if (purohitProfileViewResponsePojo.getPurohitMaritalStatus().equals("Single")) {
                                    radioSingle.setChecked(true);
                                    intentmaritalstatus = "Single";
                                } else {
                                    radioGender.setChecked(true);
                                    intentmaritalstatus = "Married";
                                }

                                // All vedhas start unticked on this path.
                                List<CheckBOXPojo> vedhasList = new ArrayList<>();

                                for (int i = 0; i < select_qualification.length; i++) {

                                    CheckBOXPojo checkBOXPojo = new CheckBOXPojo();
                                    checkBOXPojo.setTitle(select_qualification[i]);
                                    checkBOXPojo.setSelected(false);
                                    vedhasList.add(checkBOXPojo);
                                }

                                MyAdapter adapter = new MyAdapter(ProfileEditActivity.this, 0, vedhasList, unCheckCallBAck);
                                vedhas.setAdapter(adapter);

                                Log.i("EditSubcaste", purohitProfileViewResponsePojo.getPurohitCommunityName() + " " + purohitProfileViewResponsePojo.getPurohitSubCommunityName());
                                // Community ids are kept both in fields and in MyPreference.
                                strCommunity = purohitProfileViewResponsePojo.getPurohitCommunity();
                                strSubCommuntiy = purohitProfileViewResponsePojo.getPurohitSubCommunity();
                                strOthers = purohitProfileViewResponsePojo.getPurohitOtherCommunityService();
                                myPreference.setStrCommunity(getApplicationContext(), strCommunity);
                                myPreference.setStrSubCommuntity(getApplicationContext(), strSubCommuntiy);
                                myPreference.setStrOthers(getApplicationContext(), strOthers);

                                // The Aadhar value is split into the three fields only when it is
                                // exactly 12 characters: "111122223333" gives "1111", "2222",
                                // "3333"; any other length leaves the fields empty.
                                if (AdharHolder != null) {
                                    if (AdharHolder.length() == 12) {
                                        adhar1 = AdharHolder.substring(0, 4);
                                        adhar2 = AdharHolder.substring(4, 8);
                                        adhar3 = AdharHolder.substring(8, 12);

                                        EditTextAadhar1.setText(AdharHolder.substring(0, 4));
                                        EditTextAadhar2.setText(AdharHolder.substring(4, 8));
                                        EditTextAadhar3.setText(AdharHolder.substring(8, 12));
                                    }
                                }


                                EditTextPanCard.setText(purohitProfileViewResponsePojo.getPurohitPanNumber());


                                // On API 19 and up the server picture is loaded by Picasso and
                                // cropped to a circle by CircleTransform; below that the view
                                // keeps what it showed. Without a picture URL, the bundled logo is
                                // clipped by getclip and shown as a circular drawable.
                                try {
                                    Log.i("Image", "" + purohitProfileViewResponsePojo.getPurohitProfilePic());
                                    if (purohitProfileViewResponsePojo.getPurohitProfilePic() != null) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                            Picasso.with(ProfileEditActivity.this).load(purohitProfileViewResponsePojo.getPurohitProfilePic()).transform(new CircleTransform()).into(ImageViewProfilePic);
                                        }
                                    } else {
                                        Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.panditlogo);
                                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), getclip(image));
                                        roundedBitmapDrawable.setCircular(true);
                                        ImageViewProfilePic.setImageDrawable(roundedBitmapDrawable);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Requested after the profile reply; until the skill reply comes,
                                // SkillListName is null and the skill dropdown does nothing.
                                LoadSkillListSpinner();

                                break;
                            // Code "108" opens LoginActivity without finishing this screen.
                            case "108":

                                Intent intent = new Intent(ProfileEditActivity.this, LoginActivity.class);
                                startActivity(intent);
                                break;

                            default:

                                // Dialog function to display the error message from API
                                myPreference.ShowDialog(ProfileEditActivity.this, "Oops", response.body().getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Call<PurohitProfileViewPojo> call, Throwable t) {
                        // Also reached for an empty body from onResponse; ShowDialog gets the
                        // throwable's message, which may be null.
                        progressBar.dismiss();

                        try {
                            myPreference.ShowDialog(ProfileEditActivity.this, "Oops", t.getMessage());
                        } catch (NullPointerException ne) {
                            ne.printStackTrace();
                        }
                    }
                });

            } else {

                // Without a network no request is made, so the form stays empty.
                myPreference.ShowDialog(ProfileEditActivity.this, "Oops", "There is no internet connection");
            }


        } else if (bundle.containsKey("Operation") && bundle.getString("Operation", "").equals("Update")) {

            // Update path: every value comes from the extras of the starting intent, and no
            // profile request is made.
            EditTextUserName.setText(bundle.getString("Name"));
            EditTextMoblieNumber.setText(bundle.getString("MoblieNumber"));
            EditTextUserEmail.setText(bundle.getString("EmailID"));
            EditTextNatchtathiram.setText(bundle.getString("Natchtathiram"));
            EditTextGothram.setText(bundle.getString("Gothram"));
            EditTextSection.setText(bundle.getString("Community"));
            EditSubcaste.setText(bundle.getString("SubCommunity"));
            // Same 12-character split as the server path, but adhar1..3 are not set here; submit
            // reads the fields directly.
            String AadharHolder = bundle.getString("Aadhar");


            if (AadharHolder != null) {
                if (AadharHolder.length() == 12) {
                    EditTextAadhar1.setText(AadharHolder.substring(0, 4));
                    EditTextAadhar2.setText(AadharHolder.substring(4, 8));
                    EditTextAadhar3.setText(AadharHolder.substring(8, 12));
                }
            }
            EditTextPanCard.setText(bundle.getString("PanCard"));
            EditTextLanguage.setText(bundle.getString("Language"));
            EditTextLocaiton.setText(bundle.getString("Location"));
            EditTextExperience.setText(bundle.getString("Experience"));
            EditTextAbout.setText(bundle.getString("About"));
            strLang = bundle.getString("Language");
            SkillResponseId = bundle.getStringArrayList("SkillIdResponseId");
            SkillIdResponseName = bundle.getStringArrayList("SkillIdResponseName");
            // The Others, maritalstatus, vedhas and Language extras must be present: the equals
            // and split calls below throw on null.
            otherCoummunityStatus = bundle.getString("Others");
            intentmaritalstatus = bundle.getString("maritalstatus");
            strVedha = bundle.getString("vedhas");
            vedhasStatus.setText(bundle.getString("vedhas"));
            EditsubSubcaste.setText(bundle.getString("SubSbucaste"));
            PurohitDoorNum = bundle.getString("PurohitDoorNum");
            EditTextDoorNo.setText(PurohitDoorNum);
            // Only logs whether each saved language equals an offered one; the dialog ticks are
            // seeded later from panditLangList.
            if (!strLang.equals("")) {
                String[] itemsArray = strLang.split(",");
                System.out.println("------->>>" + Arrays.toString(itemsArray));
                System.out.println("------->>>" + String.valueOf(listItems.length));

                for (int i = 0; i < itemsArray.length; i++) {
                    for (int j = 0; j < listItems.length; j++) {
                        System.out.println("------->>>" + String.valueOf((itemsArray[i].equals(listItems[j]))));
                    }
                }
                Log.i("sdfdfd", itemsArray.toString());

            }

            Log.i("jsdjsds", intentmaritalstatus + strVedha + vedhasStatus);
            // Any value but "1" checks No and is stored as "0".
            if (otherCoummunityStatus.equals("1")) {

                otherCommunityRadioButton.setChecked(true);
                otherCoummunityStatus = "1";
            } else {
                otherCommunityRadioButtonNo.setChecked(true);
                otherCoummunityStatus = "0";
            }
            if (intentmaritalstatus.equals("Single")) {
                radioSingle.setChecked(true);
                intentmaritalstatus = "Single";
                Log.i("jsdjsds", "1");
            } else {
                radioGender.setChecked(true);
                intentmaritalstatus = "Married";
                Log.i("jsdjsds", "2");
            }

            // Move focus between the Aadhar fields as each 4-digit block fills or empties
            EditTextAadhar1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Moves on when the block reaches four characters. The setText calls above run
                    // before this watcher is attached, so filling from the extras moves no focus.
                    if (EditTextAadhar1.getText().toString().length() == 4)
                    {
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
                    if (EditTextAadhar2.getText().toString().length() == 4)
                    {
                        EditTextAadhar3.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // An emptied second block sends focus back to the first, so deleting walks
                    // backwards across the blocks.
                    if (editable.length() == 0) {
                        EditTextAadhar1.requestFocus();
                    }
                }
            });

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


            // Same extra as strLang; split below into panditLangList for seeding the language
            // dialog.
            Language = bundle.getString("Language");
            // Splits the saved vedha text: " Rig-Veda, Sama-Veda" gives " Rig-Veda" and "
            // Sama-Veda".
            String[] vedhaNames = strVedha.split(",");

            String[] itemsArray = Language.split(",");
            for (int i = 0; i < itemsArray.length; i++) {
                panditLangList.add(itemsArray[i]);
            }

            List<CheckBOXPojo> vedhasList = new ArrayList<>();

            for (int i = 0; i < select_qualification.length; i++) {
                CheckBOXPojo checkBOXPojo = new CheckBOXPojo();
                boolean matchFound = false;
                for (int j = 0; j < vedhaNames.length; j++) {
                    // Spaces are dropped and case ignored, so " Sama-Veda" matches "Sama-Veda" at
                    // index 3; the entry is ticked and seeded into arrMyAccList with code "3",
                    // which oncheckbox matches when it is unticked.
                    if (select_qualification[i].replace(" ", "").equalsIgnoreCase(vedhaNames[j].replace(" ", ""))) {
                        checkBOXPojo.setTitle(select_qualification[i]);
                        checkBOXPojo.setSelected(true);
                        vedhasList.add(checkBOXPojo);
                        AreaModel arrMyAcc = new AreaModel();
                        arrMyAcc.setAreaName(select_qualification[i]);
                        arrMyAcc.setAreaCode(String.valueOf(i));
                        arrMyAcc.setSelected(true);
                        arrMyAccList.add(arrMyAcc);
                        matchFound = true;
                    }
                }
                // Vedhas with no match are added unticked, so every select_qualification item
                // appears in the list.
                if (matchFound == false) {
                    checkBOXPojo.setTitle(select_qualification[i]);
                    checkBOXPojo.setSelected(false);
                    vedhasList.add(checkBOXPojo);
                }
            }

            MyAdapter adapter = new MyAdapter(ProfileEditActivity.this, 0, vedhasList, unCheckCallBAck);

            vedhas.setAdapter(adapter);
            // Kept for submit, which sends it unless skills are confirmed in this visit.
            skills = bundle.getString("Skills");
            try {
                Log.i("PicURI", "" + bundle.getString("PicURI"));
                // Glide loads the URL unchanged on API 19 and up, into the CircleImageView;
                // without a URL the logo is used as in the server path.
                if (bundle.getString("PicURI") != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        Glide.with(this).load(bundle.getString("PicURI")).into(ImageViewProfilePic);

                    }
                } else {
                    Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.panditlogo);
                    RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), getclip(image));
                    roundedBitmapDrawable.setCircular(true);
                    ImageViewProfilePic.setImageDrawable(roundedBitmapDrawable);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            LoadSkillListSpinner();

        }



        // Opens a multi-choice list of the fetched skills, pre-ticked from the last confirmed
        // SelectedName.
        TextViewSkillsDropDownBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // SkillListName is filled only after LoadSkillListSpinner gets a "200" reply; until
                // then a tap does nothing.
                if (SkillListName == null) {
                    return;
                }
                // A fresh tick array for each opening, so ticks that were never confirmed are
                // dropped.
                final boolean[] BooleanArr = new boolean[SkillListName.length];
                for (int i = 0; i < SkillListName.length; i++) {
                    BooleanArr[i] = SelectedName.contains(SkillListName[i]);


                }

                try {

                    // Ticks only change BooleanArr; the chosen lists change when the positive
                    // button is pressed.
                    DialogInterface.OnMultiChoiceClickListener skillsDialogListener = new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            BooleanArr[which] = isChecked;

                        }
                    };

                    //then could create the dialog
                    AlertDialog.Builder builder = new AlertDialog.Builder(ProfileEditActivity.this);
                    builder.setTitle("Select Your Skills");
                    builder.setMultiChoiceItems(SkillListName, BooleanArr, skillsDialogListener);
                    // A listener is supplied so the dialog creates the positive button; it is
                    // replaced after show(), because getButton returns the button only once the
                    // dialog is shown.
                    builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });

                    dialog = builder.create();
                    dialog.show();
                    // Overrides the positive button so the dialog stays open until a skill is chosen
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // New lists replace the old ones, so the confirmed set is exactly the
                            // ticked items, in list order.
                            SelectedName = new ArrayList<CharSequence>();
                            selectedSkillID = new ArrayList<CharSequence>();
                            if (isAnyTrue(BooleanArr)) {
                                for (int i = 0; i < BooleanArr.length; i++) {

                                    if (BooleanArr[i]) {
                                        SelectedName.add(SkillListName[i]);
                                        selectedSkillID.add(SkillListId[i]);
                                        // The text is rebuilt from all names so far at each ticked
                                        // index, so the last pass holds them all: ticks at 1 and 3
                                        // give SkillListName[1] + "," + SkillListName[3] once the
                                        // trailing comma is removed. dismiss() runs once per tick;
                                        // calls after the first do nothing.
                                        StringBuilder sb = new StringBuilder();
                                        for (CharSequence str : SelectedName)
                                            sb.append(str + ",");
                                        TextViewSkillsDropDownBox.setText(sb.deleteCharAt(sb.length() - 1).toString());

                                        dialog.dismiss();

                                    }
                                }

                            } else {
                                // The dialog stays open; SelectedName and selectedSkillID were
                                // already replaced by empty lists above, so submit then falls back
                                // to skills.
                                myPreference.ShowDialog(ProfileEditActivity.this, "Oops", "Must Select Atleast One Skill");
                            }

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


        // Runs the field checks and calls submit only when they pass.
        ButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (myPreference.isInternetOn()) {

                    String adhar = EditTextAadhar1.getText().toString() + EditTextAadhar2.getText().toString() + EditTextAadhar3.getText().toString();

                    // Mandatory checks run in this order and stop at the first gap: name, vedhas
                    // text, language, address, experience. Mobile, email, door number and the rest
                    // may be empty.
                    if (!Check(EditTextUserName)) {
                        myPreference.ShowDialog(ProfileEditActivity.this, "Field is mandatory", "Enter your Name");
                    } else if (vedhasStatus.getText().toString().equals("")) {
                        myPreference.ShowDialog(ProfileEditActivity.this, "Field is mandatory", "Select your Vedhas");

                    } else if (!Check(EditTextLanguage)) {
                        myPreference.ShowDialog(ProfileEditActivity.this, "Field is mandatory", "Enter your Language");

                    } else if (!Check(EditTextLocaiton)) {
                        myPreference.ShowDialog(ProfileEditActivity.this, "Field is mandatory", "Enter your Home Address");

                    } else if (!Check(EditTextExperience)) {
                        myPreference.ShowDialog(ProfileEditActivity.this, "Field is mandatory", "Enter your Experience");

                    } else {
                         adhar1 = EditTextAadhar1.getText().toString();
                         adhar2 = EditTextAadhar2.getText().toString();
                         adhar3 = EditTextAadhar3.getText().toString();
                        // With no first Aadhar block the Aadhar counts as absent: an empty PAN
                        // submits at once, and a PAN of up to 10 characters must match the pattern
                        // first.
                        if (adhar1.length() == 0)
                        {
                            if (EditTextPanCard.getText().toString().length() == 0) {
                                submit();
                            } else if (EditTextPanCard.getText().toString().length() <= 10) {
                                String check = EditTextPanCard.getText().toString();

                                Pattern pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
                                Matcher matcher = pattern.matcher(check);
                                boolean matchStatus = matcher.matches();
                                if (matchStatus == false) {
                                    alertPanCard("Enter Valid Pancard");

                                    Log.i("Matching", "Yes");

                                } else {
                                    submit();
                                }
                            }
                        }
                        else  if (adhar2.length() == 0) {

                            // A first block without a second, or without a third, is refused.
                            alertAdharCard("Enter Valid Adhar Number");
                        }  else  if (adhar3.length() == 0) {

                            alertAdharCard("Enter Valid Adhar Number");
                        } else if (EditTextPanCard.getText().toString().length() == 0) {
                            // With no PAN, the three blocks must total 12 characters: "1111" +
                            // "2222" + "333" is 11 and is refused.
                            if ((adhar1 + adhar2 + adhar3).length() != 12) {

                                alertAdharCard("Enter your valid 12 digit Aadhar Number");
                            } else {
                                submit();
                            }
                        } else if(EditTextPanCard.getText().toString().length() <= 10)
                        {
                            // A PAN of up to 10 characters must match before the Aadhar length is
                            // checked.
                            String check = EditTextPanCard.getText().toString();

                            Pattern pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
                            Matcher matcher = pattern.matcher(check);
                            boolean matchStatus = matcher.matches();
                            if (matchStatus == false) {
                                alertPanCard("Enter Valid Pancard");

                                Log.i("Matching", "Yes");

                            } else if (adhar1.length() == 0 && adhar2.length() == 0 && adhar3.length() == 0){
                                submit();

                            } else if ((adhar1 + adhar2 + adhar3).length() != 12) {

                                alertAdharCard("Enter your valid 12 digit Aadhar Number");
                            }
                            else {
                                submit();
                            }
                        } else {
                            // A PAN longer than 10 characters reaches this branch and is submitted
                            // as entered.
                            submit();
                        }
                    }

                } else {
                    // Offline, nothing is validated or sent.
                    myPreference.ShowDialog(ProfileEditActivity.this, "Oops!!", "There is no internet connection");
                }
            }
        });

    }

    /**
     * Fetches the skill list using only the device id and fills the parallel name and id arrays;
     * the dropdown text turns black once they are filled.
     */
    private void LoadSkillListSpinner() {
        if (myPreference.isInternetOn()) {

            progressBar = new ProgressDialog(ProfileEditActivity.this);
            // Cancelable, unlike the profile dialog, so the wait can be dismissed; a late reply
            // still fills the arrays.
            progressBar.setCancelable(true);
            progressBar.setMessage("Processing...");
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar.setProgress(0);
            progressBar.setMax(100);
            progressBar.show();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
            Call<SkillListPojo> skillCall = Service.createServiceHeader(API.class).SKILL_LIST_POJO_CALL(jsonObject);
            skillCall.enqueue(new Callback<SkillListPojo>() {
                @Override
                public void onResponse(Call<SkillListPojo> call, Response<SkillListPojo> response) {
                    // A reply with no body is handled by onFailure, as in the profile request.
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    progressBar.dismiss();

                    switch (response.body().getCode()) {

                        case "200":

                            SkillListResponsePojo[] skillListResponsePojoArray = response.body().getResponse();
                            // Arrays are sized to the reply, so an empty list gives zero-length
                            // arrays, and the dialog then opens with no items.
                            SkillListName = new String[skillListResponsePojoArray.length];
                            SkillListId = new String[skillListResponsePojoArray.length];

                            for (int i = 0; i < skillListResponsePojoArray.length; i++) {
                                SkillListName[i] = skillListResponsePojoArray[i].getSkillName();
                                SkillListId[i] = skillListResponsePojoArray[i].getSkillId();
                                Log.i("SkillListName", "" + SkillListName[i]);
                            }

                            TextViewSkillsDropDownBox.setTextColor(Color.BLACK);

                            break;

                        case "108":

                            Intent intent = new Intent(ProfileEditActivity.this, LoginActivity.class);
                            startActivity(intent);
                            break;

                        default:

                            // Dialog function to display the error message from API
                            myPreference.ShowDialog(ProfileEditActivity.this, "Oops", response.body().getMessage());
                            break;
                    }
                }

                @Override
                public void onFailure(Call<SkillListPojo> call, Throwable t) {
                    progressBar.dismiss();
                    try {
                        myPreference.ShowDialog(ProfileEditActivity.this, "Oops!!", t.getMessage());
                    } catch (NullPointerException ne) {
                        ne.printStackTrace();
                    }


                }
            });

        } else {
            myPreference.ShowDialog(ProfileEditActivity.this, "Oops!!", "There is no internet connection");

        }
    }


    /**
     * Shows a custom-layout dialog listing the R.array.Camera options; the clicked index picks
     * camera (0), gallery (1) or cancel (2), so that array's order must match.
     */
    private void selectImage() {


        String[] cameraoptions = getResources().getStringArray(R.array.Camera);

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.camera_popup, null);

        AlertDialog.Builder chooserBuilder = new AlertDialog.Builder(this);
        chooserBuilder.setView(view);
        ListView modeList = view.findViewById(R.id.selectmode);
        ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, cameraoptions);
        modeList.setAdapter(modeAdapter);
        modeList.setSelector(R.color.colorPrimary);

        modeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    alertDialog.dismiss();

                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    // mkdirs runs each time; isDirectory then tells whether the folder exists,
                    // whether just made or already there. If it does not, the camera is not
                    // started.
                    dir.mkdirs();
                    if (dir.isDirectory()) {
                        Log.i("FileCreated", "FileCreated");
                        // Names each photo "PurhoitAPP" plus a yyyyMMdd_HHmmss timestamp and
                        // ".jpg", so captures a second or more apart get distinct files.
                        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                        camimage = new File(dir, "PurhoitAPP" + timeStamp + ".jpg");
                        currentImageUri = Uri.fromFile(camimage);
                        // EXTRA_OUTPUT makes the camera write the full picture to this file
                        // instead of returning it in the result intent.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, currentImageUri);
                        startActivityForResult(takePictureIntent, REQUEST_CAMERA);
                    } else {
                        Log.i("FileNotCreated", "FileNotCreated");
                    }

                } else if (i == 1) {
                    // Code for Gallery Option
                    alertDialog.dismiss();
                    // Picks from the shared media store; the answer comes back as a content URI in
                    // onActivityResult.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, SELECT_FILE);
                    Log.i("onsave", "going to gallery ");
                } else if (i == 2) {
                    // Code for Cancel Button
                    alertDialog.dismiss();
                    userChoosenTask = "Cancel";
                }
            }
        });
        alertDialog = chooserBuilder.create();
        alertDialog.show();

    }

    /**
     * Loads and encodes a captured or picked picture, or retries the chooser after returning from
     * the settings screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results from the camera and gallery are handled; a cancelled pick leaves
        // the picture state as it was.
        if (resultCode == RESULT_OK) {


            if (requestCode == REQUEST_CAMERA) {
                // The camera result intent is not read. The photo is in the file whose URI was
                // passed as EXTRA_OUTPUT, so this depends on currentImageUri still holding the
                // value set when the camera was launched; after the activity is recreated it is
                // null and the photo is not loaded.
                if (currentImageUri != null) {
                    camimage = new File(currentImageUri.getPath());
                    Log.i("Imagetest", "" + camimage);
                    try {
                        FilePath = currentImageUri.getPath();
                        LoadImage(camimage); //Load the Captured Image Here
                        EncodedMethodCall();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else if (requestCode == SELECT_FILE) {
                // getData() is the picked content URI; getRealPathFromURI maps it to a path so the
                // file can be filtered by name and decoded.
                currentImageUri = data.getData();
                try {

                    //Get the Gallery URI and User Profile Image Accordingly
                    thumbnail = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                    Log.i("onsave", "data got from gallery ");
                    FilePath = getRealPathFromURI(ProfileEditActivity.this, currentImageUri);
                    camimage = new File(FilePath);
                    // Only names ending in jpg, png or jpeg are loaded and encoded; others get a
                    // toast and leave encodedImage unchanged.
                    if (new ImageFileFilter(camimage).accept(camimage))
                    {   Log.i("GalleryImageLoaded","GalleryImageLoaded");
                        LoadImage(camimage); //Load Gallery Image Here
                        EncodedMethodCall();}
                    else
                    {
                        Toast.makeText(this,"Unsupported File", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any failure here, such as a null path making new File throw, is only logged.
                    e.printStackTrace();


                }


            }


        } else if (requestCode == REQUEST_PERMISSION_SETTING) {
            // This branch runs only when resultCode is not RESULT_OK; the chooser opens only if
            // the permission is now granted.
            if (checkPermissions()) {
                selectImage();
            }
        }

    }

    /* Loading the Image to the View */

    private void LoadImage(File file) {
        // Picasso loads the file asynchronously into the view; the chooser is also dismissed here,
        // which needs alertDialog set by selectImage.
        Picasso.with(this).load(file).transform(new SignUpActivity.CircleTransform()).into(ImageViewProfilePic);
        alertDialog.dismiss();

    }

    /**
     * Rotates a bitmap by the EXIF orientation of the file at FilePath and shows it; if the file
     * cannot be read, orientation stays 0 and the bitmap is shown unrotated.
     */
    private void CamLoadImage(Bitmap bitmap) {

        int orientation = 0;
        try{
            ExifInterface ei = new ExifInterface(FilePath);
             orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);}
        catch (IOException e) {
            e.printStackTrace();
        }

        // Only the three plain rotations are handled; mirrored and undefined orientations fall to
        // default and are shown unrotated.
        switch(orientation) {

            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = SignUpActivity.rotateImage(bitmap, 90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = SignUpActivity.rotateImage(bitmap, 180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = SignUpActivity.rotateImage(bitmap, 270);
                break;

            default:
                break;
        }
        ImageViewProfilePic.setImageBitmap(bitmap);
        ImageViewProfilePic.setVisibility(View.VISIBLE);
        alertDialog.dismiss();


    }

    // Utility Method for the Gallery
    private String getRealPathFromURI(FragmentActivity activity, Uri contentUri) {

        // Reads the DATA column, the file path the media store keeps for the item, from the first
        // row; a null cursor gives null.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }

        return null;
    }

    /* Utility Method to encode the Image to String */
    private void EncodedMethodCall() {
        // Decodes the file again and compresses it as JPEG at quality 100, so PNG picks are sent
        // as JPEG too.
        Bitmap bm = BitmapFactory.decodeFile(camimage.getAbsolutePath());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT inserts line breaks into the output, and these end up inside the JSON
        // string.
        encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        Log.i("encodedImage", "" + encodedImage);
    }


    /**
     * Called by MyAdapter on each vedha tick or untick; keeps arrMyAccList and the vedhasStatus
     * text in step.
     */
    @Override
    public void oncheckbox(int areaCode, String areaName, boolean isSelected) {
        String names = "";
        // A tick appends an entry, so the list and the text follow tick order.
        if (isSelected) {
            AreaModel arrMyAcc = new AreaModel();
            arrMyAcc.setAreaCode(String.valueOf(areaCode));
            arrMyAcc.setAreaName(areaName);
            arrMyAcc.setSelected(isSelected);
            arrMyAccList.add(arrMyAcc);
            Log.i("arrMyAccList", arrMyAccList.toString());
            Log.i("increarrMyAccList", String.valueOf(arrMyAccList.size()));

            for (int i = 0; i < arrMyAccList.size(); i++) {
                // Names are joined with ", " and prefixed by a space: ticking Rig-Veda then
                // Sama-Veda gives " Rig-Veda, Sama-Veda". The text is set inside the loop, so only
                // the last pass counts.
                if (i == 0) {
                    names = names + arrMyAccList.get(i).getAreaName();
                } else {
                    names = names + ", " + arrMyAccList.get(i).getAreaName();

                }
                vedhasStatus.setText(" " + names);
            }
        } else {
            // Unticking works on the list only when it has entries; on an empty list nothing
            // changes.
            if (arrMyAccList.size() > 0) {
                for (int i = 0; i < arrMyAccList.size(); i++) {
                    // Entries are matched by area code as a string, so seeded entries need the
                    // same index as the adapter reports.
                    if (arrMyAccList.get(i).getAreaCode().equals(String.valueOf(areaCode))) {
                        arrMyAccList.remove(i);
                    }
                }
                for (int i = 0; i < arrMyAccList.size(); i++) {
                    if (i == 0) {

                        names = names + arrMyAccList.get(i).getAreaName();
                    } else {
                        names = names + ", " + arrMyAccList.get(i).getAreaName();

                    }
                    vedhasStatus.setText(" " + names);
                }
                // With nothing left the text is cleared, which makes submit stop at the vedhas
                // check.
                if (arrMyAccList.size() == 0) {
                    vedhasStatus.setText("");
                }
                Log.i("remaining", String.valueOf(arrMyAccList.size()));


            }
        }

    }

    /**
     * Cuts text into chunks of size characters, the last one shorter: "abcdefg" with 3 gives
     * "abc", "def", "g". size must be positive; with 0 the loop never advances.
     */
    private static String[] splitToNChar(String text, int size) {
        List<String> parts = new ArrayList<>();

        int length = text.length();
        for (int i = 0; i < length; i += size) {
            parts.add(text.substring(i, Math.min(length, i + size)));
        }
        return parts.toArray(new String[0]);
    }

    // Method for Checking EditText is Empty or Not
    boolean Check(EditText EditTextValue) {
        // Both tests are the same emptiness check; a field holding only spaces passes.
        return EditTextValue.getText().toString().length() > 0 && !EditTextValue.getText().toString().isEmpty();
    }

    //Method to Check TextView is Empty or Not
    boolean CheckTextView(TextView TextViewValue) {
        // Like Check, but the placeholder "Select your Skills Here" also counts as empty.
        return TextViewValue.getText().toString().length() > 0 && !TextViewValue.getText().toString().isEmpty() && !TextViewValue.getText().toString().equals("Select your Skills Here");
    }

    //Method to clip the Image Bitmap to a circle
    public static Bitmap getclip(Bitmap bitmap) {
        //This will contain our clipped image
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // The kept circle has a radius of a quarter of the width, centred: a 200×200 logo keeps
        // radius 50 around (100, 100), and the rest is transparent.
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());//set the size of rect
        paint.setAntiAlias(true);
        //make canvas transparent
        canvas.drawARGB(0, 0, 0, 0);
        //draw a circle
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, bitmap.getWidth() / 4, paint);
        //set SRC_IN so that only image will be visible
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //now draw that bitmap to our canvas
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;

    }

    // Returns true when at least one entry is true
    public static boolean isAnyTrue(boolean[] array) {
        // An empty array gives false.
        for (boolean b : array) if (b) return true;
        return false;
    }

    // Toolbar Overriden Method
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing the menu and returning false means no options menu is shown.
        menu.clear();
        return false;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up follows the same route as back.
        onBackPressed();
        return true;
    }

    /**
     * Handles the storage request from the floating button: opens the chooser if granted, else
     * explains and offers the settings screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE) {

            // Checks the current grant state instead of grantResults, so a permission granted
            // earlier also counts.
            if (checkPermissions()) {
                selectImage();
            } else {
                AlertDialog alertDialog = new AlertDialog.Builder(ProfileEditActivity.this).create();
                alertDialog.setIcon(R.mipmap.ic_launcher);
                alertDialog.setTitle("Alert!!!");
                alertDialog.setMessage("Storage access permission is required to read and write files from your mobile. Enable it to upload photo" + "\n\n" + "Thank you");

                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Proceed",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                // The result comes back to onActivityResult under
                                // REQUEST_PERMISSION_SETTING.
                                startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                            }
                        });

                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Close",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                alertDialog.show();
            }

        }
    }

    private boolean checkPermissions() {
        // True only when WRITE_EXTERNAL_STORAGE is granted.
        int result = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Appends the sample format right after the message, with no separator. The local dialog
     * shadows the alertDialog field, so the image chooser is left alone.
     */
    public void alertPanCard(String message) {
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this).create();
        alertDialog.setMessage(message + "EX-AAAAA9999A");
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();

                    }
                });
        alertDialog.show();
    }

    /**
     * Same as alertPanCard but without the sample format.
     */
    public void alertAdharCard(String message) {
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this).create();
        alertDialog.setMessage(message);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();

                    }
                });
        alertDialog.show();
    }

    /**
     * Posts the whole form as one JSON object; on "200" it opens NavigationActivity with
     * IntentPassing "ProfileFragment".
     */
    public void submit() {

        // Joined blocks sent as PurohitAadharNumber; empty when no block is filled.
        String adhar = EditTextAadhar1.getText().toString() + EditTextAadhar2.getText().toString() + EditTextAadhar3.getText().toString();

        // Hidden while the request runs so it cannot be sent twice; both callbacks show it again.
        ButtonSubmit.setVisibility(View.GONE);

        progressBar = new ProgressDialog(ProfileEditActivity.this);
        progressBar.setCancelable(false);
        progressBar.setCanceledOnTouchOutside(false);
        progressBar.setMessage("Processing ...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.show();


        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
        jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
        jsonObject.addProperty("PurohitName", EditTextUserName.getText().toString());
        jsonObject.addProperty("PurohitEmailID", EditTextUserEmail.getText().toString());
        jsonObject.addProperty("PurohitPhoneNumber", EditTextMoblieNumber.getText().toString());
        jsonObject.addProperty("PurohitSection", EditTextSection.getText().toString());
        jsonObject.addProperty("PurohitNatcharam", EditTextNatchtathiram.getText().toString());
        jsonObject.addProperty("PurohitGothram", EditTextGothram.getText().toString());
        jsonObject.addProperty("PurohitLanguage", EditTextLanguage.getText().toString());
        jsonObject.addProperty("PurohitAadharNumber", adhar);
        jsonObject.addProperty("PurohitPanNumber", EditTextPanCard.getText().toString());
        jsonObject.addProperty("PurohitLocation", EditTextLocaiton.getText().toString());
        jsonObject.addProperty("PurohitDoorNum", EditTextDoorNo.getText().toString());
        // Sent as displayed, including any leading space added by oncheckbox.
        jsonObject.addProperty("PurohitVedha", vedhasStatus.getText().toString());
        jsonObject.addProperty("PurohitMaritalStatus", intentmaritalstatus);
        jsonObject.addProperty("PurohitOtherCommunityService", otherCoummunityStatus);
        jsonObject.addProperty("PurohitSubSubCommunity", EditsubSubcaste.getText().toString());
        StringBuilder sb = new StringBuilder();
        for (CharSequence str : selectedSkillID) {
            if (sb.length() > 0) sb.append (",");
            sb.append(str);
        }
        // The skills chosen in this visit, else the ones the profile already had.
        jsonObject.addProperty("PurohitSkills", selectedSkillID.isEmpty() ? skills : sb.toString());
        jsonObject.addProperty("PurohitExperience", EditTextExperience.getText().toString());
        jsonObject.addProperty("PurohitAbout", EditTextAbout.getText().toString());
        // An empty string tells the server no new picture was chosen in this visit.
        if (encodedImage != null) {
            jsonObject.addProperty("PurohitProfilePic", encodedImage);
        } else {
            jsonObject.addProperty("PurohitProfilePic", "");
        }

        Call<PurohitProfileUpdatePojo> purohitProfileUpdatePojoCall = Service.createServiceHeader(API.class).USER_PROFILE_UPDATE_POJO_CALL(jsonObject);
        purohitProfileUpdatePojoCall.enqueue(new Callback<PurohitProfileUpdatePojo>() {
            @Override
            public void onResponse(Call<PurohitProfileUpdatePojo> call, Response<PurohitProfileUpdatePojo> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                ButtonSubmit.setVisibility(View.VISIBLE);
                progressBar.dismiss();

                 switch (response.body().getCode()) {
                    case "200":
                        // This activity is not finished when the next screen opens.
                        Intent intent = new Intent(ProfileEditActivity.this, NavigationActivity.class);
                        intent.putExtra("IntentPassing", "ProfileFragment");
                        startActivity(intent);
                        break;
                    case "108":


                        Intent intentLogout = new Intent(ProfileEditActivity.this, LoginActivity.class);
                        startActivity(intentLogout);
                        break;
                    default:

                        // Dialog function to display the error message from API
                        myPreference.ShowDialog(ProfileEditActivity.this, "Oops", response.body().getMessage());
                        break;
                }
            }

            @Override
            public void onFailure(Call<PurohitProfileUpdatePojo> call, Throwable t) {

                ButtonSubmit.setVisibility(View.VISIBLE);
                progressBar.dismiss();

                try {
                    myPreference.ShowDialog(ProfileEditActivity.this, "Oops", t.getMessage());
                } catch (NullPointerException ne) {
                    ne.printStackTrace();
                }

            }
        });

    }

    // onBackPressed Method to Activity Directory
    @Override
    public void onBackPressed() {

        // Does not call super: it opens NavigationActivity with IntentPassing "ProfileFragment",
        // and this activity is not finished.
        Intent intent = new Intent(ProfileEditActivity.this, NavigationActivity.class);
        intent.putExtra("IntentPassing", "ProfileFragment");
        startActivity(intent);
    }

    /**
     * Accepts files by name suffix, case-insensitive; accept tests its argument, not the stored
     * file.
     */
    public class ImageFileFilter implements FileFilter {

        private final String[] okFileExtensions = new String[]
                {"jpg", "png", "jpeg"};

        File file;
        public ImageFileFilter(File file)
        {
            this.file = file;

        }

        public boolean accept(File file)
        {
            for (String extension : okFileExtensions) {
                // "photo.JPG" is lower-cased to "photo.jpg" and accepted; "photo.gif" is rejected.
                if (file.getName().toLowerCase().endsWith(extension)) {
                    return true;
                }
            }
            return false;
        }

    }

    // Transform the image bitmap into a circle for Picasso
    class CircleTransform implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            // Crops the centred square: a 300×200 source gives size 200, x 50, y 0.
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            // createBitmap may return the source itself when the crop covers the whole image, so
            // the source is recycled only when a new bitmap was made.
            if (squaredBitmap != source) {
                source.recycle();
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            // The circle fills the square: size 200 gives radius 100 centred at (100, 100),
            // painted from the cropped bitmap through the shader.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            squaredBitmap.recycle();
            return bitmap;
        }

        @Override
        public String key() {
            // Picasso puts this key in its cache key, so transformed results are cached apart from
            // plain loads.
            return "circle";
        }
    }
}
