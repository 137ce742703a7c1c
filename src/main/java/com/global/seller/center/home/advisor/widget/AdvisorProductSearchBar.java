/*
 * Custom RelativeLayout that only inflates the advisor product search layout into itself. The one-
 * and two-argument constructors chain down to the three-argument one, so every construction path
 * inflates the same layout exactly once.
 */
package com.global.seller.center.home.advisor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.global.seller.center.home.HomeResources;

public class AdvisorProductSearchBar extends RelativeLayout {
    public AdvisorProductSearchBar(Context context) {
        this(context,null);
    }

    public AdvisorProductSearchBar(Context context, AttributeSet attributeSet) {
        this(context,attributeSet,0);
    }

    public AdvisorProductSearchBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(HomeResources.Layout2.advisor_product_search, this);
    }
}
