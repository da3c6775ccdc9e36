/*
 * Connects the change-email and change-password buttons to SettingsFragment's click methods and
 * detaches them in unbind. Each button is kept in a field so unbind can remove its listener.
 * unbind may run only once.
 */
package au.em.mygarage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import au.em.mygarage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View view2131296313;

  private View view2131296314;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_change_email, "method 'onClickChangeEmail'");
    view2131296313 = view;
    // DebouncingOnClickListener drops taps that arrive right after one it has handled, so a quick
    // double tap calls onClickChangeEmail once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeEmail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_password, "method 'onClickChangePassword'");
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePassword(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment reference is dropped first; the listeners are then cleared so the buttons no
    // longer call into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
  }
}
