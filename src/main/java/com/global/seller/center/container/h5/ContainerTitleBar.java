/*
 * Title bar for the web container that can add right-side text buttons, each posting a named event
 * to the page in the attached WVUCWebView. setWebView must be called before the buttons have any
 * effect. gone switches the bar between GONE and VISIBLE.
 */
package com.global.seller.center.container.h5;

import android.app.Activity;
import android.content.Context;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.microsoft.clarity.yd0.a;
import com.microsoft.clarity.yd0.TextAction;

import java.util.HashMap;
import java.util.Map;

public class ContainerTitleBar extends LazadaTitleBar {

    private WVUCWebView mWebView;

    /**
     * Keyed by button title, so addButton adds at most one button per title.
     */
    private Map<String, a> mActions = new HashMap<>();

    public ContainerTitleBar(Context context) {
        this(context, null);
    }

    public ContainerTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContainerTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addButton(String title, final String eventName) {
        // A repeat call with an existing title is ignored even when eventName differs, so the
        // first event name stays bound.
        a durian = mActions.get(title);
        if (durian == null) {
            durian = new TextAction(title, new OnClickListener() {
                @Override
                public void onClick(View v) {    // 触发事件，todo: Event事件参数补充
                    // Clicks before setWebView, or when the view's context is not an Activity,
                    // post nothing.
                    if (mWebView != null && v.getContext() instanceof Activity) {
                        WVStandardEventCenter.postNotificationToJS(mWebView, eventName, null);
                    }
                }
            });
            mActions.put(title, durian);
            addRightAction(durian);
        }
    }

    public void gone(boolean flag) {
        if (flag) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    public void setWebView(WVUCWebView view) {
        mWebView = view;
    }
}
