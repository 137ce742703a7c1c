/*
 * Configures a WVUCWebView subclass for app pages: every constructor runs the same setup of view
 * and settings. The setup uses a wide viewport fitted to the screen, with built-in zoom controls
 * but zoom support disabled. It also appends the screen size to the user agent and enables
 * JavaScript, the JS bridge and downloads. Test or debug builds also allow remote content
 * debugging. Test builds that have UC SDK support inject a script holding the current i18n
 * strings.
 */
package com.zalnotra.android.weex;

import android.content.Context;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.util.AttributeSet;

import com.zalnotra.android.i18n.I18NMgt;
import com.zalnotra.android.weex.constant.Constant;
import com.zalnotra.android.weex.utils.ScreenUtil;
import com.zalnotra.core.Config;
import com.uc.webview.export.WebSettings;
import com.uc.webview.export.WebView;
import com.uc.webview.export.extension.UCExtension;

public final class LazadaWebview extends WVUCWebView {

  public LazadaWebview(Context context) {
    super(context);
    init();
  }

  public LazadaWebview(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    init();
  }

  public LazadaWebview(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    init();
  }

  private void init() {
    // Called on the class, so this network option is a static setting and affects every
    // WVUCWebView.
    WVUCWebView.setUseTaobaoNetwork(false);
    WebSettings settings = getSettings();

    settings.setLoadWithOverviewMode(true);
    settings.setUseWideViewPort(true);
    settings.setBuiltInZoomControls(true);
    settings.setSupportZoom(false);

    int    commonDimension = ScreenUtil.getScreenWidth(context);
    int    height   = ScreenUtil.getScreenHeight(context);
    // For example a 1080 by 2340 screen appends " 1080X2340", with the leading space, to the
    // existing user agent.
    String addAgent = String.format(" %dX%d", commonDimension, height);
    settings.setUserAgentString(settings.getUserAgentString() + addAgent);

    settings.setNeedInitialFocus(true);
    settings.setJavaScriptEnabled(true);

    setVerticalScrollbarOverlay(true);

    WVJsBridge.getInstance().setEnabled(true);

    setSupportDownload(true);

    if (Config.TEST_ENTRY || Config.DEBUG) {
      WebView.setWebContentsDebuggingEnabled(true);
    }

    if (Config.TEST_ENTRY && WVUCWebView.getUCSDKSupport() && getUCExtension() != null) {
      // Runs only when the test entry flag is set, UC SDK support is reported and a UC extension
      // exists.
      getUCExtension().setInjectJSProvider(new UCExtension.InjectJSProvider() {
        @Override
        public String getJS(int i) {
          I18NMgt    i18n    = I18NMgt.getInstance(LazadaWebview.this.getContext());
          String i18nStr = i18n.getI18nJSONStr();
          // The i18n JSON is built each time the provider is asked and is passed with the "_i18n_"
          // name into the shared JS format string.
          return String.format(Constant.JS_FORMAT, "_i18n_", i18nStr);
        }
      }, 1);
    }

  }
}
