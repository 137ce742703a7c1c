/*
 * Declares the JavaScript-callable method names of a module and a per-name lookup.
 */
package com.taobao.windmill.rt.module.base;

import com.microsoft.clarity.fk0.b;

public interface JSInvokable {
  b getMethodInvoker(String methodName);
  String[] getJsMethods();
}
