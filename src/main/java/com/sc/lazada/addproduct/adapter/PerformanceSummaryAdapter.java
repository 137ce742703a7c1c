/*
 * Binds health-check performance items into RecyclerView rows through view binding. Each row shows
 * a name and a value, plus an optional change line. The change line is colored green or red with a
 * small up or down indicator, chosen by whether the item's change is positive.
 */
package com.sc.lazada.addproduct.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.recyclerview.BaseListAdapter;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.sc.lazada.addproduct.AddProductResources.ColorRes;
import com.sc.lazada.addproduct.data.model.Performance;
import com.sc.lazada.addproduct.databinding.AddProductItemAdvisorPerformanceSummaryBinding;

/**
 * Description:检查体检指标列表Adapter
 */
public class PerformanceSummaryAdapter extends BaseListAdapter<Performance, PerformanceSummaryAdapter.PerformanceViewHolder> {

    @NonNull
    @Override
    public PerformanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PerformanceViewHolder(parent);
    }

    public static class PerformanceViewHolder extends ViewBindingViewHolder<Performance, AddProductItemAdvisorPerformanceSummaryBinding> {
        //change的箭头图标Size
        public final int iconSizePx;

        public PerformanceViewHolder(@NonNull ViewGroup parent) {
            super(AddProductItemAdvisorPerformanceSummaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            iconSizePx = com.microsoft.clarity.gf.DimensionUtil.dpToPx(parent.getContext(), 6);
        }

        /**
         * Intrinsic width and height are set because the drawable is attached with its intrinsic
         * bounds, which fixes it at iconSizePx square.
         */
        public final ShapeDrawable createIndicatorDrawable(boolean isTrue) {
            ShapeDrawable indicator = new ShapeDrawable(
                    com.microsoft.clarity.te.a.a(iconSizePx, iconSizePx, isTrue));
            indicator.setIntrinsicHeight(iconSizePx);
            indicator.setIntrinsicWidth(iconSizePx);
            return indicator;
        }

        @Override
        public void bind(RecyclerView.Adapter<?> adapter, Performance data, int position) {
            Context context = itemView.getContext();

            //title显示
            int nameRes = data.getNameRes();
            // A string resource id of 0 means none, so the raw name from the data is shown
            // instead.
            if (nameRes != 0) {
                binding.nameTv.setText(nameRes);
            } else {
                binding.nameTv.setText(data.name);
            }
            binding.valueTv.setText(data.value);

            // With no comparison text the whole change row is hidden. Rows are recycled, so the
            // else branch must make it visible again.
            if (TextUtils.isEmpty(data.comparison)) {
                binding.changeLayout.setVisibility(View.GONE);
            } else {
                binding.changeLayout.setVisibility(View.VISIBLE);
                binding.changeTv.setText(data.comparison);

                ColorStateList color;
                ShapeDrawable iconDrawable;
                if (data.isPositive()) {
                    color = ContextCompat.getColorStateList(context, ColorRes.oblaren_color_success);
                    iconDrawable = createIndicatorDrawable(true);
                } else {
                    color = ContextCompat.getColorStateList(context, ColorRes.oblaren_color_error);
                    iconDrawable = createIndicatorDrawable(false);
                }
                binding.changeTv.setTextColor(color);
                binding.changeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(iconDrawable, null, null, null);
                // The tint matches the text color, so the indicator and the text show the same
                // success or error color.
                TextViewCompat.setCompoundDrawableTintList(binding.changeTv, color);
            }
        }
    }
}
