/*
 * Handles render callbacks for a title-bar button whose view comes from a rendered bundle. When
 * the view is created, it gets a transparent background and is wrapped in a CustomViewAction sized
 * from the stored width and height. That action is then stored on the navigator and added to the
 * right of its title bar. The progress, error and refresh callbacks do nothing.
 */
package com.global.seller.center.foundation.plugin.we;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import com.taobao.qianniu.qap.IQAPRenderListener;

public class ButtonRenderListener implements IQAPRenderListener {

    public final LazadaNavigator navigator;
    public final int width;
    public final int height;
    public final String tapEvent;

    public ButtonRenderListener(LazadaNavigator navigator, int width, int height, String tapEvent) {
        this.navigator = navigator;
        this.width = width;
        this.height = height;
        this.tapEvent = tapEvent;
    }

    @Override
    public void onProgress(int i) {

    }

    @Override
    public void onError(String url, String msg) {

    }

    @Override
    public void onViewCreated(View view, String url) {
        view.setBackgroundDrawable(new ColorDrawable(0));
        LazadaNavigator.setCustomAction(navigator, new CustomViewAction(this, view));
        LazadaNavigator.getTitleBarForRender(navigator).addRightAction(LazadaNavigator.getCustomAction(navigator));
        // Without a tapEvent the action is stored under the fixed key "qn.JsBundle"; with one, a
        // later addButton for the same tapEvent finds the key and returns false.
        if (TextUtils.isEmpty(tapEvent)) {
            LazadaNavigator.getJsBundleActionMap(navigator).put("qn.JsBundle", LazadaNavigator.getCustomActionForJsBundle(navigator));
        } else {
            LazadaNavigator.getTapEventActionMap(navigator).put(tapEvent, LazadaNavigator.getCustomActionForText(navigator));
        }
    }

    @Override
    public void onViewRefreshed(String url) {

    }
}
