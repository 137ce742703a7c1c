package com.taobao.windmill.bundle.container.frame;

/** A navigation bar's frame: its height and the extra actions (drawer, attention, tag) it offers. */
public interface INavBarFrame {
    /** The action of that type the bar offers, or null. */
    <T> T getAction(Class<T> actionType);

    int getBarHeight();
}
