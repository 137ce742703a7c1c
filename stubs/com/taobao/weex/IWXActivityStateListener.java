package com.taobao.weex;

/** Stand-in for the Weex SDK: told the host activity's lifecycle. */
public interface IWXActivityStateListener {
}
