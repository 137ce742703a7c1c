package com.tmall.wireless.disguiser.charles.console;

import com.tmall.wireless.disguiser.charles.model.NetParameter;

/** Told when a captured request of the console is chosen, to show its details. */
public interface CharlesCallBack {

    void onShowDetailListener(NetParameter parameter);
}
