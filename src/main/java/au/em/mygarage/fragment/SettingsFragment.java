/*
 * Settings screen with two buttons, each opening a new dialog to change the email or the password.
 */
package au.em.mygarage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.em.mygarage.R;
import au.em.mygarage.dialog.ChangeEmailDialogFragment;
import au.em.mygarage.dialog.ChangePasswordDialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Opens the change email and change password dialogs.
 */
public class SettingsFragment extends BaseFragment {

    /**
     * ButterKnife attaches this handler to the button when onCreateView binds the view.
     */
    @OnClick(R.id.btn_change_email)
    public void onClickChangeEmail(View view) {
        // The tag names the dialog in the fragment manager.
        new ChangeEmailDialogFragment().show(getFragmentManager(), "ChangeEmailDialogFragment");
    }

    @OnClick(R.id.btn_change_password)
    public void onClickChangePassword(View view) {
        new ChangePasswordDialogFragment().show(getFragmentManager(), "ChangePasswordDialogFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding before the view is returned is what connects both @OnClick handlers.
        ButterKnife.bind(this, view);
        return view;
    }
}
