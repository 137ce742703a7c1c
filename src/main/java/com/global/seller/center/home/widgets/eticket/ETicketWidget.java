/*
 * Widget that shows its content as one template view. onCreateView builds the view and wires it to
 * the inherited dxTemplate router; bindData hands the model JSON to updateView, which derives
 * template info and sizing from it and then calls setTemplateInfo, the layout setters and
 * renderView on the view in that order. A model that parses to null collapses the view instead of
 * rendering.
 */
package com.global.seller.center.home.widgets.eticket;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseDxWidget;
import com.global.seller.center.middleware.log.AppLogger;
import com.microsoft.clarity.n80.DXTemplateInfo;

public class ETicketWidget extends BaseDxWidget implements ETicketContract.View {

    public static final String TAG = "ETicketWidget";

    public ETicketWidget(Context context, WidgetClickListener clickListener) {
            super(context, "ETicketWidget", clickListener);
            presenter = new ETicketPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        AppLogger.d("dynamic_fw", TAG, "onCreateView()");
        // The view gets MATCH_PARENT width and WRAP_CONTENT height params here, before
        // super.onCreateView; updateView reads and edits those params, so it needs onCreateView to
        // have run first.
        dxView = new com.global.seller.center.dx.sdk.DinamicXView(context);
        dxView.setEngineRouter(dxTemplate);
        dxView.setBackgroundColor(Color.WHITE);
        copyButton = dxView;

        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dxView.setLayoutParams(layoutParams);

        super.onCreateView(inflater, parent);
        return dxView;
    }

    @Override
    public void onNetworkTaskFinished() {
        AppLogger.d("dynamic_fw", TAG,  "onNetworkTaskFinished()");
        if (networkTaskListener != null ){
            networkTaskListener.onNetworkTaskFinished();
        }
    }

    @Override
    public void bindData() {
        AppLogger.d("dynamic_fw", TAG, "bindData()");
        // The model is passed as its string form and parsed again in updateView.
        updateView(widgetModel.data.model.toString());
    }

    @Override
    public void updateView(String resultJsonString) {
        AppLogger.d("dynamic_fw", TAG, "updateView(), jsonObject = " + resultJsonString);
        JSONObject jsonObjectData = JSON.parseObject(resultJsonString);

        // When parsing yields null the view shrinks to width 0 and height 1 and nothing is
        // rendered; a later successful update restores both sizes.
        if(jsonObjectData == null){
            ViewGroup.LayoutParams layoutParams = dxView.getLayoutParams();
            layoutParams.height = 1;
            layoutParams.width = 0;
            dxView.setLayoutParams(layoutParams);
            return;
        }

        // An absent fullscreen field reads as false.
        boolean fullScreen = jsonObjectData.getBooleanValue("fullscreen");

        DXTemplateInfo item = new DXTemplateInfo();
        JSONObject itemTemplateJson = jsonObjectData.getJSONObject("template");
        if(itemTemplateJson != null){
            // getLongValue gives 0 for a missing version; the url comes from androidUrl.
            item.version = itemTemplateJson.getLongValue("version");
            item.name = itemTemplateJson.getString("name");
            item.url = itemTemplateJson.getString("androidUrl");
        }else{
            // Without a template block a fixed default template name at version 1 is used.
            item.version = 1;
            item.name = "seller_workbench_component_eticket";
            item.url = "";
        }
        dxView.setTemplateInfo(item.name, item.url, item.version);

        ViewGroup.LayoutParams layoutParams = dxView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = fullScreen ?  ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;

        // Example: fullscreen true makes the outer view MATCH_PARENT both ways and centres a
        // MATCH_PARENT inner view; false gives WRAP_CONTENT height both outside and inside.
        if(fullScreen){
            FrameLayout.LayoutParams uLayoutParams =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            uLayoutParams.gravity = Gravity.CENTER;
            dxView.setDinamicXLayoutParams(uLayoutParams);
        }else{
            FrameLayout.LayoutParams uLayoutParams =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            dxView.setDinamicXLayoutParams(uLayoutParams);
        }

        dxView.setLayoutParams(layoutParams);

        // The whole parsed object, template block included, is the data bound into the view.
        dxView.renderView(jsonObjectData);
    }
}
