/*
 * Static helpers that turn page, click and exposure calls into UT analytics hits on the default
 * tracker. Exposure calls become custom hits with event id 2201 and generic custom calls use
 * 19999; clicks become control hits, which are dropped when the page or control name is empty.
 * Most entry points wrap their work in try/catch and print failures, so tracking problems do not
 * reach callers.
 */
package com.zalnotra.android.share.analytics;

import android.app.Activity;
import android.text.TextUtils;

import com.zalnotra.android.share.utils.LLog;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;
import com.ut.mini.internal.UTOriginalCustomHitBuilder;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsHelper {

    public static final String KEY_SPM_KEY_SPM="spm";
    public static final String KEY_SPM_KEY_SCM="scm";
    private static final String SPMCNT="spm-cnt";
    private static final String SPMURL="spm-url";
    private static final String UTPARAM_CNT = "utparam-cnt";
    private static final String UTPARAM_URL = "utparam-url";

    /**
     * 曝光事件, spmCnt 作为 spm 参数发送
     */
    public static void pageExposure(String aPage, String spmCnt, String aArg1, String aArg2, String aArg3) {
        try {
            // Builds a fresh map holding only the spm key, so spmCnt is sent as spm; aArg2 and
            // aArg3 are not forwarded, and the hit carries nulls in their place.
            HashMap<String,String> hashMap = new HashMap<String, String>();
            hashMap.put(KEY_SPM_KEY_SPM,spmCnt);
            AnalyticsHelper.utCustomEvent(aPage, 2201,aArg1,null,null,hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Short form that leaves the second and third args null.
     */
    public static void pageExposure(String aPage, String spmCnt, String aArg1) {
        try {
            pageExposure(aPage, spmCnt,aArg1, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private static final String TAG = "ANALYTICS_AGENT";

    /**
     * Parameters are logged before the null check, so a null activity still produces log lines
     * before the early return.
     */
    public static void startSessionForUt(Activity activity, String pageName, String pageSpm, HashMap<String, String> properties) {


        LLog.w(TAG,"测试utsdk页面埋点startSessionForUt");
        LLog.w(TAG,"pageName:"+pageName);
        LLog.w(TAG,"pageSpm:"+pageSpm);

        if(properties!=null){
            LLog.w(TAG,"map:"+properties.toString());
        }

        if (activity == null) {
            LLog.w(TAG,"unexpected null context in startSessionForUt");
            return;
        }
        // Renames the page first, then merges into its current properties rather than replacing
        // them.
        UTAnalytics.getInstance().getDefaultTracker().updatePageName(activity,pageName);
        Map<String, String> oldProperties = UTAnalytics.getInstance().getDefaultTracker().getPageProperties(activity);
        if (oldProperties == null) {
            oldProperties = new HashMap<>();
        }

        if (!TextUtils.isEmpty(pageSpm)) {
            oldProperties.put(SPMCNT, pageSpm);
        }

        // Caller properties go in after pageSpm, so a spm-cnt entry in properties overrides
        // pageSpm.
        if (properties != null && properties.size() > 0) {
            oldProperties.putAll(properties);
        }

        UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(activity, oldProperties);
    }


    /**
     * 点击事件
     */
    public static void trackClickEvent(String pageName, String controlName, String spm) {
        // Wraps the single spm value into a properties map under the spm key before delegating to
        // the map overload.
        HashMap<String, String> ext = new HashMap<String,String>();
        ext.put(KEY_SPM_KEY_SPM,spm);
        trackClickEvent(pageName,controlName,ext);
    }

    /**
     * UT控件点击
     */
    public static void utControlClick(String aPage,String aArg1,HashMap<String, String> args) {
        LLog.w(TAG,"utControlClick page: " + aPage + " arg1: " + aArg1 + " args: " + args);
        try {
            if (TextUtils.isEmpty(aPage)) {//pagename 空判断
                LLog.w(TAG,"ut控件埋点,页面名称为空,不发送数据,返回.");
                return;
            }

            if (TextUtils.isEmpty(aArg1)) {//arg1空判断
                LLog.w(TAG,"ut控件埋点,控件名称为空,不发送数据,返回.");
                return;
            }

            UTHitBuilders.UTControlHitBuilder controlBuilder = new UTHitBuilders.UTControlHitBuilder(aPage, aArg1);
            controlBuilder.setProperties(args);
            UTAnalytics.getInstance().getDefaultTracker().send(controlBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();

        }
    }


    /**
     * Generic custom event with id 19999 and only aArg1 set; failures are printed, not thrown.
     */
    public static void utCustomEvent(String aPage,String aArg1,HashMap<String, String> hashMap){
        try{
            utCustomEvent(aPage, 19999, aArg1, null, null, hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 曝光事件
     */
    public static void pageExposure(String aPage,String aArg1,HashMap<String, String> args) {
        try {
            // Uses the same id 2201 as the spmCnt overloads, but the caller supplies the whole
            // map, including any spm key.
            utCustomEvent(aPage, 2201, aArg1, null, null, args);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The exposure and custom-event helpers all funnel here. Every argument is logged first; then
     * one UTOriginalCustomHitBuilder hit is built and sent, with Exceptions logged and Errors
     * printed instead of rethrown.
     */
    public static void utCustomEvent(String aPage, int aEventId, String aArg1
            , String aArg2, String aArg3,
                                     Map<String, String> aHitMap) {


        LLog.w(TAG,"utCustomEvent");
        LLog.w(TAG,"aPage:" + aPage);
        LLog.w(TAG,"aEventId:" + aEventId);
        LLog.w(TAG,"aArg1:" + aArg1);
        LLog.w(TAG,"aArg2:" + aArg2);
        LLog.w(TAG,"aArg3:" + aArg3);
        if (aHitMap != null) {
            LLog.w(TAG,"aHitMap:" + aHitMap.toString());
        }


        try {
            // 构造CustomHit

            UTHitBuilders.UTHitBuilder builder = new UTOriginalCustomHitBuilder(
                    aPage, aEventId, aArg1, aArg2, aArg3, aHitMap);

            UTAnalytics.getInstance().getDefaultTracker().send(builder.build());

        } catch (Exception e) {
            e.printStackTrace();
            LLog.e(TAG,e.getLocalizedMessage());
        } catch (Error error) {
            error.printStackTrace();
        }

    }



    /**
     * 点击事件
     */
    public static void trackClickEvent(String pageName, String controlName, HashMap<String, String> properties) {
        try {
            // Delegates to utControlClick, which already catches Exception and Error, so this
            // outer catch only wraps that call.
            utControlClick(pageName, controlName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
