package com.global.seller.center.chameleon.monitor;

import com.taobao.android.dinamicx.IDXAppMonitor;

/**
 * Hears the DinamicX engine's failures and reports them with the Chameleon runtime's.
 */
public class CMLAppMonitorImpl implements IDXAppMonitor {

    @Override
    public void commitFail(String bizType, String templateName, String errorCode, String errorMsg) {
        CMLMonitor.reportRenderException(bizType, templateName, errorCode + " " + errorMsg);
    }
}
