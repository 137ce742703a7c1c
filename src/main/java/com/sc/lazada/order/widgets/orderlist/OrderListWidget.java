/*
 * Hosts a paged, pull-to-refresh list of dynamic widgets for orders. onCreateView inflates the
 * list, status and refresh views, and loadData starts the first request. loadPage calls the
 * configured API and stores the returned model, appending the widgets of later pages to the
 * existing array, before bindData rebuilds the RecyclerView from the whole widgets JSON. Paging
 * state lives in curPage, attachInfo and pageEnd, and the loading flag stops pull gestures from
 * starting a second request while one is in flight. onCreateView must run before loading, because
 * loadPage and bindData use the views it assigns.
 */
package com.sc.lazada.order.widgets.orderlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.dynamic.framework.IAllNetworkTasksFinishCallback;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.business.dynamic.framework.base.WidgetEntity;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import com.global.seller.center.middleware.ui.view.statelayout.MultipleStatusView;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import modules.seller.center.common.dynamic.framework.list.WidgetListHelper;
import modules.seller.center.common.net.params.ParamsUtil;
import modules.seller.center.common.kit.store.cache.DataStore;
import modules.seller.center.common.kit.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单列表Widget类，包含:
 *           订单列表的主UI逻辑实现
 */
public class OrderListWidget extends BaseWidget {

    private static final String TAG = OrderListWidget.class.getSimpleName();

    private RecyclerView recyclerView;
    private MultipleStatusView statusView;
    private CoPullToRefreshView refreshView;

    /**
     * Pages are numbered from one; the first page replaces the model and later pages append to it.
     */
    private final int initialPage = 1;
    private int curPage = initialPage;
    /**
     * Paging token from the last response, sent back only for pages after the first.
     */
    private String attachInfo;

    /**
     * Set when a request starts and cleared in resetRefresh, so pull gestures are ignored while it
     * is true.
     */
    private boolean loading = false;
    /**
     * Taken from the last response; when true the refresh footer is disabled so no further page
     * can be pulled.
     */
    private boolean pageEnd = false;

    public OrderListWidget(Context c, WidgetClickListener cl) {
        // The type name matches the OrderList registration in bindData, so nested list entries
        // build this class.
        super(c, "OrderList", cl);
    }

    /**
     * Copies the model's searchFields string into the shared DataStore on each bind; an empty
     * value leaves the earlier one in place.
     */
    private void reportSearchFields() {
        if(widgetEntity != null && widgetEntity.data != null && widgetEntity.data.model != null){
            JSONObject model = (JSONObject) widgetEntity.data.model ;
            String searchFields = model.getString("searchFields");
            if(!TextUtils.isEmpty(searchFields)){
                DataStore.getInstance().put(22,searchFields);
            }
        }
    }

    /**
     * Returns null when the entity, its data or its model is missing; the model is cast to a
     * fastjson JSONObject.
     */
    private JSONArray getWidgetsArray() {
        if (widgetEntity != null && widgetEntity.data != null && widgetEntity.data.model != null) {
            return ((JSONObject) widgetEntity.data.model).getJSONArray("widgets");
        }
        return null;
    }

    private String getWidgetsString() {
        if (widgetEntity != null && widgetEntity.data != null && widgetEntity.data.model != null) {
            return ((JSONObject) widgetEntity.data.model).getString("widgets");
        }
        return null;
    }

    @Override
    public void bindData() {
        LogUtil.debug("dynamic_fw", TAG, "bindData()");

        super.bindData();

        // 绑定RecyclerView
        String widgetsStr = getWidgetsString();
        // The list is bound from the widgets JSON string parsed into WidgetEntity objects, and
        // each bind creates a fresh helper whose click and network callbacks do nothing.
        if (!TextUtils.isEmpty(widgetsStr)) {
            WidgetListHelper helper = new WidgetListHelper(context, new WidgetClickListener() {
                @Override
                public void onClick(View view, Object data, int widgetRowIndex) {
                }
            }, new IAllNetworkTasksFinishCallback() {
                @Override
                public void onAllNetworkTasksFinished() {
                }
            });
            //业务相关注册的组件
            helper.registerWidget("Orders", modules.shop.app.order.widgets.orders.OrdersWidget.class);
            // Type names found in the widgets JSON are mapped to their widget classes before
            // binding.
            helper.registerWidget("tabs", modules.shop.app.order.widgets.tabs.TabsWidget.class);
            helper.registerWidget("sortList", modules.shop.app.order.widgets.sort.SortListWidget.class);
            helper.registerWidget("OrderList", OrderListWidget.class);
            helper.registerWidget("OrderListItem", modules.shop.app.order.widgets.orders.OrderListItemWidget.class);
            helper.bindWidgets(JSON.parseArray(widgetsStr, WidgetEntity.class), recyclerView);
        }
        // A missing string or an empty JSON array shows the empty page; nothing here hides it
        // again.
        boolean emptyData = TextUtils.isEmpty(widgetsStr) || TextUtils.equals(widgetsStr, "[]");
        if (emptyData) {
            statusView.showEmpty();
        }
        reportSearchFields();
    }

    @Override
    public boolean loadData(boolean useCache) {
        // Always a first-page style load that shows the loading page; it returns true before the
        // request completes.
        loadPage(useCache, true);
        return true;
    }

    /**
     * Ends both refresh animations, enables or disables load-more from pageEnd, and clears
     * loading; every success, error and thrown-exception path reaches it.
     */
    private void resetRefresh() {
        refreshView.setEnableFooter(!pageEnd);
        refreshView.setHeaderRefreshComplete(null);
        refreshView.setFooterRefreshComplete(null);
        loading = false;
    }

    private void loadPage(final boolean useCache, final boolean isInit) {
        try {
            LogUtil.debug("dynamic_fw", TAG, "loadData(), useCache: " + useCache + ", curPage: " + curPage +
                ", attachInfo: " + attachInfo);
            if (isInit) {
                // Only initial loads and retries switch to the loading page; pull gestures keep
                // the list visible.
                statusView.showLoading();
            }
            loading = true;
            final String api = widgetEntity.data.api.apiName;
            String apiParams = widgetEntity.data.api.apiParams;
            Map<String, String> params = new HashMap<>();
            params.put("params", apiParams);
            // After page one returns attachInfo, a pull-up sets curPage to 2 and this request
            // carries that token; a pull-down resets both, so the first page is requested without
            // it.
            if (curPage > 1 && !TextUtils.isEmpty(attachInfo)) {
                // 加载分页请求attachInfo
                params.put("attachInfo", attachInfo);
            }
            NetUtil.request(api, ParamsUtil.build(params), useCache, new AbsMtopCacheResultListener() {
                @Override
                public void onResponseSuccess(String returnRetCode, String retMsg, org.json.JSONObject returnDataJson) {
                    try {
                        if (isInit) {
                            statusView.showContent();
                        }
                        LogUtil.debug("dynamic_fw", TAG, "onResponseSuccess(), retCode = " + returnRetCode + ", retMsg = " + retMsg + ", dataJson = " + (returnDataJson == null ? "null" : returnDataJson.toString()));
                        if (returnDataJson != null &&
                            returnDataJson.getJSONObject("model") != null) {
                            // The model is re-parsed from its string into a fastjson object,
                            // matching what bindData and the JSONObject casts expect.
                            JSONObject model = JSON.parseObject(returnDataJson.getString("model"));
                            // Page one replaces the whole model; later pages add their widgets to
                            // the stored array, and bindData then rebinds the combined list.
                            if (curPage == 1) {
                                widgetEntity.data.model = model;
                            } else {
                                JSONArray newWidgets = model.getJSONArray("widgets");
                                ((JSONObject) widgetEntity.data.model).getJSONArray("widgets").addAll(newWidgets);
                            }
                            bindData();
                        } else {
                            LogUtil.log(TAG, "no data.model returned from api: " + api);
                        }
                        // Read even when no model came back; if the response itself is null this
                        // throws, the catch logs it and resetRefresh below still runs.
                        attachInfo = returnDataJson.getString("attachInfo");
                        pageEnd = returnDataJson.getBoolean("pageEnd");
                    } catch (Exception e) {
                        LogUtil.logException("dynamic_fw", TAG, e);
                    }
                    // Placed outside the try so the refresh state is reset after any parsing
                    // failure.
                    resetRefresh();
                }

                @Override
                public void onResponseError(String returnRetCode, String retMsg, org.json.JSONObject returnDataJson) {
                    LogUtil.debug("dynamic_fw", TAG, "onResponseError(), retCode = " + returnRetCode + ", retMsg = " + retMsg);
                    // Reset first so refresh animations stop and loading clears even on the early
                    // return.
                    resetRefresh();
                    // While the refresh view is visible, a pull refresh error leaves the screen as
                    // it is. The error page appears for every initial load.
                    if (!isInit && refreshView.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    if (isInit) {
                        statusView.showError();
                    }
                }

                @Override
                public void onCache(org.json.JSONObject returnDataJson) {
                    LogUtil.debug("dynamic_fw", TAG, "onCache()");
                    // Cached data goes through the same path as a network success, so it updates
                    // the model and paging state the same way.
                    onResponseSuccess("cache", "cache result", returnDataJson);
                }
            });
        } catch (Exception e) {
            // A failure while building the request, such as a missing api field, is logged and
            // still unblocks further loads.
            LogUtil.logException("dynamic_fw", TAG, e);
            resetRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        LogUtil.debug("dynamic_fw", TAG, "onCreateView()");
        // Inflated without a parent; the base class's onCreateView is called only after all views
        // and listeners are set.
        rootView = inflater.inflate(modules.shop.app.order.R.layout.order_list_widget, null);

        // 初始化页面
        refreshView = (CoPullToRefreshView) rootView.findViewById(modules.shop.app.order.R.id.swipe_refresh_layout);
        recyclerView = (RecyclerView) rootView.findViewById(modules.shop.app.order.R.id.order_main_list);
        statusView = (MultipleStatusView) rootView.findViewById(modules.shop.app.order.R.id.multiple_status_view);
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the load for the current page and cursor with cache allowed,
                // showing the loading page.
                loadPage(true, true);
            }
        });

        // 设置刷新
        refreshView.setOnRefreshListener(new CoPullToRefreshView.OnRefreshListener() {
            @Override
            public void onPullDown() {
                if (loading) {
                    return;
                }
                // Pull-down restarts paging from page one with no cursor.
                curPage = initialPage;
                attachInfo = null;
                // 下拉刷新依旧使用cache缓存
                loadPage(true, false);
            }

            @Override
            public void onPullUp() {
                if (loading) {
                    return;
                }
                // The page counter advances before the request, so its response is treated as a
                // later page and appended.
                curPage++;
                loadPage(true, false);
            }
        });
        // 执行基类的onCreateView()方法
        super.onCreateView(inflater, container);

        return rootView;
    }
}
