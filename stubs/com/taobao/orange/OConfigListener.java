package com.taobao.orange;

import java.util.Map;

/** Stand-in for the remote-config listener: told a namespace whose values changed. */
public interface OConfigListener {

    void onConfigUpdate(String namespace, Map<String, String> args);
}
