/*
 * Builds campaign rows for the ads list. Each AdsCampaignItemView is created in code with a top
 * margin, and the nested ViewHolder gives it the row position, the AdsCampaignItemInfo and the
 * shared AdsCampaignItemClickListener on every bind. The listener methods take a position and an
 * item, so the receiver can tell which campaign was acted on.
 */
package com.global.seller.center.business.ads.view.adapter.delegate;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.ads.data.model.AdsCampaignItemInfo;
import com.global.seller.center.business.ads.view.widget.AdsCampaignItemView;
import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.qe.a;

public class AdsCampaignItemDelegate extends a {

    public AdsCampaignItemClickListener clickListener;

    public AdsCampaignItemDelegate(AdsCampaignItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public BaseViewHolder<? extends TypeData> a(@NonNull ViewGroup parent, int viewType) {
        AdsCampaignItemView adsCampaignItemView = new AdsCampaignItemView(parent.getContext());
        ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // topMargin of dpToPx(12) puts a gap above every campaign card, including the first one in
        // the list.
        layoutParams.topMargin = DisplayMetricsUtil.dpToPx(12);
        adsCampaignItemView.setLayoutParams(layoutParams);
        return new ViewHolder(adsCampaignItemView, clickListener);
    }

    public static class ViewHolder extends BaseViewHolder<AdsCampaignItemInfo> {
        public AdsCampaignItemClickListener clickListener;

        public ViewHolder(@NonNull View itemView, AdsCampaignItemClickListener listener) {
            super(itemView);
            this.clickListener = listener;
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, AdsCampaignItemInfo itemInfo, int position) {
            if (itemView instanceof AdsCampaignItemView) {
                AdsCampaignItemView adsCampaignItemView = (AdsCampaignItemView) itemView;
                // The position comes from the bind call, not from a lookup at click time, and is
                // handed to the view together with the item.
                adsCampaignItemView.setData(position, itemInfo);
                // The listener is set on every bind as well, because a recycled view is reused for
                // a different row.
                adsCampaignItemView.setClickListener(clickListener);
            }
        }
    }

    public interface AdsCampaignItemClickListener {

        /**
         * 点击了编辑的对号或者X
         */
        void handleActiveStatus(int pos, boolean active, AdsCampaignItemInfo itemInfo);

        /**
         * 点击了某个campaign，跳转到展开页面
         */
        void jumpToCampaignDetail(int pos, AdsCampaignItemInfo itemInfo);
    }
}
