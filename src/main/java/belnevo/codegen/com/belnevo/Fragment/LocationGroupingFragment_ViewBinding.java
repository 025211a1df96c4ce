/*
 * Fills LocationGroupingFragment's five view fields from the inflated layout and sets them back to
 * null on unbind, which the fragment calls from onDestroyView.
 */
package belnevo.codegen.com.belnevo.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import belnevo.codegen.com.belnevo.R;

public class LocationGroupingFragment_ViewBinding implements Unbinder {
  private LocationGroupingFragment target;

  /**
   * A missing or wrongly typed view makes the library throw IllegalStateException, and every field
   * after it stays unbound.
   */
  public LocationGroupingFragment_ViewBinding(LocationGroupingFragment target, View source) {
    this.target = target;

    target.ButtonAddLocation = Utils.findRequiredViewAsType(source, R.id.ButtonAddLocation, "field 'ButtonAddLocation'", FloatingActionButton.class);
    target.RecyclerViewService = Utils.findRequiredViewAsType(source, R.id.RecyclerViewService, "field 'RecyclerViewService'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    // The field linearLayout takes the view with id mainHolder. The names differ, so renaming
    // either side must update this lookup.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.mainHolder, "field 'linearLayout'", LinearLayout.class);
    target.LinearLayoutNoData = Utils.findRequiredViewAsType(source, R.id.LinearLayoutNoData, "field 'LinearLayoutNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LocationGroupingFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ButtonAddLocation = null;
    target.RecyclerViewService = null;
    target.swipeContainer = null;
    target.linearLayout = null;
    target.LinearLayoutNoData = null;
  }
}
