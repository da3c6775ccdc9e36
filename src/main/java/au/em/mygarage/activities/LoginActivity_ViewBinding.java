/*
 * Binds LoginActivity's four view fields and five click methods. The constructor looks up each
 * required view in the layout, casts it when it also fills a field, and attaches debounced
 * listeners that pass each click to the matching activity method. The five clickable views are
 * kept so unbind can detach their listeners. unbind also nulls the fields and may run only once.
 */
package au.em.mygarage.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Holds the customer button so unbind can remove its listener; the four fields below hold the
   * other clickable views for the same reason.
   */
  private View view2131296318;

  private View view2131296340;

  private View view2131296325;

  private View view2131296814;

  private View view2131296490;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The customer button is both a field and a click target, so it is found once and then cast;
    // castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_customer, "field 'mButtonCustomer' and method 'onClickCustomer'");
    target.mButtonCustomer = Utils.castView(view, R.id.btn_customer, "field 'mButtonCustomer'", Button.class);
    view2131296318 = view;
    // A debounced listener ignores a repeated click that follows another in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCustomer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_supplier, "field 'mButtonSupplier' and method 'onClickSupplier'");
    target.mButtonSupplier = Utils.castView(view, R.id.btn_supplier, "field 'mButtonSupplier'", Button.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSupplier(p0);
      }
    });
    // The two edit texts get no listeners, so no view reference is kept for them.
    target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEditTextEmail'", EditText.class);
    target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEditTextPassword'", EditText.class);
    // Login, register and forgot-password are only click targets, so they are found without a cast
    // and only kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickLogin'");
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClickRegister'");
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_forgot_password, "method 'onClickForgotPassword'");
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgotPassword(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared before the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonCustomer = null;
    target.mButtonSupplier = null;
    target.mEditTextEmail = null;
    target.mEditTextPassword = null;

    // Each anonymous listener holds the activity, and removing it breaks that link from the views.
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
  }
}
