/*
 * Puts the view that Weex creates into a host FrameLayout and forwards render events to an
 * optional delegate. Before the new view is added, any earlier view tagged with the shared
 * render-view id is detached, so repeated renders replace content rather than stack it.
 * onException is final: it always logs, passes the error to the delegate when present, then calls
 * the abstract handlerDegrade so a subclass chooses the fallback.
 */
package com.zalnotra.live.weex;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.sc.lazada.R;
import com.microsoft.clarity.pv.c;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;

public abstract class AbstractLazadaRenderListener implements IWXRenderListener {

    private static final String TAG = "lzd.weex";

    private FrameLayout mContentView;
    private c mAnalyzerDelegate;
    private Activity mCurrentActivity;

    public AbstractLazadaRenderListener(Activity activity, FrameLayout contentView, c analyzerDelegate) {
        mCurrentActivity = activity;
        mContentView = contentView;
        mAnalyzerDelegate = analyzerDelegate;
    }

    /**
     * Detaches a view from its current ViewGroup parent. A no-op when the view or its parent is
     * null.
     */
    private void removeSelf(View view) {
        if (view != null && view.getParent() != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup)view.getParent()).removeView(view);
        }
    }

    /**
     * The parent's subtree is searched first because it also contains mContentView's own children.
     * mContentView is searched directly only when that finds nothing.
     */
    private void removeWrappedView(View view) {
        View wrappedRootView = null;
        ViewParent parent = mContentView.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ViewGroup presentRootViewGroup = (ViewGroup)parent;
            if (presentRootViewGroup.getChildCount() > 0) {
                wrappedRootView = presentRootViewGroup.findViewById(R.id.lazada_live_weex_render_view);
                if (wrappedRootView != null) {
                    removeSelf(wrappedRootView);
                }
            }
        }
        if (wrappedRootView == null) {
            wrappedRootView = mContentView.findViewById(R.id.lazada_live_weex_render_view);
            if (wrappedRootView != null) {
                mContentView.removeView(wrappedRootView);
            }
        }

        // No tagged view was found, so the incoming view is detached from any existing parent.
        // Android's addView rejects a child that already has a parent.
        if (wrappedRootView == null) {
            removeSelf(view);
        }
    }

    @Override
    public void onViewCreated(WXSDKInstance wxSDKInstance, View view) {
        Log.d(TAG, "render onViewCreated()");
        // A null content view means the listener has nowhere to attach, so the view is ignored.
        if (mContentView != null) {
            removeWrappedView(view);
            // The id is set here so the next onViewCreated can find and remove this view.
            view.setId(R.id.lazada_live_weex_render_view);
            // After the tagged view is removed, any view still at index 0 is dropped before the
            // new view is appended.
            if (mContentView.getChildCount() > 0) {
                mContentView.removeViewAt(0);
            }
            mContentView.addView(view);
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance wxSDKInstance, int width, int height) {
        if (mAnalyzerDelegate != null) {
            mAnalyzerDelegate.j(wxSDKInstance);
        }
        Log.d(TAG, "render onRefreshSuccess [" + width + "][" + height + "]");
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance wxSDKInstance, int width, int height) {
        Log.d(TAG, "render onRefreshSuccess [" + width + "][" + height + "]");
    }

    @Override
    public final void onException(WXSDKInstance instance, String errCode, String msg) {
        Log.e(TAG, "render onException [" + errCode + "][" + msg + "]");
        if(mAnalyzerDelegate != null) {
            mAnalyzerDelegate.c(instance, errCode, msg);
        }
        handlerDegrade(errCode, msg);
    }

    public abstract void handlerDegrade(String errCode, String msg);
}
