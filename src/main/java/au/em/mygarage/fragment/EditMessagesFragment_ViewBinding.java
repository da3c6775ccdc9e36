/*
 * Connects EditMessagesFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it in the fragment's fields. It then gives the mark-all and
 * delete buttons debouncing click listeners that call the fragment's handlers. It keeps those two
 * button views so unbind can remove their listeners; unbind also nulls every bound field and may
 * run only once.
 */
package au.em.mygarage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditMessagesFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private EditMessagesFragment target;

  /**
   * The mark-all button, kept so unbind can detach its listener; the next field does the same for
   * the delete button.
   */
  private View view2131296327;

  private View view2131296319;

  @UiThread
  public EditMessagesFragment_ViewBinding(final EditMessagesFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.mEditTextSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEditTextSearch'", EditText.class);
    target.mRecycleViewMessages = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'mRecycleViewMessages'", RecyclerView.class);
    target.mLinearLayoutNoResultFound = Utils.findRequiredViewAsType(source, R.id.ll_no_result_found, "field 'mLinearLayoutNoResultFound'", LinearLayout.class);
    target.mLinearLayoutPlaceHolder = Utils.findRequiredViewAsType(source, R.id.ll_place_holder, "field 'mLinearLayoutPlaceHolder'", LinearLayout.class);
    target.mLinearLayoutButtonContainer = Utils.findRequiredViewAsType(source, R.id.ll_button_container, "field 'mLinearLayoutButtonContainer'", LinearLayout.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_mark_all, "method 'onClickMarkAll'");
    view2131296327 = view;
    // Debouncing ignores rapid repeat clicks, so one tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMarkAll(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClickDelete'");
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDelete(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMessagesFragment target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextSearch = null;
    target.mRecycleViewMessages = null;
    target.mLinearLayoutNoResultFound = null;
    target.mLinearLayoutPlaceHolder = null;
    target.mLinearLayoutButtonContainer = null;
    target.mProgressbar = null;

    // Removing the listeners drops their references to the fragment.
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}
