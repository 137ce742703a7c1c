/*
 * Binds each PhotoEditor item to a page holding a zoomable image, a drawing overlay and a
 * line-color picker, and keeps the item's crop rectangle, angle, image matrix and bitmap in step
 * with what that page shows. Listeners on the image view feed its matrix and image bounds into the
 * overlay so drawings follow the image. Overlay selection events are passed on to the adapter's
 * OnCallback, and tapping a text component opens a TextInputDialog that edits it. Crops arrive
 * either through applyCrop or as bind payloads, and each resulting command is pushed onto the
 * item's command stack; undo and redo replay that stack, then saveCropState copies the view's
 * state back into the item. On recycle the holder caches the item and keeps a copy of the current
 * matrix, which onLoadComplete reapplies when the image loads again.
 */
package com.global.seller.center.photo.adapter;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.recyclerview.BaseAdapter;
import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.middleware.ucrop.view.TransformImageView;
import com.global.seller.center.photo.command.ICommand;
import com.global.seller.center.photo.dialog.TextInputDialog;
import com.global.seller.center.photo.editor.R2;
import com.global.seller.center.photo.model.PhotoEditor;
import com.global.seller.center.photo.widget.ColorSeekbar;
import com.global.seller.center.photo.widget.DrawBoardOverlayView;
import com.global.seller.center.photo.widget.GestureImageView;
import com.global.seller.center.photo.widget.RectImageView;
import com.global.seller.center.photo.widget.drawcomponent.DrawComponent;
import com.global.seller.center.photo.widget.drawcomponent.TextComponent;

import java.util.List;

public class PhotoEditorAdapter extends BaseAdapter<PhotoEditor, PhotoEditorAdapter.ViewHolder> {

    /**
     * Handed to every holder and used for two things: the overlay's delete animation length, and
     * the fade length of the color picker, in milliseconds as Animation.setDuration takes it.
     */
    public final long deleteAnimationDuration;
    public final OnCallback callback;

    public PhotoEditorAdapter(List<PhotoEditor> items, long deleteAnimationDuration, OnCallback callback) {
        super(items);
        this.deleteAnimationDuration = deleteAnimationDuration;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder inflates the same layout and viewType is ignored, so all items share one
        // view type.
        return new ViewHolder(deleteAnimationDuration, callback, parent, R2.LayoutRes2.photo_editor_item_photo_editor);
    }

    /**
     * Receives the overlay's selection changes; holders skip forwarding when no callback was
     * given.
     */
    public interface OnCallback {
        void onComponentSelected(DrawComponent drawComponent);

        void onComponentUnselected(DrawComponent drawComponent);
    }

    public static class ViewHolder extends BaseViewHolder<PhotoEditor> {

        public final long deleteAnimationDuration;
        public final OnCallback callback;

        public GestureImageView imageView;
        public DrawBoardOverlayView boardView;
        public ColorSeekbar colorSeekbar;

        public Animation showAnimation;
        public Animation hideAnimation;

        public ViewHolder(long deleteAnimationDuration, OnCallback callback, @NonNull ViewGroup parent, @LayoutRes int viewItemLayoutId) {
            super(parent, viewItemLayoutId);
            this.deleteAnimationDuration = deleteAnimationDuration;
            this.callback = callback;
            imageView = itemView.findViewById(R2.IdRes2.gesture_image);
            boardView = itemView.findViewById(R2.IdRes2.board_view);
            colorSeekbar = itemView.findViewById(R2.IdRes2.color_seekbar);

            imageView.setRotateEnabled(false);
            imageView.setTransformImageListener(new TransformImageView.TransformImageListener() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    // The position and item checks drop callbacks that arrive after the holder
                    // lost its position or has no item; otherwise the loaded bitmap is recorded on
                    // the item.
                    if (hasValidPosition() && item != null) {
                        item.setCurrentBitmap(bitmap);
                    }
                }

                @Override
                public void onLoadComplete() {
                    // Reapplies the matrix saved in onViewRecycled once loading finishes, so zoom
                    // and pan survive scrolling away and back. The equality check skips the work
                    // when the view already has that matrix, and updateRect is called only after a
                    // real change.
                    if (hasValidPosition() && item != null && item.matrix != null) {
                        if (!item.matrix.equals(imageView.getCurrentImageMatrix())) {
                            imageView.setImageMatrix(item.matrix);
                            imageView.updateRect();
                        }
                    }
                }
            });
            imageView.setOnSetCropRectListener(new RectImageView.OnSetCropRectListener() {
                @Override
                public void onSetCrop(RectF crop, float rotateAngle) {
                    // A new crop drops the saved matrix, so onLoadComplete will not force the old
                    // zoom and pan onto the cropped image.
                    if (item != null) {
                        item.matrix = null;
                    }
                }
            });

            // These two listeners keep the overlay aligned with the image. The board receives
            // every new image matrix and takes the current image rectangle as its draw bounds, so
            // strokes and components move with the image as it is transformed.
            imageView.setOnImageMatrixUpdatedListener(new TransformImageView.OnImageMatrixUpdatedListener() {
                @Override
                public void onImageMatrixUpdated(@NonNull Matrix matrix) {
                    boardView.setMatrix(matrix);
                }
            });
            imageView.setOnImageRectChangedListener(new TransformImageView.OnImageRectChangedListener() {
                @Override
                public void onImageRectChanged(@NonNull RectF rectF) {
                    boardView.setDrawBounds(rectF);
                }
            });

            boardView.setDeleteAnimationDuration(deleteAnimationDuration);
            // Only text components react to a tap here; other component types are ignored. The
            // dialog writes text, color and size straight into the tapped component, and the board
            // is invalidated on dismiss so it redraws whether or not the edit was completed.
            boardView.setOnComponentClickListener(new DrawBoardOverlayView.OnComponentClickListener() {
                @Override
                public void onComponentClick(DrawComponent component) {
                    if (component instanceof TextComponent) {
                        TextInputDialog dialog = new TextInputDialog(boardView.getContext(), (TextComponent) component);
                        dialog.setOnCompletedListener(new TextInputDialog.OnCompletedListener() {
                            @Override
                            public void onCompleted(TextComponent textComponent, CharSequence text, int textColor, float textSize) {
                                textComponent.setText(text);
                                textComponent.setTextColor(textColor);
                                textComponent.setTextSize(textSize);
                            }
                        });
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                boardView.invalidate();
                            }
                        });
                        dialog.show();
                    }
                }
            });
            // Selection changes are relayed to the adapter's callback, if there is one.
            boardView.setOnComponentSelectedListener(new DrawBoardOverlayView.OnComponentSelectedListener() {
                @Override
                public void onComponentSelected(DrawComponent component) {
                    if (callback != null) {
                        callback.onComponentSelected(component);
                    }
                }

                @Override
                public void onComponentUnselected(DrawComponent component) {
                    if (callback != null) {
                        callback.onComponentUnselected(component);
                    }
                }
            });
            // The picker sets the board's line color; setBoardState reads that color back before
            // showing the picker, so both start from the same value.
            colorSeekbar.setOnColorChangedListener(new ColorSeekbar.OnColorChangedListener() {
                @Override
                public void onColorChanged(int color) {
                    boardView.setLineColor(color);
                }
            });
        }

        /**
         * Switches the board's mode and shows or hides the picker to match. Each call starts a
         * fade, even when the picker's visibility does not change.
         */
        public void setBoardState(int state) {
            boardView.setState(state);
            // in state 1 the board draws lines, so the line color picker is shown
            if (state == 1) {
                colorSeekbar.setColor(boardView.getLineColor());
                fadeColorSeekbar(true);
            } else {
                fadeColorSeekbar(false);
            }
        }

        public void addTextComponent(CharSequence text, int textColor, float textSize) {
            // Passes the text, color and size straight to the board, which creates the component.
            boardView.addText(text, textColor, textSize);
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, PhotoEditor item, int position) {
            // Points the overlay and the command stack at this holder's views before loading, so
            // commands pushed later act on this image view. A missing or recycled bitmap is
            // reloaded from inputUri; otherwise the held bitmap is reused. Both paths apply the
            // saved cropRect, where null stands for the whole image.
            Bitmap bitmap = item.getBitmap();
            boardView.setCommandStack(item.commandStack);
            boardView.setComponentDrawable(item.componentDrawable);
            item.commandStack.setGestureImageView(imageView);
            if (bitmap == null || bitmap.isRecycled()) {
                imageView.setImageUri(item.inputUri, null, item.cropRect);
            } else {
                imageView.setImageBitmap(bitmap, item.cropRect);
            }
        }

        @Override
        public void bind(RecyclerView.Adapter<?> adapter, PhotoEditor item, int itemPosition, List<Object> payloads) {
            // With no payloads the base class does a full bind. Otherwise payloads are scanned in
            // order. Those matching the first type check are applied in place through applyCrop.
            // The first payload of any other type stops the scan and hands the whole list to the
            // base bind, so crops listed before it have already been applied.
            if (payloads.isEmpty()) {
                super.bind(adapter, item, itemPosition, payloads);
            } else {
                boolean needBind = false;
                for (Object object : payloads) {
                    if (object instanceof com.microsoft.clarity.xm.a) {
                        com.microsoft.clarity.xm.a cropEvent = (com.microsoft.clarity.xm.a) object;
                        applyCrop(item, cropEvent.a, cropEvent.a_5);
                    } else {
                        needBind = true;
                        break;
                    }
                }
                if (needBind) {
                    super.bind(adapter, item, itemPosition, payloads);
                }
            }
        }

        /**
         * Does nothing without a valid position. The saved matrix is dropped, the crop is applied
         * to the view, and the item stores null when the crop is null, empty or the full bitmap
         * size, so "no crop" has a single form. For example, on a 1200x800 bitmap a 1200x800 crop
         * is stored as null, while a 600x800 crop is kept. A command returned by the view goes
         * onto the item's stack for undo.
         */
        public void applyCrop(PhotoEditor photoEditor, RectF cropRect, float angle) {
            if (!hasValidPosition()) {
                return;
            }
            photoEditor.matrix = null;
            ICommand command = imageView.setCropRect(cropRect, angle);
            Bitmap bitmap = imageView.getViewBitmap();
            if (cropRect == null || cropRect.isEmpty() || (bitmap != null && cropRect.width() == bitmap.getWidth() && cropRect.height() == bitmap.getHeight())) {
                photoEditor.cropRect = null;
            } else {
                photoEditor.cropRect = cropRect;
            }
            photoEditor.angle = angle;
            if (command != null) {
                photoEditor.commandStack.pushCommand(command);
            }
        }

        /**
         * After the stack undoes a step, the view may still be waiting for layout. In that case
         * the state is saved on the next layout change, through a one-shot listener that removes
         * itself; otherwise it is saved at once. Saving before the relayout could record the
         * matrix and crop from before the undo.
         */
        public void undo() {
            if (hasValidPosition() && item != null) {
                item.commandStack.undo();
                if (imageView.isLayoutRequested()) {
                    imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            v.removeOnLayoutChangeListener(this);
                            saveCropState();
                        }
                    });
                } else {
                    saveCropState();
                }
            }
        }

        /**
         * Works like undo but replays the next command; saving waits for a pending layout for the
         * same reason.
         */
        public void redo() {
            if (hasValidPosition() && item != null) {
                item.commandStack.redo();
                if (imageView.isLayoutRequested()) {
                    imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            v.removeOnLayoutChangeListener(this);
                            saveCropState();
                        }
                    });
                } else {
                    saveCropState();
                }
            }
        }

        @Override
        public void onViewRecycled() {
            imageView.destroy();
            item.putToCache();
            item.matrix = new Matrix(imageView.getCurrentImageMatrix());
        }

        /**
         * Copies the view's current state into the item. The matrix is copied only if one is
         * already saved, the crop rect follows the same full-image-means-null rule as applyCrop,
         * and the current angle is stored.
         */
        public final void saveCropState() {
            if (item.matrix != null) {
                item.matrix.set(imageView.getCurrentImageMatrix());
            }
            RectF cropRect = imageView.getCropRect();
            Bitmap bitmap = imageView.getViewBitmap();
            if (cropRect.isEmpty() || (bitmap != null && cropRect.width() == bitmap.getWidth() && cropRect.height() == bitmap.getHeight())) {
                item.cropRect = null;
            } else {
                item.cropRect = cropRect;
            }
            item.angle = imageView.getCurrentAngle();
        }

        /**
         * Each animation is built once, on first use, with the shared duration, and is reused for
         * every later fade in the same direction.
         */
        public final void fadeColorSeekbar(boolean fadeIn) {
            if (fadeIn) {
                if (showAnimation == null) {
                    showAnimation = new AlphaAnimation(0f, 1f);
                    showAnimation.setDuration(deleteAnimationDuration);
                }
                colorSeekbar.setVisibility(View.VISIBLE);
                colorSeekbar.startAnimation(showAnimation);
            } else {
                if (hideAnimation == null) {
                    hideAnimation = new AlphaAnimation(1f, 0f);
                    hideAnimation.setDuration(deleteAnimationDuration);
                }
                colorSeekbar.setVisibility(View.GONE);
                colorSeekbar.startAnimation(hideAnimation);
            }
        }

        public int getBoardState() {
            return boardView.getState();
        }
    }
}
