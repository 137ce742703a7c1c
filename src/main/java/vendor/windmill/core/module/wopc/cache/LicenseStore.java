package vendor.windmill.core.module.wopc.cache;

import com.taobao.windmill.bundle.wopc.model.LicenseList;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The license of each app key, kept when the app launches with its license. */
public class LicenseStore {
    private static final Map<String, LicenseList> LICENSES = new ConcurrentHashMap<>();

    public static LicenseList getLicenseList(String appKey) {
        return appKey == null ? null : LICENSES.get(appKey);
    }

    public static void saveLicenseList(String appKey, LicenseList licenseList) {
        if (appKey != null && licenseList != null) {
            LICENSES.put(appKey, licenseList);
        }
    }
}
