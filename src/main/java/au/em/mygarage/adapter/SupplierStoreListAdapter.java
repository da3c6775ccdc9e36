/*
 * Shows a list of SupplierStoreListData as item_list rows in a RecyclerView, with each store's
 * name, address and image, and reports a row tap as an adapter position through
 * FriendlistCallback. The list passed to the constructor is held by reference, so the methods that
 * change the data also change the caller's list, then notify the view. Each Holder binds its own
 * views, so recycled rows keep their own references.
 */
package au.em.mygarage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.model.SupplierStoreListData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class SupplierStoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public int mSelectedItem = -1;
    private FriendlistCallback mCallback;
    private List<SupplierStoreListData> mDataSet;
    private Context mContext;
    private List<String> mImageUrl = new ArrayList<>();

    public SupplierStoreListAdapter(Context pContext, FriendlistCallback pCallback, List<SupplierStoreListData> pmDataSet) {
        this.mContext = pContext;
        this.mCallback = pCallback;
        this.mDataSet = pmDataSet;
    }

    /**
     * The contents are replaced in two notified steps: first emptied, then refilled. The items
     * argument must be a different list from mDataSet, because clearing first would leave nothing
     * to add.
     */
    public void addAll(List<SupplierStoreListData> items) {
        mDataSet.clear();
        notifyDataSetChanged();
        mDataSet.addAll(items);
        notifyDataSetChanged();
    }

    public void addItem(SupplierStoreListData data) {
        mDataSet.add(data);
        notifyDataSetChanged();
    }

    /**
     * Nothing happens when the list is empty; otherwise pos must be from 0 to size-1, or set
     * throws IndexOutOfBoundsException.
     */
    public void updateItem(int pos, SupplierStoreListData data) {
        if (mDataSet.size() != 0) {
            mDataSet.set(pos, data);
            notifyItemChanged(pos);
        }
    }

    /**
     * A value of -1, which is what getAdapterPosition returns for a holder that no longer has a
     * position, removes nothing.
     */
    public void remove(int pos) {
        if (pos != -1) {
            mDataSet.remove(pos);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mDataSet.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_list, viewGroup, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {

        // If data is null, the row is left as it was, so a recycled holder keeps the texts and
        // image of the store it showed before.
        final SupplierStoreListData data = mDataSet.get(pos);
        Holder mHolder = (Holder) viewHolder;

        if (data != null) {
            mHolder.tvVehicleName.setText(data.store_name);
            mHolder.tvVehicleTyp.setText(data.store_address);
            // The old image is cleared before the new load starts, so the previous store's picture
            // is not left on this recycled holder.
            mHolder.imVehicle.setImageDrawable(null);
            MyGarageHelper.loadImageVehicle(mContext, data.store_img, mHolder.imVehicle, R.drawable.ic_ph_store);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mDataSet == null ? 0 : mDataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position shares one view type, so any holder can be reused for any row.
        return 0;
    }


    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_vehicle)
        SelectableRoundedImageView imVehicle;
        @BindView(R.id.tv_vehicle_name)
        TextView tvVehicleName;
        @BindView(R.id.tv_vehicle_typ)
        TextView tvVehicleTyp;
        @BindView(R.id.itam_view)
        RelativeLayout itamView;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.itam_view})
        public void onClickadd(View view) {
            // getAdapterPosition gives the row's current position, which can differ from the
            // position it was bound at after later changes, and it is -1 once the row is gone.
            mCallback.onClickView(getAdapterPosition());
        }
    }

    public interface FriendlistCallback {
        void onClickView(int pos);
    }
}
