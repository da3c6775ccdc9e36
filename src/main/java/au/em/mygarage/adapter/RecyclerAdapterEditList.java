/*
 * Editable form of the service list, where group and child rows each carry a remove button. A
 * removal deletes from the shared list, redraws the list, then reports to the callback. Expanding
 * or collapsing hides the keyboard and moves the static BaseActivity.viewHite by 43dp per
 * category. The field v holds the last group row built, and that row is the view the keyboard is
 * hidden from.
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
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.model.Categories;
import au.em.mygarage.model.StoreServices;

import java.util.List;

public class RecyclerAdapterEditList extends BaseExpandableListAdapter {

    private Activity activity;
    private List<StoreServices> groupsvie;
    ImageView expand;
    /**
     * Set by getGroupView to the most recently drawn group row, and null until the first group is
     * drawn.
     */
    View v;
    private int itemLayoutId;
    private int groupLayoutId;
    private Context ctx;
    private ExpandableListView mRecyclerView;
    private ItemRecyclerAdapterEditListCallback mCallback;

    public RecyclerAdapterEditList(Activity ct, ItemRecyclerAdapterEditListCallback callback, List<StoreServices> arrayList, ExpandableListView recyclerView) {
        this.ctx = ct;
        itemLayoutId = R.layout.child_view_holder_edit;
        groupLayoutId = R.layout.group_view_holder_edit;
        this.groupsvie = arrayList;
        this.mRecyclerView = recyclerView;
        mCallback = callback;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupsvie.get(groupPosition).categories.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupsvie.get(groupPosition).categories.get(childPosition).hashCode();

    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)

    {
        View v = convertView;
        if (v == null) {

            LayoutInflater vi = (LayoutInflater) ctx.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);

            // Inflates the same layout id that itemLayoutId holds.
            v = vi.inflate(R.layout.child_view_holder_edit, parent, false);
        }
        TextView childText = (TextView) v.findViewById(R.id.sub_title);
        TextView subDescription = (TextView) v.findViewById(R.id.sub_description);
        ImageView chlidRemove = (ImageView) v.findViewById(R.id.btn_child_service_remove);

        Categories c = groupsvie.get(groupPosition).categories.get(childPosition);
        childText.setText(c.category_name);
        subDescription.setText(c.description);
        // The listener keeps the positions from bind time. Removals refresh the list, which
        // rebinds rows with current positions.
        chlidRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removechlid(groupPosition, childPosition);
            }
        });

        return v;
    }

    private void removechlid(int groupPosition, int childPosition) {

        // Removes first, then checks what is left. Example: a group with one category ends at size
        // 0, so hideGroup reaches the callback as true.
        groupsvie.get(groupPosition).categories.remove(childPosition);
        Boolean actionEmptyList = true;
        if (groupsvie.get(groupPosition).categories.size() > 0) {
            actionEmptyList = false;
        }
        // Refreshing before the callback means the callback runs with the list already redrawn
        // from the changed data.
        notifyDataSetChanged();
        mCallback.onClickItemchlid(groupPosition, childPosition, actionEmptyList);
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
        return groupsvie.get(groupPosition).hashCode();


    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View v, ViewGroup parent) {

        // Keeps the row in the field so the expand and collapse handlers can pass it to
        // hideKeyboard.
        this.v = v;
        if (this.v == null) {

            LayoutInflater vi = (LayoutInflater) ctx.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);

            this.v = vi.inflate(R.layout.group_view_holder_edit, parent, false);
        }
        TextView groupText = (TextView) this.v.findViewById(R.id.header_title);
        // Overwritten on every group draw, so it ends up pointing at the toggle of the last group
        // drawn.
        expand = (ImageView) this.v.findViewById(R.id.btn_expand_toggle);
        ImageView remove = (ImageView) this.v.findViewById(R.id.btn_service_remove);


        groupText.setText(groupsvie.get(groupPosition).service_name);
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeGroup(groupPosition);
            }
        });
        return this.v;
    }

    private void removeGroup(int groupPosition) {
        // The callback gets the removed index. Later groups have by then shifted down by one, and
        // viewHite is not changed here.
        groupsvie.remove(groupPosition);
        notifyDataSetChanged();
        mCallback.onClickItem(groupPosition);
    }


    @Override
    public void onGroupCollapsed(int groupPosition) {
        // set list height
        StoreServices t = groupsvie.get(groupPosition);
        // Passes the last group row drawn, which need not be the row being collapsed.
        MyGarageHelper.hideKeyboard(ctx, v);
        // Uses 43dp per category, which must match onGroupExpanded. Example: 2 categories at
        // density 2.0 take off 2 × 86 = 172px.
        BaseActivity.viewHite -= t.categories.size() * dpToPx(43);
        // update layout
        ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
        params.height = BaseActivity.viewHite;
        mRecyclerView.setLayoutParams(params);
        super.onGroupCollapsed(groupPosition);
    }

    public int dpToPx(int dp) {
        float density = ctx.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // set list height
        MyGarageHelper.hideKeyboard(ctx, v);
        StoreServices t = groupsvie.get(groupPosition);
        // Example: 3 categories at density 2.0 add 3 × 86 = 258px, the amount a collapse later
        // removes.
        BaseActivity.viewHite += t.categories.size() * dpToPx(43);
        // update layout
        ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
        params.height = BaseActivity.viewHite;
        mRecyclerView.setLayoutParams(params);
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    /**
     * The host implements this to react after a removal. hideGroup is true when the child's group
     * has no categories left.
     */
    public interface ItemRecyclerAdapterEditListCallback {
        void onClickItem(int groupPosition);

        void onClickItemchlid(int groupPosition, int childPosition, Boolean hideGroup);
    }
}
