/*
 * Binds LoginCountryItem objects to RecyclerView rows that show a flag, a display name and a check
 * mark, and keeps a single-choice selection in each item's isChecked flag. After any click, the
 * clicked row is the only checked one. Clicking an unchecked row moves the mark to it and redraws
 * all rows before the listener is told; clicking the row that is already checked only notifies the
 * listener. The flags are set on the objects in the list passed to update, so the caller's items
 * change with the selection.
 */
package com.global.seller.center.foundation.login.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.login.LoginResources;
import com.global.seller.center.foundation.login.model.dto.LoginCountryItem;

import java.util.ArrayList;
import java.util.List;

public class CountrySelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before the first update.
     */
    public List<LoginCountryItem> countries = new ArrayList<>();
    /**
     * Must be set before rows can be tapped, because every click calls it.
     */
    public OnRecyclerViewItemClickListener<LoginCountryItem> itemClickListener;
    public Context context;

    public CountrySelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy; a null list is ignored and the previous
     * rows stay.
     */
    public void update(List<LoginCountryItem> countries) {
        if (countries == null) {
            return;
        }
        this.countries = countries;
        notifyDataSetChanged();
    }

    public final LoginCountryItem getItem(int position) {
        return countries.get(position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<LoginCountryItem> listener) {
        itemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener<T> {

        void onItemClick(View view, LoginCountryItem t);
    }

    @Override
    @NonNull
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(LoginResources.LayoutRes2.login_item_country_select, viewGroup, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        LoginCountryItem item = getItem(i);
        // The cast holds because onCreateViewHolder only creates CountryViewHolder.
        CountryViewHolder holder = (CountryViewHolder) viewHolder;
        holder.flagImage.setImageResource(item.roundFlag);
        holder.nameText.setText(item.countryDisplayName);
        holder.selectView.setVisibility(item.isChecked ? View.VISIBLE : View.GONE);
        // The item is captured at bind time, and the handler is replaced on every bind, so a
        // recycled holder reports the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isChecked) {
                    itemClickListener.onItemClick(view, item);
                } else {
                    // Clears every item, not only the previously checked one, then checks this
                    // item and redraws so the old mark disappears; for example, with A checked and
                    // B unchecked, tapping B leaves only B checked.
                    for (LoginCountryItem select : countries) {
                        select.isChecked = false;
                    }
                    item.isChecked = true;
                    notifyDataSetChanged();
                    itemClickListener.onItemClick(view, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public static class CountryViewHolder extends RecyclerView.ViewHolder {

        public ImageView flagImage;
        public TextView nameText;
        public View selectView;

        public CountryViewHolder(View view) {
            super(view);
            flagImage = view.findViewById(LoginResources.IdRes2.country_img);
            nameText = view.findViewById(LoginResources.IdRes2.country_text);
            selectView = view.findViewById(LoginResources.IdRes2.country_select);
        }
    }
}
