/*
 * RecyclerView adapter that shows voucher templates as cards with a type tag, a discount, a
 * minimum spend, a validity text and a try button. Each holder binds its text from a
 * VoucherTemplate. A try click passes the holder's current item to the listener given to the
 * adapter.
 */
package com.global.seller.center.home.voucher.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.recyclerview.BaseAdapter;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.databinding.ItemVoucherVoucherTemplateBinding;
import com.global.seller.center.home.voucher.mode.resp.VoucherTemplate;

public class VoucherTemplateAdapter extends BaseAdapter<VoucherTemplate, VoucherTemplateAdapter.VoucherTemplateViewHolder> {

    public interface OnClickListener {
        void onVoucherTemplateTry(VoucherTemplate voucherTemplate);
    }

    /**
     * Handed to every holder at creation; may be null, in which case try clicks do nothing.
     */
    public final OnClickListener listener;

    public VoucherTemplateAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public VoucherTemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVoucherVoucherTemplateBinding inflate =
                ItemVoucherVoucherTemplateBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent, false);

        return new VoucherTemplateViewHolder(inflate, listener);
    }

    public static class VoucherTemplateViewHolder extends ViewBindingViewHolder<VoucherTemplate, ItemVoucherVoucherTemplateBinding> {

        public VoucherTemplateViewHolder(@NonNull ItemVoucherVoucherTemplateBinding binding, final OnClickListener listener) {
            super(binding);
            // The click listener is set once per holder and reads the current item at click time,
            // so a recycled holder reports the template it now shows. Clicks are dropped when
            // there is no listener, no valid position or no item.
            binding.tryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && hasValidPosition() && item != null) {
                        listener.onVoucherTemplateTry(item);
                    }
                }
            });
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, VoucherTemplate voucherTemplate, int position) {
            final Context context = itemView.getContext();
            binding.tagTv.setText(voucherTemplate.oneStepTypeDesc);
            final String discount;
            // discountType 1 is shown as an amount followed by the currency, and any other type as
            // a percentage; for example, a discountValue of 5 gives "5 " plus the currency for
            // type 1, and "5%" otherwise.
            if (voucherTemplate.discountType == 1) {
                discount = voucherTemplate.discountValue + " " + voucherTemplate.currency;
            } else {
                discount = voucherTemplate.discountValue + "%";
            }
            binding.valueTv.setText(context.getString(HomeResources.StringRes2.ssu_tools_voucher_discount_off, discount));
            // The min-spend string takes the minimum order amount and the currency as its two
            // arguments.
            binding.minSpendTv.setText(context.getString(HomeResources.StringRes2.ssu_tools_voucher_min_spend,
                    voucherTemplate.minOrderAmount, voucherTemplate.currency));
            binding.timeTv.setText(voucherTemplate.validtyDesc);
        }
    }
}
