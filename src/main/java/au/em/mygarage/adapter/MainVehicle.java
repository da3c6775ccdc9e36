/*
 * Shows a list of VehicleDB entries in item_category rows, labelling each with the vehicle's model
 * and year joined by a space. Each getView inflates a new row, binds the two view fields to it and
 * sets a click listener. Clicks go through MainCategoryAdapter.MainCategoryCallBack with the
 * vehicle id, the same label and the position.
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
import au.em.mygarage.model.VehicleDB;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class MainVehicle extends ArrayAdapter<VehicleDB> {

    @BindView(R.id.tv_category)
    TextView mTextViewcategory;

    @BindView(R.id.ll_item_container)
    LinearLayout mLinearLayoutItemContainer;

    /**
     * Uses MainCategoryAdapter's callback interface, so one listener type can serve both adapters.
     */
    private MainCategoryAdapter.MainCategoryCallBack mCallback;

    private List<VehicleDB> mStoreServices;

    public MainVehicle(@NonNull Context context,
                               MainCategoryAdapter.MainCategoryCallBack mCallback, @NonNull List<VehicleDB> objects) {

        super(context, R.layout.item_category, objects);

        mStoreServices = objects;
        this.mCallback = mCallback;

    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_category, parent, false);

        ButterKnife.bind(this, itemView);

        // Captured here, so a click reports this object even if the list later changes, unlike
        // MainCategoryAdapter, which looks the item up by position on click.
        final VehicleDB mVehicle = mStoreServices.get(position);

        // For example, model Hatch and year 2015 give the label Hatch 2015.
        mTextViewcategory.setText(mVehicle.getModel()+" "+mVehicle.getYear());

        mLinearLayoutItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mCallback.selectedMainCategory(mVehicle.getVehicle_id(), mVehicle.getModel()+" "+mVehicle.getYear(),position);

            }
        });

        return itemView;
    }

    public interface MainCategoryCallBack {

        void selectedMainCategory(int service_type_id, String service_name,int position);

    }
}
