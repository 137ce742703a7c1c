/*
 * Draws a ComponentDrawable of components over the view through drawMatrix, and sends touches
 * either to a freehand pen stroke (STATE_DRAWING) or to selecting and transforming existing
 * components. dispatchTouchEvent maps each ACTION_DOWN into component space with inverseMatrix,
 * hit-tests it, then locks and selects the hit component and fades in a delete icon. onTouchEvent
 * feeds the gesture, scale and rotation detectors, whose listeners move, scale or rotate that
 * component. Each selection ends in commitComponent or deleteSelected, which push a command onto
 * the CommandStack and notify the listeners. setCommandStack must run before the first commit,
 * because commandStack is used without a null check. setMatrix keeps drawMatrix, inverseMatrix,
 * scale, rotation and clipBounds in step.
 */
package com.global.seller.center.photo.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.ColorUtils;
import androidx.core.util.Pair;
import androidx.core.view.GestureDetectorCompat;

import com.global.seller.center.middleware.ucrop.util.RotationGestureDetector;
import com.global.seller.center.photo.command.CommandStack;
import com.global.seller.center.photo.command.ICommand;
import com.global.seller.center.photo.editor.R;
import com.global.seller.center.photo.widget.drawcomponent.ComponentDrawable;
import com.global.seller.center.photo.widget.drawcomponent.DrawComponent;
import com.global.seller.center.photo.widget.drawcomponent.TextComponent;
import com.global.seller.center.photo.widget.drawcomponent.TransformableComponent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 覆盖层画图控件：绘制、选中并变换矢量组件
 */
public class DrawBoardOverlayView extends View {

    /**
     * Source-only constraint on state. Touch routing in this class checks only for STATE_DRAWING,
     * so STATE_NONE, STATE_ERASE and STATE_CUSTOM all take the selection path.
     */
    @IntDef({
        STATE_NONE,
        /**
         * 画图状态，在该状态下，点击或者触摸不会与已有的矢量图相互响应。
         */
        STATE_DRAWING,
        STATE_ERASE,
        STATE_CUSTOM,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DrawState {
    }

    public static final int STATE_NONE = 0;
    public static final int STATE_DRAWING = 1;
    public static final int STATE_ERASE = 4;
    public static final int STATE_CUSTOM = 9;

    /**
     * Uniform scale of drawMatrix, recomputed by updateTransformValues whenever setMatrix changes
     * the matrix. Text size, padding, border and shadow are divided by it so they keep their
     * on-screen size at any zoom.
     */
    public float scale = 1f;
    /**
     * 旋转角度
     */
    public float rotation;

    /**
     * Maps component coordinates to view coordinates. inverseMatrix always holds its inverse, and
     * both are written together only in setMatrix.
     */
    public final Matrix drawMatrix = new Matrix();
    public final Matrix inverseMatrix = new Matrix();
    @DrawableRes public int deleteResourceId;

    /**
     * 绘制矢量图层
     */
    public ComponentDrawable componentDrawable;
    /**
     * Drawn outside clipBounds while the delete icon is active. Color.TRANSPARENT turns the mask
     * off.
     */
    @ColorInt public int maskColor;
    public int lineWidth;
    public int lineColor;
    public Drawable deleteDrawable;
    public boolean deleteAnimating;
    public AlphaAnimation deleteShowAnimation;
    public AlphaAnimation deleteHideAnimation;
    public AlphaAnimation currentAnimation;
    public Transformation transformation;
    public long deleteAnimationDuration;
    /**
     * Set by onSingleTapUp on an interactive selection. While it is true, the next touch-up does
     * not commit, and the first event seen while interceptDisallowed is false is consumed without
     * dispatch. Commit, delete and scrolling clear it.
     */
    public boolean singleTapConfirmed = false;

    /**
     * 已经选中的组件
     */
    public DrawComponent selectedComponent;

    /**
     * Records whether onComponentSelected has fired without a matching onComponentUnselected, so
     * the listener always receives the two calls in pairs.
     */
    public boolean componentSelected = false;

    public OnComponentSelectedListener onComponentSelectedListener;

    public OnComponentClickListener onComponentClickListener;

    /**
     * When true, onDraw skips drawMatrix and draws components in their raw coordinates.
     */
    public boolean showResult = false;

    /**
     * Changed through setState, which commits any current selection when the value actually
     * changes.
     */
    @DrawState
    public int state = STATE_NONE;

    /**
     * 上一次画笔笔触点的位置
     */
    public float lastX, lastY;

    /**
     * Scratch array shared by all the matrix helpers, each of which overwrites it before reading.
     */
    public final float[] matrixValues = new float[9];
    /**
     * drawBounds is in component space. clipBounds is its image through drawMatrix in view space,
     * used by the mask and by selection drawing. Both setMatrix and setDrawBounds refresh
     * clipBounds.
     */
    public final RectF drawBounds = new RectF();
    public final RectF clipBounds = new RectF();

    /**
     * Scratch point for mapping a view position into component space with inverseMatrix.
     */
    public final float[] point = new float[2];

    public final GestureDetectorCompat gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    public final RotationGestureDetector rotationDetector;

    // For tracking transform parameter
    public float centerX;
    /**
     * Pivot for pinch scale and rotation: the midpoint of the first two pointers, updated in
     * onTouchEvent before the detectors run. With one pointer down it keeps the last two-finger
     * value.
     */
    public float centerY;


    /**
     * 用于阻止parent 控件来接管gestureDetector事件
     */
    public boolean interceptDisallowed = false;
    /**
     * True only while drawDeleteIcon sets the icon alpha, so invalidateDrawable ignores any
     * invalidation that setAlpha raises in the middle of onDraw.
     */
    public boolean drawingDeleteDrawable;
    public CommandStack commandStack;

    public DrawBoardOverlayView(Context context) {
        this(context, null);
    }

    public DrawBoardOverlayView(Context context, @Nullable AttributeSet attr) {
        this(context, attr, R.attr.drawBoardOverlayViewStyle);
    }

    public DrawBoardOverlayView(Context context, @Nullable AttributeSet attr, int defStyleAttr) {
        this(context, attr, defStyleAttr, R.style.Widget_Oblaren_DrawBoardOverlayView);
    }

    /**
     * Every other constructor lands here. The component drawable gets this view as its callback,
     * so its invalidations redraw the view. Long press is disabled, so a held finger goes to
     * scroll and tap handling.
     */
    public DrawBoardOverlayView(Context context, @Nullable AttributeSet attr, int defStyleAttr, int defStyleRes) {
        super(context, attr, defStyleAttr, defStyleRes);

        componentDrawable = new ComponentDrawable();
        componentDrawable.setCallback(this);

        gestureDetector = new GestureDetectorCompat(getContext(), new GestureListener());
        gestureDetector.setIsLongpressEnabled(false);
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        rotationDetector = new RotationGestureDetector(new RotationListener());

        // Attribute defaults of 0 give a transparent mask, zero line width and transparent ink.
        TypedArray array = context.getTheme().obtainStyledAttributes(attr, R.styleable.DrawBoardOverlayView, defStyleAttr, defStyleRes);
        maskColor = array.getColor(R.styleable.DrawBoardOverlayView_boardMaskColor, 0);
        lineWidth = array.getDimensionPixelSize(R.styleable.DrawBoardOverlayView_boardDefaultLineWidth, 0);
        lineColor = array.getColor(R.styleable.DrawBoardOverlayView_boardDefaultLineColor, 0);
        // The -1 default means no delete icon unless the style provides one.
        int res = array.getResourceId(R.styleable.DrawBoardOverlayView_boardDeleteDrawable, -1);
        if (res != -1) {
            setDeleteResource(res);
        }
        array.recycle();
    }

    /**
     * Links the stack back to this view before storing it. This must precede any commit or delete.
     */
    public void setCommandStack(CommandStack stack) {
        stack.setDrawBoardView(this);
        this.commandStack = stack;
    }

    /**
     * Runs before onTouchEvent. A down event ends the previous selection and picks a new one here,
     * so onTouchEvent only ever transforms the component chosen at touch-down.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();

        // First event after a confirmed tap: parent interception is blocked and the event is
        // consumed without reaching onTouchEvent.
        if (singleTapConfirmed && !interceptDisallowed) {
            requestDisallowIntercept();
            return true;
        }

        if (action == MotionEvent.ACTION_DOWN) {
            // In pen mode no hit test is done; the parent is kept from stealing the stroke and the
            // event goes straight to onTouchEvent.
            if (state == STATE_DRAWING) {
                // 让DrawBoard控件接管事件
                requestDisallowIntercept();
                // 抛给onTouchEvent
                return super.dispatchTouchEvent(ev);
            }

            interceptDisallowed = false;
            final float x = ev.getX();
            final float y = ev.getY();
            // A new touch-down always commits the previous selection first, so its command is
            // pushed before another component can be picked.
            DrawComponent prevSelected = selectedComponent;
            if (prevSelected != null) {
                commitComponent();
            }

            // Touches arrive in view space but components live in component space. With drawMatrix
            // scaling by 2 and no translation, a touch at (100, 60) is tested at (50, 30).
            point[0] = x;
            point[1] = y;
            inverseMatrix.mapPoints(point);
            DrawComponent component = componentDrawable.findComponentAt(point[0], point[1]);
            // A miss leaves selectedComponent null, so the gesture only transforms something when
            // a component was hit.
            if (component != null) {
                requestDisallowIntercept();
                component.setLocked(true);
                startDeleteAnimation(component);
                // commitComponent has just cleared componentSelected, so this fires for every
                // newly hit component.
                if (!componentSelected) {
                    componentSelected = true;
                    if (onComponentSelectedListener != null) {
                        onComponentSelectedListener.onComponentSelected(component);
                    }
                }
            }
            // 重新赋值
            selectedComponent = component;
        } else if (state != STATE_DRAWING && action == MotionEvent.ACTION_UP) {
            // Releasing a finger over the delete icon removes the selection and consumes the event
            // before onTouchEvent can commit it.
            if (isDeleteHit((int)ev.getX(), (int)ev.getY())) {
                deleteSelected();
                return true;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares raw view coordinates with the icon's current bounds. Only transformable, deletable
     * selections can be deleted this way.
     */
    public final boolean isDeleteHit(int x, int y) {
        if (selectedComponent instanceof TransformableComponent && selectedComponent.isDeletable()) {
            if (deleteDrawable != null && deleteDrawable.getBounds().contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Refreshes scale and rotation from a matrix through the shared matrixValues array.
     */
    public final void updateTransformValues(Matrix matrix) {
        loadMatrixValues(matrix);
        scale = scaleFromValues(matrixValues);
        rotation = rotationFromValues(matrixValues);
    }

    public void addText(CharSequence sequence, int textColor, float textSize) {
        addTextComponent(sequence, textColor, textSize, true);
    }

    /**
     * With accurate set, size and padding are divided by the view scale so the text appears at
     * textSize pixels. For example, at scale 2 a textSize of 32 becomes 16 component units.
     * Without it, the values are used as given, but the current rotation still applies.
     */
    public void addTextComponent(CharSequence sequence, int textColor, float textSize, boolean accurate) {
        if (selectedComponent != null) {
            commitComponent();
        }
        Resources resources = getContext().getResources();

        // Padding of 4dp, converted to pixels.
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.getDisplayMetrics());
        float accurateScale = 1f;
        if (accurate) {
            accurateScale = scale;
            padding = padding / accurateScale;
            textSize = textSize / accurateScale;
        }

        // The view centre mapped into component space becomes the text's anchor point.
        point[0] = getWidth() * 0.5f;
        point[1] = getHeight() * 0.5f;
        inverseMatrix.mapPoints(point);
        TextComponent component = new TextComponent(sequence, textColor, textSize, accurateScale, rotation, point[0], point[1],
                padding, padding);
        // Border and shadow are always divided by scale, whatever accurate is, so they keep their
        // on-screen thickness.
        component.setBorder(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.getDisplayMetrics()) / scale,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.getDisplayMetrics()) / scale,
                Color.WHITE);
        component.setShadow(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.getDisplayMetrics()) / scale,
                0f, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.getDisplayMetrics()) /  scale,
                ColorUtils.setAlphaComponent(Color.BLACK, 153));
        // The text is added and committed at once, so it is pushed onto the command stack and ends
        // up unselected.
        selectedComponent = component;
        componentDrawable.addComponent(component);
        commitComponent();
        invalidate();
    }

    /**
     * Clears the tap flag and fades the delete icon out. It then pushes a commit command built by
     * ComponentDrawable from the selection and both matrices, and fires onComponentUnselected if a
     * selection was announced. With no selection it only resets that state.
     */
    public void commitComponent() {
        singleTapConfirmed = false;
        resetDeleteAnimation();
        if (selectedComponent != null) {
            // 提交到数据模型
            ICommand command = componentDrawable.createCommitCommand(selectedComponent, drawMatrix, inverseMatrix);
            commandStack.pushCommand(command);
            if (componentSelected) {
                componentSelected = false;
                if (onComponentSelectedListener != null) {
                    onComponentSelectedListener.onComponentUnselected(selectedComponent);
                }
            }
            selectedComponent = null;
        }
        // Resetting the last pen point means the next stroke starts from (0, 0) as its previous
        // point.
        lastX = lastY = 0;
    }

    /**
     * Removes the selection and pushes a command built from it. The state is captured before
     * removeComponent and its first element restored afterwards, so the component handed to the
     * command carries the state it had while still in the drawable.
     */
    public final void deleteSelected() {
        singleTapConfirmed = false;
        resetDeleteAnimation();
        if (selectedComponent != null) {
            Pair pair = selectedComponent.captureState(drawMatrix, inverseMatrix);
            componentDrawable.removeComponent(selectedComponent);
            if (pair != null) {
                selectedComponent.restoreState((DrawComponent.State) pair.first);
            }
            commandStack.pushCommand(new com.microsoft.clarity.um.c(selectedComponent));
            if (componentSelected) {
                componentSelected = false;
                if (onComponentSelectedListener != null) {
                    onComponentSelectedListener.onComponentUnselected(selectedComponent);
                }
            }
            selectedComponent = null;
        }
    }

    /**
     * Runs only once per active phase and never right after a tap. deleteAnimating turns on even
     * without an icon or duration, so the mask still shows; the fade only starts when both are
     * present.
     */
    public void startDeleteAnimation(DrawComponent component) {
        if (deleteAnimating) {
            return;
        }
        if (!singleTapConfirmed && component instanceof TransformableComponent && component.isDeletable()) {
            deleteAnimating = true;
            if (currentAnimation != null) {
                currentAnimation.cancel();
                currentAnimation = null;
            }
            if (deleteDrawable != null && deleteAnimationDuration > 0) {
                if (deleteShowAnimation == null) {
                    deleteShowAnimation = new AlphaAnimation(0f, 1f);
                }
                deleteShowAnimation.setDuration(deleteAnimationDuration);
                if (transformation == null) {
                    transformation = new Transformation();
                } else {
                    transformation.clear();
                }
                // START_ON_FIRST_FRAME plus reset makes the fade start at the first
                // getTransformation call in drawDeleteIcon, not now.
                deleteShowAnimation.setStartTime(Animation.START_ON_FIRST_FRAME);
                deleteShowAnimation.reset();
                currentAnimation = deleteShowAnimation;
            }
        }
    }

    /**
     * Mirror of startDeleteAnimation. It does nothing unless the delete phase is active, and
     * otherwise cancels any fade-in and starts a fade-out from 1 to 0.
     */
    public void resetDeleteAnimation() {
        if (!deleteAnimating) {
            return;
        }
        deleteAnimating = false;
        if (currentAnimation != null) {
            currentAnimation.cancel();
            currentAnimation = null;
        }
        if (deleteDrawable != null && deleteAnimationDuration > 0) {
            if (deleteHideAnimation == null) {
                deleteHideAnimation = new AlphaAnimation(1f, 0f);
            }
            deleteHideAnimation.setDuration(deleteAnimationDuration);
            if (transformation == null) {
                transformation = new Transformation();
            } else {
                transformation.clear();
            }
            deleteHideAnimation.setStartTime(Animation.START_ON_FIRST_FRAME);
            deleteHideAnimation.reset();
            currentAnimation = deleteHideAnimation;
        }
    }

    /**
     * Accepts both owned drawables, so their invalidateSelf and scheduling calls reach this view.
     */
    @Override
    public boolean verifyDrawable(@NonNull Drawable who) {
        return who == componentDrawable || who == deleteDrawable || super.verifyDrawable(who);
    }

    /**
     * Drops invalidations raised while the delete icon's alpha is set during onDraw.
     */
    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        if (!drawingDeleteDrawable) {
            super.invalidateDrawable(drawable);
        }
    }

    /**
     * Paints maskColor everywhere except clipBounds. API 26 and newer use clipOutRect; older
     * versions get the same result with a DIFFERENCE clip.
     */
    public final void drawMask(Canvas canvas) {
        if (maskColor != Color.TRANSPARENT) {
            canvas.save();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutRect(clipBounds);
            } else {
                @SuppressWarnings("deprecation")
                Region.Op op = Region.Op.DIFFERENCE;
                canvas.clipRect(clipBounds, op);
            }
            canvas.drawColor(maskColor);
            canvas.restore();
        }
    }

    /**
     * While the fade is running, getTransformation returns true and the alpha is applied, for
     * example 0.5 becomes 127. Each such frame posts another frame until the animation ends.
     */
    public final void drawDeleteIcon(Canvas canvas) {
        if (deleteDrawable != null) {
            if (currentAnimation != null && currentAnimation.getTransformation(getDrawingTime(), transformation)) {
                float alpha = transformation.getAlpha();
                try {
                    drawingDeleteDrawable = true;
                    deleteDrawable.setAlpha((int) (alpha * 255.f));
                } finally {
                    drawingDeleteDrawable = false;
                }
                postInvalidateOnAnimation();
            }
            deleteDrawable.draw(canvas);
        }
    }

    /**
     * Components are drawn through drawMatrix in a saved layer. The selection, mask and delete
     * icon are then drawn in plain view space.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = canvas.save();
        if (!showResult) {
            if (drawMatrix != null) {
                canvas.concat(drawMatrix);
            }
        }
        componentDrawable.draw(canvas);
        canvas.restoreToCount(count);

        // Selection decoration gets drawMatrix and clipBounds to place itself in view coordinates.
        if (selectedComponent != null) {
            selectedComponent.drawSelection(drawMatrix, clipBounds, canvas);
        }

        // 在编辑状态下，才显示蒙层
        boolean showMask = isInEditMode() || deleteAnimating;
        // Skips the mask and icon unless the delete phase is active (or the view is in a layout
        // preview) or a fade is still running. This lets the fade-out finish after deleteAnimating
        // turns false.
        if (!showMask && (currentAnimation == null || currentAnimation.hasEnded())) {
            return;
        }
        if (showMask) {
            drawMask(canvas);
        }
        drawDeleteIcon(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Pen mode resets any pressed state on the icon and treats every event as stroke input.
        if (state == STATE_DRAWING) {
            if (deleteDrawable != null) {
                deleteDrawable.setState(View.EMPTY_STATE_SET);
            }
            handlePenEvent(event);
            return true;
        }

        final float x = event.getX();
        final float y = event.getY();
        int action = event.getActionMasked();
        boolean consume = false;
        // Taps and drags go to the gesture detector only for an interactive selection.
        if (selectedComponent != null) {
            if (selectedComponent.isInteractive()) {
                consume = gestureDetector.onTouchEvent(event);
            }
        }

        if (selectedComponent instanceof TransformableComponent) {
            // Pivot from the first two pointers: pointers at (100, 200) and (300, 400) give (200,
            // 300).
            if (event.getPointerCount() > 1) {
                centerX = (event.getX(1) + x) / 2f;
                centerY = (event.getY(1) + y) / 2f;
            }

            consume |= scaleDetector.onTouchEvent(event);
            consume |= rotationDetector.onTouchEvent(event);

            // Shows the icon as pressed while the finger is over it, which is the press feedback
            // for the delete check in dispatchTouchEvent.
            if (!singleTapConfirmed && deleteDrawable != null && deleteDrawable.getBounds().contains((int) x, (int) y)) {
                deleteDrawable.setState(View.PRESSED_STATE_SET);
            } else {
                if (deleteDrawable != null) {
                    deleteDrawable.setState(View.EMPTY_STATE_SET);
                }
            }
        }

        // The end of a drag or pinch commits the transform. After a confirmed tap the selection
        // stays, so the click listener can act on it.
        if (!singleTapConfirmed && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            commitComponent();
        }

        if (consume) {
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void loadMatrixValues(@NonNull Matrix matrix) {
        matrix.getValues(matrixValues);
    }

    public float scaleFromMatrix(@NonNull Matrix matrix) {
        loadMatrixValues(matrix);
        return scaleFromValues(matrixValues);
    }

    /**
     * Length of the matrix's first column. A matrix that scales by 2 and rotates 90 degrees has
     * MSCALE_X 0 and MSKEW_Y 2, giving 2. This assumes uniform scale with no skew.
     */
    public float scaleFromValues(@NonNull float[] values) {
        return (float) Math.sqrt(Math.pow(values[Matrix.MSCALE_X], 2) + Math.pow(values[Matrix.MSKEW_Y], 2));
    }

    public float rotationFromMatrix(@NonNull Matrix matrix) {
        loadMatrixValues(matrix);
        return rotationFromValues(matrixValues);
    }

    /**
     * For a rotation of t degrees, MSKEW_X is -s·sin t and MSCALE_X is s·cos t, so the negated
     * atan2 gives back t. For 30 degrees, atan2(-0.5, 0.866) is -30, so the result is 30. The
     * result lies in (-180, 180].
     */
    public float rotationFromValues(@NonNull float[] values) {
        return (float) -(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]) * (180 / Math.PI));
    }

    @VisibleForTesting
    public boolean isShowResult() {
        return showResult;
    }

    /**
     * Applies each pinch step's incremental factor to a transformable selection around the
     * two-finger midpoint.
     */
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (selectedComponent instanceof TransformableComponent) {
                float scaleFactor = detector.getScaleFactor();
                ((TransformableComponent) selectedComponent).scale(scaleFactor, centerX, centerY);
                return true;
            }
            return false;
        }

    }

    /**
     * Applies the detector's angle to a transformable selection around the same midpoint as
     * scaling.
     */
    public class RotationListener extends RotationGestureDetector.SimpleOnRotationGestureListener {

        @Override
        public boolean onRotation(RotationGestureDetector detector) {
            if (selectedComponent instanceof TransformableComponent) {
                ((TransformableComponent) selectedComponent).rotate(detector.getAngle(), centerX, centerY);
                return true;
            }
            return false;
        }

    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * The distances are previous position minus current position, so they are negated to move
         * the component with the finger. Any drag cancels a pending tap.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            singleTapConfirmed = false;
            if (selectedComponent instanceof TransformableComponent) {
                ((TransformableComponent) selectedComponent).translate(-distanceX, -distanceY);
                return true;
            }
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (selectedComponent != null && selectedComponent.isInteractive()) {
                singleTapConfirmed = true;
                resetDeleteAnimation();
                if (onComponentClickListener != null) {
                    onComponentClickListener.onComponentClick(selectedComponent);
                }
                return true;
            }
            return false;
        }
    }
    /**
     * Marks the gesture as owned by this view and asks the parent not to intercept the rest of it.
     */
    public final void requestDisallowIntercept() {
        interceptDisallowed = true;
        ViewGroup p = (ViewGroup) getParent();
        if (p != null) {
            p.requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * ACTION_DOWN commits any selection and adds a new pen component built from the current width,
     * colour and scale. Every event, down included, passes the previous and current view-space
     * points to that component, and up or cancel commits it.
     */
    public void handlePenEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (selectedComponent != null) {
                commitComponent();
            }
            com.microsoft.clarity.en.a pen = new com.microsoft.clarity.en.a(lineWidth, lineColor, scale);
            selectedComponent = pen;
            componentDrawable.addComponent(pen);
        }

        ((com.microsoft.clarity.en.a) selectedComponent).E(action, lastX, lastY, x ,y);
        lastX = x;
        lastY = y;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (selectedComponent != null) {
                commitComponent();
            }
        }
        invalidate();
    }

    /**
     * An identity matrix is normalised to null, and drawMatrix.set(null) resets to identity. Work
     * is done only on a real change, so passing identity when drawMatrix is already identity does
     * nothing.
     */
    public void setMatrix(Matrix matrix) {
        if (matrix != null && matrix.isIdentity()) {
            matrix = null;
        }

        if ((matrix == null && !drawMatrix.isIdentity()) || (matrix != null && !drawMatrix.equals(matrix))) {
            drawMatrix.set(matrix);
            drawMatrix.invert(inverseMatrix);
            updateTransformValues(drawMatrix);
            drawMatrix.mapRect(clipBounds, drawBounds);
            invalidate();
        }
    }

    /**
     * Bounds are truncated to whole pixels for the drawable but kept exact for clipBounds.
     */
    public void setDrawBounds(RectF bounds) {
        componentDrawable.setBounds((int)bounds.left, (int)bounds.top, (int)bounds.right, (int)bounds.bottom);
        drawBounds.set(bounds);
        drawMatrix.mapRect(clipBounds, drawBounds);
    }

    /**
     * Moves the view callback from the old drawable to the new one and gives it the current
     * drawBounds.
     */
    public void setComponentDrawable(@NonNull ComponentDrawable drawable) {
        if (componentDrawable == drawable) {
            return;
        }
        componentDrawable.setCallback(null);
        drawable.setCallback(this);
        drawable.setBounds((int)drawBounds.left, (int)drawBounds.top, (int)drawBounds.right, (int)drawBounds.bottom);
        componentDrawable = drawable;
        invalidate();
    }

    public void setLineColor(@ColorInt int lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineWidth(@Px int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public @ColorInt int getLineColor() {
        return lineColor;
    }

    public int getState() {
        return state;
    }

    /**
     * Changing mode commits any current selection, so no component stays selected across modes.
     */
    public void setState(@DrawState int state) {
        if (this.state == state) return;
        this.state = state;

        if (selectedComponent != null) {
            commitComponent();
        }
    }

    @NonNull
    public ComponentDrawable getComponentDrawable() {
        return componentDrawable;
    }

    @VisibleForTesting
    public void setShowResult(boolean showResult) {
        this.showResult = showResult;
        invalidate();
    }

    public void setDeleteAnimationDuration(long deleteAnimationDuration) {
        this.deleteAnimationDuration = deleteAnimationDuration;
    }

    /**
     * Zero clears the icon. A repeat of the current id is skipped. The id is stored after
     * setDeleteDrawable, because that call resets deleteResourceId to 0.
     */
    public void setDeleteResource(@DrawableRes int resId) {
        if (resId != 0 && resId == deleteResourceId) {
            return;
        }
        setDeleteDrawable(resId != 0 ? AppCompatResources.getDrawable(getContext(), resId) : null);
        deleteResourceId = resId;
    }

    /**
     * Detaches and unschedules the old icon, then places the new one at its intrinsic size at the
     * origin.
     */
    public void setDeleteDrawable(Drawable drawable) {
        if (drawable == deleteDrawable) {
            return;
        }
        deleteResourceId = 0;
        if (deleteDrawable != null) {
            deleteDrawable.setCallback(null);
            unscheduleDrawable(deleteDrawable);
        }
        if (drawable != null) {
            drawable.setCallback(this);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        deleteDrawable = drawable;
        invalidate();
    }

    /**
     * No invalidate here; the new colour shows on the next redraw.
     */
    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public void setOnComponentSelectedListener(OnComponentSelectedListener listener) {
        this.onComponentSelectedListener = listener;
    }

    public void setOnComponentClickListener(OnComponentClickListener onComponentClickListener) {
        this.onComponentClickListener = onComponentClickListener;
    }

    /**
     * The componentSelected flag keeps each onComponentSelected paired with exactly one
     * onComponentUnselected.
     */
    public interface OnComponentSelectedListener {

        void onComponentSelected(DrawComponent component);

        void onComponentUnselected(DrawComponent component);

    }

    /**
     * Fired from onSingleTapUp when an interactive selected component is tapped.
     */
    public interface OnComponentClickListener {

        void onComponentClick(DrawComponent component);

    }
}
