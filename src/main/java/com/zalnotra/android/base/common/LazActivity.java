/*
 * Base activity for screens that need a loading dialog, guarded toasts and a short-lived tip
 * popup. It reports page appear and disappear events on resume and pause, using the subclass's
 * getPageName and getPageSpmB. setSkipActivity(true) turns that reporting off. The loading dialog
 * and the tip popup are each created once on first use and then reused.
 */
package com.zalnotra.android.base.common;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalnotra.android.compat.usertrack.ILazPageUserTrack;
import com.zalnotra.android.compat.usertrack.LazUTTrackUtil;
import com.zalnotra.android.uikit.view.LazLoadingDialog;
import com.zalnotra.android.videoproduction.R;
import toast.ToastUtils;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.Map;

public abstract class LazActivity extends AppCompatActivity implements  ILazPageUserTrack {
    private static final String TAG = "LazActivity";
    private LazLoadingDialog loadingDialog;
    /**
     * Sent with the disappear event on each pause. It is held by reference, so later edits to the
     * passed map are included.
     */
    private Map<String, String> pageProperties;
    private boolean skipActivity = false;
    private PopupWindow mTipsALert;

    /**
     * Posted 3 seconds after each showTipsAlert call to hide the popup if it is still up.
     */
    Runnable mTipsAlertAction = new Runnable() {
        @Override
        public void run() {
            if (mTipsALert != null && mTipsALert.isShowing()) {
                mTipsALert.dismiss();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onDismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTipsALert != null && mTipsALert.isShowing()) {
            // The pending dismiss is removed before dismissing so that it does not run on the
            // popup after the activity is gone.
            mTipsALert.getContentView().removeCallbacks(mTipsAlertAction);
            mTipsALert.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!skipActivity) {
            // An empty map is substituted so the tracker always receives properties, even if
            // updatePageProperties was never called.
            if (pageProperties == null) {
                pageProperties = new HashMap<>();
            }
            LazUTTrackUtil.pageDisappear(this, getPageSpmB(), pageProperties);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!skipActivity) {
            LazUTTrackUtil.pageAppear(this, getPageName());
        }
    }

    public void onShowLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LazLoadingDialog(this);
        }
        // The isShowing check keeps repeated calls from showing the dialog twice.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void onToast(String msg) {
        if (!isFinishing() && !isDestroyed())
            ToastUtils.showToast(this, msg);
    }

    public void onToast(int resId) {
        onToast(getString(resId));
    }

    public void setSkipActivity(boolean skipActivity) {
        this.skipActivity = skipActivity;
        if (skipActivity) {
            // Also tells the analytics tracker to skip this page. Passing false later only
            // re-enables the calls made in onResume and onPause.
            UTAnalytics.getInstance().getDefaultTracker().skipPage(this);
        }
    }

    public void showTipsAlert(String msg) {
        if (mTipsALert == null) {
            mTipsALert = new PopupWindow(this);
            View popLayout = getLayoutInflater().inflate(R.layout.vp_video_too_short_dialog, null);
            mTipsALert.setContentView(popLayout);
            mTipsALert.setFocusable(true);
            mTipsALert.setOutsideTouchable(true);
            ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
            mTipsALert.setBackgroundDrawable(colorDrawable);
            mTipsALert.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            mTipsALert.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        }

        TextView tipsAlert = mTipsALert.getContentView().findViewById(R.id.tv_);
        tipsAlert.setText(msg);

        // A popup already on screen is dismissed first, so it is shown again centred with the new
        // text.
        if (mTipsALert.isShowing()) {
            mTipsALert.dismiss();
        }
        mTipsALert.showAtLocation((View) findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        // Clearing the earlier dismiss restarts the 3-second timer. For example, a second message
        // sent 2 s after the first still stays up for a full 3 s.
        mTipsALert.getContentView().removeCallbacks(mTipsAlertAction);
        mTipsALert.getContentView().postDelayed(mTipsAlertAction, 3000);
    }

    public void updatePageProperties(Map<String, String> pageProperties) {
        this.pageProperties = pageProperties;
    }
}
