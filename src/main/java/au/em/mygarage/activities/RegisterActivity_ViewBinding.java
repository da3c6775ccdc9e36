/*
 * Wires RegisterActivity's view fields and click methods to its layout, and later clears them. The
 * constructor finds each view by id, casts it and stores it in the activity's field. Each
 * clickable view is wrapped in a DebouncingOnClickListener that calls the matching onClick method,
 * and the view is also kept here. unbind nulls the fields and detaches the listeners from those
 * kept views, and it may run only once.
 */
package au.em.mygarage.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewCustomer;
  private View viewSupplier;
  private View viewLocation;
  private View viewSubmit;
  private View viewBack;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so the content view must already be set. That is why
    // onCreate binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTextViewToolbarTitle'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, then cast, and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_customer, "field 'mButtonCustomer' and method 'onClickCustomer'");
    target.mButtonCustomer = Utils.castView(view, R.id.btn_customer, "field 'mButtonCustomer'", Button.class);
    viewCustomer = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap calls onClickCustomer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCustomer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_supplier, "field 'mButtonSupplier' and method 'onClickSupplier'");
    target.mButtonSupplier = Utils.castView(view, R.id.btn_supplier, "field 'mButtonSupplier'", Button.class);
    viewSupplier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSupplier(p0);
      }
    });
    target.mEditTextName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEditTextName'", EditText.class);
    target.mEditTextUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEditTextUserName'", EditText.class);
    target.mEditTextContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEditTextContact'", EditText.class);
    target.mEditTextEmailAddress = Utils.findRequiredViewAsType(source, R.id.et_email_address, "field 'mEditTextEmailAddress'", EditText.class);
    target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEditTextPassword'", EditText.class);
    target.mEditTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEditTextConfirmPassword'", EditText.class);
    target.mEditTextAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEditTextAddress'", EditText.class);
    target.mEditTextAbn = Utils.findRequiredViewAsType(source, R.id.et_abn, "field 'mEditTextAbn'", EditText.class);
    target.mLinearLayoutAbn = Utils.findRequiredViewAsType(source, R.id.ll_abn, "field 'mLinearLayoutAbn'", LinearLayout.class);
    // Location, submit and back are click targets only, with no activity field, so just the view
    // is kept.
    view = Utils.findRequiredView(source, R.id.ibtn_location, "method 'onClickLocation'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onClickBack'");
    viewBack = view;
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
    // target is copied to a local and then nulled, so a second unbind finds null and throws
    // instead of clearing again.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextViewToolbarTitle = null;
    target.mButtonCustomer = null;
    target.mButtonSupplier = null;
    target.mEditTextName = null;
    target.mEditTextUserName = null;
    target.mEditTextContact = null;
    target.mEditTextEmailAddress = null;
    target.mEditTextPassword = null;
    target.mEditTextConfirmPassword = null;
    target.mEditTextAddress = null;
    target.mEditTextAbn = null;
    target.mLinearLayoutAbn = null;

    // Removing each listener drops that anonymous class's hold on the activity through target.
    viewCustomer.setOnClickListener(null);
    viewCustomer = null;
    viewSupplier.setOnClickListener(null);
    viewSupplier = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
