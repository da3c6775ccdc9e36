/*
 * Lists stores in a RecyclerView from item_store_list rows, showing each store's name, address and
 * image. A tap on a row reports its position to the StoreDataListner the host passes in. The row
 * views are fields of the adapter rather than of the holder, so onBindViewHolder binds them to the
 * holder's row before writing to them. Between binds the fields point at whichever row was bound
 * last.
 */
package au.em.mygarage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.services.models.Stores;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.MyViewHolder> {

    private Context mContext;
    private List<Stores> storeList;
    private StoreDataListner mCallback;

    /**
     * These views are adapter fields. ButterKnife.bind points them in onBindViewHolder at the row
     * being bound.
     */
    @BindView(R.id.ll_container)
    LinearLayout mLinearLayoutContainer;
    @BindView(R.id.tv_store_name)
    TextView mTextViewStoreName;
    @BindView(R.id.iv_store_image)
    ImageView mImageViewStoreImage;
    @BindView(R.id.tv_store_address)
    TextView mTextViewStoreAddress;



    public StoreListAdapter(Context context, StoreDataListner callback, List<Stores> mStoreList) {
        this.storeList = mStoreList;
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public StoreListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_store_list, parent, false);
        // This bind fails at once if the new row lacks a required id; the fields are bound again
        // in onBindViewHolder before they are used.
        ButterKnife.bind(this, itemView);
        return new StoreListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(StoreListAdapter.MyViewHolder holder, final int position) {
        // Must come before any field is used, since the fields may still point at another row's
        // views.
        ButterKnife.bind(this, holder.itemView);
        final Stores mStore = storeList.get(position);
        mTextViewStoreName.setText(mStore.store_name);
        mTextViewStoreAddress.setText(mStore.store_address);
        // store_img must be non-null. An empty value puts back the placeholder over the image a
        // reused row showed.
        if (!mStore.store_img.equals("")) {
            mImageViewStoreImage.setPadding(2, 2, 2, 2);
            MyGarageHelper.loadStoreImageNew(mContext, mStore.store_img, mImageViewStoreImage, 64, 64);
        } else {
            Picasso.with(mContext).cancelRequest(mImageViewStoreImage);
            mImageViewStoreImage.setImageResource(R.drawable.ic_ph_store);
            mImageViewStoreImage.setPadding(0, 0, 0, 0);
        }

        mLinearLayoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the list position captured at bind time, not a store id.
                mCallback.storeData(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return storeList.size();
    }

    public interface StoreDataListner {
        void storeData(int position);
    }

    /**
     * Holds only the row view; the row's child views are reached through the adapter's fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }
    }
}
