package com.microsoft.clarity.kv;

import com.alibaba.fastjson.JSON;
import com.microsoft.clarity.oe0.PowerMessage;
import com.microsoft.clarity.oe0.f;
import com.taobao.tao.messagekit.base.model.BaseConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * The live message channel's callback registry: data arriving on the ACCS channel is read as a
 * message (its JSON) and handed to the PowerMsg service as the server pushes it; the results of
 * what was sent are kept by data id.
 */
public class a {
    public final List<Object[]> sendResults = new ArrayList<>();

    public void onReceive(BaseConnection.Received<byte[]> received) {
        if (received == null || received.data == null) {
            return;
        }
        PowerMessage message = JSON.parseObject(new String(received.data), PowerMessage.class);
        if (message != null) {
            f.deliver(message);
        }
    }

    public void onSendResult(String dataId, String serviceId, int errorCode, Object extra) {
        sendResults.add(new Object[]{dataId, serviceId, errorCode});
    }
}
