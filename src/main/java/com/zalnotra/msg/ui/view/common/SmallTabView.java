/*
 * Renders a horizontal strip of text tabs from a list of SmallTabDto entries and marks at most one
 * as selected after each click. The constructor inflates the layout, seeds three placeholder tabs
 * and builds their views, and setTabData replaces them later. A tap or selectTab runs resetStatus,
 * which rewrites every entry's select flag, restyles each child view and reports the selected
 * entry to the listener, if one is set.
 */
package com.zalnotra.msg.ui.view.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.kit.utils.ScreenUtils;
import com.zalnotra.msg.ui.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SmallTabView extends LinearLayout {
    private LinearLayout tabContainer;
    public SmallTabView(Context context) {
        this(context, null);
    }

    public SmallTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_qa_small_tab_layout, this, true);
        tabContainer = findViewById(R.id.small_tab_layout);
        // Order matters here: tabData stays null until initDefaultTabData fills it, and rendering
        // then iterates that list.
        initDefaultTabData();
        handleTabViewByData(tabData);
    }

    public void setSelectTab(int position) {
    }

    /**
     * An index outside the list clears every selection and notifies no listener.
     */
    public void selectTab(int index) {
        resetStatus(index);
    }

    private void handleTabViewByData(List<SmallTabDto> data) {
        // 根据tab数据项创建view
        if (tabContainer.getChildCount() > 0) {
            //先清空所有子view
            tabContainer.removeAllViews();
        }
        for (int index = 0; index < data.size(); index++) {
            SmallTabDto item = data.get(index);
            // A skipped null leaves fewer child views than entries, and resetStatus then ignores
            // every tap because it requires the two counts to match.
            if (item == null) {
                continue;
            }
            TextView smallTabItemTv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_qa_small_tab_item, null);
            smallTabItemTv.setText(item.name);
            handleItemViewStatus(smallTabItemTv, item.select);
            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Gives a 12dp gap after each tab, converted to pixels for the current screen density.
            params.rightMargin = ScreenUtils.dpToPx(12);
            tabContainer.addView(smallTabItemTv, params);
            // The lambda needs an effectively final copy of the loop index, which is the position
            // in data and not in the child list.
            final int tabPosition = index;
            smallTabItemTv.setOnClickListener(v -> resetStatus(tabPosition));
        }
    }

    /**
     * Selected tabs get the view's selected state and white text, and the rest get one fixed
     * accent color.
     */
    private void handleItemViewStatus(TextView smallItemView, boolean select) {
        smallItemView.setSelected(select);
        if (select) {
            smallItemView.setTextColor(Color.WHITE);
        } else {
            smallItemView.setTextColor(Color.parseColor("#F85606"));
        }
    }

    private void resetStatus(int position) {
        if (tabData == null) {
            return;
        }
        // This guard keeps tabData.get(index) in the styling loop below aligned with child views.
        if (tabData.size() != tabContainer.getChildCount()) {
            return;
        }
        // 处理tab状态改变
        for (int index = 0; index < tabData.size(); index++) {
            SmallTabDto dto = tabData.get(index);
            if (dto != null) {
                dto.select = false;
                if (position == index) {
                    dto.select = true;
                }
            }
        }
        for (int index = 0; index < tabContainer.getChildCount(); index++) {
            if (tabContainer.getChildAt(index) instanceof TextView) {
                handleItemViewStatus((TextView) tabContainer.getChildAt(index), tabData.get(index).select);
                // The listener fires even when the tapped tab was already selected, and also for
                // selectTab calls.
                if (tabData.get(index).select && listener != null) {
                    listener.onClickItem(tabData.get(index), index);
                }
            }
        }
    }

    private void initDefaultTabData() {
        tabData = new ArrayList<>();
        SmallTabDto dto = new SmallTabDto();
        dto.name = "tab1";
        dto.select = true;
        tabData.add(dto);
        dto = new SmallTabDto();
        dto.name = "tab2";
        tabData.add(dto);
        dto = new SmallTabDto();
        dto.name = "tab3";
        tabData.add(dto);
    }

    public static class SmallTabDto implements Serializable {
        public String name;
        public String value;
        public boolean select;
    }

    /**
     * Filled in the constructor, so it is not null afterwards; setTabData refills this same list
     * instead of replacing it.
     */
    private List<SmallTabDto> tabData;
    public void setTabData(List<SmallTabDto> tabData) {
        if (tabData == null) {
            return;
        }
        // References are copied into the owned list, so later edits to the caller's list do not
        // reach it, though the entry objects are shared.
        this.tabData.clear();
        this.tabData.addAll(tabData);
        handleTabViewByData(tabData);
    }

    private ItemClickListener listener;
    public interface ItemClickListener {
        void onClickItem(SmallTabDto item, int position);
    }

    /**
     * A null listener is allowed, and resetStatus then only restyles the tabs.
     */
    public void setClickItemListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
