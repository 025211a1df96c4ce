/*
 * Looks up each view field of FlashActivity by its resource id under a root view and assigns it,
 * and clears all of those fields again in unbind. The one-argument constructor uses the activity
 * window's decor view as the root, so it must run after the activity's content view is set. Each
 * findRequiredViewAsType call fails if the id is absent or the view has another type, and it names
 * the field in its error message.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevo.codegen.com.belnevo.R;

public class FlashActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind; null marks the bindings as cleared.
   */
  private FlashActivity target;

  public FlashActivity_ViewBinding(FlashActivity target) {
    // The decor view contains the whole window, so any id set through setContentView can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public FlashActivity_ViewBinding(FlashActivity target, View source) {
    this.target = target;

    target.ImageViewProfilePic = Utils.findRequiredViewAsType(source, R.id.ImageViewProfilePic, "field 'ImageViewProfilePic'", ImageView.class);
    target.TextViewName = Utils.findRequiredViewAsType(source, R.id.TextViewName, "field 'TextViewName'", TextView.class);
    target.TextViewPoojaName = Utils.findRequiredViewAsType(source, R.id.TextViewPoojaName, "field 'TextViewPoojaName'", TextView.class);
    target.TextViewDateTime = Utils.findRequiredViewAsType(source, R.id.TextViewDateTime, "field 'TextViewDateTime'", TextView.class);
    target.TextViewCommunity = Utils.findRequiredViewAsType(source, R.id.TextViewCommunity, "field 'TextViewCommunity'", TextView.class);
    target.TextViewSubcommunity = Utils.findRequiredViewAsType(source, R.id.TextViewSubcommunity, "field 'TextViewSubcommunity'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.TextViewServiceMatrial = Utils.findRequiredViewAsType(source, R.id.TextViewServiceMatrial, "field 'TextViewServiceMatrial'", TextView.class);
    target.TextViewIyerCount = Utils.findRequiredViewAsType(source, R.id.TextViewIyerCount, "field 'TextViewIyerCount'", TextView.class);
    // reject and accept are bound as LinearLayout containers, so click handling belongs on the
    // layouts themselves.
    target.reject = Utils.findRequiredViewAsType(source, R.id.reject, "field 'reject'", LinearLayout.class);
    target.accept = Utils.findRequiredViewAsType(source, R.id.accept, "field 'accept'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FlashActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first so the binding no longer holds the activity, then each view
    // field is nulled through the local copy.
    this.target = null;

    target.ImageViewProfilePic = null;
    target.TextViewName = null;
    target.TextViewPoojaName = null;
    target.TextViewDateTime = null;
    target.TextViewCommunity = null;
    target.TextViewSubcommunity = null;
    target.distance = null;
    target.time = null;
    target.TextViewServiceMatrial = null;
    target.TextViewIyerCount = null;
    target.reject = null;
    target.accept = null;
  }
}
