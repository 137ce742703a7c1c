/*
 * Supplies the rows of a sort-option chooser by reusing the chooser behaviour of
 * ChartTimeChooseWindow.AbsChartChooseListAdapter, with its own chart_sort_choose_item row layout
 * and with the chosen-state display switched off in the constructor.
 */
package com.global.seller.center.home.advisor.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.advisor.widget.ChartTimeChooseWindow;
import com.global.seller.center.home.HomeResources;

public class ChartSortListAdapter extends ChartTimeChooseWindow.AbsChartChooseListAdapter {

    public ChartSortListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
        setNeedShowChosen(false);
    }

    @Override
    public View obtainItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(
                HomeResources.Layout2.chart_sort_choose_item, null);
    }
}
