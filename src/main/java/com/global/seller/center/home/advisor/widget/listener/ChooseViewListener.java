/*
 * Reports taps on a chooser view and, when choosing finishes, the dimension with the selected
 * ChartChooseModel.
 */
package com.global.seller.center.home.advisor.widget.listener;

import android.view.View;

import com.global.seller.center.home.advisor.widget.ChartTimeChooseWindow;

public interface ChooseViewListener {

    void onChooseViewClick(View v);

    void doneChoose(int dimension, ChartTimeChooseWindow.ChartChooseModel curModel);
}
