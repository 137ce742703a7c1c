/*
 * Implements the preview activity's callback: once the preview engine reports it is initialized,
 * it logs an error-level marker and calls engine.m with a fixed long constant and a new a
 * instance.
 */
package com.global.seller.center.home.widgets.eticket;

import android.util.Log;

import com.taobao.android.dinamicx.l;
import com.taobao.android.preview.DXTemplatePreviewActivity;

public class DXPreviewInterfaceImpl implements DXTemplatePreviewActivity.DXPreviewInterface {
    @Override
    public void previewEngineDidInitialized(l engine) {
        Log.e("DinamicX","反射调用previewEngineDidInitialized");
        engine.m(5176777946386787820l, new com.microsoft.clarity.eh.a());
    }
}
