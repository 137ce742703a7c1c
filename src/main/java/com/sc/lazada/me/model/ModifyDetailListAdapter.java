/*
 * Lists change records in a RecyclerView, one row per record showing update time, user name, user
 * email and new value. It holds the caller's list by reference, so any change to that list needs a
 * notify call from the caller before the rows update.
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

public class ModifyDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ModifyDetail> mDataList;

    public ModifyDetailListAdapter(Context context, List<ModifyDetail> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns an ItemViewHolder for every view type;
        // a second row layout would break it.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        ModifyDetail data = mDataList.get(position);
        viewHolder.itemTime.setText(data.updateTime);
        viewHolder.itemName.setText(data.userName);
        viewHolder.itemEmail.setText(data.userEmail);
        viewHolder.itemNewValue.setText(data.newValue);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, as size is called on it.
        return mDataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.dialog_modify_detail_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView itemTime;
        private TextView itemName;
        private TextView itemEmail;
        private TextView itemNewValue;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each of the four text views is bound by id once, in the same order the fields are
            // set on bind.
            itemTime = itemView.findViewById(R.id.tv_time);
            itemName = itemView.findViewById(R.id.tv_name_value);
            itemEmail = itemView.findViewById(R.id.tv_email_value);
            itemNewValue = itemView.findViewById(R.id.tv_new_value);
        }
    }
}
