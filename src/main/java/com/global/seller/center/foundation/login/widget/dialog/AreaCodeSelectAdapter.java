/*
 * Binds AreaCodeItem objects to rows that show a flag, the area code with a leading plus sign, the
 * country name and a selection mark. Every click, even on the row already selected, clears the
 * selected flag on all items, sets it on the tapped item, redraws the list and then calls the
 * listener. Because update stores the caller's list, those flag changes show up in the caller's
 * items.
 */
package com.global.seller.center.foundation.login.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.login.LoginResources;
import com.global.seller.center.foundation.login.model.dto.AreaCodeItem;

import java.util.ArrayList;
import java.util.List;

public class AreaCodeSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Empty by default, so no rows are shown before update.
     */
    public List<AreaCodeItem> areaCodes = new ArrayList<>();
    public OnRecyclerViewItemClickListener<AreaCodeItem> listener;
    public Context context;

    public AreaCodeSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list leaves the current list and rows in place.
     */
    public void update(List<AreaCodeItem> areaCodes) {
        if (areaCodes == null) {
            return;
        }
        this.areaCodes = areaCodes;
        notifyDataSetChanged();
    }

    public final AreaCodeItem getItem(int position) {
        return areaCodes.get(position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<AreaCodeItem> listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewItemClickListener<T> {

        void onItemClick(View view, AreaCodeItem t);
    }

    @Override
    @NonNull
    public AreaCodeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(LoginResources.LayoutRes2.laz_login_item_area_code_select, viewGroup, false);
        return new AreaCodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        AreaCodeItem item = getItem(i);
        AreaCodeViewHolder holder = (AreaCodeViewHolder) viewHolder;
        holder.flagImage.setImageResource(item.countryFlag);
        // String concatenation adds the plus sign, so an areaCode of 62 is shown as "+62".
        holder.areaCodeText.setText("+" + item.areaCode);
        holder.countryNameText.setText(item.countryName);
        holder.selectView.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the country and common adapters, there is no shortcut for an already
                // selected row; the reset and redraw run on every click.
                for (AreaCodeItem select : areaCodes) {
                    select.selected = false;
                }
                item.selected = true;
                notifyDataSetChanged();
                // Must be set before any click, since it is called on every click.
                listener.onItemClick(view, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return areaCodes.size();
    }

    public static class AreaCodeViewHolder extends RecyclerView.ViewHolder {

        public ImageView flagImage;
        public TextView countryNameText;
        public TextView areaCodeText;
        public View selectView;

        public AreaCodeViewHolder(View view) {
            super(view);
            flagImage = view.findViewById(LoginResources.IdRes2.country_img);
            countryNameText = view.findViewById(LoginResources.IdRes2.country_name);
            areaCodeText = view.findViewById(LoginResources.IdRes2.area_code);
            selectView = view.findViewById(LoginResources.IdRes2.select_view);
        }
    }
}
