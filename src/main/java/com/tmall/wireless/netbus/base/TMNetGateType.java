package com.tmall.wireless.netbus.base;

/** Gateway a request goes through. */
public enum TMNetGateType {
    DEFAULT,
    MTOP
}
