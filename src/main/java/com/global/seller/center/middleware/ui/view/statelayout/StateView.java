/*
 * Shows a centered placeholder for one of three states (empty, error or no network) with an image,
 * a title, a hint text and an action button, or hides itself. Each state's default drawable and
 * texts are read once from styled attributes in the constructor, and the starting state comes from
 * the state attribute. Every public show overload ends in its state's three-argument CharSequence
 * method. That method caches the state's drawable, records the state and calls show, whose
 * setVisibility(VISIBLE) inflates the child layout on first use before any child is touched. The
 * action button passes the state current at click time to the registered listener.
 */
package com.global.seller.center.middleware.ui.view.statelayout;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.sc.lazada.R;

public class StateView extends LinearLayout {
    private static final int DEFAULT_STYLE = R.style.Widget_Oblaren_StateView;
    public static final int STATE_HIDE = 0;
    public static final int STATE_EMPTY = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_NO_NETWORK = 3;
    /**
     * Set on the first inflation so the child layout is added only once; the image, text and
     * button fields stay null until then.
     */
    private boolean mInflateViewed;
    private AppCompatImageView mStateImg;
    private AppCompatTextView mTitleTv;
    private AppCompatTextView mHintTv;
    private MaterialButton mActionBtn;
    /**
     * May be null, in which case action button clicks do nothing.
     */
    private OnStateClickListener mOnClickListener;
    /**
     * Written only by hide and the three-argument show methods; a direct setVisibility call leaves
     * it unchanged.
     */
    @State
    private int mState;
    /**
     * Loaded from the matching resource id the first time its state is shown; null when that id is
     * 0.
     */
    private Drawable mDefaultErrorDrawable;
    private Drawable mDefaultEmptyDrawable;
    private Drawable mDefaultNoNetworkDrawable;
    /**
     * Each flag stays true until its drawable has been resolved once; nothing in this class sets
     * it back, so each drawable is loaded at most once per view.
     */
    private boolean mDefaultErrorDrawableDirty = true;
    private boolean mDefaultEmptyDrawableDirty = true;
    private boolean mDefaultNoNetworkDrawableDirty = true;

    /**
     * An id of 0 means the attribute was not set, and the state then shows no image.
     */
    @DrawableRes
    private final int mDefaultErrorDrawableId;
    private final CharSequence mDefaultErrorTitleText;
    private final CharSequence mDefaultErrorText;
    private final CharSequence mDefaultErrorActionText;

    @DrawableRes
    private final int mDefaultEmptyDrawableId;
    private final CharSequence mDefaultEmptyTitleText;
    private final CharSequence mDefaultEmptyText;
    private final CharSequence mDefaultEmptyActionText;

    @DrawableRes
    private final int mDefaultNoNetworkDrawableId;
    private final CharSequence mDefaultNoNetworkTitleText;
    private final CharSequence mDefaultNoNetworkText;
    private final CharSequence mDefaultNoNetworkActionText;

    public StateView(@NonNull Context context) {
        this(context, null);
    }

    public StateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.stateViewStyle);
    }

    public StateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, DEFAULT_STYLE);
    }

    public StateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        setClickable(true);

        // Values resolve from the XML attributes first, then the theme's stateViewStyle, then the
        // default style resource.
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.StateView, defStyleAttr, defStyleRes);
        mDefaultErrorDrawableId = typedArray.getResourceId(R.styleable.StateView_errorDrawable, 0);
        mDefaultErrorTitleText = typedArray.getString(R.styleable.StateView_errorTitleText);
        mDefaultErrorText = typedArray.getString(R.styleable.StateView_errorText);
        mDefaultErrorActionText = typedArray.getString(R.styleable.StateView_errorActionText);
        mDefaultEmptyDrawableId = typedArray.getResourceId(R.styleable.StateView_emptyDrawable, 0);
        mDefaultEmptyTitleText = typedArray.getString(R.styleable.StateView_emptyTitleText);
        mDefaultEmptyText = typedArray.getString(R.styleable.StateView_emptyText);
        mDefaultEmptyActionText = typedArray.getString(R.styleable.StateView_emptyActionText);
        mDefaultNoNetworkDrawableId = typedArray.getResourceId(R.styleable.StateView_noNetworkDrawable, 0);
        mDefaultNoNetworkTitleText = typedArray.getString(R.styleable.StateView_noNetworkTitleText);
        mDefaultNoNetworkText = typedArray.getString(R.styleable.StateView_noNetworkText);
        mDefaultNoNetworkActionText = typedArray.getString(R.styleable.StateView_noNetworkActionText);

        // Defaults to STATE_HIDE, so a view with no state attribute starts GONE and is not
        // inflated.
        int state = typedArray.getInt(R.styleable.StateView_state, STATE_HIDE);
        typedArray.recycle();
        // Runs last because the show methods read the final default fields assigned above.
        setState(state);
    }

    private void inflateView() {
        if (!mInflateViewed) {
            mInflateViewed = true;
            // With attachToRoot true the inflated children are added directly to this vertical,
            // centered LinearLayout.
            LayoutInflater.from(getContext())
                    .inflate(R.layout.ui_layout_state_view, this, true);
            mStateImg = findViewById(R.id.state_img);
            mTitleTv = findViewById(R.id.status_hint_title);
            mHintTv = findViewById(R.id.status_hint_content);
            mActionBtn = findViewById(R.id.action_btn);
            mActionBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is read at click time, so one listener can tell which state's
                    // button was pressed.
                    if (mOnClickListener != null) {
                        mOnClickListener.onStateActionClick(v, mState);
                    }
                }
            });
        }
    }

    /**
     * Maps the state attribute to its default show method; any other value, including STATE_HIDE,
     * hides the view.
     */
    private void setState(@State int state) {
        if (state == STATE_EMPTY) {
            showEmpty();
        } else if (state == STATE_ERROR) {
            showError();
        } else if (state == STATE_NO_NETWORK) {
            showNoNetwork();
        } else {
            hide();
        }
    }

    private void show(@Nullable Drawable drawable, @Nullable CharSequence title, @Nullable CharSequence text, @Nullable CharSequence actionText) {
        // This must run before the children are touched, because the overridden setVisibility
        // inflates them on its first call; without it the fields below could still be null.
        setVisibility(VISIBLE);
        mStateImg.setImageDrawable(drawable);
        // TextUtils.isEmpty is true for null and for zero length, so either one collapses that row
        // with GONE instead of leaving a blank gap.
        if (TextUtils.isEmpty(title)) {
            mTitleTv.setVisibility(GONE);
        } else {
            mTitleTv.setVisibility(VISIBLE);
            mTitleTv.setText(title);
        }
        if (TextUtils.isEmpty(text)) {
            mHintTv.setVisibility(GONE);
        } else {
            mHintTv.setVisibility(VISIBLE);
            mHintTv.setText(text);
        }
        if (TextUtils.isEmpty(actionText)) {
            mActionBtn.setVisibility(GONE);
        } else {
            mActionBtn.setVisibility(VISIBLE);
            mActionBtn.setText(actionText);
        }
    }

    /**
     * Only sets GONE; children that were already inflated keep their last content, which the next
     * show call overwrites.
     */
    public void hide() {
        mState = STATE_HIDE;
        setVisibility(GONE);
    }

    /**
     * INVISIBLE also inflates so the hidden view still takes the size of its content; GONE never
     * inflates.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE || visibility == INVISIBLE) {
            inflateView();
        }
    }

    /**
     * Uses the styled hint text; the single-argument CharSequence overload it calls also keeps the
     * default title and action text.
     */
    public void showEmpty() {
        showEmpty(mDefaultEmptyText);
    }

    public void showError() {
        showError(mDefaultErrorText);
    }

    public void showNoNetwork() {
        showNoNetwork(mDefaultNoNetworkText);
    }

    public void showEmpty(@StringRes int text) {
        showEmpty(getResources().getString(text));
    }

    public void showError(@StringRes int text) {
        showError(getResources().getString(text));
    }

    public void showNoNetwork(@StringRes int text) {
        showNoNetwork(getResources().getString(text));
    }

    public void showEmpty(@Nullable CharSequence text) {
        showEmpty(mDefaultEmptyTitleText, text, mDefaultEmptyActionText);
    }

    public void showError(@Nullable CharSequence text) {
        showError(mDefaultErrorTitleText, text, mDefaultErrorActionText);
    }

    public void showNoNetwork(@Nullable CharSequence text) {
        showNoNetwork(mDefaultNoNetworkTitleText, text, mDefaultNoNetworkActionText);
    }

    /**
     * Two-argument forms replace the title and hint but keep the default action text, so the
     * button shows only if that state has a styled action text.
     */
    public void showEmpty(@StringRes int titleText, @StringRes int text) {
        Resources resources = getResources();
        showEmpty(resources.getString(titleText),
                resources.getString(text),
                mDefaultEmptyActionText);
    }

    public void showError(@StringRes int titleText, @StringRes int text) {
        Resources resources = getResources();
        showError(resources.getString(titleText),
                resources.getString(text),
                mDefaultErrorActionText);
    }

    public void showNoNetwork(@StringRes int titleText, @StringRes int text) {
        Resources resources = getResources();
        showNoNetwork(resources.getString(titleText),
                resources.getString(text),
                mDefaultNoNetworkActionText);
    }

    public void showEmpty(@Nullable CharSequence titleText, @Nullable CharSequence text) {
        showEmpty(titleText, text, mDefaultEmptyActionText);
    }

    public void showError(@Nullable CharSequence titleText, @Nullable CharSequence text) {
        showError(titleText, text, mDefaultErrorActionText);
    }

    public void showNoNetwork(@Nullable CharSequence titleText, @Nullable CharSequence text) {
        showNoNetwork(titleText, text, mDefaultNoNetworkActionText);
    }

    /**
     * Resources never yield null here, but an empty string resource still hides its view.
     */
    public void showEmpty(@StringRes int titleText, @StringRes int text, @StringRes int actionText) {
        Resources resources = getResources();
        showEmpty(resources.getString(titleText),
                resources.getString(text),
                resources.getString(actionText));
    }

    public void showError(@StringRes int titleText, @StringRes int text, @StringRes int actionText) {
        Resources resources = getResources();
        showError(resources.getString(titleText),
                resources.getString(text),
                resources.getString(actionText));
    }

    public void showNoNetwork(@StringRes int titleText, @StringRes int text, @StringRes int actionText) {
        Resources resources = getResources();
        showNoNetwork(resources.getString(titleText),
                resources.getString(text),
                resources.getString(actionText));
    }

    /**
     * AppCompatResources.getDrawable lets vector drawables load; the result is cached behind the
     * dirty flag even when it is null.
     */
    public void showEmpty(@Nullable CharSequence titleText, @Nullable CharSequence text, @Nullable CharSequence actionText) {
        if (mDefaultEmptyDrawableDirty) {
            mDefaultEmptyDrawableDirty = false;
            mDefaultEmptyDrawable = mDefaultEmptyDrawableId == 0 ? null : AppCompatResources.getDrawable(getContext(), mDefaultEmptyDrawableId);
        }
        mState = STATE_EMPTY;
        show(mDefaultEmptyDrawable, titleText, text, actionText);
    }

    public void showError(@Nullable CharSequence titleText, @Nullable CharSequence text, @Nullable CharSequence actionText) {
        if (mDefaultErrorDrawableDirty) {
            mDefaultErrorDrawableDirty = false;
            mDefaultErrorDrawable = mDefaultErrorDrawableId == 0 ? null : AppCompatResources.getDrawable(getContext(), mDefaultErrorDrawableId);
        }
        mState = STATE_ERROR;
        show(mDefaultErrorDrawable, titleText, text, actionText);
    }

    public void showNoNetwork(@Nullable CharSequence titleText, @Nullable CharSequence text, @Nullable CharSequence actionText) {
        if (mDefaultNoNetworkDrawableDirty) {
            mDefaultNoNetworkDrawableDirty = false;
            mDefaultNoNetworkDrawable = mDefaultNoNetworkDrawableId == 0 ? null : AppCompatResources.getDrawable(getContext(), mDefaultNoNetworkDrawableId);
        }
        mState = STATE_NO_NETWORK;
        show(mDefaultNoNetworkDrawable, titleText, text, actionText);
    }

    /**
     * Starts as the styled state attribute and then follows the most recent hide or show call.
     */
    @State
    public int getCurrentState() {
        return mState;
    }

    /**
     * Replaces any previous listener; null makes action clicks do nothing.
     */
    public void setOnStateClickListener(OnStateClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Lets lint check that state arguments and results are one of these four constants.
     */
    @IntDef({STATE_HIDE, STATE_EMPTY, STATE_ERROR, STATE_NO_NETWORK})
    public @interface State {
    }

    /**
     * Called from the action button with the button view and the state it was showing for.
     */
    public interface OnStateClickListener {
        void onStateActionClick(@NonNull View view, @State int state);
    }
}
