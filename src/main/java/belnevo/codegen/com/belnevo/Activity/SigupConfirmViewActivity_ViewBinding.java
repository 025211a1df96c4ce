/*
 * Binds the views of the sign-up confirmation screen into a SigupConfirmViewActivity and releases
 * them again. The constructor finds each required view by id under a root view, checks its type
 * and assigns it to the activity. unbind clears the held activity and then each field, and can run
 * only once.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import belnevo.codegen.com.belnevo.R;

public class SigupConfirmViewActivity_ViewBinding implements Unbinder {
  private SigupConfirmViewActivity target;

  /**
   * Used for an activity: it searches from the window's decor view, so the activity's layout must
   * already be set.
   */
  public SigupConfirmViewActivity_ViewBinding(SigupConfirmViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or a view of another class, throws an IllegalStateException naming
   * the field; fields bound before the failure stay set.
   */
  public SigupConfirmViewActivity_ViewBinding(SigupConfirmViewActivity target, View source) {
    this.target = target;

    target.TextViewUserName = Utils.findRequiredViewAsType(source, R.id.TextViewUserName, "field 'TextViewUserName'", TextView.class);
    target.TextViewUserEmailID = Utils.findRequiredViewAsType(source, R.id.TextViewUserEmailID, "field 'TextViewUserEmailID'", TextView.class);
    target.TextViewUserPassword = Utils.findRequiredViewAsType(source, R.id.TextViewUserPassword, "field 'TextViewUserPassword'", TextView.class);
    target.TextViewUserMoblieNumber = Utils.findRequiredViewAsType(source, R.id.TextViewUserMoblieNumber, "field 'TextViewUserMoblieNumber'", TextView.class);
    target.TextViewUserNatchtathiram = Utils.findRequiredViewAsType(source, R.id.TextViewUserNatchtathiram, "field 'TextViewUserNatchtathiram'", TextView.class);
    target.TextViewUserGothram = Utils.findRequiredViewAsType(source, R.id.TextViewUserGothram, "field 'TextViewUserGothram'", TextView.class);
    target.TextViewUserSection = Utils.findRequiredViewAsType(source, R.id.TextViewUserSection, "field 'TextViewUserSection'", TextView.class);
    target.TextViewUserAadharNumber = Utils.findRequiredViewAsType(source, R.id.TextViewUserAadharNumber, "field 'TextViewUserAadharNumber'", TextView.class);
    target.ImageViewProfilePic = Utils.findRequiredViewAsType(source, R.id.ImageViewProfilePic, "field 'ImageViewProfilePic'", ImageView.class);
    target.TextViewPancard = Utils.findRequiredViewAsType(source, R.id.TextViewPancard, "field 'TextViewPancard'", TextView.class);
    target.TextViewUserLanguage = Utils.findRequiredViewAsType(source, R.id.TextViewUserLanguage, "field 'TextViewUserLanguage'", TextView.class);
    target.ButtonSubmit = Utils.findRequiredViewAsType(source, R.id.ButtonSubmit, "field 'ButtonSubmit'", Button.class);
    // The fab must be a FloatingActionButton, since the activity sets its click listener to go
    // back.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    SigupConfirmViewActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be used.
    target.TextViewUserName = null;
    target.TextViewUserEmailID = null;
    target.TextViewUserPassword = null;
    target.TextViewUserMoblieNumber = null;
    target.TextViewUserNatchtathiram = null;
    target.TextViewUserGothram = null;
    target.TextViewUserSection = null;
    target.TextViewUserAadharNumber = null;
    target.ImageViewProfilePic = null;
    target.TextViewPancard = null;
    target.TextViewUserLanguage = null;
    target.ButtonSubmit = null;
    target.fab = null;
  }
}
