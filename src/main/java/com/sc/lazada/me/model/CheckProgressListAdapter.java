/*
 * Shows a list of progress records in a RecyclerView, one row per record with its update time,
 * progress text and remark. The adapter keeps a reference to the caller's list, so callers that
 * change the list must notify the adapter themselves.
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

public class CheckProgressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<QCProgress> mDataList;

    public CheckProgressListAdapter(Context context, List<QCProgress> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because onCreateViewHolder only creates ItemViewHolder; adding another
        // view type would need a type check here.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        QCProgress data = mDataList.get(position);
        viewHolder.itemTime.setText(data.updateTime);
        viewHolder.itemProgress.setText(data.progress);
        viewHolder.itemRemark.setText(data.remark);
    }

    @Override
    public int getItemCount() {
        // dataList must not be null, since the count is read from it directly.
        return mDataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.dialog_check_progress_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView itemTime;
        private TextView itemProgress;
        private TextView itemRemark;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once here, so binding only sets text.
            itemTime = itemView.findViewById(R.id.tv_time);
            itemProgress = itemView.findViewById(R.id.tv_progress);
            itemRemark = itemView.findViewById(R.id.tv_remark);
        }
    }
}
