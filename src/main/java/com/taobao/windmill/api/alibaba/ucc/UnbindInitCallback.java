/*
 * Continues an unbind request after member SDK init. On failure it answers with code 1101. On
 * success it installs a token provider if none exists, then calls unbind for the site, with
 * UnbindCallback answering the caller.
 */
package com.taobao.windmill.api.alibaba.ucc;

import com.ali.user.open.core.AliMemberSDK;
import com.ali.user.open.core.callback.InitResultCallback;
import com.ali.user.open.ucc.UccService;
import com.taobao.windmill.module.base.JSInvokeContext;

import java.util.Map;

public class UnbindInitCallback implements InitResultCallback {

    public final UccBridge bridge;
    public final Map params;
    public final JSInvokeContext context;

    public UnbindInitCallback(UccBridge bridge, Map params, JSInvokeContext context) {
        this.bridge = bridge;
        this.params = params;
        this.context = context;
    }

    @Override
    public void a(int i, String s) {
        bridge.onFailCallback(context, 1101,"初始化失败");
    }

    @Override
    public void b() {
        //初始化成功

        //调用解绑接口，site值取自调用参数
        String site = (String) params.get("site");
        //设置UCC数据回调
        UccService uccService = AliMemberSDK.getService(UccService.class);
        if (uccService.getUccDataProvider() == null) {
            UccBridge.setUccDataProvider();
        }
        // Only the site reaches unbind; other entries in params are not forwarded, and unlike bind
        // and trust login no Activity cast is needed.
        AliMemberSDK.getService(UccService.class).unbind(site, new UnbindCallback(this));
    }
}
