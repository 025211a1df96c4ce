package belnevo.codegen.com.belnevo.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import belnevo.codegen.com.belnevo.Adapter.CategoryDropdownAdapter;
import belnevo.codegen.com.belnevo.R;

/**
 * Popup that lists categories in a vertical RecyclerView. Selection events go to the listener set
 * on its adapter.
 */
public class CategoryDropdownMenu extends PopupWindow {


    private RecyclerView rvCategory;
    private Context context;


    private CategoryDropdownAdapter dropdownAdapter;

    public void setCategorySelectedListener(CategoryDropdownAdapter.CategorySelectedListener listener) {
        dropdownAdapter.setCategorySelectedListener(listener);
    }

    public CategoryDropdownMenu(Context context) {
        super(context);
        this.context = context;
        setupView();
    }

    /**
     * Inflated without a parent because the popup window hosts the content. The layout must
     * contain rvCategory.
     */
    private void setupView() {

        View view = LayoutInflater.from(context).inflate(R.layout.custom_checkbox_dropdown_item, null);

        rvCategory = view.findViewById(R.id.rvCategory);

        rvCategory.setHasFixedSize(true);
        rvCategory.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rvCategory.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rvCategory.setAdapter(dropdownAdapter);

        setContentView(view);
    }
}
