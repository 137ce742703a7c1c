/*
 * A LinearLayoutCompat that hides dividers next to the fix_btn child and skips GONE children when
 * it looks for the previous neighbour.
 */
package com.global.seller.center.products.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.global.seller.center.products.ProductResources;

public class ActionLayout extends LinearLayoutCompat {

  public ActionLayout(Context context) {
    super(context);
  }

  public ActionLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ActionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @SuppressLint("RestrictedApi")
  @Override
  public boolean hasDividerBeforeChildAt(int childIndex) {
    // Index 0 and the index equal to the child count stand for the edges, and neither gets a
    // divider here.
    if (childIndex == 0 || childIndex == getChildCount()) {
      return false;
    }
    // no divider is drawn before fix_btn, nor directly after it
    if (getChildAt(childIndex).getId() == ProductResources.IdRes2.fix_btn) {
      return false;
    }

    // Scans back to the nearest visible child. With [A, fix_btn (GONE), B], child B gets a divider
    // because A is found.
    for (int i = childIndex - 1; i >= 0; i--) {
      final View child = getChildAt(i);
      if (child.getVisibility() != View.GONE) {
        return child.getId() != ProductResources.IdRes2.fix_btn;
      }
    }

    // Reached only when every earlier child is GONE.
    return super.hasDividerBeforeChildAt(childIndex);
  }
}
