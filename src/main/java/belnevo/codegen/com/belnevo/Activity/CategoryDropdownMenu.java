/*
 * Builds a popup whose content is a vertical, divider-separated list of the given categories. The
 * constructor creates the adapter first and then calls setupView, which inflates the layout and
 * attaches that adapter to its RecyclerView. Because the adapter exists from construction on, a
 * selection listener can be forwarded to it at any time after the popup is created.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import belnevo.codegen.com.belnevo.Adapter.CategoryDropdownAdapter;
import belnevo.codegen.com.belnevo.Pojo.LocationList;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.interfac.PoojaSingleCardItem;

/**
 * Popup that lists the given categories in a vertical RecyclerView. Check changes go to
 * poojaSingleCardItem and row selections to the listener set on its adapter.
 */
public class CategoryDropdownMenu extends PopupWindow {


    private RecyclerView rvCategory;
    private Context context;


    private CategoryDropdownAdapter dropdownAdapter;

    /**
     * Forwards straight to the adapter. The adapter is assigned in the constructor, so this call
     * is valid at any point once the popup exists.
     */
    public void setCategorySelectedListener(CategoryDropdownAdapter.CategorySelectedListener listener) {
        dropdownAdapter.setCategorySelectedListener(listener);
    }

    public CategoryDropdownMenu(Context context, List<LocationList> categories, PoojaSingleCardItem poojaSingleCardItem) {
        super(context);
        this.context = context;
        // The adapter must be created before setupView runs, because setupView hands it to the
        // RecyclerView.
        this.dropdownAdapter = new CategoryDropdownAdapter(categories, poojaSingleCardItem);
        setupView();
    }

    private void setupView() {

        // The layout is inflated with a null parent, so layout parameters declared on its root
        // element are not applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_checkbox_dropdown_item, null);

        rvCategory = view.findViewById(R.id.rvCategory);

        // This tells RecyclerView that adapter changes never resize the list view itself, so it
        // can skip relaying out itself on item updates.
        rvCategory.setHasFixedSize(true);
        rvCategory.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rvCategory.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rvCategory.setAdapter(dropdownAdapter);

        // The popup shows the inflated layout, including the list, as its whole content.
        setContentView(view);
    }
}
