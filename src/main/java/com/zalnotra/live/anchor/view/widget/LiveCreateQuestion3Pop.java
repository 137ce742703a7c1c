/*
 * Shows a fixed-size, non-focusable popup built from an inflated layout just below an anchor view,
 * against the screen's right edge. The constructor sizes the window and measures its content once;
 * show does nothing unless both measured sides are non-zero.
 */
package com.zalnotra.live.anchor.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.sc.lazada.R;
import com.microsoft.clarity.uf0.d;

public class LiveCreateQuestion3Pop extends PopupWindow{
    private Context mContext;
    /**
     * Left at 0 when measuring throws NullPointerException, which keeps show from displaying
     * anything.
     */
    private int popupHeight = 0;
    private int popupWidth = 0;

    public LiveCreateQuestion3Pop(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {

        View mWindow = LayoutInflater.from(mContext).inflate(R.layout.lazada_live_create_pop_questoin3, null);
        setContentView(mWindow);
        //点击popwindow外部关闭Popwindow
        Drawable dw = mContext.getResources().getDrawable(R.drawable.transparent);
        setBackgroundDrawable(dw);
        setFocusable(false);// 不获取焦点
        setTouchable(true); // 设置PopupWindow可触摸
        setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        setWidth(d.a(mContext, 305));
        setHeight(d.a(mContext, 195));

        /**
         * 测量PopupWindow大小
         */
        try {
            final int width = View.MeasureSpec.makeMeasureSpec(d.a(mContext, 305), View.MeasureSpec.EXACTLY);
            final int height = View.MeasureSpec.makeMeasureSpec(d.a(mContext, 195), View.MeasureSpec.EXACTLY);
            mWindow.measure(width, height);
            popupHeight = mWindow.getMeasuredHeight();
            popupWidth = mWindow.getMeasuredWidth();
        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }



    public void show(View v) {
        if(popupHeight == 0 || popupWidth == 0){
            return;
        }
        final int[] location = new int[2];
        v.getLocationOnScreen(location);

        try {
            // With RIGHT gravity the x offset counts from the right edge, here the value of d.a
            // for 0; y is the anchor's screen top plus its height, so a 100-tall anchor at y 500
            // puts the popup's top at 600.
            this.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, d.a(mContext, 0f), location[1] + v.getHeight()) ;
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


}
