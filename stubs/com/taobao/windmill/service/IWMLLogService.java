// Stand-in for the Windmill mini-app SDK (com.taobao.windmill.service): the log service the host app may register.
package com.taobao.windmill.service;

public interface IWMLLogService {
    void logd(String tag, String message);

    void logi(String tag, String message);

    void loge(String tag, String message);
}
