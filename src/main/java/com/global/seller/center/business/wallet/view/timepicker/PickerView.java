/*
 * Draws a vertical wheel of strings: the selected string sits in the centre at full size and
 * brightness, and its neighbours shrink and fade with distance. Dragging shifts scrollOffset. Each
 * time the offset passes half an item height, the selection moves by one row, either by changing
 * selectedIndex or, in loop mode, by rotating dataList while the index stays put. On release, a
 * Timer task fires every 10 ms and posts a message through ViewHandler. Each message runs
 * settleScroll, which steps the offset back to zero and then notifies the listener. onMeasure must
 * run before drawing, since it sets every size the drawing uses.
 */
package com.global.seller.center.business.wallet.view.timepicker;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 滚轮选择器View
 */
public class PickerView extends View {

    public Context context;

    /**
     * Created once in the constructor and reused for every settle run; release cancels it and sets
     * it to null.
     */
    public Timer scrollTimer;
    /**
     * Non-null only while a settle run is active, which is how settleScroll decides whether to
     * notify the listener.
     */
    public TimerTask scrollTask;
    public ObjectAnimator showAnim;//显示动画
    public Handler handler;

    public List<String> dataList = new ArrayList<>();

    public boolean canScroll = true;           //是否可以滑动
    public boolean canScrollLoop = true;       //是否循环滚动
    public boolean canShowAnim = true;         //是否显示动画
    public Paint paint;
    /**
     * Distance from the centre, a quarter of the view height, at which an item shrinks to its
     * minimum size and alpha.
     */
    public float range;
    public float itemHeight;
    public float centerX;
    public float centerY;
    public float lastTouchY;
    /**
     * Pixel shift of every item from its resting row; zero at rest, and while the list can still
     * move onTouchEvent keeps it within about half an item height.
     */
    public float scrollOffset;
    public float halfItemHeight;
    public int colorLight;
    public int colorDark;
    public float textSizeDelta;
    public float baseTextSize;
    /**
     * In loop mode, setSelected moves this index near the middle of the list, and dragging then
     * rotates the list instead of changing the index.
     */
    public int selectedIndex;

    /**
     * Pixels removed per 10 ms tick; an offset of 35 settles as 25, 15, 5 and then snaps to 0 on
     * the fourth tick.
     */
    public static final float scrollStep = 10f;
    public static final int alphaBase = 120;
    /**
     * Together with alphaBase this gives alpha values from 120 at the edge to 255 at the centre.
     */
    public static final int alphaRange = 255 - alphaBase;

    public OnSelectListener selectListener;

    public PickerView(Context context, AttributeSet set) {
        super(context, set);
        this.context = context;
        this.scrollTimer = new Timer();
        this.handler = new ViewHandler(this);
        initPaint();
    }

    /**
     * Stops only the current settle run and keeps the Timer; purge drops cancelled tasks from the
     * Timer queue so repeated gestures do not leave entries behind.
     */
    public final void cancelTask() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (scrollTimer != null) {
            scrollTimer.purge();
        }
    }

    /**
     * 绘制文本
     *
     * @param canvas 画布
     * @param color  文字颜色
     * @param cartY  居中Y坐标
     * @param text   文本内容
     */
    public final void drawItem(Canvas canvas, int color, float cartY, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        float y = centerY + cartY;

        // Falls from 1 at the centre to 0 at range. With a measured height of 700, range is 175
        // and itemHeight is about 127.3, so the next row gives per of about 0.47 and text size of
        // about 71; two rows away per goes negative and is clamped.
        float per = 1.0f - (float) Math.pow((cartY / range), 2);

        if (per < 0.0f) {
            per = 0.0f;
        }

        float textSize = baseTextSize + textSizeDelta * per;

        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setAlpha(alphaBase + (int) (alphaRange * per));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Font top is negative and bottom is positive, so subtracting their mean moves the
        // baseline so the glyphs are centred on y.
        y -= (fontMetrics.top + fontMetrics.bottom) / 2.0f;

        canvas.drawText(text, centerX, y, paint);
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        colorLight = ContextCompat.getColor(context, com.global.seller.center.business.wallet.WalletResources.ColorRes2.date_picker_text_light);
        colorDark = ContextCompat.getColor(context, com.global.seller.center.business.wallet.WalletResources.ColorRes2.date_picker_text_dark);
    }

    /**
     * Static entry point, so ViewHandler needs only a weak reference to the view.
     */
    public static void tick(PickerView view) {
        view.settleScroll();
    }

    /**
     * 滚动归位，且重置
     */
    public final void settleScroll() {
        // Snaps once within one step of rest. The listener fires only while a settle run is
        // active, and cancelTask nulls scrollTask, so a tick already queued behind it does not
        // report again.
        if (Math.abs(scrollOffset) < scrollStep) {
            scrollOffset = 0.0f;
            if (scrollTask != null) {
                cancelTask();
                if (selectListener != null && selectedIndex < dataList.size()) {
                    selectListener.onSelect(this, dataList.get(selectedIndex));
                }
            }
        } else {
            if (scrollOffset > 0.0f) {
                scrollOffset -= scrollStep;
            } else {
                scrollOffset += scrollStep;
            }
        }
        invalidate();
    }

    /**
     * 将第一个数据移动到最后
     * 用于向上滑动数据
     */
    public final void moveFirstToEnd() {
        // A no-op when looping is off. With the selected index fixed, rotating the list brings the
        // next item under the centre.
        if (!canScrollLoop || dataList.isEmpty()) {
            return;
        }
        String first = dataList.get(0);
        dataList.remove(0);
        dataList.add(first);
    }

    /**
     * 将最后一个数据移动到最前
     * 用于向下滑动数据
     */
    public final void moveLastToFront() {
        // Mirror of moveFirstToEnd: with the index fixed, the previous item comes under the
        // centre.
        if (!canScrollLoop || dataList.isEmpty()) {
            return;
        }
        String last = dataList.get(dataList.size() - 1);
        dataList.remove(dataList.size() - 1);
        dataList.add(0, last);
    }

    /**
     * 释放资源
     */
    public void release() {
        // The listener is cleared first, so no tick still in flight reports a selection; queued
        // handler messages, the animation and the Timer thread are then stopped.
        selectListener = null;

        handler.removeCallbacksAndMessages(null);
        if (showAnim != null && showAnim.isRunning()) {
            showAnim.cancel();
        }

        cancelTask();
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }
    }

    public void playShowAnim() {
        if (!canShowAnim) {
            return;
        }
        if (showAnim == null) {
            // Built lazily once and reused: over 200 ms the view fades out and back in while
            // scaling to 1.3 and back; a call during a running animation is ignored.
            showAnim = ObjectAnimator.ofPropertyValuesHolder(this,
                    PropertyValuesHolder.ofFloat("alpha", 1f, 0F, 1f),
                    PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f, 1f),
                    PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f))
                    .setDuration(200);
        }
        if (!showAnim.isRunning()) {
            showAnim.start();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Also covers an empty list, where index 0 is not below size 0.
        if (selectedIndex >= dataList.size()) {
            return;
        }

        drawItem(canvas, colorLight, scrollOffset, dataList.get(selectedIndex));
        // Rows above the centre go up to index 0 and rows below go to the end. With 5 items and
        // selectedIndex 2, indices 1 and 0 are drawn above and 3 and 4 below; rows far off-centre
        // are clamped to minimum size.
        for (int j = 1; j <= selectedIndex; j++) {
            drawItem(canvas, colorDark, scrollOffset - j * itemHeight, dataList.get(selectedIndex - j));
        }

        int lastIndex = dataList.size() - selectedIndex;
        for (int j = 1; j < lastIndex; j++) {
            drawItem(canvas, colorDark, scrollOffset + j * itemHeight, dataList.get(selectedIndex + j));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        centerX = getMeasuredWidth() / 2.0f;
        centerY = getMeasuredHeight() / 2.0f;

        // With a height of 700: baseTextSize is 100 / 2.2 ≈ 45.5, textSizeDelta is ≈ 54.5, so the
        // centred text is 100 high, and itemHeight is ≈ 127.3.
        range = getMeasuredHeight() / 4.0f;
        baseTextSize = getMeasuredHeight() / 7.0f / 2.2f;         //计算最小文字大小
        textSizeDelta = getMeasuredHeight() / 7.0f - baseTextSize;//计算最大与最小文字大小梯度
        itemHeight = baseTextSize * 2.8f;                         //以最小文字为准，计算每项高度

        halfItemHeight = itemHeight / 2.0f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Cancels any settle run so the finger takes over from the animation.
                cancelTask();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // An offset that is already at rest is snapped to zero with no settle run, so no
                // onSelect fires for that release.
                if (Math.abs(scrollOffset) < 0.01) {
                    scrollOffset = 0.0f;
                } else {
                    cancelTask();
                    scrollTask = new HandlerTask(handler);
                    scrollTimer.schedule(scrollTask, 0, 10);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float newY = event.getY();
                // With itemHeight 127.3, dragging down 70 px passes the 63.6 threshold, so the
                // previous item is selected and the offset becomes 70 - 127.3 = -57.3; the text
                // stays under the finger. Each move event crosses at most one row.
                scrollOffset += (newY - lastTouchY);
                if (scrollOffset > halfItemHeight) {
                    if (!canScrollLoop) {
                        // At the first item the offset is not wrapped, so the list can be pulled
                        // past its end, and the release settle brings it back.
                        if (selectedIndex == 0) {
                            lastTouchY = newY;
                            invalidate();
                            return true;
                        }
                        selectedIndex--;
                    } else {
                        moveLastToFront();
                    }
                    scrollOffset -= itemHeight;
                } else if (scrollOffset < -halfItemHeight) {
                    if (!canScrollLoop) {
                        // Same end stop for the last item when looping is off.
                        if (selectedIndex == dataList.size() - 1) {
                            lastTouchY = newY;
                            invalidate();
                            return true;
                        }
                        selectedIndex++;
                    } else {
                        moveFirstToEnd();
                    }
                    scrollOffset += itemHeight;
                }
                lastTouchY = newY;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When scrolling is disabled, every touch is refused before it reaches onTouchEvent.
        return canScroll && super.dispatchTouchEvent(event);
    }

    /**
     * 设置数据集
     *
     * @param dataList 数据集
     */
    public void setDataList(List<String> dataList) {
        // Null or empty input keeps the old list. The list is stored by reference, and loop mode
        // rotates it in place, so the caller's list is reordered.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        this.dataList = dataList;
        selectedIndex = 0;
        invalidate();
    }

    /**
     * 选中第几项
     *
     * @param minute 选中第几项
     */
    public void setSelected(int minute) {
        if (minute >= dataList.size()) {
            return;
        }
        selectedIndex = minute;
        if (canScrollLoop) {
            // Rotates so the chosen item lands at size / 2, leaving rows on both sides. With 10
            // items and index 8, distance is -3: three first-to-end moves bring the item to index
            // 5.
            int distance = (dataList.size() / 2 - selectedIndex);
            if (distance < 0) {
                for (int i = 0; i < -distance; i++) {
                    moveFirstToEnd();
                    selectedIndex--;
                }
            } else if (distance > 0) {
                for (int i = 0; i < distance; i++) {
                    moveLastToFront();
                    selectedIndex++;
                }
            }
        }
        invalidate();
    }

    /**
     * 设置是否可以滑动
     *
     * @param canScroll 是否可以滑动
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * 设置是否可以无限滚动
     *
     * @param canScrollLoop 是否可以无限滚动
     */
    public void setCanScrollLoop(boolean canScrollLoop) {
        this.canScrollLoop = canScrollLoop;
    }

    /**
     * 设置是否可以创建时显示动画
     *
     * @param canShowAnim 是否可以显示动画
     */
    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    /**
     * 设置选择监听
     *
     * @param listener 监听
     */
    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    public interface OnSelectListener {
        void onSelect(View view, String selected);
    }

    /**
     * Created with the default Handler constructor, so it runs on the Looper of the thread that
     * built the view, not on the Timer thread; the weak reference lets a discarded view be
     * collected while messages are pending.
     */
    public static class ViewHandler extends Handler {

        public WeakReference<PickerView> view;

        public ViewHandler(PickerView view) {
            this.view = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            PickerView pickerView = view.get();
            if (pickerView == null) {
                return;
            }
            tick(pickerView);
        }
    }

    /**
     * Runs on the Timer background thread and only posts a message, so all view state is changed
     * on the handler's thread.
     */
    public static class HandlerTask extends TimerTask {

        public WeakReference<Handler> handler;

        public HandlerTask(Handler handler) {
            this.handler = new WeakReference<>(handler);
        }

        @Override
        public void run() {
            Handler innerHandler = handler.get();
            if (innerHandler == null) {
                return;
            }
            innerHandler.sendEmptyMessage(0);
        }
    }

}
