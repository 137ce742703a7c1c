package com.global.seller.center.business.ads.view.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.oj.DisplayMetricsUtil;

public class CategoryHorizontalDecoration extends RecyclerView.ItemDecoration {
    public int itemSpacing;

    public CategoryHorizontalDecoration(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only left offsets are set. The first item gets DisplayMetricsUtil.dpToPx(12) and every later item gets
        // DisplayMetricsUtil.dpToPx(itemSpacing), so no right offset is ever added.
        if (parent.getChildPosition(view) != 0) {
            outRect.left = DisplayMetricsUtil.dpToPx(itemSpacing);
        }
        if (parent.getChildPosition(view) == 0) {
            outRect.left = DisplayMetricsUtil.dpToPx(12);
        }

    }
}
