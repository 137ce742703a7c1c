/*
 * Floating-label text field. The title TextView shrinks and moves up to a 5dp offset when the
 * EditText gains focus or text. It returns to its laid-out top when focus leaves an empty field.
 * The constructor reads required (default true), max length (default 100) and title before calling
 * initView, which uses those fields. Each text change re-renders the title through setTitleText,
 * adding a red asterisk when required and a "(count/max)" counter in input mode. Typing also
 * clears the error text.
 */
package com.sc.lazada.addproduct.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.microsoft.clarity.a10.a;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.sc.lazada.addproduct.AddProductResources;

public class CommonPropertyInputLayout extends FrameLayout {
    /**
     * HTML fragment appended after the title. It is rendered through Html.fromHtml only when the
     * field is required.
     */
    private static final String REQUIRED_CHAR = " <font color='#f4495d'>*</font>";

    private String mTitle;
    private float mOffset;
    private boolean mIsReqiured;
    private boolean mLengthLimit;
    private int mMaxLength;

    private TextView mTvTitle, mTvError;
    private EditText mTvContent;
    private View mVwDisable;

    public void initView() {
        LayoutInflater.from(getContext()).inflate(AddProductResources.LayoutRes2.common_item_input_layout, this, true);
        mVwDisable = this.findViewById(AddProductResources.IdRes2.vw_disable);
        mTvTitle = this.findViewById(AddProductResources.IdRes2.tv_title);
        mTvContent = this.findViewById(AddProductResources.IdRes2.et_content);
        mTvError = this.findViewById(AddProductResources.IdRes2.tv_error_msg);
        // Target y for the collapsed title: 5dp converted to pixels.
        mOffset = DisplayMetricsUtil.dpToPx(5);

        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }

        // Because the attribute defaults to 100, setMaxLength runs, and the counter is enabled,
        // unless the layout sets a value of 0 or less.
        if(mMaxLength > 0) {
            setMaxLength(mMaxLength);
        }

        mTvContent.addTextChangedListener(new a() {
            @Override
            public void afterTextChanged(Editable s) {
                // Skips the animation when the title already sits at the offset, so the collapse
                // does not restart on every keystroke.
                if (mTvTitle.getY() != mOffset) {
                    collapse(mTvTitle, mOffset);
                }
                clearErrorMessage();
                // With a max of 100 and 12 typed characters, a required title renders as "Title *
                // (12/100)".
                updateContentLength(true);

            }
        });

        mTvContent.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (mTvTitle.getY() != mOffset) {
                    collapse(mTvTitle, mOffset);
                    updateContentLength(true);
                }
            } else {
                // A field that still has text keeps its collapsed title after losing focus. Only
                // an empty field expands, and its counter suffix is dropped.
                if (mTvContent.getText().length() == 0
                        && mTvTitle.getY() != mTvTitle.getTop()) {
                    expand(mTvTitle);
                    updateContentLength(false);
                }
            }
        });
    }

    public CommonPropertyInputLayout(Context context) {
        this(context, null);
    }

    public CommonPropertyInputLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPropertyInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read and the array recycled before initView, which relies on mTitle and
        // mMaxLength.
        TypedArray array = context.obtainStyledAttributes(attrs, AddProductResources.Styleable.PublishSkuProp);
        mIsReqiured = array.getBoolean(AddProductResources.Styleable.PublishSkuProp_prop_required, true);
        mMaxLength = array.getInteger(AddProductResources.Styleable.PublishSkuProp_prop_max_length, 100);
        mTitle = array.getString(AddProductResources.Styleable.PublishSkuProp_prop_title);
        array.recycle();
        initView();
    }

    public void setTitle(int titleRes) {
        setTitle(getResources().getString(titleRes));
    }

    public void setTitle(String title) {
        this.mTitle = title;
        // The title is shown without a counter suffix until the next text change or focus gain
        // adds one back.
        setTitleText(mTitle, "");
    }

    public void setContent(int contentRes) {
        setContent(getResources().getString(contentRes));
    }

    public void setContent(String content) {
        mTvContent.setText(content);
        // Moves the cursor to the end. Setting text also fires the watcher, which collapses the
        // title and clears the error.
        mTvContent.setSelection(mTvContent.getText().length());
    }

    public void setContentOnly(String content) {
        // Leaves the cursor where EditText puts it, but still fires the watcher like setContent.
        mTvContent.setText(content);
    }

    @Override
    public void setEnabled(boolean enabled){
        if (mTvContent != null){
            mTvContent.setEnabled(enabled);
        }
    }

    public void setDisable(boolean disable){
        if (disable){
            // Shows the overlay view over the field.
            mVwDisable.setVisibility(View.VISIBLE);
        } else {
            mVwDisable.setVisibility(View.GONE);
        }
    }

    public void setInputType(int inputType) {
        mTvContent.setInputType(inputType);
    }

    public boolean isEmpty() {
        // Whitespace-only input counts as empty.
        return mTvContent.getText().toString().trim().length() == 0;
    }

    public String getText() {
        return mTvContent.getText().toString().trim();
    }

    public void setErrorMessage(String errMsg) {
        // A null or empty message is ignored rather than clearing an existing error;
        // clearErrorMessage does that.
        if (!TextUtils.isEmpty(errMsg)) {
            mTvError.setText(errMsg);
        }
    }

    public void clearErrorMessage(){
        mTvError.setText("");
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mTvContent.addTextChangedListener(watcher);
    }

    /**
     * The pivot is at the top-left, so scaling to 60% keeps the left edge anchored. Position,
     * scale and alpha animate together over 200ms.
     */
    public static void collapse(final TextView target, float offset) {
        target.setPivotX(0);
        target.setPivotY(0);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator y = ObjectAnimator.ofFloat(target, "y", offset);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 0.6f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 0.6f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 0.7f);
        set.play(y).with(scaleX).with(scaleY).with(alpha);
        set.setDuration(200);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
    }

    public static void expand(final TextView target) {
        target.setPivotX(0);
        target.setPivotY(0);
        AnimatorSet set = new AnimatorSet();
        // getTop is the layout position, so the title returns exactly to where it was laid out.
        ObjectAnimator y = ObjectAnimator.ofFloat(target, "y", target.getTop());
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 1f);
        set.play(y).with(scaleX).with(scaleY).with(alpha);
        set.setDuration(200);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
    }

    /**
     * When the field is not required, both the asterisk and the length counter are dropped.
     */
    private void setTitleText(String title, String lengthLimit) {
        if (mIsReqiured) {
            String content = title + REQUIRED_CHAR + lengthLimit;
            mTvTitle.setText(Html.fromHtml(content));
        } else {
            mTvTitle.setText(title);
        }
    }

    /**
     * Replaces every existing filter on the EditText with this single length filter. It also turns
     * the counter on, and nothing turns it off again.
     */
    public void setMaxLength(int maxLength) {
        mMaxLength = maxLength;
        mLengthLimit = true;
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        mTvContent.setFilters(new InputFilter[]{lengthFilter});
    }

    private void updateContentLength(boolean inputMode) {
        // No counter is shown until setMaxLength has run.
        if (!mLengthLimit) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        if (inputMode) {
            sb.append(" (");
            sb.append(mTvContent.getText().length());
            sb.append("/");
            sb.append(mMaxLength);
            sb.append(")");
        } else {
            sb.append("");
        }
        setTitleText(mTitle, sb.toString());
    }

    /**
     * The title is not re-rendered here; the new flag shows only on the next setTitleText call.
     */
    public void setRequired(boolean required) {
        mIsReqiured = required;
    }


}
