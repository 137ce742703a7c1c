// Stand-in for the uikit SDK's view feature (com.taobao.uikit): a behaviour added to a host view.
package com.taobao.uikit.feature.features;

import android.view.View;

public abstract class AbsFeature<T extends View> {
    private T host;

    public void setHost(T host) {
        this.host = host;
    }

    public T getHost() {
        return host;
    }
}
