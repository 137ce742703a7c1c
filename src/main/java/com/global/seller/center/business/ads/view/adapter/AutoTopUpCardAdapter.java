/*
 * Shows the list of Card items passed to the constructor, each as an icon, a title and a
 * description. The holder reads only resource ids from each card, so the displayed text comes
 * entirely from app resources.
 */
package com.global.seller.center.business.ads.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.ads.databinding.AdsPageAutoTopDescBinding;
import com.global.seller.center.business.ads.view.model.Card;
import com.global.seller.center.globalui.recyclerview.BaseAdapter;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;

import java.util.List;

public class AutoTopUpCardAdapter extends BaseAdapter<Card, AutoTopUpCardAdapter.ViewHolder> {

    @NonNull @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdsPageAutoTopDescBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        ));
    }

    public AutoTopUpCardAdapter(List<Card> dataList) {
        super(dataList);
    }

    public static class ViewHolder extends
            ViewBindingViewHolder<Card, AdsPageAutoTopDescBinding> {

        public ViewHolder(@NonNull AdsPageAutoTopDescBinding binding) {
            super(binding);
        }

        /**
         * setText with an int resolves a string resource, so titleRes and descRes must be valid
         * string ids; an invalid id throws Resources.NotFoundException during binding.
         */
        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, Card data, int dataPosition) {
            binding.icon.setImageResource(data.iconRes);
            binding.titleText.setText(data.titleRes);
            binding.descText.setText(data.descRes);
        }
    }
}
