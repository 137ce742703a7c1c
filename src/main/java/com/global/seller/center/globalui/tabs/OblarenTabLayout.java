/*
 * Extends the Material TabLayout to draw a solid line along its bottom edge, to give each new tab
 * an optional custom view, and to bind tabs to one of three sources: a ViewPager, a ViewPager2 or
 * a plain list. The line's rectangle is cached and rebuilt lazily in onDraw whenever size, padding
 * or line height mark it dirty. The three setup methods exclude each other: each tears down the
 * other two by passing them null. The ViewPager2 and list bindings share one
 * TabConfigurationInner, which fills titles and forwards to the optional
 * OnTabConfigurationListener.
 */
package com.global.seller.center.globalui.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sc.lazada.R;
import com.microsoft.clarity.we.c;

import java.util.List;

/**
 * 支持绘制底部线条的 TabLayout。
 */
public class OblarenTabLayout extends TabLayout {

    private Rect mRect;
    /**
     * Line thickness in pixels; 0 means no line is drawn.
     */
    private int mLineHeight = 0;
    /**
     * Line color; 0 also suppresses drawing in onDraw, even with a non-zero height.
     */
    private int mLineColor = 0;
    private Paint mPaint;
    /**
     * Set whenever size, padding or line height change, so the next draw recomputes mRect.
     */
    private boolean mIsDirty;
    /**
     * Layout set as the custom view of every tab created by newTab; -1 keeps the default tab view.
     */
    @LayoutRes
    private int mCustomLayoutResId = -1;

    /**
     * Held only while bound to a list; b() is called on the previous instance before it is
     * replaced or cleared.
     */
    private c<?> mListTabLayoutMediator;
    private ViewPager2 mViewPager2;
    private com.google.android.material.tabs.TabLayoutMediator mTabLayoutMediator;
    /**
     * Items of the list binding; null in the other modes, so TabConfigurationInner then passes a
     * null item.
     */
    private List<?> mItems;
    private OnTabConfigurationListener mTabConfigurationListener;
    /**
     * Created by the first ViewPager2 or list setup and reused afterwards; updateTabs does nothing
     * until it exists.
     */
    private TabConfigurationInner mTabConfigurationInner;

    public OblarenTabLayout(Context context) {
        super(context);
        // The line geometry is unknown until layout, so the first draw must compute it.
        mIsDirty = true;
        init(context, null, 0);
    }

    public OblarenTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIsDirty = true;
        init(context, attrs, 0);
    }

    public OblarenTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIsDirty = true;
        init(context, attrs, defStyleAttr);
    }

    /**
     * When true, touches that start on this view are kept from being intercepted by its parents.
     */
    private boolean mRequestParentDisallowInterceptTouchEvent;

    private void init(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OblarenTabLayout, defStyle, 0);
        mLineHeight = a.getDimensionPixelSize(R.styleable.OblarenTabLayout_kwtl_lineHeight, 0);
        mLineColor = a.getColor(R.styleable.OblarenTabLayout_kwtl_lineColor, 0);
        int layoutResId = R.styleable.OblarenTabLayout_kwtl_customLayout;
        if (a.hasValue(layoutResId)) {
            mCustomLayoutResId = a.getResourceId(layoutResId, -1);
        }
        mRequestParentDisallowInterceptTouchEvent = a.getBoolean(R.styleable.OblarenTabLayout_kwtl_requestParentDisallowInterceptTouchEvent, false);
        a.recycle();
        // Three sample tabs are added in the layout editor so the preview shows content.
        if (isInEditMode()) {
            addTabFromTest("title1");
            addTabFromTest("title2");
            addTabFromTest("title3");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Requested on ACTION_DOWN because ViewGroup clears the disallow flag at the start of each
        // gesture, so it must be set again for every touch sequence.
        if (mRequestParentDisallowInterceptTouchEvent && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    private void addTabFromTest(String title) {
        Tab tab = this.newTab();
        tab.setText(title);
        this.addTab(tab);

    }

    @NonNull
    @Override
    public Tab newTab() {
        Tab tab = super.newTab();
        // Done here so tabs created by any path, including the ViewPager2 mediator and the editor
        // sample tabs, get the custom layout.
        if (mCustomLayoutResId != -1) {
            tab.setCustomView(mCustomLayoutResId);
        }
        return tab;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        if (!ensureValidRect() || mLineColor == 0) {
            return;
        }
        //兼容 scrollBy
        final int scrollX = getScrollX();
        // mRect is computed from the view's width, but the canvas scrolls with the tab strip;
        // translating by scrollX keeps the line under the visible area. With scrollX 300, the
        // rectangle 0..width is drawn at 300..300+width in content coordinates, which is exactly
        // what is on screen.
        final boolean needsToTranslate = scrollX != 0;
        if (needsToTranslate) {
            canvas.save();
            canvas.translate(scrollX, 0);
        }
        canvas.drawRect(mRect, mPaint);
        if (needsToTranslate) {
            canvas.restore();
        }
    }

    /**
     * 假定没有开启轴向偏移 {@link View#setLayoutDirection}，
     * 不考虑选中的文字超过 scrollView 宽度从右侧开始显示的场景。
     *
     * @return mRect 是否可以直接使用
     */
    private boolean ensureValidRect() {
        if (mIsDirty) {
            mIsDirty = false;
            // Zero height empties any existing rectangle, so the method returns false and nothing
            // is drawn.
            if (mLineHeight == 0) {
                if (mRect != null) {
                    mRect.setEmpty();
                }
            } else {
                // The color is set only when the paint is created; later changes go through
                // setLineColor.
                if (mPaint == null) {
                    mPaint = new Paint();
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setAntiAlias(true);
                    mPaint.setColor(mLineColor);
                }
                if (mRect == null) {
                    mRect = new Rect();
                }

                // Example: width 1080, height 144, line height 4, clipToPadding on with paddings
                // left 16, right 16, bottom 8 gives (16, 132, 1064, 136); with clipToPadding off
                // it is (0, 140, 1080, 144).
                int startX = 0;
                int endX = getWidth();
                int bottomY = getHeight();
                int topY = bottomY - mLineHeight;

                if (getClipToPadding()) {
                    startX += getPaddingLeft();
                    endX -= getPaddingRight();
                    bottomY -= getPaddingBottom();
                    topY = bottomY - mLineHeight;
                }
                mRect.set(startX, topY, endX, bottomY);
            }
        }
        // Before the first layout the width is 0, so the rectangle is empty and false is returned;
        // onSizeChanged marks it dirty again for the next draw.
        return mRect != null && !mRect.isEmpty();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mIsDirty = true;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // Padding moves the line when clipToPadding is on, so the rectangle must be recomputed.
        mIsDirty = true;
    }

    public void setLineColor(int color) {
        // Only the color changes here, so the cached rectangle stays valid and a redraw is enough.
        if (mLineColor != color) {
            mLineColor = color;
            if (mPaint != null) {
                mPaint.setColor(color);
            }
            invalidate();
        }
    }

    public void setLineHeight(int lineHeight) {
        if (mLineHeight != lineHeight) {
            mLineHeight = lineHeight;
            // The height moves the rectangle's top edge, so it is marked dirty before redrawing.
            mIsDirty = true;
            invalidate();
        }
    }

    public void setupWithList(List<?> items) {
        setupWithList(items, TabLayoutMediator.NO_POSITION);
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {
        // Passing null to the other setup methods only tears them down, so a non-null pager clears
        // the ViewPager2 and list bindings without the calls coming back here; a null pager just
        // unbinds the superclass.
        if (viewPager != null) {
            setupWithViewPager2(null);
            setupWithList(null);
        }
        super.setupWithViewPager(viewPager, autoRefresh);
    }

    public void setupWithViewPager2(@Nullable ViewPager2 viewPager2) {
        setupWithViewPager2(viewPager2, true);
    }

    /**
     * 根据数据源，更新所有 Tab
     *
     * @see com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy#onConfigureTab(TabLayout.Tab, int)
     */
    public void updateTabs() {
        updateTabs(TabLayoutMediator.NO_POSITION);
    }

    public void setupWithList(List<?> items, int selectedTabIndex) {
        // The old list binding is released before mItems is replaced; a null list leaves no list
        // binding.
        if (mListTabLayoutMediator != null) {
            mListTabLayoutMediator.b();
            mListTabLayoutMediator = null;
        }
        mItems = items;
        if (items != null) {
            // Clears both pager bindings so only the list drives the tabs; mViewPager2 becomes
            // null, so TabConfigurationInner passes a null adapter in this mode.
            setupWithViewPager(null);
            setupWithViewPager2(null);

            if (mTabConfigurationInner == null) {
                mTabConfigurationInner = new TabConfigurationInner();
            }
            mListTabLayoutMediator = new c<>(this, items, selectedTabIndex, mTabConfigurationInner);
            mListTabLayoutMediator.a();
        }
    }

    /**
     * @see TabLayoutMediator.TabConfigurationStrategy
     */
    public void setTabConfigurationListener(OnTabConfigurationListener tabConfigurationStrategy) {
        mTabConfigurationListener = tabConfigurationStrategy;
    }

    public interface OnTabConfigurationListener {
        void onConfigureTab(@Nullable RecyclerView.Adapter<?> adapter, @NonNull Tab tab, int position, @Nullable Object item);
    }

    public void setupWithViewPager2(@Nullable ViewPager2 viewPager2, boolean smoothScroll) {
        // autoRefresh is always true through the public methods.
        setupWithViewPager2(viewPager2, true, smoothScroll);
    }

    private void setupWithViewPager2(@Nullable ViewPager2 viewPager2, boolean autoRefresh, boolean smoothScroll) {
        if (mTabLayoutMediator != null) {
            mTabLayoutMediator.detach();
            mTabLayoutMediator = null;
        }
        mViewPager2 = viewPager2;
        if (viewPager2 != null) {
            // Clears the other two bindings; setupWithList(null) also nulls mItems, so
            // TabConfigurationInner passes a null item in this mode.
            setupWithViewPager(null);
            setupWithList(null);

            if (mTabConfigurationInner == null) {
                mTabConfigurationInner = new TabConfigurationInner();
            }
            // The Material mediator's attach throws IllegalStateException if viewPager2 has no
            // adapter yet, so the adapter must be set first.
            mTabLayoutMediator = new com.google.android.material.tabs.TabLayoutMediator(this, viewPager2, autoRefresh, smoothScroll, mTabConfigurationInner);
            mTabLayoutMediator.attach();
        }
    }

    /**
     * 根据数据源，更新指定 Tab
     *
     * @param position tab 位置，小于 0 时更新所有
     * @see com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy#onConfigureTab(TabLayout.Tab, int)
     */
    public void updateTabs(int position) {
        if (mTabConfigurationInner == null) {
            return;
        }
        int tabCount = getTabCount();
        // Positions past the last tab are ignored; a negative one, such as NO_POSITION (-1),
        // reconfigures every tab from 0 to tabCount - 1.
        if (position >= tabCount) {
            return;
        }
        if (position < 0) {
            for (int i = 0; i < tabCount; i++) {
                Tab tab = getTabAt(i);
                if (tab != null) {
                    mTabConfigurationInner.onConfigureTab(tab, i);
                }
            }
        } else {
            Tab tab = getTabAt(position);
            if (tab != null) {
                mTabConfigurationInner.onConfigureTab(tab, position);
            }
        }
    }

    /**
     * Reads mViewPager2, mItems and mTabConfigurationListener at call time, so it always reflects
     * whichever binding is current.
     */
    public class TabConfigurationInner implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
        @Override
        public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
            RecyclerView.Adapter<?> adapter = mViewPager2 == null ? null : mViewPager2.getAdapter();
            // Only a PagerAdapter supplies titles; any other adapter, or none in list mode, leaves
            // the text to the listener.
            if (adapter instanceof PagerAdapter) {
                PagerAdapter pagerAdapter = (PagerAdapter) adapter;
                tab.setText(pagerAdapter.getPageTitle(position));
            }
            if (mTabConfigurationListener != null) {
                // Out-of-range positions and a missing list both give a null item instead of
                // throwing.
                Object item = mItems == null ? null : position < 0 || position >= mItems.size() ? null : mItems.get(position);
                mTabConfigurationListener.onConfigureTab(adapter, tab, position, item);
            }
        }
    }
}
