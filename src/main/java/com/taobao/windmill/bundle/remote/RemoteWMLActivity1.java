/*
 * WMLActivityX subclass whose constructor only adds one static call.
 */
package com.taobao.windmill.bundle.remote;

import com.microsoft.clarity.gj0.a;
import com.taobao.windmill.bundle.alive.WMLActivityX;

public class RemoteWMLActivity1 extends WMLActivityX {

    public RemoteWMLActivity1() {
        a.b();
    }

}
