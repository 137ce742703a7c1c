/*
 * Drives one step of a multi-step shipping flow for an order, chosen by the inherited nextAction
 * string: tracking entry, tracking update, invoice entry or final confirmation. setupPage runs
 * initData, then buildActions, then renderPackages, which parses resultJson into packages and
 * inflates one card per package with an input field registered in editTexts in package order. Each
 * text change re-evaluates isSubmitEnabled to enable the action buttons, and a click either prints
 * or calls submitAction, which sends a request picked by nextAction. On success the activity
 * either finishes with a result or starts a fresh copy of itself for the step the response names.
 */
package com.sc.lazada.order.detail.rts;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.foundation.plugin.ui.activity.QapCaptureActivity;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.sc.lazada.R;
import com.microsoft.clarity.sq.a;
import com.microsoft.clarity.v30.j;
import com.sc.lazada.order.detail.AbsOrderDetailActivity;
import com.sc.lazada.order.detail.protocol.ItemInfo;
import com.sc.lazada.order.detail.protocol.OrderDetailModel;
import com.sc.lazada.order.util.LzdOrderPackageStatistics;
import com.sc.lazada.order.util.OrderDetailPrinter;
import com.sc.lazada.order.util.OrderStatisticsHelper;
import com.sc.lazada.order.widgets.ObservableScrollView;
import com.taobao.qui.component.titlebar.CoTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * <b></b>描述: 发货Steps页面<p>
 */
public class OrderDetailRtsStepsActivity extends AbsOrderDetailActivity implements View.OnClickListener {
    public static final String TAG = "OrderShipmentActivity";
    /**
     * One field per rendered package, added in package order, so index i here matches package i,
     * scanIndex and position i of the submitted number list.
     */
    public List<EditText> editTexts = new ArrayList<>();
    public CoTitleBar titleBar2;
    /**
     * Written by a package's scan button before the scanner starts and read in onActivityResult to
     * pick which field gets the scanned text.
     */
    public int scanIndex = 0;
    /**
     * Largest visible rect height seen so far; it starts empty, so the first scroll event sets it.
     */
    public Rect  maxVisibleRect = new Rect();
    /**
     * Refilled on every scroll event and compared against maxVisibleRect.
     */
    public Rect  visibleRect = new Rect();

    /**
     * 检测当前Boolean按钮状态
     */
    public final boolean isInputComplete() {
        // Starts true, so with no fields (editTexts empty) every step counts as complete.
        boolean filterFinish = true;
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText())) {
                filterFinish = false;
                break;
            }
        }
        // The four input steps require every field to be non-empty; for example, two packages with
        // texts "A1" and "" give false. confirmRts and any unknown step return true whatever the
        // fields hold.
        if ("trackingNumber".equalsIgnoreCase(nextAction)) {
            return filterFinish;
        }
        if ("confirmUpdateTrackingNumber".equalsIgnoreCase(nextAction)) {
            return filterFinish;
        }
        if ("invoiceNumber".equalsIgnoreCase(nextAction)) {
            return filterFinish;
        }
        if ("invoiceInput".equalsIgnoreCase(nextAction)) {
            return filterFinish;
        }
        if ("confirmRts".equalsIgnoreCase(nextAction)) {
            return true;
        }

        return true;
    }

    /**
     * 发货详情页的时候显示"印刷"和"完成"按钮；tracking输入页面的时候显示"下一步"按钮
     */
    public final void buildActions() {
        // Without a loaded order there is nothing to attach actions to, and the page keeps
        // whatever actions it had.
        if (orderDetail == null) return;
        // Replaces any actions already on orderDetail with buttons built here for the current
        // step.
        orderDetail.actions = new OrderDetailModel.Actions();
        orderDetail.actions.subActions = new ArrayList<>(2);
        // 如果是发货详情页面
        if (isConfirmRts()) {
            // The confirmation step gets two buttons: a plain print button and a highlighted
            // floating done button that carries nextAction, so clicking it submits this step.
            OrderDetailModel.Actions actionPrint = new OrderDetailModel.Actions();
            actionPrint.suspension = false;
            actionPrint.highlight = false;
            actionPrint.text = getString(R.string.lazada_order_forward_print);
            actionPrint.action = "print";
            orderDetail.actions.subActions.add(actionPrint);
            OrderDetailModel.Actions actionDone = new OrderDetailModel.Actions();
            actionDone.suspension = true;
            actionDone.highlight = true;
            actionDone.text = getString(R.string.lazada_order_rts_button_done);
            actionDone.action = nextAction;
            orderDetail.actions.subActions.add(actionDone);
        } else {
            // Every other step gets one highlighted floating button carrying nextAction; its label
            // is the done string when j.n(nextAction) holds, otherwise the next string.
            OrderDetailModel.Actions actionNext = new OrderDetailModel.Actions();
            actionNext.suspension = true;
            actionNext.highlight = true;
            actionNext.text = getString(j.n(nextAction) ? R.string.lazada_order_rts_button_done : R.string.lazada_order_forward_next);
            actionNext.action = nextAction;
            orderDetail.actions.subActions.add(actionNext);
        }
    }

    public final List<String> collectInputTexts() {
        // Sized to editTexts and filled in the same order, so the list lines up with the packages.
        // Empty fields are kept as empty strings.
        List<String> values = new ArrayList<>(this.editTexts.size());
        String inputText = null;
        for (EditText editText : this.editTexts) {
            inputText = editText.getText().toString();
            values.add(inputText);
        }
        return values;
    }

    public final void launchNextActivity(String nextAction, JSONObject newJSONObject) {
        // Opens another instance of this same activity for the following step. The response JSON
        // becomes that instance's result JSON, and the current orderDetail is serialized with
        // fastjson as its original data. Request code 1023 is not handled in this class's
        // onActivityResult and goes to the superclass.
        Intent intent = new Intent(this, OrderDetailRtsStepsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("tab", tab);
        intent.putExtra("order_next_action", nextAction);
        intent.putExtra("order_result_json", newJSONObject.toString());
        intent.putExtra("order_item_ids", itemIds);
        intent.putExtra("order_original_data", com.alibaba.fastjson.JSON.toJSON(orderDetail).toString());
        intent.putExtra("order_detail_print_type", printType);
        startActivityForResult(intent, 1023);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews and setupPage look up views by id.
        setContentView(R.layout.lyt_order_detail_main_rts_steps);
        getWindow().setBackgroundDrawable(null);
        setStatusBarTranslucent();
        initViews();
        setupPage();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("pagefragment", true);
    }

    @Override
    public void setStatusBarTranslucent() {
        com.microsoft.clarity.vl.a.a(this, this.getResources().getColor(R.color.color_eef0f4));
    }

    public final void initViews() {
        initTitleBar(true);

        // 更新悬浮按钮
        floatingButton = (TextView) findViewById(R.id.tv_order_action_suspension);
        // The floating button must be found first, because the scroll listener below reads
        // floatingButton.
        ObservableScrollView observableScrollView = (ObservableScrollView) findViewById(R.id.order_detail_scroll_view);
        observableScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Each scroll event refreshes visibleRect and raises maxVisibleRect when the view
                // is taller than ever seen. For example, with a maximum height of 1600 px, a
                // visible height of 900 hides the button because it is below 1500. A height of
                // 1550 restores the button through updateFloatingButtonVisibility, so shrinks of
                // up to 100 px are ignored.
                scrollView.getGlobalVisibleRect(visibleRect);
                if (maxVisibleRect.height() < visibleRect.height()) {
                    maxVisibleRect.set(visibleRect);
                }
                if (visibleRect.height() < maxVisibleRect.height() - 100) {
                    // 可见区域明显变小时隐藏悬浮按钮
                    if (floatingButton != null) {
                        floatingButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    updateFloatingButtonVisibility();
                }
            }
        });
    }

    /**
     * 是否为确认发货步骤
     */
    public final boolean isConfirmRts() {
        return "confirmRts".equalsIgnoreCase(nextAction);
    }

    public void setupPage() {
        // Order matters: initData fills nextAction and the order data, buildActions needs them,
        // and renderPackages adds the buttons that buildActions prepared.
        initData();
        buildActions();
        renderPackages();
    }

    public void renderPackages() {
        // Returns before hideProgress, so with no order or no packages the progress state set
        // elsewhere is left as it is.
        if (orderDetail == null || orderDetail.orderPackages == null) return;
        final LayoutInflater inflater = LayoutInflater.from(this);
        int packageCount = 0;
        try {
            // The cards come from resultJson, the previous step's response, not from orderDetail.
            // orderDetail.orderPackages is used only for the guard above and the "more" button.
            OrderDetailModel.Packages packages = JSON.parseObject(this.resultJson, OrderDetailModel.Packages.class);
            if (packages == null || packages.packagesInfoForRender == null) return;
            if (!TextUtils.isEmpty(packages.shipmentProviderName)) {
                TextView shipmentText = (TextView) findViewById(R.id.order_detail_shipment_value);
                shipmentText.setText(packages.shipmentProviderName);
            }
            packageCount = packages.packagesInfoForRender.size();
            LinearLayout packageContainer = (LinearLayout) findViewById(R.id.order_detail_rts_steps_container);
            for (int i = 0; i < packageCount; ++i) {
                final OrderDetailModel.PackagesInfo packageInfo = packages.packagesInfoForRender.get(i);
                View packageRoot = inflater.inflate(R.layout.lyt_order_detail_main_rts_steps_content, packageContainer, false);
                packageContainer.addView(packageRoot);

                // 增加packageInfos
                LinearLayout packageInfoContainer = (LinearLayout) packageRoot.findViewById(R.id.package_info_container);
                // A null packageInfos list throws here and is handled by the catch below like any
                // other parse failure.
                for (ItemInfo itemInfo : packageInfo.packageInfos) {
                    View packageInfoRoot = inflater.inflate(R.layout.lyt_order_detail_rts_package_info_content, packageInfoContainer, false);
                    packageInfoContainer.addView(packageInfoRoot);

                    TextView titleView = (TextView) packageInfoRoot.findViewById(R.id.order_package_title);
                    TextView valueView = (TextView) packageInfoRoot.findViewById(R.id.order_package_value);
                    titleView.setText(itemInfo.name);
                    valueView.setText(itemInfo.value);

                    addDivider(packageInfoContainer);
                }

                // 把所有的textedit控件保存到一个数组
                EditText trackingText = (EditText) packageRoot.findViewById(R.id.package_edit);
                // Every field shares the single textWatcher. It is a field initializer, so it
                // already exists when this runs from onCreate.
                trackingText.addTextChangedListener(this.textWatcher);
                this.editTexts.add(trackingText);

                // The loop index is copied into a final local so the click listener can capture
                // it.
                final int index = i;
                packageRoot.findViewById(R.id.package_scan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        com.microsoft.clarity.w30.a.t();
                        scanIndex = index;
                        final a scanIntentIntegrator = new a(OrderDetailRtsStepsActivity.this);
                        scanIntentIntegrator.q(QapCaptureActivity.class);
                        scanIntentIntegrator.i();
                    }
                });
                TextView trackingTitleView = (TextView) packageRoot.findViewById(R.id.package_title);
                View packageInputContainer = packageRoot.findViewById(R.id.package_input_container);

                // In the tracking step, a package that already has a tracking id hides its input
                // but still writes the id into the field. Hidden fields stay in editTexts, so this
                // prefilled text is what lets areAllInputsFilled pass for that package.
                if ("trackingNumber".equalsIgnoreCase(this.nextAction)) {
                    if (packageInfo.hasTrackingId) {
                        packageInputContainer.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(packageInfo.trackingId)) {
                            trackingText.setText(packageInfo.trackingId);
                        }

                    } else {
                        packageInputContainer.setVisibility(View.VISIBLE);
                    }
                    trackingText.setHint(R.string.lazada_order_rts_tracking_input_hint);
                    trackingTitleView.setText(getString(R.string.lazada_order_rts_tracking_title) + " - " + packageInfo.title);

                } else if ("confirmUpdateTrackingNumber".equalsIgnoreCase(this.nextAction)) {
                    packageInputContainer.setVisibility(View.VISIBLE);
                    trackingText.setHint(R.string.lazada_order_rts_tracking_input_hint);
                    trackingTitleView.setText(getString(R.string.lazada_order_rts_tracking_title) + " - " + packageInfo.title);

                } else if ("invoiceNumber".equalsIgnoreCase(this.nextAction) || "invoiceInput".equalsIgnoreCase(this.nextAction)) {
                    packageInputContainer.setVisibility(View.VISIBLE);
                    // An existing invoice number is prefilled and the cursor is moved to its end,
                    // so further typing appends to it.
                    if (packageInfo.hasInvoiceNumber && !TextUtils.isEmpty(packageInfo.invoiceNumber)) {
                        trackingText.setText(packageInfo.invoiceNumber);
                        trackingText.setSelection(packageInfo.invoiceNumber.length());
                    }
                    trackingText.setHint(R.string.lazada_order_rts_invoice_input_hint);
                    trackingTitleView.setText(getString(R.string.lazada_order_rts_invoice_title) + " - " + packageInfo.title);

                } else {
                    // Any other step, including confirmRts, shows no input. Those fields stay
                    // empty, but isSubmitEnabled returns true for these steps, so the empty fields
                    // do not block the buttons.
                    packageInputContainer.setVisibility(View.GONE);
                    trackingTitleView.setText(packageInfo.title);
                }

                final int packageIndex = i;
                packageRoot.findViewById(R.id.package_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cards come from resultJson while this list comes from orderDetail,
                        // so the index is bounds-checked before it is used against a list that may
                        // be shorter.
                        if (orderDetail == null || orderDetail.orderPackages == null ||
                                packageIndex >= orderDetail.orderPackages.size()) {
                            return;
                        }
                        j.u(OrderDetailRtsStepsActivity.this, orderDetail.orderPackages.get(packageIndex));
                    }
                });

                //分割线处理
                if (packageCount > 1 && i < (packageCount - 1)) {
                    addShadowSpacer(packageContainer);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onLoadDataError();
            return;
        }

        addActionButtons((LinearLayout) findViewById(R.id.order_detail_action_container));
        // Sets the initial enabled state, since the watcher fires only on later edits or prefills.
        setButtonsEnabled(isSubmitEnabled());
        hideProgress();
    }

    public final boolean isSubmitEnabled() {
        // 判断tracking按钮状态
        if ("invoiceNumber".equalsIgnoreCase(this.nextAction) || "invoiceInput".equalsIgnoreCase(this.nextAction)) {
            // Same rule as isInputComplete: input steps need every field filled, and confirmRts or
            // unknown steps are always enabled.
            return areAllInputsFilled();
        }
        if ("trackingNumber".equalsIgnoreCase(this.nextAction)) {
            return areAllInputsFilled();
        }
        if ("confirmRts".equalsIgnoreCase(this.nextAction)) {
            return true;
        }
        if ("confirmUpdateTrackingNumber".equalsIgnoreCase(this.nextAction)) {
            return areAllInputsFilled();
        }
        return true;
    }

    /**
     * 检查所有输入框是否已填写
     */
    public final boolean areAllInputsFilled() {
        // Returns true for an empty editTexts list; the first empty field ends the check with
        // false.
        for (EditText editText : this.editTexts) {
            if (TextUtils.isEmpty(editText.getText())) {
                return false;
            }
        }
        return true;
    }

    public final void submitAction() {
        // The same completeness rule as the button state is checked again at submit time.
        if (!isInputComplete()) {
            return;
        }
        com.microsoft.clarity.w30.a.s(this.nextAction);
        // This key is only a default: a nextAction that none of the branches below match is sent
        // to this invoice API with no number list and no printType.
        String actionKey = "mtop.lazada.lsms.order.invoice.update";
        HashMap<String, String> actionParams = new HashMap<>();
        actionParams.put("orderId", orderId);
        // An empty tab is sent as "all".
        actionParams.put("tab", TextUtils.isEmpty(tab) ? "all" : tab);
        actionParams.put("action", this.nextAction);
        actionParams.put("orderItemIds", itemIds);

        try {
            // The packages payload is copied as raw text from the previous response. If resultJson
            // does not parse, the request still goes out without it.
            JSONObject resultObject = new JSONObject(resultJson);
            actionParams.put("packages", resultObject.optString("packages"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        LzdOrderPackageStatistics.RET packageAction = null;
        boolean isRtsConfirm = false; //标记确认发货，用于埋点
        // Each branch sets the statistics tag, the API name and its extra parameters. The numbers
        // go as a fastjson array string in field order; for example, fields "A1" and "B2" become
        // ["A1","B2"]. confirmRts sends neither numbers nor printType.
        if ("invoiceNumber".equalsIgnoreCase(this.nextAction) || "invoiceInput".equalsIgnoreCase(this.nextAction)) {
            packageAction = LzdOrderPackageStatistics.RET.IN;
            actionKey = "mtop.lazada.lsms.order.invoice.update";
            actionParams.put("invoiceNumbers", com.alibaba.fastjson.JSON.toJSON(collectInputTexts()).toString());
            actionParams.put("printType", printType);
        } else {
            if ("trackingNumber".equalsIgnoreCase(this.nextAction)) {
                packageAction = LzdOrderPackageStatistics.RET.TR;
                actionKey = "mtop.lazada.lsms.order.tracking.update";
                actionParams.put("printType", printType);
                actionParams.put("trackingNumbers", com.alibaba.fastjson.JSON.toJSON(collectInputTexts()).toString());
            } else {
                if ("confirmRts".equalsIgnoreCase(this.nextAction)) {
                    isRtsConfirm = true;
                    packageAction = LzdOrderPackageStatistics.RET.SG;
                    actionKey = "mtop.lazada.lsms.order.rts.confirm";
                } else {
                    if ("confirmUpdateTrackingNumber".equalsIgnoreCase(this.nextAction)) { //修改tracking
                        packageAction = LzdOrderPackageStatistics.RET.TR;
                        actionKey = "mtop.lazada.lsms.order.tracking.update.rts";
                        actionParams.put("printType", printType);
                        actionParams.put("trackingNumbers", com.alibaba.fastjson.JSON.toJSON(collectInputTexts()).toString());

                    }
                }
            }
        }

        // Request statistics are recorded only for a recognised step.
        if (packageAction != null) {
            OrderStatisticsHelper.commitRequest(packageAction, actionParams);
        }
        // A final copy is needed so the anonymous listener can read the flag.
        final boolean finalIsRtsConfirm = isRtsConfirm;
        showProgress();
        NetUtil.sendMtopRequest(actionKey, actionParams, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String path, String api, JSONObject data) {
                Log.d(TAG, "rts loadData: " + data);
                if (finalIsRtsConfirm) {
                    com.microsoft.clarity.w30.a.b(true, path, path);
                }
                // Only a "model" object with success set to true counts as success. A missing
                // model or a false flag falls through to the error path below.
                JSONObject result = data.optJSONObject("model");
                if (result != null && result.optBoolean("success", false)) {
                    final String nextAction = result.optString("nextAction");
                    // A "document" next step ends this screen after one second, handing the print
                    // type and item ids back to the caller with RESULT_OK.
                    if ("document".equals(nextAction)) {
                        getMainHandler().postDelayed(() -> {
                            Intent intent = new Intent();
                            intent.putExtra("order_detail_print_type", printType);
                            intent.putExtra("order_item_ids", itemIds);
                            setResult(android.app.Activity.RESULT_OK, intent);
                            finish();
                            hideProgress();
                        }, 1000);
                        return;
                    }
                    // The local nextAction here holds the response's value and hides the field, so
                    // the activity's own current step is read through
                    // OrderDetailRtsStepsActivity.this.
                    if (j.n(OrderDetailRtsStepsActivity.this.nextAction)) {
                        OrderStatisticsHelper.commitSuccess(LzdOrderPackageStatistics.RET.S);
                        getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                com.microsoft.clarity.xd0.c.c(OrderDetailRtsStepsActivity.this, R.string.lazada_global_toast_success, true);
                                Intent intent = new Intent();
                                // After the success toast, one second later, the result carries
                                // the action "backFromDoneShip" so the caller can tell that the
                                // flow finished.
                                intent.setAction("backFromDoneShip");
                                setResult(android.app.Activity.RESULT_OK, intent);
                                finish();
                                hideProgress();
                            }
                        }, 1000);
                    } else {
                        // 用返回结果更新订单数据
                        //进入下一步
                        hideProgress();
                        String nextAction_r = result.optString("nextAction");
                        // j.i is given orderDetail and the response before launchNextActivity
                        // serializes orderDetail, so any change it makes is passed on to the next
                        // step.
                        j.i(orderDetail, result);
                        launchNextActivity(nextAction_r, result);
                    }
                } else {
                    // A failed business result shows the load error and records a failure, but
                    // does not hide the progress itself.
                    onLoadDataError();
                    OrderStatisticsHelper.commitFailure(LzdOrderPackageStatistics.RET.F, path);
                }
            }

            @Override
            public void onResponseError(String path, String api, JSONObject data) {
                // Only the error path reports a rejected confirmation with false, matching the
                // true reported in the success callback.
                Log.d(TAG, "loadData error:" + path + ", retMsg:" + api);
                if (finalIsRtsConfirm) {
                    com.microsoft.clarity.w30.a.b(false, path, path);
                }
                showLoadError(api);
                OrderStatisticsHelper.commitFailure(LzdOrderPackageStatistics.RET.F, path);
            }
        });
    }


    /**
     * 处理操作按钮的点击事件
     */
    @Override
    public void onClick(View v) {
        // Only views tagged with an Actions object react. The print action opens print choices,
        // and every other action, including done and next, submits the current step.
        if (v.getTag() instanceof OrderDetailModel.Actions) {
            OrderDetailModel.Actions action = (OrderDetailModel.Actions) v.getTag();
            if ("print".equalsIgnoreCase(action.action)) {
                printOrder();
            } else {
                submitAction();
            }
        }
    }

    @Override
    public Map<String, String> getPageDisappearArgs() {
        // Page-leave tracking records which step was open.
        Map<String, String> props = new HashMap<>(1);
        props.put("action", this.nextAction);
        return props;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only scanner results are handled here; every result, handled or not, still reaches the
        // superclass below.
        if (requestCode == a.a) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                // Get the result of the scan
                String scanResult = data.getStringExtra("SCAN_RESULT");
                // Handle the result
                if (scanIndex >= 0 && scanIndex < editTexts.size()) {
                    EditText scannedEditText = editTexts.get(scanIndex);
                    scannedEditText.setText(scanResult);
                    scannedEditText.setSelection(scanResult == null ? 0 : scanResult.length());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void printOrder() {
        OrderDetailPrinter.showPrintChoices(this, this.orderDetail, this.orderId, this.tab, this.itemIds);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Every edit, including prefills and scanner writes, re-runs the enable rule over all
            // fields, not just the field that changed.
            setButtonsEnabled(isSubmitEnabled());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    @Override
    public String getUTPageName() {
        // The tracking page name, spm and page args are fixed for every step; only
        // getPageDisappearArgs varies with nextAction.
        return "Page_Rts_Step";
    }

    @Override
    public String getUTSpm() {
        return com.microsoft.clarity.w30.a.i_3;
    }

    @Override
    public String getUTPageArgs() {
        return "Page_Rts_Step_Cancel";
    }
}
