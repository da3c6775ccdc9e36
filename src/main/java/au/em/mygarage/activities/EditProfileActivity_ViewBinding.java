/*
 * Connects the views of the edit-profile layout to EditProfileActivity's fields and wires the
 * photo, update, back and location buttons to the activity's click methods. The constructor looks
 * up each view by id under a root view; the one-argument form uses the window's decor view, so the
 * layout must already be set. The four clickable views are kept in fields so that unbind can
 * remove their listeners, then clear every bound field, and report a second call as an error.
 */
package au.em.mygarage.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private EditProfileActivity target;

  /**
   * Holds the add-photo button so unbind can detach its listener.
   */
  private View view2131296485;

  /**
   * Holds the update button for the same reason.
   */
  private View view2131296341;

  /**
   * Holds the back button for the same reason.
   */
  private View view2131296487;

  /**
   * Holds the location button for the same reason.
   */
  private View view2131296492;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Uses the decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTextViewToolbarTitle'", TextView.class);
    target.mImageViewProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'mImageViewProfilePic'", ImageView.class);
    // One lookup serves as both the field (cast to ImageButton) and the click target; the
    // description string appears in the error if the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.ibtn_add_profile_pic, "field 'mImageButtonAddProfilePic' and method 'onClickAddProfilePic'");
    target.mImageButtonAddProfilePic = Utils.castView(view, R.id.ibtn_add_profile_pic, "field 'mImageButtonAddProfilePic'", ImageButton.class);
    view2131296485 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap calls
    // onClickAddProfilePic only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddProfilePic(p0);
      }
    });
    target.mEditTextFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'mEditTextFirstName'", EditText.class);
    target.mEditTextLasttName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'mEditTextLasttName'", EditText.class);
    target.mEditTextUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEditTextUserName'", EditText.class);
    target.mEditTextContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEditTextContact'", EditText.class);
    target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEditTextEmail'", EditText.class);
    target.mEditTextAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEditTextAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'mButtonUpdate' and method 'onClickUpdate'");
    target.mButtonUpdate = Utils.castView(view, R.id.btn_update, "field 'mButtonUpdate'", Button.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdate(p0);
      }
    });
    // The back and location buttons only get click handlers; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onClickBack'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_location, "method 'onClickLocation'");
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocation(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second call throws instead of failing on listeners that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to the views after unbinding.
    target.mToolbar = null;
    target.mTextViewToolbarTitle = null;
    target.mImageViewProfilePic = null;
    target.mImageButtonAddProfilePic = null;
    target.mEditTextFirstName = null;
    target.mEditTextLasttName = null;
    target.mEditTextUserName = null;
    target.mEditTextContact = null;
    target.mEditTextEmail = null;
    target.mEditTextAddress = null;
    target.mButtonUpdate = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
  }
}
