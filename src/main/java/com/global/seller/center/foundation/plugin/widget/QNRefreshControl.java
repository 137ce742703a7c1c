/*
 * Pull-to-refresh header for Weex lists and scrollers that can swap the stock header for a custom
 * icon-and-text layout. Setting the JDYHeaderStyle property to the end-animation style inflates
 * that layout and keeps references to its icon and text views. Other style values clear those
 * references, and every custom path then falls back to the base behaviour. While pulling, the icon
 * fades, grows and turns with the distance; refreshing spins it. Setting display to hide swaps the
 * icon for a result message, then closes the refresh after a short delay.
 */
package com.global.seller.center.foundation.plugin.widget;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.microsoft.clarity.wd0.b;
import com.sc.lazada.R;
import com.taobao.qui.cell.CeRippleTextView;
import com.taobao.qui.util.QuStringFormater;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.Component;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXRefresh;
import com.taobao.weex.ui.component.WXScroller;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.ui.component.list.WXListComponent;
import com.taobao.weex.ui.view.refresh.wrapper.BaseBounceView;
import com.taobao.weex.utils.WXUtils;

@Component(lazyload=false)
public class QNRefreshControl extends WXRefresh {
    private ImageView imageView=null;
    Animation refreshAnimation;
    private CeRippleTextView resultTextView=null;
    /**
     * Delay in milliseconds between showing the result text and closing the refresh.
     */
    private long RESULT_SHOW_TIME = 600;
    /**
     * When empty, the result text falls back to a localized message holding the current time.
     */
    String showText="";

    /**
     * Ignores instanceId and delegates to the four-argument constructor.
     */
    @Deprecated
    public QNRefreshControl(WXSDKInstance instance, WXVContainer container, String instanceId, boolean lazy, BasicComponentData basicComponentData) {
        this(instance, container, lazy, basicComponentData);
    }

    /**
     * Does nothing without the custom header. The animation is built once and reused: one turn per
     * 1000 ms about the icon's centre, repeating endlessly.
     */
    public void LogindAnim(){
        if(imageView == null){
            return;
        }
       if(refreshAnimation == null){
           refreshAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
           LinearInterpolator lin = new LinearInterpolator();
           refreshAnimation.setInterpolator(lin);
           refreshAnimation.setRepeatCount(Animation.INFINITE);
           refreshAnimation.setFillAfter(true);
           refreshAnimation.setDuration(1000);
       }
       imageView.startAnimation(refreshAnimation);
    }

    public QNRefreshControl(WXSDKInstance instance, WXVContainer container, boolean lazy, BasicComponentData basicComponentData) {
        super(instance, container, lazy, basicComponentData);
    }


    @Override
    public void onPullingDown(float fraction, int maxPullDownDistance, float offsetToRefresh) {
        super.onPullingDown(fraction, maxPullDownDistance, offsetToRefresh);
        if(imageView==null){
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        resultTextView.setVisibility(View.GONE);
        // Stops any spin left from an earlier refresh, so the manual rotation below takes effect.
        imageView.clearAnimation();
        float per;
        // Ratio of pull distance to refresh offset, capped at 1. For example, 60 against 120 gives
        // 0.5, so alpha is (int)(0.5*255) = 127 at half scale.
        if(maxPullDownDistance>offsetToRefresh){
            per = 1;
        }else {
            per = (float) (1.0*maxPullDownDistance/offsetToRefresh);
        }
        imageView.setAlpha((int) (per*255));
        imageView.setScaleX(per);
        imageView.setScaleY(per);
        // Rotation grows with pull distance, scaled by the value from b.a and turned backwards by
        // 1.5 per unit.
        float a = maxPullDownDistance/b.a(getContext(),1.0f);
        imageView.setRotation(a*-1.5f);
        getHostView().invalidate();
    }
    @Override
    public void onRefresh() {
        super.onRefresh();
        LogindAnim();
    }

    /**
     * Expects the custom header to be present, since imageView and resultTextView are used without
     * checks.
     */
    public boolean performShowResult(){
        imageView.setVisibility(View.GONE);
        resultTextView.setVisibility(View.VISIBLE);
        resultTextView.startRipple();
        String showMsg =getContext().getResources().getString(R.string.qui_def_pull_to_refresh_time_str, QuStringFormater.b(System.currentTimeMillis()));
        resultTextView.setText(showText!=null&&showText.length()!=0?showText:showMsg);
        final BaseBounceView bounceView = (BaseBounceView) getParent().getHostView();
        // Posting on the main looper runs the close-out on the UI thread after RESULT_SHOW_TIME.
        Handler mBaseHandler = new Handler(getContext().getMainLooper());
        mBaseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bounceView.finishPullRefresh();
                bounceView.onRefreshingComplete();
            }
        }, RESULT_SHOW_TIME);
        return true;
    }

    @Override
    @WXComponentProp(name = "display")
    public void setDisplay(String display){
        // Acts only for "hide", only under a list or scroller, and only while its swipe layout is
        // refreshing. Other values do nothing in this override.
        if(!TextUtils.isEmpty(display)){
            if(display.equals("hide") && (getParent() instanceof WXListComponent || getParent() instanceof WXScroller)&&((BaseBounceView)getParent().getHostView()).getSwipeLayout().isRefreshing()){
                // Without the custom header the refresh closes at once. With it, the closing is
                // delayed by performShowResult.
                if(imageView==null){
                    ((BaseBounceView) getParent().getHostView()).finishPullRefresh();
                    ((BaseBounceView) getParent().getHostView()).onRefreshingComplete();
                }else {
                    performShowResult();
                }
            }
        }
    }
    @WXComponentProp(name = "text")
    public void setText(String text){
        showText = text;
    }
    @WXComponentProp(name = "JDYHeaderStyle")
    public void setJDYHeaderStyle(String showStyle){
        // Case-insensitive match. The header replaces all of the host view's children, but only
        // under a list or scroller.
        if("endAnamtionStyle".equalsIgnoreCase(showStyle)){
            if( (getParent() instanceof WXListComponent || getParent() instanceof WXScroller)){
                getHostView().removeAllViews();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.TOP;
                ViewGroup v =(ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.qui_refresh_header,null);
                if(v instanceof LinearLayout){
                    ((LinearLayout) v).setGravity(Gravity.CENTER_VERTICAL);
                }
                imageView = (ImageView) v.findViewById(R.id.image_refresh);
                resultTextView = (CeRippleTextView) v.findViewById(R.id.ripple_text);
                getHostView().addView(v, layoutParams);
            }
        }else {
            // Both references are set and cleared together, so the imageView null checks elsewhere
            // cover the text view as well.
            this.imageView=null;
            this.resultTextView=null;
        }
    }

    @Override
    public boolean setProperty(String key, Object param) {
        switch (key){
            case "JDYHeaderStyle":
                // A null or unreadable value leaves the header untouched, yet the key is still
                // reported as handled.
                String showStyle = WXUtils.getString(param,null);
                if(showStyle!=null){
                    setJDYHeaderStyle(showStyle);

                }return  true;
            default:return super.setProperty(key,param);
        }
    }
}
