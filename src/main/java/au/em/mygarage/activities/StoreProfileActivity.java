/*
 * Shows one store from the shared MyGarageArray.storeList, picked by the "store_profile" index in
 * the starting intent, and lets the customer send a service request to it. onCreate binds the
 * views through ButterKnife, then init fills the header fields and setData hands the store's
 * services to RecyclerAdapterViewCustomerList along with the ExpandableListView. The chosen
 * services are read from the static MyGarageArray.customerServiceList, which init empties on every
 * open. The request button goes on to RequestConfirmationCustomer only when that list is
 * non-empty, and a RESULT_OK reply to that request makes this screen report RESULT_OK and finish
 * as well.
 */
package au.em.mygarage.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.adapter.RecyclerAdapterViewCustomerList;
import au.em.mygarage.helper.MyGarageArray;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.model.StoreServices;
import au.em.mygarage.model.StoreServicesHead;
import au.em.mygarage.services.models.Stores;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreProfileActivity extends BaseActivity {

    /**
     * Created in init only when the store has a non-empty image; otherwise it stays null, along
     * with mServicesHeader.
     */
    private HashMap<String, List<String>> mServicesChild;
    private List<String> mServicesHeader;
    private ArrayList<StoreServicesHead> storeServices;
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
    @BindView(R.id.btn_request)
    Button mButtonRequest;
    @BindView(R.id.recyclerview)
    ExpandableListView recyclerview;
    @BindView(R.id.ll_service)
    LinearLayout mLinearLayoutService;

    @OnClick(R.id.ibtn_back)
    public void onClickBack(final View view) {
        onBackPressed();
    }

    @BindView(R.id.ll_sub_category)
    LinearLayout mLinearLayoutSubCategory;
    @BindView(R.id.siv_store_img)
    SelectableRoundedImageView mSelectableImageViewStoreImg;

    /**
     * Public and static, so other classes can reach the store last opened; each init replaces it
     * with the store at the new index.
     */
    public static Stores mStores;
    /**
     * Index into MyGarageArray.storeList from the intent extra, or -1 when the extra is absent; it
     * is passed on unchanged with the request.
     */
    int position;

    @OnClick(R.id.btn_request)
    public void onClickRequest(final View view) {
        // The request is sent only with a selection; with an empty list the user gets a toast and
        // stays on this screen.
        if (MyGarageArray.customerServiceList.size() > 0) {
            Intent requestConfirmation = new Intent(this, RequestConfirmationCustomer.class);
            requestConfirmation.putExtra("store_profile", position);
            // Request code 5007 must match the check in onActivityResult, or a confirmed request
            // would leave this screen open.
            startActivityForResult(requestConfirmation, 5007);
        } else {
            MyGarageHelper.showToast(this, "Please select atleast one service.");
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_profile);
        // Binding must come before init, because init writes to the bound views at once.
        ButterKnife.bind(this);

        init();
    }

    @SuppressLint("SetTextI18n")
    private void init() {
        storeServices = new ArrayList<>();
        // A store profile starts with no service chosen.
        MyGarageArray.customerServiceList.clear();
        setSupportActionBar(mToolbar);
        // setSupportActionBar must run first, or getSupportActionBar returns no toolbar to
        // configure; the built-in title is hidden because mTextViewToolbarTitle shows it.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mTextViewToolbarTitle.setText("Store Profile");
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        final int width = displaymetrics.widthPixels;
        mButtonRequest.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        position = intent.getIntExtra("store_profile", -1);
        recyclerview.setGroupIndicator(getResources().getDrawable(R.drawable.group_inicator));
        // Places the group arrow near the right edge: at width 1080 px and density 2.0 it spans
        // from 1080 − 120 = 960 to 1080 − 10 = 1070 px.
        recyclerview.setIndicatorBounds(width - getDipsFromPixel(60), width - getDipsFromPixel(5));
        // The shared list must still hold a store at this index when the screen opens.
        mStores = MyGarageArray.storeList.get(position);
        mTextViewStoreName.setText(mStores.store_name);
        mTextViewLocation.setText(mStores.store_address);
        // Only a null email shows "Not Available"; any other value is shown as it is, and the ABN
        // check below works the same way.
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
        // The image helper is called only for a non-empty path, and R.drawable.ph is passed to it
        // with the path.
        if (!mStores.store_img.equals("")) {
            MyGarageHelper.loadImageVehicle(this, mStores.store_img, mSelectableImageViewStoreImg, R.drawable.ph);
            mServicesHeader = new ArrayList<>();
            mServicesChild = new HashMap<>();
        }
        setData(mStores.store_services);
    }


    /**
     * Holds the list height in pixels that setData computes.
     */
    int storeServicesSiz = 0;

    private void setData(List<StoreServices> servicesList) {
        // Both heights are reset before they are computed again, so reopening starts from zero.
        viewHite = storeServicesSiz = 0;
        // The list gets a fixed height of 48 dp per service, so every group row is laid out at
        // once. For example, 5 services at density 2.0 give 5 × 96 = 480 px.
        storeServicesSiz = servicesList.size() * dpToPx(48);
        viewHite = storeServicesSiz;
        // The changed params are set back on the view so it is measured again with the new height.
        ViewGroup.LayoutParams params = recyclerview.getLayoutParams();
        params.height = viewHite;
        recyclerview.setLayoutParams(params);
        // The adapter receives the list view itself as well as the services.
        RecyclerAdapterViewCustomerList recyclerAdapterViewCustomer = new RecyclerAdapterViewCustomerList(this, servicesList, recyclerview);
        recyclerview.setAdapter(recyclerAdapterViewCustomer);
    }

    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        // Scales by the logical density, as the layout's dp do, so 48 dp at density 2.0 becomes
        // 96 px.
        return Math.round(dp * displayMetrics.density);
    }

    /**
     * Rounds half up by adding 0.5 and then truncating, so for non-negative input it gives the
     * same result as dpToPx; for example, 60 at density 1.5 becomes (int) 90.5 = 90.
     */
    public int getDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A confirmed request closes this screen as well
        if (requestCode == 5007 && resultCode == RESULT_OK) {
            // Any other result code, or a different request, leaves this screen open.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

}
