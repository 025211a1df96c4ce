/*
 * Assigns NotificationActivity's five view fields from its layout by ID, and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevo.codegen.com.belnevo.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the ID is missing or the view has
    // another type, so each of these IDs must exist in the layout.
    target.RecyclerViewNotification = Utils.findRequiredViewAsType(source, R.id.RecyclerViewNotification, "field 'RecyclerViewNotification'", RecyclerView.class);
    target.MarkAllRead = Utils.findRequiredViewAsType(source, R.id.MarkAllRead, "field 'MarkAllRead'", Button.class);
    target.AllClear = Utils.findRequiredViewAsType(source, R.id.AllClear, "field 'AllClear'", Button.class);
    target.LinearLayoutNoData = Utils.findRequiredViewAsType(source, R.id.LinearLayoutNoData, "field 'LinearLayoutNoData'", LinearLayout.class);
    target.ProgressBarLoadMore = Utils.findRequiredViewAsType(source, R.id.ProgressBarLoadMore, "field 'ProgressBarLoadMore'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    // A second unbind throws because target is cleared on the first. The fields are nulled so the
    // activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecyclerViewNotification = null;
    target.MarkAllRead = null;
    target.AllClear = null;
    target.LinearLayoutNoData = null;
    target.ProgressBarLoadMore = null;
  }
}
