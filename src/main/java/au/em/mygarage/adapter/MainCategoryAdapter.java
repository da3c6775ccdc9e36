/*
 * Shows a list of StoreServices in a list widget, one item_category row per service labelled with
 * its service_name. Each getView call inflates a fresh row, points the adapter's two bound view
 * fields at it, fills the label and attaches a click listener. A click reports the row's
 * service_id, service_name and position to the MainCategoryCallBack given at construction.
 */
package au.em.mygarage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.services.models.StoreServices;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class MainCategoryAdapter extends ArrayAdapter<StoreServices> {

    @BindView(R.id.tv_category)
    TextView mTextViewcategory;

    @BindView(R.id.ll_item_container)
    LinearLayout mLinearLayoutItemContainer;

    /**
     * Not null-checked, so a null callback only fails when a row is tapped.
     */
    private MainCategoryCallBack mCallback;

    private List<StoreServices> mStoreServices;

    public MainCategoryAdapter(@NonNull Context context,
                               MainCategoryCallBack mCallback, @NonNull List<StoreServices> objects) {

        super(context, R.layout.item_category, objects);

        mStoreServices = objects;
        this.mCallback = mCallback;

    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // A new row is inflated on every call, so the bound fields set next always refer to the
        // row being returned.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_category, parent, false);

        // Overwrites both bound fields with this row's views, so they only ever describe the most
        // recent row.
        ButterKnife.bind(this, itemView);

        StoreServices storeCategory = mStoreServices.get(position);

        mTextViewcategory.setText(storeCategory.service_name);

        mLinearLayoutItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The item is looked up by the captured position at click time, so if the list
                // changes before a redraw the click reports whatever now sits at that index.
                StoreServices storeServices = mStoreServices.get(position);
                mCallback.selectedMainCategory(storeServices.service_id, storeServices.service_name,position);

            }
        });

        return itemView;
    }

    public interface MainCategoryCallBack {

        void selectedMainCategory(int service_type_id, String service_name,int position);

    }
}
