/*
 * Wires ForgotPasswordActivity's annotated fields and click methods to views in its layout. The
 * constructor finds each required view, fills the three fields and attaches debounced listeners
 * that pass reset and back clicks to the activity. unbind undoes this by clearing the fields and
 * listeners, and it may run only once.
 */
package au.em.mygarage.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Keeps the reset button so unbind can remove its listener later.
   */
  private View view2131296334;

  private View view2131296487;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Without a source view, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the view is missing or has
    // another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTextViewToolbarTitle'", TextView.class);
    target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEditTextEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClickReset'");
    view2131296334 = view;
    // The anonymous listener holds the final target, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onClickBack'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // target is cleared first, so a second call reaches this check and throws instead of detaching
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextViewToolbarTitle = null;
    target.mEditTextEmail = null;

    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
