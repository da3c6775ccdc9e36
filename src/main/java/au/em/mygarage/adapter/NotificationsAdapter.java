/*
 * Shows Notifications in a RecyclerView of item_notification rows with expiry type, maker, service
 * provider, due date and a days-left count. The five view fields live on the adapter, not the
 * holder, so they describe one row at a time. onCreateViewHolder binds them to the new row, and
 * onBindViewHolder binds them again to the holder being filled before any text is set.
 */
package au.em.mygarage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.model.Notifications;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.MyViewHolder> {


    @BindView(R.id.tv_expiration_type)
    TextView mTextViewExpirationType;

    @BindView(R.id.tv_vehicle_name)
    TextView mTextViewVehicleName;

    @BindView(R.id.tv_service_provider)
    TextView mTextViewServiceProvider;

    @BindView(R.id.tv_expiration_date)
    TextView mTextViewExpirationDate;

    @BindView(R.id.tv_count_of_left_days)
    TextView mTextViewCountOfLeftDays;


    private List<Notifications> mNotifications;

    private Context mContext;

    /**
     * Holds no views of its own; the adapter's fields do that work.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Keeps the caller's list itself, so its size drives getItemCount directly.
     */
    public NotificationsAdapter(Context context, List<Notifications> notifications) {

        mContext = context;
        this.mNotifications = notifications;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);

        ButterKnife.bind(this, itemView);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Points the fields at this holder's row, which may have been made before later rows.
        ButterKnife.bind(this, holder.itemView);

        Notifications notifications = mNotifications.get(position);

        mTextViewExpirationType.setText(notifications.getExperType());

        mTextViewVehicleName.setText(notifications.getMaker());

        mTextViewServiceProvider.setText(notifications.getServiceProvider());

        mTextViewExpirationDate.setText(notifications.getDueDate());

        // Singular wording only for exactly 1: 1 gives (1 day left), 0 gives (0 days left) and 3
        // gives (3 days left).
        if (notifications.getExpiryTime() == 1) {

            mTextViewCountOfLeftDays.setText("(" + notifications.getExpiryTime() + " day left)");
        } else {

            mTextViewCountOfLeftDays.setText("(" + notifications.getExpiryTime() + " days left)");
        }
    }

    @Override
    public int getItemCount() {

        return mNotifications.size();
    }

}
