/*
 * A two-step progress indicator. The constructors inflate a layout with two step labels, and
 * init(int) highlights one of them. Nothing is highlighted until init(int) is called.
 */
package com.sc.lazada.me.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sc.lazada.R;

public class LazProfileStepView extends LinearLayout {

    public static final int STEP_1 = 1;
    public static final int STEP_2 = 2;

    private TextView mStep1View;
    private TextView mStep2View;

    public LazProfileStepView(Context context) {
        this(context, null);
    }

    public LazProfileStepView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LazProfileStepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.laz_profile_widget_step, this);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);

        mStep1View = (TextView) findViewById(R.id.profile_step_1);
        mStep2View = (TextView) findViewById(R.id.profile_step_2);
    }

    /**
     * The two labels swap styles as a pair: the current step gets the blue background with white
     * text, and the other gets the white background with the theme color. Any value other than
     * STEP_1 highlights step two, so init(3) looks the same as init(2).
     */
    public void init(int step) {
        mStep1View.setBackground(ContextCompat.getDrawable(getContext(), step == STEP_1 ?
                R.drawable.laz_profile_bg_verify_step_blue : R.drawable.laz_profile_bg_verify_step_white));
        mStep1View.setTextColor(getResources().getColor(step == STEP_1 ?
                R.color.lazada_profile_white : R.color.oblaren_seller_theme_color));

        mStep2View.setBackground(ContextCompat.getDrawable(getContext(), step == STEP_1 ?
                R.drawable.laz_profile_bg_verify_step_white : R.drawable.laz_profile_bg_verify_step_blue));
        mStep2View.setTextColor(getResources().getColor(step == STEP_1 ?
                R.color.oblaren_seller_theme_color : R.color.lazada_profile_white));
    }
}
