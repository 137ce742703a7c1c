/*
 * Base for items drawn on a shared canvas, each holding its bounds, a pair of shared paints and a
 * bit set of enabled, locked, hidden and selected flags. The flag setters change a bit only when
 * its value differs and then ask the host callback to redraw. The callback is held through a weak
 * reference, so a component does not keep its host alive. Subclasses supply draw and copy, and may
 * override the hooks for hit testing, state capture and apply, detaching and selection drawing.
 */
package com.global.seller.center.photo.widget.drawcomponent;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.lang.ref.WeakReference;

public abstract class DrawComponent {

    /**
     * Each flag is its own bit, so several combine in one int; for example, enabled plus selected
     * is 0x01 | 0x08 = 0x09.
     */
    public static final int FLAG_ENABLED = 0x01;
    public static final int FLAG_LOCKED = 0x01 << 1;
    public static final int FLAG_HIDDEN = 0x01 << 2;
    public static final int FLAG_SELECTED = 0x01 << 3;

    /**
     * Final, so the copy constructor copies the values into this instance rather than sharing the
     * source's Rect.
     */
    public final Rect bounds = new Rect();
    public Paint paint;
    public TextPaint textPaint;
    /**
     * Starts at 0, so a new component reports not enabled until enable() or addFlags sets the bit.
     */
    public int flags = 0;

    public DrawComponent() {

    }

    /**
     * Only the flags and the bounds values carry over; paint, textPaint and the callback stay null
     * until setPaints and setCallback are called again.
     */
    public DrawComponent(DrawComponent component) {
        this.flags = component.flags;
        this.bounds.set(component.bounds);
    }

    public boolean isContainer() {
        return false;
    }

    public boolean isEditable() {
        // Needs the enabled bit set and the locked and selected bits clear; for example, flags
        // 0x01 gives true and 0x09 gives false.
        return !isLocked() && !isSelected() && isEnabled();
    }

    public boolean isEnabled() {
        return (flags & FLAG_ENABLED) == FLAG_ENABLED;
    }

    public boolean isLocked() {
        return (flags & FLAG_LOCKED) == FLAG_LOCKED;
    }

    public boolean isSelected() {
        return (flags & FLAG_SELECTED) == FLAG_SELECTED;
    }

    public void setLocked(boolean locked) {
        // Returning early skips a redundant redraw when the flag already has the requested value;
        // the same pattern guards setSelected and setHidden.
        if (isLocked() == locked) {
            return;
        }

        if (locked) {
            addFlags(FLAG_LOCKED);
        } else {
            removeFlags(FLAG_LOCKED);
        }
        // Redraws through the host; this does nothing when no callback is set or the callback has
        // been collected.
        invalidate2();
    }

    public void setSelected(boolean selected) {
        if (isSelected() == selected) {
            return;
        }

        if (selected) {
            addFlags(FLAG_SELECTED);
        } else {
            removeFlags(FLAG_SELECTED);
        }
        invalidate2();
    }

    public boolean isHidden() {
        return (flags & FLAG_HIDDEN) == FLAG_HIDDEN;
    }

    public void setHidden(boolean hidden) {
        if (isHidden() == hidden) {
            return;
        }

        if (hidden) {
            addFlags(FLAG_HIDDEN);
        } else {
            removeFlags(FLAG_HIDDEN);
        }
        invalidate2();
    }

    /**
     * The base ignores both matrices and only sets the enabled bit; subclasses may use them.
     */
    public void enable(Matrix matrixOriginToFinal, Matrix matrixFinalToOriginal) {
        addFlags(FLAG_ENABLED);
    }

    public boolean isResizable() {
        return false;
    }

    @Nullable
    public Pair<State, State> detach(Matrix matrixOriginToFinal, Matrix matrixFinalToOriginal) {
        // Clears the hidden flag, which redraws only if it was set, and returns no state pair.
        setHidden(false);
        return null;
    }

    public void setPaints(@NonNull Paint paint, @NonNull TextPaint textPaint) {
        // Both paints are stored by reference, so changes made elsewhere to these objects show up
        // in this component's drawing.
        this.paint = paint;
        this.textPaint = textPaint;
    }

    public void drawClipped(RectF clipRect, Canvas canvas) {
        // Restoring to the saved count pops the clip and any saves draw() left behind, so neither
        // affects later drawing on the canvas.
        int save = canvas.save();
        canvas.clipRect(clipRect);
        draw(canvas);
        canvas.restoreToCount(save);
    }

    /**
     * The base ignores the matrix and draws clipped to screenRect.
     */
    public void drawWithMatrix(Matrix matrixComponentToScreen, RectF screenRect, Canvas canvas) {
        drawClipped(screenRect, canvas);
    }

    public abstract void draw(Canvas canvas);

    public boolean contains(float x, float y) {
        // The base hit test matches no point.
        return false;
    }

    public abstract DrawComponent copy();

    public void onBoundsChanged(Rect bounds) {

    }

    public void onSizeChanged(int w, int h) {

    }

    public void applyState(State state) {

    }

    /** Whether the board's delete target removes it. */
    public boolean isDeletable() {
        return false;
    }

    /** Whether it answers taps and gestures once selected. */
    public boolean isInteractive() {
        return false;
    }

    /** The state it was committed in and the state it is in now, or null when it keeps none. */
    @Nullable
    public Pair<State, State> captureState(Matrix matrixOriginToFinal, Matrix matrixFinalToOriginal) {
        return null;
    }

    public void restoreState(State state) {
        // applyState is empty in the base, so restoring does nothing unless a subclass overrides
        // applyState.
        applyState(state);
    }

    /** Marks it while selected, in screen coordinates. */
    public void drawSelection(Matrix matrixComponentToScreen, RectF clipRect, Canvas canvas) {
    }

    public void addFlags(int flags) {
        // OR sets the given bits and leaves the others; unlike the setters, it does not trigger a
        // redraw.
        this.flags |= flags;
    }

    public void removeFlags(int flags) {
        // AND with the complement clears only the given bits; for example, 0x0B with 0x02 removed
        // is 0x09.
        this.flags &= ~flags;
    }

    public void invalidate2() {
        // The callback is read once into a local, so the null check and the call see the same
        // object even if the weak reference is cleared in between.
        Callback callback = getCallback();
        if (callback != null) {
            callback.invalidate();
        }
    }

    public void postLayout() {
        Callback callback = getCallback();
        if (callback != null) {
            // Passes this component so the host knows which item to lay out; the post variants go
            // through postRequest methods, the others call the host directly.
            callback.postRequestLayout(this);
        }
    }

    public void postMeasure() {
        Callback callback = getCallback();
        if (callback != null) {
            callback.postRequestMeasure(this);
        }
    }

    public void requestLayout2() {
        Callback callback = getCallback();
        if (callback != null) {
            callback.requestLayout(this);
        }
    }

    public void requestMeasure2() {
        Callback callback = getCallback();
        if (callback != null) {
            callback.requestMeasure(this);
        }
    }

    @Nullable
    public Callback getCallback() {
        // Null when no callback was ever set, when it was cleared with setCallback(null), or when
        // its referent has been collected.
        return callbackRef != null ? callbackRef.get() : null;
    }

    public final void setCallback(@Nullable Callback callback) {
        // The component keeps only a weak reference, so the host must be held strongly elsewhere
        // or invalidation and layout requests stop reaching it.
        this.callbackRef = callback != null ? new WeakReference<>(callback) : null;
    }

    public WeakReference<Callback> callbackRef;

    public interface Callback {
        void invalidate();

        void requestLayout(DrawComponent drawComponent);

        void postRequestLayout(DrawComponent drawComponent);

        void requestMeasure(DrawComponent drawComponent);

        void postRequestMeasure(DrawComponent drawComponent);
    }

    /**
     * Marker type for whatever a subclass records in captureState and reads in applyState.
     */
    public interface State {
    }

    /**
     * Wraps another State, which may be null, so a subclass state can carry an inner one.
     */
    public abstract static class StateHolder implements State {
        @Nullable
        public State state;

        public StateHolder(@Nullable State state) {
            this.state = state;
        }
    }
}
