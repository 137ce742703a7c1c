/*
 * Shows a horizontal row of text tabs built from SmallTabDto entries, with padding, color, size
 * and boldness read from XML attributes. Each entry becomes a TextView whose click calls
 * resetStatus with its index; resetStatus rewrites the select flags in tabData, restyles every
 * child from those flags and then notifies the ItemClickListener. Until setTabData is called the
 * row shows three placeholder tabs with the first selected, and setCouldCancelSelectStatus lets a
 * tap on the selected tab deselect it.
 */
package com.global.seller.center.globalui.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sc.lazada.R;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 小的 tabView，适配于数据的 tab 切换，样式简单
 * 只管样式、交互和点击事件
 */
public class SmallTabView extends LinearLayout {
    private int horizontalPadding;
    private int verticalPadding;
    private int textColor;
    private float textSize;
    private int textStyle;
    private ItemClickListener listener;
    private List<SmallTabView.SmallTabDto> tabData;
    private LinearLayout tabContainer;
    /**
     * False by default, so tapping the selected tab keeps it selected; when true, that tap clears
     * it and leaves no tab selected.
     */
    private boolean couldCancelStatus;

    public SmallTabView(Context context) {
        this(context, null);
    }

    public SmallTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallTabView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_small_tab_layout, this, true);
        // Attributes are read before the tabs are built because handleTabViewByData styles each
        // item from them.
        initAttr(context, attrs);
        tabContainer = findViewById(R.id.small_tab_layout);
        initDefaultTabData();
        handleTabViewByData(tabData);
    }

    public void setTabData(List<SmallTabView.SmallTabDto> tabDtoList) {
        if (tabDtoList == null) {
            return;
        }
        // Only references are copied, so select changes made on click show on the caller's
        // objects; a null list is ignored and keeps the current tabs.
        tabData.clear();
        tabData.addAll(tabDtoList);
        handleTabViewByData(tabDtoList);
    }

    private void handleTabViewByData(List<SmallTabView.SmallTabDto> tabDtoList) {
        if (tabContainer.getChildCount() > 0) {
            tabContainer.removeAllViews();
        }
        for (int i = 0; i < tabDtoList.size(); i++) {
            final int position = i;
            SmallTabView.SmallTabDto item = tabDtoList.get(i);
            // A null entry gets no view, so the child count no longer matches tabData's size and
            // resetStatus ignores every click; three entries with one null give two children, and
            // no tap does anything.
            if (item == null) {
                continue;
            }
            TextView itemView = (TextView) LayoutInflater.from(this.getContext()).inflate(R.layout.view_small_tab_item, null);
            itemView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            itemView.setTextColor(textColor);
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (textStyle == 1) {
                itemView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            itemView.setText(item.name);
            // Runs after setTextColor so a selected tab's white text replaces the configured
            // color.
            handleItemViewStatus(itemView, item.select);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Every tab, the last included, gets a 12dp right margin.
            layoutParams.rightMargin = DisplayMetricsUtil.dpToPx(12);
            tabContainer.addView(itemView, layoutParams);
            // position is the data index, which matches the child index only when no entry was
            // skipped.
            itemView.setOnClickListener(v -> resetStatus(position));
        }
    }

    private void handleItemViewStatus(TextView view, boolean selected) {
        view.setSelected(selected);
        if (selected) {
            view.setTextColor(Color.WHITE);
        } else {
            view.setTextColor(textColor);
        }
    }

    private void resetStatus(int position) {
        if (tabData == null) {
            return;
        }
        // Keeps data and child indexes aligned, which the restyling loop below relies on.
        if (tabData.size() != tabContainer.getChildCount()) {
            return;
        }
        //判断点击状态，判断是否可以反选
        if (tabData.get(position).select && couldCancelStatus) {
            tabData.get(position).select = false;
        } else {
            for (int i = 0; i < tabData.size(); i++) {
                SmallTabView.SmallTabDto itemData = tabData.get(i);
                if (itemData == null) {
                    continue;
                }
                itemData.select = false;
                if (position == i) {
                    itemData.select = true;
                }
            }
        }
        //处理 view
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            if (tabContainer.getChildAt(i) instanceof TextView) {
                TextView itemView = (TextView) tabContainer.getChildAt(i);
                handleItemViewStatus(itemView, tabData.get(i).select);
            }
        }
        //回调点击状态
        if (listener != null) {
            // With cancelling on, every tap is reported, even one that deselected the tab;
            // otherwise the else branch always leaves the tapped tab selected, so each tap, a
            // re-tap included, is reported too.
            if (couldCancelStatus) {
                listener.onClickItem(tabData.get(position), position);
            } else {
                if (tabData.get(position).select) {
                    listener.onClickItem(tabData.get(position), position);
                }
            }
        }
    }

    private void initDefaultTabData() {
        // Placeholder data shown until setTabData is called.
        tabData = new ArrayList<>();
        SmallTabView.SmallTabDto tab0 = new SmallTabView.SmallTabDto();
        tab0.name = "tab1";
        tab0.select = true;
        tabData.add(tab0);

        SmallTabView.SmallTabDto tab1 = new SmallTabView.SmallTabDto();
        tab1.name = "tab2";
        tabData.add(tab1);

        SmallTabView.SmallTabDto tab2 = new SmallTabView.SmallTabDto();
        tab2.name = "tab3";
        tabData.add(tab2);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmallTabView);
        // Defaults are 16dp horizontal and 10dp vertical padding and 12sp text; dimensions are
        // truncated to whole pixels.
        horizontalPadding = (int) typedArray.getDimension(R.styleable.SmallTabView_horizontalPadding, DisplayMetricsUtil.dpToPx(16));
        verticalPadding = (int) typedArray.getDimension(R.styleable.SmallTabView_verticalPadding, DisplayMetricsUtil.dpToPx(10));
        textColor = typedArray.getColor(R.styleable.SmallTabView_android_textColor, Color.parseColor("#FD5417"));
        textSize = typedArray.getDimension(R.styleable.SmallTabView_android_textSize, DisplayMetricsUtil.spToPx(12));
        // Only 1 selects bold in handleTabViewByData; any other value keeps the default typeface.
        textStyle = typedArray.getInt(R.styleable.SmallTabView_styleText, 0);
        typedArray.recycle();
    }

    public void setClickItemListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onClickItem(SmallTabView.SmallTabDto data, int position);
    }

    public static class SmallTabDto implements Serializable {
        public String name;
        public String value;
        public boolean select;
    }

    public void selectTab(int position){
        // Follows the same path as a tap, so the listener is called and the cancelling rule
        // applies; position must be a valid index into the current data, or ArrayList.get throws.
        resetStatus(position);
    }

    public void setCouldCancelSelectStatus(boolean status){
        couldCancelStatus = status;
    }
}
