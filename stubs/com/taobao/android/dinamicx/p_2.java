package com.taobao.android.dinamicx;

import com.taobao.android.dinamicx.expression.parser.IDXDataParser;
import com.taobao.android.dinamicx.model.DXLongSparseArray;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;
import com.taobao.android.dinamicx.widget.IDXWebImageInterface;

/**
 * Stand-in for DinamicX's global settings, given once to n0_2.G: the widgets, event handlers and
 * data parsers every engine knows, the error monitor, the image loader, debug and orientation.
 */
public class p_2 {

    public DXLongSparseArray<IDXBuilderWidgetNode> widgetNodes;

    public DXLongSparseArray<IDXEventHandler> eventHandlers;

    public DXLongSparseArray<IDXDataParser> dataParsers;

    public IDXAppMonitor appMonitor;

    public IDXWebImageInterface webImage;

    public boolean debug;

    public int screenOrientation;

    public static class b_2 {

        private final p_2 config = new p_2();

        public b_2 F(DXLongSparseArray<IDXBuilderWidgetNode> widgetNodes) {
            config.widgetNodes = widgetNodes;
            return this;
        }

        public b_2 w(IDXAppMonitor appMonitor) {
            config.appMonitor = appMonitor;
            return this;
        }

        public b_2 E(DXLongSparseArray<IDXEventHandler> eventHandlers) {
            config.eventHandlers = eventHandlers;
            return this;
        }

        public b_2 C(DXLongSparseArray<IDXDataParser> dataParsers) {
            config.dataParsers = dataParsers;
            return this;
        }

        public b_2 B(boolean debug) {
            config.debug = debug;
            return this;
        }

        public b_2 K(int screenOrientation) {
            config.screenOrientation = screenOrientation;
            return this;
        }

        public b_2 M(IDXWebImageInterface webImage) {
            config.webImage = webImage;
            return this;
        }

        public p_2 s() {
            return config;
        }
    }
}
