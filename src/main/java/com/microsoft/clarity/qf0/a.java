package com.microsoft.clarity.qf0;

import android.app.Application;
import android.content.Context;

import com.taobao.taolive.sdk.core.impl.TBLiveDataProvider;
import com.taobao.taolive.sdk.core.interfaces.IAppBackgroundStrategy;
import com.taobao.taolive.sdk.core.interfaces.ILiveDataProvider;
import com.taobao.taolive.sdk.core.interfaces.ILoginStrategy;
import com.taobao.taolive.sdk.core.interfaces.ISmallWindowStrategy;

/**
 * The live SDK's settings, set once by the app: its context and business code, the signed-in user,
 * the app background and small window strategies, and the lives' data provider.
 */
public class a {
    private static final a INSTANCE = new a();
    private Context context;
    private String bizCode;
    private ILoginStrategy loginStrategy;
    private IAppBackgroundStrategy appBackgroundStrategy;
    private ISmallWindowStrategy smallWindowStrategy;
    private ILiveDataProvider liveDataProvider;

    public static a d() {
        return INSTANCE;
    }

    public void q(Application application, String bizCode) {
        this.context = application;
        this.bizCode = bizCode;
    }

    public IAppBackgroundStrategy a() {
        return appBackgroundStrategy;
    }

    public Context b() {
        return context;
    }

    public String c() {
        return bizCode;
    }

    /** The provider of the lives' details: the SDK's own, on mtop.lazada.live.query.latest. */
    public ILiveDataProvider e() {
        if (liveDataProvider == null) {
            liveDataProvider = new TBLiveDataProvider();
        }
        return liveDataProvider;
    }

    public ILoginStrategy f() {
        return loginStrategy;
    }

    public ISmallWindowStrategy h() {
        return smallWindowStrategy;
    }

    public void k(IAppBackgroundStrategy strategy) {
        this.appBackgroundStrategy = strategy;
    }

    public void n(ILoginStrategy strategy) {
        this.loginStrategy = strategy;
    }

    public void p(ISmallWindowStrategy strategy) {
        this.smallWindowStrategy = strategy;
    }
}
