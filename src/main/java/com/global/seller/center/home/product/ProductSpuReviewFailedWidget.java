/*
 * Shows one product row whose review failed. When the entity is set, its model is parsed into
 * SpuReviewFailedInfo, and bindData writes the failure reason, image, id, name and price into the
 * views that onCreateView found. bindData therefore depends on onCreateView having run first. Taps
 * on the copy icon and on the row go to onClick, which only forwards them to BaseWidget. Two
 * getters return the model's "widgets" entry, one as an array and one as raw text.
 */
package com.global.seller.center.home.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.dynamic.framework.IAllNetworkTasksFinishCallback;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.business.dynamic.framework.base.WidgetEntity;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.log.AppLogger;
import com.microsoft.clarity.nl.b;
import com.microsoft.clarity.t9.h;

public class ProductSpuReviewFailedWidget extends BaseWidget {

    public static final String TAG = "ProductSpuReviewFailedWidget";

    /**
     * Keys absent from the model leave time at 0 and the strings null.
     */
    public static class SpuReviewFailedInfo {
        public long time;
        public String reason;
        public String imageUrl;
        public String id;
        public String name;
        public String price;
    }

    public ProductSpuReviewFailedWidget(Context context, WidgetClickListener listener) {
        super(context, "spureviewfailed", listener);
    }

    public ImageView iconView;
    public TextView reasonView;
    /**
     * Set by setWidgetEntity from the current model. It is null when there is no model, and then
     * bindData returns early and keeps the old texts.
     */
    public SpuReviewFailedInfo data;
    public h presenter;
    public ImageView copyButton;
    public TextView idView;
    public TextView nameView;
    public TextView priceView;

    @Override
    public void bindData() {
        AppLogger.d("dynamic_fw", TAG, "bindData()");
        super.bindData();
        if (null == data) {
            return;
        }
        reasonView.setText(data.reason);
        b.b(iconView, data.imageUrl, 1f);
        idView.setText(data.id);
        nameView.setText(data.name);
        // price is a string and is shown exactly as the model sends it, with no number formatting.
        priceView.setText(data.price);
        // Called after the five values are shown, and only when data is present.
        afterBind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        AppLogger.d("dynamic_fw", TAG, "onCreateView()");
        rootView = inflater.inflate(HomeResources.Layout2.product_spu_review_failed_widget, null);
        // presenter's click listener and completion callback both have empty bodies.
        presenter = new h(context, new WidgetClickListener() {
            @Override
            public void onClick(View view, Object item, int pos) {
            }
        }, new IAllNetworkTasksFinishCallback() {
            @Override
            public void onAllNetworkTasksFinished() {
            }
        });
        reasonView = rootView.findViewById(HomeResources.Id.tv_reason);
        iconView = rootView.findViewById(HomeResources.Id.iv_icon);
        idView = rootView.findViewById(HomeResources.Id.tv_id);
        copyButton = rootView.findViewById(HomeResources.Id.iv_copy_id);
        nameView = rootView.findViewById(HomeResources.Id.tv_name);
        priceView = rootView.findViewById(HomeResources.Id.tv_price);
        copyButton.setOnClickListener(this);
        // This widget listens on the copy icon and the row, and both reach onClick.
        rootView.setOnClickListener(this);
        super.onCreateView(inflater, parent);
        return rootView;
    }

    /**
     * Null when the entity, its data or its model is missing, or when the model lacks "widgets".
     * The model is cast to a fastjson JSONObject before the lookup.
     */
    public final JSONArray getWidgetsArray() {
        if(null == widgetEntity || null == widgetEntity.data || null == widgetEntity.data.model) {
            return null;
        }
        return ((JSONObject) widgetEntity.data.model).getJSONArray("widgets");
    }

    /**
     * Same path as getWidgetsArray, returning the entry's JSON text instead.
     */
    public final String getWidgetsString() {
        if(null == widgetEntity || null == widgetEntity.data || null == widgetEntity.data.model) {
            return null;
        }
        return ((JSONObject) widgetEntity.data.model).getString("widgets");
    }

    @Override
    public void setWidgetEntity(WidgetEntity widgetEntity) {
        super.setWidgetEntity(widgetEntity);
        data = this.loadInfo();
    }

    @Override
    public void onClick(View v) {
        // Both the copy icon and the row get only the base class handling.
        super.onClick(v);
    }

    public final void afterBind() {
    }

    // The row's data is its entity's model.
    public final SpuReviewFailedInfo loadInfo() {
        if (widgetEntity == null || widgetEntity.data == null || widgetEntity.data.model == null) {
            return null;
        }
        // fastjson fills only the declared fields from the model's JSON text.
        return JSON.parseObject(widgetEntity.data.model.toString(), SpuReviewFailedInfo.class);
    }
}
