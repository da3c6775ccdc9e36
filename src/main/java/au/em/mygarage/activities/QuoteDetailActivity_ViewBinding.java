/*
 * Wires QuoteDetailActivity to its layout: the constructor finds each required view in source,
 * assigns the activity's @BindView fields, and attaches debouncing click listeners that forward to
 * its four @OnClick methods. A view missing from the layout makes the lookup fail, with the quoted
 * description naming the field or method. unbind reverses all of this and may run only once,
 * because it clears target and throws when called again.
 */
package au.em.mygarage.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuoteDetailActivity_ViewBinding implements Unbinder {
  private QuoteDetailActivity target;

  /**
   * The four click targets are kept only so unbind can remove their listeners.
   */
  private View viewVehicleName;

  private View viewBack;

  private View viewDismiss;

  private View viewAccept;

  @UiThread
  public QuoteDetailActivity_ViewBinding(QuoteDetailActivity target) {
    // Defaults the search root to the window's decor view, so the whole content hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuoteDetailActivity_ViewBinding(final QuoteDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTextViewToolbarTitle'", TextView.class);
    target.mTextViewStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTextViewStoreName'", TextView.class);
    target.mTextViewCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTextViewCustomerName'", TextView.class);
    target.mTextViewDateIssued = Utils.findRequiredViewAsType(source, R.id.tv_date_issued, "field 'mTextViewDateIssued'", TextView.class);
    // tv_vehicle is both a field and a click target, so it is found once, then cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_vehicle, "field 'mTextViewVehicle' and method 'onClickVehicleName'");
    target.mTextViewVehicle = Utils.castView(view, R.id.tv_vehicle, "field 'mTextViewVehicle'", TextView.class);
    viewVehicleName = view;
    // The debouncing listener limits rapid repeat taps from reaching onClickVehicleName.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickVehicleName(clicked);
      }
    });
    target.mTextViewTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTextViewTotalPrice'", TextView.class);
    target.mLinearLayoutButtonContainer = Utils.findRequiredViewAsType(source, R.id.ll_button_container, "field 'mLinearLayoutButtonContainer'", LinearLayout.class);
    target.mRecycleViewCategoryList = Utils.findRequiredViewAsType(source, R.id.rv_category_list, "field 'mRecycleViewCategoryList'", RecyclerView.class);
    // The back button has no field in the activity, so this view is held only in viewBack.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "method 'onClickDismiss'");
    viewDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDismiss(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_accept, "method 'onClickAccept'");
    viewAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAccept(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuoteDetailActivity target = this.target;
    // A null target means unbind already ran; the second call throws instead of touching cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it holding the views after unbind.
    target.mToolbar = null;
    target.mTextViewToolbarTitle = null;
    target.mTextViewStoreName = null;
    target.mTextViewCustomerName = null;
    target.mTextViewDateIssued = null;
    target.mTextViewVehicle = null;
    target.mTextViewTotalPrice = null;
    target.mLinearLayoutButtonContainer = null;
    target.mRecycleViewCategoryList = null;

    // Each listener captures target, so removing it stops the views keeping the activity alive.
    viewVehicleName.setOnClickListener(null);
    viewVehicleName = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
    viewAccept.setOnClickListener(null);
    viewAccept = null;
  }
}
