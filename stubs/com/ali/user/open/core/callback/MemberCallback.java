// Stand-in for the Alibaba account SDK (com.ali.user.open): binding a Taobao account and trusted login.
package com.ali.user.open.core.callback;

public interface MemberCallback<T> {
    void onSuccess(T result);

    void onFailure(int code, String message);
}
