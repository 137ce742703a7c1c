package vendor.windmill.core.module.wopc;

import com.taobao.windmill.bundle.wopc.model.LicenseList;
import com.taobao.windmill.bundle.wopc.model.Scope;

import vendor.windmill.core.module.wopc.cache.LicenseStore;

/** The keys scope states are stored under, and the scopes of an app's license. */
public class ScopeHelper {

    public static LicenseList getLicenseList(String appKey) {
        return LicenseStore.getLicenseList(appKey);
    }

    public static String buildScopeKey(String scopeName, String appKey, boolean isLocal) {
        return (isLocal ? "local_" : "remote_") + appKey + "_" + scopeName;
    }

    public static boolean isLocalScope(String scopeName, String appKey) {
        LicenseList licenseList = getLicenseList(appKey);
        Scope scope = licenseList == null ? null : licenseList.getScope(scopeName);
        return scope != null && scope.isLocal();
    }
}
