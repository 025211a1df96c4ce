/*
 * Finds the accept and reject layouts of GoodDayFrontActiivty by resource id and stores them, then
 * nulls both fields in unbind. The one-argument constructor searches the window's decor view, so
 * it needs the content view to be set already.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevo.codegen.com.belnevo.R;

public class GoodDayFrontActiivty_ViewBinding implements Unbinder {
  private GoodDayFrontActiivty target;

  public GoodDayFrontActiivty_ViewBinding(GoodDayFrontActiivty target) {
    // The lookups search the entire window hierarchy under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GoodDayFrontActiivty_ViewBinding(GoodDayFrontActiivty target, View source) {
    this.target = target;

    target.reject = Utils.findRequiredViewAsType(source, R.id.reject, "field 'reject'", LinearLayout.class);
    target.accept = Utils.findRequiredViewAsType(source, R.id.accept, "field 'accept'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodDayFrontActiivty target = this.target;
    // A cleared target marks the binding as used up, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reject = null;
    target.accept = null;
  }
}
