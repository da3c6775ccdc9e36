/*
 * Adds a supplier store or edits one, chosen by the "posetion" extra: an index of 0 or more edits
 * that entry of MyGarageArray.supplierStoreList (or MyGarageArray.stores if the list is empty), -2
 * edits MyGarageArray.stores, and any other value starts an empty store. The store lives in the
 * static itam, whose store_services list is changed in place and redrawn by setData. Category
 * dialogs fill the picked ids, and onClickAddAnother turns them and a description into a service.
 * Photos pass through a picker and CropImageActivity, and onRestart reads the cropped URI. Saving
 * sends a multipart request, and the AddStoreResponse handler saves the user and finishes.
 */
package au.em.mygarage.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import au.em.mygarage.MyGarageConstant;
import au.em.mygarage.R;
import au.em.mygarage.Utils.FileUtils;
import au.em.mygarage.adapter.RecyclerAdapterEditList;
import au.em.mygarage.dialog.MainCategoryDialogSupplierFragment;
import au.em.mygarage.dialog.SubCategorysupplieDialogFragmen;
import au.em.mygarage.helper.MyGarageArray;
import au.em.mygarage.helper.MyGarageArrayList;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.model.Categories;
import au.em.mygarage.model.SendCatagory;
import au.em.mygarage.model.StoreServices;
import au.em.mygarage.model.StoreServicesHead;
import au.em.mygarage.model.SupplierStoreListData;
import au.em.mygarage.services.MyGarageServiceManager;
import au.em.mygarage.services.events.FailedEvent;
import au.em.mygarage.services.events.GetServicesEvent;
import au.em.mygarage.services.models.Stores;
import au.em.mygarage.services.models.User;
import au.em.mygarage.services.requests.GetServicesRequest;
import au.em.mygarage.services.responses.AddStoreResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.joooonho.SelectableRoundedImageView;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

/**
 * The three interfaces route dialog picks, chosen images and clicks on list items back into this
 * activity's fields.
 */
public class SupplierStoreListEditActivity extends BaseActivity implements SubCategorysupplieDialogFragmen.SubCategoryDialogListener,
        ImagePickerCallback, RecyclerAdapterEditList.ItemRecyclerAdapterEditListCallback {

    @BindView(R.id.ibtn_add_profile_pic)
    ImageButton addImage;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTextViewToolbarTitle;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_store_email)
    EditText etStoreEmail;
    @BindView(R.id.et_store_contact_no)
    EditText etStoreContact;
    @BindView(R.id.et_main_category)
    TextView mTextViewMainCategory;
    @BindView(R.id.et_sub_category)
    TextView mTextViewSubCategory;
    @BindView(R.id.ibtn_back)
    ImageButton IbtnBack;
    @BindView(R.id.et_address)
    EditText etAddress;
    /**
     * Set in onImagesChosen from the first image's thumbnail; editView attaches an image part only
     * when both this and mStringUri are set.
     */
    public File mPhotoFile;
    @BindView(R.id.imv_vehicle)
    SelectableRoundedImageView imvVehicle;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.et_store_abn)
    EditText etStoreAbn;
    @BindView(R.id.et_store_service_registion)
    EditText etStoreServiceRegistion;
    @BindView(R.id.btn_save)
    Button btnSave;
    public static Stores item;
    @BindView(R.id.ll_service_container)
    LinearLayout mLinearLayoutServiceContainer;
    /**
     * Name of the picked sub category, copied into each new Categories entry built by
     * onClickAddAnother.
     */
    private String mStringSubCategory = null;
    private String pickerPath;
    /**
     * Static ids of the picked main and sub category, where -1 means nothing is picked; onCreate
     * resets both, onClickAddAnother checks and then clears them, and a new main pick clears the
     * sub id.
     */
    private static int mIntSubCategoryId = -1, mIntmainCategoryId = -1;
    @Inject
    public MyGarageServiceManager mMyGarageServiceManager;
    /**
     * Static store that the form edits; onCreate sets it in each mode, and editView,
     * onClickAddAnother and the adapter callbacks all work on its store_services list.
     */
    public static SupplierStoreListData itam;
    /**
     * Replaced by a new empty list in onCreate; in add mode it becomes itam.store_services, so
     * services added there go into this list.
     */
    public static ArrayList<StoreServices> supplierStoreListAdd;
    private ArrayList<StoreServicesHead> mobileOSes;
    private GetServicesRequest mGetServicesRequest;
    /**
     * Null until a place is picked or an existing store is loaded; while null, editView sends both
     * as empty text.
     */
    private Double mDoubleLatitude, mDoubleLongitude;
    /**
     * Matched in onRequestPermissionsResult to recognise the combined storage and camera request.
     */
    private static final int ASK_MULTIPLE_PERMISSION_REQUEST_CODE = 1;
    /**
     * URI of the cropped image, taken from MyGarageArrayList.mUri in onRestart and uploaded as the
     * store_img part.
     */
    private String mStringUri;
    private ImagePicker mImagePicker;
    private CameraImagePicker mCameraPicker;
    /**
     * Copy of the "posetion" extra; it selects the mode in onCreate and decides between updating
     * and appending in the AddStoreResponse handler.
     */
    int position;
    @BindView(R.id.sv_store)
    ScrollView mScrollViewStore;
    @BindView(R.id.view_store)
    LinearLayout viewStore;
    private String mStringmainCategoryName;
    @BindView(R.id.int_view)
    TextView intView;
    @BindView(R.id.recyclerview)
    ExpandableListView recyclerview;

    Activity activity;
    private RecyclerAdapterEditList adapter;
    /**
     * True makes editView send store_id; onCreate sets it false only in add mode.
     */
    boolean upDate = true;
    /**
     * Filled from stringUser when AddStoreResponse arrives, then changed and saved back.
     */
    private User mUser;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_store_list_edit);
        // Binding must follow setContentView so that the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);
        activity = this;
        // These ids are static, so without this reset a pick made on an earlier visit to this
        // screen would carry over.
        mIntmainCategoryId = -1;
        mIntSubCategoryId = -1;
        // The extra key is read exactly as spelled; a missing extra gives -1, which selects add
        // mode.
        position = getIntent().getIntExtra("posetion", -1);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        recyclerview.setGroupIndicator(getResources().getDrawable(R.drawable.group_inicator));
        // Puts the group indicator near the right edge: with a 1080 px wide screen at density 3.0
        // it spans from 1080 - 180 = 900 to 1080 - 15 = 1065 px.
        recyclerview.setIndicatorBounds(width - getDipsFromPixel(60), width - getDipsFromPixel(5));

        supplierStoreListAdd = new ArrayList<>();
        final LinearLayoutManager llm = new LinearLayoutManager(this);
        btnSave.setVisibility(View.VISIBLE);
        if (position > -1) {
            upDate = true;
            // With an empty list, the single store in MyGarageArray.stores is edited instead of an
            // indexed entry.
            if (MyGarageArray.supplierStoreList.size() == 0) {
                itam = MyGarageArray.stores;
            } else {
                try {
                    itam = MyGarageArray.supplierStoreList.get(position);
                } catch (Exception e) {
                }
            }
            viewUI(itam);
        } else if (position == -2) {
            itam = MyGarageArray.stores;
            viewUI(itam);
        } else {
            mTextViewToolbarTitle.setText("Add Store");
            upDate = false;
            supplierStoreListAdd.clear();
            // A new store whose services list is supplierStoreListAdd, so it starts with no
            // services and editView will refuse to send until one is added.
            itam = new SupplierStoreListData();
            itam.store_services = supplierStoreListAdd;
        }
        // Runs in every mode; the reply refills MyGarageArray.storeServices, and
        // onClickMainCategory opens no dialog until that list has entries.
        getServices();

    }

    /**
     * Fills the form from an existing store and shows either the services list or the empty-state
     * text intView.
     */
    private void viewUI(SupplierStoreListData viewItam) {
        mTextViewToolbarTitle.setText("Edit Store");
        // An empty store_img keeps the add-photo icon and placeholder; otherwise the button
        // switches to the edit icon and the stored image is loaded.
        if (!viewItam.store_img.equals("")) {

            addImage.setBackgroundResource(R.drawable.edit);
            MyGarageHelper.loadImageVehicle(this, viewItam.store_img, imvVehicle, R.drawable.ic_placeholder);
        }
        etUserName.setText(viewItam.store_name);
        // The cursor is moved to the end of each filled field.
        etUserName.setSelection(etUserName.getText().length());
        etAddress.setText(viewItam.store_address);
        etStoreEmail.setText(viewItam.store_email);
        etStoreEmail.setSelection(etStoreEmail.getText().length());
        etStoreContact.setText(viewItam.store_phone);
        etStoreContact.setSelection(etStoreContact.getText().length());
        // Parsing the stored coordinates here means a save without a new place pick resends them
        // unchanged.
        mDoubleLongitude = Double.valueOf(viewItam.store_longitude);
        mDoubleLatitude = Double.valueOf(viewItam.store_latitude);
        etStoreAbn.setText(viewItam.abn);
        etStoreAbn.setSelection(etStoreAbn.getText().length());
        etStoreServiceRegistion.setText(viewItam.service_reg);
        etStoreServiceRegistion.setSelection(etStoreServiceRegistion.getText().length());
        // The list is shown only when there is at least one service, since setData sizes it by the
        // number of services.
        if (viewItam.store_services.size() > 0) {
            setData(viewItam.store_services);
            intView.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            intView.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);

        }
    }

    /**
     * Sizes the expandable list by group rows and gives it a new adapter for the given services.
     */
    private void setData(List<StoreServices> item) {
        viewHite = 0;
        storeServicesSiz = 0;
        // One 48dp row per service group
        viewHite = item.size() * dpToPx(48);
        // With 3 services at density 2.0 the height set here is 3 × 96 = 288 px.
        ViewGroup.LayoutParams layoutParams = recyclerview.getLayoutParams();
        layoutParams.height = viewHite;
        recyclerview.setLayoutParams(layoutParams);

        // A new adapter on each call, given this activity as its item callback; every change to
        // the services list is redrawn through here.
        adapter = new RecyclerAdapterEditList( this, SupplierStoreListEditActivity.this, item, recyclerview);
        recyclerview.setAdapter(adapter);
    }

    /**
     * Scales by the logical density, as the layout's dp do. At density 2.0, 48 dp gives 96 px.
     */
    public int dpToPx(int dp) {

        float density = getApplicationContext().getResources().getDisplayMetrics().density;
        return Math.round(dp * density);

    }
    /**
     * From Android 6.0 the storage and camera permissions are checked at run time before the
     * picker dialog opens; older versions go straight to it.
     */
    @OnClick(R.id.ibtn_add_profile_pic)
    public void onClickAddVehiclePic(View view) {
        MyGarageHelper.hideKeyboard(SupplierStoreListEditActivity.this, view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            accessPermissions();
        } else {
            actionAddProfilePic();
        }
    }

    @OnClick(R.id.ibtn_back)
    public void onClickBack(View view) {
        MyGarageHelper.hideKeyboard(SupplierStoreListEditActivity.this, view);
        onBackPressed();
    }

    /**
     * Opens the place search so the address and its coordinates are filled together.
     */
    @OnClick(R.id.et_long)
    public void onClickLocation(View view) {
        actionClickLocation(view);
    }

    @OnClick(R.id.btn_save)
    public void onClickBtnEdit(View view) {
        editView();
    }

    /**
     * Checks store name, then contact number, then address, stopping at the first that fails with
     * an error on that field; email, ABN and service registration are sent as typed, even when
     * empty.
     */
    private void editView() {
        String vehicle_name = etUserName.getText().toString().trim();
        String store_email = etStoreEmail.getText().toString().trim();
        String store_abn = etStoreAbn.getText().toString().trim();
        String service_reg = etStoreServiceRegistion.getText().toString().trim();
        String vehicle_address = etAddress.getText().toString().trim();
        String store_phone = etStoreContact.getText().toString().trim();
        // With no place picked the coordinates go as empty text, not as "null".
        String store_latitude = mDoubleLatitude == null ? "" : String.valueOf(mDoubleLatitude);
        String store_longitude = mDoubleLongitude == null ? "" : String.valueOf(mDoubleLongitude);
        if (vehicle_name != null && !TextUtils.isEmpty(vehicle_name)) {
            if (store_phone != null && !TextUtils.isEmpty(store_phone)) {
                // Accepts 6 to 13 characters after trimming: "12345" has 5 and is rejected, while
                // "0412345678" has 10 and passes.
                if (!TextUtils.isEmpty(store_phone) && (store_phone.length() < 6 || store_phone.length() > 13)) {
                    etStoreContact.setError("Invalid contact number.");
                    etStoreContact.requestFocus();
                    return;
                }

                if (vehicle_address != null && !TextUtils.isEmpty(vehicle_address)) {
                    // Stays null when no photo was picked and cropped, so no image part is sent.
                    MultipartBody.Part body = null;

                    // The image part is added only after a photo was picked and cropped. Its URI
                    // comes from the crop result read in onRestart.
                    if (mPhotoFile != null && mStringUri != null) {
                        body = FileUtils.prepareFilePart("store_img", Uri.parse(mStringUri), SupplierStoreListEditActivity.this);
                    }
                    // Each text value becomes its own form part, put into map below under the
                    // server's field names.
                    RequestBody store_name_body = FileUtils.createPartFromString(vehicle_name);
                    RequestBody store_email_body = FileUtils.createPartFromString(store_email);
                    RequestBody store_abn_body = FileUtils.createPartFromString(store_abn);
                    RequestBody service_reg_body = FileUtils.createPartFromString(service_reg);
                    RequestBody store_address_body = FileUtils.createPartFromString(vehicle_address);
                    RequestBody store_phone_body = FileUtils.createPartFromString(store_phone);
                    RequestBody store_latitude_body = FileUtils.createPartFromString(store_latitude);
                    RequestBody store_longitude_body = FileUtils.createPartFromString(store_longitude);
                    RequestBody token_body = FileUtils.createPartFromString(accessToken);
                    RequestBody api_name_body = FileUtils.createPartFromString(MyGarageConstant.api_key);
                    // The services list is sent as its Gson JSON text.
                    RequestBody store_services_body = FileUtils.createPartFromString(new Gson().toJson(itam.store_services));
                    HashMap<String, RequestBody> map = new HashMap<>();

                    // store_id is sent in edit modes and left out in add mode.
                    if (upDate) {
                        RequestBody store_id_body = FileUtils.createPartFromString(String.valueOf(itam.store_id));
                        map.put("store_id", store_id_body);
                    }
                    map.put("store_name", store_name_body);
                    map.put("store_email", store_email_body);
                    map.put("store_phone", store_phone_body);
                    map.put("store_address", store_address_body);
                    map.put("store_latitude", store_latitude_body);
                    map.put("store_longitude", store_longitude_body);
                    map.put("abn", store_abn_body);
                    map.put("service_reg", service_reg_body);
                    map.put("token", token_body);
                    map.put("api_key", api_name_body);
                    // Carries the same services list to addStore alongside the form map and image
                    // part.
                    SendCatagory addStore = new SendCatagory();
                    map.put("store_services", store_services_body);
                    // At least one service is required. With none, a toast is shown and no request
                    // is made. Services travel both as a JSON form part and inside SendCatagory.
                    // Only an edit sends store_id, so a failed add is sent again as an add.
                    if (itam.store_services.size() > 0) {
                        // Any position other than -1 sets upDate; it affects only a later send,
                        // because store_id for this request was already decided above.
                        upDate = position != -1;
                        addStore.store_services = itam.store_services;
                        // Nothing is returned here; the subscribers below handle the
                        // AddStoreResponse and FailedEvent events.
                        mMyGarageServiceManager.addStore(map, body, addStore);
                    } else {

                        MyGarageHelper.showToast(SupplierStoreListEditActivity.this, "Services required.");
                    }
                } else {
                    etAddress.setError("Address required.");
                    etAddress.requestFocus();
                    return;
                }
            } else {
                etStoreContact.setError("Contact number required.");
                etStoreContact.requestFocus();
                return;
            }

        } else {
            etUserName.setError("Store Name required.");
            etUserName.requestFocus();
            return;
        }
    }

    /**
     * Updates the locally stored user with the store from the reply, then returns that store to
     * the caller as the "result" extra with RESULT_OK and closes. In edit modes each stored store
     * with the same store_id gets image, name, email, phone, address, ABN, registration and
     * services copied in; in add mode the store is appended.
     */
    @Subscribe
    public void onEvent(AddStoreResponse response) {
        if (!stringUser.matches(""))
            mUser = new Gson().fromJson(stringUser, User.class);
        // The same edit test as onCreate: -2, or an index of 0 or more.
        if (position == -2 || position > -1) {
            for (int i = 0; i < mUser.stores.size(); i++) {
                if (response.result.store_id == mUser.stores.get(i).store_id) {
                    mUser.stores.get(i).store_img = response.result.store_img;
                    mUser.stores.get(i).store_name = response.result.store_name;
                    mUser.stores.get(i).store_email = response.result.store_email;
                    mUser.stores.get(i).store_phone = response.result.store_phone;
                    mUser.stores.get(i).store_address = response.result.store_address;
                    mUser.stores.get(i).abn = response.result.abn;
                    mUser.stores.get(i).service_reg = response.result.service_reg;
                    mUser.stores.get(i).store_services = response.result.store_services;
                }

            }

        } else {
            // In add mode, the returned store is appended to the user's stores.
            mUser.stores.add(response.result);
        }
        // The user is saved before the result is set and the screen finishes.
        MyGarageHelper.saveUser(SupplierStoreListEditActivity.this, mUser);
        Intent it = new Intent();
        it.putExtra("result", response.result);
        setResult(RESULT_OK, it);
        finish();
    }

    /**
     * Builds one service with one category from the picked ids and the description. If a service
     * with the same main id already exists, the category joins it unless that sub id is already
     * there; otherwise a new service is appended. Example: main 4, sub 12, with service 4 holding
     * category 9, adds 12 to service 4; if 12 is already present a toast stops it.
     */
    @OnClick(R.id.btn_add_another)
    public void onClickAddAnother(View view) {
        MyGarageHelper.hideKeyboard(SupplierStoreListEditActivity.this, view);
        String mStringDescription = etDescription.getText().toString();
        List<Categories> categoriesList = new LinkedList<>();
        Categories categories = new Categories();
        categories.category_id = String.valueOf(mIntSubCategoryId);
        categories.category_name = mStringSubCategory;
        categories.description = mStringDescription;
        categoriesList.add(categories);
        StoreServices services = new StoreServices();
        services.service_id = String.valueOf(mIntmainCategoryId);
        services.service_name = mStringmainCategoryName;
        services.categories = categoriesList;
        // The objects above are built before these checks and are dropped when a check fails.
        if (mIntmainCategoryId == -1) {
            MyGarageHelper.showToast(SupplierStoreListEditActivity.this, "Main Category required.");
            return;
        }
        if (mIntSubCategoryId == -1) {
            MyGarageHelper.showToast(SupplierStoreListEditActivity.this, "Sub Category required.");
            return;
        }
        if (mStringDescription == null || TextUtils.isEmpty(mStringDescription)) {
            etDescription.setError("Description required.");
            etDescription.requestFocus();
        } else {
            boolean merged = false;
            if (itam != null) {

                for (int i = 0; i < itam.store_services.size(); i++) {
                    // service_id is stored as text, so it is parsed back to compare with the int
                    // id; category ids are compared as text, such as "12" against "12".
                    if (mIntmainCategoryId == Integer.valueOf(itam.store_services.get(i).service_id)) {
                        for (int j = 0; j < itam.store_services.get(i).categories.size(); j++) {
                            if (categories.category_id.equals(itam.store_services.get(i).categories.get(j).category_id)) {
                                MyGarageHelper.showToast(SupplierStoreListEditActivity.this, "Category already added.");
                                return;
                            }
                        }
                        // Only the first service with this main id receives the category.
                        merged = true;
                        itam.store_services.get(i).categories.add(categories);
                        break;
                    }
                }

            }
            if (!merged) {
                itam.store_services.add(services);
            }
            // Clears the picks and fields so the next service starts empty.
            mIntSubCategoryId = -1;
            mIntmainCategoryId = -1;
            mTextViewMainCategory.setText(null);
            mTextViewSubCategory.setText(null);
            etDescription.setText(null);
            MyGarageHelper.showToast(SupplierStoreListEditActivity.this, "Service added successfully.");

            intView.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            // Rebuilds the list with the new services, which also resizes it for the added group.
            setData(itam.store_services);

            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Opens no dialog until the service list loaded by getServices has arrived.
     */
    @OnClick(R.id.tv_select_main_category)
    public void onClickMainCategory(View view) {
        if (MyGarageArray.storeServices.size() > 0) {
            FragmentManager fm = getSupportFragmentManager();
            MainCategoryDialogSupplierFragment mainCategoryDialogFragment = MainCategoryDialogSupplierFragment.newInstance(this);
            mainCategoryDialogFragment.show(fm, "");
        }
    }

    /**
     * Refills the shared MyGarageArray.subCategories with the sub categories of the service whose
     * id matches the picked main id, and opens the dialog when any were found.
     */
    @OnClick(R.id.tv_select_sub_category)
    public void onClickSubCategory(View view) {
        // Tests the shown main category text rather than the id; both are cleared together in
        // onClickAddAnother.
        if (!mTextViewMainCategory.getText().toString().equals("")) {
            MyGarageArray.subCategories.clear();
            for (int i = 0; i < MyGarageArray.storeServices.size(); i++) {
                if (MyGarageArray.storeServices.get(i).service_id == mIntmainCategoryId) {
                    MyGarageArray.subCategories.addAll(MyGarageArray.storeServices.get(i).sub_category);

                    if (MyGarageArray.subCategories.size() > 0) {
                        FragmentManager fm = getSupportFragmentManager();
                        SubCategorysupplieDialogFragmen mainCategoryDialogFragment = SubCategorysupplieDialogFragmen.newInstance(this);
                        mainCategoryDialogFragment.show(fm, "");
                    }
                }
            }

        } else {
            MyGarageHelper.showToast(SupplierStoreListEditActivity.this, "Please select a main category first.");
        }
    }

    /**
     * Requests the list of services and categories with the API key and access token; the
     * GetServicesEvent subscriber stores the reply.
     */
    private void getServices() {
        mGetServicesRequest = new GetServicesRequest();
        mGetServicesRequest.api_key = MyGarageConstant.api_key;
        mGetServicesRequest.token = accessToken;
        mMyGarageServiceManager.getServices(mGetServicesRequest);
    }

    @Subscribe
    public void onEvent(GetServicesEvent event) {
        // Replaces the shared list each time the event arrives, so repeated loads do not add
        // duplicates.
        MyGarageArray.storeServices.clear();
        MyGarageArray.storeServices.addAll(event.result);
    }

    /**
     * The network check picks the message: with a connection the error code is turned into text,
     * without one a fixed network message is shown.
     */
    @Subscribe
    public void onEvent(FailedEvent event) {
        if (MyGarageHelper.isNetworkAvailable(SupplierStoreListEditActivity.this)) {
            MyGarageHelper.showToast(SupplierStoreListEditActivity.this, MyGarageHelper.getErrorMessage(SupplierStoreListEditActivity.this, event.mErrorCode));
        } else {
            MyGarageHelper.showToast(SupplierStoreListEditActivity.this, "Please check your network connection.");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void selectedMainCategory(int position, String categoryName) {
        mIntmainCategoryId = position;

        // The sub category is kept only when categoryName is the very same String object as the
        // previous name. Any other call clears its text and its id.
        if (mStringmainCategoryName == categoryName) {
            mStringmainCategoryName = categoryName;
            mTextViewMainCategory.setText(categoryName);
        } else {
            mStringmainCategoryName = categoryName;
            mTextViewMainCategory.setText(categoryName);
            mTextViewSubCategory.setText("");
            mIntSubCategoryId = -1;
        }

    }

    /**
     * Stores the sub category id and name used by onClickAddAnother and shows the name.
     */
    @Override
    public void subCategoryName(int subId, String subCatName) {
        mIntSubCategoryId = subId;
        mStringSubCategory = subCatName;
        mTextViewSubCategory.setText(subCatName);

    }

    /**
     * Requests all three permissions together if any is missing; the picker dialog then opens from
     * onRequestPermissionsResult once every one is granted.
     */
    public void accessPermissions() {

        int writePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int cameraPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (writePermission != PackageManager.PERMISSION_GRANTED || readPermission != PackageManager.PERMISSION_GRANTED || cameraPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    ASK_MULTIPLE_PERMISSION_REQUEST_CODE
            );
        } else {
            actionAddProfilePic();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == ASK_MULTIPLE_PERMISSION_REQUEST_CODE) {
            // An empty result array, as when the request is interrupted, counts as not granted.
            boolean allGranted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                actionAddProfilePic();
            } else {
                // For each permission whose rationale is not to be shown, a snackbar is made with
                // an action that opens this app's settings; with several such permissions, several
                // snackbars are made.
                for (String permission : permissions) {
                    if (this == null) {
                        return;
                    }
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        Snackbar snackbar = Snackbar.make(getCurrentFocus(), "No permission", Snackbar.LENGTH_LONG);
                        snackbar.setAction(getResources().getString(R.string.label_settings), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (SupplierStoreListEditActivity.this == null) {
                                    return;
                                }
                                final Intent i = new Intent();
                                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The package URI makes the settings screen open on this app's
                                // details page.
                                i.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(i);
                            }
                        });
                        snackbar.show();
                    }
                }
            }
        }
    }

    /**
     * Shows a dialog with take photo, choose from gallery and cancel; each choice closes it, the
     * first two after starting their picker.
     */
    private void actionAddProfilePic() {
        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(SupplierStoreListEditActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.add_pic, null);
        dialogBuilder.setView(dialogView);

        final android.app.AlertDialog alertDialog = dialogBuilder.create();

        LinearLayout llTakePhoto = dialogView.findViewById(R.id.ll_take_a_photo);
        LinearLayout llChooseFromGallery = dialogView.findViewById(R.id.ll_choose_from_gallery);
        LinearLayout llCancel = dialogView.findViewById(R.id.ll_cancel);

        llTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickTakePhoto();
                alertDialog.dismiss();
            }
        });

        llChooseFromGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickChooseFromLibrary();
                alertDialog.dismiss();
            }
        });

        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * pickerPath keeps the camera output path so onActivityResult can rebuild the picker with
     * reinitialize if this activity was recreated.
     */
    private void onClickTakePhoto() {
        mCameraPicker = new CameraImagePicker(this);
        mCameraPicker.setImagePickerCallback(this);
        mCameraPicker.shouldGenerateMetadata(true);
        mCameraPicker.shouldGenerateThumbnails(true);
        pickerPath = mCameraPicker.pickImage();
    }

    /**
     * ensureMaxSize(5090, 5090) bounds the width and height of the chosen image, and thumbnails
     * are generated because onImagesChosen uses the thumbnail path.
     */
    private void onClickChooseFromLibrary() {
        mImagePicker = new ImagePicker(this);
        mImagePicker.setRequestId(1234);
        mImagePicker.ensureMaxSize(5090, 5090);
        mImagePicker.shouldGenerateMetadata(true);
        mImagePicker.shouldGenerateThumbnails(true);
        mImagePicker.setImagePickerCallback(this);
        Bundle bundle = new Bundle();
        bundle.putInt("android.intent.extras.CAMERA_FACING", 1);
        mImagePicker.pickImage();
    }

    /**
     * Called with the picked images; opens the crop screen for the first one.
     **/
    @Override
    public void onImagesChosen(final List<ChosenImage> images) {
        // Only the first image is used, and its thumbnail path rather than the full image; setting
        // mPhotoFile is what lets editView upload a photo.
        mPhotoFile = new File(images.get(0).getThumbnailPath());
        Intent it = new Intent(getApplicationContext(), CropImageActivity.class);
        it.putExtra("image_url", mPhotoFile.toString());
        it.putExtra("type", "store");

        // Started without a request code, so no result comes back here; the crop result arrives
        // through MyGarageArrayList.mUri, read in onRestart.
        startActivity(it);


    }

    /**
     * Runs when the user returns from the crop screen; the shared URI is shown, kept in mStringUri
     * and cleared, so it is applied only once.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (MyGarageArrayList.mUri != null) {
            addImage.setBackgroundResource(R.drawable.edit);
            MyGarageHelper.loadImageVehicle(SupplierStoreListEditActivity.this, MyGarageArrayList.mUri, imvVehicle, R.drawable.ph);
            mStringUri = MyGarageArrayList.mUri;
            MyGarageArrayList.mUri = null;
        }
    }

    private void actionClickLocation(View view) {
        MyGarageHelper.hideKeyboard(SupplierStoreListEditActivity.this, view);
        try {
            Intent intent = new PlaceAutocomplete.IntentBuilder
                    (PlaceAutocomplete.MODE_OVERLAY)
                    .build(SupplierStoreListEditActivity.this);
            // 3001 is matched in onActivityResult to read the chosen place.
            startActivityForResult(intent, 3001);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes without setting a result, so the caller gets RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with RESULT_OK are handled; a cancelled pick leaves the form as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3001) {
                Place place = PlaceAutocomplete.getPlace(SupplierStoreListEditActivity.this, data);
                if (place != null) {
                    // Address text and coordinates are replaced together, and any address error is
                    // cleared.
                    etAddress.setText(place.getAddress());
                    LatLng latLng = place.getLatLng();
                    mDoubleLatitude = latLng.latitude;
                    mDoubleLongitude = latLng.longitude;
                    etAddress.setError(null);
                }
            } else if (requestCode == Picker.PICK_IMAGE_DEVICE) {
                // A picker may be null if this activity was recreated while the picker was open,
                // so it is rebuilt before the result is submitted. PICK_IMAGE_DEVICE goes to the
                // gallery picker and PICK_IMAGE_CAMERA to the camera picker.
                if (mImagePicker == null) {
                    mImagePicker = new ImagePicker(this);
                    mImagePicker.setImagePickerCallback(this);
                }
                mImagePicker.submit(data);
            } else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                if (mCameraPicker == null) {
                    mCameraPicker = new CameraImagePicker(this);
                    mCameraPicker.setImagePickerCallback(this);
                    mCameraPicker.reinitialize(pickerPath);
                }
                mCameraPicker.submit(data);
            }
        }
    }

    /**
     * Multiplies its argument by the density and rounds by adding 0.5 before truncating: 5 at
     * density 1.5 gives 7.5 + 0.5 = 8.
     */
    public int getDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    /**
     * Adapter callback that redraws the services list and shows the empty-state text once no
     * services are left.
     */
    @Override
    public void onClickItem(int position) {
        MyGarageHelper.hideKeyboard(activity, getCurrentFocus());

        setData(itam.store_services);
        if (itam.store_services.size() == 0) {
            intView.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }

    }

    /**
     * Removes the whole service at itemPosetion only when chlid is 0 and bool is true; any other
     * call just redraws the list.
     */
    @Override
    public void onClickItemchlid(int itemPosetion, int chlid, Boolean bool) {
        MyGarageHelper.hideKeyboard(activity, getCurrentFocus());
        if (chlid == 0 && bool) {
            itam.store_services.remove(itemPosetion);
        }
        setData(itam.store_services);

        if (itam.store_services.size() == 0) {
            intView.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }
    }
}
