package com.global.seller.center.globalui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblaren.sellercenter.R;

/**
 * A row of information: its title (android:title), its value, and an end icon (android:src) that
 * shows once it has a click listener.
 */
public class InfoItemView extends LinearLayout {
    public final TextView titleView;
    public final TextView valueView;
    public final ImageView endIcon;

    public InfoItemView(Context context) {
        this(context, null);
    }

    public InfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(getResources().getColor(R.color.globalui_secondary_text));
        valueView = new TextView(context);
        valueView.setTextColor(getResources().getColor(R.color.oblaren_major_text_color));
        valueView.setGravity(Gravity.END);
        endIcon = new ImageView(context);
        endIcon.setVisibility(GONE);
        addView(titleView);
        addView(valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(endIcon);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InfoItemView);
        titleView.setText(a.getText(R.styleable.InfoItemView_android_title));
        endIcon.setImageDrawable(a.getDrawable(R.styleable.InfoItemView_android_src));
        a.recycle();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setText(CharSequence text) {
        valueView.setText(text);
    }

    public void setEndIconClickListener(View.OnClickListener listener) {
        endIcon.setOnClickListener(listener);
        endIcon.setVisibility(listener != null && endIcon.getDrawable() != null ? VISIBLE : GONE);
    }
}
