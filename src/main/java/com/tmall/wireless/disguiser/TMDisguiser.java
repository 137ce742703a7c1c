/*
 * Installs network interceptors and registers DisguiserJsBridge during app start-up, and turns
 * capture back on when a stored expiry time is still in the future. addInterceptor and openCapture
 * skip adding an interceptor whose class is already registered with InterceptorManager.
 * init(Application, String) and init(Application, boolean) add theirs unconditionally.
 * judgeExpireTime reads the expiry that DisguiserJsBridge.openCapture writes to the same
 * preference file.
 */
package com.tmall.wireless.disguiser;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.util.Log;

import anetwork.channel.interceptor.Interceptor;
import anetwork.channel.interceptor.InterceptorManager;

import com.microsoft.clarity.ml0.a;
import com.microsoft.clarity.ml0.c;
import com.microsoft.clarity.ml0.g;
import com.microsoft.clarity.nl0.f;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.HashMap;

public class TMDisguiser implements Serializable {

    /**
     * Scans InterceptorManager for an interceptor of exactly the same runtime class and adds this
     * one only if none is found; a subclass counts as a different class.
     */
    public static void addInterceptor(final Interceptor interceptor) {
        //interceptor未添加就添加
        boolean isExisit = false;
        int size = InterceptorManager.getSize();
        for (int i = 0; i < size; i++) {
            if (InterceptorManager.getInterceptor(i).getClass() == interceptor.getClass()) {
                isExisit = true;
                break;
            }
        }
        if (!isExisit) {
            InterceptorManager.addInterceptor(interceptor);
        }
    }

    /**
     * 抓包初始化函数.
     *
     * @param application Application Context
     * @param url         抓包地址
     */
    public static void init(final Application application, final String url) {
        Interceptor interceptor = new a(application, url);
        // Added without the duplicate check, so each call registers another instance.
        InterceptorManager.addInterceptor(interceptor);
    }

    /**
     * 初始化函数.
     *
     * @param application Application Context
     * @param hotfix      是否添加拦截器
     */
    public static void init(final Application application, boolean hotfix) {
        Context context = application.getApplicationContext();
        if (hotfix) {
            // Runs before the two interceptors are added, and only when hotfix is true; with false
            // the method does nothing.
            f.y(Build.SERIAL);
            InterceptorManager.addInterceptor(new c(context));
            InterceptorManager.addInterceptor(new com.microsoft.clarity.ml0.f(context));
            Log.d("TMDisguiser", "Interceptor init success");
        }

    }

    /**
     * 初始化函数.
     *
     * @param application Application Context
     */
    public static void init(final Application application) {
        // Goes through addInterceptor, so calling init again does not stack duplicate
        // interceptors.
        TMDisguiser.addInterceptor(new com.microsoft.clarity.ml0.f(application));
        TMDisguiser.addInterceptor(new g(application));
        Log.d("TMDisguiser", "init success");

        WVPluginManager.registerPlugin(DisguiserJsBridge.JSBRIDGE_SDK_NAME, DisguiserJsBridge.class, false);
        Log.d("TMDisguiser", " windvane init success");
        // Restores capture after a restart while the expiry set from the page has not yet passed.
        if (judgeExpireTime(application)) {
            TMDisguiser.openCapture(application);
        }
    }

    /**
     * Returns true only for a stored non-zero expiry later than the current time in seconds. For
     * example, a stored 2000 against a current 1500 gives true. A stored 1500 against 2000 gives
     * false, and so does an absent key, which defaults to 0.
     */
    public static boolean judgeExpireTime(final Application application) {
        SharedPreferences preferences = application.getApplicationContext().getSharedPreferences("com.tmall.wireless_disguiser_preference", Context.MODE_PRIVATE);
        long expireTime = preferences.getLong("key_disguiser_expireTime", 0);
        Log.d("TMDisguiser", "expireTime：" + expireTime);
        if (expireTime != 0) {
            // Converted to seconds, so the stored expireTime must be in epoch seconds, not
            // milliseconds.
            long currentTime = System.currentTimeMillis() / 1000;
            if (expireTime > currentTime) {
                Log.d("TMDisguiser", "expireTime return true");
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Calls f.L(true), adds one c interceptor if its class is not present yet, and returns the
     * URL-encoded f.d() value, the same value register sends as deviceId.
     */
    public static String openCapture(final Application application) {
        int size = InterceptorManager.getSize();
        f.L(true);
        boolean isExisit = false;
        //interceptor未添加就添加
        for (int i = 0; i < size; i++) {
            if (InterceptorManager.getInterceptor(i).getClass() == c.class) {
                isExisit = true;
                break;
            }
        }
        if (!isExisit) {
            InterceptorManager.addInterceptor(new c(application));
        }
        return URLEncoder.encode(f.d());
    }

    /**
     * 初始化函数.
     *
     * @param application Application Context
     * @param params      预留参数
     */
    public static void init(final Application application, final HashMap<String, Object> params) {
        // Same steps as init(Application): interceptors added through the duplicate check, bridge
        // registration, then the expiry check.
        TMDisguiser.addInterceptor(new com.microsoft.clarity.ml0.f(application));
        TMDisguiser.addInterceptor(new g(application));
        Log.d("TMDisguiser", "init success");
        WVPluginManager.registerPlugin(DisguiserJsBridge.JSBRIDGE_SDK_NAME, DisguiserJsBridge.class, false);
        Log.d("TMDisguiser", " windvane init success");

        if (judgeExpireTime(application)) {
            TMDisguiser.openCapture(application);
        }
    }

}
