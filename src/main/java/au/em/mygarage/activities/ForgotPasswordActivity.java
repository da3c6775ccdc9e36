/*
 * Lets a user ask for a password-reset email. The reset handler checks the typed email, builds a
 * ForgotPasswordRequest with the app's API key and passes it to the injected service manager. The
 * outcome comes back later as an EventBus event: ForgotPasswordEvent confirms and clears the
 * field, and FailedEvent shows an error toast. The manager must be injected before any reset
 * click, and the views exist only after onCreate has bound them.
 */
package au.em.mygarage.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import au.em.mygarage.MyGarageConstant;
import au.em.mygarage.R;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.services.MyGarageServiceManager;
import au.em.mygarage.services.events.FailedEvent;
import au.em.mygarage.services.events.ForgotPasswordEvent;
import au.em.mygarage.services.requests.ForgotPasswordRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class ForgotPasswordActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTextViewToolbarTitle;
    @BindView(R.id.et_email)
    EditText mEditTextEmail;

    @Inject
    public MyGarageServiceManager mMyGarageServiceManager;

    private ForgotPasswordRequest mForgotPasswordRequest;

    @OnClick(R.id.btn_reset)
    public void onClickReset(View view){
        actionOnClickReset();
    }

    @OnClick(R.id.ibtn_back)
    public void onClickBack(View view){
        onBackPressed();
        // The clicked back button is the view passed to the keyboard helper after leaving the
        // screen.
        MyGarageHelper.hideKeyboard(this, view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Binding must come after setContentView because the annotated views are looked up in the
        // layout just set, and init then uses them.
        ButterKnife.bind(this);

        init();
    }

    /**
     * Checking stops at the first failure, which puts an error on the email field and focuses it,
     * so no request is sent; for example, "  " trims to empty and gets "Email address required.".
     */
    private void actionOnClickReset() {
        String email = mEditTextEmail.getText().toString().trim();

        if (((email == null) || (TextUtils.isEmpty(email)))) {
            mEditTextEmail.setError("Email address required.");
            mEditTextEmail.requestFocus();
            return;
        }

        if (!MyGarageHelper.isValidEmail(email)) {
            mEditTextEmail.setError("Invalid email address.");
            mEditTextEmail.requestFocus();
            return;
        }

        mForgotPasswordRequest = new ForgotPasswordRequest();
        mForgotPasswordRequest.email = email;
        mForgotPasswordRequest.api_key = MyGarageConstant.api_key;

        // Nothing is returned here; the result arrives as one of the two events handled below.
        mMyGarageServiceManager.forgotPassword(mForgotPasswordRequest);
    }

    @Subscribe
    public void onEvent(ForgotPasswordEvent event) {
        MyGarageHelper.showToast(this, "An email has been sent with instructions.");
        // Only success clears the typed address, so after a failure it stays for a retry.
        mEditTextEmail.getText().clear();
    }

    @Subscribe
    public void onEvent(FailedEvent event) {
        // The error code is turned into text only when a network is present; with no network a
        // fixed connection message is shown whatever the code.
        if (MyGarageHelper.isNetworkAvailable(this)) {
            MyGarageHelper.showToast(this,
                    MyGarageHelper.getErrorMessage(getApplicationContext(), event.mErrorCode));
        } else {
            MyGarageHelper.showToast(this, "Please check your network connection.");
        }
    }

    private void init() {
        // The toolbar's own title is hidden and the separate TextView shows the title, and
        // getSupportActionBar is usable because the toolbar was just set as the action bar.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mTextViewToolbarTitle.setText("Forgot Password");
    }
}
