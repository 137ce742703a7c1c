/*
 * Declares a factory whose single method returns a ViewManager for callers to use.
 */
package com.tmall.wireless.windowhook.hook;

import android.view.ViewManager;

public interface IViewManagerFactory {

    ViewManager createViewManager();
}
