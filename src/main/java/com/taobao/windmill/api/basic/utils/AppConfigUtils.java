package com.taobao.windmill.api.basic.utils;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.taobao.windmill.WMLServiceManager;
import com.taobao.windmill.service.IWMLAppInfoService;

/**
 * Looks up per-kind network timeouts from the app configuration's networkTimeout object, supplied
 * by the IWMLAppInfoService found through WMLServiceManager. Each call fetches the config again,
 * and 0 is returned whenever the service, the config, the networkTimeout object or the key for the
 * asked kind is missing.
 */
public class AppConfigUtils {

    public enum NetworkTimeout {
        REQUEST, // 网络请求超时时长
        CONNECT_SOCKET, // socket连接超时时长
        UPLOAD, // 上传文件超时时长
        DOWNLOAD  // 下载文件超时时长
    }

    /**
     * Maps REQUEST, CONNECT_SOCKET, UPLOAD and DOWNLOAD to the keys request, connectSocket,
     * uploadFile and downloadFile. For example, a config of {"networkTimeout":{"request":6000}}
     * gives 6000 for REQUEST and 0 for UPLOAD.
     */
    public static int getNetworkTimeout(NetworkTimeout timeoutType, Context context) {
        // 0 is the result for any missing piece, so callers must treat 0 as no configured timeout.
        int timeout = 0;
        IWMLAppInfoService service = WMLServiceManager.getService(IWMLAppInfoService.class);
        if (service != null) {
            JSONObject appConfig = service.getAppConfig(context);
            if (appConfig != null) {
                if (appConfig.containsKey("networkTimeout")) {
                    JSONObject networkTimeout = appConfig.getJSONObject("networkTimeout");
                    if (networkTimeout != null) {
                        switch (timeoutType) {
                            case REQUEST:
                                if (networkTimeout.containsKey("request")) {
                                    timeout = networkTimeout.getIntValue("request");
                                }
                                break;
                            case CONNECT_SOCKET:
                                if (networkTimeout.containsKey("connectSocket")) {
                                    timeout = networkTimeout.getIntValue("connectSocket");
                                }
                                break;
                            case UPLOAD:
                                if (networkTimeout.containsKey("uploadFile")) {
                                    timeout = networkTimeout.getIntValue("uploadFile");
                                }
                                break;
                            case DOWNLOAD:
                                if (networkTimeout.containsKey("downloadFile")) {
                                    timeout = networkTimeout.getIntValue("downloadFile");
                                }
                                break;
                        }
                    }
                }
            }
        }
        return timeout;
    }
}
