/*
 * Fetches return-order data over mtop and hands each result to one registered
 * CustomReturnCallback. There are three requests: the status history of one order line, a paged
 * order list, and a summary for each tab. Each request parses its data node with fastjson and
 * reports data, an empty-data message or the server's ret string. Summaries are cached per tab, so
 * a repeat request answers from the cache first and then again from the network. Order list
 * answers are checked against a counter, so only the latest first-page load and its load-more
 * pages reach the callback.
 */
package com.sc.lazada.order.customreturn.model;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.sc.lazada.R;
import com.sc.lazada.order.customreturn.dto.HistoryData;
import com.sc.lazada.order.customreturn.dto.ReturnOrderItemData;
import com.sc.lazada.order.customreturn.dto.SummaryData;
import com.sc.lazada.order.customreturn.uttrack.CustomReturnUTTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CustomReturnModel {

    public static final String API_QUERY_ORDER_LIST = "mtop.oblaren.seller.order.s.list";
    public static final String API_QUERY_SUMMARY = "mtop.oblaren.seller.order.s.querySummary";
    public static final String API_QUERY_HISTORY = "mtop.oblaren.seller.order.s.queryOrderHistory";


    /**
     * Last non-empty summary for each tab code. It is created on the first non-empty answer and is
     * never cleared.
     */
    private Map<String, List<SummaryData>> summaryDataCache;

    /**
     * Single receiver for all three result types. It may be null, and then every result is
     * dropped.
     */
    private CustomReturnCallback callback;

    /**
     * Counts the first-page order list requests. An answer to a request made before the latest
     * first page is out of date and is dropped.
     */
    private int orderListRequests;


    /**
     * An answer with no statusHistory, or with an empty list, still reports isSuccess true but
     * with the empty-data message, so receivers must check the list and not just the flag.
     */
    public void requestHistory(final String utPage, String tradeOrderId, String reverseOrderId, String orderLineId){
        Map<String, String> params = new HashMap<>();
        params.put("tradeOrderId", tradeOrderId);
        params.put("reverseOrderId", reverseOrderId);
        params.put("tradeOrderLineId", orderLineId);
        NetUtil.o(API_QUERY_HISTORY, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String api, String ret, JSONObject responseJson) {
                CustomReturnUTTrackHelper.alarmLoadActivityInfo(utPage, true, api, ret);
                if(responseJson != null && !responseJson.isNull("data") && !responseJson.optJSONObject("data").isNull("statusHistory")){
                    List<HistoryData> list = JSON.parseArray(responseJson.optJSONObject("data").optJSONArray("statusHistory").toString(), HistoryData.class);
                    if(list != null && !list.isEmpty()){
                        if(callback != null){
                            callback.obtainHistoryData(true, list, "");
                        }
                    }else {
                        if(callback != null){
                            callback.obtainHistoryData(true, list, EnvironmentHelper.getContext().getString(R.string.custom_return_data_empty));
                        }
                    }
                }else {
                    if(callback != null){
                        callback.obtainHistoryData(true, null, EnvironmentHelper.getContext().getString(R.string.custom_return_data_empty));
                    }
                }
            }

            @Override
            public void onResponseError(String api, String ret, JSONObject responseJson) {
                CustomReturnUTTrackHelper.alarmLoadActivityInfo(utPage, false, api, ret);
                if(callback != null){
                    callback.obtainHistoryData(false, null, ret);
                }
            }
        });
    }


    /**
     * keyword is sent as the tradeOrderId filter, and a sortType of -1 sends no returnStatus
     * filter. isLoadMore is passed back so the receiver can append instead of replace.
     */
    public void requestOrderList(final String utPage, String tab, final int page, final int pageSize, String dateRange, String keyword, int sortType, final boolean isLoadMore){
        Map<String, String> params = new HashMap<>();
        // A fresh load bumps the counter and takes the new value, while a load-more reuses the
        // current value, so it stays valid until the next fresh load. Example: a load takes 1, a
        // load-more takes 1, then a new load takes 2; late answers to the first two now compare 1
        // to 2 and are dropped.
        final int request = isLoadMore ? orderListRequests : ++orderListRequests;
        params.put("tab", tab);
        params.put("pageSize", pageSize + "");
        params.put("page", page + "");
        params.put("tradeOrderId", keyword);
        params.put("dateRange", dateRange);
        if(-1 != sortType) {
            params.put("returnStatus", sortType + "");
        }
        NetUtil.o(API_QUERY_ORDER_LIST, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String api, String ret, JSONObject responseJson) {
                CustomReturnUTTrackHelper.alarmLoadList(utPage, true, api, ret);
                // The staleness check comes after tracking, so the alarm still records every
                // response, including dropped ones.
                if(request != orderListRequests){
                    return;
                }
                if(responseJson != null && !responseJson.isNull("data") && !responseJson.optJSONObject("data").isNull("reverseOrders")){
                    JSONObject jsonObjectData = responseJson.optJSONObject("data");

                    // Used when pagination is missing: current page 1, total 0.
                    int currentPage = 1, totalPage = 0;
                    JSONObject paginationObj = jsonObjectData.optJSONObject("pagination");
                    if(paginationObj != null){
                        currentPage = paginationObj.optInt("current");
                        totalPage = paginationObj.optInt("total");
                    }

                    List<ReturnOrderItemData> list = JSON.parseArray(jsonObjectData.optJSONArray("reverseOrders").toString(), ReturnOrderItemData.class);
                    if(list != null && !list.isEmpty()){
                        if(callback != null){
                            callback.obtainReturnOrderData(true, currentPage, totalPage, list, "", isLoadMore);
                        }
                    }else {
                        if(callback != null){
                            // An empty page reports page 0, while totalPage keeps the server
                            // value.
                            callback.obtainReturnOrderData(true, 0, totalPage, list, EnvironmentHelper.getContext().getString(R.string.custom_return_data_empty), isLoadMore);
                        }
                    }
                }else {
                    if(callback != null){
                        callback.obtainReturnOrderData(true, 0, 0, null, EnvironmentHelper.getContext().getString(R.string.custom_return_data_empty), isLoadMore);
                    }
                }
            }

            @Override
            public void onResponseError(String api, String ret, JSONObject responseJson) {
                CustomReturnUTTrackHelper.alarmLoadList(utPage, false, api, ret);
                // Stale errors are dropped the same way, so an old failure cannot overwrite a
                // newer list.
                if(request != orderListRequests){
                    return;
                }
                if(callback != null){
                    callback.obtainReturnOrderData(false, 0, 0, null, ret, isLoadMore);
                }
            }
        });
    }


    /**
     * Answers up to twice for one tab: at once from the cache when it holds a non-empty list, then
     * from the network.
     */
    public void requestSummary(final String tab){
        //有缓存时先回调缓存数据，再去接口取数据
        if(summaryDataCache != null && !summaryDataCache.isEmpty() && summaryDataCache.containsKey(tab)){
            List<SummaryData> listCache = summaryDataCache.get(tab);
            if(listCache != null && !listCache.isEmpty()){
                if(callback != null){
                    callback.obtainSummary(true, tab, listCache, "");
                }
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("tab", tab);
        NetUtil.o(API_QUERY_SUMMARY, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String api, String ret, JSONObject responseJson) {
                // Here data must be an array, unlike the object node read by the other two
                // requests.
                if(responseJson != null && !responseJson.isNull("data") && responseJson.optJSONArray("data") != null){
                    List<SummaryData> list = JSON.parseArray(responseJson.optJSONArray("data").toString(), SummaryData.class);

                    if(list != null && !list.isEmpty()){
                        if(summaryDataCache == null){

                            summaryDataCache = new HashMap<>();
                        }
                        // Only non-empty lists are cached, so an empty answer leaves the old entry
                        // in place while the callback still gets the empty message.
                        summaryDataCache.put(tab, list);
                        if(callback != null) {
                            callback.obtainSummary(true, tab, list, "");
                        }
                    }else {
                        if(callback != null) {
                            callback.obtainSummary(true, tab, list, EnvironmentHelper.getContext().getString(R.string.custom_return_data_empty));
                        }
                    }
                }else {
                    if(callback != null) {
                        callback.obtainSummary(true, tab, null, EnvironmentHelper.getContext().getString(R.string.custom_return_data_empty));
                    }
                }
            }

            @Override
            public void onResponseError(String api, String ret, JSONObject responseJson) {
                if(callback != null){
                    // Errors leave the cache untouched, so the next request for this tab still
                    // answers from it first.
                    callback.obtainSummary(false, tab, null, ret);
                }
            }
        });
    }



    /**
     * Replaces any earlier callback. Requests still in flight report to the new one, because the
     * listeners read this field only when they complete.
     */
    public void setDataCallback(CustomReturnCallback callback){
        this.callback = callback;
    }

    /**
     * Every method gets isSuccess and a message: an empty string when data arrived, the empty-data
     * resource string when none did, or the server ret on error.
     */
    public interface CustomReturnCallback {
        void obtainSummary(boolean isSuccess, String tab, List<SummaryData> summary, String msg);
        void obtainReturnOrderData(boolean isSuccess, int page, int totalPage, List<ReturnOrderItemData> data, String msg, boolean isLoadMore);
        void obtainHistoryData(boolean isSuccess, List<HistoryData> data, String msg);
    }






}
