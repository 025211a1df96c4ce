/*
 * Lets the user find an area by typed text, pick it, tick poojas and send the area–pooja pairs to
 * the server. Each edit of EditTextLocation restarts a 600 ms timer, and the area search runs only
 * when that timer fires. AreaSearchAdapterNew reports a pick through onClickCallback(code, ...),
 * which reaches getArea; getArea records the area in arrMyAccList and, on the first pick, swaps
 * the search box for the chosen-area list built by getFinalAreaName. The pooja list is fetched
 * once in onCreate, and each onClickCallback(String) appends to ServiceList, which submit pairs
 * with the first chosen area. Every server reply is switched on its string code: "200" is success,
 * "108" opens LoginActivity, and other codes show the server message.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Adapter.AreaCheckBoxAdapter;
import belnevo.codegen.com.belnevo.Adapter.AreaSearchAdapterNew;
import belnevo.codegen.com.belnevo.Adapter.ServiceCheckBoxAdapter;
import belnevo.codegen.com.belnevo.Pojo.AreaModel;
import belnevo.codegen.com.belnevo.Pojo.LoginPojo;
import belnevo.codegen.com.belnevo.Pojo.PoojaListPojo;
import belnevo.codegen.com.belnevo.Pojo.PoojaListResponsePojo;
import belnevo.codegen.com.belnevo.Pojo.SearchAreaListAPI;
import belnevo.codegen.com.belnevo.Pojo.SearchAreaListResponseAPI;
import belnevo.codegen.com.belnevo.Pojo.ServiceModel;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;
import belnevo.codegen.com.belnevo.interfac.AdapterCallback;
import belnevo.codegen.com.belnevo.interfac.ServiceCallBack;
import belnevo.codegen.com.belnevo.interfac.UnCheckCallBAck;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Implements the three adapter callback interfaces, so the area-search, pooja and chosen-area
 * adapters can all report clicks back to this one activity.
 */
public class SeerviceMappingActivity extends AppCompatActivity implements AdapterCallback, ServiceCallBack,UnCheckCallBAck{

    /**
     * ButterKnife.bind in onCreate fills these view fields through
     * SeerviceMappingActivity_ViewBinding, so they are null until bind runs and again after
     * unbind.
     */
    @BindView(R.id.ButtonService)
    Button ButtonService;
    @BindView(R.id.area_recylerview)
    RecyclerView RecyclerViewArea;

    @BindView(R.id.area_recylerview_final)
    RecyclerView RecyclerViewAreaFinalList;
    @BindView(R.id.service_recycler_view)
    RecyclerView RecyclerViewService;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.EditTextLocation)
    EditText EditTextLocation;
    @BindView(R.id.TextViewNoData)
    TextView TextViewNoData;

    private String[] areaList = {"Gundy","Teynapet","Mylapure","Tambaram"};
    /**
     * Areas the user has picked, in pick order. submit reads only index 0, and getArea hides the
     * search box when this list first reaches one entry.
     */
    private  ArrayList<AreaModel> arrMyAccList = new ArrayList<>();
    /**
     * One ServiceModel per onClickCallback(String) call, in call order. submit sends one array
     * entry per element, so an id reported twice is sent twice.
     */
    private  ArrayList<ServiceModel> ServiceList = new ArrayList<>();

    AreaCheckBoxAdapter areaCheckBoxAdapter;
    AreaSearchAdapterNew areaSearchAdapterNew;
    ServiceCheckBoxAdapter serviceCheckBoxAdapter;
    AdapterCallback adapterCallback;
    ServiceCallBack serviceCallBack;
    UnCheckCallBAck unCheckCallBAck;
    MyPreference myPreference;

    /**
     * Rebuilt from scratch by each area search that returns code "200"; oncheckbox clears it.
     */
    List<SearchAreaListResponseAPI> searchAreaListResponseAPIS;
    /**
     * list backs AreaCheckBoxAdapter: getFinalAreaName appends to it and oncheckbox clears it.
     * FinalList receives every area ticked in getArea.
     */
    List<AreaModel> list,FinalList;

    /**
     * Holds the pending delayed search so the next keystroke can cancel it.
     */
    Timer timer;
    /**
     * Kept as a field so the OK button's listener, which runs after builder.create() has been
     * assigned here, can dismiss the code "110" warning.
     */
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seervice_mapping);
        ButterKnife.bind(this);

        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Search Location and Service");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Three separate managers are needed because a LayoutManager can be attached to only one
        // RecyclerView at a time.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerViewArea.setLayoutManager(layoutManager1);
        RecyclerViewService.setLayoutManager(layoutManager2);
        RecyclerViewAreaFinalList.setLayoutManager(layoutManager3);
        RecyclerViewArea.setHasFixedSize(true);
        RecyclerViewService.setHasFixedSize(true);
        RecyclerViewAreaFinalList.setHasFixedSize(true);

        myPreference = new MyPreference(this);
        // The activity is stored under each callback interface and then passed to the adapters,
        // which call back into the matching method.
        adapterCallback = this;
        serviceCallBack = this;
        unCheckCallBAck = this;

        FinalList = new ArrayList<>();
        list =  new ArrayList<>();
        // Starts with the bar hidden; it is shown only while an area search or an area pick is in
        // progress.
        showProgressbar(false);




        ButtonService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                submit();
            }
        });

        EditTextLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cancelling here and scheduling again in afterTextChanged makes a debounce. For
                // example, if "Gun" is typed with less than 600 ms between keys, only one search
                // is sent, 600 ms after the "n".
                if (timer != null) {
                    timer.cancel();

                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Only non-empty text starts a search; clearing the box falls through to the else
                // branch.
                if (s.length() > 0) {
                    // Search only once typing has paused for 600 ms
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {

                            // TimerTask runs on the Timer's own background thread, so the work is
                            // posted to the main thread, where views and the progress bar may be
                            // touched.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    JsonObject jsonObject = new JsonObject();

                                    // Index 1 of the stored run-time values is sent as the device
                                    // id and index 0 as the access token, matching the order used
                                    // in searchPooja and submit.
                                    jsonObject.addProperty("DeviceId",myPreference.getDefaultRunTimeValue()[1]);
                                    jsonObject.addProperty("AccessToken",myPreference.getDefaultRunTimeValue()[0]);
                                    // s is the live Editable, so this reads the text as it is when
                                    // the timer fires, not when it was scheduled.
                                    jsonObject.addProperty("AreaSearchingKey",""+s);
                                    showProgressbar(true);
                                    Service.createServiceHeader(API.class).SEARCH_AREA_POJO_CALL(jsonObject).enqueue(new Callback<SearchAreaListAPI>() {
                                        @Override
                                        public void onResponse(Call<SearchAreaListAPI> call, Response<SearchAreaListAPI> response) {
                                            // A missing body, such as on a non-2xx reply, is
                                            // routed to onFailure so that one path hides the
                                            // progress bar and shows the error dialog.
                                            if (response.body() == null) {
                                                onFailure(call, new HttpException(response));
                                                return;
                                            }
                                            showProgressbar(false);

                                            switch (response.body().getCode())
                                            {
                                                case "200" :
                                                {
                                                    searchAreaListResponseAPIS = new ArrayList<>();
                                                    // Copies the returned array into a new list, so each
                                                    // successful search replaces the adapter data
                                                    // instead of adding to it.
                                                    Collections.addAll(searchAreaListResponseAPIS,response.body().getResponse());
                                                    // An empty result shows TextViewNoData in place of
                                                    // the results list.
                                                    if (searchAreaListResponseAPIS.size() > 0) {
                                                        TextViewNoData.setVisibility(View.GONE);
                                                        RecyclerViewArea.setVisibility(View.VISIBLE);
                                                        areaSearchAdapterNew = new AreaSearchAdapterNew(SeerviceMappingActivity.this, searchAreaListResponseAPIS,adapterCallback);
                                                        RecyclerViewArea.setAdapter(areaSearchAdapterNew);
                                                    }else {
                                                        RecyclerViewArea.setVisibility(View.GONE);
                                                        TextViewNoData.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                                break;

                                                case "108" :
                                                {
                                                    Toast.makeText(SeerviceMappingActivity.this, "Login Required", Toast.LENGTH_SHORT).show();
                                                    // Unlike searchPooja and submit, this path opens the
                                                    // login screen without finishing this activity.
                                                    startActivity(new Intent(SeerviceMappingActivity.this,LoginActivity.class));
                                                }
                                                break;

                                                default:
                                                {
                                                    myPreference.ShowDialog(SeerviceMappingActivity.this,"Oops",response.body().getMessage());
                                                }
                                                break;
                                            }

                                        }

                                        @Override
                                        public void onFailure(Call<SearchAreaListAPI> call, Throwable t) {
                                            showProgressbar(false);
                                            // If the dialog call throws a NullPointerException,
                                            // only its stack trace is printed.
                                            try {
                                                myPreference.ShowDialog(SeerviceMappingActivity.this,"Exception","Something went wrong");
                                            }
                                            catch (NullPointerException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    }, 600);

                }
                else {
                    // Emptying the box hides the search results and rebuilds the chosen-area list
                    // from arrMyAccList.
                    RecyclerViewArea.setVisibility(View.GONE);
                    RecyclerViewAreaFinalList.setVisibility(View.VISIBLE);
                    getFinalAreaName();
                }
            }
        });
        // The pooja list is loaded once per creation, independently of the area search.
        searchPooja();
    }

    /**
     * When isChecked is true, builds an AreaModel from the arguments and appends it to both
     * FinalList and arrMyAccList. When it is false, removes the arrMyAccList entries whose area
     * code equals code. Only the pick that brings arrMyAccList to exactly one entry changes the
     * screen: it hides the search box and results and shows the chosen-area list.
     */
    public void getArea(String code,String name, double latitude, double longitude, boolean isChecked){
        JSONArray jArr = new JSONArray();

        if (isChecked) {
            AreaModel model = new AreaModel();
            model.setAreaName(name);
            model.setAreaCode(code);
            model.setLattitute(latitude);
            model.setLangitute(longitude);
            FinalList.add(model);
            arrMyAccList.add(model);
            Log.i("kjadad",arrMyAccList.get(0).toString());
            if (arrMyAccList.size() == 1)
            {
                EditTextLocation.setVisibility(View.GONE);
                RecyclerViewArea.setVisibility(View.GONE);
                RecyclerViewAreaFinalList.setVisibility(View.VISIBLE);
                getFinalAreaName();
            }
        } else {
            int count = arrMyAccList.size();
            for (int i = 0; i < count; i++) {
                if (code.equals(arrMyAccList.get(i).getAreaCode())) {
                    arrMyAccList.remove(i);
                    Log.i("kjadad",String.valueOf(arrMyAccList.size()));
                }

            }
        }

        for (int i = 0; i < arrMyAccList.size(); i++) {
        }

    }

    /**
     * Appends a fresh AreaModel copy of every entry in arrMyAccList to list, then installs a new
     * AreaCheckBoxAdapter over list with unCheckCallBAck, which leads to oncheckbox. It ends by
     * hiding the progress bar that onClickCallback showed.
     */
    public void getFinalAreaName()
    {

        for(int i=0;i<arrMyAccList.size();i++)
        {
            String code = arrMyAccList.get(i).getAreaCode();
            String name = arrMyAccList.get(i).getAreaName();
            double longitude = arrMyAccList.get(i).getLangitute();
            double latitude = arrMyAccList.get(i).getLattitute();

            AreaModel model = new AreaModel();
            model.setAreaName(name);
            model.setAreaCode(code);
            model.setLattitute(longitude);
            model.setLangitute(latitude);
            list.add(model);
        }
        RecyclerViewAreaFinalList.setVisibility(View.VISIBLE);
        areaCheckBoxAdapter = new AreaCheckBoxAdapter(this, list,unCheckCallBAck);
        RecyclerViewAreaFinalList.setAdapter(areaCheckBoxAdapter);
        showProgressbar(false);
    }


    /**
     * Posts the access token and device id and, on code "200", copies the id and name of each
     * returned pooja into new objects for ServiceCheckBoxAdapter, whose ticks arrive in
     * onClickCallback(String). Code "108" shows the server message, opens login and finishes this
     * activity. Other codes and failures show a dialog. No progress bar is shown for this call.
     */
    public void searchPooja()
    {
        final ArrayList<PoojaListResponsePojo> poojaListResponsePojosList = new ArrayList<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("AccessToken",myPreference.getDefaultRunTimeValue()[0]);
        jsonObject.addProperty("DeviceId",myPreference.getDefaultRunTimeValue()[1]);
        Service.createServiceHeader(API.class).SEARCH_POOJA_POJO_CALL(jsonObject).enqueue(new Callback<PoojaListPojo>() {
            @Override
            public void onResponse(Call<PoojaListPojo> call, Response<PoojaListPojo> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                switch (response.body().getCode())
                {
                    case "200" :
                    {
                        // With an empty response array, the adapter is still installed, over an
                        // empty list.
                        int mLength = response.body().getResponse().length;
                        PoojaListResponsePojo[] responsePojos = response.body().getResponse();
                        String poojaId = "";
                        String poojaName = "";
                        for (int i = 0; i < mLength; i++){
                                poojaId = responsePojos[i].getPoojaId();
                                poojaName = responsePojos[i].getPoojaName();
                                PoojaListResponsePojo listResponsePojo = new PoojaListResponsePojo();
                                listResponsePojo.setPoojaId(poojaId);
                                listResponsePojo.setPoojaName(poojaName);
                                poojaListResponsePojosList.add(listResponsePojo);


                        }
                        serviceCheckBoxAdapter=new ServiceCheckBoxAdapter(SeerviceMappingActivity.this,poojaListResponsePojosList, serviceCallBack);
                        RecyclerViewService.setAdapter(serviceCheckBoxAdapter);
                    }
                    break;

                    case "108" :
                    {
                        Toast.makeText(SeerviceMappingActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(SeerviceMappingActivity.this,LoginActivity.class);
                        startActivity(i);
                        finish();
                    }
                    break;

                    default:
                    {
                        myPreference.ShowDialog(SeerviceMappingActivity.this,"Oops",response.body().getMessage());
                    }
                    break;
                }
            }

            @Override
            public void onFailure(Call<PoojaListPojo> call, Throwable t) {
                myPreference.ShowDialog(SeerviceMappingActivity.this,"Oops","Something went wrong");
            }
        });
    }



    /**
     * GONE, unlike INVISIBLE, also frees the bar's space in the layout.
     */
    private void showProgressbar(boolean status) {
        if (status) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Called by AreaSearchAdapterNew with the picked area's code, name and coordinates; isChecked
     * tells getArea whether to add or remove it.
     */
    @Override
    public void onClickCallback(String code,String name,double latt,double longt, boolean isChecked) {
        showProgressbar(true);
        getArea(code,name,latt,longt,isChecked);

    }


    /**
     * Sends every selected pooja paired with the first selected area. With no area chosen it only
     * asks for one.
     */
    public void submit() {
        // Stops here with only the dialog, so no request is sent and no progress dialog appears.
        if (arrMyAccList.isEmpty()) {
            myPreference.ShowDialog(this, "Oops", "Please select an area");
            return;
        }

        // Modal progress view; both callbacks dismiss it, and a null body reaches onFailure, which
        // dismisses it too.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RajCustomDialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.custom_progress, null);
        builder.setView(v);
        final AlertDialog alertdialog = builder.create();
        alertdialog.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
        jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
        JsonArray jArr = new JsonArray();
        String myPoojaId = "";
        for (int i=0;i<ServiceList.size();i++)
        {
            if(myPoojaId.equals(""))
            {
                myPoojaId = ServiceList.get(i).toString();
                }
                else
            {
                myPoojaId = myPoojaId+ServiceList.get(i).toString();
            }

        }

        // Builds one entry per ServiceList element, each carrying the code and coordinates of
        // arrMyAccList.get(0). For example, poojas p1 and p2 with area A give AreaPoojaId =
        // [{Area:A, Pooja:p1, ...}, {Area:A, Pooja:p2, ...}]. An empty ServiceList sends an empty
        // array.
        for (int i=0;i<ServiceList.size();i++)
        {

            JsonObject jobj = new JsonObject();
            jobj.addProperty("Area", arrMyAccList.get(0).getAreaCode());
            jobj.addProperty("Pooja",ServiceList.get(i).getPoojaId());
            jobj.addProperty("Latitude", arrMyAccList.get(0).getLattitute());
            jobj.addProperty("Longitude", arrMyAccList.get(0).getLangitute());
            jArr.add(jobj);
        }
        jsonObject.add("AreaPoojaId", jArr);
        Log.e("JSON", jsonObject.toString());
        Service.createServiceHeader(API.class).CREATE_GROUPING_POJO_CALL(jsonObject).enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                alertdialog.dismiss();
                switch (response.body().getCode())
                {
                    // On success, leaves the screen by going back and then finishing.
                    case "200":
                    {
                        onBackPressed();
                        finish();

                    }
                    break;
                    // Code "110" shows the server message in a warning dialog, and its OK button
                    // dismisses the dialog and leaves the screen.
                    case "110":
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SeerviceMappingActivity.this,R.style.RajCustomDialog);
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View v = inflater.inflate(R.layout.custom_warning_dialog,null);
                        builder.setView(v);
                        final TextView textViewMsg = v.findViewById(R.id.TextviewSmallTitle1);
                        TextView textViewHeader = v.findViewById(R.id.TextviewBigTitle);
                        textViewMsg.setText(response.body().getMessage());
                        textViewHeader.setText("Warning");
                        Button btn = v.findViewById(R.id.ButtonOk);
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                onBackPressed();
                                finish();
                            }
                        });
                        dialog = builder.create();
                        dialog.show();
                    }
                    break;
                    // Code "108" shows the server message, opens login and finishes this activity.
                    case "108":
                    {
                        Toast.makeText(SeerviceMappingActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(SeerviceMappingActivity.this,LoginActivity.class);
                        startActivity(i);
                        finish();
                    }
                    break;

                    default:
                    {
                        myPreference.ShowDialog(SeerviceMappingActivity.this,"Oops",response.body().getMessage());
                    }
                    break;
                }
            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable t) {
                alertdialog.dismiss();
                myPreference.ShowDialog(SeerviceMappingActivity.this,"Oops","Something went wrong");
            }
        });

    }

    /**
     * Called by ServiceCheckBoxAdapter; only the pooja id is stored, and the entry is appended to
     * ServiceList.
     */
    @Override
    public void onClickCallback(String PoojaId) {
        ServiceModel serviceModel = new ServiceModel();
        serviceModel.setPoojaId(PoojaId);
        ServiceList.add(serviceModel);

    }

    /**
     * Called by AreaCheckBoxAdapter. When isChecked is true, drops the first picked area, shows
     * the search box again, hides both area lists and empties the chosen-area and search-result
     * data. value is not read, and a false isChecked changes nothing.
     */
    @Override
    public void oncheckbox(String value, boolean isChecked) {
        if (isChecked){
            arrMyAccList.remove(0);
            EditTextLocation.setVisibility(View.VISIBLE);
            RecyclerViewArea.setVisibility(View.GONE);
            RecyclerViewAreaFinalList.setVisibility(View.GONE);
            list.clear();
            searchAreaListResponseAPIS.clear();
            RecyclerViewAreaFinalList.removeAllViewsInLayout();

        }

    }
}
