// Stand-in for the WindVane web container SDK (android.taobao.windvane): one JS API call, its object, method and parameters.
package android.taobao.windvane.jsbridge;

public class WVCallMethodContext {
    public String objectName;
    public String methodName;
    public String params;
}
