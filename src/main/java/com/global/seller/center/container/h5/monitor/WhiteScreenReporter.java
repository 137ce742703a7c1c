/*
 * Sends one detection result for a DetectTarget as a flat string map to two sinks: a UT custom
 * event and LazReport under "Page_container_webview". The map combines the target's url, status
 * and stay time with the logged-in user's id, email and phone from LoginModule and two
 * NetworkConfig switches. Error details are added only when the status is not "0".
 */
package com.global.seller.center.container.h5.monitor;

import app.network.NetworkConfig;

import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.log.LogUtil;
import com.zalnotra.android.report.core.LazReportSys;
import com.zalnotra.android.report.core.ReportParams;
import com.ut.mini.UTAnalytics;
import com.ut.mini.internal.UTOriginalCustomHitBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * description      WebView检测结果上报
 */
public class WhiteScreenReporter {

    public static final String TAG = "b";

    public static class EmptyHolder{

    }

    /**
     * 将检测结果上报至UT和LazReport，target为空时不上报
     */
    public static void reportResult(WhiteScreenDetector.DetectTarget target) {
        if (target == null){
            return;
        }
        try {
            Map<String, String> map = new HashMap<>();
            map.put("original_url", target.url);
            map.put("screen_status", target.status); //0：非白屏，1：白屏, 2页面错误,3:获取图像失败,4:解析图像失败
            map.put("stay_time", target.stayTime);
            map.put("userid", LoginModule.getInstance().getUserId());
            map.put("email",LoginModule.getInstance().getLoginEmail());
            map.put("phone_number", LoginModule.getInstance().getPhone());
            map.put("useOkhttp", NetworkConfig.isEnableOkhttpNetwork()?"1":"0");
            map.put("keepAlive", NetworkConfig.isEnablePreConnectAlive()?"1":"0");

            // status must already be set. A null status throws here, and the catch at the end only
            // prints the stack trace, so nothing is sent for that target.
            if (!target.status.equals("0")){
                map.put("errorCode", target.errorCode);
                map.put("describe", target.describe);
            }
            // The same map goes to UT with event id 65202 and, through reportParams, to LazReport.
            // Abnormal results are logged at error level and normal ones at debug level.
            Map<String, String> params = new UTOriginalCustomHitBuilder("container_white_screen", 65202, null, "", "", map).build();
            UTAnalytics.getInstance().getDefaultTracker().send(params);
            reportParams(map);
            if(!target.status.equals("0")){
                LogUtil.error(TAG, params.toString());
            }else {
                LogUtil.debug(TAG, params.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every entry into a new ReportParams and reports it as "container_white_screen". Null
     * values from the target are copied as they are.
     */
    public static void reportParams(Map<String, String> map) {
        ReportParams reportParams = new ReportParams();
        Set<String> keys = map.keySet();
        for (String key : keys) {
            reportParams.set(key, map.get(key));
        }

        LazReportSys.getDefaultExecutor().report("Page_container_webview", "container_white_screen", reportParams);

    }


}
