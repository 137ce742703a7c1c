/*
 * Lists campaigns on the home screen, each row a CampaignItemView built in code. setData either
 * replaces the rows or appends a page to them, binding passes the row's data into its view and
 * wires the click through to OnClickCampaignListener, and recycling stops the view's countdown.
 */
package com.global.seller.center.home.campaign.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.campaign.dto.CampaignItemData;
import com.global.seller.center.home.campaign.widget.CampaignItemView;

import java.util.ArrayList;
import java.util.List;

public class CampaignHomeAdapter extends RecyclerView.Adapter<CampaignHomeAdapter.CampaignViewHolder> {

    public OnClickCampaignListener listener;
    public List<CampaignItemData> items = new ArrayList<>();

    /**
     * A null page is ignored; a fresh load clears the rows first and a load-more appends, and both
     * redraw the whole list.
     */
    public void setData(List<CampaignItemData> data, boolean isLoadMore) {
        if (data == null) {
            return;
        }

        if (!isLoadMore) {
            items.clear();
        }

        items.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CampaignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CampaignViewHolder(new CampaignItemView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull CampaignViewHolder holder, int position) {
        if (holder.itemView != null) {
            // The lambda captures the bound position; setData redraws everything, so rebinding
            // renews that position after each data change.
            holder.itemView.setOnClickListener(v -> {
                // Clicks are dropped until setListener has been called.
                if (listener != null) {
                    listener.clickItem(position, items.get(position));
                }
            });
        }
        if (holder.itemView instanceof CampaignItemView) {
            ((CampaignItemView)holder.itemView).setData(items.get(position));
        }
    }

    @Override
    public void onViewRecycled(@NonNull CampaignViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.itemView instanceof CampaignItemView) {
            ((CampaignItemView)holder.itemView).stopCountDown();
        }
    }

    public void setListener(OnClickCampaignListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CampaignViewHolder extends RecyclerView.ViewHolder {

        public CampaignViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the tapped row's position and its campaign data.
     */
    public interface OnClickCampaignListener {
        void clickItem(int position, CampaignItemData data);
    }
}
