/*
 * Shows a small tip popup above an anchor view until it has been dismissed once. show checks a
 * stored flag and then builds the popup after 300 ms. The constructor inflates and measures the
 * content so that showUp can place it, and any dismissal writes the flag false so later calls
 * return at once.
 */
package com.zalnotra.live.anchor.view.widget;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.microsoft.clarity.bv.c;
import com.sc.lazada.R;
import com.microsoft.clarity.uf0.d;

public class AnchorFirstStartTipPop extends PopupWindow {
    private Context context;
    private View rootView;
    /**
     * Filled by the measure in initView; showUp needs both to be nonzero.
     */
    private int popupHeight = 0;
    private int popupWidth = 0;

    private AnchorFirstStartTipPop(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.laz_live_anchor_start_tips, null, true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Written on every dismissal, whatever caused it.
                c.a(context).edit().putBoolean("KEY_SHOW_ANCHOR_START_TIPS", false).apply();
            }
        });
        this.setContentView(rootView);
        this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent));
        this.setFocusable(false);
        // The popup takes neither focus nor touches.
        this.setTouchable(false);
        this.setOutsideTouchable(true);
        this.setWidth(d.a(context, java.lang.Float.valueOf("162")));
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        try {
            // Measures at an exact width equal to the one passed to setWidth, with unconstrained
            // height, which yields the wrapped height used for placement.
            rootView.measure(View.MeasureSpec.makeMeasureSpec(d.a(context, java.lang.Float.valueOf("162")), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            popupHeight = rootView.getMeasuredHeight(); //获取measure高度
            popupWidth = rootView.getMeasuredWidth(); //获取measure宽度
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void show(final FragmentActivity activity, final View anchor) {
        // Defaults to true, so the tip shows until the first dismissal stores false.
        if (!c.a(anchor.getContext()).getBoolean("KEY_SHOW_ANCHOR_START_TIPS", true)) {
            return;
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // A no-argument Handler binds to the calling thread's Looper, so this must be called
            // on a looper thread. The checks are repeated after the delay because the activity can
            // finish meanwhile, and showAtLocation needs the anchor to have a window token.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing() && !activity.isDestroyed() && anchor.getWindowToken() != null) {
                        new AnchorFirstStartTipPop(activity).showUp(anchor);
                    }

                }
            }, 300);
        }

    }

    private void showUp(View target) {
        // When measuring failed or gave zero, nothing is shown, and the flag stays true because no
        // dismissal occurs.
        if (popupHeight == 0 || popupWidth == 0) {
            return;
        }
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        try {
            // Aligns the popup's right edge with the target's right edge and places its bottom a
            // d.a(context, 2) gap above the target's top. Example: target at x 500 with width 100
            // and popupWidth 300 gives x 300.
            showAtLocation(target, Gravity.NO_GRAVITY, location[0] + target.getWidth() - popupWidth, location[1] - popupHeight - (d.a(context, java.lang.Float.valueOf("2"))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
