package com.tmall.wireless.disguiser.charles.model;

import java.io.Serializable;

/** A captured request as the console lists it: its address, reply size, time taken and status. */
public class NetApi implements Serializable {
    public String url_api;
    public long responseLength;
    public long costTime;
    public int statusCode;
}
