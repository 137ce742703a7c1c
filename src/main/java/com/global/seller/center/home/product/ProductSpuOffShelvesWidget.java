/*
 * Shows one off-shelf product row. When the entity is set, its model is parsed into
 * SpuOffShelvesInfo, and bindData later writes the reason, image, id, name, price, stock and a
 * formatted time into the views that onCreateView looked up. For that reason onCreateView has to
 * come before bindData. The copy icon, the on-shelves button and the row itself all send clicks to
 * onClick, which passes them straight to BaseWidget. Two getters expose the model's "widgets"
 * entry as a fastjson array or as text.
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

public class ProductSpuOffShelvesWidget extends BaseWidget {

    public static final String TAG = "ProductSpuOffShelvesWidget";

    /**
     * Parsed from the entity model. Missing keys leave stock and time at 0 and the strings null,
     * so a model without stock shows "0".
     */
    public static class SpuOffShelvesInfo {
        public int stock;
        public long time;
        public String reason;
        public String imageUrl;
        public String id;
        public String name;
        public String price;
    }

    public ProductSpuOffShelvesWidget(Context context, WidgetClickListener listener) {
        super(context, "spuoffshelves", listener);
    }

    public ImageView iconView;
    public TextView reasonView;
    /**
     * Refreshed on each setWidgetEntity. A null value, from an entity without a model, makes
     * bindData return before touching any view.
     */
    public SpuOffShelvesInfo data;
    public h presenter;
    public ImageView copyButton;
    public TextView idView;
    public TextView nameView;
    public TextView priceView;
    public TextView stockView;
    public TextView timeView;
    public TextView onShelvesButton;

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
        priceView.setText(data.price);
        // Concatenating with "" turns the int into text. Passing the int to setText directly would
        // be read as a string resource id.
        stockView.setText("" + data.stock);
        // Shows the date and a 24-hour time to the second.
        timeView.setText(TimeUtils.formatTime(data.time, "yyyy-MM-dd HH:mm:ss"));
        // Runs last, once all seven values are in place.
        afterBind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        AppLogger.d("dynamic_fw", TAG, "onCreateView()");
        rootView = inflater.inflate(HomeResources.Layout2.product_spu_offshelves_widget, null);
        // presenter is built with an empty click listener and an empty completion callback.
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
        stockView = rootView.findViewById(HomeResources.Id.tv_stock);
        timeView = rootView.findViewById(HomeResources.Id.tv_time);
        onShelvesButton = rootView.findViewById(HomeResources.Id.tv_onshelves);
        copyButton.setOnClickListener(this);
        // Three views register this widget, so the copy icon, the on-shelves button and the row
        // background all reach onClick.
        onShelvesButton.setOnClickListener(this);
        rootView.setOnClickListener(this);
        super.onCreateView(inflater, parent);
        return rootView;
    }

    /**
     * Returns null when the entity, its data or its model is missing, or when "widgets" is absent.
     * The model must be a fastjson JSONObject for the cast to succeed.
     */
    public final JSONArray getWidgetsArray() {
        if(null == widgetEntity || null == widgetEntity.data || null == widgetEntity.data.model) {
            return null;
        }
        return ((JSONObject) widgetEntity.data.model).getJSONArray("widgets");
    }

    /**
     * Returns the same entry as its JSON text rather than a parsed array.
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
        // Every registered view, the on-shelves button included, gets only the base class
        // behaviour here.
        super.onClick(v);
    }

    public final void afterBind() {
    }

    // The row's data is its entity's model.
    public final SpuOffShelvesInfo loadInfo() {
        if (widgetEntity == null || widgetEntity.data == null || widgetEntity.data.model == null) {
            return null;
        }
        // The model's toString output is what fastjson parses; unknown keys are dropped.
        return JSON.parseObject(widgetEntity.data.model.toString(), SpuOffShelvesInfo.class);
    }
}
