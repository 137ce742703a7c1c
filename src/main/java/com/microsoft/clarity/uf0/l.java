package com.microsoft.clarity.uf0;

import com.taobao.taolive.sdk.utils.IHandler;

/**
 * The live SDK's main-thread handler: each message goes to its IHandler (as com.microsoft.clarity.jv.f).
 */
public class l extends com.microsoft.clarity.jv.f {

    public l(IHandler handler) {
        super(handler);
    }
}
