package com.microsoft.clarity.ti0;

import com.taobao.windmill.analyzer.LogStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A mini app's runtime analyzer: each running app keeps a log of its launch and run steps (module,
 * point, status, data), under its context id. The runtime instance's id and the app id are joined to
 * the context id (joinInstanceId, joinAppId), so a step logged under any of them lands in the same log; the app's config
 * and named values are kept beside it (putConfig, putValue). removeLog ends the context's log.
 */
public class WMLAnalyzer {
    private static final String TAG = "WMLAnalyzer";
    /** Each context's log, in order. */
    public static final Map<String, List<Object[]>> logs = new HashMap<>();
    /** Each context's named values (its config under "config"). */
    public static final Map<String, Map<String, Object>> values = new HashMap<>();
    /** Other ids (runtime instance, app) joined to a context id. */
    public static final Map<String, String> contexts = new HashMap<>();

    private static String contextOf(String id) {
        String context = id == null ? null : contexts.get(id);
        return context != null ? context : id;
    }

    /** Keeps a named value of the context's log. */
    public static synchronized void putValue(String id, String key, Object value) {
        Map<String, Object> map = values.get(contextOf(id));
        if (map == null) {
            map = new HashMap<>();
            values.put(contextOf(id), map);
        }
        map.put(key, value);
    }

    /** Keeps the app's config with its log. */
    public static void putConfig(String id, Object config) {
        putValue(id, "config", config);
    }

    /** Ends the context's log: its entries, values and joined ids go. */
    public static synchronized void removeLog(String contextId) {
        logs.remove(contextId);
        values.remove(contextId);
        contexts.values().removeIf(context -> context.equals(contextId));
    }

    /** Joins the app id (and the launch's own context id) to the context's log. */
    public static synchronized void joinAppId(String contextId, String appId, String launchContextId) {
        if (appId != null) {
            contexts.put(appId, contextId);
        }
        if (launchContextId != null && !launchContextId.equals(contextId)) {
            contexts.put(launchContextId, contextId);
        }
    }

    /** Joins the runtime instance's id to the context's log. */
    public static synchronized void joinInstanceId(String contextId, String instanceId) {
        if (instanceId != null && !instanceId.equals(contextId)) {
            contexts.put(instanceId, contextId);
        }
    }

    private static synchronized void add(String id, String module, String point, LogStatus status, String code,
                                         String msg, Object data) {
        String context = contextOf(id);
        List<Object[]> log = logs.get(context);
        if (log == null) {
            log = new ArrayList<>();
            logs.put(context, log);
        }
        log.add(new Object[]{module, point, status, code, msg, data});
        String line = "[" + context + "] " + module + "/" + point + " " + status
                + (code == null ? "" : " " + code + ": " + msg) + (data == null ? "" : " " + data);
        if (status == LogStatus.ERROR) {
            android.util.Log.e(TAG, line);
        } else {
            android.util.Log.d(TAG, line);
        }
    }

    /** The log's entries: a step with its status, or a failure with its code and message. */
    public static class Log {
        public static void step(String id, String module, String point, LogStatus status, Object data) {
            add(id, module, point, status, null, null, data);
        }

        public static void error(String id, String module, String point, LogStatus status, String code, String msg,
                             Object data) {
            add(id, module, point, status, code, msg, data);
        }

        /** As above; monitor tells whether the failure is also a monitored alarm (logged the same here). */
        public static void error(String id, String module, String point, LogStatus status, String code, String msg,
                             Object data, boolean monitor) {
            add(id, module, point, status, code, msg, data);
        }
    }
}
