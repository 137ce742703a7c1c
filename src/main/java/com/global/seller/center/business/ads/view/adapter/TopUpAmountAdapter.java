/*
 * Shows top-up amounts as a single-choice set of selectable buttons, where an entry may be a
 * custom amount. A button click flags its item, selects the button and calls the adapter's
 * selectListener. That listener moves selectedPosition, clears and redraws the old row and, only
 * on a real change, calls the caller's listener. selectedPosition drives both bindItem and
 * getSelectedAmount.
 */
package com.global.seller.center.business.ads.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.ads.data.model.Amount;
import com.global.seller.center.business.ads.databinding.AdsItemTopUpAmountBinding;
import com.global.seller.center.globalui.recyclerview.BaseAdapter;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class TopUpAmountAdapter extends BaseAdapter<Amount, TopUpAmountAdapter.AmountViewHolder> {
    /**
     * Index of the selected button, negative when none is selected.
     */
    public int selectedPosition;

    public final DecimalFormat priceFormat;
    public final OnSelectChangeListener selectListener;

    public TopUpAmountAdapter(List<Amount> items, int initialPosition, DecimalFormat priceFormat, OnSelectChangeListener listener) {
        super(items);

        this.selectedPosition = initialPosition;
        this.priceFormat = priceFormat;
        this.selectListener = new OnSelectChangeListener() {
            @Override
            public void onSelectedChanged(Amount amount, int position) {
                // The caller's listener sits inside this check, so it fires only when the position
                // changes; moving from 1 to 3 clears item 1, redraws row 1, stores 3 and then
                // notifies.
                if (selectedPosition != position) {
                    int oldPosition = selectedPosition;
                    selectedPosition = position;
                    if (oldPosition >= 0) {
                        items.get(oldPosition).selected = false;
                        notifyItemChanged(oldPosition, false);
                    }
                    if (listener != null) {
                        listener.onSelectedChanged(amount, position);
                    }
                }
            }
        };
    }

    public Amount getSelectedAmount() {
        // A negative or out-of-range index gives null instead of throwing.
        if (selectedPosition >= 0 && selectedPosition < items.size()) {
            return items.get(selectedPosition);
        }
        return null;
    }

    @NonNull
    @Override
    public AmountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdsItemTopUpAmountBinding viewBinding = AdsItemTopUpAmountBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AmountViewHolder(viewBinding);
    }

    public class AmountViewHolder extends ViewBindingViewHolder<Amount, AdsItemTopUpAmountBinding> {
        public AmountViewHolder(@NonNull AdsItemTopUpAmountBinding binding) {
            super(binding);
            binding.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read once so the same value is compared and passed on.
                    int position = getAdapterPosition();
                    // Tapping the button that is already selected does nothing.
                    if (hasValidPosition() && item != null && position != selectedPosition) {
                        item.selected = true;
                        // The button is selected here at once because only the previous row gets a
                        // notify.
                        binding.button.setSelected(true);
                        selectListener.onSelectedChanged(item, position);
                    }
                }
            });
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, Amount item, int position) {
            // A custom entry shows fixed localized text rather than a formatted number.
            if (item.isCustom()) {
                binding.button.setText(com.sc.lazada.R.string.ads_custom_amount);
            } else {
                binding.button.setText(priceFormat.format(item.amount));
            }
            binding.button.setEnabled(!item.disable);
            // The selected state comes from selectedPosition, not item.selected.
            binding.button.setSelected(position == selectedPosition);
        }
    }

    public interface OnSelectChangeListener {
        void onSelectedChanged(Amount amount, int position);
    }
}
