/*
 * Wires a RequestConfirmationCustomer to its layout. The constructor finds fourteen views by id
 * and assigns them to the activity's fields. It then binds three clicks: send to onClickSend, back
 * to onClickBack and the vehicle drop-down to onSubCategory. The three clickable views are kept in
 * fields so unbind can detach their listeners. unbind nulls every field the constructor set and
 * throws if it is called a second time.
 */
package au.em.mygarage.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;

public class RequestConfirmationCustomer_ViewBinding implements Unbinder {
  private RequestConfirmationCustomer target;

  private View view2131296337;

  private View view2131296487;

  private View view2131296498;

  @UiThread
  public RequestConfirmationCustomer_ViewBinding(RequestConfirmationCustomer target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestConfirmationCustomer_ViewBinding(final RequestConfirmationCustomer target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is absent or the view has another type,
    // citing the field in the message, so the layout must contain all fourteen ids.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTextViewToolbarTitle'", TextView.class);
    target.mTextViewStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTextViewStoreName'", TextView.class);
    target.mTextViewLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTextViewLocation'", TextView.class);
    target.mTextViewEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTextViewEmail'", TextView.class);
    target.mTextViewContactNo = Utils.findRequiredViewAsType(source, R.id.tv_contact_no, "field 'mTextViewContactNo'", TextView.class);
    target.mTextViewAbn = Utils.findRequiredViewAsType(source, R.id.tv_abn, "field 'mTextViewAbn'", TextView.class);
    target.mEditTextChooseVehicle = Utils.findRequiredViewAsType(source, R.id.et_choose_vehicle, "field 'mEditTextChooseVehicle'", EditText.class);
    target.mButtonRequest = Utils.findRequiredViewAsType(source, R.id.btn_request, "field 'mButtonRequest'", Button.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mLinearLayoutService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'mLinearLayoutService'", LinearLayout.class);
    target.mLinearLayoutSubCategory = Utils.findRequiredViewAsType(source, R.id.ll_sub_category, "field 'mLinearLayoutSubCategory'", LinearLayout.class);
    // The send button is both a field and a click source, so it is found once untyped, then cast
    // for the field while the raw view receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mButtonSend' and method 'onClickSend'");
    target.mButtonSend = Utils.castView(view, R.id.btn_send, "field 'mButtonSend'", Button.class);
    view2131296337 = view;
    // The debouncing listener filters taps that arrive in quick succession, so a double tap on
    // send does not run onClickSend twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
    target.mSelectableImageViewStoreImg = Utils.findRequiredViewAsType(source, R.id.siv_store_img, "field 'mSelectableImageViewStoreImg'", SelectableRoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onClickBack'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    // The drop-down button opens the vehicle picker through onSubCategory.
    view = Utils.findRequiredView(source, R.id.ibtn_sub_category_drop, "method 'onSubCategory'");
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubCategory(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestConfirmationCustomer target = this.target;
    // Guards against a second unbind, which would otherwise touch views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTextViewToolbarTitle = null;
    target.mTextViewStoreName = null;
    target.mTextViewLocation = null;
    target.mTextViewEmail = null;
    target.mTextViewContactNo = null;
    target.mTextViewAbn = null;
    target.mEditTextChooseVehicle = null;
    target.mButtonRequest = null;
    target.recyclerview = null;
    target.mLinearLayoutService = null;
    target.mLinearLayoutSubCategory = null;
    target.mButtonSend = null;
    target.mSelectableImageViewStoreImg = null;

    // Detaching the listeners drops the references from the views to the activity that the
    // anonymous listeners hold.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
  }
}
