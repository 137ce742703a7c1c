/*
 * Shows return summary entries in a two-column RecyclerView grid backed by
 * CustomReturnSummaryAdapter. The constructor inflates the layout, sets up the grid and spacing,
 * and wires two adapter callbacks. A tip tap goes to SummaryActionListener.clickTip, and an item
 * tap goes to OnSummaryItemClickListener.onClick. Both listeners are read when the event fires, so
 * they can be set before or after setData.
 */
package com.sc.lazada.order.customreturn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.lazada.R;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.sc.lazada.order.customreturn.adapter.CustomReturnSummaryAdapter;
import com.sc.lazada.order.customreturn.adapter.SummaryActionListener;
import com.sc.lazada.order.customreturn.dto.SummaryData;

import java.util.List;

public class CustomReturnSummaryView extends FrameLayout {

    private RecyclerView summaryListView;
    private CustomReturnSummaryAdapter adapter;
    private SummaryActionListener actionListener;
    private OnSummaryItemClickListener clickListener;

    public CustomReturnSummaryView(@NonNull Context context) {
        this(context, null);
    }

    public CustomReturnSummaryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomReturnSummaryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.custom_return_summary, this, true);
        summaryListView = findViewById(R.id.summary_list_view);
        // The span count of 2 matches SummaryItemDecoration, which splits its padding by even and
        // odd position.
        summaryListView.setLayoutManager(new GridLayoutManager(context, 2));
        summaryListView.addItemDecoration(new SummaryItemDecoration(DisplayMetricsUtil.dpToPx(5)));
        adapter = new CustomReturnSummaryAdapter(context);
        summaryListView.setAdapter(adapter);
        adapter.setActionListener(summaryData -> {
            if (actionListener != null) {
                actionListener.clickTip(summaryData);
            }
        });
        // The adapter's click position is dropped; only the SummaryData reaches the outer
        // listener.
        adapter.setOnClickItemListener((clickPos, data) -> {
            if (clickListener != null) {
                clickListener.onClick(data);
            }
        });
    }

    public void setActionListener(SummaryActionListener listener) {
        this.actionListener = listener;
    }

    public void setCurrentTab(String tab) {
        if (adapter != null) {
            adapter.setCurrentTab(tab);
        }
    }

    public void setData(List<SummaryData> data) {
        adapter.setData(data);
    }

    public void setOnClickSummary(OnSummaryItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Lets the host react to a tapped summary entry without depending on the adapter's callback
     * type.
     */
    public interface OnSummaryItemClickListener {
        void onClick(SummaryData data);
    }
}
