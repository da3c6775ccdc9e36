/*
 * Connects UserProfileFragment's seven view fields, one image and six text fields, to the views
 * with matching ids in an inflated layout. The constructor looks each one up with
 * findRequiredViewAsType, which throws if an id is absent or the view has a different type. unbind
 * nulls the same fields and can run only once, because the cleared target is what marks it as
 * done.
 */
package au.em.mygarage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Created by ButterKnife.bind on the fragment and handed back to the caller as the Unbinder.
 */
public class UserProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private UserProfileFragment target;

  @UiThread
  public UserProfileFragment_ViewBinding(UserProfileFragment target, View source) {
    this.target = target;

    // Each lookup casts the found view to the class given last, so a layout that uses another
    // widget type for this id fails here.
    target.mImageViewProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'mImageViewProfilePic'", ImageView.class);
    target.mTextViewFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'mTextViewFirstName'", TextView.class);
    target.mTextViewLastName = Utils.findRequiredViewAsType(source, R.id.tv_last_name, "field 'mTextViewLastName'", TextView.class);
    target.mTextViewUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTextViewUserName'", TextView.class);
    target.mTextViewContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTextViewContact'", TextView.class);
    target.mTextViewEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTextViewEmail'", TextView.class);
    target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTextViewAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileFragment target = this.target;
    // Calling unbind twice throws IllegalStateException rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment outlive its view without holding the old widgets.
    target.mImageViewProfilePic = null;
    target.mTextViewFirstName = null;
    target.mTextViewLastName = null;
    target.mTextViewUserName = null;
    target.mTextViewContact = null;
    target.mTextViewEmail = null;
    target.mTextViewAddress = null;
  }
}
