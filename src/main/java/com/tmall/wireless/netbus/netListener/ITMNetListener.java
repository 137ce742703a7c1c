package com.tmall.wireless.netbus.netListener;

import com.tmall.wireless.netbus.handler.TMNetHandlerParam;

/** Receives the result of a net-bus request on the thread the request asked for. */
public interface ITMNetListener {

    void onSuccess(TMNetHandlerParam param);

    void onError(TMNetHandlerParam param);
}
