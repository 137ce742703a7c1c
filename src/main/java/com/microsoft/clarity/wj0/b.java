package com.microsoft.clarity.wj0;

import android.content.Context;

import com.taobao.windmill.rt.render.AppRenderer;
import com.taobao.windmill.rt.runtime.WMLPageObject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The base of a mini-app page's renderer: the page it renders (mPageObject, its app mAppId), its page
 * id (mPageId, numbered by mPageIdGenerator), the running app it belongs to (mInstanceId, set when the
 * app creates the page), its context and the listener of its rendering.
 */
public abstract class b implements AppRenderer {
    public static final AtomicInteger mPageIdGenerator = new AtomicInteger();

    public Context mContext;
    public WMLPageObject mPageObject;
    public String mPageId;
    public String mAppId;
    public String mInstanceId;
    public RenderListener mRenderListener;
    /** True once the render container is made (the app makes it when it creates the page). */
    public boolean mRenderContainerCreated;

    public b(Context context, WMLPageObject pageObject) {
        this.mContext = context;
        this.mPageObject = pageObject;
        this.mAppId = pageObject == null ? null : pageObject.appId;
    }

    @Override
    public void createRenderContainer() {
        mRenderContainerCreated = true;
    }

    @Override
    public void render(RenderListener listener) {
        this.mRenderListener = listener;
    }

    @Override
    public void setRenderListener(RenderListener listener) {
        this.mRenderListener = listener;
    }

    /** The page's view is shown; the page itself is told by its fragment's events, so nothing more here. */
    @Override
    public void renderReady() {
    }

    @Override
    public void setContext(Context context) {
        this.mContext = context;
    }
}
