/*
 * Binds the six views of a sent-quotation row into the holder's fields by their ids, and nulls
 * those fields again on unbind. Each lookup throws when the id is missing from the given row view
 * or the view found there is of a different type.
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

public class SentQuotationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is set to null by unbind, which is how a second unbind is detected.
   */
  private SentQuotationAdapter.ViewHolder target;

  @UiThread
  public SentQuotationAdapter$ViewHolder_ViewBinding(SentQuotationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the view can't be found.
    target.mTextViewQuoteNo = Utils.findRequiredViewAsType(source, R.id.tv_quote_no, "field 'mTextViewQuoteNo'", TextView.class);
    target.mTextViewClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'mTextViewClientName'", TextView.class);
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTextViewDate'", TextView.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTextViewPrice'", TextView.class);
    target.mImageViewQuotesImage = Utils.findRequiredViewAsType(source, R.id.iv_quotes_image, "field 'mImageViewQuotesImage'", ImageView.class);
    target.mLinearLayoutItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_container, "field 'mLinearLayoutItemContainer'", LinearLayout.class);
  }

  /**
   * Can run only once: a second call finds target null and throws. Nulling the fields drops the
   * holder's references to the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SentQuotationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewQuoteNo = null;
    target.mTextViewClientName = null;
    target.mTextViewDate = null;
    target.mTextViewPrice = null;
    target.mImageViewQuotesImage = null;
    target.mLinearLayoutItemContainer = null;
  }
}
