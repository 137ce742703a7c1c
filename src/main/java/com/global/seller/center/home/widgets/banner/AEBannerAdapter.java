/*
 * Supplies one full-width ImageView per banner entry to an infinite pager and loads each picture
 * through Phenix with a rounded-corner processor. When a picture has been processed, its height is
 * stored in a static field shared by every instance. A task posted to the pager then sets the
 * pager's height to that value. The owning widget must hand over the same pager it sets this
 * adapter on, and must call setData before pages are requested, since getItemView reads the list
 * directly.
 */
package com.global.seller.center.home.widgets.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.middleware.ui.view.autoscrollviewpager.InfinitePagerAdapter;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.taobao.phenix.bitmap.BitmapProcessor;
import com.taobao.phenix.compat.effects.RoundedCornersBitmapProcessor;
import com.taobao.phenix.intf.Phenix;

import java.util.List;

/**
 * 首页的banner，图片的宽高不固定，不需要裁剪
 */
public class AEBannerAdapter extends InfinitePagerAdapter {

    /**
     * Height in pixels of the most recently processed picture. It is shared by all adapters, so
     * two banners overwrite each other's value, and it is 0 until the first picture is processed.
     */
    public static int bannerHeight;
    public Context context;
    public WidgetClickListener clickListener;
    public List<BannerEntity> entities;
    public boolean roundCorners;
    /**
     * 必须是ViewPager，并且是和adapter set在一起的
     */
    public View viewPager;

    public AEBannerAdapter(Context context, WidgetClickListener clickListener, View viewPager, boolean roundCorners) {
        this.context = context;
        this.clickListener = clickListener;
        this.viewPager = viewPager;
        this.roundCorners = roundCorners;
    }

    private void dispatchClick(BannerEntity bannerEntity, View view) {
        if (clickListener != null) {
            clickListener.onClick(view, bannerEntity, 1);
        }
    }

    @Override
    public View getItemView(final int dataPosition, View convertView, ViewGroup container) {
        // Only a new ImageView gets full width and wrap-content height, so the picture's own
        // height decides the page height; a recycled page keeps the layout it already has.
        if (convertView == null) {
            ImageView imageView = new ImageView(context);
            convertView = imageView;
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        final BannerEntity bannerEntity = entities.get(dataPosition);
        // The listener is replaced on every bind, so a recycled view reports the entry now at
        // dataPosition rather than the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchClick(bannerEntity, v);
            }
        });

        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Corners are rounded by 6dp only when the widget asked for it; a radius of 0 leaves the
        // picture square.
        int radius = roundCorners ? DisplayMetricsUtil.dpToPx(6) : 0;
        Phenix.instance()
                .load(bannerEntity.picUrl)
                .bitmapProcessors(new RoundedCornersBitmapProcessor(width, 1, radius, 0) {
                    private void applyHeight(Bitmap bitmap) {
                        setBannerHeight(bitmap.getHeight());
                        ViewGroup.LayoutParams layoutParams = getViewPager(AEBannerAdapter.this).getLayoutParams();
                        layoutParams.height = getBannerHeight();
                        getViewPager(AEBannerAdapter.this).setLayoutParams(layoutParams);
                    }

                    @NonNull
                    @Override
                    public Bitmap process(@NonNull String id, @NonNull BitmapProcessor.BitmapSupplier bitmapSupplier, @NonNull Bitmap bitmap) {
                        // The height is stored at once, so a picture processed to 360 pixels tall
                        // makes getCurrentBannerHeight return 360 even before the posted resize
                        // has run.
                        Bitmap processed = super.process(id, bitmapSupplier, bitmap);
                        AEBannerAdapter.setBannerHeight(processed.getHeight());
                        // The resize is posted to the pager so the layout change runs on the
                        // view's UI thread, whatever thread process is called on. The pager ends
                        // up as tall as whichever picture finished last, not the page being shown.
                        getViewPager(AEBannerAdapter.this).post(() -> applyHeight(processed));
                        return processed;
                    }
                })
                .into((ImageView) convertView);//set into ImageView
        return convertView;
    }

    public void setData(List<BannerEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    public static int getBannerHeight() {
        return bannerHeight;
    }

    public static int setBannerHeight(int bannerHeight) {
        return AEBannerAdapter.bannerHeight = bannerHeight;
    }

    public static View getViewPager(AEBannerAdapter thiz) {
        return thiz.viewPager;
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    public int getCurrentBannerHeight() {
        return getBannerHeight();
    }
}
