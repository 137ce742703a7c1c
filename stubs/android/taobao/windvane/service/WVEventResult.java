// Stand-in for the WindVane web container SDK (android.taobao.windvane): a listener's answer to an event.
package android.taobao.windvane.service;

public class WVEventResult {
    public boolean isSuccess;

    public WVEventResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
