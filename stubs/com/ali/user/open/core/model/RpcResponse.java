// Stand-in for the Alibaba account SDK (com.ali.user.open): binding a Taobao account and trusted login.
package com.ali.user.open.core.model;

public class RpcResponse<T> {
    public T returnValue;
}
