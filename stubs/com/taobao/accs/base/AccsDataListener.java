// Stand-in for the ACCS push channel SDK (com.taobao.accs): what a listener of the channel hears.
package com.taobao.accs.base;

public interface AccsDataListener {
    void onBind(String userId, int errorCode, TaoBaseService.ExtraInfo extraInfo);

    void onUnbind(String userId, int errorCode, TaoBaseService.ExtraInfo extraInfo);

    void onSendData(String serviceId, String dataId, int errorCode, TaoBaseService.ExtraInfo extraInfo);

    void onResponse(String serviceId, String dataId, int errorCode, byte[] bytes, TaoBaseService.ExtraInfo extraInfo);

    void onData(String serviceId, String userId, String dataId, byte[] data, TaoBaseService.ExtraInfo extraInfo);

    void onConnected(TaoBaseService.ConnectInfo connectInfo);
}
