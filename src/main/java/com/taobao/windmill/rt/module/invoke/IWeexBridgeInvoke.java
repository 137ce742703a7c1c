/*
 * Bridge handler that takes a message, returns a result, follows activity lifecycle, and is
 * destroyed explicitly.
 */
package com.taobao.windmill.rt.module.invoke;

import com.microsoft.clarity.ek0.a;
import com.taobao.windmill.rt.runtime.AppInstance;

public interface IWeexBridgeInvoke extends AppInstance.ActivityLifecycleProxy {
  Object invokeBridge(a message);
  void onDestroy();
}
