package com.taobao.windmill.bundle.container.utils;

import android.app.Activity;
import android.content.Context;

import com.taobao.windmill.basic.IBasicContext;
import com.taobao.windmill.bundle.container.core.IWMLContext;

import java.util.HashMap;
import java.util.Map;

import tracking.AppTracker;

/** A mini app's user tracking: its page's appear and leave, its launch result with the stage times, its stay and its launch failures. */
public class WMLTrackUtils {

    public static final String PAGE = "Page_MiniApp";

    public static void onCreate(Activity activity) {
        AppTracker.pageAppear(activity, pageName(activity));
    }

    public static void onCreateFinish(Activity activity) {
        AppTracker.trackEvent(pageName(activity), "created");
    }

    public static void onPause(Activity activity) {
        AppTracker.pageDisappear(activity, pageName(activity), null);
    }

    static String pageName(Activity activity) {
        String name = activity instanceof IBasicContext ? ((IBasicContext) activity).getPageName() : null;
        return name == null ? PAGE : name;
    }

    public static class Perf {
        private static final Map<Activity, Long> BEGIN = new java.util.WeakHashMap<>();

        public static synchronized void begin(Activity activity) {
            BEGIN.put(activity, System.currentTimeMillis());
        }

        /** The launch's result ("SUCCESS", "FAIL_...") with the app, its package's storage and the time from begin to each stage the tracer marked. */
        public static synchronized void commitLaunch(Activity activity, IWMLContext context, com.microsoft.clarity.fj0.WMLPerfLog perfLogger, String storageType, String status, String message) {
            Map<String, String> args = new HashMap<>();
            args.put("appId", context.getAppInfo() != null && context.getAppInfo().appInfo != null ? context.getAppInfo().appInfo.appId : null);
            args.put("storageType", storageType);
            args.put("message", message);
            Long begin = BEGIN.remove(activity);
            if (begin != null && perfLogger != null) {
                for (Map.Entry<String, Long> stage : perfLogger.getStages().entrySet()) {
                    args.put(stage.getKey(), String.valueOf(stage.getValue() - begin));
                }
            }
            AppTracker.trackEvent(PAGE, "launch_" + status, args);
        }

        public static void commitStay(Activity activity, long stayTime) {
            Map<String, String> args = new HashMap<>();
            args.put("stayTime", String.valueOf(stayTime));
            AppTracker.trackEvent(pageName(activity), "stay", args);
        }
    }

    public static class Monitor {
        public static void commitFail(Context context, String errorCode, String errorMessage) {
            Map<String, String> args = new HashMap<>();
            args.put("errorCode", errorCode);
            args.put("errorMessage", errorMessage);
            AppTracker.trackEvent(PAGE, "launch_fail", args);
        }
    }
}
