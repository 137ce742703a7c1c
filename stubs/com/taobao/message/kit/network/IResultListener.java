// Stand-in for the IM SDK's network callback (com.taobao.message): a reply's code (200 when the
// server took the request) and its data.
package com.taobao.message.kit.network;

import java.util.Map;

public interface IResultListener {
    void onResult(int code, Map<String, Object> result);
}
