/*
 * Builds the performance card row for the ads list from an AdsPerformanceCardView made in code.
 * Each bind attaches the shared AdsListAdapter.AdsListClickListener and hides the row while
 * item.editing is true. It then passes isSingleCampaign to handlePerformanceType and fills the
 * card with the data, the selected name and the time range. setHidden collapses the row in place
 * rather than removing it, so the list keeps its item count.
 */
package com.global.seller.center.business.ads.view.adapter.delegate;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.ads.data.model.AdsPerformanceInfo;
import com.global.seller.center.business.ads.view.adapter.AdsListAdapter;
import com.global.seller.center.business.ads.view.widget.AdsPerformanceCardView;
import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.qe.a;

public class AdsPerformanceDelegate extends a {

    public AdsListAdapter.AdsListClickListener clickListener;

    public AdsPerformanceDelegate(AdsListAdapter.AdsListClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public BaseViewHolder<? extends TypeData> a(@NonNull ViewGroup parent, int viewType) {
        AdsPerformanceCardView performanceCardView = new AdsPerformanceCardView(parent.getContext());
        ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DisplayMetricsUtil.dpToPx(12);
        performanceCardView.setLayoutParams(layoutParams);
        return new ViewHolder(performanceCardView, clickListener);
    }

    public static class ViewHolder extends BaseViewHolder<AdsPerformanceInfo> {

        public AdsListAdapter.AdsListClickListener clickListener;

        public ViewHolder(@NonNull View itemView, AdsListAdapter.AdsListClickListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, AdsPerformanceInfo item, int position) {
            if (itemView instanceof AdsPerformanceCardView) {
                AdsPerformanceCardView cardView = (AdsPerformanceCardView) itemView;
                cardView.setOnClickListener(clickListener);
                // The visibility is set before the card is filled, and the card is still filled
                // while hidden, so it holds current data when editing ends.
                setHidden(item.editing);
                cardView.handlePerformanceType(item.isSingleCampaign);
                cardView.setData(item.data, item.selectName, item.timeRange);
            }

        }

        /**
         * Hides or shows the row in place. Hiding sets visibility to GONE and the params to 0 by
         * 0; showing sets VISIBLE with MATCH_PARENT width and WRAP_CONTENT height, the same sizes
         * the delegate gave the view when building it.
         */
        public final void setHidden(boolean hidden) {
            super.itemView.setVisibility(hidden ? View.GONE : View.VISIBLE);
            // The cast relies on the RecyclerView.LayoutParams the delegate assigned at creation.
            // The params object is changed in place and then set again, so the view requests a new
            // layout.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) super.itemView.getLayoutParams();
            if (hidden) {
                lp.height = lp.width = 0;
            } else {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            super.itemView.setLayoutParams(lp);
        }
    }
}
