package com.taobao.taolive.sdk.core.interfaces;

/**
 * Told each status of the live engine (TBLiveVideoEngine.STATUS_*) with its payload.
 */
public interface IVideoStatusChangeListener {
    void onStatusChange(int status, Object object);
}
