/*
 * Fetches the Google advertising id on a background task, caches it in sGoogleAdid and sets it as
 * the tracker's gps_adid global property. tryGetGoogleID returns at once. A cached id stops any
 * further fetch, and sFetchingAdid makes calls made while a fetch is running return early. Each
 * attempt is reported to LazIDMonitor and timed with LazAPMHelper.
 */
package com.zalnotra.android.device;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.zalnotra.android.apm.LazAPMHelper;
import com.zalnotra.android.bizmonitor.LazIDMonitor;
import com.zalnotra.android.common.LazGlobal;
import com.zalnotra.android.threadpool.TRunnable;
import com.zalnotra.android.threadpool.TaskExecutor;
import com.zalnotra.android.utils.LLog;
import com.ut.mini.UTAnalytics;

public class DeviceIDTools {
    private static final String TAG = "DeviceIDTools";

    /**
     * Stays empty until a fetch succeeds. getGoogleAdid returns it, so callers get an empty string
     * until then.
     */
    private static String sGoogleAdid = "";
    private static volatile boolean sFetchingAdid;

    public interface GoogleAdidListener {
        void onReceiveAdid(boolean success, String adid);
    }

    public static void tryGetGoogleID() {
        tryGetGoogleID(null);
    }

    public static void tryGetGoogleID(GoogleAdidListener listener) {
        if (!TextUtils.isEmpty(sGoogleAdid)) {
            return;
        }

        if (sFetchingAdid) {
            Log.d(TAG, "fetching adid........");
            return;
        }

        // Set before the task is posted and cleared at the end of the task, on success and failure
        // alike, so a later call can retry after a failed fetch.
        sFetchingAdid = true;
        TaskExecutor.execute((byte) 3, new TRunnable(TAG) {
            @Override
            public void run() {
                try {
                    // id type 2: google advertising id
                    LazIDMonitor.report(2, 0);
                    LazAPMHelper.startTaskEvent(TAG);
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(
                            LazGlobal.sApplication);
                    // A null info or an empty id counts as failure: nothing is cached, -1 is
                    // reported, and the next call tries again.
                    if (info != null && !TextUtils.isEmpty(info.getId())) {
                        sGoogleAdid = info.getId();
                        UTAnalytics.getInstance().getDefaultTracker().setGlobalProperty(
                                "gps_adid", sGoogleAdid);
                        LazIDMonitor.report(2, 1);
                        Log.d(TAG, "get did success:" + sGoogleAdid);
                    } else {
                        LazIDMonitor.report(2, -1);
                    }
                } catch (Throwable ex) {
                    LLog.e(TAG, "get adid failed:", ex);
                    LazIDMonitor.report(2, -1, ex.getMessage());
                }
                sFetchingAdid = false;
                LazAPMHelper.endTaskEvent(TAG);
            }
        });
    }

    public static String getGoogleAdid() {
        return sGoogleAdid == null ? "" : sGoogleAdid;
    }
}
