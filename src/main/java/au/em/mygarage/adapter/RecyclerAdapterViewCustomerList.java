/*
 * Shows a store's services as an expandable list whose children are each service's categories,
 * with a checkbox per category that records the customer's choice in the shared list
 * MyGarageArray.customerServiceList. getChildView ticks a box when that list holds an entry with
 * the group's service_id and the child's category_id, both compared ignoring case, and a click on
 * the box calls addItem or removItem to change the list. Those two methods read the service and
 * category from StoreProfileActivity.mStores.store_services at the same group and child positions,
 * so that list must be in the same order as the adapter's list. Expanding or collapsing a group
 * changes the shared BaseActivity.viewHite and applies it as the list view's height, so the height
 * follows the number of open category rows.
 */
package au.em.mygarage.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.activities.BaseActivity;
import au.em.mygarage.activities.StoreProfileActivity;
import au.em.mygarage.helper.MyGarageArray;
import au.em.mygarage.model.Categories;
import au.em.mygarage.model.CustomerCategories;
import au.em.mygarage.model.CustomerSubcategories;
import au.em.mygarage.model.StoreServices;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterViewCustomerList extends BaseExpandableListAdapter {
    private Activity activity;
    private int itemLayoutId, groupLayoutId;
    /**
     * The services, one group each; each service's categories list gives that group's children.
     * The caller's list is kept by reference, so the adapter sees changes the caller makes to it.
     */
    private List<StoreServices> groupsvie;
    private Context ctx;
    /**
     * The list view whose height onGroupExpanded and onGroupCollapsed set from
     * BaseActivity.viewHite.
     */
    private ExpandableListView mRecyclerView;
    private ImageView expand;

    public RecyclerAdapterViewCustomerList(Activity activity, List<StoreServices> list, ExpandableListView mRecyclerView) {
        this.ctx = activity;
        itemLayoutId = R.layout.child_view_holder;
        groupLayoutId = R.layout.group_view_holder;
        groupsvie = list;
        this.mRecyclerView = mRecyclerView;
    }

    /**
     * Ids are the hashCode of each service or category object (see getGroupId and getChildId), so
     * they stay stable only while those hashCodes do.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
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
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        // A row is inflated only when no recycled view is passed in. Every field and the listener
        // are then set below, so a reused row shows only this child's data.
        if (view == null) {
            LayoutInflater infalInflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = infalInflater.inflate(R.layout.child_view_holder_customer, viewGroup, false);
        }
        TextView mTextViewSubTitle = (TextView) view.findViewById(R.id.sub_title);
        TextView mTextViewSubDescription = (TextView) view.findViewById(R.id.sub_description);
        final CheckBox mCheckBox = (CheckBox) view.findViewById(R.id.cbox_selected_sub_category);
        final Categories categories = groupsvie.get(groupPosition).categories.get(childPosition);
        mTextViewSubTitle.setText(categories.category_name);
        mTextViewSubDescription.setText(categories.description);
        // A recycled row may carry another category's tick, so the box shows whether this
        // category is among the chosen ones.
        boolean selected = false;
        for (CustomerCategories customerCategories : MyGarageArray.customerServiceList) {
            if (customerCategories.service_id.equalsIgnoreCase(groupsvie.get(groupPosition).service_id)) {
                for (CustomerSubcategories customerSubcategories : customerCategories.categories) {
                    // The |= keeps the result true once any entry matches, so a later entry that
                    // doesn't match can't clear it.
                    selected |= customerSubcategories.category_id.equalsIgnoreCase(categories.category_id);
                }
            }
        }
        mCheckBox.setChecked(selected);
        // A new listener replaces the recycled row's listener, so it holds this row's positions.
        // The box has already toggled when onClick runs, so isChecked gives the new state.
        mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckBox.isChecked()) {
                    addItem(groupPosition, childPosition);
                } else
                    removItem(groupPosition, childPosition);
            }
        });
        return view;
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
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater infalInflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = infalInflater.inflate(R.layout.group_view_holder_customer, viewGroup, false);
        }
        TextView mTextViewTitle = (TextView) view.findViewById(R.id.header_title);
        mTextViewTitle.setText(groupsvie.get(groupPosition).service_name);
        return view;
    }


    @Override
    public void onGroupCollapsed(int groupPosition) {

        StoreServices groupvie = groupsvie.get(groupPosition);
        // Collapsing takes one 40dp row per category off the shared height BaseActivity.viewHite.
        // onGroupExpanded adds the same amount, so the two must stay symmetric or the height
        // drifts. Example: 3 categories at density 2.0 give dpToPx(40) = 80, so 240 px is removed.
        BaseActivity.viewHite -= groupvie.categories.size() * dpToPx(40);
        // Passing the params back through setLayoutParams makes the list view lay itself out again
        // at the new height.
        ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
        params.height = BaseActivity.viewHite;
        mRecyclerView.setLayoutParams(params);
        super.onGroupCollapsed(groupPosition);

    }

    /**
     * Converts dp to px with the logical density that lays out the rows. Example: 40 dp at
     * density 2.0 gives round(40 * 2.0) = 80 px.
     */
    public int dpToPx(int dp) {

        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        return Math.round(dp * displayMetrics.density);

    }

    /**
     * Mirror of onGroupCollapsed: adds one 40dp row per category to BaseActivity.viewHite and
     * applies it. Example: 5 categories at density 3.0 add 5 * 120 = 600 px.
     */
    @Override
    public void onGroupExpanded(int groupPosition) {
        StoreServices groupvie = groupsvie.get(groupPosition);
        BaseActivity.viewHite += groupvie.categories.size() * dpToPx(40);
        ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
        params.height = BaseActivity.viewHite;
        mRecyclerView.setLayoutParams(params);
        super.onGroupExpanded(groupPosition);
    }

    /**
     * Removes the unticked category from the customer's chosen list and, when that leaves its
     * service entry with no categories, removes the entry as well. i counts the entries visited so
     * the entry can be removed by index. Any exception is caught and ignored, so the list keeps
     * whatever changes were made before it.
     */
    public void removItem(int groupposition, int childposition) {

        if (groupposition <= groupsvie.size()) {
            try {
                StoreServices mStoreServices = StoreProfileActivity.mStores.store_services.get(groupposition);
                int i = 0;
                for (CustomerCategories customerCategories : MyGarageArray.customerServiceList) {
                    if (customerCategories.service_id.equalsIgnoreCase(mStoreServices.service_id)) {
                        // Categories are matched on category_id ignoring case, the same rule
                        // getChildView uses to tick the box.
                        for (int j = 0; j < customerCategories.categories.size(); j++) {
                            if (customerCategories.categories.get(j).category_id.equalsIgnoreCase(mStoreServices.categories.get(childposition).category_id)) {
                                MyGarageArray.customerServiceList.get(i).categories.remove(j);
                                if (MyGarageArray.customerServiceList.get(i).categories.size() == 0) {
                                    MyGarageArray.customerServiceList.remove(i);
                                }
                            }
                        }
                    }
                    i++;
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Records the ticked category under its service. When an entry with the same service_id
     * exists, a new CustomerSubcategories with the category's id and name is appended to it;
     * otherwise flag stays false and a new entry holding only this category is added. Example:
     * with no entry yet for the group's service, the loop leaves flag false and the list gains one
     * entry with one category. Any exception is caught and ignored.
     */
    public void addItem(int groupposition, int childposition) {

        if (groupposition <= groupsvie.size()) {
            try {
                StoreServices mStoreServices = StoreProfileActivity.mStores.store_services.get(groupposition);
                int i = 0;
                boolean flag = false;
                for (CustomerCategories customerCategories : MyGarageArray.customerServiceList) {
                    if (customerCategories.service_id.equalsIgnoreCase(mStoreServices.service_id)) {
                        CustomerSubcategories mCustomerSubcategories = new CustomerSubcategories();
                        mCustomerSubcategories.category_id = mStoreServices.categories.get(childposition).category_id;
                        mCustomerSubcategories.category_name = mStoreServices.categories.get(childposition).category_name;
                        MyGarageArray.customerServiceList.get(i).categories.add(mCustomerSubcategories);
                        Categories mCategories = new Categories();
                        mCategories.category_id = mStoreServices.categories.get(childposition).category_id;
                        mCategories.category_name = mStoreServices.categories.get(childposition).category_name;
                        mCategories.description = mStoreServices.categories.get(childposition).description;
                        flag = true;
                    }
                    i++;
                }
                if (flag == false) {
                    CustomerCategories mCustomerCategories = new CustomerCategories();
                    mCustomerCategories.service_id = mStoreServices.service_id;
                    mCustomerCategories.service_name = mStoreServices.service_name;
                    CustomerSubcategories mCustomerSubcategories = new CustomerSubcategories();
                    mCustomerSubcategories.category_id = mStoreServices.categories.get(childposition).category_id;
                    mCustomerSubcategories.category_name = mStoreServices.categories.get(childposition).category_name;
                    // The new entry needs its own list before the category can be added to it.
                    mCustomerCategories.categories = new ArrayList<>();
                    mCustomerCategories.categories.add(mCustomerSubcategories);
                    MyGarageArray.customerServiceList.add(mCustomerCategories);
                }
            } catch (Exception e) {

            }
        }
    }
}
