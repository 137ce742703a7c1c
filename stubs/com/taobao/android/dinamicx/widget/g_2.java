package com.taobao.android.dinamicx.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for DinamicX's frame layout node: its children overlap in a FrameLayout, and it wraps
 * the largest of them.
 */
public class g_2 extends DXWidgetNode {

    @Override
    public DXWidgetNode build(Object tag) {
        return new g_2();
    }

    @Override
    public View onCreateView(Context context) {
        return new FrameLayout(context);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int width = 0;
        int height = 0;
        for (DXWidgetNode child : children) {
            if (child.visibility != 2) {
                measureChildWithMargins(child, widthSpec, 0, heightSpec, 0);
                width = Math.max(width, child.getMeasuredWidth() + child.marginLeft + child.marginRight);
                height = Math.max(height, child.getMeasuredHeight() + child.marginTop + child.marginBottom);
            }
        }
        width = layoutWidth >= 0 ? layoutWidth : Math.max(minWidth, width + paddingLeft + paddingRight);
        height = layoutHeight >= 0 ? layoutHeight : Math.max(minHeight, height + paddingTop + paddingBottom);
        setMeasuredDimension(resolveSizeAndState(width, widthSpec, 0), resolveSizeAndState(height, heightSpec, 0));
    }
}
