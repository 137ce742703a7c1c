package com.microsoft.clarity.y70;

import com.taobao.android.dinamicx.model.DXLongSparseArray;
import com.taobao.android.dinamicx.p_2;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

/**
 * DinamicX's global settings as the buyer-app init names them: its builder b fills the same settings
 * (p_2) that n0_2.G takes, with the widget nodes (s) and debug mode (o); l builds them.
 */
public class j {

    public static class b extends p_2.b_2 {

        public b s(DXLongSparseArray<IDXBuilderWidgetNode> widgetNodes) {
            F(widgetNodes);
            return this;
        }

        public b o(boolean debug) {
            B(debug);
            return this;
        }

        public p_2 l() {
            return s();
        }
    }
}
