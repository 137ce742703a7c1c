package com.taobao.qui.component.menuitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

/**
 * Stand-in for the QUI radio menu: a vertical group of radio rows, one checked at a time.
 */
public class CoMenuRadioGroup extends RadioGroup {

    public CoMenuRadioGroup(Context context) {
        super(context);
    }

    public CoMenuRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // RadioGroup records a row checked before it is added by its id, so a row without one gets it first
        if (child.getId() == View.NO_ID) {
            child.setId(View.generateViewId());
        }
        super.addView(child, index, params);
    }
}
