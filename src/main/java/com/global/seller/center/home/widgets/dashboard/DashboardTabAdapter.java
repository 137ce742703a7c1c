/*
 * Binds a list of bottom tabs into text cells. Each cell shows the tab name. The selected tab gets
 * a drawable background and the others a transparent colour. A tap hands that tab to the
 * registered TabItemClickListener. The list is held by reference from the constructor, so changes
 * to it only show after the caller notifies the adapter.
 */
package com.global.seller.center.home.widgets.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.widgets.dashboard.bean.BottomTabInfo;

import java.util.List;

public class DashboardTabAdapter extends RecyclerView.Adapter<DashboardTabAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(HomeResources.Layout.item_dashboard_bottom_tabs, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Width is forced to WRAP_CONTENT on every bind, overriding the inflated layout's width,
        // so each cell sizes to its tab name.
        holder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.valueText.setText(tabs.get(position).getTabName());
        // Both branches set a background because holders are recycled; without the else branch a
        // reused cell would keep the selected highlight.
        if (tabs.get(position).isSelected()){
            holder.valueText.setBackgroundResource(HomeResources.DrawableRes.bg_dashboard_tab_item);
        }else {
            holder.valueText.setBackgroundColor(context.getResources().getColor(HomeResources.ColorRes.transpant));
        }
        holder.valueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (clickListener!=null){
                    clickListener.onClicked(tabs.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    private Context context;

    private List<BottomTabInfo> tabs;

    public TabItemClickListener clickListener;

    public DashboardTabAdapter(Context context, List<BottomTabInfo> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    public void setClickListener(TabItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView valueText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            valueText = itemView.findViewById(HomeResources.Id.tv_dashboard_tab_item_value);
        }
    }

    public interface TabItemClickListener{
        void onClicked(BottomTabInfo tabInfo);
    }
}
