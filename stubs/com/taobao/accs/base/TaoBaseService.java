// Stand-in for the ACCS push channel SDK (com.taobao.accs). There is no push server here: the service
// is handed its events as start intents (extra "command": bind, unbind, send, response or data, with
// serviceId, userId, dataId, errorCode and the data bytes), as the SDK would call it, and passes
// each to its callback.
package com.taobao.accs.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class TaoBaseService extends Service {

    /** Extra facts of an event (connection type, headers). */
    public static class ExtraInfo implements Serializable {
        public Map<String, String> extHeader = new HashMap<>();
        public int connType;
    }

    /** The state of the channel's connection, as broadcast on a change. */
    public static class ConnectInfo implements Serializable {
        public String host;
        public boolean connected;
        public int errorCode;
        public String errordetail;

        @Override
        public String toString() {
            return "ConnectInfo{host=" + host + ", connected=" + connected + ", errorCode=" + errorCode + "}";
        }
    }

    /** The keys of a message's extra headers. */
    public enum ExtHeaderType {
        TYPE_TAG, TYPE_BUSINESS, TYPE_DELAY
    }

    /** Told when the channel asks the user to prove they are not a robot. */
    public void onAntiBrush(boolean needVerify, ExtraInfo extraInfo) {
    }

    public abstract void onBind(String userId, int errorCode, ExtraInfo extraInfo);

    public abstract void onUnbind(String userId, int errorCode, ExtraInfo extraInfo);

    public abstract void onSendData(String serviceId, String dataId, int errorCode, ExtraInfo extraInfo);

    public abstract void onResponse(String serviceId, String dataId, int errorCode, byte[] bytes, ExtraInfo extraInfo);

    public abstract void onData(String serviceId, String userId, String dataId, byte[] data, ExtraInfo extraInfo);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String serviceId = intent.getStringExtra("serviceId");
            String userId = intent.getStringExtra("userId");
            String dataId = intent.getStringExtra("dataId");
            int errorCode = intent.getIntExtra("errorCode", 200);
            byte[] data = intent.getByteArrayExtra("data");
            ExtraInfo extraInfo = new ExtraInfo();
            String command = String.valueOf(intent.getStringExtra("command"));
            switch (command) {
                case "bind":
                    onBind(userId, errorCode, extraInfo);
                    break;
                case "unbind":
                    onUnbind(userId, errorCode, extraInfo);
                    break;
                case "send":
                    onSendData(serviceId, dataId, errorCode, extraInfo);
                    break;
                case "response":
                    onResponse(serviceId, dataId, errorCode, data == null ? new byte[0] : data, extraInfo);
                    break;
                case "data":
                    onData(serviceId, userId, dataId, data == null ? new byte[0] : data, extraInfo);
                    break;
                default:
                    break;
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
