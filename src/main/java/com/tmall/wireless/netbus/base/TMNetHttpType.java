package com.tmall.wireless.netbus.base;

/** HTTP method of a request. */
public enum TMNetHttpType {
    GET,
    POST
}
