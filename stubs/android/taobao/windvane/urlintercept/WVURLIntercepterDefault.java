// Stand-in for the WindVane web container SDK (android.taobao.windvane): the default URL interceptor.
package android.taobao.windvane.urlintercept;

public class WVURLIntercepterDefault implements WVURLIntercepterInterface {
}
