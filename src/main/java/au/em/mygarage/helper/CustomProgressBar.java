/*
 * Indeterminate progress spinner tinted light green. The one- and two-argument constructors
 * multiply the indeterminate drawable's colours by the colorLightGreen resource. The one-argument
 * constructor also switches on indeterminate mode, since a bar created in code has no XML
 * attributes to set it.
 */
package au.em.mygarage.helper;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import au.em.mygarage.R;

public class CustomProgressBar extends ProgressBar {
    public CustomProgressBar(Context context) {
        super(context);
        setIndeterminate(true);
        getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorLightGreen)
                , PorterDuff.Mode.MULTIPLY);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorLightGreen)
                , PorterDuff.Mode.MULTIPLY);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
}
