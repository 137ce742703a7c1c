/*
 * Decides how a hosted web view handles each URL it is about to load. It hands some schemes and
 * hosts to Android intents and gives a shared static delegate a say. When a page is sent to a
 * login URL, it runs one automatic login and then reloads the redirect target with refreshed
 * cookies. A loading object is held through a static weak reference and is shown and hidden only
 * by posts to the main looper, so these run in call order. Anything not handled falls back to the
 * superclass.
 */
package com.global.seller.center.foundation.plugin.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.taobao.windvane.webview.WVUIModel;
import android.text.TextUtils;
import android.view.View;

import com.global.seller.center.foundation.plugin.QAPInstance;
import com.global.seller.center.foundation.router.service.ServiceResultListener;
import com.global.seller.center.foundation.router.service.login.ILoginService;
import com.global.seller.center.foundation.session.IMainInterface;
import com.global.seller.center.foundation.session.IMainToPluginListener;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.log.LZDLogBase;
import com.sc.lazada.R;
import com.microsoft.clarity.od0.b;
import com.microsoft.clarity.oj.StringHelper;
import com.taobao.qianniu.qap.adapter.IQAPWebViewAdapter;
import com.taobao.qianniu.qap.container.h5.IQAPWebView;
import com.taobao.qianniu.qap.container.h5.QAPUCWebView;
import com.uc.webview.export.internal.interfaces.IRequest;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class LazadaWebViewApiAdapter extends b {
    public static final String TAG = "LazadaWebViewApiAdapter";
    /**
     * 登录页匹配
     */
    public static Pattern loginPathPattern = Pattern.compile("\\/m\\/seller\\/login");
    public static Pattern aliexpressLoginPattern = Pattern.compile("\\/login.aliexpress.com");
    /**
     * Shared by all instances; UI work from login callbacks and the show and hide helpers is
     * posted here, so it runs on the UI thread in posting order.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so the one delegate set through setDelegateAdapter applies to every instance; while
     * it is null every delegate step is skipped.
     */
    public static IQAPWebViewAdapter delegateAdapter;
    //重新登录次数
    public int reloginCount = 0;
    /**
     * Weak, so the stored object can be collected; readers must treat a null reference or a null
     * get() as nothing stored.
     */
    public static WeakReference<com.microsoft.clarity.xd0.b> progressDialogRef;

    public static boolean isAliexpressLoginUrl(String str){
        // find() is unanchored, so the pattern may occur anywhere in the string, query included; a
        // null string throws inside the try, is logged and yields false.
        try {
            return aliexpressLoginPattern.matcher(str).find();
        } catch (Exception e) {
            AppLogger.error(LZDLogBase.Module.QAP, "", e.getMessage());
        }
        return false;
    }


    /**
     * 登录页匹配
     */
    public static boolean isSessionExpiredUrl(String str) {
        try {
            return loginPathPattern.matcher(str).find() || isAliexpressLoginUrl(str);
        } catch (Exception e) {
            AppLogger.error(LZDLogBase.Module.QAP, "", e.getMessage());
        }
        return false;
    }

    /**
     * 当 SESSION 过期的时候
     */
    public boolean handleSessionExpired(final IQAPWebView webViewInstance, final String url){
        // reloginCount allows one automatic login at a time: the first matching URL (count 0)
        // starts a login and sets the count to 1. A failed login leaves it at 1, so the next login
        // URL hides the loading object and shows the error page instead. Only onReloginSuccess
        // resets it to 0. True means the URL was consumed, except when the remote login call
        // throws.
        try {
            if (webViewInstance != null && isSessionExpiredUrl(url)) {
                if (reloginCount == 0) {
                    // session 过期，重新登录
                    showProgressDialog(webViewInstance.getRealContext());
                    // Stops the login page from loading while the automatic login runs; the retry
                    // later loads the extracted redirect instead.
                    webViewInstance.stopLoading();
                    reloginCount++;
                    AppLogger.info(TAG, "session 过期，重新登录");
                    // Debuggable builds get the login service through ARouter; other builds go
                    // through the main interface with a listener stub, and that call can throw
                    // RemoteException.
                    if (com.microsoft.clarity.cj.EnvironmentHelper.isDebuggable()) {
                        ILoginService loginService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ILoginService.class);
                        if (null != loginService) {
                            loginService.autoLogin(new ServiceResultListener() {
                                public void onSuccess(Object response) {
                                    AppLogger.info(TAG, "session 过期，重新登录成功");
                                    retryAfterLogin(LazadaWebViewApiAdapter.this, url, webViewInstance);
                                }

                                public void onError(String errorCode, String message) {
                                    AppLogger.warn(TAG, "session 过期，重新登录失败");
                                    dismissLoginProgress();
                                }
                            });
                        }
                    } else {
                        IMainInterface mainInterface = QAPInstance.getInstance().getMainInterface();
                        if (mainInterface != null) {
                            try {
                                mainInterface.doAutoLogin(new IMainToPluginListener.Stub() {
                                    @Override
                                    public void onError(String errorCode, String errorMsg) {
                                        AppLogger.warn(TAG, "session 过期，重新登录失败");
                                        dismissLoginProgress();
                                    }

                                    @Override
                                    public void onSuccess() throws RemoteException {
                                        AppLogger.info(TAG, "session 过期，重新登录成功");
                                        retryAfterLogin(LazadaWebViewApiAdapter.this, url, webViewInstance);
                                    }
                                });
                            } catch (RemoteException e) {
                                e.printStackTrace();
                                // The login never started, so the loading object is removed, and
                                // false lets filterUrlLoading go on to the superclass.
                                dismissLoginProgress();
                                return false;
                            }
                        }
                    }
                } else {
                    AppLogger.info(TAG, "session 过期，重新登录次数：" + reloginCount);
                    hideProgressDialog();
                    try {
                        // Only QAPUCWebView exposes the UI model used to load the error page; for
                        // other web view types only the loading object is hidden.
                        if (webViewInstance instanceof QAPUCWebView) {
                            ((QAPUCWebView) webViewInstance).getWvUIModel().loadErrorPage();
                        }
                    } catch (Exception e) {
                        AppLogger.error(TAG, e);
                    }
                }
                return true;
            }
        }
        catch (Exception e){
            AppLogger.error(TAG, e);
        }
        return false;
    }

    /**
     * Order matters: first the fixed scheme and host rules, then the delegate, then the login
     * check, and last the superclass. An exception in the first block, such as from a null url or
     * a malformed intent URI, is only printed, and control falls through to the later steps.
     */
    @Override
    public boolean filterUrlLoading(IQAPWebView webViewInstance, String url) {
        try {
            if((url).startsWith("kbank.kplus")) {
                Intent intent = null;
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The view intent is tied to one fixed package; NEW_TASK lets it start from a
                // context that may not be an activity.
                intent.setPackage("com.kasikorn.retail.mbanking.wap");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                com.microsoft.clarity.cj.EnvironmentHelper.getContext().startActivity(intent);
                return true;
            }
            else if (url.startsWith("lazada://")) {
                // URLs with the app's own custom scheme go to whichever activity handles that
                // scheme.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                com.microsoft.clarity.cj.EnvironmentHelper.getContext().startActivity(intent);
                return true;
            }
            else if (url.startsWith("intent://")) {
                Context context = webViewInstance.getContext();
                // The intent comes from the loaded URL, so it is narrowed before launch. It gets
                // the BROWSABLE category, its explicit component and selector are removed, and
                // every URI grant flag is cleared. This leaves resolution to activities that
                // accept browsable implicit intents.
                Intent intentApp = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                if (intentApp == null) {
                    return true;
                }
                intentApp.addCategory(Intent.CATEGORY_BROWSABLE);
                intentApp.setComponent(null);
                intentApp.setSelector(null);
                intentApp.setFlags(intentApp.getFlags()
                        & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intentApp, PackageManager.MATCH_DEFAULT_ONLY);
                // If no activity resolves, nothing starts, but true is still returned so the web
                // view does not try to load the intent URI itself.
                if (resolveInfo != null) {
                    context.startActivity(intentApp);
                }
                return true;
            }else {
                Uri domainUrl = Uri.parse(url);
                String host = domainUrl.getHost();
                // Links on these fixed hosts open through a plain view intent, not in the web
                // view; with a null context the link is dropped but still consumed.
                if(!TextUtils.isEmpty(host)
                        && ("c.lazada.sg".equals(host)
                        || "c.lazada.co.id".equals(host)
                        || "c.zalnotra.com.my".equals(host)
                        || "c.zalnotra.com.ph".equals(host)
                        || "c.lazada.co.th".equals(host)
                        || "c.lazada.vn".equals(host))){
                    Intent intentApp = new Intent(Intent.ACTION_VIEW,Uri.parse(url));

                    Context context = webViewInstance.getContext();
                    if (context != null) {
                        context.startActivity(intentApp);
                    }
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // 执行delegate
        if (delegateAdapter != null) {
            // The delegate only sees URLs the rules above did not consume; a true result ends
            // further checks.
            boolean interceptFlag = delegateAdapter.filterUrlLoading(webViewInstance, url);
            if (interceptFlag) {
                return true;
            }
        }
        // 若上述全部都不匹配，检查登录
        try {
            // Runs after the delegate, so the delegate can claim login URLs first.
            if (handleSessionExpired(webViewInstance, url)) {
                return true;
            }
        } catch (Exception e) {
            AppLogger.error(LZDLogBase.Module.QAP, "filterUrlLoading Method Exception: ", e.getMessage());
        }
        return super.filterUrlLoading(webViewInstance, url);
    }

    /**
     * A non-null result from the delegate wins; otherwise the superclass decides.
     */
    @Override
    public IQAPWebViewAdapter.a getHybridCall(IQAPWebView webViewInstance, String url) {
        // 执行delegate
        if (delegateAdapter != null) {
            IQAPWebViewAdapter.a hybridCall = delegateAdapter.getHybridCall(webViewInstance, url);
            if (hybridCall != null) {
                return hybridCall;
            }
        }
        return super.getHybridCall(webViewInstance, url);
    }

    public final String extractRedirectUrl(String url){
        try {
            Uri uri = Uri.parse(url);
            Set<String> querys = uri.getQueryParameterNames();
            if (isAliexpressLoginUrl(url)){
                for (String qk: querys){
                    if (StringHelper.contains(qk, "params")){
                        return uri.getQueryParameter(qk);
                    }
                }
            }
            for (String qk: querys){
                if (StringHelper.contains(qk, "redirect")
                        ||StringHelper.contains(qk, "url")
                        ||StringHelper.contains(qk, "redirectUrl")){
                    return uri.getQueryParameter(qk);
                }
            }
        }catch (Exception e){
            AppLogger.error(LZDLogBase.Module.QAP,"H5Controller",e.getMessage());
        }
        return null;
    }

    /**
     * 重新登录后，重新加载原先的url
     */
    public final void onReloginSuccess(String url,final IQAPWebView webViewInstance) {
        // Resetting the count allows automatic login again on the next expiry. Cookies are read on
        // the calling thread; dismissal, setting cookies and the reload then run on the main
        // thread, with the cookies set before loadUrl so the reload can use them. A null redirect
        // only dismisses the loading object and leaves the page stopped.
        reloginCount = 0;
        AppLogger.info(TAG, "重新登录成功，拦截的url："+url);
        final String redirectUrl = extractRedirectUrl(url);
        AppLogger.info(TAG, "重新登录成功，跳转url："+redirectUrl);
        final List cookies = com.microsoft.clarity.dd.a.c();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dismissLoginProgress();
                if (redirectUrl != null) {
                    LZCookieManager.setCookies(cookies);
                    webViewInstance.loadUrl(redirectUrl);
                } else {
                    AppLogger.info(TAG, "onPageStart: cookie is null ");
                }
            }
        });
    }


    /**
     * The delegate is asked here, and again through its own filterUrlLoading inside
     * filterUrlLoading; any true result ends the chain before the superclass is reached.
     */
    @Override
    public boolean shouldOverrideUrlLoading(IQAPWebView webViewInstance, String url) {

        // 执行delegate
        if (delegateAdapter != null) {
            boolean bShouldOverride = delegateAdapter.shouldOverrideUrlLoading(webViewInstance, url);
            if (bShouldOverride) {
                return true;
            }
        }

        //调用过滤跳转
        boolean bFilter = filterUrlLoading(webViewInstance, url);
        if (bFilter) {
            return true;
        }

        return super.shouldOverrideUrlLoading(webViewInstance, url);
    }

    /**
     * Alias of hideProgressDialog used by the login callbacks.
     */
    public static void dismissLoginProgress(){
        hideProgressDialog();
    }

    public static WeakReference getProgressDialogRef(){
        return progressDialogRef;
    }

    /**
     * Returns its argument, so a caller can store and use the reference in one expression.
     */
    public static WeakReference setProgressDialogRef(WeakReference ref){
        progressDialogRef = ref;
        return ref;
    }

    /**
     * Static bridge from the anonymous login listeners to onReloginSuccess on the given adapter.
     */
    public static void retryAfterLogin(LazadaWebViewApiAdapter adapter,String url,IQAPWebView webViewInstance){
        adapter.onReloginSuccess(url,webViewInstance);
    }

    public static void hideProgressDialog(){
        // Posted rather than run inline, so a hide issued after a show always runs after that
        // show; a cleared reference makes it do nothing.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    com.microsoft.clarity.xd0.b pd = null;
                    if (getProgressDialogRef()!=null){
                        pd = (com.microsoft.clarity.xd0.b) LazadaWebViewApiAdapter.getProgressDialogRef().get();
                    }
                    AppLogger.info(TAG, "hideProgressDialog.run, " + pd);
                    if (pd != null){
                        AppLogger.info(TAG, "pd.dismiss" + pd);
                        pd.dismiss();
                    }
                } catch (Exception e) {
                    AppLogger.error(TAG,e);
                }
            }
        });
    }

    /**
     * 当 delegate 已经处理过，则不再处理
     */
    public static void setDelegateAdapter(IQAPWebViewAdapter delegateAdapter) {
        LazadaWebViewApiAdapter.delegateAdapter = delegateAdapter;
    }


    public static void showProgressDialog(final Context context){
        // Reuses the stored object unless com.microsoft.clarity.zi.b.d returns false for its
        // context and the given one. In that case the old object is dismissed, and a new one is
        // built for the given context, given the login-loading string and stored weakly. Either
        // way show() is called; errors are only logged.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    com.microsoft.clarity.xd0.b pd = null;
                    if (getProgressDialogRef() != null) {
                        pd = (com.microsoft.clarity.xd0.b) LazadaWebViewApiAdapter.getProgressDialogRef().get();
                    }
                    AppLogger.info(TAG, "showProgressDialog.run1, " + pd);
                    if (pd != null && !com.microsoft.clarity.zi.b.d(pd.getContext(), context)) {
                        pd.dismiss();
                        pd = null;
                    }
                    if (pd==null){
                        pd = new com.microsoft.clarity.xd0.b(context);
                        pd.a(R.string.lazada_login_loading);
                        setProgressDialogRef(new WeakReference<com.microsoft.clarity.xd0.b>(pd));
                    }
                    AppLogger.info(TAG, "showProgressDialog.run2, " + pd);
                    pd.show();
                    AppLogger.info(TAG, "pd.show, " + pd);
                }catch (Exception e){
                    AppLogger.error(TAG,e);
                }
            }
        });
    }

    @Override
    public boolean SSLErrorProcess(String url) {
        return super.SSLErrorProcess(url);
    }

    @Override
    public WVUIModel getWVUIModel(Context context, View view) {
        // Each call builds a new LazadaWVUIModel for the given context and view.
        return new LazadaWVUIModel(context, view);
    }

    @Override
    public boolean onRequestResource(IRequest request) {
        return com.microsoft.clarity.fd.a.j().q(request);
    }
}
