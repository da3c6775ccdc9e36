/*
 * Connects ChangePasswordDialogFragment's layout to its fields. The constructor finds the three
 * password EditTexts and the save button and routes clicks to onClickSavePassword, and unbind
 * reverses every step. The target is held only between those two calls.
 */
package au.em.mygarage.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePasswordDialogFragment_ViewBinding implements Unbinder {
  private ChangePasswordDialogFragment target;

  /**
   * Kept so that unbind can detach the listener from the save button.
   */
  private View view2131296335;

  @UiThread
  public ChangePasswordDialogFragment_ViewBinding(final ChangePasswordDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails immediately with the quoted field name if the id is missing from the
    // layout.
    target.mEditTextCurrentPassword = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'mEditTextCurrentPassword'", EditText.class);
    target.mEditTextNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEditTextNewPassword'", EditText.class);
    target.mEditTextRetypePassword = Utils.findRequiredViewAsType(source, R.id.et_retype_password, "field 'mEditTextRetypePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickSavePassword'");
    view2131296335 = view;
    // DebouncingOnClickListener ignores clicks that come too close together, so a double tap sends
    // one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSavePassword(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordDialogFragment target = this.target;
    // The first unbind clears target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextCurrentPassword = null;
    target.mEditTextNewPassword = null;
    target.mEditTextRetypePassword = null;

    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
