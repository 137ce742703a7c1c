/*
 * Makes two remote calls for the product-listing page. obtainMultiLanguage sends a title in a
 * fixed source language together with an empty target slot. It reports the value the server
 * returns for targetKey, or an empty string when none comes back. obtainRejectReason fetches the
 * reject reasons for a product and passes each non-null reason to the callback. It then signals
 * the end and asks for a scroll to the first reason. Results arrive only through the callbacks
 * that the network listeners invoke.
 */
package com.sc.lazada.addproduct.view.productlisting.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.net.DisposableRemoteListener;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.net.mtop.fastjson.AbsCommonFastjsonMtopListener;
import com.sc.lazada.addproduct.util.MultiLanguageType;
import com.sc.lazada.addproduct.view.productlisting.callback.IMultiLanguageCallback;
import com.sc.lazada.addproduct.view.productlisting.dto.RejectReasonData;
import com.sc.lazada.addproduct.view.productlisting.dto.RejectReasonDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * product-listing model 类
 */
public class ProductListingModel {

    private static final String API_MULTI_LANGUAGE_PRODUCT_NAME = "mtop.oblaren.merchant.product.publish.async";

    // 针对产品标题多语言进行处理
    public void obtainMultiLanguage(String value, String currentKey, String targetKey, IMultiLanguageCallback callback) {
        // Source entry: the title text, labelled and keyed with the fixed EN_PK language.
        JSONObject obt = new JSONObject();
        obt.put("label", MultiLanguageType.EN_PK.label);
        obt.put("value", value);
        obt.put("key", MultiLanguageType.EN_PK.key);

        // Target entry: its label comes from currentKey, its key from targetKey, and its value is
        // left empty. The response is matched back by targetKey.
        JSONObject current = new JSONObject();
        current.put("label", currentKey);
        current.put("value", "");
        current.put("key", targetKey);
        JSONArray jsonArray = new JSONArray();
        jsonArray.add(obt);
        jsonArray.add(current);

        JSONObject body = new JSONObject();
        body.put("value", jsonArray);

        Map<String, String> params = new HashMap<>();
        params.put("jsonBody", body.toJSONString());
        // Selects the title-translation operation on the shared publish endpoint.
        params.put("optType", "queryTitleMultiLanguage");
        NetUtil.o(API_MULTI_LANGUAGE_PRODUCT_NAME, params, new AbsMtopListener() {
            @Override
            public void onResponseError(String retCode, String retMsg, org.json.JSONObject headerFiledsMap) {
                // On error the callback gets failure, a null value and the server's message.
                if (callback != null) {
                    callback.obtainMultiLanguage(false, null, retMsg);
                }
            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, org.json.JSONObject headerFieldsMap) {
                // A response without data or dataSource still counts as success, with an empty
                // value.
                if (headerFieldsMap == null || headerFieldsMap.isNull("data") || headerFieldsMap.optJSONObject("data").isNull("dataSource")) {
                    if (callback != null) {
                        callback.obtainMultiLanguage(true, "", "");
                    }
                    return;
                }
                org.json.JSONArray data = headerFieldsMap.optJSONObject("data").optJSONArray("dataSource");
                if (data != null && data.length() != 0) {
                    for (int i = 0; i < data.length(); i++) {
                        org.json.JSONObject itemObject = data.optJSONObject(i);
                        // The first entry whose key equals targetKey wins. For example,
                        // [{key:"a"},{key:targetKey,value:"X"}] gives callback(true, "X", "").
                        if (TextUtils.equals(itemObject.optString("key"), targetKey)) {
                            if (callback != null) {
                                callback.obtainMultiLanguage(true, itemObject.optString("value"), "");
                            }
                            return;
                        }
                    }
                    // No entry matched targetKey, so the call reports success with an empty value.
                    if (callback != null) {
                        callback.obtainMultiLanguage(true, "", "");
                    }
                } else {
                    if (callback != null) {
                        callback.obtainMultiLanguage(true, "", "");
                    }
                }
            }
        });
    }


    private static final String API_REJECT_REASON = "mtop.oblaren.merchant.product.publish.reject.reason";

    /**
     * @param listener reject回调
     */
    public DisposableRemoteListener obtainRejectReason(String sessionId, RejectReasonCallback listener) {
        Map<String, String> params = new HashMap<>();
        // The given sessionId is sent as the productId parameter.
        params.put("productId", sessionId);
        // The listener returned by NetUtil.y is passed back to the caller.
        return NetUtil.y(API_REJECT_REASON, params, new AbsCommonFastjsonMtopListener<RejectReasonData>() {
            @Override
            public void onResponseSuccess(@Nullable String retCode, @Nullable String retMsg, @Nullable RejectReasonData data) {
                // With no reasons, no callback runs at all, neither the end signal nor the scroll.
                if (data == null || data.data == null || data.data.rejectReasons == null || data.data.rejectReasons.isEmpty()) {
                    return;
                }
                for (int i = 0; i < data.data.rejectReasons.size(); i++) {
                    RejectReasonDto.RejectReasonItem item = data.data.rejectReasons.get(i);
                    if (item == null) {
                        continue;
                    }
                    // Each non-null reason is handed over on its own so its view can be marked.
                    if (listener != null) {
                        listener.handleErrorViewByRejectData(item);
                    }
                }
                if (listener != null) {
                    // Called once, after all reasons have been handled and before the scroll.
                    listener.endHandleHeadErrorReason();
                }
                // 跳转到指定view中
                RejectReasonDto.RejectReasonItem head = data.data.rejectReasons.get(0);
                if (listener != null) {
                    listener.handleScrollByRejectData(head);
                }
            }

            @Override
            public void onResponseError(boolean isSystemError, @Nullable String retCode, @Nullable String retMsg, @Nullable JSONObject headerFieldsMap) {
            }
        });
    }

    /**
     * Calls arrive in this order: handleErrorViewByRejectData once per non-null reason, then
     * endHandleHeadErrorReason, then handleScrollByRejectData.
     */
    public interface RejectReasonCallback {

        void handleErrorViewByRejectData(RejectReasonDto.RejectReasonItem item);

        void endHandleHeadErrorReason();

        void handleScrollByRejectData(RejectReasonDto.RejectReasonItem head);
    }
}
