/*
 * Shows supplier stores as one item_store row per SupplierStoreListData, each displaying the store
 * name. A tap on the row passes the store's store_id and the store object to the ClickStore
 * callback. The base ArrayAdapter holds the same list, so the row count follows mStoreList. Each
 * getView call inflates a new row instead of reusing convertView.
 */
package au.em.mygarage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.model.SupplierStoreListData;

import java.util.ArrayList;
import java.util.List;

public class StoresAdapter extends ArrayAdapter<SupplierStoreListData> {

    private Context mContext;
    private List<SupplierStoreListData> mStoreList = new ArrayList<>();
    private ClickStore mClickStoreCallback;

    public StoresAdapter(Context context, ClickStore callback, List<SupplierStoreListData> dataList) {
        super(context, R.layout.layout_item_service, dataList);
        mContext = context;
        this.mClickStoreCallback = callback;
        this.mStoreList = dataList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rater = inflater.inflate(R.layout.item_store, parent, false);
        final SupplierStoreListData mStore = mStoreList.get(position);
        TextView mTextViewStoreName = (TextView) rater.findViewById(R.id.tv_store_name);
        LinearLayout mLinearLayoutStore = (LinearLayout) rater.findViewById(R.id.ll_store);
        mTextViewStoreName.setText(mStore.store_name);
        mLinearLayoutStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store_id is read from the list when the click happens, and it goes into the
                // callback's first parameter.
                mClickStoreCallback.onclickStore(mStoreList.get(position).store_id, mStore);
            }
        });
        return rater;

    }

    /**
     * The first parameter receives a store's store_id, as passed by the click handler in getView.
     */
    public interface ClickStore {
        void onclickStore(int position, SupplierStoreListData mSlistData);
    }
}
