/*
 * Shows one quotation handed in through the launching Intent, lists the categories of all its
 * services, and lets the user accept it, dismiss it or open its vehicle. onCreate binds the views
 * and then init reads the "quote_detail" and "from" extras, fills the text views and the
 * RecyclerView, and decides whether the accept and dismiss buttons show. Each user action builds a
 * request from the inherited accessToken, the constant api key and an id, and passes it to the
 * injected service manager. Replies come back through the @Subscribe onEvent methods, which open
 * the vehicle screen, finish with RESULT_OK, or show an error toast.
 */
package au.em.mygarage.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.em.mygarage.MyGarageConstant;
import au.em.mygarage.R;
import au.em.mygarage.adapter.QuoteUnitAdapter;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.services.MyGarageServiceManager;
import au.em.mygarage.services.events.AcceptQuotationEvent;
import au.em.mygarage.services.events.FailedEvent;
import au.em.mygarage.services.events.UpdateViewQuotationEvent;
import au.em.mygarage.services.events.ViewVehicleEvent;
import au.em.mygarage.services.models.Category;
import au.em.mygarage.services.models.Quotation;
import au.em.mygarage.services.models.Service;
import au.em.mygarage.services.requests.AcceptQuotationRequest;
import au.em.mygarage.services.requests.UpdateViewQuotationRequest;
import au.em.mygarage.services.requests.ViewVehicleRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class QuoteDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_toolbar_title)
    TextView mTextViewToolbarTitle;

    @BindView(R.id.tv_store_name)
    TextView mTextViewStoreName;

    @BindView(R.id.tv_customer_name)
    TextView mTextViewCustomerName;

    @BindView(R.id.tv_date_issued)
    TextView mTextViewDateIssued;

    @BindView(R.id.tv_vehicle)
    TextView mTextViewVehicle;
    /**
     * Tapping the underlined vehicle name only sends a request; the vehicle screen opens later,
     * when ViewVehicleEvent arrives.
     */
    @OnClick(R.id.tv_vehicle)
    public void onClickVehicleName(View v) {
        viewVehicleRequest();
    }
    @OnClick(R.id.ibtn_back)
    public void onClickBack(View v){onBackPressed();}
    @BindView(R.id.tv_total_price)
    TextView mTextViewTotalPrice;

    @BindView(R.id.ll_button_container)
    LinearLayout mLinearLayoutButtonContainer;
    @OnClick(R.id.btn_dismiss)
    public void onClickDismiss(View v) {
        actionDismiss();
    }
    @OnClick(R.id.btn_accept)
    public void onClickAccept(View v) {
        actionAccept();
    }

    @BindView(R.id.rv_category_list)
    RecyclerView mRecycleViewCategoryList;
    /**
     * Built once in init over mCategory, so the rows are the flattened categories, not the
     * services.
     */
    private QuoteUnitAdapter mQuoteUnitAdapter;

    private Bundle mBundle;
    private int mIntVehicleId;

    /**
     * Categories of every service, concatenated in service order; filled only in init.
     */
    private List<Category> mCategory = new ArrayList<>();
    private List<Service> mService = new ArrayList<>();
    private Quotation mQuotation;
    /**
     * Taken from the "from" extra, which getBoolean reads as false when it is absent; true hides
     * the accept and dismiss buttons.
     */
    private Boolean mBooleanFromSent = false;

    private ViewVehicleRequest mViewVehicleRequest;
    private AcceptQuotationRequest mAcceptQuotationRequest;
    private UpdateViewQuotationRequest mUpdateViewQuotationRequest;

    /**
     * Public so the Dagger adapter's injectMembers can assign it; every request method below
     * dereferences it.
     */
    @Inject
    public MyGarageServiceManager mMyGarageServiceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_detail);
        // Must follow setContentView, because the binding looks the field ids up in the inflated
        // layout, and must precede init, which uses those fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mTextViewToolbarTitle.setText("Quote Details");

        mBundle = new Bundle();
        // The activity needs extras carrying a Quotation under "quote_detail"; without them
        // getExtras() or mQuotation is null and init fails here.
        mQuotation = (Quotation) getIntent().getExtras().getSerializable("quote_detail");
        mBooleanFromSent = getIntent().getExtras().getBoolean("from");

        // A view_status of 0 triggers the update-view request; its UpdateViewQuotationEvent reply
        // is ignored below.
        if (mQuotation.view_status == 0){
            updateViewQuotationRequest(mQuotation.quotation_id);
        }

        // Buttons are hidden when the screen was opened with "from" true or when quo_accept is
        // "1"; for example "from" false with quo_accept "0" shows them.
        if (mBooleanFromSent == true) {
            mLinearLayoutButtonContainer.setVisibility(View.GONE);
        } else if (mQuotation.quo_accept.equals("1")) {
            mLinearLayoutButtonContainer.setVisibility(View.GONE);
        } else {
            mLinearLayoutButtonContainer.setVisibility(View.VISIBLE);
        }

        mIntVehicleId = mQuotation.vehicle_id;
        mService.addAll(mQuotation.services);

        // For example, two services with 2 and 3 categories give 5 rows in the list.
        for (int i = 0; i < mService.size(); i++) {
            mCategory.addAll(mService.get(i).categories);
        }

        mTextViewStoreName.setText(mQuotation.store_name);
        mTextViewCustomerName.setText(mQuotation.customer);
        mTextViewDateIssued.setText(MyGarageHelper.formatDate(mQuotation.created_at));
        // The underline marks the name as tappable, matching the click handler on tv_vehicle.
        mTextViewVehicle.setText(Html.fromHtml("<u>" + mQuotation.vehicle_name + "</u>"));
        // total_price is appended unformatted, so a value of 120 shows as "Total Price:$120".
        mTextViewTotalPrice.setText("Total Price:$" + mQuotation.total_price);

        mQuoteUnitAdapter = new QuoteUnitAdapter(mCategory);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        mRecycleViewCategoryList.setLayoutManager(manager);
        mRecycleViewCategoryList.setItemAnimator(new DefaultItemAnimator());
        mRecycleViewCategoryList.setAdapter(mQuoteUnitAdapter);
    }

    /**
     * Finishes without a request or setResult, so the caller receives the default RESULT_CANCELED.
     */
    private void actionDismiss() {
        finish();
    }

    /**
     * Acceptance goes through a confirmation dialog; only the yes button sends the request, and no
     * closes the dialog without sending.
     */
    private void actionAccept() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.alert_confirmation, null);
        builder.setView(dialogView);
        // Final so the anonymous listeners below can dismiss it.
        final AlertDialog alertDialog = builder.create();
        Button buttonYes = (Button) dialogView.findViewById(R.id.btn_yes);
        Button buttonNo = (Button) dialogView.findViewById(R.id.btn_no);
        TextView textViewTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView textViewContent = (TextView) dialogView.findViewById(R.id.tv_content);
        buttonYes.setVisibility(View.VISIBLE);
        buttonNo.setVisibility(View.VISIBLE);
        textViewTitle.setText("Confirmation");
        textViewContent.setText("Are you sure you want to accept quote?");
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes right away, but the activity finishes only when
                // AcceptQuotationEvent arrives; a failure leaves it open.
                acceptQuotationRequest();
                alertDialog.dismiss();
            }
        });
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private void viewVehicleRequest() {
        mViewVehicleRequest = new ViewVehicleRequest();
        mViewVehicleRequest.token = accessToken;
        mViewVehicleRequest.api_key = MyGarageConstant.api_key;
        // mIntVehicleId is set in init, so this relies on init having run.
        mViewVehicleRequest.vehicle_id = mIntVehicleId;
        mMyGarageServiceManager.viewVehicle(mViewVehicleRequest);
    }

    private void acceptQuotationRequest() {
        mAcceptQuotationRequest = new AcceptQuotationRequest();
        mAcceptQuotationRequest.token = accessToken;
        mAcceptQuotationRequest.api_key = MyGarageConstant.api_key;
        // quotation_id is a String; parseInt throws NumberFormatException if it is not a plain
        // decimal integer.
        mAcceptQuotationRequest.quotation_id = Integer.parseInt(mQuotation.quotation_id);
        mMyGarageServiceManager.acceptQuotation(mAcceptQuotationRequest);
    }

    private void updateViewQuotationRequest(String quotation_id) {
        mUpdateViewQuotationRequest = new UpdateViewQuotationRequest();
        mUpdateViewQuotationRequest.token = accessToken;
        // Passed as the String it arrived as, unlike the accept request, which parses it.
        mUpdateViewQuotationRequest.quotation_id = quotation_id;
        mUpdateViewQuotationRequest.api_key = MyGarageConstant.api_key;
        mMyGarageServiceManager.updateViewQuotation(mUpdateViewQuotationRequest);
    }

    @Subscribe
    public void onEvent(ViewVehicleEvent event) {
        Intent intent = new Intent(this, ViewVehicleActivity.class);
        mBundle = new Bundle();
        // The vehicle travels as a Parcelable, and "from_quotes" tells ViewVehicleActivity it was
        // opened from a quote.
        mBundle.putParcelable("vehicle_details", event.result);
        mBundle.putBoolean("from_quotes", true);
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(AcceptQuotationEvent event) {
        MyGarageHelper.showToast(this, "Quotation accepted.");
        // Lets an activity that started this one for a result see that the quotation was accepted.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    /**
     * The reply to the view-status update changes nothing on screen.
     */
    @Subscribe
    public void onEvent(UpdateViewQuotationEvent event) {

    }

    @Subscribe
    public void onEvent(FailedEvent event) {
        // The connectivity check picks the message: when online, the text mapped from the error
        // code; when offline, a fixed network message.
        if (MyGarageHelper.isNetworkAvailable(this)) {
            MyGarageHelper.showToast(this, MyGarageHelper.getErrorMessage(getApplicationContext(), event.mErrorCode));
        } else {
            MyGarageHelper.showToast(this, "Please check your network connection.");
        }
    }
}
