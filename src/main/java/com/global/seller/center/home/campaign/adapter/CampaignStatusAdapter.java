/*
 * Adapter for the list in a ChartTimeChooseWindow, which inflates a chart_sort_choose_item view
 * for each row and calls setNeedShowChosen(false) when it is constructed.
 */
package com.global.seller.center.home.campaign.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.advisor.widget.ChartTimeChooseWindow;

public class CampaignStatusAdapter extends ChartTimeChooseWindow.AbsChartChooseListAdapter {

    public CampaignStatusAdapter(RecyclerView recyclerView) {
        super(recyclerView);
        setNeedShowChosen(false);
    }

    @Override
    public View obtainItemView(ViewGroup parent) {
        // With a null root the parent does not apply the root layout_ attributes of the item XML.
        return LayoutInflater.from(parent.getContext()).inflate(HomeResources.Layout.chart_sort_choose_item,null);
    }
}
