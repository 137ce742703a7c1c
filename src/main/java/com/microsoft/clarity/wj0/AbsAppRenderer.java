package com.microsoft.clarity.wj0;

import android.content.Context;

import com.taobao.windmill.rt.render.AppRenderer;
import com.taobao.windmill.rt.runtime.WMLPageObject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The base of a page renderer: the page it draws (mPageObject) under its page id, the app
 * instance and app it belongs to, the context it draws in and the listener told how it goes.
 */
public abstract class AbsAppRenderer implements AppRenderer {
    public static final AtomicInteger mPageIdGenerator = new AtomicInteger();

    public Context mContext;
    public final WMLPageObject mPageObject;
    public String mPageId;
    public String mInstanceId;
    public String mAppId;
    public AppRenderer.RenderListener mRenderListener;

    public AbsAppRenderer(Context context, WMLPageObject pageObject) {
        mContext = context;
        mPageObject = pageObject;
        mAppId = pageObject.appId;
    }

    @Override
    public String getPageId() {
        return mPageId;
    }

    @Override
    public void createRenderContainer() {
    }

    @Override
    public void render(AppRenderer.RenderListener listener) {
        mRenderListener = listener;
        createRenderContainer();
    }

    @Override
    public void setRenderListener(AppRenderer.RenderListener listener) {
        mRenderListener = listener;
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void renderReady() {
    }
}
