package com.zalnotra.android.videoenable.network;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import mtopsdk.mtop.domain.MtopResponse;

/** A remote listener for which a system error (no reply, gateway error) is an error too. */
public abstract class SimpleRemoteListener implements IRemoteBaseListener {

    @Override
    public void onSystemError(int requestType, MtopResponse response, Object context) {
        onError(requestType, response, context);
    }
}
