/*
 * Lists the purohit's inclusions one row each, showing the name behind a bullet and the price
 * behind a rupee sign. Binding reads the text straight from the list item at each position and
 * sets no click handling, so the rows are display-only.
 */
package belnevo.codegen.com.belnevo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import belnevo.codegen.com.belnevo.Pojo.PanditInclusions;
import belnevo.codegen.com.belnevo.R;

/**
 * Shows one bulleted inclusion the purohit brings per row, with its price. Both the row count and
 * the texts come only from the inclusions list.
 */
public class ServiceMatrialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    PanditInclusions[] panditInclusionPojos;
    List<PanditInclusions> inclusions;
    /**
     * Stored from the constructor; inflation uses the parent's context instead.
     */
    private Context activity;

    public ServiceMatrialAdapter(Context activity, PanditInclusions[] inclusionPojos, List<PanditInclusions> inclusions) {
        this.activity = activity;
        this.panditInclusionPojos = inclusionPojos;
        this.inclusions = inclusions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pandit_inclu_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // A name of "Flowers" shows as "• Flowers"; the text is joined as is, so a null name shows
        // "• null".
        holder.inclusionMatrial.setText("• " + inclusions.get(i).getIncl_name());
        holder.inclusionAmount.setText("\u20B9 " + inclusions.get(i).getIncl_price());
    }

    @Override
    public int getItemCount() {
        return inclusions.size();
    }

    /**
     * Holds the views of pandit_inclu_list_item; the checkbox is not used here.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled once per holder from pandit_inclu_list_item, so binding only sets the texts.
         */
        TextView inclusionMatrial, inclusionAmount;
        CheckBox checkBox;

        private ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.inclusion_checkbox);
            inclusionAmount = itemView.findViewById(R.id.inclusionAmount);
            inclusionMatrial = itemView.findViewById(R.id.inclusionMatrial);
        }
    }
}
