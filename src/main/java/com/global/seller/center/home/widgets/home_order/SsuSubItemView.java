/*
 * One clickable cell of a home-page sub-item row: it inflates its own layout, shows an item's
 * title and value, and opens the item's link when tapped. setData stores the item, and the click
 * handler reads that stored item, so a tap before setData, or on an item with no link, does
 * nothing. After navigating, the handler logs a click event whose name depends on the value given
 * to setType. The owning row can call hideArrow and hideSeperate to trim the cell.
 */
package com.global.seller.center.home.widgets.home_order;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.business.dynamic.framework.base.SsuWidgetDataEntity;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.router.api.INavigatorService;
import com.microsoft.clarity.aj.PreferenceStore;
import com.microsoft.clarity.bl.UTTrackUtil;

import java.util.HashMap;
import java.util.Map;

public class SsuSubItemView extends LinearLayout {

    /**
     * Holds the item passed to setData itself, the same object the caller keeps.
     */
    private SsuWidgetDataEntity entity;
    private TextView title;
    private TextView value;
    private View container;
    private View arrow;
    private View seperate;
    //数据改变
    public void setData(SsuWidgetDataEntity data) {
        // A null argument keeps the previously shown item.
        if (data == null) {
            return;
        }
        this.entity = data;
        title.setText(data.title);
        if (TextUtils.isEmpty(data.value)) {
            // The "-" is written into the caller's item, not just onto the screen.
            data.value = "-";
        }
        value.setText(data.value);
    }

    /**
     * With 0, the default, clicks log "ClickOrderSubItem"; any other value logs
     * "ClickProductSubItem".
     */
    private int type = 0;

    public SsuSubItemView(Context context) {
        this(context, null);
    }

    public SsuSubItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SsuSubItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with this view as its parent, so the child views can be found
        // immediately afterwards.
        LayoutInflater.from(context).inflate(HomeResources.Layout2.ssu_order_value_item, this);
        title = findViewById(HomeResources.Id.ssu_order_value_item_title);
        value = findViewById(HomeResources.Id.ssu_order_value_item_value);
        container = findViewById(HomeResources.Id.ssu_order_value_item_container);
        seperate = findViewById(HomeResources.Id.ssu_order_item_seperate);
        arrow = findViewById(HomeResources.Id.ssu_order_value_item_arrow);
        container.setOnClickListener(v -> {
            if (entity == null || TextUtils.isEmpty(entity.linkUrl)) {
                return;
            }
            // Navigation happens before the click event is logged, and the event's "tab" parameter
            // carries the item title.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(INavigatorService.class).navigate(getContext(), entity.linkUrl);
            Map<String, String> params = new HashMap<>();
            params.put("tab", entity.title);
            if (type == 0) {
                UTTrackUtil.commitClickEvent("Page_homepage", "ClickOrderSubItem", params);
            } else {
                UTTrackUtil.commitClickEvent("Page_homepage", "ClickProductSubItem", params);
            }
        });
    }

    public void hideArrow() {
        arrow.setVisibility(View.GONE);
    }

    public void hideSeperate() {
        seperate.setVisibility(View.GONE);
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A non-empty value other than "-" is shown and saved under key for the user id. Otherwise the
     * saved value is shown if one exists, and red is only ever set, never cleared.
     */
    private void updateTextView(TextView view,String key,String value,boolean highlight) {
        if (!TextUtils.isEmpty(value) && !"-".equals(value)) {
            view.setText(value);
            if (highlight) {
                view.setTextColor(Color.RED);
            }
            PreferenceStore.of(LoginModule.getInstance().getUserId()).putString(key, value);
        } else {
            String from_cache = PreferenceStore.of(LoginModule.getInstance().getUserId()).getString(key, "");
            if (!TextUtils.isEmpty(from_cache)) {
                view.setText(from_cache);
                if (highlight) {
                    view.setTextColor(Color.RED);
                }
            }
        }
    }
}
