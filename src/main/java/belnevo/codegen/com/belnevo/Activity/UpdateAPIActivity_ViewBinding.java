/*
 * Binds UpdateAPIActivity's update button, searching the decor view unless another root view is
 * given. Binding throws if the view is missing or is not a Button. unbind nulls the field and
 * throws IllegalStateException on a second call.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevo.codegen.com.belnevo.R;

public class UpdateAPIActivity_ViewBinding implements Unbinder {
  private UpdateAPIActivity target;

  @UiThread
  public UpdateAPIActivity_ViewBinding(UpdateAPIActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateAPIActivity_ViewBinding(UpdateAPIActivity target, View source) {
    this.target = target;

    // The field is named update but the id is btn_update; renaming either means changing this line
    // too.
    target.update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'update'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateAPIActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.update = null;
  }
}
