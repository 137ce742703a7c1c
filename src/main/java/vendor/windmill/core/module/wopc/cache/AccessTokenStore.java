package vendor.windmill.core.module.wopc.cache;

import com.taobao.windmill.bundle.wopc.model.WopcAccessToken;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The access token of each app key while the app runs. */
public class AccessTokenStore {
    private static final Map<String, WopcAccessToken> TOKENS = new ConcurrentHashMap<>();

    public static WopcAccessToken getToken(String appKey) {
        return appKey == null ? null : TOKENS.get(appKey);
    }

    public static void saveToken(String appKey, WopcAccessToken token) {
        if (appKey != null && token != null) {
            TOKENS.put(appKey, token);
        }
    }

    public static void removeToken(String appKey) {
        if (appKey != null) {
            TOKENS.remove(appKey);
        }
    }
}
