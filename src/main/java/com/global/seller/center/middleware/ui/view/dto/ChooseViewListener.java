package com.global.seller.center.middleware.ui.view.dto;

import com.global.seller.center.middleware.ui.view.TimeChoosePopupWindow;

/**
 * Told which time period was chosen, and at which label position.
 */
public interface ChooseViewListener {
    void doneChoose(int labelPos, TimeChoosePopupWindow.ChartChooseModel model);
}
