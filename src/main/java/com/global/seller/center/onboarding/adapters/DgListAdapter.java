/*
 * Lists Option rows, each with a title and a check mark shown only when that option's isSelect is
 * true. A click clears isSelect on all options, marks the tapped one, records it as
 * reportedOption, rebinds every row and then notifies the listener, so only the tapped option
 * stays selected. Binding also notifies the listener for a selected option other than
 * reportedOption, so a preselected option is reported when its row first binds.
 */
package com.global.seller.center.onboarding.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.onboarding.R;
import com.global.seller.center.onboarding.api.bean.UIEntity.Option;

import java.util.List;

public class DgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference: clicks flip isSelect on these Option objects, and updateData clears and
     * refills this same list object.
     */
    public List<Option> options;
    public Context context;
    public OnItemClickListener itemClickListener;
    /**
     * Compared by reference, so rebinding an option that was already reported does not call the
     * listener again.
     */
    private Option reportedOption;

    public DgListAdapter(Context context, List<Option> options) {
        this.context = context;
        this.options = options;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.dialog_list_item, parent, false));
    }

    private void onOptionClicked(Option option, View v){
        resetData();
        option.isSelect = true;
        // Set before notifyDataSetChanged so that rebinding this row does not repeat the callback
        // in onBindViewHolder.
        reportedOption = option;
        notifyDataSetChanged();
        if (itemClickListener != null){
            itemClickListener.onClickItem(option);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        final Option option = options.get(i);
        holder.titleView.setText(option.label);
        holder.choiceView.setVisibility(option.isSelect ? View.VISIBLE : View.GONE);
        // The listener also fires when a selected row is bound, once per option not yet reported.
        if (option.isSelect && option != reportedOption && itemClickListener != null) {
            reportedOption = option;
            itemClickListener.onClickItem(option);
        }
        // The click lambda is set again on each bind because holders are recycled across
        // positions.
        holder.itemView.setOnClickListener(v -> onOptionClicked(option, v));
    }

    public final void resetData() {
        if(this.options == null) return;
        for (Option option : this.options) {
            option.isSelect = false;
        }
    }

    /**
     * Keeps the same list object and leaves reportedOption as it was.
     */
    public void updateData(List<Option> options){
        this.options.clear();
        this.options.addAll(options);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView choiceView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            choiceView = itemView.findViewById(R.id.iv_choice);
        }
    }

    public interface OnItemClickListener {
        void onClickItem(Option o);
    }
}
