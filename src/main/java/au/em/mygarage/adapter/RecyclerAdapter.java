/*
 * Shows store services as expandable groups, with each group's categories as child rows that show
 * a name and a description. Expanding or collapsing a group changes the static
 * BaseActivity.viewHite by 40dp per category and gives that height to the list view. Because the
 * height is a static running total, every adapter that writes it shares one value. Collapses must
 * match the expands that came before, or the total drifts.
 */
package au.em.mygarage.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.activities.BaseActivity;
import au.em.mygarage.model.Categories;
import au.em.mygarage.model.StoreServices;

import java.util.List;

public class RecyclerAdapter extends BaseExpandableListAdapter {

    private Activity activity;
    private List<StoreServices> groupsvie;

    private ImageView expand;

    private int itemLayoutId;
    private int groupLayoutId;
    private Context ctx;
    /**
     * The list whose layout height onGroupExpanded and onGroupCollapsed set.
     */
    private ExpandableListView mRecyclerView;

    public RecyclerAdapter(Activity ct, List<StoreServices> arrayList, ExpandableListView recyclerView) {
        this.ctx = ct;
        itemLayoutId = R.layout.child_view_holder;
        groupLayoutId = R.layout.group_view_holder;
        this.groupsvie = arrayList;
        this.mRecyclerView = recyclerView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupsvie.get(groupPosition).categories.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids come from hashCode, and hasStableIds promises they stay fixed for each item; two
        // categories with equal hash codes get the same id.
        return groupsvie.get(groupPosition).categories.get(childPosition).hashCode();

    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)

    {
        View v = convertView;
        // Reuses the recycled row when there is one and inflates only when none is given. The
        // views are looked up again on each call.
        if (v == null) {

            LayoutInflater vi = (LayoutInflater) ctx.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);

            v = vi.inflate(itemLayoutId, parent, false);
        }
        TextView childText = (TextView) v.findViewById(R.id.sub_title);
        TextView subDescription = (TextView) v.findViewById(R.id.sub_description);

        Categories c = groupsvie.get(groupPosition).categories.get(childPosition);
        childText.setText(c.category_name);
        subDescription.setText(c.description);

        return v;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupsvie.get(groupPosition).categories.size();

    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupsvie.get(groupPosition);

    }

    @Override
    public int getGroupCount() {
        return groupsvie.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Same hashCode rule as the child ids, applied to the service object.
        return groupsvie.get(groupPosition).hashCode();


    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {

            LayoutInflater vi = (LayoutInflater) ctx.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);

            v = vi.inflate(groupLayoutId, parent, false);
        }
        TextView groupText = (TextView) v.findViewById(R.id.header_title);
        groupText.setText(groupsvie.get(groupPosition).service_name);

        return v;
    }


    @Override
    public void onGroupCollapsed(int groupPosition) {
        // set list height
        StoreServices t = groupsvie.get(groupPosition);
        // Removes 40dp per category in the group, the same amount onGroupExpanded adds. If the two
        // sizes differ, the height drifts with each toggle. Example: 3 categories at density 2.0
        // take off 3 × 80 = 240px.
        BaseActivity.viewHite -= t.categories.size() * dpToPx(40);
        // update layout
        ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
        // Assigns the new total directly, so the list's height is whatever the shared counter now
        // holds.
        params.height = BaseActivity.viewHite;
        mRecyclerView.setLayoutParams(params);
        super.onGroupCollapsed(groupPosition);
    }

    /**
     * Scales by the logical density. Example: 40dp at density 2.0 gives round(40 × 2.0) = 80px.
     */
    public int dpToPx(int dp) {
        float density = ctx.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // set list height
        StoreServices t = groupsvie.get(groupPosition);
        // Adds the same amount onGroupCollapsed removes. Example: 2 categories at density 1.5 give
        // 2 × round(60) = 120px.
        BaseActivity.viewHite += t.categories.size() * dpToPx(40);

        ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
        params.height = BaseActivity.viewHite;
        mRecyclerView.setLayoutParams(params);
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public boolean hasStableIds() {
        // True lets the list keep expansion state by id across refreshes, which depends on the
        // hashCode ids above.
        return true;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }
}
