/*
 * Lets the user type an area name, waits for a pause in typing, then posts the text with the
 * stored device id and access token to the area search endpoint and lists the matches. A text
 * watcher cancels the pending timer on each change and schedules a new one after it, so only the
 * last edit in a burst is sent. The timer task moves to the UI thread to send the request and
 * update views. Each successful response builds a fresh list and adapter, and the adapter callback
 * closes the screen once an area is ticked.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Adapter.AreaSearchAdapter;
import belnevo.codegen.com.belnevo.Pojo.SearchAreaListAPI;
import belnevo.codegen.com.belnevo.Pojo.SearchAreaListResponseAPI;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;
import belnevo.codegen.com.belnevo.interfac.AdapterCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Search screen that sends the typed text to the server after a pause in typing and lists the
 * matching areas. A picked area goes back to the caller (RequestingAreaCode) as AreaName, AreaID,
 * Latitude and Longitude.
 */
public class LocationSearchingActivity extends AppCompatActivity {
    @BindView(R.id.EditTextLocation)
    EditText EditTextLocation;
    @BindView(R.id.RecyclerViewArea)
    RecyclerView RecyclerViewArea;
    @BindView(R.id.TextViewNoData)
    TextView TextViewNoData;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Rebuilt from scratch on every "200" response and handed to a new adapter, so each shown list
     * holds the matches of one response only.
     */
    List<SearchAreaListResponseAPI> searchAreaListResponseAPIS;
    AreaSearchAdapter areaSearchAdapter;
    /**
     * Created in onCreate; it supplies the device id and access token for every request and shows
     * the error dialogs.
     */
    MyPreference myPreference;
    /**
     * Holds the most recent debounce timer. It is null until the first non-empty edit, and a new
     * Timer is made for each such edit because a cancelled Timer cannot schedule again.
     */
    Timer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_searching);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Binding must come after setContentView because it looks the views up in the inflated
        // layout; the showProgressbar call below relies on progressBar already being bound.
        ButterKnife.bind(this);
        setTitle("Searching location");

        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        // Vertical list; setHasFixedSize tells the RecyclerView that adapter changes do not resize
        // it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerViewArea.setLayoutManager(linearLayoutManager);
        RecyclerViewArea.setHasFixedSize(true);
        myPreference = new MyPreference(this);
        // Hidden until a request is in flight.
        showProgressbar(false);
        EditTextLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cancelling here, before afterTextChanged runs, drops a search still waiting out
                // its pause; a request that has already been sent is not affected.
                if (timer!=null){
                    timer.cancel();
                }

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Empty text schedules nothing, so clearing the field leaves the last results on
                // screen.
                if (s.length() > 0) {

                    // debounce: search only after typing pauses for 600 ms
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // A TimerTask runs on the Timer's own background thread, while the
                            // views and the adapter must be touched on the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    JsonObject jsonObject = new JsonObject();
                                    // Index 1 of the stored runtime values is sent as DeviceId and
                                    // index 0 as AccessToken.
                                    jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
                                    jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
                                    jsonObject.addProperty("AreaSearchingKey", s.toString());
                                    Log.i("Grouping/searchArea", jsonObject.toString());
                                    // Shown here and hidden again by either callback.
                                    showProgressbar(true);
                                    Service.createServiceHeader(API.class).SEARCH_AREA_POJO_CALL(jsonObject).enqueue(new Callback<SearchAreaListAPI>() {
                                        @Override
                                        public void onResponse(Call<SearchAreaListAPI> call, Response<SearchAreaListAPI> response) {
                                            // A missing body or code goes down the failure path
                                            // with an HttpException built from the response, so it
                                            // gets the same progress reset and error dialog as a
                                            // network failure.
                                            if (response.body() == null || response.body().getCode() == null) {
                                                onFailure(call, new HttpException(response));
                                                return;
                                            }
                                            showProgressbar(false);
                                            // Server codes are strings: "200" lists results, "108"
                                            // sends the user to log in, and any other code shows
                                            // the server's message.
                                            switch (response.body().getCode()) {
                                                case "200":
                                                    searchAreaListResponseAPIS = new ArrayList();
                                                    Collections.addAll(searchAreaListResponseAPIS, response.body().getResponse());
                                                    // Example: three matches show the list and hide the
                                                    // no-data text; zero matches do the reverse.
                                                    if (searchAreaListResponseAPIS.size() > 0) {
                                                        TextViewNoData.setVisibility(View.GONE);
                                                        RecyclerViewArea.setVisibility(View.VISIBLE);

                                                        // A new adapter is made for each response. Its
                                                        // callback receives the tapped area's id, name and
                                                        // coordinates plus the tick state.
                                                        areaSearchAdapter = new AreaSearchAdapter(LocationSearchingActivity.this, searchAreaListResponseAPIS, new AdapterCallback() {
                                                            @Override
                                                            public void onClickCallback(String id, String name, double latitude, double longitude, boolean checked) {
                                                                // An untick picks nothing.
                                                                if (checked) {
                                                                    setResult(RESULT_OK, new Intent().putExtra("AreaName", name).putExtra("AreaID", id)
                                                                            .putExtra("Latitude", latitude).putExtra("Longitude", longitude));
                                                                    // Finishing hands the result set just above back to
                                                                    // the caller.
                                                                    finish();
                                                                }
                                                            }
                                                        });
                                                        RecyclerViewArea.setAdapter(areaSearchAdapter);

                                                    } else {

                                                        RecyclerViewArea.setVisibility(View.GONE);
                                                        TextViewNoData.setVisibility(View.VISIBLE);

                                                    }

                                                    break;

                                                case "108":
                                                    Toast.makeText(LocationSearchingActivity.this, "Login Required", Toast.LENGTH_SHORT).show();

                                                    // This screen is not finished here, so it stays on
                                                    // the back stack under the login screen.
                                                    startActivity(new Intent(LocationSearchingActivity.this, LoginActivity.class));
                                                    break;
                                                default:
                                                    // Shows an empty title, with the message the server
                                                    // sent alongside its code as the body.
                                                    myPreference.ShowDialog(LocationSearchingActivity.this, "", response.body().getMessage());
                                                    break;
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<SearchAreaListAPI> call, Throwable t) {
                                            showProgressbar(false);
                                            // A NullPointerException while showing the dialog is
                                            // caught and printed, so the failure path ends without
                                            // a crash.
                                            try {
                                                myPreference.ShowDialog(LocationSearchingActivity.this, "Exception", "Something went wrong");
                                            }
                                            catch (NullPointerException e){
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


    }

    /**
     * Clearing the menu and returning false leaves the toolbar without any options menu.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        return false;
    }


    /**
     * Up navigation behaves like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * Switches between VISIBLE and GONE, so a hidden bar takes no layout space.
     */
    private void showProgressbar(boolean show) {

        if (show) {
            progressBar.setVisibility(View.VISIBLE);

        } else {
            progressBar.setVisibility(View.GONE);

        }
    }
}
