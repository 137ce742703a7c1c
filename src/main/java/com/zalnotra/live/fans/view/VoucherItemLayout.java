/*
 * Voucher card that switches between a narrow shrunk state and a wide spread state. Tapping the
 * card toggles the state; spreading animates the width out, fades in the title, description and
 * action button, and posts an auto-shrink message to a main-thread handler 10 s later, while
 * shrinking reverses both animators and removes that message. The action button passes the bound
 * VoucherItem to the registered listener. Detaching from the window cancels the width animation
 * and any queued auto-shrink.
 */
package com.zalnotra.live.fans.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnotra.android.common.LazGlobal;
import com.zalnotra.live.anchor.model.VoucherItem;
import com.sc.lazada.R;
import com.microsoft.clarity.uf0.d;

public class VoucherItemLayout extends FrameLayout {

  public static final long ANIMATION_DURATION = 1200;
  public static final long ELEMENT_ANIMATION_DURATION = 800;
  public static final long AUTO_SHRINK_DELAY = 10000;

  public static final int WHAT_AUTO_SHRINK = 12;

  private static final int
      SHRINK_WIDTH = d.a(LazGlobal.sApplication, 48f),
      SPREAD_WIDTH = d.a(LazGlobal.sApplication, 278f);

  static final int SPREAD = 0;
  static final int SHRINK = 1;

  /**
   * Handles only WHAT_AUTO_SHRINK, which shrinks with animation; other messages take the default
   * path.
   */
  private Handler eventHandler = new Handler(Looper.getMainLooper() ) {
    @Override
    public void dispatchMessage(@NonNull Message msg) {
      if (msg.what == WHAT_AUTO_SHRINK) {
        shrink(true);
      }
      else {
        super.dispatchMessage(msg);
      }
    }
  };

  private TextView actionButton;
  private TextView titleTextView, descriptionTextView;
  private ValueAnimator spreadAnimator, elementAnimator;
  private VoucherItem voucherItem;

  /**
   * Starts spread with no auto-shrink queued, so the first tap shrinks the card.
   */
  private int state = SPREAD;

  public VoucherItemLayout(@NonNull Context context) {
    this(context, null);
  }

  public VoucherItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public VoucherItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    inflate(context, R.layout.lazada_live_fans_voucher_layout, this);
    actionButton = findViewById(R.id.collect_btn);
    titleTextView = findViewById(R.id.voucher_title);
    descriptionTextView = findViewById(R.id.voucher_desc);

    findViewById(R.id.item).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        com.microsoft.clarity.gv.b.e("lazlive_fans_room", com.microsoft.clarity.gv.b.w, null);
        toggleState(true);
      }
    });
    actionButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onActionClicked(voucherItem);
        }
      }
    });
  }

  /**
   * Created once and reused, so reverse in shrink plays the same 1200 ms width range backwards
   * from its current point.
   */
  private ValueAnimator spreadAnimator() {
    if (spreadAnimator == null) {
      spreadAnimator = ValueAnimator.ofInt(SHRINK_WIDTH, SPREAD_WIDTH).setDuration(ANIMATION_DURATION);
      spreadAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          getLayoutParams().width = (int)animation.getAnimatedValue();
          requestLayout();
        }
      });
    }
    return spreadAnimator;
  }

  private ValueAnimator elementAnimator() {
    if (elementAnimator == null) {
      elementAnimator = ValueAnimator.ofFloat(0, 1).setDuration(ELEMENT_ANIMATION_DURATION);
      elementAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          float value = (float)animation.getAnimatedValue();
          setElementState(value);
        }
      });
    }
    return elementAnimator;
  }

  /**
   * Example: at 0.3 the texts have alpha 0.3 and the button is invisible; at 0.8 the button is
   * visible with alpha and scale 0.8, so it only appears in the second half.
   */
  private void setElementState(Float value) {
    titleTextView.setAlpha(value);
    descriptionTextView.setAlpha(value);
    if (0.5f < value) {
      if (actionButton.getVisibility() != VISIBLE) {
        actionButton.setVisibility(VISIBLE);
      }
      actionButton.setAlpha(value);
      actionButton.setScaleX(value);
      actionButton.setScaleY(value);
    }
    else {
      if (actionButton.getVisibility() == VISIBLE) {
        actionButton.setVisibility(INVISIBLE);
      }
    }
  }

  public void cancelAnimation() {
    if (spreadAnimator != null) {
      spreadAnimator.cancel();
    }
    eventHandler.removeMessages(WHAT_AUTO_SHRINK);
  }

  @Override
  public void onDetachedFromWindow() {
    cancelAnimation();
    super.onDetachedFromWindow();
  }

  public void setVoucherItem(VoucherItem item) {
    this.voucherItem = item;
    this.titleTextView.setText(item.getDiscountInfoString());
    this.descriptionTextView.setText(item.title);
    // Type 3 gets the collect label; every other type gets the copy label.
    if (item.voucherType == 3) {
      this.actionButton.setText(R.string.lazlive_voucher_collect);
    }
    else {
      this.actionButton.setText(R.string.lazlive_voucher_copy);
    }
  }

  /**
   * Only acts when spread. The animated path reverses both animators from their current progress;
   * the immediate path stops them and jumps to the narrow width with all elements hidden.
   */
  public void shrink(boolean animation) {
    if (state == SPREAD) {
      eventHandler.removeMessages(WHAT_AUTO_SHRINK);
      state = SHRINK;
      if (animation) {
        spreadAnimator().reverse();
        elementAnimator().reverse();
      }
      else {
        if (spreadAnimator().isRunning()) { spreadAnimator().cancel(); }
        if (elementAnimator().isRunning()) { elementAnimator().cancel(); }
        getLayoutParams().width = SHRINK_WIDTH;
        requestLayout();
        setElementState(0f);
      }
    }
  }

  public void spread(boolean animation) {
    // Each spread restarts the 10 s auto-shrink timer, removing any queued message first.
    if (state == SHRINK) {
      // 移除所有已发和即将发的
      eventHandler.removeMessages(WHAT_AUTO_SHRINK);
      // 延时缩小
      eventHandler.sendEmptyMessageDelayed(WHAT_AUTO_SHRINK, AUTO_SHRINK_DELAY);
      state = SPREAD;
      if (animation) {
        // An animator already started, for example one reversing toward shrunk, is reversed again
        // toward spread; otherwise it starts from the shrunk end.
        if (spreadAnimator.isStarted()) {
          spreadAnimator().reverse();
        }
        else {
          spreadAnimator().start();
        }
        if (elementAnimator().isStarted()) {
          elementAnimator().reverse();
        }
        else {
          elementAnimator().start();
        }
      }
      else {
        if (spreadAnimator().isRunning()) { spreadAnimator().cancel(); }
        if (elementAnimator().isRunning()) { elementAnimator().cancel(); }
        getLayoutParams().width = SPREAD_WIDTH;
        requestLayout();
        setElementState(1.0f);
      }
    }
  }

  /**
   * Switches to the opposite state with the same animation choice.
   */
  public void toggleState(boolean animation) {
    if (state == SHRINK) {
      spread(animation);
    }
    else {
      shrink(animation);
    }
  }

  private OnVouchActionButtonClickedListener listener;
  public VoucherItem getVoucherItem() {
    return voucherItem;
  }

  public interface OnVouchActionButtonClickedListener {
    void onActionClicked(VoucherItem item);
  }

  public void setOnVouchActionButtonClickedListener(OnVouchActionButtonClickedListener listener) {
    this.listener = listener;
  }
}
