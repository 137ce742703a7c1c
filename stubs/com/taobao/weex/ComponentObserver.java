package com.taobao.weex;

/**
 * Stand-in for the Weex SDK's component observer: told each component a page creates, by its type.
 */
public interface ComponentObserver {
    void onCreate(String componentType);
}
