// Stand-in for the Windmill mini-app SDK (com.taobao.windmill.service): the running mini app's config (app.json).
package com.taobao.windmill.service;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

public interface IWMLAppInfoService {
    JSONObject getAppConfig(Context context);
}
