package com.microsoft.clarity.v3;

import com.alibaba.androidimonkey.listener.OnChildViewListener;

/** The listeners the monkey tester's host hands it; the child-view one names container pages. */
public class ListenerManager {

    private static final ListenerManager INSTANCE = new ListenerManager();

    private OnChildViewListener childViewListener;

    public static ListenerManager getInstance() {
        return INSTANCE;
    }

    public OnChildViewListener getChildViewListener() {
        return childViewListener;
    }
}
