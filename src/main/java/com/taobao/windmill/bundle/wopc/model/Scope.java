package com.taobao.windmill.bundle.wopc.model;

import java.io.Serializable;

/** One scope of an app's license: a local one is granted on the device only, a remote one by the server. */
public class Scope implements Serializable {
    public String scopeName;
    public String displayName;
    public boolean local;

    public boolean isLocal() {
        return local;
    }
}
