/*
 * Caches a time-zone string behind a process-wide singleton and fills it through fetchTimeZone.
 * The single instance is built when SingletonHolder is first loaded, and its constructor takes
 * apiClient from com.microsoft.clarity.f9.a.f(). fetchTimeZone hands an
 * AbsCommonDataFastjsonMtopListener to apiClient.h. Its success path stores a non-empty zone in
 * timeZone before reporting it, so getTimeZone returns null until such a fetch has succeeded. Each
 * outcome goes to the optional TimeZoneCallback, and the subscription is added to
 * compositeDisposable.
 */
package com.global.seller.center.business.ads.helper;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.net.mtop.fastjson.AbsCommonDataFastjsonMtopListener;

public class TimeZoneHelper {

    public final io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    public com.microsoft.clarity.f9.a apiClient;

    public String timeZone;

    private TimeZoneHelper() { apiClient = com.microsoft.clarity.f9.a.f(); }

    // Holds the lazily created singleton instance
    public static class SingletonHolder {
        /**
         * Java initialises a holder class only on first use, so the instance is created lazily on
         * the first getInstance call, and the JVM's class initialisation makes that creation
         * thread-safe.
         */
        public static final TimeZoneHelper instance = new TimeZoneHelper();

        public static TimeZoneHelper getInstance() {
            return instance;
        }
    }

    public static TimeZoneHelper getInstance() {
        return TimeZoneHelper.SingletonHolder.getInstance();
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void fetchTimeZone(TimeZoneCallback callback) {
        apiClient.h(new AbsCommonDataFastjsonMtopListener<String>() {
            @Override
            public void onSuccess(@Nullable String s, @Nullable String s1, @Nullable String zone) {
                // A null or empty zone counts as failure. The cached timeZone keeps its previous
                // value, and the caller gets false with an empty string plus s1.
                if (TextUtils.isEmpty(zone)) {
                    if (callback != null) {
                        callback.timeZoneAsyncCallback(false, "", s1);
                    }
                    return;
                }
                TimeZoneHelper.this.timeZone = zone;
                if (callback != null) {
                    callback.timeZoneAsyncCallback(true, zone, s1);
                }
            }

            @Override
            public void onError(boolean b, @Nullable String s, @Nullable String s1, @Nullable JSONObject jsonObject) {
                if (callback != null) {
                    callback.timeZoneAsyncCallback(false, "", s1);
                }
            }
        }).addToComposite(compositeDisposable);
    }

    public interface TimeZoneCallback {
        void timeZoneAsyncCallback(boolean isSuccess, String timeZone, String error);
    }
}
