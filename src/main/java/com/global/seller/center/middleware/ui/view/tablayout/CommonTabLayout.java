package com.global.seller.center.middleware.ui.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * A row of equal tabs with one selected. Tapping another tab, or setCurrentTab, selects it and
 * tells the listener; tapping the selected tab reports a reselect. setSelectedTab only moves the
 * highlight.
 */
public class CommonTabLayout extends LinearLayout {

    public interface OnTabSelectListener {
        void onTabSelect(int position);

        void onTabReselect(int position);
    }

    private static final int SELECTED_COLOR = 0xFF1A71FF;
    private static final int NORMAL_COLOR = 0xFF595F6D;

    private OnTabSelectListener listener;
    private int currentTab;
    private ViewPager viewPager;
    private boolean smoothChangePage;
    private int indicatorWidth;
    private final Paint indicatorPaint = new Paint();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    /** Same as setTitles: the old tabs are removed first. */
    public void setTitlesClearBefore(String[] titles) {
        setTitles(titles);
    }

    /** Moves the highlight only, as setSelectedTab. */
    public void updateTabSelection(int position) {
        setSelectedTab(position);
    }

    /** Whether a tab tap scrolls the bound pager smoothly. */
    public void setSmoothChangePage(boolean smooth) {
        smoothChangePage = smooth;
    }

    /** Width in px of the line drawn under the selected tab; 0 draws none. */
    public void setIndicatorWidth(int width) {
        indicatorWidth = width;
        invalidate();
    }

    /** Binds a pager: selecting a tab shows its page, and turning the page selects its tab. */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectedTab(position);
            }
        });
        setSelectedTab(pager.getCurrentItem());
    }

    /** Binds a pager whose adapter is set, with these tab titles. */
    public void setViewPager(ViewPager pager, String[] titles) {
        setTitles(titles);
        setViewPager(pager);
    }

    /** Binds a pager that shows the given fragments, one a tab, with these tab titles. */
    public void setViewPager(ViewPager pager, String[] titles, FragmentActivity activity, ArrayList<Fragment> fragments) {
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            /** The pages are the caller's own fragments, handed back on each bind: none is detached here. */
            @Override
            public void destroyItem(@NonNull android.view.ViewGroup container, int position, @NonNull Object object) {
            }
        });
        setViewPager(pager, titles);
    }

    /** Selects a tab as setCurrentTab, turning the bound pager smoothly or not. */
    public void setCurrentTab(int position, boolean smooth) {
        boolean before = smoothChangePage;
        smoothChangePage = smooth;
        setCurrentTab(position);
        smoothChangePage = before;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        android.view.View tab = getChildAt(currentTab);
        if (indicatorWidth > 0 && tab != null) {
            float center = tab.getLeft() + tab.getWidth() / 2f;
            float height = getResources().getDisplayMetrics().density * 2;
            canvas.drawRect(center - indicatorWidth / 2f, getHeight() - height, center + indicatorWidth / 2f, getHeight(), indicatorPaint);
        }
    }

    public void setTitles(String... titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                if (position == currentTab) {
                    if (listener != null) {
                        listener.onTabReselect(position);
                    }
                } else {
                    setCurrentTab(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setSelectedTab(Math.min(currentTab, Math.max(titles.length - 1, 0)));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        invalidate();
    }

    public void setCurrentTab(int position) {
        setSelectedTab(position);
        if (viewPager != null) {
            viewPager.setCurrentItem(position, smoothChangePage);
        }
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }
}
