/*
 * Shows a text tooltip as a separate sub-panel window placed above or below an anchor view, and
 * removes it on a timeout, the back key, an outside touch, the anchor leaving its window, or an
 * explicit call. A show runs through showAtPosition, which hides any current popup, registers a
 * detach listener on the anchor, builds window parameters with createLayoutParams and adjustFlags,
 * positions them with computePosition, and adds a lazily created PopupDecorView wrapping the
 * inflated content to the WindowManager. Every removal goes through hide, which cancels the
 * pending auto-dismiss, removes the window and drops the anchor listener; dismiss also notifies
 * the dismiss listener. Builder collects settings, creates a configured popup in build, and show
 * fills in a centre anchor point before showing.
 */
package com.global.seller.center.globalui.tooltip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.method.MovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.sc.lazada.R;

import java.lang.ref.WeakReference;

public class TooltipPopup {
    public static final String TAG = "TooltipPopup";
    @NonNull
    public final Context context;
    /**
     * Inflated once in the constructor and reused for every show; it is moved into each newly
     * created PopupDecorView.
     */
    public final View contentView;
    public final TextView messageView;
    /**
     * Whether the popup window can take focus; when false FLAG_NOT_FOCUSABLE is set.
     */
    public boolean focusable;

    /**
     * See {@link android.view.WindowManager.LayoutParams#FLAG_IGNORE_CHEEK_PRESSES}
     */
    public boolean altFocusable;

    /**
     * See {@link android.view.WindowManager.LayoutParams#FLAG_WATCH_OUTSIDE_TOUCH}
     */
    public boolean splitTouch;

    /**
     * See {@link android.view.WindowManager.LayoutParams#FLAG_NOT_TOUCH_MODAL}
     */
    public boolean notTouchable;

    /**
     * See {@link android.view.WindowManager.LayoutParams#FLAG_NOT_TOUCHABLE}
     */
    public boolean outsideTouchable = true;
    /**
     * When true, adjustFlags adds FLAG_SPLIT_TOUCH; the default of true matches the Builder
     * default.
     */
    public boolean watchOutside = true;

    public TooltipPopup(@NonNull Context context) {
        this(context, 0);
    }


    /**
     * A layoutId of 0 selects R.layout.globalui_tooltip and adds a white rounded background with
     * elevation. Any other layout is used as inflated and must contain a TextView with id
     * R.id.message, because the constructor dereferences it at once.
     */
    public TooltipPopup(@NonNull Context context, @LayoutRes int layoutId) {
        this.context = context;
        // Only the default layout gets the white shape and elevation, so a custom layout keeps its
        // own background.
        boolean useCustomStyle = false;
        int finalLayoutId = layoutId;
        if (layoutId == 0) {
            finalLayoutId = R.layout.globalui_tooltip;
            useCustomStyle = true;
        }

        contentView = LayoutInflater.from(context).inflate(finalLayoutId, null);
        messageView = (TextView) contentView.findViewById(R.id.message);
        // Clipping to the outline makes the message content follow the rounded corners of the
        // background shape set below.
        messageView.setClipToOutline(true);
        if (useCustomStyle) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.WHITE);
            shape.setCornerRadius(context.getResources().getDimensionPixelOffset(R.dimen.globalui_tooltip_radius));
            messageView.setBackground(shape);
            messageView.setElevation(context.getResources().getDimensionPixelOffset(R.dimen.globalui_tooltip_elevation));
        }
    }

    /**
     * Uses smartCenter true and touchAnchor false, so the popup prefers the space above the anchor
     * point.
     */
    public void showAt(View anchorView, int anchorX, int anchorY, CharSequence message, boolean autoDismiss) {
        showAtPosition(anchorView, anchorX, anchorY, true, false, message, autoDismiss);
    }

    public void showOnView(View anchoView, CharSequence message) {
        showCentered(anchoView, message, true);
    }

    public void showCentered(View anchoView, CharSequence message, boolean autoDismiss) {
        // Width and height are read at call time; before layout both are 0, which puts the anchor
        // point at the view's top-left.
        showAt(anchoView, anchoView.getWidth() / 2, anchoView.getHeight() / 2, message, autoDismiss);
    }

    public void showAtPoint(View parent, int x, int y, CharSequence message) {
        showAt(parent, x, y, message, true);
    }

    public boolean isFocusable() {
        return focusable;
    }

    /**
     * @see WindowManager.LayoutParams#FLAG_WATCH_OUTSIDE_TOUCH
     */
    public boolean isSplitTouch() {
        return splitTouch;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isWatchOutside() {
        return watchOutside;
    }

    /**
     * Returns the inverse of notTouchable.
     */
    public boolean isTouchable() {
        return !notTouchable;
    }

    /**
     * @see WindowManager.LayoutParams#FLAG_NOT_TOUCHABLE
     */
    public boolean isOutsideTouchable() {
        return outsideTouchable;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    /**
     * @see WindowManager.LayoutParams#FLAG_IGNORE_CHEEK_PRESSES
     */
    public void setAltFocusable() {
        // Nothing in this class clears altFocusable once it is set.
        this.altFocusable = true;
    }

    public void setTextColor(@ColorInt int color) {
        messageView.setTextColor(color);
    }

    public void setTextSize(int textSizeSp) {
        messageView.setTextSize(textSizeSp);
    }

    public void setMovementMethod(MovementMethod movementMethod) {
        messageView.setMovementMethod(movementMethod);
    }

    /**
     * The listener runs on every dismiss call, whether from the timer, back key, outside touch or
     * anchor detach, but not on a plain hide.
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        dismissListener = onDismissListener;
    }

    /**
     * @see WindowManager.LayoutParams#FLAG_WATCH_OUTSIDE_TOUCH
     */
    public void setSplitTouch(boolean splitTouch) {
        this.splitTouch = splitTouch;
    }

    /**
     * @see WindowManager.LayoutParams#FLAG_SPLIT_TOUCH
     */
    public void setWatchOutside(boolean watchOutside) {
        this.watchOutside = watchOutside;
    }

    /**
     * @see WindowManager.LayoutParams#FLAG_NOT_TOUCH_MODAL
     */
    public void setNotTouchable(boolean touchable) {
        // Stores the inverse of the argument, so passing true clears notTouchable and adjustFlags
        // then leaves FLAG_NOT_TOUCH_MODAL unset.
        notTouchable = !touchable;
    }

    /**
     * @see WindowManager.LayoutParams#FLAG_NOT_TOUCHABLE
     */
    public void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    /**
     * Shows the popup anchored to the given view. See {@link WindowManager#addView}
     *
     * @param anchorView the view the popup is positioned against
     */
    public void showAtPosition(
            View anchorView,
            int anchorX,
            int anchorY,
            boolean smartCenter,
            boolean touchAnchor,
            CharSequence message,
            boolean autoDismiss
    ) {
        // Hiding with false keeps contentView inside the existing decorView, so that same decor
        // view is added to the window manager again below.
        if (isShowing()) {
            hide(false);
        }

        // Registering the detach listener first means the popup is dismissed if its anchor leaves
        // its window.
        attachToView(anchorView);
        showing = true;
        messageView.setText(message);
        // createLayoutParams must run before computePosition, which writes token, gravity, x and y
        // into this same params object.
        final WindowManager.LayoutParams p = createLayoutParams();
        computePosition(anchorView, anchorX, anchorY, smartCenter, touchAnchor, p);
        final ViewManager vm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // decorView is null on the first show and after hide(true); otherwise the one kept by
        // hide(false) is reused.
        if (decorView == null) {
            decorView = createDecorView();
        }
        vm.addView(decorView, p);
        if (autoDismiss) {
            // Posted with a 3000 ms delay on the main looper; any hide, including the one at the
            // start of a new show, removes this callback.
            handler.postDelayed(dismissRunnable, 3000);
        }
    }

    public void attachToView(View anchorView) {
        // Removes the listener from any previous anchor so only the current anchor can trigger a
        // dismiss through detach.
        detachFromView();
        anchorView.addOnAttachStateChangeListener(attachStateListener);
        // Held weakly so the popup does not keep the anchor view reachable.
        this.anchorView = new WeakReference<>(anchorView);
    }

    public PopupDecorView decorView;
    public boolean showing;

    public WeakReference<View> anchorView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final View.OnAttachStateChangeListener attachStateListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // do nothing
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // The popup's window hangs off the anchor's window token, so it is dismissed as soon
            // as the anchor leaves its window.
            dismiss();
        }
    };
    public final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    /**
     * Builds the window flags from the popup settings
     */
    public final int adjustFlags(int flags) {
        // Clears these five bits before setting them from the fields, so those bits reflect only
        // the current settings; FLAG_NOT_TOUCH_MODAL is not cleared here.
        flags &= ~(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_SPLIT_TOUCH
        );

        if (altFocusable) {
            flags |= WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES;
        }
        if (!focusable) {
            flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        if (!outsideTouchable) {
            flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }
        // A true splitTouch adds FLAG_WATCH_OUTSIDE_TOUCH, which is what lets PopupDecorView
        // receive ACTION_OUTSIDE.
        if (splitTouch) {
            flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        }
        // A true watchOutside adds FLAG_SPLIT_TOUCH.
        if (watchOutside) {
            flags |= WindowManager.LayoutParams.FLAG_SPLIT_TOUCH;
        }
        // A true notTouchable adds FLAG_NOT_TOUCH_MODAL.
        if (notTouchable) {
            flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
        return flags;
    }

    /**
     * Computes the popup window position relative to the anchor view, placing it above or below the anchor.
     */
    public final void computePosition(
            View anchorView,
            int anchorX,
            int anchorY,
            boolean smartCenter,
            boolean touchAnchor,
            WindowManager.LayoutParams outParams
    ) {
        // A sub-panel window needs its parent window's token; the window manager rejects adding
        // one without it.
        outParams.token = anchorView.getApplicationWindowToken();

        int preferredX;
        int preferredTopY;
        int preferredBottomY;
        final int preciseThreshold = context.getResources()
                .getDimensionPixelOffset(R.dimen.tooltip_precise_anchor_threshold);
        // Anchors narrower than the threshold are centred on horizontally and anchorX is ignored.
        if (anchorView.getWidth() < preciseThreshold) {
            preferredX = anchorView.getWidth() / 2;
        } else {
            preferredX = anchorX;
        }
        // Short anchors, unless touchAnchor is set, span their full height; otherwise the band is
        // anchorY plus or minus extraSpace, e.g. anchorY 40 and extraSpace 8 give top 32 and
        // bottom 48.
        if (!touchAnchor && anchorView.getHeight() < preciseThreshold) {
            preferredTopY = 0;
            preferredBottomY = anchorView.getHeight();
        } else {
            final int extraSpace;
            extraSpace = context.getResources().getDimensionPixelOffset(R.dimen.tooltip_precise_anchor_extra_offset);
            preferredTopY = anchorY - extraSpace;
            preferredBottomY = anchorY + extraSpace;
        }

        // With CENTER_HORIZONTAL, x below is an offset from the horizontal centre rather than from
        // the left edge.
        outParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        final int offset = context.getResources().getDimensionPixelOffset(smartCenter && touchAnchor
                ? R.dimen.globalui_tooltip_y_offset_touch
                : R.dimen.tooltip_y_offset_non_touch);

        final View appView = findDecorView(anchorView);
        if (appView == null) {
            Log.e(TAG, "Cannot find app view");
            return;
        }

        // try to preserve total displayed area
        appView.getWindowVisibleDisplayFrame(visibleFrame);
        // Both edges negative marks an unusable frame, so it is rebuilt from the status bar height
        // and the display size.
        if (visibleFrame.left < 0 && visibleFrame.top < 0) {
            // We have hit the fallback case, best-guess the area from display metrics
            Resources res = context.getResources();
            int statusBarHeightId = res.getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = statusBarHeightId != 0 ? res.getDimensionPixelSize(statusBarHeightId) : 0;
            DisplayMetrics dm = res.getDisplayMetrics();
            visibleFrame.set(0, statusBarHeight, dm.widthPixels, dm.heightPixels);
        }

        appView.getLocationOnScreen(rootLocation);
        anchorView.getLocationOnScreen(anchorLocation);
        // Converts the anchor's screen position into coordinates relative to the app view.
        anchorLocation[0] -= rootLocation[0];
        anchorLocation[1] -= rootLocation[1];

        // Example: app view 1080 wide, anchor left at 100, preferredX 50 gives x = 150 − 540 =
        // −390, i.e. 390 px left of centre.
        outParams.x = anchorLocation[0] + preferredX - (appView.getWidth() / 2);
        // In that example the width limit is 1080 − (−390) = 1470 px.
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(
                appView.getWidth() - outParams.x,
                View.MeasureSpec.AT_MOST
        );
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        // Measuring gives the content height needed to choose above or below; the window itself
        // still uses WRAP_CONTENT.
        contentView.measure(widthSpec, heightSpec);
        final int menuHeight = contentView.getMeasuredHeight();
        // Example: anchor top 600, preferredTopY 0, anchor height 48, offset 16, content height
        // 100 give yAbove 484 and yBelow 664.
        final int yAbove = anchorLocation[1] + preferredTopY - offset - menuHeight;
        final int yBelow = anchorLocation[1] + preferredBottomY + offset;
        // smartCenter prefers above and falls back to below only when yAbove is negative;
        // otherwise below is preferred when its bottom fits in the visible frame height.
        if (smartCenter) {
            if (yAbove >= 0) {
                outParams.y = yAbove;
            } else {
                outParams.y = yBelow;
            }
        } else {
            if (yBelow + menuHeight <= visibleFrame.height()) {
                outParams.y = yBelow;
            } else {
                outParams.y = yAbove;
            }
        }
    }

    public final PopupDecorView createDecorView() {
        final PopupDecorView decorView = new PopupDecorView(context);
        // wrap_content layout params SHOULD BE HERE
        // otherwise, popup will be gigantic. Happy-arrgh!
        decorView.addView(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Lets child drawing, such as the message view's elevation shadow, extend past this view's
        // bounds and padding.
        decorView.setClipChildren(false);
        decorView.setClipToPadding(false);
        return decorView;
    }


    public final WindowManager.LayoutParams createLayoutParams() {
        final WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.packageName = context.getPackageName();
        // A sub-panel sits above the parent application window identified by the token set in
        // computePosition.
        p.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Translucent so the rounded corners and shadow blend over the app content behind.
        p.format = PixelFormat.TRANSLUCENT;
        p.windowAnimations = R.style.Animation_AppCompat_Tooltip;
        p.flags = adjustFlags(p.flags);
        // The title is built from this instance's hash code.
        p.setTitle("TooltipPopup:" + Integer.toHexString(hashCode()));
        return p;
    }

    /**
     * Removes the attach-state listener from the current anchor view
     */
    public void detachFromView() {
        // anchorView is null before the first show and after a hide, and its referent may already
        // be gone.
        final View v = anchorView != null ? anchorView.get() : null;
        if (v != null) {
            v.removeOnAttachStateChangeListener(attachStateListener);
        }
        anchorView = null;
    }

    public void dismiss() {
        // Passing true also takes contentView out of the decor view, so the next show builds a
        // fresh decor view.
        hide(true);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public final void hide(boolean removeContentFromParent) {
        // Runs before the showing check, so a pending auto-dismiss is cancelled even when the
        // popup is already hidden.
        handler.removeCallbacks(dismissRunnable);
        if (!isShowing()) {
            return;
        }
        showing = false;
        if (decorView != null) {
            final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Removal completes before this call returns, so the decor view can be added again
            // right after, as showAtPosition does.
            windowManager.removeViewImmediate(decorView);
            if (removeContentFromParent) {
                decorView.removeView(contentView);
                decorView = null;
            }
        }
        detachFromView();
    }

    public OnDismissListener dismissListener;


    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Scratch buffers overwritten by every computePosition call.
     */
    public final Rect visibleFrame = new Rect();
    public final int[] anchorLocation = new int[2];
    public final int[] rootLocation = new int[2];

    public class PopupDecorView extends FrameLayout {
        public PopupDecorView(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // Dismiss the popup when a tracked back key is released
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                KeyEvent.DispatcherState state = getKeyDispatcherState();
                if (state == null) {
                    return super.dispatchKeyEvent(event);
                }

                // Only the initial press starts tracking; key repeats fall through to the default
                // handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    state.startTracking(event, this);
                    return true;
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (state != null && state.isTracking(event) && !event.isCanceled()) {
                        dismiss();
                        return true;
                    }
                }
                return super.dispatchKeyEvent(event);
            } else {
                return super.dispatchKeyEvent(event);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            final int x = (int) event.getX();
            final int y = (int) event.getY();

            // Coordinates are relative to this view, so a press outside its bounds counts as
            // outside the popup.
            if ((event.getAction() == MotionEvent.ACTION_DOWN)
                    && ((x < 0) || (x >= getWidth()) || (y < 0) || (y >= getHeight()))) {
                dismiss();
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                dismiss();
                return true;
            } else {
                return super.onTouchEvent(event);
            }
        }
    }

    /**
     * Picks the view whose size and screen position computePosition uses as its reference frame.
     */
    public static View findDecorView(View view) {
        View rootView = view.getRootView();
        ViewGroup.LayoutParams rootViewLayoutParams = rootView.getLayoutParams();
        if (rootViewLayoutParams instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams p = (WindowManager.LayoutParams) rootViewLayoutParams;
            // The anchor's own root is used directly when it is a plain application window.
            if (p.type == WindowManager.LayoutParams.TYPE_APPLICATION) {
                return rootView;
            }
        }

        // Walk up the context wrappers to the hosting activity
        final Context context = view.getContext();
        Context con = context;
        // Unwraps nested context wrappers until an Activity is found; if the chain ends first, the
        // anchor's root view is returned.
        while (con instanceof ContextWrapper) {
            if (con instanceof Activity) {
                return ((Activity) con).getWindow().getDecorView();
            }
            con = ((ContextWrapper) con).getBaseContext();
        }
        return rootView;
    }

    public static class Builder {
        @NonNull
        public final View anchor;
        public CharSequence message;
        public OnCreateListener createListener;
        public boolean focusable;
        public boolean splitTouch;
        public boolean touchAnchor;
        public boolean altFocusable;
        public boolean cancelable = true;
        public boolean watchOutside = true;
        public boolean touchable = true;
        public MovementMethod movementMethod;
        /**
         * Integer.MAX_VALUE means unset; show replaces it with the centre of the anchor.
         */
        public int anchorX = Integer.MAX_VALUE;
        public int anchorY = Integer.MAX_VALUE;
        public boolean autoDismiss = true;
        @LayoutRes
        public int layoutRes = 0;
        public Integer textColor;
        public Integer textSize;

        public Builder(@NonNull View anchor) {
            this.anchor = anchor;
        }

        public Builder setAnchor(int x, int y) {
            this.anchorX = x;
            this.anchorY = y;
            return this;
        }

        public TooltipPopup build() {
            TooltipPopup popup = new TooltipPopup(anchor.getContext(), layoutRes);
            if (altFocusable) {
                popup.setAltFocusable();
            }
            popup.setFocusable(focusable);
            popup.setSplitTouch(splitTouch);
            popup.setWatchOutside(watchOutside);
            // setNotTouchable stores the inverse, so the default touchable true leaves
            // FLAG_NOT_TOUCH_MODAL off.
            popup.setNotTouchable(touchable);
            // Passed even when null, replacing any movement method the layout set.
            popup.setMovementMethod(movementMethod);
            if (textColor != null) {
                popup.setTextColor(textColor);
            }
            if (textSize != null) {
                popup.setTextSize(textSize);
            }
            // Runs last, so the listener sees the fully configured popup and can still change it
            // before it is shown.
            if (createListener != null) {
                createListener.onCreated(popup);
            }

            return popup;
        }

        public TooltipPopup show() {

            TooltipPopup popup = build();

            int aX = anchorX;
            if (aX == Integer.MAX_VALUE) {
                aX = anchor.getWidth() / 2;
            }
            int aY = anchorY;

            if (aY == Integer.MAX_VALUE) {
                aY = anchor.getHeight() / 2;
            }

            // Builder shows always use smartCenter, so the popup prefers the space above the
            // anchor point.
            popup.showAtPosition(anchor, aX, aY, true, touchAnchor, message, autoDismiss);

            return popup;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setTouchAnchor(boolean touchAnchor) {
            this.touchAnchor = touchAnchor;
            return this;
        }

        public Builder setAltFocusable(boolean altFocusable) {
            this.altFocusable = altFocusable;
            return this;
        }

        public Builder setLayoutRes(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setTextColor(@ColorInt int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setMovementMethod(MovementMethod movementMethod) {
            this.movementMethod = movementMethod;
            return this;
        }

        public Builder setSplitTouch(boolean splitTouch) {
            this.splitTouch = splitTouch;
            return this;
        }

        public void setOnCreateListener(OnCreateListener createListener) {
            this.createListener = createListener;
        }

        public Builder setWatchOutside(boolean watchOutside) {
            this.watchOutside = watchOutside;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public interface OnCreateListener {
            void onCreated(TooltipPopup popup);
        }
    }
}
