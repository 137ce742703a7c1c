// Stand-in for the Weex engine (com.taobao.weex): a scroller, on a bounce view that can be pulled to refresh.
package com.taobao.weex.ui.component;

import android.content.Context;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.view.refresh.wrapper.BaseBounceView;

public class WXScroller extends WXVContainer<BaseBounceView> {
    public WXScroller(WXSDKInstance instance, WXVContainer parent, boolean lazy, BasicComponentData data) {
        super(instance, parent, lazy, data);
    }

    @Override
    protected BaseBounceView initComponentHostView(Context context) {
        return new BaseBounceView(context);
    }
}
