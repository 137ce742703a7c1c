package com.zalnotra.live.runtime;

import android.app.Application;

import mtopsdk.mtop.intf.Mtop;

/**
 * What the host app tells the live SDK: its application, gateway, keys, signed-in user and locale.
 */
public interface ILivePushProvider {
    Application getApplication();

    Mtop getMtopInstance();

    String getAppkey();

    int getEnvCode();

    String getTTID();

    String getWeexUA();

    String getUserId();

    boolean isLogin();

    String getCountryCode();

    String getLanguageCode();
}
