/*
 * Item decoration for a two-column GridLayoutManager grid: every item gets spacing below it, and
 * the horizontal gap is split so each column contributes half. With spacing 10, an even-span item
 * gets right 5 and an odd-span item gets left 5, giving a 10 gap between them.
 */
package com.global.seller.center.home.advisor.widget.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.advisor.data.DashboardData;

import java.util.List;

/**
 * 设置网格边框所需的间隙
 */
public class AdvisorCardSpanItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public List<DashboardData> dashboardItems;

    public AdvisorCardSpanItemDecoration(int spacing, List<DashboardData> data) {
        this.spacing = spacing;
        dashboardItems = data;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = spacing;

        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // Items whose span index is still -1 keep only the bottom gap.
        if (params == null || params.getSpanIndex()==-1) {
            return;
        }

        if (params.getSpanIndex() % 2 == 0) {
            outRect.right = spacing / 2;
        } else {
            outRect.left = spacing / 2;
        }
    }
}
