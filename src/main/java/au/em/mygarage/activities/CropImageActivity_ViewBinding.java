/*
 * Binds CropImageActivity's crop view field and routes taps on the crop button to onClickCropImage
 * through a debouncing listener. unbind, allowed once, clears the field and detaches that
 * listener.
 */
package au.em.mygarage.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.isseiaoki.simplecropview.CropImageView;

public class CropImageActivity_ViewBinding implements Unbinder {
  private CropImageActivity target;

  /**
   * Kept only so unbind can remove the listener, since the activity has no field for the button.
   */
  private View mCropImageButtonView;

  @UiThread
  public CropImageActivity_ViewBinding(CropImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
    this.target = target;

    View view;
    target.mCropImageViewImage = Utils.findRequiredViewAsType(source, R.id.ci_image, "field 'mCropImageViewImage'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_crop_image, "method 'onClickCropImage'");
    mCropImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCropImage(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CropImageActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCropImageViewImage = null;

    mCropImageButtonView.setOnClickListener(null);
    mCropImageButtonView = null;
  }
}
