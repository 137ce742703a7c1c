/*
 * Listener for the cart quantity-update mtop call, built like the add-to-cart listener but
 * reporting under the RedMartUpdateQuantity point. Errors may clear the account and are reported
 * as failures, and any successful reply is reported as a success whether or not it carries
 * cartNum.
 */
package com.zalnotra.android.provider.cart;

import android.util.Log;

import com.alibaba.analytics.utils.StringUtils;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.zalnotra.android.common.LazGlobal;
import com.zalnotra.android.compat.network.LazAbsRemoteListener;
import com.zalnotra.android.i18n.I18NMgt;
import com.zalnotra.android.provider.login.LazAccountProvider;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.ErrorConstant;

public class LazBasicUpdateCartListener extends LazAbsRemoteListener {
    private static final String ACTION_UPDATE_QUANTITY = "RedMartUpdateQuantity";
    private static final String MONITOR_MODULE_CART = "laz_cart";

    /**
     * Blank messages become empty rather than a placeholder, e.g. code "X" with no message gives
     * "QuickUpdateQuantity:::X,".
     */
    private String formatErrorMsg(String code, String msg) {
        String errorCode = StringUtils.isBlank(code) ? "UnknownErrorCode" : code;
        String errorMsg = StringUtils.isBlank(msg) ? "" : msg;
        return String.format("%s:::%s,%s", "QuickUpdateQuantity", errorCode, errorMsg);
    }

    @Override
    public void onResultError(MtopResponse response, String errCode){
        // 鉴权失败，直接强制注销
        if (ErrorConstant.m(errCode)) {
            LazAccountProvider.getInstance().clean();
        }
        Log.d("CartProvider", "BasicUpdateCartListener ~ Response Error:" + errCode);
        AppMonitor.Alarm.commitFail(MONITOR_MODULE_CART, ACTION_UPDATE_QUANTITY, getCurrentCountry(), errCode, formatErrorMsg(errCode, response.getRetMsg()));
    }

    @Override
    public void onResultSuccess(JSONObject jsonData) {
        // A null body or a missing cartNum broadcasts nothing.
        int cartNum = 0;
        if (jsonData != null && jsonData.containsKey("cartNum")) {
            cartNum = jsonData.getInteger("cartNum");
            LazCartProviderUtils.notifyCartCountChanged(cartNum);
        }
        // Logs 0 when no cartNum was received, though nothing was broadcast.
        Log.d("CartProvider", "BasicUpdateCartListener ~ Response Success ~ cartNum:" + cartNum);
        AppMonitor.Alarm.commitSuccess(MONITOR_MODULE_CART, ACTION_UPDATE_QUANTITY, getCurrentCountry());
    }

    /**
     * Same as the add listener: raw code, "Unknown" on any failure.
     */
    private String getCurrentCountry() {
        try {
            return I18NMgt.getInstance(LazGlobal.sApplication).getENVCountry().getCode();
        } catch (Throwable e) {
            return "Unknown";
        }
    }
}
