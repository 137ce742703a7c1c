/*
 * Form field built on FrameLayout that inflates an editable input together with a floating title,
 * an error line and a disabling overlay. The title floats: when the input gains focus or its text
 * changes, the title animates up to Y = mOffset at 0.6 scale and 0.7 alpha. When the input loses
 * focus while empty, the title animates back to its layout top. While a length limit is active, a
 * required title also shows a live "(count/max)" counter. Every edit clears the error text and is
 * then forwarded to contentChangedListener.
 */
package com.sc.lazada.addproduct.revamppage.view;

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
import com.sc.lazada.addproduct.R;

/**
 * 处理一些输入框的普通属性
 * <p>
 */
public class PlCommonPropertyInputLayout extends FrameLayout {
  /**
   * HTML fragment appended to the title. It only renders as a red asterisk on the Html.fromHtml
   * path in setTitleText.
   */
  private static final String REQUIRED_CHAR = " <font color='#f4495d'>*</font>";

  private View mVwDisable;
  private TextView mTvTitle;
  private EditText mTvContent;
  private TextView mTvError;
  private boolean mIsReqiured;
  private String mTitle;
  private int mMaxLength;
  /**
   * Stays false until setMaxLength runs, and gates the counter suffix in updateContentLength.
   */
  private boolean mLengthLimit;
  /**
   * Collapsed title Y, read from DisplayMetricsUtil.dpToPx(5). Comparing getY() against it is how
   * the listeners tell whether the title is already collapsed.
   */
  private float mOffset;

  private a contentChangedListener;

  public PlCommonPropertyInputLayout(Context context) {
    this(context, null);
  }

  /**
   * Pivot (0,0) makes the scale shrink toward the top-left corner, so the left edge stays aligned.
   * All four animators run together for 200 ms.
   */
  public static void collapse(TextView textView, float mOffset) {
    textView.setPivotX(0);
    textView.setPivotY(0);

    AnimatorSet animatorSet = new AnimatorSet();

    ObjectAnimator animatorY = ObjectAnimator.ofFloat(textView, View.Y, mOffset);
    ObjectAnimator animatorX = ObjectAnimator.ofFloat(textView, View.SCALE_X, 0.6f);
    ObjectAnimator animatorCY = ObjectAnimator.ofFloat(textView, View.SCALE_Y, 0.6f);
    ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(textView, View.ALPHA, 0.7f);

    animatorSet.play(animatorY).with(animatorX).with(animatorCY).with(animatorAlpha);
    animatorSet.setDuration(200);
    animatorSet.setInterpolator(new DecelerateInterpolator());
    animatorSet.start();
  }

  public static void expand(TextView textView) {
    textView.setPivotX(0);
    textView.setPivotY(0);

    AnimatorSet animatorSet = new AnimatorSet();

    // View.Y is top plus translation, so targeting getTop() brings the translation back to zero.
    ObjectAnimator animatorY = ObjectAnimator.ofFloat(textView, View.Y, textView.getTop());
    ObjectAnimator animatorX = ObjectAnimator.ofFloat(textView, View.SCALE_X, 1f);
    ObjectAnimator animatorCY = ObjectAnimator.ofFloat(textView, View.SCALE_Y, 1f);
    ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(textView, View.ALPHA, 1f);

    animatorSet.play(animatorY).with(animatorX).with(animatorCY).with(animatorAlpha);
    animatorSet.setDuration(200);
    animatorSet.setInterpolator(new DecelerateInterpolator());
    animatorSet.start();
  }

  public PlCommonPropertyInputLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PlCommonPropertyInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Attributes are read and the array recycled before initView, because initView uses mTitle and
    // mMaxLength.
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PublishSkuProp);
    mIsReqiured = ta.getBoolean(R.styleable.PublishSkuProp_prop_required, true);
    // Defaults to 100, so the limit and counter are on unless the attribute is 0 or negative.
    mMaxLength = ta.getInteger(R.styleable.PublishSkuProp_prop_max_length, 100);
    mTitle = ta.getString(R.styleable.PublishSkuProp_prop_title);
    ta.recycle();
    initView();
  }

  public void initView() {
    LayoutInflater.from(getContext()).inflate(R.layout.pl_common_item_input_layout, this, true);
    mVwDisable = findViewById(R.id.vw_disable);
    mTvTitle = findViewById(R.id.tv_title);
    mTvContent = findViewById(R.id.et_content);
    mTvError = findViewById(R.id.tv_error_msg);
    mOffset = DisplayMetricsUtil.dpToPx(5);

    if (!TextUtils.isEmpty(mTitle)) {
      setTitle(mTitle);
    }
    if (mMaxLength > 0) {
      setMaxLength(mMaxLength);
    }

    mTvContent.addTextChangedListener(new a() {
      @Override
      public void afterTextChanged(Editable s) {
        // Collapses on any text change, including setContent from code while unfocused.
        if (mTvTitle.getY() != mOffset) {
          collapse(mTvTitle, mOffset);
        }

        clearErrorMessage();
        // Passes true even without focus. With required title "Name" and max 100,
        // setContent("abc") makes the title read "Name * (3/100)".
        updateContentLength(true);

        if (contentChangedListener != null) {
          contentChangedListener.afterTextChanged(s);
        }
      }
    });

    mTvContent.setOnFocusChangeListener((v, hasFocus) -> {
      if (hasFocus) {
        if (mTvTitle.getY() != mOffset) {
          collapse(mTvTitle, mOffset);
          updateContentLength(true);
        }
      } else {
        // Uses the untrimmed length, so whitespace-only text keeps the title collapsed after blur.
        if (mTvContent.getText().length() == 0 && mTvTitle.getY() != mTvTitle.getTop()) {
          expand(mTvTitle);
          // Passing false drops the counter suffix from the title.
          updateContentLength(false);
        }
      }
    });
  }

  public boolean isEmpty() {
    // Trims first, so a field holding only spaces counts as empty.
    String str = mTvContent.getText().toString().trim();
    return str.length() == 0;
  }

  public void setContent(String content) {
    mTvContent.setText(content);
    // Moves the caret to the end of the new text.
    mTvContent.setSelection(mTvContent.getText().length());
  }

  public void setContent(int contentStrId) {
    setContent(getResources().getString(contentStrId));
  }

  public void setTitle(String title) {
    mTitle = title;
    // Resets the suffix to empty, even if a counter was showing.
    setTitleText(mTitle, "");

  }

  private void updateContentLength(boolean focus) {
    if (!mLengthLimit) {
      return;
    }
    String suffix = "";
    if (focus) {
      // Counts raw characters, including whitespace that getText trims away.
      String length = mTvContent.getText().length() + "";
      suffix = " (" + length + "/" + mMaxLength + ")";
    } 
    setTitleText(mTitle, suffix);
  }

  private void setTitleText(String title, String suffix) {
    // Only the required branch renders the suffix. A non-required title shows the plain title
    // without a counter.
    if (mIsReqiured) {
      mTvTitle.setText(Html.fromHtml(title + REQUIRED_CHAR + suffix));
    } else {
      mTvTitle.setText(title);
    }
  }

  public void setTitle(int titleStrId) {
    setTitle(getResources().getString(titleStrId));
  }

  public void setRequired(boolean isRequired) {
    mIsReqiured = isRequired;
    if (!TextUtils.isEmpty(mTitle)) {
      setTitleText(mTitle, "");
    }
  }

  public void setMaxLength(int maxLength) {
    mMaxLength = maxLength;
    mLengthLimit = true;
    // Replaces any existing filters with a single LengthFilter, so input beyond maxLength is cut
    // off. The title is not refreshed here.
    mTvContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
  }

  public void setErrorMessage(String errorMessage) {
    // Null or empty messages are ignored and the previous message stays. Use clearErrorMessage to
    // reset it.
    if (!TextUtils.isEmpty(errorMessage)) {
      mTvError.setText(errorMessage);
    }
  }

  public void clearErrorMessage() {
    mTvError.setText("");
  }

  @Override
  public void setEnabled(boolean enabled) {
    // Only the inner EditText changes state; the layout's own enabled flag is left untouched. The
    // null check covers calls made before initView has assigned the field.
    if (mTvContent != null)
      mTvContent.setEnabled(enabled);
  }

  /**
   * Only toggles the overlay view; it does not change the EditText's enabled state.
   */
  public void setDisable(boolean isDisable) {
    if (isDisable) {
      mVwDisable.setVisibility(VISIBLE);
    } else {
      mVwDisable.setVisibility(GONE);
    }
  }

  /**
   * The added watcher runs alongside the internal one that handles the title and the error.
   */
  public void addTextChangedListener(TextWatcher watcher) {
    mTvContent.addTextChangedListener(watcher);

  }

  public String getText() {
    return mTvContent.getText().toString().trim();
  }

  public void setInputType(int type) {
    mTvContent.setInputType(type);
  }

  /**
   * Unlike setContent, the caret is not moved. The internal watcher still fires.
   */
  public void setContentOnly(String value) {
    mTvContent.setText(value);
  }

  public void setContentChangedListener(a l) {
    this.contentChangedListener = l;
  }
}
