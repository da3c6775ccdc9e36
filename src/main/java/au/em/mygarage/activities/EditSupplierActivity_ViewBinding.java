/*
 * Connects EditSupplierActivity's fields and click handlers to its layout views. The two-argument
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * activity, and gives four views a debouncing click listener that calls the matching on-click
 * method. The one-argument constructor uses the window's decor view as the root. unbind reverses
 * this once: it nulls the activity's view fields, removes the four listeners and drops its own
 * references, and a second call throws IllegalStateException.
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

public class EditSupplierActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private EditSupplierActivity target;

  /**
   * These four fields hold, in order, the add-picture, update, back and location buttons, kept
   * only so unbind can remove their listeners.
   */
  private View view2131296485;

  private View view2131296341;

  private View view2131296487;

  private View view2131296492;

  @UiThread
  public EditSupplierActivity_ViewBinding(EditSupplierActivity target) {
    // Lookups search the activity's whole window tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSupplierActivity_ViewBinding(final EditSupplierActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a wrong view type fails here with a message
    // naming the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTextViewToolbarTitle'", TextView.class);
    target.mImageViewProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'mImageViewProfilePic'", ImageView.class);
    // This view backs both a field and a click method, so it is found once, cast for the field and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ibtn_add_profile_pic, "field 'mImageButtonAddProfilePic' and method 'onClickAddProfilePic'");
    target.mImageButtonAddProfilePic = Utils.castView(view, R.id.ibtn_add_profile_pic, "field 'mImageButtonAddProfilePic'", ImageButton.class);
    view2131296485 = view;
    // The debouncing listener keeps a quick double tap from running the handler twice.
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
    target.mEditTextAbn = Utils.findRequiredViewAsType(source, R.id.et_abn, "field 'mEditTextAbn'", EditText.class);
    target.mEditTextDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'mEditTextDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'mButtonUpdate' and method 'onClickUpdate'");
    target.mButtonUpdate = Utils.castView(view, R.id.btn_update, "field 'mButtonUpdate'", Button.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdate(p0);
      }
    });
    // The back and location buttons have no field; they are kept only for their listeners.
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
    EditSupplierActivity target = this.target;
    // A second call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mEditTextAbn = null;
    target.mEditTextDescription = null;
    target.mButtonUpdate = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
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
