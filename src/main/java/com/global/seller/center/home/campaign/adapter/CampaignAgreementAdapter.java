/*
 * Shows campaign agreement rows as a title, a text value and an optional switch. setData replaces
 * the whole list, and each bind maps one item onto the three views of its holder. The switch only
 * shows the item's isSelected value: no listener is attached here, so toggling it leaves the item
 * unchanged.
 */
package com.global.seller.center.home.campaign.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;

import java.util.ArrayList;
import java.util.List;

public class CampaignAgreementAdapter extends RecyclerView.Adapter<CampaignAgreementAdapter.CampaignAgreementViewHolder> {

    public List<CampaignMainInfoData.CampaignAgreeItem> items = new ArrayList<>();

    /**
     * A null list is ignored and the current rows stay; otherwise the entries are copied into this
     * adapter's own list.
     */
    public void setData(List<CampaignMainInfoData.CampaignAgreeItem> data) {
        if (data == null) {
            return;
        }
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CampaignAgreementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(HomeResources.Layout.item_campaign_agreement_view, parent, false);
        return new CampaignAgreementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CampaignAgreementViewHolder holder, int position) {
        // Out-of-range positions and null items leave the holder with whatever it showed before.
        if (position < 0 || position >= items.size()) {
            return;
        }
        CampaignMainInfoData.CampaignAgreeItem item = items.get(position);
        if (item == null) {
            return;
        }
        holder.titleView.setText(item.label);
        holder.contentView.setText(item.value);
        // isSelected is a nullable flag: null hides the switch, and a value shows the switch with
        // that checked state.
        if (item.isSelected != null) {
            holder.switchView.setVisibility(View.VISIBLE);
            holder.switchView.setChecked(item.isSelected);
        } else {
            holder.switchView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the title, content and switch views of one row, so each bind skips the lookups.
     */
    public static class CampaignAgreementViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView contentView;
        public Switch switchView;

        public CampaignAgreementViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(HomeResources.Id.item_campaign_agreement_title);
            contentView = itemView.findViewById(HomeResources.Id.item_campaign_agreement_content);
            switchView = itemView.findViewById(HomeResources.Id.item_campaign_agreement_switch);
        }
    }
}
