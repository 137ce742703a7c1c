package com.microsoft.clarity.gv;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.living.api.TBConstants;
import com.zalnotra.live.anchor.model.LiveItem;

import java.util.Map;

/**
 * Watches an anchor's stream: keeps the pusher's last state and network quality, reports errors,
 * slow frames and restarts to the app monitor, and posts each state on the live event bus.
 */
public class a {
    public final String liveUuid;
    public final LiveItem liveItem;
    public TBConstants.TBMediaSDKState state;
    public TBConstants.TBMediaSDKNetworkStauts networkStatus;
    public int restarts;

    public a(String liveUuid, LiveItem liveItem) {
        this.liveUuid = liveUuid;
        this.liveItem = liveItem;
    }

    public void c(TBConstants.TBMediaSDKNetworkStauts status) {
        networkStatus = status;
    }

    public void d() {
        restarts++;
        AppMonitor.Alarm.commitFail("lazlive", "restartLive", liveUuid, String.valueOf(restarts), null);
    }

    public void e(Map map) {
        AppMonitor.Alarm.commitFail("lazlive", "pushError", liveUuid, String.valueOf(map), null);
    }

    public void f(TBConstants.TBMediaSDKState newState) {
        state = newState;
        com.microsoft.clarity.ru.a.a().n(new com.microsoft.clarity.ru.e(newState.name()));
    }

    public void g() {
        AppMonitor.Alarm.commitFail("lazlive", "fpsTooSlow", liveUuid, null, null);
    }
}
