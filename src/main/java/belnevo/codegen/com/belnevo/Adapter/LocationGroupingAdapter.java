/*
 * Shows one card per service area, listing the poojas mapped to that area, and handles delete and
 * edit for each area. A delete first asks for confirmation, then shows a progress dialog and sends
 * the stored device id, access token and the area id through Retrofit. The reply code then leads
 * to a list refresh through the RefreshData callback, a jump to login, or an error dialog. An edit
 * opens LocationUpdateGroupingActivity with the row's data in a Bundle. An area with no poojas
 * hides its card and shows an empty-state view instead.
 */
package belnevo.codegen.com.belnevo.Adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Activity.LocationUpdateGroupingActivity;
import belnevo.codegen.com.belnevo.Activity.LoginActivity;
import belnevo.codegen.com.belnevo.Pojo.LoginPojo;
import belnevo.codegen.com.belnevo.Pojo.PoojaName;
import belnevo.codegen.com.belnevo.Pojo.ServiceAreaPoojaId;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class LocationGroupingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{


    /**
     * The activity passed in; used for dialogs, toasts and starting activities.
     */
    private Context context;
    private List<ServiceAreaPoojaId> serviceAreaPoojaIds;

    private List<PoojaName> poojaNames;

    private MyPreference myPreference;
    /**
     * Host callback, invoked only after the server confirms a delete, so the host can reload the
     * list.
     */
    private RefreshData refreshData;

    /**
     * One field shared by all rows. Each confirmed delete replaces it, and the Retrofit callbacks
     * dismiss whatever dialog it holds when they run.
     */
    private ProgressDialog progressBar;

    /**
     * Shared by all rows. Every bind appends to it, and nothing in the adapter resets it.
     */
    String strPoojaName="";

    /**
     * Shared by all rows and keyed by pooja id, so a repeated id keeps the last name bound.
     */
    HashMap<String,String> PoojaNameMap = new HashMap<>();


    public LocationGroupingAdapter(FragmentActivity activity, List<ServiceAreaPoojaId> serviceArea, RefreshData refreshData) {

        this.context = activity;
        this.serviceAreaPoojaIds = serviceArea;
        this.refreshData = refreshData;

        // Supplies the stored device id and access token, the network check and the result
        // dialogs.
        this.myPreference =  new MyPreference(activity);


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_service_grouping_list_card, parent, false);

        return new ViewHolder(v);
    }


    PoojaName[]  poojaName;



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {



        final ViewHolder myViewHolder = (ViewHolder) holder;

        myViewHolder.TextViewAreaName.setText(serviceAreaPoojaIds.get(position).getAreaName());




        poojaName=new PoojaName[serviceAreaPoojaIds.get(position).getPoojaName().length];




        // For example, an area with poojas A, B and C gives a count of 3, so the loop runs three
        // times.
        int  poojaCount =  serviceAreaPoojaIds.get(position).getPoojaName().length;


         // Both branches set the visibility of the card and the empty view, so a recycled row
         // never keeps the previous area's state.
         if(poojaCount==0)
         {
             myViewHolder.My_card_view.setVisibility(View.GONE);
             myViewHolder.emtpy.setVisibility(View.VISIBLE);
         }

         else
         {
            // Each pass adds its name on a new line, so all of the area's poojas are shown.
            for (int j = 0; j < poojaCount; j++)
            {
                myViewHolder.My_card_view.setVisibility(View.VISIBLE);
                myViewHolder.emtpy.setVisibility(View.GONE);

                final String myPoojaId = serviceAreaPoojaIds.get(position).getPoojaName()[j].getPooja_id();
                final String myPoojaName = serviceAreaPoojaIds.get(position).getPoojaName()[j].getPooja_name();
                strPoojaName=strPoojaName + "\n"+ myPoojaName;

                PoojaNameMap.put(myPoojaId,myPoojaName);

                // On the first pass, the text is replaced with the first name, which clears any
                // text left by a recycled row. Later passes append a line, so A, B and C show as
                // "A\nB\nC".
                myViewHolder.TextViewPoojaName.setText(j == 0 ? myPoojaName : myViewHolder.TextViewPoojaName.getText() + "\n" + myPoojaName);


            }

        }


        // Logs the pooja count for each bound row under the tag "JSON".
        Log.e("JSON",String.valueOf(serviceAreaPoojaIds.get(position).getPoojaName().length));

        myViewHolder.ImageViewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                AlertDialog.Builder builder;
                // On API 21 and above, the confirm dialog uses the platform Material light dialog
                // theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog);
                }
                else
                {
                    builder = new AlertDialog.Builder(context);
                }
                builder.setTitle("Service Mapping")
                        .setMessage("Are you sure want to delete this service?")
                        .setIcon(R.mipmap.ic_launcher)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which)
                            {

                                // continue with delete
                                progressBar = new ProgressDialog(context);
                                progressBar.setCancelable(true);//you can cancel it by pressing back button
                                progressBar.setMessage("Processing ...");
                                progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                progressBar.setProgress(0);
                                progressBar.setMax(100);
                                progressBar.show();


                                // The request body is a JSON object holding the credentials and
                                // the id of the area to delete.
                                JsonObject jsonObject = new JsonObject();

                                // Index 1 of the stored runtime values is sent as DeviceId and
                                // index 0 as AccessToken.
                                jsonObject.addProperty("DeviceId",myPreference.getDefaultRunTimeValue()[1]);
                                jsonObject.addProperty("AccessToken",myPreference.getDefaultRunTimeValue()[0]);

                                // The area id is read through the position captured at bind time,
                                // when the confirm button is pressed.
                                jsonObject.addProperty("AreaId",serviceAreaPoojaIds.get(position).getAreaId());


                                // The request is sent only when MyPreference reports a connection;
                                // otherwise a dialog asks the user to check it.
                                if (myPreference.isInternetOn()) {
                                    // The call is enqueued, so it runs off the main thread, and
                                    // Retrofit on Android delivers onResponse and onFailure on the
                                    // main thread.
                                    Service.createServiceHeader(API.class)
                                            .DELETE_GROUPING_POJO_CALL(jsonObject)
                                            .enqueue(new Callback<LoginPojo>() {
                                                @Override
                                                public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                                                    // response.body() is null for non-2xx HTTP responses
                                                    // in Retrofit; they go down the failure path.
                                                    if (response.body() == null) {
                                                        // onFailure dismisses the progress dialog and shows
                                                        // the generic error, so returning here keeps the
                                                        // body from being read while null.
                                                        onFailure(call, new HttpException(response));
                                                        return;
                                                    }
                                                    progressBar.dismiss();
                                                    // Codes: "200" means deleted, "108" means login
                                                    // required, and anything else shows the server's
                                                    // message.
                                                    switch (response.body().getCode()) {
                                                        case "200":
                                                            // The host reloads first, then a success dialog
                                                            // confirms the delete.
                                                            refreshData.Refresh_Data();
                                                            myPreference.ShowSuccessDialog(context, "Success",
                                                                    "Deleted Successfully");

                                                            break;
                                                        case "108":
                                                            Toast.makeText(context, "Login Required", Toast.LENGTH_SHORT).show();

                                                            // A code of "108" sends the user to LoginActivity
                                                            // after a short toast; the list is not refreshed.
                                                            context.startActivity(new Intent(context, LoginActivity.class));
                                                            break;

                                                        default:
                                                            // Any other code shows the server's message in a
                                                            // dialog with an empty title.
                                                            myPreference.ShowDialog(context,"",response.body().getMessage());

                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<LoginPojo> call, Throwable t) {
                                                    // Reached for network errors and for replies without
                                                    // a body, sent here from onResponse.
                                                    progressBar.dismiss();

                                                    myPreference.ShowDialog(context,"",
                                                            "Something went wrong, Try again later");

                                                }
                                            });

                                } else {
                                    myPreference.ShowDialog(context,"","Check your internet connection");

                                }
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // do nothing
                            }
                        })
                        .show();
            }
        });

        // Opens the update screen. It passes the whole list under "Valuue", the row's ids, name,
        // coordinates and shown pooja names, RequestingType "Update", and an empty PoojaID.
        myViewHolder.ImageViewEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Bundle b = new Bundle();
                // The list is put in as Serializable, so at runtime it and its elements must be
                // serializable for the Intent to carry them.
                b.putSerializable("Valuue", (Serializable) serviceAreaPoojaIds);
                b.putString("RequestingType","Update");
                b.putString("ServiceID",serviceAreaPoojaIds.get(position).getServiceId());
                b.putString("LocationName",serviceAreaPoojaIds.get(position).getAreaName());
                b.putString("LocationID",serviceAreaPoojaIds.get(position).getAreaId());
                b.putString("Latitude",serviceAreaPoojaIds.get(position).getLatitude());
                b.putString("Longitude",serviceAreaPoojaIds.get(position).getLongtitude());
                // This is the newline-joined text currently shown in the card, not a list of pooja
                // ids.
                b.putString("PoojaName",myViewHolder.TextViewPoojaName.getText().toString());
                b.putString("PoojaID","");

                Intent intent = new Intent(context, LocationUpdateGroupingActivity.class);
                intent.putExtras(b);
                context.startActivity(intent);

            }
        });
    }


    /**
     * Implemented by the host screen; its single method is called after a successful delete.
     */
    public interface RefreshData
    {
        public void Refresh_Data();
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list passed to the constructor.
        return serviceAreaPoojaIds.size();
    }

    /**
     * Caches the card's text views, the edit and delete icons and the card itself, once per
     * inflated layout.
     */
    private class ViewHolder extends RecyclerView.ViewHolder
    {

        TextView  TextViewPoojaName,TextViewAreaName,emtpy;
        ImageView ImageViewEdit,ImageViewDelete;
        CardView My_card_view;

        private ViewHolder(View itemView)
        {
            super(itemView);

            TextViewPoojaName = itemView.findViewById(R.id.TextViewPoojaName);
            TextViewAreaName = itemView.findViewById(R.id.TextViewAreaName);
            emtpy = itemView.findViewById(R.id.emtpy);

            ImageViewEdit = itemView.findViewById(R.id.ImageViewEdit);
            ImageViewDelete = itemView.findViewById(R.id.ImageViewDelete);

            My_card_view = itemView.findViewById(R.id.My_card_view);


        }
    }
}
