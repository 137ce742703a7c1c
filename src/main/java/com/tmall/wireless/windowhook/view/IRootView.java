/*
 * Lets callers register, query and remove lifecycle listeners on a root view, including a lookup
 * by listener class.
 */
package com.tmall.wireless.windowhook.view;

public interface IRootView {

    void addViewLifeCycleListener(ViewLifeCycleListener viewLifeCycleListener);

    boolean containViewLifeCycleListener(ViewLifeCycleListener viewLifeCycleListener);

    boolean containViewLifeCycleListenerClass(Class<? extends ViewLifeCycleListener> viewLifeCycleListener);

    void removeViewLifeCycleListener(ViewLifeCycleListener viewLifeCycleListener);
}
