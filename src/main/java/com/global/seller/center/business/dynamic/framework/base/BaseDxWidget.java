/*
 * Abstract widget base that adds two public slots on top of BaseWidget: a template stored only
 * through setDxTemplate and a DinamicXView that is never assigned here, so subclasses or callers
 * must fill and use both.
 */
package com.global.seller.center.business.dynamic.framework.base;

import android.content.Context;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.dx.sdk.DinamicXView;
import com.taobao.android.dinamicx.l;

/**
 * 使用dx库的
 */
public abstract class BaseDxWidget extends BaseWidget {
    public l dxTemplate;
    public DinamicXView dxView;

    public BaseDxWidget(Context context, String widgetName, WidgetClickListener clickListener) {
        super(context, widgetName, clickListener);
    }

    public void setDxTemplate(l dxTemplate) {
        this.dxTemplate = dxTemplate;
    }
}
