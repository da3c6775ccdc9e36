/*
 * Finds the six views of one quotation row by resource id and stores them in the holder's fields,
 * then clears them again on unbind. The constructor does every lookup once. Unbind may run only
 * once per instance.
 */
package au.em.mygarage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReceivedQuotationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReceivedQuotationAdapter.ViewHolder target;

  @UiThread
  public ReceivedQuotationAdapter$ViewHolder_ViewBinding(ReceivedQuotationAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.mTextViewQuoteNo = Utils.findRequiredViewAsType(source, R.id.tv_quote_no, "field 'mTextViewQuoteNo'", TextView.class);
    target.mTextViewClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'mTextViewClientName'", TextView.class);
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTextViewDate'", TextView.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTextViewPrice'", TextView.class);
    target.mImageViewQuotesImage = Utils.findRequiredViewAsType(source, R.id.iv_quotes_image, "field 'mImageViewQuotesImage'", ImageView.class);
    target.mLinearLayoutItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_container, "field 'mLinearLayoutItemContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivedQuotationAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.mTextViewQuoteNo = null;
    target.mTextViewClientName = null;
    target.mTextViewDate = null;
    target.mTextViewPrice = null;
    target.mImageViewQuotesImage = null;
    target.mLinearLayoutItemContainer = null;
  }
}
