/*
 * A text view that chains its constructors to the three-argument form, passes scroll changes
 * straight to the superclass and adds a private check on how much of it is on screen.
 */
package com.zalnotra.live.fans.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class CompleteTextView extends AppCompatTextView {

  public CompleteTextView(Context context) {
    this(context, null);
  }

  public CompleteTextView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CompleteTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
  }

  /**
   * Returns true when getGlobalVisibleRect reports nothing shown, or a visible rect smaller than
   * the measured size (for example 200x25 shown of 200x40). When the view is fully shown, the else
   * branch returns !true, which is false.
   */
  private boolean isComplete() {
    boolean result = true;
    Rect rect = new Rect();
    boolean localVisible = getGlobalVisibleRect(rect);
    if (!localVisible
        || rect.width() < getMeasuredWidth() || rect.height() < getMeasuredHeight()) {
      result = true;
    } else {
      result = !localVisible;
    }
    return result;
  }
}
