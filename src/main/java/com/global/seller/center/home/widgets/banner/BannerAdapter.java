/*
 * Supplies one fixed-height ImageView per banner entry to an infinite pager and loads each entry's
 * picture through Phenix. A tap on a page is forwarded to the widget's click listener together
 * with the tapped entry. setData replaces the list and refreshes the pager, and getItemCount
 * reports 0 until setData has been called.
 */
package com.global.seller.center.home.widgets.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.middleware.ui.view.autoscrollviewpager.InfinitePagerAdapter;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.taobao.phenix.intf.Phenix;

import java.util.List;

/**
 * Fixed-height banner. Every page is DisplayMetricsUtil.dpToPx(70) tall and stretched to fit, unlike AEBannerAdapter.
 */
public class BannerAdapter extends InfinitePagerAdapter {

    public Context context;
    public WidgetClickListener clickListener;
    public List<BannerEntity> entities;

    public BannerAdapter(Context context, WidgetClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    private void dispatchClick(BannerEntity bannerEntity, View view) {
        // With no listener set, taps are dropped without effect.
        if (clickListener != null) {
            clickListener.onClick(view, bannerEntity, 1);
        }
    }

    @Override
    public View getItemView(final int dataPosition, View convertView, ViewGroup container) {
        // Only a newly created ImageView gets the 70dp height and stretch scaling; a recycled page
        // already has them.
        if (convertView == null) {
            ImageView imageView = new ImageView(context);
            convertView = imageView;
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayMetricsUtil.dpToPx(70)));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        final BannerEntity bannerEntity = entities.get(dataPosition);
        // Rebinding the listener on each call makes a recycled view report the entry now at
        // dataPosition.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchClick(bannerEntity, v);
            }
        });
        //network image
        Phenix.instance().load(bannerEntity.picUrl).into((ImageView) convertView, 1.0F);//set into ImageView
        return convertView;
    }

    public void setData(List<BannerEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }
}
