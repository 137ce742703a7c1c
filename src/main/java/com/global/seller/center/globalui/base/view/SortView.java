/*
 * A text view that shows a sort-direction indicator as a trailing compound drawable and cycles
 * through three states: none, down and up. The state is held in mSortState. Each change goes
 * through setSortState, which sets the drawable level, notifies the optional listener and informs
 * the autofill framework on API 26 and up. Size, inset, corner radius and the two colour sets are
 * read from styled attributes at construction. Setters later forward new values straight to the
 * drawable, and SavedState carries the sort state across instance-state saves.
 */
package com.global.seller.center.globalui.base.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.autofill.AutofillManager;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.global.seller.center.globalui.drawable.SortDrawable;
import com.sc.lazada.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SortView extends AppCompatTextView {
    public static final int SORT_NONE = 0;
    public static final int SORT_UP = 1;
    public static final int SORT_DOWN = 2;
    private static final int DEFAULT_STYLE = R.style.Widget_Oblaren_SortView;
    /**
     * Created in init before anything reads it; every size, gap, radius and colour setter of this
     * view forwards to it.
     */
    public SortDrawable mSortDrawable;
    /**
     * The initial value is replaced by the sort_state attribute in init.
     */
    private int mSortState = SORT_NONE;
    /**
     * Last id applied through the resource setters. It starts at 0, so a request for id 0 is
     * ignored until some other id has been set.
     */
    private int mUnSelectedColorRes;
    /**
     * Same caching rule as the unselected id: a repeated id is skipped without resolving the
     * resource again.
     */
    private int mSelectedColorRes;
    private OnSortChangeListener mOnSortChangeListener;

    public SortView(@NonNull Context context) {
        super(context);
        init(context, null, 0, DEFAULT_STYLE);
    }

    /**
     * Uses the given style resource as defaults in place of DEFAULT_STYLE; with no attribute set
     * and no default style attribute, that style alone supplies the values.
     */
    public SortView(@NonNull Context context, int style) {
        super(context, null, 0);
        init(context, null, 0, style);
    }

    public SortView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, DEFAULT_STYLE);
    }

    public SortView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, DEFAULT_STYLE);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        mSortDrawable = new SortDrawable();
        mSortDrawable.setLevelBlend(true);

        // Values set in XML override the style defaults, and any dimension left unset falls back
        // to 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SortView, defStyleAttr, defStyleRes);
        mSortState = a.getInt(R.styleable.SortView_sort_state, SORT_NONE);
        int sortWidth = a.getDimensionPixelSize(R.styleable.SortView_sort_width, 0);
        int sortHeight = a.getDimensionPixelSize(R.styleable.SortView_sort_height, 0);
        int sortGap = a.getDimensionPixelSize(R.styleable.SortView_sort_gap, 0);


        ColorStateList colorSelected = a.getColorStateList(R.styleable.SortView_sort_selectedColor);
        ColorStateList colorUnSelected = a.getColorStateList(R.styleable.SortView_sort_unselectColor);
        int cornerRadius = a.getDimensionPixelSize(R.styleable.SortView_sort_pathCornerRadius, 0);

        a.recycle();

        mSortDrawable.setSize(sortWidth, sortHeight);
        mSortDrawable.setInset(sortGap);
        mSortDrawable.setColorLists(colorSelected, colorUnSelected);
        mSortDrawable.setCornerRadius(cornerRadius);

        // Called directly rather than through setSortState, so building the view fires no listener
        // and sends no autofill notice.
        refreshDrawableLevel();

        // Puts the indicator on the end side (right in LTR, left in RTL), bounded by its intrinsic
        // size.
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, mSortDrawable, null);
    }

    /**
     * Maps the state onto the drawable level range 0 to 10000: up is 0, none is the midpoint 5000,
     * and down (or any value other than the two checked here) is 10000.
     */
    private void refreshDrawableLevel() {
        int level;
        if (mSortState == SORT_UP) {
            level = 0;
        } else if (mSortState == SORT_NONE) {
            level = 5000;
        } else {
            level = 10000;
        }
        mSortDrawable.setLevel(level);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Parcelable produced by onSaveInstanceState; any other type makes this cast
        // throw.
        SortView.SavedState savedState = (SortView.SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // Uses the dispatching overload, so a restored state that differs from the current one
        // fires the listener and the autofill notice.
        setSortState(savedState.sortState);

        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SortView.SavedState ss = new SortView.SavedState(superState);

        ss.sortState = getSortState();

        return ss;
    }

    public void setOnSortChangeListener(@Nullable OnSortChangeListener onSortChangeListener) {
        mOnSortChangeListener = onSortChangeListener;
    }

    public void setSize(int sortWidth, int sortHeight) {
        mSortDrawable.setSize(sortWidth, sortHeight);
    }

    public void setGap(int sortGap) {
        mSortDrawable.setInset(sortGap);
    }

    public void setPathCornerRadius(int cornerRadius) {
        mSortDrawable.setCornerRadius(cornerRadius);
    }

    public void setSelectedColor(@ColorInt int color) {
        mSortDrawable.setFillColor(color);
    }

    public void setSelectedColor(@Nullable ColorStateList colorStateList) {
        mSortDrawable.setFillColorList(colorStateList);
    }

    /**
     * When the id differs from the cached one, it is resolved to a colour state list against the
     * current context.
     */
    public void setSelectedColorRes(@ColorRes int resId) {
        if (mSelectedColorRes != resId) {
            mSelectedColorRes = resId;
            ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), mSelectedColorRes);
            setSelectedColor(colorStateList);
        }
    }

    public void setUnselectColor(@ColorInt int color) {
        mSortDrawable.setStrokeColor(color);
    }

    public void setUnselectColor(@Nullable ColorStateList colorStateList) {
        mSortDrawable.setStrokeColorList(colorStateList);
    }

    public void setUnselectColorRes(@ColorRes int resId) {
        if (mUnSelectedColorRes != resId) {
            mUnSelectedColorRes = resId;
            ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), mUnSelectedColorRes);
            setUnselectColor(colorStateList);
        }
    }

    public void setColor(@ColorInt int colorSelected, @ColorInt int colorUnSelected) {
        mSortDrawable.setColors(colorSelected, colorUnSelected);
    }

    public void setColor(@Nullable ColorStateList colorSelected, @Nullable ColorStateList colorUnSelected) {
        mSortDrawable.setColorLists(colorSelected, colorUnSelected);
    }

    /**
     * If both ids differ from the cached ones, they are resolved as plain colours, not state
     * lists. Otherwise each id goes through its own setter, which applies only the one that
     * changed. For example, with cached ids A and B, a call with A and C takes the else branch and
     * updates only the unselected colour.
     */
    public void setColorRes(@ColorRes int colorSelectedRes, @ColorRes int colorUnSelectedRes) {
        if (mSelectedColorRes != colorSelectedRes && mUnSelectedColorRes != colorUnSelectedRes) {
            mSelectedColorRes = colorSelectedRes;
            mUnSelectedColorRes = colorUnSelectedRes;
            setColor(ContextCompat.getColor(getContext(), colorSelectedRes), ContextCompat.getColor(getContext(), colorUnSelectedRes));
        } else {
            setSelectedColorRes(colorSelectedRes);
            setUnselectColorRes(colorUnSelectedRes);
        }
    }

    @SortState
    public int getSortState() {
        return mSortState;
    }

    public void setSortState(@SortState int state) {
        setSortState(state, true);
    }

    /**
     * Does nothing when the state is unchanged, so a repeated value causes no listener call and no
     * autofill notice. Pass false to update the indicator without notifying the listener.
     */
    public void setSortState(@SortState int state, boolean dispatchChangeListener) {
        if (mSortState != state) {
            mSortState = state;
            refreshDrawableLevel();
            if (dispatchChangeListener && mOnSortChangeListener != null) {
                mOnSortChangeListener.onSortChanged(this, mSortState);
            }

            // AutofillManager exists from API 26; the view reports that its value changed so the
            // framework sees the new state.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AutofillManager autofillManager = ContextCompat.getSystemService(getContext(), AutofillManager.class);
                if (autofillManager != null) {
                    autofillManager.notifyValueChanged(this);
                }
            }
        }
    }

    /**
     * Cycles none, then down, then up, then back to none; any value outside the three constants
     * also leads to none.
     */
    public int getNextSortState() {
        int nextState;
        if (mSortState == SORT_NONE) {
            nextState = SORT_DOWN;
        } else if (mSortState == SORT_DOWN) {
            nextState = SORT_UP;
        } else {
            nextState = SORT_NONE;
        }
        return nextState;
    }

    public void toggle() {
        setSortState(getNextSortState());
    }

    /**
     * Lets lint restrict int parameters to the three constants; the annotation is not kept at
     * runtime.
     */
    @IntDef({SORT_NONE, SORT_UP, SORT_DOWN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SortState {

    }


    public interface OnSortChangeListener {
        void onSortChanged(SortView view, @SortState int sortState);
    }

    public static class SavedState extends View.BaseSavedState {
        @NonNull
        public static final Parcelable.Creator<SortView.SavedState> CREATOR = new Parcelable.Creator<SortView.SavedState>() {
            @Override
            public SortView.SavedState createFromParcel(Parcel in) {
                return new SortView.SavedState(in);
            }

            @Override
            public SortView.SavedState[] newArray(int size) {
                return new SortView.SavedState[size];
            }
        };
        /**
         * Written after the superclass state and read back in the same order in the parcel
         * constructor.
         */
        int sortState;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            sortState = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(sortState);
        }
    }
}
