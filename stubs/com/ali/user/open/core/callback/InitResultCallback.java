// Stand-in for the Alibaba account SDK (com.ali.user.open): binding a Taobao account and trusted login.
package com.ali.user.open.core.callback;

/** a: the SDK failed to start (code, message); b: it started. */
public interface InitResultCallback {
    void a(int code, String message);

    void b();
}
