/*
 * Shows brand options as a vertical list of titled rows and hands a tapped row's option to the one
 * registered listener. updateData swaps in the caller's list and redraws every row, and both the
 * item count and binding read that same list.
 */
package com.global.seller.center.home.functioncard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.R;
import com.global.seller.center.onboarding.api.bean.UIEntity;

import java.util.ArrayList;
import java.util.List;

public class BrandListAdapter extends RecyclerView.Adapter<BrandListAdapter.BrandListViewholder> {


    /**
     * Starts empty so getItemCount returns 0 before any data arrives.
     */
    public List<UIEntity.Option> items = new ArrayList<>();

    public static class BrandListViewholder extends RecyclerView.ViewHolder{


        public TextView titleView;

        public BrandListViewholder(@NonNull View itemView) {
            super(itemView);
            titleView  = itemView.findViewById(R.id.tv_title);

        }
    }

    public void updateData(List<UIEntity.Option> newBrands){
        // Keeps the caller's list reference rather than copying it.
        this.items = newBrands;
        // Redraws all rows because no diff against the old list is computed.
        notifyDataSetChanged();
    }

    public OnItemClicklistener listener;

    @Override
    public void onBindViewHolder(@NonNull BrandListViewholder holder, int position) {
        UIEntity.Option option = items.get(position);
        holder.titleView.setText(option.label);
        // A new listener is set on each bind, so a recycled row reports the option it was last
        // bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setListener has been called.
                if (listener!=null){
                    listener.clickitem(option);
                }

            }
        });


    }

    @NonNull
    @Override
    public BrandListViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new BrandListViewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_brand_item,parent,false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnItemClicklistener listener){
            this.listener= listener;
    }

    public interface OnItemClicklistener{
        void clickitem(UIEntity.Option option);
    }

}
