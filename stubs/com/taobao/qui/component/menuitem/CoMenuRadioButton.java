package com.taobao.qui.component.menuitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * Stand-in for the QUI radio menu row: a radio button with its label.
 */
public class CoMenuRadioButton extends RadioButton {

    public CoMenuRadioButton(Context context) {
        super(context);
    }

    public CoMenuRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
