/*
 * Sends two seller verification requests through NetUtil.sendMtopRequest: a password-reset
 * application and an identification-list fetch. Each reports through
 * ApplyVerifyListener.applyDone. Both pass the same LoginData to the request and back to the
 * listener, and report true only when a success response carries data JSON. The error and
 * system-error paths show a toast with the response's retMsg when a response exists, and with a
 * string resource otherwise. Callers reach a shared instance through getInstance.
 */
package com.global.seller.center.foundation.login.utils;

import android.text.TextUtils;

import com.global.seller.center.foundation.login.LoginResources;
import com.global.seller.center.foundation.login.listener.ApplyVerifyListener;
import com.global.seller.center.middleware.net.NetUtil;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.microsoft.clarity.gf.ToastHelper;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class VerificationUtils {
    /**
     * This is the API name that fetchIdentificationList sends.
     */
    public final static String IDENTIFICATION_LIST_API = "mtop.global.seller.identification.getIdentificationList";

    /**
     * 申请重置密码的接口名
     */
    public final static String APPLY_RESET_PASSWORD_API = "mtop.global.seller.passwordManage.applyResetPassword";


    /**
     * 重置密码流程
     */
    public void applyPasswordReset(LoginData loginData,
                                   boolean isPhone,
                                   String phoneCode,
                                   String phoneNumber,
                                   String emailAddress,
                                   String riskInfo,
                                   ApplyVerifyListener listener) {
        // Phone mode sends the calling code and the number without an email, and email mode sends
        // only the email. Values are put as given, so a null phoneCode or emailAddress still
        // becomes an entry with a null value.
        Map<String, String> params = new HashMap<>();
        if (isPhone) {
            params.put("countryCallingCode", phoneCode);
            params.put("phoneNumber", phoneNumber);
        } else {
            params.put("email", emailAddress);
        }

        // riskInfo is added only when non-empty, so null and "" both leave the key out.
        if (!TextUtils.isEmpty(riskInfo)) {
            params.put("riskInfo", riskInfo);
        }

        // The callbacks below capture loginData and the listener. Each path calls applyDone at
        // most once, after a null check on listener.
        NetUtil.sendMtopRequest(loginData,
                APPLY_RESET_PASSWORD_API,
                params, new IRemoteBaseListener() {
                    @Override
                    public void onError(int code, MtopResponse mtopResponse, Object o) {
                        // A non-null response replaces the resource text with its retMsg, even
                        // when that message is empty. In this method the listener is notified
                        // before ToastHelper.showToast receives the tip.
                        String tip = EnvironmentHelper.getContext().getString(LoginResources.StringRes2.ssu_tip_error);
                        if (mtopResponse != null) {
                            tip = mtopResponse.getRetMsg();
                        }

                        if (listener != null) {
                            listener.applyDone(loginData, false, null);
                        }
                        ToastHelper.showToast(EnvironmentHelper.getContext(), tip);
                    }

                    @Override
                    public void onSuccess(int code, MtopResponse mtopResponse, BaseOutDo data, Object o) {
                        // Success requires data JSON in the response. Otherwise the listener gets
                        // false and null data, and ToastHelper.showToast is not called.
                        if (mtopResponse != null && mtopResponse.getDataJsonObject() != null) {

                            // Passes on the same getDataJsonObject result that was just checked
                            // for null.
                            if (listener != null) {
                                listener.applyDone(loginData, true, mtopResponse.getDataJsonObject());
                            }

                        } else {
                            if (listener != null) {
                                listener.applyDone(loginData, false, null);
                            }
                        }
                    }

                    // Works like onError but falls back to ssu_tip_oops_something_wrong, and here
                    // too the listener is told before the toast is shown.
                    @Override
                    public void onSystemError(int code, MtopResponse mtopResponse, Object o) {
                        String tip = EnvironmentHelper.getContext().getString(LoginResources.StringRes2.ssu_tip_oops_something_wrong);
                        if (mtopResponse != null) {
                            tip = mtopResponse.getRetMsg();
                        }

                        if (listener != null) {
                            listener.applyDone(loginData, false, null);
                        }
                        ToastHelper.showToast(EnvironmentHelper.getContext(), tip);
                    }

                });
    }


    public void fetchIdentificationList(LoginData loginData, String tokenType,
                                        String token,
                                        ApplyVerifyListener listener) {
        Map<String, String> params = new HashMap<>();
        // A null or empty tokenType defaults to "COMMON_VERIFICATION". token is sent as given,
        // even when null.
        params.put("tokenType", TextUtils.isEmpty(tokenType) ? "COMMON_VERIFICATION": tokenType);
        params.put("token", token);

        // Uses the same request path as applyPasswordReset. Only the API name and params differ.
        NetUtil.sendMtopRequest(loginData,
                VerificationUtils.IDENTIFICATION_LIST_API,
                params, new IRemoteBaseListener() {
                    @Override
                    public void onError(int code, MtopResponse mtopResponse, Object o) {
                        // In this method ToastHelper.showToast receives the tip before the listener is told. onError
                        // uses ssu_tip_oops_something_wrong and onSystemError uses ssu_tip_error,
                        // the reverse of applyPasswordReset.
                        String tip = EnvironmentHelper.getContext().getString(LoginResources.StringRes2.ssu_tip_oops_something_wrong);
                        if (mtopResponse != null) {
                            tip = mtopResponse.getRetMsg();
                        }
                        ToastHelper.showToast(EnvironmentHelper.getContext(), tip);

                        if (listener != null) {
                            listener.applyDone(loginData, false, null);
                        }
                    }

                    @Override
                    public void onSuccess(int code, MtopResponse mtopResponse, BaseOutDo data, Object o) {
                        // Follows the same success rule as applyPasswordReset.
                        if (mtopResponse != null && mtopResponse.getDataJsonObject() != null) {

                            if (listener != null) {
                                listener.applyDone(loginData, true, mtopResponse.getDataJsonObject());
                            }
                        } else {
                            if (listener != null) {
                                listener.applyDone(loginData, false, null);
                            }
                        }
                    }

                    @Override
                    public void onSystemError(int code, MtopResponse mtopResponse, Object o) {
                        String tip = EnvironmentHelper.getContext().getString(LoginResources.StringRes2.ssu_tip_error);
                        if (mtopResponse != null) {
                            tip = mtopResponse.getRetMsg();
                        }
                        ToastHelper.showToast(EnvironmentHelper.getContext(), tip);

                        if (listener != null) {
                            listener.applyDone(loginData, false, null);
                        }
                    }
                });
    }

    /**
     * instance is public and non-final, so assigning it changes what both getInstance methods
     * return.
     */
    public static class SingletonHolder {
        public static VerificationUtils instance = new VerificationUtils();
        public static VerificationUtils getInstance() {
            return instance;
        }
    }

    /**
     * Delegates to SingletonHolder. Java initialises that holder class, and so creates instance,
     * the first time one of its static members is used.
     */
    public static VerificationUtils getInstance() {
        return VerificationUtils.SingletonHolder.getInstance();
    }
}
