/*
 * Shows one message thread. It reads a serialized MessageData from the launching intent, reports
 * the message as viewed through the service manager, and fills the header, quote option, service
 * list and message history by inflating row layouts. Click handlers bound by ButterKnife start the
 * reply screen with request code 1, the quote screen with request code 2, or a vehicle lookup
 * whose ViewVehicleEvent opens the vehicle screen. A FailedEvent becomes a toast. mBundle is
 * shared state: it starts as the intent extras and is reused as the extras of every screen
 * launched from here.
 */
package au.em.mygarage.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import au.em.mygarage.MyGarageConstant;
import au.em.mygarage.R;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.model.Message;
import au.em.mygarage.services.MyGarageServiceManager;
import au.em.mygarage.services.events.FailedEvent;
import au.em.mygarage.services.events.UpdateMessageViewStatusEvent;
import au.em.mygarage.services.events.ViewVehicleEvent;
import au.em.mygarage.services.models.MessageData;
import au.em.mygarage.services.models.User;
import au.em.mygarage.services.requests.UpdateMessageViewStatusRequest;
import au.em.mygarage.services.requests.ViewVehicleRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTextViewToolbarTitle;
    @BindView(R.id.tv_from)
    TextView mTextViewFrom;
    @BindView(R.id.tv_to)
    TextView mTextViewTo;
    @BindView(R.id.tv_date)
    TextView mTextViewDate;
    @BindView(R.id.tv_title)
    TextView mTextViewTitle;
    @BindView(R.id.tv_message)
    TextView mTextViewMessage;
    @BindView(R.id.ll_service_information)
    LinearLayout mLinearLayoutServiceInformation;
    @BindView(R.id.ll_message)
    LinearLayout mLinearLayoutMessage;
    @BindView(R.id.sv_message)
    ScrollView mScrollViewMessage;
    @BindView(R.id.rl_quote)
    RelativeLayout mRelativeLayoutQuote;

    private Intent mIntent;
    /**
     * Starts as the launch intent's extras, so it still holds the "message" entry when it is
     * passed on. The ViewVehicleEvent handler replaces it with a new bundle.
     */
    private Bundle mBundle;
    private MessageData mMessageData;
    private String mStringMessage;
    private User mUser;

    private UpdateMessageViewStatusRequest mUpdateMessageViewStatusRequest;
    private ViewVehicleRequest mViewVehicleRequest;

    AlertDialog alertDialog;

    /**
     * Must be set before onCreate reaches init, because init sends the view-status request through
     * it straight away.
     */
    @Inject
    public MyGarageServiceManager mMyGarageServiceManager;

    @OnClick(R.id.rl_quote)
    public void onClickQuote(View view) {
        Intent addQuote = new Intent(MessageActivity.this, AddQuoteActivity.class);
        // Adds the request id to the shared bundle. Unless a vehicle event has replaced the
        // bundle, the quote screen gets both this id and the original "message" entry.
        mBundle.putInt("message_req_id", mMessageData.request_id);
        addQuote.putExtras(mBundle);
        // Request code 2 is checked in onActivityResult, where RESULT_OK closes this screen.
        startActivityForResult(addQuote, 2);
    }

    @OnClick(R.id.ibtn_back)
    public void onClickBack(View view) {
        finish();
    }

    @OnClick(R.id.rl_vehicle_information)
    public void onClickVehicleInformation(View view) {
        viewVehicleRequest();
    }

    @OnClick(R.id.btn_reply)
    public void onClickReply(View view) {
        Intent replyMessage = new Intent(MessageActivity.this, ReplyActivity.class);
        mBundle.putSerializable("message", mMessageData);
        replyMessage.putExtras(mBundle);
        // Request code 1 is checked in onActivityResult, where RESULT_OK appends the returned
        // reply to the history.
        startActivityForResult(replyMessage, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind, which looks the views up in the
        // window. Binding must finish before init, which writes to those fields.
        setContentView(R.layout.activity_message);

        //Bind the activity to butter knife
        ButterKnife.bind(this);


        //Initialise the message activity
        init();
    }

    /**
     * Needs the intent to carry extras with a "message" MessageData. Without extras, getExtras
     * returns null and the next call throws a NullPointerException.
     */
    private void init() {

        //Set up the toolbar
        setSupportActionBar(mToolbar);
        // getSupportActionBar only returns the toolbar after setSupportActionBar has run on the
        // line above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mTextViewToolbarTitle.setText("Message");

        //Get intents
        mIntent = getIntent();
        mBundle = mIntent.getExtras();
        mMessageData = (MessageData) mBundle.getSerializable("message");

        //Update message view status
        updateMessageViewStateRequest(mMessageData.request_id);

        //Set the user information
        mTextViewFrom.setText(mMessageData.from);
        mTextViewTo.setText(mMessageData.to);
        mTextViewDate.setText(MyGarageHelper.formatDate(mMessageData.created_at));
        // A maker M and year Y give the title "M(Y)", with no space.
        mTextViewTitle.setText(mMessageData.maker + "(" + mMessageData.year + ")");

        // matches("") is true only for the empty string, so any non-empty stringUser is parsed by
        // Gson into a User. If it is empty, mUser stays null and the quote option is hidden.
        if (!stringUser.matches("")) {
            mUser = (new Gson()).fromJson(stringUser, User.class);
        }
        if (mUser == null || mUser.user_type == 1) {
            //Hide the quote option for user type 1, and when no user is stored
            mRelativeLayoutQuote.setVisibility(View.GONE);
        } else {
            //Otherwise show the quote option only while there is no quotation
            if (mMessageData.quotation_id.equals("")) {
                mRelativeLayoutQuote.setVisibility(View.VISIBLE);
            } else {
                mRelativeLayoutQuote.setVisibility(View.GONE);
            }
        }

        //Set the serviceModel information and service category information...
        for (int i = 0; i < mMessageData.services.size(); i++) {

            // Each service appends one type row and then one row per category, all into the same
            // container. Categories therefore appear directly under their own service, in list
            // order.
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(MessageActivity.LAYOUT_INFLATER_SERVICE);
            //add the serviceModel
            LinearLayout layoutServiceType = (LinearLayout) layoutInflater.inflate(R.layout.item_service, null);
            TextView textViewServiceType = (TextView) layoutServiceType.findViewById(R.id.tv_service_type);
            textViewServiceType.setText(mMessageData.services.get(i).service_name + "");
            mLinearLayoutServiceInformation.addView(layoutServiceType);

            //add the serviceModel category
            for (int j = 0; j < mMessageData.services.get(i).categories.size(); j++) {

                LinearLayout layoutServiceCategory = (LinearLayout) layoutInflater.inflate(R.layout.item_service_category, null);
                TextView textViewServiceCategoryName = (TextView) layoutServiceCategory.findViewById(R.id.tv_service_category_name);
                TextView textViewServiceCategoryDescription = (TextView) layoutServiceCategory.findViewById(R.id.tv_service_category_description);
                TextView textViewServiceCategoryPrice = (TextView) layoutServiceCategory.findViewById(R.id.tv_service_category_price);

                // Joining with "" turns a null category name into the text "null" rather than
                // failing.
                textViewServiceCategoryName.setText(mMessageData.services.get(i).categories.get(j).category_name + "");
                // A null description or price hides its view instead of showing text, so that row
                // shows only the fields that exist.
                if (mMessageData.services.get(i).categories.get(j).description != null) {
                    textViewServiceCategoryDescription.setText(mMessageData.services.get(i).categories.get(j).description + "");
                } else {
                    textViewServiceCategoryDescription.setVisibility(View.GONE);
                }
                if (mMessageData.services.get(i).categories.get(j).price != null) {
                    textViewServiceCategoryPrice.setText(mMessageData.services.get(i).categories.get(j).price + "");
                } else {
                    textViewServiceCategoryPrice.setVisibility(View.GONE);
                }

                mLinearLayoutServiceInformation.addView(layoutServiceCategory);
            }
        }

        //Set the messages
        if (mMessageData.messages != null) {
            // With a null message list no history rows are added. The header still shows.
            for (int i = 0; i < mMessageData.messages.size(); i++) {
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(MessageActivity.LAYOUT_INFLATER_SERVICE);
                LinearLayout layoutMessage = (LinearLayout) layoutInflater.inflate(R.layout.item_messages, null);

                TextView textViewFrom = (TextView) layoutMessage.findViewById(R.id.tv_from);
                TextView textViewTo = (TextView) layoutMessage.findViewById(R.id.tv_to);
                TextView textViewDate = (TextView) layoutMessage.findViewById(R.id.tv_date);
                TextView textViewMessage = (TextView) layoutMessage.findViewById(R.id.tv_message);

                textViewFrom.setText(mMessageData.messages.get(i).from_name + "");
                textViewTo.setText(mMessageData.messages.get(i).to_name + "");

                //Change date time zone
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    // created_at is read as UTC "yyyy-MM-dd HH:mm:ss" and rewritten in the device
                    // zone, date and time alike. For example, 22:30:00 UTC on the 1st becomes
                    // 08:30:00 on the 2nd on a UTC+10 device.
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date parsed = simpleDateFormat.parse(mMessageData.messages.get(i).created_at);
                    simpleDateFormat.setTimeZone(TimeZone.getDefault());
                    String formatted = simpleDateFormat.format(parsed);
                    String date = MyGarageHelper.formatDate(formatted);
                    textViewDate.setText(date + " " + MyGarageHelper.formatTime(formatted));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                textViewMessage.setText(mMessageData.messages.get(i).message + "");

                // Rows are appended in list order, after any reply rows already added.
                mLinearLayoutMessage.addView(layoutMessage);
            }
        }
    }

    /**
     * Update message view state
     *
     * @param request_id request id
     */
    private void updateMessageViewStateRequest(int request_id) {
        // The response comes back as an UpdateMessageViewStatusEvent, and the handler for it below
        // ignores it.
        mUpdateMessageViewStatusRequest = new UpdateMessageViewStatusRequest();
        mUpdateMessageViewStatusRequest.token = accessToken;
        mUpdateMessageViewStatusRequest.api_key = MyGarageConstant.api_key;
        mUpdateMessageViewStatusRequest.request_id = request_id;

        mMyGarageServiceManager.updateMessageViewStatus(mUpdateMessageViewStatusRequest);
    }

    /**
     * Receives the view-status response and does nothing with it.
     */
    @Subscribe
    public void onEvent(UpdateMessageViewStatusEvent updateMessageViewStatusEvent) {

    }

    /**
     * View vehicle information
     */

    private void viewVehicleRequest() {
        mViewVehicleRequest = new ViewVehicleRequest();
        mViewVehicleRequest.token = accessToken;
        mViewVehicleRequest.api_key = MyGarageConstant.api_key;
        // Looks up the vehicle attached to this message. The answer arrives as a ViewVehicleEvent,
        // which opens the vehicle screen.
        mViewVehicleRequest.vehicle_id = mMessageData.vehicle_id;

        mMyGarageServiceManager.viewVehicle(mViewVehicleRequest);
    }

    @Subscribe
    public void onEvent(ViewVehicleEvent viewVehicleEvent) {
        Intent intent = new Intent(MessageActivity.this, ViewVehicleActivity.class);
        // Replacing the shared bundle means later quote or reply launches carry these vehicle
        // extras instead of the original intent extras.
        mBundle = new Bundle();
        mBundle.putParcelable("vehicle_details", viewVehicleEvent.result);
        mBundle.putBoolean("from_quotes", true);
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    @Subscribe()
    public void onEvent(FailedEvent failedEvent) {
        //Failed event
        if (MyGarageHelper.isNetworkAvailable(MessageActivity.this)) {
            // With a connection available, the event's error code is mapped to a message by the
            // helper. Otherwise a fixed connectivity message is shown.
            MyGarageHelper.showToast(MessageActivity.this, MyGarageHelper.getErrorMessage(getApplicationContext(), failedEvent.mErrorCode));
        } else {
            MyGarageHelper.showToast(MessageActivity.this, "Please check your network connection.");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Expects the reply screen to return a Message under "result". A missing data intent or
        // entry would throw here.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            //Reply
            Bundle extras = data.getExtras();
            Message message = (Message) extras.getSerializable("result");

            //Create views for reply massage
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(MessageActivity.LAYOUT_INFLATER_SERVICE);
            LinearLayout layoutMessage = (LinearLayout) layoutInflater.inflate(R.layout.item_messages, null);

            TextView textViewFrom = (TextView) layoutMessage.findViewById(R.id.tv_from);
            TextView textViewTo = (TextView) layoutMessage.findViewById(R.id.tv_to);
            TextView textViewMessage = (TextView) layoutMessage.findViewById(R.id.tv_message);
            TextView textViewDate = (TextView) layoutMessage.findViewById(R.id.tv_date);

            //Set message data into views
            textViewFrom.setText(message.from + "");
            textViewTo.setText(message.to + "");
            textViewMessage.setText(message.message + "");

            // The reply is stamped with the device's current date as dd/MM/yyyy and a 12-hour time
            // in the default locale. For example, 14:05 becomes "02:05 PM".
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            String currentDateTime;

            try {
                currentDateTime = sdf.format(new Date());
                Time time = new Time(Time.getCurrentTimezone());
                time.setToNow();
                Calendar cal = Calendar.getInstance();
                String dateString = new SimpleDateFormat("hh:mm a").format(cal.getTime());

                textViewDate.setText(currentDateTime + " " + dateString);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Appends the new reply after the existing history without reloading it from the
            // server.
            mLinearLayoutMessage.addView(layoutMessage);
        }
        // A saved quote closes this screen and returns to the caller.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            finish();
        }
    }

}
