package com.global.seller.center.products.qc.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.seller.center.middleware.kit.utils.ScreenUtil;
import com.global.seller.center.products.qc.bean.QueryBean;
import com.global.seller.center.products.qc.bean.SortItemBean;
import com.global.seller.center.products.qc.bean.StatusFilterItemBean;
import com.global.seller.center.products_v2.viewmodel.QCListViewModel;

/** The QC list's sort row: one label a sort, the chosen one in bold; a tap sets it on the view model. */
public class QCConditionsLayout extends LinearLayout {

    public interface OnSortSelectListener {
        void onSortSelected(SortItemBean sort);
    }

    public interface OnFilterSelectListener {
        void onFilterSelected(StatusFilterItemBean item);
    }

    public QCListViewModel viewModel;
    public OnSortSelectListener sortSelectListener;
    public OnFilterSelectListener filterSelectListener;

    public QCConditionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void init(QCListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setSortSelectListener(OnSortSelectListener listener) {
        sortSelectListener = listener;
    }

    public void setFilterSelectListener(OnFilterSelectListener listener) {
        filterSelectListener = listener;
    }

    public void setData(QueryBean queryBean) {
        removeAllViews();
        if (queryBean.sortBy == null || queryBean.sortBy.dataSource == null) {
            return;
        }
        for (SortItemBean sort : queryBean.sortBy.dataSource) {
            TextView item = new TextView(getContext());
            item.setText(sort.label);
            item.setPadding(ScreenUtil.dp2px(8), ScreenUtil.dp2px(8), ScreenUtil.dp2px(8), ScreenUtil.dp2px(8));
            item.setTypeface(null, sort == viewModel.getSortItem() ? Typeface.BOLD : Typeface.NORMAL);
            item.setOnClickListener(v -> {
                viewModel.setSortItem(sort);
                setData(queryBean);
                if (sortSelectListener != null) {
                    sortSelectListener.onSortSelected(sort);
                }
            });
            addView(item);
        }
    }
}
