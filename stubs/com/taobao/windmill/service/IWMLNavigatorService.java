// Stand-in for the Windmill mini-app SDK (com.taobao.windmill.service): the host app's jumps between mini apps.
package com.taobao.windmill.service;

import android.content.Context;

import com.taobao.windmill.bundle.container.common.IWMLCallback;

import java.util.Map;

public interface IWMLNavigatorService {
    boolean navigateBackMiniProgram(Context context, Map<String, Object> params);

    void navigateToMiniProgram(Context context, String appId, Map<String, Object> params, IWMLCallback<Boolean> callback);
}
