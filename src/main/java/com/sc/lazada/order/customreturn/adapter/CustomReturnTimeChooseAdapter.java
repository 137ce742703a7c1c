/*
 * Supplies the row views for a time-choose popup list by inflating custom_return_time_choose_item
 * for each row; the constructor turns off the base adapter's chosen-item display with
 * setNeedShowChosen(false).
 */
package com.sc.lazada.order.customreturn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.ui.view.TimeChoosePopupWindow;
import com.sc.lazada.R;

public class CustomReturnTimeChooseAdapter extends TimeChoosePopupWindow.AbsChartChooseListAdapter {

    public CustomReturnTimeChooseAdapter(RecyclerView recyclerView) {
        super(recyclerView);
        setNeedShowChosen(false);
    }

    @Override
    public View obtainItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_return_time_choose_item, null);
    }
}
