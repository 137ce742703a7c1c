/*
 * Shows one order's details on a scrolling screen built from a server response. onCreate sets up
 * the views, shows progress and calls loadData. loadData reads the order id, tab, action flag and
 * status key from the launching URI, or from intent extras when the URI gives no id, then requests
 * the detail API with caching; the cached and the network answers both go to renderOrderDetail.
 * That method parses the JSON into the inherited orderDetail model and rebuilds header groups,
 * collapsible info groups, per-package item lists with proof-of-delivery entries, and the action
 * footer. Failures switch the empty view to a server-error or no-data state, and taps on rows,
 * tagged action views and returned activity results are handled at the end.
 */
package com.sc.lazada.order.detail;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.global.seller.center.foundation.plugin.QAPInstance;
import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPreviewActivity;
import com.global.seller.center.globalui.feedback.FeedbackHelper;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sc.lazada.R;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.n30.b;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.v30.j;
import com.microsoft.clarity.w30.a;
import com.sc.lazada.order.detail.protocol.InfoGroup;
import com.sc.lazada.order.detail.protocol.ItemInfo;
import com.sc.lazada.order.detail.protocol.OrderDetailModel;
import com.sc.lazada.order.util.LzdOrderPackageStatistics;
import com.sc.lazada.order.util.OrderClickStats;
import com.sc.lazada.order.util.OrderDetailPrinter;
import com.sc.lazada.order.widgets.ObservableScrollView;
import com.taobao.phenix.intf.Phenix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Many fields used here, such as orderId, tab, actionsEnabled, orderDetail, scrollView,
 * floatingButton and nextAction, are inherited from AbsOrderDetailActivity and shared with its
 * methods.
 */
@Route(path = "/order/detail")
public class OrderDetailActivity extends AbsOrderDetailActivity {

    public static final String TAG = "NewOrderDetailActivity";

    /**
     * Used as both the URI query name and the intent extra name; a non-empty value is sent with
     * the detail request as orderStatus.
     */
    public static final String ACTIVE_KEY = "activeKey";

    /**
     * Holds both error states: showErrorView makes it visible and picks one child, and
     * renderOrderDetail hides it again as soon as any section has content.
     */
    public RelativeLayout emptyView;

    public LinearLayout responseErrorView;

    public LinearLayout noDataView;

    public Button retryButton;

    public String activeKey;

    /**
     * Assigned in onCreate only after loadData has started, and onClick calls it directly for
     * every tapped action view.
     */
    public b presenter;

    /**
     * Dismisses only when the dialog is still showing, so a second tap on an already closing sheet
     * does nothing.
     */
    public static void dismissDialog(BottomSheetDialog mBottomSheetDialog, View view) {
        if (mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
        }
    }

    @Override
    public String getUTPageName() {
        return "Page_Order_Detail";
    }

    @Override
    public String getUTSpm() {
        return a.e;
    }

    @Override
    public void setStatusBarTranslucent() {
        com.microsoft.clarity.vl.a.a(this, getResources().getColor(R.color.color_eef0f4));
    }

    /**
     * 展开或者收起订单状态区域.
     *
     * @param view     箭头view.
     * @param infoView 订单状态区域view.
     */
    private void toggleExpand(final View view, final LinearLayout infoView, View v) {
        // Rotation -90 means expanded and 90 means collapsed, matching the initial rotation set in
        // renderOrderDetail; any value other than 90 is treated as expanded, so the rows are
        // hidden and the arrow turns to 90.
        if (view.getRotation() != 90f) {
            infoView.setVisibility(View.GONE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", -90f, 90f);
            animator.setDuration(200);
            animator.start();
        } else {
            infoView.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 90f, -90f);
            animator.setDuration(200);
            animator.start();
        }
        // Posted rather than called directly so the floating button check runs after this click
        // has been handled, once the rows' new visibility has taken effect on the scroll content.
        view.post(this::updateFloatingButtonVisibility);
    }

    /**
     * 显示Deliver窗口.
     */
    public final void showDeliverDialog(List<String> urlList) {
        // An empty or null list opens no sheet, so callers need not check before calling.
        if (urlList == null || urlList.isEmpty()) {
            return;
        }
        // A new sheet and view are built on every call, so the images are never added to an old
        // layout twice.
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_order_bottom_deliver_show, null);
        fillDeliverImages(view, mBottomSheetDialog, urlList);
        mBottomSheetDialog.setContentView(view);
        //去掉默认背景
        mBottomSheetDialog.getWindow().findViewById(
                R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        mBottomSheetDialog.show();
    }

    /**
     * Adds one rounded image per URL to the sheet's list layout in list order, wiring the close
     * icon and a preview on each image tap.
     */
    public final void fillDeliverImages(View view, BottomSheetDialog mBottomSheetDialog, List<String> urlList) {
        if (view == null || mBottomSheetDialog == null || urlList == null || urlList.isEmpty()) {
            return;
        }
        //关闭
        ImageView close = view.findViewById(R.id.dialog_order_bottom_title_close);
        //关闭图标点击
        close.setOnClickListener(view1 -> dismissDialog(mBottomSheetDialog, view1));


        LinearLayout offerListLayout = view.findViewById(R.id.dialog_order_bottom_pic_list_layout);
        // Width left for the images after subtracting DisplayMetricsUtil.dpToPx(35) twice from DisplayMetricsUtil.getScreenWidth(). The image width
        // below is derived from it.
        int screenWidth = DisplayMetricsUtil.getScreenWidth() - DisplayMetricsUtil.dpToPx(35) * 2;
        int space = DisplayMetricsUtil.dpToPx(20);
        float width = -1f;
        // Worked example with a 1080 px wide screen at 3 px per dp: 1080 - 210 = 870 px and space
        // = 60 px, so a single image gets 870 px and two or more get (870 - 60) / 1.3 = 623 px
        // each; with an empty list the method has already returned, so -1 is never used.
        if (urlList.size() == 1) {
            // 图片尺寸（主要是宽度）是动态变化的，长宽比例是1.3
            width = screenWidth;
        } else if (urlList.size() >= 2) {
            width = (int) ((screenWidth - space) / 1.3);
        }
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            RoundImageView imageView = new RoundImageView(this);
            // The lambda captures this iteration's url, so each image opens its own picture in
            // previewPhoto.
            imageView.setOnClickListener(view1 -> onImageClick(url, view1));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Only the width follows the image count. The height is the same DisplayMetricsUtil.dpToPx(200) for every
            // image.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) width, DisplayMetricsUtil.dpToPx(200));
            imageView.setRids(new float[]{
                    DisplayMetricsUtil.dpToPx(6), DisplayMetricsUtil.dpToPx(6),
                    DisplayMetricsUtil.dpToPx(6), DisplayMetricsUtil.dpToPx(6),
                    DisplayMetricsUtil.dpToPx(6), DisplayMetricsUtil.dpToPx(6),
                    DisplayMetricsUtil.dpToPx(6), DisplayMetricsUtil.dpToPx(6)});

            // The loading drawable is shown until Phenix finishes loading the URL into the view.
            Phenix.instance().load(url).placeholder(R.drawable.bg_order_deliver_loading).into(imageView);
            // Only images after the first get a left margin, so the gap appears between images and
            // not before the first one.
            if (i > 0) {
                lp.leftMargin = space;
            }
            offerListLayout.addView(imageView, lp);
        }
    }

    private void onImageClick(String url, View view) {
        previewPhoto(url);
    }

    private void onProofClick(List<String> urlList, View view) {
        showDeliverDialog(urlList);
    }

    /**
     * Must run after setContentView, since every lookup here reads the inflated main layout.
     */
    public final void initViews() {
        initTitleBar(false);

        floatingButton = findViewById(R.id.tv_order_action_suspension);
        emptyView = findViewById(R.id.empty_view);
        responseErrorView = findViewById(R.id.response_error_view);
        noDataView = findViewById(R.id.no_data_view);
        retryButton = findViewById(R.id.error_retry_view);
        scrollView = findViewById(R.id.order_detail_scroll_view);
        // The floating button visibility is checked on every scroll change.
        scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                updateFloatingButtonVisibility();
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows progress again and reloads with isManual false, so the success path
                // will not call FeedbackHelper.hideLoading; progress is hidden later by
                // renderOrderDetail.
                showProgress();

                loadData(false);
            }
        });

    }

    /**
     * isManual is true only when a reload comes from onActivityResult; it decides whether the
     * feedback loading indicator is hidden after a network success.
     */
    public void loadData(boolean isManual) {

        Uri uri = getIntent().getData();
        if (uri != null) {
            orderId = uri.getQueryParameter("orderId");
            // Falls back to the lowercase name "orderid" when the camel-case query parameter is
            // missing or empty.
            if (TextUtils.isEmpty(orderId)) {
                orderId = uri.getQueryParameter("orderId".toLowerCase());
            }
            tab = uri.getQueryParameter("tab");
            warmStart = uri.getQueryParameter("warmStart");
            String hasAction = uri.getQueryParameter("hasAction");
            // Boolean.valueOf gives true only for "true" in any letter case, so "1" or "yes" turns
            // actions off; when the parameter is absent, actionsEnabled keeps its current value.
            if (!TextUtils.isEmpty(hasAction)) {
                actionsEnabled = Boolean.valueOf(hasAction);
            }
            activeKey = uri.getQueryParameter(ACTIVE_KEY);
        }

        // Extras are read only when the URI gave no order id, and then tab, actionsEnabled and
        // activeKey are all overwritten from extras, with hasAction defaulting to true; warmStart
        // is read only from the URI.
        if (TextUtils.isEmpty(orderId)) {
            orderId = getIntent().getStringExtra("orderId");
            if (TextUtils.isEmpty(orderId)) {
                orderId = getIntent().getStringExtra("orderId".toLowerCase());
            }
            tab = getIntent().getStringExtra("tab");
            actionsEnabled = getIntent().getBooleanExtra("hasAction", true);
            activeKey = getIntent().getStringExtra(ACTIVE_KEY);
        }

        Map<String, String> params = new HashMap<>(1);
        params.put("orderId", orderId);
        // orderStatus is included only for a non-empty activeKey; without it the request carries
        // orderId alone.
        if (!TextUtils.isEmpty(activeKey)) {
            params.put("orderStatus", activeKey);
        }
        // The API name is looked up at run time under MTOP_LAZADA_ORDER_DETAIL_INFO and the
        // request is made with caching, so onCache may render stored data before onResponseSuccess
        // renders the fresh response.
        NetUtil.requestWithCache(
                (String) com.microsoft.clarity.bj.a.c().e().getOrderMtopApi().get("MTOP_LAZADA_ORDER_DETAIL_INFO"),
                params, true,
                new AbsMtopCacheResultListener() {
                    @Override
                    public void onResponseError(String retCode, String retMsg, JSONObject headers) {
                        Log.d(TAG, "loadData error:" + retCode + ", retMsg:" + retMsg);
                        a.a(false, retCode, retMsg);
                        // The server message is shown, then setErrorState passes true so the
                        // response-error view, not the no-data view, becomes visible.
                        showLoadError(retMsg);
                        setErrorState(OrderDetailActivity.this, true);
                    }

                    @Override
                    public void onResponseSuccess(String retCode, String retMsg, JSONObject response) {
                        Log.d(TAG, "loadData: " + response);
                        a.a(true, retCode, retMsg);
                        // A response without a model object is handled as a load error and nothing
                        // is rendered.
                        JSONObject mtopOrderDetail = response.optJSONObject("model");
                        if (mtopOrderDetail == null) {
                            onLoadDataError();
                            return;
                        }
                        // Rendering twice, first from cache and then from the network, is safe
                        // because renderOrderDetail clears each container before filling it.
                        renderOrderDetail(mtopOrderDetail);
                        if (isManual) {
                            FeedbackHelper.hideLoading(OrderDetailActivity.this, false);
                        }
                    }

                    @Override
                    public void onCache(JSONObject response) {
                        Log.d(TAG, "onCache: " + response);
                        // Same model check as the network path, but the feedback loading indicator
                        // is left alone here.
                        JSONObject mtopOrderDetail = response.optJSONObject("model");
                        if (mtopOrderDetail == null) {
                            onLoadDataError();
                            return;
                        }
                        renderOrderDetail(mtopOrderDetail);
                    }
                });
    }

    /**
     * Each failure path shows the no-data view and returns before any container is touched, so
     * views from an earlier successful render stay in place.
     */
    public void renderOrderDetail(JSONObject json) {
        if (json == null) {
            showErrorView(false);
            return;
        }

        try {
            // Parsing goes through the JSON string into OrderDetailModel; a parse exception also
            // calls onLoadDataError in addition to showing the no-data view.
            orderDetail = JSON.parseObject(json.toString(), OrderDetailModel.class);
        } catch (Exception exception) {
            showErrorView(false);
            exception.printStackTrace();
            onLoadDataError();
            return;
        }
        if (orderDetail == null) {
            showErrorView(false);
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(this);

        // header info
        LinearLayout headerContainer = (LinearLayout) findViewById(
                R.id.order_detail_list_header_info_container);
        // Clearing first keeps repeated renders from stacking duplicate groups.
        headerContainer.removeAllViews();
        if (orderDetail.headerData != null && orderDetail.headerData.size() > 0) {
            int headerGroupSize = orderDetail.headerData.size();
            for (int groupPosition = 0; groupPosition < headerGroupSize; groupPosition++) {
                View headerView = inflater.inflate(R.layout.lyt_order_detail_info_header,
                        headerContainer, false);
                headerContainer.addView(headerView);

                InfoGroup headerGroup = orderDetail.headerData.get(groupPosition);
                TextView titleView = (TextView) headerView.findViewById(
                        R.id.order_detail_info_title);
                titleView.setText(headerGroup.title);
                TextView rightTagView = (TextView) headerView.findViewById(
                        R.id.order_detail_info_right_tag);
                // The right tag is shown only when it exists and its value is non-empty; otherwise
                // it is removed from layout with GONE.
                if (headerGroup.rightTag != null && !TextUtils.isEmpty(headerGroup.rightTag.value)) {
                    rightTagView.setText(headerGroup.rightTag.value);
                    j.w(rightTagView, headerGroup.rightTag.style);
                    rightTagView.setVisibility(View.VISIBLE);
                } else {
                    rightTagView.setVisibility(View.GONE);
                }

                LinearLayout rowsContainer = (LinearLayout) headerView.findViewById(
                        R.id.order_detail_info_desc_container);
                // Header group rows are always shown; unlike info groups they get no expand arrow.
                j.g(this, headerGroup.rows, rowsContainer, itemClickListener, true);
            }
            headerContainer.setVisibility(View.VISIBLE);
            // The empty view is hidden by whichever section has content; when all sections are
            // empty it keeps its earlier state.
            emptyView.setVisibility(View.GONE);
        } else {
            headerContainer.setVisibility(View.GONE);
        }

        // info groups
        LinearLayout infoContainer = (LinearLayout) findViewById(R.id.order_detail_list_header_container);
        infoContainer.removeAllViews();
        if (orderDetail.infoGroups != null && orderDetail.infoGroups.size() > 0) {
            int infoGroupSize = orderDetail.infoGroups.size();
            for (int groupPosition = 0; groupPosition < infoGroupSize; groupPosition++) {
                View headerView = inflater.inflate(R.layout.lyt_order_detail_info_content_widget,
                        infoContainer, false);
                infoContainer.addView(headerView);

                InfoGroup infoDetail = orderDetail.infoGroups.get(groupPosition);
                TextView titleView = (TextView) headerView.findViewById(
                        R.id.order_detail_info_title);
                titleView.setText(infoDetail.title);

                TextView rightTagView = (TextView) headerView.findViewById(
                        R.id.order_detail_info_right_tag);
                if (infoDetail.rightTag != null && !TextUtils.isEmpty(infoDetail.rightTag.value)) {
                    rightTagView.setText(infoDetail.rightTag.value);
                    j.w(rightTagView, infoDetail.rightTag.style);
                    rightTagView.setVisibility(View.VISIBLE);
                } else {
                    rightTagView.setVisibility(View.GONE);
                }

                LinearLayout rowsContainer = (LinearLayout) headerView.findViewById(
                        R.id.order_detail_info_desc_container);
                j.g(this, infoDetail.rows, rowsContainer, itemClickListener, true);
                // A divider follows every group except the last; with 3 groups, dividers are added
                // after groups 0 and 1, two in all, and a single group gets none.
                if (infoGroupSize > 1 && groupPosition < infoGroupSize - 1) {
                    addDivider(infoContainer);
                }

                View expandImg = headerView.findViewById(R.id.order_detail_info_title_arrow);
                if (expandImg != null) {
                    expandImg.setVisibility(View.VISIBLE);
                    // Each group starts collapsed (arrow at 90, rows GONE) unless the model marks
                    // it to expand, which sets the arrow to -90 and shows the rows, the states
                    // toggleExpand expects.
                    expandImg.setRotation(90f);
                    rowsContainer.setVisibility(View.GONE);
                    if (infoDetail.expand) {
                        expandImg.setRotation(-90f);
                        rowsContainer.setVisibility(View.VISIBLE);
                    }
                    // The title and the arrow share one listener so tapping either toggles the
                    // group.
                    View.OnClickListener click = view -> toggleExpand(expandImg, rowsContainer, view);
                    expandImg.setOnClickListener(click);
                    titleView.setOnClickListener(click);
                }
            }
            emptyView.setVisibility(View.GONE);
        }

        // items and package
        LinearLayout itemsContainer = (LinearLayout) findViewById(R.id.order_detail_items_container);
        itemsContainer.removeAllViews();
        if (orderDetail.orderPackages != null && orderDetail.orderPackages.size() > 0) {
            int orderPackageSize = orderDetail.orderPackages.size();
            for (int packagePosition = 0; packagePosition < orderPackageSize; packagePosition++) {
                OrderDetailModel.OrderPackage orderPackage = orderDetail.orderPackages.get(packagePosition);
                // Proof URLs are gathered per package; each package starts with null and gets its
                // own proof entry.
                List<String> urlList = null;
                if (orderPackage != null && orderPackage.items.size() > 0) {
                    int itemSize = orderPackage.items.size();
                    for (int itemPosition = 0; itemPosition < itemSize; itemPosition++) {
                        final View itemView = inflater.inflate(R.layout.lyt_order_detail_list_content,
                                itemsContainer, false);
                        itemsContainer.addView(itemView);

                        OrderDetailModel.Item item = orderPackage.items.get(itemPosition);
                        j.c(itemView, item.toCommonItem(), false);
                        // Only the first item of a package carries the package header with title,
                        // package info rows and shipping link; later items hide that header
                        // container.
                        if (itemPosition == 0) {
                            if (orderPackage.packageInfos != null) {
                                LinearLayout packageInfoContainer = (LinearLayout) itemView.findViewById(
                                        R.id.order_detail_package_info_container);
                                j.e(this, orderPackage.packageInfos, packageInfoContainer);
                                packageInfoContainer.setVisibility(View.VISIBLE);
                                // The header container is made visible only when package infos
                                // exist; otherwise it keeps the visibility from the item layout.
                                itemView.findViewById(R.id.order_info_header_container).setVisibility(
                                        View.VISIBLE);
                            }
                            TextView packageTitle = (TextView) itemView.findViewById(
                                    R.id.order_detail_info_header_desc);
                            packageTitle.setText(orderPackage.title);
                            // The shipping detail link appears only for a non-empty URL, which is
                            // opened through QAPInstance on tap.
                            if (!TextUtils.isEmpty(orderPackage.shippingDetailUrl)) {
                                TextView shippingDetail = (TextView) itemView.findViewById(
                                        R.id.order_detail_info_header_other_info);
                                shippingDetail.setVisibility(View.VISIBLE);
                                shippingDetail.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        QAPInstance.getInstance().openUrl(
                                                OrderDetailActivity.this, orderPackage.shippingDetailUrl);
                                    }
                                });
                            }
                        } else {
                            itemView.findViewById(R.id.order_info_header_container).setVisibility(
                                    View.GONE);
                        }
                        // An item's urls field is a JSON array string of image URLs; only
                        // non-empty strings are parsed.
                        if (item.sofInfos != null && item.sofInfos.otherInfo != null && item.sofInfos.otherInfo.urls != null
                                && !TextUtils.isEmpty(item.sofInfos.otherInfo.urls)) {
                            if (urlList == null) {
                                urlList = new ArrayList<>();
                            }
                            try {
                                List<String> _tmp = JSON.parseArray(item.sofInfos.otherInfo.urls, String.class);
                                if (_tmp != null) {
                                    for (String t : _tmp) {
                                        // URLs already collected from earlier items of the same
                                        // package are skipped, so a picture shared by two items
                                        // appears once, and a parse failure just skips that item.
                                        if (urlList.contains(t)) {
                                            continue;
                                        }
                                        urlList.add(t);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }

                    }
                }
                // The proof entry is added after all items of the package, and only when at least
                // one URL was collected.
                if (urlList != null && !urlList.isEmpty()) {
                    View proofView = inflater.inflate(R.layout.lyt_order_delivery_proof_content,
                            itemsContainer, false);
                    // Copied into a new local because urlList is reassigned in the loop and cannot
                    // be captured by the lambda.
                    List<String> proofUrls = urlList;
                    proofView.findViewById(R.id.order_proof_of_delivery_view_action).setOnClickListener(
                            (view) -> onProofClick(proofUrls, view));
                    itemsContainer.addView(proofView);
                }
                // Same rule as the dividers: a spacer goes between packages, never after the last
                // one.
                if (orderPackageSize > 1 && packagePosition < orderPackageSize - 1) { // add spacer view
                    addShadowSpacer(itemsContainer);
                }
            }
            emptyView.setVisibility(View.GONE);
        }

        // When actions are disabled the footer is not cleared or filled, so it keeps whatever it
        // already holds.
        if (actionsEnabled) {
            LinearLayout footerContainer = (LinearLayout) findViewById(
                    R.id.order_detail_action_container);
            footerContainer.removeAllViews();

            addActionButtons(footerContainer);
        }

        // Progress is hidden only after a model was parsed; the early-return error paths leave it
        // as it was.
        hideProgress();
    }

    /**
     * The empty view is always shown; true selects the response-error child and false the no-data
     * child, and the other is hidden.
     */
    public final void showErrorView(boolean serverError) {
        emptyView.setVisibility(View.VISIBLE);
        if (serverError) {
            responseErrorView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            responseErrorView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    public final void previewPhoto(String url) {
        Intent intent = PhotoPreviewActivity.buildIntent(this, url, false, false, false);
        startActivity(intent);
    }

    @Override
    public Map<String, String> getPageDisappearArgs() {
        // nextAction is put in as is, so the value may be null if no action was recorded.
        Map<String, String> disappearArgsKV = new HashMap<>();
        disappearArgsKV.put("action", nextAction);
        return disappearArgsKV;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 1023 is handled; a print type takes priority
        // over the reload check.
        if (resultCode == Activity.RESULT_OK && requestCode == 1023) {
            String orderPrintType = "";
            String orderItemIds = "";
            if (data != null) {
                orderPrintType = data.getStringExtra("order_detail_print_type");
                orderItemIds = data.getStringExtra("order_item_ids");
            }
            // A print sub-action is built from the returned print type and given to
            // OrderDetailPrinter with the current model, item ids, order id and tab, then the
            // method returns.
            if (!TextUtils.isEmpty(orderPrintType)) {
                OrderDetailModel.SubAction subAction = new OrderDetailModel.SubAction();
                subAction.action = "print";
                OrderDetailModel.Params params = new OrderDetailModel.Params();
                params.printType = orderPrintType;
                subAction.params = params;
                OrderDetailPrinter.printSubAction(
                        subAction, orderDetail, orderItemIds, this, orderId, tab);
                return;
            }
            // Returning from the shipping-done flow reloads the order with isManual true so the
            // feedback loading indicator is hidden after success.
            if (data != null && "backFromDoneShip".equals(data.getAction())) {
                loadData(true);
                return;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        // Views without an Actions tag, including a null tag, are ignored.
        if (!(view.getTag() instanceof OrderDetailModel.Actions)) {
            return;
        }
        OrderDetailModel.Actions action = (OrderDetailModel.Actions) view.getTag();

        presenter.e(action);

        // 点击 之后 统计
        OrderClickStats.trackClick(LzdOrderPackageStatistics.RET.CP);

    }

    /**
     * Row taps carry the ItemInfo as the default tag and an optional Integer under the key j.a;
     * without that Integer the type defaults to 100.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!(v.getTag() instanceof ItemInfo)) {
                return;
            }
            int type = 100;
            ItemInfo item = (ItemInfo) v.getTag();
            if (v.getTag(j.a) instanceof Integer) {
                type = (int) v.getTag(j.a);
            }
            switch (type) {
                case 100: {
                    // Type 100 runs only when the item has a chat link.
                    if (item != null && item.otherInfo != null && item.otherInfo.imChatLink != null) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            // The intent is limited to this app's own package and clears the task
                            // above an existing instance of the target.
                            intent.setPackage(getApplicationInfo().packageName);
                            String imUrl = item.otherInfo.imChatLink;
                            // Links that start with "/" are made absolute with a fixed host
                            // prefix; any other link is parsed as it is.
                            intent.setData(
                                    Uri.parse((!imUrl.startsWith("/")) ? imUrl : ("http://native.m.marketplace.example" + imUrl)));
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                            a.h(tab);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Logged after the try block, so it runs even when starting the activity
                        // failed.
                        Log.d(TAG, "onHeaderLInkClick, url: " + item.otherInfo.imChatLink);
                    }
                    break;
                }
                case 101: {
                    try {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the item's value as plain text, then shows a confirmation toast;
                        // failures are only printed.
                        cmb.setPrimaryClip(ClipData.newPlainText("Text", item.value));
                        ToastHelper.showToast(OrderDetailActivity.this, getString(R.string.lazada_btn_copy_tips_success));
                        a.i(tab);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // Types other than 100 and 101 do nothing.
                default:
                    break;
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which looks up its views.
        setContentView(R.layout.revamp_lyt_order_detail_main);

        getWindow().setBackgroundDrawable(null);

        setStatusBarTranslucent();

        initViews();

        // Progress is shown before the first load; renderOrderDetail hides it on success.
        showProgress();

        loadData(false);

        // TwOrderDetailPresenter is used when isTaiwanSettingPage() returns true, otherwise
        // OrderDetailPresenter; the choice is made once per activity instance.
        if (com.microsoft.clarity.bj.a.c().b().isTaiwanSettingPage()) {
            presenter = new TwOrderDetailPresenter(this);
        } else {
            presenter = new OrderDetailPresenter(this);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The pagefragment flag is stored on every save alongside the default saved state.
        outState.putBoolean("pagefragment", true);
    }

    /**
     * Static wrapper used from the anonymous network listener; true shows the response-error view.
     */
    public static void setErrorState(OrderDetailActivity activity, boolean state) {
        activity.showErrorView(state);
    }

    public static String sPendingValue = "";

    public static final int REQUEST_CODE = 101;
    public String warmStart;
}
