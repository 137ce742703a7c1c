/*
 * Builds a vertical form field: a head row with a title and an optional character counter at its
 * bottom end, a frame holding the single EditText, and an optional error line appended below. An
 * EditText added as a child, from XML or code, is diverted by addView into the input frame and
 * then wired by setEditText, which replays any text, hint and minimum height set earlier. After
 * each edit the watcher refreshes the counter first and then asks the ErrorChecker, passing the
 * overflow flag that refresh just computed. Counter overflow, or a non-empty error while errors
 * are enabled, marks the EditText selected, and setEnabled cascades to every descendant.
 */
package com.global.seller.center.business.ads.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.text.BidiFormatter;

import com.global.seller.center.globalui.base.view.OblarenTitleTextView;
import com.sc.lazada.R;

/**
 * 一个展示输入内容上下结构，内部含有标题
 */

public class InfoTextInputLayout extends LinearLayout {
    /**
     * Views built in the constructor: mHeadFrame holds mTitleTv and, once the counter is enabled,
     * mCounterTv; mInputFrame receives the EditText; mErrorTv is created on the first
     * setErrorEnable(true).
     */
    private AppCompatTextView mErrorTv;
    private AppCompatTextView mCounterTv;
    private FrameLayout mInputFrame;
    private OblarenTitleTextView mTitleTv;
    private FrameLayout mHeadFrame;

    private EditText mEditText;
    private CharSequence mTitle;

    private CharSequence mHint;
    /**
     * Records that setHint was called, so setEditText applies the hint even when it is null;
     * mTextSeted does the same for setText.
     */
    private boolean mHintSeted = false;

    private CharSequence mText;
    private boolean mTextSeted = false;

    /**
     * -1, equal to NO_WIDTH, means no minimum height was requested, and setEditText compares
     * against NO_WIDTH.
     */
    private int mMinHeight = -1;

    private CharSequence mError;
    private boolean mErrorEnable;

    private static final int NO_WIDTH = -1;
    private static final int INVALID_MAX_LENGTH = -1;
    private boolean mCounterEnable = false;
    /**
     * INVALID_MAX_LENGTH means no limit: the counter shows the bare length and never overflows.
     */
    private int mCounterMaxLength = INVALID_MAX_LENGTH;
    private ColorStateList mCounterTextColor;
    private ColorStateList mCounterOverflowTextColor;
    /**
     * True while the current length exceeds mCounterMaxLength; isError also treats it as an error.
     */
    private boolean mCounterOverflowed;
    /**
     * Called after each edit while errors are enabled, with the full text and the overflow flag
     * already updated for that edit; the result replaces the error message, and null or empty
     * clears it.
     */
    public interface ErrorChecker {
        CharSequence checkError(String s, boolean counterOverflowed);
    }

    private ErrorChecker mErrorChecker;

    public InfoTextInputLayout(Context context) {
        this(context, null);
    }

    public InfoTextInputLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoTextInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public InfoTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.InfoTextInputLayout, defStyleAttr, defStyleRes);

        mTitle = typedArray.getText(R.styleable.InfoTextInputLayout_title);
        boolean counterEnable = typedArray.getBoolean(R.styleable.InfoTextInputLayout_counterEnabled, false);
        mCounterMaxLength = typedArray.getInt(R.styleable.InfoTextInputLayout_counterMaxLength, INVALID_MAX_LENGTH);
        mCounterTextColor = typedArray.getColorStateList(R.styleable.InfoTextInputLayout_counterTextColor);
        mCounterOverflowTextColor = typedArray.getColorStateList(R.styleable.InfoTextInputLayout_counterOverflowTextColor);

        // Read into a local while the field is still false, so setErrorEnable below only acts when
        // the attribute is true.
        boolean mErrorEnable = typedArray.getBoolean(R.styleable.InfoTextInputLayout_errorEnabled, false);
        typedArray.recycle();

        // The title sits at the bottom start of the head frame, the same edge as the counter
        // placed at the bottom end.
        FrameLayout.LayoutParams titleLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);

        setOrientation(LinearLayout.VERTICAL);

        mHeadFrame = new FrameLayout(context);

        mTitleTv = new OblarenTitleTextView(context);
        mTitleTv.setTextColor(ContextCompat.getColorStateList(context, R.color.black_a90));
        mTitleTv.setRequested(true);
        mTitleTv.setText(mTitle);
        mTitleTv.setTextSize(14);
        mHeadFrame.addView(mTitleTv, titleLp);

        FrameLayout.LayoutParams headLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mHeadFrame, headLp);

        mInputFrame = new FrameLayout(context);
        // Added after the head, so the order is title row, input, then the error line that
        // setErrorEnable appends last.
        addView(mInputFrame);

        // Applied only after both frames exist, because the counter goes into mHeadFrame and the
        // error line is appended after mInputFrame.
        setCounterEnable(counterEnable);
        setErrorEnable(mErrorEnable);
    }

    @Override
    public void addView(@NonNull View child, int index, @NonNull ViewGroup.LayoutParams params) {
        // Every addView overload ends here, including children inflated from XML and the frames
        // added above; only an EditText is diverted.
        if (child instanceof EditText) {


            FrameLayout.LayoutParams frameLp = new FrameLayout.LayoutParams(params);


            // Keeps the horizontal gravity bits and replaces the vertical ones, so START|TOP
            // becomes START|CENTER_VERTICAL inside the frame.
            frameLp.gravity = ((frameLp.gravity&~Gravity.VERTICAL_GRAVITY_MASK)|Gravity.CENTER_VERTICAL);

            mInputFrame.addView(child, frameLp);

            // The frame takes over the EditText's original params, so the width, height and
            // margins declared for the EditText size the frame within this layout.
            mInputFrame.setLayoutParams(params);

            setEditText((EditText) child);
        } else {
            super.addView(child, index, params);

        }
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public CharSequence getText() {
        // Before an EditText is attached, this returns what setText stored, which is null if
        // setText was never called.
        return mEditText == null ? mText : mEditText.getText();
    }

    /**
     * 递归设置子 View 的启用状态
     */
    private static void recursiveSetEnabled(@NonNull ViewGroup vg, boolean enabled) {
        // Walks depth-first over all descendants; setEnabled sets the root itself afterwards.
        for (int i = 0, count = vg.getChildCount(); i < count; i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enabled);
            if (child instanceof ViewGroup) {
                recursiveSetEnabled((ViewGroup) child, enabled);
            }
        }
    }

    private void setEditText(EditText editText) {

        // Only one EditText may be wired; a second one makes this throw.
        if (mEditText != null) {
            throw new IllegalArgumentException("We already have an EditText, can only have one");
        }
        mEditText = editText;

        // The watcher is attached before the buffered text is replayed, so setText below also runs
        // the counter and the checker.
        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(@NonNull Editable s) {
                // The counter runs first because it recomputes mCounterOverflowed, which the
                // checker below receives.
                if (mCounterEnable) {
                    updateCounter(s.length());
                }

                // With errors disabled or no checker set, the current message is left as it is.
                if (mErrorEnable && mErrorChecker != null) {
                    InfoTextInputLayout.this.setError(mErrorChecker.checkError(s.toString(), mCounterOverflowed));
                }
            }
        });

        // Values set before the EditText existed are applied now.
        if (mTextSeted) {
            mEditText.setText(mText);
        }
        if (mHintSeted) {
            mEditText.setHint(mHint);
        }

        if (mMinHeight != NO_WIDTH) {
            mEditText.setMinHeight(mMinHeight);
        }

        // mCounterTv exists once the counter has been enabled at any time; this counts text the
        // EditText already held, such as text from XML.
        if (mCounterTv != null) {
            updateCounter(mEditText.getText().length());
        }

        // setEnabled only reaches children present at the time, so a layout disabled earlier
        // passes that state on here.
        if (!isEnabled()) {
            mEditText.setEnabled(false);
        }
    }

    public void setCounterEnable(boolean enable) {

        // A repeated value does nothing; the counter view is created once and afterwards only
        // shown or hidden.
        if (mCounterEnable == enable) {
            return;
        }

        mCounterEnable = enable;

        if (mCounterEnable) {
            if (mCounterTv == null) {
                mCounterTv = new AppCompatTextView(getContext());
                mCounterTv.setTextSize(12);
                mCounterTv.setMaxLines(1);

                FrameLayout.LayoutParams counterLp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.END | Gravity.BOTTOM);
                counterLp.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.ads_info_counter_margin));

                mHeadFrame.addView(mCounterTv, counterLp);
                updateCounterTextColor();
            }
            mCounterTv.setVisibility(VISIBLE);
            // Shows the current count at once, or 0 while no EditText is attached.
            updateCounter();
        } else {
            if (mCounterTv != null) {
                mCounterTv.setVisibility(GONE);
            }
            // Turning the counter off clears overflow, so neither isError nor the counter colour
            // reports it any longer.
            mCounterOverflowed = false;
            updateCounterTextColor();
            updateEditTextBackground();
        }
    }


    private void updateCounter() {
        if (mCounterEnable && mCounterTv != null) {
            updateCounter(mEditText == null ? 0 : mEditText.getText().length());
        }
    }

    private void updateCounter(int length) {
        // Holds the overflow state from before this update, so colour and selected state are
        // refreshed only when it flips.
        boolean counterMaxEnabled = mCounterOverflowed;
        final int ml = mCounterMaxLength;

        // With no maximum, the counter shows the bare length, for example "7", and cannot
        // overflow.
        if (ml == INVALID_MAX_LENGTH) {
            mCounterTv.setText(String.valueOf(length));
            mCounterOverflowed = false;
            updateCounterTextColor();
        } else {
            // The test is strictly greater: with a maximum of 10, length 10 passes and length 11
            // overflows.
            mCounterOverflowed = length > ml;
            if (counterMaxEnabled != mCounterOverflowed) {
                updateCounterTextColor();
            }
            // The pattern takes the length and then the maximum, and the result is wrapped for
            // bidirectional text so it reads correctly in right-to-left locales.
            final BidiFormatter bidiFormatter = BidiFormatter.getInstance();
            mCounterTv.setText(bidiFormatter.unicodeWrap(getContext().getString(
                    R.string.ads_info_character_counter_pattern, length, mCounterMaxLength)));
        }

        // Only a flip in overflow changes the counter part of isError, so only then is the
        // selected state recomputed.
        if (counterMaxEnabled != mCounterOverflowed) {
            updateEditTextBackground();
        }
    }

    public boolean isCounterOverflowed() {
        return mCounterOverflowed;
    }

    /**
     * The count is refreshed only while the counter is enabled; INVALID_MAX_LENGTH removes the
     * limit.
     */
    public void setCounterMaxLength(int counterMaxLength) {
        if (mCounterMaxLength != counterMaxLength) {
            mCounterMaxLength = counterMaxLength;
            updateCounter();
        }
    }

    public boolean isError() {
        // Overflow counts as an error even while the error line is disabled.
        return (mErrorEnable && !TextUtils.isEmpty(mError)) || isCounterOverflowed();
    }

    private void updateEditTextBackground() {
        if (mEditText != null) {
            // The error is signalled through the EditText's selected state, which a state-list
            // background can react to.
            boolean errorShowing = isError();

            if (errorShowing) {
                mEditText.setSelected(true);
            } else {
                mEditText.setSelected(false);
            }
        }
    }

    public void setCounterOverflowTextColor(@Nullable ColorStateList counterOverflowTextColor) {
        mCounterOverflowTextColor = counterOverflowTextColor;
        updateCounterTextColor();
    }

    public void setCounterTextColor(@Nullable ColorStateList counterTextColor) {
        mCounterTextColor = counterTextColor;
        updateCounterTextColor();
    }

    private void updateCounterTextColor() {
        // When the colour for the current state is null, the view keeps its previous colour.
        if (mCounterTv != null) {

            if (!mCounterOverflowed && mCounterTextColor != null) {
                mCounterTv.setTextColor(mCounterTextColor);
            }

            if (mCounterOverflowed && mCounterOverflowTextColor != null) {
                mCounterTv.setTextColor(mCounterOverflowTextColor);
            }
        }
    }

    public void setTitle(CharSequence title) {
        this.mTitle = title;
        // mTitleTv always exists once the constructor has run.
        mTitleTv.setText(mTitle);
    }

    public void setTitle(@StringRes int resId) {
        setTitle(getResources().getString(resId));
    }

    public void setHint(CharSequence hint) {
        // Also stored, so that an EditText added later receives the hint.
        this.mHint = hint;

        this.mHintSeted = true;

        if (mEditText != null) {
            mEditText.setHint(mHint);
        }
    }

    public void setHint(@StringRes int resId) {
        setHint(getResources().getString(resId));
    }

    public void setText(CharSequence text) {
        this.mText = text;

        this.mTextSeted = true;

        if (mEditText != null) {
            // Setting text on an attached EditText fires the watcher, so the counter and the
            // checker run.
            mEditText.setText(mText);
        }
    }

    public void setText(@StringRes int resId) {
        setText(getResources().getString(resId));
    }

    /**
     * Applies to the EditText only, not to this layout; -1 counts as unset.
     */
    public void setMinHeight(int minHeight) {

        if (mMinHeight == minHeight) {
            return;
        }

        mMinHeight = minHeight;

        if (mEditText != null) {
            mEditText.setMinHeight(mMinHeight);
        }
    }

    public void setError(CharSequence text) {
        // Kept even while errors are disabled, and shown once setErrorEnable(true) is called; an
        // empty text clears the selected state unless the counter overflowed.
        mError = text;

        if (mErrorTv != null) {
            mErrorTv.setText(mError);
        }
        updateEditTextBackground();
    }

    public void setErrorEnable(boolean enable) {
        if (mErrorEnable == enable) {
            return;
        }

        mErrorEnable = enable;
        if (mErrorEnable) {
            Context context = getContext();
            // Created on the first enable and appended as the last child, below the input frame.
            if (mErrorTv == null) {
                mErrorTv = new AppCompatTextView(context);
                mErrorTv.setTextColor(ContextCompat.getColorStateList(context, R.color.red));
                mErrorTv.setTextSize(9);

                LinearLayout.LayoutParams lp = new LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = getResources().getDimensionPixelOffset(R.dimen.ads_info_error_margin);

                addView(mErrorTv, lp);
            }
            mErrorTv.setVisibility(VISIBLE);
            // Shows any message that was set while the error line was disabled.
            mErrorTv.setText(mError);

        } else {
            if (mErrorTv != null) {
                // Hidden rather than removed; mError keeps its text, but isError ignores it while
                // errors are disabled.
                mErrorTv.setVisibility(GONE);
            }
        }

        updateEditTextBackground();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Title, counter, error line and EditText all follow this call; an EditText added later
        // picks up the state in setEditText.
        recursiveSetEnabled(this, enabled);
        super.setEnabled(enabled);
    }

    public void setErrorChecker(ErrorChecker errorChecker) {
        // Null stops automatic checks; the checker is consulted only from the text watcher while
        // errors are enabled.
        this.mErrorChecker = errorChecker;
    }
}
