/*
 * Declares a factory with an initialisation step and a method that wraps one WindowManager in
 * another.
 */
package com.tmall.wireless.windowhook.hook;

import android.view.WindowManager;

public interface IWindowManagerProxyFactory {

    void initial();

    WindowManager createWindowManager(WindowManager manager);
}
