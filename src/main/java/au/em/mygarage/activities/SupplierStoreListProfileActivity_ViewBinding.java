/*
 * Connects the activity's fields and click handlers to views found in a root view; the
 * one-argument constructor uses the window's decor view as that root. Each field is looked up by
 * id, checked as required and cast to its type. The back, delete and edit buttons get debouncing
 * listeners that call onClickBack, onClickDelete and onClickEdit. unbind clears the target, sets
 * every field to null and removes the three listeners; a second call throws IllegalStateException.
 */
package au.em.mygarage.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;

public class SupplierStoreListProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the guard against a second unbind.
   */
  private SupplierStoreListProfileActivity target;

  /**
   * The button views are kept so that unbind can remove their listeners.
   */
  private View ibtnBackView;
  private View deleteView;
  private View editView;

  @UiThread
  public SupplierStoreListProfileActivity_ViewBinding(SupplierStoreListProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierStoreListProfileActivity_ViewBinding(final SupplierStoreListProfileActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails with the quoted description.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTextViewToolbarTitle'", TextView.class);
    // Looked up once because the back button serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'IbtnBack' and method 'onClickBack'");
    target.IbtnBack = Utils.castView(view, R.id.ibtn_back, "field 'IbtnBack'", ImageButton.class);
    ibtnBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before it calls the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.viewStore = Utils.findRequiredViewAsType(source, R.id.view_store, "field 'viewStore'", LinearLayout.class);
    target.imvVehicle = Utils.findRequiredViewAsType(source, R.id.imv_vehicle, "field 'imvVehicle'", SelectableRoundedImageView.class);
    target.StoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'StoreName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", ExpandableListView.class);
    target.tvAbn = Utils.findRequiredViewAsType(source, R.id.tv_abn, "field 'tvAbn'", TextView.class);
    target.tvServiceRegistration = Utils.findRequiredViewAsType(source, R.id.tv_service_registration, "field 'tvServiceRegistration'", TextView.class);
    target.intView = Utils.findRequiredViewAsType(source, R.id.int_view, "field 'intView'", TextView.class);
    target.mScrollViewStore = Utils.findRequiredViewAsType(source, R.id.sv_store, "field 'mScrollViewStore'", ScrollView.class);
    // The delete and edit buttons have no field; only their views are kept, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClickDelete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onClickEdit'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierStoreListProfileActivity target = this.target;
    // Detects a second unbind, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextViewToolbarTitle = null;
    target.IbtnBack = null;
    target.viewStore = null;
    target.imvVehicle = null;
    target.StoreName = null;
    target.tvLocation = null;
    target.tvContact = null;
    target.tvEmail = null;
    target.recyclerview = null;
    target.tvAbn = null;
    target.tvServiceRegistration = null;
    target.intView = null;
    target.mScrollViewStore = null;

    // Removing the listeners stops their inner classes from holding on to the finished activity.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
