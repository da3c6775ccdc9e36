/*
 * Lists the stores held in the shared MyGarageArray.storeList, or shows an empty-state container
 * when that list is empty. Tapping a row reaches storeData through the adapter's listener.
 * storeData opens StoreProfileActivity with the row's position as the "store_profile" extra under
 * request code 5006. When that activity returns RESULT_OK, this one finishes as well, so a
 * completed flow also closes the results screen.
 */
package au.em.mygarage.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.adapter.StoreListAdapter;
import au.em.mygarage.helper.MyGarageArray;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ResultsActivity extends BaseActivity implements StoreListAdapter.StoreDataListner {

    @BindView(R.id.tv_toolbar_title)
    TextView mTextViewToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_results)
    RecyclerView mRecycleViewResults;
    @BindView(R.id.ll_container)
    LinearLayout mLinearLayoutContainer;
    private StoreListAdapter mStoreListAdapter;
    private Bundle mBundle;

    @OnClick(R.id.ibtn_back)
    public void onClickBack(View v) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mTextViewToolbarTitle.setText("Results");
        mBundle = getIntent().getExtras();
        try {
            // Exactly one of the two views is visible: the list when storeList has entries, the
            // empty container otherwise.
            if (MyGarageArray.storeList.size() > 0) {
                mRecycleViewResults.setVisibility(View.VISIBLE);
                mLinearLayoutContainer.setVisibility(View.GONE);
                mStoreListAdapter =
                        new StoreListAdapter(this, ResultsActivity.this, MyGarageArray.storeList);
                LinearLayoutManager linearLayoutManager =
                        new LinearLayoutManager(getApplicationContext());
                mRecycleViewResults.setLayoutManager(linearLayoutManager);
                mRecycleViewResults.setItemAnimator(new DefaultItemAnimator());
                mRecycleViewResults.setAdapter(mStoreListAdapter);
            } else {
                mLinearLayoutContainer.setVisibility(View.VISIBLE);
                mRecycleViewResults.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void storeData(int position) {
        Intent intent = new Intent(ResultsActivity.this, StoreProfileActivity.class);
        intent.putExtra("store_profile", position);
        startActivityForResult(intent, 5006);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from the store-profile request closes this screen; a cancel or any
        // other request code leaves it open.
        if (requestCode == 5006) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        }
    }
}
