/*
 * Gives a tickable, filterable pooja list like CategoryDropdownAdapter and also keeps an Activity
 * so it can ask for confirmation before a service is unselected. Each LocationList carries its own
 * selected flag; a tap on the box flips it and reports the id, name and new state to
 * PoojaSingleCardItem, while removePopup clears it only after the user answers yes. locationLists
 * is the full source and locationListItem the rows on screen, which the filter swaps out; both
 * hold the same objects, so flags outlast filtering.
 */
package belnevo.codegen.com.belnevo.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class CategoryDropdownUpdateAdapter extends RecyclerView.Adapter<CategoryDropdownUpdateAdapter.CategoryViewHolder> implements Filterable {

    private List<LocationList> locationLists;
    private CategorySelectedListener categorySelectedListener;
    String string;
    PoojaSingleCardItem poojaSingleCardItem;

    /**
     * Used only as the Context for the confirmation dialog in removePopup.
     */
    Activity activity;

    public CategoryDropdownUpdateAdapter(Activity activity,List<LocationList> locationLists, PoojaSingleCardItem poojaSingleCardItem) {
        this.locationLists = locationLists;
        // Shared at first, so the unfiltered screen shows the constructor's list itself.
        this.locationListItem = locationLists;
        this.poojaSingleCardItem = poojaSingleCardItem;
        this.activity = activity;
    }

    public interface CategorySelectedListener {
        void onCategorySelected(int position, LocationList category);
    }

    /**
     * Without a listener, taps on the row outside the box are ignored.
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
        // Detached so that restoring the tick from the flag does not fire a listener left from an
        // earlier row.
        holder.tvCategory.setOnCheckedChangeListener(null);

        holder.tvCategory.setTag(Integer.valueOf(position));

        if (locationListItem.get(position).isSelected()) {
            holder.tvCategory.setChecked(true);
        } else {
            holder.tvCategory.setChecked(false);
        }


        // The CheckBox toggles its own tick on the click; this handler then flips the flag to
        // match and reports it.
        holder.tvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    // Passes the bind-time index and item; once filtered, that index is in the
                    // filtered list.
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
                // Matching is a case-insensitive substring test on the pooja name, e.g. key "Puja"
                // matches "Ganesh puja"; an empty key gives back the full list.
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
                // With an empty key the value is the constructor's list, so that list must be an
                // ArrayList for this cast to succeed.
                locationListItem = (ArrayList<LocationList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    private List<LocationList> locationListItem;

    /**
     * position indexes the list currently shown, so after filtering it must come from the filtered
     * rows.
     */
    public void removePopup(final int position) {
        final android.app.AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setMessage("Are sure you  delete this service");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Yes only acts on a selected row: it clears the flag and reports false; for an
                // unselected row it does nothing.
                if (locationListItem.get(position).isSelected()) {
                    locationListItem.get(position).setSelected(false);
                    poojaSingleCardItem.onClickCallback(locationListItem.get(position).getID(), locationListItem.get(position).getPooja(), false);
                }
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // No sets the flag to true whatever it was, without a report; AlertDialog buttons
                // already close the dialog on a click.
                locationListItem.get(position).setSelected(true);
                alertDialog.dismiss();

            }
        });

        // Neither answer notifies the adapter, so the box shows the new flag only when the row is
        // next bound.
        alertDialog.show();

    }

}
