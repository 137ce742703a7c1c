/*
 * Sends boost requests for products and loads the pageable list of products that can be boosted.
 * Each method builds a map of string parameters, passes it with an API name to NetUtil.o, and
 * turns the AbsMtopListener callbacks into a BoostListener call plus, in most branches, an
 * AppMonitor alarm. The BoostListener may be null, in which case results are only recorded as
 * alarms.
 */
package com.global.seller.center.home.nsmd.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.home.nsmd.dto.BoostProductItemDto;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * description : boost model
 */
public class BoostModel {

    /**
     * afterBoost reports the outcome of boostProducts; obtainProductList reports each page from
     * obtainBoostProducts.
     */
    public interface BoostListener {
        void afterBoost(boolean success, String msg);
        void obtainProductList(boolean success, List<BoostProductItemDto> data,
                               String failMsg, boolean callFromLoadMore);
    }

    public static final String API_BOOST_PRODUCT = "mtop.oblaren.merchant.growth.challenge.use.rewards.boost";
    public static final String API_OBTAIN_BOOST_PRODUCT_LIST = "mtop.oblaren.merchant.growth.challenge.use.rewards.boost.products";

    /**
     * The id list is sent as one JSON array string, so ids 11 and 12 become the text ["11","12"].
     * A null list omits the productIds parameter.
     */
    public void boostProducts(List<String> productIds, BoostListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        if (productIds != null) {
            String productIdsStr = JSON.toJSONString(productIds);
            params.put("productIds", productIdsStr);
        }
        NetUtil.o(API_BOOST_PRODUCT, params, new AbsMtopListener() {
            @Override
            public void onResponseError(String retType, String errorMsg, JSONObject response) {
                if (listener != null) {
                    listener.afterBoost(false, errorMsg);
                }
                AppMonitor.Alarm.commitFail("Page_challengeList", "requestBoostProduct", retType, errorMsg);
            }

            @Override
            public void onResponseSuccess(String retType, String errorMsg, JSONObject response) {
                // Success needs a data object holding an isSuccess value whose text is not
                // "false"; a missing data object, a missing isSuccess or "false" goes to the
                // failure branch.
                if (response != null && !response.isNull("data") && !response.optJSONObject("data").isNull("isSuccess")
                        && !TextUtils.equals(response.optJSONObject("data").optString("isSuccess"), "false")) {
                    if (listener != null) {
                        listener.afterBoost(true, "");
                    }
                    AppMonitor.Alarm.commitSuccess("Page_challengeList", "requestBoostProduct");
                } else {
                    // The server's data.errorMsg is used when present and non-empty, otherwise
                    // "error". This branch reports failure without committing an alarm.
                    String printMsg = "error";
                    if (response != null && !response.isNull("data")) {
                        if (!TextUtils.isEmpty(response.optJSONObject("data").optString("errorMsg"))) {
                            printMsg = response.optJSONObject("data").optString("errorMsg");
                        }
                    }
                    if (listener != null) {
                        listener.afterBoost(false, printMsg);
                    }
                }
            }
        });
    }

    /**
     * Page number and size are sent as decimal strings; for example, current 2 and size 20 give
     * "2" and "20". callFromLoadMore is passed back unchanged in every callback, so the caller can
     * tell a load-more page from a fresh load.
     */
    public void obtainBoostProducts(String sellerSku, String shopSku, String productName, int current, int size,
                                    BoostListener listener, boolean callFromLoadMore) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sellerSku", sellerSku);
        params.put("shopSku", shopSku);
        params.put("productName", productName);
        params.put("currentPage", "" + current);
        params.put("size", "" + size);
        NetUtil.o(API_OBTAIN_BOOST_PRODUCT_LIST, params, new AbsMtopListener() {
            @Override
            public void onResponseError(String retType, String errorMsg, JSONObject response) {
                if (listener != null) {
                    listener.obtainProductList(false, null, errorMsg, callFromLoadMore);
                }
                AppMonitor.Alarm.commitFail("Page_challengeList", "loadBoostProduct", retType, errorMsg);
            }

            @Override
            public void onResponseSuccess(String retType, String errorMsg, JSONObject response) {
                // Products are read from the array at data.data; without that array the call is
                // reported as a failure with the framework's errorMsg and no alarm.
                if (response != null && !response.isNull("data") &&
                        response.optJSONObject("data").optJSONArray("data") != null) {
                    List<BoostProductItemDto> resultDto = JSON.parseArray(
                            response.optJSONObject("data").optJSONArray("data").toString(),
                            BoostProductItemDto.class);
                    if (listener != null) {
                        listener.obtainProductList(true, resultDto, "", callFromLoadMore);
                    }
                    AppMonitor.Alarm.commitSuccess("Page_challengeList", "loadBoostProduct");
                } else {
                    if (listener != null) {
                        listener.obtainProductList(false, null, errorMsg, callFromLoadMore);
                    }
                }
            }
        });
    }
}
