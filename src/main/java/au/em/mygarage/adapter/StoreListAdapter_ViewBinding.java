/*
 * Points the adapter's four row-view fields at the views with the matching ids inside the given
 * row, and nulls them on unbind. Each lookup throws if its id is missing or the view has another
 * type. unbind can run only once per binding; a second call throws.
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

public class StoreListAdapter_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind can be detected.
   */
  private StoreListAdapter target;

  @UiThread
  public StoreListAdapter_ViewBinding(StoreListAdapter target, View source) {
    this.target = target;

    target.mTextViewStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTextViewStoreName'", TextView.class);
    target.mTextViewStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'mTextViewStoreAddress'", TextView.class);
    target.mImageViewStoreImage = Utils.findRequiredViewAsType(source, R.id.iv_store_image, "field 'mImageViewStoreImage'", ImageView.class);
    target.mLinearLayoutContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLinearLayoutContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewStoreName = null;
    target.mTextViewStoreAddress = null;
    target.mImageViewStoreImage = null;
    target.mLinearLayoutContainer = null;
  }
}
