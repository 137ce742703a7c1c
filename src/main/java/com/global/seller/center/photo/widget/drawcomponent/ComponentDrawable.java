package com.global.seller.center.photo.widget.drawcomponent;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.global.seller.center.photo.command.ICommand;
import com.global.seller.center.photo.widget.DrawBoardOverlayView;
import com.global.seller.center.photo.widget.GestureImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The drawings and texts on one photo, in the photo's own coordinates, drawn in the order added.
 * Committing a component gives the command that takes it back (its adding, or its last move).
 */
public class ComponentDrawable extends Drawable implements DrawComponent.Callback {

    public final List<DrawComponent> components = new ArrayList<>();
    private final Set<DrawComponent> committed = new HashSet<>();

    public boolean isEmpty() {
        return components.isEmpty();
    }

    public void addComponent(DrawComponent component) {
        if (!components.contains(component)) {
            components.add(component);
        }
        component.setCallback(this);
        if (component instanceof com.microsoft.clarity.en.a && getCallback() instanceof DrawBoardOverlayView) {
            ((com.microsoft.clarity.en.a) component).a(((DrawBoardOverlayView) getCallback()).inverseMatrix);
        }
        invalidateSelf();
    }

    public void removeComponent(DrawComponent component) {
        components.remove(component);
        invalidateSelf();
    }

    @Nullable
    public DrawComponent findComponentAt(float x, float y) {
        for (int i = components.size() - 1; i >= 0; i--) {
            DrawComponent component = components.get(i);
            if (!component.isHidden() && component.contains(x, y)) {
                return component;
            }
        }
        return null;
    }

    public ICommand createCommitCommand(DrawComponent component, Matrix matrixOriginToFinal, Matrix matrixFinalToOriginal) {
        component.setLocked(false);
        if (committed.add(component)) {
            component.enable(matrixOriginToFinal, matrixFinalToOriginal);
            return new AddCommand(this, component);
        }
        Pair<DrawComponent.State, DrawComponent.State> states = component.captureState(matrixOriginToFinal, matrixFinalToOriginal);
        component.enable(matrixOriginToFinal, matrixFinalToOriginal);
        return new StateCommand(component, states);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        for (DrawComponent component : new ArrayList<>(components)) {
            if (!component.isHidden()) {
                component.draw(canvas);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void invalidate() {
        invalidateSelf();
    }

    @Override
    public void requestLayout(DrawComponent drawComponent) {
        invalidateSelf();
    }

    @Override
    public void postRequestLayout(DrawComponent drawComponent) {
        invalidateSelf();
    }

    @Override
    public void requestMeasure(DrawComponent drawComponent) {
        invalidateSelf();
    }

    @Override
    public void postRequestMeasure(DrawComponent drawComponent) {
        invalidateSelf();
    }

    /** Undoing takes an added component off the photo; redoing puts it back. */
    public static class AddCommand implements ICommand {
        private final ComponentDrawable drawable;
        private final DrawComponent component;

        public AddCommand(ComponentDrawable drawable, DrawComponent component) {
            this.drawable = drawable;
            this.component = component;
        }

        @Override
        public void undo(@Nullable GestureImageView gestureView, @Nullable DrawBoardOverlayView drawBoardView) {
            drawable.removeComponent(component);
        }

        @Override
        public void redo(@Nullable GestureImageView gestureView, @Nullable DrawBoardOverlayView drawBoardView) {
            drawable.addComponent(component);
        }
    }

    /** Undoing puts a moved component back where it was; redoing moves it again. */
    public static class StateCommand implements ICommand {
        private final DrawComponent component;
        @Nullable
        private final Pair<DrawComponent.State, DrawComponent.State> states;

        public StateCommand(DrawComponent component, @Nullable Pair<DrawComponent.State, DrawComponent.State> states) {
            this.component = component;
            this.states = states;
        }

        @Override
        public void undo(@Nullable GestureImageView gestureView, @Nullable DrawBoardOverlayView drawBoardView) {
            if (states != null) {
                component.restoreState(states.first);
                component.invalidate2();
            }
        }

        @Override
        public void redo(@Nullable GestureImageView gestureView, @Nullable DrawBoardOverlayView drawBoardView) {
            if (states != null) {
                component.restoreState(states.second);
                component.invalidate2();
            }
        }
    }
}
