/*
 * Shows a full-screen popup with a dimmed backdrop and a vertical stack of text buttons built from
 * string resource ids. The buttons slide up when shown and slide back down when a button is chosen
 * or the dialog is dismissed. The caller builds the dialog, fills it with setButtonIds or
 * setButtons, may set a dismiss listener, then calls show. The showing flag is shared by show,
 * selectButton, dismiss2 and the popup's own dismiss callback, so only the first of these closing
 * paths reports the close. Both the click and dismiss listeners are cleared after each close, so
 * they must be set again before the next show.
 */
package com.global.seller.center.image.preview.wdiget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblaren.sellercenter.R;
import com.global.seller.center.middleware.kit.utils.ScreenUtil;
import com.global.seller.center.middleware.log.LogUtil;

import java.lang.reflect.Field;
import java.util.List;

public class MultiBtnsDialog {
    public Activity activity;
    public PopupWindow popupWindow;
    public LinearLayout container;
    public View backView;
    public OnClickListener clickListener;
    /**
     * True from show until the first close path runs; each close path checks and clears it so a
     * second trigger does nothing.
     */
    public boolean showing;
    public OnDismissListener dismissListener;

    public interface OnClickListener {
        void onClick(View view, int position);
    }

    public MultiBtnsDialog(Activity activity) {
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.widget_multi_btns_dialog, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closed by the window itself (e.g. back key) rather than by the hide animation.
                if (!MultiBtnsDialog.this.showing) {
                    return;
                }
                MultiBtnsDialog.this.showing = false;
                MultiBtnsDialog.this.clickListener = null;
                if (null != MultiBtnsDialog.this.dismissListener) {
                    MultiBtnsDialog.this.dismissListener.onDismiss();
                }
                MultiBtnsDialog.this.dismissListener = null;
            }
        });
        // setAttachedInDecor exists only from API 22, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            popupWindow.setAttachedInDecor(true);
        }
        View outsideView = contentView.findViewById(R.id.outside);
        backView = contentView.findViewById(R.id.back);
        container = (LinearLayout) contentView.findViewById(R.id.container_linear);
        // Consumes every touch on the area outside the buttons, and closes the dialog on the first
        // ACTION_DOWN.
        outsideView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // onTouch outside, dismiss self
                    dismiss2();
                }
                return true;
            }
        });

        // respond key
        contentView.requestFocus();
        // Returns true for every key, so all keys are swallowed. The back key fires on both down
        // and up, but the second dismiss2 call returns early because showing is already false.
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    // respond onKey, dissmiss self
                    dismiss2();
                }
                return true;
            }
        });

        // On this one brand and device pair only, the button stack gets an extra 52dp bottom
        // margin.
        if ("oppo".equalsIgnoreCase(Build.BRAND) && "r7plus".equalsIgnoreCase(Build.DEVICE)) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) container.getLayoutParams();
            lp.bottomMargin = ScreenUtil.dp2px(52);
            container.setLayoutParams(lp);
        }

        // Must run after the PopupWindow is created and before show, so that the window view is
        // added through the wrapper.
        wrapWindowManager(popupWindow);
    }

    /**
     * Rebuilds the buttons from the array, tagging each with its array position. The doubled top
     * gap is chosen by comparing each id's value with the last id. Null or empty input, or a
     * finishing activity, leaves the current buttons and listener unchanged.
     */
    public void setButtonIds(int[] strIds, OnClickListener clickListener) {
        if (null == strIds || strIds.length == 0 || null == activity || activity.isFinishing()) {
            return;
        }
        this.clickListener = clickListener;
        container.removeAllViewsInLayout();
        int i = 0;
        for (int id : strIds) {
            addButton(id, i, id == strIds[strIds.length - 1]);
            i++;
        }
    }

    /**
     * List form of setButtonIds with the same rules. The Integer elements are unboxed, so the
     * last-id check compares by value.
     */
    public void setButtons(List<Integer> strIds, OnClickListener clickListener) {
        if (null == strIds || strIds.size() == 0 || null == activity || activity.isFinishing()) {
            return;
        }
        this.clickListener = clickListener;
        container.removeAllViewsInLayout();
        int i = 0;
        for (int id : strIds) {
            addButton(id, i, id == strIds.get(strIds.size() - 1));
            i++;
        }
    }

    /**
     * The first child gets no top margin. Each later child gets the spacing dimen, or twice that
     * when bigMarginTop is set. The index stored as the tag is what the click callback later
     * receives as the position.
     */
    public final void addButton(int strId, int index, boolean bigMarginTop) {
        int buttonHeight = activity.getResources().getDimensionPixelSize(R.dimen.multi_btn_dialog_item_height);
        int marginTop = activity.getResources().getDimensionPixelSize(R.dimen.multi_btn_dialog_v_spacing);
        TextView btn = new TextView(activity);
        btn.setBackgroundColor(Color.WHITE);
        btn.setText(strId);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.text_content));
        btn.setSingleLine();
        btn.setGravity(Gravity.CENTER);
        btn.setTextColor(Color.BLACK);
        btn.setOnClickListener(buttonClickListener);
        btn.setBackgroundResource(R.drawable.multi_btns_selector);
        btn.setTag(index);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                buttonHeight);
        if (container.getChildCount() == 0) {
            lp.topMargin = 0;
        } else {
            lp.topMargin = bigMarginTop ? marginTop * 2 : marginTop;
        }
        container.addView(btn, lp);
    }

    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is always the Integer set in addButton, so the cast unboxes it.
            int index = (int) v.getTag();
            selectButton(v, index);
        }
    };

    /**
     * Gives the offscreen y used as the slide start and end point, counting one spacing per gap.
     * For example, a 48px height, 8px spacing and 3 buttons give 48*3 + 8*2 = 160.
     */
    public final int calculateButtonsHeight(int buttonNum) {
        int buttonHeight = activity.getResources().getDimensionPixelSize(R.dimen.multi_btn_dialog_item_height);
        int marginTop = activity.getResources().getDimensionPixelSize(R.dimen.multi_btn_dialog_v_spacing);
        return buttonHeight * buttonNum + marginTop * (buttonNum - 1);
    }

    /**
     * Clearing showing first makes a second tap during the hide animation a no-op. The listener
     * stays set so the hide animation can deliver the click.
     */
    public final void selectButton(final View v, final int positon) {
        if (!showing) {
            return;
        }
        showing = false;
        hideWithAnimation(v, positon);
    }

    /**
     * dismiss without press button
     */
    public void dismiss2() {
        if (!showing) {
            return;
        }
        // With the listener cleared and a null view, the end of the hide animation reports only
        // the dismiss, not a click.
        showing = false;
        clickListener = null;
        hideWithAnimation(null, -1);
    }

    /**
     * Slides every button except the clicked one down to the offscreen y, then fades the backdrop.
     * When that fade ends, it closes the popup and fires the callbacks.
     */
    public final void hideWithAnimation(final View v, final int positon) {
        container.setVisibility(View.VISIBLE);
        final int count = container.getChildCount();
        backView.clearAnimation();
        ObjectAnimator backAnimator = ObjectAnimator.ofFloat(backView, "alpha", 1.f, 0.f);
        backAnimator.setDuration(150);
        // The fade waits 300 + count*40 ms so it starts once the button slides have finished.
        backAnimator.setStartDelay(300 + count * 40);
        backAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The popup is dismissed before the callbacks run. Because showing is already
                // false, the popup's own dismiss listener returns early and the dismiss listener
                // runs only once.
                super.onAnimationEnd(animation);
                if (null != MultiBtnsDialog.this.popupWindow) {
                    MultiBtnsDialog.this.popupWindow.dismiss();
                }
                if (null != v && null != MultiBtnsDialog.this.clickListener) {
                    MultiBtnsDialog.this.clickListener.onClick(v, positon);
                }
                MultiBtnsDialog.this.clickListener = null;
                if (null != MultiBtnsDialog.this.dismissListener) {
                    MultiBtnsDialog.this.dismissListener.onDismiss();
                }
                MultiBtnsDialog.this.dismissListener = null;
            }
        });
        backAnimator.start();

        int hiddenY = calculateButtonsHeight(count);
        // The stagger counts down so that the animated buttons finish together. With 3 buttons and
        // no click, clickIndex is 3, giving delays of 120, 80 and 40 and durations of 300, 340 and
        // 380, so every slide ends at 420 ms. If position 1 is clicked, clickIndex is 2 and the
        // two moving buttons both end at 380 ms.
        int clickIndex = -1 == positon ? count : count - 1;
        int index = 0;
        for (int i = 0; i < count; i++) {
            final View child = container.getChildAt(i);
            child.clearAnimation();
            // The clicked button is skipped, so it stays in place while the others slide away.
            if (-1 == positon || positon != i) {
                ObjectAnimator childAnimator = ObjectAnimator.ofFloat(child, "y",
                        new float[]{child.getTop(), hiddenY});
                int indexDelay = index * 40;
                childAnimator.setStartDelay(clickIndex * 40 - indexDelay);
                childAnimator.setDuration(300 + indexDelay);
                index++;
                childAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Hiding the button after the slide keeps it from showing at the offscreen
                        // y before the popup closes.
                        child.setVisibility(View.INVISIBLE);
                    }
                });
                childAnimator.start();
            }
        }
    }

    /**
     * The buttons are kept invisible while the backdrop fades in. After that, each one is placed
     * at the offscreen y and slides up to its laid-out top, starting 40 ms after the one above it.
     */
    public final void showWithAnimation() {
        backView.clearAnimation();
        ObjectAnimator backAnimator = ObjectAnimator.ofFloat(backView, "alpha", 0.f, 1.f);
        backAnimator.setDuration(150);
        backAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                MultiBtnsDialog.this.container.setVisibility(View.VISIBLE);
                final int count = MultiBtnsDialog.this.container.getChildCount();
                int v = MultiBtnsDialog.this.calculateButtonsHeight(count);
                for (int i = 0; i < count; i++) {
                    final View child = MultiBtnsDialog.this.container.getChildAt(i);
                    child.setY(v);
                    child.setVisibility(View.VISIBLE);
                    ObjectAnimator childAnimator = ObjectAnimator.ofFloat(child, "y",
                            new float[]{v, child.getTop()});
                    childAnimator.setStartDelay(i * 40);
                    childAnimator.setDuration(300);
                    childAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Since y equals top plus translationY, this ends the slide with no
                            // leftover offset.
                            child.setTranslationY(0);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    childAnimator.start();
                }
            }
        });
        // Set before the fade starts so the buttons do not flash at their final positions first.
        container.setVisibility(View.INVISIBLE);
        backAnimator.start();
    }

    /**
     * Uses reflection to swap the PopupWindow's private window manager for a wrapper that forwards
     * every call to it. If the field is missing, null or inaccessible, the popup keeps its own
     * manager.
     */
    public final void wrapWindowManager(PopupWindow popupWindow) {
        try {
            // 获取popupWindow的私有成员变量
            Field field = PopupWindow.class.getDeclaredField("mWindowManager");
            field.setAccessible(true);
            // 获得当前已有的 WindowManager
            WindowManager wm = (WindowManager) field.get(popupWindow);
            if (null == wm) {
                return;
            }
            // 利用委托的方法 生成含有target为当前windowManager的子类来代表新的WindowManager
            WindowManagerWrapper wrapper = new WindowManagerWrapper();
            wrapper.delegate = wm;
            // 最后利用反射将 popupWindow中的wm设置为新生成的wm
            field.set(popupWindow, wrapper);
        } catch (Exception e) {
            // reflection failed; keep the original window manager
        }
    }
    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * A finishing or missing activity shows nothing. The popup is anchored on the activity's
     * content view, and any exception from showing it is logged and swallowed.
     */
    public void show() {
        if (null == activity || activity.isFinishing()) {
            return;
        }
        // Set before showing so that a close triggered while the popup is appearing is honoured.
        showing = true;
        try {
            View view = activity.findViewById(android.R.id.content);
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            showWithAnimation();
        } catch (Exception e) {
            LogUtil.logError("MultiBtnsDialog", "show failed." + e.getMessage());
        }
    }

    /**
     * Forwards every WindowManager call to the delegate. addView also turns on hardware
     * acceleration in the window layout params. The delegate must be set before use.
     */
    public static class WindowManagerWrapper implements WindowManager {
        public WindowManager delegate;

        // 以下为委托调用
        @Override
        public void addView(View view, ViewGroup.LayoutParams params) {
            if (params instanceof WindowManager.LayoutParams) {
                ((WindowManager.LayoutParams) params).flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
            }
            delegate.addView(view, params);
        }

        @Override
        public Display getDefaultDisplay() {
            return delegate.getDefaultDisplay();
        }

        @Override
        public void removeView(View view) {
            delegate.removeView(view);
        }

        @Override
        public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
            delegate.updateViewLayout(view, params);
        }

        @Override
        public void removeViewImmediate(View view) {
            delegate.removeViewImmediate(view);
        }

        @Override
        public void requestAppKeyboardShortcuts(KeyboardShortcutsReceiver receiver, int deviceId) {
            delegate.requestAppKeyboardShortcuts(receiver, deviceId);
        }

        @Override
        public android.graphics.Region getCurrentImeTouchRegion() {
            return delegate.getCurrentImeTouchRegion();
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
