/*
 * Runs one signup step that collects nakshatharam, gothram, vedas, caste and sub-caste,
 * experience, the other-community answer and a profile photo. onCreateView binds the views and
 * starts two Retrofit calls, getCommunity and getGothram, whose callbacks fill id-to-name maps and
 * the spinners. When the host intent's "activity" extra is not "persion", it also restores a draft
 * from the MyPrefsFile shared preferences. Spinner listeners turn the chosen display names back
 * into ids in strCaste, strSubcase and str_gothram. Back writes the draft and returns to
 * SignUpActivity, while Next checks the fields in a fixed order, writes most of the same keys and
 * opens KYCActivity. The photo path goes from a storage permission request to a camera or gallery
 * chooser, then onActivityResult, and ends as a Base64 JPEG in encodedImage.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
import android.view.ViewGroup;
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

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;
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
 * Implements VedhasCallBack so that MyAdapter, the adapter of the vedhas spinner, can report each
 * veda checkbox change through oncheckbox.
 */
public class PersonalFra extends Fragment implements VedhasCallBack {
    @BindView(R.id.EditTextUserName)
    EditText EditTextUserName;
    @BindView(R.id.EditTextMoblieNumber)
    EditText EditTextMoblieNumber;
    @BindView(R.id.EditTextEmailId)
    EditText EditTextEmailId;
    @BindView(R.id.EditTextPassword)
    EditText EditTextPassword;
    @BindView(R.id.spinnernakchitharam)
    SearchableSpinner spinnernakchitharam;
    @BindView(R.id.spinnerGothram)
    SearchableSpinner spinnerGothram;
    @BindView(R.id.vedhas)
    Spinner vedhas;
    @BindView(R.id.vedhasStatus)
    TextView vedhasStatus;
    @BindView(R.id.caste_spinner)
    SearchableSpinner caste_spinner;
    @BindView(R.id.subCaste_spinner)
    SearchableSpinner subCaste_spinner;
    Unbinder unbinder;
    @BindView(R.id.EditTextExperience)
    EditText EditTextExperience;
    @BindView(R.id.back)
    TextView back;
    TextView textView;
    @BindView(R.id.casteLinearLayout)
    LinearLayout casteLinearLayout;
    @BindView(R.id.subCastLinearLayout)
    LinearLayout subCastLinearLayout;
    @BindView(R.id.img_profile)
    CircularImageView img_profile;
    MyPreference myPreference;
    @BindView(R.id.img_plus)
    CircularImageView img_plus;
    /**
     * Starts as the radioM view and is reassigned to whichever button is checked each time the
     * radio group changes.
     */
    RadioButton otherCommunityRadioButton;
    /**
     * radioYes names the same radioM view as otherCommunityRadioButton, and radioNo names radioF.
     * The restored draft checks one of them.
     */
    RadioButton radioYes, radioNo;
    Bitmap bitmap;
    @BindView(R.id.spinnerSubcasteLinearLayout)
    LinearLayout spinnerSubcasteLinearLayout;
    /**
     * Filled from the response arrays in getCommunity and getGothram, then walked to build the
     * spinner lists and id maps.
     */
    private List<communites_data> communites_dataList;
    private List<Gothram_data> gothram_dataList;
    private List<Subcommunites_data> subcommunites_dataList;
    /**
     * Request code passed to requestPermissions for WRITE_EXTERNAL_STORAGE and matched again in
     * onRequestPermissionsResult.
     */
    static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;
    @BindView(R.id.EditTextGothram)
    EditText EditTextGothram;
    @BindView(R.id.EditTextNatchathiram)
    EditText EditTextNatchathiram;
    @BindView(R.id.EditTextAadhar1)
    EditText EditTextAadhar1;
    @BindView(R.id.EditTextAadhar2)
    EditText EditTextAadhar2;
    @BindView(R.id.EditTextAadhar3)
    EditText EditTextAadhar3;
    @BindView(R.id.EditTextPanCard)
    EditText EditTextPanCard;
    @BindView(R.id.EditTextSubSubCaste)
    EditText EditTextSubSubCaste;
    @BindView(R.id.EditTextLanguage)
    EditText EditTextLanguage;
    @BindView(R.id.EditTextSection)
    EditText EditTextSubCaste;

    /**
     * Kept in a field because Picasso holds a Target only weakly, so a Target held only as a local
     * could be collected before the bitmap arrives.
     */
    private Target mTarget;
    /**
     * Base64 JPEG of the profile photo, set by EncodedMethodCall or CamLoadImage or restored from
     * ImageUriPath. Back and Next write it to that key.
     */
    String encodedImage;
    String encodedImagecheck;

    private Uri currentImageUri;
    /**
     * Request codes that onActivityResult uses to tell camera, gallery and app-settings returns
     * apart.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int SELECT_FILE = 2;
    private static final int REQUEST_PERMISSION_SETTING = 151;

    private RadioGroup radioGroupOtherCommunity;//radioGroup reference
    String FacebookName, FacebookID, GmailEmail, GmailId, GmailpersonName;
    String EmailId = "", Name = "", MobileNumber = "", MaritalStatus = "", Location = "", DoorNo = "", DateOFBirth = "", ServiceId = "", MotherToung = "";
    String MY_PREFS_NAME = "MyPrefsFile";
    /**
     * Community id to community name, filled by getCommunity. The caste listener scans its values
     * to find the id for a picked name.
     */
    Map<String, String> casteDatas = new HashMap<String, String>();
    /**
     * Gothram id to gothram name, filled by getGothram and searched by value in the gothram
     * listener.
     */
    Map<String, String> gothramDatas = new HashMap<String, String>();
    ArrayList<HashMap<String, String>> listInner = new ArrayList<>();
    /**
     * Folder for camera captures. selectImage calls mkdirs on it before each capture.
     */
    File dir = new File(Environment.getExternalStorageDirectory() + "/Purohit User App/.Images");
    /**
     * The spinner lists. onCreateView puts each one's prompt row at index 0, and the server names
     * are appended after it.
     */
    ArrayList<String> communitArrayList = new ArrayList<String>();
    ArrayList<String> GothramArrayList = new ArrayList<String>();
    ArrayList<String> subcommunitArrayList = new ArrayList<String>();
    /**
     * Sub-community id to its parent community id, built in getCommunity.
     */
    HashMap<String, String> hashMapLblMs = new HashMap<>();
    List<ArrayList<HashMap<String, String>>> listSuper = new ArrayList<ArrayList<HashMap<String, String>>>();
    ArrayList<String> finllist = new ArrayList<String>();
    /**
     * One CasteMode per sub-community, carrying its id, parent community id and name. The caste
     * listener filters it by strCaste.
     */
    List<CasteMode> adapterModels = new ArrayList<CasteMode>();
    /**
     * subcasteDatqa maps every sub-community id to its name. subcasteDatqaa gains the entries
     * shown for each caste picked and is what the sub-caste listener searches.
     */
    Map<String, String> subcasteDatqa = new HashMap<String, String>();
    Map<String, String> subcasteDatqaa = new HashMap<String, String>();
    /**
     * Ids of the picked caste, gothram and sub-caste. A restored draft can leave them as the
     * preference default "Default".
     */
    String strCaste = "";
    String str_gothram = "";
    String strSubcase = "";
    /**
     * This fragment, handed to MyAdapter so veda checkbox toggles come back to oncheckbox.
     */
    VedhasCallBack unCheckCallBAck;
    String cityID;
    String areaId;
    AlertDialog alertDialog;

    String TempUri;
    /**
     * NewCasteName, NewSubCaste and NewGothramName keep the display names of the picked items.
     * getCommunity uses NewCasteName to reselect the caste spinner.
     */
    String userChoosenTask, NewCasteName = "", NewSubCaste = "", NewGothramName = "";
    /**
     * otherCoummunityStatus is "1" for Yes and "0" for No on the other-community question, or ""
     * before any choice.
     */
    String spinnerNachthiram, otherCoummunityStatus = "";
    File camimage;

    String FilePath = null;
    /**
     * Stays 0 until the radio group changes or a draft is restored, and Next refuses to continue
     * while it is 0.
     */
    int hinducommunity = 0;

    /**
     * Index 0 is the prompt text. Each entry becomes an unchecked CheckBOXPojo row in the vedhas
     * spinner.
     */
    final String select_qualification[] = {"Select Vedas", "Rig-Veda", "Yajur-Veda", "Sama-Veda"};
    /**
     * Vedas checked so far, in the order they were checked. oncheckbox joins their names into
     * vedhasStatus.
     */
    List<AreaModel> arrMyAccList = new ArrayList<>();
    String vedhastxt = "", expreience;

    String strSubSubcaste = "";

    /**
     * Crops to the centred square. For a 400x300 source, size is 300, x is (400-300)/2 = 50 and y
     * is 0. It then repaints that square through a shader onto a new bitmap.
     */
    public static class SquareTransform implements Transformation {

        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            // When createBitmap returns a new bitmap, the source is recycled, as Picasso expects
            // of a transformation that returns a different bitmap.
            if (squaredBitmap != source) {
                source.recycle();
            }
            // Draws the cropped pixels through a clamped shader that fills the whole new bitmap,
            // so the result has the same size and content as the crop.
            Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);
            canvas.drawPaint(paint);

            // The shader's pixels are already copied into bitmap, so the intermediate crop can be
            // freed.
            squaredBitmap.recycle();
            return bitmap;
        }

        @Override
        public String key() {
            // Picasso includes this key in its cache key, so the same image under another
            // transform is cached apart.
            return "square";
        }
    }

    /**
     * Makes the same centred square crop as SquareTransform, then draws only a circle of radius
     * size/2 centred in it. For a 300x300 crop, r is 150 at (150,150), and the corners are left
     * undrawn.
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
            BitmapShader shader = new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);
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
     * Permission asked for when the plus image is tapped. checkPermissions tests the same
     * permission.
     */
    String[] permissionsRequired = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Bitmap read from the gallery URI in onActivityResult.
     */
    Bitmap thumbnail = null;

    /**
     * The view setup order matters: ButterKnife.bind must run before any bound field is touched.
     * Retrofit on Android delivers callbacks on the main thread, so getCommunity and getGothram
     * cannot complete until this method returns, and by then the draft values such as NewCasteName
     * are already restored.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.signup_personalinfo, container, false);
        myPreference = new MyPreference(getActivity());
        unbinder = ButterKnife.bind(this, view);
        radioGroupOtherCommunity = view.findViewById(R.id.radioGrp);//get radioGroup reference
        otherCommunityRadioButton = view.findViewById(R.id.radioM);
        radioYes = view.findViewById(R.id.radioM);
        radioNo = view.findViewById(R.id.radioF);

        communites_dataList = new ArrayList<communites_data>();
        gothram_dataList = new ArrayList<Gothram_data>();
        subcommunites_dataList = new ArrayList<Subcommunites_data>();
        // The prompt rows come first. Validation in Next compares the selected text against
        // exactly these strings.
        communitArrayList.add("Select Caste");
        subcommunitArrayList.add("Select Sub-Caste");
        GothramArrayList.add("Select Gothram");
        // Asynchronous. The caste spinner gets its adapter only when the response arrives.
        getCommunity();
        textView = view.findViewById(R.id.next);
        getGothram();
        unCheckCallBAck = this;
        spinnerGothram.setTitle("Select Gothram");
        subCaste_spinner.setTitle("Select Sub caste");
        caste_spinner.setTitle("Select Caste");
        spinnernakchitharam.setTitle("Select Nakshatharam");
        Intent i = this.getActivity().getIntent();
        if (i != null) {
            // Any "activity" value other than "persion" restores the saved draft below.
            if (!i.getStringExtra("activity").equals("persion")) {
                SharedPreferences prefs = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
                // A missing key yields the literal "Default". For example, a draft with no
                // experience shows "Default" in EditTextExperience.
                spinnerNachthiram = prefs.getString("PurohitNatchtathiram", "Default");
                str_gothram = prefs.getString("PurohitGothram", "Default");

                vedhastxt = prefs.getString("Purohitvedha", "Default");
                strCaste = prefs.getString("PurohitCaset", "Default");
                strSubcase = prefs.getString("PurohitSubCaste", "Default");
                expreience = prefs.getString("PurohitExperience", "Default");
                otherCoummunityStatus = prefs.getString("PurohitOther", "Default");
                NewCasteName = prefs.getString("PurohitNewCaste", "Default");
                NewSubCaste = prefs.getString("PurohitNewSubCaste", "Default");
                NewGothramName = prefs.getString("PurohitNewGothramName", "Default");
                strSubSubcaste = prefs.getString("PurohitSubSubCaste", "Default");
                // saved profile image, Base64 encoded
                encodedImage = prefs.getString("ImageUriPath", null);

                // The photo is stored as a Base64 JPEG string, which EncodedMethodCall or
                // CamLoadImage produces with the same Base64.DEFAULT flag.
                if (encodedImage != null) {
                    byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    img_profile.setImageBitmap(decodedByte);
                }
                EditTextSubSubCaste.setText(strSubSubcaste);

                // A stored "1" checks Yes. Any other value, including "Default", checks No and is
                // normalised to "0". hinducommunity becomes 1 either way, so Next does not ask the
                // question again.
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

                // The nakshatharam spinner gets its adapter only on this restore path.
                ArrayAdapter<CharSequence> adapter1 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.nakchitharam));
                spinnernakchitharam.setAdapter(adapter1);
                if (spinnerNachthiram != null) {
                    // ArrayAdapter.getPosition returns -1 when the saved text is not in the
                    // nakchitharam array; the prompt row is selected then.
                    int spinnerPosition = adapter1.getPosition(spinnerNachthiram);
                    spinnernakchitharam.setSelection(Math.max(0, spinnerPosition));
                }
            }
        }
        // Sends IME done to the experience field, then records the answer from the checked
        // button's label. A label of exactly "Yes" gives "1", and anything else gives "0".
        radioGroupOtherCommunity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                EditTextExperience.onEditorAction(EditorInfo.IME_ACTION_DONE);
                hinducommunity = 1;
                int selectedId = radioGroupOtherCommunity.getCheckedRadioButtonId();
                // The checked button is looked up by id in the fragment's root view, since radioM
                // and radioF live there.
                otherCommunityRadioButton = view.findViewById(selectedId);
                Log.i("CheckIDS", "" + otherCommunityRadioButton.getText().toString());
                if (otherCommunityRadioButton.getText().toString().equals("Yes")) {
                    otherCoummunityStatus = "1";
                } else {
                    otherCoummunityStatus = "0";
                }
            }
        });
        // Saves the current choices as a draft without any validation, then opens SignUpActivity
        // with "activity" set to "persional" and finishes the host activity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences.Editor editor = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor.putString("PurohitNatchtathiram", spinnernakchitharam.getSelectedItem().toString());
                editor.putString("PurohitGothram", str_gothram);
                editor.putString("Purohitvedha", vedhasStatus.getText().toString());
                editor.putString("PurohitCaset", strCaste);
                // An empty sub-sub-caste field is stored as "".
                if (EditTextSubSubCaste.getText().toString().length() == 0) {
                    strSubSubcaste = "";
                } else {
                    strSubSubcaste = EditTextSubSubCaste.getText().toString();
                }
                editor.putString("PurohitSubCaste", strSubcase);
                editor.putString("PurohitSubSubCaste", strSubSubcaste);
                editor.putString("PurohitExperience", EditTextExperience.getText().toString());
                editor.putString("PurohitNewCaste", NewCasteName);
                editor.putString("PurohitNewSubCaste", NewSubCaste);
                editor.putString("PurohitNewGothramName", NewGothramName);
                // encodedImage holds the photo captured or picked in this session, or the one
                // restored from the draft. Without one, ImageUriPath is written as null.
                if (encodedImage != null) {
                    editor.putString("ImageUriPath", encodedImage);

                } else {
                    editor.putString("ImageUriPath", null);
                }
                editor.putString("PurohitOther", otherCoummunityStatus);

                // apply writes to disk in the background, but the in-memory preferences change at
                // once, so the next screen reads the new values.
                editor.apply();

                Intent intent = new Intent(getActivity(), SignUpActivity.class);
                intent.putExtra("activity", "persional");
                startActivity(intent);
                getActivity().finish();
            }
        });
        // Builds one unchecked row per select_qualification entry, prompt included. MyAdapter
        // reports toggles through unCheckCallBAck.
        ArrayList<CheckBOXPojo> checkBOXPojos = new ArrayList<>();
        CheckBOXPojo checkBOXPojo = null;
        for (int j = 0; j < select_qualification.length; j++) {
            checkBOXPojo = new CheckBOXPojo();
            checkBOXPojo.setTitle(select_qualification[j]);
            checkBOXPojo.setSelected(false);
            checkBOXPojos.add(checkBOXPojo);
        }
        MyAdapter myAdapter = new MyAdapter(getActivity(), 0, checkBOXPojos, unCheckCallBAck);
        vedhas.setAdapter(myAdapter);
        // Checks the fields in this order: nakshatharam, gothram, vedas, caste, sub-caste,
        // experience, other-community answer. The first failure shows a "field is mandatory"
        // dialog and stops. Only when every check passes are the choices saved and KYCActivity
        // started.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinnerNachthiram = spinnernakchitharam.getSelectedItem().toString();
                String vedhas_status = vedhas.getSelectedItem().toString();
                // A null selection, as before the Retrofit response has filled the adapter, is
                // treated as the prompt row and so fails validation.
                String spinnergothram = spinnerGothram.getSelectedItem() == null ? "Select Gothram" : spinnerGothram.getSelectedItem().toString();
                String casteTextValues = caste_spinner.getSelectedItem() == null ? "Select Caste" : caste_spinner.getSelectedItem().toString();
                String subcasteTextValues;
                // For the "others" caste, the free-text EditTextSubCaste field (bound to
                // EditTextSection) supplies both the sub-caste text and strCaste.
                if (casteTextValues.equals("others")) {
                    subcasteTextValues = EditTextSubCaste.getText().toString();
                    strCaste = EditTextSubCaste.getText().toString();
                } else {
                    if (subCaste_spinner.getSelectedItem() == null) {
                        // With no sub-caste row selected, the text becomes "other", which passes
                        // the sub-caste check.
                        subcasteTextValues = "other";
                    } else {
                        subcasteTextValues = subCaste_spinner.getSelectedItem().toString();
                    }
                }

                if (spinnerNachthiram.equals("Select Nakshatharam")) {
                    myPreference.ShowDialog(getActivity(), "field is mandatory", "Select Nakshatharam");

                } else if (spinnergothram.equals("Select Gothram")) {
                    myPreference.ShowDialog(getActivity(), "field is mandatory", "Select Gothram");
                } else if (vedhasStatus.getText().toString().equals("")) {
                    myPreference.ShowDialog(getActivity(), "field is mandatory", "Select Vedas");
                } else if (casteTextValues.equals("Select Caste")) {
                    myPreference.ShowDialog(getActivity(), "field is mandatory", "Select Caste");
                } else if (subcasteTextValues.equals("Select Sub-Caste")) {
                    myPreference.ShowDialog(getActivity(), "field is mandatory", "Select Sub-Caste");
                } else if (!Check(EditTextExperience)) {
                    myPreference.ShowDialog(getActivity(), "field is mandatory", "Enter your experience");
                } else if (hinducommunity == 0) {
                    myPreference.ShowDialog(getActivity(), "field is mandatory", "Select Are you ready to do service across all  Hindu  community Yes or no");
                } else {
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
                    editor.putString("PurohitNatchtathiram", spinnerNachthiram);
                    editor.putString("PurohitGothram", str_gothram);
                    editor.putString("Purohitvedha", vedhasStatus.getText().toString());
                    editor.putString("PurohitCaset", strCaste);
                    if (EditTextSubSubCaste.getText().toString().length() == 0) {
                        strSubSubcaste = "";
                    } else {
                        strSubSubcaste = EditTextSubSubCaste.getText().toString();
                    }
                    if (subCaste_spinner.getSelectedItem() == null) {
                        strCaste = "";

                    } else if (subCaste_spinner.getSelectedItem().toString().equals("others")) {
                        strCaste = EditTextSubCaste.getText().toString();
                    }
                    editor.putString("PurohitSubCaste", strSubcase);
                    editor.putString("PurohitSubSubCaste", strSubSubcaste);
                    editor.putString("PurohitExperience", EditTextExperience.getText().toString());
                    editor.putString("PurohitNewCaste", NewCasteName);
                    editor.putString("PurohitNewSubCaste", NewSubCaste);
                    /////////////image part///////////////
                    if (encodedImage != null) {
                        editor.putString("ImageUriPath", encodedImage);
                    } else {
                        editor.putString("ImageUriPath", null);
                    }
                    editor.putString("PurohitOther", otherCoummunityStatus);
                    // The host activity is not finished, so pressing back from KYCActivity returns
                    // to this form.
                    editor.apply();
                    Intent intent = new Intent(getActivity(), KYCActivity.class);
                    startActivity(intent);

                }

            }
        });

        // Asks for the storage permission first. onRequestPermissionsResult opens the camera or
        // gallery chooser once it is held.
        img_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions(permissionsRequired, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            }
        });
        // A caste name is mapped back to its id by scanning casteDatas values. If two ids share
        // a name, the last one in HashMap iteration order wins.
        caste_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = parent.getItemAtPosition(position).toString();
                // The sub-caste list is rebuilt on every caste selection. For a real caste it
                // holds only the sub-communities whose community id equals strCaste, and it is
                // empty if none match. Any model of another community clears strSubcase and
                // NewSubCaste, so an earlier sub-caste choice is dropped.
                subcommunitArrayList.clear();
                String casteTextValues = parent.getSelectedItem().toString();
                Iterator itInner = casteDatas.entrySet().iterator();
                if (!casteTextValues.equals("Select Caste")) {
                    // "others" shows the free-text caste layout and hides the sub-caste spinner.
                    // Any other caste does the reverse.
                    if (casteTextValues.equals("others")) {
                        casteLinearLayout.setVisibility(View.VISIBLE);
                        spinnerSubcasteLinearLayout.setVisibility(View.GONE);
                    } else {
                        casteLinearLayout.setVisibility(View.GONE);
                        spinnerSubcasteLinearLayout.setVisibility(View.VISIBLE);
                    }
                    while (itInner.hasNext()) {
                        Map.Entry entry = (Map.Entry) itInner.next();
                        if (casteTextValues.equals(entry.getValue().toString())) {
                            String casteId = entry.getKey().toString();
                            strCaste = casteId;
                            Log.i("locationKey", casteId);
                            NewCasteName = casteTextValues;
                        }
                    }
                    for (int i = 0; i < adapterModels.size(); i++) {
                        if (adapterModels.get(i).getComunityId().equals(strCaste)) {
                            subcommunitArrayList.add(adapterModels.get(i).getSubCommunityName());
                            subcasteDatqaa.put(adapterModels.get(i).getId(), adapterModels.get(i).getSubCommunityName());
                        } else {
                            strSubcase = "";
                            NewSubCaste = "";
                        }
                    }
                } else {
                    // The prompt row leaves the sub-caste list holding only "Select Sub-Caste".
                    subcommunitArrayList.add("Select Sub-Caste");
                }
                // A fresh adapter is built from the rebuilt list each time, replacing the previous
                // sub-caste adapter.
                ArrayAdapter<String> aa = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, subcommunitArrayList);
                //Setting the ArrayAdapter data on the Spinner
                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                subCaste_spinner.setAdapter(aa);

                if (selectedItem.equals("Add new category")) {

                } else {

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Maps the picked sub-caste name back to its id by scanning subcasteDatqaa values. The
        // last match in HashMap order wins, and the prompt row changes nothing.
        subCaste_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = parent.getItemAtPosition(position).toString();
                String subCasteName = parent.getSelectedItem().toString();
                Iterator itInner = subcasteDatqaa.entrySet().iterator();
                if (!subCasteName.equals("Select Sub-Caste")) {

                    while (itInner.hasNext()) {
                        Map.Entry entry = (Map.Entry) itInner.next();
                        if (subCasteName.equals(entry.getValue().toString())) {
                            String subCasteId = entry.getKey().toString();
                            strSubcase = subCasteId;
                            Log.i("locationKey", subCasteId);
                            NewSubCaste = subCasteName;
                        }
                    }
                }

            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Maps the picked gothram name to its id through gothramDatas, setting str_gothram and
        // NewGothramName. The prompt row leaves both unchanged.
        spinnerGothram.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = parent.getItemAtPosition(position).toString();

                String gothramName = parent.getSelectedItem().toString();
                Iterator itInner = gothramDatas.entrySet().iterator();
                if (!gothramName.equals("Select Gothram")) {
                    while (itInner.hasNext()) {
                        Map.Entry entry = (Map.Entry) itInner.next();
                        if (gothramName.equals(entry.getValue().toString())) {
                            String gothramId = entry.getKey().toString();
                            str_gothram = gothramId;
                            NewGothramName = gothramName;
                            Log.i("locationKey", gothramId);
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        return view;


    }

    /**
     * Fetches communities and sub-communities in one call. A null body is routed to onFailure,
     * which shows a generic error dialog. Lists are filled only when the community code is
     * non-null.
     */
    public void getCommunity() {
        Service.createServiceHeader(API.class).COMMUNTY_POJO_CLASS_CALL().enqueue(new Callback<CommuntyPojoClass>() {
            @Override
            public void onResponse(Call<CommuntyPojoClass> call, Response<CommuntyPojoClass> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (response != null) {
                    if (response.body().getCommunites_code() != null) {
                        Log.i("CodeXXXXX", "" + response.body().getCommunites_code());
                        Collections.addAll(communites_dataList, response.body().getCommunites_data());
                        Collections.addAll(subcommunites_dataList, response.body().getSubcommunites_data());
                        // Names are appended after the prompt. Two communities A and B give
                        // [Select Caste, A, B], with casteDatas holding both ids.
                        for (int i = 0; i < communites_dataList.size(); i++) {
                            String Id = communites_dataList.get(i).getCommunityId();
                            String name = communites_dataList.get(i).getCommunityName();
                            communitArrayList.add(name);
                            casteDatas.put(Id, name);
                        }
                        // Each sub-community becomes a CasteMode and an entry in subcasteDatqa.
                        // The caste listener later draws from adapterModels.
                        for (int i = 0; i < subcommunites_dataList.size(); i++) {
                            String subId = subcommunites_dataList.get(i).getSubCommunityId();
                            String subName = subcommunites_dataList.get(i).getSubCommunityName();
                            String communityId = subcommunites_dataList.get(i).getCommunityId();
                            hashMapLblMs.put(subId, communityId);
                            listInner.add(hashMapLblMs);
                            finllist.add(subName);
                            listSuper.add(listInner);
                            CasteMode adapterModel = new CasteMode();
                            adapterModel.setId(subId);
                            adapterModel.setComunityId(communityId);
                            adapterModel.setSubCommunityName(subName);
                            adapterModels.add(adapterModel);
                            subcasteDatqa.put(subId, subName);
                        }
                        ///arraylist to spinner///////////

                        ArrayAdapter<String> aa = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, communitArrayList);
                        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        caste_spinner.setAdapter(aa);
                        caste_spinner.setAdapter(aa);
                        if (caste_spinner != null) {
                            // NewCasteName holds a display name. "Default" or "" gives -1 from
                            // getPosition, and the prompt row is selected.
                            int spinnerPosition = aa.getPosition(NewCasteName);
                            caste_spinner.setSelection(Math.max(0, spinnerPosition));
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<CommuntyPojoClass> call, Throwable t) {
                myPreference.ShowDialog(getActivity(), "", "Something went wrong!!!");
            }
        });
    }

    /**
     * Acts only on RESULT_OK. For the camera, EncodedMethodCall first encodes the saved file, and
     * CamLoadImage then re-encodes it if EXIF says it is rotated. For the gallery, the content URI
     * is turned into a file path for the extension check and for encoding. A return from app
     * settings reopens the chooser if the permission is now held.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("dataset", "" + data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                if (currentImageUri != null) {
                    try {
                        FilePath = currentImageUri.getPath();
                        EncodedMethodCall();
                        Bitmap bitmap = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(currentImageUri));
                        CamLoadImage(bitmap, currentImageUri);
                    } catch (FileNotFoundException e) {

                        e.printStackTrace();
                    }
                }
            } else if (requestCode == SELECT_FILE) {
                // getRealPathFromURI can return null, and File then throws on a null path. The
                // catch below absorbs this and any decode failure.
                currentImageUri = data.getData();
                try {
                    thumbnail = MediaStore.Images.Media.getBitmap(getActivity().getApplicationContext().getContentResolver(), data.getData());
                    Log.i("onsave", "data got from gallery ");
                    FilePath = getRealPathFromURI(getActivity(), currentImageUri);
                    camimage = new File(FilePath);

                    PersonalFra.ImageFileFilter imageFileFilter = new PersonalFra.ImageFileFilter(camimage);
                    EncodedMethodCall();

                    // Only names ending in jpg, png or jpeg, compared in lower case, are shown, so
                    // "IMG.JPG" passes and "a.gif" is rejected.
                    if (imageFileFilter.accept(camimage)) {
                        Log.i("GalleryImageLoaded", "GalleryImageLoaded");
                        LoadImage(currentImageUri);
                    } else {
                        Toast.makeText(getActivity(), "Unsupported File", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } else if (requestCode == REQUEST_PERMISSION_SETTING) {
                if (checkPermissions()) {
                    selectImage();
                }
            }
        }
    }

    /**
     * Rebuilds the joined text from arrMyAccList on each change. Checking Rig-Veda then Sama-Veda
     * shows " Rig-Veda, Sama-Veda" with a leading space. Unchecking removes the entry whose area
     * code equals id as a string, and an empty list sets the text to "".
     */
    @Override
    public void oncheckbox(int id, String name, boolean isSelected) {

        String vedaNames = "";



        if (isSelected == true) {

            AreaModel areaModel = new AreaModel();
            areaModel.setAreaCode(String.valueOf(id));
            areaModel.setAreaName(name);
            areaModel.setSelected(isSelected);
            arrMyAccList.add(areaModel);
            Log.i("arrMyAccList", arrMyAccList.toString());


            Log.i("increarrMyAccList", String.valueOf(arrMyAccList.size()));
            for (int i = 0; i < arrMyAccList.size(); i++) {


                    if (i == 0) {
                        vedaNames += arrMyAccList.get(i).getAreaName();
                    } else {
                        vedaNames += ", " + arrMyAccList.get(i).getAreaName();
                    }
                    vedhasStatus.setText(" " + vedaNames);


            }
        } else {

            // Removal matches on the id string, not the name, so the id MyAdapter passes must
            // match the one given when the veda was checked.
            if (arrMyAccList.size() > 0) {

                for (int i = 0; i < arrMyAccList.size(); i++) {

                    if (arrMyAccList.get(i).getAreaCode().equals(String.valueOf(id))) {
                        arrMyAccList.remove(i);
                    }
                }

                for (int i = 0; i < arrMyAccList.size(); i++) {

                        if (i == 0) {
                            vedaNames += arrMyAccList.get(i).getAreaName();
                        } else {
                            vedaNames += ", " + arrMyAccList.get(i).getAreaName();


                        }
                        vedhasStatus.setText(" " + vedaNames);


                }
                if (arrMyAccList.size() == 0) {
                    vedhasStatus.setText("");
                }
                Log.i("remaining", String.valueOf(arrMyAccList.size()));
            }
        }
    }


    /**
     * Reads the EXIF orientation from FilePath. An IOException leaves 0, which falls to default
     * and does not rotate. For 90, 180 or 270 it rotates the decoded bitmap and replaces
     * encodedImage with that version as JPEG quality 50. It then loads the URI into img_profile
     * through Picasso and dismisses the chooser dialog held in alertDialog.
     */
    private void CamLoadImage(Bitmap bitmap, Uri uri) {
        Bitmap bitmap_camera_selected_image = null;
        ExifInterface ei = null;
        int orientation = 0;
        try {
            ei = new ExifInterface(FilePath);
            orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        } catch (IOException e) {
            e.printStackTrace();
        }

        switch (orientation) {

            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap_camera_selected_image = rotateImage(bitmap, 90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap_camera_selected_image = rotateImage(bitmap, 180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap_camera_selected_image = rotateImage(bitmap, 270);
                break;

            case ExifInterface.ORIENTATION_NORMAL:
            default:
                break;
        }
        if (bitmap_camera_selected_image != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap_camera_selected_image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        }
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
        Picasso.with(getActivity())
                .load(uri)
                .transform(new SignUpActivity.SquareTransform())
                .into(mTarget);
        img_profile.setVisibility(View.VISIBLE);
        alertDialog.dismiss();
    }

    /**
     * Rotates the whole bitmap with filtering. For 90 or 270, width and height swap, so 4000x3000
     * becomes 3000x4000.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * Tests the current grant state of WRITE_EXTERNAL_STORAGE rather than a result array.
     */
    private boolean checkPermissions() {
        return (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Queries the media DATA column for the URI and returns the first row's file path, or null
     * when the resolver gives no cursor.
     */
    private String getRealPathFromURI(FragmentActivity activity, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } else
            return null;
    }

    /**
     * Shows the picked gallery image through Picasso using the field-held Target, then dismisses
     * the chooser dialog.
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

        Picasso.with(getActivity())
                .load(uri)
                .transform(new SignUpActivity.SquareTransform())
                .into(mTarget);
        img_profile.setVisibility(View.VISIBLE);
        Log.i("onsave", " viewwwwwwwwwwwwwwwwwwwwwwwwwwwwwww");
        alertDialog.dismiss();
    }

    /**
     * Shows a list built from R.array.Camera, where position 0 takes a photo, 1 picks from the
     * gallery and 2 cancels. The dialog is stored in alertDialog before it is shown, and
     * CamLoadImage and LoadImage later dismiss it through that field.
     */
    private void selectImage() {
        String[] items = getResources().getStringArray(R.array.Camera);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.camera_popup, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        ListView listView = view.findViewById(R.id.selectmode);
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, items);
        listView.setAdapter(arrayAdapter);
        listView.setSelector(R.color.colorPrimary);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    userChoosenTask = "Take Photo";
                    alertDialog.dismiss();
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());

                    dir.mkdirs();
                    if (dir.isDirectory()) {

                        Log.i("FileCreated", "FileCreated");
                        // The file name is "PurhoitAPP", then the yyyyMMdd_HHmmss timestamp, then
                        // ".jpg", so captures made in different seconds do not overwrite each
                        // other.
                        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

                        camimage = new File(dir, "PurhoitAPP" + timeStamp + ".jpg");


                        currentImageUri = Uri.fromFile(camimage);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, currentImageUri);

                        startActivityForResult(takePictureIntent, REQUEST_CAMERA);


                    } else {
                        Log.i("FileNotCreated", "FileNotCreated");
                    }
                } else if (position == 1) {
                    userChoosenTask = "Choose from Library";
                    alertDialog.dismiss();
                    // Picks from the EXTERNAL_CONTENT_URI media collection.
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, SELECT_FILE);
                    Log.i("onsave", "going to gallery ");
                } else if (position == 2) {
                    alertDialog.dismiss();
                    userChoosenTask = "Cancel";

                }
            }
        });


        // This assignment is what CamLoadImage and LoadImage rely on when they call dismiss, so
        // those methods run only after the chooser has been shown.
        alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Decides by checkPermissions, not grantResults. If the permission is refused, a dialog offers
     * to open this app's settings page, and that return is handled in onActivityResult under
     * REQUEST_PERMISSION_SETTING. The local alertDialog leaves the field holding the chooser.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                if (checkPermissions()) {
                    selectImage();
                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setIcon(R.mipmap.ic_launcher);
                    alertDialog.setTitle("Alert!!!");
                    alertDialog.setMessage("Storage access permission is required to read and write files from your mobile. Enable it to upload photo\n\nThank you");
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Proceed",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent permissionsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                    permissionsIntent.setData(uri);
                                    startActivityForResult(permissionsIntent, REQUEST_PERMISSION_SETTING);
                                }
                            });
                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Close",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                    alertDialog.show();
                }

                return;
        }
    }

    /**
     * Returns true for any non-empty text, including text of spaces only.
     */
    boolean Check(EditText editText) {
        return editText.getText().toString().length() > 0 && !editText.getText().toString().isEmpty();
    }

    /**
     * Accepts a file whose lower-cased name ends with jpg, png or jpeg. The file passed to the
     * constructor is stored, but accept tests its own argument.
     */
    public static class ImageFileFilter implements FileFilter {
        private final String[] okFileExtensions =
                new String[]{"jpg", "png", "jpeg"};
        File file;

        public ImageFileFilter(File file) {
            this.file = file;
        }

        @Override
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
     * Fetches gothrams and appends each name after "Select Gothram" while filling gothramDatas. A
     * null body goes to onFailure, which logs and shows the error message.
     */
    public void getGothram() {
        Service.createServiceHeader(API.class).GOTHARAM_POJO_CALL().enqueue(new Callback<GotharamPojo>() {
            @Override
            public void onResponse(Call<GotharamPojo> call, Response<GotharamPojo> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                Log.i("CodeXXXX", "" + response.body().getGothram_code());
                if (response.body().getGothram_code() != null) {
                    Log.i("Code", "" + response.body().getGothram_code());
                    Collections.addAll(gothram_dataList, response.body().getGothram_data());
                    for (int i = 0; i < gothram_dataList.size(); i++) {
                        String Id = gothram_dataList.get(i).getGothramId();
                        String name = gothram_dataList.get(i).getGothramName();
                        GothramArrayList.add(name);
                        gothramDatas.put(Id, name);
                        ArrayAdapter<String> aa = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, GothramArrayList);
                        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnerGothram.setAdapter(aa);
                    }
                }

            }

            @Override
            public void onFailure(Call<GotharamPojo> call, Throwable t) {
                Log.i("jdfhdf", "" + t.toString());
                myPreference.ShowDialog(getActivity(), t.getMessage(), "Something went wrong!!!");
            }
        });
    }

    /**
     * Decodes the file at camimage at full size, compresses it to JPEG at quality 50 and stores it
     * as Base64.DEFAULT text, which breaks lines every 76 characters. camimage must already point
     * at the captured or picked file.
     */
    private void EncodedMethodCall() {
        Bitmap image = BitmapFactory.decodeFile(camimage.getAbsolutePath());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        Log.i("encodedImage", "" + encodedImage);
    }

}
