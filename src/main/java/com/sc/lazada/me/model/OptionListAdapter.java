/*
 * Shows UIBean.Option entries as a single-choice list, where each row shows the option text and a
 * check image when isSelect is true. Selection lives in the Option objects themselves, so the
 * caller's list reflects the choice after a tap.
 */
package com.sc.lazada.me.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.lazada.R;

import java.util.List;

public class OptionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<UIBean.Option> mDataList;

    public OptionListAdapter(Context context, List<UIBean.Option> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    /**
     * Clears isSelect on every option; a null list is left alone.
     */
    private void resetData() {
        if (mDataList == null) {
            return;
        }

        for (UIBean.Option option: mDataList) {
            option.isSelect = false;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        UIBean.Option data = mDataList.get(position);
        viewHolder.itemName.setText(data.text);
        viewHolder.itemArrow.setVisibility(data.isSelect ? View.VISIBLE : View.GONE);
        // A tap clears all options, marks this one and redraws every row, so the previous choice
        // loses its mark: with A selected, tapping C leaves only C marked. Every row must be
        // redrawn because the old selection may be on any row.
        viewHolder.itemView.setOnClickListener(view -> {
            resetData();
            data.isSelect = true;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.dialog_option_list_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView itemName;
        private ImageView itemArrow;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.tv_title);
            itemArrow = itemView.findViewById(R.id.iv_choice);
        }
    }
}
