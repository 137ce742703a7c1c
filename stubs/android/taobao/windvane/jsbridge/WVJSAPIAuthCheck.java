// Stand-in for the WindVane web container SDK (android.taobao.windvane): a check whether a page may call a JS API.
package android.taobao.windvane.jsbridge;

public interface WVJSAPIAuthCheck {
    boolean apiAuthCheck(String url, String objectName, String methodName, String params);
}
