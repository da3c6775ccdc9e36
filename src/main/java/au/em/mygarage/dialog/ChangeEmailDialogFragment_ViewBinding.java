/*
 * Connects ChangeEmailDialogFragment's inflated layout to its fields. The constructor finds the
 * three EditTexts and the save button and sends button clicks to onClickSaveEmail, and unbind
 * undoes all of it. The fragment is held only between those two calls.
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

public class ChangeEmailDialogFragment_ViewBinding implements Unbinder {
  private ChangeEmailDialogFragment target;

  /**
   * Kept so that unbind can remove the click listener set on the save button.
   */
  private View view2131296335;

  @UiThread
  public ChangeEmailDialogFragment_ViewBinding(final ChangeEmailDialogFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once with the quoted field name if the layout lacks the id,
    // instead of leaving the field null.
    target.mEditTextNewEmail = Utils.findRequiredViewAsType(source, R.id.et_new_email, "field 'mEditTextNewEmail'", EditText.class);
    target.mEditTextRetypeEmail = Utils.findRequiredViewAsType(source, R.id.et_retype_email, "field 'mEditTextRetypeEmail'", EditText.class);
    target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEditTextPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickSaveEmail'");
    view2131296335 = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a quick double tap
    // sends one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveEmail(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeEmailDialogFragment target = this.target;
    // Only one unbind is allowed; the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextNewEmail = null;
    target.mEditTextRetypeEmail = null;
    target.mEditTextPassword = null;

    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
