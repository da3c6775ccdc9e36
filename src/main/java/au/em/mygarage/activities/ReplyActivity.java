/*
 * Shows a reply screen for one message thread and sends the typed text to it. init reads a
 * serialized MessageData from the launching intent's "message" extra and shows its from value.
 * Sending builds an AddTextMessagesRequest from the inherited accessToken and the thread's
 * request_id, and passes it to the service manager. A success event returns a new Message to the
 * caller as the activity result, and a failure event shows a toast.
 */
package au.em.mygarage.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import au.em.mygarage.MyGarageConstant;
import au.em.mygarage.R;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.model.Message;
import au.em.mygarage.services.MyGarageServiceManager;
import au.em.mygarage.services.events.AddTextMessagesEvent;
import au.em.mygarage.services.events.FailedEvent;
import au.em.mygarage.services.models.MessageData;
import au.em.mygarage.services.requests.AddTextMessagesRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class ReplyActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_toolbar_title)
    TextView mTextViewToolbarTitle;

    @BindView(R.id.tv_rep_to)
    TextView mTextViewReplyTo;

    @BindView(R.id.et_message)
    EditText mEditTextMessage;

    @OnClick(R.id.ibtn_back)
    public void onClickBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.btn_msg_send)
    public void onClickMessageSend(View view) {
        addTextMessagesRequest();
    }

    @Inject
    public MyGarageServiceManager mMyGarageServiceManager;
    private AddTextMessagesRequest mAddTextMessagesRequest;

    /**
     * The launching intent must carry extras with a MessageData under "message". Without them,
     * init dereferences null.
     */
    private Bundle mBundle;
    private MessageData mMessageData;
    /**
     * Kept in a field because the success handler runs later and builds the returned Message from
     * this text.
     */
    private String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mTextViewToolbarTitle.setText("Message");

        mBundle = getIntent().getExtras();
        mMessageData = (MessageData) mBundle.getSerializable("message");

        mTextViewReplyTo.setText(mMessageData.from);
    }

    private void addTextMessagesRequest() {
        // Trimmed first, so text of only spaces counts as empty and nothing is sent.
        message = mEditTextMessage.getText().toString().trim();
        if (message.isEmpty()) {
            mEditTextMessage.setError("Message required.");
            return;
        } else {
            mAddTextMessagesRequest = new AddTextMessagesRequest();
            mAddTextMessagesRequest.api_key = MyGarageConstant.api_key;
            // accessToken is the field inherited from BaseActivity.
            mAddTextMessagesRequest.token = accessToken;
            // The thread's request_id links the reply to that conversation.
            mAddTextMessagesRequest.request_id = mMessageData.request_id;
            mAddTextMessagesRequest.message = message;

            mMyGarageServiceManager.addTextMessages(mAddTextMessagesRequest);
        }
    }

    @Subscribe
    public void onEvent(AddTextMessagesEvent addTextMessagesEvent) {
        // The result names the one who replied (the thread's "to") as its sender and the other
        // party as its receiver, with the sent text. The caller reads it under "result" with
        // RESULT_OK.
        Message mMessage = new Message(mMessageData.to, mMessageData.from, message);

        MyGarageHelper.showToast(ReplyActivity.this, "Message sent successful.");
        Intent intent = new Intent();
        intent.putExtra("result", mMessage);
        setResult(RESULT_OK, intent);
        finish();
        finish();
    }

    /**
     * With a network present, the error code is turned into a message text. Otherwise a fixed
     * connection message is shown.
     */
    @Subscribe
    public void onEvent(FailedEvent failedEvent) {
        if (MyGarageHelper.isNetworkAvailable(ReplyActivity.this)) {
            MyGarageHelper.showToast(ReplyActivity.this, MyGarageHelper.getErrorMessage
                    (getApplicationContext(), failedEvent.mErrorCode));
        } else {
            MyGarageHelper.showToast(ReplyActivity.this, "Please check your network connection.");
        }
    }
}
