/*
 * Turns order-detail action buttons into work for the detail screen. Cancel and handleMarkO2o post
 * a request through NetUtil.requestMtop and react in the listener callbacks. Print goes through
 * OrderDetailPrinter, after a warning dialog when one is set. Other next actions open
 * OrderDetailRtsActivity directly. Every method reads orderId, tab and orderDetail from the
 * activity held by the base class; handlePrint and handleNextAction read orderDetail without a
 * null check, so the detail must be loaded before they run. The item-id helpers collect ids by a
 * per-item flag, and those ids feed the validation requests.
 */
package com.sc.lazada.order.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.view.DialogImp;
import com.microsoft.clarity.environment.AppEnvironment;
import com.microsoft.clarity.presenter.BaseOrderDetailPresenter;
import com.microsoft.clarity.resources.R;
import com.sc.lazada.order.detail.protocol.OrderDetailModel;
import com.sc.lazada.order.detail.rts.OrderDetailRtsActivity;
import com.sc.lazada.order.util.OrderDetailPrinter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class OrderDetailPresenter extends BaseOrderDetailPresenter {

    public static final String TAG = "OrderDetailPresenter";
    public OrderDetailPresenter(OrderDetailActivity activity) {
        super(activity);
    }


    @Override
    public void handleCancel(OrderDetailModel.Actions action) {
        // Cancel goes ahead only when at least one item has supportCancel set; with no packages or
        // no cancelable items the method returns before any progress indicator or request, so the
        // tap has no visible effect.
        List<String> idList = getCancelableItemIds();
        if (idList == null || idList.isEmpty()) {
            return;
        }

        // 校验
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", this.activity.orderId);
        // A null or empty tab is sent as "all", so the request always carries a tab value.
        params.put("tab", TextUtils.isEmpty(this.activity.tab) ? "all" : this.activity.tab);
        params.put("action", action.action);
        // fastjson turns the id list into a JSON array string, e.g. items 101 and 205 become
        // ["101","205"], because the ids were already converted to strings.
        params.put("orderItemIds", JSON.toJSON(idList).toString());

        // Progress is shown before the request; only the success branch below calls hideProgress
        // itself, before it opens the cancel screen.
        this.activity.showProgress();

        // 提交校验mtop
        NetUtil.requestMtop("mtop.lazada.lsms.order.cancel.validate", params, new AbsMtopListener() {
            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject data) {
                Log.d(TAG,"cancel loadData error:"+retCode+", retMsg:"+retMsg);
                activity.showLoadError(retMsg);
            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {
                Log.d(TAG,"cancel loadData: "+data);
                // Validation passes only when the response has a model object whose success flag
                // is true. A missing model or a missing flag counts as failure, because optBoolean
                // is given false as its default. On success the model object itself becomes the
                // result JSON for the cancel screen.
                JSONObject model = data.optJSONObject("model");
                if (null != model && model.optBoolean("success", false)) {
                    activity.hideProgress();
                    continueCancel(OrderDetailPresenter.this, model);
                } else {
                    activity.onLoadDataError();
                }
            }
        });
    }

    @Override
    public void handleMarkO2o(OrderDetailModel.Actions action) {
        // Unlike cancel, this request sends no item ids, only the order id and the action string.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", this.activity.orderId);
        params.put("action", action.action);

        this.activity.showProgress();
        NetUtil.requestMtop("mtop.lazada.lsms.order.o2o.mark", params, new AbsMtopListener() {
            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject data) {
                Log.d(TAG,"mark o2o loadData error:"+retCode+", retMsg:"+retMsg);
                activity.showLoadError(retMsg);
            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {
                Log.d(TAG,"mark o2o loadData: "+data);
                // The response body is not inspected: any success callback schedules the success
                // message and a reload through loadData(false), both delayed by 1000 ms on the
                // activity's main handler.
                activity.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.showOperationSuccess();
                        activity.loadData(false);
                    }
                }, 1000L);
            }
        });
    }

    @Override
    public void handlePrint(OrderDetailModel.Actions action) {
        // With no printWarning the print choices open at once. Otherwise the warning text is shown
        // in a confirm dialog, and the choices open only after the user confirms; cancelling does
        // nothing.
        if (TextUtils.isEmpty(this.activity.orderDetail.printWarning)) {
            OrderDetailPrinter.showPrintChoices(this.activity, this.activity.orderDetail, this.activity.orderId, this.activity.tab, null);
        } else {
            // 显示告警提示
            this.activity.showConfirmDialog(this.activity.orderDetail.printWarning, new DialogImp.DialogImpListener(){

                @Override
                public void onConfirm(DialogImp dialogImp) {
                    dialogImp.dismiss();
                    OrderDetailPrinter.showPrintChoices(activity, activity.orderDetail, activity.orderId, activity.tab, null);
                }

                @Override
                public void onCancel(DialogImp dialogImp) {

                }
            });
        }
    }

    @Override
    public void handleNextAction(OrderDetailModel.Actions action) {
        // No server validation happens here. The RTS screen opens straight away with the order id,
        // the tab and the raw action string.
        Intent intent = new Intent(this.activity, OrderDetailRtsActivity.class);
        intent.putExtra("orderId", this.activity.orderId);
        intent.putExtra("tab", this.activity.tab);
        intent.putExtra("order_next_action", action.action);
        // Titles are matched case-insensitively. readyToShip gets no title extra, and neither does
        // any action outside the four listed. For example, "CANCEL" receives the cancel title.
        if (!"readyToShip".equalsIgnoreCase(action.action)) {
            if ("updateTrackingNumber".equalsIgnoreCase(action.action)) {
                intent.putExtra("order_detail_title", this.activity.getString(R.string.lazada_order_detail_update_tracking_title));
            } else if ("cancel".equalsIgnoreCase(action.action)) {
                intent.putExtra("order_detail_title", this.activity.getString(R.string.lazada_order_detail_cancel_title));
            } else if ("confirmDelivered".equalsIgnoreCase(action.action)) {
                intent.putExtra("order_detail_title", this.activity.getString(R.string.lazada_order_detail_order_delivered_title));
            } else if ("confirmDeliveryFailed".equalsIgnoreCase(action.action)) {
                intent.putExtra("order_detail_title", this.activity.getString(R.string.lazada_order_detail_delivery_failed_title));
            }
        }

        // The whole loaded orderDetail is sent as a fastjson string under order_original_data.
        intent.putExtra("order_original_data", JSON.toJSON(this.activity.orderDetail).toString());
        // The result returns to the activity's onActivityResult with request code 1023. Every
        // launch in this class uses that same code.
        this.activity.startActivityForResult(intent, 1023);
    }

    /**
     * 获取当前可以取消的订单项
     */
    public final List<String> getCancelableItemIds() {
        // Always returns a new non-null list, which is empty when the order has no packages. Ids
        // follow package order, then item order, and each numeric orderItemID goes through
        // String.valueOf, so 101 becomes "101". Only the package list is null-checked; each
        // package's items list must be non-null.
        List<String> idList = new ArrayList<>();
        if (!hasOrderPackages()) {
            return idList;
        }

        List<OrderDetailModel.OrderPackage> packages = this.activity.orderDetail.orderPackages;
        for (OrderDetailModel.OrderPackage orderPackage : packages) {

            for (OrderDetailModel.Item item : orderPackage.items) {
                if (item.supportCancel) {
                    idList.add(String.valueOf(item.orderItemID));
                }
            }
        }
        return idList;
    }

    public final boolean hasOrderPackages() {
        // True only when the detail is loaded and has a package list with at least one entry. The
        // id helpers call it first so that they can iterate the packages without a null
        // dereference.
        return (null != this.activity.orderDetail && null != this.activity.orderDetail.orderPackages && !this.activity.orderDetail.orderPackages.isEmpty());
    }

    /**
     * Sends the same kind of validation as cancel, but for items flagged supportRTS. The API name
     * is looked up in the app config under MTOP_LAZADA_ORDER_DETAIL_VALIDATE. No progress is
     * shown, and a success takes no further step; only failures reach the activity.
     */
    public final void validateRtsOrder(final OrderDetailModel.Actions action) {
        List<String> idList = getRtsItemIds();
        if (idList == null || idList.isEmpty()) {
            return;
        }

        // 校验
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", this.activity.orderId);
        params.put("tab", TextUtils.isEmpty(this.activity.tab) ? "all" : this.activity.tab);
        params.put("action", action.action);
        params.put("orderItemIds", JSON.toJSON(idList).toString());

        // 提交校验mtop
        NetUtil.requestMtop((String) AppEnvironment.getInstance().getConfig().getOrderMtopApi().get("MTOP_LAZADA_ORDER_DETAIL_VALIDATE"), params, new AbsMtopListener() {
            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject data) {
                Log.d(TAG,"loadData error:"+retCode+", retMsg:"+retMsg);
                activity.showLoadError(retMsg);
            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {
                Log.d(TAG,"rts loadData: "+data);
                JSONObject model = data.optJSONObject("model");
                if (null != model && model.optBoolean("success", false)) {
                    // 校验通过，无需处理
                } else {
                    activity.onLoadDataError();
                }
            }
        });
    }

    /**
     * 获取当前可以发货的订单项
     */
    public final List<String> getRtsItemIds() {
        // Same walk as getCancelableItemIds, but keyed on supportRTS.
        List<String> idList = new ArrayList<>();
        if (!hasOrderPackages()) {
            return idList;
        }

        List<OrderDetailModel.OrderPackage> packages = this.activity.orderDetail.orderPackages;
        for (OrderDetailModel.OrderPackage orderPackage : packages) {

            for (OrderDetailModel.Item item : orderPackage.items) {
                if (item.supportRTS) {
                    idList.add(String.valueOf(item.orderItemID));
                }
            }
        }
        return idList;
    }

    /**
     * 获取当前可以修改物流单号的订单项
     */
    public final List<String> getTrackingItemIds() {
        // Same walk again, keyed on supportUpdateTrackingNumber.
        List<String> idList = new ArrayList<>();
        if (!hasOrderPackages()) {
            return idList;
        }

        List<OrderDetailModel.OrderPackage> packages = this.activity.orderDetail.orderPackages;
        for (OrderDetailModel.OrderPackage orderPackage : packages) {

            for (OrderDetailModel.Item item : orderPackage.items) {
                if (item.supportUpdateTrackingNumber) {
                    idList.add(String.valueOf(item.orderItemID));
                }
            }
        }
        return idList;
    }

    public final void openCancelRtsActivity(JSONObject jsonObject) {
        // Builds the cancel-screen launch from the validation model. nextAction comes from the
        // server response, the full model goes as order_result_json, and the title is always the
        // cancel title, whatever nextAction says.
        Intent intent = new Intent(this.activity, OrderDetailRtsActivity.class);
        intent.putExtra("orderId", this.activity.orderId);
        intent.putExtra("tab", this.activity.tab);
        intent.putExtra("order_next_action", jsonObject.optString("nextAction"));
        intent.putExtra("order_result_json", jsonObject.toString());
        intent.putExtra("order_detail_title", this.activity.getString(R.string.lazada_order_detail_cancel_title));

        intent.putExtra("order_original_data", JSON.toJSON(this.activity.orderDetail).toString());
        this.activity.startActivityForResult(intent, 1023);
    }

    /**
     * Static hop used by the cancel callback, which passes OrderDetailPresenter.this as the
     * presenter whose activity launches the screen.
     */
    public static void continueCancel(OrderDetailPresenter presenter, JSONObject jsonObject) {
        presenter.openCancelRtsActivity(jsonObject);
    }
}
