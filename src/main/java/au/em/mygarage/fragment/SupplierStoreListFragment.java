/*
 * Shows the supplier store list in a RecyclerView with pull-to-refresh and an empty-state
 * placeholder. Each onResume builds a list request from the API key and the inherited accessToken
 * and sends it through the injected service manager; a swipe sends the same request through the
 * refresh call instead. Results are not returned to the caller: they arrive at the @Subscribe
 * onEvent overloads. A success copies the response data into the shared
 * MyGarageArray.supplierStoreList and rebuilds the adapter, while a failure stops the spinner and
 * shows a toast. Tapping a row opens the store profile screen, passing only the row position.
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
import au.em.mygarage.activities.SupplierStoreListProfileActivity;
import au.em.mygarage.adapter.SupplierStoreListAdapter;
import au.em.mygarage.helper.MyGarageArray;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.services.MyGarageServiceManager;
import au.em.mygarage.services.events.FailedEvent;
import au.em.mygarage.services.events.SupplierStoreListEvent;
import au.em.mygarage.services.requests.SupplierStoreListRequest;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Row taps come back from SupplierStoreListAdapter through the FriendlistCallback method
 * onClickView.
 */
public class SupplierStoreListFragment extends BaseFragment implements SupplierStoreListAdapter.FriendlistCallback {

    /**
     * This field, the refresh layout and the placeholder are set by ButterKnife.bind in
     * onCreateView, so they are null until the view exists.
     */
    @BindView(R.id.recycler_view)
    RecyclerView StoreListView;
    @BindView(R.id.srl_store_list)
    SwipeRefreshLayout mSwipRefreshLayoutStoreList;
    /**
     * Shown instead of the list when a response has no store data.
     */
    @BindView(R.id.ll_place_holder)
    LinearLayout pasteHolder;

    /**
     * Rebuilt on every request, so it only ever holds the most recent one sent.
     */
    private SupplierStoreListRequest mSupplierStoreListRequest;
    /**
     * Replaced by a new adapter on every successful response.
     */
    SupplierStoreListAdapter mAdapter;
    /**
     * Filled by the Dagger inject adapter, which must run before onResume because both request
     * methods call it.
     */
    @Inject
    public MyGarageServiceManager mMyGarageServiceManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_storelist, container, false);
        ButterKnife.bind(this, view);
        // Tells the RecyclerView that item changes never change its own size, so it can skip a
        // full relayout on updates.
        StoreListView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        StoreListView.setLayoutManager(llm);
        StoreListView.setItemAnimator(new DefaultItemAnimator());

        return view;
    }

    /**
     * Sends the normal list request; the response is delivered later to onEvent rather than
     * returned here.
     */
    private void severReqvest() {
        mSupplierStoreListRequest = new SupplierStoreListRequest();
        mSupplierStoreListRequest.api_key = MyGarageConstant.api_key;
        mSupplierStoreListRequest.token = accessToken;
        mMyGarageServiceManager.listStores(mSupplierStoreListRequest);
    }

    /**
     * Same request fields as severReqvest, but goes through listStoresRefresh; only the swipe
     * listener calls it.
     */
    private void serviceRequestRefresh() {
        mSupplierStoreListRequest = new SupplierStoreListRequest();
        mSupplierStoreListRequest.api_key = MyGarageConstant.api_key;
        mSupplierStoreListRequest.token = accessToken;
        mMyGarageServiceManager.listStoresRefresh(mSupplierStoreListRequest);
    }

    /**
     * The spinner is stopped first so that it ends whether the response has data or not.
     */
    @Subscribe
    public void onEvent(SupplierStoreListEvent event) {
        mSwipRefreshLayoutStoreList.setRefreshing(false);
        try {
            // Clearing before the refill makes each response replace the list: 3 stores followed
            // by a response of 2 leaves 2, not 5.
            MyGarageArray.supplierStoreList.clear();

            // The data is read from the static mBody on SupplierStoreListEvent, not from the event
            // instance. An empty or missing result shows the placeholder and hides both the list
            // and the refresh layout.
            if(SupplierStoreListEvent.mBody.result != null && SupplierStoreListEvent.mBody.result.data != null && SupplierStoreListEvent.mBody.result.data.size()>0)
            {
                pasteHolder.setVisibility(View.GONE);
                StoreListView.setVisibility(View.VISIBLE);
                mSwipRefreshLayoutStoreList.setVisibility(View.VISIBLE);

                // Copies each returned store into the shared list that the adapter displays and
                // that row positions index.
                for (int i = 0; i < SupplierStoreListEvent.mBody.result.data.size(); i++) {

                    MyGarageArray.supplierStoreList.add(SupplierStoreListEvent.mBody.result.data.get(i));
                }

                // A new adapter is bound to the shared list on each response rather than reusing
                // the old one.
                mAdapter = new SupplierStoreListAdapter(getActivity(), this, MyGarageArray.supplierStoreList);
                StoreListView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();

            }
            else
            {
                pasteHolder.setVisibility(View.VISIBLE);
                StoreListView.setVisibility(View.GONE);
                mSwipRefreshLayoutStoreList.setVisibility(View.GONE);

            }



        } catch (Exception e) {

        }
    }

    /**
     * Stops the spinner, then shows the message mapped from the error code when a network is
     * available, or a fixed connection message when it is not.
     */
    @Subscribe
    public void onEvent(FailedEvent event) {
        mSwipRefreshLayoutStoreList.setRefreshing(false);

        if (MyGarageHelper.isNetworkAvailable(getActivity())) {
            MyGarageHelper.showToast(getActivity(), MyGarageHelper.getErrorMessage(getActivity(), event.mErrorCode));
        } else {
            MyGarageHelper.showToast(getActivity(), "Please check your network connection.");
        }
    }

    /**
     * The position is sent under the key "posetion", so the receiving activity must read that
     * exact key.
     */
    @Override
    public void onClickView(int posetion) {
        Intent mIntent = new Intent(getActivity(), SupplierStoreListProfileActivity.class);
        mIntent.putExtra("posetion", posetion);
        startActivity(mIntent);
    }

    /**
     * The list reloads every time the fragment resumes, including on return from the profile
     * screen; the refresh listener is set again each time, replacing the previous one.
     */
    @Override
    public void onResume() {
        super.onResume();
        severReqvest();
        mSwipRefreshLayoutStoreList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                serviceRequestRefresh();
            }
        });

    }
}
