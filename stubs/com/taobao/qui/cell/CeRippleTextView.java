package com.taobao.qui.cell;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for the QUI kit's text view with a ripple: the ripple is a short flash of its colour.
 */
public class CeRippleTextView extends AppCompatTextView {

    public CeRippleTextView(Context context) {
        super(context);
    }

    public CeRippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The ripple's colour, shown as the background while it runs. */
    public void setRippleColor(int color) {
        rippleColor = color;
    }

    /** Runs the ripple once: the background flashes in the ripple colour. */
    public void startRipple() {
        setBackgroundColor(rippleColor);
        postDelayed(() -> setBackgroundColor(Color.TRANSPARENT), 300);
    }

    private int rippleColor;
}
