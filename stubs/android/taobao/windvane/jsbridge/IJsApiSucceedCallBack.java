// Stand-in for the WindVane web container SDK (android.taobao.windvane): receives a JS API's success answer (JSON).
package android.taobao.windvane.jsbridge;

public interface IJsApiSucceedCallBack {
    void succeed(String json);
}
