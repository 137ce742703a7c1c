/*
 * Lists the improvement items of a product performance detail, with one view-binding holder per
 * row. Binding puts a name and a description into two text views and marks the description with a
 * success or error icon and color, depending on whether the item is qualified.
 */
package com.sc.lazada.addproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.recyclerview.BaseAdapter;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.data.model.resp.ProductPerformanceDetail;
import com.sc.lazada.addproduct.databinding.AddProductItemProductAdvisorProductImprovementBinding;

import java.util.List;

public class ProductPerformanceDetailAdapter extends BaseAdapter<ProductPerformanceDetail.Improvement, ProductPerformanceDetailAdapter.ImprovementViewHolder> {
    public ProductPerformanceDetailAdapter(List<ProductPerformanceDetail.Improvement> data) {
        super(data);
    }

    @NonNull
    @Override
    public ImprovementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImprovementViewHolder(parent);
    }

    public static class ImprovementViewHolder extends ViewBindingViewHolder<ProductPerformanceDetail.Improvement, AddProductItemProductAdvisorProductImprovementBinding> {

        public ImprovementViewHolder(@NonNull ViewGroup parent) {
            // Inflates without attaching, because RecyclerView adds the row view itself.
            super(AddProductItemProductAdvisorProductImprovementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, ProductPerformanceDetail.Improvement data, int position) {
            Context context = itemView.getContext();
            // The pair holds Integer values, so setText takes them as string resource ids after
            // unboxing.
            Pair<Integer, Integer> text = data.getNameAndDesc();
            if (text == null) {
                // Clearing both views keeps text from a recycled row from showing when the item
                // has no name and description.
                binding.nameTv.setText("");
                binding.descTv.setText("");
            } else {
                binding.nameTv.setText(text.first);
                binding.descTv.setText(text.second);
            }
            if (data.qualified) {
                // A relative start drawable, so the icon sits on the leading side and flips in
                // right-to-left layouts.
                binding.descTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.add_product_ic_advisor_success, 0, 0, 0);
                binding.descTv.setTextColor(ContextCompat.getColorStateList(context, R.color.black_a90));
            } else {
                binding.descTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.add_product_ic_advisor_error, 0, 0, 0);
                binding.descTv.setTextColor(ContextCompat.getColorStateList(context, R.color.oblaren_color_error));
            }
        }
    }
}
