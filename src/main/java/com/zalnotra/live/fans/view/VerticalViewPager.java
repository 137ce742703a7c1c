/*
 * ViewPager turned vertical. Horizontal scrolling is reported as impossible, vertical scroll
 * checks are answered by the base pager's horizontal logic, touches reach the base pager with X
 * and Y swapped, and a page transformer turns the horizontal slide into a vertical one. Touches
 * are never intercepted and are handled only when slideable is set.
 */
package com.zalnotra.live.fans.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {

  public boolean slideable = false;

  public void setSlideable(boolean slideable){
    this.slideable = slideable;
  }

  public VerticalViewPager (Context context) {
    this(context, null);
  }

  public VerticalViewPager (Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public final void init(){
    setPageTransformer(true, new VerticalPageTransformer());
    setOverScrollMode(View.OVER_SCROLL_NEVER);
  }

  @Override
  public boolean canScrollHorizontally(int direction) {
    return false;
  }

  @Override
  public boolean canScrollVertically(int direction) {
    return super.canScrollHorizontally(direction);
  }

  public static final class VerticalPageTransformer implements PageTransformer {

    @Override
    public void transformPage(View view, float position) {
      int pageWidth = view.getWidth();
      int pageHeight = view.getHeight();
      if (position < -1) {
        view.setAlpha(0);

      } else if (position <= 1) {
        view.setAlpha(1);
        // Cancels the base pager's horizontal offset and moves the page vertically instead; at
        // position 1 the page sits one full height below. Pages outside -1 to 1 are transparent.
        view.setTranslationX(pageWidth * -position);
        view.setTranslationY(pageHeight * position);
      } else {
        view.setAlpha(0);
      }
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
      // 不拦截事件，事件默认下交给 子View 处理
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Unless slideable is set, touches are left unhandled and paging by swipe is off.
    if(!slideable){
      return false;
    }
    // 交换 “X，Y” 坐标
    boolean handled = super.onTouchEvent(swapCoordinates(event));

    // 换回“X,Y”轴
    swapCoordinates(event);
    return handled;
  }

  /**
   * 交换 “X，Y”坐标
   */
  public final MotionEvent swapCoordinates(MotionEvent event){


    float width = this.getWidth();
    float height = this.getHeight();

    // Swaps and rescales each axis to the other's size: on a 1080 by 1920 view, y 960 becomes x
    // 540. The event is changed in place, which is why onTouchEvent swaps it back afterwards.
    event.setLocation(event.getY() / height * width,  event.getX() / width * height );
    return event;
  }

}
