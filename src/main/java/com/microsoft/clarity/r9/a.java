package com.microsoft.clarity.r9;

import android.text.format.DateFormat;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.cashback.data.model.resp.History;
import com.global.seller.center.business.cashback.databinding.CashbackItemJoinHistoryBinding;
import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.sc.lazada.R;

/**
 * Rows of the join history: the header row, then each join or deactivation with its time.
 */
public class a extends com.microsoft.clarity.qe.a {
    @Override
    public BaseViewHolder<? extends TypeData> a(@NonNull ViewGroup parent, int viewType) {
        return new HistoryViewHolder(parent);
    }

    public static class HistoryViewHolder extends ViewBindingViewHolder<TypeData, CashbackItemJoinHistoryBinding> {
        public HistoryViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.cashback_item_join_history, CashbackItemJoinHistoryBinding.class);
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, TypeData item, int position) {
            if (item instanceof History) {
                History history = (History) item;
                binding.titleText.setText(history.getActionName());
                binding.subtitleText.setText(DateFormat.format("d MMM yyyy HH:mm", history.actionTime));
            } else {
                binding.titleText.setText(R.string.cashback_join_history);
                binding.subtitleText.setText("");
            }
        }
    }
}
