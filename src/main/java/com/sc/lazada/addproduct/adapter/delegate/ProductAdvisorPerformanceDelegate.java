/*
 * Builds list rows showing a boosted product's performance figures: the delegate's a method
 * creates one PerformanceViewHolder per call, each sharing the OnClickListener it was given. The
 * holder's constructor computes the indicator size once and wires the detail button, which reports
 * the holder's current item and adapter position through onViewDetail. bindItem fills the image,
 * boost date and name, runs bindChange for visitors, orders and revenue, and chooses the status
 * badge from performStatus. bindChange uses createIndicatorDrawable to place a tinted marker,
 * chosen by isPositive, beside each growth rate.
 */
package com.sc.lazada.addproduct.adapter.delegate;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.microsoft.clarity.gf.DimensionUtil;
import com.microsoft.clarity.nl.b;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.data.model.ProductPerformance;
import com.sc.lazada.addproduct.databinding.AddProductItemAdvisorProductPerformanceBinding;

public class ProductAdvisorPerformanceDelegate extends com.microsoft.clarity.qe.a {
    public final OnClickListener listener;

    public ProductAdvisorPerformanceDelegate(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PerformanceViewHolder a(@NonNull ViewGroup parent, int position) {
        return new PerformanceViewHolder(parent, listener);
    }

    public static class PerformanceViewHolder extends ViewBindingViewHolder<ProductPerformance, AddProductItemAdvisorProductPerformanceBinding> {
        /**
         * Computed once per holder from 6 dp via DimensionUtil.dpToPx and used as both width and
         * height of every indicator drawable.
         */
        public final int dotSize;

        public PerformanceViewHolder(@NonNull ViewGroup parent, OnClickListener listener) {
            super(AddProductItemAdvisorProductPerformanceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            dotSize = DimensionUtil.dpToPx(parent.getContext(), 6);
            // The listener reads item at click time, so it follows whatever the holder is bound to
            // then; nothing is reported while the position is invalid or no item is set.
            binding.detailBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasValidPosition() && item != null) {
                        listener.onViewDetail(item, getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, ProductPerformance performance, int position) {
            Context ctx = itemView.getContext();

            b.e(binding.coverImg, performance.mainImageUrl);
            binding.timeTv.setText(ctx.getString(AddProductResources.StringRes2.add_product_activity_advisor_performance_boosted_on_s, performance.boostedOn));
            binding.nameTv.setText(performance.productName);

            // Each metric goes through the same bindChange rules, so a missing metric blanks its
            // own value without affecting the others.
            bindChange(ctx, binding.visitorValueTv, binding.visitorChangeTv, performance.visitors);
            bindChange(ctx, binding.orderValueTv, binding.orderChangeTv, performance.orders);
            bindChange(ctx, binding.revenueValueTv, binding.revenueChangeTv, performance.revenue);

            int performStatus = performance.performStatus;
            // Values 1, 2 and 3 select the pending, boosted and improved labels with matching text
            // and background colors; any other value hides the badge.
            if (performStatus == 1) {
                binding.statusTv.setVisibility(View.VISIBLE);
                binding.statusTv.setText(AddProductResources.StringRes2.add_product_advisor_pending_boost);
                binding.statusTv.setTextColor(ContextCompat.getColorStateList(ctx, AddProductResources.ColorRes2.oblaren_color_pending));
                binding.statusTv.setBackgroundColor(ContextCompat.getColor(ctx, AddProductResources.ColorRes2.oblaren_color_pending_container));
            } else if (performStatus == 2) {
                binding.statusTv.setVisibility(View.VISIBLE);
                binding.statusTv.setText(AddProductResources.StringRes2.add_product_advisor_boosted);
                binding.statusTv.setTextColor(ContextCompat.getColorStateList(ctx, AddProductResources.ColorRes2.oblaren_color_success));
                binding.statusTv.setBackgroundColor(ContextCompat.getColor(ctx, AddProductResources.ColorRes2.oblaren_color_success_container));
            } else if (performStatus == 3) {
                binding.statusTv.setVisibility(View.VISIBLE);
                binding.statusTv.setText(AddProductResources.StringRes2.add_product_advisor_improved);
                binding.statusTv.setTextColor(ContextCompat.getColorStateList(ctx, AddProductResources.ColorRes2.oblaren_color_error));
                binding.statusTv.setBackgroundColor(ContextCompat.getColor(ctx, AddProductResources.ColorRes2.oblaren_color_error_container));
            } else {
                binding.statusTv.setVisibility(View.GONE);
            }
        }

        /**
         * A null change clears the value and hides the rate. A change with an empty growthRate
         * shows its value but hides the rate. Otherwise the rate text, its color and a leading
         * indicator all share one tint chosen by isPositive.
         */
        public final void bindChange(Context ctx, TextView valueTv, TextView changeTv, ProductPerformance.CountChange change) {
            if (change == null) {
                valueTv.setText("");
                changeTv.setVisibility(View.GONE);
            } else {
                valueTv.setText(change.getShowValue());
                if (TextUtils.isEmpty(change.growthRate)) {
                    changeTv.setVisibility(View.GONE);
                } else {
                    changeTv.setVisibility(View.VISIBLE);
                    changeTv.setText(change.growthRate);

                    ColorStateList tint;
                    ShapeDrawable drawable;
                    if (change.isPositive()) {
                        tint = ContextCompat.getColorStateList(ctx, AddProductResources.ColorRes2.oblaren_color_success);
                        drawable = createIndicatorDrawable(true);
                    } else {
                        tint = ContextCompat.getColorStateList(ctx, AddProductResources.ColorRes2.oblaren_color_error);
                        drawable = createIndicatorDrawable(false);
                    }
                    changeTv.setTextColor(tint);
                    // The relative start position puts the indicator before the text: on the left
                    // in left-to-right layouts and on the right in right-to-left ones.
                    changeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                    // Tinting the drawable with the same list keeps the marker the same color as
                    // the rate text.
                    TextViewCompat.setCompoundDrawableTintList(changeTv, tint);
                }
            }
        }

        /**
         * Creates a new drawable on every call, so each change view gets its own instance; isUp is
         * passed to te.a.a together with dotSize for both dimensions.
         */
        public final ShapeDrawable createIndicatorDrawable(boolean isUp) {
            ShapeDrawable drawable = new ShapeDrawable(com.microsoft.clarity.te.a.a(dotSize, dotSize, isUp));
            // Setting the intrinsic size makes setCompoundDrawablesRelativeWithIntrinsicBounds
            // give the drawable bounds of dotSize by dotSize.
            drawable.setIntrinsicHeight(dotSize);
            drawable.setIntrinsicWidth(dotSize);
            return drawable;
        }
    }

    /**
     * Receives the performance bound at click time and the adapter position read in the same
     * click.
     */
    public interface OnClickListener {
        void onViewDetail(ProductPerformance performance, int position);
    }
}
