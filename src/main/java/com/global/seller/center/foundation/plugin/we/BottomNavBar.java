/*
 * Shows a bottom bar whose left and right buttons move back and forward in an attached web view. A
 * countdown timer ticks every second while the bar is attached and enables each button only when
 * that history move is possible. If no web view is set, or the set one is destroyed, both buttons
 * are disabled on the next tick and clicks do nothing. The timer runs only on API levels above
 * Lollipop.
 */
package com.global.seller.center.foundation.plugin.we;

import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sc.lazada.R;
import com.taobao.qianniu.qap.container.h5.QAPUCWebView;

public class BottomNavBar extends FrameLayout implements View.OnClickListener{

    private View bottom_nav_bar;
    private View iv_left;
    private View iv_right;
    private QAPUCWebView qapucWebView;

    /**
     * With a Long.MAX_VALUE length the timer in practice never finishes, so it acts as a
     * one-second poll until cancelled.
     */
    private CountDownTimer cdtUpdateState=new CountDownTimer(Long.MAX_VALUE,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            updateState();
        }

        @Override
        public void onFinish() {

        }
    };

    private boolean canGoForward(){
        return isWebviewAvalible()&&qapucWebView.canGoForward();
    }
    /**
     * Every web view call is gated on this, so a null or destroyed web view is never touched.
     */
    private boolean isWebviewAvalible(){
        return qapucWebView!=null&&!qapucWebView.isDestroied();
    }
    private void updateState(){
        if (iv_left!=null&&iv_right!=null){
            iv_left.setEnabled(canGoBack());
            iv_right.setEnabled(canGoForward());
        }
    }
    public BottomNavBar(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BottomNavBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomNavBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The layout is inflated into this view, so it must contain iv_left and iv_right, or
     * setOnClickListener throws NullPointerException.
     */
    private void initView(Context context) {
        //初始化布局
        LayoutInflater.from(context)
                .inflate(R.layout.qap_actionbar_bottom_navigation,this,true);
        bottom_nav_bar=findViewById(R.id.bottom_nav_bar);
        iv_left=findViewById(R.id.iv_left);
        iv_right=findViewById(R.id.iv_right);
        iv_left.setOnClickListener(this);
        iv_right.setOnClickListener(this);
    }
    /**
     * Returns this for chaining. The button states are not refreshed here and only change on the
     * next timer tick.
     */
    public BottomNavBar setWebView(QAPUCWebView webView){
        qapucWebView=webView;
        return this;
    }
    public boolean canGoBack(){
        return isWebviewAvalible()&&qapucWebView.canGoBack();
    }
    public void goBack(){
        if (isWebviewAvalible()){
            qapucWebView.goBack();
        }
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On Lollipop and below, the timer never starts, so the buttons keep their states from the
        // layout.
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP){
            // Cancelling first means that re-attaching restarts a single countdown instead of
            // leaving an earlier one running.
            cdtUpdateState.cancel();
            cdtUpdateState.start();
        }

    }

    @Override
    public void onClick(View v) {
        // Compares identity with the stored button views to tell back from forward.
        if (v==iv_left){
            goBack();
        }else if (v==iv_right){
            if (isWebviewAvalible()){
                qapucWebView.goForward();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP){
            // Stops polling while off-screen. The countdown starts again in onAttachedToWindow.
            cdtUpdateState.cancel();
        }
        super.onDetachedFromWindow();
    }
}
