/*
 * Connects a DashboardFragment's view fields to the views of an inflated layout, and later clears
 * them. The constructor looks up each field's view by resource id under the given root and stores
 * it straight into the fragment. unbind sets the same fields back to null and drops its reference
 * to the fragment, so each binding can be cleared only once.
 */
package belnevo.codegen.com.belnevo.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.SupportClass.EnhancedWrapContentViewPager;

public class DashboardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; a null here marks the binding as spent.
   */
  private DashboardFragment target;

  /**
   * Each lookup is required. If an id is absent from source, or the view is not of the named
   * class, the library throws IllegalStateException quoting the field description, and the fields
   * after it stay unset.
   */
  public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
    this.target = target;

    target.ViewPagerTopPager = Utils.findRequiredViewAsType(source, R.id.ViewPagerTopPager, "field 'ViewPagerTopPager'", EnhancedWrapContentViewPager.class);
    target.RecyclerViewAccept = Utils.findRequiredViewAsType(source, R.id.RecyclerViewAccept, "field 'RecyclerViewAccept'", RecyclerView.class);
    target.LinearLayoutAccept = Utils.findRequiredViewAsType(source, R.id.LinearLayoutAccept, "field 'LinearLayoutAccept'", LinearLayout.class);
    target.ImageViewExpandCTRLTop = Utils.findRequiredViewAsType(source, R.id.ImageViewExpandCTRLTop, "field 'ImageViewExpandCTRLTop'", ImageView.class);
    target.TextViewCount = Utils.findRequiredViewAsType(source, R.id.TextViewCount, "field 'TextViewCount'", TextView.class);
    target.RecyclerViewReject = Utils.findRequiredViewAsType(source, R.id.RecyclerViewReject, "field 'RecyclerViewReject'", RecyclerView.class);
    target.LinearLayoutReject = Utils.findRequiredViewAsType(source, R.id.LinearLayoutReject, "field 'LinearLayoutReject'", LinearLayout.class);
    target.LinearLayoutNoData = Utils.findRequiredViewAsType(source, R.id.LinearLayoutNoData, "field 'LinearLayoutNoData'", LinearLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    target.ImageViewExpandCTRLBottom = Utils.findRequiredViewAsType(source, R.id.ImageViewExpandCTRLBottom, "field 'ImageViewExpandCTRLBottom'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clearing below still
    // reaches the fragment.
    DashboardFragment target = this.target;
    // A second call finds null here and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ViewPagerTopPager = null;
    target.RecyclerViewAccept = null;
    target.LinearLayoutAccept = null;
    target.ImageViewExpandCTRLTop = null;
    target.TextViewCount = null;
    target.RecyclerViewReject = null;
    target.LinearLayoutReject = null;
    target.LinearLayoutNoData = null;
    target.pullToRefresh = null;
    target.ImageViewExpandCTRLBottom = null;
  }
}
