/*
 * Binds SkipActivity's three view fields through ButterKnife and clears them again. The
 * one-argument constructor searches the window's decor view, and the other searches a given root.
 * Each lookup fails fast if an id is missing or holds a view of another type. unbind nulls the
 * fields and works only once.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevo.codegen.com.belnevo.R;

public class SkipActivity_ViewBinding implements Unbinder {
  private SkipActivity target;

  @UiThread
  public SkipActivity_ViewBinding(SkipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkipActivity_ViewBinding(SkipActivity target, View source) {
    this.target = target;

    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkipActivity target = this.target;
    // A null target marks that unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skip = null;
    target.linear1 = null;
    target.linear2 = null;
  }
}
