/*
 * Declares one method that returns the monkey mode as a string.
 */
package com.alibaba.androidimonkey.listener;

public interface OnMonkeyModeListener {

    String getMonkeyMode();
}
