package com.global.seller.center.products.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A notice bar: its level (3 a warning, else information), its text and the lines it may take. */
public class KeyNoticeView extends AppCompatTextView {

    public KeyNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(int level, String text, int maxLines) {
        setBackgroundColor(level == 3 ? Color.parseColor("#FFF3E0") : Color.parseColor("#E3F2FD"));
        setTextColor(level == 3 ? Color.parseColor("#E65100") : Color.parseColor("#0D47A1"));
        setText(text);
        setMaxLines(maxLines);
    }
}
