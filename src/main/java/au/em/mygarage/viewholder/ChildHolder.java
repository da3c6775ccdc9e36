/*
 * Shows one child row of an expandable list, filling a title and a description view from a
 * ChildStoreServices item. The constructor binds both views through ButterKnife before onBind can
 * use them.
 */
package au.em.mygarage.viewholder;

import android.view.View;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.model.ChildStoreServices;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class ChildHolder extends ChildViewHolder {
    @BindView(R.id.sub_title)
    TextView subTitle;
    @BindView(R.id.sub_description)
    TextView subDescription;

    public ChildHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    /**
     * Each call overwrites both texts, so a reused holder keeps nothing from the item it showed
     * before.
     */
    public void onBind(ChildStoreServices childStoreServices) {
        subDescription.setText(childStoreServices.getDescription());
        subTitle.setText(childStoreServices.getName());


    }
}
