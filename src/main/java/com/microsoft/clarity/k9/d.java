package com.microsoft.clarity.k9;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.ads.data.model.AdsStatementItemInfo;
import com.global.seller.center.business.ads.databinding.AdsLayoutPaymentBottomItemBinding;
import com.global.seller.center.business.ads.databinding.AdsLayoutStatementPaymentMethodItemBinding;
import com.global.seller.center.business.ads.view.activity.AdsTransactionActivity;
import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.microsoft.clarity.zi.b;

/**
 * The payment method row of the statement (type 1): the block's title with its action to the
 * transactions and invoices, its first top line as the card (name, kind, amount; a tap tops up
 * when the line offers it) and the bottom lines as balances.
 */
public class d extends com.microsoft.clarity.qe.a {

    @Override
    public BaseViewHolder<? extends TypeData> a(@NonNull ViewGroup parent, int viewType) {
        return new ViewBindingViewHolder<AdsStatementItemInfo, AdsLayoutStatementPaymentMethodItemBinding>(
                AdsLayoutStatementPaymentMethodItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)) {
            @Override
            public void bindItem(RecyclerView.Adapter<?> adapter, AdsStatementItemInfo item, int position) {
                binding.title.setText(item.title);
                AdsStatementItemInfo.ContentBean card = item.top == null || item.top.isEmpty() ? null : item.top.get(0);
                binding.imageLayout.setVisibility(View.GONE);
                if (card != null) {
                    binding.cardTitle.setText(card.leftText);
                    binding.type.setText(card.desc);
                    binding.value.setText(e.amount(card.currency, card.price));
                    binding.value.setOnClickListener(card.showTopUpButton ? v -> b.e(v.getContext(), "/searchads/topup") : null);
                }
                binding.titleAction.setOnClickListener(v -> v.getContext().startActivity(
                        new Intent(v.getContext(), AdsTransactionActivity.class)));
                binding.bottomLayout.removeAllViews();
                boolean hasBottom = item.bottom != null && !item.bottom.isEmpty();
                binding.line.setVisibility(hasBottom ? View.VISIBLE : View.GONE);
                if (hasBottom) {
                    for (AdsStatementItemInfo.ContentBean line : item.bottom) {
                        AdsLayoutPaymentBottomItemBinding row = AdsLayoutPaymentBottomItemBinding.inflate(
                                LayoutInflater.from(itemView.getContext()), binding.bottomLayout, true);
                        row.balanceTitle.setText(line.leftText);
                        row.balanceValue.setText(e.amount(line.currency, line.price));
                    }
                }
                if (TextUtils.isEmpty(item.title)) {
                    binding.title.setVisibility(View.GONE);
                }
            }
        };
    }
}
