package com.global.seller.center.globalui.tabs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.BoolRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.RestrictTo;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Pools;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.PointerIconCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.global.seller.center.globalui.badge.KWBadgeDrawable;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.tabs.TabItem;
import com.microsoft.clarity.ne.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * KW TabLayout
 */
@ViewPager.DecorView
@SuppressLint({"RestrictedApi", "CustomViewStyleable"})
public class KWTabLayout extends HorizontalScrollView {

    private static final String LOG_TAG = "KWTabLayout";

    private static final int DEF_STYLE_RES = com.sc.lazada.R.style.Widget_Design_TabLayout_KW;

    @Dimension(unit = Dimension.DP)
    static final int DEFAULT_GAP_TEXT_ICON = 8;

    @Dimension(unit = Dimension.DP)
    static final int FIXED_WRAP_GUTTER_MIN = 16;

    public static final int MODE_SCROLLABLE = 0;

    public static final int MODE_FIXED = 1;

    public static final int MODE_AUTO = 2;

    public static final int GRAVITY_FILL = 0;

    public static final int GRAVITY_CENTER = 1;

    public static final int GRAVITY_START = 2;

    public static final int INDICATOR_GRAVITY_BOTTOM = 0;

    public static final int INDICATOR_GRAVITY_CENTER = 1;

    public static final int INDICATOR_GRAVITY_TOP = 2;

    public static final int INDICATOR_GRAVITY_STRETCH = 3;

    /**
     * Display mode: align the indicator with the bottom of the tab content.
     */
    public static final int INDICATOR_GRAVITY_TEXT_BOTTOM = 4;

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public @interface TabIndicatorAnimationStyle {
    }

    public static final int INDICATOR_ANIMATION_ALPHA = 1;

    public static final int INDICATOR_ANIMATION_MOVE = 0;

    public static final int TAB_LABEL_VISIBILITY_UNLABELED = 0;

    public static final int TAB_LABEL_VISIBILITY_LABELED = 1;

    public @interface LabelVisibility {
    }

    // Marks a tab min or max width that was not requested.
    public static final int INVALID_WIDTH = -1;

    @Dimension(unit = Dimension.DP)
    private static final int DEFAULT_HEIGHT_WITH_TEXT_ICON = 72;

    @Dimension(unit = Dimension.DP)
    private static final int DEFAULT_HEIGHT = 48;

    // Subtracted from the layout width to get the default maximum tab width.
    @Dimension(unit = Dimension.DP)
    private static final int TAB_MIN_WIDTH_MARGIN = 56;

    @Dimension(unit = Dimension.DP)
    private static final int TWO_TAB_MIN_WIDTH_MARGIN = 50;

    @Dimension(unit = Dimension.DP)
    private static final int THREE_TAB_MIN_WIDTH_MARGIN = 24;

    // Content-wrapped bars are widened to at least this width.
    @Dimension(unit = Dimension.DP)
    private static final int MIN_INDICATOR_WIDTH = 24;

    // Default indicator and scroll animation duration in milliseconds.
    private static final int ANIMATION_DURATION = 300;

    // At the midpoint of a move, a content-wrapped bar is 2.5 times its width.
    private static final float DEFAULT_SCALE = 2.5f;

    // Static, so released tabs are shared by every KWTabLayout. At most 16 are kept. Tabs come
    // back here only after reset3 has cleared them.
    private static final Pools.Pool<Tab> tabPool = new Pools.SynchronizedPool<>(16);

    private final ArrayList<Tab> tabs = new ArrayList<>();

    private final RectF tabViewContentBounds = new RectF();

    private final Rect indicatorPadding = new Rect();

    // Set in onMeasure. Stays Integer.MAX_VALUE until a width other than UNSPECIFIED is measured.
    int tabMaxWidth = Integer.MAX_VALUE;

    private final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();

    private final ArrayList<OnTabClickListener> clickListeners = new ArrayList<>();

    // Kept per layout because TabView is an inner class tied to this layout's settings. Holds up
    // to 12 views released by removeTabViewAt.
    private final Pools.Pool<TabView> tabViewPool = new Pools.SimplePool<>(12);
    @NonNull
    final SlidingTabIndicator slidingTabIndicator;
    int tabPaddingStart;
    int tabPaddingTop;
    int tabPaddingEnd;
    int tabPaddingBottom;
    ColorStateList tabTextColors;
    ColorStateList tabScriptColors;
    /**
     * badge文字颜色
     */
    ColorStateList tabBadgeTextColors;

    ColorStateList tabBadgeBackgroundColors;

    ColorStateList tabBadgeStrokeColors;
    /**
     * badge背景的Stroke的宽度
     */
    int tabBadgeStrokeWidth;
    float tabTextSize;
    float tabTextMultiLineSize;
    float tabScriptSize;
    float tabBadgeTextSize;
    int tabTextAppearance;
    int tabScriptTextAppearance;
    int tabBadgeTextAppearance;
    boolean tabTextSelectedBold;
    boolean tabScriptSelectedBold;
    boolean tabTextNormalBold;
    @Nullable
    Drawable tabSelectedIndicator;
    /**
     * 指示器的位置 下划线 上划线等等
     */
    int tabIndicatorGravity;
    /**
     * 指示器的动画类型 1-Alpha 0-Move
     */
    int tabIndicatorAnimationStyle;
    /**
     * 指示器是否占满整个tab宽度
     */
    boolean tabIndicatorFullWidth;
    /**
     * 指示器宽度的一半，0表示不指定
     */
    private int halfIndicatorWidth;
    Drawable tabBackgroundDrawable;
    int tabBackgroundResId;
    @Nullable
    private androidx.viewpager.widget.PagerAdapter pagerAdapter;
    private DataSetObserver pagerAdapterObserver;
    private KWTabLayoutOnPageChangeListener pageChangeListener;
    @Nullable
    private OnTabSelectedListener currentVpSelectedListener;
    private boolean setupViewPagerImplicitly;
    @Nullable
    ViewPager viewPager;
    private ValueAnimator scrollAnimator;
    private OnTabConfigurationListener tabConfigurationListener;
    // 用户能否通过点击选择Tab
    private boolean mUserSelectEnabled = true;

    private MediatorTabConfigurator tabConfigurationInner;
    private boolean useSpiceMargin;
    private AdapterChangeListener adapterChangeListener;
    private TabLayoutMediator tabLayoutMediator;

    private final int contentInsetStart;
    @Nullable
    private Tab selectedTab;
    boolean inlineLabel;
    /**
     * Determines tab {@link #mode}: either {@link #MODE_SCROLLABLE}, {@link #MODE_FIXED}, or {@link
     * #MODE_AUTO}.
     */
    int mode;
    int tabTextMaxLines;
    private int requestedTabMinWidth;
    private int requestedTabMaxWidth;
    private int scrollableTabMinWidth;
    boolean unboundedRipple;
    int unboundedRippleRadius;
    int tabGravity;
    @StyleRes
    int badgeStyle;

    ColorStateList tabRippleColorStateList;

    ColorStateList tabIconTint;
    PorterDuff.Mode tabIconTintMode;
    int tabIndicatorAnimationDuration;

    public KWTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public KWTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, com.sc.lazada.R.attr.kwTabStyle);
    }

    public KWTabLayout(
            @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, DEF_STYLE_RES);
    }

    public KWTabLayout(
            @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        // Ensure we are using the correctly themed context rather than the context that was passed in.
        context = getContext();

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);

        // Add Sliding Tab Indicator
        slidingTabIndicator = new SlidingTabIndicator(context);
        // The strip's width wraps the tabs so it can be wider than this view and scroll. onMeasure
        // stretches it when it is narrower.
        FrameLayout.LayoutParams indicatorParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        slidingTabIndicator.setClipChildren(false);
        slidingTabIndicator.setClipToPadding(false);
        // super.addView is needed because this class's addView accepts only TabItem. The strip is
        // the scroll view's only child.
        super.addView(slidingTabIndicator, 0, indicatorParams);

        TypedArray a = context.obtainStyledAttributes(attrs, com.sc.lazada.R.styleable.KWTabLayout, defStyleAttr,
                defStyleRes);

        slidingTabIndicator.setShowDividers(
                a.getInt(com.sc.lazada.R.styleable.KWTabLayout_android_showDividers, LinearLayoutCompat.SHOW_DIVIDER_NONE));

        slidingTabIndicator.setDividerPadding(
                a.getDimensionPixelSize(com.sc.lazada.R.styleable.KWTabLayout_android_dividerPadding, 0));
        slidingTabIndicator.setDividerDrawable(a.getDrawable(com.sc.lazada.R.styleable.KWTabLayout_android_divider));

        // indicator的缩放因子
        slidingTabIndicator.setIndicatorScale(a.getFloat(com.sc.lazada.R.styleable.KWTabLayout_tabIndicatorScale, DEFAULT_SCALE));
        // indicator的高度
        slidingTabIndicator.setIndicatorHeight(a.getDimensionPixelSize(com.sc.lazada.R.styleable.KWTabLayout_tabIndicatorHeight, -1));
        // The TRANSPARENT default is 0, which draw treats as no tint.
        slidingTabIndicator.setIndicatorColor(a.getColor(com.sc.lazada.R.styleable.KWTabLayout_tabIndicatorColor, Color.TRANSPARENT));
        slidingTabIndicator.setIndicatorTintMode(ViewUtils.parseTintMode(a.getInt(com.sc.lazada.R.styleable.KWTabLayout_tabIndicatorTintMode, -1), null));

        // 控制指示器的边界是否在整个控件范围内
        slidingTabIndicator.setSafeBound(a.getBoolean(com.sc.lazada.R.styleable.KWTabLayout_tabIndicatorSafeBound, true));

        // 是否在只有一个tab的时候也展示indicator
        slidingTabIndicator.setSingleTabIndicatorEnabled(a.getBoolean(com.sc.lazada.R.styleable.KWTabLayout_singleTabIndicatorEnabled, false));

        // 指示器左右的额外宽度
        slidingTabIndicator.setWidePadding(a.getDimensionPixelSize(com.sc.lazada.R.styleable.KWTabLayout_tabIndicatorWidePadding, 0));
        // indicator的垂直偏移
        slidingTabIndicator.setVerticalOffset(a.getDimensionPixelSize(com.sc.lazada.R.styleable.KWTabLayout_tabIndicatorVerticalOffset, 0));

        // The drawable's padding is read here and later added to the bar's edges when safeBound is
        // on.
        setSelectedTabIndicator(MaterialResources.getDrawable(context, a, com.sc.lazada.R.styleable.KWTabLayout_tabIndicator));
        setSelectedTabIndicatorGravity(a.getInt(com.sc.lazada.R.styleable.KWTabLayout_tabIndicatorKWGravity, INDICATOR_GRAVITY_BOTTOM));
        // 设置indicator的动画
        setTabIndicatorAnimationStyle(a.getInt(com.sc.lazada.R.styleable.KWTabLayout_tabIndicatorAnimationStyle, INDICATOR_ANIMATION_MOVE));
        // 设置indicator的宽度是否为tab的宽度
        setTabIndicatorFullWidth(a.getBoolean(com.sc.lazada.R.styleable.KWTabLayout_tabIndicatorFullWidth, true));

        // 设置tab的padding值
        tabPaddingStart
                = tabPaddingTop
                = tabPaddingEnd
                = tabPaddingBottom
                = a.getDimensionPixelSize(com.sc.lazada.R.styleable.KWTabLayout_tabPadding, 0);

        // The single tabPadding value is the default; each per-side attribute overrides it.
        tabPaddingStart = a.getDimensionPixelSize(com.sc.lazada.R.styleable.KWTabLayout_tabPaddingStart, tabPaddingStart);
        tabPaddingTop = a.getDimensionPixelSize(com.sc.lazada.R.styleable.KWTabLayout_tabPaddingTop, tabPaddingTop);
        tabPaddingEnd = a.getDimensionPixelSize(com.sc.lazada.R.styleable.KWTabLayout_tabPaddingEnd, tabPaddingEnd);
        tabPaddingBottom = a.getDimensionPixelSize(com.sc.lazada.R.styleable.KWTabLayout_tabPaddingBottom, tabPaddingBottom);

        // 下列是设置文字的大小，颜色，是否加粗
        tabTextAppearance = a.getResourceId(com.sc.lazada.R.styleable.KWTabLayout_tabTextAppearance,
                com.sc.lazada.R.style.TextAppearance_Oblaren_Tab);

        // Size and colour come from the text appearance. An explicit tabTextColor below replaces
        // the colour.
        TypedArray ta = context.obtainStyledAttributes(tabTextAppearance, com.sc.lazada.R.styleable.ColorSizeTextAppearance);
        try {

            tabTextSize =
                    ta.getDimensionPixelSize(com.sc.lazada.R.styleable.ColorSizeTextAppearance_android_textSize, 0);

            tabTextColors =
                    MaterialResources.getColorStateList(context, ta, com.sc.lazada.R.styleable.ColorSizeTextAppearance_android_textColor);

        } finally {
            ta.recycle();
        }

        if (a.hasValue(com.sc.lazada.R.styleable.KWTabLayout_tabTextColor)) {
            // If we have an explicit text color set, use it instead
            tabTextColors = MaterialResources.getColorStateList(context, a, com.sc.lazada.R.styleable.KWTabLayout_tabTextColor);
        }

        tabTextSelectedBold = a.getBoolean(com.sc.lazada.R.styleable.KWTabLayout_tabTextSelectedBold, true);
        tabTextNormalBold = a.getBoolean(com.sc.lazada.R.styleable.KWTabLayout_tabTextNormalBold, false);

        tabScriptTextAppearance = a.getResourceId(com.sc.lazada.R.styleable.KWTabLayout_tabScriptTextAppearance,
                com.sc.lazada.R.style.TextAppearance_KW_Script);

        ta = context.obtainStyledAttributes(tabScriptTextAppearance, com.sc.lazada.R.styleable.ColorSizeTextAppearance);

        try {
            tabScriptSize =
                    ta.getDimensionPixelSize(com.sc.lazada.R.styleable.ColorSizeTextAppearance_android_textSize, 0);

            tabScriptColors =
                    MaterialResources.getColorStateList(context, ta, com.sc.lazada.R.styleable.ColorSizeTextAppearance_android_textColor);

        } finally {
            ta.recycle();
        }

        if (a.hasValue(com.sc.lazada.R.styleable.KWTabLayout_tabScriptColor)) {
            // If we have an explicit script color set, use it instead
            tabScriptColors = MaterialResources.getColorStateList(context, a, com.sc.lazada.R.styleable.KWTabLayout_tabScriptColor);
        }

        tabScriptSelectedBold = a.getBoolean(com.sc.lazada.R.styleable.KWTabLayout_tabScriptSelectedBold, true);

        tabBadgeTextAppearance = a.getResourceId(com.sc.lazada.R.styleable.KWTabLayout_tabBadgeTextAppearance,
                com.sc.lazada.R.style.TextAppearance_KW_Badge);

        ta = context.obtainStyledAttributes(tabBadgeTextAppearance, com.sc.lazada.R.styleable.ColorSizeTextAppearance);

        try {
            tabBadgeTextSize =
                    ta.getDimensionPixelSize(com.sc.lazada.R.styleable.ColorSizeTextAppearance_android_textSize, 0);

            tabBadgeTextColors =
                    MaterialResources.getColorStateList(context, ta, com.sc.lazada.R.styleable.ColorSizeTextAppearance_android_textColor);

        } finally {
            ta.recycle();
        }

        if (a.hasValue(com.sc.lazada.R.styleable.KWTabLayout_tabBadgeTextColor)) {
            // If we have an explicit badge text color set, use it instead
            tabBadgeTextColors = MaterialResources.getColorStateList(context, a, com.sc.lazada.R.styleable.KWTabLayout_tabBadgeTextColor);
        }

        tabBadgeBackgroundColors = MaterialResources.getColorStateList(context, a, com.sc.lazada.R.styleable.KWTabLayout_tabBadgeBackgroundColor);
        tabBadgeStrokeColors = MaterialResources.getColorStateList(context, a, com.sc.lazada.R.styleable.KWTabLayout_tabBadgeStrokeColor);
        tabBadgeStrokeWidth = a.getDimensionPixelSize(com.sc.lazada.R.styleable.KWTabLayout_tabBadgeStrokeWidth, 0);

        tabIconTint = MaterialResources.getColorStateList(context, a,
                com.sc.lazada.R.styleable.KWTabLayout_tabIconTint);

        tabIconTintMode = ViewUtils.parseTintMode(a.getInt(com.sc.lazada.R.styleable.KWTabLayout_tabIconTintMode, -1),
                null);

        tabRippleColorStateList = MaterialResources.getColorStateList(context, a, com.sc.lazada.R.styleable.KWTabLayout_tabRippleColor);

        tabIndicatorAnimationDuration = a.getInt(com.sc.lazada.R.styleable.KWTabLayout_tabIndicatorAnimationDuration, ANIMATION_DURATION);

        // INVALID_WIDTH (-1) means not requested, so getTabMinWidth and onMeasure use their
        // defaults.
        requestedTabMinWidth = a.getDimensionPixelSize(com.sc.lazada.R.styleable.KWTabLayout_tabMinWidth, INVALID_WIDTH);
        requestedTabMaxWidth = a.getDimensionPixelSize(com.sc.lazada.R.styleable.KWTabLayout_tabMaxWidth, INVALID_WIDTH);

        useSpiceMargin = a.getBoolean(com.sc.lazada.R.styleable.KWTabLayout_spiceMargin, false);

        tabBackgroundResId = a.getResourceId(com.sc.lazada.R.styleable.KWTabLayout_tabBackground, 0);

        contentInsetStart = a.getDimensionPixelSize(com.sc.lazada.R.styleable.KWTabLayout_tabContentStart, 0);

        mode = a.getInt(com.sc.lazada.R.styleable.KWTabLayout_tabMode, MODE_FIXED);

        tabGravity = a.getInt(com.sc.lazada.R.styleable.KWTabLayout_tabGravity, GRAVITY_FILL);

        inlineLabel = a.getBoolean(com.sc.lazada.R.styleable.KWTabLayout_tabInlineLabel, false);

        unboundedRipple = a.getBoolean(com.sc.lazada.R.styleable.KWTabLayout_tabUnboundedRipple, false);

        unboundedRippleRadius = a.getDimensionPixelSize(com.sc.lazada.R.styleable.KWTabLayout_tabUnboundedRippleRadius, 0);

        badgeStyle = a.getResourceId(com.sc.lazada.R.styleable.KWTabLayout_tabBadgeStyle, 0);

        // Defaults to the single-line size, so wrapped text keeps that size unless this attribute
        // is set.
        tabTextMultiLineSize = a.getDimensionPixelSize(com.sc.lazada.R.styleable.KWTabLayout_tabTextMultiLineSize, (int) tabTextSize);

        // 设置可滚动tab的最小宽度
        scrollableTabMinWidth = a.getDimensionPixelSize(com.sc.lazada.R.styleable.KWTabLayout_tabScrollableMinWidth, getResources().getDimensionPixelSize(com.sc.lazada.R.dimen.kw_tab_scrollable_min_width));
        // 回收资源
        a.recycle();

        // Runs last because it needs mode, gravity, contentInsetStart and tabPaddingStart as read
        // above.
        applyModeAndGravity();
    }

    // Example: 16dp at density 3 is 48.0px.
    public static float dpToPx(@NonNull Context context, @Dimension(unit = Dimension.DP) int dps) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, context.getResources().getDisplayMetrics());
    }

    /**
     * 添加tab的手动模式
     *
     * @param item
     */
    private void addTabFromItemView(@NonNull TabItem item) {
        final Tab tab = newTab();
        if (item.text != null) {
            tab.setText(item.text);
        }
        if (item.icon != null) {
            tab.setIcon(item.icon);
        }
        if (item.customLayout != 0) {
            tab.setCustomLayout(item.customLayout);
        }
        if (!TextUtils.isEmpty(item.getContentDescription())) {
            tab.setContentDescription2(item.getContentDescription());
        }
        addTab(tab);
    }

    // Inserts at position and renumbers the tabs after it. Example: inserting X at 1 into A(0),
    // B(1) gives X(1), B(2). position must lie within 0..size or ArrayList throws.
    private void configureTab(@NonNull Tab tab, int position) {
        tab.setPosition(position);
        tabs.add(position, tab);
        final int count = tabs.size();
        for (int i = position + 1; i < count; i++) {
            tabs.get(i).setPosition(i);
        }
    }

    // Selected is listed first because a ColorStateList uses the first matching entry, and the
    // empty state matches every view. Example: (grey, black) gives black when selected, grey
    // otherwise.
    @NonNull
    private static ColorStateList createColorStateList(int defaultColor, int selectedColor) {
        final int[][] states = new int[2][];
        final int[] colors = new int[2];
        int i = 0;

        states[i] = SELECTED_STATE_SET;
        colors[i] = selectedColor;
        i++;

        // Default enabled state
        states[i] = EMPTY_STATE_SET;
        colors[i] = defaultColor;

        return new ColorStateList(states, colors);
    }

    // Only TabItem children from XML are accepted; each becomes a tab at the end of the list.
    private void addViewInternal(final View child) {
        if (child instanceof TabItem) {
            addTabFromItemView((TabItem) child);
        } else {
            throw new IllegalArgumentException("Only TabItem instances can be added to KWTabLayout");
        }
    }

    @NonNull
    private LinearLayoutCompat.LayoutParams createLayoutParamsForTabs() {
        final LinearLayoutCompat.LayoutParams lp =
                new LinearLayoutCompat.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        updateTabViewLayoutParams(lp, false);
        return lp;
    }

    /**
     * Create a default view to be used for tabs within this layout.
     */
    @NonNull
    private TabView createTabView(@NonNull Tab tab) {
        // A pooled view may predate changes to inlineLabel or tab padding, so both are applied
        // again. A new view sets them in its constructor.
        TabView tabView = tabViewPool != null ? tabViewPool.acquire() : null;
        if (tabView == null) {
            tabView = new TabView(getContext());
        } else {
            tabView.setOrientation(inlineLabel ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            tabView.updatePadding();
        }
        tabView.setTab(tab);
        tabView.setFocusable(true);
        tabView.setMinimumWidth(getTabMinWidth());
        // Content description falls back to the tab text.
        if (TextUtils.isEmpty(Tab.contentDescriptionOf(tab))) {
            tabView.setContentDescription(Tab.textOf(tab));
        } else {
            tabView.setContentDescription(Tab.contentDescriptionOf(tab));
        }
        return tabView;
    }

    // Views start unselected; selectTab or TabView.update sets the real state. Each view goes in
    // at its tab's list index so views and tabs keep the same order.
    private void addTabView(@NonNull Tab tab) {
        TabView tabView = tab.view;
        tabView.setSelected(false);
        tabView.setActivated(false);
        slidingTabIndicator.addView(tabView, tab.getPosition(), createLayoutParamsForTabs());
    }

    // Newest listener first. Iterating backwards lets a listener remove itself during the callback
    // without skipping the others.
    private void dispatchTabSelected(@NonNull final Tab tab) {
        for (int i = selectedListeners.size() - 1; i >= 0; i--) {
            selectedListeners.get(i).onTabSelected(tab);
        }
    }

    private void dispatchTabUnselected(@NonNull final Tab tab) {
        for (int i = selectedListeners.size() - 1; i >= 0; i--) {
            selectedListeners.get(i).onTabUnselected(tab);
        }
    }

    private void dispatchTabReselected(@NonNull final Tab tab) {
        for (int i = selectedListeners.size() - 1; i >= 0; i--) {
            selectedListeners.get(i).onTabReselected(tab);
        }
    }

    private void dispatchTabClick(@NonNull final Tab tab) {
        for (int i = clickListeners.size() - 1; i >= 0; i--) {
            clickListeners.get(i).onTabClick(tab);
        }
    }

    // INVALID_POSITION is ignored.
    private void animateToTab(int newPosition) {
        if (newPosition == Tab.INVALID_POSITION) {
            return;
        }

        // Animates only when attached, laid out and every tab has a width. Otherwise the left and
        // width values are unusable, so the position is set directly.
        if (getWindowToken() != null
                && ViewCompat.isLaidOut(this)
                && !slidingTabIndicator.hasUnlaidOutChild()) {
            final int startScrollX = getScrollX();
            final int targetScrollX = calculateScrollXForTab(newPosition, 0);

            // The scroll animates only when the scroll position would change.
            if (startScrollX != targetScrollX) {
                ensureScrollAnimator();
                scrollAnimator.setIntValues(startScrollX, targetScrollX);
                scrollAnimator.start();
            }

            // Now animate the indicator
            slidingTabIndicator.animateIndicatorToPosition(newPosition, tabIndicatorAnimationDuration);
            return;
        }
        // If we're not laid out yet or have unlaid out children, jump to the position
        setScrollPosition(newPosition, 0f, true);
    }

    // Created on first use and reused. The duration is read once, at creation.
    private void ensureScrollAnimator() {
        if (scrollAnimator == null) {
            scrollAnimator = new ValueAnimator();
            scrollAnimator.setInterpolator(AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
            scrollAnimator.setDuration(tabIndicatorAnimationDuration);
            scrollAnimator.addUpdateListener(
                    new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(@NonNull ValueAnimator animator) {
                            // HorizontalScrollView.scrollTo clamps the value to the scroll range.
                            scrollTo((Integer) animator.getAnimatedValue(), 0);
                        }
                    });
        }
    }

    public void setScrollAnimatorListener(Animator.AnimatorListener listener) {
        ensureScrollAnimator();
        scrollAnimator.addListener(listener);
    }

    // Fixed mode never scrolls. Example: tab at left 300, width 100, view width 400 gives a base
    // of 300 + 50 - 200 = 150. With a 120 wide next tab and offset 0.5, the offset is 55, giving
    // 205 in LTR and 95 in RTL.
    private int calculateScrollXForTab(int position, float positionOffset) {
        if (mode != MODE_SCROLLABLE && mode != MODE_AUTO) {
            return 0;
        }

        final View selectedChild = slidingTabIndicator.getChildAt(position);
        final View nextChild = position + 1 < slidingTabIndicator.getChildCount()
                ? slidingTabIndicator.getChildAt(position + 1) : null;
        final int selectedWidth = selectedChild != null ? selectedChild.getWidth() : 0;
        final int nextWidth = nextChild != null ? nextChild.getWidth() : 0;

        // base scroll amount: places center of tab in center of parent
        int scrollBase = selectedChild.getLeft() + selectedWidth / 2 - getWidth() / 2;
        // offset amount: fraction of the distance between centers
        int scrollOffset = (int) ((selectedWidth + nextWidth) * 0.5f * positionOffset);

        return (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_LTR)
                ? scrollBase + scrollOffset
                : scrollBase - scrollOffset;
    }

    // Marks only position as selected and activated. -1 clears every tab; a position at or past
    // the count changes nothing.
    private void setSelectedTabView(int position) {
        final int tabCount = slidingTabIndicator.getChildCount();

        if (position < tabCount) {
            for (int i = 0; i < tabCount; i++) {
                final View child = slidingTabIndicator.getChildAt(i);
                child.setSelected(i == position);
                child.setActivated(i == position);
            }
        }
    }

    /**
     * Set the scroll position of the tabs.
     *
     * @param position           Current scroll position
     * @param positionOffset     Value from [0, 1) indicating the offset from {@code position}
     * @param updateSelectedText Whether to update the text's selected state
     */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        setScrollPosition(position, positionOffset, updateSelectedText, true);
    }

    public void setScrollPosition(
            int position,
            float positionOffset,
            boolean updateSelectedText,
            boolean updateIndicatorPosition) {
        // Selected state follows the nearest tab: position 2 with offset 0.6 marks tab 3. Results
        // outside the tab range are ignored.
        final int roundedPosition = Math.round(position + positionOffset);
        if (roundedPosition < 0 || roundedPosition >= slidingTabIndicator.getChildCount()) {
            return;
        }

        // Set the indicator position, if enabled
        if (updateIndicatorPosition) {
            slidingTabIndicator.setScrollPosition2(position, positionOffset);
        }

        // Now update the scroll position, canceling any running animation
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }
        scrollTo(calculateScrollXForTab(position, positionOffset), 0);

        // Update the 'selected state' view as we scroll, if enabled
        if (updateSelectedText) {
            setSelectedTabView(roundedPosition);
        }
    }

    /**
     * Add a {@link OnTabSelectedListener} that will be invoked when tab selection changes.
     *
     * @param listener listener to add
     */
    public void addOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        // Adding the same listener twice has no effect.
        if (!selectedListeners.contains(listener)) {
            selectedListeners.add(listener);
        }
    }

    /**
     * Remove the given {@link OnTabSelectedListener} that was previously added.
     *
     * @param listener listener to remove
     */
    public void removeOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        selectedListeners.remove(listener);
    }

    /**
     * Add a {@link OnTabClickListener} that will be invoked when tab is clicked.
     *
     * @param listener listener to add
     */
    public void addOnTabClickListener(@NonNull OnTabClickListener listener) {
        if (!clickListeners.contains(listener)) {
            clickListeners.add(listener);
        }
    }

    /**
     * Remove the given {@link OnTabClickListener} that was previously added.
     *
     * @param listener listener to remove
     */
    public void removeOnTabClickListener(@NonNull OnTabClickListener listener) {
        clickListeners.remove(listener);
    }

    public void clearOnTabClickListeners() {
        clickListeners.clear();
    }

    /**
     * Remove all previously added {@link OnTabSelectedListener}s.
     */
    public void clearOnTabSelectedListeners() {
        selectedListeners.clear();
    }


    public void setBadgeStyle(int badgeStyle) {

        this.badgeStyle = badgeStyle;
    }

    /**
     * 单纯设置指示器的高度
     *
     * @param height 高度
     */
    @Deprecated
    public void setSelectedTabIndicatorHeight(int height) {
        slidingTabIndicator.setIndicatorHeight(height);
    }

    /**
     * 设置指示器的动画
     *
     * @param tabIndicatorAnimationStyle {@link #INDICATOR_ANIMATION_MOVE} 移动 {@link #INDICATOR_ANIMATION_ALPHA} 渐变
     */
    public void setTabIndicatorAnimationStyle(int tabIndicatorAnimationStyle) {

        if (this.tabIndicatorAnimationStyle != tabIndicatorAnimationStyle) {
            this.tabIndicatorAnimationStyle = tabIndicatorAnimationStyle;
            ViewCompat.postInvalidateOnAnimation(slidingTabIndicator);
        }
    }

    public int getTabIndicatorAnimationStyle() {
        return tabIndicatorAnimationStyle;
    }

    /**
     * 设置Tab指示器是否开启安全边界
     *
     * @param safeBound
     */
    public void setSelectedTabIndicatorSafeBound(boolean safeBound) {
        slidingTabIndicator.setSafeBound(safeBound);
    }

    /**
     * 设置Tab指示器的tint mode
     *
     * @param mode
     */
    public void setSelectedTabIndicatorTintModel(@Nullable PorterDuff.Mode mode) {
        slidingTabIndicator.setIndicatorTintMode(mode);
    }

    /**
     * 设置Tab指示器的tint色
     *
     * @param color
     */
    public void setSelectedTabIndicatorTintColor(@ColorInt int color) {
        slidingTabIndicator.setIndicatorColor(color);
    }

    /**
     * 设置Tab指示器的缩放参数
     *
     * @param indicatorScale {@link #DEFAULT_SCALE}
     */
    public void setSelectedTabIndicatorScale(float indicatorScale) {
        slidingTabIndicator.setIndicatorScale(indicatorScale);
    }

    /**
     * 设置可滚动tab的最小宽度
     *
     * @param scrollableTabMinWidth
     */
    public void setScrollableTabMinWidth(int scrollableTabMinWidth) {

        if (this.scrollableTabMinWidth != scrollableTabMinWidth) {
            this.scrollableTabMinWidth = scrollableTabMinWidth;
            updateTabViews(true);
        }
    }

    /**
     * 设置Tab指示器是否全宽度
     *
     * @param tabIndicatorFullWidth true or false
     */
    public void setTabIndicatorFullWidth(boolean tabIndicatorFullWidth) {
        this.tabIndicatorFullWidth = tabIndicatorFullWidth;
        ViewCompat.postInvalidateOnAnimation(slidingTabIndicator);
    }

    public void setTabIndicatorMargin(int margin) {
        // The margin is only accepted for full-width indicators; otherwise this throws.
        if (!tabIndicatorFullWidth) {
            throw new IllegalStateException("不支持在非tabIndicatorFullWidth模式下设置该属性");
        }
        if (slidingTabIndicator.indicatorMargin != margin) {
            slidingTabIndicator.indicatorMargin = margin;
            ViewCompat.postInvalidateOnAnimation(slidingTabIndicator);
        }
    }

    /**
     * 设置Tab指示器是否开启在只有一个tab的时候也显示指示器
     *
     * @param enabled [true:false]
     */
    public void setSingleTabIndicatorEnabled(boolean enabled) {
        slidingTabIndicator.setSingleTabIndicatorEnabled(enabled);
    }

    /**
     * 设置TabIndicator的边距
     *
     * @param widePadding
     */
    public void setSelectedTabIndicatorWidePadding(int widePadding) {
        slidingTabIndicator.setWidePadding(widePadding);
    }

    /**
     * 设置Tab指示器的垂直偏移
     *
     * @param verticalOffset
     */
    public void setSelectedTabIndicatorVerticalOffset(int verticalOffset) {
        slidingTabIndicator.setVerticalOffset(verticalOffset);
    }

    @SuppressLint("ResourceType")
    public void setSelectedTabIndicatorWidth(int halfIndicatorWidth) {
        if (this.halfIndicatorWidth != halfIndicatorWidth) {
            this.halfIndicatorWidth = halfIndicatorWidth;
            slidingTabIndicator.requestLayout();
        }
    }

    /**
     * 设置用户能否通过点击选择Tab
     *
     * @param enabled [true:false]
     */
    public void setUserSelectEnabled(boolean enabled) {
        mUserSelectEnabled = enabled;
    }

    public boolean isUserSelectEnabled() {
        return mUserSelectEnabled;
    }

    /**
     * Sets the drawable to be used to draw the selection indicator.
     *
     * @param tabSelectedIndicator Drawable to use as the selection indicator.
     */
    public void setSelectedTabIndicator(@Nullable Drawable tabSelectedIndicator) {
        // Passing the current drawable does nothing. A null drawable clears the padding used by
        // safeBound.
        if (this.tabSelectedIndicator != tabSelectedIndicator) {
            this.tabSelectedIndicator = tabSelectedIndicator;
            if (tabSelectedIndicator != null) {
                tabSelectedIndicator.getPadding(indicatorPadding);
            } else {
                indicatorPadding.setEmpty();
            }
            ViewCompat.postInvalidateOnAnimation(slidingTabIndicator);
        }
    }

    /**
     * Sets the drawable resource to use as the selection indicator, or removes it when 0.
     *
     * @param tabSelectedIndicatorResourceId A drawable resource id.
     */
    public void setSelectedTabIndicator(@DrawableRes int tabSelectedIndicatorResourceId) {
        if (tabSelectedIndicatorResourceId != 0) {
            setSelectedTabIndicator(AppCompatResources.getDrawable(getContext(), tabSelectedIndicatorResourceId));
        } else {
            setSelectedTabIndicator(null);
        }
    }

    @Nullable
    public Drawable getTabSelectedIndicator() {
        return tabSelectedIndicator;
    }

    /**
     * Set the indicator gravity for this tabLayout.
     *
     * @param indicatorGravity one of the INDICATOR_GRAVITY_* constants.
     */
    public void setSelectedTabIndicatorGravity(int indicatorGravity) {
        if (tabIndicatorGravity != indicatorGravity) {
            tabIndicatorGravity = indicatorGravity;
            ViewCompat.postInvalidateOnAnimation(slidingTabIndicator);
        }
    }

    /**
     * Return the tab indicator gravity currently used for this tabLayout.
     *
     * @return the indicator gravity currently used for this tabLayout.
     */
    public int getTabIndicatorGravity() {
        return tabIndicatorGravity;
    }

    /**
     * Return the currently set gravity to be used to place tabs within the tab strip.
     *
     * @return one of {@link #GRAVITY_CENTER}, {@link #GRAVITY_FILL} or {@link #GRAVITY_START}.
     */
    public int getTabGravity() {
        return tabGravity;
    }

    /**
     * Set the gravity to use when laying out the tabs.
     *
     * @param gravity one of {@link #GRAVITY_CENTER}, {@link #GRAVITY_FILL} or {@link #GRAVITY_START}.
     */
    public void setTabGravity(int gravity) {
        if (tabGravity != gravity) {
            tabGravity = gravity;
            applyModeAndGravity();
        }
    }

    /**
     * Returns the current mode used by this layout.
     *
     * @return one of {@link #MODE_FIXED}, {@link #MODE_SCROLLABLE} or {@link #MODE_AUTO}.
     */
    public int getTabMode() {
        return mode;
    }

    /**
     * Set the scrolling mode for this tab layout.
     *
     * @param mode one of {@link #MODE_SCROLLABLE}, {@link #MODE_FIXED} or {@link #MODE_AUTO} .
     */
    public void setTabMode(int mode) {
        if (mode != this.mode) {
            this.mode = mode;
            applyModeAndGravity();
        }
    }

    // INVALID_WIDTH restores the default minimum.
    public void setTabMinWidth(int tabMinWidth) {
        if (requestedTabMinWidth != tabMinWidth) {
            requestedTabMinWidth = tabMinWidth;
            updateTabViews(true);
        }
    }

    // A value of 0 or less lets onMeasure derive the maximum from the layout width.
    public void setTabMaxWidth(int tabMaxWidth) {
        if (requestedTabMaxWidth != tabMaxWidth) {
            requestedTabMaxWidth = tabMaxWidth;
            updateTabViews(true);
        }
    }

    public void setTabPadding(@Px int start, @Px int top, @Px int end, @Px int bottom) {
        if (tabPaddingStart != start || tabPaddingTop != top || tabPaddingEnd != end || tabPaddingBottom != bottom) {
            tabPaddingStart = start;
            tabPaddingTop = top;
            tabPaddingEnd = end;
            tabPaddingBottom = bottom;
            for (int i = 0; i < slidingTabIndicator.getChildCount(); i++) {
                TabView tabView = findTabView(slidingTabIndicator.getChildAt(i));
                if (tabView != null) {
                    tabView.updatePadding();
                }
            }
            // Applied again because the strip's start inset subtracts tabPaddingStart.
            applyModeAndGravity();
        }
    }

    /**
     * 设置水波纹的颜色
     *
     * @param color
     */
    public void setTabRippleColor(@Nullable ColorStateList color) {
        if (tabRippleColorStateList != color) {
            tabRippleColorStateList = color;
            for (int i = 0; i < slidingTabIndicator.getChildCount(); i++) {
                TabView tabView = findTabView(slidingTabIndicator.getChildAt(i));
                if (tabView != null) {
                    tabView.updateBackgroundDrawable(getContext());
                }
            }
        }
    }

    public void setTabBackgroundDrawable(@Nullable Drawable drawable) {
        if (tabBackgroundDrawable != drawable) {
            tabBackgroundDrawable = drawable;
            // Drawable and resource id are exclusive. updateBackgroundDrawable prefers the id, so
            // it is cleared.
            tabBackgroundResId = 0;
            for (int i = 0; i < slidingTabIndicator.getChildCount(); i++) {
                TabView tabView = findTabView(slidingTabIndicator.getChildAt(i));
                if (tabView != null) {
                    tabView.updateBackgroundDrawable(getContext());
                }
            }
        }
    }

    public void setTabBackgroundRes(@DrawableRes int resId) {
        if (tabBackgroundResId != resId) {
            tabBackgroundResId = resId;
            // The drawable is cleared so only the resource is used.
            tabBackgroundDrawable = null;
            for (int i = 0; i < slidingTabIndicator.getChildCount(); i++) {
                TabView tabView = findTabView(slidingTabIndicator.getChildAt(i));
                if (tabView != null) {
                    tabView.updateBackgroundDrawable(getContext());
                }
            }
        }
    }

    /**
     * 设置divider的drawable
     *
     * @param dividerDrawable
     */
    public void setTabDividerDrawable(final Drawable dividerDrawable) {
        slidingTabIndicator.setDividerDrawable(dividerDrawable);
    }

    /**
     * 设置divider的padding参数
     *
     * @param padding
     */
    public void setTabDividerPadding(final int padding) {
        slidingTabIndicator.setDividerPadding(padding);
    }

    public void setTabShowDividers(int showDividers) {
        slidingTabIndicator.setShowDividers(showDividers);
    }

    public boolean isTabIndicatorFullWidth() {
        return tabIndicatorFullWidth;
    }

    /**
     * Set whether the tab's text, icon, and custom layout (whichever will be displayed) should be
     * inlined.
     *
     * @param inlineLabel {@code true} if labels should be displayed alongside the tab's icon.
     */
    public void setInlineLabel(boolean inlineLabel) {
        if (this.inlineLabel != inlineLabel) {
            this.inlineLabel = inlineLabel;
            for (int i = 0; i < slidingTabIndicator.getChildCount(); i++) {
                TabView tabView = findTabView(slidingTabIndicator.getChildAt(i));
                if (tabView != null) {
                    tabView.updateOrientation();
                }
            }
            applyModeAndGravity();
        }
    }

    /**
     * Set whether the tab's text, icon, and custom layout should be inlined.
     *
     * @param inlineResourceId resource identifier of a boolean value.
     */
    public void setInlineLabelResource(@BoolRes int inlineResourceId) {
        setInlineLabel(getResources().getBoolean(inlineResourceId));
    }

    public boolean isInlineLabel() {
        return inlineLabel;
    }

    /**
     * @return {@code true} if created ripples are not clipped to the tab's bounds.
     */
    public boolean hasUnboundedRipple() {
        return unboundedRipple;
    }

    /**
     * @param unboundedRipple {@code true} if created ripples should not be clipped to the
     *                        tab's bounds, {@code false} otherwise.
     */
    public void setUnboundedRipple(boolean unboundedRipple) {
        if (this.unboundedRipple != unboundedRipple) {
            this.unboundedRipple = unboundedRipple;
            for (int i = 0; i < slidingTabIndicator.getChildCount(); i++) {
                TabView tabView = findTabView(slidingTabIndicator.getChildAt(i));
                if (tabView != null) {
                    tabView.updateBackgroundDrawable(getContext());
                }
            }
        }
    }

    /**
     * @param unboundedRippleResourceId boolean resource that determines whether created ripples
     *                                  should not be clipped to the tab's bounds.
     */
    public void setUnboundedRippleResource(@BoolRes int unboundedRippleResourceId) {
        setUnboundedRipple(getResources().getBoolean(unboundedRippleResourceId));
    }

    /**
     * If {@code hasUnboundedRipple} is {@code true} and {@code unboundedRippleRadius} is positive,
     * then this is radius (in pixels) of created ripples.
     *
     * @return radius (in pixels) of created ripples
     */
    public int getUnboundedRippleRadius() {
        return unboundedRippleRadius;
    }

    /**
     * If {@code unboundedRipple} is {@code true} and {@code unboundedRippleRadius} is positive,
     * then this is radius (in pixels) of created ripples.
     *
     * @param unboundedRippleRadius radius (in pixels) of created ripples
     */
    public void setUnboundedRippleRadius(int unboundedRippleRadius) {
        if (this.unboundedRippleRadius != unboundedRippleRadius) {
            this.unboundedRippleRadius = unboundedRippleRadius;
            for (int i = 0; i < slidingTabIndicator.getChildCount(); i++) {
                TabView tabView = findTabView(slidingTabIndicator.getChildAt(i));
                if (tabView != null) {
                    tabView.updateBackgroundDrawable(getContext());
                }
            }
        }
    }

    /**
     * @param unboundedRippleRadiusResource resource identifier of the radius (in pixels) of
     *                                      created ripples.
     */
    public void setUnboundedRippleRadiusResource(@DimenRes int unboundedRippleRadiusResource) {
        setUnboundedRippleRadius(getResources().getDimensionPixelSize(unboundedRippleRadiusResource));
    }

    /**
     * Set the colors to use for Tab text.
     */
    public void setTabTextColors(@Nullable ColorStateList textColor) {
        if (tabTextColors != textColor) {
            tabTextColors = textColor;
            updateAllTabs();
        }
    }

    @Nullable
    public ColorStateList getTabTextColors() {
        return tabTextColors;
    }

    /**
     * Set the tint colors to use for Tab text for different states.
     *
     * @param defaultColor  A color for the text when a Tab is not in a selected state
     * @param selectedColor A color for the text when a Tab is in a selected state
     */
    public void setTabTextColors(int defaultColor, int selectedColor) {
        setTabTextColors(createColorStateList(defaultColor, selectedColor));
    }

    public void setTabTextAppearance(int tabTextAppearance) {
        if (this.tabTextAppearance != tabTextAppearance) {
            this.tabTextAppearance = tabTextAppearance;
            TypedArray ta = getContext().obtainStyledAttributes(tabTextAppearance, com.sc.lazada.R.styleable.ColorSizeTextAppearance);
            try {
                tabTextSize = ta.getDimensionPixelSize(com.sc.lazada.R.styleable.ColorSizeTextAppearance_android_textSize, (int) tabTextSize);
            } finally {
                ta.recycle();
            }
            // true applies the text appearances again; the other text setters leave them alone.
            updateAllTabs(true);
        }
    }

    public void setTabTextSelectedBold(boolean tabTextSelectedBold) {
        if (this.tabTextSelectedBold != tabTextSelectedBold) {
            this.tabTextSelectedBold = tabTextSelectedBold;
            updateAllTabs();
        }
    }

    public void setTabTextSize(@Dimension int textSize) {
        if (tabTextSize != (float) textSize) {
            tabTextSize = textSize;
            // Only a layout is requested, because TabView.onMeasure applies the text size.
            updateAllTabsLayout();
        }
    }

    public void setTabTextSize(@Dimension int textSize, @Dimension int multiLineTextSize) {
        if (tabTextSize != (float) textSize || tabTextMultiLineSize != multiLineTextSize) {
            tabTextSize = textSize;
            tabTextMultiLineSize = multiLineTextSize;
            updateAllTabsLayout();
        }
    }

    public void setTabTextMultiLineSize(@Dimension int multiLineTextSize) {
        if (tabTextMultiLineSize != (float) multiLineTextSize) {
            tabTextMultiLineSize = multiLineTextSize;
            updateAllTabsLayout();
        }
    }

    public void setTabTextMaxLines(int tabTextMaxLines) {
        if (this.tabTextMaxLines != tabTextMaxLines) {
            this.tabTextMaxLines = tabTextMaxLines;
            updateAllTabsLayout();
        }
    }

    public void setTabScriptColors(@Nullable ColorStateList scriptColors) {
        if (tabScriptColors != scriptColors) {
            tabScriptColors = scriptColors;
            updateAllTabs();
        }
    }

    /**
     * Set the tint colors to use for Tab script for different states.
     *
     * @param defaultColor  A color for the script when a Tab is not in a selected state
     * @param selectedColor A color for the script when a Tab is in a selected state
     */
    public void setTabScriptColors(int defaultColor, int selectedColor) {
        setTabScriptColors(createColorStateList(defaultColor, selectedColor));
    }

    public void setTabScriptTextAppearance(int tabScriptTextAppearance) {
        if (this.tabScriptTextAppearance != tabScriptTextAppearance) {
            this.tabScriptTextAppearance = tabScriptTextAppearance;
            updateAllTabs(true);
        }
    }

    public void setTabScriptSelectedBold(boolean tabScriptSelectedBold) {
        if (this.tabScriptSelectedBold != tabScriptSelectedBold) {
            this.tabScriptSelectedBold = tabScriptSelectedBold;
            updateAllTabs();
        }
    }

    public void setTabScriptSize(@Dimension int scriptSize) {
        if (tabScriptSize != (float) scriptSize) {
            tabScriptSize = scriptSize;
            updateAllTabs();
        }
    }

    public void setTabBadgeTextAppearance(int tabBadgeTextAppearance) {
        if (this.tabBadgeTextAppearance != tabBadgeTextAppearance) {
            this.tabBadgeTextAppearance = tabBadgeTextAppearance;
            updateAllTabs();
        }
    }

    public void setTabBadgeTextColors(@Nullable ColorStateList badgeTextColors) {
        if (tabBadgeTextColors != badgeTextColors) {
            tabBadgeTextColors = badgeTextColors;
            updateAllTabs();
        }
    }

    public void setTabBadgeTextColors(int defaultColor, int selectedColor) {
        setTabBadgeTextColors(createColorStateList(defaultColor, selectedColor));
    }

    public void setTabBadgeTextSize(@Dimension int badgeTextSize) {
        if (tabBadgeTextSize != (float) badgeTextSize) {
            tabBadgeTextSize = badgeTextSize;
            updateAllTabs();
        }
    }

    public void setTabBadgeBackgroundColors(@Nullable ColorStateList badgeBackgroundColors) {
        if (tabBadgeBackgroundColors != badgeBackgroundColors) {
            tabBadgeBackgroundColors = badgeBackgroundColors;
            updateAllTabs();
        }
    }

    public void setTabBadgeStroke(@Dimension int strokeWidth, int strokeColor) {
        setTabBadgeStroke(strokeWidth, ColorStateList.valueOf(strokeColor));
    }

    public void setTabBadgeStroke(@Dimension int strokeWidth, @Nullable ColorStateList strokeColors) {
        if (tabBadgeStrokeWidth != strokeWidth || tabBadgeStrokeColors != strokeColors) {
            tabBadgeStrokeWidth = strokeWidth;
            tabBadgeStrokeColors = strokeColors;
            updateAllTabs();
        }
    }

    public void setTabBadgeStrokeColor(int strokeColor) {
        setTabBadgeStrokeColor(ColorStateList.valueOf(strokeColor));
    }

    public void setTabBadgeStrokeColor(@Nullable ColorStateList strokeColors) {
        setTabBadgeStroke(tabBadgeStrokeWidth, strokeColors);
    }

    public void setTabBadgeStrokeWidth(@Dimension int strokeWidth) {
        setTabBadgeStroke(strokeWidth, tabBadgeStrokeColors);
    }

    /**
     * Sets the color to use for ripples in this tab layout.
     *
     * @param tabRippleColorResourceId A color resource to use for ripples in this tab layout.
     */
    public void setTabRippleColorResource(@ColorRes int tabRippleColorResourceId) {
        setTabRippleColor(AppCompatResources.getColorStateList(getContext(), tabRippleColorResourceId));
    }

    /**
     * Returns the color used for ripples in this tab layout.
     *
     * @return the color used for ripples.
     */
    @Nullable
    public ColorStateList getTabRippleColor() {
        return tabRippleColorStateList;
    }

    /**
     * Sets the tint for the tab icons from a color resource.
     *
     * @param iconTintResourceId A color resource to use as the icon tint.
     */
    public void setTabIconTintResource(@ColorRes int iconTintResourceId) {
        setTabIconTint(AppCompatResources.getColorStateList(getContext(), iconTintResourceId));
    }

    /**
     * Returns the tint which is applied to the tab icons.
     *
     * @return the tint which is applied to the tab icons.
     */
    @Nullable
    public ColorStateList getTabIconTint() {
        return tabIconTint;
    }

    /**
     * Sets the tint which is applied to the tab icons.
     *
     * @param iconTint the tint color to apply.
     */
    public void setTabIconTint(@Nullable ColorStateList iconTint) {
        if (tabIconTint != iconTint) {
            tabIconTint = iconTint;
            updateAllTabs();
        }
    }

    public void setTabConfigurationListener(@Nullable OnTabConfigurationListener tabConfigurationListener) {
        this.tabConfigurationListener = tabConfigurationListener;
    }

    private void updateAllTabs() {
        updateAllTabs(false);
    }

    // With true the text and script appearances are applied first, then the layout's colours and
    // script size on top.
    private void updateAllTabs(boolean canSetTypeFaceSync) {
        for (int i = 0, z = tabs.size(); i < z; i++) {
            tabs.get(i).updateView(canSetTypeFaceSync);
        }
    }

    private void updateAllTabsLayout() {
        for (int i = 0, z = tabs.size(); i < z; i++) {
            tabs.get(i).requestViewLayout();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binds automatically only when no ViewPager is bound and the direct parent is a pager.
        // The binding is flagged implicit so detaching undoes it.
        if (viewPager == null) {
            final ViewParent vp = getParent();
            if (vp instanceof ViewPager) {
                // If we're contained inside a ViewPager, let it auto-setup with use
                setupWithViewPager((ViewPager) vp, true, true);
            } else if (vp instanceof ViewPager2) {
                // If we're contained inside a ViewPager2, let it auto-setup with use
                setupWithViewPager2((ViewPager2) vp, true, true, true);
            }

        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Only implicit bindings are cleared; explicit ones survive detaching.
        if (setupViewPagerImplicitly) {
            // If we've been setup with a ViewPager implicitly, let's clear out any listeners, etc
            setupWithViewPager(null);
            setupWithViewPager2(null);
            setupViewPagerImplicitly = false;
        }
    }

    // Tab backgrounds held in baseBackgroundDrawable are drawn here, beneath the children, because
    // each TabView's own background holds the ripple.
    @Override
    public void onDraw(@NonNull Canvas canvas) {
        // 在tab下方绘制各自的背景
        for (int i = 0; i < slidingTabIndicator.getChildCount(); i++) {
            KWTabLayout.TabView tabView = findTabView(slidingTabIndicator.getChildAt(i));
            if (tabView != null) {
                tabView.drawBackground(canvas);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(@NonNull AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        final AccessibilityNodeInfoCompat infoCompat = AccessibilityNodeInfoCompat.wrap(info);
        // One row with one column per tab; each TabView reports its position as its column.
        infoCompat.setCollectionInfo(
                AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(1, getTabCount(), false, 1));
    }

    @Dimension(unit = Dimension.DP)
    private int getDefaultHeight() {
        boolean hasIconAndText = false;
        for (int i = 0, count = tabs.size(); i < count; i++) {
            Tab tab = tabs.get(i);
            if (tab != null && tab.getIcon() != null && !TextUtils.isEmpty(tab.getText2())) {
                hasIconAndText = true;
                break;
            }
        }
        return (hasIconAndText && !inlineLabel) ? DEFAULT_HEIGHT_WITH_TEXT_ICON : DEFAULT_HEIGHT;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If we have a MeasureSpec which allows us to decide our height, try and use the default
        // height
        final int idealHeight = Math.round(dpToPx(getContext(), getDefaultHeight()));
        // AT_MOST only raises the strip's minimum height when the ideal height fits. UNSPECIFIED
        // forces the ideal height plus padding.
        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.AT_MOST:
                if (getChildCount() == 1 && MeasureSpec.getSize(heightMeasureSpec) >= idealHeight) {
                    getChildAt(0).setMinimumHeight(idealHeight);
                }
                break;
            case MeasureSpec.UNSPECIFIED:
                heightMeasureSpec =
                        MeasureSpec.makeMeasureSpec(
                                idealHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
                break;
            default:
                break;
        }

        final int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Under an UNSPECIFIED width, tabMaxWidth keeps its last value.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // Example at density 3 and 1080px: two tabs get (1080 - 300) / 2 = 390, three tabs get
            // (1080 - 144) / 3 = 312, and any other count gets 1080 - 168 = 912.
            // requestedTabMaxWidth is not used here.
            if (useSpiceMargin && mode == MODE_FIXED) {
                // 两个或三个tab时，左右各留出固定的边距后均分
                if (getTabCount() == 2) {
                    tabMaxWidth = (int) ((specWidth - dpToPx(getContext(), TWO_TAB_MIN_WIDTH_MARGIN) * 2F) / 2F);
                } else if (getTabCount() == 3) {
                    tabMaxWidth = (int) ((specWidth - dpToPx(getContext(), THREE_TAB_MIN_WIDTH_MARGIN) * 2F) / 3F);
                } else {
                    tabMaxWidth = (int) (specWidth - dpToPx(getContext(), TAB_MIN_WIDTH_MARGIN));
                }
            } else {
                // If we don't have an unspecified width spec, use the given size to calculate
                // the max tab width
                tabMaxWidth =
                        requestedTabMaxWidth > 0
                                ? requestedTabMaxWidth
                                : (int) (specWidth - dpToPx(getContext(), TAB_MIN_WIDTH_MARGIN));
            }
        }

        // Now super measure itself using the (possibly) modified height spec
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (getChildCount() == 1) {
            // If we're in fixed mode then we need to make sure the tab strip is the same width as us
            // so we don't scroll
            final View child = getChildAt(0);
            boolean remeasure = false;

            switch (mode) {
                case MODE_AUTO:
                case MODE_SCROLLABLE:
                    // We only need to resize the child if it's smaller than us. This is similar
                    // to fillViewport
                    remeasure = child.getMeasuredWidth() < getMeasuredWidth();
                    break;
                case MODE_FIXED:
                    // Resize the child so that it doesn't scroll
                    remeasure = child.getMeasuredWidth() != getMeasuredWidth();
                    break;
                default:
                    break;
            }

            if (remeasure) {
                // Re-measure the child with a widthSpec set to be exactly our measure width
                int childHeightMeasureSpec =
                        getChildMeasureSpec(
                                heightMeasureSpec,
                                getPaddingTop() + getPaddingBottom(),
                                child.getLayoutParams().height);

                // Fixed mode with clipToPadding fits the strip inside the padding so nothing can
                // scroll.
                int childWidth = mode == MODE_FIXED && getClipToPadding()
                        ? getMeasuredWidth() - getPaddingStart() - getPaddingEnd()
                        : getMeasuredWidth();
                int childWidthMeasureSpec =
                        MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
                child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            }
        }
    }

    /**
     * Add Tabs from the User.
     *
     * @param child
     */
    @Override
    public void addView(View child) {
        addViewInternal(child);
    }

    /**
     * Add Tabs from the User.
     *
     * @param child
     * @param index
     */
    @Override
    public void addView(View child, int index) {
        // The index is ignored; the tab is appended.
        addViewInternal(child);
    }

    /**
     * Add Tabs from the User.
     *
     * @param child
     * @param layoutParams
     */
    @Override
    public void addView(View child, ViewGroup.LayoutParams layoutParams) {
        addViewInternal(child);
    }

    /**
     * Add Tabs from the User.
     *
     * @param child
     * @param index
     * @param layoutParams
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams layoutParams) {
        // The index and layout params are ignored; the tab is appended.
        addViewInternal(child);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // XML layout attributes of children are ignored because children become tabs rather than
        // views of this layout.
        return generateDefaultLayoutParams();
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return getTabScrollRange() > 0;
    }

    private int getTabScrollRange() {
        return Math.max(0, slidingTabIndicator.getWidth() - getWidth() - getPaddingLeft()
                - getPaddingRight());
    }

    /**
     * Add a tab to this layout. The tab will be added at the end of the list. If this is the first
     * tab to be added it will become the selected tab.
     *
     * @param tab Tab to add
     */
    public void addTab(@NonNull Tab tab) {
        // The first tab added becomes selected.
        addTab(tab, tabs.isEmpty());
    }

    /**
     * Add a tab to this layout. The tab will be inserted at <code>position</code>. If this is the
     * first tab to be added it will become the selected tab.
     *
     * @param tab      The tab to add
     * @param position The new position of the tab
     */
    public void addTab(@NonNull Tab tab, int position) {
        addTab(tab, position, tabs.isEmpty());
    }

    /**
     * Add a tab to this layout. The tab will be added at the end of the list.
     *
     * @param tab         Tab to add
     * @param setSelected True if the added tab should become the selected tab.
     */
    public void addTab(@NonNull Tab tab, boolean setSelected) {
        addTab(tab, tabs.size(), setSelected);
    }

    /**
     * Add a tab to this layout. The tab will be inserted at <code>position</code>.
     *
     * @param tab         The tab to add
     * @param position    The new position of the tab
     * @param setSelected True if the added tab should become the selected tab.
     */
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        // Only tabs whose parent is this layout, as set by newTab(), are accepted.
        if (tab.parent != this) {
            throw new IllegalArgumentException("Tab belongs to a different ");
        }
        // The list entry comes first because addTabView reads the position set here.
        configureTab(tab, position);
        addTabView(tab);

        if (setSelected) {
            tab.select();
        }
    }

    private void updateTabViewLayoutParams(@NonNull LinearLayoutCompat.LayoutParams lp, boolean forceUpdateWidth) {
        // FILL in fixed mode, or AUTO when forced, shares the width equally through width 0 and
        // weight 1. Otherwise tabs wrap their content.
        if ((mode == MODE_FIXED || (forceUpdateWidth && mode == MODE_AUTO)) && (tabGravity == GRAVITY_FILL)) {
            lp.width = 0;
            lp.weight = 1;
        } else {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.weight = 0;
        }
    }

    public void selectTab(@Nullable Tab tab) {
        selectTab(tab, true);
    }

    public void selectTab(@Nullable final Tab tab, boolean updateIndicator) {
        final Tab currentTab = selectedTab;

        // Reselecting dispatches reselected and scrolls the tab back into place. Selecting null
        // with nothing selected does nothing.
        if (currentTab == tab) {
            if (currentTab != null) {
                dispatchTabReselected(tab);
                animateToTab(tab.getPosition());
            }
        } else {
            final int newPosition = tab != null ? tab.getPosition() : Tab.INVALID_POSITION;
            // With updateIndicator false only the field and the listeners change; the pager's
            // scroll callbacks move the indicator.
            if (updateIndicator) {
                // Coming from no selection, or from a removed tab at INVALID_POSITION, the
                // indicator jumps instead of animating.
                if ((currentTab == null || currentTab.getPosition() == Tab.INVALID_POSITION)
                        && newPosition != Tab.INVALID_POSITION) {
                    // If we don't currently have a tab, just draw the indicator
                    setScrollPosition(newPosition, 0f, true);
                } else {
                    animateToTab(newPosition);
                }
                // For a null tab this is -1, which clears every tab's selected state.
                setSelectedTabView(newPosition);
            }
            // Setting selectedTab before dispatching 'tab unselected' events, so that currentTab's
            // state will be interpreted as unselected
            selectedTab = tab;
            if (currentTab != null) {
                dispatchTabUnselected(currentTab);
            }
            if (tab != null) {
                dispatchTabSelected(tab);
            }
        }
    }

    // Holds the layout weakly so a pager that outlives it does not keep it alive.
    public static class KWTabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @NonNull
        public final WeakReference<KWTabLayout> layoutRef;

        public int previousState;

        public int state;

        public KWTabLayoutOnPageChangeListener(KWTabLayout layout) {
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            previousState = this.state;
            this.state = state;
        }

        @Override
        public void onPageScrolled(
                final int position, final float positionOffset, final int positionOffsetPixels) {
            KWTabLayout kwTabLayout = layoutRef.get();
            if (kwTabLayout != null) {
                // Only update the text selection if we're not settling, or we are settling after
                // being dragged
                final boolean updateText =
                        state != ViewPager.SCROLL_STATE_SETTLING || previousState == ViewPager.SCROLL_STATE_DRAGGING;
                // Update the indicator if we're not settling after being idle. This is caused
                // from a setCurrentItem() call and will be handled by an animation from
                // onPageSelected() instead.
                final boolean updateIndicator =
                        !(state == ViewPager.SCROLL_STATE_SETTLING && previousState == ViewPager.SCROLL_STATE_IDLE);
                kwTabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator);
            }
        }

        @Override
        public void onPageSelected(final int position) {
            final KWTabLayout kwTabLayout = layoutRef.get();
            // The position check covers a pager with more pages than tabs.
            if (kwTabLayout != null
                    && kwTabLayout.getSelectedTabPosition() != position
                    && position < kwTabLayout.getTabCount()) {
                // Select the tab, only updating the indicator if we're not being dragged/settled
                // (since onPageScrolled will handle that).
                final boolean updateIndicator =
                        state == ViewPager.SCROLL_STATE_IDLE
                                || (state == ViewPager.SCROLL_STATE_SETTLING
                                && previousState == ViewPager.SCROLL_STATE_IDLE);
                kwTabLayout.selectTab(kwTabLayout.getTabAtIndex(position), updateIndicator);
            }
        }

        /**
         * Called before the listener is added again so states from a previous binding do not
         * affect updateText or updateIndicator.
         */
        public void reset2() {
            previousState = state = ViewPager.SCROLL_STATE_IDLE;
        }
    }

    // A non-static inner class: each view reads the settings of the KWTabLayout that created it.
    public final class TabView extends LinearLayout {

        @Nullable
        private KWBadgeDrawable badgeDrawable;
        @Nullable
        private View customView;
        @Nullable
        private View badgeAnchorView;
        private TextView textView;
        private TextView scriptTextView;
        private ImageView iconView;
        @Nullable
        private TextView customTextView;
        @Nullable
        private ImageView customIconView;
        private Tab tab;
        private int defaultMaxLines = 2;
        @Nullable
        private Drawable baseBackgroundDrawable;
        private boolean layoutListenersAdded;

        public TabView(@NonNull Context context) {
            super(context);

            updateBackgroundDrawable(context);
            setBaselineAligned(false);
            updatePadding();
            // Make sure Gravity is always Center
            setGravity(Gravity.CENTER);
            setOrientation(inlineLabel ? HORIZONTAL : VERTICAL);
            setClickable(true);
            ViewCompat.setPointerIcon(this, PointerIconCompat.getSystemIcon(getContext(), PointerIconCompat.TYPE_HAND));
        }

        /**
         * Clipping is off while a badge has an anchor so the badge can draw past the tab's bounds.
         */
        private void clipViewToPaddingForBadge(boolean flag) {
            setClipChildren(flag);
            setClipToPadding(flag);
        }

        /**
         * Called from KWTabLayout.onDraw, whose canvas uses the scroll content's coordinates. The
         * strip's left and top are therefore added to the bounds of the tab, or of its wrapping
         * container.
         */
        private void drawBackground(@NonNull Canvas canvas) {
            if (baseBackgroundDrawable != null) {
                Drawable background = baseBackgroundDrawable;
                View root = (View) getParent();
                if (root == null || root == slidingTabIndicator) {
                    root = this;
                }
                int selectLeft = slidingTabIndicator.getLeft();
                int selectTop = slidingTabIndicator.getTop();
                background.setBounds(
                        root.getLeft() + selectLeft,
                        root.getTop() + selectTop,
                        selectLeft + root.getRight(),
                        selectTop + root.getBottom());
                background.draw(canvas);
            }
        }

        /**
         * Unions the bounds of the visible text, icon and custom text views in TabView
         * coordinates. With none visible the rect stays empty at 0. The end drawable's
         * bounds.right is then taken off the right edge.
         */
        private void getContentBound(@NonNull RectF rectF, boolean parent) {
            int left = 0, top = 0, right = 0, bottom = 0;
            boolean hasAdd = false;
            View[] views = new View[]{textView, iconView, customTextView};
            for (View view : views) {
                if (view == null || view.getVisibility() != View.VISIBLE) {
                    continue;
                }
                if (hasAdd) {
                    left = Math.min(left, view.getLeft());
                } else {
                    left = view.getLeft();
                }
                if (hasAdd) {
                    right = Math.max(right, view.getRight());
                } else {
                    right = view.getRight();
                }
                if (hasAdd) {
                    top = Math.min(top, view.getTop());
                } else {
                    top = view.getTop();
                }
                if (hasAdd) {
                    bottom = Math.max(bottom, view.getBottom());
                } else {
                    bottom = view.getBottom();
                }
                hasAdd = true;
            }
            // 结束图标不计入内容宽度
            if (tab.getDrawableEnd() != null) {
                right = right - tab.getDrawableEnd().getBounds().right;
            }
            // TabView被包在容器中时，需要加上容器的偏移
            if (parent) {
                int parentLeft = ((View) TabView.this.getParent()).getLeft();
                left += parentLeft;
                right += parentLeft;
            }
            rectF.set(left, top, right, bottom);
        }

        /**
         * The base background and the badge are not this view's own background, so the state is
         * pushed to them. KWTabLayout is invalidated as well because it draws the base background.
         */
        @Override
        public void drawableStateChanged() {
            super.drawableStateChanged();
            int[] state = getDrawableState();

            @Nullable Drawable tabDrawable = baseBackgroundDrawable;
            boolean changed = false;

            if (tabDrawable != null && tabDrawable.isStateful()) {
                changed |= tabDrawable.setState(state);
            }

            if (badgeDrawable != null && badgeDrawable.isStateful()) {
                changed |= badgeDrawable.setState(state);
            }

            if (changed) {
                invalidate();
                KWTabLayout.this.invalidate();
            }
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(@NonNull AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(info);
            // The badge's description is appended after a comma.
            if (badgeDrawable != null && badgeDrawable.isVisible()) {
                CharSequence customContentDescription = getContentDescription();
                info.setContentDescription(
                        customContentDescription + ", " + badgeDrawable.getContentDescription());
            }
            AccessibilityNodeInfoCompat infoCompat = AccessibilityNodeInfoCompat.wrap(info);
            infoCompat.setCollectionItemInfo(
                    AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                            0, 1, tab.getPosition(), 1, false, isSelected()));
            // A selected tab is reported as not clickable.
            if (isSelected()) {
                infoCompat.setClickable(false);
                infoCompat.removeAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
            }
            infoCompat.setRoleDescription("Tab");
        }

        @Override
        public void onMeasure(final int origWidthMeasureSpec, final int origHeightMeasureSpec) {
            final int specWidthSize = MeasureSpec.getSize(origWidthMeasureSpec);
            final int specWidthMode = MeasureSpec.getMode(origWidthMeasureSpec);
            final int maxWidth = getTabMaxWidth();

            final int widthMeasureSpec;
            final int heightMeasureSpec = origHeightMeasureSpec;

            // Caps the width at tabMaxWidth. UNSPECIFIED becomes AT_MOST so the cap applies; other
            // modes are kept.
            if (maxWidth > 0 && (specWidthMode == MeasureSpec.UNSPECIFIED || specWidthSize > maxWidth)) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth,
                        specWidthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : specWidthMode);
            } else {
                widthMeasureSpec = origWidthMeasureSpec;
            }

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            if (textView != null) {
                float textSize = tabTextSize;

                int maxLines = tabTextMaxLines;
                // tabTextMaxLines of 0 or less uses defaultMaxLines, taken from the default or
                // custom text view.
                if (maxLines <= 0) {
                    maxLines = defaultMaxLines;
                }

                if (iconView != null && iconView.getVisibility() == VISIBLE) {
                    // If the icon view is being displayed, we limit the text to 1 line
                    maxLines = 1;
                } else if (textView != null && textView.getLineCount() > 1) {
                    // Otherwise when we have text which wraps we reduce the text size
                    textSize = tabTextMultiLineSize;
                }

                final float curTextSize = textView.getTextSize();
                final int curLineCount = textView.getLineCount();
                final int curMaxLines = TextViewCompat.getMaxLines(textView);

                boolean updateTextView = false;
                // curMaxLines is -1 when the TextView is not limited by lines; then only a size
                // change triggers an update.
                if (textSize != curTextSize || (curMaxLines >= 0 && maxLines != curMaxLines)) {
                    // We've got a new text size and/or max lines...
                    boolean canUpdateText = true;

                    if (mode == MODE_FIXED && textSize > curTextSize && curLineCount == 1) {
                        // If we're in fixed mode, going up in text size and currently have 1 line
                        // then it's very easy to get into an infinite recursion.
                        // To combat that we check to see if the change in text size
                        // will cause a line count change. If so, abort the size change and stick
                        // to the smaller size.
                        final Layout layout = textView.getLayout();
                        // Example: a 200px line at 14px becomes about 229px at 16px. With 220px
                        // available, the smaller size is kept. A missing Layout also keeps it.
                        if (layout == null
                                || approximateLineWidth(layout, 0, textSize)
                                > getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) {
                            canUpdateText = false;
                        }
                    }

                    if (canUpdateText) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                        textView.setMaxLines(maxLines);
                        updateTextView = true;
                    }
                }

                // texts
                int textMarginStart = 0;
                int textMarginTop = 0;
                // Fixed mode with a visible script pushes the text right by the script width, plus
                // the end drawable's width. The script's top margin aligns it with the top of the
                // centred text.
                if (mode == MODE_FIXED) {
                    if (textView.getVisibility() == View.VISIBLE && scriptTextView != null && scriptTextView.getVisibility() == View.VISIBLE) {
                        textMarginStart = scriptTextView.getMeasuredWidth();
                        textMarginTop = (getMeasuredHeight() - textView.getMeasuredHeight()) / 2;
                    }
                    if (textView.getVisibility() == View.VISIBLE && tab.getDrawableEnd() != null) {
                        textMarginStart += tab.getDrawableEnd().getBounds().right;
                    }
                } else if (textView.getVisibility() == View.VISIBLE && scriptTextView != null && scriptTextView.getVisibility() == View.VISIBLE) {
                    textMarginTop = (getMeasuredHeight() - textView.getMeasuredHeight()) / 2;
                }

                final MarginLayoutParams textViewMlp = ((MarginLayoutParams) textView.getLayoutParams());
                if (textViewMlp.getMarginStart() != textMarginStart) {
                    textViewMlp.setMarginStart(textMarginStart);
                    textViewMlp.resolveLayoutDirection(textView.getLayoutDirection());
                    updateTextView = true;
                }

                // script
                final MarginLayoutParams scriptViewMlp = ((MarginLayoutParams) scriptTextView.getLayoutParams());
                // scriptTextView is created together with textView in update(), so it is non-null
                // whenever this block runs.
                if (scriptViewMlp.topMargin != textMarginTop) {
                    scriptViewMlp.topMargin = textMarginTop;
                    updateTextView = true;
                }

                // Margin and size changes alter the measurements, so the tab is measured again.
                if (updateTextView) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }

            }
        }

        /**
         * Approximates a given lines width with the new provided text size.
         */
        private float approximateLineWidth(@NonNull Layout layout, int line, float textSize) {
            // Scales linearly: line width * new size / current size.
            return layout.getLineWidth(line) * (textSize / layout.getPaint().getTextSize());
        }

        @Override
        public boolean performClick() {
            boolean handled = super.performClick();

            // The click sound plays only when no OnClickListener handled the click. Selection
            // happens either way. With user selection disabled, only super's result is returned.
            if (tab != null && tab.isSelectable()) {
                if (!handled) {
                    playSoundEffect(SoundEffectConstants.CLICK);
                }

                tab.select();
                handled = true;
            }
            return handled;
        }

        @Override
        public void setSelected(final boolean selected) {
            super.setSelected(selected);
            // 是否加粗
            if (textView != null) {
                // With tabTextNormalBold the text is always bold, since the typeface is set at
                // inflation, so only the selected state is passed on.
                if (tabTextNormalBold) {
                    textView.setSelected(selected);
                } else {
                    setTextViewSelected(textView, selected, tabTextSelectedBold);
                }
            }

            if (scriptTextView != null) {
                setTextViewSelected(scriptTextView, selected, tabScriptSelectedBold);
            }

            if (iconView != null) {
                iconView.setSelected(selected);
            }

            if (customView != null) {
                customView.setSelected(selected);
            }
        }

        private void setTextViewSelected(TextView tv, final boolean selected, boolean selectedBold) {
            if (selectedBold)
                tv.getPaint().setFakeBoldText(selected); // 直接使用 fakeBoldText
            tv.setSelected(selected);
        }

        private void inflateAndAddDefaultIconView() {
            iconView = (ImageView) LayoutInflater.from(getContext())
                    .inflate(com.sc.lazada.R.layout.layout_kw_tab_icon, this, false);
            // Index 0 puts the icon before the text and script.
            addView(iconView, 0);
        }

        private void inflateAndAddDefaultTextView() {
            textView = (TextView) LayoutInflater.from(getContext())
                    .inflate(com.sc.lazada.R.layout.layout_kw_tab_text, this, false);
            if (tabTextNormalBold)
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            addView(textView);
        }

        private void inflateAndAddDefaultScriptTextView() {
            scriptTextView = (TextView) LayoutInflater.from(getContext())
                    .inflate(com.sc.lazada.R.layout.layout_kw_tab_text_script, this, false);
            scriptTextView.setIncludeFontPadding(false);
            addView(scriptTextView);
        }

        public void setTab(@Nullable final Tab tab) {
            // The same tab again causes no update.
            if (tab != this.tab) {
                this.tab = tab;
                update(true);
            }
        }

        /**
         * Used before pooling: the view drops its badge, tab and selected state.
         */
        public void reset() {
            // 重置的时候，移除badge
            removeBadge();
            setTab(null);
            setSelected(false);
        }

        public final void update(boolean canSetType) {
            final Tab tab = this.tab;
            View custom = tab != null ? tab.getCustomView() : null;
            if (custom != null) {
                final ViewParent customParent = custom.getParent();
                // A view can have only one parent, so the custom view is taken from any previous
                // one.
                if (customParent != this) {
                    if (customParent != null) {
                        ((ViewGroup) customParent).removeView(custom);
                    }
                    addView(custom);
                }
                customView = custom;
                // Default views are hidden, not removed, so they can be reused if the custom view
                // goes away.
                if (textView != null) {
                    textView.setVisibility(GONE);
                }
                if (scriptTextView != null) {
                    scriptTextView.setVisibility(GONE);
                }
                if (iconView != null) {
                    iconView.setVisibility(GONE);
                    iconView.setImageDrawable(null);
                }
                // text1 and icon inside the custom view receive the tab's text and icon.
                if (custom instanceof TextView) {
                    customTextView = (TextView) custom;
                } else {
                    customTextView = custom.findViewById(android.R.id.text1);
                }
                if (customTextView != null) {
                    defaultMaxLines = TextViewCompat.getMaxLines(customTextView);
                }
                customIconView = custom.findViewById(android.R.id.icon);
            } else {
                if (customView != null) {
                    removeView(customView);
                    customView = null;
                }
                customTextView = null;
                customIconView = null;
            }

            if (customView == null) {
                // We do not have a custom view. Lets either create a icon view or a text+icon
                // view
                if (iconView == null) {
                    inflateAndAddDefaultIconView();
                }
                // wrap and mutate keep the tint from reaching other users of the same drawable.
                Drawable icon = (tab != null && tab.getIcon() != null)
                        ? DrawableCompat.wrap(tab.getIcon()).mutate()
                        : null;
                if (icon != null) {
                    DrawableCompat.setTintList(icon, tabIconTint);
                    if (tabIconTintMode != null) {
                        DrawableCompat.setTintMode(icon, tabIconTintMode);
                    }
                }

                if (textView == null) {
                    inflateAndAddDefaultTextView();
                    defaultMaxLines = TextViewCompat.getMaxLines(textView);
                }
                // The appearance is applied before the colours, so the layout's colours take
                // effect over it.
                if (canSetType) {
                    TextViewCompat.setTextAppearance(textView, tabTextAppearance);
                }
                if (tabTextColors != null) {
                    textView.setTextColor(tabTextColors);

                    // The end drawable is tinted with the text colours and is only set when those
                    // colours exist.
                    Drawable drawableEnd = (tab != null && tab.getDrawableEnd() != null)
                            ? DrawableCompat.wrap(tab.getDrawableEnd()).mutate()
                            : null;
                    if (drawableEnd != null) {
                        DrawableCompat.setTintList(drawableEnd, tabTextColors);
                        textView.setCompoundDrawablesRelative(null, null, drawableEnd, null);
                    } else {
                        textView.setCompoundDrawablesRelative(null, null, null, null);
                    }
                }

                if (scriptTextView == null) {
                    inflateAndAddDefaultScriptTextView();
                }
                if (canSetType) {
                    TextViewCompat.setTextAppearance(scriptTextView, tabScriptTextAppearance);
                }
                scriptTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabScriptSize);
                if (tabScriptColors != null) {
                    scriptTextView.setTextColor(tabScriptColors);
                }

                // badge可能被复用，需要刷新样式和锚点
                badgeUpdate();
                // Visibilities set by updateTextAndIcon decide the badge anchor, so the anchor
                // update follows it.
                updateTextAndIcon(textView, scriptTextView, iconView);
                tryUpdateBadgeAnchor();
                if (!layoutListenersAdded) {
                    addOnLayoutChangeListener(iconView);
                    addOnLayoutChangeListener(textView);
                    addOnLayoutChangeListener(scriptTextView);
                    layoutListenersAdded = true;
                }

            } else {
                // Else, we'll see if there is a TextView from the view
                if (customTextView != null || customIconView != null) {
                    updateTextAndIcon(customTextView, null, customIconView);
                }
            }

            // An explicit content description replaces the text fallback set in createTabView.
            if (tab != null && !TextUtils.isEmpty(Tab.contentDescriptionOf(tab))) {
                setContentDescription(Tab.contentDescriptionOf(tab));
            }
            // A null tab is shown unselected.
            setSelected(tab != null && tab.isSelected2());
        }

        public final void updateOrientation() {
            setOrientation(inlineLabel ? HORIZONTAL : VERTICAL);
            if (customTextView != null || customIconView != null) {
                updateTextAndIcon(customTextView, null, customIconView);
            } else {
                updateTextAndIcon(textView, scriptTextView, iconView);
            }
        }

        private void addOnLayoutChangeListener(@Nullable final View view) {
            if (view == null) {
                return;
            }
            view.addOnLayoutChangeListener(
                    new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(
                                View v,
                                int left,
                                int top,
                                int right,
                                int bottom,
                                int oldLeft,
                                int oldTop,
                                int oldRight,
                                int oldBottom) {
                            if (view.getVisibility() == View.VISIBLE) {
                                tryUpdateBadgeDrawableBounds(view);
                            }
                        }
                    });
        }

        private void updateTextAndIcon(
                @Nullable final TextView textView, @Nullable final TextView scriptTextView, @Nullable final ImageView iconView) {
            final Drawable iconDrawable =
                    (tab != null && tab.getIcon() != null)
                            ? DrawableCompat.wrap(tab.getIcon()).mutate()
                            : null;
            final CharSequence textText =
                    (tab != null) ? tab.getText2() : null;
            final CharSequence scriptText =
                    (tab != null) ? tab.getScript() : null;

            if (iconView != null) {
                if (iconDrawable != null) {
                    iconView.setImageDrawable(iconDrawable);
                    iconView.setVisibility(VISIBLE);
                    setVisibility(VISIBLE);
                } else {
                    iconView.setVisibility(GONE);
                    iconView.setImageDrawable(null);
                }
            }

            final boolean hasText = !TextUtils.isEmpty(textText);

            if (textView != null) {
                if (hasText) {
                    textView.setText(textText);
                    // UNLABELED hides the text but keeps it set.
                    if (tab.getLabelVisibility() == TAB_LABEL_VISIBILITY_LABELED) {
                        textView.setVisibility(VISIBLE);
                    } else {
                        textView.setVisibility(GONE);
                    }
                    setVisibility(VISIBLE);
                } else {
                    textView.setVisibility(GONE);
                    textView.setText(null);
                }
            }

            final boolean hasScript = !TextUtils.isEmpty(scriptText);

            if (scriptTextView != null) {
                // The script shows only with inline labels and when both text and script are
                // non-empty.
                if (inlineLabel && hasText && hasScript) {
                    scriptTextView.setText(scriptText);
                    if (tab.getLabelVisibility() == TAB_LABEL_VISIBILITY_LABELED) {
                        scriptTextView.setVisibility(VISIBLE);
                    } else {
                        scriptTextView.setVisibility(GONE);
                    }
                    setVisibility(VISIBLE);
                } else {
                    scriptTextView.setVisibility(GONE);
                    scriptTextView.setText(null);
                }
            }

            if (iconView != null) {
                final MarginLayoutParams lp = ((MarginLayoutParams) iconView.getLayoutParams());
                int iconMargin = 0;
                // The 8dp gap applies only when icon and text both show. It becomes an end margin
                // inline and a bottom margin when stacked.
                if (hasText && iconView.getVisibility() == VISIBLE) {
                    // If we're showing the iconView and have text, apply the icon margin
                    iconMargin = (int) dpToPx(getContext(), DEFAULT_GAP_TEXT_ICON);
                }
                if (inlineLabel) {
                    if (iconMargin != MarginLayoutParamsCompat.getMarginEnd(lp)) {
                        MarginLayoutParamsCompat.setMarginEnd(lp, iconMargin);
                        lp.bottomMargin = 0;
                        // Calls resolveLayoutParams(), necessary for layout direction
                        iconView.setLayoutParams(lp);
                        iconView.requestLayout();
                    }
                } else {
                    if (iconMargin != lp.bottomMargin) {
                        lp.bottomMargin = iconMargin;
                        MarginLayoutParamsCompat.setMarginEnd(lp, 0);
                        // Calls resolveLayoutParams(), necessary for layout direction
                        iconView.setLayoutParams(lp);
                        iconView.requestLayout();
                    }
                }
            }

            final CharSequence contentDesc = (tab != null) ? Tab.contentDescriptionOf(tab) : null;

            // 没有文字时用内容描述作为Tooltip
            TooltipCompat.setTooltipText(this, hasText ? null : contentDesc);
        }

        @Nullable
        public Tab getTab() {
            return tab;
        }

        /**
         * Returns the {@link KWBadgeDrawable} shown on the {@link TabView}, if any.
         */
        @Nullable
        private KWBadgeDrawable getBadge() {
            return badgeDrawable;
        }

        /**
         * Returns a non-null {@link KWBadgeDrawable} that is shown on the {@link TabView}, creating
         * it if needed.
         */
        @NonNull
        private KWBadgeDrawable getOrCreateBadge() {
            // badgeStyle 0 uses the default style. A new badge takes the layout's badge settings
            // before it is anchored.
            if (badgeDrawable == null) {
                if (KWTabLayout.this.badgeStyle != 0) {
                    badgeDrawable = KWBadgeDrawable.createWithStyle(getContext(), KWTabLayout.this.badgeStyle);
                } else {
                    badgeDrawable = KWBadgeDrawable.create(getContext());
                }
                badgeUpdate();
            }

            // Runs on every call so a reused badge follows the current anchor.
            tryUpdateBadgeAnchor();

            if (badgeDrawable == null) {
                throw new IllegalStateException("Unable to create badge");
            }

            return badgeDrawable;
        }

        public final void badgeUpdate() {
            if (badgeDrawable != null) {
                badgeDrawable.setTextAppearance(KWTabLayout.this.tabBadgeTextAppearance);
                badgeDrawable.setBadgeTextColor(KWTabLayout.this.tabBadgeTextColors);
                badgeDrawable.setBadgeTextSize(KWTabLayout.this.tabBadgeTextSize);
                badgeDrawable.setBadgeBackgroundColor(KWTabLayout.this.tabBadgeBackgroundColors);
                badgeDrawable.setStrokeWidth(KWTabLayout.this.tabBadgeStrokeWidth);
                badgeDrawable.setStrokeColor(KWTabLayout.this.tabBadgeStrokeColors);

            }
        }

        /**
         * Removes the badge of the {@link TabView}.
         *
         * <p>It is safe to call this method regardless of whether there is a badge.
         */
        private void removeBadge() {
            if (badgeAnchorView != null) {
                tryRemoveBadgeFromAnchor();
            }
            badgeDrawable = null;
        }

        private void tryUpdateBadgeAnchor() {
            if (!hasBadgeDrawable()) {
                return;
            }
            // Anchor order: none for custom views, then the icon when the tab has one, then the
            // script when shown inline, then the text when labelled.
            if (customView != null) {
                tryRemoveBadgeFromAnchor();
            } else {
                if (iconView != null && tab != null && tab.getIcon() != null) {
                    if (badgeAnchorView != iconView) {
                        tryRemoveBadgeFromAnchor();
                        tryAttachBadgeToAnchor(iconView);
                    } else {
                        tryUpdateBadgeDrawableBounds(iconView);
                    }
                    return;
                }

                if (inlineLabel && scriptTextView != null && tab != null && tab.getLabelVisibility() == TAB_LABEL_VISIBILITY_LABELED
                        && !TextUtils.isEmpty(tab.getText2())
                        && !TextUtils.isEmpty(tab.getScript())) {
                    if (badgeAnchorView != scriptTextView) {
                        tryRemoveBadgeFromAnchor();
                        tryAttachBadgeToAnchor(scriptTextView);
                    } else {
                        tryUpdateBadgeDrawableBounds(scriptTextView);
                    }
                    return;
                }

                if (textView != null && tab != null && tab.getLabelVisibility() == TAB_LABEL_VISIBILITY_LABELED) {
                    if (badgeAnchorView != textView) {
                        tryRemoveBadgeFromAnchor();
                        tryAttachBadgeToAnchor(textView);
                    } else {
                        tryUpdateBadgeDrawableBounds(textView);
                    }
                    return;
                }

                // If no anchor is available, remove the badge, but don't destroy it as it might be
                // reused later when the tab is updated with an icon or text.
                tryRemoveBadgeFromAnchor();
            }
        }

        private boolean hasBadgeDrawable() {
            return badgeDrawable != null;
        }

        private void tryAttachBadgeToAnchor(@Nullable View anchorView) {
            if (!hasBadgeDrawable()) {
                return;
            }
            if (anchorView != null) {
                // Avoid clipping the badge if it's displayed outside the bounds of the parent.
                clipViewToPaddingForBadge(false);
                com.microsoft.clarity.ge.c.a(badgeDrawable, anchorView);
                badgeAnchorView = anchorView;
            }
        }

        private void tryRemoveBadgeFromAnchor() {
            if (!hasBadgeDrawable()) {
                return;
            }
            // Clipping is restored even when no anchor was set.
            clipViewToPaddingForBadge(true);
            if (badgeAnchorView != null) {
                com.microsoft.clarity.ge.c.b(badgeDrawable, badgeAnchorView);
                badgeAnchorView = null;
            }
        }

        private void tryUpdateBadgeDrawableBounds(@NonNull View anchor) {
            // Only the current anchor refreshes badge bounds; layout changes of other views are
            // ignored.
            if (hasBadgeDrawable() && anchor == badgeAnchorView) {
                com.microsoft.clarity.ge.c.c(badgeDrawable, anchor);
            }
        }

        public final void updatePadding() {
            ViewCompat.setPaddingRelative(TabView.this, tabPaddingStart, tabPaddingTop, tabPaddingEnd,
                    tabPaddingBottom);
        }

        private void updateBackgroundDrawable(Context context) {
            // A resource id takes precedence over tabBackgroundDrawable.
            if (tabBackgroundResId != 0) {
                baseBackgroundDrawable = AppCompatResources.getDrawable(context, tabBackgroundResId);
                if (baseBackgroundDrawable != null && baseBackgroundDrawable.isStateful()) {
                    baseBackgroundDrawable.setState(getDrawableState());
                }
            } else {
                if (tabBackgroundDrawable != null) {
                    // 拷贝一份，避免多个tab共用同一个实例互相影响
                    baseBackgroundDrawable = tabBackgroundDrawable.getConstantState().newDrawable().mutate();
                } else {
                    baseBackgroundDrawable = null;
                }
            }

            GradientDrawable contentDrawable = new GradientDrawable();
            contentDrawable.setColor(Color.TRANSPARENT);
            Drawable background = contentDrawable;

            // With a ripple colour the base background stays in baseBackgroundDrawable for onDraw,
            // and the ripple becomes the view background.
            if (tabRippleColorStateList != null) {
                GradientDrawable maskDrawable = new GradientDrawable();
                // 水波纹的圆角与背景保持一致
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && baseBackgroundDrawable instanceof GradientDrawable) {
                    maskDrawable.setCornerRadius(((GradientDrawable) baseBackgroundDrawable).getCornerRadius());
                } else {
                    // 极小的圆角，用于矩形水波纹
                    maskDrawable.setCornerRadius(0.00001F);
                }
                maskDrawable.setColor(Color.WHITE);

                ColorStateList compatRippleColor = RippleUtils.convertToRippleDrawableColor(tabRippleColorStateList);

                if (unboundedRipple && unboundedRippleRadius > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Unbounded ripple with an explicit radius
                    RippleDrawable rippleDrawable = new RippleDrawable(compatRippleColor, null, null);
                    rippleDrawable.setRadius(unboundedRippleRadius);
                    background = rippleDrawable;
                } else if (unboundedRipple && unboundedRippleRadius > 0) {
                    // Without RippleDrawable#setRadius the radius is given by a sized mask
                    int unboundedRippleDiameter = unboundedRippleRadius * 2;
                    // The mask is sized to the diameter: a radius of 24 gives 48 by 48.
                    GradientDrawable circleMask = new a();
                    circleMask.setCornerRadius(0.00001F);
                    circleMask.setColor(Color.WHITE);
                    circleMask.setSize(unboundedRippleDiameter, unboundedRippleDiameter);
                    background = new RippleDrawable(compatRippleColor, null, circleMask);
                } else {
                    // Bounded: transparent content and a mask with the background's corners.
                    // Unbounded without a radius uses neither.
                    background = new RippleDrawable(compatRippleColor,
                            unboundedRipple ? null : contentDrawable,
                            unboundedRipple ? null : maskDrawable);
                }
            } else {
                // Without a ripple the base background becomes the view background. The field is
                // cleared so onDraw does not draw it a second time.
                if (baseBackgroundDrawable != null) background = baseBackgroundDrawable;
                baseBackgroundDrawable = null;

            }

            ViewCompat.setBackground(TabView.this, background);
            // KWTabLayout is invalidated because it draws the base backgrounds.
            KWTabLayout.this.invalidate();
        }
    }

    /**
     * Remove all previously added {@link Tab}s.
     */
    public void removeAllTabs() {
        // Views are removed from the end so indices stay valid. Tabs are reset and returned to the
        // shared pool. No unselected event fires; selectedTab is simply cleared.
        for (int i = slidingTabIndicator.getChildCount() - 1; i >= 0; i--) {
            removeTabViewAt(i);
        }
        for (final Iterator<Tab> i = tabs.iterator(); i.hasNext(); ) {
            final Tab tab = i.next();
            i.remove();
            tab.reset3();
            releaseFromTabPool(tab);
        }
        selectedTab = null;
    }

    @SuppressWarnings("ReferenceEquality")
    public void removeTab(@NonNull Tab tab) {
        if (tab.parent != this) {
            throw new IllegalArgumentException("Tab does not belong to this ");
        }

        removeTabAt(tab.getPosition());
    }

    public void removeTabAt(int position) {
        // With nothing selected this is 0, so removing position 0 then selects the new first tab.
        final int selectedTabPosition = selectedTab != null ? selectedTab.getPosition() : 0;
        removeTabViewAt(position);

        final Tab removedTab = tabs.remove(position);
        if (removedTab != null) {
            removedTab.reset3();
            releaseFromTabPool(removedTab);
        }

        final int newTabCount = tabs.size();
        for (int i = position; i < newTabCount; i++) {
            tabs.get(i).setPosition(i);
        }

        if (selectedTabPosition == position) {
            // Selection moves to the previous tab, or to the new first tab when position 0 was
            // removed. Example: removing selected tab 2 selects tab 1.
            selectTab(tabs.isEmpty() ? null : tabs.get(Math.max(0, position - 1)));
        }
    }

    private void removeTabViewAt(int position) {
        View view = slidingTabIndicator.getChildAt(position);
        slidingTabIndicator.removeViewAt(position);
        TabView tabView = findTabView(view);
        if (tabView != null) {
            // Reset before release so pooled views hold no tab or badge.
            tabView.reset();
            tabViewPool.release(tabView);
        }
        requestLayout();
    }

    @Nullable
    public TabView findTabView(View possibleTabView) {
        if (possibleTabView instanceof TabView){
            return (TabView) possibleTabView;
        } else if (possibleTabView instanceof FrameLayout) {
            View child = ((FrameLayout) possibleTabView).getChildAt(0);
            if (child instanceof TabView){
                return (TabView) child;
            }
        }
        return null;
    }

    public void updateTabViews(boolean requestLayout) {
        updateTabViews(requestLayout, false);
    }

    public void updateTabViews(boolean requestLayout, boolean forceUpdateWidth) {
        for (int i = 0; i < slidingTabIndicator.getChildCount(); i++) {
            View child = slidingTabIndicator.getChildAt(i);
            child.setMinimumWidth(getTabMinWidth());
            updateTabViewLayoutParams((LinearLayoutCompat.LayoutParams) child.getLayoutParams(), forceUpdateWidth);
            if (requestLayout) {
                child.requestLayout();
            }
        }
    }

    private int getTabMinWidth() {
        if (requestedTabMinWidth != INVALID_WIDTH) {
            // If we have been given a min width, use it
            return requestedTabMinWidth;
        }
        // Else, we'll use the default value
        return (mode == MODE_SCROLLABLE || mode == MODE_AUTO) ? scrollableTabMinWidth : 0;
    }

    /**
     * Create and return a new {@link Tab}. You need to manually add this using {@link
     * #addTab(Tab)} or a related method.
     *
     * @return A new Tab
     * @see #addTab(Tab)
     */
    @NonNull
    public Tab newTab() {
        Tab tab = createTabFromPool();
        // parent must be set before createTabView, because TabView.update calls isSelected2, which
        // throws for a tab without a parent.
        tab.parent = this;
        tab.view = createTabView(tab);
        return tab;
    }

    public Tab createTabFromPool() {
        // Tabs from the pool were cleared by reset3 when they were released.
        Tab tab = tabPool.acquire();
        if (tab == null) {
            tab = createTab();
        }
        return tab;
    }

    public boolean releaseFromTabPool(Tab tab) {
        return tabPool.release(tab);
    }

    @Nullable
    public Tab getTabAtIndex(int index) {
        // Returns null outside 0..count-1.
        return (index < 0 || index >= getTabCount()) ? null : tabs.get(index);
    }

    /**
     * Create a new {@link Tab} instance.
     *
     * @return A new Tab instance
     */
    @NonNull
    public Tab createTab() {
        return new Tab();
    }

    /**
     * Returns the number of tabs currently registered with this layout.
     *
     * @return Tab count
     */
    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        // -1 when nothing is selected.
        return selectedTab != null ? selectedTab.getPosition() : -1;
    }

    /**
     * Returns the current maximum tab width, computed during measurement.
     *
     * @return the current maximum tab width, in pixels.
     */
    public int getTabMaxWidth() {
        return tabMaxWidth;
    }

    public class SlidingTabIndicator extends LinearLayoutCompat {
        /**
         * Animator used to transition the indicator between the previous and current selections.
         */
        public ValueAnimator indicatorAnimator;
        /**
         * An interpolation value indicating how far between adjacent tabs the indicator has progressed.
         */
        public float selectionOffset;
        /**
         * 指示器的横向缩放因子
         */
        public float indicatorScale = 1;
        /**
         * 指示器的高度，小于0时使用drawable的高度
         */
        public int indicatorHeight = -1;
        /**
         * 指示器的垂直偏移
         */
        public int verticalOffset;
        /**
         * 指示器是否限制在控件边界内
         */
        public boolean safeBound;
        /**
         * 是否在只有一个tab的时候也展示指示器
         */
        public boolean singleTabIndicatorEnabled;
        /**
         * 指示器左右的额外宽度
         */
        public int widePadding;
        /**
         * The color used to tint the selection indicator.
         */
        @ColorInt
        public int indicatorColor;
        @NonNull
        public final ColorDrawable fallbackIndicator;
        /**
         * -1 means the bar has not been placed yet.
         */
        public int indicatorLeft = -1;
        public int indicatorRight = -1;
        public int layoutDirection = -1;
        /**
         * 动画起始时指示器的左边
         */
        public int startLeft = -1;
        /**
         * 动画起始时指示器的右边
         */
        public int startRight = -1;
        /**
         * 指示器的透明度
         */
        public float indicatorAlpha = 1f;
        /**
         * 动画起始时指示器的透明度
         */
        public float previousAlpha = -1f;
        /**
         * Drawable 左右的缩进
         */
        public int indicatorMargin = 0;
        public PorterDuff.Mode indicatorTintMode;
        public int selectedPosition = -1;

        public SlidingTabIndicator(Context context) {
            super(context);
            // 需要在该ViewGroup上绘制指示器
            setWillNotDraw(false);
            // Drawn when no indicator drawable is set.
            fallbackIndicator = new ColorDrawable(Color.WHITE);
        }

        public void setIndicatorHeight(int indicatorHeight) {
            if (this.indicatorHeight != indicatorHeight) {
                this.indicatorHeight = indicatorHeight;
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        public void setSafeBound(boolean safeBound) {
            if (this.safeBound != safeBound) {
                this.safeBound = safeBound;
                if (indicatorLeft != -1 && indicatorRight != -1 && (indicatorLeft < 0 || indicatorRight > getWidth())) {
                    setIndicatorBounds(indicatorLeft, indicatorRight, indicatorAlpha);
                }
            }
        }

        public void setWidePadding(int widePadding) {
            if (this.widePadding != widePadding) {
                this.widePadding = widePadding;
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        public void setVerticalOffset(int verticalOffset) {
            if (this.verticalOffset != verticalOffset) {
                this.verticalOffset = verticalOffset;
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        public void setIndicatorScale(float indicatorScale) {
            if (this.indicatorScale != indicatorScale) {
                this.indicatorScale = indicatorScale;
            }
        }

        public void setSingleTabIndicatorEnabled(boolean enable) {
            if (this.singleTabIndicatorEnabled != enable) {
                this.singleTabIndicatorEnabled = enable;
            }
        }

        public void setIndicatorColor(@ColorInt int indicatorColor) {
            if (this.indicatorColor != indicatorColor) {
                this.indicatorColor = indicatorColor;
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        public void setIndicatorTintMode(PorterDuff.Mode mode) {
            if (this.indicatorTintMode != mode) {
                this.indicatorTintMode = mode;
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        /**
         * 计算指示器在移动过程中左右各自需要扩展的宽度，中间时缩放最大
         */
        public final int computeOffset(float fraction, int width) {

            // The scale rises linearly from 1 at fraction 0 to indicatorScale at 0.5, then falls
            // back to 1 at fraction 1. The return value is half the extra width, rounded to
            // nearest by the added 0.5. Example with indicatorScale 2.5 and width 40: fraction
            // 0.25 gives scale 1.75 and 15 per side. Fraction 0.5 gives 30 per side, so the bar is
            // 100 wide. Fraction 1 gives 0.
            if (fraction <= 0) {
                return 0;
            }
            float scale;

            if (fraction < 0.5f) {

                scale = (indicatorScale - 1.0F) * fraction / 0.5F + 1.0F;
            } else {

                scale = indicatorScale + (1.0F - indicatorScale) * (fraction - 0.5F) / 0.5F;
            }
            // 缩放前后的宽度差除以2，即左右各自的偏移量
            return (int) ((scale - 1.0f) * width / 2.0F + 0.5F);
        }

        /**
         * @return return the position of selected tab + selected tab position offset
         */
        public float getPositionWithOffset() {
            return selectedPosition + selectionOffset;
        }

        /**
         * Returns the tab's custom view when it is AnimateAware, or that view's first child when
         * the custom view is a FrameLayout. Otherwise returns null, including for null or non-tab
         * views.
         */
        public final AnimateAware getAnimateAwareView(View view) {
            final TabView tabView = findTabView(view);
            View mayTargetView = tabView != null ? tabView.customView : null;
            if (!(mayTargetView instanceof AnimateAware) && mayTargetView instanceof FrameLayout) {
                mayTargetView = ((FrameLayout) mayTargetView).getChildAt(0);
            }
            return mayTargetView instanceof AnimateAware ? (AnimateAware) mayTargetView : null;
        }

        /**
         * Out-of-range indices are ignored.
         */
        public final void finishTabAnimation(final int index) {
            if (index < 0 || index >= getChildCount()) return;
            final AnimateAware animateAwareView = getAnimateAwareView(getChildAt(index));
            if (animateAwareView != null) animateAwareView.animate(0.99f, false);
        }

        /**
         * Set the indicator position based on an offset between {@link
         * #selectedPosition} and the next position.
         *
         * @param position       the currently selected position
         * @param positionOffset a value between 0 and 1 to
         *                       indicate progress towards the next position.
         */
        public void setScrollPosition2(int position, float positionOffset) {
            // A swipe takes over from any running selection animation.
            if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
                indicatorAnimator.cancel();
            }

            selectedPosition = position;
            selectionOffset = positionOffset;

            updateIndicator();
        }

        public final void updateIndicator() {
            // getChildAt returns null for an out-of-range selectedPosition, including the initial
            // -1.
            final View selectedTitle = getChildAt(selectedPosition);
            int left, right;

            final AnimateAware current = getAnimateAwareView(selectedTitle);
            float alpha = 1F;

            // A tab with no width has not been laid out yet and cannot place the indicator.
            if (selectedTitle != null && selectedTitle.getWidth() > 0) {
                left = selectedTitle.getLeft();
                right = selectedTitle.getRight();

                // halfIndicatorWidth gives a fixed-width bar centred on the tab. Example: a tab
                // spanning 100..300 with a half width of 20 gives 180..220.
                if (halfIndicatorWidth != 0) {
                    left = (selectedTitle.getRight() + selectedTitle.getLeft()) / 2 - halfIndicatorWidth;
                    right = (selectedTitle.getRight() + selectedTitle.getLeft()) / 2 + halfIndicatorWidth;
                }
                TabView tabView = findTabView(selectedTitle);
                // Content-wrapped bar: the content bounds plus widePadding on each side. When a
                // half width is set, it is the fixed width plus widePadding instead.
                if (!tabIndicatorFullWidth && tabView != null) {
                    // Wrap the indicator around the tab content
                    calculateContentBounds(tabView, tabViewContentBounds);
                    left = (int) tabViewContentBounds.left - widePadding;
                    right = (int) tabViewContentBounds.right + widePadding;

                    if (halfIndicatorWidth != 0) {
                        left = (int) (tabViewContentBounds.right + tabViewContentBounds.left) / 2 - halfIndicatorWidth - widePadding;
                        right = (int) (tabViewContentBounds.right + tabViewContentBounds.left) / 2 + halfIndicatorWidth + widePadding;
                    }
                }
                // Between tabs, the next tab's edges are computed the same way and blended by
                // selectionOffset.
                if (selectionOffset > 0f && selectedPosition < getChildCount() - 1) {
                    // Draw the selection partway between the tab positions
                    final View nextTitle = getChildAt(selectedPosition + 1);
                    int nextLeft = nextTitle.getLeft();
                    int nextRight = nextTitle.getRight();
                    if (halfIndicatorWidth != 0) {
                        nextLeft = (nextTitle.getRight() + nextTitle.getLeft()) / 2 - halfIndicatorWidth;
                        nextRight = (nextTitle.getRight() + nextTitle.getLeft()) / 2 + halfIndicatorWidth;
                    }

                    final TabView next = findTabView(nextTitle);
                    if (!tabIndicatorFullWidth && next != null) {
                        calculateContentBounds(next, tabViewContentBounds);
                        nextLeft = (int) tabViewContentBounds.left - widePadding;
                        nextRight = (int) tabViewContentBounds.right + widePadding;

                        if (halfIndicatorWidth != 0) {
                            nextLeft = (int) (tabViewContentBounds.right + tabViewContentBounds.left) / 2 - halfIndicatorWidth - widePadding;
                            nextRight = (int) (tabViewContentBounds.right + tabViewContentBounds.left) / 2 + halfIndicatorWidth + widePadding;
                        }
                    }
                    final AnimateAware nextAware = getAnimateAwareView(next);

                    if (tabIndicatorAnimationStyle == INDICATOR_ANIMATION_MOVE) {
                        // MOVE blends both edges linearly. Example: offset 0.25 from 0..100 to
                        // 200..300 gives 50..150. The result is then widened by computeOffset when
                        // not full width.
                        left = (int) (nextLeft * selectionOffset + (1.0f - selectionOffset) * left);
                        right = (int) (nextRight * selectionOffset + (1.0f - selectionOffset) * right);
                        if (!tabIndicatorFullWidth) {
                            int offset = computeOffset(selectionOffset, right - left);
                            Log.d(LOG_TAG, "right " + right + ", left " + left + ", selectionOffset " + selectionOffset + ", offset " + offset);
                            left -= offset;
                            right += offset;
                        }

                    } else {

                        // Alpha style: the bar jumps to the next tab once the offset rounds to 1,
                        // fading out and back in around that point. Example: offset 0.25 keeps it
                        // on the current tab at alpha 0.5. Offset 0.5 moves it at alpha 0. Offset
                        // 0.75 shows it on the next tab at alpha 0.5.
                        int nextWeight = Math.round(selectionOffset);
                        int currentWeight = 1 - nextWeight;

                        alpha = Math.abs(selectionOffset - 0.5F) * 2F;

                        right = nextWeight * nextRight + currentWeight * right;
                        left = nextLeft * nextWeight + left * currentWeight;

                    }

                    // When both tabs have AnimateAware views, the swipe drives both transitions.
                    // Otherwise the current tab and its neighbours are driven to their finished
                    // state.
                    if (current != null) {
                        if (nextAware != null) {
                            current.animate(selectionOffset, false);
                            nextAware.animate(selectionOffset, true);
                        } else {
                            // 完成相邻tab上未结束的动画
                            current.animate(0.99f, true);
                            finishTabAnimation(selectedPosition - 1);
                            finishTabAnimation(selectedPosition + 1);
                        }
                    }
                }
            } else {
                // -1/-1 marks no indicator, which draw skips.
                left = right = -1;
            }
            setIndicatorBounds(left, right, alpha);
        }

        public final void updateIndicatorAnimated(boolean runAnimator, final int targetPosition, int duration) {
            View targetTab = getChildAt(targetPosition);

            if (targetTab == null) {
                // If we don't have a view, just update the position now and return
                updateIndicator();
                return;
            }

            int targetLeft, targetRight;
            targetLeft = targetTab.getLeft();
            targetRight = targetTab.getRight();

            if (halfIndicatorWidth != 0) {
                targetLeft = (targetTab.getRight() + targetTab.getLeft()) / 2 - halfIndicatorWidth;
                targetRight = (targetTab.getRight() + targetTab.getLeft()) / 2 + halfIndicatorWidth;
            }

            TabView tabView = findTabView(targetTab);
            if (!tabIndicatorFullWidth && tabView != null) {
                // Wrap the indicator around the tab content
                calculateContentBounds(tabView, tabViewContentBounds);
                targetLeft = (int) tabViewContentBounds.left - widePadding;
                targetRight = (int) tabViewContentBounds.right + widePadding;

                if (halfIndicatorWidth != 0) {
                    targetLeft = (int) (tabViewContentBounds.right + tabViewContentBounds.left) / 2 - halfIndicatorWidth - widePadding;
                    targetRight = (int) (tabViewContentBounds.right + tabViewContentBounds.left) / 2 + halfIndicatorWidth + widePadding;
                }
            }

            final int endLeft = targetLeft;
            final int endRight = targetRight;
            final int currentLeft = indicatorLeft;
            final int currentRight = indicatorRight;
            final float currentAlpha = indicatorAlpha;
            // Nothing to animate when the bar already covers the target at full alpha.
            if (currentLeft == endLeft && currentRight == endRight && currentAlpha == 1f) {
                return;
            }
            if (runAnimator) {
                // Start edges are captured only when a new animator starts. A retarget from
                // onLayout keeps the original starting edges.
                startLeft = currentLeft;
                startRight = currentRight;
                previousAlpha = currentAlpha;
            }

            final AnimateAware previous = getAnimateAwareView(getChildAt(selectedPosition));
            final AnimateAware current = getAnimateAwareView(tabView);

            ValueAnimator.AnimatorUpdateListener valueAnimationUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator anim) {
                    float fraction = anim.getAnimatedFraction();
                    float alpha;
                    int left, right;

                    if (tabIndicatorAnimationStyle == INDICATOR_ANIMATION_MOVE) {
                        left = (int) (endLeft * fraction + (1.0f - fraction) * startLeft);
                        right = (int) (endRight * fraction + (1.0f - fraction) * startRight);
                        if (!tabIndicatorFullWidth && fraction > 0.0f) {
                            // 移动过程中指示器先拉长再恢复
                            final int offset = computeOffset(fraction, right - left);
                            Log.d(LOG_TAG, "right " + right + ", left " + left + ", fraction " + fraction + ", offset " + offset);
                            left -= offset;
                            right += offset;
                        }
                        alpha = 1.0f;
                    } else {
                        // 根据方向决定透明度变化的起点
                        float progress = (startLeft != endLeft)
                                ? (1.0f - fraction) * (currentAlpha * 0.5f - 0.5f) + fraction
                                : (1.0f - fraction) * (currentAlpha * 0.5f + 0.5f) + fraction;
                        // progress uses the same scale as the swipe path: alpha is |progress -
                        // 0.5| * 2, and the bar sits at the target once progress rounds to 1. When
                        // moving to another tab from a fully shown bar, progress runs from 0 to 1,
                        // so alpha goes 1, 0, 1. When startLeft equals endLeft, progress starts at
                        // (currentAlpha + 1) / 2. A bar faded to 0 mid-swipe therefore starts at
                        // 0.5 and fades back in, and a bar at alpha 1 stays where it is.
                        int targetWeight = Math.round(progress);
                        int startWeight = 1 - targetWeight;

                        alpha = Math.abs(progress - 0.5F) * 2F;

                        left = endLeft * targetWeight + startLeft * startWeight;
                        right = targetWeight * endRight + startWeight * startRight;
                    }
                    setIndicatorBounds(left, right, alpha);

                    if (previous != null && current != null) {
                        // AnimateAware views never receive exactly 1. Here 0.99 is the value used
                        // everywhere for a finished transition.
                        fraction = fraction == 1F ? 0.99F : fraction;
                        previous.animate(fraction, false);
                        current.animate(fraction, true);
                    }

                }
            };

            if (runAnimator) {
                ValueAnimator animator = indicatorAnimator = new ValueAnimator();
                animator.setInterpolator(AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
                animator.setDuration(duration);
                animator.setFloatValues(0, 1);
                animator.addUpdateListener(valueAnimationUpdateListener);
                animator.addListener(
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                // selectedPosition moves to the target as soon as the animation
                                // starts, so getPositionWithOffset reports the target during the
                                // move.
                                selectedPosition = targetPosition;
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                selectedPosition = targetPosition;
                                selectionOffset = 0f;

                                if (previous != null && current != null) {
                                    previous.animate(0.99f, false);
                                    current.animate(0.99f, true);
                                }

                            }
                        });
                animator.start();
            } else {
                // Reached from onLayout while an animation runs. The running animator keeps its
                // timing but now heads for bounds recomputed after layout; duration is unused on
                // this path.
                indicatorAnimator.removeAllUpdateListeners();
                indicatorAnimator.addUpdateListener(valueAnimationUpdateListener);
            }
        }

        /**
         * single tab mode with indicator
         */
        @Override
        public void draw(@NonNull Canvas canvas) {
            // With exactly one tab the indicator is drawn only when singleTabIndicatorEnabled is
            // set.
            if (!singleTabIndicatorEnabled && getTabCount() == 1) {
                super.draw(canvas);
                return;
            }
            // Height comes from the drawable unless indicatorHeight is 0 or more; the default -1
            // keeps the drawable's height. With no drawable and no explicit height, nothing is
            // drawn.
            int indicatorHeight = tabSelectedIndicator != null ? tabSelectedIndicator.getIntrinsicHeight() : 0;

            if (this.indicatorHeight >= 0) {
                indicatorHeight = this.indicatorHeight;
            }

            // 没有指示器的高度，就不用绘制指示器
            if (indicatorHeight == 0) {
                super.draw(canvas);
                return;
            }

            int indicatorTop = 0;
            int indicatorBottom = 0;

            switch (tabIndicatorGravity) {
                case INDICATOR_GRAVITY_BOTTOM:
                    indicatorTop = getHeight() - indicatorHeight + verticalOffset;
                    indicatorBottom = getHeight() + verticalOffset;
                    break;
                case INDICATOR_GRAVITY_CENTER:
                    indicatorTop = (getHeight() - indicatorHeight) / 2;
                    indicatorBottom = (getHeight() + indicatorHeight) / 2;
                    break;
                case INDICATOR_GRAVITY_TOP:
                    indicatorTop = verticalOffset;
                    indicatorBottom = indicatorTop + indicatorHeight;
                    break;
                case INDICATOR_GRAVITY_STRETCH:
                    indicatorTop = 0;
                    indicatorBottom = getHeight();
                    break;
                case INDICATOR_GRAVITY_TEXT_BOTTOM:
                    // Uses the content bounds left by the most recent calculateContentBounds call.
                    // Mid-swipe those are the next tab's bounds.
                    indicatorTop = (int) tabViewContentBounds.bottom + verticalOffset;
                    indicatorBottom = indicatorTop + indicatorHeight;
                    break;
                default:
                    break;
            }

            // right must exceed left, so the -1/-1 pair set for an unmeasured tab draws nothing.
            // With safeBound on, a negative left is also skipped.
            if ((!safeBound || indicatorLeft >= 0) && indicatorRight > indicatorLeft) {
                Drawable selectedIndicator = tabSelectedIndicator == null ? fallbackIndicator : tabSelectedIndicator;
                // The wrapped, mutated copy is tinted so the shared drawable and the fallback keep
                // their own state.
                selectedIndicator = DrawableCompat.wrap(selectedIndicator).mutate();

                // indicatorMargin is taken off both ends of the bar.
                selectedIndicator.setBounds(indicatorLeft + indicatorMargin, indicatorTop, indicatorRight - indicatorMargin, indicatorBottom);
                // The default colour is TRANSPARENT, which is 0, so the drawable's own colours are
                // left untouched.
                if (indicatorColor != 0) {
                    // On API 21 a colour filter is used, defaulting to SRC_IN when no tint mode is
                    // set. Later versions tint through DrawableCompat.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                        selectedIndicator.setColorFilter(indicatorColor, indicatorTintMode == null ? PorterDuff.Mode.SRC_IN : indicatorTintMode);
                    } else {
                        DrawableCompat.setTint(selectedIndicator, indicatorColor);
                        if (indicatorTintMode != null) {
                            DrawableCompat.setTintMode(selectedIndicator, indicatorTintMode);
                        }
                    }
                }
                // indicatorAlpha in 0..1 becomes the 0..255 drawable alpha.
                selectedIndicator.setAlpha((int) (indicatorAlpha * 255));
                selectedIndicator.draw(canvas);
            }
            // The indicator is drawn before the children, so the tabs paint over it.
            super.draw(canvas);
        }

        /**
         * Set the indicator left and right bounds and its alpha.
         *
         * @param left  left bound for the indicator.
         * @param right right bound for the indicator.
         * @param alpha alpha for the indicator.
         */
        public void setIndicatorBounds(int left, int right, float alpha) {
            // With safeBound the drawable's own padding first widens the bar. Any overhang is then
            // trimmed from both ends so the centre stays put. Example: width 300, left -10, right
            // 50 becomes 0..40 (centre 20 both times); left 260, right 320 becomes 280..300
            // (centre 290).
            if (safeBound) {
                // Keep the indicator within this view's width
                left -= indicatorPadding.left;
                right += indicatorPadding.right;
                if (left < 0) {
                    right += left;
                    left = 0;
                }
                if (right > getWidth()) {
                    left += (right - getWidth());
                    right -= right - getWidth();
                }
            }
            // Only a real change posts an invalidate, so repeated layouts with unchanged bounds
            // cost nothing.
            if ((indicatorLeft != left) || (indicatorRight != right) || (indicatorAlpha != alpha)) {
                indicatorLeft = left;
                indicatorRight = right;
                indicatorAlpha = alpha;
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        public void animateIndicatorToPosition(int position, int duration) {
            // ValueAnimator.cancel also runs onAnimationEnd, which sets selectedPosition to the
            // old target. updateIndicatorAnimated then reads that position as the previous tab.
            if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
                indicatorAnimator.cancel();
            }
            updateIndicatorAnimated(true, position, duration);
        }

        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            // A running animation is retargeted to the new child positions instead of jumping.
            if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
                updateIndicatorAnimated(false, selectedPosition, -1);
            } else {
                // Update our indicator position.
                updateIndicator();
            }
        }

        public final void calculateContentBounds(@NonNull TabView tabView, @NonNull RectF rectF) {
            // A TabView whose parent is not the strip is treated as wrapped in a container (see
            // findTabView). The container's left is then added to reach strip coordinates.
            boolean isCalculatedTabContentBounds = tabView.getParent() != slidingTabIndicator;

            tabView.getContentBound(rectF, isCalculatedTabContentBounds);

            // Make sure the indicator is at least the minimum width
            int tabViewContentWidth = (int) dpToPx(getContext(), MIN_INDICATOR_WIDTH);
            float contentWidth = rectF.width();
            // Example: 10px of content with a 24dp minimum at density 2 (48px) grows by 19px on
            // each side.
            if (contentWidth < tabViewContentWidth) {
                float indicatorWidthTobeIncreased = (tabViewContentWidth - contentWidth) / 2;
                rectF.left -= indicatorWidthTobeIncreased;
                rectF.right += indicatorWidthTobeIncreased;
            }

            // Only the size of rectF survives this step; it is re-centred on the tab's centre,
            // both horizontally and vertically.
            int centerX = (tabView.getLeft() + tabView.getRight()) / 2;
            int centerY = (tabView.getTop() + tabView.getBottom()) / 2;
            if (isCalculatedTabContentBounds) {
                centerX += ((FrameLayout) tabView.getParent()).getLeft();
            }

            // 非固定模式下显示script时，中心向左偏移script宽度的一半
            if (mode != MODE_FIXED && tabView.scriptTextView != null && tabView.scriptTextView.getVisibility() == View.VISIBLE) {
                // Example: a tab spanning 100..200 with a 30px wide script centres the content at
                // 135 instead of 150.
                centerX = centerX - tabView.scriptTextView.getWidth() / 2;
            }
            rectF.offset(centerX - rectF.centerX(), centerY - rectF.centerY());
        }

        /**
         * current view contain any child who not layout now
         *
         * @return true if a child has not been laid out yet
         */
        public boolean hasUnlaidOutChild() {
            for (int checkIndex = 0; checkIndex < getChildCount(); checkIndex++) {
                View child = getChildAt(checkIndex);
                if (child.getWidth() <= 0) return true;
            }
            return false;
        }

        @Override
        public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Equal-width logic runs only under an exact width, such as the one the parent's
            // onMeasure supplies when it remeasures the strip.
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                // Only measure if we are being force measured
                return;
            }

            boolean remeasure = true;

            // CENTER gravity or AUTO mode first tries to give every tab the width of the widest
            // visible one.
            if (tabGravity == GRAVITY_CENTER || mode == MODE_AUTO) {
                // First we'll grab the max width amongst all of the tabs to reduce wiggling
                // when switching between tabs.
                int largestTabWidth = 0;
                int childCount = getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = getChildAt(i);
                    if (child.getVisibility() == View.VISIBLE) {
                        largestTabWidth = Math.max(largestTabWidth, child.getMeasuredWidth());
                    }
                }

                // No visible measured tab: the first measure is kept.
                if (largestTabWidth <= 0) {
                    return;
                }
                // Add padding as essential margin.
                int gutter = (int) dpToPx(getContext(), FIXED_WRAP_GUTTER_MIN);
                // Equal widths apply only when all tabs fit inside the width minus a 16dp gutter
                // on each side. Example: 3 tabs of 200px in 1080px at density 3 (48px gutters):
                // 600 <= 984, so each tab is 200 wide.
                if (largestTabWidth * childCount <= getMeasuredWidth() - gutter * 2 && tabGravity != GRAVITY_FILL) {
                    // If the tabs fit within our width minus gutters, we will set all tabs to have
                    // the same width
                    remeasure = false;
                    for (int i = 0; i < childCount; i++) {
                        LinearLayoutCompat.LayoutParams lp = (LinearLayoutCompat.LayoutParams) getChildAt(i).getLayoutParams();
                        if (lp.width != largestTabWidth || lp.weight != 0) {
                            lp.width = largestTabWidth;
                            lp.weight = 0;
                            remeasure = true;
                        }
                    }
                } else {
                    // The tabs don't fit, switch to fill
                    tabGravity = GRAVITY_FILL;
                    // This rewrites the layout's own tabGravity, so later measures skip the
                    // equal-width branch until setTabGravity is called again. forceUpdateWidth
                    // lets MODE_AUTO use weights too.
                    updateTabViews(false, true);
                }

                if (remeasure) {
                    // Re-measure if we made any changes
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        }

        @Override
        public void onRtlPropertiesChanged(int layoutDirection) {
            super.onRtlPropertiesChanged(layoutDirection);

            // Below API 23 a layout direction change forces a relayout so the indicator is placed
            // again.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && this.layoutDirection != layoutDirection) {
                requestLayout();
                this.layoutDirection = layoutDirection;
            }
        }

        /**
         * draw() must run for the indicator, so any request to skip drawing is turned into false.
         */
        @Override
        public void setWillNotDraw(boolean willNotDraw) {
            // 始终需要绘制指示器
            super.setWillNotDraw(false);
        }
    }

    /**
     * Allows a custom view to receive animation updates from the {@link KWTabLayout.SlidingTabIndicator}.
     */
    public interface AnimateAware {

        /**
         * 动画切换
         *
         * @param fraction 当前进度
         * @param inOut    true-传入一个显示的组件，false-传入一个隐藏的组件
         */
        void animate(float fraction, boolean inOut);
    }

    private void applyModeAndGravity() {
        int paddingStart = 0;
        // Example: contentInsetStart 24 and tabPaddingStart 16 give a start padding of 8; it is
        // never negative. Fixed mode gets no inset.
        if (mode == MODE_SCROLLABLE || mode == MODE_AUTO) {
            // If we're scrollable, or fixed at start, inset using padding
            paddingStart = Math.max(0, contentInsetStart - tabPaddingStart);
        }
        ViewCompat.setPaddingRelative(slidingTabIndicator, paddingStart, 0, 0, 0);

        switch (mode) {
            case MODE_AUTO:
            case MODE_FIXED:
                // START is not applied in fixed or auto mode; tabs are centred.
                if (tabGravity == GRAVITY_START) {
                    Log.w(LOG_TAG, "GRAVITY_START is not supported with the current bg_tab mode, GRAVITY_CENTER will be used instead");
                }
                slidingTabIndicator.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            case MODE_SCROLLABLE:
                applyGravityForModeScrollable(tabGravity);
                break;
            default:
                break;
        }

        updateTabViews(true);
    }

    private void applyGravityForModeScrollable(int tabGravity) {
        switch (tabGravity) {
            case GRAVITY_CENTER:
                slidingTabIndicator.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            // FILL cannot stretch tabs that scroll, so it falls through to START.
            case GRAVITY_FILL:
                Log.w(LOG_TAG, "MODE_SCROLLABLE + GRAVITY_FILL is not supported, GRAVITY_START will"
                        + " be used instead");
                // Fall through and use START
            case GRAVITY_START:
                slidingTabIndicator.setGravity(Gravity.START);
                break;
            default:
                break;
        }
    }

    /**
     * 与ViewPager绑定
     *
     * @param viewPager
     */
    public void setupWithViewPager(@Nullable final ViewPager viewPager) {
        setupWithViewPager(viewPager, true);
    }

    public void setupWithViewPager(@Nullable final ViewPager viewPager, boolean autoRefresh) {
        setupWithViewPager(viewPager, autoRefresh, false);
    }

    /**
     * Set up
     *
     * @param viewPager     the ViewPager to link
     * @param autoRefresh   whether to observe the adapter's data changes
     * @param implicitSetup whether the setup was triggered by attaching inside the pager
     */
    private void setupWithViewPager(@Nullable final ViewPager viewPager,
                                    boolean autoRefresh,
                                    boolean implicitSetup) {
        // Listeners are removed from the old pager before anything is bound.
        if (this.viewPager != null) {
            if (pageChangeListener != null) {
                this.viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            if (adapterChangeListener != null) {
                this.viewPager.removeOnAdapterChangeListener(adapterChangeListener);
            }
        }
        if (currentVpSelectedListener != null) {
            // If we already have a tab selected listener for the ViewPager, remove it
            removeOnTabSelectedListener(currentVpSelectedListener);
            currentVpSelectedListener = null;
        }

        if (viewPager != null) {
            // Binding a ViewPager drops any ViewPager2 mediator and its configurator.
            // setupWithViewPager2(null) only detaches, so the two setups do not call each other in
            // a loop.
            setupWithViewPager2(null);
            tabConfigurationInner = null;

            this.viewPager = viewPager;
            // Add our custom OnPageChangeListener to the ViewPager
            if (pageChangeListener == null) {
                pageChangeListener = new KWTabLayoutOnPageChangeListener(this);
            }
            // The reused listener is reset before being added again.
            pageChangeListener.reset2();
            viewPager.addOnPageChangeListener(pageChangeListener);

            // Now we'll add a tab selected listener to set ViewPager's current item when a tab is
            // selected
            currentVpSelectedListener = new ViewPagerTabSelectionListener(viewPager);
            addOnTabSelectedListener(currentVpSelectedListener);

            final androidx.viewpager.widget.PagerAdapter pA = viewPager.getAdapter();
            if (pA != null) {
                // Now we'll populate ourselves from the pager adapter
                setPagerAdapter(pA, autoRefresh);
            }
            // Add a adapter change listener which will update ourselves if the adapter changes
            if (adapterChangeListener == null) {
                adapterChangeListener = new AdapterChangeListener();
            }
            // The adapter listener records autoRefresh so later adapters are observed on the same
            // terms.
            adapterChangeListener.setRegisterObserver(autoRefresh);
            viewPager.addOnAdapterChangeListener(adapterChangeListener);
            // Now update the scroll position to match the ViewPager's current item
            setScrollPosition(viewPager.getCurrentItem(), 0f, true);
        } else {
            // We've been given a null ViewPager so we need to clear out the internal state,
            // listeners and observers
            this.viewPager = null;
            // Clears the adapter, its observer and all tabs.
            setPagerAdapter(null, false);
        }
        // Only implicit setups are undone in onDetachedFromWindow.
        setupViewPagerImplicitly = implicitSetup;
    }

    /**
     * 与ViewPager2绑定
     *
     * @param viewPager
     */
    public void setupWithViewPager2(@Nullable final ViewPager2 viewPager) {
        setupWithViewPager2(viewPager, true);
    }

    // animateOnSmoothScroll defaults to true.
    public void setupWithViewPager2(@Nullable final ViewPager2 viewPager2, boolean autoRefresh) {
        setupWithViewPager2(viewPager2, autoRefresh, true);
    }

    public void setupWithViewPager2(
            @Nullable final ViewPager2 viewPager2, boolean autoRefresh, boolean animateOnSmoothScroll) {

        setupWithViewPager2(
                viewPager2,
                autoRefresh,
                animateOnSmoothScroll,
                false);
    }

    private void setupWithViewPager2(
            @Nullable final ViewPager2 viewPager2,
            boolean autoRefresh,
            boolean animateOnSmoothScroll,
            boolean implicitSetup) {
        // 释放原来的 mediator
        if (tabLayoutMediator != null) {
            // Any previous mediator is detached before a new one is made.
            tabLayoutMediator.detach();
            tabLayoutMediator = null;
        }
        if (viewPager2 != null) {
            // 解除与ViewPager的绑定
            setupWithViewPager(null);
            // The ViewPager helpers are dropped so a later ViewPager binding creates fresh ones.
            pagerAdapterObserver = null;
            pageChangeListener = null;
            adapterChangeListener = null;
            // Re-use the existing configurator if there is one.
            if (tabConfigurationInner == null) {
                tabConfigurationInner = new MediatorTabConfigurator();
            }
            tabLayoutMediator = new TabLayoutMediator(this, viewPager2,
                    autoRefresh, animateOnSmoothScroll, tabConfigurationInner);
            tabLayoutMediator.attach();
        }
        // A call with null also clears the implicit flag.
        setupViewPagerImplicitly = implicitSetup;
    }

    /**
     * 刷新与ViewPager2绑定的tab
     */
    public void updateTabs() {
        // Does nothing unless bound to a ViewPager2.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.refresh();
        }
    }

    /**
     * Set the PagerAdapter used to supply Tabs for this layout. The adapter's
     * getPageTitle(int) method is used to create tab text labels.
     *
     * @param adapter     The PagerAdapter to use, or {@code null} to remove the current adapter
     * @param addObserver If true, the tabs are repopulated when the PagerAdapter's data changes.
     */
    public void setPagerAdapter(@Nullable final androidx.viewpager.widget.PagerAdapter adapter, final boolean addObserver) {
        // The old adapter's observer is unregistered; the observer instance itself is reused.
        if (pagerAdapter != null && pagerAdapterObserver != null) {
            pagerAdapter.unregisterDataSetObserver(pagerAdapterObserver);
        }

        pagerAdapter = adapter;

        if (addObserver && adapter != null) {
            if (pagerAdapterObserver == null) {
                pagerAdapterObserver = new PagerDataObserver();
            }
            adapter.registerDataSetObserver(pagerAdapterObserver);
        }

        // Tabs are rebuilt even for the same adapter. A null adapter leaves no tabs.
        populateFromPagerAdapter();
    }

    /**
     * 用adapter中的数据初始化Tab
     *
     * @param adapter
     * @param position
     * @return 是否已经初始化
     */
    public boolean initTab(Object adapter, int position, Tab tab) {

        // Returns true when filled from a KWTabAdapter or a non-null KWTabModel. Returns false so
        // the caller falls back to getPageTitle.
        if (adapter instanceof KWTabAdapter) {
            KWTabAdapter kwTabAdapter = (KWTabAdapter) adapter;

            tab.setText(kwTabAdapter.getPageTitle(position))
                    .setDrawableEnd(kwTabAdapter.getDrawableEnd(position))
                    .setScript(kwTabAdapter.getScript(position));

            return true;
        } else if (adapter instanceof KWTabModelAdapter) {

            KWTabModelAdapter kwTabModelAdapter = (KWTabModelAdapter) adapter;
            KWTabModel tabModel = kwTabModelAdapter.getTabModel(position);
            if (tabModel != null) {
                tab.setText(tabModel.getPageTitle())
                        .setDrawableEnd(tabModel.getDrawableEnd())
                        .setScript(tabModel.getScript());

                return true;
            }

        }
        return false;
    }

    public void populateFromPagerAdapter() {
        // Every call rebuilds all tabs, so per-tab state such as badges is lost.
        removeAllTabs();

        if (pagerAdapter != null) {
            final int adapterCount = pagerAdapter.getCount();
            for (int i = 0; i < adapterCount; i++) {
                // Regular ViewPager case
                Tab tab = newTab();
                if (!initTab(pagerAdapter, i, tab))
                    tab.setText(pagerAdapter.getPageTitle(i));
                // An explicit configuration listener wins over an adapter that implements the
                // interface.
                if (tabConfigurationListener != null) {
                    tabConfigurationListener.onConfigureTab(tab, i);
                } else if (pagerAdapter instanceof OnTabConfigurationListener) {
                    ((OnTabConfigurationListener) pagerAdapter).onConfigureTab(tab, i);
                }
                // Added unselected; the selection follows the pager's current item below.
                addTab(tab, false);

            }
            // Make sure we reflect the currently set ViewPager item
            if (viewPager != null && adapterCount > 0) {
                final int curItem = viewPager.getCurrentItem();
                // A current item past the tab count is ignored. An empty adapter leaves nothing
                // selected.
                if (curItem != getSelectedTabPosition() && curItem < getTabCount()) {
                    selectTab(getTabAtIndex(curItem));
                }
            }
        }
    }

    // Only the MODE_FIXED branch of onMeasure reads this.
    public void setSpiceMargin(boolean useSpiceMargin) {
        if (this.useSpiceMargin != useSpiceMargin) {
            this.useSpiceMargin = useSpiceMargin;
            updateTabViews(true);
        }
    }

    public interface OnTabConfigurationListener {
        void onConfigureTab(@NonNull Tab tab, int position);
    }

    public class MediatorTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
        public MediatorTabConfigurator() {
        }

        @Override
        public void onConfigureTab(RecyclerView.Adapter<?> adapter, @NonNull Tab tab, int position) {
            // Falls back to the PagerAdapter page title. The configuration listener runs after, so
            // it can override the text.
            if (!initTab(adapter, position, tab) && adapter instanceof PagerAdapter) {
                tab.setText(((PagerAdapter) adapter).getPageTitle(position));
            }
            if (tabConfigurationListener != null) {
                tabConfigurationListener.onConfigureTab(tab, position);
            }
        }
    }

    public class AdapterChangeListener implements ViewPager.OnAdapterChangeListener {
        public boolean registerObserver;

        @Override
        public void onAdapterChanged(
                @NonNull ViewPager pager,
                @Nullable androidx.viewpager.widget.PagerAdapter oldAdapter,
                @Nullable androidx.viewpager.widget.PagerAdapter newAdapter) {
            // Pagers other than the bound one are ignored.
            if (viewPager == pager) {
                setPagerAdapter(newAdapter, registerObserver);
            }
        }

        public void setRegisterObserver(boolean registerObserver) {
            this.registerObserver = registerObserver;
        }
    }

    public class PagerDataObserver extends DataSetObserver {
        /**
         * Any data change rebuilds all tabs.
         */
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }

        @Override
        public void onInvalidated() {
            populateFromPagerAdapter();
        }
    }

    public static class ViewPagerTabSelectionListener implements OnTabSelectedListener {
        public final ViewPager viewPager;

        public ViewPagerTabSelectionListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabReselected(Tab tab) {
        }

        @Override
        public void onTabSelected(@NonNull Tab tab) {
            // Selecting a tab moves the pager; reselecting does nothing.
            viewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(Tab tab) {
        }
    }

    public interface OnTabSelectedListener {
        void onTabReselected(Tab tab);

        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);
    }

    public interface OnTabClickListener {

        void onTabClick(Tab tab);
    }

    public static class Tab {

        public static final int INVALID_POSITION = -1;

        @Nullable
        public Drawable icon;
        @Nullable
        public View customView;
        @NonNull
        public TabView view;
        @Nullable
        public KWTabLayout parent;
        @Nullable
        public CharSequence text;
        @Nullable
        public Object tag;
        @Nullable
        public Drawable drawableEnd;
        @Nullable
        public CharSequence script;
        @Nullable
        public CharSequence contentDescription;
        public int position = INVALID_POSITION;
        @LabelVisibility
        public int labelVisibility = TAB_LABEL_VISIBILITY_LABELED;

        public static CharSequence contentDescriptionOf(Tab tab) {
            return tab.contentDescription;
        }

        public static CharSequence textOf(Tab tab) {
            return tab.text;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @LabelVisibility
        public static int labelVisibilityOf(Tab tab) {
            return tab.labelVisibility;
        }

        /**
         * Give this Tab an arbitrary object to hold for later use.
         *
         * @param tag Object to store
         * @return The current instance for call chaining
         */
        @NonNull
        public Tab setTag(@Nullable Object tag) {
            this.tag = tag;
            return this;
        }

        public void updateView(boolean updateType) {
            if (view != null) {
                view.update(updateType);
            }
        }

        public void refresh() {
            updateView(true);
        }

        /**
         * Throws when the tab is not attached, for example after reset3.
         */
        public boolean isSelected2() {
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a KWTabLayout");
            }
            return parent.getSelectedTabPosition() == position;
        }

        public boolean isSelectable() {
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a KWTabLayout");
            }
            return parent.isUserSelectEnabled();
        }

        public void requestViewLayout() {
            if (view != null) {
                view.requestLayout();
            }
        }

        /**
         * Returns this Tab's tag object.
         *
         * @return this Tab's tag
         */
        @Nullable
        public Object getTag() {
            return tag;
        }

        /**
         * Add an icon to this tab using a resource id. Similar to {@link #setIcon(Drawable)}.
         *
         * @param resId A resource ID referring to the icon that should be displayed
         * @return The current instance for call chaining
         */
        @NonNull
        public Tab setIconRes(@DrawableRes int resId) {
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a KWTabLayout");
            }
            return setIcon(AppCompatResources.getDrawable(parent.getContext(), resId));
        }

        /**
         * Add an icon to this tab.
         *
         * @param icon A Drawable to display as an icon for this tab
         * @return The current instance for call chaining
         * @see #getIcon()
         */
        @NonNull
        public Tab setIcon(@Nullable Drawable icon) {
            this.icon = icon;
            // CENTER and AUTO layouts size tabs from the widest one, so every tab view is laid out
            // again.
            if (this.parent.tabGravity == GRAVITY_CENTER || this.parent.mode == MODE_AUTO)
                this.parent.updateTabViews(true);

            refresh();
            return this;
        }

        /**
         * Add a script to this tab using a resource id. Similar to {@link
         * #setScript(CharSequence)}.
         *
         * @param resId A resource ID referring to the script that should be displayed
         * @return The current instance for call chaining
         */
        @NonNull
        public Tab setScriptRes(@StringRes int resId) {
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a KWTabLayout");
            }
            return setScript(parent.getResources().getText(resId));
        }

        /**
         * Add a script to this tab.
         *
         * @param script Text to use as the script
         * @return The current instance for call chaining
         * @see #getScript()
         */
        @NonNull
        public Tab setScript(@Nullable CharSequence script) {
            this.script = script;
            refresh();
            return this;
        }

        /**
         * Add an end icon to this tab using a resource id. Similar to {@link
         * #setDrawableEnd(Drawable)}.
         *
         * @param resId A resource ID referring to the end icon that should be displayed
         * @return The current instance for call chaining
         */
        @NonNull
        public Tab setDrawableEndRes(@DrawableRes int resId) {
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a KWTabLayout");
            }
            return setDrawableEnd(AppCompatResources.getDrawable(parent.getContext(), resId));
        }

        /**
         * Add a drawable end to this tab.
         *
         * @param drawableEnd A Drawable to display at the end of the text
         * @return The current instance for call chaining
         * @see #getDrawableEnd()
         */
        @NonNull
        public Tab setDrawableEnd(@Nullable Drawable drawableEnd) {
            this.drawableEnd = drawableEnd;
            refresh();
            return this;
        }

        /**
         * Add text to this tab using a resource id.
         *
         * @param resId A resource ID referring to the text that should be displayed
         * @return The current instance for call chaining
         */
        @NonNull
        public Tab setTextRes(@StringRes int resId) {
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a KWTabLayout");
            }
            return setText(parent.getResources().getText(resId));
        }

        /**
         * Add text to this tab. If there is no content description set the text is also used for
         * the content description.
         *
         * @param text Text to use for the label, or null for no label
         * @return The current instance for call chaining
         * @see #getText2()
         */
        @NonNull
        public Tab setText(@Nullable CharSequence text) {
            // 未设置description时，用text作为内容描述
            if (TextUtils.isEmpty(contentDescription) && !TextUtils.isEmpty(text)) {
                // Written straight to the view. An empty text leaves the previous description in
                // place.
                view.setContentDescription(text);
            }
            this.text = text;
            refresh();
            return this;
        }

        /**
         * Return this Tab's icon.
         *
         * @return The tab's icon drawable, or null if no icon has been set
         * @see #setIcon(Drawable)
         * @see #setIconRes(int)
         */
        @Nullable
        public Drawable getIcon() {
            return icon;
        }


        /**
         * Return this Tab's script
         *
         * @return The tab's script, or null if no script has been set
         * @see #setScript(CharSequence)
         */
        @Nullable
        public CharSequence getScript() {
            return script;
        }

        /**
         * Return this Tab's drawable end
         *
         * @return The tab's drawable end, or null if no drawable end has been set
         * @see #setDrawableEnd(Drawable)
         */
        @Nullable
        public Drawable getDrawableEnd() {
            return drawableEnd;
        }


        /**
         * Return this Tab's label visibility mode.
         *
         * @return This Tab's label visibility mode.
         * @see #setLabelVisibility(int)
         */
        @LabelVisibility
        public int getLabelVisibility() {
            return labelVisibility;
        }


        /**
         * Return the text of this Tab.
         *
         * @return The tab's text
         * @see #setText(CharSequence)
         */
        @Nullable
        public CharSequence getText2() {
            return text;
        }

        /**
         * Set the label visibility mode.
         *
         * @param labelVisibility The new label visibility mode.
         * @return The current instance for call chaining
         * @see #getLabelVisibility()
         */
        @NonNull
        public Tab setLabelVisibility(@LabelVisibility int labelVisibility) {
            this.labelVisibility = labelVisibility;
            if (this.parent.tabGravity == GRAVITY_CENTER || this.parent.mode == MODE_AUTO) {
                this.parent.updateTabViews(true);
            }
            refresh();
            return this;
        }

        /**
         * Set a custom view to be used for this tab.
         *
         * <p>If the provided custom view is or contains a {@link TextView} with an ID of {@link
         * android.R.id#text1} then that will be updated with the value given to {@link #setText(CharSequence)}.
         * Similarly, if this layout contains an {@link ImageView} with ID {@link
         * android.R.id#icon} then it will be updated with the value given to {@link
         * #setIcon(Drawable)}.
         *
         * @param view Custom view to be used as a tab.
         * @return The current instance for call chaining
         */
        @NonNull
        public Tab setCustomView(@Nullable View view) {
            this.customView = view;
            refresh();
            return this;
        }

        /**
         * Set a layout resource to be inflated as the custom view for this tab.
         *
         * @param customLayout Layout resource to be inflated to set as a custom view to the tab.
         * @return The current instance for call chaining.
         */
        @NonNull
        public Tab setCustomLayout(@LayoutRes int customLayout) {
            // Inflated against the tab view only for layout params. update() adds it as a child.
            return setCustomView(LayoutInflater.from(view.getContext()).inflate(customLayout, view, false));
        }

        /**
         * Returns the custom view used for this tab.
         *
         * @return The custom view set by {@link #setCustomView(View)}.
         * @see #setCustomView(View)
         * @see #setCustomLayout(int)
         */
        @Nullable
        public View getCustomView() {
            return customView;
        }

        /**
         * Returns the position of this tab within the layout.
         *
         * @return Current position, or {@link #INVALID_POSITION} if this tab is not currently in
         * the layout.
         */
        public int getPosition() {
            return position;
        }

        /**
         * Return the {@link KWBadgeDrawable} for this tab, if set.
         *
         * @return the badge or null
         */
        @Nullable
        public KWBadgeDrawable getBadge2() {
            return view.getBadge();
        }

        /**
         * Returns the badge for this tab. If the badge has not yet been created it is created.
         *
         * @return The badge for this tab.
         */
        @NonNull
        public KWBadgeDrawable getOrCreateBadge2() {
            return view.getOrCreateBadge();
        }

        /**
         * Shows the badge for this tab, creating it if needed.
         *
         * @return The current instance for call chaining.
         * @see #getBadge2()
         * @see #getOrCreateBadge2()
         */
        @NonNull
        public Tab showBadge() {
            getOrCreateBadge2().show();
            return this;
        }

        /**
         * Remove the badge if it is present.
         */
        public void removeBadge2() {
            view.removeBadge();
        }

        /**
         * Set the content description used for this tab for accessibility support.
         *
         * @param contentDesc The content description for this element when using accessibility.
         * @return The current instance for call chaining
         * @see #getContentDescription2()
         */
        @NonNull
        public Tab setContentDescription2(@Nullable CharSequence contentDesc) {
            contentDescription = contentDesc;
            refresh();
            return this;
        }

        /**
         * Set the content description for this tab using a resource id. Similar to
         * {@link #setContentDescription2(CharSequence)}.
         *
         * @param resId A resource ID referring to the content description
         * @return The current instance for call chaining
         * @see #getContentDescription2()
         * @see #setContentDescription2(CharSequence)
         */
        @NonNull
        public Tab setTitleRes(@StringRes int resId) {
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a KWTabLayout");
            }
            return setContentDescription2(parent.getResources().getText(resId));
        }

        /**
         * Gets the content description for this Tab, for accessibility support.
         *
         * @return The content description for this Tab.
         * @see #setContentDescription2(CharSequence)
         * @see #setTitleRes(int)
         */
        @Nullable
        public CharSequence getContentDescription2() {
            // Reads the view, which may hold the text fallback rather than an explicit
            // description.
            return view == null ? null : view.getContentDescription();
        }

        @NonNull
        public Tab setBadgeNumber(int number) {
            getOrCreateBadge2().setNumber(number);
            return this;
        }

        @NonNull
        public Tab setBadgeText(@Nullable String text) {
            getOrCreateBadge2().setText(text);
            return this;
        }

        @NonNull
        public Tab setBadgeColors(@Nullable ColorStateList colors) {

            // A detached tab ignores the colours.
            if (parent != null) {
                KWBadgeDrawable badge = getOrCreateBadge2();
                updateView(false);
                badge.setBadgeBackgroundColor(colors);
            }
            return this;
        }

        @NonNull
        public View getView() {
            return view;
        }

        /**
         * Select this <code>Tab</code>
         */
        public void select() {
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a KWTabLayout");
            }

            // Click listeners run before the selection changes, so they still see the previous
            // selection.
            parent.dispatchTabClick(this);
            parent.selectTab(this);
        }

        public void reset3() {
            parent = null;
            view = null;
            tag = null;
            icon = null;
            text = null;
            script = null;
            drawableEnd = null;
            contentDescription = null;
            position = INVALID_POSITION;
            customView = null;
            labelVisibility = TAB_LABEL_VISIBILITY_LABELED;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public @interface TabIndicatorGravity {
    }

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public @interface TabGravity {
    }

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public @interface Mode {
    }
}
