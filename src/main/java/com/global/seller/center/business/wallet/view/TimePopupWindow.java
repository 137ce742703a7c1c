/*
 * A drop-down list of text rows shown under an anchor view, driven through the BaseListPopupWindow
 * interface. Callers queue texts and click listeners with addItem, tune sizes and colors with the
 * setters, then call togglePopupWindow, which builds the PopupWindow and its rows from itemTexts
 * when none exists. Row text doubles as the key: it is the row's tag, the itemListeners key, the
 * selectedItem value and what updateTime looks up. Every dismissal nulls popupWindow, so each
 * later show rebuilds the rows: setter changes take effect then, while time labels added by
 * updateTime are lost.
 */
package com.global.seller.center.business.wallet.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.middleware.ui.view.popup.BaseListPopupWindow;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.oj.StringHelper;
import com.microsoft.clarity.zi.i;
import com.taobao.qui.cell.CeDivider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TimePopupWindow implements BaseListPopupWindow {
    public PopupWindow popupWindow;
    public LinearLayout listContainer;
    public String selectedItem;
    public PopupWindow.OnDismissListener dismissListener;
    public int alignMode = 3;/* 1 centers the popup horizontally under the anchor */
    public int offsetX = 0;/* offset in X axis */
    /**
     * Used as the y offset of showAsDropDown; the negative default pulls the popup 8dp up over the
     * anchor's bottom edge.
     */
    public int topMargin = -DisplayMetricsUtil.dpToPx(8);

    public int menuBgRes = WalletResources.DrawableRes2.popup_bg_right;
    public int itemWidth = DisplayMetricsUtil.dpToPx(177);
    public int itemHeight = DisplayMetricsUtil.dpToPx(48);
    public int itemLeftPadding = DisplayMetricsUtil.dpToPx(28);
    public float menuTextSize = 14;
    public int menuTextRes = WalletResources.ColorRes2.qn_ffffff;
    public int menuSelectedTextRes = WalletResources.ColorRes2.qn_ff7008;
    public boolean showSelectedIcon = false;
    public int dividColor = WalletResources.ColorRes2.qn_26ffffff;
    /**
     * Treated as a color resource id; 0, the default, leaves rows without a background color.
     */
    public int menuBgColor = 0;
    public Context context;
    public View anchorView;
    /**
     * Keyed by row text, so adding the same text twice keeps only the last listener, while both
     * rows are drawn and both call it.
     */
    public Map<String, OnClickListener> itemListeners;
    public List<String> items = new ArrayList<>();
    public List<String> itemTexts;
    public Drawable bgDrawable = null;

    public TimePopupWindow(Context context, View anchorView) {
        itemListeners = new ArrayMap<>();
        itemTexts = new ArrayList<>();
        this.anchorView = anchorView;
        this.context = context;
    }

    @Override
    public void clear() {
        selectedItem = null;
        itemTexts.clear();
        itemListeners.clear();
        items.clear();
    }

    @Override
    public void addItem(String text, Drawable icon, OnClickListener listener) {
        addItem(text, listener);
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Appends one row to listContainer, so buildPopup must have created the container. A 1px
     * full-width divider goes before the row when showDivider is set. The text view gets weight 1
     * so it fills the row, which pushes a time label added later by updateTime to the row's end.
     * The row is tagged with its text so setSelectItem and updateTime can find it.
     */
    public final void addRow(final String text, boolean showDivider) {
        if (showDivider) {
            CeDivider ceDivider = new CeDivider(context);
            ViewGroup.LayoutParams ceDividerParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            ceDivider.setLayoutParams(ceDividerParam);
            ceDivider.setBackgroundColor(context.getResources().getColor(dividColor));
            listContainer.addView(ceDivider);
        }
        LinearLayout.LayoutParams rlparams = new LayoutParams(itemWidth, itemHeight);
        LinearLayout row = new LinearLayout(context);
        row.setPadding(itemLeftPadding, 0, itemLeftPadding, 0);

        row.setLayoutParams(rlparams);
        if (menuBgColor > 0) {
            row.setBackgroundColor(context.getResources().getColor(menuBgColor));
        }
        row.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams tvparams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvparams.weight = 1;
        TextView textView = new TextView(context);
        textView.setTextSize(menuTextSize);
        // Highlighting is fixed when the row is built; later changes to selectedItem recolor rows
        // only through setSelectItem.
        if (text.equals(selectedItem)) {
            textView.setTextColor(context.getResources().getColor(menuSelectedTextRes));
        } else {
            textView.setTextColor(context.getResources().getColor(menuTextRes));
        }

        textView.setText(text);

        textView.setLayoutParams(tvparams);
        row.addView(textView);
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored and the popup dismissed before the listener runs, so a
                // listener that reopens the popup gets a rebuild with the new row highlighted.
                selectedItem = text;
                dismissPopWindow();
                OnClickListener listener = itemListeners.get(text);
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        row.setTag(text);
        listContainer.addView(row);
    }

    @Override
    public void dismissPopWindow() {
        // popupWindow is cleared even when it was not showing, which forces the next
        // togglePopupWindow to rebuild. An exception is caught and handed to i.d, not rethrown.
        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        } catch (Exception ex) {
            i.d("", ex.getMessage());
        }
    }

    /**
     * Each call inflates a new root and replaces listContainer, so rows from an earlier build are
     * dropped and recreated from itemTexts.
     */
    public final void buildPopup() {
        View rootView = LayoutInflater.from(context).inflate(WalletResources.LayoutRes2.widget_popup, null, false);
        listContainer = rootView.findViewById(WalletResources.IdRes2.list_container);
        listContainer.setBackgroundResource(menuBgRes);
        popupWindow = new PopupWindow(rootView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setWindowLayoutMode(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(-1);
        // Runs on any dismissal, not only through dismissPopWindow. The caller's listener fires
        // first, and popupWindow is then cleared so the next show rebuilds.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                dismissPopWindow();

            }
        });
        if (itemTexts.size() > 0) {
            int pos = 0;
            // Every row after the first gets a divider above it; for example, three texts yield
            // row, divider, row, divider, row.
            for (String s : itemTexts) {
                addRow(s, pos != 0);
                pos++;
            }
            // The fill view goes after the rows and only when at least one item exists; tapping it
            // dismisses the popup.
            if (bgDrawable != null) {
                View bgView = new View(context);
                bgView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                bgView.setBackgroundDrawable(bgDrawable);
                bgView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissPopWindow();

                    }
                });
                listContainer.addView(bgView);
            }
        }
        // measure(0, 0) passes unspecified specs, so the content reports its natural width before
        // it is shown. For example, an anchor 720px wide and content 354px wide give offsetX =
        // (720 - 6 - 354) / 2 = 180.
        if (alignMode == 1) {
            popupWindow.getContentView().measure(0, 0);
            int width2 = popupWindow.getContentView().getMeasuredWidth();
            offsetX = (anchorView.getWidth() - 6 - width2) / 2;
        }

    }

    @Override
    public void setBgDrawable(Drawable bgDrawable) {
        this.bgDrawable = bgDrawable;
    }

    @Override
    public void setMaxHeight(int height) {
    }

    @Override
    public void setSelectItem(String item) {
        selectedItem = item;
        if (listContainer != null) {
            int count = listContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                View row = listContainer.getChildAt(i);
                if (row instanceof LinearLayout && row.getTag() != null
                        && ((LinearLayout) row).getChildAt(0) instanceof TextView) {
                    TextView view = (TextView) ((LinearLayout) row).getChildAt(0);
                    if (row.getTag().equals(selectedItem)) {
                        view.setTextColor(context.getResources().getColor(WalletResources.ColorRes2.qn_ff7008));
                    } else {
                        view.setTextColor(context.getResources().getColor(WalletResources.ColorRes2.qn_ffffff));
                    }
                }
            }
        }
    }

    @Override
    public boolean togglePopupWindow() {
        // Returns false only when this call hid a showing popup; if an exception is caught while
        // showing, it still returns true.
        boolean shown = true;
        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                dismissPopWindow();
                shown = false;
            } else {
                if (popupWindow == null) {
                    // Rebuilding here picks up the itemTexts and setter values changed since the
                    // last show.
                    buildPopup();
                }
                popupWindow.showAsDropDown(anchorView, offsetX, topMargin);
                popupWindow.update();
            }
        } catch (Exception ex) {
            i.d("WWOnlineStatus", ex.getMessage());
        }
        return shown;
    }

    @Override
    public void updateTime(String key, String time) {
        for (int i = 0; i < listContainer.getChildCount(); i++) {
            if (listContainer.getChildAt(i).getTag() != null && listContainer.getChildAt(i).getTag().equals(key)) {
                LinearLayout linearLayout = (LinearLayout) listContainer.getChildAt(i);
                if (linearLayout.getChildAt(1) == null) {
                    TextView textView = new TextView(context);
                    textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                    textView.setText(time);
                    textView.setTextColor(context.getResources().getColor(menuSelectedTextRes));
                    textView.setTextSize(menuTextSize);

                    linearLayout.addView(textView);
                } else {
                    TextView textView = (TextView) linearLayout.getChildAt(1);
                    textView.setText(time);
                }
            }
        }
    }

    @Override
    public void addItem(String text, OnClickListener listener) {
        // Texts rejected by StringHelper.isNotBlank are not added.
        if(StringHelper.isNotBlank(text)){
            // The first accepted text becomes selectedItem. The check is on the listener map, so
            // after clear() the next text added is selected again.
            if (itemListeners.size() == 0){
                this.selectedItem = text;
            }
            itemTexts.add(text);
            itemListeners.put(text, listener);
            items.add(text);
        }
    }

    @Override
    public void setCurText(String text) {
        this.selectedItem = text;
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
    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    @Override
    public void setMenuBgRes(int menuBgRes) {
        this.menuBgRes = menuBgRes;
    }

    @Override
    public void setMenuTextSize(float menuTextSize) {
        this.menuTextSize = menuTextSize;
    }


    @Override
    public void setItemLeftPadding(int itemLeftPadding) {
        this.itemLeftPadding = itemLeftPadding;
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
    public void setShowSelectedIcon(boolean showOnlineIcon) {
        this.showSelectedIcon = showOnlineIcon;
    }

    @Override
    public void setDividColor(int dividColor) {
        this.dividColor = dividColor;
    }

    @Override
    public void setMenuBgColor(int menuBgColor) {
        this.menuBgColor = menuBgColor;
    }

}
