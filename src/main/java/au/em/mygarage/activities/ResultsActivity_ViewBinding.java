/*
 * Binds ResultsActivity's views and its back click; it must be constructed after the activity's
 * layout is set. The one-argument constructor searches the window's decor view. Each lookup is
 * required, so a layout missing one of these ids, or holding a different view type, fails at
 * binding time with a message naming the field. unbind may run only once.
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

/**
 * Binds ResultsActivity's views and its back click; unbind undoes every assignment made here.
 */
public class ResultsActivity_ViewBinding implements Unbinder {
  private ResultsActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View view2131296487;

  @UiThread
  public ResultsActivity_ViewBinding(ResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultsActivity_ViewBinding(final ResultsActivity target, View source) {
    this.target = target;

    View view;
    // Throws at once if the id is absent or is not a TextView, instead of leaving a null field.
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTextViewToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecycleViewResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'mRecycleViewResults'", RecyclerView.class);
    target.mLinearLayoutContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLinearLayoutContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onClickBack'");
    view2131296487 = view;
    // The debouncing listener drops a second click that comes before the first one has been
    // handled, so a double tap calls onClickBack once.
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
    ResultsActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the target for the clearing below, while the field is already null
    // against a repeated call.
    this.target = null;

    target.mTextViewToolbarTitle = null;
    target.mToolbar = null;
    target.mRecycleViewResults = null;
    target.mLinearLayoutContainer = null;

    // Removing the listener releases the anonymous class's hold on the target activity.
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
