package com.microsoft.clarity.v30;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sc.lazada.order.R;
import com.sc.lazada.order.detail.protocol.Item;
import com.sc.lazada.order.detail.protocol.ItemInfo;
import com.sc.lazada.order.detail.protocol.OrderDetailModel;
import com.sc.lazada.order.detail.protocol.Style;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Binds the order protocol to views: key/value rows (g, h, e), an order item (c), styled text (w)
 * and colours (s, t). A row's copy or chat action carries its ItemInfo as tag and its click type
 * under the key a: 100 opens the chat link, 101 copies the value.
 */
public class j {

    public static final int a = R.id.order_item_click_type;

    public static final int CLICK_CHAT = 100;
    public static final int CLICK_COPY = 101;

    public static int s(String color) {
        return t(color, Color.BLACK);
    }

    public static int t(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    public static void w(TextView view, Style style) {
        if (view == null || style == null) {
            return;
        }
        if (!TextUtils.isEmpty(style.textColor)) {
            view.setTextColor(s(style.textColor));
        }
        if (style.textSize > 0) {
            view.setTextSize(style.textSize);
        }
        view.setTypeface(null, style.bold ? Typeface.BOLD : Typeface.NORMAL);
        if (!TextUtils.isEmpty(style.bgColor) || style.stroke) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(t(style.bgColor, Color.TRANSPARENT));
            if (style.stroke) {
                background.setStroke(1, view.getCurrentTextColor());
            }
            try {
                background.setCornerRadius(TextUtils.isEmpty(style.radius) ? 0 : Float.parseFloat(style.radius));
            } catch (NumberFormatException ignored) {
            }
            view.setBackground(background);
        }
    }

    /**
     * Fills the container with one row for each info, after clearing it when clear is set. A row
     * whose info offers a copy or a chat gets an action that calls the listener.
     */
    public static void g(Context context, List<ItemInfo> rows, LinearLayout container, View.OnClickListener listener, boolean clear) {
        if (container == null) {
            return;
        }
        if (clear) {
            container.removeAllViews();
        }
        if (rows == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        for (ItemInfo info : rows) {
            View row = inflater.inflate(R.layout.lyt_order_info_row, container, false);
            TextView name = row.findViewById(R.id.order_info_row_name);
            TextView value = row.findViewById(R.id.order_info_row_value);
            TextView action = row.findViewById(R.id.order_info_row_action);
            name.setText(info.name);
            name.setVisibility(TextUtils.isEmpty(info.name) ? View.GONE : View.VISIBLE);
            value.setText(info.value);
            w(value, info.style);
            int type = 0;
            if (info.otherInfo != null && info.otherInfo.showCopy) {
                type = CLICK_COPY;
                action.setText(R.string.order_info_copy);
            } else if (info.otherInfo != null && !TextUtils.isEmpty(info.otherInfo.imChatLink)) {
                type = CLICK_CHAT;
                action.setText(R.string.order_info_chat);
            }
            if (type != 0 && listener != null) {
                action.setVisibility(View.VISIBLE);
                action.setTag(info);
                action.setTag(a, type);
                action.setOnClickListener(listener);
            }
            container.addView(row);
        }
    }

    public static void h(Context context, List<ItemInfo> rows, LinearLayout container, boolean clear) {
        g(context, rows, container, null, clear);
    }

    public static void e(Context context, List<ItemInfo> rows, LinearLayout container) {
        g(context, rows, container, null, true);
    }

    /**
     * Binds an item: picture, name, status and its info rows; with statusList set, also the
     * status history rows.
     */
    public static void c(View itemView, Item item, boolean statusList) {
        if (itemView == null || item == null) {
            return;
        }
        ImageView picture = itemView.findViewById(R.id.order_item_img);
        if (picture != null && !TextUtils.isEmpty(item.picUrl) && ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().displayImage(item.picUrl, picture);
        }
        TextView name = itemView.findViewById(R.id.order_item_name);
        if (name != null) {
            name.setText(item.itemName);
        }
        TextView status = itemView.findViewById(R.id.order_item_status);
        if (status != null) {
            status.setText(item.status == null ? null : item.status.value);
            w(status, item.status == null ? null : item.status.style);
        }
        LinearLayout infos = itemView.findViewById(R.id.order_item_info_container);
        if (infos != null) {
            h(itemView.getContext(), item.itemInfos, infos, true);
            if (statusList) {
                h(itemView.getContext(), item.statusList, infos, false);
            }
        }
    }

    /**
     * True for the last step of ready-to-ship, after which there is no further step.
     */
    public static boolean n(String action) {
        return "readyToShip".equals(action) || "confirmRts".equals(action);
    }

    /**
     * Takes the packages and actions a step reply holds into the order.
     */
    public static void i(OrderDetailModel order, JSONObject reply) {
        if (order == null || reply == null) {
            return;
        }
        JSONArray packages = reply.optJSONArray("orderPackages");
        if (packages != null) {
            order.orderPackages = JSON.parseArray(packages.toString(), OrderDetailModel.OrderPackage.class);
        }
        JSONObject actions = reply.optJSONObject("actions");
        if (actions != null) {
            order.actions = JSON.parseObject(actions.toString(), OrderDetailModel.Actions.class);
        }
    }

    /**
     * Shows the items of a package in a bottom sheet.
     */
    public static void u(Activity activity, OrderDetailModel.OrderPackage orderPackage) {
        v(activity, orderPackage, orderPackage == null ? null : orderPackage.title);
    }

    public static void v(Activity activity, OrderDetailModel.OrderPackage orderPackage, String title) {
        if (activity == null || activity.isFinishing() || orderPackage == null) {
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View content = LayoutInflater.from(activity).inflate(R.layout.lyt_order_package_items, null);
        ((TextView) content.findViewById(R.id.order_package_items_title)).setText(title);
        LinearLayout container = content.findViewById(R.id.order_package_items_container);
        e(activity, orderPackage.packageInfos, container);
        if (orderPackage.items != null) {
            for (OrderDetailModel.Item item : orderPackage.items) {
                View itemView = LayoutInflater.from(activity).inflate(R.layout.lyt_order_item_common, container, false);
                c(itemView, item.toCommonItem(), false);
                container.addView(itemView);
            }
        }
        dialog.setContentView(content);
        dialog.show();
    }
}
