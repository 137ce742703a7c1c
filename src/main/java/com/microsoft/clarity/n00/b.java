package com.microsoft.clarity.n00;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.sc.lazada.addproduct.adapter.model.Tip;
import com.sc.lazada.addproduct.databinding.AddProductItemAdvisorTipBinding;

/**
 * The delegate of the advisor lists' tip row: the advisor's name, and its description shown or
 * hidden by the tooltip button.
 */
public class b extends com.microsoft.clarity.qe.a {
    @Override
    public BaseViewHolder<Tip> a(@NonNull ViewGroup parent, int viewType) {
        return new TipViewHolder(AddProductItemAdvisorTipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class TipViewHolder extends ViewBindingViewHolder<Tip, AddProductItemAdvisorTipBinding> {
        public TipViewHolder(@NonNull AddProductItemAdvisorTipBinding binding) {
            super(binding);
            binding.tooltipImg.setOnClickListener(v -> binding.descTv.setVisibility(
                    binding.descTv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, Tip item, int position) {
            binding.nameTv.setText(item.nameResId);
            binding.descTv.setText(item.descriptionResId);
        }
    }
}
