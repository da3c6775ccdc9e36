/*
 * Screen that drafts a quotation for the request id passed in the intent. Starting up asks the
 * service manager to add a quotation, and the AddQuotationEvent handler fills the header and a
 * list of category rows. As prices are typed, the adapter calls actionTextChanged, which tracks
 * the latest Service per category and the latest price per row and redraws the total. Send asks
 * for confirmation, checks every edited item and the total, then submits them. The result returns
 * as either SendQuotationEvent or FailedEvent.
 */
package au.em.mygarage.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import au.em.mygarage.MyGarageConstant;
import au.em.mygarage.R;
import au.em.mygarage.adapter.ServicesAdapter;
import au.em.mygarage.helper.ExpandableHeightListView;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.services.MyGarageServiceManager;
import au.em.mygarage.services.events.AddQuotationEvent;
import au.em.mygarage.services.events.FailedEvent;
import au.em.mygarage.services.events.SendQuotationEvent;
import au.em.mygarage.services.models.Category;
import au.em.mygarage.services.models.Service;
import au.em.mygarage.services.requests.AddQuotationRequest;
import au.em.mygarage.services.requests.SendQuotationRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class AddQuoteActivity extends BaseActivity implements ServicesAdapter.ServiceActionCallback {

    @Inject
    public MyGarageServiceManager mMyGarageServiceManager;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTextViewToolbarTitle;

    @OnClick(R.id.ibtn_back)
    public void onClickBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.btn_send)
    public void onClickSend(View view) {
        actionSend();
    }

    @BindView(R.id.tv_quote_no)
    TextView mTextViewQuoteNo;
    @BindView(R.id.tv_sent_date)
    TextView mTextViewSentDate;
    @BindView(R.id.tv_from)
    TextView mTextViewFrom;
    @BindView(R.id.tv_to)
    TextView mTextViewTo;
    @BindView(R.id.btn_send)
    Button mButtonSend;
    @BindView(R.id.tv_total_price)
    TextView mTextViewTotalPrice;
    @BindView(R.id.lv_services)
    ExpandableHeightListView mListViewServices;

    private ServicesAdapter mServiceAdapter;
    private Intent mIntent;
    private Bundle mBundle;
    /**
     * Id of the request being quoted, taken from the "message_req_id" extra. It is reused when the
     * quotation is sent.
     */
    private int mIntRequestId;
    private AddQuotationRequest mAddQuotationRequest;
    private SendQuotationRequest mSendQuotationRequest;

    /**
     * Latest price typed in each list row, keyed by adapter position. The displayed total is the
     * sum of these values.
     */
    private HashMap<Integer, Double> map = new HashMap();
    private List<Category> categories = new ArrayList<>();

    /**
     * Services edited so far. This list is sent as the quote items.
     */
    private List<Service> mListService = new ArrayList<>();

    public int i;

    private long totalValue = 0;
    /**
     * Scratch sum used only inside actionTextChanged and reset to zero after each use.
     */
    private double mDoubleTotalValue = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_quote);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mTextViewToolbarTitle.setText("Type to Add");

        mIntent = getIntent();
        mBundle = mIntent.getExtras();
        // The intent must carry extras. getExtras returns null otherwise, and this call would then
        // throw.
        mIntRequestId = mBundle.getInt("message_req_id");

        mAddQuotationRequest = new AddQuotationRequest();
        mAddQuotationRequest.token = accessToken;
        mAddQuotationRequest.request_id = String.valueOf(mIntRequestId);
        mAddQuotationRequest.api_key = MyGarageConstant.api_key;
        // The answer is handled by onEvent(AddQuotationEvent) on success or by
        // onEvent(FailedEvent) on failure.
        mMyGarageServiceManager.addQuotation(mAddQuotationRequest);
    }

    private void actionSend() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AddQuoteActivity.this);
        View view1 = getLayoutInflater().inflate(R.layout.alert_confirmation, null);
        builder.setView(view1);
        final android.app.AlertDialog alertDialog = builder.create();
        final Button btnYes = (Button) view1.findViewById(R.id.btn_yes);
        final Button btnNo = (Button) view1.findViewById(R.id.btn_no);
        final TextView tvTileAlert = (TextView) view1.findViewById(R.id.tv_title);
        final TextView tvContent = (TextView) view1.findViewById(R.id.tv_content);

        btnYes.setVisibility(View.VISIBLE);
        btnNo.setVisibility(View.VISIBLE);
        tvTileAlert.setText("Send Quotation");
        tvContent.setText("Are you sure you want to send this Quotation?");
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the rows the user has edited are sent, not every category shown.
                sendRequest(mListService);
                alertDialog.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    private void sendRequest(List<Service> quote_items) {
        // The quotation number is read back from the header that onEvent(AddQuotationEvent) filled
        // in.
        String mStringQuotNo = mTextViewQuoteNo.getText().toString().trim();
        // keep only digits and the decimal point of the displayed total
        String strTotal = mTextViewTotalPrice.getText().toString().trim().replaceAll("[^\\d.]", "");
        double mDoubleTotal;
        // The text is empty when no price has been entered yet, because the total view is then
        // still unset. For example, "Total Price : $ 12.50" becomes "12.50".
        if (strTotal.equals("")) {
            mDoubleTotal = 0;
        } else {
            mDoubleTotal = Double.parseDouble(strTotal);
        }

        // Each edited item needs a description and a price. The first item that lacks either stops
        // the send before the total is checked.
        for (int i = 0; i < quote_items.size(); i++) {
            if (quote_items.get(i).category.description.equals("") || quote_items.get(i).category.price.equals("")) {
                MyGarageHelper.showToast(this, "Please fill all fields before send");
                return;
            }
        }

        // A total of zero blocks the send, even when every field is filled.
        if (mDoubleTotal == 0) {
            MyGarageHelper.showToast(this, "Please add prices before send");

            return;
        }

        mSendQuotationRequest = new SendQuotationRequest();
        mSendQuotationRequest.token = accessToken;
        mSendQuotationRequest.api_key = MyGarageConstant.api_key;
        mSendQuotationRequest.quotation_no = mStringQuotNo;
        mSendQuotationRequest.total_price = mDoubleTotal;
        mSendQuotationRequest.request_id = mIntRequestId;
        mSendQuotationRequest.quote_items = quote_items;

        // Success comes back as SendQuotationEvent, and errors come back as FailedEvent.
        mMyGarageServiceManager.sendQuotation(mSendQuotationRequest);
    }

    @Override
    public void actionTextChanged(int position, Service service, double price) {
        if (mListService.size() > 0) {
            // Removes the earlier entry for the same category so that the edited service replaces
            // it instead of being added twice.
            for (int i=0; i < mListService.size(); i++){
                if (mListService.get(i).category.category_id == service.category.category_id){
                    mListService.remove(i);
                }
            }
            mListService.add(service);
        }else{
            mListService.add(service);
        }

        // Keeps one price per position, so editing a row replaces its old value rather than adding
        // to it.
        if (map.containsKey(position)) {
            map.remove(position);//remove item first
            map.put(position, price);//replace with new data
        } else {
            //add new entry for this position
            map.put(position, price);
        }

        //sum all prices from the entries
        for (Map.Entry<Integer, Double> entry : map.entrySet()) {
            Double value = entry.getValue();
            mDoubleTotalValue += value;
        }
        String strTotal = String.format("%.2f", mDoubleTotalValue);
        mTextViewTotalPrice.setText("Total Price : $ " + strTotal);

        // The field outlives the call, so it is reset here to keep the next sum from starting at
        // the old total.
        mDoubleTotalValue = 0;
    }

    @Subscribe
    public void onEvent(AddQuotationEvent event) {
        mTextViewQuoteNo.setText("" + event.result.quotation_no);
        mTextViewSentDate.setText(MyGarageHelper.formatDate(event.result.created_at));
        mTextViewFrom.setText("" + event.result.from);
        mTextViewTo.setText("" + event.result.to);
        mButtonSend.setVisibility(View.VISIBLE);
        for (int i = 0; i < event.result.services.size(); i++) {
            for (int j = 0; j < event.result.services.get(i).categories.size(); j++) {
                // The service id is a string and the category's id is converted to a string for
                // the comparison. A category gets its parent's service name only when the two
                // match.
                if (event.result.services.get(i).service_id.equals(String.valueOf(event.result.services.get(i).categories.get(j).service_id))) {
                    event.result.services.get(i).categories.get(j).setService_name(event.result.services.get(i).service_name);
                }
                // Each category is added whether or not its id matched.
                categories.add(event.result.services.get(i).categories.get(j));
            }
        }

        mServiceAdapter = new ServicesAdapter(this, this, categories);
        mListViewServices.setAdapter(mServiceAdapter);
        mListViewServices.setExpanded(true);
        mListViewServices.smoothScrollBy(0, 0);
    }

    @Subscribe
    public void onEvent(SendQuotationEvent event) {
        MyGarageHelper.showToast(this, "Sent Quotation successful.");
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Subscribe
    public void onEvent(FailedEvent event) {
        // When the network is up, shows the message mapped from the error code. Otherwise it asks
        // the user to check the connection.
        if (MyGarageHelper.isNetworkAvailable(this) == true) {
            MyGarageHelper.showToast(this, MyGarageHelper.getErrorMessage(this.getApplicationContext(), event.mErrorCode));
        } else {
            MyGarageHelper.showToast(this, "Please check your network connection.");
        }
    }
}
