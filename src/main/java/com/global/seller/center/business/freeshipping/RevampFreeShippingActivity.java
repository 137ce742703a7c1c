/*
 * Shows a seller's free-shipping promotions as a paged list under two tabs, and sends row actions
 * either to a FreeShippingModel request or to navigation. loadList sets pageNo and calls queryList
 * with this activity as the callback. obtainList then fills the adapter or shows the empty or
 * error panel. Budget top-up, deactivation and range upgrade each call the model, and on success
 * they reload page one; the first two do so after a 500 ms delay, posted to the UI thread. pageNo
 * and tabType are shared state that each list request reads, and tabType also becomes the
 * adapter's view type.
 */
package com.global.seller.center.business.freeshipping;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.business.freeshipping.adapter.FreeShippingListAdapter;
import com.global.seller.center.business.freeshipping.dto.FreeShippingItemData;
import com.global.seller.center.business.freeshipping.freeshipping.callback.FreeShippingListCallback;
import com.global.seller.center.business.freeshipping.freeshipping.callback.IUpgradeRangeCallback;
import com.global.seller.center.business.freeshipping.freeshipping.callback.StatusUpdateCallback;
import com.global.seller.center.business.freeshipping.freeshipping.callback.UpgradeBudgetCallback;
import com.global.seller.center.business.freeshipping.freeshipping.model.FreeShippingModel;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingDetailRequestData;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingDetailResponse;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingListResponse;
import com.global.seller.center.business.freeshipping.freeshipping.widget.HideInputBottomDialog;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.kit.pool.Coordinator;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.fa.d;
import com.microsoft.clarity.fa.m;
import com.microsoft.clarity.gf.ToastHelper;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the adapter's row-action listener, the tab and pull-to-refresh listeners, and every
 * model callback, so one instance both sends requests and receives their results.
 */
public class RevampFreeShippingActivity extends AbsBaseActivity implements FreeShippingListAdapter.OnClickFreeShippingActionListener
        ,CommonTabLayout.OnTabSelectListener,View.OnClickListener,
        FreeShippingListCallback,CoPullToRefreshView.OnRefreshListener,
        UpgradeBudgetCallback, StatusUpdateCallback , IUpgradeRangeCallback {

    /**
     * tracking page name
     */
    public static final String PAGE_NAME = "Page_freeShippingHomepage";
    /**
     * tab bar
     */
    public CommonTabLayout tabLayout;
    /**
     * list view
     */
    public RecyclerView listView;
    /**
     * data adapter
     */
    public FreeShippingListAdapter listAdapter;
    /**
     * content model
     */
    public FreeShippingModel model;
    /**
     * page no.
     */
    public int pageNo = 1;
    /**
     * page size
     */
    public int pageSize = 20;
    /**
     * title bar
     */
    public LazadaTitleBar titleBar;
    /**
     * create new container
     */
    public ViewGroup createNewView;
    /**
     * tab type
     */
    public int tabType = 1;
    /**
     * refresh view
     */
    public CoPullToRefreshView refreshView;
    /**
     * exception container
     */
    public View exceptionLayout;
    /**
     * error view/network error
     */
    public View responseErrorView;
    /**
     * error view/ no data
     */
    public View noDataView;
    /**
     * retry
     */
    public View errorRetryView;
    /**
     * on create
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        // The layout must be set before initView, because initView looks up each view by id.
        // initData comes after both, because the list result writes into those views.
        setContentView(R.layout.layout_freeshipping_home);
        initView();
        initData();
    }

    /**
     * init view
     */
    public final void initView() {
        tabLayout = (CommonTabLayout) findViewById(R.id.freeshipping_tab);
        // The titles are given active first and inactive second, so index 0 is the active tab;
        // onTabSelect depends on this order when it maps an index to tabType.
        tabLayout.setTitles(getString(R.string.freeshipping_home_tab_active), getString(R.string.freeshipping_home_tab_inactive));
        tabLayout.setOnTabSelectListener(this);
        listView = (RecyclerView) findViewById(R.id.freeshipping_list);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        listView.setLayoutManager(llm);
        listAdapter = new FreeShippingListAdapter();
        listAdapter.setOnClickFreeShippingActionListener(this);
        listView.setAdapter(listAdapter);
        titleBar = (LazadaTitleBar) findViewById(R.id.freeshipping_title);
        com.microsoft.clarity.yd0.c action = new com.microsoft.clarity.yd0.c(R.drawable.action_performance);
        titleBar.addRightAction(action);
        // The title-bar action navigates to a constant URL with the baSubTab=freeshipping query
        // added, then logs clickData.
        action.setOnClickListener(v -> {
            String url = com.microsoft.clarity.ui.a.c_3 + "?baSubTab=freeshipping";
            Dragon.navigation(this, NavUri.get().url(url)).start();
            UTTrackUtil.commitClickEvent(PAGE_NAME, "clickData");
        });
        createNewView = (ViewGroup) findViewById(R.id.freeshipping_create_new);
        createNewView.setOnClickListener(this);
        refreshView = (CoPullToRefreshView) findViewById(R.id.freeshipping_refresh);
        refreshView.setOnRefreshListener(this);
        exceptionLayout = findViewById(R.id.exception_layout);
        responseErrorView = findViewById(R.id.response_error_view);
        noDataView = findViewById(R.id.no_data_view);
        errorRetryView = findViewById(R.id.error_retry_view);
        // Retry always reloads page one of the current tab and drops any load-more position.
        errorRetryView.setOnClickListener(v -> {
            loadList(false);
        });
        // Taps on the exception panel reach onClick, which only acts on createNewView, so a tap on
        // the panel itself does nothing.
        exceptionLayout.setOnClickListener(this);
    }

    /**
     * init data
     */
    public final void initData() {
        model = new FreeShippingModel();
        // The first page is requested here, and onResume requests it again right after creation,
        // so opening the screen sends two list loads.
        loadList(false);
        com.microsoft.clarity.fa.c.c().f(null);
    }

    /**
     * load item list
     */
    public final void loadList(boolean more) {
        // A load-more advances pageNo before the request is sent, and any other load resets it to
        // 1. obtainList steps pageNo back when a load-more fails, but an empty page keeps it moved.
        if (more) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        // more is passed through so the result can be told apart as an append or a replace. The
        // loading overlay is shown after the request is sent and is hidden in obtainList.
        model.queryList(pageNo, pageSize, tabType, this,more);
        showLazLoading();
    }

    @Override
    public void onTabSelect(int index) {
        // Example: index 0 (active) gives tabType 1, and index 1 (inactive) gives tabType 0. The
        // tracking map records the tab by name rather than by this value.
        tabType = index == 0 ? 1 : 0;
        Map<String,String> map = new HashMap<>();
        map.put("tab",index == 0 ? "active" : "inactive");
        UTTrackUtil.commitClickEvent(PAGE_NAME, "clickTab", map);
        loadList(false);
    }

    @Override
    public void onTabReselect(int index) {

    }

    @Override
    public void clickItem(FreeShippingItemData item) {
        if (item == null) {
            return;
        }
        // Opens the create screen in edit mode: is_edit is true and the row's promotion id is
        // passed along.
        Dragon.navigation(this, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/freeshipping/create"))
                .thenExtra()
                .putBoolean("is_edit",true)
                .putString("promotion_id",item.promotionId)
                .start();
        Map<String,String> map = new HashMap<>();
        map.put("promotionId",item.promotionId);
        UTTrackUtil.commitClickEvent(PAGE_NAME, "clickCell", map);
    }

    @Override
    public void afterUpgrade(boolean success, String errMsg) {
        if (success) {
            // On success the reload waits 500 ms through Coordinator and then goes through
            // scheduleRefreshList, which posts it to the UI thread because loadList touches views.
            // On failure the list stays as it is and the server message is shown.
            Coordinator.postDelayed(this::scheduleRefreshList, 500L);
            AppMonitor.Alarm.commitSuccess(PAGE_NAME, "requestUpdateBudget");
        } else {
            ToastHelper.showToast(this, errMsg);
            AppMonitor.Alarm.commitFail(PAGE_NAME, "requestUpdateBudget", "-1", errMsg);
        }
    }

    private void refreshListInternal() {
        loadList(false);
    }

    private void scheduleRefreshList() {
        runOnUiThread(this::refreshListInternal);
    }

    @Override
    public void obtainList(boolean success, FreeShippingListResponse body, String msg,boolean more) {
        // The pull-to-refresh spinner and the loading overlay are both ended for every result,
        // success or failure, before any branching.
        refreshView.setRefreshComplete("");
        hideLazLoading();
        if (success) {
            // A null body, null list or empty list shows the no-data panel only on a first-page
            // load. On a load-more the current rows stay and the method returns early, so no
            // loadList success is recorded.
            if (body == null || body.dataList == null || body.dataList.isEmpty()) {
                if (!more) {
                    setEmptyOrErrorView(true, false);
                }
                return;
            }
            setEmptyOrErrorView(false, false);
            // The view type is set before the data so that new rows bind with the current tab's
            // layout. more is handed on exactly as it came from the request.
            listAdapter.setViewType(tabType);
            listAdapter.setData(body.dataList,more);
            AppMonitor.Alarm.commitSuccess(PAGE_NAME, "loadList");
        } else {
            // A failed first-page load shows the network-error panel, whose retry button calls
            // loadList(false). A failed load-more keeps the rows and steps pageNo back: if page 3
            // fails it returns to 2, so the next pull-up asks for 3 again. The pageNo > 1 check
            // keeps the value at 1 or more.
            if (!more) {
                setEmptyOrErrorView(true, true);
            } else if (pageNo > 1) {
                pageNo--;
            }
            AppMonitor.Alarm.commitFail(PAGE_NAME, "loadList", "-1", msg);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the create-new container is handled; a click on any other view falls through
        // without effect.
        if (v == createNewView) {
            openCreatePage();
            return;
        }
        
    }

    @Override
    public void toPupBudget(String amount, FreeShippingItemData item) {
        if (item == null) {
            return;
        }
        // confirmBudgetInput supplies the amount as raw entered text, and it is passed on
        // unparsed. The result arrives in afterUpgrade.
        model.upgradeBudget(amount, item.promotionId, this);
    }

    @Override
    public void createAgain(FreeShippingItemData item) {
        // Opens the create screen prefilled from an existing promotion, with is_create_again set
        // to true, and then logs clickCreateAgain with that promotion id.
        Dragon.navigation(this, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/freeshipping/create"))
                .thenExtra()
                .putString("promotion_id", item.promotionId)
                .putBoolean("is_create_again", true)
                .start();
        Map<String,String> map = new HashMap<>();
        map.put("promotionId",item.promotionId);
        UTTrackUtil.commitClickEvent(PAGE_NAME, "clickCreateAgain", map);
    }

    /**
     * do bind listener and bind data to view
     * @param view
     */
    public final void bindDeactiveDialog(View view, BottomSheetDialog sheetDialog, FreeShippingItemData data){
        // If any argument is null, no button is wired. deActive checks its item before calling and
        // builds a non-null view and dialog. Confirm starts the deactivate request; cancel only
        // closes the sheet.
        if (view == null || sheetDialog == null || data == null) {
            return;
        }
        View confirm = view.findViewById(R.id.freeshipping_deactive_confirm_bt);
        View cancel = view.findViewById(R.id.freeshipping_deactive_cancel_bt);
        confirm.setOnClickListener(v-> confirmDeactivate(data, sheetDialog, v));
        cancel.setOnClickListener((v)->{
            sheetDialog.dismiss();
        });
    }

    /**
     * confirm deactivate
     * @param data    data
     * @param sheetDialog   dialog
     * @param v    btn
     */
    private void confirmDeactivate(FreeShippingItemData data, BottomSheetDialog sheetDialog, View v) {
        // false is passed as the new status. The sheet closes at once, without waiting for the
        // request, and the outcome arrives in updateStatus.
        model.statusUpdate(false, data.promotionId, this);
        sheetDialog.dismiss();
    }

    /**
     * on status up date
     * @param success   success/fail
     * @param errorMsg detail
     */
    @Override
    public void updateStatus(boolean success, boolean isTransfer, String errorMsg) {
        // Success follows the same path as afterUpgrade: page one is reloaded after 500 ms, via
        // scheduleRefreshAfterUpdate, on the UI thread. Failure shows a toast with the message and
        // records a failed requestDeactivate.
        if (success) {
            Coordinator.postDelayed(this::scheduleRefreshAfterUpdate, 500L);
            AppMonitor.Alarm.commitSuccess(PAGE_NAME, "requestDeactivate");
        } else {
            ToastHelper.showToast(this, errorMsg);
            AppMonitor.Alarm.commitFail(PAGE_NAME, "requestDeactivate", "-1", errorMsg);
        }
    }

    /**
     * refresh list
     */
    private void refreshListAfterUpdate(){
        loadList(false);
    }
    
    /**
     * handle the promotion detail result and open product management
     * @param success
     * @param body
     * @param msg
     */
    private void onDetailResult(boolean success, FreeShippingDetailResponse body, String msg){
        // A successful response with a null body shows msg and opens nothing. A non-null body is
        // passed to a new m instance together with this activity and the value 2. Both success
        // branches record requestDetail as a success.
        if (success) {
            if (body == null) {
                ToastHelper.showToast(this, msg);
            } else {
                new m().i(this, 2, body, null);
            }
            AppMonitor.Alarm.commitSuccess(PAGE_NAME, "requestDetail");
        } else {
            ToastHelper.showToast(this, msg);
            AppMonitor.Alarm.commitFail(PAGE_NAME, "requestDetail", "-1", msg);
        }
    }

    /**
     * schedule refresh after update
     */
    private void scheduleRefreshAfterUpdate() {
        runOnUiThread(this::refreshListAfterUpdate);
    }

    /**
     * open create page
     */
    public final void openCreatePage(){
        Dragon.navigation(this, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/freeshipping/create"))
                .start();
        UTTrackUtil.commitClickEvent(PAGE_NAME, "clickCreateNew");
    }

    /**
     * set empty view and error view
     * @param show      show
     * @param isNetwork is network error
     */
    public final void setEmptyOrErrorView(boolean show, boolean isNetwork) {
        // Both child panels are hidden first so the previous state never lingers. Example: (true,
        // true) shows the network-error view, (true, false) shows the no-data view, and (false,
        // any) hides the whole panel.
        exceptionLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        responseErrorView.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        if (!show) {
            return;
        }
        if (isNetwork) {
            responseErrorView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            responseErrorView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * get ut page name
     */
    @Override
    public String getUTPageName() {
        return PAGE_NAME;
    }

    /**
     * on pull down
     */
    @Override
    public void onPullDown() {
        // A pull-down restarts from page one of the current tab.
        loadList(false);
    }

    /**
     * on pull up
     */
    @Override
    public void onPullUp() {
        // A pull-up asks for the next page; if it fails, obtainList steps pageNo back.
        loadList(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume logs a page event and reloads page one, so returning from the create or edit
        // screen shows current data.
        UTTrackUtil.commitCustomEvent(PAGE_NAME, PAGE_NAME);
        loadList(false);
    }

    /**
     * confirm entered budget if budget is not empty
     * @param budgetInput
     * @param data
     * @param dialog
     */
    private void confirmBudgetInput(EditText budgetInput, FreeShippingItemData data, HideInputBottomDialog dialog, View v){
        String asNewBudget = budgetInput.getText().toString();
        // With empty input the method returns and the dialog stays open. Any non-empty text is
        // sent as the new budget without a numeric check here, and the dialog closes before the
        // result comes back.
        if (TextUtils.isEmpty(asNewBudget)) {
            ToastHelper.showToast(this, "");
            return;
        }
        toPupBudget(asNewBudget, data);
        dialog.dismiss();
    }
    /**
     * click manage products
     * @param item   data
     */
    @Override
    public void manageProducts(FreeShippingItemData item) {
        if (item == null) {
            return;
        }
        // The detail is fetched first because onDetailResult needs the full response. The click is
        // logged right away, before that result arrives.
        model.queryDetail(item.promotionId,this::onDetailResult);
        Map<String,String> map = new HashMap<>();
        map.put("promotionId",item.promotionId);
        UTTrackUtil.commitClickEvent(PAGE_NAME, "clickManageProduct", map);
    }

    /**
     * click edit budget
     * @param item   data
     */
    @Override
    public void clickEditBudget(FreeShippingItemData item) {
        // No dialog is shown while the activity is finishing or destroyed, since a dialog cannot
        // be attached to a window that is going away.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        HideInputBottomDialog bottomSheetDialog = new HideInputBottomDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.edit_budget_view, null);
        EditText editText = view.findViewById(R.id.freeshipping_item_budget_input);
        TextView currency = view.findViewById(R.id.freeshipping_item_budget_input_currency);
        TextView confirmButton = view.findViewById(R.id.freeshipping_item_budget_topup);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        bottomSheetDialog.setContentView(view);
        // design_bottom_sheet is the Material sheet container that setContentView creates, so this
        // lookup has to come after that call. Clearing its background lets the inflated layout's
        // own background show.
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        // The pattern "###0" prints the budget with no decimals and no grouping, rounding
        // half-even: 1234.6 becomes "1235" and 1234.5 becomes "1234".
        editText.setText(new DecimalFormat("###0").format(item.budget));
        currency.setText(item.currency);
        // The lambda captures the field, the row and the dialog, so confirming reads the text as
        // edited at the moment of the tap.
        confirmButton.setOnClickListener(v -> confirmBudgetInput(editText, item, bottomSheetDialog, v));
        bottomSheetDialog.show();
        Map<String,String> params = new HashMap<>();
        params.put("promotionId", item.promotionId);
        UTTrackUtil.commitClickEvent(PAGE_NAME, "clickTopupBudget", params);
    }

    /**
     * click deactive
     * @param item   data
     */
    @Override
    public void deActive(FreeShippingItemData item) {
        if (item == null) {
            return;
        }
        if (isFinishing() || isDestroyed()) {
            return;
        }
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_deactive_confirm,null);
        // The buttons are bound before setContentView, because binding only needs the inflated
        // view and not the dialog's window.
        bindDeactiveDialog(view, bottomSheetDialog, item);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        bottomSheetDialog.show();
        Map<String,String> params = new HashMap<>();
        params.put("promotionId", item.promotionId);
        UTTrackUtil.commitClickEvent(PAGE_NAME,"clickDeactivate",params);
    }

    @Override
    public void afterRangeUpgrade(boolean success, String errorMsg) {
        if (success) {
            // Unlike the budget and status updates, a range upgrade reloads immediately with no
            // delay and shows a success toast from resources.
            loadList(false);
            ToastHelper.showToast(this, getString(R.string.freeshipping_upgrade_range_success));
        } else {
            ToastHelper.showToast(this, errorMsg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a matching request code and result code. The returned intent must carry a
        // serializable "data_callback" and an int "type" other than -1, and d.a(type) must return
        // true. The upgrade itself uses requestData.rangeType rather than that extra, and its
        // outcome arrives in afterRangeUpgrade.
        if (requestCode == d.a_4) {
            if (resultCode == d.b) {
                if (data == null || data.getSerializableExtra("data_callback") == null) {
                    return;
                }
                FreeShippingDetailRequestData requestData = (FreeShippingDetailRequestData) data.getSerializableExtra("data_callback");
                if (requestData == null) {
                    return;
                }
                int rangeType = data.getIntExtra("type", -1);
                if (-1 == rangeType) {
                    return;
                }
                if (d.a(rangeType)) {
                    model.upgradeSkuRange(requestData.promotionId, requestData.rangeType, requestData.skuIds, this);
                }
            }
        }
    }
}
