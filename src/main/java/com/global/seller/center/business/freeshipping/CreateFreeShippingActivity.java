/*
 * Runs the screen for creating, editing or re-creating a free-shipping promotion. initData reads
 * the intent extras and sets the mode flags. In edit and create-again modes it queries the
 * existing detail and builds the list in obtainDetail; a plain create builds the list at once.
 * Results from section sub-screens, and local event 38, are merged into detailResponse, and
 * buildEditList then rebuilds requestData and the adapter rows from it. The create button
 * validates requestData and sends either an update or a create through the model. afterCreate
 * reports the outcome and closes the screen only on success.
 */
package com.global.seller.center.business.freeshipping;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.business.freeshipping.adapter.FreeShippingEditListAdapter;
import com.global.seller.center.business.freeshipping.dto.FreeshippingEditItemViewData;
import com.global.seller.center.business.freeshipping.freeshipping.callback.DetailDataCallback;
import com.global.seller.center.business.freeshipping.freeshipping.callback.ICreateFreeShippingCallback;
import com.global.seller.center.business.freeshipping.freeshipping.model.FreeShippingModel;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingDetailRequestData;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingDetailResponse;
import com.global.seller.center.globalui.tooltip.TooltipPopup;
import com.global.seller.center.middleware.core.event.ILocalEventCallback;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.da.b;
import com.microsoft.clarity.fa.d;
import com.microsoft.clarity.fa.n;
import com.microsoft.clarity.gf.ToastHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener, as the detail-query callback, as the local event receiver and as
 * the create/update result callback, so the model calls back into this instance.
 */
public class CreateFreeShippingActivity extends AbsBaseActivity implements View.OnClickListener ,
        DetailDataCallback, ILocalEventCallback, ICreateFreeShippingCallback {
    /**
     * Comes from the "promotion_id" extra. It is required for edit and create-again, may be null
     * for a plain create, and is sent as-is in the tracking maps.
     */
    public String promotionId;

    public FreeShippingModel model;
    public RecyclerView editList;
    public TextView createButton;

    // tooltip window
    public View tipPopupView;
    public TextView tipWindowTitle;
    public TextView tipWindowContent;
    public View tipWindowClose;

    public FreeShippingEditListAdapter editListAdapter;

    /**
     * Source state for the form: the loaded detail, or an empty placeholder on a plain create.
     * Section results are written into it before each rebuild.
     */
    public FreeShippingDetailResponse detailResponse;
    /**
     * Replaced by a new object on every buildEditList call. It stays null until the first build,
     * which is why onClick checks it.
     */
    public FreeShippingDetailRequestData requestData;

    // judge the operation is edit
    public boolean isEdit;
    // indicate the entrance from create the promotion again
    public boolean createAgain;
    /**
     * Set once in initData and sent as "type" in every tracking map.
     */
    public String operationType; // create、edit、createAgain ..
    // judge page jump into edit page directly
    public boolean newCreateFlow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(R.layout.activity_create_freeshipping);

        com.microsoft.clarity.qi.a.b().h(this);
        // initView must run before initData, because a plain create calls buildEditList right
        // away, and that needs editListAdapter to exist.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.microsoft.clarity.qi.a.b().i(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getUTPageName() {
        return "Page_freeShippingDetail";
    }

    /**
     * Anchors a tooltip to the tapped row view, showing that row's tipContent as its message.
     */
    public static void showTipPopup(View targetView, FreeshippingEditItemViewData data) {
        new TooltipPopup.Builder(targetView)
                .setMovementMethod(com.microsoft.clarity.ye.a.getInstance())
                .setCancelable(true)
                .setMessage(data.tipContent)
                .show();
    }

    @Override
    public void onClick(View v) {
        if (v == createButton) {
            // This path is hit, for example, while an edit detail query is still pending or after
            // it failed, since no list has been built yet.
            if (requestData == null) {
                // data is null
                String errMsg = getString(R.string.freeshipping_request_data_empty);
                ToastHelper.showToast(CreateFreeShippingActivity.this, errMsg);
                return;
            }

            n.j(requestData, detailResponse);
            boolean validated = validateInput();
            // validateInput has already shown the specific toast (except when requestData is
            // null). This only records the rejected submit.
            if (!validated) {
                Map<String, String> map = new ArrayMap<>();
                map.put("promotionId", promotionId);
                map.put("passed", "false");
                map.put("errMsg", "input error");
                map.put("type", operationType);
                UTTrackUtil.commitClickEvent("Page_freeShippingDetail", "clickSubmit", map);
                return;
            }

            // isEdit is checked first, so if both flags are set the request goes out as an update.
            // Only updates carry promotionId in the body.
            if (isEdit) {
                requestData.promotionId = promotionId;
                model.upgradeFreeShipping(requestData, CreateFreeShippingActivity.this);
            } else if (createAgain) {
                model.createFreeShipping(requestData, CreateFreeShippingActivity.this);
            } else {
                model.createFreeShipping(requestData, CreateFreeShippingActivity.this);
            }

            // Recorded as soon as the request is started, before its result is known. afterCreate
            // records a second clickSubmit event that carries the outcome.
            Map<String, String> map = new ArrayMap<>();
            map.put("promotionId", promotionId);
            map.put("passed", "true");
            map.put("type", operationType);
            UTTrackUtil.commitClickEvent("Page_freeShippingDetail", "clickSubmit", map);
        }
    }

    /**
     * Called by the model when the create or update finishes. errorMsg is added only when
     * non-empty. On failure the screen stays open with its data, so the user can submit again.
     */
    @Override
    public void afterCreate(boolean success, String errMsg) {
        Map<String, String> map = new HashMap<>();
        map.put("type", operationType);
        map.put("success", success + "");
        if (!TextUtils.isEmpty(errMsg)) {
            map.put("errorMsg", errMsg);
        }
        UTTrackUtil.commitClickEvent("Page_freeShippingDetail", "clickSubmit", map);
        if (success) {
            if (isEdit) {
                AppMonitor.Alarm.commitSuccess("Page_freeShippingDetail", "requestUpdate");
            } else {
                AppMonitor.Alarm.commitSuccess("Page_freeShippingDetail", "requestAdd");
            }
            ToastHelper.showToast(CreateFreeShippingActivity.this, getString(R.string.lazada_global_toast_success));
            finish();
        } else {
            ToastHelper.showToast(CreateFreeShippingActivity.this, errMsg);
            if (isEdit) {
                AppMonitor.Alarm.commitFail("Page_freeShippingDetail", "requestUpdate", "-1", errMsg);
            } else {
                AppMonitor.Alarm.commitFail("Page_freeShippingDetail", "requestAdd", "-1", errMsg);
            }
        }
    }

    /**
     * Checks the sections in a fixed order and stops at the first failure, showing a single toast.
     * For example, if both the name and the budget are empty, only the name tip appears. A null
     * requestData returns false without a toast.
     */
    public final boolean validateInput() {
        if (requestData == null) {
            return false;
        }

        if (TextUtils.isEmpty(requestData.name)) {
            String errMsg = getString(R.string.freeshipping_create_tip_name);
            ToastHelper.showToast(CreateFreeShippingActivity.this, errMsg);
            return false;
        }

        // judge the validation of period section
        if (!requestData.isLongTermFreeShipping()) {
            // Start and end times are required only when the promotion is not long-term.
            if (TextUtils.isEmpty(requestData.startTime) ||
                    TextUtils.isEmpty(requestData.endTime)) {
                ToastHelper.showToast(CreateFreeShippingActivity.this, getString(R.string.freeshipping_create_tip_period));
                return false;
            }
        }

        // judge the validation of apply to section
        boolean isSelect = requestData.isSelectRangeEntireShop();
        // Specific SKUs are required unless the range is the entire shop. An empty list is
        // rejected the same way as null.
        if (!isSelect) {
            List<String> skuIds = requestData.skuIds;
            if (skuIds == null || skuIds.isEmpty()) {
                String errMsg = getString(R.string.freeshipping_create_tip_applyto);
                ToastHelper.showToast(CreateFreeShippingActivity.this, errMsg);
                return false;
            }
        }

        // judge the validation of region section
        isSelect = requestData.isRegionAll();
        // isSelect is reused here for the region check. A non-"all" region choice needs at least
        // one region.
        if (!isSelect) {
            List<String> regions = requestData.regions;
            if (regions == null || regions.isEmpty()) {
                String errMsg = getString(R.string.freeshipping_create_tip_region);
                ToastHelper.showToast(CreateFreeShippingActivity.this, errMsg);
                return false;
            }
        }

        // judge the validation of budget section
        if (TextUtils.isEmpty(requestData.budget)) {
            String errMsg = getString(R.string.freeshipping_create_tip_budget);
            ToastHelper.showToast(CreateFreeShippingActivity.this, errMsg);
            return false;
        }

        return true;
    }

    /**
     * Discards any previous requestData, so the form state is rebuilt entirely from detailResponse
     * and newCreateFlow.
     */
    public final void buildEditList() {
        requestData = new FreeShippingDetailRequestData();
        requestData.isNewCreateFlow = newCreateFlow;

        // On a plain create no detail was loaded, so an empty response is made and marked
        // isDataCallback = true. onActivityResult sets that flag back to false after merging
        // section results.
        if(detailResponse == null) {
            detailResponse = new FreeShippingDetailResponse();
            detailResponse.isDataCallback = true;
        }

        // The rows derived from the fresh requestData and detailResponse replace whatever the
        // adapter showed before.
        List<FreeshippingEditItemViewData> dataList = n.a(requestData, detailResponse);
        editListAdapter.setData(dataList);
    }

    public final void initData() {
        promotionId = getIntent().getStringExtra("promotion_id");

        isEdit = getIntent().getBooleanExtra("is_edit", false);
        createAgain = getIntent().getBooleanExtra("is_create_again", false);
        // This return also skips creating the model and the viewLoad event, so the screen closes
        // without any model.
        if ((isEdit || createAgain) && TextUtils.isEmpty(promotionId)) {
            // editing or creating again needs a promotion id
            String errMsg = getString(R.string.freeshipping_something_error);
            ToastHelper.showToast(CreateFreeShippingActivity.this, errMsg);
            finish();
            return;
        }

        // Example: is_edit=true and is_create_again=false give newCreateFlow=false and
        // operationType "edit". With neither extra set, the result is newCreateFlow=true and
        // "create".
        newCreateFlow = !isEdit && !createAgain;
        operationType = "create";
        if (isEdit) {
            operationType = "edit";
        } else if (createAgain) {
            operationType = "createAgain";
        }

        model = new FreeShippingModel();

        // In edit and create-again modes the list stays empty until obtainDetail receives the
        // detail.
        if (isEdit || createAgain) {
            model.queryDetail(promotionId, this);
        } else {
            buildEditList();
        }

        // Sent on every launch that passes the id check; promotionId is null for a plain create.
        Map<String, String> map = new ArrayMap<>();
        map.put("promotionId", promotionId);
        map.put("createAgain", createAgain + "");
        UTTrackUtil.commitExposureEvent("Page_freeShippingDetail", "viewLoad", map);
    }

    public final void initView() {
        editList = findViewById(R.id.freeshipping_edit_list);
        createButton = findViewById(R.id.freeshipping_edit_create);
        createButton.setOnClickListener(this);

        tipPopupView = findViewById(R.id.freeshipping_pupop_tip);
        tipWindowTitle = findViewById(R.id.tip_window_title_tv);
        tipWindowContent = findViewById(R.id.tip_window_content);
        tipWindowClose = findViewById(R.id.tip_window_close);
        // Closing only hides the inline tip panel; it is not removed.
        tipWindowClose.setOnClickListener(v -> tipPopupView.setVisibility(View.GONE));

        editList.setLayoutManager(new LinearLayoutManager(this));
        editListAdapter = new FreeShippingEditListAdapter(this, new b(this));
        editList.setAdapter(editListAdapter);
        // A tap on a row's tip icon opens a tooltip anchored to that view instead of the inline
        // panel.
        editListAdapter.setOnClickTipListener((view, data) -> {
            showTipPopup(view, data);
        });
    }

    /**
     * Only a non-null successful response replaces detailResponse. The createAgain flag is copied
     * onto it before the list is built. On failure nothing is built, so submitting shows the
     * empty-data toast.
     */
    @Override
    public void obtainDetail(boolean success, FreeShippingDetailResponse response, String errMsg) {
        if (success) {
            if (response != null) {
                this.detailResponse = response;
                detailResponse.isCreateAgain = createAgain;
                buildEditList();
            } else {
                ToastHelper.showToast(CreateFreeShippingActivity.this, errMsg);
            }
            AppMonitor.Alarm.commitSuccess("Page_freeShippingDetail", "loadDetail");
        } else {
            ToastHelper.showToast(CreateFreeShippingActivity.this, errMsg);
            AppMonitor.Alarm.commitFail("Page_freeShippingDetail", "loadDetail", "-1", errMsg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with the expected request and result codes are handled. They are dropped
        // until a detailResponse exists.
        if (requestCode == d.a_4 &&
                resultCode == d.b) {

            if (this.detailResponse == null) {
                return;
            }

            if (data != null && data.getSerializableExtra("data_callback") != null) {
                FreeShippingDetailRequestData tempVo = (FreeShippingDetailRequestData) data.getSerializableExtra("data_callback");
                // A missing "type" extra defaults to -1, and the result is then ignored.
                int type = data.getIntExtra("type", -1);
                if (-1 == type) {
                    return;
                }

                // Each branch copies only the fields of its own section into detailResponse,
                // leaving the other sections as they were.
                if (d.b(type)) {
                    // result data come from the period section object
                    this.detailResponse.longTerm = tempVo.isLongTermFreeShipping();
                    this.detailResponse.startTime = tempVo.startTime;
                    this.detailResponse.endTime = tempVo.endTime;
                } else if (d.a(type)) {
                    // result data come from the apply to section object
                    this.detailResponse.rangeType = tempVo.rangeType;
                    this.detailResponse.skuIds = tempVo.skuIds;
                } else if (d.d(type)) {
                    // result data come from the region section object
                    this.detailResponse.regionType = tempVo.regionType;
                    this.detailResponse.regions = tempVo.obtainSelectedOriginalRegionList();
                }
                // Cleared even when no branch matched, and the list is then rebuilt from the
                // merged detail.
                this.detailResponse.isDataCallback = false;
                buildEditList();
            }
        }
    }

    @Override
    public String getEventType() {
        return "create_freeshipping";
    }

    // rebuild the edit list when a local message of type 38 arrives
    @Override
    public void onEvent(LocalMessage localMessage) {
        if (localMessage != null && localMessage.getType() == 38) {
            // Any unsubmitted requestData is discarded here and rebuilt from detailResponse.
            buildEditList();
        }
    }
}
