/*
 * Backs the drawer ListView with the list SliderMenuActivity fills. ArrayAdapter keeps that list
 * itself, so changes to its entries appear after notifyDataSetChanged. Rows are reused through
 * convertView, so every field, the badge visibility included, is set again on each call.
 */
package au.em.mygarage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.model.DataModel;

import java.util.List;

/**
 * One drawer row per DataModel in item_drawer: icon, name and, when there is one, the unread count.
 */
public class DrawerItemAdapter extends ArrayAdapter<DataModel> {

    public DrawerItemAdapter(@NonNull Context context, @NonNull List<DataModel> objects) {
        // item_drawer is also given to the superclass, but getView inflates its rows itself.
        super(context, R.layout.item_drawer, objects);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled row may come from another entry; everything below overwrites it.
        View itemView = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_drawer, parent, false);
        DataModel dataModel = getItem(position);
        ((ImageView) itemView.findViewById(R.id.iv_icon)).setImageResource(dataModel.icon);
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(dataModel.name);
        TextView textViewNotification = itemView.findViewById(R.id.tv_notification);
        textViewNotification.setText(dataModel.notification);
        // No count and a count of "0" both leave the badge out.
        boolean empty = TextUtils.isEmpty(dataModel.notification) || dataModel.notification.equals("0");
        // Visibility is set in both cases, so a reused row that had a badge doesn't carry it to an
        // entry without one.
        textViewNotification.setVisibility(empty ? View.GONE : View.VISIBLE);
        return itemView;
    }
}
