/*
 * Turns the shared notification list into cards, and a tap on an unread card into one mark-read
 * request. onBindViewHolder fills each card from the list and wires its click to MarkRead only
 * while the item's flag is "0". MarkRead's success path updates the stored unread count,
 * broadcasts "notification_icon" and then hands control back to the screen through RefreshData.
 * addMore grows the same list object the screen passed in, so the adapter and the screen never
 * hold separate copies.
 */
package belnevo.codegen.com.belnevo.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import belnevo.codegen.com.belnevo.API.API;
import belnevo.codegen.com.belnevo.Activity.LoginActivity;
import belnevo.codegen.com.belnevo.Pojo.LoginPojo;
import belnevo.codegen.com.belnevo.Pojo.NotificationListResponsePojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.Service.Service;
import belnevo.codegen.com.belnevo.SupportClass.MyPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Notification rows: title, message and date, the title in bold while unread. Tapping an unread
 * row marks it read on the server, lowers the stored count, tells the badge and asks the screen to
 * reload through RefreshData.
 */
public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for the preference store, the broadcast, starting LoginActivity and the dialogs;
     * inflation uses the parent's context instead.
     */
    private Context context;
    /**
     * The screen's own list: addMore appends to it, so the screen's "mark all read" sees every
     * loaded page.
     */
    private List<NotificationListResponsePojo> notificationList;
    private RefreshData refreshData;
    private MyPreference myPreference;

    public NotificationAdapter(Context context, List<NotificationListResponsePojo> notificationList, RefreshData refreshData) {
        this.context = context;
        this.notificationList = notificationList;
        this.refreshData = refreshData;
        this.myPreference = new MyPreference(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_notification_list_card, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder myViewHolder = (ViewHolder) holder;
        // Captured as final so the click listener acts on the item bound here, even if positions
        // later shift.
        final NotificationListResponsePojo notification = notificationList.get(position);

        myViewHolder.TextViewTitle.setText(notification.getNotificationTitle());
        myViewHolder.TextViewMessage.setText(notification.getNotificationMessage());
        myViewHolder.TextViewDate.setText(notification.getNotificationDate());
        // "0" is unread
        myViewHolder.TextViewTitle.setTypeface(null, notification.getReadNotification().equals("0") ? Typeface.BOLD : Typeface.NORMAL);

        myViewHolder.My_card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's flag is not changed locally, so the card stays bold and still answers
                // taps until the screen's reload replaces the data.
                if (notification.getReadNotification().equals("0")) {
                    MarkRead(notification.getNotificationID());
                }
            }
        });
    }

    private void MarkRead(String NotificationID) {
        JsonObject jsonObject = new JsonObject();
        // Index 1 of the stored values is the device id and index 0 the access token, the same
        // pair the profile request sends.
        jsonObject.addProperty("DeviceId", myPreference.getDefaultRunTimeValue()[1]);
        jsonObject.addProperty("AccessToken", myPreference.getDefaultRunTimeValue()[0]);
        jsonObject.addProperty("SenderType", "1");
        // "1" is the read state, the opposite of the "0" that makes a title bold.
        jsonObject.addProperty("ReadNotification", "1");
        // The server takes an array of ids, so a single tap sends a one-element array.
        JsonArray notificationIds = new JsonArray();
        notificationIds.add(NotificationID);
        jsonObject.add("NotificaitonIdArray", notificationIds);
        Service.createServiceHeader(API.class).NOTIFICAITON_READ_SUBMIT_POJO_CALL(jsonObject).enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                // A missing body, as with an error status, goes to onFailure wrapped in
                // HttpException, so the exception dialog shows its message.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                switch (response.body().getCode()) {
                    case "200":
                        int notificationCount = Integer.parseInt(myPreference.getDefaultRunTimeValue()[8]);
                        // Lowers the count by one without going below zero: a stored "3" becomes
                        // 2, and a stored "0" stays 0.
                        notificationCount = notificationCount > 0 ? notificationCount - 1 : 0;
                        SharedPreferences.Editor editor = context.getSharedPreferences(MyPreference.MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
                        editor.putString("NotificationCount", String.valueOf(notificationCount));
                        // apply updates the in-memory preferences at once, so anything reacting to
                        // the broadcast below already reads the lowered count.
                        editor.apply();
                        // The intent carries no count; it only signals that the stored value
                        // changed.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("notification_icon"));
                        // Runs last, so the screen reloads only after the count and the badge are
                        // updated.
                        refreshData.Refresh_Data("read");
                        break;
                    case "108":
                        // Code "108" opens the login screen without closing the current one.
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    default:
                        myPreference.ShowDialog(context, "Oops", response.body().getMessage());
                        break;
                }
            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable t) {
                // Both network errors and empty bodies arrive here, and the dialog shows the
                // throwable's message.
                myPreference.ShowDialog(context, "Exception", t.getMessage());
            }
        });
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    /**
     * Appends a further page below the rows already shown.
     */
    public void addMore(List<NotificationListResponsePojo> moreList) {
        // Taken before addAll, so it is the first new index: with 10 rows shown and 5 appended,
        // rows 10 to 14 are announced.
        int start = notificationList.size();
        notificationList.addAll(moreList);
        notifyItemRangeInserted(start, moreList.size());
    }

    /**
     * Implemented by the screen to reload the list after a row changed on the server.
     */
    public interface RefreshData {
        void Refresh_Data(String refresh);
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView TextViewTitle, TextViewMessage, TextViewDate;
        CardView My_card_view;

        private ViewHolder(View itemView) {
            super(itemView);
            TextViewTitle = itemView.findViewById(R.id.TextViewTitle);
            TextViewMessage = itemView.findViewById(R.id.TextViewMessage);
            TextViewDate = itemView.findViewById(R.id.TextViewDate);
            My_card_view = itemView.findViewById(R.id.My_card_view);
        }
    }
}
