/*
 * Sends analytics events for the smart-lock features: the phone-number retrieval dialog, the
 * account-saving dialog, API support and SMS retrieval. Every event is committed under page
 * "Page_smart_lock". Each method starts from buildCommonParams, adds its own keys with int or
 * boolean flags converted to strings, and commits one click event. Each method catches Throwable,
 * so tracking errors never reach the caller; some print the stack trace and others drop the error
 * silently.
 */
package com.global.seller.center.foundation.login.newuser.utils;

import java.util.HashMap;
import java.util.Map;

import tracker.AppTracker;

public class SmartLockTracker {

    /**
     * Returns a new HashMap on each call, so callers can add keys without affecting other events.
     * The "venture" value is read from RegionConfig at call time.
     */
    public static Map<String, String> buildCommonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("from", "android");
        params.put("venture", RegionConfig.getVenture());
        return params;
    }

    public static void trackRetrievePhoneExpose(int singleFlag) {
        try {
        Map<String, String> params = buildCommonParams();
        params.put("singleFlag", String.valueOf(singleFlag));
        AppTracker.commitClickEvent("Page_smart_lock", "Page_smart_lock_retrieve_phone_dialog_expose", params);
        } catch (Throwable t) {
            
        }
    }

    public static void trackSaveAccountExpose() {
        try {
        Map<String, String> params = buildCommonParams();
        AppTracker.commitClickEvent("Page_smart_lock", "Page_smart_lock_save_account_dialog_expose", params);
        } catch (Throwable t) {
            
        }
    }

    public static void trackGoogleApiSupport(int singleFlag) {
        try {
            Map<String, String> params = buildCommonParams();
            // The flag is stored under "support", not "singleFlag", even though the parameter
            // keeps that name.
            params.put("support", String.valueOf(singleFlag));
            AppTracker.commitClickEvent("Page_smart_lock", "Page_smart_lock_google_api_support", params);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void trackParseSmsContent(int singleFlag) {
        try {
            Map<String, String> params = buildCommonParams();
            // trackStartSmsRetriever uses the same "smsStatus" key, so only the event name tells
            // the two apart.
            params.put("smsStatus", String.valueOf(singleFlag));
            AppTracker.commitClickEvent("Page_smart_lock", "Page_smart_lock_parse_sms_content", params);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void trackRetrievePhoneClick(int singleFlag, int selectFlag) {
        try {
        Map<String, String> params = buildCommonParams();
        params.put("singleFlag", String.valueOf(singleFlag));
        params.put("selectFlag", String.valueOf(selectFlag));
        AppTracker.commitClickEvent("Page_smart_lock", "Page_smart_lock_retrieve_phone_dialog_click", params);
        } catch (Throwable t) {
            
        }
    }

    public static void trackRetrievePhoneResult(int status, String code) {
        try {
            Map<String, String> params = buildCommonParams();
            params.put("status", String.valueOf(status));
            // code may be null; HashMap accepts null values, so the event is still sent.
            params.put("resultCode", code);
            AppTracker.commitClickEvent("Page_smart_lock", "Page_smart_lock_retrieve_phone", params);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void trackSaveAccountClick(boolean supportRead) {
        try {
        Map<String, String> params = buildCommonParams();
        // The boolean is sent as the string "true" or "false".
        params.put("supportRead", String.valueOf(supportRead));
        AppTracker.commitClickEvent("Page_smart_lock", "Page_smart_lock_save_account_dialog_click", params);
        } catch (Throwable t) {
            
        }
    }

    public static void trackStartSmsRetriever(int singleFlag) {
        try {
            Map<String, String> params = buildCommonParams();
            params.put("smsStatus", String.valueOf(singleFlag));
            AppTracker.commitClickEvent("Page_smart_lock", "Page_smart_lock_start_sms_retriever", params);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
