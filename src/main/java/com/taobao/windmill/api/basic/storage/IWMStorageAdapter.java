package com.taobao.windmill.api.basic.storage;

import java.util.Map;

/** The app-wide key-value store the old storage API answers from. */
public interface IWMStorageAdapter {

    interface OnResultReceivedListener {
        void onReceived(Map<String, Object> value);
    }

    void getItem(String key, OnResultReceivedListener listener);

    void setItem(String key, String value, OnResultReceivedListener listener);

    void removeItem(String key, OnResultReceivedListener listener);

    void length(OnResultReceivedListener listener);
}
