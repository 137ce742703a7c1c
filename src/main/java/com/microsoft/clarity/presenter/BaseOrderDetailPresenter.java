package com.microsoft.clarity.presenter;

import com.microsoft.clarity.n30.b;
import com.sc.lazada.order.detail.OrderDetailActivity;
import com.sc.lazada.order.detail.protocol.OrderDetailModel;

/**
 * The order detail page's actions: e(action) hands the action the user picked to its handler by the
 * action's name (cancel, the O2O mark, print); every other action is a next step of the order.
 */
public abstract class BaseOrderDetailPresenter implements b {

    public final OrderDetailActivity activity;

    public BaseOrderDetailPresenter(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void e(OrderDetailModel.Actions action) {
        String name = action.action == null ? "" : action.action;
        if ("cancel".equalsIgnoreCase(name)) {
            handleCancel(action);
        } else if (name.toLowerCase().contains("o2o")) {
            handleMarkO2o(action);
        } else if ("print".equalsIgnoreCase(name)) {
            handlePrint(action);
        } else {
            handleNextAction(action);
        }
    }

    public abstract void handleCancel(OrderDetailModel.Actions action);

    public abstract void handleMarkO2o(OrderDetailModel.Actions action);

    public abstract void handlePrint(OrderDetailModel.Actions action);

    public abstract void handleNextAction(OrderDetailModel.Actions action);
}
