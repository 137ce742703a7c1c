/*
 * Continues a bind request once the member SDK reports its init result. On failure it answers with
 * code 1101. On success it installs a token provider if the service has none, then calls bind with
 * a text copy of the parameters and a BindCallback that answers the caller.
 */
package com.taobao.windmill.api.alibaba.ucc;

import android.app.Activity;

import com.ali.user.open.core.AliMemberSDK;
import com.ali.user.open.core.callback.InitResultCallback;
import com.ali.user.open.ucc.UccService;
import com.taobao.windmill.module.base.JSInvokeContext;

import java.util.HashMap;
import java.util.Map;

public class BindInitCallback implements InitResultCallback {

    public final UccBridge bridge;
    public final Map params;
    public final JSInvokeContext context;
    public final String site;

    public BindInitCallback(UccBridge bridge, Map params, JSInvokeContext context, String site) {
        this.bridge = bridge;
        this.params = params;
        this.context = context;
        this.site = site;
    }

    @Override
    public void a(int i, String s) {
        bridge.onFailCallback(context, 1101,"初始化失败");
    }

    @Override
    public void b() {
        //初始化成功
        //设置UCC数据回调
        UccService uccService = AliMemberSDK.getService(UccService.class);
        if (uccService.getUccDataProvider() == null) {
            UccBridge.setUccDataProvider();
        }

        //调用绑定接口，参数值均转为字符串
        Map params2 = new HashMap();
        // Each value becomes its String.valueOf text: {site: "s", count: 3} becomes {site: "s",
        // count: "3"}, and a null value becomes "null". The site key remains in the copy.
        for (Map.Entry entry : ((Map<String, Object>)this.params).entrySet()) {
            params2.put(entry.getKey(), String.valueOf(entry.getValue()));
        }

        // context.getContext() must be an Activity or this cast throws.
        AliMemberSDK.getService(UccService.class).bind((Activity) context.getContext(), site, params2, new BindCallback(this));
    }
}
