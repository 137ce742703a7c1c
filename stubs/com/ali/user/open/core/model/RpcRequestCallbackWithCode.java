// Stand-in for the Alibaba account SDK (com.ali.user.open): binding a Taobao account and trusted login.
package com.ali.user.open.core.model;

/** a: the request failed (code, response); b: it succeeded; c: a system error. */
public interface RpcRequestCallbackWithCode {
    void a(String code, RpcResponse response);

    void b(RpcResponse response);

    void c(String code, RpcResponse response);
}
