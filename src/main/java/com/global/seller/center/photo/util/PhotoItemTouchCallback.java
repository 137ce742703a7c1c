/*
 * Turns RecyclerView dragging into drag-to-remove: items can be dragged but are never swiped or
 * reordered. The container holding remove_tv is shown when a drag starts and hidden otherwise.
 * Each child draw compares the dragged item's top with the remove view's bottom, both measured
 * relative to parent_layout, and enlarges or shrinks the remove view as the item enters or leaves
 * that area. When a released item is drawn past the exit threshold while still flagged as over the
 * area, the subclass is told through onDroppedOnRemove.
 */
package com.global.seller.center.photo.util;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.photo.editor.R2;

/**
 * Callback only for removing button activity
 */
public abstract class PhotoItemTouchCallback extends ItemTouchHelper.Callback {
    public static final long ENLARGE_DURATION_MS = 400;
    public static final long SHRINK_DURATION_MS = 200;

    public final float scaleFactor = 1.5f;

    @NonNull
    public final Animation enlargeAnimation;
    @NonNull
    public final Animation shrinkAnimation;

    public final AppCompatTextView removeView;

    /**
     * Offsets relative to parent_layout, filled in by calculateLocations; index 0 is x and index 1
     * is y.
     */
    public final int[] removeLocation = new int[2];
    public final int[] itemLocation = new int[2];
    public boolean overRemoveArea;

    public final ViewGroup container;
    /**
     * True when the offsets must be recomputed; it is set at each drag start and cleared after the
     * first draw of that drag.
     */
    public boolean locationPending = true;

    public PhotoItemTouchCallback(ViewGroup parent) {
        container = parent;
        removeView = (AppCompatTextView) parent.findViewById(R2.IdRes2.remove_tv);
        // Grows the remove view from its centre to 1.5 times its size over 400 ms with a bounce.
        // fillAfter keeps it enlarged until shrinkAnimation runs or the animation is cleared.
        enlargeAnimation = new ScaleAnimation(1, scaleFactor, 1, scaleFactor,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        enlargeAnimation.setFillAfter(true);
        enlargeAnimation.setInterpolator(new BounceInterpolator());
        enlargeAnimation.setDuration(ENLARGE_DURATION_MS);

        shrinkAnimation = new ScaleAnimation(scaleFactor, 1, scaleFactor, 1,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        shrinkAnimation.setFillAfter(true);
        shrinkAnimation.setInterpolator(new AccelerateInterpolator());
        shrinkAnimation.setDuration(SHRINK_DURATION_MS);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Disable drag when the adapter holds two items or for view type 2
        if (recyclerView.getAdapter().getItemCount() == 2 || viewHolder.getItemViewType() == 2) {
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning false means a drag never reorders items; dragging only serves to reach the
        // remove area.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Swipe to remove has been disabled above.
    }

    /**
     * Sums the offsets of both views up to the parent layout
     */
    public final void calculateLocations(View item, View remove) {
        // Walks up both view trees one level per loop step, adding each view's left and top until
        // the parent is null or has the id parent_layout. For example, an item at left 10 inside a
        // list at left 20 inside parent_layout gives itemLocation[0] = 30. getLeft and getTop
        // ignore translation, so the item's drag offset is not included.
        boolean itemDone, removeDone;
        itemDone = removeDone = false;
        itemLocation[0] = itemLocation[1] = 0;
        removeLocation[0] = removeLocation[1] = 0;

        while (!itemDone || !removeDone) {
            if (!itemDone) {
                itemLocation[0] += item.getLeft();
                itemLocation[1] += item.getTop();
                View parent = (View) item.getParent();
                if (parent == null || parent.getId() == R2.IdRes2.parent_layout) {
                    itemDone = true;
                } else {
                    item = parent;
                }
            }

            if (!removeDone) {
                removeLocation[0] += remove.getLeft();
                removeLocation[1] += remove.getTop();
                View parent = (View) remove.getParent();
                if (parent == null || parent.getId() == R2.IdRes2.parent_layout) {
                    removeDone = true;
                } else {
                    remove = parent;
                }
            }
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Measured once per drag, on the first draw after onSelectedChanged set locationPending.
        if (locationPending) {
            calculateLocations(viewHolder.itemView, removeView);
            locationPending = false;
        }

        int removeHeight = removeView.getHeight();
        // Bottom of the remove view
        int maxY = removeLocation[1] + removeHeight;
        // Current top of the dragged item
        float curY = itemLocation[1] + dY;
        // Hysteresis: with removeLocation[1] = 0 and a height of 80, maxY is 80 and the exit
        // threshold is 80 + 80 * 0.25 = 100. The item enters when its top is at 80 or less and
        // leaves only above 100, and between the two nothing changes. Adding dY to the
        // untranslated itemLocation gives the item's live top.
        if (curY <= maxY) {
            if (isCurrentlyActive && !overRemoveArea) {
                overRemoveArea = true;
                removeView.setPressed(true);
                removeView.startAnimation(enlargeAnimation);
            }
        } else if (curY > maxY + removeHeight * 0.5f * 0.5f) {
            if (isCurrentlyActive && overRemoveArea) {
                overRemoveArea = false;
                removeView.setPressed(false);
                removeView.startAnimation(shrinkAnimation);
            } else if (overRemoveArea) {
                overRemoveArea = false;
                onDroppedOnRemove(viewHolder);
            }
        }



    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Release or any other non-drag state hides the container and clears the animation,
        // dropping the scale that fillAfter kept. overRemoveArea is left unchanged, so a release
        // over the area can still reach onDroppedOnRemove in later draws.
        if (viewHolder == null || actionState != ItemTouchHelper.ACTION_STATE_DRAG) {
            container.setVisibility(View.GONE);
            removeView.clearAnimation();
        } else {
            // A new drag starts unflagged and unpressed, and forces the offsets to be measured
            // again.
            overRemoveArea = false;
            removeView.setPressed(false);
            container.setVisibility(View.VISIBLE);
            locationPending = true;
        }
    }

    /**
     * When holder is dropped on the remove area
     *
     * @param viewHolder holder
     */
    public abstract void onDroppedOnRemove(@NonNull RecyclerView.ViewHolder viewHolder);
}
