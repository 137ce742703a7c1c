/*
 * Binds the welcome pager's introduction pages, inflating one item layout per page and filling its
 * image, title and subtitle views from that page's item.
 */
package com.sc.lazada.addproduct.advisor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.recyclerview.BaseAdapter;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.microsoft.clarity.o00.c;
import com.sc.lazada.addproduct.databinding.LayoutAdvisorWelcomeItemBinding;

import java.util.List;

public class AdvisorWelcomePageAdapter extends BaseAdapter<c, AdvisorWelcomePageAdapter.ViewHolder> {

    public AdvisorWelcomePageAdapter(List<c> items) {
        super(items);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        LayoutAdvisorWelcomeItemBinding binding =
            LayoutAdvisorWelcomeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public static class ViewHolder extends ViewBindingViewHolder<c, LayoutAdvisorWelcomeItemBinding> {

        public ViewHolder(@NonNull LayoutAdvisorWelcomeItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, c item, int position) {
            // The image view and the two text views take the item's a, b and c values, in that
            // order.
            binding.welcomeImg.setImageResource(item.a);
            binding.welcomeTitle.setText(item.b);
            binding.welcomeSubTitle.setText(item.c);
        }
    }
}
