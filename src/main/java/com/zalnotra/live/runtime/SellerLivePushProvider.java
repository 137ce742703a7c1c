package com.zalnotra.live.runtime;

import android.app.Application;
import android.text.TextUtils;

import com.global.seller.center.foundation.session.LoginModule;
import com.zalnotra.android.ConfigEnv;
import com.zalnotra.android.i18n.I18NMgt;

import mtopsdk.mtop.intf.Mtop;

/**
 * What the seller app tells the live SDK (LazLivePushSDKRuntime): its application, its gateway, app
 * key and channel, the signed-in seller and the app's country and language.
 */
public class SellerLivePushProvider implements ILivePushProvider {
    private final Application application;

    public SellerLivePushProvider(Application application) {
        this.application = application;
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public Mtop getMtopInstance() {
        return Mtop.instance(application);
    }

    @Override
    public String getAppkey() {
        return ConfigEnv.APP_KEY;
    }

    @Override
    public int getEnvCode() {
        return getMtopInstance().getEnvMode().getEnvMode();
    }

    @Override
    public String getTTID() {
        return ConfigEnv.TTID;
    }

    @Override
    public String getWeexUA() {
        return "seller/" + ConfigEnv.TTID;
    }

    @Override
    public String getUserId() {
        return LoginModule.getInstance().getUserId();
    }

    @Override
    public boolean isLogin() {
        return !TextUtils.isEmpty(LoginModule.getInstance().getSessionId());
    }

    @Override
    public String getCountryCode() {
        return I18NMgt.getInstance(application).getENVCountry().getCode();
    }

    @Override
    public String getLanguageCode() {
        return I18NMgt.getInstance(application).getENVLanguage().getSubtag();
    }
}
