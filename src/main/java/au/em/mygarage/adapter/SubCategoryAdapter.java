/*
 * Shows a list of SubCategory items as item_category rows and reports a tap on a row through
 * SubCategoryCallBack. Each getView call inflates a fresh row and uses ButterKnife to point the
 * adapter's own two view fields at it. It then writes the category name and attaches a click
 * listener that passes the item's id and name to the callback. Because the fields are shared, they
 * refer to whichever row was built last.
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
import au.em.mygarage.services.models.SubCategory;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class SubCategoryAdapter extends ArrayAdapter<SubCategory> {

    /**
     * This is the same list object passed to super, so the adapter's count and the lookups in
     * getView read the same data.
     */
    private List<SubCategory> mSubCategory;
    private SubCategoryCallBack mCallback;
    @BindView(R.id.tv_category)
    TextView mTextViewcategory;
    @BindView(R.id.ll_item_container)
    LinearLayout mLinearLayoutItemContainer;

    public SubCategoryAdapter(@NonNull Context context, SubCategoryCallBack callBack, @NonNull List<SubCategory> brands) {
        super(context, R.layout.item_category, brands);
        this.mSubCategory = brands;
        this.mCallback = callBack;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View customView = inflater.inflate(R.layout.item_category, parent, false);
        // This bind must come before the next lines, which write through mTextViewcategory and
        // mLinearLayoutItemContainer; it repoints them at customView.
        ButterKnife.bind(this, customView);

        SubCategory brand = mSubCategory.get(position);
        mTextViewcategory.setText(brand.category_name);

        mLinearLayoutItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The item is looked up again when the click happens, by the captured position, so
                // if the list changed after binding, this returns whatever now sits at that index.
                SubCategory brand = mSubCategory.get(position);

                mCallback.selectedSubCategory(brand.category_id, brand.category_name);
            }
        });

        return customView;
    }

    public interface SubCategoryCallBack {
        void selectedSubCategory(int id, String categoryName);
    }
}
