// Stand-in for the Weex engine (com.taobao.weex): a list, on a bounce view that can be pulled to refresh.
package com.taobao.weex.ui.component.list;

import android.content.Context;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.ui.view.refresh.wrapper.BaseBounceView;

public class WXListComponent extends WXVContainer<BaseBounceView> {
    public WXListComponent(WXSDKInstance instance, WXVContainer parent, boolean lazy, BasicComponentData data) {
        super(instance, parent, lazy, data);
    }

    @Override
    protected BaseBounceView initComponentHostView(Context context) {
        return new BaseBounceView(context);
    }
}
