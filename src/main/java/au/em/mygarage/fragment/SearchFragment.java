/*
 * Collects a store search from the user and sends it through MyGarageServiceManager, then opens
 * ResultsActivity when results arrive. onCreateView binds views and calls init, which reads the
 * address and coordinates from the fragment arguments, builds the location client and requests the
 * service list. Picking a main or sub category opens a dialog whose result comes back through
 * onActivityResult. Search picks coordinates by mIntLocationType and goes through searchRequest.
 * Replies arrive as event bus events: the service list feeds the category dialogs, search results
 * go to MyGarageArray.storeList, and failures show a toast.
 */
package au.em.mygarage.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import au.em.mygarage.MyGarageConstant;
import au.em.mygarage.R;
import au.em.mygarage.activities.ResultsActivity;
import au.em.mygarage.dialog.MainCategoryDialogFragment;
import au.em.mygarage.dialog.SubCategoryDialogFragment;
import au.em.mygarage.helper.MyGarageArray;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.services.MyGarageServiceManager;
import au.em.mygarage.services.events.FailedEvent;
import au.em.mygarage.services.events.GetServicesEvent;
import au.em.mygarage.services.events.SearchStoresEvent;
import au.em.mygarage.services.models.StoreServices;
import au.em.mygarage.services.models.SubCategory;
import au.em.mygarage.services.models.User;
import au.em.mygarage.services.requests.GetServicesRequest;
import au.em.mygarage.services.requests.SearchStoresRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class SearchFragment extends BaseFragment implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        RadioGroup.OnCheckedChangeListener {
    /*
        Global variables
     */
    private User mUser;
    private GoogleApiClient mGoogleApiClient;
    private Location mLocation;
    private SearchStoresRequest mSearchStoresRequest;
    private GetServicesRequest mGetServicesRequest;
    private Bundle mBundle;


    /**
     * Filled only by the GetServicesEvent handler; stays empty until that reply arrives, and the
     * main category button does nothing while it is empty.
     */
    public List<StoreServices> storeServices = new ArrayList<>();
    /**
     * Refilled from the chosen service's sub_category list each time the sub category button is
     * pressed.
     */
    public List<SubCategory> subCategories = new ArrayList<>();
    private List<String> grantedPermissionList = new ArrayList<>();


    /**
     * Coordinates actually sent by searchRequest; each search branch overwrites them first.
     */
    private String mStringLatitude;
    private String mStringLongitude;
    /**
     * Coordinates of the address passed in the fragment arguments, used when the search runs as
     * location type 3.
     */
    private String mStringSelectedLatitude;
    private String mStringSelectedLogitude;
    /**
     * Zero means nothing chosen: both ids come from getIntExtra with default 0, and searchRequest
     * leaves the matching request field unset for 0.
     */
    private int mIntmainCategoryId;
    private int mIntsubCategoryId;

    /**
     * 1 searches from the device location, 2 from the latitude and longitude in the inherited
     * stringUser JSON, and 3 from the address passed in the arguments; onResume resets it to 1.
     */
    private int mIntLocationType;


    private LocationManager locationManager;

    /**
     * Set by SearchFragment$$InjectAdapter.injectMembers, which then injects BaseFragment's
     * members, so it is usable only after injection has run.
     */
    @Inject
    public MyGarageServiceManager mMyGarageServiceManager;
    @BindView(R.id.et_main_category)
    EditText mEditTextMainCategory;
    @BindView(R.id.et_sub_category)
    EditText mEditTextSubCategory;
    @BindView(R.id.et_search_by_location)
    EditText mEditTextSearchByLocation;

    @BindView(R.id.rl_container)
    RelativeLayout mRelativeLayoutContainer;

    @BindView(R.id.rgroup_search)
    RadioGroup mRadioGroupSearch;
    @BindView(R.id.rbtn_current_location)
    RadioButton mRadioButtonCurrentLocation;

    @OnClick(R.id.ibtn_main_category_drop)
    public void onClickMainCategory(View view) {
        // The dialog reads its list from the static MyGarageArray.storeServices, so the loaded
        // services are copied there first; request code 5002 is the case onActivityResult handles
        // for the main category.
        if (storeServices.size() > 0) {
            MyGarageArray.storeServices.clear();
            MyGarageArray.storeServices.addAll(storeServices);
            MainCategoryDialogFragment mainCategoryDialogFragment = new MainCategoryDialogFragment();
            mainCategoryDialogFragment.setTargetFragment(SearchFragment.this, 5002);
            mainCategoryDialogFragment.show(getFragmentManager().beginTransaction(), "");
        }
    }

    @OnClick(R.id.ibtn_sub_category_drop)
    public void onClickSubCategory(View view) {
        // Example: with main category id 7 chosen, the loop finds the service whose service_id is
        // 7 and shows its sub categories; an empty sub_category list opens no dialog.
        if (!mEditTextMainCategory.getText().toString().equals("")) {
            for (int i = 0; i < storeServices.size(); i++) {
                if (storeServices.get(i).service_id == mIntmainCategoryId) {
                    subCategories.clear();
                    subCategories.addAll(storeServices.get(i).sub_category);
                    if (subCategories.size() > 0) {
                        SubCategoryDialogFragment subCategoryDialogFragment = new SubCategoryDialogFragment();
                        MyGarageArray.subCategories.clear();
                        MyGarageArray.subCategories.addAll(subCategories);
                        subCategoryDialogFragment.setTargetFragment(SearchFragment.this, 5003);
                        subCategoryDialogFragment.show(getFragmentManager().beginTransaction(), "");
                    }
                }
            }
        } else MyGarageHelper.showToast(getContext(), "Please select a main category first.");
    }

    @OnClick(R.id.et_search_by_location)
    public void onClickLocation(View view) {
        actionClickLocation();
    }

    @OnClick(R.id.btn_search)
    public void onClickSearch(View view) {
        // Text in the location box takes priority over the radio buttons, so the search uses the
        // argument coordinates (type 3).
        if ((!mEditTextSearchByLocation.getText().toString().trim().equals(""))) {
            mIntLocationType = 3;
        }
        if (mIntLocationType == 1) {
            // Runtime permission checks exist only from Android M; on older versions the
            // permission is granted at install, so the location is read directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                accessPermissions();
            } else getCurrentLocation();

        } else if (mIntLocationType == 2) {
            // matches("") is true only for an empty string, so type 2 searches only when
            // stringUser holds JSON.
            if (!stringUser.matches("")) {
                mUser = new Gson().fromJson(stringUser, User.class);
                mStringLatitude = String.valueOf(mUser.latitude);
                mStringLongitude = String.valueOf(mUser.longitude);
                searchRequest();
            }
        } else if (mIntLocationType == 3) {
            mStringLatitude = mStringSelectedLatitude;
            mStringLongitude = mStringSelectedLogitude;
            searchRequest();
        }
    }

    /**
     * Builds the request from the current coordinates. Example: main id 7 and sub id 0 send
     * service_id "7" and leave category_id unset.
     */
    private void searchRequest() {
        mSearchStoresRequest = new SearchStoresRequest();
        mSearchStoresRequest.token = accessToken;
        mSearchStoresRequest.latitude = mStringLatitude;
        mSearchStoresRequest.longitude = mStringLongitude;
        if (mIntmainCategoryId != 0)
            mSearchStoresRequest.service_id = String.valueOf(mIntmainCategoryId);
        if (mIntsubCategoryId != 0)
            mSearchStoresRequest.category_id = String.valueOf(mIntsubCategoryId);
        mSearchStoresRequest.api_key = MyGarageConstant.api_key;
        mMyGarageServiceManager.searchStores(mSearchStoresRequest);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        mBundle = new Bundle();
        // The new Bundle is replaced right away, so the fragment must be created with arguments
        // holding "address", "latitude" and "longitude".
        mBundle = getArguments();
        String address = mBundle.getString("address");
        mStringSelectedLatitude = mBundle.getString("latitude");
        mStringSelectedLogitude = mBundle.getString("longitude");
        mEditTextSearchByLocation.setText(address);
        // Built here and connected in onStart, which runs after onCreateView, so the client exists
        // before the first connect.
        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mRadioGroupSearch.setOnCheckedChangeListener(this);
        // Each reply replaces storeServices, so a view made again lists each service once.
        getServices();
    }


    /*
      Google auto complete search location
      */
    private void actionClickLocation() {
        try {
            Intent intent =
                    new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY)
                            .build(getActivity());
            // Started from the activity, so its result goes to the activity's onActivityResult,
            // not to this fragment's, which handles only 5002 and 5003.
            getActivity().startActivityForResult(intent, 3002);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects right away so that later getLastLocation calls have a connected client.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onStart() {
        super.onStart();

        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Disconnects only if connected, which pairs each connect in onStart with this stop.
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The checked button is found by id in the fragment's view, and its label is compared with
        // the literal "Current Location"; any other button counts as type 2. Both cases clear the
        // typed address so it cannot force type 3.
        RadioButton radioButton = (RadioButton) getView().findViewById(i);
        if (radioButton.getText().equals("Current Location")) {
            mIntLocationType = 1;
            mEditTextSearchByLocation.setText("");
        } else {
            mIntLocationType = 2;
            mEditTextSearchByLocation.setText("");
        }
    }

    private boolean isLocationEnabled() {
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough; the fused location API can use GPS or network positions.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The reply comes back as GetServicesEvent and fills storeServices.
     */
    private void getServices() {
        mGetServicesRequest = new GetServicesRequest();
        mGetServicesRequest.api_key = MyGarageConstant.api_key;
        mGetServicesRequest.token = accessToken;
        mMyGarageServiceManager.getServices(mGetServicesRequest);
    }

    @SuppressLint("MissingPermission")
    private void getCurrentLocation() {
        if (isLocationEnabled()) {
            // getLastLocation can return null, for example before any fix exists, and then no
            // search is sent.
            mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (mLocation != null) {
                mStringLatitude = String.valueOf(mLocation.getLatitude());
                mStringLongitude = String.valueOf(mLocation.getLongitude());
                searchRequest();
            }
        } else {
            // With both providers off, the Snackbar action opens the system location settings
            // instead of searching.
            Snackbar snackbar = Snackbar
                    .make(getView(), "Please enable location.", Snackbar.LENGTH_LONG);
            snackbar.setAction(getResources().getString(R.string.label_settings), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (this == null) {
                        return;
                    }
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
            snackbar.show();
        }
    }

    /*
        Event bus
     */
    @Subscribe
    public void onEvent(GetServicesEvent response) {
        // Replaces the list, so a second reply does not add its services again.
        storeServices.clear();
        storeServices.addAll(response.result);
    }
    @Subscribe
    public void onEvent(SearchStoresEvent response) {
        // The Intent carries no extras; the results reach the next screen only through
        // MyGarageArray.storeList. The location box is cleared so the next search does not default
        // to type 3.
        MyGarageArray.storeList.clear();
        MyGarageArray.storeList.addAll(response.result);
        Intent i = new Intent(getActivity(), ResultsActivity.class);
        mEditTextSearchByLocation.getText().clear();
        startActivity(i);
    }
    @Subscribe
    public void onEvent(FailedEvent response) {
        // With a network, the error code is turned into a message by MyGarageHelper; without one,
        // a fixed connection message is shown.
        if (MyGarageHelper.isNetworkAvailable(getActivity()))
            MyGarageHelper.showToast(getActivity(), MyGarageHelper.getErrorMessage(getActivity(), response.mErrorCode));
        else
            MyGarageHelper.showToast(getActivity(), "Please check your network connection.");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 5002:
                // Both cases act only on RESULT_OK, so a cancelled dialog keeps the previous
                // choice.
                if (resultCode == Activity.RESULT_OK) {
                    // A different main category clears the sub category, since the old sub
                    // category belongs to the previous service.
                    if (mIntmainCategoryId != data.getIntExtra("main_category_id", 0)) {
                        mEditTextSubCategory.setText("");
                        mIntsubCategoryId = 0;
                    }
                    // Example: changing the main category from 4 to 9 first clears the sub
                    // category field and sets mIntsubCategoryId to 0.
                    mIntmainCategoryId = data.getIntExtra("main_category_id", 0);
                    mEditTextMainCategory.setText(data.getStringExtra("main_category_name"));
                }
                break;
            case 5003:
                if (resultCode == Activity.RESULT_OK) {
                    // The sub category id is stored as is, with no check against the current main
                    // category.
                    mIntsubCategoryId = data.getIntExtra("sub_category_id", 0);
                    mEditTextSubCategory.setText(data.getStringExtra("sub_category_name"));
                }
                break;
        }
    }

    public void accessPermissions() {

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 50055 is matched in onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 50055);
        } else getCurrentLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 50055) {
            // A single granted result takes the empty branch; any other result goes to the denial
            // handling below.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {

                for (final String permission : permissions) {
                    if (this == null) {
                        return;
                    }
                    // shouldShowRequestPermissionRationale is false once the system will no longer
                    // show the prompt, so the Snackbar offers this app's settings page, where the
                    // permission can still be granted.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                        Snackbar snackbar = Snackbar
                                .make(getView(), "Permission required.", Snackbar.LENGTH_LONG);
                        snackbar.setAction(getResources().getString(R.string.label_grant), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (this == null) {
                                    return;
                                }
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        });
                        snackbar.show();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume returns to current-location mode and checks its radio button to match.
        mIntLocationType = 1;
        mRadioButtonCurrentLocation.setChecked(true);
    }
}
