/*
 * LinearLayout that can carry a KWBadgeDrawable drawn over its content. getOrCreateBadge creates
 * the badge lazily and passes it, with this view, to c.a; while a badge is attached, the layout
 * and its parent stop clipping. onLayout keeps the badge's bounds current, and each bounds change
 * rebuilds a path around the badge. draw can cut that path out of the layout's own rendering
 * before drawing the badge on top. removeBadge restores clipping and drops the badge.
 */
package com.global.seller.center.globalui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.globalui.badge.KWBadgeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;
import com.sc.lazada.R;
import com.microsoft.clarity.ge.c;

public class CustomTabLayout extends LinearLayout {

    private boolean mBadgeAttached;
    private KWBadgeDrawable mBadgeDrawable;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Only the cutout switch and its padding come from attributes; they default to false and 0
     * when absent.
     */
    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTabLayout, defStyleAttr, defStyleRes);
        mCutoutEnabled = a.getBoolean(R.styleable.CustomTabLayout_cutoutBadgeEnabled, false);
        mCutoutPadding = a.getDimension(R.styleable.CustomTabLayout_cutoutBadgePadding, 0.0F);
        a.recycle();
    }

    @SuppressLint("RestrictedApi")
    private final ShapeAppearancePathProvider mPathProvider = ShapeAppearancePathProvider.getInstance();

    private boolean mCutoutEnabled;
    private float mCutoutPadding;

    private final RectF mTempRectF = new RectF();
    private final Path mPath = new Path();

    /**
     * Applies one clipping flag to this view and, when it has one, to its parent; false lets a
     * badge that extends past the bounds stay visible, and true restores clipping.
     */
    private void clipViewToPaddingForBadge(boolean flag) {
        setClipChildren(flag);
        setClipToPadding(flag);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.setClipChildren(flag);
            parent.setClipToPadding(flag);
        }
    }

    /**
     * Rebuilds mPath from the badge shape and its bounds grown by mCutoutPadding on every side;
     * e.g. bounds 10,10,30,30 with padding 4 give 6,6,34,34. With cutout disabled, the path keeps
     * its previous contents.
     */
    private void onBadgeBoundsChanged() {
        if (!hasBadgeDrawable() || !mCutoutEnabled) {
            return;
        }

        ShapeAppearanceModel shapeAppearanceModel = mBadgeDrawable.getShapeDrawable().getShapeAppearanceModel();
        mTempRectF.set(mBadgeDrawable.getBadgeBounds());
        mTempRectF.inset(-mCutoutPadding, -mCutoutPadding);
        mPathProvider.calculatePath(
                shapeAppearanceModel, mBadgeDrawable.getShapeDrawable().getInterpolation(), mTempRectF, mPath);
    }

    private void tryAttachBadgeToAnchor() {
        if (!hasBadgeDrawable()) {
            return;
        }
        // Clipping is turned off before c.a runs, and mBadgeAttached is set only after the path
        // has been rebuilt.
        clipViewToPaddingForBadge(false);
        c.a(mBadgeDrawable, this);
        onBadgeBoundsChanged();
        mBadgeAttached = true;
    }

    private void tryRemoveBadgeFromAnchor() {
        if (!hasBadgeDrawable()) {
            return;
        }
        clipViewToPaddingForBadge(true);
        // c.b runs only for an attached badge, while clipping is restored in either case.
        if (mBadgeAttached) {
            c.b(mBadgeDrawable, this);
            mBadgeAttached = false;
        }
    }

    /**
     * The first call attaches the badge; later calls only refresh its bounds and path.
     */
    private void tryUpdateBadgeAnchor() {
        if (!hasBadgeDrawable()) {
            return;
        }
        if (!mBadgeAttached) {
            tryAttachBadgeToAnchor();
        } else {
            tryUpdateBadgeDrawableBounds();
        }
    }

    private void tryUpdateBadgeDrawableBounds() {
        if (hasBadgeDrawable() && mBadgeAttached) {
            c.c(mBadgeDrawable, this);
            onBadgeBoundsChanged();
        }
    }


    /**
     * The cutout affects only the layout's own drawing: save and restore confine the clip to
     * super.draw, so the badge drawn afterwards is not clipped. Android 8.0 and later use
     * clipOutPath, and older versions use the equivalent difference clip.
     */
    @Override
    public void draw(Canvas canvas) {
        boolean drawBadge = hasBadgeDrawable() && mBadgeAttached;
        boolean clipBounds = drawBadge && mCutoutEnabled;

        if (clipBounds) {
            canvas.save();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutPath(mPath);
            } else {
                //noinspection deprecation
                canvas.clipPath(mPath, Region.Op.DIFFERENCE);
            }
        }
        super.draw(canvas);
        if (clipBounds) {
            canvas.restore();
        }
        if (drawBadge) {
            mBadgeDrawable.draw(canvas);
        }
    }

    @NonNull
    public KWBadgeDrawable getOrCreateBadge() {
        if (this.mBadgeDrawable == null) {
            this.mBadgeDrawable = KWBadgeDrawable.create(this.getContext());
        }
        this.tryUpdateBadgeAnchor();
        // Reached only if KWBadgeDrawable.create returned null.
        if (this.mBadgeDrawable == null) {
            throw new IllegalStateException("Unable to create badge");
        } else {
            return this.mBadgeDrawable;
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are refreshed only while the view is visible and, inside
        // tryUpdateBadgeDrawableBounds, only for an attached badge.
        if (getVisibility() == View.VISIBLE) {
            tryUpdateBadgeDrawableBounds();
        }
    }

    @Nullable
    public KWBadgeDrawable getBadge() {
        return mBadgeDrawable;
    }


    public boolean hasBadgeDrawable() {
        return mBadgeDrawable != null;
    }

    /**
     * The reference is cleared only after detaching, because the helpers called here return early
     * when no badge is held.
     */
    public void removeBadge() {
        if (mBadgeDrawable != null) {
            tryRemoveBadgeFromAnchor();
        }
        mBadgeDrawable = null;
    }

}
