/*
 * Lists the poojas already tied to a service area as removable cards built from ServiceNewId
 * items. Binding sets each card's name and wires its remove icon to PoojaSingleCardItem. The
 * adapter changes no list itself, so the cards change only when the screen updates the list and
 * notifies the adapter, or replaces it.
 */
package belnevo.codegen.com.belnevo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import belnevo.codegen.com.belnevo.Pojo.ServiceAreaPoojaUpdateId;
import belnevo.codegen.com.belnevo.Pojo.ServiceNewId;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.interfac.PoojaSingleCardItem;

/**
 * Cards of the poojas already mapped to the area on the update screen. The remove icon reports
 * the pooja with false through PoojaSingleCardItem; the screen asks for confirmation and removes it
 * on the server.
 */
public class PoojaFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied: the row count and the names both come from this list.
     */
    private List<ServiceNewId> serviceNewIds;
    private List<ServiceAreaPoojaUpdateId> serviceAreaPoojaIds;
    private PoojaSingleCardItem poojaSingleCardItem;

    public PoojaFilterAdapter(Context context, List<ServiceNewId> serviceNewIds, List<ServiceAreaPoojaUpdateId> serviceAreaPoojaIds, PoojaSingleCardItem poojaSingleCardItem) {
        this.context = context;
        this.serviceNewIds = serviceNewIds;
        this.serviceAreaPoojaIds = serviceAreaPoojaIds;
        this.poojaSingleCardItem = poojaSingleCardItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_pooja_card_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Read once at bind, so the icon reports the pooja this card shows.
        final ServiceNewId item = serviceNewIds.get(position);
        viewHolder.TextViewPoojaName.setText(item.getPooja_name());

        viewHolder.ImageViewRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This adapter only ever sends false, the removal case of the callback.
                poojaSingleCardItem.onClickCallback(item.getPooja_id(), item.getPooja_name(), false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no cards; the list passed in must not be null, as size() is called
        // on it.
        return serviceNewIds.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView TextViewPoojaName;
        ImageView ImageViewRemove;

        private ViewHolder(View itemView) {
            super(itemView);
            TextViewPoojaName = itemView.findViewById(R.id.TextViewPoojaName);
            ImageViewRemove = itemView.findViewById(R.id.ImageViewRemove);
        }
    }
}
