// Stand-in for the WindVane web container SDK (android.taobao.windvane): turns a URL into an app action.
package android.taobao.windvane.urlintercept;

public interface WVURLIntercepterInterface {
}
