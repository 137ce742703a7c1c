/*
 * Renders each Option as a title from label and a content line from value. When spannableValue is
 * non-empty, the content is rich text instead, with spannableListener attached. Tapping any row
 * clears isSelect on every option and rebinds the whole list, but these rows never read isSelect
 * themselves.
 */
package com.global.seller.center.onboarding.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.ui.view.SpannableTextView;
import com.global.seller.center.onboarding.R;
import com.global.seller.center.onboarding.api.bean.UIEntity.Option;

import java.util.List;

public class LearnMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Option> options;
    public Context context;

    public LearnMoreAdapter(Context context, List<Option> options) {
        this.context = context;
        this.options = options;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.dialog_list_learn_more_item, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        final Option option = options.get(i);
        holder.titleView.setText(option.label);
        holder.contentView.setText(option.value);
        holder.itemView.setOnClickListener(v -> {
            resetData();
            notifyDataSetChanged();
        });
        // setText runs first, so a recycled row that last showed a spannable option gets plain
        // value text when this option has none; the spannable call then overwrites that text.
        if(!TextUtils.isEmpty(option.spannableValue)){
            holder.contentView.setSpannableText(option.spannableValue, option.spannableListener);
        }
    }

    /**
     * Only clears the flags; the caller must call notifyDataSetChanged to rebind, as the row click
     * listener does.
     */
    public final void resetData() {
        if(this.options == null) return;
        for (Option option : this.options) {
            option.isSelect = false;
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private SpannableTextView contentView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.learn_more_item_title);
            contentView = itemView.findViewById(R.id.learn_more_item_content);
        }
    }
}
