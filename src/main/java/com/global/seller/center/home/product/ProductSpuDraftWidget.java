/*
 * Shows one product draft row. When the entity is set, its model is parsed into SpuDraftInfo, and
 * bindData later fills an image, the id, the name and a formatted time from it. onCreateView
 * inflates the layout and looks up those views, so it must run before bindData. Clicks on the copy
 * icon and on the whole row go to onClick, which only hands them to BaseWidget. Two getters also
 * read the model's "widgets" entry, one as an array and one as raw text.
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
import com.global.seller.center.middleware.net.TimeUtils;
import com.microsoft.clarity.nl.b;
import com.microsoft.clarity.t9.h;

public class ProductSpuDraftWidget extends BaseWidget {

    public static final String TAG = "ProductSpuDraftWidget";

    /**
     * Filled by fastjson from the entity model; time stays 0 and the strings stay null when their
     * keys are absent.
     */
    public static class SpuDraftInfo {
        public long time;
        public String imageUrl;
        public String id;
        public String name;
    }

    public ProductSpuDraftWidget(Context context, WidgetClickListener listener) {
        super(context, "spudraft", listener);
    }

    public ImageView iconView;
    public TextView idView;
    /**
     * Replaced on each setWidgetEntity. It is null when the entity has no model, and then bindData
     * leaves every view as it was.
     */
    public SpuDraftInfo data;
    public h presenter;
    public ImageView copyButton;
    public TextView nameView;
    public TextView timeView;

    @Override
    public void bindData() {
        AppLogger.d("dynamic_fw", TAG, "bindData()");
        super.bindData();
        if (null == data) {
            return;
        }
        b.b(iconView, data.imageUrl, 1f);
        idView.setText(data.id);
        nameView.setText(data.name);
        // The pattern gives the date and a 24-hour time down to seconds.
        timeView.setText(TimeUtils.formatTime(data.time, "yyyy-MM-dd HH:mm:ss"));
        // Reached only when data exists and every view has been filled.
        afterBind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        AppLogger.d("dynamic_fw", TAG, "onCreateView()");
        rootView = inflater.inflate(HomeResources.Layout2.product_spu_draft_widget, null);
        // presenter receives a click listener and a completion callback whose bodies are empty.
        presenter = new h(context, new WidgetClickListener() {
            @Override
            public void onClick(View view, Object item, int pos) {
            }
        }, new IAllNetworkTasksFinishCallback() {
            @Override
            public void onAllNetworkTasksFinished() {
            }
        });
        iconView = rootView.findViewById(HomeResources.Id.iv_icon);
        idView = rootView.findViewById(HomeResources.Id.tv_id);
        copyButton = rootView.findViewById(HomeResources.Id.iv_copy_id);
        nameView = rootView.findViewById(HomeResources.Id.tv_name);
        timeView = rootView.findViewById(HomeResources.Id.tv_time);
        // Both register this widget, so taps on the icon and anywhere else on the row reach
        // onClick.
        copyButton.setOnClickListener(this);
        rootView.setOnClickListener(this);
        super.onCreateView(inflater, parent);
        return rootView;
    }

    /**
     * Casts the model to a fastjson JSONObject. Returns null when the entity, its data or its
     * model is missing, and when the model has no "widgets" key.
     */
    public final JSONArray getWidgetsArray() {
        if(null == widgetEntity || null == widgetEntity.data || null == widgetEntity.data.model) {
            return null;
        }
        return ((JSONObject) widgetEntity.data.model).getJSONArray("widgets");
    }

    /**
     * Same lookup as getWidgetsArray, but returns the entry as JSON text, or null when it is
     * absent.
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
        // Clicks from the copy icon and the row go only to the base handler.
        super.onClick(v);
    }

    public final void afterBind() {
    }

    // The row's data is its entity's model.
    public final SpuDraftInfo loadInfo() {
        if (widgetEntity == null || widgetEntity.data == null || widgetEntity.data.model == null) {
            return null;
        }
        // fastjson skips model keys that SpuDraftInfo does not declare.
        return JSON.parseObject(widgetEntity.data.model.toString(), SpuDraftInfo.class);
    }
}
