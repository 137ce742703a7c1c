/*
 * Base listener for add-to-cart mtop calls. On error it may clear the account and reports an
 * AppMonitor failure. On success it broadcasts the returned cart count, then reports success or a
 * business failure based on the body's success flag. The subclass in LazCartServiceProvider calls
 * super to keep this handling.
 */
package com.zalnotra.android.provider.cart;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.zalnotra.android.common.LazGlobal;
import com.zalnotra.android.compat.network.LazAbsRemoteListener;
import com.zalnotra.android.i18n.I18NMgt;
import com.zalnotra.android.provider.login.LazAccountProvider;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.ErrorConstant;

/**
 * 添加商品到购物车监听器，内置数据处理和监控过程
 */
public abstract class LazBasicAddCartListener extends LazAbsRemoteListener {

    private static final String MONITOR_MODULE_CART = "laz_cart";

    /**
     * Builds the AppMonitor message, e.g. code "" and msg "Out of stock" give
     * "AddToCart:::UnknownErrorCode,Out of stock".
     */
    private String formatErrorMsg(String code, String msg) {
        String errorCode = TextUtils.isEmpty(code) ? "UnknownErrorCode" : code;
        String errorMsg = TextUtils.isEmpty(msg) ? "UnknownErrorMessage" : msg;
        return String.format("%s:::%s,%s", "AddToCart", errorCode, errorMsg);
    }

    @Override
    public void onResultError(MtopResponse response, String errCode) {
        // 鉴权失败，直接强制注销
        if (ErrorConstant.m(errCode)) {
            LazAccountProvider.getInstance().clean();
        }
        Log.d("CartProvider", "BasicAddCartListener ~ Response Error:" + errCode);
        // Reported under module laz_cart, point AddToCart, with the environment country as
        // argument and the mtop error code plus formatted message.
        AppMonitor.Alarm.commitFail(MONITOR_MODULE_CART, "AddToCart", getCurrentCountry(), errCode, formatErrorMsg(errCode, response.getRetMsg()));
    }

    @Override
    public void onResultSuccess(JSONObject jsonData) {
        // The count is broadcast before success is checked, so the badge updates even on a
        // business error. A missing cartNum broadcasts nothing.
        int cartNum = getIntValue(jsonData, "cartNum");
        if (jsonData != null && jsonData.containsKey("cartNum")) {
            LazCartProviderUtils.notifyCartCountChanged(cartNum);
        }

        // A body without success, or with a value that cannot be read as a boolean, counts as
        // failure and is reported as ServerBizError with msgInfo or UnknownErrorMessage.
        boolean isSuccess = getBooleanValue(jsonData, "success");
        if (isSuccess) {
            AppMonitor.Alarm.commitSuccess(MONITOR_MODULE_CART, "AddToCart", getCurrentCountry());
        } else {
            // Server返回了业务错误，但Mtop没有返回errCode
            String msgInfo = (jsonData != null && jsonData.containsKey("msgInfo")) ? jsonData.getString("msgInfo") : "";
            AppMonitor.Alarm.commitFail(MONITOR_MODULE_CART, "AddToCart", getCurrentCountry(), "ServerBizError", formatErrorMsg("ServerBizError", msgInfo));
        }
    }

    /**
     * Unlike ShopConfig, the code is not lowercased; any failure reports "Unknown".
     */
    private String getCurrentCountry() {
        try {
            return I18NMgt.getInstance(LazGlobal.sApplication).getENVCountry().getCode();
        } catch (Throwable e) {
            return "Unknown";
        }
    }

    private boolean getBooleanValue(JSONObject jsonObject, String key) {
        boolean result = false;
        if (jsonObject != null && !TextUtils.isEmpty(key)) {
            if (jsonObject.containsKey(key)) {
                try {
                    result = jsonObject.getBooleanValue(key);
                } catch (Throwable e) {
                }
            }
        }
        return result;
    }

    /**
     * Gives 0 for a null object, empty or missing key, or a value getInteger cannot convert or
     * returns as null (the unboxing throws and is caught), so a present but null cartNum
     * broadcasts 0.
     */
    private int getIntValue(JSONObject jsonObject, String key) {
        int result = 0;
        if (jsonObject != null && !TextUtils.isEmpty(key)) {
            if (jsonObject.containsKey(key)) {
                try {
                    result = jsonObject.getInteger(key);
                } catch (Throwable e) {
                }
            }
        }
        return result;
    }

}
