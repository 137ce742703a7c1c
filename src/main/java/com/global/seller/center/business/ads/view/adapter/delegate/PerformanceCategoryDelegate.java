/*
 * Supplies the list rows for performance categories. The delegate's factory override builds an
 * AdsPerformanceCategoryItemView and wraps it in a holder that shares the delegate's click
 * listener. Each bind copies a PerformanceCategory's localized name, content, currency and
 * selected flag into the row. Taps go back out through that listener with the position and item
 * captured at bind time.
 */
package com.global.seller.center.business.ads.view.adapter.delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.ads.data.model.PerformanceCategory;
import com.global.seller.center.business.ads.view.adapter.AdsPerformanceCategoryAdapter;
import com.global.seller.center.business.ads.view.widget.AdsPerformanceCategoryItemView;
import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.sc.lazada.R;
import com.microsoft.clarity.qe.a;

public class PerformanceCategoryDelegate extends a {

    /**
     * Each holder this delegate creates stores its own copy of this reference, so replacing the
     * field later reaches only holders built afterwards.
     */
    public AdsPerformanceCategoryAdapter.OnClickItemListener clickListener;

    public PerformanceCategoryDelegate(@NonNull AdsPerformanceCategoryAdapter.OnClickItemListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public BaseViewHolder<? extends TypeData> a(@NonNull ViewGroup viewGroup, int i) {
        // The int argument is not consulted, so every request yields the same kind of holder.
        return new PerformanceCategoryViewHolder(new AdsPerformanceCategoryItemView(viewGroup.getContext()), clickListener);
    }

    public static class PerformanceCategoryViewHolder extends BaseViewHolder<PerformanceCategory> {
        public AdsPerformanceCategoryAdapter.OnClickItemListener clickListener;
        public TextView titleView;
        public View tipView;
        public TextView valueView;
        public TextView currencyView;

        public PerformanceCategoryViewHolder(@NonNull View itemView, AdsPerformanceCategoryAdapter.OnClickItemListener clickListener) {
            super(itemView);

            // The views are looked up once per holder so that every later bind reuses the same
            // references.
            this.titleView = itemView.findViewById(R.id.ads_performance_category_item_title);
            this.tipView = itemView.findViewById(R.id.ads_performance_category_item_tip);
            this.valueView = itemView.findViewById(R.id.ads_performance_category_item_value);
            this.currencyView = itemView.findViewById(R.id.ads_performance_category_item_currency);
            this.clickListener = clickListener;
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, PerformanceCategory item, final int positionInAdapter) {
            titleView.setText(item.obtainNameByCode(itemView.getContext()));
            valueView.setText(item.content);
            currencyView.setText(item.currency);
            // The selected flag is applied on every bind, so a recycled row never keeps the
            // previous item's selected state.
            itemView.setSelected(item.selected);
            // A new click listener is attached on each bind, so the position and item it reports
            // are the ones from this row's latest bind.
            itemView.setOnClickListener(v -> onItemClicked(positionInAdapter, item, v));
        }

        private void onItemClicked(int adapterIndex, PerformanceCategory item, View view) {
            // With no listener set, a tap does nothing.
            if (clickListener != null) {
                clickListener.clickPerformanceCategory(adapterIndex, item);
            }
        }
    }
}
