/*
 * Lets a signed-in user map a location and poojas to their service, sending a create request for
 * new mappings or an update request for an existing one. onCreate picks the mode from the intent
 * extras, starts the profile and pooja-list requests, and wires every listener. Typing in the
 * location field runs a server area search 600 ms after the last edit, and picking a result
 * through the five-argument onClickCallback fills hidden views with the area id and coordinates.
 * Pooja checkboxes in the popup report to the three-argument onClickCallback, which keeps
 * locationListFilters current; ItemViewCard turns that list into cards and poojaArrayId. The
 * hidden TextViews for location id, latitude, longitude and pooja id act as the form state that
 * submit reads.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Adapter.AreaSearchAdapter;
import belnevo.codegen.com.belnevo.Adapter.CategoryDropdownAdapter;
import belnevo.codegen.com.belnevo.Adapter.PoojaFilterCreateAdapter;
import belnevo.codegen.com.belnevo.Pojo.LocationList;
import belnevo.codegen.com.belnevo.Pojo.LocationListFilter;
import belnevo.codegen.com.belnevo.Pojo.LoginPojo;
import belnevo.codegen.com.belnevo.Pojo.PoojaListPojo;
import belnevo.codegen.com.belnevo.Pojo.PoojaListResponsePojo;
import belnevo.codegen.com.belnevo.Pojo.PurohitProfileViewPojo;
import belnevo.codegen.com.belnevo.Pojo.PurohitProfileViewResponsePojo;
import belnevo.codegen.com.belnevo.Pojo.SearchAreaListAPI;
import belnevo.codegen.com.belnevo.Pojo.SearchAreaListResponseAPI;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;
import belnevo.codegen.com.belnevo.interfac.AdapterCallback;
import belnevo.codegen.com.belnevo.interfac.PoojaSingleCardItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Acts as the callback for both adapters: the five-argument onClickCallback receives area picks
 * from AreaSearchAdapter, and the three-argument one receives pooja checkbox changes from
 * CategoryDropdownAdapter. Most state lives in fields shared by the listeners created in onCreate,
 * so the order of user actions decides what submit sends.
 */
public class LocationCreateGroupingActivity extends AppCompatActivity implements AdapterCallback,PoojaSingleCardItem {
    MyPreference myPreference;
    Bundle bundle;
    /**
     * Chosen in onCreate from the "RequestingType" extra and switched on by ButtonSubmit. Only
     * "Update" and "Create" have branches, so any other value makes submit do nothing.
     */
    String RequestingType = "Create";
    @BindView(R.id.ButtonSubmit)
    Button ButtonSubmit;
    @BindView(R.id.ButtonCancel)
    Button ButtonCancel;
    @BindView(R.id.ButtonAddField)
    Button ButtonAddField;
    /**
     * Filled from the intent extras only in Update mode. ServiceID goes into the update request,
     * and PoojaID preselects the spinner once the pooja list arrives.
     */
    String LocationID,LocationName,Latitude,Longitude,PoojaName,PoojaID,ServiceID ;
    @BindView(R.id.EditTextLocation)
    EditText EditTextLocation;
    @BindView(R.id.TextViewLongitude)
    TextView TextViewLongitude;
    @BindView(R.id.TextViewLocationID)
    TextView TextViewLocationID;
    @BindView(R.id.TextViewLatitude)
    TextView TextViewLatitude;
    @BindView(R.id.TextViewPoojaID)
    TextView TextViewPoojaID;
    @BindView(R.id.parent_linear_layout)
    LinearLayout parentLinearLayout;


    //Searching Area List
    @BindView(R.id.RecyclerViewArea)
    RecyclerView RecyclerViewArea;
    /**
     * onActivityResult applies a returned area only when the request code equals this value and
     * the result is RESULT_OK.
     */
    public static int RequestingAreaCode = 900;
    AreaSearchAdapter areaSearchAdapter;
    /**
     * Holds the one pending search. Each text change cancels it, so a request goes out only after
     * typing pauses for 600 ms.
     */
    Timer timer;
    @BindView(R.id.TextViewNoData)
    TextView TextViewNoData;
    @BindView(R.id.areaNameClose)
    ImageView areaNameClose;
    AdapterCallback adapterCallback;
    /**
     * Replaced with a new list on each successful search and handed to a new AreaSearchAdapter.
     */
    List<SearchAreaListResponseAPI> searchAreaListResponseAPIS;
    View addView;
    @BindView(R.id.SpinnerPoojaList)
    Spinner SpinnerPoojaList;
    /**
     * Parallel arrays with the placeholder at index 0, so spinner position p maps to
     * StringPoojaIDList[p]. Three poojas from the server give arrays of length 4 whose first
     * entries are "----- Select Pooja -----" and "0".
     */
    String[]  StringPoojaList,StringPoojaIDList;
    /**
     * Keys of the rows added by addField, each "poojaId,areaId" (pooja 4 with area 12 gives
     * "4,12"). AreaPoojaIDCount is the number of slots filled, and addField stops at 20 so the
     * index stays inside the array.
     */
    String[] AreaPoojaID = new String[20];
    int AreaPoojaIDCount = 0;
    int NewPosition=1;

    private CategoryDropdownAdapter dropdownAdapter;
    @BindView(R.id.relative_layout)
    RelativeLayout relative_layout;

    public PoojaFilterCreateAdapter poojaFilterAdapter;
    PoojaSingleCardItem poojaSingleCardItem;
    @BindView(R.id.cardViewRecyclerView)
    RecyclerView cardViewRecyclerView;
    @BindView(R.id.TextViewSkillsDropDownBox)
    TextView TextViewSkillsDropDownBox;
    @BindView(R.id.EditTextService)
    TextView EditTextService;
    /**
     * Assigned each time ShowPopup builds the popup. The pooja callback shows or hides it
     * depending on whether any pooja is checked.
     */
    FloatingActionButton PoojaFinalSubmit;
    /**
     * Filled alongside the spinner arrays but without the placeholder, so index i here matches
     * index i + 1 there.
     */
    String[] ServiceListName,ServiceListId;
    /**
     * Every pooja from the list response, in server order. The popup adapter reads it, and
     * unchecking clears an item's selected flag here.
     */
    List<LocationList> locationListItem;
    /**
     * The poojas currently checked in the popup. It feeds the cards and poojaArrayId, and its size
     * decides whether submit is enabled.
     */
    List<LocationListFilter>locationListFilters;
    /**
     * One Dialog reused for every popup; ShowPopup resets its content each time.
     */
    Dialog myDialog;
    @BindView(R.id.framLayout)
    FrameLayout framLayout;
    /**
     * Spinner dialog shown only while the profile request runs.
     */
    private ProgressDialog progressBarr;

    private int mSelectedIndex = 0;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
protected ArrayList<String> SelectedName= new ArrayList<>();
    protected ArrayList<CharSequence> selectedServiceId= new ArrayList<>();
    /**
     * Taken from the profile response and sent with every create or update request. They stay null
     * until the profile call returns code "200".
     */
    String strCommunity,strSubCommuntiy,strOthers,strLang;
    PurohitProfileViewResponsePojo purohitProfileViewResponsePojo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_create_grouping);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must follow setContentView because the bindings look up views in the inflated layout;
        // every @BindView field used below is null until this runs.
        ButterKnife.bind(this);
        setTitle("Service Mapping ");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Created once here and rebuilt by ShowPopup on each opening, so all three popup triggers
        // share the same window.
        myDialog = new Dialog(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LocationCreateGroupingActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerViewArea.setLayoutManager(linearLayoutManager);
        RecyclerViewArea.setHasFixedSize(true);
        myPreference = new MyPreference(LocationCreateGroupingActivity.this);
        // Stored as interface references so the adapters can be handed this activity in each role.
        adapterCallback = this;
        poojaSingleCardItem = this;
        locationListItem  = new ArrayList<>();
        locationListFilters = new ArrayList<>();
        bundle = getIntent().getExtras();

        // The activity is opened without extras or with RequestingType "Create" or "Update". Without
        // one it stays in "Create"; only "Update" prefills the form from the extras.
        if (null != bundle) {
            if (bundle.containsKey("RequestingType")) {
                RequestingType = bundle.getString("RequestingType");
                // Update mode prefills the location fields from the extras and hides
                // ButtonAddField.
                if (RequestingType.equals("Update")) {
                    ServiceID = bundle.getString("ServiceID");

                    LocationName = bundle.getString("LocationName");
                    EditTextLocation.setText(LocationName);
                    Latitude = bundle.getString("Latitude");
                    TextViewLatitude.setText(Latitude);
                    Longitude = bundle.getString("Longitude");
                    TextViewLongitude.setText(Longitude);
                    LocationID = bundle.getString("LocationID");
                    TextViewLocationID.setText(LocationID);
                    PoojaName = bundle.getString("PoojaName");
                    PoojaID = bundle.getString("PoojaID");
                    ButtonAddField.setVisibility(View.GONE);
                }
            }
        }
        // Opens the same pooja popup as ButtonAddField and EditTextService.
        TextViewSkillsDropDownBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowPopup(view);
            }
        });
        // Runs alongside the pooja-list request started later in onCreate; each has its own
        // progress indicator and they may finish in either order.
        getProfileView();
        // Emptying the field fires afterTextChanged with empty text, which hides this icon and
        // schedules no search.
        areaNameClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditTextLocation.setText("");
            }
        });
        /* Search AutoComplete adapter */
        EditTextLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cancels the search scheduled by the previous keystroke. Typing "a" then "b"
                // quickly cancels the timer for "a", so only "ab" is searched.
                if (timer != null) {
                    timer.cancel();
                }


            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // With an empty field the clear icon is hidden, and the length check below
                // schedules no search.
                if (EditTextLocation.getText().toString().length() == 0) {
                    areaNameClose.setVisibility(View.GONE);

                }
                if (editable.length() > 0) {
                    // A fresh Timer each time, because a java.util.Timer cannot schedule again
                    // once cancelled.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the Timer's background thread, so the request and
                            // all view updates are moved to the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    JsonObject jsonObject = new JsonObject();
                                    // Index 0 of getDefaultRunTimeValue is sent as AccessToken and
                                    // index 1 as DeviceId, here and in every other request.
                                    jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                                    jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                                    jsonObject.addProperty("AreaSearchingKey", editable.toString());
                                    Log.i("Grouping/searchArea", editable.toString());
                                    showProgressbar(true);
                                    // Retrofit runs the call in the background and delivers
                                    // onResponse or onFailure on the main thread, so the callbacks
                                    // can touch views directly.
                                    Service.createServiceHeader(API.class).SEARCH_AREA_POJO_CALL(jsonObject).enqueue(new Callback<SearchAreaListAPI>() {
                                        @Override
                                        public void onResponse(Call<SearchAreaListAPI> call, Response<SearchAreaListAPI> response) {
                                            // A missing body is passed to onFailure so the
                                            // progress bar is hidden and the error dialog shown in
                                            // one place.
                                            if (response.body() == null) {
                                                onFailure(call, new HttpException(response));
                                                return;
                                            }
                                            showProgressbar(false);
                                            // "200" carries results, "108" means the login
                                            // expired, and any other code shows the server's
                                            // message.
                                            switch (response.body().getCode()) {
                                                case "200":
                                                    searchAreaListResponseAPIS = new ArrayList<>();
                                                    Collections.addAll(searchAreaListResponseAPIS, response.body().getResponse());
                                                    // Only a non-empty result shows the list panel and
                                                    // clear icon. An empty one hides the list and shows
                                                    // TextViewNoData, keeping the previous adapter.
                                                    if (searchAreaListResponseAPIS.size() > 0) {
                                                        areaNameClose.setVisibility(View.VISIBLE);
                                                        TextViewNoData.setVisibility(View.GONE);
                                                        RecyclerViewArea.setVisibility(View.VISIBLE);
                                                        // A new adapter per result set, with this activity
                                                        // as the callback that receives the chosen area.
                                                        areaSearchAdapter = new AreaSearchAdapter(LocationCreateGroupingActivity.this, searchAreaListResponseAPIS, adapterCallback);
                                                        RecyclerViewArea.setAdapter(areaSearchAdapter);
                                                        relative_layout.setVisibility(View.VISIBLE);
                                                    } else {
                                                        RecyclerViewArea.setVisibility(View.GONE);
                                                        TextViewNoData.setVisibility(View.VISIBLE);
                                                    }
                                                    break;
                                                case "108":
                                                    Toast.makeText(LocationCreateGroupingActivity.this, "Login Required", Toast.LENGTH_SHORT).show();

                                                    // Opens the login screen without finishing this one,
                                                    // so back returns here.
                                                    startActivity(new Intent(LocationCreateGroupingActivity.this, LoginActivity.class));
                                                    break;
                                                default:
                                                    myPreference.ShowDialog(LocationCreateGroupingActivity.this, "", response.body().getMessage());
                                                    break;

                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<SearchAreaListAPI> call, Throwable t) {
                                            showProgressbar(false);
                                            // The NullPointerException is caught around the
                                            // dialog, so a failed dialog only prints a stack
                                            // trace.
                                            try {
                                                myPreference.ShowDialog(LocationCreateGroupingActivity.this, "Exception", "Something went wrong");
                                            } catch (NullPointerException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                }
                            });
                        }
                    }, 600);


                }
            }
        });

        ButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (RequestingType) {
                    case "Update": {

                        // The update body wraps one object in the "ServiceAreaPoojaId" array. Its
                        // pooja comes from TextViewPoojaID, which the spinner sets, not from the
                        // popup selection.
                        final JsonObject jsonElements = new JsonObject();
                        jsonElements.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                        jsonElements.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                        JsonArray jsonArray = new JsonArray();

                        JsonObject jsonObject = new JsonObject();

                        jsonObject.addProperty("ServiceId", ServiceID);
                        jsonObject.addProperty("Area", TextViewLocationID.getText().toString());
                        jsonObject.addProperty("Pooja", TextViewPoojaID.getText().toString());

                        jsonObject.addProperty("Latitude", TextViewLatitude.getText().toString());
                        jsonObject.addProperty("Longitude", TextViewLongitude.getText().toString());
                        jsonObject.addProperty("Community",strCommunity);
                        jsonObject.addProperty("subCommunity",strSubCommuntiy);
                        jsonObject.addProperty("Language",strLang);
                        jsonArray.add(jsonObject);
                        jsonElements.add("ServiceAreaPoojaId", jsonArray);
                        Log.e("JSON", jsonArray.toString());
                        // Blocking progress dialog, closed in onResponse or onFailure of the
                        // update call.
                        AlertDialog.Builder builder = new AlertDialog.Builder(LocationCreateGroupingActivity.this, R.style.RajCustomDialog);
                        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View viewe = layoutInflater.inflate(R.layout.custom_progress, null);
                        builder.setView(viewe);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        // The request is made only when MyPreference reports a connection;
                        // otherwise a dialog says so.
                        if (myPreference.isInternetOn()) {
                            Service.createServiceHeader(API.class).UPDATE_GROUPING_POJO_CALL(jsonElements).enqueue(new Callback<LoginPojo>() {
                                @Override
                                public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                                    if (response.body() == null) {
                                        onFailure(call, new HttpException(response));
                                        return;
                                    }
                                    alertDialog.dismiss();

                                    // "200" closes the screen, "108" opens the login screen, and
                                    // other codes show the server message.
                                    switch (response.body().getCode()) {
                                        case "200":
                                            // onBackPressed and then finish both close the screen
                                            // after a successful save.
                                            onBackPressed();
                                            finish();
                                            break;
                                        case "108":
                                            Toast.makeText(LocationCreateGroupingActivity.this, "Login Required", Toast.LENGTH_SHORT).show();

                                            startActivity(new Intent(LocationCreateGroupingActivity.this, LoginActivity.class));
                                            break;
                                        default:
                                            myPreference.ShowDialog(LocationCreateGroupingActivity.this, "", response.body().getMessage());
                                            break;
                                    }


                                }

                                @Override
                                public void onFailure(Call<LoginPojo> call, Throwable t) {
                                    alertDialog.dismiss();

                                    myPreference.ShowDialog(LocationCreateGroupingActivity.this, "", "Something went wrong, Try again later");
                                }
                            });
                        } else {
                            myPreference.ShowDialog(LocationCreateGroupingActivity.this, "", "Check your internet connection");

                        }

                        break;
                    }
                    case "Create":
                        // Create needs location text. A location the user typed without picking a
                        // search result leaves the hidden id and coordinate views as they were.
                        if (!EditTextLocation.getText().toString().isEmpty()) {

                                if (myPreference.isInternetOn()) {
                                    AlertDialog.Builder builderr = new AlertDialog.Builder(LocationCreateGroupingActivity.this, R.style.RajCustomDialog);
                                    LayoutInflater layoutInflaterr = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View viewe = layoutInflaterr.inflate(R.layout.custom_progress, null);
                                    builderr.setView(viewe);
                                    final AlertDialog alertDialogg = builderr.create();
                                    alertDialogg.show();

                                    // Join the selected pooja ids into a comma separated list,
                                    // rebuilt here so poojas ticked in an unconfirmed popup count too
                                    ItemViewCard();
                                    // Joins poojaArrayId into one string: {"3","7","9"} gives
                                    // "3,7,9". Index 0 overwrites instead of appending, so each
                                    // submit rebuilds the string from scratch.
                                    for (int i = 0; i < poojaArrayId.length; i++) {
                                        if (i == 0) {
                                            arrayPoojaID = poojaArrayId[i];
                                        } else {
                                             arrayPoojaID = arrayPoojaID + "," + poojaArrayId[i];
                                        }
                                    }


                                        // The create body carries one object in the "AreaPoojaId"
                                        // array, with all chosen poojas joined in its "Pooja"
                                        // value.
                                        final JsonObject jsonElements = new JsonObject();
                                        jsonElements.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                                        jsonElements.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                                        JsonArray jsonArray = new JsonArray();

                                        JsonObject jsonObject = new JsonObject();

                                        jsonObject.addProperty("Area", TextViewLocationID.getText().toString());
                                        jsonObject.addProperty("Pooja", arrayPoojaID);
                                        jsonObject.addProperty("Latitude", TextViewLatitude.getText().toString());
                                        jsonObject.addProperty("Longitude", TextViewLongitude.getText().toString());
                                        jsonObject.addProperty("Community", strCommunity);
                                        jsonObject.addProperty("subCommunity", strSubCommuntiy);
                                        jsonObject.addProperty("Language", strLang);

                                        jsonArray.add(jsonObject);
                                        jsonElements.add("AreaPoojaId", jsonArray);
                                        Log.e("JSON", jsonArray.toString());
                                        // Sends the create request. Each branch of the response
                                        // dismisses the progress dialog before acting on the code.
                                        Service.createServiceHeader(API.class).CREATE_GROUPING_POJO_CALL(jsonElements).enqueue(new Callback<LoginPojo>() {
                                            @Override
                                            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                                                if (response.body() == null) {
                                                    onFailure(call, new HttpException(response));
                                                    return;
                                                }
                                                alertDialogg.dismiss();
                                                switch (response.body().getCode()) {
                                                    case "200":
                                                        onBackPressed();
                                                        finish();
                                                        break;


                                                    // "110" shows a warning dialog with the server's
                                                    // message. Its OK button closes the dialog and then
                                                    // the screen.
                                                    case "110":
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(LocationCreateGroupingActivity.this, R.style.RajCustomDialog);
                                                        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                        View viewe = layoutInflater.inflate(R.layout.custom_warning_dialog, null);
                                                        builder.setView(viewe);

                                                        TextView TextviewSmallTitle = viewe.findViewById(R.id.TextviewSmallTitle1);
                                                        TextviewSmallTitle.setText(response.body().getMessage());
                                                        TextView TextviewBigTitle = viewe.findViewById(R.id.TextviewBigTitle);
                                                        TextviewBigTitle.setText("Warning");
                                                        Button ButtonOk = viewe.findViewById(R.id.ButtonOk);
                                                        ButtonOk.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // Reads the dialog field, which is assigned just
                                                                // below but before show, so it is set by the time OK
                                                                // can be pressed.
                                                                dialog.dismiss();
                                                                onBackPressed();
                                                                finish();
                                                            }
                                                        });
                                                        dialog = builder.create();
                                                        dialog.show();

                                                        break;
                                                    // On "108" this path also finishes the activity
                                                    // after opening the login screen, unlike the search
                                                    // and update paths.
                                                    case "108":
                                                        Toast.makeText(LocationCreateGroupingActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                                                        Intent intent = new Intent(LocationCreateGroupingActivity.this, LoginActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                        break;
                                                    default:
                                                        myPreference.ShowDialog(LocationCreateGroupingActivity.this, "", response.body().getMessage());
                                                        break;
                                                }


                                            }

                                            @Override
                                            public void onFailure(Call<LoginPojo> call, Throwable t) {
                                                alertDialogg.dismiss();

                                                myPreference.ShowDialog(LocationCreateGroupingActivity.this, "", "Something went wrong");
                                            }
                                        });

                                } else {
                                    // Reached when there is no connection; no request is built.
                                    myPreference.ShowDialog(LocationCreateGroupingActivity.this, "", "Turn on the internet connection");

                                }
                        } else {
                            // Shown when the location field is empty; nothing is sent.
                            Toast.makeText(getApplicationContext(), "Enter your Location ", Toast.LENGTH_SHORT).show();
                        }
                        parentLinearLayout.getChildCount();

                        break;
                }
            }
        });
        // Both this button and EditTextService open the same pooja popup.
        ButtonAddField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPopup(v);
            }
        });
        EditTextService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowPopup(view);
            }
        });
        // Loads the pooja list once at start. It fills the spinner arrays and locationListItem,
        // which the popup shows.
        if (myPreference.isInternetOn()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(LocationCreateGroupingActivity.this, R.style.RajCustomDialog);
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewe = layoutInflater.inflate(R.layout.custom_progress, null);
            builder.setView(viewe);
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();


            final JsonObject jsonElements = new JsonObject();
            jsonElements.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
            jsonElements.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);

            Service.createServiceHeader(API.class).SEARCH_POOJA_POJO_CALL(jsonElements).enqueue(new Callback<PoojaListPojo>() {
                @Override
                public void onResponse(Call<PoojaListPojo> call, Response<PoojaListPojo> response) {
                    // A missing body is routed to onFailure so the progress dialog is closed
                    // there.
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    alertDialog.dismiss();
                    switch (response.body().getCode()) {
                        case "200":
                            ServiceListName = new String[response.body().getResponse().length];
                            ServiceListId = new String[response.body().getResponse().length];

                            PoojaListResponsePojo poojaListResponsePojos[] = response.body().getResponse();
                            // One slot larger than the response to make room for the placeholder
                            // at index 0.
                            StringPoojaList = new String[poojaListResponsePojos.length + 1];
                            StringPoojaList[0] = "----- Select Pooja -----";
                            StringPoojaIDList = new String[poojaListResponsePojos.length + 1];
                            StringPoojaIDList[0] = "0";
                            for (int i = 0; i < poojaListResponsePojos.length; i++) {
                                StringPoojaList[i + 1] = poojaListResponsePojos[i].getPoojaName();
                                StringPoojaIDList[i + 1] = poojaListResponsePojos[i].getPoojaId();

                                ServiceListName[i] = poojaListResponsePojos[i].getPoojaName();
                                ServiceListId[i] = poojaListResponsePojos[i].getPoojaId();
                               
                                // Each pooja becomes an item in locationListItem, carrying its id
                                // and name for the popup.
                                LocationList listdata = new LocationList(); 
                                listdata.setID(poojaListResponsePojos[i].getPoojaId());
                                listdata.setPooja(poojaListResponsePojos[i].getPoojaName());
                                
                                locationListItem.add(listdata);
                                // The spinner adapter is set inside the loop, so an empty pooja
                                // list leaves the spinner without an adapter.
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(LocationCreateGroupingActivity.this, R.layout.simple_dropdown_item_line, StringPoojaList);
                                SpinnerPoojaList.setAdapter(adapter);

                            }
                            if(RequestingType.equals("Update")){
                                // Because both arrays share the placeholder offset, the id's index
                                // is the spinner position: ids {"0","4","9"} with PoojaID "9"
                                // select position 2.
                                SpinnerPoojaList.setSelection( Arrays.asList(StringPoojaIDList).indexOf(PoojaID));
                            }
                            break;
                        case "108":
                            Toast.makeText(LocationCreateGroupingActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(LocationCreateGroupingActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            break;
                        default:
                            myPreference.ShowDialog(LocationCreateGroupingActivity.this, "", response.body().getMessage());
                            break;
                    }

                }

                @Override
                public void onFailure(Call<PoojaListPojo> call, Throwable t) {
                    alertDialog.dismiss();
                    myPreference.ShowDialog(LocationCreateGroupingActivity.this, "", "Something went wrong");

                }
            });

        } else {
            myPreference.ShowDialog(LocationCreateGroupingActivity.this, "", "Check your internet connection");

        }
        // Registered before the async pooja list arrives, so the selection events raised when the
        // adapter is set and when Update preselects reach this listener.
        SpinnerPoojaList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {
                // Only real poojas act; the placeholder at position 0, which is selected when the
                // adapter is first set, changes nothing.
                if (position > 0) {

                    if (position == 0) {
                        ButtonSubmit.setEnabled(false);
                        TextViewPoojaID.setText(StringPoojaIDList[position]);

                        framLayout.setVisibility(View.VISIBLE);


                    } else {
                        // A real pooja enables submit, stores its id for the update request, hides
                        // framLayout and tries to add a card row through addField.
                        ButtonSubmit.setEnabled(true);

                        TextViewPoojaID.setText(StringPoojaIDList[position]);
                        framLayout.setVisibility(View.GONE);
                        SpinnerPoojaList.getSelectedItem().toString();
                    addField();
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Coordinates fall back to 0.0 when the extras lack them. Setting the area name also fires
        // the text watcher, which schedules a search for that name.
        if (requestCode == RequestingAreaCode)
        {
            if (resultCode == RESULT_OK)
            {
                TextViewLatitude.setText(String.valueOf(data.getDoubleExtra("Latitude", 0.0)));
                TextViewLongitude.setText(String.valueOf(data.getDoubleExtra("Longitude", 0.0)));
                EditTextLocation.setText(data.getStringExtra("AreaName"));
                TextViewLocationID.setText(data.getStringExtra("AreaID"));
            }

        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();  // The menu is the menu of your Activity
        // Returning false after clearing keeps any options menu from being shown.
        return false;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up button behaves like the back button.
        onBackPressed();
        return true;

    }

    /**
     * Toggles the inline progress bar used only by the area search.
     */
    private void showProgressbar(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * AreaSearchAdapter reports the chosen area here. The result list is hidden and the area's
     * name, id and coordinates go into the fields read by submit and addField. The search that
     * setting the name schedules is cancelled, so the list stays hidden.
     */
    @Override
    public void onClickCallback(String id, String name, double latitude, double longitude, boolean checked) {
        // An untick picks nothing.
        if (!checked) {
            return;
        }
        // Hides the panel holding the search results.
        relative_layout.setVisibility(View.GONE);
        EditTextLocation.setText(name);
        // timer is set here, because results only appear after a timer has fired a search.
        timer.cancel();
        TextViewLatitude.setText(String.valueOf(latitude));
        TextViewLongitude.setText(String.valueOf(longitude));
        TextViewLocationID.setText(id);
    }




    /**
     * Holds the "110" warning so its OK button can dismiss it.
     */
    AlertDialog dialog;


    /**
     * Adds a row for the current location and spinner pooja, after checking that the location
     * field is filled, the pooja is not the placeholder, fewer than 20 rows exist and the pooja
     * and area pair is new. The row is built from custom_add_field and copies the location name,
     * pooja name, ids and coordinates from the main form. Its key "poojaId,areaId" is stored in
     * AreaPoojaID.
     */
    public void addField() {
        if(!EditTextLocation.getText().toString().isEmpty()) {
            if (SpinnerPoojaList.getSelectedItem().toString().equals("----- Select Pooja -----")) {
                myPreference.ShowDialog(LocationCreateGroupingActivity.this, "Warning", "Field shouldn't be empty");
            }
            else {
                   // AreaPoojaID has 20 slots, so the cap keeps AreaPoojaIDCount a valid index.
                   if (AreaPoojaIDCount < 20) {
                LayoutInflater inflater = (LayoutInflater) getBaseContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                addView = inflater.inflate(R.layout.custom_add_field, null);
                // Final copy so each delete button removes its own row, even after later calls
                // replace addView.
                final View fieldView = addView;
                final CardView My_card_view = addView.findViewById(R.id.My_card_view);
                // The row's card view starts hidden.
                My_card_view.setVisibility(View.GONE);
                final Button ButtonDeleteField = addView.findViewById(R.id.ButtonDeleteField);
                final EditText EditTextLocationA = addView.findViewById(R.id.EditTextLocation);
                final TextView TextViewLatitudeA = addView.findViewById(R.id.TextViewLatitude);
                final TextView TextViewLongitudeA = addView.findViewById(R.id.TextViewLongitude);
                final TextView TextViewPoojaNameA = addView.findViewById(R.id.TextViewPoojaName);
                final TextView TextViewLocationIDA = addView.findViewById(R.id.TextViewLocationID);
                final TextView TextViewPoojaIDA = addView.findViewById(R.id.TextViewPoojaID);

                // The first row skips the duplicate search because no key is stored yet.
                if (AreaPoojaIDCount != 0) {
                    // Only the same pooja id and area id together count as a repeat: "4,12" blocks
                    // another "4,12" but not "4,13".
                    if (Arrays.asList(AreaPoojaID).contains(TextViewPoojaID.getText().toString() + "," + TextViewLocationID.getText().toString())) {
                        // A repeat clears the location field so a different area must be picked.
                        EditTextLocation.setText("");
                        myPreference.ShowDialog(LocationCreateGroupingActivity.this, "Error", "Both Area and Pooja already present");
                    } else {
                        AreaPoojaID[AreaPoojaIDCount] = TextViewPoojaID.getText().toString() + "," + TextViewLocationID.getText().toString();
                        Log.e("AreaPooja", AreaPoojaID[AreaPoojaIDCount]);
                        AreaPoojaIDCount++;

                        EditTextLocationA.setText(EditTextLocation.getText().toString());

                        TextViewPoojaNameA.setText(SpinnerPoojaList.getSelectedItem().toString());
                        TextViewLocationIDA.setText(TextViewLocationID.getText().toString());
                        TextViewPoojaIDA.setText(TextViewPoojaID.getText().toString());

                        TextViewLatitudeA.setText(TextViewLatitude.getText());
                        TextViewLongitudeA.setText(TextViewLongitude.getText());
                        // Inserted before the last child, so whatever view ends parentLinearLayout
                        // stays at the bottom.
                        parentLinearLayout.addView(addView, parentLinearLayout.getChildCount() - 1);
                    }
                } else {
                    // Same recording and filling as the non-duplicate branch above.
                    AreaPoojaID[AreaPoojaIDCount] = TextViewPoojaID.getText().toString() + "," + TextViewLocationID.getText().toString();
                    Log.e("AreaPooja", AreaPoojaID[AreaPoojaIDCount]);
                    AreaPoojaIDCount++;
                    EditTextLocationA.setText(EditTextLocation.getText().toString());

                    TextViewPoojaNameA.setText(SpinnerPoojaList.getSelectedItem().toString());
                    TextViewLocationIDA.setText(TextViewLocationID.getText().toString());
                    TextViewPoojaIDA.setText(TextViewPoojaID.getText().toString());

                    TextViewLatitudeA.setText(TextViewLatitude.getText());
                    TextViewLongitudeA.setText(TextViewLongitude.getText());
                    parentLinearLayout.addView(addView, parentLinearLayout.getChildCount() - 1);

                }

                // Removing a row does not touch AreaPoojaID or AreaPoojaIDCount, so its pair stays
                // recorded and still counts toward the 20.
                ButtonDeleteField.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        parentLinearLayout.removeView(fieldView);


                    }
                });

            } else {
                // Shown once 20 pairs have been recorded.
                myPreference.ShowDialog(LocationCreateGroupingActivity.this, "Warning", "You can create 20 entry at a time");

            }
            }

        }
        else{
            // Shown when the location field is empty.
            myPreference.ShowDialog(LocationCreateGroupingActivity.this, "Warning", "Field shouldn't be empty");
        }

    }

    /**
     * Comma-joined pooja ids built at Create submit and sent as "Pooja". It keeps its last value
     * between submits.
     */
    String arrayPoojaID="";

    /**
     * Loads the user's profile and keeps its community, sub-community, other-community and
     * language values for the create and update requests. Without a connection it only shows a
     * dialog.
     */
    public void getProfileView(){
        if(myPreference.isInternetOn()) {
            progressBarr = new ProgressDialog(this);
            progressBarr.setCancelable(true);//you can cancel it by pressing back button
            progressBarr.setMessage("Processing...");
            progressBarr.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBarr.setProgress(0);
            progressBarr.setMax(100);
            progressBarr.show();

            final JsonObject jsonElements = new JsonObject();
            jsonElements.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
            jsonElements.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);

            Service.createServiceHeader(API.class).USER_PROFILE_VIEW_POJO_CALL(jsonElements).enqueue(new Callback<PurohitProfileViewPojo>() {
                @Override
                public void onResponse(Call<PurohitProfileViewPojo> call, Response<PurohitProfileViewPojo> response) {
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    progressBarr.dismiss();

                    switch (response.body().getCode()) {


                        case "200":
                            // On "200" the four values are copied into fields, and community,
                            // sub-community and others are also saved through MyPreference.
                            // Language stays only in strLang.
                            purohitProfileViewResponsePojo = response.body().getResponse();

                            strCommunity = purohitProfileViewResponsePojo.getPurohitCommunity();
                            strSubCommuntiy = purohitProfileViewResponsePojo.getPurohitSubCommunity();
                            strOthers = purohitProfileViewResponsePojo.getPurohitOtherCommunityService();
                            strLang = purohitProfileViewResponsePojo.getPurohitLanguage();

                            myPreference.setStrCommunity(getApplicationContext(), strCommunity);
                            myPreference.setStrSubCommuntity(getApplicationContext(), strSubCommuntiy);
                            myPreference.setStrOthers(getApplicationContext(), strOthers);
                            break;
                        case "108":
                            // Opens the login screen without finishing this one.
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            myPreference.ShowDialog(LocationCreateGroupingActivity.this, "", response.body().getMessage());
                            break;


                    }

                }

                @Override
                public void onFailure(Call<PurohitProfileViewPojo> call, Throwable t) {
                    // The spinner dialog is closed first; the error message comes from the
                    // Throwable itself.
                    progressBarr.dismiss();

                    try {
                        // t.getMessage() can be null, so the dialog call is wrapped to catch a
                        // NullPointerException.
                        myPreference.ShowDialog(LocationCreateGroupingActivity.this, "", t.getMessage());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        else{
            // Shown when there is no connection; the profile fields stay null.
            myPreference.ShowDialog(LocationCreateGroupingActivity.this, "", "There is no internet connection");

        }
    }
    /**
     * Returns at the first true element; an empty array gives false.
     */
    public static boolean isAnyTrue(boolean[] array)
    {
        for(boolean b : array) if(b) return true;
        return false;
    }

    /**
     * Rebuilds the pooja checkbox popup from locationListItem each time it opens. Ticks persist
     * between openings through the items' selected flags, which this activity clears on uncheck.
     * The search box filters the main adapter, and the popup closes only through its clear icon or
     * the confirm button.
     */
    public void ShowPopup(View v) {
        myDialog.setContentView(R.layout.custom_checkbox_dropdown_item);
        RecyclerView CategoryList = myDialog.findViewById(R.id.rvCategory);
        RecyclerView recyclerViewFilter = myDialog.findViewById(R.id.recyclerViewFilter);
        SearchView searchView = myDialog.findViewById(R.id.searcview);
        // Stored in a field so the pooja callback can show or hide it while the popup is open.
        PoojaFinalSubmit = myDialog.findViewById(R.id.PoojaFinalSubmit);
        ImageView clearImageView = myDialog.findViewById(R.id.clearContent);
        searchView.setEnabled(true);
        searchView.onActionViewExpanded();
        CategoryList.setHasFixedSize(true);
        recyclerViewFilter.setHasFixedSize(true);
        CategoryList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recyclerViewFilter.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // Dialog.setContentView inflates fresh views, so these decorations are added to new
        // RecyclerViews and do not pile up across openings.
        CategoryList.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));
        recyclerViewFilter.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));
        // A new adapter over the shared locationListItem, reporting checkbox changes to this
        // activity.
        dropdownAdapter = new CategoryDropdownAdapter(locationListItem, poojaSingleCardItem);
        CategoryList.setAdapter(dropdownAdapter);
        Button button = myDialog.findViewById(R.id.button);
        // Confirming rebuilds the cards and poojaArrayId from locationListFilters before closing.
        PoojaFinalSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ItemViewCard();
                myDialog.dismiss();
            }
        });
        // The confirm button appears at once only when poojas are already checked; otherwise the
        // first check reveals it.
        if(  locationListFilters.size()!=0) {
            PoojaFinalSubmit.setVisibility(View.VISIBLE);
        }
        // Closing here skips ItemViewCard, so checks already reported stay in locationListFilters
        // but the cards update only on the next rebuild.
        clearImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
        // Closing the search swaps back from recyclerViewFilter to the full list.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                recyclerViewFilter.setVisibility(View.GONE);
                CategoryList.setVisibility(View.VISIBLE);
                return false;
            }
        });



        // A transparent window background leaves only the layout's own drawing visible.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();

        // Back presses and outside touches do not close the popup.
        myDialog.setCancelable(false);


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The same filter runs on submit and on each keystroke.
                dropdownAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                dropdownAdapter.getFilter().filter(newText);
                return false;
            }
        });


    }
    /**
     * Rebuilds the card list from locationListFilters and snapshots their ids into poojaArrayId in
     * the same order: checked poojas with ids 3 and 7 give {"3","7"}. Create submit and the
     * popup's confirm button both call it, so the request matches the checked poojas.
     */
    public void ItemViewCard(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cardViewRecyclerView.setLayoutManager(linearLayoutManager);
        cardViewRecyclerView.setHasFixedSize(true);
        // A new adapter over the shared locationListFilters list, with this activity as its
        // callback.
        poojaFilterAdapter = new PoojaFilterCreateAdapter(getApplicationContext(),locationListFilters,poojaSingleCardItem);
        cardViewRecyclerView.setAdapter(poojaFilterAdapter);
        poojaFilterAdapter.notifyDataSetChanged();
        // Sized to the current selection; an empty selection gives an empty array.
        poojaArrayId = new String[locationListFilters.size()];
        for (int i=0; i<locationListFilters.size();i++){
            poojaArrayId[i] = locationListFilters.get(i).getID();
            // Logs the joined string from the last submit, not the id just stored.
            Log.i("dfaad",arrayPoojaID);
        }
    }
    /**
     * Null until ItemViewCard first runs; Create submit calls ItemViewCard before reading it.
     */
    String[] poojaArrayId;
    /**
     * Popup check changes arrive here. Checking adds the pooja to locationListFilters. Unchecking
     * removes entries with that id from locationListFilters, unticks it in locationListItem, then
     * refreshes the cards.
     */
    @Override
    public void onClickCallback(String ServiceId,String Title, boolean checked) {

        // A check appends the pooja without looking for an existing entry with the same id.
        if (checked) {

            LocationListFilter listData = new LocationListFilter();
            listData.setPooja(Title);
            listData.setID(ServiceId);
            locationListFilters.add(listData);



        } else {
            for (int i = 0; i < locationListFilters.size(); i++) {


                // Entries are matched by id only.
                if (ServiceId.equals((locationListFilters.get(i).getID()))) {
                    locationListFilters.remove(i);

                }

            }
            // Clearing the flag makes the next popup adapter show this pooja unticked.
            for (int i = 0; i < locationListItem.size(); i++) {


                if (ServiceId.equals((locationListItem.get(i).getID()))) {
                    locationListItem.get(i).setSelected(false);

                }

            }
            // Only unchecking refreshes the cards at once; a new check waits for confirm or
            // submit.
            ItemViewCard();
        }


        // An empty selection hides the confirm button, shows framLayout and disables submit; any
        // selection does the reverse.
        if (locationListFilters.size() == 0) {
            PoojaFinalSubmit.setVisibility(View.GONE);
            framLayout.setVisibility(View.VISIBLE);
            ButtonSubmit.setEnabled(false);
        } else {
            PoojaFinalSubmit.setVisibility(View.VISIBLE);
            framLayout.setVisibility(View.GONE);
            ButtonSubmit.setEnabled(true);
        }


    }
}
