package com.zalnotra.android.dinamicx.view;

import android.content.Context;
import android.view.View;

import com.zalnotra.core.view.FontTextView;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

/**
 * Text widget node whose native view is the app's FontTextView.
 */
public class DXLazFontTextViewWidgetNode extends DXWidgetNode {

    @Override
    public DXWidgetNode build(Object o) {
        return new DXLazFontTextViewWidgetNode();
    }

    @Override
    public View onCreateView(Context context) {
        return new FontTextView(context, null);
    }

    public static class Builder implements IDXBuilderWidgetNode {

        @Override
        public DXWidgetNode build(Object o) {
            return new DXLazFontTextViewWidgetNode();
        }
    }
}
