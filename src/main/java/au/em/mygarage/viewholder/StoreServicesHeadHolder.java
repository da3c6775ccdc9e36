/*
 * Header row of an expandable services list. Opening or closing a group resizes a RecyclerView
 * handed in by the caller. expand and collapse both change the static BaseActivity.viewHite by
 * StoreServicesHead.getSize() and then apply the new value as that RecyclerView's height. Because
 * every header instance shares one static value, calls must pair up for the height to return to
 * where it started. setGroupName writes only the group title; the other bound views are left to
 * outside code.
 */
package au.em.mygarage.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.activities.BaseActivity;
import au.em.mygarage.model.StoreServicesHead;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class StoreServicesHeadHolder extends GroupViewHolder {
    @BindView(R.id.header_title)
    public TextView headerTitle;
    @BindView(R.id.header_height)
    public TextView headerHeight;
    @BindView(R.id.sell_view)
    public LinearLayout sellView;
    @BindView(R.id.btn_expand_toggle)
    public ImageView expand;
    /**
     * The list whose height is changed, passed in by the caller; it is not this row's own view.
     */
    public RecyclerView recyclerView;
    public boolean isExpand = false;


    public StoreServicesHeadHolder(View itemView, RecyclerView recyclerView) {
        super(itemView);
        this.recyclerView = recyclerView;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Shrinks the shared height. For example, with viewHite 600 and getSize() 120 the list becomes
     * 480 tall, and the icon switches to the plus drawable.
     */
    public void expand() {
        this.getAdapterPosition();
        BaseActivity.viewHite = BaseActivity.viewHite - StoreServicesHead.getSize();
        ViewGroup.LayoutParams recyclerviewLayoutParam = this.recyclerView.getLayoutParams();
        recyclerviewLayoutParam.height = BaseActivity.viewHite;
        // Writing the height field alone does not re-measure the view. Passing the params back
        // through setLayoutParams makes the list lay out at the new height.
        this.recyclerView.setLayoutParams(recyclerviewLayoutParam);
        expand.setBackgroundResource(R.drawable.service_plus);
    }

    /**
     * Mirror of expand: with viewHite 480 and getSize() 120 the height returns to 600, and the
     * icon switches to the minus drawable.
     */
    public void collapse() {
        BaseActivity.viewHite = BaseActivity.viewHite + StoreServicesHead.getSize();
        ViewGroup.LayoutParams recyclerviewLayoutParam = this.recyclerView.getLayoutParams();
        recyclerviewLayoutParam.height = BaseActivity.viewHite;
        this.recyclerView.setLayoutParams(recyclerviewLayoutParam);
        expand.setBackgroundResource(R.drawable.service_minus);


    }

    public void setGroupName(ExpandableGroup group) {
        headerTitle.setText(group.getTitle());

    }
}
