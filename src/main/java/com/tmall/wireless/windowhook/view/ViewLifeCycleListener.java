package com.tmall.wireless.windowhook.view;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Callbacks mirroring the lifecycle and input methods of {@link View}, forwarded by a root view.
 * For boolean callbacks, returning true from any listener skips the root view's own handling.
 */
public interface ViewLifeCycleListener {

    /**
     * Called when the configuration of the device has changed.
     *
     * @param newConfig The new device configuration.
     */
    void dispatchConfigurationChanged(Configuration newConfig);

    /**
     * Called by draw to draw the child views.
     *
     * @param canvas the canvas on which to draw the view
     */
    void dispatchDraw(Canvas canvas);

    /**
     * Dispatch a key event to the next view on the focus path.
     *
     * @param event The key event to be dispatched.
     * @return True if the event was handled, false otherwise.
     */
    boolean dispatchKeyEvent(KeyEvent event);

    /**
     * Dispatch a key event before it is processed by any input method associated with the view hierarchy.
     *
     * @param event The key event to be dispatched.
     * @return True if the event was handled, false otherwise.
     */
    boolean dispatchKeyEventPreIme(KeyEvent event);

    /**
     * Called when an unhandled key shortcut event occurs.
     *
     * @param event The key shortcut event.
     * @return True if this event was consumed.
     */
    boolean dispatchKeyShortcutEvent(KeyEvent event);

    /**
     * Pass the touch screen motion event down to the target view, or this view if it is the target.
     *
     * @param event The motion event to be dispatched.
     * @return True if the event was handled by the view, false otherwise.
     */
    boolean dispatchTouchEvent(MotionEvent event);

    /**
     * Called when the visibility of the view or an ancestor of the view is changed.
     *
     * @param changedView The view whose visibility changed. May be this view or an ancestor of this view.
     * @param visibility The new visibility, one of {@link View#VISIBLE}, {@link View#INVISIBLE} or {@link View#GONE}.
     */
    void dispatchVisibilityChanged(View changedView, int visibility);

    /**
     * Called when the window containing this view gains or loses focus. Note that this is separate from view focus:
     * to receive key events, both your view and its window must have focus.
     * If a window is displayed on top of yours that takes input focus, then your window will just set hasFocus=false
     * until the focus goes away.
     *
     * @param hasFocus True if the window containing this view now has focus,
     * false if it is losing focus.
     */
    void dispatchWindowFocusChanged(boolean hasFocus);

    /**
     * This is called when the view is attached to a window. At this point it has a Surface and will start drawing.
     * Note that this function is guaranteed to be called before onDraw(android.graphics.Canvas), though it may
     * be called any time before the first onDraw call. For example, it may be called in between onMeasure(int, int)
     * and onLayout(boolean, int, int, int, int)
     */
    void onAttachedToWindow();

    /**
     * Called when the current configuration of the resources being used by the application have changed.
     * You can use this to decide when to reload resources that can changed based on orientation and other configuration
     * characteristics. You only need to use this if you are not relying on the normal {@link android.app.Activity}
     * mechanism of recreating the activity instance upon a configuration change.
     *
     * @param newConfig The new resource configuration.
     */
    void onConfigurationChanged(Configuration newConfig);

    /**
     * This is called when the view is detached from a window.
     * At this point it no longer has a surface for drawing.
     */
    void onDetachedFromWindow();

    /**
     * Gives a hint about whether or not the view is displayed.
     *
     * @param hint A hint about whether or not this view is displayed: VISIBLE or INVISIBLE.
     */
    void onDisplayHint(int hint);

    /**
     * Called before the view draws its own content.
     *
     * @param canvas The Canvas to which the View is rendered.
     */
    void onDraw(Canvas canvas);

    /**
     * Called when a key down event has occurred.
     *
     * @param keyCode see KeyEvent for valid keys
     * @param keyEvent key event
     * @return true if the event was handled.
     */
    boolean onKeyDown(int keyCode, KeyEvent keyEvent);

    /**
     * Called when a long press of a key has occurred.
     *
     * @param keyCode see KeyEvent for valid keys
     * @param keyEvent key event
     * @return true if the event was handled.
     */
    boolean onKeyLongPress(int keyCode, KeyEvent keyEvent);

    /**
     * Called for {@link KeyEvent#ACTION_MULTIPLE} events.
     *
     * @param keyCode The value in event.getKeyCode().
     * @param repeatCount The value in event.getRepeatCount().
     * @param keyEvent The full event from the app.
     * @return True if the event was handled.
     */
    boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent keyEvent);

    /**
     * Called when a key was pressed before it is processed by any input method associated with the view hierarchy.
     *
     * @param keyCode see KeyEvent for valid keys
     * @param keyEvent key event
     * @return true if the event was handled.
     */
    boolean onKeyPreIme(int keyCode, KeyEvent keyEvent);

    /**
     * Called when a key shortcut event is not handled by any of the views in the hierarchy.
     *
     * @param keyCode see KeyEvent for valid keys
     * @param keyEvent key event
     * @return true if the event was handled.
     */
    boolean onKeyShortcut(int keyCode, KeyEvent keyEvent);

    /**
     * Called when a key up event has occurred.
     *
     * @param keyCode A key code that represents the button pressed, from android.view.KeyEvent.
     * @param keyEvent The KeyEvent object that defines the button action.
     * @return true if the event was handled.
     */
    boolean onKeyUp(int keyCode, KeyEvent keyEvent);

    /**
     * Called from layout when this view should assign a size and position to each of its children.
     *
     * @param changed This is a new size or position for this view
     * @param left Left position, relative to parent
     * @param top Top position, relative to parent
     * @param right Right position, relative to parent
     * @param bottom Bottom position, relative to parent
     */
    void onLayout(boolean changed, int left, int top, int right, int bottom);

    /**
     * Called when the view measures its content to determine the measured width and the measured height.
     *
     * @param widthMeasureSpec horizontal space requirements as imposed by the parent.
     * The requirements are encoded with {@link android.view.View.MeasureSpec}.
     * @param heightMeasureSpec vertical space requirements as imposed by the parent.
     * The requirements are encoded with {@link android.view.View.MeasureSpec}.
     */
    void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    /**
     * This is called in response to an internal scroll in this view (i.e., the view scrolled its own contents).
     * This is typically as a result of scrollBy(int, int) or scrollTo(int, int) having been called.
     *
     * @param x Current horizontal scroll origin.
     * @param y Current vertical scroll origin.
     * @param oldX Previous horizontal scroll origin.
     * @param oldY Previous vertical scroll origin.
     */
    void onScrollChanged(int x, int y, int oldX, int oldY);

    /**
     * This is called during layout when the size of this view has changed. If you were just added to the view
     * hierarchy, you're called with the old values of 0.
     *
     * @param w Current width of this view.
     * @param h Current height of this view.
     * @param oldW Old width of this view.
     * @param oldH Old height of this view.
     */
    void onSizeChanged(int w, int h, int oldW, int oldH);

    /**
     * Called to handle touch screen motion events.
     *
     * @param event The motion event.
     * @return True if the event was handled.
     */
    boolean onTouchEvent(MotionEvent event);

    /**
     * Called when the visibility of the view or an ancestor of the view has changed.
     *
     * @param changedView The view whose visibility changed. May be this view or an ancestor of this view.
     * @param visibility The new visibility, one of {@link View#VISIBLE}, {@link View#INVISIBLE} or {@link View#GONE}.
     */
    void onVisibilityChanged(View changedView, int visibility);

    /**
     * Called when the window containing has change its visibility (between {@link View#GONE},
     * {@link View#INVISIBLE}, and {@link View#VISIBLE}).
     *
     * Note that this tells you whether or not your window is being made visible to the window manager. This does not
     * directly correspond to whether or not your window is actually being displayed on the screen.
     *
     * @param visibility The new visibility of the window.
     */
    void onWindowVisibilityChanged(int visibility);

    /**
     * Called when the window containing this view gains or loses focus. Note that this is separate from
     * view focus: to receive key events, both your view and its window must have focus.
     * If a window is displayed on top of yours that takes input focus, then your window will just set
     * hasFocus=false until the focus goes away.
     *
     * @param hasFocus True if the window containing this view now has focus, false if it is losing focus.
     */
    void onWindowFocusChanged(boolean hasFocus);

}
