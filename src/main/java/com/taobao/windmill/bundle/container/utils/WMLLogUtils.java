package com.taobao.windmill.bundle.container.utils;

import android.util.Log;

import com.taobao.windmill.WMLServiceManager;
import com.taobao.windmill.service.IWMLLogService;

/** A mini app's log lines (its page and request results), to the host's log service when one is registered. */
public class WMLLogUtils {
    public static final Logger logger = new Logger();

    public static class Logger {
        /** level is Android's (3 debug, 5 warn ...); the line names the app, the event, its message and one key and value. */
        public void log(int level, String appId, String event, String message, String key, String value) {
            String line = appId + " " + event + " " + message + " " + key + "=" + value;
            IWMLLogService service = WMLServiceManager.getService(IWMLLogService.class);
            if (service == null) {
                Log.println(level, "WMLLog", line);
            } else if (level >= Log.WARN) {
                service.loge("WMLLog", line);
            } else {
                service.logd("WMLLog", line);
            }
        }
    }

    /** The app's launch results. */
    public static class AppLaunch {
        public static void onSuccess(String appId) {
            logger.log(Log.DEBUG, appId, "SUCCESS_LAUNCH", "", "appId", appId);
        }
    }
}
