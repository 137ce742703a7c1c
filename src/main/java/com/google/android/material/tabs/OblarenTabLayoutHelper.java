package com.google.android.material.tabs;

import android.view.View;

public class OblarenTabLayoutHelper {

  /**
   * Selects and activates only the child at position; update runs only on tab views whose
   * selected state flips. A position at or beyond the child count changes nothing, while a
   * negative one deselects every child.
   */
  public static void setSelectedTabView(TabLayout tabLayout, int position) {
    final int tabCount = tabLayout.slidingTabIndicator.getChildCount();
    if (position < tabCount) {
      for (int i = 0; i < tabCount; i++) {
        final View child = tabLayout.slidingTabIndicator.getChildAt(i);
        if ((i == position && !child.isSelected()) || (i != position && child.isSelected())) {
          child.setSelected(i == position);
          child.setActivated(i == position);
          if (child instanceof TabLayout.TabView) {
            ((TabLayout.TabView) child).update();
          }
        } else {
          child.setSelected(i == position);
          child.setActivated(i == position);
        }
      }
    }
  }
}
