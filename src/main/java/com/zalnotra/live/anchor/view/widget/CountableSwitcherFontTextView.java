package com.zalnotra.live.anchor.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zalnotra.core.view.FontTextView;

/**
 * A text view showing a count (the basket's products); no text while the count is 0.
 */
public class CountableSwitcherFontTextView extends FontTextView {

    public CountableSwitcherFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(int value) {
        setText(value > 0 ? String.valueOf(value) : "");
    }
}
