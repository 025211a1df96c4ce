/*
 * Collects a sign-up applicant's nakshatram, gothram, known vedas, caste, sub-caste, experience,
 * willingness to serve every Hindu community, and a profile photo. onCreate asks the server for
 * the caste and gothram lists and, unless the launching intent's "activity" extra is "persion",
 * restores an earlier draft from the "MyPrefsFile" shared preferences. Spinner listeners turn each
 * displayed name back into a server id held in a field. The back button, system back and Next all
 * write those fields under the same preference keys: back returns to SignUpActivity, while Next
 * first validates and then opens KYCActivity. The photo goes through a storage permission request,
 * a chooser dialog, and then a camera or gallery result, and ends up Base64-encoded in
 * encodedImage.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Adapter.MyAdapter;
import belnevo.codegen.com.belnevo.Pojo.AreaModel;
import belnevo.codegen.com.belnevo.Pojo.CasteMode;
import belnevo.codegen.com.belnevo.Pojo.CheckBOXPojo;
import belnevo.codegen.com.belnevo.Pojo.CommuntyPojoClass;
import belnevo.codegen.com.belnevo.Pojo.GotharamPojo;
import belnevo.codegen.com.belnevo.Pojo.Gothram_data;
import belnevo.codegen.com.belnevo.Pojo.Subcommunites_data;
import belnevo.codegen.com.belnevo.Pojo.communites_data;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;
import belnevo.codegen.com.belnevo.interfac.VedhasCallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The activity passes itself to MyAdapter as its VedhasCallBack, so veda checkbox toggles arrive
 * in oncheckbox, which keeps the selected list and the summary text.
 */
public class PersonalActivity extends AppCompatActivity implements VedhasCallBack {
    private RadioGroup radioGroupOtherCommunity;
    /**
     * otherCommunityRadioButton is reassigned on every radio change to whichever button is checked
     * at that moment.
     */
    RadioButton otherCommunityRadioButton,radioYes,radioNo;
    String FacebookID;
    String FacebookName;
    String GmailId;
    String GmailpersonName;
    String GmailEmail;
    File camimage;

    @BindView(R.id.img_profile)
    CircularImageView img_profile;
    @BindView(R.id.img_plus)
    CircularImageView img_plus;
    private static final int REQUEST_CAMERA = 1;
    /**
     * The path is relative to the external storage root; field dir below joins the two, and camera
     * photos are written inside it.
     */
    private static final String IMAGE_DIRECTORY_NAME = "Purohit User App/.Images";
    /**
     * For the camera this holds the file URI of the photo about to be taken; for the gallery it
     * holds the picked item's content URI. onActivityResult reads it in both cases.
     */
    private Uri currentImageUri;
    String EmailId = "";
    private List<communites_data> communites_dataList;
    private List<Subcommunites_data> subcommunites_dataList;
    private List<Gothram_data> gothram_dataList;
    String MY_PREFS_NAME = "MyPrefsFile";
    Bitmap bitmap;

    TextView textView;
    @BindView(R.id.back)
    TextView back;

    @BindView(R.id.caste_spinner)
    SearchableSpinner caste_spinner;


    @BindView(R.id.subCaste_spinner)
    SearchableSpinner subCaste_spinner;

    @BindView(R.id.spinnerGothram)
    SearchableSpinner spinnerGothram;

    @BindView(R.id.subCastLinearLayout)
    LinearLayout subCastLinearLayout;
    @BindView(R.id.spinnerSubcasteLinearLayout)
    LinearLayout spinnerSubcasteLinearLayout;

    @BindView(R.id.casteLinearLayout)
    LinearLayout casteLinearLayout;

    /**
     * Maps caste id to display name. The caste listener searches its values to turn the chosen
     * name back into an id.
     */
    Map<String, String> casteDatas = new HashMap<String,String>();
    /**
     * Maps gothram id to display name and is searched the same way by the gothram listener.
     */
    Map<String, String> gothramDatas = new HashMap<String,String>();
    String cityID;
    String areaId;
    /**
     * Base64 JPEG of the profile photo. It stays null until a photo is taken, picked or restored,
     * and is saved under the key ImageUriPath.
     */
    String encodedImage;
    @BindView(R.id.vedhas)
    Spinner vedhas;

    @BindView(R.id.EditTextSection)
    EditText EditTextSubCaste;

    @BindView(R.id.spinnernakchitharam)
    SearchableSpinner spinnernakchitharam;
    ArrayList<HashMap<String, String>> listInner = new ArrayList<HashMap<String, String>>();

    /**
     * Built when the activity is constructed; selectImage calls mkdirs on it before each camera
     * launch, so the folder need not exist beforehand.
     */
    File dir = new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_DIRECTORY_NAME);
    AlertDialog alertDialog;
    ArrayList<String> communitArrayList = new ArrayList<>();
    ArrayList<String> subcommunitArrayList = new ArrayList<String>();
    ArrayList<String> GothramArrayList = new ArrayList<String>();
    /**
     * getCommunity reuses this one map instance for every sub-caste, so it ends up holding every
     * sub-caste id mapped to its community id.
     */
    HashMap<String, String> hashMapLblMs = new HashMap<>();
    List<ArrayList<HashMap<String, String>>> listSuper = new ArrayList<>();
    ArrayList<String> finllist = new ArrayList<>();
    /**
     * One CasteMode for each sub-caste returned by the server. The caste listener filters these by
     * community id to fill the sub-caste spinner.
     */
    List<CasteMode> adapterModels = new ArrayList<>();
    Map<String, String> subcasteDatqa = new HashMap<>();
    /**
     * Maps sub-caste id to name, but only for sub-castes of castes selected so far. Entries build
     * up across caste changes, and nothing in this class clears them.
     */
    Map<String, String> subcasteDatqaa = new HashMap<>();
    String userChoosenTask;
    MyPreference myPreference;
    VedhasCallBack unCheckCallBAck;

    /**
     * These hold the ids (not the names) of the chosen caste, gothram and sub-caste. They are
     * empty until a selection or a restore fills them.
     */
    String strCaste = "";
    String str_gothram = "";
    String strSubcase = "";

    @BindView(R.id.vedhasStatus)
    TextView vedhasStatus;
    /**
     * The request made with this code asks for WRITE_EXTERNAL_STORAGE, the only entry in
     * permissionsRequired.
     */
    static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;


    @BindView(R.id.EditTextAadhar1)
    EditText EditTextAadhar1;
    @BindView(R.id.EditTextAadhar2)
    EditText EditTextAadhar2;
    @BindView(R.id.EditTextAadhar3)
    EditText EditTextAadhar3;
    @BindView(R.id.EditTextMoblieNumber)
    EditText EditTextMoblieNumber;
    @BindView(R.id.EditTextEmailId)
    EditText EditTextEmailId;
    @BindView(R.id.EditTextUserName)
    EditText EditTextUserName;
    @BindView(R.id.EditTextPassword)
    EditText EditTextPassword;
    @BindView(R.id.EditTextGothram)
    EditText EditTextGothram;
    @BindView(R.id.EditTextNatchathiram)
    EditText EditTextNatchathiram;
    @BindView(R.id.EditTextExperience)
    EditText EditTextExperience;
    private Target mTarget;
    @BindView(R.id.EditTextLanguage)
    EditText EditTextLanguage;

    @BindView(R.id.EditTextPanCard)
    EditText EditTextPanCard;
    String[] permissionsRequired = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code for the app-details settings screen. When that screen returns with RESULT_OK,
     * the permission is checked again and the chooser opens if it is granted.
     */
    private static final int REQUEST_PERMISSION_SETTING = 151;

    private static final int SELECT_FILE = 2;
    Bitmap thumbnail = null;

    @BindView(R.id.EditTextSubSubCaste)
    EditText EditTextSubSubCaste;


    /**
     * "1" means Yes and "0" means No; empty means not yet answered. It is saved under
     * PurohitOther.
     */
    String otherCoummunityStatus="";

    String FilePath = null;
    /**
     * Stays 0 until the radio group changes or a draft is restored, and Next refuses to continue
     * while it is 0.
     */
    int hinducommunity =0;
    /**
     * All four entries, including the "Select Vedas" title row, become CheckBOXPojo rows in the
     * vedas spinner.
     */
    final String[] select_qualification = {"Select Vedas", "Rig-Veda", "Yajur-Veda", "Sama-Veda"};
    /**
     * Vedas currently ticked, in tick order. Each is stored as an AreaModel whose area code is the
     * id passed to oncheckbox.
     */
    List<AreaModel> arrMyAccList = new ArrayList<>();
    String vedhastxt = "";
    String strSubSubcaste= "";
    String Name = "";
    String MobileNumber = "";
    String Location = "";
    String MaritalStatus = "";
    String DoorNo = "";
    String DateOFBirth = "";
    String ServiceId = "",MotherToung="";
    String expreience,spinnerNachthiram;
    /**
     * Display names of the chosen caste, sub-caste and gothram. NewCasteName is used to reselect
     * the restored caste once the caste list has loaded.
     */
    String NewCasteName="";
    String NewSubCaste="";
    String NewGothramName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup_personalinfo);
        // Used for every mandatory-field and network-failure dialog on this screen.
        myPreference = new MyPreference(PersonalActivity.this);
        radioGroupOtherCommunity = findViewById(R.id.radioGrp);
        otherCommunityRadioButton = findViewById(R.id.radioM);
        radioYes = findViewById(R.id.radioM);
        radioNo = findViewById(R.id.radioF);
        communites_dataList = new ArrayList<>();
        subcommunites_dataList = new ArrayList<>();
        gothram_dataList = new ArrayList<>();
        // Each placeholder sits at index 0 of its list, and the listeners and Next compare the
        // selected text against these exact strings. A wording change must be matched in those
        // checks.
        communitArrayList.add("Select Caste");
        subcommunitArrayList.add("Select Sub-Caste");
        GothramArrayList.add("Select Gothram");
        // The call is asynchronous, so its callback runs after onCreate returns. By then
        // ButterKnife.bind below has set caste_spinner, which the callback uses.
        getCommunity();
        // The @BindView fields are null until this call, so the setTitle calls below must come
        // after it.
        ButterKnife.bind(PersonalActivity.this);
        textView = findViewById(R.id.next);
        getGothram();
        unCheckCallBAck = this;
        spinnerGothram.setTitle("Select Gothram");
        subCaste_spinner.setTitle("Select Sub caste");
        caste_spinner.setTitle("Select Caste");
        spinnernakchitharam.setTitle("Select Nakshatharam");


        Intent intent = getIntent();
        if (intent != null) {
            String act = intent.getStringExtra("activity");
            // A value of "persion" starts a blank form; any other value restores the draft saved
            // by back, Next or system back.
            if (!act.equals("persion")) {
                // Each missing key falls back to the literal "Default", which then appears in the
                // text fields. Only the image key defaults to null.
                SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                spinnerNachthiram = prefs.getString("PurohitNatchtathiram", "Default");
                str_gothram = prefs.getString("PurohitGothram", "Default");
                vedhastxt = prefs.getString("Purohitvedha", "Default");
                strCaste = prefs.getString("PurohitCaset", "Default");
                strSubcase = prefs.getString("PurohitSubCaste", "Default");
                expreience = prefs.getString("PurohitExperience", "Default");
                otherCoummunityStatus = prefs.getString("PurohitOther","Default");
                NewCasteName = prefs.getString("PurohitNewCaste","Default");
                NewSubCaste = prefs.getString("PurohitNewSubCaste","Default");
                NewGothramName = prefs.getString("PurohitNewGothramName","Default");
                strSubSubcaste = prefs.getString("PurohitSubSubCaste","Default");
                encodedImage = prefs.getString("ImageUriPath", null);

                // Despite the key name, ImageUriPath holds a Base64 JPEG produced by
                // EncodedMethodCall or CamLoadImage, not a path. It is decoded with
                // Base64.DEFAULT, the flag used when encoding.
                if (encodedImage != null) {
                    byte[] bytes = Base64.decode(encodedImage, Base64.DEFAULT);
                    Bitmap bitmap  =  BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    img_profile.setImageBitmap(bitmap);
                }

                EditTextSubSubCaste.setText(strSubSubcaste);

                // Any value other than "1", including "Default", selects No. Both branches set
                // hinducommunity to 1, so a restored draft counts as answered.
                if (otherCoummunityStatus != null) {
                    if (otherCoummunityStatus.equals("1")) {
                        hinducommunity = 1;
                        radioYes.setChecked(true);
                        radioNo.setChecked(false);
                        otherCoummunityStatus = "1";
                    } else {
                        hinducommunity = 1;
                        radioNo.setChecked(true);
                        radioYes.setChecked(false);
                        otherCoummunityStatus = "0";
                    }
                }



                vedhasStatus.setText(vedhastxt);
                EditTextExperience.setText(expreience);
                // The nakshatram adapter comes from the nakchitharam string array resource and is
                // installed here only in the restore branch.
                ArrayAdapter adapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.nakchitharam));

                spinnernakchitharam.setAdapter(adapter1);
                if (spinnerNachthiram != null) {
                    int spinnerPosition = adapter1.getPosition(spinnerNachthiram);
                    // getPosition returns -1 for a name that is not in the array, such as
                    // "Default", and Math.max turns that into 0, the first entry.
                    spinnernakchitharam.setSelection(Math.max(0, spinnerPosition));
                }
            }

        }







        // Sends IME_ACTION_DONE to the experience field to close its keyboard, then derives the
        // status from the checked button's label text: "Yes" gives "1", anything else "0".
        radioGroupOtherCommunity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                EditTextExperience.onEditorAction(EditorInfo.IME_ACTION_DONE);
                hinducommunity =1;
                int radioId = radioGroupOtherCommunity.getCheckedRadioButtonId();
                otherCommunityRadioButton = findViewById(radioId);
                Log.i("CheckIDS",otherCommunityRadioButton.getText().toString());
                   if(otherCommunityRadioButton.getText().toString().equals("Yes"))
                   {
                       otherCoummunityStatus = "1";
                   }
                   else
                   {
                       otherCoummunityStatus = "0";
                   }

                }



        });

        // Saves the current draft under the same keys onCreate restores, then reopens
        // SignUpActivity with "persional" and finishes, so this screen leaves the back stack.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("PurohitNatchtathiram", spinnernakchitharam.getSelectedItem().toString());
                editor.putString("PurohitGothram", str_gothram);
                editor.putString("Purohitvedha", vedhasStatus.getText().toString());
                editor.putString("PurohitCaset", strCaste);
                // An empty sub-sub-caste box is stored as "" rather than keeping any earlier
                // value.
                if(EditTextSubSubCaste.getText().toString().length()==0)
                {
                    strSubSubcaste  = "";
                }
                else
                {
                    strSubSubcaste  = EditTextSubSubCaste.getText().toString();
                }
                editor.putString("PurohitSubCaste", strSubcase);
                editor.putString("PurohitSubSubCaste", strSubSubcaste);
                editor.putString("PurohitExperience", EditTextExperience.getText().toString());
                editor.putString("PurohitNewCaste", NewCasteName);
                editor.putString("PurohitNewSubCaste", NewSubCaste);
                editor.putString("PurohitNewGothramName", NewGothramName);

                if(encodedImage!=null)
                {
                    editor.putString("ImageUriPath", encodedImage);
                }
                else
                {
                    editor.putString("ImageUriPath", null);
                }

                editor.putString("PurohitOther", otherCoummunityStatus);
                // apply writes to disk in the background, but later reads of the same preferences
                // see the new values at once.
                editor.apply();
                Intent intent = new Intent(PersonalActivity.this, SignUpActivity.class);
                intent.putExtra("activity", "persional");
                startActivity(intent);
                finish();
            }
        });


        // Wraps each veda title in an unticked CheckBOXPojo so MyAdapter can render the spinner
        // rows as checkboxes.
        ArrayList<CheckBOXPojo> checkBOXPojos = new ArrayList<>();
        for (int j = 0; j < select_qualification.length; j++) {
            CheckBOXPojo checkBOXPojo = new CheckBOXPojo();
            checkBOXPojo.setTitle(select_qualification[j]);
            checkBOXPojo.setSelected(false);
            checkBOXPojos.add(checkBOXPojo);
        }
        MyAdapter dataAdapter = new MyAdapter(PersonalActivity.this, 0, checkBOXPojos,unCheckCallBAck);
        vedhas.setAdapter(dataAdapter);



        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                spinnerNachthiram = spinnernakchitharam.getSelectedItem().toString();
                vedhas.getSelectedItem().toString();
                // A null selection means the server list has not arrived yet. It is treated as the
                // placeholder, so validation stops at this field.
                String gothramspinner = spinnerGothram.getSelectedItem() == null ? "Select Gothram" : spinnerGothram.getSelectedItem().toString();
                String castecommunitspinner = caste_spinner.getSelectedItem() == null ? "Select Caste" : caste_spinner.getSelectedItem().toString();
                String subcommunitspinner;
                // For the "others" caste, the sub-caste comes from the free-text box. Otherwise a
                // null sub-caste selection becomes "other", which passes the placeholder check.
                if (castecommunitspinner.equals("others")) {
                    subcommunitspinner = EditTextSubCaste.getText().toString();
                    strSubcase = EditTextSubCaste.getText().toString();
                } else {
                    if (subCaste_spinner.getSelectedItem() == null) {
                        subcommunitspinner = "other";
                    } else {
                        subcommunitspinner = subCaste_spinner.getSelectedItem().toString();
                    }
                }



                // The checks run in order, and only the first failing field's dialog is shown.
                if (spinnerNachthiram.equals("Select Nakshatharam")) {
                    myPreference.ShowDialog(PersonalActivity.this,
                            "Field is mandatory",
                            "Select your Nakshatharam");
                } else if (gothramspinner.equals("Select Gothram")) {
                    myPreference.ShowDialog(PersonalActivity.this,
                            "Field is mandatory",
                            "Select your Gothram");
                } else if (vedhasStatus.getText().toString().equals("")) {
                    myPreference.ShowDialog(PersonalActivity.this,
                            "Field is mandatory",
                            "Select the Vedas known");

                } else if (castecommunitspinner.equals("Select Caste")) {
                    myPreference.ShowDialog(PersonalActivity.this,
                            "Field is mandatory",
                            "Select your Caste");

                } else if (subcommunitspinner.equals("Select Sub-Caste")) {
                    myPreference.ShowDialog(PersonalActivity.this,
                            "Field is mandatory",
                            "Select your Sub-Caste");

                } else if (!Check(EditTextExperience)) {
                    myPreference.ShowDialog(PersonalActivity.this,
                            "Field is mandatory",
                            "Enter your experience");
                }
                else if (hinducommunity==0) {
                    myPreference.ShowDialog(PersonalActivity.this,
                            "Field is mandatory",
                            "Select Are you ready to do service across all  Hindu  community Yes or no");
                }

               else {


                    // Saves the draft before leaving, so returning to this screen or to
                    // SignUpActivity can restore it.
                    SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("PurohitNatchtathiram", spinnerNachthiram);
                    editor.putString("PurohitGothram", str_gothram);
                    editor.putString("Purohitvedha", vedhasStatus.getText().toString());
                    editor.putString("PurohitCaset", strCaste);
                    if(EditTextSubSubCaste.getText().toString().length()==0)
                    {
                        strSubSubcaste  = "";
                    }
                    else
                    {
                        strSubSubcaste  = EditTextSubSubCaste.getText().toString();
                    }
                    // This reassignment changes only the in-memory strCaste; the PurohitCaset
                    // value was already put above and is what the editor commits.
                    if (subCaste_spinner.getSelectedItem() == null) {
                        strCaste = "";
                    } else {
                        String subCasteNAme = subCaste_spinner.getSelectedItem().toString();
                        if (subCasteNAme.equals("others")) {
                            strCaste = EditTextSubCaste.getText().toString();
                        }
                    }



                    editor.putString("PurohitSubCaste", strSubcase);
                    editor.putString("PurohitSubSubCaste", strSubSubcaste);
                    editor.putString("PurohitExperience", EditTextExperience.getText().toString());
                    editor.putString("PurohitNewCaste", NewCasteName);
                    editor.putString("PurohitNewSubCaste", NewSubCaste);

                    // The image is stored if a photo was picked in this session or restored in
                    // onCreate. Otherwise the key is written as null.
                    if(encodedImage!=null)
                    {
                        editor.putString("ImageUriPath", encodedImage);
                    }
                    else
                    {
                        editor.putString("ImageUriPath", null);
                    }

                    editor.putString("PurohitOther", otherCoummunityStatus);
                    editor.apply();




                    // This activity is not finished, so it stays on the back stack beneath
                    // KYCActivity.
                    Intent intent = new Intent(getApplicationContext(), KYCActivity.class);
                    startActivity(intent);

                }


            }
        });


        img_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // The request is made on every tap. If the permission is already granted, the
                    // system reports the result straight away and onRequestPermissionsResult opens
                    // the chooser.
                    ActivityCompat.requestPermissions(PersonalActivity.this, permissionsRequired, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);


            }
        });

        caste_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();

                // The sub-caste list is rebuilt from scratch for each caste selection, starting
                // again with its placeholder.
                subcommunitArrayList.clear();

                String castecommunitspinner1 = parent.getSelectedItem().toString();
                Iterator myVeryOwnIterator = casteDatas.entrySet().iterator();
                if (!castecommunitspinner1.equals("Select Caste")) {
                    // "others" shows the free-text caste layout and hides the sub-caste spinner;
                    // any real caste does the reverse.
                    if (castecommunitspinner1.equals("others")) {

                        casteLinearLayout.setVisibility(View.VISIBLE);
                        spinnerSubcasteLinearLayout.setVisibility(View.GONE);

                    } else {
                        casteLinearLayout.setVisibility(View.GONE);
                        spinnerSubcasteLinearLayout.setVisibility(View.VISIBLE);
                    }


                    // Maps the displayed caste name back to its id by scanning casteDatas. If
                    // two castes share a name, whichever matching entry the HashMap yields last
                    // wins.
                    while (myVeryOwnIterator.hasNext()) {
                        Map.Entry me2 = (Map.Entry) myVeryOwnIterator.next();
                        if (castecommunitspinner1.equals(me2.getValue().toString())) {
                            String casteId = me2.getKey().toString();
                            strCaste = casteId;
                            Log.i("locationKey", casteId);

                            NewCasteName = castecommunitspinner1;

                        }
                    }
                    subcommunitArrayList.add("Select Sub-Caste");
                    // Keeps only the sub-castes whose community id equals strCaste. If the chosen
                    // name was not found above, strCaste still holds the previous id.
                    for (int i = 0; i < adapterModels.size(); i++) {
                        if (adapterModels.get(i).getComunityId().equals(strCaste)) {

                            subcommunitArrayList.add(adapterModels.get(i).getSubCommunityName());
                            subcasteDatqaa.put(adapterModels.get(i).getId(), adapterModels.get(i).getSubCommunityName());
                        } else {
                            strSubcase="";
                            NewSubCaste="";
                        }

                    }

                } else {
                    subcommunitArrayList.add("Select Sub-Caste");
                }


                // A new adapter resets the sub-caste spinner to its placeholder at position 0.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(PersonalActivity.this, android.R.layout.simple_spinner_item, subcommunitArrayList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                subCaste_spinner.setAdapter(adapter);

                if (item.equals("Add new category")) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        // Looks the name up in subcasteDatqaa. Because that map holds sub-castes from every caste
        // chosen so far, a name shared by two castes may resolve to either id.
        subCaste_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
                String subCasteName = parent.getSelectedItem().toString();
                Iterator myVeryOwnIterator = subcasteDatqaa.entrySet().iterator();
                if (!subCasteName.equals("Select Sub-Caste")) {
                    while (myVeryOwnIterator.hasNext()) {
                        Map.Entry me2 = (Map.Entry) myVeryOwnIterator.next();
                        if (subCasteName.equals(me2.getValue().toString())) {
                            String subCasteId = me2.getKey().toString();
                            strSubcase = subCasteId;
                            Log.i("locationKey", subCasteId);
                            NewSubCaste = subCasteName;
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        // Turns the chosen gothram name into its id and keeps both. The placeholder leaves the
        // earlier values untouched.
        spinnerGothram.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String gothramspinner = parent.getSelectedItem().toString();
                Iterator myVeryOwnIterator = gothramDatas.entrySet().iterator();
                if (!gothramspinner.equals("Select Gothram")) {
                    while (myVeryOwnIterator.hasNext()) {
                        Map.Entry me2 = (Map.Entry) myVeryOwnIterator.next();
                        if (gothramspinner.equals(me2.getValue().toString())) {
                            String gothramId = me2.getKey().toString();
                            str_gothram = gothramId;
                            NewGothramName = gothramspinner;
                            Log.i("locationKey", gothramId);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


    }

    /**
     * Fetches castes and sub-castes in a single call, fills the caste spinner, and builds the
     * lookup tables the caste and sub-caste listeners rely on.
     */
    public void getCommunity() {
        API apiService = Service.createServiceHeader(API.class);
        Call<CommuntyPojoClass> call = apiService.COMMUNTY_POJO_CLASS_CALL();
        call.enqueue(new Callback<CommuntyPojoClass>() {
            @Override
            public void onResponse(Call<CommuntyPojoClass> call, Response<CommuntyPojoClass> response) {
                // A missing body, as with a non-2xx status, is sent to onFailure so that all
                // failures show the same dialog.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                if (response != null && response.body().getCommunites_code() != null) {
                    Log.i("CodeXXXXX", response.body().getCommunites_code() + "");
                    // addAll appends, so the lists start empty only because this method runs once,
                    // from onCreate.
                    Collections.addAll(communites_dataList, response.body().getCommunites_data());
                    Collections.addAll(subcommunites_dataList, response.body().getSubcommunites_data());

                    for (int k = 0; k < communites_dataList.size(); k++) {

                        String id;
                        String name;

                        id = communites_dataList.get(k).getCommunityId();
                        name = communites_dataList.get(k).getCommunityName();


                        // Names are appended after "Select Caste", so spinner positions are offset
                        // by one: the third community appears at position 3.
                        communitArrayList.add(name);


                        // If two communities share an id, put keeps the name that came later.
                        casteDatas.put(id, name);

                    }

                    for (int P = 0; P < subcommunites_dataList.size(); P++) {

                        String id = subcommunites_dataList.get(P).getSubCommunityId();
                        String name = subcommunites_dataList.get(P).getSubCommunityName();
                        String cat_id = subcommunites_dataList.get(P).getCommunityId();


                        hashMapLblMs.put(id, cat_id);
                        listInner.add(hashMapLblMs);
                        finllist.add(name);
                        listSuper.add(listInner);

                        // Each CasteMode keeps the sub-caste id, its parent community id and its
                        // name for the caste listener's filter.
                        CasteMode casteMode = new CasteMode();
                        casteMode.setId(id);
                        casteMode.setComunityId(cat_id);
                        casteMode.setSubCommunityName(name);

                        adapterModels.add(casteMode);
                        subcasteDatqa.put(id, name);

                    }


                    ArrayAdapter<String> casteAdapter = new ArrayAdapter<String>(PersonalActivity.this, android.R.layout.simple_spinner_item, communitArrayList);
                    casteAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    caste_spinner.setAdapter(casteAdapter);
                    caste_spinner.setAdapter(casteAdapter);

                    // Reselects the restored caste by name, falling back to the placeholder when
                    // getPosition returns -1. The selection can trigger the caste listener, which
                    // rebuilds the sub-caste list.
                    if (caste_spinner != null) {
                        int spinnerPosition = casteAdapter.getPosition(NewCasteName);
                        caste_spinner.setSelection(Math.max(0, spinnerPosition));
                    }

                }


            }

            @Override
            public void onFailure(Call<CommuntyPojoClass> call, Throwable t) {
                myPreference.ShowDialog(PersonalActivity.this, "", "Something went wrong!!!");
            }
        });
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("dataset", data + "");
        // Cancelled camera, gallery or settings results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                if (currentImageUri != null) {

                    try {
                        // The camera URI is a file URI, so getPath gives the filesystem path that
                        // CamLoadImage hands to ExifInterface.
                        FilePath = currentImageUri.getPath();
                        // Encodes the unrotated file first; CamLoadImage below then overwrites
                        // encodedImage.
                        EncodedMethodCall();
                        Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(currentImageUri));
                        CamLoadImage(bitmap,currentImageUri);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                }

            } else if (requestCode == SELECT_FILE) {

                // The gallery returns a content URI. getRealPathFromURI turns it into a file path
                // for the extension check.
                currentImageUri = data.getData();
                try {
                    thumbnail = MediaStore.Images.Media.getBitmap(this.getApplicationContext().getContentResolver(), data.getData());
                    Log.i("onsave", "data got from gallery ");
                    FilePath = getRealPathFromURI(PersonalActivity.this, currentImageUri);

                    camimage = new File(FilePath);
                    ImageFileFilter imageFileFilter = new ImageFileFilter(camimage);
                    // Encoding happens before the extension check, so encodedImage is replaced
                    // even when the toast reports an unsupported file.
                    EncodedMethodCall();

                    if (imageFileFilter.accept(camimage)) {
                        Log.i("GalleryImageLoaded", "GalleryImageLoaded");
                        LoadImage(currentImageUri);
                    } else {
                        Toast.makeText(PersonalActivity.this, "Unsupported File", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == REQUEST_PERMISSION_SETTING) {
                if (checkPermissions()) {
                    selectImage();
                }
            }


        }
    }


    @Override
    public void oncheckbox(int id, String name, boolean isSelected) {
        if (isSelected) {
            AreaModel areaModel = new AreaModel();
            areaModel.setAreaCode(String.valueOf(id));
            areaModel.setAreaName(name);
            areaModel.setSelected(isSelected);
            arrMyAccList.add(areaModel);
            Log.i("arrMyAccList", arrMyAccList.toString());
            Log.i("increarrMyAccList", String.valueOf(arrMyAccList.size()));

            String vedaNames = "";
            for (int k = 0; k < arrMyAccList.size(); k++) {
                if (k == 0) {
                    vedaNames = vedaNames + arrMyAccList.get(k).getAreaName();
                } else {

                    vedaNames = vedaNames + ", " + arrMyAccList.get(k).getAreaName();
                }

                // This runs on every iteration; the text left after the last pass is the full
                // joined list.
                vedhasStatus.setText(" " + vedaNames);
            }
        } else {
            if (arrMyAccList.size() > 0) {
                String vedaNames = "";
                for (int k = 0; k < arrMyAccList.size(); k++) {


                    // Entries are matched on the area code, which oncheckbox set from the String
                    // form of id when the veda was ticked.
                    if (arrMyAccList.get(k).getAreaCode().equals(String.valueOf(id))) {
                        arrMyAccList.remove(k);

                    }

                }

                for (int z = 0; z < arrMyAccList.size(); z++) {

                    if (z == 0) {
                        vedaNames = vedaNames + arrMyAccList.get(z).getAreaName();
                    } else {

                        vedaNames = vedaNames + ", " + arrMyAccList.get(z).getAreaName();
                    }
                    vedhasStatus.setText(" " + vedaNames);


                }

                // Clears the summary when nothing is left ticked, so Next's empty-text check
                // blocks again.
                if (arrMyAccList.size() == 0) {
                    vedhasStatus.setText("");
                }
                Log.i("remaining", String.valueOf(arrMyAccList.size()));

            }
        }


    }

    /**
     * Reads the EXIF orientation from FilePath and rotates by 90, 180 or 270 degrees. If EXIF
     * cannot be read, orientation stays 0 and no rotation is applied. The upright bitmap replaces
     * encodedImage. The preview itself is loaded by Picasso from the URI through a square
     * transform.
     */
    private void CamLoadImage(Bitmap bitmap ,Uri currentImageUri) {
        int orientation = 0;
        try {
            ExifInterface ei = new ExifInterface(FilePath);
            orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
        } catch (IOException e) {
            e.printStackTrace();
        }
        switch(orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap =   rotateImage(bitmap, 90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap =    rotateImage(bitmap, 180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap =  rotateImage(bitmap, 270);
                break;

        }
        // JPEG at quality 50, Base64.DEFAULT; this matches the flag onCreate uses to decode the
        // restored image.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);


        // Kept in a field because Picasso holds a Target only weakly; without a strong reference
        // the load could be dropped before the callback runs.
        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                img_profile.setImageBitmap(bitmap);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        Picasso.with(this)
                .load(currentImageUri)
                .transform(new SignUpActivity.SquareTransform())
                .into(mTarget);
        img_profile.setVisibility(View.VISIBLE);
        // Dismisses the chooser dialog created by selectImage, which must have run before any
        // camera result arrives.
        alertDialog.dismiss();

    }

    /**
     * Rotates about the origin and lets createBitmap shift and filter the result into a new
     * bitmap. A 90 or 270 degree turn swaps the dimensions, so 4000x3000 becomes 3000x4000.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }


    /**
     * Tests only WRITE_EXTERNAL_STORAGE, the permission requested from img_plus.
     */
    private boolean checkPermissions() {
        int result = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {

            return true;
        } else {

            return false;
        }
    }


    /**
     * Reads the MediaStore DATA column of the first row as a file path. The result is null if the
     * query returns no cursor.
     */
    private String getRealPathFromURI(FragmentActivity activity, Uri currentImageUri) {
        String returnvalue = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(currentImageUri, proj, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            returnvalue = cursor.getString(column_index);
        }
        return returnvalue;
    }


    /**
     * Accepts a file by the lowercase ending of its name. "IMG.JPEG" passes as "img.jpeg", and the
     * check has no dot, so any name ending in "jpg", "png" or "jpeg" is accepted.
     */
    public static class ImageFileFilter implements FileFilter {
        private final String[] okFileExtensions = {"jpg", "png" , "jpeg"};
        File file;

        public ImageFileFilter(File file) {
            this.file = file;
        }

        public boolean accept(File file) {
            for (String extension : okFileExtensions) {
                if (file.getName().toLowerCase().endsWith(extension)) {
                    return true;
                }
            }
            return false;
        }
    }




    /**
     * Shows the gallery image through the same square Picasso transform as the camera path,
     * without EXIF rotation, then closes the chooser dialog.
     */
    private void LoadImage(Uri currentImageUri) {

        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                img_profile.setImageBitmap(bitmap);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        Picasso.with(this)
                .load(currentImageUri)
                .transform(new SignUpActivity.SquareTransform())
                .into(mTarget);
        img_profile.setVisibility(View.VISIBLE);

        Log.i("onsave", " viewwwwwwwwwwwwwwwwwwwwwwwwwwwwwww");
        alertDialog.dismiss();

    }

    /**
     * Position 0 of R.array.Camera opens the camera, 1 the gallery, and 2 cancels, so the array
     * order must match these branches.
     */
    private void selectImage() {
        final String[] items = getResources().getStringArray(R.array.Camera);

        LayoutInflater inflater = LayoutInflater.from(PersonalActivity.this);
        View mView = inflater.inflate(R.layout.camera_popup, null);
        AlertDialog.Builder dialog1 = new AlertDialog.Builder(PersonalActivity.this);
        dialog1.setView(mView);
        ListView selectmodes = mView.findViewById(R.id.selectmode);
        ArrayAdapter<String> modes = new ArrayAdapter<String>(PersonalActivity.this, android.R.layout.simple_list_item_1, items);
        selectmodes.setAdapter(modes);
        selectmodes.setSelector(R.color.colorPrimary);
        selectmodes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    userChoosenTask = "Take Photo";
                    alertDialog.dismiss();
                    final Intent intentForTakePhoto = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    dir.mkdirs();
                    if (dir.isDirectory()) {
                        Log.i("FileCreated", "FileCreated");
                        // A name based on seconds keeps separate captures from overwriting each
                        // other unless two happen within the same second.
                        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                        camimage = new File(dir, "PurhoitAPP" + timeStamp + ".jpg");
                        currentImageUri = Uri.fromFile(camimage);
                        intentForTakePhoto.putExtra(MediaStore.EXTRA_OUTPUT, currentImageUri);
                        startActivityForResult(intentForTakePhoto, REQUEST_CAMERA);
                    } else {
                        Log.i("FileNotCreated", "FileNotCreated");
                    }
                } else if (i == 1) {
                    userChoosenTask = "Choose from Library";
                    alertDialog.dismiss();
                    final Intent intentchoosePhotoFromGallery = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intentchoosePhotoFromGallery, SELECT_FILE);
                    Log.i("onsave", "going to gallery ");
                } else if (i == 2) {
                    alertDialog.dismiss();
                    userChoosenTask = "Cancel";
                }
            }

        });


        // Kept in the alertDialog field so the item listener and both image loaders can dismiss
        // it.
        alertDialog = dialog1.create();
        alertDialog.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE) {
            // The result is decided by querying the permission again rather than by reading
            // grantResults.
            if (checkPermissions()) {
                selectImage();

            } else {
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setIcon(R.mipmap.ic_launcher);
                alertDialog.setTitle("Alert!!!");
                alertDialog.setMessage("Storage access permission is required to read and write files from your mobile. Enable it to upload photo\n" +
                        "\n" +
                        "Thank you");

                // "Proceed" opens this app's details settings page, and the return is handled
                // under REQUEST_PERMISSION_SETTING in onActivityResult.
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Proceed",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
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

    /**
     * Returns true for any non-empty text; whitespace counts, so "  " passes the experience check.
     */
    boolean Check(EditText numberfield) {
        if ((numberfield.getText().toString().length() > 0)) {
            if ((!numberfield.getText().toString().isEmpty())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Fills the gothram list and id map from the server and installs the spinner adapter. No
     * restored gothram is reselected here.
     */
    public void getGothram() {

        API apiService = Service.createServiceHeader(API.class);
        Call<GotharamPojo> call = apiService.GOTHARAM_POJO_CALL();
        call.enqueue(new Callback<GotharamPojo>() {
            @Override
            public void onResponse(Call<GotharamPojo> call, Response<GotharamPojo> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                Log.i("CodeXXXX", response.body().getGothram_code() + "");
                if (response.body().getGothram_code() != null) {
                    Log.i("Code", response.body().getGothram_code() + "");


                    Collections.addAll(gothram_dataList, response.body().getGothram_data());
                    for (int k = 0; k < gothram_dataList.size(); k++) {
                        String id = gothram_dataList.get(k).getGothramId();
                        String name = gothram_dataList.get(k).getGothramName();

                        GothramArrayList.add(name);

                        gothramDatas.put(id, name);



                        // A fresh adapter is installed on every iteration; only the one from the
                        // last pass, holding the full list, remains.
                        ArrayAdapter<String> gothramAdapter = new ArrayAdapter<String>(PersonalActivity.this, android.R.layout.simple_spinner_item, GothramArrayList);
                        gothramAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnerGothram.setAdapter(gothramAdapter);

                    }
                }
            }


            @Override
            public void onFailure(Call<GotharamPojo> call, Throwable t) {

                Log.i("jdfhdf", t.toString());
                // The failure message is used as the dialog title, with a fixed body text.
                myPreference.ShowDialog(PersonalActivity.this, t.getMessage(), "Something went wrong!!!");
            }
        });
    }

    /**
     * camimage must point at a readable image; both callers set it before calling. The result uses
     * the same quality 50 JPEG and Base64.DEFAULT format as CamLoadImage.
     */
    private void EncodedMethodCall() {

        Bitmap bm = BitmapFactory.decodeFile(camimage.getAbsolutePath());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 50, baos); //bm is the bitmap object

        encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        Log.i("encodedImage", encodedImage + "");
    }

    /**
     * Mirrors the back button: it saves the draft, reopens SignUpActivity and finishes, without
     * calling super.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("PurohitNatchtathiram", spinnernakchitharam.getSelectedItem().toString());
        editor.putString("PurohitGothram", str_gothram);
        editor.putString("Purohitvedha", vedhasStatus.getText().toString());
        editor.putString("PurohitCaset", strCaste);
        if(EditTextSubSubCaste.getText().toString().length()==0)
        {
            strSubSubcaste  = "";
        }
        else
        {
            strSubSubcaste  = EditTextSubSubCaste.getText().toString();
        }
        editor.putString("PurohitSubCaste", strSubcase);
        editor.putString("PurohitSubSubCaste", strSubSubcaste);
        editor.putString("PurohitExperience", EditTextExperience.getText().toString());
        editor.putString("PurohitNewCaste", NewCasteName);
        editor.putString("PurohitNewSubCaste", NewSubCaste);
        editor.putString("PurohitNewGothramName", NewGothramName);

        if(encodedImage!=null)
        {
            editor.putString("ImageUriPath", encodedImage);
        }
        else
        {
            editor.putString("ImageUriPath", null);
        }

        editor.putString("PurohitOther", otherCoummunityStatus);
        editor.apply();
        Intent intent = new Intent(PersonalActivity.this, SignUpActivity.class);
        intent.putExtra("activity", "persional");
        startActivity(intent);
        finish();

    }



}
