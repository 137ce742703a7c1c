/*
 * Frame that hosts a single template root view and keeps it across data updates. setTemplateInfo
 * builds template info from name, url and version and, when engineRouter.f returns info for it,
 * creates the root view at once through engineRouter.d; otherwise it hands the info to
 * engineRouter.e and leaves creation to renderView. renderView binds JSON through engineRouter.q.
 * The viewCreated flag, shared by both, decides whether a new root view must be created and
 * swapped in.
 */
package com.global.seller.center.home.widgets.eticket;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.eh.c;
import com.microsoft.clarity.n80.DXTemplateInfo;
import com.microsoft.clarity.y70.p;
import com.taobao.android.dinamicx.DXRootView;
import com.taobao.android.dinamicx.l;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts one template view. Call setEngineRouter, then setTemplateInfo, then renderView. renderView
 * creates the inner view when setTemplateInfo could not.
 */
public class DinamicXView extends FrameLayout {

    private static final String TAG = "DinamicXView";

    DXRootView dxRootView;
    /**
     * renderView creates from this requested info, not from the info engineRouter.f returned.
     */
    DXTemplateInfo curItem;

    // inner view's layoutParams
    private FrameLayout.LayoutParams innerLayoutParams;

    private boolean viewAdded = false;
    /**
     * True once dxRootView has been created and added as the only child for curItem; cleared
     * whenever that did not succeed.
     */
    private boolean viewCreated = false;

    l engineRouter;

    public DinamicXView(@NonNull Context context) {
        super(context);
        init();
    }

    public DinamicXView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DinamicXView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Every constructor ends here, so c.a() runs for each instance however it is built.
        c.a();
    }

    public void setEngineRouter(@NonNull l engineRouter){
        this.engineRouter = engineRouter;
    }

    /**
     * Returns null for a null result, a null a_5 or any exception, which it prints; callers treat
     * null as failure.
     */
    private DXRootView createDxView(@NonNull DXTemplateInfo item){
        DXRootView ret = null;
        try {
            p<DXRootView> dxRootViewRenderResult = engineRouter.d(getContext(), this, item);
            if (dxRootViewRenderResult != null && dxRootViewRenderResult.a_5 != null) {
                return (DXRootView) dxRootViewRenderResult.a_5;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    private void resetData(){
        viewAdded = false;
        viewCreated = false;
    }

    public void renderView(JSONObject jsonObject){
        // curItem is set by setTemplateInfo. Before that there is nothing to render.
        if (curItem == null) {
            Log.e(TAG, "error, dxRootView: " + dxRootView + ", curItem: " + curItem );
            return;
        }
        // Creation happens here only when setTemplateInfo did not create the view, for instance
        // when engineRouter.f returned null or creation failed there.
        if(!viewCreated){
            dxRootView = createDxView(curItem);
        }
        if(dxRootView == null){
            Log.e(TAG, "create view error, dxRootView null");
            return;
        }
        // A newly created view replaces any earlier children, using the stored inner params when
        // set.
        if(!viewCreated){
            removeAllViews();
            if(innerLayoutParams == null){
                addView(dxRootView);
            }else{
                addView(dxRootView, innerLayoutParams);
            }
        }
        viewAdded = false;
        viewCreated = true;

        try {
            // Each call rebinds the same root view; only setTemplateInfo with different info
            // forces a new one.
            p<DXRootView> rendResult = engineRouter.q(dxRootView, jsonObject);
            if (rendResult != null && rendResult.b()) {
                Log.e(TAG, rendResult.a().a_7.toString());
            }
        } catch (Exception e) {
            Log.e(TAG, "bind failed", e);
        }

    }

    /**
     * Kit inner Layout Params
     */
    public void setDinamicXLayoutParams(FrameLayout.LayoutParams layoutParams){
        // Applies to the current root view at once and is kept for views added later, so it may be
        // called before or after setTemplateInfo.
        if(dxRootView != null){
            dxRootView.setLayoutParams(layoutParams);
        }
        innerLayoutParams = layoutParams;
    }

    public void setTemplateInfo(@NonNull String templateName, String templateUrl, long templateVersion){
        DXTemplateInfo newItem = new DXTemplateInfo();
        newItem.name = templateName;
        newItem.version = templateVersion;
        newItem.url = templateUrl;

        // An item equal to the current one keeps the existing view, once that view was created.
        if(viewCreated && curItem != null && curItem.equals(newItem)){
            return;
        }

        curItem = newItem;
        // When f returns null, the info goes to e in a one-element list and the flags reset, so
        // the next renderView tries to create the view from curItem.
        DXTemplateInfo tItem = engineRouter.f(curItem);
        if(tItem == null){
            List<DXTemplateInfo> itemList = new ArrayList<>(1);
            itemList.add(curItem);
            engineRouter.e(itemList);
            resetData();
            return;
        }
        dxRootView = createDxView(tItem);
        // On failure earlier children stay attached while dxRootView is null, and the next
        // renderView tries creation again.
        if(dxRootView == null){
            resetData();
            viewAdded = false;
            viewCreated = false;
            return;
        }
        viewAdded = false;
        viewCreated = true;
        removeAllViews();
        if(innerLayoutParams == null){
            addView(dxRootView);
        }else{
            addView(dxRootView, innerLayoutParams);
        }

    }
}
