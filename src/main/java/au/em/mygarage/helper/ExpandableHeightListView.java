package au.em.mygarage.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView for use inside a ScrollView. Once expanded it measures all its rows, so it takes the
 * full height of its content and the ScrollView does the scrolling.
 */
public class ExpandableHeightListView extends ListView {

    private boolean expanded = false;

    public ExpandableHeightListView(Context context) {
        super(context);
    }

    public ExpandableHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // The largest height a measure spec can carry, so every row is measured.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
