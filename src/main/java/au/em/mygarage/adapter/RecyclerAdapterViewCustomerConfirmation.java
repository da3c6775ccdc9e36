/*
 * Lists confirmed service choices, one item_sell row each, showing the service name and category
 * name. The holder has no fields of its own. Instead, the adapter holds the two TextViews, and
 * ButterKnife.bind(this, row) points them at the row being bound just before its text is set. The
 * fields are therefore valid only for the row bound last.
 */
package au.em.mygarage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.activities.RequestConfirmationCustomer;
import au.em.mygarage.model.StoreServicesConfirmation;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterViewCustomerConfirmation extends RecyclerView.Adapter<RecyclerAdapterViewCustomerConfirmation.MyViewHolder> {

    /**
     * These fields belong to the adapter, not the holder. ButterKnife.bind in onBindViewHolder
     * points them at the row being bound.
     */
    @BindView(R.id.sub_title)
    TextView mTextSubTitle;
    @BindView(R.id.sub_description)
    TextView mTextViewSubDescription;

    private List<StoreServicesConfirmation> storeList;
    private Context mContext;
    private StoreListAdapter.StoreDataListner mCallback;

    /**
     * Keeps the given list by reference and takes the activity as the context.
     */
    public RecyclerAdapterViewCustomerConfirmation(RequestConfirmationCustomer requestConfirmationCustomer, ArrayList<StoreServicesConfirmation> confirmation) {
        storeList = confirmation;
        mContext = requestConfirmationCustomer;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sell, parent, false);
        // Binds the adapter's fields to the new row. onBindViewHolder binds again for the row it
        // actually fills.
        ButterKnife.bind(this, itemView);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Must come before the setText calls, or the text would land on whichever row was bound
        // last.
        ButterKnife.bind(this, holder.itemView);
        StoreServicesConfirmation servicesConfirmation = storeList.get(position);
        mTextSubTitle.setText(servicesConfirmation.service_name);
        mTextViewSubDescription.setText(servicesConfirmation.category_name);
    }

    @Override
    public int getItemCount() {
        return storeList.size();
    }


    public interface StoreDataListner {

        void storeData(int positon);
    }

    /**
     * Only wraps the row view. All view access goes through the adapter's bound fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);

        }
    }

}
