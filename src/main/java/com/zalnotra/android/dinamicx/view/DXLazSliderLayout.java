package com.zalnotra.android.dinamicx.view;

import com.taobao.android.dinamicx.widget.DXScrollerLayout;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

/**
 * Slider widget node: its items scroll as a DinamicX scroller does.
 */
public class DXLazSliderLayout extends DXScrollerLayout {

    @Override
    public DXWidgetNode build(Object o) {
        return new DXLazSliderLayout();
    }

    public static class Builder implements IDXBuilderWidgetNode {

        @Override
        public DXWidgetNode build(Object o) {
            return new DXLazSliderLayout();
        }
    }
}
