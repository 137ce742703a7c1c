package com.microsoft.clarity.wl0;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tmall.wireless.netbus.handler.TMNetHandlerParam;

/** Result handler of the net bus: message 3 (finished) and 4 (cached) go to the request's listener. */
public class b extends Handler {

    public b(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if ((msg.what == 3 || msg.what == 4) && msg.obj instanceof TMNetHandlerParam) {
            TMNetHandlerParam param = (TMNetHandlerParam) msg.obj;
            if (param.listener == null) {
                return;
            }
            if (param.mtopResponse != null && param.mtopResponse.isApiSuccess()) {
                param.listener.onSuccess(param);
            } else {
                param.listener.onError(param);
            }
        }
    }
}
