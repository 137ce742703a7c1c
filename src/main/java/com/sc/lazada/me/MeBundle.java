/*
 * Subclass of a that reports the name MeBundle and leaves both lifecycle hooks empty.
 */
package com.sc.lazada.me;

import com.microsoft.clarity.ad.a;

public class MeBundle extends a {

    @Override
    public String getName() {
        return "MeBundle";
    }

    @Override
    public void onAppCreate() {
    }

    @Override
    public void attachBaseContext() {

    }
}
