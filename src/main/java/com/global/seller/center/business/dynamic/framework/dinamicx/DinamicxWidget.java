/*
 * Hosts a DinamicXView in the dynamic widget framework: it builds the view once and renders the
 * held template and model into it whenever data is bound. The template and model are read from the
 * inherited data holder and cast to fastjson objects, so the holder must store them as that type.
 * onCreateView must run before bindData or updateView, because both use the view it creates.
 * Notices that a network task has finished are passed on to the listener stored in the base class,
 * if one is set.
 */
package com.global.seller.center.business.dynamic.framework.dinamicx;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.dynamic.framework.NetworkTaskListener;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseDxWidget;
import com.global.seller.center.dx.sdk.DinamicXView;
import com.global.seller.center.middleware.log.AppLogger;

public class DinamicxWidget extends BaseDxWidget implements DinamicxContract.View {
    public static final String TAG = DinamicxWidget.class.getSimpleName();

    public DinamicxWidget(Context context, WidgetClickListener widgetClickListener) {
        super(context, "dinamicX",widgetClickListener);

    }

    /**
     * The cast fails if the holder stores the model as another type; a null model is returned as
     * null.
     */
    public JSONObject getModel() {
        return (JSONObject) dataHolder.data.model;
    }

    public JSONObject getTemplate() {
        return (JSONObject) dataHolder.data.template;
    }

    /**
     * updateView ignores its argument and reads the held data itself, so null is enough here.
     */
    @Override
    public void bindData() {
        AppLogger.d("dynamic_fw", TAG, "bindData()");

        updateView(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root) {
        AppLogger.d("dynamic_fw", TAG, "onCreateView()");
        dxView = new DinamicXView(context);
        // dxTemplate is inherited from the base class and must already be set when the view is
        // built.
        dxView.setEngineRouter(dxTemplate);
        dxView.setBackgroundColor(Color.WHITE);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dxView.setLayoutParams(layoutParams);
        // The view is stored in copyButton before super.onCreateView runs, and copyButton is what
        // this method returns as the widget's view.
        copyButton = dxView;
        super.onCreateView(inflater, root);
        return copyButton;
    }

    @Override
    public void onNetworkTaskFinished() {
        AppLogger.d("dynamic_fw", TAG, "onNetworkTaskFinished()");
        // Copied to a local so that the null check and the call use the same reference.
        NetworkTaskListener networkTaskListener = this.networkTaskListener;
        if (networkTaskListener != null) {
            networkTaskListener.onNetworkTaskFinished();
        }
    }

    /**
     * The string argument is only logged; what is rendered comes from the held template and model.
     */
    @Override
    public void updateView(String jsonObject) {
        AppLogger.d("dynamic_fw", TAG, "updateView(), jsonObject = "+jsonObject);
        JSONObject template =getTemplate();
        JSONObject model = getModel();
        // Without a template nothing changes, so the view keeps its previous size and content.
        if (template == null) {
            AppLogger.warn(TAG, "updateView, no template data for dx");
        } else {
            if (model == null) {
            //if model is null here, that means no data.
                ViewGroup.LayoutParams layoutParams = dxView.getLayoutParams();
                // The render branch restores the size set in onCreateView, so a view collapsed to
                // 0x0 here grows again after a later model arrives.
                layoutParams.height = 0;
                layoutParams.width = 0;
                dxView.setLayoutParams(layoutParams);
            } else {
                String name = template.getString("name");
                String url = template.getString("androidUrl");
                // With fastjson, a missing version reads as 0, while a missing name or androidUrl
                // reads as null.
                long version = template.getLongValue("version");
                dxView.setTemplateInfo(name, url, version);
                ViewGroup.LayoutParams layoutParams = dxView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dxView.setLayoutParams(layoutParams);
                // Template info is set first, so this render uses the template just read.
                dxView.renderView(model);
            }
        }
    }
}
