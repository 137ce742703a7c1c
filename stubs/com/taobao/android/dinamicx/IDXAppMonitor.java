package com.taobao.android.dinamicx;

/**
 * Stand-in for DinamicX's error monitor hook: the engine reports a failed create or render here.
 */
public interface IDXAppMonitor {

    void commitFail(String bizType, String templateName, String errorCode, String errorMsg);
}
