package com.microsoft.clarity.k9;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.ads.data.model.AdsStatementItemInfo;
import com.global.seller.center.business.ads.databinding.AdsLayoutStatementItemBinding;
import com.global.seller.center.business.ads.databinding.AdsLayoutStatementItemHasChildSubItemBinding;
import com.global.seller.center.business.ads.databinding.AdsLayoutStatementItemNoChildSubItemBinding;
import com.global.seller.center.business.ads.databinding.AdsLayoutStatementSubCardItemBinding;
import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;

/**
 * A statement block (type 2): its title, the top lines as summary cards, then the bottom lines,
 * each with its sub-lines (detail) under it when it has any.
 */
public class e extends com.microsoft.clarity.qe.a {

    /** "currency price", or the price alone. */
    static String amount(String currency, String price) {
        return TextUtils.isEmpty(currency) ? price : currency + " " + price;
    }

    static void style(TextView view, String style) {
        view.setTypeface(null, AdsStatementItemInfo.ContentBean.STYLE_BOLD.equals(style) ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public BaseViewHolder<? extends TypeData> a(@NonNull ViewGroup parent, int viewType) {
        return new ViewBindingViewHolder<AdsStatementItemInfo, AdsLayoutStatementItemBinding>(
                AdsLayoutStatementItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)) {
            @Override
            public void bindItem(RecyclerView.Adapter<?> adapter, AdsStatementItemInfo item, int position) {
                LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
                binding.summaryTitle.setText(item.title);
                binding.summaryCardLayout.removeAllViews();
                if (item.top != null) {
                    for (AdsStatementItemInfo.ContentBean line : item.top) {
                        AdsLayoutStatementSubCardItemBinding card = AdsLayoutStatementSubCardItemBinding.inflate(
                                inflater, binding.summaryCardLayout, true);
                        card.title.setText(line.leftText);
                        card.value.setText(amount(line.currency, line.price));
                        style(card.value, line.priceStyle);
                    }
                }
                if (item.bottom == null) {
                    return;
                }
                for (AdsStatementItemInfo.ContentBean line : item.bottom) {
                    if (line.detail == null || line.detail.isEmpty()) {
                        AdsLayoutStatementItemNoChildSubItemBinding row = AdsLayoutStatementItemNoChildSubItemBinding.inflate(
                                inflater, binding.summaryCardLayout, true);
                        row.title.setText(line.leftText);
                        row.value.setText(amount(line.currency, line.price));
                        style(row.title, line.leftStyle);
                        style(row.value, line.priceStyle);
                        continue;
                    }
                    AdsLayoutStatementItemHasChildSubItemBinding row = AdsLayoutStatementItemHasChildSubItemBinding.inflate(
                            inflater, binding.summaryCardLayout, true);
                    row.title.setText(line.leftText);
                    row.value.setText(amount(line.currency, line.price));
                    style(row.title, line.leftStyle);
                    style(row.value, line.priceStyle);
                    row.childLayout.setVisibility(line.expand ? View.VISIBLE : View.GONE);
                    row.title.setOnClickListener(v -> row.childLayout.setVisibility(
                            row.childLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
                    for (AdsStatementItemInfo.ContentBean.DetailBean detail : line.detail) {
                        AdsLayoutStatementItemNoChildSubItemBinding sub = AdsLayoutStatementItemNoChildSubItemBinding.inflate(
                                inflater, row.childLayout, true);
                        sub.title.setText(detail.text);
                        sub.value.setText(amount(detail.currency, detail.price));
                    }
                }
            }
        };
    }
}
