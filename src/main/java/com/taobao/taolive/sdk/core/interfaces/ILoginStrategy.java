package com.taobao.taolive.sdk.core.interfaces;

/**
 * The signed-in user the live SDK sends messages as.
 */
public interface ILoginStrategy {
    String getSid();

    String getUserId();

    String getNickName();
}
