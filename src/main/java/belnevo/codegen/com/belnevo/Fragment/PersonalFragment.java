/*
 * Drives the personal-details step of a sign-up flow: it loads caste, sub-caste and gothram lists
 * from two asynchronous network calls into spinners, and turns each chosen display name back into
 * its id by searching id-to-name maps by value. Checkbox callbacks build a comma-separated Vedas
 * summary in vedhasStatus. A profile photo comes from the camera or gallery once the storage
 * permission check passes, and is JPEG-compressed and Base64-encoded into encodedImage. The next
 * button checks the fields in a fixed order, writes ids, texts and the image to SharedPreferences,
 * then starts KYCActivity; the back key opens SignUpActivity instead.
 */
package belnevo.codegen.com.belnevo.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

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
import belnevo.codegen.com.belnevo.Activity.KYCActivity;
import belnevo.codegen.com.belnevo.Activity.SignUpActivity;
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

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.Context.MODE_PRIVATE;

public class PersonalFragment extends Fragment implements VedhasCallBack {

    static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;
    RadioButton otherCommunityRadioButton;
    TextView back;
    TextView textView;
    private RadioGroup radioGroupOtherCommunity;
    Unbinder unbinder;
    @BindView(R.id.spinnerGothram)
    Spinner spinnerGothram;
    @BindView(R.id.spinnernakchitharam)
    Spinner spinnernakchitharam;
    @BindView(R.id.caste_spinner)
    Spinner caste_spinner;
    @BindView(R.id.subCaste_spinner)
    Spinner subCaste_spinner;
    @BindView(R.id.img_plus)
    CircularImageView img_plus;
    @BindView(R.id.casteLinearLayout)
    LinearLayout casteLinearLayout;
    @BindView(R.id.spinnerSubcasteLinearLayout)
    LinearLayout spinnerSubcasteLinearLayout;
    @BindView(R.id.subCastLinearLayout)
    LinearLayout subCastLinearLayout;

    @BindView(R.id.EditTextExperience)
    EditText EditTextExperience;



    //    BY VEDHAS
    @BindView(R.id.vedhas)
    Spinner vedhas;
    @BindView(R.id.vedhasStatus)
    TextView vedhasStatus;
    @BindView(R.id.EditTextUserName)
    EditText EditTextUserName;
    @BindView(R.id.EditTextMoblieNumber)
    EditText EditTextMoblieNumber;
    @BindView(R.id.EditTextEmailId)
    EditText EditTextEmailId;
    @BindView(R.id.EditTextPanCard)
    EditText EditTextPanCard;
    @BindView(R.id.EditTextAadhar1)
    EditText EditTextAadhar1;
    @BindView(R.id.EditTextAadhar2)
    EditText EditTextAadhar2;

    @BindView(R.id.EditTextAadhar3)
    EditText EditTextAadhar3;
    @BindView(R.id.EditTextSection)
    EditText EditTextSubCaste;
    @BindView(R.id.EditTextSubSubCaste)
    EditText EditTextSubSubCaste;
    /**
     * Set to this fragment in onCreateView and handed to MyAdapter, so checkbox changes in the
     * Vedas spinner come back through oncheckbox.
     */
    VedhasCallBack unCheckCallBAck;
    @BindView(R.id.EditTextGothram)
    EditText EditTextGothram;
    @BindView(R.id.EditTextNatchathiram)
    EditText EditTextNatchathiram;
    @BindView(R.id.EditTextPassword)
    EditText EditTextPassword;
    @BindView(R.id.EditTextLanguage)
    EditText EditTextLanguage;
    @BindView(R.id.img_profile)
    CircularImageView img_profile;

    private List<communites_data> communites_dataList;
    private List<Gothram_data> gothram_dataList;
    private List<Subcommunites_data> subcommunites_dataList;


    /**
     * Holds the file Uri the camera was told to write to, or the content Uri returned by the
     * gallery; onActivityResult reads it for both request codes.
     */
    private Uri currentImageUri;


/**
 * Name of the preferences file the next button writes every collected value into.
 */
String MY_PREFS_NAME = "MyPrefsFile";

    /**
     * Caste id to caste name, filled by getCommunity; the caste listener scans its values to
     * recover the id of the chosen name.
     */
    Map<String, String> casteDatas = new HashMap<>();
    /**
     * Gothram id to name, searched by value in the same way as casteDatas.
     */
    Map<String, String> gothramDatas = new HashMap<>();
    ArrayList<HashMap<String, String>> listInner = new ArrayList<HashMap<String, String>>();
    private static final String TAG = PersonalFragment.class.getSimpleName();
    /**
     * Folder the camera capture is written into; selectImage creates it with mkdirs before
     * building the file name.
     */
    File dir = new File(Environment.getExternalStorageDirectory() + "/Purohit User App/.Images");
    ArrayList<String> communitArrayList = new ArrayList<String>();
    ArrayList<String> GothramArrayList = new ArrayList<String>();
    ArrayList<String> subcommunitArrayList = new ArrayList<String>();
    HashMap<String, String> hashMapLblMs = new HashMap<String, String>();
    List<ArrayList<HashMap<String, String>>> listSuper = new ArrayList<ArrayList<HashMap<String, String>>>();
    ArrayList<String> finllist = new ArrayList<String>();
    /**
     * Every sub-caste with its parent community id, filled once by getCommunity and filtered on
     * each caste selection.
     */
    List<CasteMode> adapterModels = new ArrayList<>();
    /**
     * All sub-caste ids to names from the response.
     */
    Map<String, String> subcasteDatqa = new HashMap<>();
    /**
     * Sub-caste id to name for the castes that have been selected so far; the sub-caste listener
     * searches it by value.
     */
    Map<String, String> subcasteDatqaa = new HashMap<>();
    /**
     * Holds the chosen caste id, or, when the caste is "others", the text typed into
     * EditTextSubCaste.
     */
    String strCaste = "";
    String str_gothram = "";
    String strSubcase = "";

    String GmailId;
    String GmailEmail;
    String GmailpersonName;
    String FacebookName;
    String Facebookemail;
    String FacebookID;

    String TempUri;
    String encodedImagecheck;
    MyPreference myPreference;

    private static final int REQUEST_CAMERA = 1;
    private static final int SELECT_FILE = 2;
    private static final int REQUEST_PERMISSION_SETTING = 151;
    AlertDialog alertDialog;

    String userChoosenTask;
    /**
     * The image file being processed: the new camera file, or the gallery file found through
     * getRealPathFromURI; EncodedMethodCall decodes it.
     */
    File camimage;
    Bitmap bitmap;
    /**
     * Kept in a field because Picasso holds its Target only weakly; a local would be collectable
     * before the load finishes.
     */
    private Target mTarget;
    String[] permissionsRequired = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    Bitmap thumbnail = null;
    /**
     * "1" when the radio button reading "Yes" is chosen, "0" for any other choice, empty until the
     * user picks.
     */
    String otherCoummunityStatus = "";
    /**
     * Non-null once a photo has been taken or picked; the next button uses it to decide whether to
     * save encodedImage.
     */
    String FilePath = null;
    /**
     * Stays 0 until the radio group reports any change, and the next button refuses to continue
     * while it is 0.
     */
    int hinducommunity = 0;
    /**
     * Base64 of the chosen photo as JPEG at quality 50; set by EncodedMethodCall and, for camera
     * photos, replaced by the rotated copy in CamLoadImage.
     */
    String encodedImage;
    /**
     * Index 0 is the prompt; each index is the position passed to oncheckbox and stored as the
     * AreaCode of a checked entry.
     */
    final String[] select_qualification = {"Select Vedas", "Rig-Veda", "Yajur-Veda", "Sama-Veda", "Atharva-Veda"};
    /**
     * Checked Vedas in the order they were checked; its names joined with ", " form the
     * vedhasStatus text.
     */
    List<AreaModel> arrMyAccList = new ArrayList<>();
    String vedhastxt = "";
    String strSubSubcaste="";
    /**
     * Binds the views, starts both list downloads and wires every listener; the spinners stay at
     * their prompts until the network responses arrive.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.signup_personalinfo, container, false);
        // Binding must happen before any @BindView field is used below, or those fields are still
        // null.
        unbinder = ButterKnife.bind(this, rootView);

        myPreference = new MyPreference(getActivity());

        radioGroupOtherCommunity = rootView.findViewById(R.id.radioGrp);
        otherCommunityRadioButton = rootView.findViewById(R.id.radioM);


        communites_dataList = new ArrayList<>();
        gothram_dataList = new ArrayList<>();
        subcommunites_dataList = new ArrayList<>();

        // The prompts go in first so they sit at index 0, with the network results appended after
        // them.
        communitArrayList.add("Select Caste");
        subcommunitArrayList.add("Select Sub-Caste");
        GothramArrayList.add("Select Gothram");
        // Asynchronous: the caste spinner receives its adapter only later, in the response
        // callback.
        getCommunity();
        textView = rootView.findViewById(R.id.next);


        getGothram();
        unCheckCallBAck = this;
        radioGroupOtherCommunity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Any change of the radio selection counts as an answer to the community question.
                hinducommunity = 1;
                int selectedId = radioGroupOtherCommunity.getCheckedRadioButtonId();

                // Looks up the checked button by id so its text decides the status: "Yes" gives
                // "1", anything else "0".
                otherCommunityRadioButton = rootView.findViewById(selectedId);
                Log.i("CheckIDS", otherCommunityRadioButton.getText().toString());

                if (otherCommunityRadioButton.getText().toString().equals("Yes")) {


                    otherCoummunityStatus = "1";
                } else {
                    otherCoummunityStatus = "0";
                }
            }
        });
        back = rootView.findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


//  BY VEDHAS

        // make model class for checkbox
        ArrayList<CheckBOXPojo> myListData = new ArrayList<>();
        // Builds one unchecked entry per item of select_qualification, prompt included, for the
        // checkbox adapter.
        for (int i = 0; i < select_qualification.length; i++) {
            CheckBOXPojo bean = new CheckBOXPojo();
            bean.setTitle(select_qualification[i]);
            bean.setSelected(false);
            myListData.add(bean);
        }


// pass checkbox element and class to adapter class
        MyAdapter myAdapter = new MyAdapter(getActivity(), 0, myListData,unCheckCallBAck);
// set adapter in spinner
        vedhas.setAdapter(myAdapter);


        // Reads the current selections, maps missing spinner items to their prompt texts, then
        // runs the checks; only when every check passes are the values saved and KYCActivity
        // started.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strNatchithiram = spinnernakchitharam.getSelectedItem().toString();
                vedhas.getSelectedItem().toString();
                // A spinner with no adapter yet returns null, so the prompt text is used and the
                // gothram check below stops the user.
                String strGothram = spinnerGothram.getSelectedItem() == null ? "Select Gothram" : spinnerGothram.getSelectedItem().toString();

                String casteName = caste_spinner.getSelectedItem() == null ? "Select Caste" : caste_spinner.getSelectedItem().toString();
                String subCasteName;
                // For "others" the typed sub-caste text is used both as the sub-caste and as
                // strCaste, overwriting the id set by the caste listener.
                if (casteName.equals("others")) {
                    subCasteName = EditTextSubCaste.getText().toString();
                    strCaste = EditTextSubCaste.getText().toString();
                } else if (subCaste_spinner.getSelectedItem() == null) {
                    subCasteName = "other";
                } else {

                    subCasteName = subCaste_spinner.getSelectedItem().toString();
                }


                // Checks run in this order and only the first failing one shows a dialog, e.g.
                // with no gothram and no experience, only "Select Gothram" appears.
                if (strNatchithiram.equals("Select Nakshatharam")) {
                    myPreference.ShowDialog(getActivity(), "field is mandatory", "Select Nakshatharam");
                } else if (strGothram.equals("Select Gothram")) {
                    myPreference.ShowDialog(getActivity(), "field is mandatory", "Select Gothram");
                }  else if (vedhasStatus.getText().toString().equals("")) {
                    myPreference.ShowDialog(getActivity(), "field is mandatory", "Select Vedas");
                } else if (casteName.equals("Select Caste")) {
                    myPreference.ShowDialog(getActivity(), "field is mandatory", "Select Caste");
                } else if (subCasteName.equals("Select Sub-Caste")) {
                    myPreference.ShowDialog(getActivity(), "field is mandatory", "Select Sub-Caste");
                }  else if (!Check(EditTextExperience)) {
                    myPreference.ShowDialog(getActivity(), "field is mandatory", "Enter your experience");
                }

                else if (hinducommunity == 0) {
                    myPreference.ShowDialog(getActivity(), "field is mandatory", "Select Are you ready to do service across all  Hindu  community Yes or no");

                } else {





                    SharedPreferences.Editor editor = getActivity().getSharedPreferences(MY_PREFS_NAME,
                            MODE_PRIVATE).edit();


                    editor.putString("PurohitNatchtathiram", strNatchithiram);
                    // Gothram, caste and sub-caste are stored as the ids found by the spinner
                    // listeners, not as the displayed names.
                    editor.putString("PurohitGothram", str_gothram);
                    editor.putString("Purohitvedha", vedhasStatus.getText().toString());
                    editor.putString("PurohitCaset", strCaste);

                    // An empty sub-sub-caste field is stored as "".
                    if(EditTextSubSubCaste.getText().toString().length()==0) {
                        strSubSubcaste = "";
                    }else {
                        strSubSubcaste = EditTextSubSubCaste.getText().toString();
                    }

                    editor.putString("PurohitSubCaste", strSubcase);
                    editor.putString("PurohitSubSubCaste", strSubSubcaste);
                    editor.putString("PurohitExperience", EditTextExperience.getText().toString());

                    // Without a chosen photo the key is written as null.
                    if (FilePath != null) {

                        editor.putString("ImageUriPath", encodedImage);

                    } else {
                        editor.putString("ImageUriPath", null);
                    }


                    editor.putString("PurohitOther", otherCoummunityStatus);
                    // apply writes the changes to disk asynchronously; the in-memory values are
                    // already visible to the next screen.
                    editor.apply();

                    Intent intent = new Intent(getActivity(), KYCActivity.class);
                    startActivity(intent);


                }


            }


        });



        img_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onRequestPermissionsResult checks for this same code.
                requestPermissions(permissionsRequired, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            }
        });


        // Rebuilds the sub-caste spinner for each caste choice, toggles the typed-caste layout for
        // "others", and records the caste id in strCaste.
        caste_spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String item = parent.getItemAtPosition(pos).toString();
                // Cleared first, so the sub-caste list only ever holds entries for the current
                // caste.
                subcommunitArrayList.clear();
                String strEvent = parent.getSelectedItem().toString();
                // Scans the id-to-name map by value; if two ids shared a name, the last one met in
                // HashMap iteration order would win.
                Iterator iteratord = casteDatas.entrySet().iterator();
                if (!strEvent.equals("Select Caste")) {

                    // "others" shows the text field for a typed caste and hides the sub-caste
                    // spinner; any real caste does the reverse.
                    if (strEvent.equals("others")) {
                        casteLinearLayout.setVisibility(View.VISIBLE);
                        spinnerSubcasteLinearLayout.setVisibility(View.GONE);

                    } else {
                        casteLinearLayout.setVisibility(View.GONE);
                        spinnerSubcasteLinearLayout.setVisibility(View.VISIBLE);

                    }
                    while (iteratord.hasNext()) {
                        Map.Entry me2 = (Map.Entry) iteratord.next();
                        if (strEvent.equals(me2.getValue().toString())) {
                            String casteId = me2.getKey().toString();
                            strCaste = casteId;
                            Log.i("locationKey", casteId);
                        }
                    }

                    // Keeps the sub-castes whose community id equals the chosen caste id; e.g.
                    // with id "3" only CasteMode entries having ComunityId "3" are listed.
                    for (int i = 0; i < adapterModels.size(); i++) {
                        if (adapterModels.get(i).getComunityId().equals(strCaste)) {
                            subcommunitArrayList.add(adapterModels.get(i).getSubCommunityName());
                            subcasteDatqaa.put(adapterModels.get(i).getId(), adapterModels.get(i).getSubCommunityName());
                        }

                    }
                } else {
                    // Only the prompt caste gets the "Select Sub-Caste" prompt; a real caste's
                    // list starts directly with its first sub-caste, which becomes selected.
                    subcommunitArrayList.add("Select Sub-Caste");

                }


                // A fresh adapter is set each time so the spinner reflects the rebuilt list.
                ArrayAdapter<String> area = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, subcommunitArrayList);
                area.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                subCaste_spinner.setAdapter(area);


                if (item.equals("Add new category")) {

                }

            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Turns the chosen sub-caste name into its id in strSubcase by scanning subcasteDatqaa by
        // value; the prompt leaves strSubcase unchanged.
        subCaste_spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                parent.getItemAtPosition(pos).toString();

                String selectedName = parent.getSelectedItem().toString();
                Iterator subCasteIt = subcasteDatqaa.entrySet().iterator();
                if (!selectedName.equals("Select Sub-Caste")) {
                    while (subCasteIt.hasNext()) {
                        Map.Entry me2 = (Map.Entry) subCasteIt.next();
                        if (selectedName.equals(me2.getValue().toString())) {
                            String subCasteId = me2.getKey().toString();
                            strSubcase = subCasteId;
                            Log.i("locationKey", subCasteId);

                        }
                    }
                }

            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Same value scan as the sub-caste listener, over gothramDatas, storing the gothram id in
        // str_gothram.
        spinnerGothram.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                parent.getItemAtPosition(pos).toString();

                String selectedName = parent.getSelectedItem().toString();
                Iterator gothramIt = gothramDatas.entrySet().iterator();
                if (!selectedName.equals("Select Gothram")) {
                    while (gothramIt.hasNext()) {
                        Map.Entry me2 = (Map.Entry) gothramIt.next();
                        if (selectedName.equals(me2.getValue().toString())) {
                            String gothramId = me2.getKey().toString();
                            str_gothram = gothramId;
                            Log.i("locationKey", gothramId);

                        }
                    }
                }

            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return rootView;


    }

    /**
     * Fetches communities and sub-communities in one call; the callback fills the caste list and
     * maps, records every sub-caste for later filtering, and sets the caste spinner adapter.
     */
    public void getCommunity() {


        Call<CommuntyPojoClass> call = Service.createServiceHeader(API.class)
                .COMMUNTY_POJO_CLASS_CALL();

        call.enqueue(new Callback<CommuntyPojoClass>() {
            @Override
            public void onResponse(Call<CommuntyPojoClass> call, Response<CommuntyPojoClass> response) {
                // A missing body, as on an HTTP error status, goes to the same failure dialog as a
                // network error.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                // A null code means no data is loaded and the caste spinner keeps no adapter.
                if (response != null && response.body().getCommunites_code() != null) {
                    Log.i("CodeXXXXX", "" + response.body().getCommunites_code());

                    // Appends the response arrays to the lists; calling getCommunity twice would
                    // add every entry again.
                    Collections.addAll(communites_dataList, response.body().getCommunites_data());
                    Collections.addAll(subcommunites_dataList, response.body().getSubcommunites_data());
                    // Names go to the spinner list after "Select Caste", and id-to-name pairs go
                    // to casteDatas for the reverse lookup.
                    for (int i = 0; i < communites_dataList.size(); i++) {

                        String strID = communites_dataList.get(i).getCommunityId();

                        String strName = communites_dataList.get(i).getCommunityName();

                        communitArrayList.add(strName);
                        casteDatas.put(strID, strName);


                    }
                    // Each sub-caste becomes a CasteMode carrying its own id, name and parent
                    // community id, which the caste listener filters on.
                    for (int i = 0; i < subcommunites_dataList.size(); i++) {

                        String strSubID = subcommunites_dataList.get(i).getSubCommunityId();
                        String strSubName = subcommunites_dataList.get(i).getSubCommunityName();
                        String strCommID = subcommunites_dataList.get(i).getCommunityId();

                        hashMapLblMs.put(strSubID, strCommID);
                        listInner.add(hashMapLblMs);
                        finllist.add(strSubName);
                        listSuper.add(listInner);
                        CasteMode adaptermodel = new CasteMode();
                        adaptermodel.setId(strSubID);
                        adaptermodel.setComunityId(strCommID);
                        adaptermodel.setSubCommunityName(strSubName);
                        adapterModels.add(adaptermodel);
                        subcasteDatqa.put(strSubID, strSubName);
                    }

                    // Only the caste spinner is filled here; the sub-caste spinner gets its list
                    // when a caste is selected.
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, communitArrayList);

                    // Drop down layout style - list view with radio button
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    caste_spinner.setAdapter(dataAdapter);

                }

            }

            @Override
            public void onFailure(Call<CommuntyPojoClass> call, Throwable t) {
                myPreference.ShowDialog(getActivity(), "", "Something went wrong!!!");
            }
        });

    }


    /**
     * Handles three returns: a camera capture, a gallery pick, and a return from the app settings
     * screen; cancelled results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("dataset", "" + data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {

                // The Uri was set in selectImage before launching the camera; without it there is
                // no file to read.
                if (currentImageUri != null) {

                    try {
                        // For a file Uri the path is the on-disk file, which ExifInterface in
                        // CamLoadImage reads.
                        FilePath = currentImageUri.getPath();
                        // EncodedMethodCall encodes camimage as taken; CamLoadImage then
                        // re-encodes the decoded stream rotated upright, so the rotated copy is
                        // what ends up in encodedImage.
                        EncodedMethodCall();
                        CamLoadImage(BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(currentImageUri)), currentImageUri);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }

            } else if (requestCode == SELECT_FILE) {


                // Gallery result: the picked content Uri is resolved to a file path so camimage
                // can be encoded and its extension checked.
                currentImageUri = data.getData();
                try {
                    thumbnail = MediaStore.Images.Media.getBitmap(getActivity().getApplicationContext().getContentResolver(), data.getData());


                    Log.i("onsave", "data got from gallery ");
                    // A null path makes new File throw, which the catch below logs, leaving the
                    // photo unchanged.
                    FilePath = getRealPathFromURI(getActivity(), currentImageUri);
                    camimage = new File(FilePath);

                    ImageFileFilter imageFileFilter = new ImageFileFilter(camimage);
                    // Encoding happens before the extension check, so FilePath and encodedImage
                    // are already set even when the toast reports an unsupported file.
                    EncodedMethodCall();
                    if (imageFileFilter.accept(camimage)) {

                        Log.i("GalleryImageLoaded", "GalleryImageLoaded");
                        LoadImage(currentImageUri);

                    } else {
                        Toast.makeText(getActivity(), "Unsupported File", Toast.LENGTH_SHORT).show();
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

    /**
     * Called by MyAdapter for each checkbox toggle; keeps arrMyAccList in check order and rewrites
     * vedhasStatus from it.
     */
    @Override
    public void oncheckbox(int position, String areaName, boolean isChecked) {


        // E.g. checking position 1 then 3 gives entries Rig-Veda and Sama-Veda and the text "
        // Rig-Veda, Sama-Veda".
        if (isChecked) {

            AreaModel veda = new AreaModel();
            veda.setAreaCode(String.valueOf(position));
            veda.setAreaName(areaName);
            veda.setSelected(isChecked);
            arrMyAccList.add(veda);
            Log.i("arrMyAccList", arrMyAccList.toString());
            Log.i("increarrMyAccList", String.valueOf(arrMyAccList.size()));
            // The first name has no separator; every later one is prefixed with ", ".
            String addData = "";

            for (int i = 0; i < arrMyAccList.size(); i++) {

                if (i == 0) {
                    addData = addData + arrMyAccList.get(i).getAreaName();
                } else {
                    addData = addData + ", " + arrMyAccList.get(i).getAreaName();
                }
                // Set inside the loop, so after the last pass the view holds the full joined text
                // with one leading space.
                vedhasStatus.setText(" " + addData);
            }


        } else if (arrMyAccList.size() > 0) {

            // Removes the entry whose AreaCode equals the unchecked position, e.g. unchecking 1
            // above leaves only Sama-Veda and the text " Sama-Veda".
            for (int i = 0; i < arrMyAccList.size(); i++) {
                if (arrMyAccList.get(i).getAreaCode().equals(String.valueOf(position))) {
                    arrMyAccList.remove(i);
                }

            }

            String addData = "";
            for (int i = 0; i < arrMyAccList.size(); i++) {


                if (i == 0) {
                    addData = addData + arrMyAccList.get(i).getAreaName();
                } else {

                    addData = addData + ", " + arrMyAccList.get(i).getAreaName();
                }

                vedhasStatus.setText(" " + addData);
            }
            // With nothing left the loop above never runs, so the text is cleared here, which the
            // next-button check reads as no Veda chosen.
            if (arrMyAccList.size() == 0) {
                vedhasStatus.setText("");
            }
            Log.i("remaining", String.valueOf(arrMyAccList.size()));

        }


    }

    /**
     * Orientation stays 0 when the EXIF data cannot be read, so no case matches and the bitmap is
     * left as it is. The upright bitmap replaces encodedImage.
     */
    private void CamLoadImage(Bitmap bitmap, Uri uri) {
        int orientation = 0;
        try {
            // Orientation is read from the file written by the camera, not from the decoded
            // bitmap, which carries no EXIF data.
            ExifInterface exif = new ExifInterface(FilePath);
            orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only the three rotation tags are handled; flipped or undefined orientations keep the
        // bitmap as decoded.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = rotateImage(bitmap, 90);

                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = rotateImage(bitmap, 270);

                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = rotateImage(bitmap, 180);
                break;
        }
        // Quality 50 matches EncodedMethodCall, so camera and gallery photos are encoded the same
        // way.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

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

        // The preview is loaded separately from the Uri through SignUpActivity's SquareTransform,
        // so it does not show the rotated bitmap encoded above.
        Picasso
                .with(getActivity())
                .load(uri)
                .transform(new SignUpActivity.SquareTransform())
                .into(mTarget);
        img_profile.setVisibility(View.VISIBLE);
        // Relies on selectImage having created alertDialog, which it always did before launching
        // the camera.
        alertDialog.dismiss();
    }

    /**
     * Rotates about the origin and lets createBitmap size the result, so a 4000x3000 bitmap turned
     * 90 degrees comes back 3000x4000; the true flag filters the pixels.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is granted; both the permission callback and the
     * settings return go through it.
     */
    private boolean checkPermissions() {
        int result = ContextCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Picasso transformation that centre-crops to a square.
     */
    public static class SquareTransform implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            // E.g. 800x600 gives size 600, x 100 and y 0, cutting 100 pixels from each side.
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            // createBitmap can hand back the source itself when nothing is cropped, so the source
            // is recycled only when a new bitmap was made.
            if (squaredBitmap != source) {
                source.recycle();
            }

            Bitmap output = Bitmap.createBitmap(size, size, source.getConfig());

            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            // drawPaint covers the whole square canvas with the cropped image through the shader.
            canvas.drawPaint(paint);

            squaredBitmap.recycle();
            return output;
        }

        /**
         * Picasso adds this key to its cache key, so transformed images are cached apart from
         * untransformed ones.
         */
        @Override
        public String key() {
            return "square";
        }
    }

    /**
     * Looks up the file path behind a content Uri through the MediaStore DATA column; returns null
     * when the query yields no cursor.
     */
    private String getRealPathFromURI(FragmentActivity activity, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // Reads the first row only, the single image the Uri points to.
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } else {
            return null;
        }
    }

    /**
     * Same centre crop as SquareTransform, but only a circle of diameter size is painted.
     */
    public static class CircleTransform implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            if (squaredBitmap != source) {
                source.recycle();
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            // E.g. size 600 gives a circle of radius 300 centred at (300, 300), touching all four
            // edges.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            squaredBitmap.recycle();
            return bitmap;
        }

        @Override
        public String key() {
            return "circle";
        }
    }

    /**
     * Shows the picked gallery image in img_profile through Picasso and closes the chooser dialog.
     */
    private void LoadImage(Uri uri) {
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
        Picasso
                .with(getContext())
                .load(uri)
                .transform(new SignUpActivity.SquareTransform())
                .into(mTarget);
        img_profile.setVisibility(View.VISIBLE);
        Log.i("onsave", " viewwwwwwwwwwwwwwwwwwwwwwwwwwwwwww");
        alertDialog.dismiss();
    }

    /**
     * Shows a list dialog from R.array.Camera: position 0 launches the camera into a new file, 1
     * opens the gallery, 2 only closes the dialog.
     */
    private void selectImage() {

        final String[] items = getResources().getStringArray(R.array.Camera);

        LayoutInflater li = LayoutInflater.from(getContext());
        View promptsView = li.inflate(R.layout.camera_popup, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        alertDialogBuilder.setView(promptsView);
        ListView lv = promptsView.findViewById(R.id.selectmode);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, items);
        lv.setAdapter(adapter);
        lv.setSelector(R.color.colorPrimary);


        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // The result of each launch comes back through onActivityResult with
                // REQUEST_CAMERA or SELECT_FILE.
                if (position == 0) {

                    userChoosenTask = "Take Photo";
                    alertDialog.dismiss();
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

                    // mkdirs returns false when the folder already exists, so isDirectory decides
                    // whether to continue.
                    dir.mkdirs();
                    if (dir.isDirectory()) {
                        Log.i("FileCreated", "FileCreated");
                        // The yyyyMMdd_HHmmss stamp gives each capture a new name, down to the
                        // second.
                        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                        camimage = new File(dir, "PurhoitAPP" + timeStamp + ".jpg");

                        // The camera app writes the full-size photo to this Uri; the result intent
                        // is then not needed to find the image.
                        currentImageUri = Uri.fromFile(camimage);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, currentImageUri);
                        startActivityForResult(intent, REQUEST_CAMERA);
                    } else {
                        Log.i("FileNotCreated", "FileNotCreated");
                    }


                } else if (position == 1) {
                    userChoosenTask = "Choose from Library";
                    alertDialog.dismiss();
                    // This lists the shared-storage image collection.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, SELECT_FILE);
                    Log.i("onsave", "going to gallery ");
                } else if (position == 2) {
                    // Cancel records the choice and closes the dialog without launching anything.
                    alertDialog.dismiss();
                    userChoosenTask = "Cancel";

                }

            }
        });

// create alert dialog
        alertDialog = alertDialogBuilder.create();

// show it
        alertDialog.show();

    }

    /**
     * Answers the request made from img_plus: opens the image chooser when granted, otherwise
     * explains why and offers the app settings screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE) {
            // The grant is checked again directly rather than through grantResults.
            if (checkPermissions()) {
                selectImage();
            } else {



                // Shown on every denial, including after "don't ask again", when the settings
                // screen is the only way left to grant it.
                final AlertDialog alertDialog3 = new AlertDialog.Builder(getActivity()).create();
                alertDialog3.setIcon(R.mipmap.ic_launcher);
                alertDialog3.setTitle("Alert!!!");

                alertDialog3.setMessage("Storage access permission is required to read and write files from your mobile. Enable it to upload photo\n" +
                        "\n" +
                        "Thank you");

                // add button listener

                alertDialog3.setButton(AlertDialog.BUTTON_POSITIVE, "Proceed", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        i.setData(uri);
                        // Requested with REQUEST_PERMISSION_SETTING so onActivityResult can
                        // re-check the permission and open the chooser.
                        startActivityForResult(i, REQUEST_PERMISSION_SETTING);

                    }
                });
                // Closing leaves the photo unchanged; tapping the image again repeats the request.
                alertDialog3.setButton(AlertDialog.BUTTON_NEGATIVE, "Close", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });

                alertDialog3.show();


            }
        }
    }

    /**
     * Accepts files whose lower-cased name ends with jpg, png or jpeg; the constructor only stores
     * a file, and accept tests the file it is passed.
     */
    public static class ImageFileFilter implements FileFilter {
        private final String[] okFileExtensions =
                new String[]{"jpg", "png", "jpeg"};

        public ImageFileFilter(File file) {

            this.file = file;
        }

        File file;

        /**
         * E.g. "IMG.JPG" becomes "img.jpg" and is accepted; "photo.gif" matches no extension and
         * is rejected.
         */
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
     * True for any non-empty text, so a field holding only spaces still passes.
     */
    boolean Check(EditText editText) {
        if (editText.getText().toString().length() > 0 && !editText.getText().toString().isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fetches the gothram list, appends names after the "Select Gothram" prompt, stores id-to-name
     * pairs in gothramDatas and sets the spinner adapter.
     */
    public void getGothram() {


        Call<GotharamPojo> call = Service.createServiceHeader(API.class)
                .GOTHARAM_POJO_CALL();

        call.enqueue(new Callback<GotharamPojo>() {
            @Override
            public void onResponse(Call<GotharamPojo> call, Response<GotharamPojo> response) {
                // A missing body is reported through the same failure path as a network error.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                Log.i("CodeXXXX", "" + response.body().getGothram_code());
                // A null code leaves the spinner without an adapter, so the next button sees no
                // selection and asks for a gothram.
                if (response.body().getGothram_code() != null) {

                    Log.i("Code", "" + response.body().getGothram_code());

                    // Appends to the existing list, so a second call would repeat every gothram.
                    Collections.addAll(gothram_dataList, response.body().getGothram_data());
                    for (int i = 0; i < gothram_dataList.size(); i++) {

                        String strID = gothram_dataList.get(i).getGothramId();

                        String strName = gothram_dataList.get(i).getGothramName();

                        GothramArrayList.add(strName);
                        gothramDatas.put(strID, strName);


                    }

                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, GothramArrayList);

                    // Drop down layout style - list view with radio button
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerGothram.setAdapter(dataAdapter);

                }
            }

            // The throwable's message is passed to the dialog along with the generic text.
            @Override
            public void onFailure(Call<GotharamPojo> call, Throwable t) {
                Log.i("jdfhdf", t.toString());
                myPreference.ShowDialog(getActivity(), t.getMessage(), "Something went wrong!!!");
            }
        });
    }

    /**
     * Encodes camimage, the file chosen last, as a quality 50 JPEG in Base64; callers must set
     * camimage first, and onActivityResult does so for both camera and gallery.
     */
    private void EncodedMethodCall() {


        // Decodes from the file path at full size; the result is null if the file cannot be
        // decoded as an image.
        Bitmap bm = BitmapFactory.decodeFile(camimage.getAbsolutePath());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        byte[] byteArrayImage = baos.toByteArray();

        encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
        Log.i("encodedImage", "" + encodedImage);
    }

    /**
     * Intercepts the back key on the fragment's root view so it opens SignUpActivity instead of
     * the default back handling.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The root view must be focusable and focused to receive key events through its
        // OnKeyListener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP opens SignUpActivity once per press; returning true
                // consumes the key, while the down event returns false.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                    Intent intent = new Intent(getActivity(), SignUpActivity.class);
                    getActivity().startActivity(intent);
                    return true;

                } else {
                    return false;

                }
            }
        });
    }
}
