package com.global.seller.center.onboarding.views;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.seller.center.onboarding.beans.SellerTypeBean;

/** A seller type's card: its name over its description. */
public class SellerTypeLayout extends LinearLayout {

    public SellerTypeLayout(Context context, SellerTypeBean bean) {
        super(context);
        setOrientation(VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText(bean.title);
        title.setTypeface(null, Typeface.BOLD);
        addView(title);
        TextView desc = new TextView(context);
        desc.setText(bean.desc);
        addView(desc);
    }
}
