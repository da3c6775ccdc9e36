/*
 * Shows a list of notifications taken from the static MyGarageArray.itemList, or a placeholder
 * layout when that list is empty. onCreateView binds the views and then calls init, which calls
 * loadNotifications. loadNotifications sets up the RecyclerView and chooses which of the two views
 * is visible. The fragment makes no network request and handles no events, and it reads the list
 * once each time its view is created.
 */
package au.em.mygarage.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import au.em.mygarage.R;
import au.em.mygarage.adapter.NotificationsAdapter;
import au.em.mygarage.helper.MyGarageArray;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class NotificationsFragment extends BaseFragment {
    @BindView(R.id.rv_notifications)
    RecyclerView mRecycleViewNotifications;
    @BindView(R.id.ll_list)
    LinearLayout mLinearyLayoutNotificationList;
    private NotificationsAdapter mNotificationAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private LinearLayoutManager mLinearLayoutManager;
    private List<String> mNotifications = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        ButterKnife.bind(this, view);
        // init runs after binding because loadNotifications uses the bound views.
        init(view);
        return view;
    }

    //initialization
    private void init(View view) {
        loadNotifications();
    }

    //load notification array list
    private void loadNotifications() {
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecycleViewNotifications.setLayoutManager(mLinearLayoutManager);
        mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        mRecycleViewNotifications.setLayoutManager(mLayoutManager);
        mRecycleViewNotifications.setItemAnimator(new DefaultItemAnimator());
        // An empty list shows the ll_list layout and hides the RecyclerView. A non-empty list gets
        // a new adapter each time the view is created.
        if (MyGarageArray.itemList.size() > 0) {
            mRecycleViewNotifications.setVisibility(View.VISIBLE);
            mLinearyLayoutNotificationList.setVisibility(View.GONE);
            mNotificationAdapter = new NotificationsAdapter(getContext(), MyGarageArray.itemList);
            mRecycleViewNotifications.setAdapter(mNotificationAdapter);
        } else {
            mLinearyLayoutNotificationList.setVisibility(View.VISIBLE);
            mRecycleViewNotifications.setVisibility(View.GONE);
        }
    }
}
