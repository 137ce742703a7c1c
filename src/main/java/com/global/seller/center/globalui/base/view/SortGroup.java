/*
 * Tab bar whose tabs act as sort toggles. Each tab is tagged with a SortData item and shows a
 * SortView. setupSortData copies the items and rebuilds the tabs. Selecting or reselecting a tab
 * asks its item for the next state, shows it, clears the bar's selection when that state is 0, and
 * reports it. Unselecting a tab asks its item to clear its state. The last reported item and state
 * are cached so the listener hears only real changes, and mIgnoreCallback stops tab building from
 * advancing states.
 */
package com.global.seller.center.globalui.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.globalui.tabs.KWTabLayout;
import com.sc.lazada.R;

import java.util.ArrayList;
import java.util.List;

public class SortGroup extends KWTabLayout implements KWTabLayout.OnTabSelectedListener {

	private static final int DEF_STYLE_RES = R.style.Widget_Oblaren_SortGroup;

	/**
	 * Read by index in newTab: 0 is text size, 1 is text color, 2 is gravity, matching this order.
	 */
	private static final int[] ATTRS = new int[]{
			android.R.attr.textSize,
			android.R.attr.textColor,
			android.R.attr.gravity
	};

	private final List<SortData> mSorts = new ArrayList<>();

	private OnSortChangeListener mOnSortChangeListener;

	/**
	 * True only while populateTabsFromPagerAdapter adds a tab, so a preselected tab keeps its
	 * stored state instead of advancing it.
	 */
	private boolean mIgnoreCallback;

	private SortData mCurrentSort;
	private int mCurrentSortState;
	private int mSortViewStyle;
	/**
	 * Starts at 0, so a margin of 0 in the constructor is skipped by setSortViewMargin's equality
	 * check and leaves the divider settings unchanged.
	 */
	private int mSortViewMargin;

	public SortGroup(@NonNull Context context) {
		this(context, null);
	}

	public SortGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, R.attr.kwTabStyle);
	}

	public SortGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr, DEF_STYLE_RES);

		addOnTabSelectedListener(this);

		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SortGroup, defStyleAttr, DEF_STYLE_RES);
		mSortViewStyle = ta.getResourceId(R.styleable.SortGroup_sortViewStyle, 0);
		int margin = ta.getDimensionPixelSize(R.styleable.SortGroup_sortViewMargin, 0);
		ta.recycle();

		// setup view
		setSortViewMargin(margin);
	}

	private void dispatchChangeListener(SortData sortData, int sortState) {
		// Compares by identity and value: reselecting item A from state 1 to 2 notifies, while a
		// repeat of the same item and state does not. The cache is updated even when no listener
		// is set.
		if (mCurrentSort != sortData || mCurrentSortState != sortState) {
			mCurrentSort = sortData;
			mCurrentSortState = sortState;
			if (mOnSortChangeListener != null) {
				mOnSortChangeListener.onSortChanged(this, sortData, sortState);
			}
		}
	}

	@NonNull
	@Override
	public Tab newTab() {
		Tab tab = super.newTab();

		final Context context = getContext();
		SortView view = new SortView(context, mSortViewStyle);
		// A style of 0 means no sort-view style, so the SortView keeps its own defaults.
		if (mSortViewStyle > 0) {
			TypedArray ta = context.obtainStyledAttributes(mSortViewStyle, ATTRS);
			if (ta.hasValue(0)) {
				// The dimension is read in pixels and applied with COMPLEX_UNIT_PX, so it is not
				// scaled a second time.
				view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(0, 0));
			}
			if (ta.hasValue(1)) {
				view.setTextColor(ta.getColorStateList(1));
			}
			if (ta.hasValue(2)) {
				view.setGravity(ta.getInt(2, 0));
			}
			ta.recycle();
		}
		// The custom view is made non-clickable so that touches reach the tab itself and drive
		// selection.
		view.setClickable(false);
		tab.setCustomView(view);

		return tab;
	}

	@Override
	public void onTabReselected(Tab tab) {
		if (mIgnoreCallback) {
			return;
		}

		SortView view = (SortView) tab.getCustomView();
		SortData sortData = (SortData) tab.getTag();
		if (view != null && sortData != null) {
			int sortState = sortData.nextSortState();
			view.setSortState(sortState);
			// A state of 0 is treated as no sort, so the bar drops its selection and the next tap
			// on this tab counts as a new selection.
			if (sortState == 0) {
				selectTab(null);
			}
			dispatchChangeListener(sortData, sortState);
		}
	}

	@Override
	public void onTabSelected(Tab tab) {
		if (mIgnoreCallback) {
			return;
		}

		SortView view = (SortView) tab.getCustomView();
		SortData sortData = (SortData) tab.getTag();
		if (view != null && sortData != null) {
			int sortState = sortData.nextSortState();
			view.setSortState(sortState);
			if (sortState == 0) {
				selectTab(null);
			}
			dispatchChangeListener(sortData, sortState);
		}
	}

	@Override
	public void onTabUnselected(Tab tab) {
		if (mIgnoreCallback) {
			return;
		}

		SortView view = (SortView) tab.getCustomView();
		SortData sortData = (SortData) tab.getTag();
		if (view != null && sortData != null) {
			// The cleared state returned by the item is shown on the view, but it is not reported
			// to the listener.
			int sortState = sortData.clearSortState();
			view.setSortState(sortState);
		}
	}

	public SortData getCurrentSort() {
		return mCurrentSort;
	}

	public int getCurrentSortState() {
		return mCurrentSortState;
	}

	public void populateTabsFromPagerAdapter() {
		// Rebuilds every tab from mSorts, discarding the current tabs and their views.
		removeAllTabs();

		if (mSorts != null) {
			final int adapterCount = mSorts.size();
			for (int i = 0; i < adapterCount; i++) {
				Tab tab = newTab();
				SortData sortData = mSorts.get(i);
				tab.setTag(sortData);
				tab.setText(sortData.getName());
				SortView view = (SortView) tab.getCustomView();
				if (view != null) {
					// Shows the item's stored state without advancing it, so restored data appears
					// as it was.
					view.setSortState(sortData.currentSortState());
				}
				mIgnoreCallback = true;
				// The flag is raised only around addTab, so selecting an item whose isSelected is
				// true does not call nextSortState.
				addTab(tab, sortData.isSelected());
				mIgnoreCallback = false;
			}
		}
	}

	public void setSortViewMargin(int margin) {
		if (mSortViewMargin != margin) {
			mSortViewMargin = margin;
			if (margin == 0) {
				// A margin of 0 removes the dividers; any other value shows a divider built from
				// it only between tabs.
				setTabDividerDrawable(null);
				setTabShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
			} else {
				setTabDividerDrawable(new com.microsoft.clarity.ne.b(margin, 0));
				setTabShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
			}
		}
	}

	public void setSortViewStyle(int sortViewStyle) {
		// Affects only tabs created later by newTab; existing tabs keep their look until
		// setupSortData rebuilds them.
		mSortViewStyle = sortViewStyle;
	}

	public void setOnSortChangeListener(OnSortChangeListener listener) {
		mOnSortChangeListener = listener;
	}

	public void setupSortData(List<? extends SortData> sortData) {
		// The items are copied into the group's own list, so changes to the caller's list appear
		// only after this is called again.
		mSorts.clear();
		mSorts.addAll(sortData);

		populateTabsFromPagerAdapter();
	}

	public interface SortData {
		CharSequence getName();

		boolean isSelected();

		int clearSortState();

		int nextSortState();

		int currentSortState();
	}

	public interface OnSortChangeListener {
		void onSortChanged(SortGroup sortGroup, SortData sortData, int sortState);
	}
}
