/*
 * Binds product beans into rows showing an image, title, creation time and formatted price, plus a
 * side icon whose look depends on the adapter's mode. In mode 0 the icon shows selected or
 * unselected according to whether the bean appears in the selected list supplied by the owner. In
 * mode 1 every row shows a delete icon. Taps on the icon area or on the row content are passed
 * unchanged to the registered OnItemClicked callback, which holds all selection logic. Only
 * setItems redraws the list, so callers must call notifyDataSetChanged themselves after
 * setSelectedItems or setType.
 */
package com.global.seller.center.business.feed.newitems.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.feed.newitems.beans.ItemBean;
import com.sc.lazada.R;
import com.microsoft.clarity.nl.b;

import java.util.List;

public class ProductItemsAdapter extends RecyclerView.Adapter<ProductItemsAdapter.ViewHolder> {

    /**
     * Backing list, held by reference rather than copied. getItemCount reads its size, so it must
     * be non-null before the adapter is attached.
     */
    public List<ItemBean> items;

    public Context context;

    public int type = 0; //0：选择，1：删除

    /**
     * Read only in onCreateViewHolder, so changing it later does not affect rows that were already
     * inflated and are being recycled.
     */
    public boolean hideItemLine = false;

    public void setSelectedItems(List<ItemBean> selectedItems) {
        this.selectedItems = selectedItems;
    }

    /**
     * Shared with the owner rather than copied. Membership is tested with contains, so it depends
     * on ItemBean equality.
     */
    public List<ItemBean> selectedItems;


    /**
     * Optional; taps are dropped while it is null.
     */
    public OnItemClicked itemClickListener;

    public void setItemClickListener (OnItemClicked clickListener){
        this.itemClickListener = clickListener;
    }


    public ProductItemsAdapter (List<ItemBean> itemBeans,Context context){
        this.items = itemBeans;
        this.context = context;
    }


    public ProductItemsAdapter (List<ItemBean> itemBeans,Context context, boolean hideItemLine){
        this.items = itemBeans;
        this.context = context;
        this.hideItemLine = hideItemLine;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.bottom_item_selected_layout_item,parent,false);
        if(hideItemLine){
            rootView.findViewById(R.id.view_item_line).setVisibility(View.GONE);
        }else{
            rootView.findViewById(R.id.view_item_line).setVisibility(View.VISIBLE);
        }
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.price.setText(items.get(position).getPriceFormatted());
        holder.date.setText(items.get(position).getCreatedTime());
        holder.title.setText(items.get(position).getTitle());
        b.b(holder.icon, items.get(position).getImageUrl(), 1f);

        // For any type other than 0 or 1, the icon keeps whatever background the recycled holder
        // last had.
        if(type==0){
            // A null or empty selection list takes the else branch, so every row shows the
            // unselected icon.
            if(selectedItems!=null && !selectedItems.isEmpty()) {
                if (selectedItems.contains(items.get(position))) {
                    holder.selectedIcon.setBackgroundResource(R.drawable.icon_new_item_selected);
                } else {
                    holder.selectedIcon.setBackgroundResource(R.drawable.icon_new_item_unselected);
                }
            }else{
                holder.selectedIcon.setBackgroundResource(R.drawable.icon_new_item_unselected);
            }
        }else if(type==1){
            holder.selectedIcon.setBackgroundResource(R.drawable.feed_publish_items_delete);
        }

        // Both click targets report the bean at the position captured when this row was bound.
        holder.selectedRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener!=null){
                    itemClickListener.onItemSelected(items.get(position));
                }
            }
        });

        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener!=null){
                    itemClickListener.onItemSelected(items.get(position));
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the list reference and redraws every row; unlike setSelectedItems and setType, it
     * needs no separate notify call.
     */
    public void setItems(List<ItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * @param type 0:选择 1:删除
     */
    public void setType(int type) {
        this.type = type;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView date;
        public TextView price;
        public ImageView selectedIcon;
        public LinearLayout selectedRoot;
        public LinearLayout content;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_icon);
            title = itemView.findViewById(R.id.item_tv_title);
            date = itemView.findViewById(R.id.item_tv_date);
            price = itemView.findViewById(R.id.item_tv_price);
            selectedIcon = itemView.findViewById(R.id.item_selected);
            selectedRoot = itemView.findViewById(R.id.item_selected_root);
            content = itemView.findViewById(R.id.layout_content);
        }
    }

    public interface OnItemClicked{
        void onItemSelected(ItemBean itemBean);
    }
}
