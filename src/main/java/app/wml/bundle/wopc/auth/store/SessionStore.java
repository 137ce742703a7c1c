package app.wml.bundle.wopc.auth.store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The session key a mini app set for its app key, while the app runs. */
public class SessionStore {
    private static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();

    public static String get(String appKey) {
        return SESSIONS.get(appKey);
    }

    public static void set(String appKey, String sessionKey) {
        SESSIONS.put(appKey, sessionKey);
    }
}
