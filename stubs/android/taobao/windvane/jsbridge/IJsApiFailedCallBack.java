// Stand-in for the WindVane web container SDK (android.taobao.windvane): receives a JS API's failure answer (JSON).
package android.taobao.windvane.jsbridge;

public interface IJsApiFailedCallBack {
    void fail(String json);
}
