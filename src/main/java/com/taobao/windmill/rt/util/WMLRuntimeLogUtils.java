/*
 * Formats runtime log records as JSON with stage, code, msg, an optional appId and key/value data.
 * Each record goes to the registered IWMLLogService, is mirrored to logcat when d.h() returns
 * true, and is forwarded to an optional devtool watcher. Callers pass an Android Log level: DEBUG
 * and INFO map to logd and logi, while WARN and ERROR both map to loge. If no log service is
 * registered, nothing is logged anywhere, including the watcher.
 */
package com.taobao.windmill.rt.util;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.jk0.d;
import com.taobao.windmill.WMLServiceManager;
import com.taobao.windmill.service.IWMLLogService;

public class WMLRuntimeLogUtils {
  public interface WMLDevtoolLogWatcher {
    void onLog(int level, String tag, String message);
  }

  /**
   * Replaces any previous watcher; passing null stops forwarding.
   */
  public static void setDevtoolLogWatcher(WMLDevtoolLogWatcher watcher){
    devtoolLogWatcher = watcher;
  }

  public static WMLDevtoolLogWatcher devtoolLogWatcher;

  public static final String RUNTIME_TAG = "windmill:runtime";
  public static final String PIPELINE_TAG = "windmill:pipeline";

  public enum Stage {
    JSCORE,
    RUNTIME,
    LEFECYCLE,
    RENDER,
    WVWINDMILLPLUGIN
  }

  /**
   * Pairs alternating key/value arguments into a JSON object, skipping pairs whose key is empty or
   * null. It returns null for no arguments or an odd count: ("a","1","b") yields null, while
   * ("a","1","","2") yields {"a":"1"}.
   */
  public static JSONObject buildParams(String... params){
    if (params == null || params.length == 0 || params.length % 2 != 0) return null;
    JSONObject jsonObject = new JSONObject();
    for(int i = 0; i < params.length; i += 2){
        if(!TextUtils.isEmpty(params[i])){
            jsonObject.put(params[i], params[i + 1]);
        }
    }
    return jsonObject;
  }

  public static void logRuntime(int level, Stage stage, String errorCode, String msg, String... params){
    JSONObject info = new JSONObject();
    info.put("stage", stage.toString());
    info.put("code", errorCode);
    info.put("msg", msg);
    // data ends up null when params is empty or has odd length.
    info.put("data", buildParams(params));

    IWMLLogService logService = WMLServiceManager.getService(IWMLLogService.class);
    // Returning here also skips the devtool watcher below.
    if(logService == null){
      return;
    }
    // Levels other than DEBUG, INFO, WARN and ERROR, such as VERBOSE, reach neither the service
    // nor logcat, but still reach the watcher.
    if(Log.DEBUG == level){
      logService.logd(RUNTIME_TAG, info.toJSONString());
      if (d.h()) {
        Log.d(PIPELINE_TAG, info.toJSONString());
      }
    } else if(Log.INFO == level){
      logService.logi(RUNTIME_TAG, info.toJSONString());
      if (d.h()) {
        Log.i(PIPELINE_TAG, info.toJSONString());
      }
    }else if(Log.WARN == level){
      // WARN goes through loge just like ERROR; only the logcat mirror tells them apart.
      logService.loge(RUNTIME_TAG, info.toJSONString());
      if (d.h()) {
        Log.w(PIPELINE_TAG, info.toJSONString());
      }
    } else if(Log.ERROR == level){
      logService.loge(RUNTIME_TAG, info.toJSONString());
        if (d.h()) {
            Log.e(PIPELINE_TAG, info.toJSONString());
        }
    }

    // Read into a local so a concurrent setDevtoolLogWatcher(null) cannot clear it between the
    // null check and the call.
    WMLDevtoolLogWatcher watcher = devtoolLogWatcher;
    if(watcher != null){
      watcher.onLog(level, RUNTIME_TAG, info.toJSONString());
    }
  }

  /**
   * Same flow as logRuntime, but adds appId to the JSON and suffixes both tags; for example, appId
   * "123" logs under "windmill:runtime.123".
   */
  public static void logRuntimeWithAppId(int level, String appId, Stage stage, String errorCode, String msg, String... params){
    JSONObject info = new JSONObject();
    info.put("stage", stage.toString());
    info.put("code", errorCode);
    info.put("msg", msg);
    info.put("appId", appId);
    info.put("data", buildParams(params));
    IWMLLogService logService = WMLServiceManager.getService(IWMLLogService.class);
    if(logService == null){
      return;
    }
    if(Log.DEBUG == level){
      logService.logd(RUNTIME_TAG + "." + appId, info.toJSONString());
      if (d.h()) {
        Log.d(PIPELINE_TAG+"."+appId, info.toJSONString());
      }
    } else if(Log.INFO == level){
      logService.logi(RUNTIME_TAG + "." + appId, info.toJSONString());
      if (d.h()) {
        Log.i(PIPELINE_TAG+"."+appId, info.toJSONString());
      }
    } else if(Log.WARN == level) {
      logService.loge(RUNTIME_TAG + "." + appId, info.toJSONString());
      if (d.h()) {
        Log.w(PIPELINE_TAG+"."+appId, info.toJSONString());
      }
    } else if(Log.ERROR == level){
      logService.loge(RUNTIME_TAG + "." + appId, info.toJSONString());
      if (d.h()) {
        Log.e(PIPELINE_TAG+"."+appId, info.toJSONString());
      }
    }
    WMLDevtoolLogWatcher watcher = devtoolLogWatcher;
    if(watcher != null){
      // The watcher receives PIPELINE_TAG here, whereas logRuntime passes RUNTIME_TAG.
      watcher.onLog(level, PIPELINE_TAG, info.toJSONString());
    }
  }

  public static class JsCoreCrashLogger {
    public static final String failCode = "FAIL_JSCORE_NATIVE_CRASH";
    /**
     * Logs at ERROR in the JSCORE stage, with the code repeated as a message prefix, e.g.
     * "[FAIL_JSCORE_NATIVE_CRASH] msg".
     */
    public static void reportCrash(String msg){
      logRuntime(Log.ERROR, Stage.JSCORE, failCode, "[" + failCode +"] " + msg );
    }
  }
}
