/*
 * Shows one review record as a home widget registered under "spureview". setWidgetEntity parses
 * the entity's model JSON into a ReviewData, and bindData copies its fields into the views that
 * onCreateView looked up, so onCreateView has to run before bindData is called with data present,
 * as bindData writes to those view fields without null checks. The inflated root is kept in the
 * inherited copyButton field, and both it and the copy icon send their clicks to this widget's
 * onClick, which defers to BaseWidget. getWidgetsArray and getWidgetsString read the same model's
 * "widgets" key, once as an array and once as raw text.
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

public class ProductSpuReviewWidget extends BaseWidget {
    public static final String TAG = "ProductSpuReviewWidget";
    public h taskHandler;

    public ImageView iconView;
    public TextView idView;
    public ImageView copyIdView;
    public TextView nameView;
    public TextView priceView;
    public TextView timeView;

    /**
     * Null until setWidgetEntity finds a model, and null again whenever a later entity lacks one.
     */
    public ReviewData reviewData;

    public ProductSpuReviewWidget(Context context, WidgetClickListener clickListener) {
        super(context, "spureview", clickListener);
    }

    @Override
    public void bindData() {
        AppLogger.d("dynamic_fw", TAG, "bindData()");
        super.bindData();
        // Without parsed data the views keep whatever text they showed before.
        if (reviewData == null) {
            return;
        }
        b.b(iconView, reviewData.imageUrl, 1.0F);
        idView.setText(reviewData.id);
        nameView.setText(reviewData.name);
        priceView.setText(reviewData.price);
        // The raw long is handed to TimeUtils unchanged and rendered as date, then 24-hour time
        // down to seconds.
        timeView.setText(TimeUtils.formatTime(reviewData.timestamp, "yyyy-MM-dd HH:mm:ss"));
        refreshState();
    }

    public final void refreshState() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        AppLogger.d("dynamic_fw", TAG, "onCreateView()");
        // Inflated with a null parent; the root is stored in copyButton and returned as this
        // widget's view.
        copyButton = inflater.inflate(HomeResources.Layout2.product_spu_review_widget, null);

        taskHandler = new h(context, new WidgetClickListener() {
            @Override
            public void onClick(View view, Object o, int i) {

            }
        }, new IAllNetworkTasksFinishCallback() {
            @Override
            public void onAllNetworkTasksFinished() {

            }
        });

        iconView = copyButton.findViewById(HomeResources.Id.iv_icon);
        idView = copyButton.findViewById(HomeResources.Id.tv_id);
        copyIdView = copyButton.findViewById(HomeResources.Id.iv_copy_id);
        nameView = copyButton.findViewById(HomeResources.Id.tv_name);
        priceView = copyButton.findViewById(HomeResources.Id.tv_price);
        timeView = copyButton.findViewById(HomeResources.Id.tv_time);

        // Both the copy icon and the whole card send their clicks to this widget's onClick.
        copyIdView.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        // Called after the view fields are assigned, so the base class works with a fully wired
        // view.
        super.onCreateView(inflater, parent);
        return copyButton;
    }

    // The review data is the widget entity's model.
    public final ReviewData parseReviewData() {
        // Each link of the chain is checked so a missing entity, data or model yields null instead
        // of an exception.
        if (widgetEntity == null || widgetEntity.data == null || widgetEntity.data.model == null) {
            return null;
        }
        // The model is turned back into text and re-parsed by fastjson, which fills ReviewData
        // fields by matching key names; absent keys leave null, or 0 for timestamp.
        return JSON.parseObject(widgetEntity.data.model.toString(), ReviewData.class);
    }

    public final JSONArray getWidgetsArray() {
        if (widgetEntity != null && widgetEntity.data != null && widgetEntity.data.model != null) {
            // The cast expects the model to be a fastjson JSONObject; a missing "widgets" key
            // gives null.
            return ((JSONObject) widgetEntity.data.model).getJSONArray("widgets");
        }
        return null;
    }

    public final String getWidgetsString() {
        if (widgetEntity != null && widgetEntity.data != null && widgetEntity.data.model != null) {
            // Same lookup as getWidgetsArray, but returns the value as text instead of a parsed
            // array.
            return ((JSONObject) widgetEntity.data.model).getString("widgets");
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void setWidgetEntity(WidgetEntity widgetEntity) {
        super.setWidgetEntity(widgetEntity);
        // Parsed on every set so reviewData always follows the latest entity.
        reviewData = parseReviewData();
    }

    public static class ReviewData {
        public String imageUrl;
        public String id;
        public String name;
        public long timestamp;
        public String price;
    }

}
