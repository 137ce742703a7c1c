/*
 * Provides the row type for transaction entries. The factory override inflates
 * AdsLayoutTransactionItemBinding, and the holder writes an AdsTransactionItemInfo's date, type,
 * transaction number and amount into it as plain text.
 */
package com.global.seller.center.business.ads.view.adapter.delegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.ads.data.model.AdsTransactionItemInfo;
import com.global.seller.center.business.ads.databinding.AdsLayoutTransactionItemBinding;
import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.microsoft.clarity.qe.a;

public class TransactionDelegate extends a {

    @Override
    public BaseViewHolder<? extends TypeData> a(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attach set to false gives the row the parent's layout
        // params and leaves attaching the view to RecyclerView.
        AdsLayoutTransactionItemBinding binding = AdsLayoutTransactionItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(binding);
    }

    public static class ViewHolder extends ViewBindingViewHolder<AdsTransactionItemInfo, AdsLayoutTransactionItemBinding> {

        public ViewHolder(@NonNull AdsLayoutTransactionItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, AdsTransactionItemInfo pageEntity, int positionInAdapter) {
            // A null entity returns early, so the row keeps whatever text it showed from its
            // previous bind.
            if (pageEntity == null) {
                return;
            }
            // Each field is set as given, so a null value shows as empty text in its view.
            binding.dateValue.setText(pageEntity.date);
            binding.typeValue.setText(pageEntity.type);
            binding.numberValue.setText(pageEntity.transactionNumber);
            binding.amountValue.setText(pageEntity.amount);
        }
    }

}
