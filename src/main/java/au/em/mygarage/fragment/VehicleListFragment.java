/*
 * Shows the user's vehicles from a local Realm cache and fetches them from the server when needed.
 * vehicleRefresh, run when the view is created and on each swipe, displays the cached rows if
 * RealmController reports stored records, and otherwise calls init. init clears the cache and
 * sends a list request. The ListVehicleEvent handler writes each returned vehicle into Realm, with
 * its index as the position, and then displays what Realm holds. onResume uses the opposite test:
 * with cached rows it clears them and refetches, and without them it clears and displays whatever
 * getVehicle returns.
 */
package au.em.mygarage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import au.em.mygarage.MyGarageConstant;
import au.em.mygarage.R;
import au.em.mygarage.activities.ViewVehicleActivity;
import au.em.mygarage.adapter.VehicleListAdapter;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.helper.RealmController;
import au.em.mygarage.model.VehicleDB;
import au.em.mygarage.services.MyGarageServiceManager;
import au.em.mygarage.services.events.FailedEvent;
import au.em.mygarage.services.events.ListVehicleEvent;
import au.em.mygarage.services.models.Vehicle;
import au.em.mygarage.services.requests.ListVehiclesRequest;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Row taps arrive through VehicleListAdapter's CallbackVehicle.onVehicleClick.
 */
public class VehicleListFragment extends BaseFragment implements VehicleListAdapter.CallbackVehicle {

    @BindView(R.id.rv_vehicle_list)
    RecyclerView mRecycleViewVehicleList;
    @BindView(R.id.srl_vehicle_list)
    SwipeRefreshLayout mSwipRefreshLayoutVehicleList;
    @BindView(R.id.ll_vehicle_list)
    LinearLayout mLinearLayoutVehicleList;

    /**
     * Replaced by a new adapter on every setData call.
     */
    private VehicleListAdapter mVehicleListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private Bundle mBundle;
    private ListVehiclesRequest mListVehiclesRequest;

    /**
     * Filled by the Dagger inject adapter; init depends on it when it sends the request.
     */
    @Inject
    public MyGarageServiceManager mMyGarageServiceManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle_list, container, false);
        // Binding must come before vehicleRefresh, which touches the refresh layout and list
        // views.
        ButterKnife.bind(this, view);
        vehicleRefresh();
        mSwipRefreshLayoutVehicleList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                vehicleRefresh();

            }
        });

        return view;
    }

    /**
     * Chooses between showing the cache and fetching. init ignores its view argument, so getView()
     * being null inside onCreateView has no effect.
     */
    private void vehicleRefresh() {

        // Stores the Realm in the inherited field, which onEvent later uses for its write
        // transactions.
        realm = RealmController.with(this).getRealm();
        if (RealmController.with(this).hasBooks()) {

            RealmController.with(this).refresh();

            setData(RealmController.with(this).getVehicle());

        } else {
            RealmController.with(this).refresh();


            init(getView());


        }

        // Stops the spinner right away; on the fetch path the response handler stops it again when
        // the data arrives.
        mSwipRefreshLayoutVehicleList.setRefreshing(false);
    }

    private void init(View view) {

        // Clears first so that the store holds only the rows written from the coming response.
        RealmController.with(this).clearAll();

        mListVehiclesRequest = new ListVehiclesRequest();
        mListVehiclesRequest.api_key = MyGarageConstant.api_key;
        mListVehiclesRequest.token = accessToken;
        mMyGarageServiceManager.listVehicles(mListVehiclesRequest);
    }

    /**
     * result must be non-null; its size alone decides whether the list or the empty layout is
     * visible.
     */
    @Subscribe
    public void onEvent(ListVehicleEvent mListVehicleEvent) {
        mSwipRefreshLayoutVehicleList.setRefreshing(false);

        if (mListVehicleEvent.result.size() > 0) {
            mRecycleViewVehicleList.setVisibility(View.VISIBLE);
            mLinearLayoutVehicleList.setVisibility(View.GONE);

        } else {
            mLinearLayoutVehicleList.setVisibility(View.VISIBLE);
            mRecycleViewVehicleList.setVisibility(View.GONE);
        }


        // Each vehicle becomes a VehicleDB row whose position is its index in the response; for
        // example, the third vehicle gets position 2.
        for (int i = 0; i < mListVehicleEvent.result.size(); i++) {

            Vehicle mVehicle = mListVehicleEvent.result.get(i);
            VehicleDB mDatabase = new VehicleDB();

            mDatabase.setColor(mVehicle.getColor());
            mDatabase.setDescription(mVehicle.getDescription());
            mDatabase.setDue_date(mVehicle.getDue_date());
            mDatabase.setEngine_no(mVehicle.getEngine_no());
            mDatabase.setInsurance_company(mVehicle.getInsurance_company());
            mDatabase.setInsurance_type(mVehicle.getInsurance_type());
            mDatabase.setMaker(mVehicle.getMaker());
            mDatabase.setModel(mVehicle.getModel());
            mDatabase.setVehicle_id(mVehicle.getVehicle_id());
            mDatabase.setVin(mVehicle.getVin());
            mDatabase.setPosition(i);
            mDatabase.setVehicle_img(mVehicle.getVehicle_img());
            mDatabase.setYear(mVehicle.getYear());
            mDatabase.setTyre_size(mVehicle.getTyre_size());
            mDatabase.setRap_expiry(mVehicle.getRap_expiry());
            mDatabase.setRap(mVehicle.getRap());
            mDatabase.setReg_expiry(mVehicle.getReg_expiry());
            // Every vehicle is copied in its own transaction, so rows written before an exception
            // remain stored.
            realm.beginTransaction();
            realm.copyToRealm(mDatabase);
            realm.commitTransaction();


        }

        // Displays the rows read back from Realm, not the event's list, so the screen matches the
        // cache.
        setData(RealmController.with(this).getVehicle());
    }


    /**
     * Toggles the list and the empty layout by row count, then attaches a fresh adapter over the
     * given rows.
     */
    private void setData(List<VehicleDB> mVehicle) {
        if (mVehicle.size() > 0) {
            mRecycleViewVehicleList.setVisibility(View.VISIBLE);
            mLinearLayoutVehicleList.setVisibility(View.GONE);

        } else {
            mLinearLayoutVehicleList.setVisibility(View.VISIBLE);
            mRecycleViewVehicleList.setVisibility(View.GONE);
        }

        mVehicleListAdapter = new VehicleListAdapter(getContext(), this, mVehicle);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mRecycleViewVehicleList.setLayoutManager(llm);

        // Replaces the manager set two lines above; only this one, built from the application
        // context, stays on the RecyclerView.
        mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        mRecycleViewVehicleList.setLayoutManager(mLayoutManager);
        mRecycleViewVehicleList.setItemAnimator(new DefaultItemAnimator());
        mRecycleViewVehicleList.setAdapter(mVehicleListAdapter);
    }



    /**
     * Stops the spinner, then shows either the message mapped from the error code or, with no
     * network, a fixed connection message.
     */
    @Subscribe
    public void onEvent(FailedEvent event) {
        mSwipRefreshLayoutVehicleList.setRefreshing(false);

        if (MyGarageHelper.isNetworkAvailable(getActivity())) {
            MyGarageHelper.showToast(getActivity(), MyGarageHelper.getErrorMessage(getActivity().getApplicationContext(), event.mErrorCode));
        } else {
            MyGarageHelper.showToast(getActivity(), "Please check your network connection.");
        }

    }

    @Override
    public void onVehicleClick(int posetion) {

        // The position travels in a Bundle under "vehicle_details".
        Intent mIntent = new Intent(getContext(), ViewVehicleActivity.class);
        mBundle = new Bundle();
        mBundle.putInt("vehicle_details", posetion);
        mIntent.putExtras(mBundle);
        // Because the activity starts the screen with request code 5, the result goes to the
        // activity's onActivityResult and not to this fragment's.
        getActivity().startActivityForResult(mIntent,5);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With cached rows, init wipes them and refetches, so resuming always reloads from the
        // server.
        if (RealmController.with(this).hasBooks()) {

            RealmController.with(this).refresh();

            init(getView());

        } else {
            // With no cached rows, this clears the store and displays its contents without sending
            // a request.
            RealmController.with(this).clearAll();
            setData(RealmController.with(this).getVehicle());
        }
    }
}
