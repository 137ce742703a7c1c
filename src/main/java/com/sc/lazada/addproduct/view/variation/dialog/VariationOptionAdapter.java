/*
 * Shows a list of PropertyOptions as text rows, with a check icon on each option whose selected
 * flag is set. Row taps, with the bound option, go to an optional listener. The adapter never
 * changes selection itself, so the tap handler must update the flags and notify the adapter.
 */
package com.sc.lazada.addproduct.view.variation.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaren.sellercenter.R;
import com.sc.lazada.addproduct.bean.PropertyOptions;

import java.util.ArrayList;
import java.util.List;

public class VariationOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Starts empty so getItemCount works before setOptions is called.
     */
    public List<PropertyOptions> options = new ArrayList<>();

    public OnRecyclerViewItemClickListener<PropertyOptions> itemClickListener;

    public VariationOptionAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(OnRecyclerViewItemClickListener<PropertyOptions> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOptions(List<PropertyOptions> options) {
        // A null list is ignored and the previous rows stay. A non-null list is kept by reference,
        // so later changes to it show only after a notify call.
        if (options == null) {
            return;
        }
        this.options = options;
        notifyDataSetChanged();
    }

    public final PropertyOptions getItem(int position) {
        return options.get(position);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final PropertyOptions option = getItem(i);
        OptionViewHolder optionViewHolder = (OptionViewHolder)viewHolder;
        optionViewHolder.textView.setText(option.text);
        // Set on every bind because a recycled holder keeps the previous row's icon state.
        optionViewHolder.selectIcon.setVisibility(option.selected ? View.VISIBLE : View.GONE);
        // A fresh listener capturing this row's option is attached on each bind, so a recycled row
        // never reports the option it showed before.
        optionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, option);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_option_select_dialog, viewGroup, false);
        return new OptionViewHolder(view);
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView selectIcon;
        public OptionViewHolder(@NonNull View view) {
            super(view);
            textView = view.findViewById(R.id.item_option_select_dialog_text);
            selectIcon = view.findViewById(R.id.item_option_select_dialog_select);
        }
    }

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(View v, PropertyOptions option);
    }
}
