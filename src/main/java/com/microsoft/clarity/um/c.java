package com.microsoft.clarity.um;

import androidx.annotation.Nullable;

import com.global.seller.center.photo.command.ICommand;
import com.global.seller.center.photo.widget.DrawBoardOverlayView;
import com.global.seller.center.photo.widget.GestureImageView;
import com.global.seller.center.photo.widget.drawcomponent.ComponentDrawable;
import com.global.seller.center.photo.widget.drawcomponent.DrawComponent;

/** Deleting a component from a photo: undoing puts it back, redoing deletes it again. */
public class c implements ICommand {
    private final DrawComponent component;
    @Nullable
    private final ComponentDrawable drawable;

    public c(DrawComponent component) {
        this.component = component;
        DrawComponent.Callback callback = component.getCallback();
        this.drawable = callback instanceof ComponentDrawable ? (ComponentDrawable) callback : null;
    }

    @Override
    public void undo(@Nullable GestureImageView gestureView, @Nullable DrawBoardOverlayView drawBoardView) {
        if (drawable != null) {
            drawable.addComponent(component);
        }
    }

    @Override
    public void redo(@Nullable GestureImageView gestureView, @Nullable DrawBoardOverlayView drawBoardView) {
        if (drawable != null) {
            drawable.removeComponent(component);
        }
    }
}
