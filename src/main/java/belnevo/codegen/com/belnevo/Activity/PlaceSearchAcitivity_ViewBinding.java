/*
 * Binds four views of a PlaceSearchAcitivity to its fields and later clears them. The one-argument
 * constructor searches the activity's decor view, so it must run after the activity's content is
 * set; unbind() nulls the fields and may be called only once.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevo.codegen.com.belnevo.R;

public class PlaceSearchAcitivity_ViewBinding implements Unbinder {
  private PlaceSearchAcitivity target;

  public PlaceSearchAcitivity_ViewBinding(PlaceSearchAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaceSearchAcitivity_ViewBinding(PlaceSearchAcitivity target, View source) {
    this.target = target;

    target.ButtonSubmit = Utils.findRequiredViewAsType(source, R.id.ButtonSubmit, "field 'ButtonSubmit'", Button.class);
    // Two fields use ids that differ from their names: TextViewAddressName reads
    // TextSalesPersonName, and EditViewAddressName reads EditTextAddress and is checked only as a
    // TextView.
    target.TextViewAddressName = Utils.findRequiredViewAsType(source, R.id.TextSalesPersonName, "field 'TextViewAddressName'", TextView.class);
    target.EditViewAddressName = Utils.findRequiredViewAsType(source, R.id.EditTextAddress, "field 'EditViewAddressName'", TextView.class);
    target.LocationLayout = Utils.findRequiredViewAsType(source, R.id.LocationLayout, "field 'LocationLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlaceSearchAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ButtonSubmit = null;
    target.TextViewAddressName = null;
    target.EditViewAddressName = null;
    target.LocationLayout = null;
  }
}
