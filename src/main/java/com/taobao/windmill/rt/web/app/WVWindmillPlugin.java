/*
 * Bridges a renderer page and the app worker through a JS plugin. postMessage parses the page's
 * JSON, stamps it with the page's client id as origin, and forwards it under the app id. onMessage
 * stores the page's callback and subscribes this plugin to the hosting WMLWebView, so worker
 * messages are pushed back through that callback. The app id and client id come from the hosting
 * view and are null when it is not a WMLWebView.
 */
package com.taobao.windmill.rt.web.app;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.microsoft.clarity.fj0.a;
import com.microsoft.clarity.ti0.WMLAnalyzer;
import com.taobao.windmill.analyzer.LogStatus;
import com.taobao.windmill.rt.render.AppRenderer;
import com.taobao.windmill.rt.web.render.WMLWebView;

public class WVWindmillPlugin extends WVApiPlugin implements AppRenderer.MessageReceiver  {
    private WVCallBackContext mOnMessageCallback;
    /**
     * Limits analyzer logging of outgoing messages to the first 20 sent by each plugin instance.
     */
    private int postMessageCount = 0;

    private String getAppId(){
        if(mWebView != null && mWebView instanceof WMLWebView){
            return ((WMLWebView) mWebView).getAppId();
        }
        return null;
    }

    private String getClientId(){
        if(mWebView != null && mWebView instanceof WMLWebView){
            return ((WMLWebView) mWebView).getClientId();
        }
        return null;
    }

    private void postMessage(String msg, WVCallBackContext d){
        com.alibaba.fastjson.JSONObject msgObj;
        // Malformed JSON, or JSON that parses to null, drops the message silently, and the
        // callback context is never answered.
        try {
            msgObj=JSON.parseObject(msg);
        } catch (RuntimeException e) {
            return;
        }
        if(msgObj == null)
            return;
        msgObj.put("origin",getClientId());
        // Without an app id the message has no route, so it is discarded even though origin was
        // already set.
        if(getAppId()==null)
            return;
        a.j().o(getAppId(), getClientId(), msgObj);
        if(postMessageCount < 20) {
            WMLAnalyzer.Log.step(getAppId(),"channel","R_W",LogStatus.NORMAL, getClientId()+"##"+msg);
            postMessageCount++;
        }
    }

    private void registerOnMessageCallback(String msg, WVCallBackContext d){
        // Each registration overwrites the stored callback, so only the most recently registered
        // one receives pushed messages.
        mOnMessageCallback = d;
        if(mWebView != null && mWebView instanceof  WMLWebView){
            ((WMLWebView) mWebView).registerMessageReceiver(this);
        }
    }

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        if("postMessage".equals(action)){
            postMessage(params,callbackContext);
            return true;
        }else if("onMessage".equals(action)){
            registerOnMessageCallback(params, callbackContext);
            WMLAnalyzer.Log.step(getAppId(),"channel","RENDER_CHANNEL_INIT",LogStatus.NORMAL, null);
            return true;
        }
        // Any other action name is reported as unhandled by returning false.
        return false;
    }

    @Override
    public void onMessage(Object data) {
        if(mOnMessageCallback != null){
            String msg = data.toString();
            Log.e("Token",mOnMessageCallback.getToken());
            // Keep-alive lets the same callback deliver repeated pushes. Only the log copy is
            // trimmed, so a 250-character message is sent whole but logged as its first 100
            // characters.
            mOnMessageCallback.successAndKeepAlive(msg);
            if(msg.length() > 100){
                msg = msg.substring(0,100);
            }
            WMLAnalyzer.Log.step(getAppId(),"channel","W_R",LogStatus.NORMAL, getClientId()+"##"+msg);
        }
    }
}
