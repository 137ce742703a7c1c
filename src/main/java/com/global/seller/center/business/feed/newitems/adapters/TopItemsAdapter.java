/*
 * Shows only the image of each bean, using the top_item_selected_layout_item row layout, with no
 * click handling or selection state. The list is held by reference, so a caller that changes it
 * must notify the adapter itself.
 */
package com.global.seller.center.business.feed.newitems.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.feed.newitems.beans.ItemBean;
import com.sc.lazada.R;
import com.microsoft.clarity.nl.b;

import java.util.List;

public class TopItemsAdapter extends RecyclerView.Adapter<TopItemsAdapter.ViewHolder> {

    public List<ItemBean> items;

    public Context context;


    public TopItemsAdapter (List<ItemBean> itemBeans, Context context){
         this.items = itemBeans;
         this.context = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.top_item_selected_layout_item,parent,false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        b.b(holder.icon, items.get(position).getImageUrl(),1f);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no rows.
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView icon;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.top_item_icon);
        }
    }
}
