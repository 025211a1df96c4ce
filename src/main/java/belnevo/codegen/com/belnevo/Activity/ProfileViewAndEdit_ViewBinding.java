/*
 * Binds the three section rows of a ProfileViewAndEdit to its fields and later clears them.
 * ButterKnife.bind(this) in that activity's onCreate resolves to this class. The decor-view
 * constructor needs the content view set first, and unbind() nulls all three fields and throws if
 * called twice.
 */
package belnevo.codegen.com.belnevo.Activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import belnevo.codegen.com.belnevo.R;

public class ProfileViewAndEdit_ViewBinding implements Unbinder {
  private ProfileViewAndEdit target;

  public ProfileViewAndEdit_ViewBinding(ProfileViewAndEdit target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileViewAndEdit_ViewBinding(ProfileViewAndEdit target, View source) {
    this.target = target;

    target.basicInformation = Utils.findRequiredViewAsType(source, R.id.basicInformation, "field 'basicInformation'", RelativeLayout.class);
    target.PersonalInformation = Utils.findRequiredViewAsType(source, R.id.PersonalInformation, "field 'PersonalInformation'", RelativeLayout.class);
    target.KYCInformation = Utils.findRequiredViewAsType(source, R.id.KYCInformation, "field 'KYCInformation'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read, checked and cleared before the fields are nulled, so a repeat call hits
    // the exception.
    ProfileViewAndEdit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basicInformation = null;
    target.PersonalInformation = null;
    target.KYCInformation = null;
  }
}
