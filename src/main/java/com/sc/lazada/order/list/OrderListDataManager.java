/*
 * Loads order-list pages either from the network or from a local database snapshot, and hands the
 * parsed OrderData to an OnOrderListResultListener. requestLatestOrders and requestOrdersByDate
 * funnel into requestOrderList, which builds the parameter map. That map goes to requestData,
 * which issues the call and parses each callback's JSON into OrderData. Network results arrive
 * with isCache=false, while cached and database results arrive with isCache=true. A single
 * process-wide instance holds orderCache, which only loadDataFromDb fills, keyed by tab name.
 */
package com.sc.lazada.order.list;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.log.LZDLogBase;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import com.global.seller.center.middleware.storage.db.DBProvider;
import com.sc.lazada.order.protocol.OrderData;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class OrderListDataManager {

    public static final String TAG = "OrderDataManager";
    public static final int PAGE_SIZE = 10;
    public static final String SORT_BY_ORDER_DATE = "orderDate";
    public static final String SORT_DESC = "desc";
    public static final String DEFAULT_TAB = "";
    public static final String DEFAULT_ATTACH_INFO = "";

    /**
     * Read once from LoginModule when the single instance is built; loadDataFromDb reads the
     * current user id afresh instead of using this field.
     */
    public String userId;
    // request sequence passed to the request logs
    public int requestSeq = 0;
    // data loaded from the db, keyed by tab
    public ConcurrentHashMap<String, OrderData> orderCache = new ConcurrentHashMap<>();

    /**
     * The instance is created when this holder class is first initialised, which the JVM does
     * once, on first access through getInstance.
     */
    public static class InstanceHolder {
        public static final OrderListDataManager INSTANCE = new OrderListDataManager();

        public static OrderListDataManager getInstance() {
            return INSTANCE;
        }
    }

    private OrderListDataManager() {
        this.userId = LoginModule.getInstance().getUserId();
    }

    public static OrderListDataManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void setRequestSeq(int requestSeq) {
        // does nothing
    }

    /**
     * Request list data
     *
     * @param apiName        api name
     * @param attachInfo     attach info for paging
     * @param sort           sort field
     * @param sortOrder      sort order
     * @param orderLabel     tab
     * @param forceRefresh   force refresh
     * @param resultListener result listener
     */
    public void requestOrderList(String apiName, String attachInfo, String sort, String sortOrder, String orderLabel, boolean forceRefresh, OnOrderListResultListener resultListener) {
        // attachInfo may be null, as requestLatestOrders passes it, and HashMap stores that null
        // value as is.
        Map<String, String> paramMap = new HashMap<>(6);
        paramMap.put("attachInfo", attachInfo);
        paramMap.put("sort", sort);
        paramMap.put("sortOrder", sortOrder);
        // Null and empty tab labels are both sent as an empty string, the same value as
        // DEFAULT_TAB.
        paramMap.put("tab", TextUtils.isEmpty(orderLabel) ? "" : orderLabel);
        requestData(apiName, paramMap, forceRefresh, resultListener);
    }

    public void requestOrdersByDate(String apiName, String attachInfo, String sortOrder, String orderLabel, boolean forceRefresh, OnOrderListResultListener resultListener) {
        // Fixes the sort field to orderDate; for example, sortOrder "desc" asks for orders sorted
        // descending by orderDate.
        requestOrderList(apiName, attachInfo, SORT_BY_ORDER_DATE, sortOrder, orderLabel, forceRefresh, resultListener);
    }

    public void requestData(String apiName, Map<String, String> paramMap, boolean forceRefresh, OnOrderListResultListener resultListener) {
        AppLogger.info(LZDLogBase.Module.HOME, TAG, "Load Order Data");
        // The same requestSeq value starts the trace here and ends it in whichever response
        // callback runs.
        AppLogger.startTrace(requestSeq, TAG);
        NetUtil.r(apiName, paramMap, forceRefresh,
                new AbsMtopCacheResultListener() {
                    @Override
                    public void onResponseError(String retCode, String retMsg, JSONObject jsonObject) {
                        // On a server error the listener gets onError and a failure alarm is
                        // committed with the server's code and message; no toast is shown on this
                        // path.
                        AppLogger.endTrace(requestSeq, LZDLogBase.Module.HOME, TAG, "Load Order Data Fail");
                        AppLogger.error(LZDLogBase.Module.HOME, TAG, "Load Order Data Fail retCode:" + retCode + "+ retMsg:" + retMsg);
                        if (resultListener != null) {
                            resultListener.onError();
                        }
                        AppMonitor.Alarm.commitFail("Page_Order_List", "loadOrderList", retCode, retMsg);
                    }

                    @Override
                    public void onResponseSuccess(String retCode, String retMsg, JSONObject jsonObject) {
                        AppLogger.endTrace(requestSeq, LZDLogBase.Module.HOME, TAG, "Load order Data");
                        OrderData responseData = null;
                        // The response is parsed twice, first from the org.json text into a
                        // fastjson object and then bound to OrderData; Log.d records each step's
                        // duration in milliseconds.
                        try {
                            long time = System.currentTimeMillis();
                            JSON jsonResult = JSON.parseObject(jsonObject.toString());
                            Log.d(TAG, "parse time cost: " + (System.currentTimeMillis() - time));
                            time = System.currentTimeMillis();
                            responseData = jsonResult.toJavaObject(OrderData.class);
                            Log.d(TAG, "serialise time cost: " + (System.currentTimeMillis() - time));
                        } catch (Exception ex) {
                            AppLogger.error(LZDLogBase.Module.HOME, TAG, "Parse order Data fail:" + ex.getMessage());
                            ex.printStackTrace();
                        }

                        // On parse failure, the listener receives onError.
                        if (responseData == null) {// parse failed
                            com.microsoft.clarity.rl.TipHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(),
                                    com.sc.lazada.R.string.opt_failed_try_later);
                            if (resultListener != null) {
                                resultListener.onError();
                            }
                        } else {
                            if (resultListener != null) {
                                // isCache is false here; cached responses are handled in onCache.
                                resultListener.onLoaded(responseData, false);
                            }
                            // Success monitoring is committed for network responses only.
                            AppMonitor.Alarm.commitSuccess("Page_Order_List", "loadOrderList");
                        }
                    }

                    @Override
                    public void onCache(JSONObject jsonObject) {
                        // Cached responses are parsed and delivered with isCache=true.
                        try {
                            // Unlike the network path, a cache parse failure or null result is
                            // only logged, with no toast and no onError.
                            JSON cacheResult = JSON.parseObject(jsonObject.toString());
                            OrderData cacheData = cacheResult.toJavaObject(OrderData.class);
                            // A listener can get onLoaded from both this callback and
                            // onResponseSuccess for one request; the two are told apart only by
                            // isCache.
                            if (cacheData != null && resultListener != null) {
                                resultListener.onLoaded(cacheData, true);
                            }
                        } catch (Exception ex) {
                            AppLogger.error(LZDLogBase.Module.HOME, TAG, "Parse cached order Data fail:" + ex.getMessage());
                        }
                    }
                }
        );
    }

    public abstract static class OnOrderListResultListener {
        public abstract void onLoaded(OrderData data, boolean isCache);

        public abstract void onError();

        public void onOrderData(OrderData orderData) {

        }
    }

    public void loadDataFromDb(String tab, OnOrderListResultListener listener) {
        // The key is the current user id, an underscore and the tab, so user 1001 and tab "unpaid"
        // give "1001_unpaid"; a null tab puts the text "null" in the key, while orderCache below
        // uses DEFAULT_TAB.
        String dbStoreKey = LoginModule.getInstance().getUserId() + "_" + tab;
        com.microsoft.clarity.lk.b.d().c().queryFirst(OrderListDbEntity.class, "USER_ID_TAB_KEY=?", new String[]{dbStoreKey},
                new DBProvider.OnObjectResultListener<OrderListDbEntity>() {
                    @Override
                    public void onResult(OrderListDbEntity bean) {
                        // When no stored row is found, the listener is never called.
                        if (bean != null) {
                            String orderData = bean.getOrderData();
                            try {
                                long time = System.currentTimeMillis();
                                JSON jsonResult = JSON.parseObject(orderData);
                                Log.d(TAG, "loadDataFromDb parse time cost: " + (System.currentTimeMillis() - time));
                                time = System.currentTimeMillis();
                                OrderData responseData = jsonResult.toJavaObject(OrderData.class);
                                Log.d(TAG, "loadDataFromDb serialise time cost: " + (System.currentTimeMillis() - time));
                                // store current data
                                orderCache.put(tab == null ? DEFAULT_TAB : tab, responseData);
                                if (listener != null) {
                                    listener.onLoaded(responseData, true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Sends a null attachInfo, so no paging cursor, together with descending date sort and
     * forceRefresh set to true.
     */
    public void requestLatestOrders(String apiName, String activatedTab, OnOrderListResultListener listener) {
        // refresh
        requestOrdersByDate(apiName, null, OrderListDataManager.SORT_DESC,
                activatedTab, true,
                listener);
    }
}
