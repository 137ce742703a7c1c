/*
 * Binds BottomSheetSingleChooseData items into rows from a fixed item layout; each row shows the
 * item's actionLabel, and a split view is hidden only on the last row.
 */
package com.global.seller.center.middleware.ui.view.widget.adapter;

import android.content.Context;
import android.view.View;

import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.global.seller.center.middleware.ui.view.widget.dto.BottomSheetSingleChooseData;
import com.sc.lazada.R;

public class BottomSingleChooseListAdapter extends AbsListAdapter<BottomSheetSingleChooseData> {
    public BottomSingleChooseListAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean useCustomView() {
        return false;
    }

    @Override
    public View obtainItemView() {
        return null;
    }

    @Override
    public void covert(BaseViewHolder helper, BottomSheetSingleChooseData item) {
        helper.setText(R.id.bottom_single_choose_item_tv, item.actionLabel);

        // With three items, rows 0 and 1 show the divider, and row 2 (index listData.size() - 1)
        // hides it.
        helper.setVisible(R.id.bottom_single_choose_item_split, helper.getPosition() != listData.size() - 1);
    }

    @Override
    public int obtainItemViewLayout() {
        return R.layout.dialog_bottom_single_choose_item;
    }
}
