/*
 * A fixed tip panel for the edit screen with no behaviour of its own; it only inflates its layout
 * into itself.
 */
package com.global.seller.center.business.freeshipping.freeshipping.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.global.seller.center.business.freeshipping.FreeShippingResources;

/**
 * 编辑临时提示框
 */
public class FreeShippingEditTipView extends RelativeLayout {

    public FreeShippingEditTipView(Context context) {
        this(context, null);
    }

    public FreeShippingEditTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor chains here, so the layout is inflated whether the view is built in code
     * or from XML.
     */
    public FreeShippingEditTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(FreeShippingResources.LayoutRes2.view_freeshipping_edit_tip_item, this, true);
    }
}
