// Stand-in for the Windmill mini-app SDK (com.taobao.windmill.service): the host app's counters of mini-app use.
package com.taobao.windmill.service;

public interface IWMLUserTrackService {
    void trackCounter(String module, String point, int value, String arg);
}
