/*
 * Connects MessageActivity's bound fields and click methods to views in its layout. The
 * constructor looks up each required view by id, casts it to the field's type, and attaches
 * debounced click listeners that call the matching activity method. unbind undoes all of it. Each
 * view that carries a listener is kept in a field, so unbind can detach it later.
 */
package au.em.mygarage.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View quoteClickView;
  private View backView;
  private View vehicleInformationView;
  private View replyView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searches the activity's window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not the expected
    // type. A layout change that drops one of these ids fails at bind time rather than later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTextViewToolbarTitle'", TextView.class);
    target.mTextViewFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mTextViewFrom'", TextView.class);
    target.mTextViewTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'mTextViewTo'", TextView.class);
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTextViewDate'", TextView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTextViewMessage'", TextView.class);
    target.mLinearLayoutServiceInformation = Utils.findRequiredViewAsType(source, R.id.ll_service_information, "field 'mLinearLayoutServiceInformation'", LinearLayout.class);
    target.mLinearLayoutMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'mLinearLayoutMessage'", LinearLayout.class);
    target.mScrollViewMessage = Utils.findRequiredViewAsType(source, R.id.sv_message, "field 'mScrollViewMessage'", ScrollView.class);
    // rl_quote is both a field and a click target, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_quote, "field 'mRelativeLayoutQuote' and method 'onClickQuote'");
    target.mRelativeLayoutQuote = Utils.castView(view, R.id.rl_quote, "field 'mRelativeLayoutQuote'", RelativeLayout.class);
    quoteClickView = view;
    // The debouncing listener drops further clicks that arrive before the pending one has been
    // handled. This stops a double tap from starting two quote screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickQuote(clickedView);
      }
    });
    // The back button only has a click method and no field, so it is found but never cast.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vehicle_information, "method 'onClickVehicleInformation'");
    vehicleInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickVehicleInformation(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reply, "method 'onClickReply'");
    replyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickReply(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binding no longer holds on to the activity.
    this.target = null;

    target.mToolbar = null;
    target.mTextViewToolbarTitle = null;
    target.mTextViewFrom = null;
    target.mTextViewTo = null;
    target.mTextViewDate = null;
    target.mTextViewTitle = null;
    target.mTextViewMessage = null;
    target.mLinearLayoutServiceInformation = null;
    target.mLinearLayoutMessage = null;
    target.mScrollViewMessage = null;
    target.mRelativeLayoutQuote = null;

    // The anonymous listeners capture the activity. Removing them drops the views' references back
    // to it.
    quoteClickView.setOnClickListener(null);
    quoteClickView = null;
    backView.setOnClickListener(null);
    backView = null;
    vehicleInformationView.setOnClickListener(null);
    vehicleInformationView = null;
    replyView.setOnClickListener(null);
    replyView = null;
  }
}
