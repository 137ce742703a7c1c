/*
 * Shows ItemBean rows in a RecyclerView in one of two modes fixed at construction. In select mode,
 * tapping a row toggles it in selectedItems and sets its selected flag, bounded by selectLimit; in
 * delete mode, tapping the row's icon removes the item and notifies the delete listener. addItems
 * renumbers every item's mUiIndex to its list position, and onBindViewHolder picks the icon from
 * mode and the selected flag. The list passed to the constructor is used directly, so these
 * changes appear in the caller's list.
 */
package com.sc.lazada.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.nl.b;
import com.microsoft.clarity.rl.TipHelper;
import com.sc.lazada.bean.ItemBean;
import com.sc.lazada.storebuilder.R;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends BaseListAdapter<ProductListAdapter.ViewHolder> {
    public List<ItemBean> items;
    public List<ItemBean> selectedItems;
    public int mode;
    /**
     * Integer.MAX_VALUE means there is no cap; setSelectLimit lowers it, and the cap is checked
     * only when adding a selection, never when removing one.
     */
    public int selectLimit = Integer.MAX_VALUE;
    public static int SELECT_MODE = 0;
    public static int DELETE_MODE = 1;

    public ProductListAdapter(Context context, List<ItemBean> items, int mode) {
        super(context);
        this.items = items;
        this.mode = mode;
        this.selectedItems = new ArrayList<>();
    }

    @Override
    public void replaceItems(List items) {
        this.items.clear();
        // addItems both renumbers and notifies, so a replacement needs no separate notify call.
        addItems(items);
    }

    @Override
    public void addItems(List items) {
        this.items.addAll(items);
        // Renumbers the whole list, not just the new items: with 3 existing items and 2 added,
        // mUiIndex runs 0 to 4 in order.
        for (int i = 0; i < this.items.size(); i++) {
            this.items.get(i).mUiIndex = i;
        }
        notifyDataSetChanged();
    }

    @Override
    public List getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void setSelectLimit(int number) {
        selectLimit = number;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View selectItemView = LayoutInflater.from(this.context).inflate(R.layout.bottom_item_selected_layout_item, parent, false);
        return new ViewHolder(selectItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.price.setText(this.items.get(position).getDiscountPriceFormatted());
        holder.title.setText(this.items.get(position).getTitle());
        b.b(holder.icon, this.items.get(position).getImageUrl(), 1.0F);
        if (mode == SELECT_MODE) {
            if (items.get(position).selected) {
                holder.selectedIcon.setBackgroundResource(R.drawable.icon_new_item_selected);
            } else {
                holder.selectedIcon.setBackgroundResource(R.drawable.icon_new_item_unselected);
            }
        } else if (mode == DELETE_MODE) {
            holder.selectedIcon.setBackgroundResource(R.drawable.feed_publish_items_delete);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView date;
        public TextView price;
        public ImageView selectedIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.item_icon);
            this.title = (TextView) itemView.findViewById(R.id.item_tv_title);
            this.date = (TextView) itemView.findViewById(R.id.item_tv_date);
            this.price = (TextView) itemView.findViewById(R.id.item_tv_price);
            this.selectedIcon = (ImageView) itemView.findViewById(R.id.item_selected);

            // mode is read once per holder, so the click wiring matches the mode at the time the
            // holder was created.
            if (mode == SELECT_MODE) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ItemBean item = items.get(getAdapterPosition());
                        if (selectedItems.contains(item)) {
                            selectedItems.remove(item);
                            item.selected = false;
                        } else {
                            // With a limit of 3 and 3 items selected, a fourth tap shows the toast
                            // and returns before the row is redrawn, leaving the selection
                            // unchanged.
                            if (selectedItems.size() >= selectLimit) {
                                if (context != null) {
                                    TipHelper.showToast(context, context.getString(R.string.lazada_storebuilder_select_number_over_limit));
                                }
                                return;
                            }
                            selectedItems.add(item);
                            item.selected = true;
                        }
                        // Only this row is rebound, so its icon reflects the new selected flag.
                        notifyItemChanged(getAdapterPosition());
                    }
                });
            } else {
                selectedIcon.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        ItemBean removeItem = items.remove(position);
                        if (itemDeleteListener != null) {
                            // mUiIndex is renumbered only by addItems, so it holds the item's
                            // index as of the last add or replace: after deleting B from A, B, C,
                            // deleting C still reports 2.
                            itemDeleteListener.onDelete(removeItem.mUiIndex, removeItem);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }
}
