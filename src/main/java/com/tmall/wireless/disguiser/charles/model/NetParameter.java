package com.tmall.wireless.disguiser.charles.model;

import java.io.Serializable;

/** What a captured request sent and what came back. */
public class NetParameter implements Serializable {
    public String request_jsonText;
    public String response_jsonText;
}
