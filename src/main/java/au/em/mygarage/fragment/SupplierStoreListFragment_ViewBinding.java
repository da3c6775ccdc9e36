/*
 * Connects SupplierStoreListFragment's three view fields to the views with matching ids in an
 * inflated layout, and clears them again on unbind. The constructor looks each view up with
 * findRequiredViewAsType, which throws when an id is absent, and unbind works only once.
 */
package au.em.mygarage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Holds the fragment between binding and unbind; a null target marks the bindings as already
 * cleared.
 */
public class SupplierStoreListFragment_ViewBinding implements Unbinder {
  private SupplierStoreListFragment target;

  @UiThread
  public SupplierStoreListFragment_ViewBinding(SupplierStoreListFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the view is missing or of the
    // wrong type.
    target.mSwipRefreshLayoutStoreList = Utils.findRequiredViewAsType(source, R.id.srl_store_list, "field 'mSwipRefreshLayoutStoreList'", SwipeRefreshLayout.class);
    target.pasteHolder = Utils.findRequiredViewAsType(source, R.id.ll_place_holder, "field 'pasteHolder'", LinearLayout.class);
    target.StoreListView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'StoreListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierStoreListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are nulled, so the binding no longer keeps
    // the fragment reachable.
    this.target = null;

    target.mSwipRefreshLayoutStoreList = null;
    target.pasteHolder = null;
    target.StoreListView = null;
  }
}
