/*
 * A vertical list of regions with checkboxes and a "selected/total" counter above it. setData
 * passes the region DTOs to the adapter, and each tap flips that item's selected flag. The adapter
 * then calls back into this view, which refreshes the counter and passes the codes of every
 * selected region to an optional SelectListener.
 */
package com.global.seller.center.business.freeshipping.freeshipping.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.freeshipping.FreeShippingResources;
import com.global.seller.center.business.freeshipping.dto.FreeShippingRegionDto;
import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择列表
 */
public class RegionSelectListView extends LinearLayout implements AbsListAdapter.OnClickItemListener<FreeShippingRegionDto> {
    
    private TextView selectNumTv;
    
    private RecyclerView selectRegionListView;
    
    private RegionListAdapter adapter;
    
    private int totalNum;
    
    private SelectListener selectListener;
    
    public RegionSelectListView(Context context) {
        this(context, null);
    }
    
    /**
     * A null list is ignored and the earlier data stays; otherwise the counter shows selected over
     * size, e.g. 2 selected out of 5 gives "2/5".
     */
    public void setData(List<FreeShippingRegionDto> list){
        if (list == null){
            return;
        }
        this.adapter.setData(list);
        selectNumTv.setText(adapter.countSelected() + "/" + list.size());
    }

    public RegionSelectListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * After inflating, the RecyclerView gets a linear layout manager and the adapter, and this
     * view registers as the adapter's click listener so toggles reach clickItem.
     */
    public RegionSelectListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(FreeShippingResources.LayoutRes2.view_select_region_list, this, true);
        selectNumTv = (TextView)findViewById(FreeShippingResources.IdRes2.select_region_num);
        selectRegionListView = (RecyclerView)findViewById(FreeShippingResources.IdRes2.select_region_list);
        selectRegionListView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RegionListAdapter(getContext());
        selectRegionListView.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
    }
    
    /**
     * Codes of the selected regions, in adapter order.
     */
    public List<String> obtainSelectedItems(){
        return this.adapter.obtainSelectedCodes();
    }
    
    public void setSelectListener(SelectListener listener){
        this.selectListener = listener;
    }

    /**
     * Runs after toggleSelected has flipped the flag, so the count already includes the tap, e.g.
     * tapping an unselected row while 2 of 5 are selected shows "3/5".
     */
    @Override
    public void clickItem(int position, FreeShippingRegionDto data) {
        selectNumTv.setText(adapter.countSelected() + "/" + adapter.getItemCount());
        if (selectListener != null) {
            selectListener.afterSelect(obtainSelectedItems());
        }
    }

    /**
     * Adapter over region DTO rows that keeps the selection in each DTO's selected flag.
     */
    public static class RegionListAdapter extends AbsListAdapter<FreeShippingRegionDto>{

        public RegionListAdapter(Context context) {
            super(context);
        }

        @Override
        public int obtainItemViewLayout() {
            return FreeShippingResources.LayoutRes2.view_freeshipping_item_edit_dialog_multi_item;
        }

        @Override
        public View obtainItemView() {
            return null;
        }

        /**
         * Binds the region name and checkbox state; the whole checkbox layout is the tap target.
         */
        @Override
        public void covert(BaseViewHolder holder, FreeShippingRegionDto item) {
            holder.setText(FreeShippingResources.IdRes2.multi_select_item_title, item.regionName)
                    .setSelected(FreeShippingResources.IdRes2.multi_select_item_box_img, item.selected);
            holder.setClickListener(FreeShippingResources.IdRes2.multi_select_item_box_layout, view -> {
                toggleSelected(item, holder, view);
            });
        }
        
        /**
         * The flag is flipped before the listener runs so counts and codes see the new state, and
         * notifyDataSetChanged comes last to redraw the rows.
         */
        private void toggleSelected(FreeShippingRegionDto item, BaseViewHolder holder, View view){
            item.selected = !item.selected;
            if (clickItemListener != null) {
                clickItemListener.clickItem(holder.getItemPosition(), item);
            }
            notifyDataSetChanged();
        }

        @Override
        public boolean useCustomView() {
            return false;
        }
        
        /**
         * Scans every row; an empty list gives 0.
         */
        public int countSelected(){
            int selectedNum = 0;
            for (int i = 0; i < listData.size(); i++) {
                if (listData.get(i).selected) {
                    selectedNum++;
                }
            }
            return selectedNum;
        }
        
        /**
         * Returns an empty list when nothing is selected.
         */
        public List<String> obtainSelectedCodes(){
            List<String> list = new ArrayList<>();
            for (int i = 0; i < listData.size(); i++) {
                if (listData.get(i).selected) {
                    list.add(listData.get(i).regionCode);
                }
            }
            return list;
        }
    }
    
    /**
     * Receives the full current selection after each toggle, not just the item that changed.
     */
    public interface SelectListener {
        void afterSelect(List<String> selectedItems);
    }
}
