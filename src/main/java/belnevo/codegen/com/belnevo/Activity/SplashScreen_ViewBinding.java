/*
 * Binds SplashScreen's title and imageView fields through ButterKnife and clears them on unbind.
 * Views are looked up by id under the decor view unless another root is passed, and a missing view
 * or one of the wrong type throws while binding. Calling unbind a second time throws
 * IllegalStateException.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevo.codegen.com.belnevo.R;

public class SplashScreen_ViewBinding implements Unbinder {
  private SplashScreen target;

  @UiThread
  public SplashScreen_ViewBinding(SplashScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashScreen_ViewBinding(SplashScreen target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The field imageView maps to the layout id imageVieww, spelled as it stands.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageVieww, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imageView = null;
  }
}
