/*
 * Assigns QuoteUnitAdapter's name, price and description TextViews from a row's tv_unit_name,
 * tv_unit_price and tv_unit_description, each of which is required, and clears them on unbind.
 * Each ButterKnife.bind call on the adapter creates a fresh instance, so the fields track the most
 * recently bound row.
 */
package au.em.mygarage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuoteUnitAdapter_ViewBinding implements Unbinder {
  private QuoteUnitAdapter target;

  @UiThread
  public QuoteUnitAdapter_ViewBinding(QuoteUnitAdapter target, View source) {
    this.target = target;

    target.mTextViewUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'mTextViewUnitName'", TextView.class);
    target.mTextViewUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'mTextViewUnitPrice'", TextView.class);
    target.mTextViewUnitDescription = Utils.findRequiredViewAsType(source, R.id.tv_unit_description, "field 'mTextViewUnitDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuoteUnitAdapter target = this.target;
    // Only the first unbind on an instance succeeds; it nulls target, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewUnitName = null;
    target.mTextViewUnitPrice = null;
    target.mTextViewUnitDescription = null;
  }
}
