package com.global.seller.center.home.widgets.banner;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

/**
 * The banner pages of BannerAdapter, filling the pager's height, with rounded corners.
 */
public class RoundCornerBannerAdapter extends BannerAdapter {

    public RoundCornerBannerAdapter(Context context, WidgetClickListener clickListener) {
        super(context, clickListener);
    }

    @Override
    public View getItemView(int dataPosition, View convertView, ViewGroup container) {
        View view = super.getItemView(dataPosition, convertView, container);
        view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), DisplayMetricsUtil.dpToPx(6));
            }
        });
        view.setClipToOutline(true);
        return view;
    }
}
