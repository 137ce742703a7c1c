/*
 * Lists campaign regions as checkable rows and keeps the chosen flag on each region item. Binding
 * copies that flag into both check boxes and reattaches the change listener, and user changes are
 * written back unless they arrive within 800 ms of the latest bind. setEditable, applyEditable,
 * selectByCodes and lockRegions change how rows are shown or chosen, and getChosenRegions reads
 * the result.
 */
package com.global.seller.center.home.campaign.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CampaignRegionAdapter extends RecyclerView.Adapter<CampaignRegionAdapter.CampaignRegionViewHolder> {

    /**
     * Enables or disables the active check box at each bind.
     */
    public boolean editable;

    /**
     * Set only by lockRegions and never cleared here, so every later bind hides the active box and
     * shows the disabled one.
     */
    public boolean locked;

    public List<CampaignMainInfoData.CampaignRegionItem> regions = new ArrayList<>();

    public boolean selectAll;

    /**
     * Time of the latest bind of any row, not of any click, used as the guard in onRegionChecked.
     */
    public long lastClickTime = 0;

    public void setData(List<CampaignMainInfoData.CampaignRegionItem> data) {
        if (data == null) {
            return;
        }
        regions.clear();
        regions.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CampaignRegionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(HomeResources.Layout.item_campaign_region, parent, false);
        return new CampaignRegionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CampaignRegionViewHolder holder, int position) {
        if (!editable) {
            holder.selectBox.setEnabled(false);
        } else {
            holder.selectBox.setEnabled(true);
        }

        if (locked) {
            holder.selectBox.setEnabled(false);
            holder.selectBox.setVisibility(View.GONE);
            holder.unableSelectBox.setEnabled(false);
            holder.unableSelectBox.setVisibility(View.VISIBLE);
        }

        holder.selectBox.setOnCheckedChangeListener(null);
        // Both boxes mirror the item's chosen flag, so either one shows the correct state
        // whichever of them is visible.
        if (regions.get(position).chosen) {
            holder.selectBox.setChecked(true);
            holder.unableSelectBox.setChecked(true);
        } else {
            holder.selectBox.setChecked(false);
            holder.unableSelectBox.setChecked(false);
        }

        lastClickTime = System.currentTimeMillis();
        holder.nameView.setText(regions.get(position).name);
        // The listener is set after setChecked; a reused holder's previous listener is cleared
        // before setChecked runs above.
        holder.selectBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onRegionChecked(position, buttonView, isChecked);
        });
    }

    private void onRegionChecked(int position, CompoundButton buttonView, boolean isChecked) {
        // Changes within 800 ms of the latest bind of any row are ignored, taps made in that
        // window included.
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return;
        }
        // Writes the tapped state straight into the shared region item, which getChosenRegions
        // later reads.
        regions.get(position).chosen = isChecked;
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    /**
     * Returns a new list of the chosen regions in adapter order, empty when none is chosen.
     */
    public List<CampaignMainInfoData.CampaignRegionItem> getChosenRegions() {
        List<CampaignMainInfoData.CampaignRegionItem> chosenList = new ArrayList<>();
        for (int i = 0; i < regions.size(); i++) {
            if (regions.get(i).chosen) {
                chosenList.add(regions.get(i));
            }
        }
        return chosenList;
    }

    public static class CampaignRegionViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public CheckBox selectBox;
        public CheckBox unableSelectBox;

        public CampaignRegionViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(HomeResources.Id.item_region_value);
            selectBox = itemView.findViewById(HomeResources.Id.item_region_select_box);
            unableSelectBox = itemView.findViewById(HomeResources.Id.item_region_select_box_unable);
        }
    }

    /**
     * Only changes whether rows can be toggled, while applyEditable(false) also marks every region
     * chosen.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    /**
     * Only adds choices: for regions A and B with codes {"A"}, A becomes chosen and B keeps its
     * state. A null array is ignored, and null region entries are skipped.
     */
    public void selectByCodes(String[] codes) {
        if (codes == null) {
            return;
        }
        List<String> targetCodes = Arrays.asList(codes);
        for (int i = 0; i < regions.size(); i++) {
            if (regions.get(i) == null || !targetCodes.contains(regions.get(i).code)) {
                continue;
            }
            regions.get(i).chosen = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Turning editing off marks every region chosen; turning it on leaves the current choices as
     * they are.
     */
    public void applyEditable(boolean editable) {
        this.editable = editable;
        if (!editable) {
            for (int i = 0; i < regions.size(); i++) {
                regions.get(i).chosen = true;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * No redraw is requested, so the lock only shows on rows bound after this call.
     */
    public void lockRegions() {
        locked = true;
    }
}
