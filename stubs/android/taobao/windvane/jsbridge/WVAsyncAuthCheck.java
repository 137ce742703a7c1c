// Stand-in for the WindVane web container SDK (android.taobao.windvane): a check that answers later whether a
// page may call a JS API; true from AsyncapiAuthCheck means it took the call and will answer through the callback.
package android.taobao.windvane.jsbridge;

public interface WVAsyncAuthCheck {
    boolean AsyncapiAuthCheck(String url, WVCallMethodContext callMethodContext, AsyncAuthCheckCallBack callBack);

    interface AsyncAuthCheckCallBack {
        void callBackSuccess(String objectName, WVCallMethodContext callMethodContext);

        void callBackFail(String objectName, WVCallMethodContext callMethodContext);
    }
}
