/*
 * Pop-up card that shows one product at a time. showProduct starts the show animation at once when
 * nothing is showing or queued; otherwise it stores the product as pending and plays the hide
 * animation, whose end callback swaps the pending product in and shows it. Showing grows the
 * height from zero, then widens the card from a square to its target width; hiding shrinks both
 * dimensions toward zero. Flash-sale products get a larger card, a struck-through original price
 * and a state view revealed when the show animation ends, which updateFlashSaleInfos can refresh
 * for the product on screen.
 */
package com.zalnotra.live.fans.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.zalnotra.android.common.LazGlobal;
import com.zalnotra.android.uikit.view.image.TUrlImageView;
import com.zalnotra.live.anchor.model.ProductItem;
import com.zalnotra.live.anchor.view.widget.FlashSaleStateView;
import com.sc.lazada.R;
import com.microsoft.clarity.uf0.d;

/**
 * 展示当前商品的弹出卡片
 */
public class ProductShowingLayout extends RelativeLayout {

  /**
   * Target card sizes for normal and flash-sale products, computed once from the application
   * context.
   */
  private static final int
      PRODUCT_LAYOUT_HEIGHT_NORMAL = d.a(LazGlobal.sApplication, 55f),
      PRODUCT_LAYOUT_WIDTH_NORMAL = d.a(LazGlobal.sApplication, 215f),
      PRODUCT_LAYOUT_HEIGHT_FLASH_SALE = d.a(LazGlobal.sApplication, 73f),
      PRODUCT_LAYOUT_WIDTH_FLASH_SALE = d.a(LazGlobal.sApplication, 277.5f);

  private static final int
      SHOW_ANIMATION_STEP_1_DURATION = 360,
      SHOW_ANIMATION_STEP_2_DURATION = 400;
  private static final int HIDE_ANIMATION_STEP_DURATION = 280;

  private  Handler uiHandler = new Handler(Looper.getMainLooper());

  /**
   * showingProduct is the product on screen or being animated in; pendingProduct holds only the
   * latest product requested while another was showing, each request overwriting it.
   */
  private ProductItem showingProduct, pendingProduct;

  private View rootView;
  private FlashSaleStateView flashSaleStateView;
  private TUrlImageView coverImageView;
  private TextView titleTextView;
  private TextView priceTextView;
  private TextView deletingPriceTextView;

  /**
   * Size the next show animation grows to and the hide animation shrinks from; animationShow sets
   * both per product.
   */
  private int targetHeight = PRODUCT_LAYOUT_HEIGHT_NORMAL ;
  private int targetWidth = PRODUCT_LAYOUT_WIDTH_NORMAL;

  public ProductShowingLayout(@NonNull Context context) {
    this(context, null);
  }

  public ProductShowingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ProductShowingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(context, R.layout.view_product_showing, this);
    setBackgroundResource(R.drawable.shape_product_showing_background);
    this.setVisibility(GONE);

    bindViews();
  }

  /**
   * A null showingProduct skips binding but still plays the show animation with the previous
   * target size.
   */
  @UiThread
  private void animationShow() {
    ProductItem item = showingProduct;
    flashSaleStateView.setVisibility(GONE);
    if (item != null) {
      coverImageView.setImageUrl(item.getImageUrl());
      titleTextView.setText(item.getTitle(getContext()));
      if (item.isFlashSale()) {
        titleTextView.setMaxLines(1);
        SpannableString ss = new SpannableString(item.flashSaleInfo.itemPriceFormatted);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        ss.setSpan(strikethroughSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        deletingPriceTextView.setText(ss);
        deletingPriceTextView.setVisibility(VISIBLE);
        priceTextView.setText(item.flashSaleInfo.itemDiscountPriceFormatted);

        targetHeight = PRODUCT_LAYOUT_HEIGHT_FLASH_SALE;
        targetWidth = PRODUCT_LAYOUT_WIDTH_FLASH_SALE;
      }
      else {
        titleTextView.setMaxLines(2);
        priceTextView.setText(item.discountPriceFormatted);
        deletingPriceTextView.setVisibility(GONE);
        targetHeight = PRODUCT_LAYOUT_HEIGHT_NORMAL;
        targetWidth = PRODUCT_LAYOUT_WIDTH_NORMAL;
      }
      // The cover is a square whose side is targetHeight, the same width the card has when its
      // widen step begins.
      coverImageView.getLayoutParams().width = targetHeight;
      coverImageView.getLayoutParams().height = targetHeight;
    }

    playInAnimator();
  }

  @UiThread
  private void animationDismiss() {
    // Clearing showingProduct first makes further dismiss calls do nothing while the hide
    // animation runs.
    if (showingProduct != null) {
      showingProduct = null;
      playOutAnimator();
    }
  }

  /**
   * Example: A showing, then B requested: B becomes pending and A hides. If C arrives during that
   * hide, showingProduct is already null, so C simply replaces B and the hide's end shows C.
   */
  @UiThread
  public void showProduct(ProductItem item) {
    if (showingProduct == null && pendingProduct == null) {
      showingProduct = item;
      animationShow();
    }
    else {
      pendingProduct = item;
      animationDismiss();
    }
  }

  private void bindViews() {
    rootView = this;
    flashSaleStateView = findViewById(R.id.flashSaleStateView);
    coverImageView = findViewById(R.id.coverImageView);
    titleTextView = findViewById(R.id.titleTextView);
    priceTextView = findViewById(R.id.priceTextView);
    deletingPriceTextView = findViewById(R.id.deletingPriceTextView);
  }

  /**
   * Two steps played in sequence: height 0 to targetHeight over 360 ms with acceleration, then
   * width targetHeight to targetWidth over 400 ms with deceleration.
   */
  private void playInAnimator() {
    ValueAnimator heightAnimator = ValueAnimator.ofInt(0, targetHeight).setDuration(SHOW_ANIMATION_STEP_1_DURATION);
    heightAnimator.setInterpolator(new AccelerateInterpolator());
    heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        getLayoutParams().height = (int)animation.getAnimatedValue();
        requestLayout();
      }
    });
    ValueAnimator widthAnimator = ValueAnimator.ofInt(targetHeight, targetWidth);
    widthAnimator.setInterpolator(new DecelerateInterpolator());
    widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        getLayoutParams().width = (int)animation.getAnimatedValue();
        requestLayout();
      }
    });
    widthAnimator.setDuration(SHOW_ANIMATION_STEP_2_DURATION);
    AnimatorSet set = new AnimatorSet();

    set.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Width is reset to the square size before the card becomes visible, so the first frame
        // does not show an earlier width.
        getLayoutParams().width = targetHeight;
        ProductShowingLayout.this.setVisibility(VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Checked at the end because showingProduct may have been cleared or replaced during the
        // 760 ms of animation.
        if (showingProduct != null && showingProduct.isFlashSale()) {
          flashSaleStateView.setVisibility(VISIBLE);
          flashSaleStateView.updateFlashSaleInfo(showingProduct.flashSaleInfo);
        }
      }
    });
    set.playSequentially(heightAnimator, widthAnimator);
    set.start();
  }

  /**
   * Both dimensions scale by one factor running from 1 to 0 over 280 ms; a card 215 wide and 55
   * high is about 107 by 27 at factor 0.5.
   */
  private void playOutAnimator() {
    ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    animator.setDuration(HIDE_ANIMATION_STEP_DURATION);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        getLayoutParams().height = (int)(targetHeight * (float)animation.getAnimatedValue());
        getLayoutParams().width = (int)(targetWidth * (float)animation.getAnimatedValue());
        requestLayout();
      }
    });
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // The flash-sale view is hidden as soon as hiding starts and its info is cleared.
        if (flashSaleStateView.getVisibility() == VISIBLE) {
          flashSaleStateView.setVisibility(GONE);
          flashSaleStateView.updateFlashSaleInfo(null);
        }
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Width goes back to the square size so the next show animation starts from the same
        // layout.
        getLayoutParams().width = targetHeight;
        ProductShowingLayout.this.setVisibility(GONE);
        // The queued product is shown only after the card is gone, so two cards never overlap.
        if (pendingProduct != null) {
          showingProduct = pendingProduct;
          pendingProduct = null;
          uiHandler.removeCallbacks(null);
          animationShow();
        }
      }
    });
    animator.start();
  }

  /**
   * The reference comparison means only the exact instance on screen is refreshed; updates for any
   * other item are ignored.
   */
  public void updateFlashSaleInfos(ProductItem item) {
    if (item == showingProduct && showingProduct.isFlashSale()) {
      flashSaleStateView.updateFlashSaleInfo(showingProduct.flashSaleInfo);
    }
  }

}
