/*
 * Provides the header row of the campaign list by inflating AdsLayoutCampaignListTitleBinding. The
 * row's content comes entirely from that layout, because bindItem leaves the inflated view
 * untouched and ignores the AdsTitleLine item.
 */
package com.global.seller.center.business.ads.view.adapter.delegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.ads.data.model.AdsTitleLine;
import com.global.seller.center.business.ads.databinding.AdsLayoutCampaignListTitleBinding;
import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.microsoft.clarity.qe.a;

public class AdsCampaignsTitleDelegate extends a {

    @Override
    public BaseViewHolder<? extends TypeData> a(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the XML root's layout attributes
        // become params while leaving the attachment itself to the RecyclerView.
        AdsLayoutCampaignListTitleBinding binding = AdsLayoutCampaignListTitleBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ViewHolder(binding);
    }

    public static class ViewHolder extends ViewBindingViewHolder<AdsTitleLine, AdsLayoutCampaignListTitleBinding> {

        public ViewHolder(@NonNull AdsLayoutCampaignListTitleBinding binding) {
            super(binding);
        }

        /**
         * Binding does nothing, so every title row looks the same whatever the AdsTitleLine holds.
         */
        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, AdsTitleLine item, int position) {

        }
    }
}
