// Stand-in for the Windmill mini-app SDK (com.taobao.windmill.service): the log service the host app may register.
package com.taobao.windmill.service;

public interface IWMLLogService {
    void loge(String tag, String message);
}
