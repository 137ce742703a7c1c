package com.taobao.android.dinamicx.widget;

/**
 * Stand-in for DinamicX's widget builder: makes a widget node of one template tag.
 */
public interface IDXBuilderWidgetNode {

    DXWidgetNode build(Object tag);
}
