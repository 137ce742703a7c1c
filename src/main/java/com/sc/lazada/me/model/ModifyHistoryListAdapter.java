/*
 * Lists UIBean entries by their fieldLabel in a RecyclerView and forwards a tapped row's bean to a
 * ModifyHistoryListListener. The caller's list is kept by reference. The listener may be null, in
 * which case taps do nothing.
 */
package com.sc.lazada.me.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.lazada.R;

import java.util.List;

public class ModifyHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<UIBean> mDataList;
    private ModifyHistoryListListener modifyHistoryListListener;

    public ModifyHistoryListAdapter(Context context, List<UIBean> dataList, ModifyHistoryListListener modifyHistoryListListener) {
        this.mContext = context;
        this.mDataList = dataList;
        this.modifyHistoryListListener = modifyHistoryListListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        UIBean data = mDataList.get(position);
        viewHolder.itemName.setText(data.fieldLabel);
        // A new click listener is set on every bind, replacing the one from the row's previous
        // item, so a recycled row always reports the bean it now shows.
        viewHolder.itemView.setOnClickListener(view -> {
            if (this.modifyHistoryListListener != null) {
                this.modifyHistoryListListener.onItemClick(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        // dataList must be non-null because the count comes straight from it.
        return mDataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.modify_history_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView itemName;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Receives the whole UIBean of the tapped row, not its position.
     */
    public interface ModifyHistoryListListener {
        void onItemClick(UIBean uiBean);
    }
}
