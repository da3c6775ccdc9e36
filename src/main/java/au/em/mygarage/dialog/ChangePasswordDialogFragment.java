/*
 * Shows a dialog with no title bar where the user enters their current password and a new password
 * typed twice. The input is checked locally, and only when all checks pass is a
 * ChangePasswordRequest sent through the injected MyGarageServiceManager. EventBus then delivers
 * the result: a ChangePasswordEvent closes the dialog with a toast, while a FailedEvent shows an
 * error toast and keeps the dialog open. Fields and the save click come from the ButterKnife
 * binding made in onCreateView, and the service manager comes from the inject adapter.
 */
package au.em.mygarage.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import au.em.mygarage.MyGarageConstant;
import au.em.mygarage.R;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.services.MyGarageServiceManager;
import au.em.mygarage.services.events.ChangePasswordEvent;
import au.em.mygarage.services.events.FailedEvent;
import au.em.mygarage.services.requests.ChangePasswordRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class ChangePasswordDialogFragment extends BaseDialogFragment {

    @Inject
    public MyGarageServiceManager mMyGarageServiceManager;

    @BindView(R.id.et_current_password)
    EditText mEditTextCurrentPassword;
    @BindView(R.id.et_new_password)
    EditText mEditTextNewPassword;
    @BindView(R.id.et_retype_password)
    EditText mEditTextRetypePassword;

    private ChangePasswordRequest mChangePasswordRequest;

    @OnClick(R.id.btn_save)
    public void onClickSavePassword (View view) {
        actionSavePassword();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_password_dialog, container, false);
        ButterKnife.bind(this, rootView);
        // The title bar has to be removed before the window content is set, which is why this
        // happens here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return rootView;
    }

    /**
     * Checks current, then new, then retyped password, and stops at the first failure with the
     * error and focus on that field. Each value is trimmed, so a password of only spaces counts as
     * empty.
     */
    private void actionSavePassword() {
        String current_password = mEditTextCurrentPassword.getText().toString().trim();
        String new_password = mEditTextNewPassword.getText().toString().trim();
        String retype_password = mEditTextRetypePassword.getText().toString().trim();

        if (current_password == null || TextUtils.isEmpty(current_password)) {
            mEditTextCurrentPassword.setError("Current password required.");
            mEditTextCurrentPassword.requestFocus();
            return;
        } else {
            // The current password must also have six characters after trimming: "abc12" stops
            // here before any request is sent.
            if (current_password.length() < 6) {
                mEditTextCurrentPassword.setError("Password should have atleast six characters.");
                mEditTextCurrentPassword.requestFocus();
                return;
            }
        }

        if (new_password == null || TextUtils.isEmpty(new_password)) {
            mEditTextNewPassword.setError("New password required.");
            mEditTextNewPassword.requestFocus();
            return;
        } else {
            if (new_password.length() < 6) {
                mEditTextNewPassword.setError("Password should have atleast six characters.");
                mEditTextNewPassword.requestFocus();
                return;
            }
        }

        if (retype_password == null || TextUtils.isEmpty(retype_password)) {
            mEditTextRetypePassword.setError("New password confirmation required.");
            mEditTextRetypePassword.requestFocus();
            return;
        } else {
            // Exact comparison of trimmed values; the retyped value needs no length check of its
            // own, because it can only pass by equalling a new password that already passed one.
            if (!new_password.equals(retype_password)) {
                mEditTextRetypePassword.setError("Passwords does not match.");
                mEditTextRetypePassword.requestFocus();
                return;
            }
        }

        mChangePasswordRequest = new ChangePasswordRequest();
        mChangePasswordRequest.current_password = current_password;
        mChangePasswordRequest.new_password = new_password;
        mChangePasswordRequest.api_key = MyGarageConstant.api_key;
        // accessToken is inherited from BaseDialogFragment.
        mChangePasswordRequest.token = accessToken;
        mMyGarageServiceManager.changePassword(mChangePasswordRequest);
    }

    @Subscribe
    public void onEvent (ChangePasswordEvent changePasswordEvent) {
        // Called by EventBus for a ChangePasswordEvent while this fragment is registered; it
        // closes the dialog, then confirms with a toast.
        dismiss();
        MyGarageHelper.showToast(getActivity(), "Changed password successfully.");
    }

    @Subscribe
    public void onEvent (FailedEvent failedEvent) {
        // Any FailedEvent lands here. With a network, the error code becomes text through
        // getErrorMessage; without one, a connection hint is shown instead. The dialog stays open
        // for another try.
        if (MyGarageHelper.isNetworkAvailable(getActivity())) {
            MyGarageHelper.showToast(getActivity(), MyGarageHelper.getErrorMessage(getContext(), failedEvent.mErrorCode));
        } else {
            MyGarageHelper.showToast(getActivity(), "Please check your network connection.");
        }
    }

}
