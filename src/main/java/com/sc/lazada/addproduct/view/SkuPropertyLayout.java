/*
 * Shows one clickable row per SKU property member, each followed by a 1dp divider, and sends a
 * click on a row to the view model's selectMember. Rows are kept in a map keyed by member label,
 * so required-field checks and selected-value updates can find them after binding.
 */
package com.sc.lazada.addproduct.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.ProductPropertyInfo;
import com.sc.lazada.addproduct.bean.PropertyMember;
import com.sc.lazada.addproduct.mvvm.SkuPropertyViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkuPropertyLayout extends LinearLayout {

    /**
     * Holds the same row views that were added in bindData, keyed by label; cleared on every bind
     * and by clearView.
     */
    private Map<String,CommonPropertyItemLayout> mPropItemLayouts = new HashMap<>();
    public SkuPropertyLayout(Context context) {
        super(context);
    }

    public SkuPropertyLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SkuPropertyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View getDividerView() {
        View view = new View(getContext());
        view.setBackgroundColor(0xfff3f3f3);
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayMetricsUtil.dpToPx(1)));
        return view;
    }

    /**
     * Null info or no members clears and hides the view. The map is cleared on every bind, so
     * a rebind keeps only the current members. With duplicate labels both views are shown, but only the
     * last one stays in the map.
     */
    public void  bindData(SkuPropertyViewModel viewModel,ProductPropertyInfo info) {
        if (info == null ||isListEmpty(info.member)) {
            clearView();
            return;
        }
        removeAllViews();
        mPropItemLayouts.clear();
        setVisibility(VISIBLE);
        for (PropertyMember member : info.member) {
            View childView = LayoutInflater.from(getContext()).inflate(R.layout.common_props_item_layout, null);
            CommonPropertyItemLayout commonLayout = childView.findViewById(R.id.vw_item_layout);
            commonLayout.setRequired(member.required);
            commonLayout.setTitle(member.label);
            commonLayout.setTag(member);
            addView(childView);
            addView(getDividerView());
            // The member is read back from the view tag set above, which is the same tag
            // isRequiredButNoSelected checks later.
            commonLayout.setOnClickListener(v -> {
                PropertyMember selectPropMember = (PropertyMember) v.getTag();
                if (viewModel != null ) {
                    viewModel.selectMember(selectPropMember);
                }
            });
            mPropItemLayouts.put(member.label,commonLayout);
        }

    }

    private static boolean isListEmpty(List listData) {
        return listData == null || listData.isEmpty();
    }

    public void clearView() {
        removeAllViews();
        setVisibility(GONE);
        mPropItemLayouts.clear();
    }

    /**
     * Only members flagged as required count; the first required row with no content returns true.
     */
    public boolean isRequiredButNoSelected() {
        for (CommonPropertyItemLayout commonPropertyItemLayout : mPropItemLayouts.values()) {
            Object tag = commonPropertyItemLayout.getTag();
            if (!(tag instanceof PropertyMember)) {
                continue;
            }
            if (((PropertyMember) tag).required && commonPropertyItemLayout.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The lookup key is the member label used in bindData, so passing a name that differs from the
     * label finds no row and does nothing.
     */
    public void updateSelectedView(String memberName, String content) {
        CommonPropertyItemLayout commonLayout = mPropItemLayouts.get(memberName);
        if (commonLayout != null) {
            commonLayout.setContent(content);
        }
    }

}
