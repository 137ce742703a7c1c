package com.global.seller.center.middleware.ui.view.widget.dto;

import com.global.seller.center.middleware.ui.base.list.BaseListData;

/** One row of the single-choice bottom sheet: the label shown and the code of its action. */
public class BottomSheetSingleChooseData extends BaseListData {
    public String actionLabel;
    public String actionCode;
}
