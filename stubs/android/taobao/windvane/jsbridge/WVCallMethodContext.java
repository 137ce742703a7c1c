// Stand-in for the WindVane web container SDK (android.taobao.windvane): one JS API call, its web view, object, method and parameters.
package android.taobao.windvane.jsbridge;

public class WVCallMethodContext {
    public android.taobao.windvane.webview.IWVWebView webview;
    public String objectName;
    public String methodName;
    public String params;
}
