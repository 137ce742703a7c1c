package com.taobao.qui.component.menuitem;

import android.content.Context;
import android.util.AttributeSet;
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
}
