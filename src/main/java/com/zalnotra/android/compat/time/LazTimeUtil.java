/*
 * Estimates server time as the local clock plus a static offset, timestampDiff. The first
 * getServerTimestamp or getTimestampDiff call seeds the offset from SharedPreferences and sends an
 * asynchronous GET request for the server time. Until the listener runs, callers get the cached
 * offset, or zero if none was saved. A successful reply recomputes the offset and persists it for
 * later launches.
 */
package com.zalnotra.android.compat.time;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zalnotra.android.common.LazGlobal;
import com.zalnotra.android.compat.network.LazMtop;
import com.zalnotra.android.utils.SPUtils;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import org.json.JSONObject;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class LazTimeUtil {
    /**
     * Milliseconds to add to System.currentTimeMillis(). It is positive when the server clock is
     * ahead, and public, so other code can assign it directly.
     */
    public static long timestampDiff;
    private static final String TIME_SHARE_PREFERENCE = "global_time_name_space";
    private static final String CACHE_DIFF_TIME = "cached_diff_time";
    private static final String TAG = "LazTimeUtil";
    /**
     * Set before loading starts, so the request is sent at most once per process even if it fails.
     * No retry follows an error.
     */
    private static boolean hasLoaded;

    public LazTimeUtil() {}

    public static long getServerTimestamp() {
        if(!hasLoaded) {
            hasLoaded = true;
            loadServerTimestamp();
        }
        return getLocalTimestamp() + timestampDiff;
    }

    private static SharedPreferences sharedPref;
    private static SharedPreferences getSharedPref() {
        if (sharedPref == null) {
            // Requires LazGlobal.sApplication to be set before the first time lookup.
            sharedPref = LazGlobal.sApplication.getSharedPreferences(TIME_SHARE_PREFERENCE,Context.MODE_PRIVATE);
        }
        return sharedPref;
    }

    /** @return 服务器与本地的时间差 */
    public static long getTimestampDiff() {
        getServerTimestamp(); //保证没有初始化前，先加载并初始化
        return timestampDiff;
    }

    private static void loadServerTimestamp() {
        // An offset that is already non-zero, for example one assigned to the public field, is
        // kept instead of the cached value.
        if (timestampDiff == 0) { //先读取缓存的时间
            timestampDiff = getSharedPref().getLong(CACHE_DIFF_TIME, 0);
        }
        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName("mtop.lazada.member.user.biz.getServerTime");
        mtopRequest.setVersion("1.0");
        mtopRequest.setNeedEcode(false);
        mtopRequest.setData("{}");
        MtopBusiness mtopBusiness = MtopBusiness.q0(LazMtop.getMtopInstance(), mtopRequest);
        mtopBusiness.reqMethod(MethodEnum.GET);
        mtopBusiness.A(3);
        mtopBusiness.M0(mtopListener);
        mtopBusiness.v1();
    }

    private static IRemoteBaseListener mtopListener = new IRemoteBaseListener() {
        @Override
        public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            Log.i(TAG, "onSuccess");
            try {
                final JSONObject data = mtopResponse.getDataJsonObject();
                // A missing serverTime yields 0, which is treated as no answer and leaves the
                // offset as it was.
                final long serverTime = data.optLong("serverTime", 0);
                if (serverTime != 0) {
                    // Example: a serverTime of 1,000,500 read while the local clock shows
                    // 1,000,000 stores an offset of 500. The local time is read after the reply
                    // arrives, so network delay is folded into the offset.
                    timestampDiff = serverTime - getLocalTimestamp();
                    persistTimeDiff(timestampDiff);
                }
            } catch (Throwable e) {
                Log.e(TAG, e.getMessage(), e);
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int i, MtopResponse mtopResponse, Object o) {
            // Errors are only logged. The cached offset stays in use, and because hasLoaded is
            // already true, no new request is sent in this process.
            Log.i(TAG, "onError: code" + mtopResponse.getRetCode() + " msg=" + mtopResponse.getRetMsg());
        }

        @Override
        public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
            Log.i(TAG, "onSystemError: code" + mtopResponse.getRetCode() + " msg=" + mtopResponse.getRetMsg());

        }
    };

    public static long getLocalTimestamp() {
        return System.currentTimeMillis();
    }

    private static void persistTimeDiff(long diff) {
        SPUtils.commit(getSharedPref().edit().putLong(CACHE_DIFF_TIME, diff));
    }


}
