/*
 * LinearLayout with no behaviour of its own, used as a marker: DDecoration.onDraw draws no divider
 * strips for children of this type. Every constructor chains to the three-argument one.
 */
package com.global.seller.center.middleware.ui.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * DDecoration 不为此类视图绘制分割线
 */

public class CommonNoDividtemView extends LinearLayout {

    public CommonNoDividtemView(Context context) {
        this(context, null, 0);
    }

    public CommonNoDividtemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonNoDividtemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
