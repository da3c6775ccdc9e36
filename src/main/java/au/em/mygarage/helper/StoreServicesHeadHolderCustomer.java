/*
 * Header row for one group in an expandable service list. It shows the group's title, and on
 * expand or collapse it resizes the enclosing RecyclerView. The new height comes from the static
 * BaseActivity.viewHite, which every such header shares and changes.
 */
package au.em.mygarage.helper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.activities.BaseActivity;
import au.em.mygarage.model.StoreServicesHead;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class StoreServicesHeadHolderCustomer extends GroupViewHolder {
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.btn_expand_toggle)
    ImageView expand;

public RecyclerView recyclerView;
    public StoreServicesHeadHolderCustomer(View itemView, RecyclerView mRecyclerView) {
        super(itemView);
        recyclerView = mRecyclerView;
        ButterKnife.bind(this, itemView);
    }

    public void setGroupName(ExpandableGroup group) {
        headerTitle.setText(group.getTitle());
    }
    @Override
    public void expand() {
        // Shrinks the shared height by StoreServicesHead.getSize() and applies it in pixels; with
        // viewHite 800 and a size of 200, the list becomes 600 tall. Expand and collapse must
        // alternate to keep the stored height consistent.
        BaseActivity.viewHite=BaseActivity.viewHite-StoreServicesHead.getSize();
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        params.height = BaseActivity.viewHite;
        recyclerView.setLayoutParams(params);
        expand.setBackgroundResource(R.drawable.service_plus);
    }
    @Override
    public void collapse() {
        // Adds the same size back, so 600 returns to 800.
        BaseActivity.viewHite=BaseActivity.viewHite+StoreServicesHead.getSize();
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        params.height = BaseActivity.viewHite;
        recyclerView.setLayoutParams(params);
        expand.setBackgroundResource(R.drawable.service_minus);
    }



}
