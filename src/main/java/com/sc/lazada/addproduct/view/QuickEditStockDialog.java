/*
 * Lets the user edit stock per SKU in a tabbed dialog and submits the edits to the server.
 * showEditStock is the entry point: it checks a static flag so only one dialog is up, then
 * bindData splits the incoming JSON into SKU beans and per-warehouse stock entries, which onCreate
 * hands to the pager adapter. submit serialises the same skus list, which the pages can edit, into
 * the request, runs it on an IO scheduler and handles the reply on the main thread, hiding the
 * host activity's loading indicator on every outcome. Success posts local message 34, shows a
 * toast and dismisses; failures show an alert and keep the dialog open.
 */
package com.sc.lazada.addproduct.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import toast.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.oblaren.sellercenter.R;
import com.global.seller.center.globalui.base.AbsBaseActivity;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.middleware.kit.utils.ScreenUtil;
import com.global.seller.center.middleware.net.mtop.rxjava2.MtopRequest;
import com.global.seller.center.middleware.net.mtop.rxjava2.MtopRequestBuilder;
import com.google.android.material.tabs.TabLayout;
import com.sc.lazada.addproduct.AbsAddProductActivity;
import com.sc.lazada.addproduct.AbsAddProductDialog;
import com.sc.lazada.addproduct.bean.QuickEditStockSkuData;
import com.sc.lazada.addproduct.util.AddProductUtils;

import eventbus.LocalEventBus;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import reactive.RxStream;

import org.json.JSONException;

import scheduler.MainSchedulers;
import session.LoginSessionHelper;

public class QuickEditStockDialog extends AbsAddProductDialog<Object> {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public QuickEditStockPagerAdapter pagerAdapter;
    // Prevents more than one edit-stock dialog from being shown at a time
    public static boolean showing = false;
    public String title;
    /**
     * Filled by bindData and shared by reference with the pager adapter, so edits made in the
     * pages are what submit serialises.
     */
    public final @NonNull List<QuickEditStockSkuData> skus = new ArrayList<>();
    /**
     * One entry per element of totalStocks; more than one entry turns on the tab strip.
     */
    public final List<JSONObject> stockList = new ArrayList<>();
    /**
     * Copy of the "value" object minus "sku" and "totalStocks", which are held in the lists above
     * instead.
     */
    public final JSONObject values = new JSONObject();
    /**
     * Request parameters supplied by the caller; submit adds a "jsonBody" key to this same object,
     * and a null value makes submit do nothing.
     */
    public @Nullable
    JSONObject requestData;
    /**
     * Holds the submit subscription so it can be dropped when the dialog leaves the window.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public QuickEditStockDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns the value it stored so it can be used inline; the dismiss listener uses it to clear
     * the flag.
     */
    public static boolean setShowing(boolean showing) {
        QuickEditStockDialog.showing = showing;
        return showing;
    }

    /**
     * Converter for the network layer: re-parses the org.json response text into a fastjson
     * object.
     */
    public static JSONObject toFastJson(org.json.JSONObject json) throws JSONException {
        return JSON.parseObject(json.toString());
    }

    public static void showEditStock(Context context, com.alibaba.fastjson.JSONObject requestData, com.alibaba.fastjson.JSONObject data) {
        // A null or finishing activity context would fail when the window is added, so nothing is
        // shown then.
        if (context == null || context instanceof Activity && ((Activity) context).isFinishing()) return;
        if (showing) return;
        QuickEditStockDialog dialog = new QuickEditStockDialog(context);
        // Data is bound before show so that onCreate, run during show, sees the filled lists.
        dialog.bindData(data);
        dialog.setRequestData(requestData);
        dialog.setOnDismissListener(d -> {
            QuickEditStockDialog.setShowing(false);
        });
        dialog.show();
        // Set only after show returns; the dismiss listener is what resets it, so a dialog that is
        // never dismissed keeps further calls blocked.
        showing = true;
    }

    public final boolean hasMultipleStocks() {
        return stockList != null && stockList.size() > 1;
    }

    /**
     * Resets both lists first, so calling again replaces earlier data. For value
     * {"sku":[s1,s2],"totalStocks":[a,b],"x":1} the result is values {"x":1}, skus [s1,s2] and
     * stockList [a,b]. A null or empty SKU list returns before totalStocks is read, leaving
     * stockList empty; a SKU parse failure is only logged and totalStocks is still read.
     */
    public void bindData(com.alibaba.fastjson.JSONObject json) {
        skus.clear();
        stockList.clear();
        if (json == null) return;
        title = json.getString("title");
        if (!json.containsKey("value")) return;
        com.alibaba.fastjson.JSONObject values = json.getJSONObject("value");
        this.values.putAll(values);
        if (values.containsKey("sku")) {
            this.values.remove("sku");
            try {
                List<QuickEditStockSkuData> list = JSON.parseArray(values.getJSONArray("sku").toJSONString(), QuickEditStockSkuData.class);
                if (list == null || list.isEmpty()) return;
                skus.addAll(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (values.containsKey("totalStocks")) {
            this.values.remove("totalStocks");
            JSONArray totalStocks = values.getJSONArray("totalStocks");
            if (totalStocks == null || totalStocks.isEmpty()) return;
            for (int i = 0; i < totalStocks.size(); i++) {
                stockList.add(totalStocks.getJSONObject(i));
            }
        }
    }

    public void setRequestData(@Nullable JSONObject requestData) {
        this.requestData = requestData;
    }

    @Override
    public int getWidth() {
        // For example a 1080 px wide screen gives 810 px.
        return (int) (ScreenUtil.getScreenWidth() * 0.75);
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.global_products_editstock);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        tabLayout = findViewById(R.id.tab_stocks);
        viewPager = findViewById(R.id.vp_stocks);
        pagerAdapter = new QuickEditStockPagerAdapter();
        pagerAdapter.setData(stockList, skus);
        viewPager.setAdapter(pagerAdapter);
        // With zero or one stock entry the tabs are hidden and the pager shows the single page, if
        // any.
        if (hasMultipleStocks()) {
            tabLayout.setupWithViewPager(viewPager);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear rather than dispose keeps the container usable if the dialog is attached again;
        // cancelling stops callbacks from reaching a detached dialog.
        if (!disposables.isDisposed()) disposables.clear();
    }

    @Override
    public void submit() {
        // Invalid input or missing request parameters end the submit silently, without any
        // request.
        if (!isInputValid()) return;
        if (requestData == null) return;
        JSONObject jsonBody = new JSONObject();
        // The toJSONString then parseArray round trip turns the SKU beans into a plain JSON array
        // before the body is sent as a string.
        jsonBody.put("sku", JSON.parseArray(JSON.toJSONString(skus)));
        requestData.put("jsonBody", jsonBody.toJSONString());
        MtopRequest request = new MtopRequestBuilder<JSONObject>()
                .setConverter(QuickEditStockDialog::toFastJson)
                .setApiName("mtop.lazada.merchant.product.app.manager.operation.submit")
                .setParams(requestData.toJSONString())
                .setNeedLogin(true)
                .build();
        Context context = AddProductUtils.findActivityContext(this);
        // The loading indicator is shown only when the dialog's activity is an AbsBaseActivity,
        // and the result and error handlers hide it under the same check.
        if (context instanceof AbsBaseActivity) {
            ((AbsBaseActivity) context).showLazLoading();
        }
        disposables.add(RxStream.from(request)
                .subscribeOn(LoginSessionHelper.ioScheduler())
                .observeOn(MainSchedulers.mainThread())
                .subscribe(response -> onSubmitResult(context, response),
                        error -> onSubmitError(context, error))
        );
    }

    /**
     * Any reply without message.success set to false counts as success. On failure it walks
     * message.msg.batchMessage.detailMsg and shows the formatted title of the first entry; if any
     * step is missing or the text formats to empty, a generic service-error alert is shown
     * instead. Any exception while walking the reply ends in an error toast, and the dialog stays
     * open in every failure case.
     */
    private void onSubmitResult(Context context, com.alibaba.fastjson.JSONObject response) throws Exception {
        if (context instanceof AbsBaseActivity) {
            ((AbsBaseActivity) context).hideLazLoading();
        }
        try {
            if (response.containsKey("message")) {
                JSONObject message = response.getJSONObject("message");
                if (message.containsKey("success") && !message.getBooleanValue("success")) {
                    if (message.containsKey("msg")) {
                        JSONObject msg = message.getJSONObject("msg");
                        if (msg.containsKey("batchMessage")) {
                            JSONObject batchMessage = msg.getJSONObject("batchMessage");
                            if (batchMessage.containsKey("detailMsg")) {
                                JSONArray detailMsg = batchMessage.getJSONArray("detailMsg");
                                if (!detailMsg.isEmpty()) {
                                    JSONObject msgObj = detailMsg.getJSONObject(0);
                                    String errorMessage = AbsAddProductActivity.fmtErrorMessage(msgObj.getString("title"));
                                    if (!TextUtils.isEmpty(errorMessage)) {
                                        new CommonAlertDialog
                                                .Builder().setMessage(errorMessage)
                                                .setConfirmText(getContext().getString(R.string.lazada_common_btn_confirm)).setConfirmListener(null)
                                                .create(getContext())
                                                .show();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    new CommonAlertDialog.Builder()
                            .setMessage(context.getString(R.string.lazada_mtop_serviceerror))
                            .setConfirmText(getContext().getString(R.string.lazada_common_btn_confirm)).setConfirmListener(null)
                            .create(getContext())
                            .show();
                    return;
                }
            }
            // Notifies other screens that stock changed, then confirms and closes.
            LocalEventBus.getInstance().post(new LocalMessage(34));
            ToastUtils.showSuccess(context, context.getString(R.string.global_products_stockupdated));
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showError(context, context.getString(R.string.lazada_mtop_serviceerror));
        }
    }

    /**
     * Transport or conversion failures: the loading indicator is hidden and a generic alert is
     * shown, leaving the dialog open for a retry.
     */
    private void onSubmitError(Context context, Throwable error) throws Exception {
        if (context instanceof AbsBaseActivity) {
            ((AbsBaseActivity) context).hideLazLoading();
        }
        new CommonAlertDialog.Builder()
                .setMessage(context.getString(R.string.lazada_mtop_serviceerror))
                .setConfirmText(getContext().getString(R.string.lazada_common_btn_confirm)).setConfirmListener(null)
                .create(getContext())
                .show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_stock;
    }
}
