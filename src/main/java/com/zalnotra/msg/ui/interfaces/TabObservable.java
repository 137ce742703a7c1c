/*
 * Lets a caller announce an update to a named tab, passing an integer operation code.
 */
package com.zalnotra.msg.ui.interfaces;

public interface TabObservable {

    public void notifyUpdateTab(String tab, int op);
}
