/*
 * Fills a list widget with one item_category row per Insurance, showing its insuranceName, and
 * passes a tapped row's insuranceId and insuranceName to InsuranceTypeCallBack.
 */
package au.em.mygarage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.services.models.Insurance;

import java.util.List;

/**
 * Shows one row per Insurance in the item_category layout and reports taps through
 * InsuranceTypeCallBack.
 */
public class InsuranceTypeAdapter extends ArrayAdapter<Insurance> {

    private InsuranceTypeCallBack mCallback;

    /**
     * The same list handed to ArrayAdapter, so the count the list widget uses and the index read
     * here agree.
     */
    private List<Insurance> mInsurances;

    public InsuranceTypeAdapter(@NonNull Context context,
                                InsuranceTypeCallBack mCallback, @NonNull List<Insurance> objects) {

        super(context, R.layout.item_category, objects);

        mInsurances = objects;
        this.mCallback = mCallback;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // convertView is not reused, so each call inflates a new row.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_category, parent, false);

        ((TextView) itemView.findViewById(R.id.tv_category)).setText(mInsurances.get(position).insuranceName);

        itemView.findViewById(R.id.ll_item_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read at tap time through the captured position, so it reports whatever the list
                // holds at that index when tapped.
                Insurance insurance = mInsurances.get(position);
                mCallback.selectInsuranceType(insurance.insuranceId, insurance.insuranceName);
            }
        });

        return itemView;
    }

    /**
     * Implemented by the screen that shows the list; it receives the id and name of the tapped
     * insurance.
     */
    public interface InsuranceTypeCallBack {

        void selectInsuranceType(int insurance_type_id, String insurance_type_name);
    }
}
