package com.global.seller.center.middleware.ui.view.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The drop-down list of the sort, filter and search-field menus: rows of texts under the anchor,
 * the selected one in the selected colour (with a check mark when asked), built again at each
 * show so it shows the current items and selection. A tap selects the row, closes the list and
 * runs the row's listener.
 */
public class ListPopupWindow implements BaseListPopupWindow {
    private final Context context;
    private final View anchorView;
    private final Map<String, View.OnClickListener> itemListeners = new LinkedHashMap<>();
    private final Map<String, String> itemTimes = new LinkedHashMap<>();
    private final List<String> itemTexts = new ArrayList<>();
    private PopupWindow popupWindow;
    private PopupWindow.OnDismissListener dismissListener;
    private String selectedItem;
    private Drawable bgDrawable;
    private int maxHeight;
    private int itemWidth = DisplayMetricsUtil.dpToPx(177);
    private int itemHeight = DisplayMetricsUtil.dpToPx(48);
    private int itemLeftPadding = DisplayMetricsUtil.dpToPx(28);
    private int topMargin = -DisplayMetricsUtil.dpToPx(8);
    private int menuBgRes;
    private int menuBgColor;
    private float menuTextSize = 14;
    private int menuTextRes = android.R.color.white;
    private int menuSelectedTextRes = android.R.color.holo_orange_dark;
    private boolean showSelectedIcon;
    private int dividColor = android.R.color.darker_gray;

    public ListPopupWindow(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
    }

    @Override
    public void clear() {
        selectedItem = null;
        itemTexts.clear();
        itemListeners.clear();
        itemTimes.clear();
    }

    @Override
    public void addItem(String text, View.OnClickListener listener) {
        if (text == null) {
            return;
        }
        if (itemTexts.isEmpty()) {
            selectedItem = text;
        }
        itemTexts.add(text);
        itemListeners.put(text, listener);
    }

    /** Rows are text only: the icon is not shown. */
    @Override
    public void addItem(String text, Drawable icon, View.OnClickListener listener) {
        addItem(text, listener);
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void dismissPopWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }

    @Override
    public boolean togglePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopWindow();
            return false;
        }
        popupWindow = new PopupWindow(buildList(), ViewGroup.LayoutParams.WRAP_CONTENT,
                maxHeight > 0 ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            popupWindow = null;
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
        popupWindow.showAsDropDown(anchorView, 0, topMargin);
        return true;
    }

    private View buildList() {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        if (menuBgRes != 0) {
            list.setBackgroundResource(menuBgRes);
        }
        for (int i = 0; i < itemTexts.size(); i++) {
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(context.getResources().getColor(dividColor));
                list.addView(divider, new LinearLayout.LayoutParams(itemWidth, 1));
            }
            list.addView(buildRow(itemTexts.get(i)));
        }
        if (bgDrawable != null) {
            View bgView = new View(context);
            bgView.setBackground(bgDrawable);
            bgView.setOnClickListener(v -> dismissPopWindow());
            list.addView(bgView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return list;
    }

    private View buildRow(final String text) {
        boolean selected = text.equals(selectedItem);
        int color = context.getResources().getColor(selected ? menuSelectedTextRes : menuTextRes);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(itemLeftPadding, 0, itemLeftPadding, 0);
        if (menuBgColor != 0) {
            row.setBackgroundColor(context.getResources().getColor(menuBgColor));
        }
        row.setTag(text);
        row.addView(label(text, color), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (itemTimes.containsKey(text)) {
            row.addView(label(itemTimes.get(text), context.getResources().getColor(menuSelectedTextRes)));
        }
        if (showSelectedIcon && selected) {
            row.addView(label("\u2713", color));
        }
        row.setOnClickListener(v -> {
            selectedItem = text;
            dismissPopWindow();
            View.OnClickListener listener = itemListeners.get(text);
            if (listener != null) {
                listener.onClick(v);
            }
        });
        row.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
        return row;
    }

    private TextView label(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(menuTextSize);
        view.setTextColor(color);
        return view;
    }

    @Override
    public void setSelectItem(String item) {
        selectedItem = item;
    }

    @Override
    public void setCurText(String text) {
        selectedItem = text;
    }

    @Override
    public void updateTime(String key, String time) {
        itemTimes.put(key, time);
    }

    @Override
    public void setBgDrawable(Drawable bgDrawable) {
        this.bgDrawable = bgDrawable;
    }

    @Override
    public void setMaxHeight(int height) {
        maxHeight = height;
    }

    @Override
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    @Override
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public void setItemLeftPadding(int itemLeftPadding) {
        this.itemLeftPadding = itemLeftPadding;
    }

    @Override
    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    @Override
    public void setMenuBgRes(int menuBgRes) {
        this.menuBgRes = menuBgRes;
    }

    @Override
    public void setMenuBgColor(int menuBgColor) {
        this.menuBgColor = menuBgColor;
    }

    @Override
    public void setMenuTextSize(float menuTextSize) {
        this.menuTextSize = menuTextSize;
    }

    @Override
    public void setMenuTextRes(int menuTextRes) {
        this.menuTextRes = menuTextRes;
    }

    @Override
    public void setMenuSelectedTextRes(int menuSelectedTextRes) {
        this.menuSelectedTextRes = menuSelectedTextRes;
    }

    @Override
    public void setShowSelectedIcon(boolean showSelectedIcon) {
        this.showSelectedIcon = showSelectedIcon;
    }

    @Override
    public void setDividColor(int dividColor) {
        this.dividColor = dividColor;
    }
}
