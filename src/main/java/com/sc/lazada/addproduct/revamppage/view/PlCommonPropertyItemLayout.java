/*
 * Read-only property row on FrameLayout, with a TextView for content, a title with an optional red
 * asterisk, an error line and a disabling overlay. Any content change clears the error text.
 * Required state comes from the layout attribute or setRequired. isRequiredButNotSelected combines
 * visibility, the selected state and two kinds of view tags into a single validation check. The
 * static collapseTitle/expandTitle helpers animate any TextView title between a fixed top offset
 * and its layout position.
 */
package com.sc.lazada.addproduct.revamppage.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.microsoft.clarity.a10.a;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.sc.lazada.addproduct.bean.PropertyMember;
import com.sc.lazada.addproduct.R;

/**
 * 处理一些输入框的普通属性
 * <p>
 */
public class PlCommonPropertyItemLayout extends FrameLayout {
  private static final String REQUIRED_STRING = " <font color='#f4495d'>*</font>";

  private View mVwDisable;
  private TextView mTvTitle;
  private TextView mTvContent;
  private TextView mTvError;
  private boolean mIsReqiured;
  private float mOffset;
  private String mTitle;

  public PlCommonPropertyItemLayout(Context context) {
    this(context, null);
  }

  /**
   * Same animation as the input layout's collapse, but the target Y is recomputed from dpToPx(5)
   * on every call.
   */
  public static void collapseTitle(TextView textView) {
    textView.setPivotX(0);
    textView.setPivotY(0);

    AnimatorSet animatorSet = new AnimatorSet();

    ObjectAnimator animatorY = ObjectAnimator.ofFloat(textView, View.Y, DisplayMetricsUtil.dpToPx(5));
    ObjectAnimator animatorX = ObjectAnimator.ofFloat(textView, View.SCALE_X, 0.6f);
    ObjectAnimator animatorCY = ObjectAnimator.ofFloat(textView, View.SCALE_Y, 0.6f);
    ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(textView, View.ALPHA, 0.7f);

    animatorSet.play(animatorY).with(animatorX).with(animatorCY).with(animatorAlpha);
    animatorSet.setDuration(200);
    animatorSet.setInterpolator(new DecelerateInterpolator());
    animatorSet.start();
  }

  public static void expandTitle(TextView textView) {
    textView.setPivotX(0);
    textView.setPivotY(0);

    AnimatorSet animatorSet = new AnimatorSet();

    // Returns the title to its layout top at full scale and alpha.
    ObjectAnimator animatorY = ObjectAnimator.ofFloat(textView, View.Y, textView.getTop());
    ObjectAnimator animatorX = ObjectAnimator.ofFloat(textView, View.SCALE_X, 1f);
    ObjectAnimator animatorCY = ObjectAnimator.ofFloat(textView, View.SCALE_Y, 1f);
    ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(textView, View.ALPHA, 1f);

    animatorSet.play(animatorY).with(animatorX).with(animatorCY).with(animatorAlpha);
    animatorSet.setDuration(200);
    animatorSet.setInterpolator(new DecelerateInterpolator());
    animatorSet.start();
  }

  public PlCommonPropertyItemLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PlCommonPropertyItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Reads the attributes and recycles the array before initView, which needs mTitle.
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PublishSkuProp);
    mIsReqiured = ta.getBoolean(R.styleable.PublishSkuProp_prop_required, true);
    mTitle = ta.getString(R.styleable.PublishSkuProp_prop_title);
    ta.recycle();
    initView();
  }

  public void initView() {
    // Inflates the details layout, which has a different layout resource from the input variant
    // but the same view ids.
    LayoutInflater.from(getContext()).inflate(R.layout.pl_common_item_details_layout, this, true);
    mVwDisable = findViewById(R.id.vw_disable);
    mTvTitle = findViewById(R.id.tv_title);
    mTvContent = findViewById(R.id.et_content);
    mTvError = findViewById(R.id.tv_error_msg);
    mOffset = DisplayMetricsUtil.dpToPx(5);
    // Fires for programmatic setContent, setHTMLContent and clearView too, so each of them clears
    // the error.
    mTvContent.addTextChangedListener(new a() {
      @Override
      public void afterTextChanged(Editable s) {
        mTvContent.getText().length();
        clearErrorMessage();
      }
    });

    if (!TextUtils.isEmpty(mTitle)) {
      setTitle(mTitle);
    }
  }

  public boolean isEmpty() {
    String str = mTvContent.getText().toString().trim();
    return str.length() == 0;
  }

  public void setHTMLContent(String content) {
    // Null is ignored and the previous text is kept. Non-null content is parsed as HTML markup.
    if (content != null) {
      mTvContent.setText(Html.fromHtml(content));
    }
  }

  public void setContent(String content) {
    // Null is ignored and the previous text is kept.
    if (content == null) return;
    mTvContent.setText(content);
  }

  public void setContent(int contentStrId) {
    setContent(getResources().getString(contentStrId));
  }

  public void setTitle(String title) {
    mTitle = title;
    // The title is concatenated into HTML, so markup in the title is interpreted.
    if (mIsReqiured) {
      mTvTitle.setText(Html.fromHtml(title + REQUIRED_STRING));
    } else {
      mTvTitle.setText(title);
    }
  }

  public void setTitle(int titleStrId) {
    setTitle(getResources().getString(titleStrId));
  }

  public void setRequired(boolean isRequired) {
    mIsReqiured = isRequired;
    // Rebuilds the title from mTitle, which both the title attribute and setTitle set.
    setTitle(mTitle);
  }

  /**
   * Returns false when the row is hidden, whatever its tags say. If visible with a PropertyMember
   * tag whose required is true, it returns true while isSelected() is false and false once
   * selected.
   */
  public boolean isRequiredButNotSelected() {
    if (this.getVisibility() != View.VISIBLE) {
      return false;
    }
    // Checks the plain tag first.
    Object tag = this.getTag();
    if (tag instanceof PropertyMember) {
      if (((PropertyMember) tag).required) {
        if (!this.isSelected()) {
          return true;
        }
      }
    }
    // Checks a separate keyed tag next, so callers can mark a row required without a
    // PropertyMember. Either source alone is enough to return true.
    tag = this.getTag(R.id.require_tag);
    if (tag instanceof Boolean) {
      if ((Boolean) tag) {
        if (!this.isSelected()) {
          return true;
        }
      }
    }
    return false;
  }

  public void setErrorMessage(String errorMessage) {
    if (!TextUtils.isEmpty(errorMessage)) {
      mTvError.setText(errorMessage);
    }
  }

  public void clearErrorMessage() {
    mTvError.setText("");
  }

  public void clearView() {
        // Setting empty text also triggers the watcher, so any error is cleared as well.
        mTvContent.setText("");
  }

  /**
   * Trimmed text, so surrounding whitespace is never returned.
   */
  public String getText() {
    return mTvContent.getText().toString().trim();
  }

  /**
   * Shows or hides the overlay view only.
   */
  public void setDisable(boolean isDisable) {
    if (isDisable) {
      mVwDisable.setVisibility(VISIBLE);
    } else {
      mVwDisable.setVisibility(GONE);
    }
  }
}
