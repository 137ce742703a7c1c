// Stand-in for the WindVane web container SDK (android.taobao.windvane): a listener of the web core's events.
package android.taobao.windvane.service;

public class WVCoreEventFilter implements WVEventListener {
    @Override
    public WVEventResult onEvent(int id, WVEventContext context, Object... objects) {
        if (id == WVEventService.WV_EVENT_CORE_PREPARED) {
            onUCCorePrepared();
        }
        return null;
    }

    public void onUCCorePrepared() {
    }
}
