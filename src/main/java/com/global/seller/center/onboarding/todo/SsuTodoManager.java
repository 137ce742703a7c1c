/*
 * Static wrappers around NetUtil.o for the merchant onboarding mission APIs. Each wrapper turns
 * the network listener into a callback with a success flag, the server message, and the payload
 * found under the reply's "data" field. A reply counts as successful only when "data" holds the
 * expected JSON type; anything else is reported as a failure with a null payload. Callbacks may be
 * null, and in that case the result is dropped.
 */
package com.global.seller.center.onboarding.todo;

import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * seller签约的todo接口
 */

public class SsuTodoManager {
    public static final String TODO_DETAIL_API = "mtop.oblaren.merchant.onboard.mission.todo.detail";
    public static final String BANK_DETAIL_API = "mtop.oblaren.merchant.onboard.mission.detail.banks";
    public static final String DMALL_APPLY_FORM_API = "mtop.oblaren.merchant.onboard.mission.apply.dmall.form";

    /**
     * 查看指定typeId bizType的具体详情接口
     */
    public static void queryTodoDetail(String bizType, final TodoDetailCallback callback) {
        // Sends a single parameter, typeId, set to the given bizType (for example "300").
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("typeId", bizType);
        NetUtil.o(TODO_DETAIL_API, paramMap, new AbsMtopListener() {
            @Override
            public void onResponseError(String apiName, String errorMsg, JSONObject errorJson) {
                if (callback != null) {
                    callback.requestDetail(false, errorMsg, null);
                }
            }

            @Override
            public void onResponseSuccess(String apiName, String msg, JSONObject data) {
                // Fails when the reply is null, when "data" is missing or JSON null, or when it is
                // not an object, for example an array. The server message is passed through in
                // each case.
                if (data == null || data.isNull("data") || data.optJSONObject("data") == null) {
                    if (callback != null) {
                        callback.requestDetail(false, msg, null);
                    }
                    return;
                }
                if (callback != null) {
                    // Hands over only the inner "data" object, not the full reply.
                    callback.requestDetail(true, msg, data.optJSONObject("data"));
                }
            }
        });
    }

    /**
     * 查询银行详细信息
     */
    public static void queryBankDetails(final TodoBankCallback callback) {
        Map<String, String> paramMap = new HashMap<>();
        // The bank list request sends no parameters.
        NetUtil.o(BANK_DETAIL_API, paramMap, new AbsMtopListener() {
            @Override
            public void onResponseError(String apiName, String errorMsg, JSONObject errorJson) {
                if (callback != null) {
                    callback.bankDetail(false, errorMsg, null);
                }
            }

            @Override
            public void onResponseSuccess(String apiName, String msg, JSONObject data) {
                // Here "data" must be an array, so an object under "data" is treated as a failure.
                if (data == null || data.isNull("data") || data.optJSONArray("data") == null) {
                    if (callback != null) {
                        callback.bankDetail(false, msg, null);
                    }
                    return;
                }
                if (callback != null) {
                    callback.bankDetail(true, msg, data.optJSONArray("data"));
                }
            }
        });
    }

    /**
     * data is null whenever success is false. msg carries the error text on failure and the server
     * message on success.
     */
    public static interface TodoDetailCallback {
        void requestDetail(boolean success, String msg, JSONObject data);
    }

    public static interface TodoBankCallback {
        void bankDetail(boolean success, String msg, JSONArray data);
    }

}
