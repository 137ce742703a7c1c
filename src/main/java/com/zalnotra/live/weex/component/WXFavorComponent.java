package com.zalnotra.live.weex.component;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.zalnotra.live.fans.view.FavorLayout;

/**
 * The "favorLayout" component of the live pages: the floating hearts of a room (FavorLayout), one
 * added for each like.
 */
public class WXFavorComponent {
    public final FavorLayout favorLayout;

    public WXFavorComponent(WXSDKInstance instance) {
        favorLayout = new FavorLayout(instance.getUIContext());
    }

    @JSMethod
    public void addFavor(boolean isSelfFavor) {
        favorLayout.addFavor(isSelfFavor);
    }
}
