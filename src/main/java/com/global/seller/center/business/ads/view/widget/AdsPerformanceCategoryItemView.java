/*
 * Inflates the metric tile layout into itself, and all three constructors chain to the one that
 * inflates, so every creation path gets the same children.
 */
package com.global.seller.center.business.ads.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.sc.lazada.R;

public class AdsPerformanceCategoryItemView extends RelativeLayout {
    public AdsPerformanceCategoryItemView(Context context) {
        this(context, null);
    }
    
    public AdsPerformanceCategoryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public AdsPerformanceCategoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to root makes the inflated views direct children of this RelativeLayout
        // instead of a detached view.
        LayoutInflater.from(context).inflate(R.layout.ads_layout_performace_category_item, this, true);
    }
}
