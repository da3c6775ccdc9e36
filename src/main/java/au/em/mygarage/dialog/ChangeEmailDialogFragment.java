/*
 * Shows a dialog with no title bar where the user types a new email twice and their password. The
 * input is checked locally, and only when every check passes is a ChangeEmailRequest sent through
 * the injected MyGarageServiceManager. The reply comes back as EventBus events: a ChangeEmailEvent
 * closes the dialog with a toast, while a FailedEvent shows an error toast and leaves the dialog
 * open. The service manager is set by the inject adapter, and the three fields and the save click
 * are wired by the ButterKnife binding made in onCreateView.
 */
package au.em.mygarage.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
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
import au.em.mygarage.services.events.ChangeEmailEvent;
import au.em.mygarage.services.events.FailedEvent;
import au.em.mygarage.services.requests.ChangeEmailRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class ChangeEmailDialogFragment extends BaseDialogFragment {

    @Inject
    public MyGarageServiceManager mMyGarageServiceManager;

    @BindView(R.id.et_new_email)
    EditText mEditTextNewEmail;
    @BindView(R.id.et_retype_email)
    EditText mEditTextRetypeEmail;
    @BindView(R.id.et_password)
    EditText mEditTextPassword;

    private ChangeEmailRequest mChangeEmailRequest;

    @OnClick(R.id.btn_save)
    public void onClickSaveEmail (View view) {
        actionSaveEmail();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_email_dialog, container, false);
        ButterKnife.bind(this, rootView);
        // Removes the title bar; requestFeature only works before the window content is set, so it
        // has to run here rather than later.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return rootView;
    }

    private void actionSaveEmail() {
        String new_email = mEditTextNewEmail.getText().toString().trim();
        String confirm_email = mEditTextRetypeEmail.getText().toString().trim();
        String password = mEditTextPassword.getText().toString().trim();

        if (new_email == null || TextUtils.isEmpty(new_email)) {
            mEditTextNewEmail.setError("New email address required.");
            mEditTextNewEmail.requestFocus();
            return;
        } else {
            if (!MyGarageHelper.isValidEmail(new_email)) {
                mEditTextNewEmail.setError("Invalid email address.");
                mEditTextNewEmail.requestFocus();
                return;
            }
        }

        if (confirm_email == null || TextUtils.isEmpty(confirm_email)) {
            mEditTextRetypeEmail.setError("New email confirmation required.");
            mEditTextRetypeEmail.requestFocus();
            return;
        } else {
            if (!MyGarageHelper.isValidEmail(confirm_email)) {
                mEditTextRetypeEmail.setError("Invalid email address.");
                mEditTextRetypeEmail.requestFocus();
                return;
            }
            if (!new_email.equals(confirm_email)) {
                mEditTextRetypeEmail.setError("Email address does not match.");
                mEditTextRetypeEmail.requestFocus();
                return;
            }
        }

        if (password == null || TextUtils.isEmpty(password)) {
            mEditTextPassword.setError("Password required.");
            mEditTextPassword.requestFocus();
            return;
        } else {
            // The count is taken after trimming: "abc12" is refused, while "abc123" passes.
            if (password.length() < 6) {
                mEditTextPassword.setError("Password should have atleast six characters.");
                mEditTextPassword.requestFocus();
                return;
            }
        }

        mChangeEmailRequest = new ChangeEmailRequest();
        mChangeEmailRequest.new_email = new_email;
        mChangeEmailRequest.current_password = password;
        mChangeEmailRequest.api_key = MyGarageConstant.api_key;
        // accessToken is not declared in this class and is inherited from BaseDialogFragment.
        mChangeEmailRequest.token = accessToken;
        // The dialog stays as it is while the call runs; the outcome arrives only through the
        // onEvent handlers below.
        mMyGarageServiceManager.changeEmail(mChangeEmailRequest);
    }

    @Subscribe
    @RequiresApi(api = 23)
    public void onEvent (ChangeEmailEvent changeEmailEvent) {
        // Called by EventBus when a ChangeEmailEvent is posted while this fragment is registered;
        // it closes the dialog and confirms with a toast.
        dismiss();
        MyGarageHelper.showToast(getContext(), "Changed email successfully.");
    }

    @Subscribe
    @RequiresApi(api = 23)
    public void onEvent (FailedEvent failedEvent) {
        // Receives every posted FailedEvent, not only ones caused by this request. With a network,
        // getErrorMessage turns the error code into text; without one, a connection hint is shown
        // instead. The dialog stays open so the user can try again.
        if (MyGarageHelper.isNetworkAvailable(getContext())) {
            MyGarageHelper.showToast(getContext(), MyGarageHelper.getErrorMessage(getContext(), failedEvent.mErrorCode));
        } else {
            MyGarageHelper.showToast(getContext(), "Please check your network connection.");
        }
    }

}
