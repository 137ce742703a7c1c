// Stand-in for the Weex engine (com.taobao.weex): the pull-to-refresh header of a list or scroller; it tells the
// page "pullingdown" as the user pulls and "refresh" when the pull is let go past the refresh point; the page's
// display "hide" ends the refresh.
package com.taobao.weex.ui.component;

import android.content.Context;
import android.widget.FrameLayout;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;

import java.util.HashMap;
import java.util.Map;

public class WXRefresh extends WXVContainer<FrameLayout> {
    public WXRefresh(WXSDKInstance instance, WXVContainer parent, boolean lazy, BasicComponentData data) {
        super(instance, parent, lazy, data);
    }

    @Override
    protected FrameLayout initComponentHostView(Context context) {
        return new FrameLayout(context);
    }

    /** "hide" ends the refresh of the list or scroller this header belongs to. */
    @WXComponentProp(name = "display")
    public void setDisplay(String display) {
        if ("hide".equals(display) && getParent() != null
                && getParent().getHostView() instanceof com.taobao.weex.ui.view.refresh.wrapper.BaseBounceView) {
            com.taobao.weex.ui.view.refresh.wrapper.BaseBounceView bounceView =
                    (com.taobao.weex.ui.view.refresh.wrapper.BaseBounceView) getParent().getHostView();
            bounceView.finishPullRefresh();
            bounceView.onRefreshingComplete();
        }
    }

    public void onRefresh() {
        getInstance().fireGlobalEventCallback("refresh", new HashMap<>());
    }

    public void onPullingDown(float fraction, int pullOutDistance, float viewHeight) {
        Map<String, Object> event = new HashMap<>();
        event.put("dy", pullOutDistance);
        event.put("pullingDistance", pullOutDistance);
        event.put("viewHeight", viewHeight);
        getInstance().fireGlobalEventCallback("pullingdown", event);
    }
}
