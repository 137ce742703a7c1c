package vendor.windmill.core.module.wopc.report;

import android.content.Context;
import android.util.Log;

/** Logs a license request the server refused. */
public class ReportHelper {

    public static void reportError(Context context, String appKey, String apiName, String api) {
        Log.e("WopcReport", "license request failed: app " + appKey + ", " + apiName + " " + api);
    }
}
