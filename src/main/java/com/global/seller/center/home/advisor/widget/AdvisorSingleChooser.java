/*
 * Lays out a horizontal row of tappable text options built from a list of SingleItem, and after a
 * tap only the tapped item is marked chosen. setChooseData rebuilds every child view from the list
 * and uses each item's choose flag as the view's selected state. A tap on an item that is not
 * chosen first notifies the listener, then clears choose on every item, sets it on the tapped one,
 * and rebuilds the row from that same list. The items' choose flags are the only selection state,
 * and they are changed in place on the caller's objects.
 */
package com.global.seller.center.home.advisor.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.home.advisor.data.TimePeriodEmun;
import com.global.seller.center.home.HomeResources;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 单选 widget
 */
public class AdvisorSingleChooser extends LinearLayout {

    private SingleChooseListener listener;

    public AdvisorSingleChooser(Context context) {
        this(context, null);
    }

    public AdvisorSingleChooser(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AdvisorSingleChooser(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setOrientation(HORIZONTAL);
        // Adds 8dp of padding above and below the row and none at the sides.
        setPadding(0, DisplayMetricsUtil.dpToPx(8), 0, DisplayMetricsUtil.dpToPx(8));
    }


    public void setSelectItem(int index) {

    }

    /**
     * Sets choose to true only at chooseIndex and false everywhere else, then redraws the row; an
     * index past the end leaves every item unchosen.
     */
    private void resetChosenStatus(List<SingleItem> itemList, int chooseIndex) {
        for (int index = 0; index < itemList.size(); index++) {
            SingleItem currentItem = itemList.get(index);
            currentItem.choose = chooseIndex == index;
        }
        setChooseData(itemList);
    }

    public void setChooseData(List<SingleItem> list) {
        // A null or empty list hides the whole chooser; a later non-empty list makes it visible
        // again.
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Old children are removed first, so repeated calls do not stack rows.
            removeAllViews();
            for (int index = 0; index < list.size(); index++) {
                SingleItem item = list.get(index);
                // Null or blank items get no view, but indices remain list positions: with items
                // A, null, C, tapping C reports index 2.
                if (item == null || TextUtils.isEmpty(item.content)) {
                    continue;
                }
                TextView textView = new TextView(getContext());
                textView.setText(item.content);
                textView.setBackground(getContext().getDrawable(HomeResources.DrawableRes2.single_chooser_item_selector));
                textView.setTextSize(12f);
                textView.setTextColor(Color.parseColor("#E5000000"));
                textView.setPadding(DisplayMetricsUtil.dpToPx(25), DisplayMetricsUtil.dpToPx(6), DisplayMetricsUtil.dpToPx(25), DisplayMetricsUtil.dpToPx(6));
                // The choose flag becomes the view's selected state, which the selector background
                // draws from.
                textView.setSelected(item.choose);
                textView.setGravity(Gravity.CENTER);
                LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Weight 1 on every item splits the leftover width evenly, and every item,
                // including the last, keeps an 8dp right margin.
                layoutParams.weight = 1;
                layoutParams.rightMargin = DisplayMetricsUtil.dpToPx(8);
                addView(textView, layoutParams);
                int currentIndex = index;
                textView.setOnClickListener(view -> {
                    // Tapping the item that is already chosen does nothing. The listener runs
                    // before resetChosenStatus, so it still sees the old choose flags on the list
                    // items.
                    if (!item.choose) {
                        if (listener != null) {
                            listener.chooseItem(currentIndex, item);
                        }
                        resetChosenStatus(list, currentIndex);
                    }
                });
            }
        }
    }

    public void setChooseTimeListener(SingleChooseListener listener) {
        this.listener = listener;
    }

    public interface SingleChooseListener {
        void chooseItem(int index, SingleItem item);
    }

    /**
     * An option carries either a time period or an arbitrary payload in itemObj, depending on
     * which constructor made it; choose holds the selected state that setChooseData reads.
     */
    public static class SingleItem implements Serializable {
        public String content;
        public TimePeriodEmun timePeriod;
        public boolean choose;
        public Object itemObj;

        public SingleItem() {
        }

        public SingleItem(String c, TimePeriodEmun period, boolean originChoose) {
            content = c;
            timePeriod = period;
            choose = originChoose;
        }

        public SingleItem(String c, Object itemObj, boolean originChoose) {
            content = c;
            this.itemObj = itemObj;
            choose = originChoose;
        }
    }
}
