/*
 * Binds ten TrackingActivity view fields to their layout ids through ButterKnife: one bottom sheet
 * layout, four image views and five text views. It clears them again on unbind. The one-argument
 * constructor searches the window's decor view, and the other searches the given root. Every
 * lookup is required, so a layout that lacks any of these ids, or holds a view of another type
 * under one, throws during construction and leaves the later fields unset. unbind works only once:
 * it drops its target first, and a second call throws IllegalStateException.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevo.codegen.com.belnevo.R;

public class TrackingActivity_ViewBinding implements Unbinder {
  private TrackingActivity target;

  @UiThread
  public TrackingActivity_ViewBinding(TrackingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackingActivity_ViewBinding(TrackingActivity target, View source) {
    this.target = target;

    target.bottom_sheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottom_sheet'", LinearLayout.class);
    target.ImageViewCall = Utils.findRequiredViewAsType(source, R.id.ImageViewCall, "field 'ImageViewCall'", ImageView.class);
    target.ImageViewNavigate = Utils.findRequiredViewAsType(source, R.id.ImageViewNavigate, "field 'ImageViewNavigate'", ImageView.class);
    target.ImageViewAbort = Utils.findRequiredViewAsType(source, R.id.ImageViewAbort, "field 'ImageViewAbort'", ImageView.class);
    target.ImageViewFinish = Utils.findRequiredViewAsType(source, R.id.ImageViewFinish, "field 'ImageViewFinish'", ImageView.class);
    target.TextViewAddress = Utils.findRequiredViewAsType(source, R.id.TextViewAddress, "field 'TextViewAddress'", TextView.class);
    target.TextViewName = Utils.findRequiredViewAsType(source, R.id.TextViewName, "field 'TextViewName'", TextView.class);
    target.TextViewNavigate = Utils.findRequiredViewAsType(source, R.id.TextViewNavigate, "field 'TextViewNavigate'", TextView.class);
    target.TextViewAbort = Utils.findRequiredViewAsType(source, R.id.TextViewAbort, "field 'TextViewAbort'", TextView.class);
    target.TextViewFinish = Utils.findRequiredViewAsType(source, R.id.TextViewFinish, "field 'TextViewFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackingActivity target = this.target;
    // A null target marks that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to these views, so they are not held
    // after unbind.
    target.bottom_sheet = null;
    target.ImageViewCall = null;
    target.ImageViewNavigate = null;
    target.ImageViewAbort = null;
    target.ImageViewFinish = null;
    target.TextViewAddress = null;
    target.TextViewName = null;
    target.TextViewNavigate = null;
    target.TextViewAbort = null;
    target.TextViewFinish = null;
  }
}
