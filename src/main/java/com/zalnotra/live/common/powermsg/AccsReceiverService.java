/*
 * Bridges callbacks from the push channel into the callback registry held by the
 * PowerMessageService singleton. Each received payload is wrapped with its data id, a fixed 1 and
 * an optional tag taken from the extra header, then passed to onReceive. Send completions go to
 * onSendResult. Bind, unbind and response events are only logged, and anti-brush events are
 * ignored.
 */
package com.zalnotra.live.common.powermsg;

import android.util.Log;

import com.zalnotra.live.powermsg.PowerMessageService;
import com.taobao.accs.base.TaoBaseService;
import com.taobao.tao.messagekit.base.model.BaseConnection;

public class AccsReceiverService extends TaoBaseService {

    public static final String TAG = "AccsReceiverService";

    @Override
    public void onData(String serviceId, String s1, String dataId, byte[] data, ExtraInfo info) {
        Log.i(TAG, "onData serviceId:" + serviceId + " dataId:" + dataId);
        // A payload with no service id is dropped before the registry is reached.
        if (serviceId == null) {
            return;
        }

        // The tag stays null when the extra info or its header map is missing, so receivers must
        // accept a null tag.
        String tag = null;
        if (info != null && info.extHeader != null) {
            tag = info.extHeader.get(ExtHeaderType.TYPE_TAG);
        }
        // Anything thrown while building or dispatching the message is caught and printed, so a
        // failing handler does not propagate back into the channel callback.
        try {
            PowerMessageService.getInstance().getCallbackRegistry().onReceive(new BaseConnection.Received<>(dataId, 1, tag, data));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onBind(String serviceId, int errorCode, ExtraInfo info) {
        Log.i(TAG, "onBind serviceId:" + serviceId + " errorCode:" + errorCode);
    }

    @Override
    public void onUnbind(String serviceId, int errorCode, ExtraInfo extraInfo) {
        Log.i(TAG, "onUnbind serviceId:" + serviceId + " errorCode:" + errorCode);
    }

    @Override
    public void onSendData(String serviceId, String dataId, int errorCode, ExtraInfo extraInfo) {
        Log.i(TAG, "onSendData serviceId:" + serviceId + " dataId:" + dataId + " errorCode:" + errorCode);
        // The send outcome is keyed by data id and service id, and null is passed as the last
        // argument.
        PowerMessageService.getInstance().getCallbackRegistry().onSendResult(dataId, serviceId, errorCode, null);
    }

    @Override
    public void onResponse(String serviceId, String dataId, int errorCode, byte[] data, ExtraInfo extraInfo) {
        Log.i(TAG, "onResponse serviceId:" + serviceId + " dataId:" + dataId + " errorCode:" + errorCode);
    }

    @Override
    public void onAntiBrush(boolean b, ExtraInfo extraInfo) {

    }

}
