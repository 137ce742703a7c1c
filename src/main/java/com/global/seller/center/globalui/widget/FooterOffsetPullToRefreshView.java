/*
 * Pull-to-refresh view that lifts its footer by a footerOffset pixel amount read from a styled
 * attribute, and hides the footer's image_refresh image whenever a new footer is set.
 */
package com.global.seller.center.globalui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.global.seller.center.globalui.base.view.OblarenPullToRefreshView;
import com.sc.lazada.R;

public class FooterOffsetPullToRefreshView extends OblarenPullToRefreshView {
    public FooterOffsetPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FooterOffsetPullToRefreshView, 0, 0);
        setFooterOffset(a.getDimensionPixelSize(R.styleable.FooterOffsetPullToRefreshView_footerOffset, 0));
        a.recycle();
    }

    public View footerView2;
    public int footerOffset = 0;

    /**
     * The offset is stored even without a footer and applied once one is set; translation is
     * negated so a positive offset moves the footer up, e.g. 24 gives translationY -24. An
     * unchanged value does nothing.
     */
    public void setFooterOffset(int offset) {
        if (footerOffset != offset) {
            footerOffset = offset;
            if (null != footerView2) {
                footerView2.setTranslationY(-offset);
            }
        }
    }

    @Override
    public void setFooterView(View footerView) {
        super.setFooterView(footerView);
        if (null == footerView) {
            footerView2 = null;
            return;
        }
        // Setting the same view again is skipped, so its translation and image are not reapplied.
        if (footerView2 != footerView) {
            //向上偏移
            footerView2 = footerView;
            footerView2.setTranslationY(-footerOffset);

            ImageView tmpView = (ImageView) footerView2.findViewById(R.id.image_refresh);
            if (tmpView != null) {
                // Zero alpha and zero scale keep the image invisible from the start.
                tmpView.setImageAlpha(0);
                tmpView.setScaleX(0);
                tmpView.setScaleY(0);
            }
        }
    }
}
