/*
 * Lists VehicleDB records as item_vehicle rows showing maker, year, colour, model and an optional
 * image. A tap is reported through CallbackVehicle with the position value stored on the record.
 * onCreateViewHolder and onBindViewHolder both bind the shared fields to a row, and the binding in
 * onBindViewHolder is the one used for writing. As a result, the fields stay valid only until the
 * next row is bound. Each position is its own view type.
 */
package au.em.mygarage.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.model.VehicleDB;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;

import java.util.List;

/**
 * RecyclerView adapter for vehicles. Its view fields are bound on the adapter itself, to the row
 * being bound, and MyViewHolder only wraps the row view.
 */
public class VehicleListAdapter extends RecyclerView.Adapter<VehicleListAdapter.MyViewHolder> {

    private List<VehicleDB> vehicleList;
    private CallbackVehicle mCallbackVehicle;
    private Context mContext;
    private Bundle mBundle;
    @BindView(R.id.iv_vehicle)
    SelectableRoundedImageView mImageViewVehicle;
    @BindView(R.id.tv_vehicle_name)
    TextView mTextViewVehicleName;
    @BindView(R.id.tv_vehicle_color)
    TextView mTextViewVehicleColor;
    @BindView(R.id.rl_vehicle_container)
    RelativeLayout mRelativeLayoutVehicleContainer;

    public VehicleListAdapter(Context context, CallbackVehicle callback, List<VehicleDB> matchList) {
        this.vehicleList = matchList;
        this.mCallbackVehicle = callback;
        this.mContext = context;
    }

    @NonNull
    @Override
    public VehicleListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_vehicle, viewGroup, false);

        // This binding is replaced by the one in onBindViewHolder before any field is written.
        ButterKnife.bind(this, itemView);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // The texts, image and listener below are written through the adapter fields, pointed at
        // holder.itemView here.
        ButterKnife.bind(this, holder.itemView);
        final VehicleDB vehicle = vehicleList.get(position);

        // A maker X with year 2010 gives "X (2010) ", with a trailing space; colour Red and model
        // Sedan give "Red, Sedan".
        mTextViewVehicleName.setText(vehicle.getMaker() + " (" + vehicle.getYear() + ") ");
        mTextViewVehicleColor.setText(vehicle.getColor() + ", " + vehicle.getModel());

        // An empty string or a single space counts as no image, the same as null; in those cases
        // the image view is left as it was.
        if (vehicle.getVehicle_img() != null && !vehicle.getVehicle_img().equalsIgnoreCase(" ") && !vehicle.getVehicle_img().equalsIgnoreCase("")) {
            MyGarageHelper.loadImageWithoutPlaceHolder(mContext, vehicle.getVehicle_img(), mImageViewVehicle, 280, 280);
        }

        mRelativeLayoutVehicleContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The value sent is the record's own getPosition(), not the adapter position, read
                // from the record captured when this row was bound.
                mCallbackVehicle.onVehicleClick(vehicle.getPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since size() is called on it directly.
        return vehicleList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row a separate view type, so a recycled holder is
        // only reused for the same position.
        return position;
    }

    public interface CallbackVehicle {
        void onVehicleClick(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
