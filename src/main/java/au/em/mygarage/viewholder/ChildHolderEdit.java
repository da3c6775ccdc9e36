package au.em.mygarage.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.model.ChildStoreServices;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

/**
 * Child row for the editing list. onBind never touches btnServiceRemove, so any remove handling is
 * attached from outside this class.
 */
public class ChildHolderEdit extends ChildViewHolder {
    @BindView(R.id.sub_title)
    TextView subTitle;
    @BindView(R.id.sub_description)
    TextView subDescription;
    @BindView(R.id.btn_service_remove)
    public ImageView btnServiceRemove;


    public ChildHolderEdit(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    /**
     * Both texts are rewritten on every bind, so a reused row shows only the current entry.
     */
    public void onBind(ChildStoreServices childStoreServices){
        subDescription.setText(childStoreServices.getDescription());
        subTitle.setText(childStoreServices.getName());


    }
}
