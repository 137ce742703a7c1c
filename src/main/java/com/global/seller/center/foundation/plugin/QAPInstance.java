/*
 * Single shared entry point that opens pages either by URL or by a space and page path, choosing
 * one route per request. Every URL overload funnels into openCommonUrlPageInner. It tries app
 * routes, the mini-app activity, explicit VIEW intents, a Play Store link and the WVWebview
 * screen, and only after those the container service or a QAP page intent. Page-path opens go
 * through openQapPageWithParams. Both paths wait for initialization by re-posting themselves on a
 * main-thread Handler. The instance also stores an IMainInterface given from outside and an
 * IMainToPluginListener stub.
 */
package com.global.seller.center.foundation.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.foundation.plugin.ui.activity.QAPCustomDebugActivity;
import com.global.seller.center.foundation.plugin.ui.activity.WVWebviewActivity;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.foundation.session.IMainInterface;
import com.global.seller.center.foundation.session.IMainToPluginListener;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.log.AppLogger;
import com.taobao.qianniu.qap.QAP;
import com.taobao.qianniu.qap.exceptions.StartAppException;
import com.taobao.qianniu.qap.plugin.QAPApp;
import com.taobao.qianniu.qap.plugin.QAPAppPageIntent;

/**
 * Function: QAP入口类
 */
public class QAPInstance {

    public static final String TAG = "QAPInstance";

    /**
     * Null until setMainInterface is called; this class only stores it and hands it back.
     */
    public IMainInterface mainInterface;
    public Handler mainHandler;

    private QAPInstance() {
        // Bound to the main looper, so delayed retries run on the main thread whatever thread made
        // the first call.
        mainHandler = new Handler(Looper.getMainLooper());

    }

    /**
     * The holder class is initialized only on first use. The instance is therefore created lazily,
     * and JVM class initialization makes that creation happen once even with concurrent callers.
     */
    public static final QAPInstance getInstance() {
        return DataSupportHolder.get();
    }

    public IMainInterface getMainInterface() {
        return mainInterface;
    }

    /**
     * Being an AIDL Stub, this object can be passed to another process, and that process's calls
     * arrive here as onSuccess or onError.
     */
    public IMainToPluginListener.Stub mainToPluginListener = new IMainToPluginListener.Stub() {
        @Override
        public void onSuccess() throws RemoteException {
            com.microsoft.clarity.zi.i.c("plugin jincheng 自动登陆成功");
            com.microsoft.clarity.qi.a.b().a(new LocalMessage(15));
        }

        @Override
        public void onError(String code, String message) {

        }
    };

    public IMainToPluginListener getMainToPluginListener() {
        return mainToPluginListener;
    }

    /**
     * 初始化qap
     */
    public void initQap(Application application) {
        com.microsoft.clarity.id.a.b(application);
    }

    /**
     * QAP 是否初始化完成
     */
    public boolean isInitFinished() {
        // Both retry loops poll this flag, and nothing in this class sets it.
        return com.microsoft.clarity.cj.EnvironmentHelper.getContextHolder().isFinishInitialization();
    }

    /** Opens the url as one of the app's routed pages; false when no route takes it. */
    public boolean tryOpenUrl(Context context, String url) {
        com.global.seller.center.middleware.core.nav.Navigation navigation =
                com.global.seller.center.middleware.core.nav.Dragon.navigation(context, url);
        if (!navigation.hasTarget()) {
            return false;
        }
        navigation.start();
        return true;
    }

    /**
     * Each convenience overload fills the options it does not take: no nav bar, no title,
     * immersive padding on and no extra params.
     */
    public void openUrl(Context context, String url) {
        openUrlWithOptions(context, url, false, null, true);
    }

    public void openUrlWithParams(Context context, String url, JSONObject params){
        openUrlWithOptionsAndParams(context, url, false, null, true, params);
    }

    public void openUrlWithTitle(Context context, String url, String title) {
        openUrlWithOptions(context, url, false, title, true);
    }

    public void openUrlWithNavbar(Context context, String url, boolean useNavBar) {
        openUrlWithOptions(context, url, useNavBar, null, true);
    }

    public void openUrlWithOptions(Context context, String url, boolean useNavBar, String title, boolean useImmersivePadding) {
        openCommonUrlPageInner(context, url, useNavBar, title, useImmersivePadding, null);
    }

    public void openUrlWithOptionsAndParams(Context context, String url, boolean useNavBar, String title, boolean useImmersivePadding, JSONObject params){
        openCommonUrlPageInner(context, url, useNavBar, title, useImmersivePadding, params);
    }

    /**
     * Static counter shared by openQapPageWithParams and openCommonUrlPageInner. It counts retries
     * until an open stops waiting, then starts again from zero.
     */
    public static int retryCount;

    /**
     * 打开url页面，等同于openUrl
     * @param context
     * @param url
     */
    public void openPage(Context context, String url) {
        openUrlWithOptions(context, url, false, null, true);
    }

    /**
     * 用于打开动态tab页面
     */
    public void openQapPageInSpace(Context context, String spaceId, String page) {
        openQapPageWithParams(context, spaceId, page, null);
    }

    /**
     * 用于打开动态tab页面
     * @param context
     * @param page
     */
    public void openMainQapPage(Context context, String page) {
        openQapPageInSpace(context, "100001", page);
    }

    /**
     * 打开QAP 页面，带页面参数
     * @param context 上下文
     * @param pageUrl 页面 路径
     * @param params 页面参数
     */
    public void openQapPageWithParams(final Context context, final String spaceId, final String pageUrl, final JSONObject params) {
        // While initialization is unfinished, the same call is posted again 300 ms later, up to 10
        // times. For example, if init finishes at 700 ms, calls at 0, 300 and 600 ms each re-post,
        // and the call at 900 ms passes with the count at 3.
        if (!QAPInstance.getInstance().isInitFinished() && retryCount < 10) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openQapPageWithParams(context, spaceId, pageUrl, params);
                }
            }, 300);
            retryCount++;
            return;
        }

        Log.e(TAG, "openQapPage: try time" + retryCount);
        // The count is reset before the final check, so the next open gets a fresh budget whether
        // or not this one succeeds. If init never finishes, the eleventh call, about 3000 ms after
        // the first, arrives here with the count at 10.
        retryCount = 0;
        // After the retries run out: if EnvironmentHelper.isDebuggable() is true this throws, otherwise the request is
        // logged and dropped.
        if (!QAPInstance.getInstance().isInitFinished()) {
            if (com.microsoft.clarity.cj.EnvironmentHelper.isDebuggable()) {
                throw new RuntimeException("qap init fail");
            } else {
                Log.e(TAG, "openCommonUrlPage fail : qap init fail");
                return;
            }
        }

        Log.d(TAG, "openQapPage: init finish");

        // The app is looked up by page URL in the given space. A null result means nothing is
        // opened.
        QAPApp qap = QAP.d().e(spaceId, pageUrl);

        if (qap != null) {
            // The intent takes the found app's own space id rather than the spaceId argument,
            // along with the app's numeric id as a string and its key.
            QAPAppPageIntent intent = new QAPAppPageIntent(4);
            intent.setSpaceId(qap.getSpaceId());
            intent.setAppId(String.valueOf(qap.getId()));
            intent.setAppKey(qap.getAppKey());
            intent.setPageValue(pageUrl);
            intent.setPageParams(params);
            // Start failures are only logged, so the caller gets no signal that the page did not
            // open.
            try {
                QAP.d().p(context, intent);
            } catch (StartAppException e) {
                AppLogger.error(TAG, "openQapPage: " + e.getMessage());
            } catch (Exception e) {
                AppLogger.error(TAG, "openQapPage: " + e.getMessage());
            }
        } else {
            AppLogger.error(TAG, "openQapPage: qap is null ");
        }
    }

    /**
     * Tries the routes in a fixed order and stops at the first that applies: app scheme, mini-app
     * prefix, root-relative path, deeplink prefix, Play Store link, the wvwebview marker, and
     * finally QAP. The branches before the init wait run without checking isInitFinished, so those
     * URLs open at once; only the last route waits and retries.
     */
    public final void openCommonUrlPageInner(final Context context, final String url, final boolean useNavBar, final String title, final boolean useImmersivePadding, final JSONObject params) {


        AppLogger.warn(TAG, "open openCommonUrlPageInner, url: " + url);

        // This test runs before the null check, so it guards itself with url != null.
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing target activity forward and closes the
        // activities above it.
        if (url != null && (url.startsWith(com.microsoft.clarity.aj.AppUriConfig.getScheme()) || url.startsWith(com.microsoft.clarity.aj.AppUriConfig.getScheme()))) {
            Dragon.navigation(context, NavUri.get().url(url)).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
            return;
        }
        // From here on, every check can assume a non-null string.
        if (url == null) {
            return;
        }
        if (url.startsWith(com.microsoft.clarity.aj.AppUriConfig.getUrlPrefix())) {
            // 微应用页面
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mini_app/activity").withString("mini_original_url", url).navigation(context);
            return;
        }
        // 打开失败时继续尝试后面的方式
        if (url.startsWith("/")) {
            try {
                // A root-relative path such as /order/list gets the fixed native host put in front
                // of it. It is then sent as a VIEW intent that setPackage limits to the package
                // from getApplicationInfo(), so only that app's activities can take it. If the
                // start throws, the stack trace is printed and the later routes are tried.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setPackage(QAP.b().getApplicationInfo().packageName);
                String data = url;
                if (url.startsWith("/")) {
                    data = "http://native.m.sellerapp.example" + url;
                }
                intent.setData(Uri.parse(data));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                QAP.b().startActivity(intent);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Unlike the path branch, this start is not wrapped in a try, so a failure here propagates
        // to the caller.
        if (url.startsWith("https://m.sellercenter.example/m/deeplink/sellerapp/")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setPackage(QAP.b().getApplicationInfo().packageName);
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            QAP.b().startActivity(intent);
            return;
        }
        if (url.startsWith("https://play.google.com/store/apps/details")) {
            try {
                com.microsoft.clarity.cj.EnvironmentHelper.getApplication().getPackageName();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Uri uri = Uri.parse(url);
                try {
                    // The id query parameter moves onto the market scheme's details URI, so a link
                    // ending in ?id=abc asks a store app for id abc. If no activity handles that
                    // URI, the catch sends the original https link instead.
                    intent.setData(Uri.parse("market://details?id=" + uri.getQueryParameter("id")));
                    QAP.b().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent.setData(uri);
                    QAP.b().startActivity(intent);
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A URL carrying this marker anywhere in it opens in WVWebviewActivity.
        if (url.contains("opentype=wvwebview")) {
            WVWebviewActivity.start(context, null, url);
            return;
        }
        // This is the same wait as in openQapPageWithParams, but the retry re-enters through
        // openUrlWithOptionsAndParams. The earlier routes are therefore checked again on each
        // attempt before this point is reached.
        if (!QAPInstance.getInstance().isInitFinished() && retryCount < 10) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openUrlWithOptionsAndParams(context, url, useNavBar, title, useImmersivePadding, params);
                }
            }, 300);
            retryCount++;
            return;
        }

        Log.e(TAG, "openCommonUrlPage: try time" + retryCount);
        retryCount = 0;
        if (!QAPInstance.getInstance().isInitFinished()) {
            if (com.microsoft.clarity.cj.EnvironmentHelper.isDebuggable()) {
                throw new RuntimeException("qap init fail");
            } else {
                Log.e(TAG, "openCommonUrlPage fail : qap init fail");
                return;
            }
        }

        // When yd.i.a accepts the URL, it goes to the IContainerService that ARouter provides.
        // Otherwise it becomes a QAP page intent in the space returned by dd.a.e().
        if (com.microsoft.clarity.yd.i.a(url)) {
            IContainerService containerService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IContainerService.class);
            containerService.gotoContainerPage(context, url, "");
        } else {
            QAPAppPageIntent qapAppPageIntent = new QAPAppPageIntent(16);
            qapAppPageIntent.setSpaceId(com.microsoft.clarity.dd.a.e());
            qapAppPageIntent.setPageValue(url);
            // The caller's params object is reused, not copied, so the navbar or title key written
            // below also shows up in the caller's JSONObject. A null params gets a fresh object.
            JSONObject pageParams = params;
            if (pageParams == null){
                pageParams = new JSONObject();
            }
            // With the nav bar option on, the title is ignored and the navbar entry is stored as a
            // JSON string. For openUrlWithNavbar that string is
            // {"visible":false,"useImmersivePadding":true}.
            if (useNavBar) {
                JSONObject nvJsonObject = new JSONObject();
                nvJsonObject.put("visible", false);
                nvJsonObject.put("useImmersivePadding", useImmersivePadding);
                pageParams.put("navbar", nvJsonObject.toJSONString());
                qapAppPageIntent.setPageParams(pageParams);
            } else {
                if (title != null) {
                    pageParams.put("title", title);
                    qapAppPageIntent.setPageParams(pageParams);
                } else {
                    qapAppPageIntent.setPageParams(pageParams);
                }
            }
            try {
                QAP.d().p(context, qapAppPageIntent);
            } catch (StartAppException e) {
                e.printStackTrace();
            }

        }

    }


    public static class DataSupportHolder {
        public static final QAPInstance INSTANCE = new QAPInstance();

        public static QAPInstance get() {
            return INSTANCE;
        }

    }


    public void setMainInterface(IMainInterface mainInterface) {
        this.mainInterface = mainInterface;
    }


    /**
     * Returns true only when the debug activity was started. A null pageUrl returns false at once;
     * otherwise the c check on a new qd0.j, given the current space id, the activity and the page,
     * decides.
     */
    public boolean openDebugPage(Activity activity, String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        com.microsoft.clarity.qd0.j debugChecker = new com.microsoft.clarity.qd0.j();
        if (debugChecker.c(com.microsoft.clarity.dd.a.e(), activity, pageUrl)) {
            QAPCustomDebugActivity.start(activity, com.microsoft.clarity.dd.a.e(), pageUrl);
            return true;
        }
        return false;
    }
}
