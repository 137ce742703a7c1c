/*
 * Sets up the DinamicX engine at startup. init creates a config builder and registers three custom
 * widget builders, each under its own long type id. It sets the debug flag from Config.DEBUG, then
 * passes the built config and the application object to k.v.
 */
package com.zalnotra.android.dinamicx;

import com.zalnotra.android.common.LazGlobal;
import com.zalnotra.android.dinamicx.view.DXLazFontTextViewWidgetNode;
import com.zalnotra.android.dinamicx.view.DXLazImageViewWidgetNode;
import com.zalnotra.android.dinamicx.view.DXLazSliderLayout;
import com.zalnotra.core.Config;
import com.microsoft.clarity.y70.j;
import com.taobao.android.dinamicx.k;
import com.taobao.android.dinamicx.model.DXLongSparseArray;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

public class LazadaDinamicX {

    public static void init() {
        // 新建Config工厂类,配置你需要注册的自定义视图
        j.b builder = new j.b();
        registerCustomViewNode(builder);

        // builder.l() is called after the widget builders and debug flag are set, so the config it
        // builds includes them.
        k.v(LazGlobal.sApplication, builder.l());
    }

    private static void registerCustomViewNode(j.b builder) {
        // The 2 is only a starting capacity; the array holds the three entries put below.
        DXLongSparseArray<IDXBuilderWidgetNode> builderMap = new DXLongSparseArray<>(2);
        builderMap.put(DXLazImageViewWidgetNode.DXLAZIMAGEVIEW_LAZIMAGEVIEW, new DXLazImageViewWidgetNode.Builder());
        // These long keys match widget types in templates to their builders. The image node uses
        // its named constant, while the other two are given as literals.
        builderMap.put(-4017680834743757555L, new DXLazFontTextViewWidgetNode.Builder());
        builderMap.put(7645421793448373229L, new DXLazSliderLayout.Builder());
        builder.s(builderMap);
        builder.o(Config.DEBUG);
    }
}
