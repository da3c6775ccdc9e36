/*
 * Binds AddQuoteActivity's views and click handlers. The one-argument constructor uses the
 * window's decor view as the root. The two-argument constructor looks up each view by id, which
 * fails if a view is missing or has the wrong type, and routes the send and back clicks through
 * debouncing listeners. unbind reverses this once by clearing the fields and both listeners. A
 * second call throws IllegalStateException.
 */
package au.em.mygarage.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.helper.ExpandableHeightListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddQuoteActivity_ViewBinding implements Unbinder {
  private AddQuoteActivity target;

  /**
   * Holds the send button so that unbind can remove its listener.
   */
  private View view2131296337;

  /**
   * Holds the back button, which has no field in the activity, so that its listener can be
   * removed.
   */
  private View view2131296487;

  @UiThread
  public AddQuoteActivity_ViewBinding(AddQuoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQuoteActivity_ViewBinding(final AddQuoteActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTextViewToolbarTitle'", TextView.class);
    target.mTextViewQuoteNo = Utils.findRequiredViewAsType(source, R.id.tv_quote_no, "field 'mTextViewQuoteNo'", TextView.class);
    target.mTextViewSentDate = Utils.findRequiredViewAsType(source, R.id.tv_sent_date, "field 'mTextViewSentDate'", TextView.class);
    target.mTextViewFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mTextViewFrom'", TextView.class);
    target.mTextViewTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'mTextViewTo'", TextView.class);
    // The send button is both a field and a click target. It is looked up once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mButtonSend' and method 'onClickSend'");
    target.mButtonSend = Utils.castView(view, R.id.btn_send, "field 'mButtonSend'", Button.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
    target.mTextViewTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTextViewTotalPrice'", TextView.class);
    target.mListViewServices = Utils.findRequiredViewAsType(source, R.id.lv_services, "field 'mListViewServices'", ExpandableHeightListView.class);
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
    AddQuoteActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextViewToolbarTitle = null;
    target.mTextViewQuoteNo = null;
    target.mTextViewSentDate = null;
    target.mTextViewFrom = null;
    target.mTextViewTo = null;
    target.mButtonSend = null;
    target.mTextViewTotalPrice = null;
    target.mListViewServices = null;

    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
