/*
 * Shows the poojas picked on the create screen as cards from LocationListFilter items, each with a
 * remove icon. Binding sets the name from getPooja and wires the icon to PoojaSingleCardItem with
 * the item's ID. The adapter keeps the screen's list by reference and edits nothing, so the cards
 * change only when the screen rebuilds or notifies it.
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

import belnevo.codegen.com.belnevo.Pojo.LocationListFilter;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.interfac.PoojaSingleCardItem;

/**
 * Cards of the poojas picked on the create screen. The remove icon reports the pooja with false
 * through PoojaSingleCardItem; the screen drops it and rebuilds the cards.
 */
public class PoojaFilterCreateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The screen's own list; each item's ID and pooja name feed both the card text and the
     * callback.
     */
    private List<LocationListFilter> locationListFilters;
    private PoojaSingleCardItem poojaSingleCardItem;

    public PoojaFilterCreateAdapter(Context context, List<LocationListFilter> locationListFilters, PoojaSingleCardItem poojaSingleCardItem) {
        this.context = context;
        this.locationListFilters = locationListFilters;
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
        // Fixed at bind, so the callback names the pooja drawn on this card.
        final LocationListFilter item = locationListFilters.get(position);
        viewHolder.TextViewPoojaName.setText(item.getPooja());

        viewHolder.ImageViewRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false marks a removal; this adapter never sends true.
                poojaSingleCardItem.onClickCallback(item.getID(), item.getPooja(), false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One card per picked pooja; an empty pick list shows no cards.
        return locationListFilters.size();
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
