package com.tmall.wireless.disguiser.charles.console;

import com.tmall.wireless.disguiser.charles.model.NetApi;
import com.tmall.wireless.disguiser.charles.model.NetParameter;

/** A floating console of the captured traffic: told of each request and reply, shown and dismissed. */
public interface IEventConsole {

    void setValue(NetApi key, NetParameter parameter, int type);

    void show();

    void dismiss();

    boolean isShowing();
}
