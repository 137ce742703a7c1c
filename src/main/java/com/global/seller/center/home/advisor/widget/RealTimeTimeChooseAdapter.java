/*
 * Adapter for the chart time-choice list that turns off the chosen-item marker and builds each row
 * from the chart_sort_choose_item layout.
 */
package com.global.seller.center.home.advisor.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.HomeResources;

public class RealTimeTimeChooseAdapter extends ChartTimeChooseWindow.AbsChartChooseListAdapter {

    public RealTimeTimeChooseAdapter(RecyclerView recyclerView) {
        super(recyclerView);
        setNeedShowChosen(false);
    }

    @Override
    public View obtainItemView(ViewGroup parent) {
        // Inflated without a parent, so the layout_* attributes on the row's root are not applied.
        return LayoutInflater.from(parent.getContext()).inflate(HomeResources.Layout.chart_sort_choose_item, null);
    }

}
