/*
 * FrameLayout that hosts a single DinamicX root view. setTemplateInfo looks the template up with
 * engineRouter.f. If that yields a template, it creates and adds the root view; otherwise it hands
 * the template to engineRouter.e and clears the flags. renderView binds JSON data to the root
 * view, first creating it from curItem if none was created. engineRouter must be set before
 * setTemplateInfo, which calls it outside any try.
 */
package com.global.seller.center.dx.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.dc.c;
import com.microsoft.clarity.n80.DXTemplateInfo;
import com.microsoft.clarity.y70.p;
import com.taobao.android.dinamicx.DXRootView;
import com.taobao.android.dinamicx.l;

import java.util.ArrayList;
import java.util.List;

/**
 * dinamic x view
 */

public class DinamicXView extends FrameLayout {

    private static final String TAG = "DinamicXView";

    DXRootView dxRootView;

    DXTemplateInfo curItem;

    private boolean viewAdded = false;

    /**
     * When true, dxRootView was created for curItem and added as the only child, so renderView
     * only rebinds.
     */
    private boolean viewCreated = false;

    private FrameLayout.LayoutParams innerLayoutParams;

    l engineRouter;

    public DinamicXView(@NonNull Context context) {
        this(context, null);
    }

    public DinamicXView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DinamicXView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        c.a(context);
    }

    public void setEngineRouter(@NonNull l engineRouter) {
        this.engineRouter = engineRouter;
    }

    /**
     * An exception from the router, or a result with no view in a_5, returns null; callers treat
     * this as failure.
     */
    private DXRootView createDxView(@NonNull DXTemplateInfo template) {
        DXRootView rootView = null;
        try {
            p result = engineRouter
                .d(getContext(), this, template);
            if (result != null && result.a_5 != null) {
                rootView = (DXRootView) result.a_5;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rootView;
    }

    private void resetData() {
        viewAdded = false;
        viewCreated = false;
    }

    /**
     * render view of template with DinamicX.
     *
     * @param data data
     */
    public void renderView(JSONObject data) {
        if (curItem == null) {
            Log.e(TAG, "error, dxRootView: " + dxRootView + ", curItem: " + curItem);
            return;
        }
        // If setTemplateInfo could not look the template up, this retries creation from curItem
        // itself rather than from a looked-up copy.
        if (!viewCreated) {
            dxRootView = createDxView(curItem);
        }

        if (dxRootView == null) {
            Log.e(TAG, "create view error, dxRootView null");
            return;
        }
        if (!viewCreated) {
            // Removing all views keeps exactly one child; stored innerLayoutParams are used when
            // present.
            removeAllViews();
            if (innerLayoutParams != null) {
                addView(dxRootView, innerLayoutParams);
            } else {
                addView(dxRootView);
            }
        }
        viewAdded = false;
        viewCreated = true;
        try {
            p<DXRootView> result = engineRouter.q(dxRootView, data);
            // When result.b() is true, a().a_7 is logged as an error; exceptions while binding are
            // logged and not rethrown.
            if (result != null && result.b()) {
                Log.e(TAG, result.a().a_7.toString());
            }
        } catch (Exception ex) {
            Log.e(TAG, "bind failed", ex);
        }
    }

    /**
     * Applied to the current root view at once and kept for root views added later by either
     * method.
     */
    public void setDinamicXLayoutParams(FrameLayout.LayoutParams layoutParams) {
        if (dxRootView != null) {
            dxRootView.setLayoutParams(layoutParams);
        }
        this.innerLayoutParams = layoutParams;
    }

    /**
     * 设置模板信息，并刷新页面
     */
    public void setTemplateInfo(@NonNull String name, String url, long version) {
        DXTemplateInfo newTemplate = new DXTemplateInfo();
        newTemplate.name = name;
        newTemplate.version = version;
        newTemplate.url = url;
        // Setting an equal template again after a view exists does nothing, so repeated calls
        // don't rebuild the view.
        if (viewCreated && curItem != null && curItem.equals(newTemplate)) {
            return;
        }
        curItem = newTemplate;
        DXTemplateInfo templateItem = engineRouter.f(newTemplate);
        if (templateItem == null) {
            List<DXTemplateInfo> templateItems = new ArrayList<>(1);
            templateItems.add(newTemplate);
            engineRouter.e(templateItems);
            resetData();
            return;
        }
        dxRootView = createDxView(templateItem);
        if (dxRootView == null) {
            resetData();
            viewAdded = false;
            viewCreated = false;
            return;
        }
        viewAdded = false;
        viewCreated = true;

        removeAllViews();
        if (innerLayoutParams != null) {
            addView(dxRootView, innerLayoutParams);
        } else {
            addView(dxRootView);
        }
    }

}
