package com.microsoft.clarity.hj0;

import android.app.Activity;
import android.content.Intent;

import com.taobao.windmill.WMLServiceManager;
import com.taobao.windmill.bundle.alive.AppProxyActivity;
import com.taobao.windmill.bundle.alive.WMLActivityX;
import com.taobao.windmill.bundle.container.core.AppCodeModel;
import com.taobao.windmill.service.IWMLRouterService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The mini apps kept alive: each app runs in a host activity (WMLActivityX) of its own task, and
 * stands in the task of whoever opened it as a blank proxy activity (AppProxyActivity). Leaving a
 * proxy hides its app; closing the app finishes its host and its proxies.
 */
public class a {
    private static final a INSTANCE = new a();
    /** The host of each app code. */
    private final Map<String, WMLActivityX> hosts = new HashMap<>();
    /** Each proxy's app code, by proxy id. */
    private final Map<Integer, String> proxies = new HashMap<>();
    private final Map<Integer, Activity> proxyActivities = new HashMap<>();

    public static a k() {
        return INSTANCE;
    }

    /** Binds a recreated proxy to the id its earlier instance had. */
    public synchronized void y(int previousId, Activity proxy) {
        String appCode = proxies.remove(previousId);
        proxyActivities.remove(previousId);
        if (appCode != null) {
            proxies.put(proxy.hashCode(), appCode);
            proxyActivities.put(proxy.hashCode(), proxy);
        }
    }

    /** True when a recreated proxy's app is still alive, so it shows the app again. */
    public synchronized boolean n(Activity proxy) {
        return proxies.containsKey(proxy.hashCode());
    }

    /** Shows the proxy's app: brings its host to the front, or starts it. Returns the proxy's id. */
    public synchronized int q(Activity proxy, AppCodeModel appCode, boolean resumed) {
        int proxyId = proxy.hashCode();
        if (appCode == null) {
            return proxyId;
        }
        proxies.put(proxyId, appCode.appCode);
        proxyActivities.put(proxyId, proxy);
        WMLActivityX host = hosts.get(appCode.appCode);
        Intent intent = new Intent(proxy, WMLActivityX.class).putExtra("appCode", appCode);
        if (host != null && !host.isFinishing()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        proxy.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return proxyId;
    }

    /** The user left the proxy: it no longer stands for its app. */
    public synchronized void t(Activity proxy, AppCodeModel appCode, int proxyId) {
        proxies.remove(proxyId);
        proxyActivities.remove(proxyId);
    }

    /** Registers the host of an app code. */
    public synchronized void d(AppCodeModel appCode, WMLActivityX host) {
        if (appCode != null) {
            hosts.put(appCode.appCode, host);
        }
    }

    /** True while the app has a proxy standing for it, so closing its host only hides it. */
    public synchronized boolean p() {
        return !proxies.isEmpty();
    }

    /** The app is ready: its host is the one its proxies show. */
    public synchronized void e(WMLActivityX host, AppCodeModel appCode) {
        d(appCode, host);
    }

    /** Closes the app: its host and its proxies finish. */
    public synchronized void f(WMLActivityX host, AppCodeModel appCode) {
        hosts.remove(appCode.appCode);
        finishProxies(appCode);
        host.finishActivity();
    }

    /** Hides the app: its task goes to the back and its proxies finish, so the user is back where they opened it. */
    public synchronized void g(WMLActivityX host, AppCodeModel appCode) {
        finishProxies(appCode);
        host.moveTaskToBack(true);
    }

    /** True when the activity is the live host of the app code. */
    public synchronized boolean o(WMLActivityX host, AppCodeModel appCode) {
        return hosts.get(appCode.appCode) == host;
    }

    /** Opens a URL for the app, from its proxy's task when it has one. */
    public synchronized void r(WMLActivityX host, AppCodeModel appCode, String url) {
        Activity from = host;
        for (Map.Entry<Integer, String> proxy : proxies.entrySet()) {
            if (proxy.getValue().equals(appCode.appCode)) {
                from = proxyActivities.get(proxy.getKey());
            }
        }
        IWMLRouterService router = WMLServiceManager.getService(IWMLRouterService.class);
        if (router != null) {
            router.openURL(from, url);
        }
    }

    private void finishProxies(AppCodeModel appCode) {
        Iterator<Map.Entry<Integer, String>> it = proxies.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, String> proxy = it.next();
            if (proxy.getValue().equals(appCode.appCode)) {
                Activity activity = proxyActivities.remove(proxy.getKey());
                if (activity != null) {
                    activity.finish();
                }
                it.remove();
            }
        }
    }
}
