/*
 * Shows the payment methods for a top-up as a single-choice RecyclerView list, each row a
 * checkable container with the method name and a formatted amount line. A row click marks its item
 * selected, checks the row and calls the adapter's own selectListener. That listener moves
 * selectedPosition, clears the old item's flag, redraws the old row and then calls the caller's
 * listener. selectedPosition is the state that both bindItem and getSelectedPaymentMethod read.
 */
package com.global.seller.center.business.ads.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.ads.data.model.PaymentMethod;
import com.global.seller.center.business.ads.databinding.AdsItemTopUpPaymentMethodBinding;
import com.global.seller.center.globalui.recyclerview.BaseAdapter;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class PaymentMethodAdapter extends BaseAdapter<PaymentMethod, PaymentMethodAdapter.PaymentMethodViewHolder> {
    /**
     * Index of the checked row, negative when nothing is checked; only the wrapping listener
     * changes it after construction.
     */
    public int selectedPosition;

    public final DecimalFormat priceFormat;
    public final OnSelectChangeListener selectListener;

    public PaymentMethodAdapter(List<PaymentMethod> items, int initialPosition, DecimalFormat priceFormat, OnSelectChangeListener listener) {
        super(items);

        this.selectedPosition = initialPosition;
        this.priceFormat = priceFormat;
        // Wraps the caller's listener so the adapter updates its own selection first; the caller's
        // listener is reached even when position already equals selectedPosition.
        this.selectListener = new OnSelectChangeListener() {
            @Override
            public void onSelectedChanged(PaymentMethod method, int position) {
                if (selectedPosition != position) {
                    int oldPosition = selectedPosition;
                    selectedPosition = position;
                    // A negative old index means no earlier selection, so there is no row to
                    // clear; moving from 2 to 0 clears item 2, redraws row 2 with payload false
                    // and leaves selectedPosition at 0.
                    if (oldPosition >= 0) {
                        items.get(oldPosition).selected = false;
                        notifyItemChanged(oldPosition, false);
                    }
                }
                if (listener != null) {
                    listener.onSelectedChanged(method, position);
                }
            }
        };
    }

    public PaymentMethod getSelectedPaymentMethod() {
        // The range check makes a negative index, or one left stale after the list shrank, give
        // null instead of throwing.
        if (selectedPosition >= 0 && selectedPosition < items.size()) {
            return items.get(selectedPosition);
        }
        return null;
    }

    @NonNull
    @Override
    public PaymentMethodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdsItemTopUpPaymentMethodBinding viewBinding = AdsItemTopUpPaymentMethodBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PaymentMethodViewHolder(viewBinding);
    }

    public class PaymentMethodViewHolder extends ViewBindingViewHolder<PaymentMethod, AdsItemTopUpPaymentMethodBinding> {
        public PaymentMethodViewHolder(@NonNull AdsItemTopUpPaymentMethodBinding binding) {
            super(binding);
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored while the holder has no valid position or no item, and an
                    // item already flagged selected ignores repeat clicks.
                    if (hasValidPosition() && item != null && !item.selected) {
                        item.selected = true;
                        // The row is checked here at once because only the old row is notified,
                        // not this one.
                        binding.container.setChecked(true);
                        selectListener.onSelectedChanged(item, getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, PaymentMethod item, int position) {
            Context context = itemView.getContext();

            binding.container.setEnabled(!item.disable);
            binding.nameRadio.setText(item.name);
            // The checked state comes from selectedPosition, not item.selected, so a rebind always
            // follows the adapter's index.
            binding.container.setChecked(position == selectedPosition);

            // Builds the amount text from the localized availability string, a line break and the
            // formatted amount in the theme colour, then puts it into amountText.
            com.microsoft.clarity.xe.b.D3(context.getString(com.sc.lazada.R.string.ads_avaliable_for_top_up))
                    .b('\n')
                    .t(context, priceFormat.format(item.amount), com.sc.lazada.R.color.oblaren_seller_theme_color).j2()
                    .J2(binding.amountText);
        }
    }

    public interface OnSelectChangeListener {
        void onSelectedChanged(PaymentMethod method, int position);
    }
}
