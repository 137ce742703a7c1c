/*
 * Opens the parent video player screen only after the video SDK runtime has a provider. On the
 * first call the provider is built and registered with the runtime singleton. Its callbacks read
 * the business code, country, language, tracking prefix and the session's shop, seller id and user
 * name, and log most values under the "short_video" tag.
 */
package com.global.seller.center.livestream;

import android.os.Bundle;
import android.util.Log;

import com.global.seller.center.foundation.session.LoginModule;
import country.CountryProvider;
import com.zalnotra.android.videoproduction.biz.player.VideoPlayerActivity;
import com.zalnotra.android.videosdk.runtime.IVideoSDKRuntimeProvider;
import com.zalnotra.android.videosdk.runtime.LazVideoSDKRuntime;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.microsoft.clarity.vj.b;

import mtopsdk.mtop.intf.Mtop;

public class VideoPlayActivity extends VideoPlayerActivity {
    /**
     * Runs the registration once per process: if the singleton already holds a provider, the
     * existing one is kept and nothing is replaced.
     */
    public final void init() {
        if (LazVideoSDKRuntime.getInstance().getIVideoSDKRuntimeProvider() != null) {
            return;
        }
        LazVideoSDKRuntime.getInstance().init(EnvironmentHelper.getApplication(), new IVideoSDKRuntimeProvider() {

            @Override
            public String getAppBizCode() {
                // A fixed business code rather than one read from the session or environment.
                String appBizCode = "Lazada_seller";
                Log.d("short_video", "getAppBizCode() : " + appBizCode);
                return appBizCode;
            }

            @Override
            public String getCountryCode() {
                String countryCode = CountryProvider.getCountryCode();
                Log.d("short_video", "getCountryCode() : " + countryCode);
                return countryCode;
            }

            @Override
            public String getLanguageCode() {
                String languageCode = CountryProvider.getLanguage();
                Log.d("short_video", "getLanguageCode() : " + languageCode);
                return languageCode;
            }

            @Override
            public Mtop getMtopInstance() {
                return b.e();
            }

            @Override
            public String getSpmA() {
                String spmA = EnvironmentHelper.getSpmPrefix();
                Log.d("short_video", "getSpmA() : " + spmA);
                return spmA;
            }

            @Override
            public long getShopId() {
                long shopId = LoginModule.getInstance().getShopId();
                Log.d("short_video", "getShopId() : " + shopId);
                return shopId;
            }

            @Override
            public String getUserId() {
                // Returns the same seller id that LivestreamManager sends in its live-room
                // request.
                String userId = LoginModule.getInstance().getRealSellerId();
                Log.d("short_video", "getUserId() : " + userId);
                return userId;
            }

            @Override
            public String getUserName() {
                String userName = LoginModule.getInstance().getUserName();
                Log.d("short_video", "getUserName() : " + userName);
                return userName;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the runtime is set up before the parent activity starts
        // its own setup.
        init();
        super.onCreate(savedInstanceState);
    }
}
