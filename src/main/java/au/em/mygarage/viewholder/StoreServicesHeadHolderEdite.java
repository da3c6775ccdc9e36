/*
 * Editable header row of an expandable services list, with a remove button and the same height
 * logic as the plain header. expand and collapse shift the static BaseActivity.viewHite by
 * StoreServicesHead.getSize() and apply it as the height of the RecyclerView passed to the
 * constructor. The value is shared with every other header holder, so expands and collapses must
 * balance. The stored Context is used only by dpToPx, which expand calls for a log line. A null
 * activity therefore makes expand throw before the height changes.
 */
package au.em.mygarage.viewholder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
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

public class StoreServicesHeadHolderEdite extends GroupViewHolder {
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.btn_expand_toggle)
    ImageView expand;
    public RecyclerView recyclerView;
    /**
     * Public so code outside the holder can reach the remove button; this class attaches no
     * listener to it.
     */
    @BindView(R.id.btn_service_remove)
    public ImageView btnServiceRemove;
    public Context activity;

    public StoreServicesHeadHolderEdite(View itemView, RecyclerView recyclerView, Activity activity) {
        super(itemView);

        this.recyclerView = recyclerView;
        this.activity=activity;
        ButterKnife.bind(this, itemView);
    }

    public void expand() {

        // The logged product of item count and converted size is only printed and plays no part in
        // the height set below.
        Log.d("groupPoshjjjjj", "" + StoreServicesHead.items.size() * dpToPx(38));
        BaseActivity.viewHite = BaseActivity.viewHite - StoreServicesHead.getSize();
        ViewGroup.LayoutParams recyclerviewLayoutParam = this.recyclerView.getLayoutParams();
        recyclerviewLayoutParam.height = BaseActivity.viewHite;

        this.recyclerView.setLayoutParams(recyclerviewLayoutParam);
        expand.setBackgroundResource(R.drawable.service_plus);



    }


    /**
     * Scales dp by the screen's horizontal physical dpi over DENSITY_DEFAULT (160) and rounds. For
     * example, xdpi 320 gives a factor of 2.0, so 10 dp becomes 20 px. This uses xdpi, not the
     * density bucket, so the result follows the panel's measured dpi.
     */
    public int dpToPx(int dp){
        float density = activity.getResources()
                .getDisplayMetrics()
                .xdpi;
        return Math.round(dp * (density / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Adds back what expand removed and applies it through setLayoutParams so the list re-lays
     * out. The icon then shows the minus drawable.
     */
    public void collapse() {
        BaseActivity.viewHite = BaseActivity.viewHite + StoreServicesHead.getSize();
        ViewGroup.LayoutParams recyclerviewLayoutParam = this.recyclerView.getLayoutParams();
        recyclerviewLayoutParam.height = BaseActivity.viewHite;
        this.recyclerView.setLayoutParams(recyclerviewLayoutParam);
        expand.setBackgroundResource(R.drawable.service_minus);


    }


    /**
     * Only the title text comes from the group; the expand icon is set solely by expand and
     * collapse.
     */
    public void setGroupName(ExpandableGroup group) {
        headerTitle.setText(group.getTitle());

    }
}
