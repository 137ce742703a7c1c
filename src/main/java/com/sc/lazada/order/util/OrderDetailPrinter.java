/*
 * Lets the seller print documents for one order from its detail screen. showPrintChoices offers
 * only the print types that have at least one eligible item. printSubAction resolves the item ids
 * and sends the request by one of two mtop routes. An invoiceInput reply opens
 * OrderDetailRtsStepsActivity instead of printing; otherwise HTML documents are printed directly,
 * or, in the request route, PDFs are downloaded into the cache dir first. Progress is shown by
 * printSubAction, and failures go through one shared PrintCallback.
 */
package com.sc.lazada.order.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.foundation.plugin.module.ModuleCommonPrint;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.download.Downloader;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.ed0.ApiPluginResult;
import io.reactivex.Single;
import com.sc.lazada.R;
import com.microsoft.clarity.v30.g;
import com.microsoft.clarity.zj.BaseApiObserver;
import com.sc.lazada.order.detail.AbsOrderDetailActivity;
import com.sc.lazada.order.detail.protocol.OrderDetailModel;
import com.sc.lazada.order.detail.rts.OrderDetailRtsStepsActivity;
import com.sc.lazada.order.protocol.req.PrintReq;
import com.sc.lazada.order.widgets.ActionSheet;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and keep no state; state travels through the activity that is passed in,
 * which supplies progress, error display and the RTS screen.
 */
public class OrderDetailPrinter {
    public static final String TAG = "OrderDetailPrinter";

    /**
     * True only when the model has a printOperations with at least one sub action and at least one
     * package. orderPackages itself is assumed non-null once the earlier checks pass.
     */
    public static boolean isPrintable(OrderDetailModel originalModel) {
        return originalModel != null
                && originalModel.printOperations != null
                && originalModel.printOperations.subActions != null
                && !originalModel.printOperations.subActions.isEmpty()
                && !originalModel.orderPackages.isEmpty();
    }

    /**
     * chosen and showList are built in parallel, so a button index from the sheet maps to the same
     * position in chosen. Example: with sub actions checklist and invoice where only invoice has
     * supporting items, the sheet shows one button, and index 0 prints the invoice SubAction.
     */
    public static void showPrintChoices(final AbsOrderDetailActivity activity,
                                         final OrderDetailModel model,
                                         final String orderId, final String tab,
                                         final String orderItemIds) {
        if (!isPrintable(model)) {
            return;
        }
        // Set on the activity before the sheet is created from it.
        activity.setTheme(R.style.ActionSheetStyleiOS7);

        List<OrderDetailModel.SubAction> subActions = model.printOperations.subActions;
        int size = subActions.size();

        List<String> showList = new ArrayList<>(size);
        final List<OrderDetailModel.SubAction> chosen = new ArrayList<>(size);

        for (int i = 0; i < size; ++i) {
            // Each sub action's params must be non-null. A type whose collectPrintItems result is
            // null or empty gets no button.
            final List<String> items = collectPrintItems(subActions.get(i).params.printType, model);
            if (items != null && !items.isEmpty()) {
                chosen.add(subActions.get(i));
                showList.add(subActions.get(i).text);
            }
        }

        // When no button is left, no sheet is shown at all, rather than a sheet with only Cancel.
        if (showList.isEmpty()) {
            return;
        }
        String[] items = new String[showList.size()];
        showList.toArray(items);

        ActionSheet.createBuilder(activity, activity.getSupportFragmentManager())
                .setCancelButtonTitle(R.string.lazada_global_cancel)
                .setOtherButtonTitles(items)
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Guards the sheet's index against chosen, so an out-of-range index does
                        // nothing.
                        if (index >= 0 && index < chosen.size()) {
                            printSubAction(chosen.get(index), model, orderItemIds,
                                    activity, orderId, tab);
                        }
                    }

                    // Cancel and outside taps need no cleanup, because no progress is shown until
                    // a button is picked.
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {}
                })
                .show();
    }

    /**
     * Item ids supplied by the caller win over those found in the model, which are only a
     * fallback. Example: with orderItemIds empty and collected ids 101 and 102, realItemId becomes
     * the JSON text ["101","102"].
     */
    public static void printSubAction(final OrderDetailModel.SubAction subAction,
                                       final OrderDetailModel model,
                                       final String orderItemIds,
                                       final AbsOrderDetailActivity activity,
                                       final String orderId, final String tab) {
        List<String> items = collectPrintItems(subAction.params.printType, model);
        // Stops before showing progress when neither source gives an item, so no spinner is left
        // on screen.
        if (TextUtils.isEmpty(orderItemIds) && (items == null || items.isEmpty())) {
            return;
        }
        String realItemId = TextUtils.isEmpty(orderItemIds) ?
                JSON.toJSON(items).toString() : orderItemIds;

        // The routes hide this progress on an early exit or a redirect; after printing,
        // callback.onSuccess hides it.
        activity.showProgress();

        // Shared by both routes. Request and download errors are turned into an ApiPluginResult
        // and passed to onFail, which shows the message, or calls onLoadDataError when the result
        // is null.
        final ModuleCommonPrint.PrintCallback callback = new ModuleCommonPrint.PrintCallback() {
            @Override
            public void onFail(ApiPluginResult result) {
                if(result!=null){
                    activity.showLoadError(result.getErrorMsg());
                } else {
                    activity.onLoadDataError();
                }
            }

            @Override
            public void onSuccess(ApiPluginResult result) {
                activity.hideProgress();
            }
        };

        // Both routes get the same callback and id string. They differ in the request fields and
        // in reading the reply from model or from result.
        if(com.microsoft.clarity.r30.a.a()){
            printViaMtop(activity, subAction, orderId, tab, realItemId, callback);
        } else {
            printViaRequest(activity, subAction, orderId, tab, realItemId, callback);
        }
    }

    /**
     * Sends orderItemIds as one string field: either the caller's text or the JSON array built in
     * printSubAction.
     */
    public static void printViaMtop(final AbsOrderDetailActivity activity,
                                    final OrderDetailModel.SubAction subAction,
                                    String orderId, String tab, final String orderItemIds,
                                    final ModuleCommonPrint.PrintCallback callback) {
        // An empty orderId ends the attempt and hides the progress that printSubAction showed.
        if (TextUtils.isEmpty(orderId)) {
            activity.hideProgress();
            return;
        }

        Map<String, String> params = new ArrayMap<>();
        params.put("orderId", orderId);
        // A missing tab is sent as all.
        params.put("tab", TextUtils.isEmpty(tab) ? "all" : tab);
        params.put("action", subAction.action);
        params.put("orderItemIds", orderItemIds);
        params.put("printType", subAction.params.printType);
        NetUtil.requestMtop("mtop.lazada.lsms.order.print", params,
                new AbsMtopListener() {
                    @Override
                    public void onResponseSuccess(String retCode, String retMsg, JSONObject proResult) {
                        Log.d(TAG, "print loadData: " + proResult);

                        // This route reads its payload from model; printViaRequest reads result
                        // instead.
                        JSONObject data = proResult.optJSONObject("model");
                        if (data == null) {
                            return;
                        }

                        String nextAction = data.optString("nextAction");
                        // An invoiceInput reply hides progress and opens the RTS steps screen with
                        // this payload instead of printing anything.
                        if ("invoiceInput".equals(nextAction)) {
                            activity.hideProgress();
                            showRtsSteps(activity, nextAction, data, subAction.params.printType, orderItemIds);
                            return;
                        }
                        // A new ModuleCommonPrint for each reply, wired to the shared callback so
                        // that each print outcome reaches the handlers built in printSubAction.
                        final ModuleCommonPrint print = new ModuleCommonPrint(activity);
                        print.setPrintCallback(callback);

                        try {
                            Object docs = data.opt("documents");
                            if (docs instanceof JSONArray) {
                                JSONArray array = (JSONArray)docs;
                                int size = array.length();
                                // The toast shows the document count before printing, even when
                                // the count is 0.
                                com.microsoft.clarity.rl.TipHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(),
                                        activity.getString(R.string.lazada_order_print_num_tips) + " " + size);
                                // With zero documents no print is started, so no callback would
                                // hide the progress; it is hidden here instead.
                                if (size <= 0) {
                                    activity.hideProgress();
                                }
                                // Each entry is printed as HTML in array order, titled Document-0,
                                // Document-1 and so on.
                                for(int i=0; i<size;++i){
                                    print.printHtml(array.get(i).toString(), "Document-" + i, null);
                                }
                            }
                        } catch (JSONException e) {
                            // A JSONException from reading an entry is reported through
                            // onLoadDataError rather than through the callback.
                            activity.onLoadDataError();
                            e.printStackTrace();
                        }
                    }

                    // Network or server errors become a QAP_FAILURE result, so they show through
                    // the same onFail path as print failures.
                    @Override
                    public void onResponseError(String retCode, String retMsg, JSONObject proResult) {
                        Log.d(TAG, "loadData error:" + retCode + ", retMsg:" + retMsg);
                        if(callback!=null){
                            ApiPluginResult result = new ApiPluginResult();
                            result.setErrorMsg(retMsg);
                            result.setCode("QAP_FAILURE");
                            callback.onFail(result);
                        }
                    }
                }
        );
    }

    /**
     * Follows the same flow as printViaMtop, with four differences: a PrintReq builds the
     * parameters, the API name differs, the payload is read from result, and PDF download is added
     * as a further output form.
     */
    public static void printViaRequest(final AbsOrderDetailActivity activity,
                                    final OrderDetailModel.SubAction subAction,
                                    String orderId, String tab, final String orderItemIds,
                                    final ModuleCommonPrint.PrintCallback callback) {
        if (TextUtils.isEmpty(orderId)) {
            activity.hideProgress();
            return;
        }

        // PrintReq takes the printType and the tab, with the tab defaulting to all; origin carries
        // the sub action's action.
        final PrintReq req = new PrintReq(subAction.params.printType, TextUtils.isEmpty(tab) ? "all" : tab);
        req.origin = subAction.action;

        try {
            // orderId must parse as a long. 12345 is added to the request, while a value such as
            // A-12 hides progress and aborts without sending a request.
            long oid = Long.parseLong(orderId);
            req.addOrder(oid);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            activity.hideProgress();
            return;
        }

        // The map comes from req.getParams(), so any field this route sends has to be set on
        // PrintReq, not here.
        Map<String, String> params = req.getParams();
        NetUtil.requestMtop("mtop.oblaren.seller.order.printForAPP", params,
                new AbsMtopListener() {
                    @Override
                    public void onResponseSuccess(String retCode, String retMsg, JSONObject proResult) {
                        Log.d(TAG, "print loadData: " + proResult);

                        JSONObject data = proResult.optJSONObject("result");
                        if (data == null) {
                            return;
                        }

                        String nextAction = data.optString("nextAction");
                        // The same redirect as the mtop route, with one extra call on the payload
                        // before the RTS screen opens.
                        if ("invoiceInput".equals(nextAction)) {
                            activity.hideProgress();
                            g.a(activity, data);
                            showRtsSteps(activity, nextAction, data, subAction.params.printType, orderItemIds);
                            return;
                        }
                        final ModuleCommonPrint print = new ModuleCommonPrint(activity);
                        print.setPrintCallback(callback);

                        // isNull is true when pdfs is absent or JSON null. In that case, or when
                        // the array is empty, the reply falls through to the HTML documents below.
                        if(!data.isNull("pdfs")){
                            JSONArray array = data.optJSONArray("pdfs");
                            if (array != null && array.length() > 0) {
                                // download every pdf to the cache dir, then print the files
                                Single.just(array)
                                        .flatMap(new Function<JSONArray, SingleSource<File[]>>() {
                                            @Override
                                            public SingleSource<File[]> apply(
                                                    final JSONArray pdfs) throws Exception {

                                                // Each URL is downloaded to temp-i.pdf in the
                                                // external cache dir, each on the io scheduler, so
                                                // the downloads run concurrently. The file names are
                                                // reused, so a later print overwrites the earlier
                                                // files.
                                                Downloader downloader = Downloader.getInstance();
                                                File parentDir = activity.getExternalCacheDir();
                                                List<Single<?>> singles = new ArrayList<>();
                                                for (int i = 0; i < pdfs.length(); ++i) {
                                                    File file = new File(parentDir, "temp-" + i + ".pdf");
                                                    singles.add(downloader.download(pdfs.optString(i),
                                                            file.getAbsolutePath(),
                                                            null)
                                                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()));
                                                }
                                                // zip waits for every download and keeps source
                                                // order, so files[i] comes from pdfs[i] whatever
                                                // order the downloads finish in. If any download
                                                // fails, the whole chain goes to onError.
                                                return Single.zip(singles, new Function<Object[], File[]>() {
                                                    @Override
                                                    public File[] apply(Object[] objects) throws Exception {
                                                        File[] result = new File[objects.length];
                                                        for(int i=0; i<objects.length; ++i) {
                                                            Object object = objects[i];
                                                            // Any emission that is not a File throws, which
                                                            // sends the chain to onError instead of printing a
                                                            // partial set.
                                                            if(!(object instanceof File)) {
                                                                throw new IllegalArgumentException(
                                                                        "I need file, but return " + object.getClass());
                                                            } else {
                                                                result[i] = (File) object;
                                                            }
                                                        }
                                                        return result;
                                                    }
                                                })
                                                        .observeOn(com.microsoft.clarity.gn0.a.c());
                                            }
                                        })
                                        .subscribe(new BaseApiObserver<File[]>() {
                                            // Prints each file in order as Document-i; progress is
                                            // then hidden by callback.onSuccess.
                                            @Override
                                            public void onSuccess(File[] files) {
                                                com.microsoft.clarity.rl.TipHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(),
                                                        activity.getString(R.string.lazada_order_print_num_tips) + " " + files.length);
                                                for(int i=0; i<files.length; ++i){
                                                    File file = files[i];
                                                    print.printFile(Uri.fromFile(file), "Document-" + i, null);
                                                }
                                            }

                                            // Download failures are reported through the same
                                            // QAP_FAILURE path as request errors.
                                            @Override
                                            public void onError(boolean fromWhichThread,
                                                                @Nullable String errorType,
                                                                @Nullable String errorMessage,
                                                                @Nullable Object extra) {
                                                if(callback!=null){
                                                    ApiPluginResult result = new ApiPluginResult();
                                                    result.setErrorMsg(errorMessage);
                                                    result.setCode("QAP_FAILURE");
                                                    callback.onFail(result);
                                                }
                                            }
                                        });
                                // Returns so that the HTML documents branch below does not also
                                // run for a PDF reply.
                                return;
                            }
                        }

                        // The same HTML printing as the mtop route, including hiding progress when
                        // there are no documents.
                        try {
                            Object docs = data.opt("documents");
                            if (docs instanceof JSONArray) {
                                JSONArray array = (JSONArray)docs;
                                int size = array.length();
                                com.microsoft.clarity.rl.TipHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(),
                                        activity.getString(R.string.lazada_order_print_num_tips) + " " + size);
                                if (size <= 0) {
                                    activity.hideProgress();
                                }
                                for(int i=0; i<size;++i){
                                    print.printHtml(array.get(i).toString(), "Document-" + i, null);
                                }
                            }
                        } catch (JSONException e) {
                            activity.onLoadDataError();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponseError(String retCode, String retMsg, JSONObject proResult) {
                        Log.d(TAG, "loadData error:" + retCode + ", retMsg:" + retMsg);
                        if(callback!=null){
                            ApiPluginResult result = new ApiPluginResult();
                            result.setErrorMsg(retMsg);
                            result.setCode("QAP_FAILURE");
                            callback.onFail(result);
                        }
                    }
                }
        );
    }

    /**
     * orderId and tab come from the activity fields, not from the values passed to the print call.
     * The whole order detail is serialized with fastjson, so the RTS screen receives it as a
     * string. Request code 1023 lets the detail activity recognise this result in
     * onActivityResult.
     */
    public static void openRtsSteps(AbsOrderDetailActivity activity, String nextAction,
                                    JSONObject result,
                                    String printType, String orderItemIds) {
        Intent intent = new Intent(activity, OrderDetailRtsStepsActivity.class);
        intent.putExtra("orderId", activity.orderId);
        intent.putExtra("tab", activity.tab);
        intent.putExtra("order_next_action", nextAction);
        intent.putExtra("order_result_json", result.toString());
        intent.putExtra("order_item_ids", orderItemIds);
        intent.putExtra("order_original_data", JSON.toJSON(activity.orderDetail).toString());
        intent.putExtra("order_detail_print_type", printType);
        activity.startActivityForResult(intent, 1023);
    }

    /**
     * Returns null for a model that is not printable. Otherwise it returns the orderItemID of each
     * item whose support flag matches printType, compared ignoring case. Example: printType
     * Invoice, with item 101 supporting invoices and item 102 not, gives ["101"]; an unknown
     * printType gives an empty list.
     */
    public static List<String> collectPrintItems(String printType, OrderDetailModel model) {
        if (!isPrintable(model)) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        // Items are scanned package by package, so the ids keep package order, then item order;
        // each package's items list must be non-null.
        for (OrderDetailModel.OrderPackage pkg : model.orderPackages) {
            for(OrderDetailModel.Item item : pkg.items) {
                if("checklist".equalsIgnoreCase(printType)) {
                    if(item.supportPrintChecklist) {
                        ids.add(String.valueOf(item.orderItemID));
                    }
                } else if("invoice".equalsIgnoreCase(printType)) {
                    if(item.supportPrintInvoice) {
                        ids.add(String.valueOf(item.orderItemID));
                    }
                } else if("shipping_label".equalsIgnoreCase(printType)) {
                    if(item.supportPrintShippingLabel) {
                        ids.add(String.valueOf(item.orderItemID));
                    }
                } else if("carrier_manifest".equalsIgnoreCase(printType)) {
                    if(item.supportPrintCarrierManifest) {
                        ids.add(String.valueOf(item.orderItemID));
                    }
                }
            }
        }

        return ids;
    }

    /**
     * The single entry point both routes use for the redirect; it passes its arguments unchanged
     * to openRtsSteps.
     */
    public static void showRtsSteps(AbsOrderDetailActivity activity, String nextAction,
                                    JSONObject result,
                                    String printType, String orderItemIds) {
        openRtsSteps(activity, nextAction, result, printType, orderItemIds);
    }
}
