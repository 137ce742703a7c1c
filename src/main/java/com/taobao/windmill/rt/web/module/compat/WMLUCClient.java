/*
 * Extends the WindVane UC web client to turn two UC web view events into listener callbacks. Event
 * 9 reports an empty screen with code -9601, and event 7 reports a total time taken from the
 * event's map. Listeners are assigned through setters and may be left null, and the view given to
 * the constructor is kept in a public field.
 */
package com.taobao.windmill.rt.web.module.compat;

import android.taobao.windvane.extra.uc.WVUCClient;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.webview.IWVWebView;
import android.text.TextUtils;

import com.uc.webview.export.WebView;

import java.util.Map;

public class WMLUCClient extends WVUCClient {
    /**
     * This fixed code is passed with every empty-screen callback.
     */
    public static final String EMPTY_SCREEN_ERROR_CODE = "-9601";

    public static interface WMLUCClientEmptyScreenListener{
        void onEmptyScreen(String url, Object reason, String errorCode);
    }

    public static interface WMLUCClientT2Listener{
        void onT2Get(String url, String totalTime);
    }

    public IWVWebView webView;
    public WMLUCClientEmptyScreenListener emptyScreenListener;
    public WMLUCClientT2Listener t2Listener;


    @Override
    public void onWebViewEvent(WebView webView, int i, Object o) {
        if(i == 9){
            // Any Throwable raised in this branch, including one from the listener, is caught and
            // ignored.
            try {
                String url = webView.getUrl();
                // When the view reports no URL, the current URL of a WVUCWebView is used instead.
                // If that is also empty, or the view is another type, no callback is made.
                if (TextUtils.isEmpty(url)) {
                    if(webView instanceof WVUCWebView){
                        url = ((WVUCWebView) webView).getCurrentUrl();
                        if(!TextUtils.isEmpty(url) && (null != emptyScreenListener)){
                            emptyScreenListener.onEmptyScreen(url, o, EMPTY_SCREEN_ERROR_CODE);
                        }
                    }
                }else{
                    emptyScreenListener.onEmptyScreen(url, o, EMPTY_SCREEN_ERROR_CODE);
                }
            }catch (Throwable e){
                // NOTHING TODO: 默认正常
            }
        }else if(i == 7){
            if(o instanceof Map){
                Map m = (Map)o;
                // The payload must be a Map with a "time" key whose value is cast to String. For
                // example, {"time":"1200"} produces onT2Get(viewUrl, "1200").
                if(m.containsKey("time")){
                    String totalTime = (String) m.get("time");
                    if(null != t2Listener){
                        t2Listener.onT2Get(webView.getUrl(), totalTime);
                    }
                }
            }
        }
    }

    public WMLUCClient(IWVWebView webView) {
        super(webView);
        this.webView = webView;
    }

    public WMLUCClient(){
        // Leaves webView null and relies on the superclass's no-argument constructor.
        this.webView = null;
    }

    public void setEmptyScreenListener(WMLUCClientEmptyScreenListener listener){
        this.emptyScreenListener = listener;
    }

    public void setT2Listener(WMLUCClientT2Listener listener){
        this.t2Listener = listener;
    }
}
