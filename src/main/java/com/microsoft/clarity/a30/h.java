package com.microsoft.clarity.a30;

import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.xc.b;
import com.sc.lazada.me.model.OtpType;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.common.MtopListener;

/**
 * The profile's requests: tokens and codes for account changes, the business-profile groups, their
 * change history and quality checks, and the password change.
 */
public class h {

    public static final String API_APPLY_TOKEN = "mtop.global.seller.identification.applyBizToken";
    public static final String API_SEND_SMS = "mtop.global.seller.verificationCode.sendSms";
    public static final String API_SEND_EMAIL = "mtop.global.seller.verificationCode.sendEmail";
    public static final String API_VERIFY_SMS = "mtop.global.seller.identification.verifyIdentificationOTPCode";
    public static final String API_VERIFY_EMAIL = "mtop.global.seller.identification.verifyIdentificationEmailCode";
    public static final String API_CHANGE_PASSWORD = "mtop.global.seller.passwordManage.completeResetPassword";
    public static final String API_CHANGE_ACCOUNT = "mtop.global.seller.member.updateLoginAccount";
    public static final String API_PROFILE_GROUP = "mtop.oblaren.merchant.profile.getSellerProfileByGroup";
    public static final String API_PROFILE_UPDATE = "mtop.oblaren.merchant.profile.updateSellerProfile";
    public static final String API_PROFILE_HISTORY = "mtop.oblaren.merchant.profile.getModifyHistory";
    public static final String API_PROFILE_OTP_SEND = "mtop.oblaren.merchant.profile.sendOtp";
    public static final String API_PROFILE_OTP_VERIFY = "mtop.oblaren.merchant.profile.verifyOtp";
    public static final String API_QC_PROGRESS = "mtop.oblaren.merchant.profile.getQcProgress";
    public static final String API_QC_RECALL = "mtop.oblaren.merchant.profile.recallQc";

    /** A token for the change of modifyType. */
    public static void c(String modifyType, AbsMtopListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("tokenType", "modify_email".equals(modifyType) ? "CHANGE_EMAIL"
                : "modify_phone".equals(modifyType) ? "CHANGE_PHONE"
                : "modify_password".equals(modifyType) ? "CHANGE_PASSWORD" : "COMMON_VERIFICATION");
        NetUtil.request(API_APPLY_TOKEN, params, listener);
    }

    /** Sends a code to the seller's phone or e-mail before a profile change. */
    public static void d(String otpTypeName, OtpType otpType, AbsMtopListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("otpType", otpTypeName);
        params.put("account", "sms".equals(otpTypeName) ? otpType.nationCode + "," + otpType.phone : otpType.email);
        NetUtil.request(API_PROFILE_OTP_SEND, params, listener);
    }

    /** Sends a code to account (an e-mail address or a phone) for bizCode. */
    public static void e(String account, String bizCode, String token, String deliveryType, MtopListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("bizCode", bizCode);
        params.put("token", token);
        params.put("type", "COMMON_VERIFICATION");
        boolean email = new b(account).isValid();
        if (!email) {
            params.put("deliveryType", deliveryType);
        }
        NetUtil.request(email ? API_SEND_EMAIL : API_SEND_SMS, params, listener);
    }

    /** Checks the code sent before a profile change; the reply's model holds the token. */
    public static void f(String otpTypeName, OtpType otpType, String code, AbsMtopListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("otpType", otpTypeName);
        params.put("code", code);
        NetUtil.request(API_PROFILE_OTP_VERIFY, params, listener);
    }

    /** Checks the code sent to account; the reply holds the token of the step that follows. */
    public static void g(String bizCodeInfo, String account, String code, String bizCode, String token, MtopListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("code", code);
        params.put("bizCode", bizCode);
        params.put("token", token);
        params.put("type", "COMMON_VERIFICATION");
        NetUtil.request(new b(account).isValid() ? API_VERIFY_EMAIL : API_VERIFY_SMS, params, listener);
    }

    /** Sets the login e-mail or phone to account. */
    public static void j(boolean email, String token, String verifyToken, String account, AbsMtopListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("accountType", email ? "email" : "phone");
        params.put("account", account);
        params.put("token", token);
        params.put("verifyToken", verifyToken);
        NetUtil.request(API_CHANGE_ACCOUNT, params, listener);
    }

    /** A page of a profile field's changes. */
    public static void k(String fieldId, String pageSize, String page, AbsMtopListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("fieldId", fieldId);
        params.put("pageSize", pageSize);
        params.put("page", page);
        NetUtil.request(API_PROFILE_HISTORY, params, listener);
    }

    /** The steps of the profile documents' quality check. */
    public static void l(AbsMtopListener listener) {
        NetUtil.request(API_QC_PROGRESS, new HashMap<>(), listener);
    }

    /** Takes the documents back from the quality check. */
    public static void m(AbsMtopListener listener) {
        NetUtil.request(API_QC_RECALL, new HashMap<>(), listener);
    }

    /** The fields of a profile group. */
    public static void n(String groupId, AbsMtopListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        NetUtil.request(API_PROFILE_GROUP, params, listener);
    }

    /** Saves a profile group's changed fields (a JSON object of field name to value). */
    public static void o(String groupId, String token, String fields, AbsMtopListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("token", token);
        params.put("params", fields);
        NetUtil.request(API_PROFILE_UPDATE, params, listener);
    }

    /** Sets a new password, with the token of the verification. */
    public static void p(String token, String password, String confirmPassword, AbsMtopListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("password", password);
        params.put("confirmPassword", confirmPassword);
        NetUtil.request(API_CHANGE_PASSWORD, params, listener);
    }
}
