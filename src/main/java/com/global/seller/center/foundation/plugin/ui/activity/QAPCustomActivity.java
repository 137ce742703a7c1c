/*
 * Hosts a QAPStackInstance that fills the window's content view and relays lifecycle, touch, key,
 * back, result, new-intent and memory callbacks to it, giving the stack the first chance to
 * consume input. onCreate creates stackInstance, and the relaying methods dereference it, so
 * onCreate must have run first. The intent extra "qapAppPageRecord" drives two startup checks:
 * whether the page's navbar config asks for immersive padding, and whether a Weex-style page url
 * passes k.d, which closes the activity when it fails. Fragment state is stripped on save, so on
 * recreation the stack starts from null.
 */
package com.global.seller.center.foundation.plugin.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.aliweex.adapter.module.ILocationModule;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.dd.k;
import com.sc.lazada.R;
import com.microsoft.clarity.zi.i;
import com.taobao.qianniu.qap.plugin.QAPAppPageIntent;
import com.taobao.qianniu.qap.plugin.packages.QAPAppPage;
import com.taobao.qianniu.qap.stack.QAPAppPageRecord;
import com.taobao.qianniu.qap.stack.QAPStackInstance;

public class QAPCustomActivity extends AbsBaseActivity implements ILocationModule {
    public String logTag = "QAPCustomActivity";
    public static final String FRAGMENTS_STATE_KEY = "android:support:fragments";

    public QAPStackInstance stackInstance;

    public final void checkWeexUrl() {
        try {
            Intent intent = getIntent();
            QAPAppPageRecord qapAppPageRecord = intent.getParcelableExtra("qapAppPageRecord");
            if (qapAppPageRecord != null) {
                String url = null;

                QAPAppPage qapAppPage = qapAppPageRecord.getQAPAppPage();
                if (qapAppPage != null) {
                    url = qapAppPage.getValue();
                }

                if (TextUtils.isEmpty(url)) {
                    QAPAppPageIntent qapAppPageIntent = qapAppPageRecord.getQAPAppPageIntent();
                    if (qapAppPageIntent != null) {
                        url = qapAppPageIntent.getPageValue();
                    }
                }

                if (!TextUtils.isEmpty(url)) {
                    boolean isWeex = url.contains("wh_weex=true") || url.contains("_wx_tpl") || url.endsWith(".wx");
                    if (isWeex && !k.d(url)) {
                        AppLogger.w(logTag, "weex url not valid: " + url);
                        finish();
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.e(logTag, e);
        }
    }

    /**
     * Returns the text after "key=" in the first '&'-separated pair that starts with "key=", or ""
     * when no pair does. With no '?', indexOf gives -1, so the whole url is scanned. For example,
     * ("a?x=1&y=2", "y") returns "2".
     */
    public String getQueryParam(String url, String key) {
        String params = url.substring(url.indexOf("?") + 1);
        String[] kvs = params.split("&");
        for (String kv : kvs) {
            // Appending '=' keeps key "y" from matching a pair such as "yy=3".
            if (kv.startsWith(key + "=")) {
                return kv.substring(key.length() + 1);
            }
        }
        return "";
    }

    /**
     * The stack sees each touch first; when it reports the event consumed, the activity's normal
     * dispatch to its views is skipped.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stackInstance.dispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Follows the record, the page intent, its page params, the "navbar" string parsed as JSON,
     * then that object's "useImmersivePadding" boolean; a missing or empty value at any step
     * yields false. For example navbar = {"useImmersivePadding":true} returns true. onCreate calls
     * this before stackInstance exists, so it reads only the intent.
     */
    public boolean useImmersivePadding() {
        Intent intent = getIntent();
        QAPAppPageRecord qapAppPageRecord = intent.getParcelableExtra("qapAppPageRecord");
        if (qapAppPageRecord != null) {
            QAPAppPageIntent qapAppPageIntent = qapAppPageRecord.getQAPAppPageIntent();
            if (qapAppPageIntent != null) {
                JSONObject params = qapAppPageIntent.getPageParams();
                if (params != null && params.containsKey("navbar")) {
                    String config = params.getString("navbar");
                    if (config != null && config.length() > 0) {
                        JSONObject json = JSON.parseObject(config);
                        if (json != null) {
                            Boolean useImmersivePadding = json.getBoolean("useImmersivePadding");
                            if (useImmersivePadding != null) {
                                return useImmersivePadding;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Hides the soft keyboard while the focused view still has a window, then finishes;
     * checkWeexUrl also closes through here.
     */
    @Override
    public void finish() {
        android.util.Log.d("qapactivity","finish");
        hideKeyboard();
        super.finish();
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusView = getCurrentFocus();
        if (focusView != null) {
            boolean isSuccess = imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            i.b(logTag, "hideKeyboard: " + isSuccess);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        AppLogger.d(logTag, "onActivityResult, requestCode: " + requestCode + ", resultCode: " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        stackInstance.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The activity's default back handling runs only when the stack reports it did not handle
     * back; an exception from that default is logged, not thrown.
     */
    @Override
    public void onBackPressed() {
        if (!stackInstance.onActivityBack()) {
            try {
                super.onBackPressed();
            } catch (Exception e) {
                android.util.Log.w(logTag, e);
            }
        }
    }

    /**
     * Order matters: the status bar is set up before the stack is attached to
     * android.R.id.content, and checkWeexUrl runs last so any finish happens after the stack
     * exists. The saved bundle reaches the stack only when it holds the fragments key, which
     * onSaveInstanceState removes, so a bundle written there gives the stack null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        com.microsoft.clarity.id.a.h(4000);
        super.onCreate(savedInstanceState);
        android.util.Log.d("qapactivity","onCreate");
        com.microsoft.clarity.cj.EnvironmentHelper.setQapActivity(this);
        if (!useImmersivePadding()) {
            setStatusBarTranslucent();
        }
        stackInstance = new QAPStackInstance(this, android.R.id.content);
        if (savedInstanceState != null && savedInstanceState.containsKey(FRAGMENTS_STATE_KEY)) {
            stackInstance.onActivityCreate(savedInstanceState);
        } else {
            stackInstance.onActivityCreate(null);
        }
        com.microsoft.clarity.bl.UTTrackUtil.pageAppear(this, "QAP");
        com.microsoft.clarity.wd.a.a();
        checkWeexUrl();
    }

    /**
     * Tears down in roughly reverse order: tracking ends, the stack is destroyed, and the activity
     * is unregistered from EnvironmentHelper before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        android.util.Log.d("qapactivity","onDestroy");
        com.microsoft.clarity.bl.UTTrackUtil.pageDisappear(this);
        com.microsoft.clarity.wd.a.d();
        stackInstance.onActivityDestroy();
        com.microsoft.clarity.cj.EnvironmentHelper.clearQapActivity();
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (stackInstance.onKeyUp(keyCode, event)) {
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        stackInstance.onActivityNewIntent(intent);
    }

    /**
     * The stack is told to pause before super.onPause, and onStop likewise stops it first;
     * onResume notifies it only after super.onResume.
     */
    @Override
    public void onPause() {
        stackInstance.onActivityPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        stackInstance.onActivityResume();
    }


    /**
     * super writes the activity state, possibly including the fragments key, then the stack adds
     * its own; removing the key last means the system cannot rebuild fragments from it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stackInstance.saveState(outState);
        if (outState.get(FRAGMENTS_STATE_KEY) != null) {
            outState.remove(FRAGMENTS_STATE_KEY);
        }
    }

    @Override
    public void onStop() {
        stackInstance.onActivityStop();
        super.onStop();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        stackInstance.onActivityTrimMemory(level);
    }

    /**
     * Draws content behind a transparent status bar. From API 23 the light-status-bar flag is
     * added, which gives dark status icons; older versions get only the layout flags.
     */
    @Override
    public void setStatusBarTranslucent() {
        int sdkInt = Build.VERSION.SDK_INT;
        Window w = getWindow();
        View decorView = w.getDecorView();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(this.getResources().getColor(R.color.transparent));
        int visibility = sdkInt >= 23 ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(visibility);
    }

    /**
     * ignoreCache is not passed on; the stack reloads the same way for either value.
     */
    @Override
    public void reload(boolean ignoreCache) {
        stackInstance.reload();
    }

    @Override
    public void replace(String url) {
        // unsupported
    }

    /**
     * Returns the AssetManager of whatever getResources() yields, so an override of getResources
     * also governs asset lookup.
     */
    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    @Override
    public com.microsoft.clarity.vi.a getGroupCodeInfo() {
        return com.microsoft.clarity.vi.a.k;
    }
}
