/*
 * Binds the ten profile views of SupplierProfileFragment to its fields and releases them. The
 * constructor looks up each id in the root view and casts it to the field's type. unbind sets the
 * fields back to null, and a call after the first throws IllegalStateException. The fragment must
 * not read these fields after unbind, since they are null then.
 */
package au.em.mygarage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.helper.ExpandableHeightListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SupplierProfileFragment_ViewBinding implements Unbinder {
  private SupplierProfileFragment target;

  @UiThread
  public SupplierProfileFragment_ViewBinding(SupplierProfileFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the root lacks the id or holds another
    // view type, so all ten ids must exist in the view passed as source.
    target.mImageViewProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'mImageViewProfilePic'", ImageView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTextViewName'", TextView.class);
    target.mTextViewUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTextViewUserName'", TextView.class);
    target.mTextViewContactNo = Utils.findRequiredViewAsType(source, R.id.tv_contact_no, "field 'mTextViewContactNo'", TextView.class);
    target.mTextViewEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTextViewEmail'", TextView.class);
    target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTextViewAddress'", TextView.class);
    target.mTextViewAbn = Utils.findRequiredViewAsType(source, R.id.tv_abn, "field 'mTextViewAbn'", TextView.class);
    target.mTextViewDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTextViewDescription'", TextView.class);
    target.mRelativeLayoutStores = Utils.findRequiredViewAsType(source, R.id.rl_stores, "field 'mRelativeLayoutStores'", RelativeLayout.class);
    target.mExpandableHeightListViewStores = Utils.findRequiredViewAsType(source, R.id.ehlv_stores, "field 'mExpandableHeightListViewStores'", ExpandableHeightListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target first means a second unbind sees null and throws,
    // rather than clearing the fields twice.
    SupplierProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewProfilePic = null;
    target.mTextViewName = null;
    target.mTextViewUserName = null;
    target.mTextViewContactNo = null;
    target.mTextViewEmail = null;
    target.mTextViewAddress = null;
    target.mTextViewAbn = null;
    target.mTextViewDescription = null;
    target.mRelativeLayoutStores = null;
    target.mExpandableHeightListViewStores = null;
  }
}
