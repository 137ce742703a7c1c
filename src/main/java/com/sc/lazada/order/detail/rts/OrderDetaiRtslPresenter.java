/*
 * Runs the order actions of the ready-to-ship detail screen. onActionClick sends the three confirm
 * actions straight to their handlers; any other action goes to a validate request, whose
 * nextAction result is stored on the activity and passed to dispatchAction. dispatchAction then
 * opens the steps or shipment screen, or starts a cancel. The cancel, delivered and
 * delivery-failed requests are each sent after a confirm dialog, and on success they finish the
 * activity with RESULT_OK one second later. Proof-of-delivery photos go through prepareFile and
 * then uploadImage, and filePath is shared by takePhoto, setFilePath, onPhotoTaken and
 * retryUpload, so a path must be set before either of the last two runs.
 */
package com.sc.lazada.order.detail.rts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.motu.crashreporter.LogUtil;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.view.DialogImp;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import io.reactivex.Observable;
import com.microsoft.clarity.rl.TipHelper;
import com.microsoft.clarity.v30.d;
import com.microsoft.clarity.v30.j;
import com.microsoft.clarity.v30.k;
import com.microsoft.clarity.w30.a;
import com.sc.lazada.order.detail.AbsOrderDetailActivity;
import com.sc.lazada.order.detail.protocol.OrderDetailModel;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public class OrderDetaiRtslPresenter {

    public static final String TAG = "OrderDetailPresenter";
    /**
     * Owning screen: every request reads the order id, tab, selected items and next action from it
     * and reports results back through it.
     */
    public OrderDetailRtsActivity activity;

    /**
     * Path of the latest photo, set by takePhoto or setFilePath. It stays null until one of them
     * runs, and retryUpload then does nothing.
     */
    public String filePath;

    public OrderDetaiRtslPresenter(OrderDetailRtsActivity activity) {
        this.activity = activity;
    }

    /**
     * The confirm actions return early without validation or a selection check. Any other action
     * needs at least one selected item, or the method silently does nothing.
     */
    public void onActionClick(final OrderDetailModel.Actions actions) {
        if ("confirmCancel".equalsIgnoreCase(actions.action)) {
            handleCancel(actions);
            return;
        } else if ("confirmDelivered".equalsIgnoreCase(actions.action)) {
            handleDelivered(actions);
            return;
        } else if ("confirmDeliveryFailed".equalsIgnoreCase(actions.action)) {
            handleDeliveryFailed(actions);
            return;
        }
        List<String> selectItemIds = activity.getSelectedItemIds();
        if (selectItemIds == null || selectItemIds.isEmpty()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", activity.orderId);
        // A null or empty tab is sent as "all"; the same rule is used by every request in this
        // class.
        params.put("tab", TextUtils.isEmpty(activity.tab) ? "all" : activity.tab);
        params.put("action", actions.action);
        // The selected ids are sent as a JSON array string, for example ids 11 and 12 become
        // ["11","12"].
        params.put("orderItemIds", JSON.toJSON(selectItemIds).toString());
        // Only readyToShip, cancel and updateTrackingNumber map to a validate API. Any other
        // action leaves mtopApi empty and shows a load error that names the action.
        String mtopApi = "";
        boolean isRtsValidate = false;
        if ("readyToShip".equalsIgnoreCase(actions.action)) {
            a.p();
            // For readyToShip the API name is looked up in a configured map under
            // MTOP_LAZADA_ORDER_DETAIL_VALIDATE. The flag makes both response callbacks pass their
            // outcome, ret and msg to a.c.
            mtopApi = (String) com.microsoft.clarity.bj.a.c().e().getOrderMtopApi().get("MTOP_LAZADA_ORDER_DETAIL_VALIDATE");
            isRtsValidate = true;
        } else if ("cancel".equalsIgnoreCase(actions.action)) {
            mtopApi = "mtop.lazada.lsms.order.cancel.validate";
        } else if ("updateTrackingNumber".equalsIgnoreCase(actions.action)) {
            mtopApi = "mtop.lazada.lsms.order.tracking.validate.rts";
        }
        if (TextUtils.isEmpty(mtopApi)) {
            activity.showLoadError("mtopApi: null " + "action: " + actions.action);
            return;
        }
        // Copied into a final local so the anonymous listener can read it.
        final boolean finalIsRtsValidate = isRtsValidate;
        NetUtil.o(mtopApi, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String ret, String msg, JSONObject data) {
                Log.d(TAG, "rts loadData: " + data);
                if (finalIsRtsValidate) {
                    a.c(true, ret, msg);
                }
                JSONObject jsonModel = data.optJSONObject("model");

                // Success needs both a model object and its success flag set to true. A missing
                // model or a false flag goes to onLoadDataError even though the call returned
                // normally.
                if (jsonModel != null && jsonModel.optBoolean("success", false)) {
                    OrderDetailModel.Actions actions1 = new OrderDetailModel.Actions();
                    //通过validate接口的nextAcion字段来判断是否跳转Ready to Ship的填写信息
                    actions1.action = jsonModel.optString("nextAction");
                    ((AbsOrderDetailActivity) activity).resultJson = jsonModel.toString();
                    // The server's nextAction becomes both the action to dispatch and
                    // activity.nextAction, which startRtsSteps, startShipment and handleCancel
                    // later send on.
                    activity.nextAction = actions1.action;
                    //合并数据
                    j.i(activity.orderDetail, jsonModel);
                    // Dispatch runs only after nextAction and resultJson are stored and the model
                    // is merged into orderDetail, because the launched screen's intent serialises
                    // those values.
                    dispatchAction(actions1);
                    AppMonitor.Alarm.commitSuccess("Page_Order_Detail", "vailidate");
                } else {
                    activity.onLoadDataError();
                }
            }

            @Override
            public void onResponseError(String ret, String msg, JSONObject data) {
                Log.d(TAG, "loadData error:" + ret + ", retMsg:" + msg);
                if (finalIsRtsValidate) a.c(false, ret, msg);
                activity.showLoadError(msg);
                // Failures are recorded under the same page and point names as the success above,
                // with the server's ret and msg.
                AppMonitor.Alarm.commitFail("Page_Order_Detail", "vailidate", ret, msg);
            }
        });

    }

    /** The camera is about to write a new photo to path. */
    public void takePhoto(String path) {
        this.filePath = path;
    }

    /** The camera wrote the photo: it is added and uploaded. */
    public void onPhotoTaken() {
        // Passes true as isNewPath, which marks the photo as freshly taken rather than retried.
        prepareFile(filePath, true);
    }

    /**
     * 当动作不需要调用validate到next时,可直接调用这个方法
     */
    public void dispatchAction(final OrderDetailModel.Actions actions) {
        // readyToShip deliberately does nothing. invoiceNumber, trackingNumber and
        // confirmUpdateTrackingNumber all end in startRtsSteps, shipmentProvider opens the
        // shipment screen and confirmCancel opens the cancel dialog. Unknown actions are ignored.
        if ("readyToShip".equalsIgnoreCase(actions.action)) {
            // readyToShip needs no further step here
        } else if ("shipmentProvider".equalsIgnoreCase(actions.action)) {
            startShipment(actions);
        } else if ("invoiceNumber".equalsIgnoreCase(actions.action)) {
            handleInvoice(actions);
        } else if ("trackingNumber".equalsIgnoreCase(actions.action) ||
                "confirmUpdateTrackingNumber".equalsIgnoreCase(actions.action)) {
            handleTracking(actions);
        } else if ("confirmRts".equalsIgnoreCase(actions.action)) {
            startRtsSteps(actions);
        } else if ("confirmCancel".equalsIgnoreCase(actions.action)) {
            handleCancel(actions);
        }
    }


    /**
     * An empty path is ignored. The photo is added to the activity before the upload starts, so
     * onUploadResult and onUploadError can later replace it by the same path. The throws clause
     * matches the RxJava Consumer signature.
     */
    private void onPathSelected(boolean isNewPath, String path) throws Exception {
        if (!TextUtils.isEmpty(path)) {
            activity.addPhoto(path);
            uploadImage(path, isNewPath);
        }
    }

    private void onUploadResult(String path, String fileUrl) throws Exception {
        // An empty URL counts as a failed upload: the photo is marked as not uploaded and a toast
        // is shown.
        if (!TextUtils.isEmpty(fileUrl)) {
            activity.replacePhoto(true, path, fileUrl);
        } else {
            activity.replacePhoto(false, path, fileUrl);
            TipHelper.showToast(activity, "Image upload failed!");
        }
    }

    private void onUploadError(String path, Throwable throwable) throws Exception {
        String msg;
        // A TimeoutException comes from the 8000 ms limit in uploadImage and gets a fixed message;
        // any other error shows its own message. In both cases the photo is marked failed with an
        // empty URL.
        if (throwable instanceof TimeoutException) {
            msg = "Image upload timeout!";
        } else {
            msg = throwable.getMessage();
        }
        TipHelper.showToast(activity, msg);
        activity.replacePhoto(false, path, "");
    }


    @SuppressLint("CheckResult")
    public void prepareFile(String filePath, boolean isNewPath) {
        // d runs on the io scheduler and emits the prepared path, which onPathSelected handles on
        // the gn0.a.c() scheduler. Errors here are only logged, so the user sees nothing when
        // preparing the file fails. The subscription is not kept, hence the CheckResult
        // suppression.
        Observable.create(new d(filePath))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(com.microsoft.clarity.gn0.a.c())
                .subscribe((String path) -> onPathSelected(isNewPath, path), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d(throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    public final void uploadImage(String filePath, boolean isNewPath) {
        // The 8000 ms timeout covers the whole upload run by k. The emitted URL goes to
        // onUploadResult, and an error or timeout goes to onUploadError, both keyed by filePath.
        Observable.create(new k(filePath))
                .timeout(8000L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(com.microsoft.clarity.gn0.a.c())
                .subscribe((String fileUrl) -> onUploadResult(filePath, fileUrl), throwable -> onUploadError(filePath, throwable));
    }

    public final void startRtsSteps(final OrderDetailModel.Actions actions) {
        // The next screen gets the current order state: id, tab, nextAction, the stored validate
        // result, the title, the selected ids as a JSON array and the full order detail as JSON.
        // startShipment sends the same extras, and both use request code 1023.
        Intent intent = new Intent(activity, OrderDetailRtsStepsActivity.class);
        intent.putExtra("orderId", activity.orderId);
        intent.putExtra("tab", activity.tab);
        intent.putExtra("order_next_action", activity.nextAction);
        intent.putExtra("order_result_json", ((AbsOrderDetailActivity) activity).resultJson);
        intent.putExtra("order_detail_title", activity.title);
        intent.putExtra("order_item_ids", JSON.toJSON(activity.getSelectedItemIds()).toString());
        intent.putExtra("order_original_data", JSON.toJSON(activity.orderDetail).toString());
        activity.startActivityForResult(intent, 1023);
    }

    public final void startShipment(OrderDetailModel.Actions actions) {
        // Same extras and request code as startRtsSteps; only the target screen differs.
        Intent intent = new Intent(activity, OrderDetailRtsShipmentActivity.class);
        intent.putExtra("orderId", activity.orderId);
        intent.putExtra("tab", activity.tab);
        intent.putExtra("order_next_action", activity.nextAction);
        intent.putExtra("order_result_json", ((AbsOrderDetailActivity) activity).resultJson);
        intent.putExtra("order_detail_title", activity.title);
        intent.putExtra("order_item_ids", JSON.toJSON(activity.getSelectedItemIds()).toString());
        intent.putExtra("order_original_data", JSON.toJSON(activity.orderDetail).toString());
        activity.startActivityForResult(intent, 1023);
    }

    public final void handleCancel(final OrderDetailModel.Actions actions) {
        // Nothing happens unless the activity reports its input as valid.
        if (!activity.isInputValid()) return;
        activity.showConfirmDialog(activity.getString(com.sc.lazada.R.string.lazada_order_cancel_warning), new DialogImp.DialogImpListener() {
            @Override
            public void onConfirm(DialogImp dialog) {
                dialog.dismiss();
                HashMap<String, String> params = new HashMap<>();
                params.put("orderId", activity.orderId);
                params.put("tab", TextUtils.isEmpty(activity.tab) ? "all" : activity.tab);
                // The cancel request sends activity.nextAction, not actions.action, together with
                // the reason id and text already chosen on the activity.
                params.put("action", activity.nextAction);
                params.put("orderItemIds", JSON.toJSON(activity.getSelectedItemIds()).toString());
                params.put("reason", activity.cancelReasonId);
                params.put("description", activity.cancelReasonText);

                activity.showProgress();

                String finaMtopApi = "mtop.lazada.lsms.order.cancel.confirm";

                NetUtil.o(finaMtopApi, params, new AbsMtopListener() {
                    @Override
                    public void onResponseSuccess(String ret, String msg, JSONObject data) {
                        Log.d(TAG, "cancel loadData: " + data);
                        JSONObject jsonModel = data.optJSONObject("model");

                        if (jsonModel != null && jsonModel.optBoolean("success", false)) {

                            // On success the activity waits 1000 ms before hiding progress,
                            // showing the success message and finishing with RESULT_OK.
                            activity.getMainHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    activity.hideProgress();
                                    com.microsoft.clarity.xd0.c.c(activity, com.sc.lazada.R.string.lazada_global_toast_success, true);
                                    activity.setResult(Activity.RESULT_OK);
                                    activity.finish();
                                }
                            }, 1000);
                        } else {
                            activity.onLoadDataError();
                        }
                    }

                    @Override
                    public void onResponseError(String ret, String msg, JSONObject data) {
                        Log.d(TAG, "loadData error:" + ret + ", retMsg:" + msg);
                        activity.showLoadError(msg);
                    }
                });
            }

            @Override
            public void onCancel(DialogImp dialog) {
            }
        });
    }

    public final void handleDelivered(final OrderDetailModel.Actions actions) {
        // An empty or null selection does nothing. Otherwise the delivery sheet is shown for these
        // ids.
        List<String> selectItemIds = activity.getSelectedItemIds();
        if (selectItemIds == null || selectItemIds.isEmpty()) {
            return;
        }
        activity.showMarkDeliverSheet(actions, selectItemIds);
    }

    public final void handleDeliveryFailed(final OrderDetailModel.Actions actions) {
        // The selection is read once here, so the request sends the items as they were when the
        // dialog was opened.
        List<String> selectItemIds = activity.getSelectedItemIds();
        if (selectItemIds == null || selectItemIds.isEmpty()) {
            return;
        }

        activity.showConfirmDialog(activity.getString(com.sc.lazada.R.string.lazada_order_forward_delivered_message), new DialogImp.DialogImpListener() {
            @Override
            public void onConfirm(DialogImp dialog) {
                dialog.dismiss();
                HashMap<String, String> params = new HashMap<>();
                params.put("orderId", activity.orderId);
                params.put("tab", TextUtils.isEmpty(activity.tab) ? "all" : activity.tab);
                params.put("action", actions.action);
                params.put("orderItemIds", JSON.toJSON(selectItemIds).toString());

                String finaMtopApi = "mtop.oblaren.seller.order.sof.confirmFailed.delivered";

                NetUtil.o(finaMtopApi, params, new AbsMtopListener() {

                    @Override
                    public void onResponseSuccess(String ret, String msg, JSONObject data) {
                        Log.d(TAG, "rts loadData: " + data);
                        JSONObject jsonModel = data.optJSONObject("model");

                        if (jsonModel != null && jsonModel.optBoolean("success", false)) {
                            activity.getMainHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    activity.hideProgress();
                                    com.microsoft.clarity.xd0.c.c(activity, com.sc.lazada.R.string.lazada_global_toast_success, true);
                                    Intent intent = new Intent();
                                    // The result intent carries the action string
                                    // backFromDoneShip, which the calling screen receives along
                                    // with RESULT_OK.
                                    intent.setAction("backFromDoneShip");
                                    activity.setResult(Activity.RESULT_OK, intent);
                                    activity.finish();
                                }
                            }, 1000);
                            AppMonitor.Alarm.commitSuccess("Page_Order_Detail", "deliveryFailed");
                        } else {
                            activity.onLoadDataError();
                        }
                    }

                    @Override
                    public void onResponseError(String ret, String msg, JSONObject data) {
                        Log.d(TAG, "loadData error:" + ret + ", retMsg:" + msg);
                        activity.showLoadError(msg);
                        AppMonitor.Alarm.commitFail("Page_Order_Detail", "deliveryFailed", ret, msg);
                    }
                });
            }

            @Override
            public void onCancel(DialogImp dialog) {
            }
        });
    }

    public final void handleInvoice(final OrderDetailModel.Actions actions) {
        // Invoice entry happens in the same steps screen as ready-to-ship.
        startRtsSteps(actions);
    }

    public final void handleTracking(final OrderDetailModel.Actions actions) {
        // Tracking number entry also goes to the steps screen.
        startRtsSteps(actions);
    }



    /**
     * Builds the sofFileList value, for example [{"fileUrl":"up/x/a.jpg","fileName":"a.jpg"}]. It
     * returns null with no activity or no uploaded photos, skips null entries, and returns "[]"
     * when every entry is null.
     */
    public final String buildSofFileJson() {
        if (activity == null) {
            return null;
        }
        List<String> fileUrls = activity.getUploadedPhotos();
        if (fileUrls == null || fileUrls.isEmpty()) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < fileUrls.size(); i++) {
            String fileUrl = fileUrls.get(i);
            if (fileUrl != null) {
                com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                object.put("fileUrl", fileUrls.get(i));

                object.put("fileName", getFileName(fileUrls.get(i)));
                jsonArray.add(object);
            }
        }
        return jsonArray.toJSONString();
    }

    /**
     * Takes the text after the last File.separator, so "up/x/a.jpg" gives "a.jpg". A path with no
     * separator is returned whole, a trailing separator gives an empty string, and a null path
     * throws.
     */
    public static String getFileName(String path) {
        String filename;
        int separatorIndex = path.lastIndexOf(File.separator);
        if (separatorIndex >= 0) {
            filename = path.substring(separatorIndex + 1, path.length());
        } else {
            filename = path;
        }
        return filename;
    }

    /**
     * Confirmation step for marking items delivered with proof files. The bottom sheet is
     * dismissed on both the success and the error response, while it stays open if the user
     * cancels the confirm dialog.
     */
    public void confirmDeliveredWithFiles(BottomSheetDialog dialog, OrderDetailModel.Actions actions, List<String> selectItemIds) {
        final BottomSheetDialog sheetDialog = dialog;
        activity.showConfirmDialog(activity.getString(com.sc.lazada.R.string.lazada_order_forward_delivered_message), new DialogImp.DialogImpListener() {
            @Override
            public void onConfirm(DialogImp dialog) {
                dialog.dismiss();
                HashMap<String, String> params = new HashMap<>();
                params.put("orderId", activity.orderId);
                params.put("tab", TextUtils.isEmpty(activity.tab) ? "all" : activity.tab);
                params.put("action", actions.action);
                params.put("orderItemIds", JSON.toJSON(selectItemIds).toString());
                String finaMtopApi = "mtop.oblaren.seller.order.sof.confirm.delivered";
                // The file list is built when the user confirms, so photos uploaded after the
                // dialog opened are included. It can be null when no photo was uploaded.
                params.put("sofFileList", buildSofFileJson());
                NetUtil.o(finaMtopApi, params, new AbsMtopListener() {

                    @Override
                    public void onResponseSuccess(String ret, String msg, JSONObject data) {
                        Log.d(TAG, "rts loadData: " + data);
                        if (sheetDialog != null && sheetDialog.isShowing()) {
                            sheetDialog.dismiss();
                        }
                        JSONObject jsonModel = data.optJSONObject("model");

                        if (jsonModel != null && jsonModel.optBoolean("success", false)) {
                            activity.getMainHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    activity.hideProgress();
                                    com.microsoft.clarity.xd0.c.c(activity, com.sc.lazada.R.string.lazada_global_toast_success, true);
                                    Intent intent = new Intent();
                                    intent.setAction("backFromDoneShip");
                                    activity.setResult(Activity.RESULT_OK, intent);
                                    activity.finish();
                                }
                            }, 1000);
                            AppMonitor.Alarm.commitSuccess("Page_Order_Detail", "deliver");
                        } else {
                            activity.onLoadDataError();
                        }
                    }

                    @Override
                    public void onResponseError(String ret, String msg, JSONObject data) {
                        if (sheetDialog != null && sheetDialog.isShowing()) {
                            sheetDialog.dismiss();
                        }
                        Log.d(TAG, "loadData error:" + ret + ", retMsg:" + msg);
                        activity.showLoadError(msg);
                        AppMonitor.Alarm.commitFail("Page_Order_Detail", "deliver", ret, msg);
                    }
                });
            }

            @Override
            public void onCancel(DialogImp dialog) {
            }
        });
    }

    /**
     * Retries only when a path is set and the file still exists, and passes isNewPath as false.
     */
    public void retryUpload() {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                prepareFile(filePath, false);
            }
        }
    }

    /**
     * Sets filePath without starting an upload.
     */
    public void setFilePath(String path) {
        filePath = path;
    }
}
