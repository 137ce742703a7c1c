/*
 * Shows a shared product card in three animated stages and then removes it. bindProduct fills the
 * card and starts the show stage, which reveals a narrow strip growing upward from the bottom
 * while lifting the chat-join view. Forty ms after that stage ends, the slide stage widens the
 * clip to the full width, and its end schedules a hide 15 seconds later. The hide stage shrinks
 * the card toward its bottom-left corner, sets it GONE and posts event objects on a bus. The three
 * animators get their listeners once, from the constructors, and share heightPx, marginPx and the
 * chat-join view found when a show starts.
 */
package com.zalnotra.live.fans.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnotra.android.uikit.view.image.TUrlImageView;
import com.zalnotra.live.anchor.model.ProductItem;
import com.microsoft.clarity.iv.c;
import com.microsoft.clarity.iv.d;
import com.sc.lazada.R;
import com.taobao.taolive.sdk.model.common.LiveDetail;
import com.taobao.taolive.sdk.model.message.TBLiveMessage;

public class FansProductLayout extends ConstraintLayout {

    public static final String TAG = "FansProductLayout";

    /**
     * Card height and the width of the strip revealed before sliding, both in dp; initDimens
     * converts them to heightPx and marginPx.
     */
    public static final int HEIGHT_DP = 69;
    public static final int MARGIN_DP = 55;
    /**
     * Stage timings in ms: show, then slide, then hide, which starts AUTO_HIDE_DELAY_MS after the
     * slide ends.
     */
    public static final int SHOW_DURATION_MS = 360;
    public static final int SLIDE_DURATION_MS = 400;
    public static final int HIDE_DURATION_MS = 280;
    public static final int AUTO_HIDE_DELAY_MS = 15000;

    public TUrlImageView productImageView;
    public TextView titleView;
    public TextView priceView;
    public LinearLayout chatJoinLayout;
    /**
     * The last bound good and its position. The click handler and the hide end read these fields,
     * so a rebind changes what a later click or hide sends.
     */
    public TBLiveMessage.ShareGood shareGood;
    public int position;

    /**
     * These exist before the constructor body runs, so initAnimators can attach listeners to them.
     * The hide animator runs its values from 1 to 0, but its listener reads the fraction, which
     * still goes from 0 to 1.
     */
    public ValueAnimator showAnimator = ValueAnimator.ofFloat(0, 1);
    public ValueAnimator slideAnimator = ValueAnimator.ofFloat(0, 1);
    public ValueAnimator hideAnimator = ValueAnimator.ofFloat(1, 0);

    /**
     * Pixel sizes set by initDimens; they are zero until a constructor has run it.
     */
    public int heightPx;
    public int marginPx;
    // The pending auto-hide, removed when a new show starts or the animators are cancelled.
    private Runnable autoHideRunnable;

    public FansProductLayout(Context context,
                             AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initDimens();
    }

    public FansProductLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initDimens();
    }

    /**
     * Stops all three stages and the pending auto-hide. It also strips every listener, so starting
     * these animators later would no longer clip, move or hide the card, because initAnimators
     * runs only from the constructors.
     */
    public void cancelAnimators() {
        cancelAnimator(showAnimator);
        cancelAnimator(slideAnimator);
        cancelAnimator(hideAnimator);
        // Comes after the cancels because cancelling a running slide runs its end listener, which
        // schedules a fresh auto-hide and stores it in autoHideRunnable.
        removeCallbacks(autoHideRunnable);
    }

    public final void initDimens() {
        // Rounds dp to px. At density 3, heightPx is 69*3+0.5 = 207.5, cast to 207, and marginPx
        // is 55*3+0.5 = 165.5, cast to 165.
        heightPx = (int) (HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        marginPx = (int) (MARGIN_DP * getResources().getDisplayMetrics().density + 0.5f);

        // Runs once per instance from here, so each animator gets exactly one set of listeners.
        initAnimators();
    }

    public final void initAnimators() {
        showAnimator.setDuration(SHOW_DURATION_MS);
        showAnimator.setRepeatCount(0);
        showAnimator.setInterpolator(new LinearInterpolator());
        showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = valueAnimator.getAnimatedFraction();

                // The clip keeps the left marginPx columns and the bottom visibleHeight rows. With
                // heightPx 207 at fraction 0.5, visibleHeight is 103 and the clip is (0, 104, 165,
                // 207).
                int visibleHeight = (int) (heightPx * value);
                setVisbleRect(0, heightPx - visibleHeight, marginPx, heightPx);

                if (chatJoinLayout != null) {
                    // Lifts the chat-join view in step with the reveal until it sits at -heightPx;
                    // the hide stage moves it back to 0.
                    chatJoinLayout.setTranslationY(-value * heightPx);
                }
            }
        });
        showAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Posts a d event on the bus as the card starts to appear. The chat-join view is
                // looked up from the root view on every show, not inside this layout.
                com.microsoft.clarity.ru.a.a().n(new d());
                View rootView = getRootView();
                chatJoinLayout = rootView.findViewById(R.id.chat_join_layout);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The 40 ms post that starts the slide is not stored in autoHideRunnable, so
                // removeCallbacks on that field does not affect it.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        slideAnimator.start();
                    }
                }, 40);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        slideAnimator.setDuration(SLIDE_DURATION_MS);
        slideAnimator.setRepeatCount(0);
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                int w = getWidth();

                // Widens from marginPx to the full width. With w 1000, marginPx 165 and value 0.5,
                // the width is (int)(835*0.5)+165 = 582.
                int visibleWidth = (int) ((w - marginPx) * value) + marginPx;

                // Within one pixel of the full width, the negative right and bottom drop the clip
                // altogether, so the last frame draws unclipped despite int rounding.
                if (visibleWidth >= (w - 1)) {
                    setVisbleRect(0, 0, -1, -1);
                } else {
                    setVisbleRect(0, 0, visibleWidth, heightPx);
                }
            }
        });
        slideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The runnable is stored so startShowAnimation and cancelAnimators can remove it
                // before it fires.
                postDelayed(autoHideRunnable = new Runnable() {
                    @Override
                    public void run() {
                        startHideAnimation();
                    }
                }, AUTO_HIDE_DELAY_MS);
            }
        });

        hideAnimator.setDuration(HIDE_DURATION_MS);
        hideAnimator.setRepeatCount(0);
        hideAnimator.setInterpolator(new LinearInterpolator());
        hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = valueAnimator.getAnimatedFraction();

                // Scales down to nothing; resetTransform put the pivot at the bottom-left, so the
                // card shrinks toward that corner.
                setScaleX(1 - value);
                setScaleY(1 - value);

                if (chatJoinLayout != null) {
                    // Moves from -heightPx back to 0, undoing the lift applied by the show stage.
                    chatJoinLayout.setTranslationY(value * heightPx - heightPx);
                }
            }
        });
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The card goes GONE once the scale reaches 0, and a c event is posted on every
                // hide end, after the optional share message.
                setVisibility(GONE);
                // for this message type the shared goods are posted on once the card is hidden
                if (position == 10008) {
                    com.microsoft.clarity.iv.b shareMsg =
                            new com.microsoft.clarity.iv.b(new TBLiveMessage.ShareGood[]{shareGood});
                    com.microsoft.clarity.ru.a.a().n(shareMsg);
                }
                com.microsoft.clarity.ru.a.a().n(new c());
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    public void cancelAnimator(ValueAnimator animator) {
        if (animator != null) {
            // On a running animator, cancel still calls onAnimationCancel and onAnimationEnd on
            // the listeners attached at that moment, before they are removed below.
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
        }
    }

    /**
     * Restores full size and visibility, with the pivot at the bottom-left (0, heightPx) so later
     * scaling anchors there. Any clip set earlier stays in place.
     */
    public final void resetTransform() {
        setVisibility(VISIBLE);
        setPivotX(0);
        setPivotY(heightPx);
        setScaleX(1);
        setScaleY(1);
    }

    public final void resetTransformClipped() {
        setVisibility(VISIBLE);
        setPivotX(0);
        setPivotY(heightPx);
        setScaleX(1);
        setScaleY(1);

        // A 0x0 clip keeps the card invisible until the first show frame sets a real clip.
        setVisbleRect(0, 0, 0, 0);
    }

    public void startHideAnimation() {
        resetTransform();
        hideAnimator.start();
    }

    public void startShowAnimation() {
        // Drops a hide still waiting from an earlier card, so it cannot cut this one short.
        removeCallbacks(autoHideRunnable);
        resetTransformClipped();
        showAnimator.start();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // bindProduct uses these views, so it must run only after inflation has finished.
        productImageView = (TUrlImageView) findViewById(R.id.product_image);
        titleView = (TextView) findViewById(R.id.product_title);
        priceView = (TextView) findViewById(R.id.product_price);
    }

    public void bindProduct(final TBLiveMessage.ShareGood shareGood, int position,
                            final LiveDetail liveDetail) {
        this.shareGood = shareGood;
        this.position = position;
        // Without a picture URL, the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(shareGood.itemPic)) {
            productImageView.setImageUrl(shareGood.itemPic);
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field rather than the parameter, so a click sends the most recently
                // bound good. Nothing is sent without live detail or an item URL.
                if (liveDetail != null && 
                        !TextUtils.isEmpty(FansProductLayout.this.shareGood.itemUrl)) {
                    com.microsoft.clarity.iv.a pdpMsg = new com.microsoft.clarity.iv.a(
                            com.microsoft.clarity.gv.b.a_5 + ".lazlive_fans_room.msg.pdp",
                            ProductItem.fromShareGood(FansProductLayout.this.shareGood));
                    com.microsoft.clarity.ru.a.a().n(pdpMsg);
                }
            }
        });
        titleView.setText(shareGood.itemName);
        priceView.setText(shareGood.itemPrice);

        // Each bind restarts the show stage from a 0x0 clip.
        startShowAnimation();

    }

    // a negative right or bottom removes the clip
    @TargetApi(18)
    public void setVisbleRect(int l, int t, int r, int b) {
        // Show, slide and resetTransformClipped pass non-negative bounds. Only the slide's last
        // frame passes -1 to clear the clip.
        if (r >= 0 && b >= 0) {
            setClipBounds(new Rect(l, t, r, b));
        } else {
            setClipBounds(null);
        }
    }
}
