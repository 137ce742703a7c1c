/*
 * Shows a popup with a horizontal list of time ranges, one of which is marked as chosen. The
 * constructor inflates the layout, sets the popup's size and touch behavior, then builds the
 * default adapter and loads four preset ranges with "1D" chosen. Clicking an item makes it the
 * only chosen model, refreshes the list when the RecyclerView is idle, notifies the caller's
 * listener and dismisses the popup. Callers may replace the adapter, layout manager or data.
 * setOnItemClickListener attaches to whichever adapter is current at that moment, so it must be
 * called after setCustomAdapter.
 */
package com.global.seller.center.home.advisor.widget;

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

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.advisor.data.TimePeriodEmun;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChartTimeChooseWindow extends PopupWindow {

    private View rootView;

    private RecyclerView mTimeItemList;

    private AbsChartChooseListAdapter adapter;

    private boolean needShowChosen = true;

    public interface ChartTimeItemClickListener {
        void onClick(int pos, ChartChooseModel chooseModel);
    }

    public ChartTimeChooseWindow(Context context, int width, int aHeight, boolean isShowBottom) {
        // The popup has no parent view yet, so the layout is inflated with a null root.
        rootView = LayoutInflater.from(context).inflate(HomeResources.Layout2.popup_chart_choose_time, null);
        mTimeItemList = rootView.findViewById(HomeResources.Id.popup_chart_choose_time_list);
        setContentView(rootView);
        setTouchable(true);
        setHeight(aHeight);
        setWidth(width);
        setOutsideTouchable(true);
        // initView must run before initData because initData writes into the adapter that initView
        // creates.
        initView();
        initData();
    }

    /**
     * Builds the four default models "1D", "7D", "30D" and "90D", with only "1D" chosen;
     * timePeriod, timeStamp and chooseData stay null.
     */
    private void initData() {
        List<ChartChooseModel> chartChooseModels = new ArrayList<>();
        ChartChooseModel day = new ChartChooseModel();
        day.chooseContent = "1D";
        day.choose = true;

        ChartChooseModel week = new ChartChooseModel();
        week.chooseContent = "7D";
        week.choose = false;

        ChartChooseModel month = new ChartChooseModel();
        month.chooseContent = "30D";
        month.choose = false;

        ChartChooseModel threeMonths = new ChartChooseModel();
        threeMonths.chooseContent = "90D";
        threeMonths.choose = false;


        chartChooseModels.add(day);
        chartChooseModels.add(week);
        chartChooseModels.add(month);
        chartChooseModels.add(threeMonths);

        adapter.setData(chartChooseModels);
    }


    private void initView() {
        mTimeItemList.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new DefaultChartTimeAdapter(mTimeItemList);
        mTimeItemList.setAdapter(adapter);
    }

    /**
     * measure(0, 0) passes a spec of mode UNSPECIFIED and size 0, so the result is the content's
     * natural width; this lets a caller position the popup before showing it. Any exception gives
     * -1.
     */
    public int getContentViewWidth() {
        try {
            rootView.measure(0, 0);
            return rootView.getMeasuredWidth();
        } catch (Exception e) {
            return -1;
        }

    }

    /**
     * The new model only carries the text to match; chooseByContent compares items by
     * chooseContent, and a name that no item has leaves the selection unchanged.
     */
    public void setChosenItem(String chosenItemName) {
        ChartChooseModel chartChooseModel = new ChartChooseModel();
        chartChooseModel.chooseContent = chosenItemName;
        chartChooseModel.choose = true;

        adapter.chooseByContent(chartChooseModel);
    }


    /**
     * A null adapter is ignored. The new adapter starts with its own data, not the old adapter's
     * items, and a listener set earlier stays on the old adapter.
     */
    public void setCustomAdapter(AbsChartChooseListAdapter tAdapter) {
        if (tAdapter == null) {
            return;
        }
        this.adapter = tAdapter;
        mTimeItemList.setAdapter(adapter);
    }

    public void setNeedShowChosen(boolean show) {
        this.needShowChosen = show;
        adapter.setNeedShowChosen(show);
    }

    public RecyclerView getListView() {
        return mTimeItemList;
    }

    public void setData(List<ChartChooseModel> models) {
        adapter.setData(models);
    }

    /**
     * A null layout manager is ignored, so the default horizontal LinearLayoutManager stays in
     * place.
     */
    public void setListLayoutManager(RecyclerView.LayoutManager tListLayoutManager) {
        if (tListLayoutManager == null) {
            return;
        }

        mTimeItemList.setLayoutManager(tListLayoutManager);
    }

    /**
     * The wrapper dismisses the popup after every click, even when listener is null, and replaces
     * any listener the adapter held before.
     */
    public void setOnItemClickListener(ChartTimeItemClickListener listener) {

        adapter.setOnItemClickListener2((pos, chooseModel) -> {
            if (listener != null) {
                listener.onClick(pos, chooseModel);
            }
            dismiss();
        });
    }


    // 抽象适配器
    public static abstract class AbsChartChooseListAdapter extends RecyclerView.Adapter<AbsChartChooseListAdapter.ChartTimeViewHolder> {

        public ChartTimeItemClickListener itemClickListener;

        public RecyclerView recyclerView;

        public boolean showChosen = true;
        public List<ChartChooseModel> items = new ArrayList<>();

        /**
         * The RecyclerView is kept so the adapter can check its scroll and layout state before
         * calling notifyDataSetChanged.
         */
        public AbsChartChooseListAdapter(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @NonNull
        @Override
        public ChartTimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChartTimeViewHolder(obtainItemView(parent));
        }

        public abstract View obtainItemView(ViewGroup parent);

        @Override
        public void onBindViewHolder(@NonNull ChartTimeViewHolder holder, int position) {
            // Guards against a bind for a position past the end of items.
            if (items.size() <= position) {
                return;
            }
            holder.textView.setText(items.get(position).chooseContent);

            // When showChosen is false, text color and background are not touched and keep
            // whatever the item view already had.
            if (showChosen) {
                holder.textView.setTextColor(items.get(position).choose ? Color.WHITE : Color.parseColor("#313131"));
            }

            if (showChosen) {
                if (items.get(position).choose) {
                    holder.itemView.setBackgroundResource(HomeResources.DrawableRes2.red_rec_cir_bg);
                } else {
                    holder.itemView.setBackgroundColor(Color.WHITE);
                }
            }

            // The lambda captures the position at bind time, so the size check below guards
            // against the list having shrunk since then.
            holder.itemView.setOnClickListener(v -> {
                if (position >= items.size()) {
                    return;
                }
                // Clearing every flag before setting one keeps exactly one item chosen.
                for (int i = 0; i < items.size(); ++i) {
                    items.get(i).choose = false;
                }


                items.get(position).choose = true;


                // RecyclerView throws if notified while computing layout, so the refresh is
                // skipped then and while scrolling; the flags are still updated and show on the
                // next bind.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.isComputingLayout()) {
                    // 当RecyclerView处于空闲且没有计算RV的情况下才能执行
                    notifyDataSetChanged();
                }


                if (itemClickListener != null) {
                    // The listener receives the model after its choose flag has already been set.
                    itemClickListener.onClick(position, items.get(position));
                }
            });
        }

        /**
         * Works in two passes: mark every item whose text matches, then, only if one matched,
         * clear all others. With 1D chosen and probe "30D", the first pass sets 30D and the second
         * clears 1D, 7D and 90D. Probe "2D" changes nothing. Duplicate texts all end up chosen,
         * and a null text matches items whose text is also null.
         */
        public void chooseByContent(ChartChooseModel chartChooseModel) {
            if (chartChooseModel == null) {
                return;
            }

            boolean find = false;
            for (int i = 0; i < items.size(); ++i) {
                if (TextUtils.equals(items.get(i).chooseContent, chartChooseModel.chooseContent)) {
                    items.get(i).choose = true;
                    find = true;
                }
            }

            if (find) {
                for (int i = 0; i < items.size(); ++i) {
                    if (!TextUtils.equals(items.get(i).chooseContent, chartChooseModel.chooseContent)) {
                        items.get(i).choose = false;
                    }
                }
            }

            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.isComputingLayout()) {
                // 当RecyclerView处于空闲且没有计算RV的情况下才能执行
                notifyDataSetChanged();
            }
        }

        /**
         * A null list is ignored and an empty list clears the items. The models are copied by
         * reference into the adapter's own list, so later changes to choose also change the
         * caller's models.
         */
        public void setData(List<ChartChooseModel> items) {
            if (items == null) {
                return;
            }
            this.items.clear();
            this.items.addAll(items);

            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.isComputingLayout()) {
                // 当RecyclerView处于空闲且没有计算RV的情况下才能执行
                notifyDataSetChanged();
            }
        }

        public void setOnItemClickListener2(ChartTimeItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setNeedShowChosen(boolean show) {
            this.showChosen = show;
        }

        public static class ChartTimeViewHolder extends RecyclerView.ViewHolder {

            public TextView textView;

            public ChartTimeViewHolder(@NonNull View itemView) {
                super(itemView);
                // The item layout must contain a view with this id, because onBindViewHolder
                // writes to textView.
                textView = itemView.findViewById(HomeResources.Id.chart_time_choose_item);
            }
        }
    }


    // 默认的适配器
    public static class DefaultChartTimeAdapter extends AbsChartChooseListAdapter {

        public DefaultChartTimeAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        public View obtainItemView(ViewGroup parent) {
            // Inflating with a null root drops the layout_ attributes of the item layout's root
            // view.
            return LayoutInflater.from(parent.getContext()).inflate(HomeResources.Layout2.chart_time_choose_item, null);
        }
    }

    /**
     * Only chooseContent and choose are read in this file; Serializable lets a model be stored in
     * a Bundle or Intent.
     */
    public static class ChartChooseModel implements Serializable {

        public String chooseContent;

        public boolean choose;

        public TimePeriodEmun timePeriod;

        public String timeStamp;

        public Object chooseData;

    }

}
