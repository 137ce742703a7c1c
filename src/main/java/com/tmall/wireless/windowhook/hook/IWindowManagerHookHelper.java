/*
 * Declares one operation that installs a window-manager hook, given an Android Context.
 */
package com.tmall.wireless.windowhook.hook;

import android.content.Context;

public interface IWindowManagerHookHelper {

    void hook(Context context);
}
