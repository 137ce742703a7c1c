package com.taobao.windmill.bundle.container.utils;

import android.content.Context;

import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.rt.runtime.WMLPageObject;

import java.util.HashMap;
import java.util.Map;

import tracking.AppTracker;

/**
 * A mini app's launch monitor: its alarms (a launch step that failed, a bridge call to a module that
 * is not registered) and its statistics (the launch's result with the stage times, a page's
 * performance, a bridge call), each tracked as an event of the mini-app page.
 */
public class MonitorUtils {

    private static Map<String, String> args(String... pairs) {
        Map<String, String> args = new HashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            args.put(pairs[i], pairs[i + 1]);
        }
        return args;
    }

    private static String appId(IWMLContext context) {
        return context != null && context.getAppInfo() != null && context.getAppInfo().appInfo != null ? context.getAppInfo().appInfo.appId : null;
    }

    public static class Alarm {
        public static void commitFail(String appId, String templateAppId, String version, String errorCode, String errorMessage) {
            AppTracker.trackEvent(WMLTrackUtils.PAGE, "launch_alarm_fail", args("appId", appId, "templateAppId", templateAppId,
                    "version", version, "errorCode", errorCode, "errorMessage", errorMessage));
        }

        public static void commitSuccess(String appId, String templateAppId, String version) {
            AppTracker.trackEvent(WMLTrackUtils.PAGE, "launch_alarm_success", args("appId", appId, "templateAppId", templateAppId, "version", version));
        }

        /** The package's own error code, beside the launch failure it caused. */
        public static void commitErrorCode(String appId, String templateAppId, String version, String errorCode, String errorMessage) {
            AppTracker.trackEvent(WMLTrackUtils.PAGE, "launch_error_code", args("appId", appId, "templateAppId", templateAppId,
                    "version", version, "errorCode", errorCode, "errorMessage", errorMessage));
        }

        public static void commitBridgeLazyRegisterNotFound(IWMLContext context, String bridgeName, String eventName, String data, String errorInfo) {
            AppTracker.trackEvent(WMLTrackUtils.PAGE, "bridge_not_found", args("appId", appId(context), "bridge", bridgeName,
                    "event", eventName, "data", data, "errorInfo", errorInfo));
        }
    }

    public static class Stat {
        /** The launch's result ("FAIL_..." code and message) with the package's storage and the stage times. */
        public static void commitLaunchStatus(Context context, IWMLContext wmlContext, com.microsoft.clarity.fj0.WMLPerfLog perfLog, String storageType, String status, String message) {
            Map<String, String> args = args("appId", appId(wmlContext), "storageType", storageType, "status", status, "message", message);
            if (perfLog != null) {
                for (Map.Entry<String, Long> stage : perfLog.getStages().entrySet()) {
                    args.put(stage.getKey(), String.valueOf(stage.getValue() - perfLog.getStartTime()));
                }
            }
            AppTracker.trackEvent(WMLTrackUtils.PAGE, "launch_status", args);
        }

        public static void commitPagePerformance(IWMLContext context, WMLPageObject page, String name, String value, String extra, String appType) {
            AppTracker.trackEvent(WMLTrackUtils.PAGE, "page_performance", args("appId", appId(context), "page", page == null ? null : page.path,
                    "name", name, "value", value, "extra", extra, "appType", appType));
        }

        public static void commitBridgeInvoke(IWMLContext context, String bridgeName, String eventName, String data, String errorInfo) {
            AppTracker.trackEvent(WMLTrackUtils.PAGE, "bridge_invoke", args("appId", appId(context), "bridge", bridgeName,
                    "event", eventName, "data", data, "errorInfo", errorInfo));
        }
    }
}
