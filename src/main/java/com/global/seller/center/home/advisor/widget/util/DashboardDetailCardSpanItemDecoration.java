/*
 * The same two-column split as the grid decoration, but span indexes are read from
 * StaggeredGridLayoutManager layout params, so it only fits a staggered layout. Every item gets
 * spacing below it; an even span takes half the spacing on the right and an odd span half on the
 * left, and integer division drops a pixel for odd spacing: 5 gives 2 and 2.
 */
package com.global.seller.center.home.advisor.widget.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 设置网格Item所需的间隙
 */
public class DashboardDetailCardSpanItemDecoration extends RecyclerView.ItemDecoration {
  public int spacing;

  public DashboardDetailCardSpanItemDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(
          @NonNull Rect outRect,
          @NonNull View view,
          @NonNull RecyclerView parent,
          @NonNull RecyclerView.State state) {
    outRect.bottom = spacing;

    StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
    if (params == null || params.getSpanIndex() == -1) {
      return;
    }

    if (params.getSpanIndex() % 2 == 0) {
      outRect.right = spacing / 2;
    } else {
      outRect.left = spacing / 2;
    }
  }

}
