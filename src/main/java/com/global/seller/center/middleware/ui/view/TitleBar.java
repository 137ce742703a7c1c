/*
 * Title bar that, when a.d() returns true, takes the height from com.microsoft.clarity.wd0.b.c as
 * top padding and grows its own height by the same amount; otherwise its padding is zeroed. While
 * attached, it registers a listener that switches its background between a festival drawable and a
 * default drawable. On detach it calls c.e().b with a key made the same way.
 */
package com.global.seller.center.middleware.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.sc.lazada.R;
import com.microsoft.clarity.oj.a;
import com.microsoft.clarity.vi.c;
import com.microsoft.clarity.vi.SkinListener;
import com.taobao.qui.component.titlebar.CoTitleBar;

/**
 * 统一封装TitleBar，内部打开沉浸式状态栏。
 */
public class TitleBar extends CoTitleBar{


    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (a.d()){
            // 打开沉浸模式
            int statusBarHeight = com.microsoft.clarity.wd0.b.c(getContext());
            setPadding( 0, statusBarHeight, 0, 0);
            // The height is that padding plus the qw_title_bar_height dimension; with 24 px and 48
            // px it is 72 px, set as explicit layout params with match-parent width.
            int height = statusBarHeight + getContext().getResources().getDimensionPixelSize(R.dimen.qw_title_bar_height);
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        else {
            setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 注册换肤监听，按皮肤切换标题栏背景
        c.e().g(getSkinCode(), new SkinListener() {
            @Override
            public void onFestivalSkin() {
                TitleBar.this.setBackgroundResource(R.drawable.header_immersion_bg_festival);
            }

            @Override
            public void onDefaultSkin() {
                TitleBar.this.setBackgroundResource(R.drawable.bg_title_bar);
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        c.e().b(getSkinCode());
    }

    /**
     * A new key object is built on each call, but always from the same constant and this view's
     * hashCode string, so the attach and detach calls use the same inputs for one view.
     */
    private com.microsoft.clarity.vi.a getSkinCode() {
        return new com.microsoft.clarity.vi.a(com.microsoft.clarity.vi.a.b, String.valueOf(this.hashCode()));
    }
}
