package com.global.seller.center.middleware.ui.view.popup;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A drop-down list under an anchor view: one row per added text, the selected row marked; the
 * setters style the rows (sizes in px, colours as colour resource ids).
 */
public interface BaseListPopupWindow {

    void clear();

    void addItem(String text, View.OnClickListener listener);

    void addItem(String text, Drawable icon, View.OnClickListener listener);

    void setOnDismissListener(PopupWindow.OnDismissListener listener);

    void dismissPopWindow();

    /** Shows the list, or hides it when shown; returns true when it is now shown. */
    boolean togglePopupWindow();

    void setSelectItem(String item);

    void setCurText(String text);

    /** Shows a time text beside the row of the given text. */
    void updateTime(String key, String time);

    void setBgDrawable(Drawable bgDrawable);

    void setMaxHeight(int height);

    void setItemHeight(int itemHeight);

    void setItemWidth(int itemWidth);

    void setItemLeftPadding(int itemLeftPadding);

    void setTopMargin(int topMargin);

    void setMenuBgRes(int menuBgRes);

    void setMenuBgColor(int menuBgColor);

    void setMenuTextSize(float menuTextSize);

    void setMenuTextRes(int menuTextRes);

    void setMenuSelectedTextRes(int menuSelectedTextRes);

    void setShowSelectedIcon(boolean showSelectedIcon);

    void setDividColor(int dividColor);
}
