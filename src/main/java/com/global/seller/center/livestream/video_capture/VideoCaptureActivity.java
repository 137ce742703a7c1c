/*
 * Camera home screen that makes sure the video SDK runtime has a provider before its own creation,
 * then opens full screen without title or action bar. The provider is registered once per runtime
 * instance. It answers the SDK's queries for language, country, business code, spm prefix, shop
 * and user identity and the Mtop instance. Each value is read from the session and country helpers
 * at call time, and most are logged under the short_video tag.
 */
package com.global.seller.center.livestream.video_capture;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.global.seller.center.foundation.session.LoginModule;
import country.CountryProvider;
import com.zalnotra.android.videoproduction.features.home.CameraHomeActivity;
import com.zalnotra.android.videosdk.runtime.IVideoSDKRuntimeProvider;
import com.zalnotra.android.videosdk.runtime.LazVideoSDKRuntime;

import mtopsdk.mtop.intf.Mtop;

public class VideoCaptureActivity extends CameraHomeActivity {
    @Override
    public void attachBaseContext(Context newBase) {
        // Runs after super.attachBaseContext, so the activity already has its base context when
        // passed on.
        super.attachBaseContext(newBase);
        com.microsoft.clarity.jp.a.i(this);
    }

    /**
     * Returns early if the runtime already has a provider, so recreating this activity does not
     * register a second one.
     */
    public final void init() {
        if (LazVideoSDKRuntime.getInstance().getIVideoSDKRuntimeProvider() != null) {
            return;
        }
        // The anonymous provider reads nothing up front; each getter queries its source when the
        // SDK calls it, so later login or country changes are seen.
        LazVideoSDKRuntime.getInstance().init(com.microsoft.clarity.cj.EnvironmentHelper.getApplication(), new IVideoSDKRuntimeProvider() {
            @Override
            public String getLanguageCode() {
                Log.d("short_video", "getLanguageCode() : " + CountryProvider.getLanguage());
                return CountryProvider.getLanguage();
            }
            @Override

            public String getCountryCode() {
                Log.d("short_video", "getCountryCode() : " + CountryProvider.getCountryCode());
                return CountryProvider.getCountryCode();
            }
            @Override

            public String getAppBizCode() {
                Log.d("short_video", "getAppBizCode() : Lazada_seller");
                // A fixed business code, the same on every call.
                return "Lazada_seller";
            }

            @Override
            public String getSpmA() {
                Log.d("short_video", "getSpmA() : " + com.microsoft.clarity.cj.EnvironmentHelper.getSpmPrefix());
                return com.microsoft.clarity.cj.EnvironmentHelper.getSpmPrefix();
            }

            @Override
            public long getShopId() {
                Log.d("short_video", "getShopId() : " + LoginModule.getInstance().getShopId());
                return LoginModule.getInstance().getShopId();
            }

            @Override
            public String getUserName() {
                String userName = LoginModule.getInstance().getUserName();
                Log.d("short_video", "getUserName() : " + userName);
                return userName;
            }

            @Override
            public String getUserId() {
                // The user id given to the SDK is the real seller id from the session, not the
                // user name.
                String accountId = LoginModule.getInstance().getRealSellerId();

                Log.d("short_video", "getUserId() : " + accountId);
                return accountId;
            }

            @Override
            public Mtop getMtopInstance() {
                return com.microsoft.clarity.vj.b.e();
            }

        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so the runtime has a provider by the time the parent's
        // creation runs.
        init();
        // Window features must be requested before content is added, which is why this comes
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//窗口变全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The action bar is hidden as well, so no bar shows on the full-screen window.
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);
    }
}
