/*
 * Banner carousel adapter that appears endless. With two or more banners it reports
 * Integer.MAX_VALUE items and maps each position back with modulo, while the indicator reads the
 * real count. Each holder is a full-size, center-cropped image, and a tap opens the banner's link
 * through the navigator service.
 */
package com.global.seller.center.business.cashback.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.cashback.data.model.Banner;
import com.global.seller.center.globalui.base.view.RatioShapeableImageView;
import com.global.seller.center.globalui.dotsindicator.IndicatorAdapter;
import com.global.seller.center.globalui.recyclerview.BaseAdapter;
import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.router.api.INavigatorService;

import java.util.Locale;

public class ProgramBannerAdapter extends BaseAdapter<Banner, ProgramBannerAdapter.BannerViewHolder> implements IndicatorAdapter {

    /**
     * Maps a virtual position onto a real banner, e.g. with 3 banners, position 7 gives 7 % 3 = 1,
     * the second banner.
     */
    @Override
    public Banner getItem(int position) {
        int indicatorCount = super.getItemCount();
        // With zero or one banner the position is used as is, and nothing loops.
        if (indicatorCount <= 1) {
            return super.getItem(position);
        }

        return super.getItem(position % indicatorCount);
    }

    @Override
    public int getItemCount() {
        int indicatorCount = super.getItemCount();
        if (indicatorCount <= 1) {
            return indicatorCount;
        }

        // Reports a huge count so the pager can keep scrolling in either direction; getItem folds
        // each position back onto the real list.
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RatioShapeableImageView imageView = new RatioShapeableImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public int getIndicatorCount() {
        // Returns the real banner count, so the number of dots matches the banners rather than the
        // virtual item count.
        return super.getItemCount();
    }

    public static class BannerViewHolder extends BaseViewHolder<Banner> {
        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores a tap when the holder has no valid adapter position, no bound item
                    // or an empty link.
                    if (hasValidPosition() && item != null && !TextUtils.isEmpty(item.linkUrl)) {
                        com.microsoft.clarity.q9.a.a();
                        // If no navigator service is found, the tap does nothing.
                        INavigatorService navigator = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(INavigatorService.class);
                        if (navigator != null) {
                            navigator.navigate(v.getContext(), item.linkUrl);
                        }
                    }
                }
            });

        }

        @Override
        public void bind(RecyclerView.Adapter<?> adapter, Banner item, int position) {
            // The image URL is picked for the device's default locale.
            com.microsoft.clarity.nl.b.e((ImageView) itemView, item.getImageUrl(Locale.getDefault()));
        }
    }
}
