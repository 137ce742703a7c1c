// Stand-in for the IM SDK's component presenter (com.taobao.message): started when its view is up.
package com.taobao.message.opensdk.component;

public interface BasePresenter {
    void start();
}
