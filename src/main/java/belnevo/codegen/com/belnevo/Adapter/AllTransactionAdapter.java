/*
 * Shows areas as a RecyclerView list of checkboxes, each row labelled with its area name and
 * ticked afresh on every bind. onCreateViewHolder inflates the row layout and onBindViewHolder
 * fills and ticks it. A click that leaves the box unticked calls the shared callback with an empty
 * string and true, carrying no row position or area.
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

import belnevo.codegen.com.belnevo.Pojo.AreaModel;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.interfac.UnCheckCallBAck;

public class AllTransactionAdapter extends RecyclerView.Adapter<AllTransactionAdapter.MyViewHolder> {
private Context ctx;
/**
 * Shared by every row's click listener, and called only when a click unticks a box.
 */
UnCheckCallBAck unCheckCallBAck;
private LayoutInflater inflater;
/**
 * Each adapter binds and counts its own list.
 */
private List<AreaModel> areaList;

public AllTransactionAdapter(Context ctx, List<AreaModel> areaList, UnCheckCallBAck unCheckCallBAck){
        this.inflater = LayoutInflater.from(ctx);
        this.areaList= areaList;
        this.unCheckCallBAck=unCheckCallBAck;
        this.ctx = ctx;
        }

@Override
public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = inflater.inflate(R.layout.area_layout, parent, false);
        return new MyViewHolder(view);
        }

@Override
public void onBindViewHolder(final MyViewHolder holder, int position) {

        holder.checkBox.setText(areaList.get(position).getAreaName());
        // Ticking on every bind means a recycled view never shows an untick left over from an
        // earlier row.
        holder.checkBox.setChecked(true);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
        // The click has already toggled the box when this runs, so false means the user just
        // unticked it.
        if (!holder.checkBox.isChecked()) {
            unCheckCallBAck.oncheckbox("", true);
        }
        }
        });
}

@Override
public int getItemCount() {
        return areaList.size();
        }

class MyViewHolder extends RecyclerView.ViewHolder{
    protected CheckBox checkBox;
    private TextView tvAreaName;

    public MyViewHolder(View itemView) {
        super(itemView);
        checkBox= itemView.findViewById(R.id.cb);
        tvAreaName=  itemView.findViewById(R.id.areaName);
    }

}
}
