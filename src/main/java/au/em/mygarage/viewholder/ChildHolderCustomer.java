/*
 * Customer-side child row of an expandable list. It shows a ChildStoreServices item's name and
 * description next to a selection checkbox. The three views are bound in the constructor, and
 * onBind fills only the two texts.
 */
package au.em.mygarage.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.model.ChildStoreServices;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class ChildHolderCustomer extends ChildViewHolder {
    @BindView(R.id.sub_title)
    TextView subTitle;
    @BindView(R.id.sub_description)
    TextView subDescription;
    /**
     * Public so code outside the holder can read or set the selection. onBind never touches it, so
     * its checked state stays with the holder when the holder is rebound to another item.
     */
    @BindView(R.id.cbox_selected_sub_category)
    public CheckBox cboxSelected;


    public ChildHolderCustomer(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void onBind(ChildStoreServices childStoreServices) {
        subDescription.setText(childStoreServices.getDescription());
        subTitle.setText(childStoreServices.getName());

    }
}
