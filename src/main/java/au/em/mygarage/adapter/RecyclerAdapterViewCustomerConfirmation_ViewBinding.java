/*
 * Finds sub_title and sub_description in a row view and stores them in the adapter's fields;
 * unbind nulls them again. Each ButterKnife.bind call on the adapter makes a new instance, which
 * overwrites the fields.
 */
package au.em.mygarage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecyclerAdapterViewCustomerConfirmation_ViewBinding implements Unbinder {
  private RecyclerAdapterViewCustomerConfirmation target;

  @UiThread
  public RecyclerAdapterViewCustomerConfirmation_ViewBinding(RecyclerAdapterViewCustomerConfirmation target,
      View source) {
    this.target = target;

    // Throws if a view is missing or has another type, and names the field in the error.
    target.mTextSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mTextSubTitle'", TextView.class);
    target.mTextViewSubDescription = Utils.findRequiredViewAsType(source, R.id.sub_description, "field 'mTextViewSubDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapterViewCustomerConfirmation target = this.target;
    // Throws on a second unbind of the same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextSubTitle = null;
    target.mTextViewSubDescription = null;
  }
}
