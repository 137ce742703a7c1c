package com.global.seller.center.photo.command;

import androidx.annotation.Nullable;

import com.global.seller.center.photo.widget.DrawBoardOverlayView;
import com.global.seller.center.photo.widget.GestureImageView;

/**
 * Interface that a command class must implement.
 */
public interface ICommand {
    /**
     * Undo the current command and go back to a previous state.
     */
    void undo(@Nullable GestureImageView gestureView, @Nullable DrawBoardOverlayView drawBoardView);

    /**
     * Redo the command and go the state before `undo` is called.
     */
    void redo(@Nullable GestureImageView gestureView, @Nullable DrawBoardOverlayView drawBoardView);
}
