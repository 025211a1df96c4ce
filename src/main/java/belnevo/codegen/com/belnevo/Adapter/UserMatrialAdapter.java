/*
 * Fills a RecyclerView with one row per entry in a list of inclusions, setting only the name text
 * with a bullet prefix. The row holder also looks up a checkbox and an amount view, which binding
 * leaves as the layout defines them.
 */
package belnevo.codegen.com.belnevo.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import belnevo.codegen.com.belnevo.Pojo.PanditInclusions;
import belnevo.codegen.com.belnevo.Pojo.UserInclusions;
import belnevo.codegen.com.belnevo.R;

/**
 * Shows one bulleted inclusion name per row. Both the row count and the text come only from the
 * inclusions list.
 */
public class UserMatrialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
 private List<PanditInclusions> inclusionPojos;
 UserInclusions[] userInclusionPojos;
 List<UserInclusions> inclusions;
 private ProgressDialog progressBar;
 PanditInclusions[] panditInclusionPojos;
    private LatLng p1 = new LatLng(0.0, 0.0);
    private Context activity;
    /**
     * The list is kept by reference rather than copied, so later changes to it appear once the
     * caller notifies this adapter.
     */
    public UserMatrialAdapter(Context activity, UserInclusions[] inclusionPojos, List<UserInclusions> inclusions)
    {
        this.activity=activity;
        this.userInclusionPojos=inclusionPojos;
        this.inclusions=inclusions;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false inflates the row with the parent's layout params without attaching it;
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pandit_inclu_list_item,viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, final int i) {
                // The cast holds because onCreateViewHolder only ever creates this ViewHolder
                // type.
                ViewHolder holder = (ViewHolder) viewHolder;
                // A name "Flowers" shows as "• Flowers"; a null name shows as "• null" through
                // string concatenation.
                holder.inclusionMatrial.setText("• "+inclusions.get(i).getIncl_name());
}

    @Override
    public int getItemCount() {
        // inclusions must be non-null, because size() is called on it directly.
        return inclusions.size();
    }

    /**
     * Finds its views once per row so that rebinding does not search the layout again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
      TextView  inclusionMatrial,inclusionAmount;
        LinearLayout LinearLayoutParent;
        CheckBox checkBox;
        private ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.inclusion_checkbox);
            inclusionAmount = itemView.findViewById(R.id.inclusionAmount);
            inclusionMatrial = itemView.findViewById(R.id.inclusionMatrial);

        }
    }
}
