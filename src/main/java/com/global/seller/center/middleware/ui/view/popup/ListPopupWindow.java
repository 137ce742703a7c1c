package com.global.seller.center.middleware.ui.view.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A drop-down menu of text items under an anchor view; the chosen item is shown selected.
 */
public class ListPopupWindow extends PopupWindow {

    private final Context context;
    private final View anchor;
    private final LinearLayout menu;

    public ListPopupWindow(Context context, View anchor) {
        super(context);
        this.context = context;
        this.anchor = anchor;
        menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        setContentView(menu);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setMenuBgRes(int resId) {
        if (resId != 0) {
            menu.setBackgroundResource(resId);
        }
    }

    /** Adds an item; a tap selects it, closes the menu and runs the listener. */
    public void addItem(final String text, final View.OnClickListener listener) {
        TextView item = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding * 2, padding);
        item.setText(text);
        item.setOnClickListener(v -> {
            setSelectItem(text);
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        menu.addView(item);
    }

    public void setSelectItem(String text) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView item = (TextView) menu.getChildAt(i);
            item.setSelected(TextUtils.equals(item.getText(), text));
        }
    }

    /** Shows the menu under the anchor, or closes it when shown; whether it is shown now. */
    public boolean togglePopupWindow() {
        if (isShowing()) {
            dismiss();
            return false;
        }
        showAsDropDown(anchor);
        return true;
    }
}
