/*
 * Serves three account actions called from script: bind, trust login and unbind. Each checks for a
 * site parameter, initialises the member SDK, and hands control to an init callback that makes the
 * real call and answers through the same invoke context. onFailCallback is the shared error reply
 * used here and by those callbacks. setUccDataProvider installs the user-token supplier the
 * callbacks make sure is present before calling the account service.
 */
package com.taobao.windmill.api.alibaba.ucc;

import android.text.TextUtils;

import com.ali.user.open.core.AliMemberSDK;
import com.ali.user.open.core.callback.MemberCallback;
import com.ali.user.open.core.model.RpcRequest;
import com.ali.user.open.core.model.RpcRequestCallbackWithCode;
import com.ali.user.open.core.model.RpcResponse;
import com.ali.user.open.core.service.RpcService;
import com.ali.user.open.ucc.UccDataProvider;
import com.ali.user.open.ucc.UccService;
import com.taobao.windmill.module.base.JSBridge;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;

import java.util.HashMap;
import java.util.Map;

public class UccBridge extends JSBridge {

    /**
     * A null map or a missing or empty site is rejected with 1108. A site that is not a String
     * makes the cast throw, and that is reported as 1199 like any other exception raised before
     * the SDK takes over.
     */
    @JSBridgeMethod(uiThread = true)
    public void uccBind(Map<String, Object> params, JSInvokeContext context) {
        try {
            if (params == null || TextUtils.isEmpty((String) params.get("site"))) {
                onFailCallback(context, 1108, "site不能为空");
                return;
            }
            String site = (String) params.get("site");

            // The site is read here and carried in the callback; the other two actions let their
            // callbacks read it from params again.
            AliMemberSDK.init(context.getContext(), "taobao", new BindInitCallback(this, params, context, site));
        } catch (Exception e) {
            onFailCallback(context, 1199, "系统异常");
        }
    }

    /**
     * Same checks and codes as uccBind; the site stays inside params for the callback to read.
     */
    @JSBridgeMethod(uiThread = true)
    public void uccTrustLogin(Map<String, Object> params, JSInvokeContext context) {
        try {
            if (params == null || TextUtils.isEmpty((String) params.get("site"))) {
                onFailCallback(context, 1108, "site不能为空");
                return;
            }
            AliMemberSDK.init(context.getContext(), "taobao", new TrustLoginInitCallback(this, params, context));
        } catch (Exception e) {
            onFailCallback(context, 1199, "系统异常");
        }
    }

    /**
     * Same checks and codes as uccBind, with UnbindInitCallback continuing after init.
     */
    @JSBridgeMethod(uiThread = true)
    public void uccUnbind(Map<String, Object> params, JSInvokeContext context) {
        try {
            if (params == null || TextUtils.isEmpty((String) params.get("site"))) {
                onFailCallback(context, 1108, "site不能为空");
                return;
            }
            AliMemberSDK.init(context.getContext(), "taobao", new UnbindInitCallback(this, params, context));
        } catch (Exception e) {
            onFailCallback(context, 1199, "系统异常");
        }
    }



    /**
     * Builds a two-entry map with the code as text and sends it to the context's fail path; for
     * example (1108, message) gives code "1108" plus that message. A null context reports nothing.
     */
    final void onFailCallback(JSInvokeContext context, int retCode, String message) {
        if (context != null) {
            Map<String, String> errInfo = new HashMap<String, String>();
            errInfo.put("code", String.valueOf(retCode));
            errInfo.put("message", message);
            context.fail(errInfo);
        }
    }

    /**
     * Replaces any provider the service already holds, which is why every caller checks for null
     * before calling this.
     */
    public static void setUccDataProvider() {
        //设置UCC数据回调
        UccService uccService = AliMemberSDK.getService(UccService.class);
        uccService.setUccDataProvider(new UccDataProvider() {
            @Override
            public void a(String siteId, MemberCallback<String> memberCallback) {
                // Each token request triggers one remote call, and its outcome goes to
                // memberCallback: the token on success, otherwise code 1109 with an empty message.
                RpcRequest request = new RpcRequest();
                request.target = "mtop.alibaba.ucc.taobao.apply.usertoken";
                request.version = "1.0";
                request.NEED_ECODE = true;
                request.NEED_SESSION = true;

                AliMemberSDK.getService(RpcService.class).remoteBusiness(request, UserTokenModel.class, new RpcRequestCallbackWithCode() {
                    @Override
                    public void a(String s, RpcResponse rpcResponse) {
                        if (memberCallback != null) {
                            memberCallback.onFailure(1109, "");
                        }
                    }

                    @Override
                    public void b(RpcResponse rpcResponse) {
                        UserTokenModel tokenModel = (UserTokenModel) rpcResponse.returnValue;
                        // A response without a return value takes the same 1109 failure path;
                        // casting the null value above does not throw.
                        if (rpcResponse.returnValue != null) {
                            String userToken = tokenModel.userToken;
                            if (memberCallback != null) {
                                memberCallback.onSuccess(userToken);
                            }
                        } else {
                            if (memberCallback != null) {
                                memberCallback.onFailure(1109, "");
                            }
                        }
                    }

                    @Override
                    public void c(String s, RpcResponse rpcResponse) {
                        if (memberCallback != null) {
                            memberCallback.onFailure(1109, "");
                        }
                    }
                });
            }
        });
    }
}
