package belnevo.codegen.com.belnevo.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevo.codegen.com.belnevo.R;

/**
 * Copies the list view of MatrialListFragment's layout into its field. The lookup is required, so a missing id
 * or a view of another type throws at bind time.
 */
public class MatrialListFragment_ViewBinding implements Unbinder {
  private MatrialListFragment target;

  public MatrialListFragment_ViewBinding(MatrialListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatrialListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
