/*
 * Lists pooja names as checkboxes that the user can tick and filter by typed text. Selection lives
 * in each LocationList's own selected flag, so ticking flips the flag and reports the id, name and
 * new state to PoojaSingleCardItem. The adapter keeps two lists: locationLists, the full source,
 * and locationListItem, the rows on screen, which the filter replaces. Filtered lists reuse the
 * same objects, so flags set while filtered survive clearing the filter.
 */
package belnevo.codegen.com.belnevo.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import belnevo.codegen.com.belnevo.Pojo.LocationList;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.interfac.PoojaSingleCardItem;

public class CategoryDropdownAdapter extends RecyclerView.Adapter<CategoryDropdownAdapter.CategoryViewHolder> implements Filterable {
    private List<LocationList> locationLists;
    private CategorySelectedListener categorySelectedListener;
    String string;
    PoojaSingleCardItem poojaSingleCardItem;

    public CategoryDropdownAdapter(List<LocationList> locationLists, PoojaSingleCardItem poojaSingleCardItem) {
        this.locationLists = locationLists;
        // Both start as the same list, so before any filtering the screen shows every row.
        this.locationListItem = locationLists;
        this.poojaSingleCardItem = poojaSingleCardItem;
    }

    public interface CategorySelectedListener {
        void onCategorySelected(int position, LocationList category);
    }

    /**
     * Optional; without a listener a tap on the row outside the box does nothing.
     */
    public void setCategorySelectedListener(CategorySelectedListener categorySelectedListener) {
        this.categorySelectedListener = categorySelectedListener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_checkbox_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, final int position) {

        final LocationList category = locationListItem.get(position);
        holder.tvCategory.setText(category.getPooja());
        // Cleared so that setting the box from the flag below cannot run a change listener;
        // changes are handled through the click listener instead.
        holder.tvCategory.setOnCheckedChangeListener(null);

        holder.tvCategory.setTag(Integer.valueOf(position));

        if (locationListItem.get(position).isSelected()) {
            holder.tvCategory.setChecked(true);
        } else {
            holder.tvCategory.setChecked(false);
        }


        // A click on the CheckBox flips its own tick first; this handler then flips the flag to
        // match and reports the new state.
        holder.tvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index in the list shown at bind time, so after filtering it
                // refers to the filtered list.
                if (locationListItem.get(position).isSelected()) {
                    locationListItem.get(position).setSelected(false);
                    poojaSingleCardItem.onClickCallback(locationListItem.get(position).getID(), locationListItem.get(position).getPooja(), false);
                } else {
                    locationListItem.get(position).setSelected(true);
                    poojaSingleCardItem.onClickCallback(locationListItem.get(position).getID(), locationListItem.get(position).getPooja(), true);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categorySelectedListener != null) {
                    categorySelectedListener.onCategorySelected(position, category);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return locationListItem.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        CheckBox tvCategory;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            tvCategory = itemView.findViewById(R.id.rvCategory);
        }

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String Key = charSequence.toString();
                List<LocationList> shown;
                // An empty key restores the full source list; otherwise, for example, typing "ga"
                // keeps any name containing "ga" in any case, and clearing the text brings every
                // row back.
                if (Key.isEmpty()) {
                    shown = locationLists;
                } else {
                    List<LocationList> listfiltered = new ArrayList<>();
                    for (LocationList row : locationLists) {
                        if (row.getPooja().toLowerCase().contains(Key.toLowerCase())) {
                            listfiltered.add(row);
                        }
                    }
                    shown = listfiltered;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast requires the result to be an ArrayList; with an empty key that is the
                // constructor's list, so it must be an ArrayList.
                locationListItem = (ArrayList<LocationList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * The rows on screen; onBindViewHolder, getItemCount and the click handlers all read this
     * list.
     */
    private List<LocationList> locationListItem;
}
