/*
 * Builds AppInstance objects for a context, optionally with a weakly held perf log, and creates
 * the bridge handler for a named module on an instance.
 */
package com.taobao.windmill.rt.runtime;

import android.content.Context;

import com.microsoft.clarity.fj0.WMLPerfLog;
import com.taobao.windmill.rt.module.invoke.IWeexBridgeInvoke;

import java.lang.ref.WeakReference;

public interface AppInstanceFactory {
  AppInstance createAppInstance(Context context);

  AppInstance createAppInstance(Context context, WeakReference<WMLPerfLog> iWeexInstance);

  IWeexBridgeInvoke createBridgeInvoke(AppInstance instance, String moduleName);
}
