/*
 * Shows one supplier store read-only and lets the user delete it or open it for editing. onCreate
 * reads the "posetion" extra to pick the store, then viewUI fills the text fields and setData
 * sizes and fills the expandable services list. Delete goes through a confirmation dialog, after
 * which actionDelete sends a DeleteStoreRequest through the service manager. The reply comes back
 * as an event: DeleteStoreResponseEvent removes the store from the saved user and closes the
 * screen, while FailedEvent shows an error toast. An edit that returns RESULT_OK for request 1001
 * also closes this screen, and onRestart rebuilds the services list.
 */
package au.em.mygarage.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import au.em.mygarage.MyGarageConstant;
import au.em.mygarage.R;
import au.em.mygarage.adapter.RecyclerAdapter;
import au.em.mygarage.helper.MyGarageArray;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.model.StoreServices;
import au.em.mygarage.model.StoreServicesHead;
import au.em.mygarage.model.SupplierStoreListData;
import au.em.mygarage.services.MyGarageServiceManager;
import au.em.mygarage.services.events.DeleteStoreResponseEvent;
import au.em.mygarage.services.events.FailedEvent;
import au.em.mygarage.services.models.User;
import au.em.mygarage.services.requests.DeleteStoreRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class SupplierStoreListProfileActivity extends BaseActivity {
    private User mUser;
    @Inject
    public MyGarageServiceManager mMyGarageServiceManager;
    private DeleteStoreRequest mDeleteStoreRequest;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTextViewToolbarTitle;
    @BindView(R.id.ibtn_back)
    ImageButton IbtnBack;
    private Bundle mBundle;
    private SupplierStoreListData mStores;
    /**
     * Store selector taken from the "posetion" extra: an index into
     * MyGarageArray.supplierStoreList when 0 or more, or -2 for MyGarageArray.stores; onClickEdit
     * forwards the same value.
     */
    int Id;
    /**
     * The store on display; actionDelete, the delete event handler and onRestart all read it.
     */
    private SupplierStoreListData itam;
    SupplierStoreListData result;
    @BindView(R.id.view_store)
    LinearLayout viewStore;
    @BindView(R.id.imv_vehicle)
    SelectableRoundedImageView imvVehicle;
    @BindView(R.id.tv_store_name)
    TextView StoreName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    /**
     * Static list that onCreate recreates and setData clears.
     */
    public static ArrayList<StoreServicesHead> mobileOSes;
    @BindView(R.id.recyclerview)
    ExpandableListView recyclerview;
    private RecyclerAdapter adapter;
    @BindView(R.id.tv_abn)
    TextView tvAbn;
    @BindView(R.id.tv_service_registration)
    TextView tvServiceRegistration;
    @BindView(R.id.int_view)
    TextView intView;
    @BindView(R.id.sv_store)
    ScrollView mScrollViewStore;
    @OnClick(R.id.ibtn_back)
    public void onClickBack(View view){
        onBackPressed();

    }
    @SuppressLint("SetTextI18n")
    @OnClick(R.id.btn_delete)
    public void onClickDelete(View view){
        AlertDialog.Builder mDialogBuilder = new AlertDialog.Builder(SupplierStoreListProfileActivity.this);
        View views = getLayoutInflater().inflate(R.layout.alert_confirmation, null);
        mDialogBuilder.setView(views);
        AlertDialog alertDialog = mDialogBuilder.create();
        Button btnYesDialog = views.findViewById(R.id.btn_yes);
        Button btnNoDialog = views.findViewById(R.id.btn_no);
        TextView tvTitle = views.findViewById(R.id.tv_title);
        TextView tvContent = views.findViewById(R.id.tv_content);
        btnYesDialog.setVisibility(View.VISIBLE);
        btnNoDialog.setVisibility(View.VISIBLE);
        tvTitle.setText("Confirmation");
        tvContent.setText("Are you sure you want to Delete?");
        // Both listeners capture alertDialog, so it has to be created before they are attached.
        btnYesDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDelete();
                alertDialog.dismiss();
            }
        });
        btnNoDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Sends the delete request with the constant API key and the accessToken held by the base
     * activity; the result is handled by the onEvent methods below.
     */
    private void actionDelete(){
        mDeleteStoreRequest = new DeleteStoreRequest();
        mDeleteStoreRequest.api_key = MyGarageConstant.api_key;
        mDeleteStoreRequest.token = accessToken;
        // The request carries the store id as a string.
        mDeleteStoreRequest.store_id = String.valueOf(itam.store_id);
        mMyGarageServiceManager.deleteStore( mDeleteStoreRequest);
    }

    @OnClick(R.id.btn_edit)
    public void onClickEdit(View view){
        if (Id > -1){
            Intent mIntent = new Intent(this, SupplierStoreListEditActivity.class);
            mIntent.putExtra("posetion", Id);
            startActivityForResult(mIntent,1001);
        } else if (Id == -2){
            Intent mIntent = new Intent(this, SupplierStoreListEditActivity.class);
            mIntent.putExtra("posetion", -2);
            startActivityForResult(mIntent,1001);
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_store_profile);
        ButterKnife.bind(this);
        // Starts the view at the top of the scroll area.
        mScrollViewStore.smoothScrollTo(0,0);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The screen width in pixels is used below to place the group indicator.
        int width = displayMetrics.widthPixels;
        mBundle = getIntent().getExtras();
        // Falls back to -1 when the extra is missing.
        Id = getIntent().getIntExtra("posetion",-1);
        if(Id > -1) {
            itam = MyGarageArray.supplierStoreList.get(Id);
        } else if(Id == -2) {
            itam = MyGarageArray.stores;
        }
        // Creates a new static list before viewUI reaches setData, which clears it.
        mobileOSes = new ArrayList<>();
        viewUI(itam);
        recyclerview.setGroupIndicator((getResources().getDrawable(R.drawable.group_inicator)));
        // Puts the indicator at the right edge, from width minus 60 dp to width minus 5 dp. For
        // example, a width of 1080 at density 2.0 gives 1080-120 = 960 to 1080-10 = 1070.
        recyclerview.setIndicatorBounds(width - getDipsFromPixel(60), width - getDipsFromPixel(5));
        viewStore.setVisibility(View.VISIBLE);
    }

    /**
     * A null email, ABN or service registration shows "Not Available". The image loads only when
     * store_img is non-null and non-empty. Address and phone are set as given. A non-empty service
     * list shows the list and hides intView; an empty one does the reverse.
     */
    private void viewUI(SupplierStoreListData response) {
        mTextViewToolbarTitle.setText("View Store");
        if(response.store_img != null && ! response.store_img.equalsIgnoreCase("")) {
            MyGarageHelper.loadImageVehicle(this, response.store_img, imvVehicle, R.drawable.ic_ph_store);
        }
        StoreName.setText(response.store_name);
        tvLocation.setText(response.store_address);
        if (response.store_email == null){
            tvEmail.setText("Not Available");
        }
        else {
            tvEmail.setText(response.store_email);
        }
        if (response.abn == null){
            tvAbn.setText("Not Available");
        }
        else {
            tvAbn.setText(response.abn);
        }
        if (response.service_reg == null){
            tvServiceRegistration.setText("Not Available");
        }
        else {
            tvServiceRegistration.setText(response.service_reg);
        }

        tvContact.setText(response.store_phone);
        // store_services must not be null at this point.
        if (response.store_services.size()>0){
            setData(response.store_services);
            intView.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            intView.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }

    }
    /**
     * Sets a fixed list height of one 48dp row per service so the list lays out inside the
     * ScrollView. For example, 3 services at density 2.0 give 3 × 96 = 288 px. Only collapsed group
     * rows are counted.
     */
    private void setData(List<StoreServices> storeServiceHeads){
        mobileOSes.clear();
        viewHite = 0;
        storeServicesSiz = 0;
        recyclerview.setScrollContainer(false);
        storeServicesSiz = storeServiceHeads.size()*dpToPx(48);
        viewHite = storeServicesSiz;
        ViewGroup.LayoutParams params = recyclerview.getLayoutParams();
        params.height = viewHite;
        recyclerview.setLayoutParams(params);

        // The adapter gets the list view as well as the data.
        adapter = new RecyclerAdapter(SupplierStoreListProfileActivity.this, storeServiceHeads, recyclerview);
        recyclerview.setAdapter(adapter);


    }

    /**
     * Scales by the logical density, as the layout's dp do, and rounds. For example, 48 dp at
     * density 2.0 is 96 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        return Math.round(dp * displayMetrics.density);
    }
    @Subscribe
    public void onEvent(DeleteStoreResponseEvent response) {
        if (!stringUser.matches("")){
            mUser = new Gson().fromJson(stringUser,User.class);
        }
        for (int i = 0; i < mUser.stores.size(); i++){
            if (mUser.stores.get(i).store_id == itam.store_id){
                mUser.stores.remove(i);
            }
        }

        // Saving the edited user keeps the stored store list in line with the server-side delete.
        MyGarageHelper.saveUser(SupplierStoreListProfileActivity.this,mUser);

        MyGarageHelper.showToast(this, "Store deleted successfully.");
        finish();
    }

    @Subscribe
    public void onEvent(FailedEvent response) {
        if (MyGarageHelper.isNetworkAvailable(SupplierStoreListProfileActivity.this)) {
            MyGarageHelper.showToast(SupplierStoreListProfileActivity.this, MyGarageHelper.getErrorMessage(
                    getApplicationContext(), response.mErrorCode));
        } else
            MyGarageHelper.showToast(SupplierStoreListProfileActivity.this,"Please check your network connection.");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                finish();//finishing activity
            }
        }
    }
    //convert dips to pixels
    public int getDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Jumps to the top without animation on every resume.
        mScrollViewStore.scrollTo(0,0);
    }

    @Override
    protected void onRestart() {
        // Runs when the user comes back, before onResume. It rebuilds the services list from the
        // in-memory store using the same visibility rule as viewUI.
        super.onRestart();
        if (itam.store_services.size()>0){
            setData(itam.store_services);
            intView.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            intView.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }

    }
}
