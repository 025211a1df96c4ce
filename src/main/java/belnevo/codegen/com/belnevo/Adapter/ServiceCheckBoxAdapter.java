/*
 * Renders the pooja list as one checkbox per pooja, labelled with its name. Each box's click
 * listener reads its state after the toggle and sends the pooja's id to ServiceCallBack only on a
 * tick. Unticking sends nothing, so the receiver only learns of additions.
 */
package belnevo.codegen.com.belnevo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import belnevo.codegen.com.belnevo.Pojo.PoojaListResponsePojo;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.interfac.ServiceCallBack;

/**
 * Lists the poojas as checkboxes. Ticking one reports its id through ServiceCallBack.
 */
public class ServiceCheckBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference; both the labels and the ids are read from it, the ids at click time.
     */
    private List<PoojaListResponsePojo> poojaListResponsePojos;
    private ServiceCallBack serviceCallBack;

    public ServiceCheckBoxAdapter(Context context, List<PoojaListResponsePojo> poojaListResponsePojos, ServiceCallBack serviceCallBack) {
        this.context = context;
        this.poojaListResponsePojos = poojaListResponsePojos;
        this.serviceCallBack = serviceCallBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_service_checkbox_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.checkBox.setText(poojaListResponsePojos.get(position).getPoojaName());

        // The click listener runs after the toggle, so a checked box means the user just ticked it.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An untick fails this check, so the callback hears nothing about removals.
                if (viewHolder.checkBox.isChecked()) {
                    // Looks the item up by the bind-time position when clicked, so it reads
                    // whatever sits at that index in the list then.
                    serviceCallBack.onClickCallback(poojaListResponsePojos.get(position).getPoojaId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return poojaListResponsePojos.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        private ViewHolder(View itemView) {
            super(itemView);
            // One CheckBox carries both the label and the tick state.
            checkBox = itemView.findViewById(R.id.CheckBoxService);
        }
    }
}
