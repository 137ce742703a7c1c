/*
 * Headless Weex instance that stands in for a worker. It takes its instance id from the app id,
 * has no root view, and registers itself with the render manager once its ids are set. JavaScript
 * exceptions and render errors go to an optional worker state listener, not to the parent's render
 * error listener. Destroying it drops that listener first.
 */
package com.taobao.windmill.rt.weex.app;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.taobao.weex.WXSDKManager;
import com.taobao.windmill.rt.app.IDummyInstance;
import com.taobao.windmill.rt.worker.AppWorker;

import java.util.Map;

public class DummySDKInstance extends WMLSDKInstance implements IDummyInstance {

    /**
     * Null until setWorkerStateListener is called, and null again after destroy; both error
     * callbacks check it before use.
     */
    public AppWorker.WorkerStateListener workerStateListener;

    public DummySDKInstance(Context context) {
        super(context);
    }

    @Override
    public void fireGlobalEventCallback(String eventName,Map<String, Object> params) {
        super.fireGlobalEventCallback(eventName, params);
    }

    @Override
    public String getInstanceId() {
        // The instance id equals the app id, so it is null until setAppAndClientId has run.
        return getAppId();
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public void setWorkerStateListener(AppWorker.WorkerStateListener workerStateListener) {
        this.workerStateListener = workerStateListener;
    }

    @Override
    public void setAppAndClientId(String appId, String clientId) {
        super.setAppAndClientId(appId, clientId);
        // Registration follows storing the ids, so the render manager sees this instance under its
        // app id.
        WXSDKManager.getInstance().getWXRenderManager().registerInstance(this);
    }

    @Override
    public synchronized void destroy() {
        // Cleared before the parent teardown, so errors raised during or after destroy are only
        // logged.
        workerStateListener = null;
        super.destroy();
    }

    @Override
    public void onJSException(String errCode, String function, String exception) {
        Log.e("DummySDKInstance", "JS Exception: " + errCode + ", " + function + ", " + exception);
        if (workerStateListener != null) {
            workerStateListener.onException(errCode, function, exception);
        }
    }

    @Override
    public void onRenderError(String errCode, String msg) {
        // The parent's render error listener is not called, because super is not invoked.
        Log.e("DummySDKInstance", "JS Error: " + errCode + ", " + msg);
        if (workerStateListener != null) {
            workerStateListener.onError(errCode, msg);
        }
    }
}
