// Stand-in for the WindVane web container SDK (android.taobao.windvane): keeps the URL interceptor.
package android.taobao.windvane.urlintercept;

public class WVURLInterceptService {
    public static WVURLIntercepterInterface intercepter;
    public static void registerWVURLIntercepter(WVURLIntercepterInterface i) { intercepter = i; }
}
