package com.global.seller.center.photo.command;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.global.seller.center.photo.widget.DrawBoardOverlayView;
import com.global.seller.center.photo.widget.GestureImageView;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * Class that stores undo history as a stack of commands.
 */
public class CommandStack {

    /**
     * Both lists keep the newest entry at the tail. Undo and redo move one command between them,
     * so a command is in at most one list, and undo plus redo never holds more than maxSize.
     */
    public final LinkedList<ICommand> undoStack;
    public final LinkedList<ICommand> redoStack;
    /**
     * Held weakly so the history does not keep views alive. Either view may be gone when undo or
     * redo runs, and commands then receive null.
     */
    public WeakReference<GestureImageView> gestureViewRef;
    public WeakReference<DrawBoardOverlayView> drawBoardViewRef;
    public final int maxSize;
    public OnStepChangeListener stepListener;

    /**
     * Create a CommandStack object with unlimited stack size.
     */
    public CommandStack() {
        // MAX_VALUE means the size check in pushCommand never drops anything in practice.
        this(Integer.MAX_VALUE);
    }

    /**
     * Create a CommandStack object.
     *
     * @param maxSize How many undo commands can be stored in this CommandStack.
     */
    public CommandStack(int maxSize) {
        // Expected to be at least 1, since a full stack removes its first element before adding.
        this.maxSize = maxSize;
        undoStack = new LinkedList<>();
        redoStack = new LinkedList<>();
    }

    /**
     * Add a new command to this CommandStack.
     *
     * @param command The command to be added.
     */
    public void pushCommand(ICommand command) {
        // Always clears redoStack
        redoStack.clear();
        if (undoStack.size() < maxSize) {
            undoStack.addLast(command);
        } else {
            // Drop the oldest command to make room
            undoStack.removeFirst();
            undoStack.addLast(command);
        }
        // Reported only after both lists are updated, so listeners see the final counts.
        if (stepListener != null) {
            stepListener.onStepChange(undoStack.size(), redoStack.size());
        }
    }

    public void setDrawBoardView(@Nullable DrawBoardOverlayView drawBoardView) {
        drawBoardViewRef = drawBoardView == null ? null : new WeakReference<>(drawBoardView);
    }

    public void setGestureImageView(@Nullable GestureImageView imageView) {
        gestureViewRef = imageView == null ? null : new WeakReference<>(imageView);
    }

    public int getRedoCount() {
        return redoStack.size();
    }

    public int getUndoCount() {
        return undoStack.size();
    }


    /**
     * Redo one operation. If there is no operation in the redo list, return false.
     *
     * @return true if a redo operation was executed, false if there was nothing to redo.
     */
    public boolean redo() {
        return redoSteps(1);
    }

    public boolean redoSteps(@IntRange(from = 1) int steps) {
        if (steps <= 0) {
            return false;
        }
        // If there is no operation record that can be redone, the current operation fails
        int length = redoStack.size();
        if (length == 0) {
            return false;
        }
        // The request is clamped to what is available, e.g. 5 requested with 2 stored redoes 2.
        steps = steps > length ? length : steps;
        // Resolved once before the loop. It is null if never set or already collected.
        GestureImageView gestureImageView = gestureViewRef == null ? null : gestureViewRef.get();
        DrawBoardOverlayView drawBoardView = drawBoardViewRef == null ? null : drawBoardViewRef.get();
        for (int i = 0; i < steps; i++) {
            // Takes the most recently undone command first, so commands are reapplied in their
            // original order.
            ICommand command = redoStack.pollLast();
            if (command == null) {
                continue;
            }
            command.redo(gestureImageView, drawBoardView);
            undoStack.addLast(command);
        }
        if (stepListener != null) {
            stepListener.onStepChange(undoStack.size(), redoStack.size());
        }
        // True even when fewer steps ran than were requested.
        return true;
    }

    /**
     * Undo one operation. If there is no operation that can be undone, return false.
     *
     * @return true if an undo operation was executed, false if there was nothing to undo.
     */
    public boolean undo() {
        return undoSteps(1);
    }

    public boolean undoSteps(@IntRange(from = 1) int steps) {
        if (steps <= 0) {
            return false;
        }
        // If there is no operation record that can be undone, the current operation fails
        int length = undoStack.size();
        if (length == 0) {
            return false;
        }
        steps = steps > length ? length : steps;
        GestureImageView gestureImageView = gestureViewRef == null ? null : gestureViewRef.get();
        DrawBoardOverlayView drawBoardView = drawBoardViewRef == null ? null : drawBoardViewRef.get();
        for (int i = 0; i < steps; i++) {
            // Newest first, so the latest edit is reverted before older ones.
            ICommand command = undoStack.pollLast();
            if (command == null) {
                continue;
            }
            command.undo(gestureImageView, drawBoardView);
            redoStack.addLast(command);
        }
        if (stepListener != null) {
            stepListener.onStepChange(undoStack.size(), redoStack.size());
        }
        return true;
    }

    public void setOnStepChangeListener(OnStepChangeListener listener) {
        this.stepListener = listener;
    }

    public interface OnStepChangeListener {
        void onStepChange(int undoSize, int redoSize);
    }
}
