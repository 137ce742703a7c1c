/*
 * A settings row with a title, a description and a check mark, implementing Checkable through the
 * check image's own checked state. The image's visibility follows that state. XML attributes set
 * the initial title, text and checked flag. A separate finger view can be bobbed up and down as a
 * hint with startFinger, then stopped and hidden with stopAndHideFinger.
 */
package com.zalnotra.msg.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Checkable;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.global.seller.center.globalui.base.view.CheckableImageView;
import com.sc.lazada.R;

public class SettingView extends FrameLayout implements Checkable {

    private AppCompatTextView mTitleTV;
    private AppCompatTextView mDescTV;
    private CheckableImageView mCheckImg;
    private ObjectAnimator animator;
    private View mFingerView;

    public SettingView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public SettingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public SettingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, which the annotation
     * records. The other constructors pass 0 for the style arguments they lack.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SettingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, R.layout.message_ui_layout_setting_view, this);
        mTitleTV = findViewById(R.id.title_tv);
        mDescTV = findViewById(R.id.desc_tv);
        mCheckImg = findViewById(R.id.check_img);

        // Reads title, android:text and android:checked from XML or the styles. A missing title or
        // text gives null, and checked defaults to false.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.SettingView,
                defStyleAttr, defStyleRes);
        setTitle(ta.getString(R.styleable.SettingView_title));
        setText(ta.getString(R.styleable.SettingView_android_text));
        setChecked(ta.getBoolean(R.styleable.SettingView_android_checked, false));
        // Recycled right after reading, because TypedArray instances are pooled and must be
        // returned.
        ta.recycle();
        mFingerView = findViewById(R.id.message_permission_item_finger);
    }

    @Override
    public void setChecked(boolean checked) {
        // Unchecked hides the image entirely, so the mark is visible exactly when the row is
        // checked.
        mCheckImg.setChecked(checked);
        if (checked) {
            mCheckImg.setVisibility(VISIBLE);
        } else {
            mCheckImg.setVisibility(GONE);
        }
    }

    @Override
    public boolean isChecked() {
        return mCheckImg.isChecked();
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    public final void setText(@StringRes int resId) {
        mDescTV.setText(resId);
    }

    public final void setText(CharSequence text) {
        mDescTV.setText(text);
    }

    public final void setTitle(@StringRes int resId) {
        mTitleTV.setText(resId);
    }

    public final void setTitle(CharSequence text) {
        mTitleTV.setText(text);
    }

    public void startFinger() {
        mFingerView.setVisibility(View.VISIBLE);
        // Cancels any running animation first, so repeated calls do not stack animators on the
        // same view.
        if (animator != null) {
            animator.cancel();
        }
        // Moves the finger from 0 to 15 pixels down over 500 ms and back again, repeating forever.
        // One full down-and-up cycle takes 1000 ms.
        animator = ObjectAnimator.ofFloat(mFingerView,
                "translationY", 0f, 15f);
        animator.setDuration(500);
        animator.setRepeatCount(Animation.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    public void stopAndHideFinger() {
        // Returns early if startFinger never ran or the finger was already stopped, leaving the
        // finger's visibility unchanged.
        if (animator == null) {
            return;
        }
        animator.cancel();
        animator = null;
        mFingerView.setVisibility(View.GONE);
    }
}
