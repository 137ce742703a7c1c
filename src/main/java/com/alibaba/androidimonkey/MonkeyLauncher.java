/*
 * Configures a UI test-automation launcher for a host app by handing settings and callbacks to
 * a.e() and to d.n. init needs an "onlineAppKey" entry, stores fixed settings, registers a
 * web-view listener and an activity-naming listener, and then calls a.e().r and a.e().j. The login
 * listener drives the login screen in three timed steps, each posted two seconds after the last.
 * The web-view listener reads the activity's browserWebView field by reflection and runs scripts
 * built by WebViewTouchHelper, passing each result back through a callback. The naming listener
 * builds names of the form "Class^^subPage" for container activities.
 */
package com.alibaba.androidimonkey;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.androidimonkey.listener.OnChildViewListener;
import com.alibaba.androidimonkey.listener.OnLoginListener;
import com.alibaba.androidimonkey.utils.WebViewTouchHelper;
import com.microsoft.clarity.v3.a;
import com.microsoft.clarity.z3.d;
import com.microsoft.clarity.z3.j;
import com.microsoft.clarity.z3.n;
import com.microsoft.clarity.z3.r;
import com.taobao.login4android.api.Login;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Declares no fields, so its settings live only in what it passes to a.e() and d.n.
 */
public class MonkeyLauncher implements Serializable {
    /**
     * doLogin chains three posts on a.e().d(), each delayed 2000 ms, so a.e().k() runs about 6
     * seconds after doLogin starts.
     */
    private void initLogin() {
        // The later form-filling step passes these same key strings to d.j.
        d.n("login_account", "test_account");
        d.n("login_pwd", "YOUR_PASSWORD");
        d.n("login_activity", "com.ali.user.mobile.login.ui.UserLoginActivity");
        a.e().v(new OnLoginListener() {
            @Override
            public void doLogin(final Activity act) {
                a.e().d().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If r.a returns a view, it is clicked before the account-login view is
                        // looked up.
                        View view = r.a(act.getWindow().getDecorView(), null);
                        if (view != null) {
                            view.performClick();
                        }
                        Resources resources = a.e().c().getResources();
                        // IDs are resolved by name against the given package at run time, and each
                        // lookup's result is null-checked before use.
                        int ali_user_guide_account_login_tv_id = resources.getIdentifier("ali_user_guide_account_login_tv", "id",
                                "com.taobao.taobao");
                        View accountLoginView = act.findViewById(ali_user_guide_account_login_tv_id);

                        if (accountLoginView != null) {
                            // The view is forced to enabled and clickable before performClick, so
                            // its current state does not block this step.
                            accountLoginView.setEnabled(true);
                            accountLoginView.setClickable(true);
                            accountLoginView.performClick();
                        }

                        // The second step runs 2 seconds after the first and reuses the resources
                        // captured in the outer runnable.
                        a.e().d().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                int accountInputId = resources.getIdentifier("accountCompleteTextView", "id",
                                        "com.taobao.taobao");
                                int pwdInputId = resources.getIdentifier("content", "id",
                                        "com.taobao.taobao");
                                // Any view found under these IDs must be an EditText for the casts
                                // to pass; a null result passes the cast and is skipped below.
                                TextView accountEdit = (EditText) act.findViewById(accountInputId);
                                TextView pwdEdit = (EditText) act.findViewById(pwdInputId);
                                if (accountEdit != null) {
                                    accountEdit.setText(d.j("login_account"));
                                }
                                if (pwdEdit != null) {
                                    pwdEdit.setText(d.j("login_pwd"));
                                }
                                int loginButtonId = resources.getIdentifier("loginButton", "id",
                                        "com.taobao.taobao");
                                View loginButton = act.findViewById(loginButtonId);
                                if (loginButton != null) {
                                    loginButton.setEnabled(true);
                                    loginButton.setClickable(true);
                                    loginButton.performClick();
                                }

                                // The third step runs 2 seconds after the login button is clicked.
                                a.e().d().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        a.e().k();
                                    }
                                }, 2000L);
                            }
                        }, 2000L);

                    }
                }, 2000L);
            }

            @Override
            public boolean isLogin() {
                return Login.checkSessionValid();
            }
        });
    }

    /**
     * Both methods read a field named browserWebView declared on the activity's own runtime class;
     * getDeclaredField does not search superclasses, so a field declared there throws and is
     * caught below.
     */
    private void initWebView() {
        d.n("webview_list", "[\"com.taobao.browser.BrowserActivity\"]");
        a.e().x(new WebViewTouchHelper.OnWebViewListener() {
            @Override
            public void getIdByXY(int x, int y, final Activity act, final WebViewTouchHelper.OnWebViewCallback callback) {
                try {
                    Field field = act.getClass().getDeclaredField("browserWebView");

                    final View webView = (View) n.b(act, field);
                    // getMethod finds only public methods on the view's runtime class, including
                    // inherited ones.
                    Method method = webView.getClass().getMethod("evaluateJavascript", String.class, ValueCallback.class);
                    method.setAccessible(true);
                    // The y coordinate is shifted by WebViewTouchHelper.f(webView): for x=100,
                    // y=500 and f=200, the script is built from d(100, 300).
                    j.f("AndroidiMonkeyApplication getIdByXY\uff1ax=" + x + ",y=" + y + "-" + WebViewTouchHelper.f(webView) + "=" + (y - WebViewTouchHelper.f(webView)));
                    method.invoke(webView, WebViewTouchHelper.e().d(x, y - WebViewTouchHelper.f(webView)),
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    // The script's string result goes to j together with the view
                                    // and the caller's callback.
                                    WebViewTouchHelper.e().j(s, webView, callback);
                                }
                            });
                } catch (Exception e) {
                    // A failure here is only printed, and the callback is never invoked.
                    e.printStackTrace();
                }
            }

            @Override
            public void getXYById(String id, final Activity act, final WebViewTouchHelper.OnWebViewCallback callback) {
                try {
                    Field field = act.getClass().getDeclaredField("browserWebView");
                    final View webView = (View) n.b(act, field);

                    Method method = webView.getClass().getMethod("evaluateJavascript", String.class, ValueCallback.class);
                    method.setAccessible(true);
                    j.f("AndroidiMonkeyApplication getXYById\uff1aid=" + id);
                    method.invoke(webView, WebViewTouchHelper.e().i(id), new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            WebViewTouchHelper.e().j(s, webView, callback);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * a.e().s(application) runs before the key check, so a missing or null "onlineAppKey" throws
     * after that call has already been made.
     */
    public void init(Application application, HashMap<String, Object> argument) {
        a.e().s(application);
        Object appKey = argument.get("onlineAppKey");
        if (appKey == null) {
            throw new RuntimeException("appKey can not be null");
        }
        j.b("init appkey=" + appKey);
        // String.valueOf lets the app key be any object type.
        d.n("app_key", String.valueOf(appKey));
        d.n("home_activity", "com.taobao.tao.TBMainActivity");
        d.n("ski_layout", "[\"TrackerFrameLayout\"]");

        // Both listeners are registered before a.e().r and a.e().j are called.
        initWebView();
        initChildView();
        a.e().r("taobao4android");
        a.e().j();
    }

    private void initChildView() {
        a.e().t(new OnChildViewListener() {
            @Override
            public String getActivityName(Activity act) {
                Intent intent = act.getIntent();
                String realName = act.getClass().getName();
                String subName = "";
                if (intent != null) {
                    subName = extractActivityName(intent);
                }
                if (TextUtils.isEmpty(subName)) {
                    return realName;
                }
                return realName + "^^" + subName;
            }

            @Override
            public String getActivityName(Intent intent) {
                // An intent without a component leaves realName empty; the sub-name then comes
                // back empty too, so the result is "".
                String realName = "";
                if (intent != null && intent.getComponent() != null) {
                    realName = intent.getComponent().getClassName();
                }

                String subName = "";
                if (intent != null) {
                    subName = extractActivityName(intent);
                }
                if (TextUtils.isEmpty(subName)) {
                    return realName;
                }
                return realName + "^^" + subName;
            }

            // Sub-page name for container activities (Weex page name or browser URL)
            public String extractActivityName(Intent intent) {
                // Both callers pass a non-null intent; the null check below guards only
                // getComponent, and the getExtras call after it dereferences intent directly.
                String realName = "";
                String subName = "";
                if (intent != null && intent.getComponent() != null) {
                    realName = intent.getComponent().getClassName();
                }

                // contains matches any class name that includes these strings. The first container
                // takes its "ActivityName" extra. The browser activity prefers
                // "URL_REFERER_ORIGIN" and falls back to the intent's data URI string.
                if (intent.getExtras() != null && (realName.contains("com.taobao.weex.WXActivity") || realName
                        .contains("com.taobao.browser.BrowserActivity"))) {
                    BaseBundle bundle = intent.getExtras();
                    if (realName.contains("com.taobao.weex.WXActivity") && !TextUtils
                            .isEmpty(bundle.getString("ActivityName"))) {
                        subName = bundle.getString("ActivityName");
                    } else if (realName.contains("com.taobao.browser.BrowserActivity") && !TextUtils
                            .isEmpty(bundle.getString("URL_REFERER_ORIGIN"))) {
                        subName = bundle.getString("URL_REFERER_ORIGIN");
                    } else if (realName.contains("com.taobao.browser.BrowserActivity") && intent.getData() != null
                            && !TextUtils.isEmpty(intent.getData().toString())) {
                        subName = intent.getData().toString();
                    }
                }
                // An empty string means no rule matched, and both callers then return the class
                // name alone.
                return subName;
            }
        });

    }
}
