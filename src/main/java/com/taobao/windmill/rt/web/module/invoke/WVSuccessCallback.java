/*
 * Turns a succeeded WindVane JS API reply into a map for d on the object from getPromise. The
 * string is parsed as JSON, "ret" is removed, and a status is added when the reply lacks one.
 */
package com.taobao.windmill.rt.web.module.invoke;

import android.taobao.windvane.jsbridge.IJsApiSucceedCallBack;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.microsoft.clarity.ek0.b;
import com.microsoft.clarity.ek0.c;

import java.util.Map;

public class WVSuccessCallback extends b implements IJsApiSucceedCallBack {
  private Map<String, Object> parseData(Object data) {
    Map<String, Object> map = parseDataToMap(data);

    String ret = (String)map.remove("ret");
    // Any ret other than SUCCESS, including none, is replaced, so a status added here is always
    // SUCCESS.
    if(TextUtils.isEmpty(ret) || !"SUCCESS".equals(ret)){
      ret = "SUCCESS";
    }

    if (!map.containsKey("status")) {
      map.put("status", ret);
    }
    return map;
  }

  public WVSuccessCallback(c promise) {
    super(promise);
  }

  @Override
  public void succeed(String s) {
    Object o = JSON.parse(s);
    getPromise().d(parseData(o));
  }
}
