/*
 * Lets a signed-in user change which poojas are mapped to one service area, then posts the new
 * mapping to the server. onCreate reads the area and service from the launching intent and queues
 * three independent requests: the area's current mapping (ServerData), the user's profile
 * (getProfileView) and the full pooja catalogue. Their replies can land in any order and are
 * merged into two shared lists: locationListFilters holds the chosen poojas and locationListItem
 * holds the dialog rows. The user ticks poojas in a reusable dialog built by ShowPopup; ticks
 * reach onClickCallback, unticks go through ServiceDelete and a reload, and ItemViewCard snapshots
 * the chosen IDs into arrayPoojaID. Submit joins that snapshot with the area fields and the
 * profile's community and language. Typing in the location box runs a delayed area search whose
 * picks come back through the other onClickCallback.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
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
import belnevo.codegen.com.belnevo.Adapter.AreaUpdateAdapter;
import belnevo.codegen.com.belnevo.Adapter.CategoryDropdownUpdateAdapter;
import belnevo.codegen.com.belnevo.Adapter.PoojaFilterAdapter;
import belnevo.codegen.com.belnevo.Pojo.LocationList;
import belnevo.codegen.com.belnevo.Pojo.LocationListFilter;
import belnevo.codegen.com.belnevo.Pojo.LoginPojo;
import belnevo.codegen.com.belnevo.Pojo.PoojaListPojo;
import belnevo.codegen.com.belnevo.Pojo.PoojaListResponsePojo;
import belnevo.codegen.com.belnevo.Pojo.PurohitProfileViewPojo;
import belnevo.codegen.com.belnevo.Pojo.PurohitProfileViewResponsePojo;
import belnevo.codegen.com.belnevo.Pojo.RemoveServicePoja;
import belnevo.codegen.com.belnevo.Pojo.SearchAreaListAPI;
import belnevo.codegen.com.belnevo.Pojo.SearchAreaListResponseAPI;
import belnevo.codegen.com.belnevo.Pojo.ServiceAreaPoojaUpdateId;
import belnevo.codegen.com.belnevo.Pojo.ServiceCount;
import belnevo.codegen.com.belnevo.Pojo.ServiceMappingListUpdatePojo;
import belnevo.codegen.com.belnevo.Pojo.ServiceNewId;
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
 * Implements both callback interfaces itself. AdapterCallback receives area picks from the search
 * results. PoojaSingleCardItem is handed to the dialog and card adapters. All selection state
 * therefore lives in this activity's fields.
 */
public class LocationUpdateGroupingActivity extends AppCompatActivity  implements AdapterCallback, PoojaSingleCardItem {


    /**
     * Request code that onActivityResult compares against before it takes latitude, longitude,
     * area name and area ID from the returned intent.
     */
    public static int RequestingAreaCode = 900;
    /**
     * Every BindView field stays null until ButterKnife.bind runs in onCreate, so nothing may
     * touch these views before that call.
     */
    @BindView(R.id.TextViewSkillsDropDownBox)
    TextView TextViewSkillsDropDownBox;
    @BindView(R.id.EditTextService)
    TextView EditTextService;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.relative_layout)
    RelativeLayout relative_layout;
    @BindView(R.id.RecyclerViewArea)
    RecyclerView RecyclerViewArea;
    @BindView(R.id.TextViewNoData)
    TextView TextViewNoData;
    @BindView(R.id.EditTextLocation)
    EditText EditTextLocation;
    @BindView(R.id.ButtonSubmit)
    Button ButtonSubmit;
    @BindView(R.id.ButtonCancel)
    Button ButtonCancel;
    /**
     * These text views double as state: submit reads the area ID, latitude and longitude from
     * their text. The intent extras, area picks from the search list and activity results all
     * write into them.
     */
    @BindView(R.id.TextViewLongitude)
    TextView TextViewLongitude;
    @BindView(R.id.TextViewLatitude)
    TextView TextViewLatitude;
    @BindView(R.id.TextViewLocationID)
    TextView TextViewLocationID;
    /**
     * Receives the pooja ID when a spinner entry is chosen; addField joins it with the location ID
     * to build its duplicate key.
     */
    @BindView(R.id.TextViewPoojaID)
    TextView TextViewPoojaID;
    @BindView(R.id.SpinnerPoojaList)
    Spinner SpinnerPoojaList;

    /**
     * Filled by the profile reply in getProfileView; submit sends community, sub-community and
     * language exactly as they stand when it is pressed.
     */
    String strCommunity, strSubCommuntiy, strOthers, strLang;
    String[] StringPoojaList;
    /**
     * Supplies the access token and device ID for every request, the internet check and the
     * message dialogs.
     */
    MyPreference myPreference;
    /**
     * Aliases of this activity, kept so anonymous listeners can pass the activity to adapters as a
     * callback.
     */
    AdapterCallback adapterCallback;
    String[] StringPoojaIDList;
    @BindView(R.id.areaNameClose)
    ImageView areaNameClose;
    /**
     * Results of the latest area search, replaced on each successful reply.
     */
    List<SearchAreaListResponseAPI> searchAreaListResponseAPIS;
    /**
     * locationListCount is the raw catalogue in reply order; locationListItem is the catalogue
     * again with selected flags, and is what the dialog rows show.
     */
    List<LocationList> locationListItem, locationListCount;
    /**
     * The chosen poojas. Entries loaded by ServerData are marked selected; entries added by a tick
     * in onClickCallback get no setSelected call, which lets ServerData tell the two apart when it
     * reloads.
     */
    List<LocationListFilter> locationListFilters;
    @BindView(R.id.ButtonAddField)
    Button ButtonAddField;
    @BindView(R.id.parent_linear_layout)
    LinearLayout parentLinearLayout;
    /**
     * Card most recently inflated by addField; each call overwrites it.
     */
    View addView;
    /**
     * Copied from the extras in Update mode; of these, AreaID and ServiceID are what later
     * requests send.
     */
    String Latitude, Longitude, LocationName, PoojaName, AreaID, RequestingType, PoojaID,ServiceID;
    Bundle bundle;
    /**
     * Pending delayed area search, cancelled on every text change and replaced after each edit
     * that leaves text.
     */
    Timer timer;
    /**
     * Shared by getProfileView and ServiceDelete; each call replaces it with a new dialog before
     * showing it.
     */
    private ProgressDialog progressBarr;
    /**
     * Stays null until ShowPopup runs with an argument other than "update".
     */
    private CategoryDropdownUpdateAdapter dropdownAdapter;
    PoojaSingleCardItem poojaSingleCardItem;
    /**
     * Built in the ServerData reply over serviceNewIds; ItemViewCard reattaches it to the card
     * list.
     */
    public PoojaFilterAdapter poojaFilterAdapter;
    /**
     * Snapshot of the chosen pooja IDs that submit joins into one string.
     */
    String[] arrayPoojaID;
    /**
     * Mapping reply entries; ServerData reads only index 0.
     */
    List<ServiceAreaPoojaUpdateId> serviceAreaPoojaIds;
    /**
     * Sized to the catalogue in its reply; the drop-down click handler reads ServiceListName.
     */
    String[] ServiceListName, ServiceListId;
    @BindView(R.id.cardViewRecyclerView)
    RecyclerView cardViewRecyclerView;

    @BindView(R.id.framLayout)
    FrameLayout framLayout;

    /**
     * Rows of the card list: one per pooja in the last mapping reply, each tagged with the reply's
     * area ID.
     */
    List<ServiceNewId> serviceNewIds;
    AreaUpdateAdapter areaSearchAdapter;
    /**
     * One dialog reused by every ShowPopup call, which resets its content each time.
     */
    Dialog myDialog;
    /**
     * Rebound on each ShowPopup call. onClickCallback toggles its visibility, which works because
     * onCreate calls ShowPopup before any tick can arrive.
     */
    FloatingActionButton PoojaFinalSubmit;

    /**
     * Keys of the cards added by addField, in the form "poojaID,areaID". AreaPoojaIDCount is the
     * number of slots filled and also the next free index.
     */
    String AreaPoojaID[] = new String[20];
    int AreaPoojaIDCount = 0;

    int NewPosition = 1;

    protected ArrayList<String> SelectedName = new ArrayList<>();
    protected ArrayList<CharSequence> selectedServiceId = new ArrayList<>();

    /**
     * Last successful profile reply.
     */
    PurohitProfileViewResponsePojo purohitProfileViewResponsePojo;

    private int mSelectedIndex = 0;

    List<ServiceCount> serviceCounts;

    /**
     * Comma-joined pooja IDs built on submit; it keeps its value between submits.
     */
    String arrayItem = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_update_grouping);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // bind must follow setContentView because it looks up the views in the inflated layout.
        // The toolbar is found directly so it can be installed before binding.
        ButterKnife.bind(this);
        setTitle("Service Mapping ");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The dialog has to exist before the ShowPopup call below, which sets its content.
        myDialog = new Dialog(LocationUpdateGroupingActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The area search results are shown in a vertical list.
        RecyclerViewArea.setLayoutManager(linearLayoutManager);
        RecyclerViewArea.setHasFixedSize(true);
        myPreference = new MyPreference(LocationUpdateGroupingActivity.this);
        adapterCallback = this;
        poojaSingleCardItem = this;
        // These lists are created before ShowPopup and the requests, because those read them and
        // append to them.
        locationListItem = new ArrayList<>();
        locationListCount = new ArrayList<>();
        locationListFilters = new ArrayList<>();
        serviceCounts = new ArrayList<>();
        bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("RequestingType")) {
                RequestingType = bundle.getString("RequestingType");
                // Only the "Update" request type fills the fields; the submit handler likewise
                // acts only on "Update".
                if (RequestingType.equals("Update")) {

                    ServiceID = bundle.getString("ServiceID");
                    LocationName = bundle.getString("LocationName");
                    EditTextLocation.setText(LocationName);
                    Latitude = bundle.getString("Latitude");
                    TextViewLatitude.setText(Latitude);
                    Longitude = bundle.getString("Longitude");
                    TextViewLongitude.setText(Longitude);
                    // The extra named LocationID is stored as AreaID. ServerData and ServiceDelete
                    // send it as the area, so it must be set before ServerData is called below.
                    AreaID = bundle.getString("LocationID");
                    TextViewLocationID.setText(AreaID);
                    PoojaName = bundle.getString("PoojaName");

                    ((List<String>) bundle.getSerializable("Valuue")).size();
                }
            }
        }
        // prepares the pooja dialog without leaving it on screen
        ShowPopup("update");
        // Opens the dialog with its rows attached, unlike the preparing call above.
        TextViewSkillsDropDownBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPopup("");
                // The catalogue is missing while its request has failed.
                boolean[] checkedItems = new boolean[ServiceListName == null ? 0 : ServiceListName.length];
                for (int i = 0; i < checkedItems.length; i++) {
                    checkedItems[i] = SelectedName.contains(ServiceListName[i]);
                }
            }
        });
        // Tapping the service field opens the same populated dialog.
        EditTextService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPopup("");
            }
        });
        // ServerData, getProfileView and the catalogue request further down are all queued without
        // waiting for each other, so their replies may come in any order.
        ServerData();
        getProfileView();

        areaNameClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditTextLocation.setText("");
            }
        });

        EditTextLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the pending search. Typing "ab" quickly cancels the timer
                // set for "a" before its 600 ms pass, so only "ab" is searched.
                if (timer != null) {
                    timer.cancel();
                }

            }

            @Override
            public void afterTextChanged(final Editable s) {

                // An empty box hides the clear icon and schedules nothing, so the earlier results
                // stay as they were.
                if (EditTextLocation.getText().toString().length() == 0) {
                    areaNameClose.setVisibility(View.GONE);
                }

                if (s.length() > 0) {
                    // search once typing pauses
                    timer = new Timer();
                    // Timer runs its task on a background thread, so the request and the view
                    // changes are moved to the UI thread. s is read when the task fires, so the
                    // search uses the text as it was after the pause.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    JsonObject jsonObject = new JsonObject();

                                    // The access token sits at index 0 and the device ID at index
                                    // 1 of getDefaultRunTimeValue; every request in this file uses
                                    // that order.
                                    jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                                    jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                                    jsonObject.addProperty("AreaSearchingKey", s.toString());
                                    // The inline bar is hidden again in onResponse and in
                                    // onFailure; a reply with no body goes through onFailure.
                                    showProgressbar(true);
                                    Service.createServiceHeader(API.class).SEARCH_AREA_POJO_CALL(jsonObject).enqueue(new Callback<SearchAreaListAPI>() {
                                        @Override
                                        public void onResponse(Call<SearchAreaListAPI> call, Response<SearchAreaListAPI> response) {
                                            // A reply with no body, as on an HTTP error status, is
                                            // handed to onFailure wrapped in an HttpException. One
                                            // path then hides the indicator and reports the error;
                                            // the other callbacks in this file follow the same
                                            // pattern.
                                            if (response.body() == null) {
                                                onFailure(call, new HttpException(response));
                                                return;
                                            }
                                            showProgressbar(false);
                                            // The server's code field picks the branch: "200" is
                                            // success, "108" asks for a new login, and any other
                                            // code shows the server's message.
                                            switch (response.body().getCode()) {
                                                case "200":
                                                    searchAreaListResponseAPIS = new ArrayList<>();
                                                    // The reply array is copied into a new list that the
                                                    // adapter below receives.
                                                    Collections.addAll(searchAreaListResponseAPIS, response.body().getResponse());
                                                    if (searchAreaListResponseAPIS.size() > 0) {
                                                        areaNameClose.setVisibility(View.VISIBLE);
                                                        TextViewNoData.setVisibility(View.GONE);
                                                        RecyclerViewArea.setVisibility(View.VISIBLE);
                                                        // A new adapter is made for each search. Picks
                                                        // return through adapterCallback to the
                                                        // five-argument onClickCallback.
                                                        areaSearchAdapter = new AreaUpdateAdapter(LocationUpdateGroupingActivity.this, searchAreaListResponseAPIS, adapterCallback);
                                                        RecyclerViewArea.setAdapter(areaSearchAdapter);
                                                        relative_layout.setVisibility(View.VISIBLE);
                                                    } else {
                                                        // An empty result hides the list and shows the
                                                        // no-data text.
                                                        RecyclerViewArea.setVisibility(View.GONE);
                                                        TextViewNoData.setVisibility(View.VISIBLE);
                                                    }
                                                    break;

                                                case "108":
                                                    Toast.makeText(LocationUpdateGroupingActivity.this, "Login Required", Toast.LENGTH_SHORT).show();
                                                    // Opens login on top of this screen without
                                                    // finishing it.
                                                    startActivity(new Intent(LocationUpdateGroupingActivity.this, LoginActivity.class));
                                                    break;

                                                default:
                                                    myPreference.ShowDialog(LocationUpdateGroupingActivity.this, "", response.body().getMessage());
                                                    break;
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<SearchAreaListAPI> call, Throwable t) {
                                            showProgressbar(false);
                                            try {
                                                myPreference.ShowDialog(LocationUpdateGroupingActivity.this, "Exception", "Something went wrong");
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


        //cancel
        ButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Only the "Update" type has a case, so any other type does nothing on submit.
                    switch (RequestingType) {
                        case "Update":
                            // arrayPoojaID is rebuilt only in ItemViewCard, so it matches the
                            // selection as of the last confirm, delete or load. IDs are joined with
                            // commas: {"3","8","11"} gives "3,8,11". Index 0 overwrites arrayItem.
                            // With an empty array the loop does not run and arrayItem keeps its
                            // previous value.
                            for(int i=0;i<arrayPoojaID.length;i++){
                                if (i==0){
                                    arrayItem = arrayPoojaID[i];
                                }else {
                                    arrayItem = arrayItem+","+arrayPoojaID[i];
                                }
                            }
                            // The body has the form {AccessToken, DeviceId, ServiceAreaPoojaId:
                            // [one object]}. The object carries ServiceId, Area, Pooja such as
                            // "3,8,11", Latitude, Longitude, Community, subCommunity and Language.
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                            jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                            JsonArray array_ = new JsonArray();

                            JsonObject jsonObject_ = new JsonObject();
                            jsonObject_.addProperty("ServiceId", ServiceID);
                            // The area is read from the text view, not from AreaID. A later area
                            // pick or activity result therefore changes the area that is sent.
                            jsonObject_.addProperty("Area", TextViewLocationID.getText().toString());
                            jsonObject_.addProperty("Pooja", arrayItem);
                            jsonObject_.addProperty("Latitude", TextViewLatitude.getText().toString());
                            jsonObject_.addProperty("Longitude", TextViewLongitude.getText().toString());
                            // Before the profile reply arrives these fields are still null.
                            jsonObject_.addProperty("Community", strCommunity);
                            jsonObject_.addProperty("subCommunity", strSubCommuntiy);
                            jsonObject_.addProperty("Language", strLang);
                            array_.add(jsonObject_);
                    jsonObject.add("ServiceAreaPoojaId", array_);
                            // Blocking progress dialog; both request callbacks dismiss it.
                            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                            AlertDialog.Builder builder = new AlertDialog.Builder(LocationUpdateGroupingActivity.this, R.style.RajCustomDialog);
                            View view = layoutInflater.inflate(R.layout.custom_progress, null);

                            builder.setView(view);
                            final AlertDialog alertdialog = builder.create();
                            alertdialog.show();

                            if (myPreference.isInternetOn()) {
                                Service.createServiceHeader(API.class).UPDATE_GROUPING_POJO_CALL(jsonObject).enqueue(new Callback<LoginPojo>() {
                                    @Override
                                    public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                                        if (response.body() == null) {
                                            onFailure(call, new HttpException(response));
                                            return;
                                        }
                                        alertdialog.dismiss();
                                        switch (response.body().getCode()) {

                                            case "200":
                                                // A successful update leaves the screen.
                                                onBackPressed();
                                                finish();
                                                break;
                                            case "108":
                                                Toast.makeText(LocationUpdateGroupingActivity.this, "Login Required", Toast.LENGTH_SHORT).show();
                                                startActivity(new Intent(LocationUpdateGroupingActivity.this, LoginActivity.class));
                                                break;

                                            default:
                                                // Other codes reload the mapping, so the lists match
                                                // the server again, and then show the server's
                                                // message.
                                                ServerData();
                                                myPreference.ShowDialog(LocationUpdateGroupingActivity.this, "", response.body().getMessage());
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<LoginPojo> call, Throwable t) {
                                        alertdialog.dismiss();
                                        myPreference.ShowDialog(LocationUpdateGroupingActivity.this, "", "Something went wrong, Try again later");
                                    }
                                });
                            } else {
                                myPreference.ShowDialog(LocationUpdateGroupingActivity.this, "", "Check your internet connection");
                            }
                            break;

                    }
            }
        });


        // The catalogue is requested only when online; offline, only a message is shown.
        if (myPreference.isInternetOn()) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            AlertDialog.Builder builder = new AlertDialog.Builder(LocationUpdateGroupingActivity.this, R.style.RajCustomDialog);
            View view = inflater.inflate(R.layout.custom_progress, null);
            builder.setView(view);
            final AlertDialog alertdialog = builder.create();
            alertdialog.show();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
            jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);

            Service.createServiceHeader(API.class).SEARCH_POOJA_POJO_CALL(jsonObject).enqueue(new Callback<PoojaListPojo>() {
                @Override
                public void onResponse(Call<PoojaListPojo> call, Response<PoojaListPojo> response) {
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    alertdialog.dismiss();
                    switch (response.body().getCode()) {

                        case "200":

                            // Sized to the catalogue length; their elements are not set in this
                            // reply.
                            ServiceListName = new String[response.body().getResponse().length];
                            ServiceListId = new String[response.body().getResponse().length];
                            PoojaListResponsePojo[] arraypooja = response.body().getResponse();
                            // Copies the catalogue into locationListCount, unticked, in reply
                            // order. It appends, and onCreate queues this request once.
                            for (int i = 0; i < arraypooja.length; i++) {
                                LocationList newSrviceList = new LocationList();
                                newSrviceList.setID(arraypooja[i].getPoojaId());
                                newSrviceList.setPooja(arraypooja[i].getPoojaName());
                                newSrviceList.setSelected(false);
                                locationListCount.add(newSrviceList);
                            }
                            StringPoojaList = new String[locationListFilters.size()];
                            // mark the poojas already mapped to this area as selected
                            for (int i = 0; i < locationListCount.size(); i++) {

                                // Records whether any mapped entry matched, so that a catalogue
                                // entry with no match is added once, unticked, below.
                                boolean servicePresent = false;
                                for (int j = 0; j < locationListFilters.size(); j++) {

                                    // Catalogue and mapped poojas are matched by name, not by ID.
                                    // With catalogue [A, B, C] and mapped [B], locationListItem
                                    // becomes A unselected, B selected, C unselected, in catalogue
                                    // order. A name that appears twice in locationListFilters adds
                                    // the catalogue entry twice. locationListFilters is filled by
                                    // ServerData, which ticks the entries itself when its response
                                    // arrives after this one.
                                    if (locationListCount.get(i).getPooja().equals(locationListFilters.get(j).getPooja())) {
                                        LocationList newSrviceList = new LocationList();
                                        newSrviceList.setID(locationListCount.get(i).getID());
                                        newSrviceList.setPooja(locationListCount.get(i).getPooja());
                                        newSrviceList.setSelected(true);
                                        locationListItem.add(newSrviceList);
                                        servicePresent = true;

                                    }
                                }

                                if (servicePresent == false) {
                                    LocationList newSrviceList = new LocationList();
                                    newSrviceList.setID(locationListCount.get(i).getID());
                                    newSrviceList.setPooja(locationListCount.get(i).getPooja());
                                    newSrviceList.setSelected(false);
                                    locationListItem.add(newSrviceList);
                                    Log.i("dfaa1d", String.valueOf(locationListItem.size()));
                                }
                            }

                            break;
                        case "108":
                            // A login-required code here also finishes this screen, unlike the
                            // other requests.
                            Toast.makeText(LocationUpdateGroupingActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(LocationUpdateGroupingActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            break;

                        default:
                            myPreference.ShowDialog(LocationUpdateGroupingActivity.this, "", response.body().getMessage());
                            break;
                    }
                }

                @Override
                public void onFailure(Call<PoojaListPojo> call, Throwable t) {
                    alertdialog.dismiss();
                    myPreference.ShowDialog(LocationUpdateGroupingActivity.this, "", "Something went wrong");
                }
            });
        } else {
            myPreference.ShowDialog(LocationUpdateGroupingActivity.this, "", "Check your internet connection");
        }


        SpinnerPoojaList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                // Only positions above 0 act; selecting position 0 changes nothing.
                if (position > 0) {
                    if (position == 0) {
                        ButtonSubmit.setEnabled(false);
                        TextViewPoojaID.setText(StringPoojaIDList[position]);
                        framLayout.setVisibility(View.VISIBLE);
                    } else {
                        // Choosing an entry enables submit, hides framLayout and calls addField to
                        // turn the current location and pooja into a card.
                        ButtonSubmit.setEnabled(true);
                        TextViewPoojaID.setText(StringPoojaIDList[position]);
                        framLayout.setVisibility(View.GONE);
                        SpinnerPoojaList.getSelectedItem().toString();
                        addField();
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results carrying any other request code, or a result code other than RESULT_OK, are
        // ignored.
        if (requestCode == RequestingAreaCode) {
            if (resultCode == RESULT_OK) {
                // A missing coordinate extra falls back to 0.0, so the text becomes "0.0". The
                // fields filled here are the ones that submit reads.
                TextViewLatitude.setText(String.valueOf(data.getDoubleExtra("Latitude", 0.0)));
                TextViewLongitude.setText(String.valueOf(data.getDoubleExtra("Longitude", 0.0)));
                EditTextLocation.setText(data.getStringExtra("AreaName"));
                TextViewLocationID.setText(data.getStringExtra("AreaID"));
            }
        }
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        return false;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    /**
     * Controls the inline bar used by the area search; the other requests use dialogs.
     */
    private void showProgressbar(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }

    }

    /**
     * Area picked from the search results. It hides the results panel and fills the fields that
     * submit reads; the search that setting the name schedules is cancelled, so the panel stays
     * hidden. isChecked is not used.
     */
    @Override
    public void onClickCallback(String areaID, String areaName, double latitude, double longitude, boolean isChecked) {
        relative_layout.setVisibility(View.GONE);
        EditTextLocation.setText(areaName);
        timer.cancel();
        TextViewLatitude.setText(String.valueOf(latitude));
        TextViewLongitude.setText(String.valueOf(longitude));
        TextViewLocationID.setText(areaID);
    }


    /**
     * Adds one card for the current location and spinner pooja, up to 20 cards, and skips a pair
     * that was added before.
     */
    public void addField() {
        // The location text must be non-empty and the spinner must not show the prompt entry;
        // otherwise a warning is shown and nothing is added.
        if (!EditTextLocation.getText().toString().isEmpty() && !SpinnerPoojaList.getSelectedItem().toString().equals("----- Select Pooja -----")) {
            // The limit of 20 matches the length of AreaPoojaID, so the key store below stays in
            // bounds.
            if (AreaPoojaIDCount < 20) {
                LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                addView = inflater.inflate(R.layout.custom_add_field, null);
                CardView My_card_view = addView.findViewById(R.id.My_card_view);
                // The inner card view is hidden when the card is inflated.
                My_card_view.setVisibility(View.GONE);
                Button ButtonDeleteField = addView.findViewById(R.id.ButtonDeleteField);
                EditText fieldLocation = addView.findViewById(R.id.EditTextLocation);
                TextView fieldLatitude = addView.findViewById(R.id.TextViewLatitude);
                TextView fieldLongitude = addView.findViewById(R.id.TextViewLongitude);
                TextView fieldPoojaName = addView.findViewById(R.id.TextViewPoojaName);
                TextView fieldLocationID = addView.findViewById(R.id.TextViewLocationID);
                TextView fieldPoojaID = addView.findViewById(R.id.TextViewPoojaID);

                // each pooja and area pair may be added only once
                if (AreaPoojaIDCount != 0 && Arrays.asList(AreaPoojaID).contains(TextViewPoojaID.getText().toString() + "," + TextViewLocationID.getText().toString())) {
                    EditTextLocation.setText("");
                    myPreference.ShowDialog(LocationUpdateGroupingActivity.this, "Error", "Both Area and Pooja already present");
                } else {
                    // The key is stored before the count is raised, so the count is always the
                    // next free index.
                    AreaPoojaID[AreaPoojaIDCount] = TextViewPoojaID.getText().toString() + "," + TextViewLocationID.getText().toString();
                    Log.e("AreaPooja", AreaPoojaID[AreaPoojaIDCount]);
                    AreaPoojaIDCount++;

                    fieldLocation.setText(EditTextLocation.getText().toString());
                    fieldPoojaName.setText(SpinnerPoojaList.getSelectedItem().toString());
                    fieldLocationID.setText(TextViewLocationID.getText().toString());
                    fieldPoojaID.setText(TextViewPoojaID.getText().toString());
                    fieldLatitude.setText(TextViewLatitude.getText());
                    fieldLongitude.setText(TextViewLongitude.getText());
                    // The card is inserted at index childCount - 1, just before the layout's
                    // current last child, which stays at the bottom.
                    parentLinearLayout.addView(addView, parentLinearLayout.getChildCount() - 1);
                }

                // Captures the card inflated in this call, since addView is overwritten by the
                // next addField call.
                final View fieldView = addView;
                ButtonDeleteField.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        parentLinearLayout.removeView(fieldView);
                    }
                });

            } else {
                myPreference.ShowDialog(LocationUpdateGroupingActivity.this, "Warning", "You can create 20 entry at a time");
            }
        } else {
            myPreference.ShowDialog(LocationUpdateGroupingActivity.this, "Warning", "Field shouldn't be empty");
        }
    }

    /**
     * Loads the user's profile so that submit can send community, sub-community and language.
     * Offline, only a message is shown.
     */
    public void getProfileView() {
        if (myPreference.isInternetOn()) {
            progressBarr = new ProgressDialog(LocationUpdateGroupingActivity.this);
            progressBarr.setCancelable(true);
            progressBarr.setMessage("Processing...");
            progressBarr.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBarr.setProgress(0);
            progressBarr.setMax(100);
            progressBarr.show();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("DeviceId", this.myPreference.getDefaultRunTimeValue()[1]);
            jsonObject.addProperty("AccessToken", this.myPreference.getDefaultRunTimeValue()[0]);

            Service.createServiceHeader(API.class).USER_PROFILE_VIEW_POJO_CALL(jsonObject).enqueue(new Callback<PurohitProfileViewPojo>() {
                @Override
                public void onResponse(Call<PurohitProfileViewPojo> call, Response<PurohitProfileViewPojo> response) {
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // The dialog is closed before the code is examined, so every branch leaves it
                    // closed.
                    progressBarr.dismiss();
                    switch (response.body().getCode()) {
                        case "200":
                            purohitProfileViewResponsePojo = response.body().getResponse();

                            strCommunity = purohitProfileViewResponsePojo.getPurohitCommunity();
                            strSubCommuntiy = purohitProfileViewResponsePojo.getPurohitSubCommunity();
                            strOthers = purohitProfileViewResponsePojo.getPurohitOtherCommunityService();
                            strLang = purohitProfileViewResponsePojo.getPurohitLanguage();
                            Log.i("asdhdfhdas", strCommunity + strSubCommuntiy + strOthers);
                            // Community, sub-community and others are also saved in preferences;
                            // language is kept only in its field.
                            myPreference.setStrCommunity(getApplicationContext(), strCommunity);
                            myPreference.setStrSubCommuntity(getApplicationContext(), strSubCommuntiy);
                            myPreference.setStrOthers(getApplicationContext(), strOthers);
                            break;
                        case "108":
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            myPreference.ShowDialog(LocationUpdateGroupingActivity.this, "", response.body().getMessage());
                            break;
                    }
                }

                @Override
                public void onFailure(Call<PurohitProfileViewPojo> call, Throwable t) {
                    progressBarr.dismiss();
                    try {
                        myPreference.ShowDialog(LocationUpdateGroupingActivity.this, "", t.getMessage());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            myPreference.ShowDialog(LocationUpdateGroupingActivity.this, "", "There is no internet connection");
        }
    }



    public static boolean isAnyTrue(boolean[] array)
    {
        // Stops at the first true element; an empty array gives false.
        for(boolean b : array) if(b) return true;
        return false;
    }

    /**
     * Fills the shared dialog. With "update" it is shown and closed again at once, which only
     * wires up its buttons. With any other argument the rows are attached and the dialog stays
     * open.
     */
    public void ShowPopup(String popUp)
    {
        // Setting the content view inflates a fresh layout, so the views and listeners below are
        // new on every call.
        myDialog.setContentView(R.layout.custom_checkbox_dropdown_item);
        final RecyclerView rvCategory = myDialog.findViewById(R.id.rvCategory);
        final RecyclerView recyclerViewFilter = myDialog.findViewById(R.id.recyclerViewFilter);
        SearchView searcview = myDialog.findViewById(R.id.searcview);
        // Rebinding here keeps the field pointing at the button inside the current layout, which
        // onClickCallback shows and hides.
        PoojaFinalSubmit = myDialog.findViewById(R.id.PoojaFinalSubmit);

        ImageView clearContent = myDialog.findViewById(R.id.clearContent);
        searcview.setEnabled(true);
        // Opens the search field at once instead of showing only its icon.
        searcview.onActionViewExpanded();

        // Confirming rebuilds the card list and the ID snapshot before closing.
        PoojaFinalSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ItemViewCard();
                myDialog.dismiss();
            }
        });

        // The confirm button is shown when at least one pooja is chosen; otherwise it keeps the
        // visibility set in the layout.
        if (locationListFilters.size() != 0) {
            PoojaFinalSubmit.setVisibility(View.VISIBLE);
        }

        // The close icon only dismisses the dialog. Ticks made meanwhile stay in
        // locationListFilters, but arrayPoojaID is not rebuilt.
        clearContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                myDialog.dismiss();
            }
        });

        // The second button does the same as the confirm button.
        Button myButton = myDialog.findViewById(R.id.button);
        myButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemViewCard();
                myDialog.dismiss();
            }
        });

        // Closing the search swaps the filtered list back for the full list.
        searcview.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                recyclerViewFilter.setVisibility(View.GONE);
                rvCategory.setVisibility(View.VISIBLE);
                return false;
            }
        });

           myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        myDialog.show();

        if (popUp.equals("update")){
            myDialog.dismiss();
        }else {
            // A new adapter over locationListItem is built on each opening, so rows ticked by
            // ServerData since the last opening show as selected.
            rvCategory.setHasFixedSize(true);
            recyclerViewFilter.setHasFixedSize(true);
            rvCategory.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            recyclerViewFilter.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            rvCategory.addItemDecoration(new DividerItemDecoration(this.getApplicationContext(), DividerItemDecoration.VERTICAL));
            recyclerViewFilter.addItemDecoration(new DividerItemDecoration(this.getApplicationContext(), DividerItemDecoration.VERTICAL));
            dropdownAdapter = new CategoryDropdownUpdateAdapter(LocationUpdateGroupingActivity.this, locationListItem, poojaSingleCardItem);
            rvCategory.setAdapter(dropdownAdapter);
        }

        // Both submit and each change filter the dropdown rows. In the "update" case
        // dropdownAdapter may still be null, but by then the dialog has already been closed.
        searcview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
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
     * Reattaches the card adapter and snapshots the chosen IDs. Only ServerData's reply builds
     * poojaFilterAdapter, so the cards show server-loaded poojas, while arrayPoojaID also holds
     * the poojas ticked since.
     */
    public void ItemViewCard(){

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        cardViewRecyclerView.setLayoutManager(layoutManager);
        cardViewRecyclerView.setHasFixedSize(true);
        cardViewRecyclerView.setAdapter(poojaFilterAdapter);
        poojaFilterAdapter.notifyDataSetChanged();
        // The IDs are copied in list order. Filters [B from the server, D ticked] give {id of B,
        // id of D}; an empty list gives an empty array.
        arrayPoojaID = new String[locationListFilters.size()];
        for (int i=0;i<locationListFilters.size();i++){
            arrayPoojaID[i] = locationListFilters.get(i).getID();
            Log.i("dfaad",arrayItem);
        }

    }

    @Override
    public void onClickCallback(String poojaID, String poojaName, boolean isChecked) {
        Log.i("LocationUpda123ew", String.valueOf(isChecked));
        if (isChecked) {
            boolean serviceIsPresent = false;
            // Entries are matched by ID here, unlike the name match used against the catalogue.
            // Every matching entry raises its own toast.
            for (int i = 0; i < locationListFilters.size(); i++) {
                locationListFilters.get(i).getID();
                locationListFilters.get(i).isSelected();
                if (poojaID.equals(locationListFilters.get(i).getID())) {
                    Toast.makeText(getApplicationContext(), "Already Selected this Pooja",Toast.LENGTH_SHORT).show();
                    serviceIsPresent = true;
                }
            }

            if (!serviceIsPresent) {
                // Added without setSelected, so the next ServerData reload keeps this entry.
                LocationListFilter areaSelectionList = new LocationListFilter();
                areaSelectionList.setPooja(poojaName);
                areaSelectionList.setID(poojaID);
                locationListFilters.add(areaSelectionList);
            }

        } else {

            // An untick does not remove the entry here; the reload after a successful delete
            // removes it.
            final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this).create();
            alertDialog.setMessage("Are sure you  delete this service");
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ServiceDelete(poojaID);
                            // ItemViewCard runs as soon as the delete request is queued, not when
                            // it returns. arrayPoojaID therefore still holds the pooja being
                            // removed at this point, until the reload rebuilds it.
                            ItemViewCard();
                        }
                    });
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining leaves both the entry and the server mapping in place.
                            alertDialog.dismiss();
                        }
                    });

            alertDialog.show();
        }
        // This runs right away, before any answer to the delete dialog, so it reflects the list as
        // it is now. An empty list disables submit and shows framLayout.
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

    /**
     * Loads the poojas already mapped to AreaID, so AreaID must be set from the extras before this
     * runs. Every returned pooja replaces the earlier loaded ones in locationListFilters as
     * selected, and is mirrored into serviceNewIds for the card list; then the cards and
     * arrayPoojaID are rebuilt.
     */
    private void ServerData() {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
        jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
        // AreaID comes from the extras; if it was never set, the request is sent without a usable
        // area.
        jsonObject.addProperty("Area", AreaID);

        Service.createServiceHeader(API.class).SERVICE_MAPPING_LIST_POJO_CALL(jsonObject).enqueue(new Callback<ServiceMappingListUpdatePojo>() {
            @Override
            public void onResponse(Call<ServiceMappingListUpdatePojo> call, Response<ServiceMappingListUpdatePojo> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                Log.i("LocationUpdateNew1", response.body().getCode());
                switch (response.body().getCode()) {
                    case "200":

                        // This message, though sent with code "200", closes the screen.
                        if (response.body().getMessage().equals("No details found")){
                            finish();
                        }else {
                            // New lists are made for each reply, so an adapter built from an
                            // earlier reply keeps its own old lists.
                            serviceAreaPoojaIds = new ArrayList<>();
                            serviceNewIds = new ArrayList<>();
                            // The poojas loaded before (marked selected) give way to this reply;
                            // poojas ticked since then are kept.
                            for (int i = locationListFilters.size() - 1; i >= 0; i--) {
                                if (locationListFilters.get(i).isSelected()) {
                                    locationListFilters.remove(i);
                                }
                            }
                            Log.i("LocationLentgtth2", String.valueOf(response.body().getServiceAreaPoojaId().getPoojaName().length));
                            // getServiceAreaPoojaId returns one object here, since getPoojaName is
                            // called on it directly above, so addAll adds exactly one element and
                            // index 0 below is that object.
                            Collections.addAll(serviceAreaPoojaIds, response.body().getServiceAreaPoojaId());
                            Log.i("LocationUpdateNew2", response.body().getCode());
                            // Each returned pooja becomes a selected filter entry, ticks the
                            // catalogue row with the same name, and adds a card row tagged with
                            // the reply's area ID.
                            for (int z = 0; z < serviceAreaPoojaIds.get(0).getPoojaName().length; z++) {
                                Log.i("LocationUpdateNew3", String.valueOf(serviceAreaPoojaIds.get(0).getPoojaName().length));
                                LocationListFilter areaSelectionList = new LocationListFilter();
                                areaSelectionList.setID(serviceAreaPoojaIds.get(0).getPoojaName()[z].getPooja_id());
                                areaSelectionList.setPooja(serviceAreaPoojaIds.get(0).getPoojaName()[z].getPooja_name());
                                areaSelectionList.setSelected(true);
                                locationListFilters.add(areaSelectionList);
                                // A catalogue that arrived first is ticked here.
                                for (LocationList listItem : locationListItem) {
                                    if (listItem.getPooja().equals(areaSelectionList.getPooja())) {
                                        listItem.setSelected(true);
                                    }
                                }
                                ServiceNewId areaIdNew = new ServiceNewId();
                                areaIdNew.setAreaId(serviceAreaPoojaIds.get(0).getAreaId());
                                areaIdNew.setPooja_id(serviceAreaPoojaIds.get(0).getPoojaName()[z].getPooja_id());
                                areaIdNew.setPooja_name(serviceAreaPoojaIds.get(0).getPoojaName()[z].getPooja_name());
                                serviceNewIds.add(areaIdNew);

                                // The adapter is rebuilt on every pass, so the one left after the
                                // loop holds the full lists. A reply with no poojas leaves the
                                // previous adapter in place.
                                poojaFilterAdapter = new PoojaFilterAdapter(getApplicationContext(), serviceNewIds , serviceAreaPoojaIds, poojaSingleCardItem);
                                final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                                layoutManager.setOrientation(RecyclerView.VERTICAL);
                                cardViewRecyclerView.setLayoutManager(layoutManager);
                                cardViewRecyclerView.setHasFixedSize(true);
                                cardViewRecyclerView.setAdapter(poojaFilterAdapter);
                                poojaFilterAdapter.notifyDataSetChanged();
                                cardViewRecyclerView.setVisibility(View.VISIBLE);
                            }
                            // Rebuilds arrayPoojaID from the reloaded list, so a later submit
                            // sends the server's poojas plus any ticked since.
                            ItemViewCard();
                        }

                        break;

                    case "108":
                        Toast.makeText(getApplicationContext(), "Login Required", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        break;

                    default:
                        myPreference.ShowDialog(LocationUpdateGroupingActivity.this, "", response.body().getMessage());
                        break;
                }
            }

            @Override
            public void onFailure(Call<ServiceMappingListUpdatePojo> call, Throwable t) {
                // On failure the lists are left as they were and only a toast is shown.
                Log.i("Login Required",t.toString());
                Toast.makeText(LocationUpdateGroupingActivity.this,"Something went wrong, Try again later!!!",Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Removes one pooja from AreaID's mapping on the server; the local lists change only through
     * the reload after success.
     */
    private void ServiceDelete(String poojaID) {
        // Replaces any earlier dialog held in progressBarr; only the new one is dismissed by the
        // callbacks below.
        progressBarr = new ProgressDialog(LocationUpdateGroupingActivity.this);
        progressBarr.setCancelable(true);
        progressBarr.setMessage("service Deleting...");
        progressBarr.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBarr.setProgress(0);
        progressBarr.setMax(100);
        progressBarr.show();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
        jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
        jsonObject.addProperty("Area", AreaID);
        jsonObject.addProperty("Pooja", poojaID);

        Service.createServiceHeader(API.class).REMOVE_SERVICE_POJA_CALL(jsonObject).enqueue(new Callback<RemoveServicePoja>() {
            @Override
            public void onResponse(Call<RemoveServicePoja> call, Response<RemoveServicePoja> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                switch (response.body().getCode()) {
                    case "200":
                        // The reload replaces the server-loaded entries, which drops the deleted
                        // pooja from locationListFilters and from the cards.
                        ServerData();
                        progressBarr.dismiss();
                        break;

                    case "108":
                        Toast.makeText(getApplicationContext(), "Login Required", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        break;

                    default:
                        myPreference.ShowDialog(LocationUpdateGroupingActivity.this, "", response.body().getMessage());
                        break;
                }
            }

            @Override
            public void onFailure(Call<RemoveServicePoja> call, Throwable t) {
                // On failure the dialog is closed and nothing is reloaded, so the unticked pooja
                // stays chosen.
                progressBarr.dismiss();
                Log.i("Login Required",t.toString());
                Toast.makeText(LocationUpdateGroupingActivity.this,"Something went wrong, Try again later!!!",Toast.LENGTH_SHORT).show();
            }
        });

    }
}
