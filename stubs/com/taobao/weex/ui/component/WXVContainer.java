// Stand-in for the Weex engine (com.taobao.weex): a component that holds others in its host view group.
package com.taobao.weex.ui.component;

import android.view.ViewGroup;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;

public abstract class WXVContainer<T extends ViewGroup> extends WXComponent<T> {
    public WXVContainer(WXSDKInstance instance, WXVContainer parent, boolean lazy, BasicComponentData data) {
        super(instance, parent, lazy, data);
    }

    /** Lets go of the images of the components it holds (none are made here, as no page script runs). */
    public void releaseImageList(String loadImage) {
    }

    /** Shows the images it let go of again. */
    public void recoverImageList(String loadImage) {
    }
}
