/*
 * Lets the user pick a location in three ways: from the device's GPS fix, from a Places
 * autocomplete result, or by tapping the map. It reverse-geocodes that point into area, city,
 * state and pincode, then returns them with the address text to either the profile-edit screen or
 * the sign-up screen. The "IntentPassing" extra picks the mode. "UpdateProfile" fetches the
 * profile and then the skill catalog from the server so they can be forwarded; any other value
 * carries the sign-up extras it received through unchanged. getAddress writes the shared fields
 * state, city, area, pincode, latitude, longitude and locationAddress, and both the submit button
 * and the back button read them when building the outgoing Intent. The MapView must be forwarded
 * each lifecycle callback, and mapbox stays null until onMapReady runs.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Pojo.PurohitProfileViewPojo;
import belnevo.codegen.com.belnevo.Pojo.PurohitProfileViewResponsePojo;
import belnevo.codegen.com.belnevo.Pojo.SkillListPojo;
import belnevo.codegen.com.belnevo.Pojo.SkillListResponsePojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.GpsTracker;
import belnevo.codegen.com.belnevo.SupportClass.LocationAddress;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Single screen that holds all location state in instance fields; nothing here is persisted beyond
 * the MapView's own saved state.
 */
public class PlaceSearchAcitivity extends AppCompatActivity {

    private GoogleMap mMap;
    private MapView mapView;
    /**
     * Key under which the MapView's state is nested inside the activity's saved-instance Bundle;
     * onCreate reads and onSaveInstanceState writes the same key.
     */
    private static final String MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey";
    @BindView(R.id.LocationLayout)
    LinearLayout LocationLayout;
    @BindView(R.id.ButtonSubmit)
    Button ButtonSubmit;
    @BindView(R.id.EditTextAddress)
    TextView EditViewAddressName;
    @BindView(R.id.TextSalesPersonName)
    TextView TextViewAddressName;
    String MY_PREFS_NAME = "MyPrefsFile";
    /**
     * Filled by getAddress from the geocoder; area is also set from a selected place's name, and
     * all three are forwarded as extras on submit or back.
     */
    String state = "", city = "", area = "";
    String pincode = "";
    /**
     * Rebuilt from scratch on every getAddress call, so it only ever holds the lines of the latest
     * geocoded address.
     */
    StringBuilder result;
    /**
     * Last chosen point: set from the GPS fix, overwritten by computeCentroid and by a successful
     * getAddress, and sent as strings in the "Lat"/"Long" extras.
     */
    double latitude, longitude;
    /**
     * False until the first pin is placed; from then on each new pin first clears the map, so at
     * most one marker is shown.
     */
    private boolean MapClick = false;
    Marker marker;
    Bundle bundle;
    private GpsTracker gpsTracker;
    /**
     * Controls the LocationLayout bottom sheet; it is created in onCreate after getLocation has
     * already been called.
     */
    BottomSheetBehavior sheetBehavior;
    private ProgressDialog progressBar;
    String Email;
    String Name;
    String MoblieNumber;
    String Address;
    String Amount;
    String PoojaName;
    String PoojaID;
    String Language;
    String IntentPassing;
    String CatId;
    String SubId;
    /**
     * The ready map; null until onMapReady, which is why mapmarker checks it before touching the
     * map.
     */
    GoogleMap mapbox;
    String PurohitName;
    /**
     * Sign-up values carried through in non-update mode; the "" defaults are replaced by
     * getStringExtra, which returns null for any extra the caller did not send.
     */
    String intentName = "", intentphoneNumber = "", intentpassword = "", intentemailID = "", intentlocation = "", intentmaritalstatus = "", intentdateofbirth = "", intentmothertong = "";
    String PurohitAbout;
    String PurohitEmailID;
    String PurohitExperience;
    String PurohitGothram;
    String PurohitNatcharam;
    String PurohitMaritalStatus;
    String PurohitSubCommunityName;
    String PurohitCommunityName;
    String PurohitAadharNumber;
    String PurohitPanNumber;
    String PurohitLocation;
    String PurohitSkills;
    String PurohitLanguage;
    String PurohitPhoneNumber;
    String PurohitProfilePic;
    String PurohitSection;
    String PurohitCommunity;
    String PurohitSubCommunity;
    String PurohitVedha;
    String PurohitOtherCommunityService;
    String PurohitProfileThumbPic;
    String SubCategoryName;
    String CategoryName;
    /**
     * Address text shown in the address field; getAddress sets it to "area,city,state,pincode" and
     * GeocoderHandler replaces it with the string from its message.
     */
    String locationAddress;
    PurohitProfileViewResponsePojo purohitProfileViewResponsePojo;
    MyPreference myPreference;
    String[] SkillListName;
    String[] SkillListId;
    /**
     * Matched skill ids and names forwarded to the profile editor; both stay null until the
     * skill-list response arrives in LoadSkillListSpinner.
     */
    private List<String> SkillIdResponseId;
    private List<String> SkillIdResponseName;
    LatLng latlong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_placsearching);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Binding must follow setContentView so the annotated views exist, and must precede
        // BottomSheetBehavior.from(LocationLayout) below.
        ButterKnife.bind(this);
        toolbar.setSubtitle("MapView");

        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous, so getLocation below runs before the user has answered
            // it.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
        }

        //get the present location using GPS
        getLocation();

        Toast.makeText(this, "Pin your location", Toast.LENGTH_SHORT).show();
        //data Collect from Intent
        bundle = getIntent().getExtras();
        Intent intent = getIntent();
        //Screen Pass
        IntentPassing = bundle.getString("IntentPassing");
        // The caller must supply "IntentPassing"; equals is called on it here, in submit and in
        // onBackPressed, and "UpdateProfile" selects profile-edit mode.
        IntentPassing = intent.getStringExtra("IntentPassing");
        myPreference = new MyPreference(getApplicationContext());

        // Update mode loads the profile from the server; otherwise the sign-up fields are copied
        // from the extras so they can be sent back unchanged.
        if (IntentPassing.equals("UpdateProfile")) {

            getProhitDetaisl();
        } else {

            intentName = intent.getStringExtra("Name");
            intentphoneNumber = intent.getStringExtra("mobileNumber");
            intentpassword = intent.getStringExtra("Password");
            intentemailID = intent.getStringExtra("EmailId");
            intentlocation = intent.getStringExtra("location");
            intentmaritalstatus = intent.getStringExtra("maritalStatus");
            intentdateofbirth = intent.getStringExtra("dateofbirth");
            intentmothertong = intent.getStringExtra("mothertong");
            // Assigns the field declared further down; its "" initializer has already run at
            // construction, before onCreate.
            LocationResult = intent.getStringExtra("LocationResult");

        }


        // On recreation the MapView gets back the nested Bundle it wrote in onSaveInstanceState;
        // on a fresh start it receives null.
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY);
        }
        mapView = findViewById(R.id.map_view);
        // MapView.onCreate must come before the other forwarded lifecycle calls and before
        // getMapAsync.
        mapView.onCreate(mapViewBundle);
        // BottomSheetBehavior.from throws IllegalArgumentException unless LocationLayout's layout
        // params carry a bottom-sheet behavior.
        sheetBehavior = BottomSheetBehavior.from(LocationLayout);
        // Initialize the SDK
        if (!Places.isInitialized()) {
            // Initialization is process-wide, so the isInitialized check keeps a second instance
            // of this screen from repeating it.
            Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
        }
        AutocompleteSupportFragment autocompleteFragment = (AutocompleteSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.place_autocomplete);
        // Only these four fields are requested, so getLatLng and getAddress are filled on the
        // selected Place.
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG,
                Place.Field.ADDRESS));
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                Log.i("Namww", "Place: " + place.getName() + ", " + place.getLatLng());
                // The place name becomes the area, but mapmarker's geocoding replaces it when the
                // geocoder reports a sub-locality.
                area = place.getName();
                mapmarker(place.getLatLng(), place.getAddress());
                // Set after mapmarker, so the field shows the Places address rather than the
                // geocoded one.
                EditViewAddressName.setText(place.getAddress());
            }

            @Override
            public void onError(@NonNull Status status) {
                Log.i("Namww", "An error occurred: " + status);
            }
        });
        // The destination and the extras depend on the mode; either way this screen finishes, so
        // Back from the next screen does not return here.
        ButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (IntentPassing.equals("UpdateProfile")) {
                    Intent intent = new Intent(getApplicationContext(), ProfileEditActivity.class);
                    intent.putExtra("Operation", "Update");
                    intent.putExtra("Name", PurohitName);
                    intent.putExtra("EmailID", PurohitEmailID);
                    intent.putExtra("Natchtathiram", PurohitNatcharam);
                    intent.putExtra("Gothram", PurohitGothram);
                    intent.putExtra("MoblieNumber", PurohitPhoneNumber);
                    intent.putExtra("Section", PurohitSection);
                    intent.putExtra("Aadhar", PurohitAadharNumber);
                    intent.putExtra("PanCard", PurohitPanNumber);
                    // The possibly edited text in the address field is sent as the location,
                    // together with the separately geocoded parts.
                    intent.putExtra("Location", EditViewAddressName.getText().toString());
                    intent.putExtra("Language", PurohitLanguage);
                    intent.putExtra("Skills", PurohitSkills);
                    // LoadSkillListSpinner creates these lists as ArrayList, so the cast holds;
                    // before that response they are null and null is put.
                    intent.putStringArrayListExtra("SkillIdResponseId", (ArrayList<String>) SkillIdResponseId);
                    intent.putStringArrayListExtra("SkillIdResponseName", (ArrayList<String>) SkillIdResponseName);
                    intent.putExtra("Experience", PurohitExperience);
                    intent.putExtra("About", PurohitAbout);
                    intent.putExtra("PicURI", PurohitProfileThumbPic);
                    intent.putExtra("Community", PurohitCommunity);
                    intent.putExtra("SubCommunity", PurohitSubCommunity);
                    intent.putExtra("vedhas", PurohitVedha);
                    intent.putExtra("maritalstatus", PurohitMaritalStatus);
                    intent.putExtra("Others", PurohitOtherCommunityService);
                    intent.putExtra("state", state);
                    intent.putExtra("City", city);
                    intent.putExtra("Area", area);
                    intent.putExtra("PinCode", pincode);
                    // Coordinates travel as strings, e.g. 12.5 becomes "12.5".
                    intent.putExtra("Lat", String.valueOf(latitude));
                    intent.putExtra("Long", String.valueOf(longitude));
                    startActivity(intent);
                    finish();
                } else {
                    // Sign-up mode returns the chosen address twice, as "LocationResult" and as
                    // "location", along with the untouched sign-up values.
                    Intent intent = new Intent(PlaceSearchAcitivity.this, SignUpActivity.class);
                    intent.putExtra("activity", "MapSearchingActivity");
                    intent.putExtra("LocationResult", EditViewAddressName.getText().toString());
                    intent.putExtra("Name", intentName);
                    intent.putExtra("EmailId", intentemailID);
                    intent.putExtra("mobileNumber", intentphoneNumber);
                    intent.putExtra("maritalStatus", intentmaritalstatus);
                    intent.putExtra("location", EditViewAddressName.getText().toString());
                    intent.putExtra("dateofbirth", intentdateofbirth);
                    intent.putExtra("mothertong", intentmothertong);
                    intent.putExtra("Password", intentpassword);
                    intent.putExtra("state", state);
                    intent.putExtra("City", city);
                    intent.putExtra("Area", area);
                    intent.putExtra("PinCode", pincode);
                    intent.putExtra("Lat", String.valueOf(latitude));
                    intent.putExtra("Long", String.valueOf(longitude));
                    startActivity(intent);
                    finish();

                }

            }
        });
        // The callback runs once the map is ready; only then is mapbox set and the tap listener
        // installed.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap googleMap) {

                mapbox = googleMap;
                // Uses the coordinates held at this moment, i.e. the GPS fix or 0,0 if none was
                // read.
                LatLng latlng = new LatLng(latitude, longitude);

                try {
                    mapbox.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    // Without either location permission these settings are skipped, but the map
                    // click listener below is still set, so tapping the map can place a pin.
                    if (ActivityCompat.checkSelfPermission(PlaceSearchAcitivity.this,
                            android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                            ActivityCompat.checkSelfPermission(PlaceSearchAcitivity.this,
                                    android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        mapbox.setMyLocationEnabled(true);
                        mapbox.setTrafficEnabled(false);
                        mapbox.setIndoorEnabled(false);
                        mapbox.setBuildingsEnabled(true);
                        mapbox.getUiSettings().setZoomControlsEnabled(true);
                        // Zoom level 12 is used both here and when a place is selected.
                        mapbox.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng,
                                12));
                    }
                } catch (Exception e) {
                }

                // A tap replaces the pin, geocodes the tapped point and shows the result in the
                // expanded sheet.
                mapbox.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        // Expanding the sheet fires any callback installed by mapmarker or
                        // BottomSheeetExpande, which rewrites the address text with that
                        // callback's own address.
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        // Skipped for the first pin so the map is cleared only when a previous
                        // marker exists.
                        if (MapClick) {
                            mapbox.clear();
                        }
                        MapClick = true;

                        // With a one-point list this geocodes the tap synchronously and stores its
                        // parts in state, city, area, pincode and locationAddress.
                        computeCentroid(Collections.singletonList(latLng));

                        mapbox.addMarker(new MarkerOptions()
                                .position(latLng));
                        Log.e("lat", "" + latLng);
                        LocationLayout.setVisibility(View.VISIBLE);
                        // Shows the text just built by getAddress; if geocoding found nothing or
                        // failed, the previous locationAddress stays.
                        EditViewAddressName.setText(locationAddress);

                    }
                });
            }
        });

    }


    /**
     * Called for an autocomplete selection: moves the map to the place, pins it, geocodes it and
     * makes the sheet show the Places address.
     */
    private void mapmarker(LatLng latLng, String Address) {
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // mapbox is null until onMapReady; the place is still geocoded and shown.
        if (mapbox != null) {
            if (MapClick) {
                mapbox.clear();
            }
            MapClick = true;
            mapbox.getUiSettings().setZoomControlsEnabled(true);
            mapbox.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,
                    12));
        }
        // Geocoding runs whether or not the map is ready, so the area, city, state and pincode
        // fields are filled either way.
        computeCentroid(Collections.singletonList(latLng));
        if (mapbox != null) {
            mapbox.addMarker(new MarkerOptions()
                    .position(latLng));
        }
        Log.e("laASASASt", "" + latLng);


        // setBottomSheetCallback replaces any earlier callback, so only the address from the
        // latest selection is written back on collapse or expand.
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {


            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        LocationLayout.setVisibility(View.VISIBLE);
                        // Writes the Places address, not the geocoded locationAddress.
                        EditViewAddressName.setText(Address);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        LocationLayout.setVisibility(View.VISIBLE);
                        EditViewAddressName.setText(Address);
                    }

                    break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // A fresh touch listener is set on every slide; it returns true, consuming the
                // event, for every action except ACTION_DOWN, which falls through to the view's
                // own handling.
                bottomSheet.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return MotionEventCompat.getActionMasked(event) != MotionEvent.ACTION_DOWN;
                    }
                }

                );
            }
        });


    }

    /**
     * Adds the coordinates into the shared latitude and longitude, geocodes that sum, and returns
     * the mean. The callers here pass one point, so n is 1 and sum equals mean: a tap at (12.5,
     * 77.25) leaves latitude 12.5 and longitude 77.25, geocodes that point and returns (12.5,
     * 77.25). An empty list geocodes (0, 0), and the divisions give NaN.
     */
    private LatLng computeCentroid(List<LatLng> latLonList) {
        latitude = 0;
        longitude = 0;
        int n = latLonList.size();

        for (LatLng location : latLonList) {
            latitude += location.latitude;
            longitude += location.longitude;
        }
        Log.i("centerPointlat", "" + latitude + longitude);
        getAddress(latitude, longitude);
        return new LatLng(latitude / n, longitude / n);

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Reuses a nested Bundle if one is already present, otherwise creates and attaches one, so
        // the MapView always has a Bundle to write into under the key that onCreate reads.
        Bundle mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY);
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle);
        }

        mapView.onSaveInstanceState(mapViewBundle);
    }

    /**
     * Every lifecycle callback is forwarded to the MapView, which does not track the activity on
     * its own.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

    }

    @Override
    protected void onPause() {
        // On the way down the MapView is notified before super, mirroring the order used on the
        // way up.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    String LocationResult = "";
    /**
     * String forms of the GPS fix, later parsed back to doubles for LocationAddress.
     */
    String strlatitude = "", strlongitude = "";

    /**
     * Reads the current fix through GpsTracker, geocodes it synchronously with getAddress, then
     * starts a second lookup through LocationAddress whose result reaches GeocoderHandler. If
     * GpsTracker reports no location, showSettingsAlert is called and the coordinates stay 0.
     */
    public void getLocation() {
        //getting the present location using GPS
        gpsTracker = new GpsTracker(this);
        if (gpsTracker.canGetLocation()) {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
            Log.i("Lat and Log", String.valueOf(latitude) + " " + String.valueOf(longitude));
            strlatitude = String.valueOf(gpsTracker.getLatitude());
            strlongitude = String.valueOf(gpsTracker.getLongitude());
            // The synchronous lookup fills state, city, area and pincode right away, before the
            // LocationAddress result arrives.
            getAddress(latitude, longitude);
            if (strlatitude.equals("") && strlongitude.equals("")) {
                myPreference.ShowDialog(PlaceSearchAcitivity.this, "", "Please turn on the GPS first");
            } else {
                // The no-argument GeocoderHandler is tied to this thread's Looper, so
                // handleMessage runs on the main thread and may touch views.
                LocationAddress locationAddress = new LocationAddress();
                locationAddress.getAddressFromLocation(Double.parseDouble(strlatitude), Double.parseDouble(strlongitude),
                        getApplicationContext(), new GeocoderHandler());
            }

        } else {
            // With no location available the coordinates keep their default of 0 until a place is
            // picked or the map is tapped.
            gpsTracker.showSettingsAlert();
        }
    }

    /**
     * Reverse-geocodes one point with the platform Geocoder on the calling thread, asking for at
     * most one result. It fills the shared address fields and returns the address lines joined by
     * commas. On IOException the error is logged, the fields keep their old values and "" is
     * returned.
     */
    public String getAddress(double lati, double longi) {
        result = new StringBuilder();
        try {
            System.out.println("get address");
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addressList = geocoder.getFromLocation(lati, longi, 1);
            if (addressList.size() > 0) {
                System.out.println("size====" + addressList.size());
                Address address = addressList.get(0);

                for (int index = 0; index <= addressList.get(0).getMaxAddressLineIndex(); index++) {


                    if (index == addressList.get(0).getMaxAddressLineIndex()) {
                        result.append(addressList.get(0).getAddressLine(index));

                    } else {
                        result.append(addressList.get(0).getAddressLine(index) + "," );
                    }

                }



                System.out.println("ad==" + address);
                System.out.println("result---" + result.toString());
                System.out.println("result1---" + addressList.get(0).getAdminArea());
                System.out.println("result2---" + addressList.get(0).getCountryCode());
                System.out.println("result3---" + addressList.get(0).getCountryName());
                System.out.println("result4---" + addressList.get(0).getLocality());
                System.out.println("result5---" + addressList.get(0).getPostalCode());
                System.out.println("result6---" + addressList.get(0).getSubAdminArea());
                System.out.println("result7---" + addressList.get(0).getSubLocality());


                // The area becomes the sub-locality when the geocoder reports one; otherwise it
                // keeps its earlier value, i.e. the selected place name or "".
                if (addressList.get(0).getSubLocality() != null) {
                    if (addressList.get(0).getSubLocality() == null) {
                        area = addressList.get(0).getLocality();
                    } else {
                        area = addressList.get(0).getSubLocality();
                    }

                } else {

                    Log.i("SubLocatlity", area);
                }
                // Address getters can return null, and these values are forwarded as extras
                // unchanged.
                state = addressList.get(0).getAdminArea();
                city = addressList.get(0).getSubAdminArea();
                pincode = addressList.get(0).getPostalCode();

                // String concatenation prints null parts as "null", e.g. area "X", city null,
                // state "Z", pincode "123456" gives "X,null,Z,123456".
                locationAddress = area + "," + city + "," + state + "," + pincode;

                // Set only on a match, so after a successful lookup latitude and longitude are the
                // point that was geocoded.
                this.latitude = lati;
                this.longitude = longi;

            }
        } catch (IOException e) {
            Log.e("tag", e.getMessage());
        }
        return result.toString();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * super is not called; Back sends the user to the previous flow with an explicit Intent and
     * finishes this screen.
     */
    @Override
    public void onBackPressed() {
        if (IntentPassing.equals("UpdateProfile")) {
            Intent intent = new Intent(getApplicationContext(), ProfileEditActivity.class);
            intent.putExtra("Operation", "Update");
            intent.putExtra("Name", PurohitName);
            intent.putExtra("EmailID", PurohitEmailID);
            intent.putExtra("Natchtathiram", PurohitNatcharam);
            intent.putExtra("Gothram", PurohitGothram);
            intent.putExtra("MoblieNumber", PurohitPhoneNumber);
            intent.putExtra("Section", PurohitSection);
            intent.putExtra("Aadhar", PurohitAadharNumber);
            intent.putExtra("PanCard", PurohitPanNumber);
            intent.putExtra("Location", EditViewAddressName.getText().toString());
            intent.putExtra("Language", PurohitLanguage);
            intent.putExtra("Skills", PurohitSkills);
            intent.putStringArrayListExtra("SkillIdResponseId", (ArrayList<String>) SkillIdResponseId);
            intent.putStringArrayListExtra("SkillIdResponseName", (ArrayList<String>) SkillIdResponseName);
            intent.putExtra("Experience", PurohitExperience);
            intent.putExtra("About", PurohitAbout);
            intent.putExtra("PicURI", PurohitProfileThumbPic);
            intent.putExtra("Community", PurohitCommunity);
            intent.putExtra("SubCommunity", PurohitSubCommunity);
            intent.putExtra("vedhas", PurohitVedha);
            intent.putExtra("maritalstatus", PurohitMaritalStatus);
            intent.putExtra("Others", PurohitOtherCommunityService);
            intent.putExtra("state", state);
            intent.putExtra("City", city);
            intent.putExtra("Area", area);
            intent.putExtra("PinCode", pincode);
            intent.putExtra("Lat", String.valueOf(latitude));
            intent.putExtra("Long", String.valueOf(longitude));
            startActivity(intent);
            finish();
        } else {
            // Unlike submit, Back returns an empty "LocationResult" and the original "location"
            // extra, but still sends the geocoded state, city, area, pincode and coordinates.
            Intent intent = new Intent(PlaceSearchAcitivity.this, SignUpActivity.class);
            intent.putExtra("activity", "MapSearchingActivity");
            intent.putExtra("LocationResult", "");
            intent.putExtra("Name", intentName);
            intent.putExtra("EmailId", intentemailID);
            intent.putExtra("mobileNumber", intentphoneNumber);
            intent.putExtra("maritalStatus", intentmaritalstatus);
            intent.putExtra("location", intentlocation);
            intent.putExtra("dateofbirth", intentdateofbirth);
            intent.putExtra("mothertong", intentmothertong);
            intent.putExtra("Password", intentpassword);
            intent.putExtra("state", state);
            intent.putExtra("City", city);
            intent.putExtra("Area", area);
            intent.putExtra("PinCode", pincode);
            intent.putExtra("Lat", String.valueOf(latitude));
            intent.putExtra("Long", String.valueOf(longitude));
            startActivity(intent);
            finish();

        }

    }

    /**
     * Receives the LocationAddress result: what == 1 carries the text under "address" in the data
     * Bundle, and any other code sets locationAddress to null.
     */
    private class GeocoderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    Bundle bun = message.getData();
                    locationAddress = bun.getString("address");
                    break;
                default:
                    locationAddress = null;

            }
            Log.i("Address ", "" + locationAddress);
            String str = locationAddress;
            String[] arr = str.split(",");
            int size = arr.length;
            Log.i("Addressstr ", "" + String.valueOf(size));
            for (int i = 0; i < size; i++) {
                switch (i) {
                    case 0:
                        str = arr[i];

                        break;
                    case 1:
                        str = arr[i];
                        break;

                }

            }
            // Shows the address and installs a sheet callback that keeps writing this same text
            // whenever the sheet collapses or expands.
            EditViewAddressName.setText(locationAddress);
            BottomSheeetExpande(locationAddress);


        }
    }

    /**
     * Update mode only. When online it shows a cancelable spinner and posts DeviceId and
     * AccessToken, from index 1 and index 0 of getDefaultRunTimeValue, to the profile endpoint.
     * The callback runs on the main thread, copies the profile into the Purohit* fields, and
     * starts the skill-list request, so the two calls run strictly in sequence.
     */
    public void getProhitDetaisl() {

        if (myPreference.isInternetOn()) {

            progressBar = new ProgressDialog(PlaceSearchAcitivity.this);

            progressBar.setCancelable(true);
            progressBar.setMessage("Processing...");
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar.setProgress(0);
            progressBar.setMax(100);
            progressBar.show();


            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
            jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);

            API api = Service.createServiceHeader(API.class);
            //calling the api
            Call<PurohitProfileViewPojo> call = api.USER_PROFILE_VIEW_POJO_CALL(jsonObject);
            //enque the call object
            call.enqueue(new Callback<PurohitProfileViewPojo>() {

                @Override
                public void onResponse(Call<PurohitProfileViewPojo> call, Response<PurohitProfileViewPojo> response) {
                    // A missing body, e.g. from a non-2xx status, goes through onFailure with an
                    // HttpException, which dismisses the spinner and shows the exception message.
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    progressBar.dismiss();
                    // The server's code string picks the branch: "200" copies the profile, "108"
                    // opens LoginActivity without finishing this screen, and anything else shows
                    // the server message.
                    switch (response.body().getCode()) {
                        case "200":
                            purohitProfileViewResponsePojo = response.body().getResponse();
                            PurohitName = purohitProfileViewResponsePojo.getPurohitName();
                            PurohitPhoneNumber = purohitProfileViewResponsePojo.getPurohitPhoneNumber();
                            PurohitEmailID = purohitProfileViewResponsePojo.getPurohitEmailID();
                            PurohitSection = purohitProfileViewResponsePojo.getPurohitSection();
                            PurohitNatcharam = purohitProfileViewResponsePojo.getPurohitNatcharam();
                            PurohitGothram = purohitProfileViewResponsePojo.getPurohitGothram();
                            PurohitAadharNumber = purohitProfileViewResponsePojo.getPurohitAadharNumber();
                            PurohitPanNumber = purohitProfileViewResponsePojo.getPurohitPanNumber();
                            PurohitPanNumber = purohitProfileViewResponsePojo.getPurohitPanNumber();
                            PurohitLanguage = purohitProfileViewResponsePojo.getPurohitLanguage();
                            // The location is taken from the address field as it reads when the
                            // response arrives, not from the server.
                            PurohitLocation = EditViewAddressName.getText().toString();
                            PurohitExperience = purohitProfileViewResponsePojo.getPurohitExperience();
                            PurohitAbout = purohitProfileViewResponsePojo.getPurohitAbout();
                            PurohitSkills = purohitProfileViewResponsePojo.getPurohitSkills();
                            PurohitCommunityName = purohitProfileViewResponsePojo.getPurohitCommunityName();
                            PurohitSubCommunityName = purohitProfileViewResponsePojo.getPurohitSubCommunityName();
                            PurohitVedha = purohitProfileViewResponsePojo.getPurohitVedha();
                            PurohitMaritalStatus = purohitProfileViewResponsePojo.getPurohitMaritalStatus();
                            PurohitCommunity = purohitProfileViewResponsePojo.getPurohitCommunity();
                            PurohitSubCommunity = purohitProfileViewResponsePojo.getPurohitSubCommunity();
                            PurohitOtherCommunityService = purohitProfileViewResponsePojo.getPurohitOtherCommunityService();
                            // The skills are stored as comma-separated ids, e.g. "3,7" gives ["3",
                            // "7"], and matched against the catalog in LoadSkillListSpinner.
                            String[] StringSkill = PurohitSkills.split(",");

                            Log.e("GOTHRAM", purohitProfileViewResponsePojo.getPurohitGothram());
                            LoadSkillListSpinner(StringSkill);


                            try {
                                Log.i("Image", "" + purohitProfileViewResponsePojo.getPurohitProfileThumbPic());
                                PurohitProfileThumbPic = purohitProfileViewResponsePojo.getPurohitProfileThumbPic();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            break;
                        case "108":
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            myPreference.ShowDialog(PlaceSearchAcitivity.this, "", response.body().getMessage());
                            break;
                    }
                }

                @Override
                public void onFailure(Call<PurohitProfileViewPojo> call, Throwable t) {
                    progressBar.dismiss();
                    try {
                        myPreference.ShowDialog(PlaceSearchAcitivity.this, "", t.getMessage());
                    } catch (NullPointerException v) {
                        v.printStackTrace();
                    }

                }


            });


        } else {
            myPreference.ShowDialog(PlaceSearchAcitivity.this, "", "There is no internet connection");
        }
    }

    /**
     * Fetches the full skill catalog with only DeviceId and keeps the entries whose ids appear in
     * StringSkillList, filling SkillIdResponseId and SkillIdResponseName for the profile editor.
     * Offline, it shows a custom dialog instead of calling the server.
     */
    private void LoadSkillListSpinner(String[] StringSkillList) {
        if (myPreference.isInternetOn()) {


            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);

            API api = Service.createServiceHeader(API.class);
            //calling the api
            Call<SkillListPojo> call = api.SKILL_LIST_POJO_CALL(jsonObject);
            //enque the call object
            call.enqueue(new Callback<SkillListPojo>() {

                @Override
                public void onResponse(Call<SkillListPojo> call, Response<SkillListPojo> response) {
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // Dismisses the spinner shown by getProhitDetaisl, which was already dismissed
                    // on the profile response.
                    progressBar.dismiss();
                    switch (response.body().getCode()) {
                        case "200":
                            // Fresh lists on every success, so matches from an earlier response
                            // are not kept.
                            SkillIdResponseId = new ArrayList<String>();
                            SkillIdResponseName = new ArrayList<String>();
                            SkillListResponsePojo[] skillListResponses = response.body().getResponse();
                            SkillListName = new String[skillListResponses.length];
                            SkillListId = new String[skillListResponses.length];
                            int itempos;
                            // Names and ids go into parallel arrays that share an index, which
                            // lets the matching loop find the name for a matched id.
                            for (int index = 0; index < skillListResponses.length; index++) {
                                SkillListName[index] = skillListResponses[index].getSkillName();
                                SkillListId[index] = skillListResponses[index].getSkillId();


                            }
                            // keep the skills whose ids appear in the profile's skill list
                            for (int Index1 = 0; Index1 < SkillListId.length; Index1++) {


                                // The break stops at the first match, so each catalog skill is
                                // added at most once and the order follows the catalog, e.g.
                                // catalog ids [1, 2, 3] with profile "3,1" gives ids [1, 3].
                                for (String SkillId : StringSkillList) {
                                    if (SkillListId[Index1].equals(SkillId)) {
                                        Log.e("SkillListName", SkillListName[Index1]);
                                        SkillIdResponseId.add(SkillListId[Index1]);
                                        SkillIdResponseName.add(SkillListName[Index1]);

                                        itempos = SkillIdResponseId.size();

                                        itempos = StringSkillList.length;
                                        break;
                                    }

                                }
                            }

                            break;
                        case "108":
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            myPreference.ShowDialog(PlaceSearchAcitivity.this, "", response.body().getMessage());
                            break;
                    }
                }

                @Override
                public void onFailure(Call<SkillListPojo> call, Throwable t) {
                    progressBar.dismiss();
                    try {
                        myPreference.ShowDialog(PlaceSearchAcitivity.this, "", t.getMessage());
                    } catch (NullPointerException v) {
                        v.printStackTrace();
                    }

                }

            });


        } else {
            // Offline case: a one-button dialog built from custom_failor_dialog that only
            // dismisses itself.
            final Dialog dialog = new Dialog(PlaceSearchAcitivity.this);
            dialog.setContentView(R.layout.custom_failor_dialog);//before show call otherwise it will be blank dialog

            Button Buttonok = dialog.findViewById(R.id.ButtonOk);
            TextView TextviewText = dialog.findViewById(R.id.TextviewSmallTitle1);
            TextviewText.setText("There is no internet connection");
            Buttonok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    /**
     * Expands the sheet and replaces its callback so the given address is written into the address
     * field on each collapse or expand; GeocoderHandler calls it with the looked-up address.
     */
    public void BottomSheeetExpande(final String Address) {
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        LocationLayout.setVisibility(View.VISIBLE);
                        EditViewAddressName.setText(Address);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        LocationLayout.setVisibility(View.VISIBLE);
                        EditViewAddressName.setText(Address);
                    }

                    break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                bottomSheet.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Same rule as in mapmarker: every action except ACTION_DOWN is consumed.
                        return MotionEventCompat.getActionMasked(event) != MotionEvent.ACTION_DOWN;
                    }
                }

                );
            }
        });

    }
}
