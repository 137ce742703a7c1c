/*
 * Requests the product ranking list, name search results and sort tabs for the product page. Each
 * method passes its API name and parameters to NetUtil.p with a listener that forwards the outcome
 * to the single RequestDataListener. Each outcome is tagged with a BIZ_CODE constant, with a null
 * JSON object on error. List and search outcomes go through loadMoreData when the caller flags a
 * further page, and through dataCallback otherwise. List and sort-tab outcomes are also reported
 * to BusinessAdvisorTracker.
 */
package com.global.seller.center.home.advisor.model;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.foundation.login.utils.DefaultDegradeMtopListenerImpl;
import com.global.seller.center.home.advisor.callback.RequestDataListener;
import com.global.seller.center.home.advisor.data.TimePeriodEmun;
import com.global.seller.center.middleware.net.NetUtil;
import com.microsoft.clarity.sf.BusinessAdvisorTracker;

import java.util.HashMap;
import java.util.Map;

public class AdvisorProductModel {

    /**
     * Tags passed first to dataCallback or loadMoreData to tell list, sort-tab and search results
     * apart.
     */
    public static final String BIZ_CODE_QUERY_LIST = "query_product_list";
    public static final String BIZ_CODE_QUERY_SUB_TAB = "query_product_sub_tab";
    public static final String BIZ_CODE_SEARCH_PRODUCT = "query_product_search";
    private static final String API_PRODUCT_LIST = "mtop.oblaren.business.advisor.product.list.show";
    private static final String API_PRODUCT_SEARCH = "mtop.oblaren.business.advisor.product.list.name.search";
    private static final String API_PRODUCT_SUB_TAB = "mtop.oblaren.business.advisor.product.list.indexCode.show";

    /**
     * Read when a callback runs, so the listener current at response time gets the result; null
     * drops it.
     */
    private RequestDataListener listener;


    public void obtainProductList(TimePeriodEmun timePeriodEmun, String indexCode, boolean orderBy,
                                  int pageNumber, int pageSize, boolean isLoadMoreReq) {

        // A null period falls back to TIME_1D; the final copy is what the callbacks capture for
        // tracking.
        final TimePeriodEmun finalTimePeriodEmun = timePeriodEmun == null ? TimePeriodEmun.TIME_1D : timePeriodEmun;

        // pageNumber and pageSize are sent as given; no range is checked here.
        Map<String, String> params = new HashMap<>();
        params.put("timePeriod", finalTimePeriodEmun.getValue());
        params.put("indexCode", indexCode);
        // Values go as strings: orderBy true becomes "true", and pageNumber 2 with pageSize 20
        // becomes "2" and "20".
        params.put("orderBy", String.valueOf(orderBy));
        params.put("pageNum", pageNumber + "");
        params.put("pageSize", pageSize + "");

        NetUtil.p(API_PRODUCT_LIST, params, new DefaultDegradeMtopListenerImpl(new DefaultDegradeMtopListenerImpl.DefaultDegradeMtopListener() {
            @Override
            public void onResponseError(String code, String message) {
                BusinessAdvisorTracker.monitorResult(false, finalTimePeriodEmun, indexCode, orderBy, isLoadMoreReq, code, message);
                if (listener != null) {
                    // isLoadMoreReq only picks the callback; the tag is BIZ_CODE_QUERY_LIST either
                    // way.
                    if (isLoadMoreReq) {
                        listener.loadMoreData(BIZ_CODE_QUERY_LIST, false, null, code, message);
                    } else {
                        listener.dataCallback(BIZ_CODE_QUERY_LIST, false, null, code, message);
                    }
                }
            }

            @Override
            public void onResponseSuccess(String code, String message, @NonNull JSONObject jsonObject) {
                // Tracking happens before the listener is called, and happens even when no
                // listener is set.
                BusinessAdvisorTracker.monitorResult(true, finalTimePeriodEmun, indexCode, orderBy, isLoadMoreReq, code, message);

                if (listener != null) {
                    if (isLoadMoreReq) {
                        listener.loadMoreData(BIZ_CODE_QUERY_LIST, true, jsonObject, code, message);
                    } else {
                        listener.dataCallback(BIZ_CODE_QUERY_LIST, true, jsonObject, code, message);
                    }
                }
            }
        }));
    }

    public void searchProduct(String keyWord, int pageNumber, int pageSize, boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        // keyWord is sent unchanged as productName; the page parameters are formatted as in
        // obtainProductList.
        params.put("productName", keyWord);
        params.put("pageNum", "" + pageNumber);
        params.put("pageSize", "" + pageSize);

        NetUtil.p(API_PRODUCT_SEARCH, params, new DefaultDegradeMtopListenerImpl(new DefaultDegradeMtopListenerImpl.DefaultDegradeMtopListener() {
            @Override
            public void onResponseError(String code, String message) {
                // Search outcomes are not tracked; isLoadMore routes them as in obtainProductList
                // under BIZ_CODE_SEARCH_PRODUCT.
                if (listener != null) {
                    if (isLoadMore) {
                        listener.loadMoreData(BIZ_CODE_SEARCH_PRODUCT, false, null, code, message);
                    } else {
                        listener.dataCallback(BIZ_CODE_SEARCH_PRODUCT, false, null, code, message);
                    }
                }
            }

            @Override
            public void onResponseSuccess(String code, String message, @NonNull JSONObject jsonObject) {
                if (listener != null) {
                    if (isLoadMore) {
                        listener.loadMoreData(BIZ_CODE_SEARCH_PRODUCT, true, jsonObject, code, message);
                    } else {
                        listener.dataCallback(BIZ_CODE_SEARCH_PRODUCT, true, jsonObject, code, message);
                    }
                }
            }
        }));
    }

    /**
     * The request carries no parameters. timePeriodEmun and indexCode are only passed to BusinessAdvisorTracker.monitorResult.
     */
    public void obtainProductSortTab(final TimePeriodEmun timePeriodEmun, final String indexCode) {
        NetUtil.p(API_PRODUCT_SUB_TAB, null,
                new DefaultDegradeMtopListenerImpl(new DefaultDegradeMtopListenerImpl.DefaultDegradeMtopListener() {
                    @Override
                    public void onResponseError(String code, String message) {
                        // Both callbacks report with the caller's values and tag the result
                        // BIZ_CODE_QUERY_SUB_TAB.
                        BusinessAdvisorTracker.monitorResult(false, timePeriodEmun, indexCode, code, message);
                        if (listener != null) {
                            listener.dataCallback(BIZ_CODE_QUERY_SUB_TAB, false, null, code, message);
                        }
                    }

                    @Override
                    public void onResponseSuccess(String code, String message, @NonNull JSONObject jsonObject) {
                        BusinessAdvisorTracker.monitorResult(true, timePeriodEmun, indexCode, code, message);
                        if (listener != null) {
                            listener.dataCallback(BIZ_CODE_QUERY_SUB_TAB, true, jsonObject, code, message);
                        }
                    }
                }));
    }

    /**
     * One listener per model; a later call replaces the earlier one.
     */
    public void setDataListener(RequestDataListener dataListener) {
        this.listener = dataListener;
    }
}
