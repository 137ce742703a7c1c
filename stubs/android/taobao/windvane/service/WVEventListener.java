// Stand-in for the WindVane web container SDK (android.taobao.windvane): told of the container's events.
package android.taobao.windvane.service;

public interface WVEventListener {
    WVEventResult onEvent(int id, WVEventContext context, Object... objects);
}
