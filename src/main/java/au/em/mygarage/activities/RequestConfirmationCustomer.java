/*
 * Shows one store's details and a list of requested services, lets the user pick one of the
 * locally stored vehicles, and sends a quotation request for that store. The store comes from the
 * shared MyGarageArray.storeList by an index passed in the intent. The services come from the
 * shared customerServiceList, which is flattened into customerServiceListConfirmation for the list
 * adapter. The vehicle picker reports back through selectedMainCategory, and a confirmed send
 * hands a RequestQuotationRequest to the service manager. The outcome arrives as EventBus events:
 * success clears the selection and finishes with RESULT_OK, and failure shows a toast.
 */
package au.em.mygarage.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.em.mygarage.MyGarageConstant;
import au.em.mygarage.R;
import au.em.mygarage.adapter.RecyclerAdapterViewCustomerConfirmation;
import au.em.mygarage.adapter.ServicesExpandableViewAdapter;
import au.em.mygarage.dialog.MainVehicleDialogFragment;
import au.em.mygarage.helper.MyGarageArray;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.helper.RealmController;
import au.em.mygarage.model.CustomerCategories;
import au.em.mygarage.model.CustomerSubcategories;
import au.em.mygarage.model.StoreServices;
import au.em.mygarage.model.StoreServicesConfirmation;
import au.em.mygarage.model.StoreServicesHead;
import au.em.mygarage.model.VehicleDB;
import au.em.mygarage.services.MyGarageServiceManager;
import au.em.mygarage.services.events.FailedEvent;
import au.em.mygarage.services.events.RequestQuotationEvent;
import au.em.mygarage.services.models.Stores;
import au.em.mygarage.services.requests.RequestQuotationRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class RequestConfirmationCustomer extends BaseActivity implements MainVehicleDialogFragment.MainVehicleDialogListener {

    /**
     * These view fields are filled by RequestConfirmationCustomer_ViewBinding during
     * ButterKnife.bind in onCreate and cleared by its unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTextViewToolbarTitle;
    @BindView(R.id.tv_store_name)
    TextView mTextViewStoreName;
    @BindView(R.id.tv_location)
    TextView mTextViewLocation;
    @BindView(R.id.tv_email)
    TextView mTextViewEmail;
    @BindView(R.id.tv_contact_no)
    TextView mTextViewContactNo;
    @BindView(R.id.tv_abn)
    TextView mTextViewAbn;
    @BindView(R.id.et_choose_vehicle)
    EditText mEditTextChooseVehicle;
    @BindView(R.id.btn_request)
    Button mButtonRequest;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_service)
    LinearLayout mLinearLayoutService;
    @BindView(R.id.ll_sub_category)
    LinearLayout mLinearLayoutSubCategory;
    @BindView(R.id.btn_send)
    Button mButtonSend;
    @BindView(R.id.siv_store_img)
    SelectableRoundedImageView mSelectableImageViewStoreImg;
    /**
     * The store on screen, looked up in init; requestQuotationRequest reads its store_id.
     */
    public Stores mStores;
    private ArrayList<StoreServicesHead> storeServices;
    private ArrayList<StoreServicesConfirmation> mSelectedServices = new ArrayList<>();
    private RequestQuotationRequest mRequestQuotationRequest;
    /**
     * Vehicle id reported by the picker through selectedMainCategory; it stays 0 until a vehicle
     * has been chosen.
     */
    private int mIntVehicleId;
    private HashMap mHashMap = new HashMap();
    /**
     * Assigned by RequestConfirmationCustomer$$InjectAdapter.injectMembers;
     * requestQuotationRequest needs it to be non-null.
     */
    @Inject
    public MyGarageServiceManager mMyGarageServiceManager;
    private ServicesExpandableViewAdapter mServicesExpandableViewAdapter;
    private int selectedId;
    /**
     * Realm instance taken from RealmController in onCreate.
     */
    Realm realm;

    @OnClick(R.id.ibtn_back)
    public void onClickBack(View v) {
        onBackPressed();
    }

    @OnClick(R.id.ibtn_sub_category_drop)
    public void onSubCategory(View v) {

        // Copies every stored vehicle into the shared MyGarageArray.mVehicleList that the picker
        // reads; that list is emptied first, as a picker closed with Back leaves it filled.
        MyGarageArray.mVehicleList.clear();
        RealmResults<VehicleDB> mVehicleList = RealmController.with(this).getVehicle();
        // With no stored vehicles the picker is not opened and a toast is shown instead, so
        // selectedMainCategory is never reached and the vehicle field keeps its text.
        if (mVehicleList.size() > 0) {
            for (int i = 0; i < mVehicleList.size(); i++) {
                MyGarageArray.mVehicleList.add(mVehicleList.get(i));
            }
            FragmentManager fm = getSupportFragmentManager();
            // This activity implements MainVehicleDialogListener, and the picker's choice comes
            // back through selectedMainCategory.
            MainVehicleDialogFragment mainVehicleDialogFragment = MainVehicleDialogFragment.newInstance(this);
            mainVehicleDialogFragment.show(fm, "");
        } else {
            MyGarageHelper.showToast(this, "No vehicles.");
        }
    }

    @SuppressLint("SetTextI18n")
    @OnClick(R.id.btn_send)
    public void onClickSend(View v) {
        // Only the vehicle text is checked before sending, and whitespace counts as empty: "  "
        // trims to "" and opens the "Choose your vehicle first!" alert instead of the request.
        if (mEditTextChooseVehicle.getText().toString().trim().equals("")) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            // Both branches inflate the same alert_confirmation layout and make visible only the
            // buttons they use: Done here, Yes and No below.
            View alertDialogView = inflater.inflate(R.layout.alert_confirmation, null);
            builder.setView(alertDialogView);
            final AlertDialog alertDialog = builder.create();
            Button buttonDone = (Button) alertDialogView.findViewById(R.id.btn_done);
            TextView textViewTitle = (TextView) alertDialogView.findViewById(R.id.tv_title);
            TextView textViewContent = (TextView) alertDialogView.findViewById(R.id.tv_content);
            buttonDone.setVisibility(View.VISIBLE);
            textViewTitle.setText("Alert");
            textViewContent.setText("Choose your vehicle first!");
            buttonDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View alertDialogView = inflater.inflate(R.layout.alert_confirmation, null);
            builder.setView(alertDialogView);
            final AlertDialog alertDialog = builder.create();
            Button buttonYes = (Button) alertDialogView.findViewById(R.id.btn_yes);
            Button buttonNo = (Button) alertDialogView.findViewById(R.id.btn_no);
            TextView textViewTitle = (TextView) alertDialogView.findViewById(R.id.tv_title);
            TextView textViewContent = (TextView) alertDialogView.findViewById(R.id.tv_content);
            buttonYes.setVisibility(View.VISIBLE);
            buttonNo.setVisibility(View.VISIBLE);
            textViewTitle.setText("Request");
            textViewContent.setText("Confirm this request?");
            buttonYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is sent before the dialog closes; the outcome comes back later
                    // as a RequestQuotationEvent or a FailedEvent, not from this call.
                    requestQuotationRequest();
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
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_confirmation_customer);
        realm = RealmController.with(this).getRealm();
        // Binding must come before init, which writes to the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        storeServices = new ArrayList<>();
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above, so these
        // calls depend on that order.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mTextViewToolbarTitle.setText("Request");
        recyclerview.setHasFixedSize(true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RequestConfirmationCustomer.this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        mButtonSend.setVisibility(View.VISIBLE);
        // The "store_profile" extra is an index into the shared MyGarageArray.storeList, so that
        // list must still hold the same entries as when the index was chosen.
        int position = getIntent().getIntExtra("store_profile", -1);
        mStores = null;
        mStores = MyGarageArray.storeList.get(position);
        mTextViewStoreName.setText(mStores.store_name);
        mTextViewLocation.setText(mStores.store_address);
        // A missing email or ABN shows "Not Available" rather than an empty label.
        if (mStores.store_email == null) {
            mTextViewEmail.setText("Not Available");
        } else {
            mTextViewEmail.setText(mStores.store_email);
        }
        mTextViewContactNo.setText(mStores.store_phone);
        if (mStores.abn == null) {
            mTextViewAbn.setText("Not Available");
        } else {
            mTextViewAbn.setText(mStores.abn);
        }

        // An empty image path skips loading and leaves the image view as the layout set it.
        if (!mStores.store_img.equals("")) {
            MyGarageHelper.loadImageVehicle(this, mStores.store_img, mSelectableImageViewStoreImg, R.drawable.ph);
        }

        setData(mStores.store_services);
    }

    private void setData(List<StoreServices> data) {
        // The shared list is rebuilt from scratch on each call; without clearing, rows from an
        // earlier visit would pile up.
        MyGarageArray.customerServiceListConfirmation.clear();
        // Produces one row per subcategory: two CustomerCategories entries holding 3 and 1
        // CustomerSubcategories give 4 rows, each carrying its subcategory's category_name and its
        // parent's service_name.
        for (int i = 0; i < MyGarageArray.customerServiceList.size(); i++) {
            CustomerCategories mCustomerCategories = MyGarageArray.customerServiceList.get(i);
            for (int j = 0; j < mCustomerCategories.categories.size(); j++) {
                CustomerSubcategories mCustomerSubcategories = mCustomerCategories.categories.get(j);
                StoreServicesConfirmation mStoreServicesConfirmation = new StoreServicesConfirmation();
                mStoreServicesConfirmation.category_name = mCustomerSubcategories.category_name;
                mStoreServicesConfirmation.service_name = mCustomerCategories.service_name;
                MyGarageArray.customerServiceListConfirmation.add(mStoreServicesConfirmation);
            }
        }

        // The adapter is handed the shared confirmation list itself.
        RecyclerAdapterViewCustomerConfirmation adapter = new RecyclerAdapterViewCustomerConfirmation(this, MyGarageArray.customerServiceListConfirmation);
        recyclerview.setAdapter(adapter);
    }

    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        // Scales by the logical density, so 10 dp at density 2.0 gives 20 px.
        return Math.round(dp * displayMetrics.density);
    }

    @Override
    public void selectedMainCategory(int vehicleId, String vehicleName) {
        // Stores the id for the request and shows the name in the field that onClickSend checks;
        // the shared vehicle list is emptied because the picker no longer needs it.
        mIntVehicleId = vehicleId;
        mEditTextChooseVehicle.setText(vehicleName);
        MyGarageArray.mVehicleList.clear();
    }

    private void requestQuotationRequest() {
        mRequestQuotationRequest = new RequestQuotationRequest();
        // accessToken is inherited from BaseActivity.
        mRequestQuotationRequest.token = accessToken;
        mRequestQuotationRequest.api_key = MyGarageConstant.api_key;
        mRequestQuotationRequest.vehicle_id = mIntVehicleId;
        mRequestQuotationRequest.store_id = mStores.store_id;
        // The request carries the shared customerServiceList itself, not the flattened
        // confirmation rows.
        mRequestQuotationRequest.request_services = MyGarageArray.customerServiceList;
        // The outcome is reported through the two onEvent methods below.
        mMyGarageServiceManager.requestQuotation(mRequestQuotationRequest);
    }

    @Subscribe
    public void onEvent(RequestQuotationEvent event) {
        // Clears the shared service selection on success so a later request starts empty.
        MyGarageArray.customerServiceList.clear();
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View alertDialogView = inflater.inflate(R.layout.alert_confirmation, null);
        builder.setView(alertDialogView);
        final AlertDialog alertDialog = builder.create();
        // Not cancelable, so Back cannot close it; the user must press Done, which returns
        // RESULT_OK to the caller and finishes this activity.
        alertDialog.setCancelable(false);
        Button buttonDone = (Button) alertDialogView.findViewById(R.id.btn_done);
        TextView textViewTitle = (TextView) alertDialogView.findViewById(R.id.tv_title);
        TextView textViewContent = (TextView) alertDialogView.findViewById(R.id.tv_content);
        buttonDone.setVisibility(View.VISIBLE);
        textViewTitle.setText("Thanks");
        textViewContent.setText("Thank you for your enquiry!");
        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent i = new Intent();
                setResult(Activity.RESULT_OK, i);
                finish();
            }
        });
        alertDialog.show();
    }

    @Subscribe
    public void onEvent(FailedEvent event) {
        // With a network connection the event's error code is turned into a message; without one a
        // fixed connection hint is shown instead.
        if (MyGarageHelper.isNetworkAvailable(this)) {
            MyGarageHelper.showToast(this, MyGarageHelper.getErrorMessage(getApplicationContext(), event.mErrorCode));
        } else {
            MyGarageHelper.showToast(this, "Please check your network connection.");
        }
    }
}
