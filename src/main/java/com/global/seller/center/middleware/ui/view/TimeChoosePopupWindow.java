/*
 * Shows a popup with a horizontal list of period choices, 1D, 7D, 30D and 90D by default, where
 * one item is highlighted as chosen. The constructor inflates the layout, then initView creates
 * the default adapter and initData fills it. That order matters because initData writes to that
 * adapter. The adapter owns the list and the choose flags: tapping an item clears every flag, sets
 * its own, refreshes and reports to the listener, which the popup wraps so the window dismisses
 * after each tap. setCustomAdapter swaps the adapter, so data, the click listener and the
 * chosen-style flag must be set after it.
 */
package com.global.seller.center.middleware.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.kit.widget.TimePeriodEmun;
import com.sc.lazada.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public  class TimeChoosePopupWindow extends PopupWindow {
    /**
     * 用于弹框的显示内容
     * */
    private View rootView;

    /**
     * 用于展示的列表
     * */
    private RecyclerView mTimeItemList;


    /**
     * Replaced by setCustomAdapter; every other setter forwards to whichever adapter is current at
     * call time.
     */
    private AbsChartChooseListAdapter adapter;

    /**
     * 是否需要高亮显示选中项
     * */
    private boolean needShowChosen = true;


    public TimeChoosePopupWindow(Context context, int width, int height,boolean needShowChosen) {

        rootView = LayoutInflater.from(context).inflate(R.layout.popup_choose_time,null);
        mTimeItemList = rootView.findViewById(R.id.popup_choose_time_list);
        this.setContentView(rootView);
        this.setTouchable(true);
        this.setHeight(height);
        this.setWidth(width);
        this.setOutsideTouchable(true);
        // initView must run before initData, which calls setData on the adapter created there.
        initView();

        initData();
    }

    private void initData() {
        // 设置默认数据，默认第一个被选中
        List<ChartChooseModel> data = new ArrayList<>();
        // Default choices with 1D pre-selected; setChosenItem or setData change this later.
        ChartChooseModel model1 = new ChartChooseModel();
        model1.chooseContent = "1D";
        model1.choose = true;
        ChartChooseModel model2 = new ChartChooseModel();
        model2.chooseContent = "7D";
        model2.choose = false;
        ChartChooseModel model3 = new ChartChooseModel();
        model3.chooseContent = "30D";
        model3.choose = false;
        ChartChooseModel model4 = new ChartChooseModel();
        model4.chooseContent = "90D";
        model4.choose = false;
        data.add(model1);
        data.add(model2);
        data.add(model3);
        data.add(model4);
        adapter.setData(data);
    }

    private void initView() {
        // Horizontal by default; setListLayoutManager can swap it later.
        mTimeItemList.setLayoutManager(new LinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new DefaultChartChooseListAdapter(mTimeItemList);
        mTimeItemList.setAdapter(adapter);
    }

    public int getContentViewWidth(){
        try {
            // measure(0,0) passes a zero MeasureSpec, which is UNSPECIFIED mode, so the result is
            // the content's natural width; any exception while measuring gives -1.
            rootView.measure(0,0);
            return rootView.getMeasuredWidth();
        }catch (Exception e){
            return -1;
        }

    }

    /**
     * 设置默认选中项
     * */
    public void setChosenItem(String content){
        // The model only carries the content string. refreshItem matches by chooseContent, so
        // passing "30D" selects the third default item and clears the others, while a string that
        // matches nothing changes nothing.
        ChartChooseModel model = new ChartChooseModel();
        model.chooseContent = content;
        model.choose = true;
        adapter.refreshItem(model);
    }

    /**
     * <p>设置自定义Adapter，提供给外部做自定义Item UI</p>
     * */
    public void setCustomAdapter(AbsChartChooseListAdapter listAdapter){
        if(listAdapter==null){
            return;
        }
        // The new adapter starts with its own empty list and no click listener, so earlier
        // setData, setOnItemClickListener and setNeedShowChosen calls do not carry over.
        this.adapter = listAdapter;
        mTimeItemList.setAdapter(adapter);
    }

    /**
     * <p>效果：未选中或选中都是一种样式</p>
     * */
    public void setNeedShowChosen(boolean need){
        // The adapter's own flag is what onBindViewHolder reads. When it is false, item colors are
        // never set at bind time, so items keep their layout colors whether chosen or not. No
        // refresh is requested here, so the change shows on the next bind.
        this.needShowChosen = need;
        adapter.setNeedShowChosen(need);
    }

    /**
     * 获取列表控件
     * */
    public RecyclerView getListView(){
        return this.mTimeItemList;
    }

    public void setData(List<ChartChooseModel> models) {
        adapter.setData(models);
    }


    /***
     * 设置列表的布局管理器，默认为水平布局
     * */
    public void setListLayoutManager(RecyclerView.LayoutManager layoutManager){
        if(layoutManager==null){
            return;
        }
        mTimeItemList.setLayoutManager(layoutManager);
    }


    public void setOnItemClickListener(ChartTimeItemClickListener listener){
        // The wrapper dismisses the popup after every tap, even when listener is null, and is
        // attached to the current adapter only.
        adapter.setItemClickListener(new ChartTimeItemClickListener() {
            @Override
            public void onClick(int position, ChartChooseModel model) {
                if(listener!=null){
                    listener.onClick(position,model);
                }
                TimeChoosePopupWindow.this.dismiss();
            }
        });
    }

    public interface ChartTimeItemClickListener{
         void onClick(int position,ChartChooseModel model);
    }

    /**
     * This file reads only chooseContent and choose; timeStamp, timePeriod and chooseData travel
     * with the model to click listeners.
     */
    public static class ChartChooseModel implements Serializable {
        public String chooseContent;
        public String timeStamp;
        public boolean choose;
        /**定义的时间枚举*/
        public TimePeriodEmun timePeriod;

        /**
         * 如果需要携带一些数据过来则使用
         * */
        public Object chooseData;

    }

    public static class DefaultChartChooseListAdapter extends AbsChartChooseListAdapter{

        public DefaultChartChooseListAdapter(@NonNull RecyclerView view) {
            super(view);
        }

        @Override
        public View obtainItemView(ViewGroup parent) {
            // Inflating with a null parent drops the layout params declared on the item layout's
            // root view.
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.time_choose_item,null);
        }
    }


    /**
     * <p>类似于适配器，子类提供自定义UI的View,默认水平线性布局</p>
     * */
    public static abstract class AbsChartChooseListAdapter extends RecyclerView.Adapter<AbsChartChooseListAdapter.ChartChooseViewHolder>{
        /**
         * Holds the caller's model objects, not copies, so changes to the choose flags also show
         * in the list that was passed to setData.
         */
        private List<ChartChooseModel> chartChooseDatas = new ArrayList<>();

        private ChartTimeItemClickListener listener;

        private RecyclerView mRecyclerView;

        /**
         * 是否需要高亮显示选中项
         * */
        private boolean needShowChosen = true;

        public void refreshItem(ChartChooseModel model){
            if(model==null) {
                return;
            }
            // needSearch records whether any item matched, and the others are cleared only then,
            // so an unknown value keeps the current choice. Items with duplicate contents would
            // all be marked chosen.
            boolean needSearch = false;
            for (int i = 0; i < chartChooseDatas.size(); i++) {
                if(TextUtils.equals(chartChooseDatas.get(i).chooseContent,model.chooseContent)){
                    chartChooseDatas.get(i).choose = true;
                    needSearch = true;
                }
            }

            if(needSearch){
                for (int i = 0; i < chartChooseDatas.size(); i++) {
                    if(!TextUtils.equals(chartChooseDatas.get(i).chooseContent,model.chooseContent)){
                        chartChooseDatas.get(i).choose = false;
                    }
                }
            }
            // notifyDataSetChanged runs only while the list is idle and not computing layout;
            // otherwise the flags change but no redraw is requested here.
            if(mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !mRecyclerView.isComputingLayout()) {
                notifyDataSetChanged();
            }
        }

        public AbsChartChooseListAdapter(@NonNull RecyclerView view) {
            this.mRecyclerView = view;
        }


        public abstract View obtainItemView(ViewGroup parent);

        public void setData(List<TimeChoosePopupWindow.ChartChooseModel> data){
            if(data==null){
                return;
            }
            // A null list is ignored; an empty list clears all items.
            chartChooseDatas.clear();
            chartChooseDatas.addAll(data);
            if(mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !mRecyclerView.isComputingLayout()) {
                notifyDataSetChanged();
            }
        }

        public void setItemClickListener(TimeChoosePopupWindow.ChartTimeItemClickListener listener){
            this.listener = listener;
        }

        @NonNull
        @Override
        public ChartChooseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChartChooseViewHolder(obtainItemView(parent));
        }

        @Override
        public void onBindViewHolder(@NonNull ChartChooseViewHolder holder, int position) {
            // Skips binding when the position is past the end of the list.
            if(chartChooseDatas.size() <=position){
                return;
            }
            holder.textView.setText(chartChooseDatas.get(position).chooseContent);
            if(needShowChosen){
                // Chosen items show white text on #313131, and the others show #313131 text on
                // white.
                holder.textView.setTextColor(chartChooseDatas.get(position).choose?Color.WHITE : Color.parseColor("#313131"));
            }
            if(needShowChosen){
                holder.itemView.setBackgroundColor(chartChooseDatas.get(position).choose?Color.parseColor("#313131") : Color.WHITE);
            }
            // The lambda captures the position at bind time; the size check guards against the
            // list having shrunk since binding.
            holder.itemView.setOnClickListener(v->{
                if(position >= chartChooseDatas.size()){
                    return;
                }
                // Single choice: all flags are cleared and only the tapped one is set before the
                // listener sees the model.
                for (int i = 0; i < chartChooseDatas.size(); i++) {
                    chartChooseDatas.get(i).choose = false;
                }
                chartChooseDatas.get(position).choose = true;
                if(mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !mRecyclerView.isComputingLayout()) {
                    notifyDataSetChanged();
                }
                if(listener!=null){
                    listener.onClick(position,chartChooseDatas.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            return chartChooseDatas.size();
        }

        public static class ChartChooseViewHolder extends RecyclerView.ViewHolder{

            public TextView textView;

            public ChartChooseViewHolder(@NonNull View itemView) {
                super(itemView);
                // Every custom item layout must contain a view with id chart_time_choose_item,
                // because onBindViewHolder writes to textView without a null check.
                textView = itemView.findViewById(R.id.chart_time_choose_item);
            }
        }

        public void setNeedShowChosen(boolean need){
            this.needShowChosen = need;
        }
    }
}
