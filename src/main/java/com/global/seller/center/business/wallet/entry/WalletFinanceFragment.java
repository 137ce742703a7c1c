/*
 * Shows the wallet finance list. It holds a header entry built from walletEntry, one row per
 * FinanceBean from the presenter, and blank filler rows that make a short list fill the screen.
 * onCreateView runs loadArguments, initView and setupFilterView in that order, then calls
 * presenter.k(). Every page reaches showSuccessPage, which rebuilds the whole list.
 * updateLayoutMeasurements measures listLayout after layout and stores the result in listHeight,
 * which addPlaceholderItems needs. When the header scrolls under headerOffset, the pinned filter
 * bar appears and the title fade starts; FilterClickScrollListener uses recyclerView and
 * filterView from here.
 */
package com.global.seller.center.business.wallet.entry;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.wallet.R;
import com.global.seller.center.business.wallet.entry.adapter.FinanceAdapter;
import com.global.seller.center.business.wallet.entry.adapter.FinanceHeaderHolder;
import com.global.seller.center.business.wallet.entry.bean.FinanceBean;
import com.global.seller.center.business.wallet.entry.bean.FinancePageBean;
import com.global.seller.center.business.wallet.entry.bean.WalletEntryBean;
import com.global.seller.center.business.wallet.view.OnFilterChangeListener;
import com.global.seller.center.business.wallet.view.TransactionFilterView;
import com.global.seller.center.middleware.ui.mvp.IView;
import com.global.seller.center.middleware.ui.mvp.MVPBaseFragment;
import com.global.seller.center.middleware.ui.view.recyclerview.DDecoration;
import com.global.seller.center.middleware.ui.view.refresh.SwipyRefreshLayout;
import com.global.seller.center.middleware.ui.view.refresh.SwipyRefreshLayoutDirection;
import com.global.seller.center.middleware.ui.view.sectionedRecyclerView.SectionedSpanSizeLookup;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.kb.b;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.util.ArrayList;
import java.util.List;

public class WalletFinanceFragment extends MVPBaseFragment<b> implements IView<List<FinanceBean>>, View.OnClickListener {

    public FrameLayout listLayout;

    public TextView warnText;

    public RecyclerView recyclerView;

    public SwipyRefreshLayout refreshLayout;

    public FinanceAdapter adapter;

    /**
     * setupFilterView replaces this with the view built by initFilterView, so after onCreateView
     * it is the one inside filterLayout, not the one found in the layout file.
     */
    public TransactionFilterView filterView;

    /**
     * 顶部吸附的筛选栏容器
     */
    public LinearLayout filterLayout;

    /**
     * Read by updateWithdrawWarning and wrapped in the header entry. loadArguments replaces it,
     * and so does a non-null result from loadWalletEntry.
     */
    public WalletEntryBean walletEntry;

    /**
     * Created on the first loadWalletEntry call and released in onDestroy.
     */
    public com.microsoft.clarity.kb.a walletPresenter;

    /**
     * Given in dp and turned into pixels in place by initView, as are itemHeight and
     * bottomPadding. 44 dp equals the height setupFilterView gives filterView.
     */
    public int headerOffset = 44;

    public int itemHeight = 78;

    /**
     * 列表布局(listLayout)的总高度
     */
    public int listHeight = 0;

    /**
     * Extra space kept free below an empty list when addPlaceholderItems counts fillers.
     */
    public int bottomPadding = 192;

    /**
     * 列表是否有提交了财务明细数据
     */
    public boolean hasData = false;

    /**
     * Passed to the presenter in createPresenter.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Binds the views and wires up the list, refresh and scroll handling. Must run once only,
     * after loadArguments. updateWithdrawWarning reads walletEntry, so a null value fails.
     * headerOffset, itemHeight and bottomPadding are passed through DisplayMetricsUtil.dpToPx in place, so a second run
     * would apply DisplayMetricsUtil.dpToPx again.
     */
    public void initView(View view) {
        headerOffset = DisplayMetricsUtil.dpToPx(headerOffset);
        itemHeight = DisplayMetricsUtil.dpToPx(itemHeight);
        bottomPadding = DisplayMetricsUtil.dpToPx(bottomPadding);
        filterView = view.findViewById(R.id.transaction_filter);
        listLayout = view.findViewById(R.id.list_layout);
        warnText = (TextView)view.findViewById(R.id.warn_text);
        recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
        refreshLayout = (SwipyRefreshLayout)view.findViewById(R.id.swipe_layout);
        filterLayout = (LinearLayout) view.findViewById(R.id.transaction_filter_layout);
        filterLayout.setBackgroundColor(getResources().getColor(R.color.qn_ffffff));


        //更新提现提示并计算列表高度
        updateLayoutMeasurements();

        // Starts with the header entry alone, so the header shows before any data arrives. The
        // layout listener registered above only fires after layout, when adapter is already set.
        List<FinancePageBean> datas = new ArrayList<>(2);
        datas.add(new FinancePageBean(walletEntry, -1));
        adapter = new FinanceAdapter(getActivity(), datas);
        adapter.setOnFilterClickListener(new FilterClickScrollListener(this));
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, manager));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        DDecoration dDecoration = new DDecoration(1, 1, 1, 1, getResources().getColor(R.color.qn_bcbbc1));
        recyclerView.addItemDecoration(dDecoration);

        refreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull reloads walletEntry and calls presenter.k(). A bottom pull calls
                // presenter.j() and stops the spinner here when that returns false.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    //刷新顶部banner信息
                    loadWalletEntry();
                    presenter.k();
                } else {
                    boolean load = presenter.j();
                    if (!load) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the first attached child is checked. Once the header has been recycled out,
                // no branch runs and the bar keeps its state.
                View firstView = recyclerView.getChildAt(0);
                if (null != firstView && firstView.getTag() instanceof FinanceHeaderHolder) {
                    int bottom = firstView.getBottom();
                    // A negative bottom leaves an already pinned bar as it is.
                    if (bottom < 0 && filterLayout.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    // Example: with headerOffset at 132 pixels, a header bottom of 120 pins the
                    // bar and 200 hides it. Each branch checks the current visibility first, so
                    // the title fade starts once per switch, not on every scroll event.
                    if (firstView.getBottom() <= headerOffset) {
                        if (filterLayout.getVisibility() == View.GONE) {
                            filterLayout.setVisibility(View.VISIBLE);
                            startTitleAnimation(true);
                        }
                    } else {
                        if (filterLayout.getVisibility() == View.VISIBLE) {
                            filterLayout.setVisibility(View.GONE);
                            startTitleAnimation(false);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    /**
     * Builds a fresh filter view from the context and sets its default filter; setupFilterView
     * calls this and adds the result to filterLayout.
     */
    public void initFilterView(View view) {
        filterView = new TransactionFilterView(view.getContext());
        filterView.setDefaultFilterType(0, 3);
    }

    @Override
    public b createPresenter() {
        return new b(PAGE_SIZE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View resultView = inflater.inflate(R.layout.fragment_wallet_finance, container, false);
        // setupFilterView must follow initView, which binds the filterLayout that setupFilterView
        // adds to.
        loadArguments();
        initView(resultView);
        setupFilterView(resultView);
        presenter.k();
        return resultView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls b() on the wallet presenter and drops it, so a later loadWalletEntry builds a new
        // one.
        if (null != walletPresenter) {
            walletPresenter.b();
            walletPresenter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.pageAppear(getActivity(), "Page_Wallet_Main", com.microsoft.clarity.ob.a.n, null);
    }

    @Override
    public void showSuccessPage(List<FinanceBean> financeBeans) {
        // hasData is reset for every page and set only for a non-empty list; a null list is
        // handled like an empty one. It must be set before addPlaceholderItems, which reads it.
        hasData = false;
        List<FinancePageBean> datas = new ArrayList<FinancePageBean>();
        datas.add(new FinancePageBean(walletEntry, -1));
        if (null != financeBeans) {
            for (FinanceBean bean : financeBeans) {
                datas.add(new FinancePageBean(bean, -3));
            }
            if (!financeBeans.isEmpty()) {
                hasData = true;
            }
        }
        // Fillers are added only once listHeight has been measured.
        addPlaceholderItems(datas);
        refreshLayout.setRefreshing(false);
        // Bottom pulls are allowed only while presenter.i() returns true.
        if (presenter.i()) {
            refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        } else {
            refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        }
        adapter.setData(datas);
    }

    @Override
    public void showErrorPage(Throwable throwable) {
        // Only the spinner is stopped; the list keeps what it already shows.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Adds filterView as the first child of filterLayout, full width and 44 dp tall, with 16 dp
     * side padding. Each filter change sends the type, then either a day count or a start and end
     * day, to the presenter before calling presenter.k().
     */
    public final void setupFilterView(View view) {
        initFilterView(view);
        filterLayout.addView(filterView, 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayMetricsUtil.dpToPx(44));
        filterView.setPadding(
                DisplayMetricsUtil.dpToPx(16),
                0,
                DisplayMetricsUtil.dpToPx(16),
                0);
        filterView.setGravity(Gravity.CENTER_VERTICAL);
        filterView.setLayoutParams(params);
        filterView.enableClickListener();
        filterView.setOnFilterChangeListener(new OnFilterChangeListener() {
            @Override
            public void onChange(String type, int dayNumber) {
                presenter.o(type);
                presenter.m(dayNumber);
                presenter.k();
            }

            @Override
            public void onChange(String type, long startDay, long endDay) {
                presenter.o(type);
                presenter.n(startDay, endDay);
                presenter.k();
            }
        });
    }


    /**
     * walletEntry is left unchanged when there are no arguments, and becomes null when the
     * arguments hold no "extra_wallet" entry.
     */
    public final void loadArguments() {
        Bundle arguments = getArguments();
        if (null != arguments) {
            walletEntry = (WalletEntryBean) arguments.get("extra_wallet");
        }
    }

    @Override
    public void refreshFragment() {
        // Re-reads the arguments and redraws the warning and the header. Once listHeight is
        // non-zero, the new layout listener only re-measures and adds no fillers.
        super.refreshFragment();
        loadArguments();
        updateLayoutMeasurements();
        adapter.updateHeader(new FinancePageBean(walletEntry, -1));
        presenter.k();
    }


    public void loadWalletEntry() {
        // The callback is registered once. Later calls reuse the presenter and only call j(false)
        // again.
        if (null == walletPresenter) {
            walletPresenter = new com.microsoft.clarity.kb.a();
            walletPresenter.a(new IView<WalletEntryBean>() {
                @Override
                public void showSuccessPage(WalletEntryBean walletEntryBean) {
                    // A null result keeps the current walletEntry; errors are ignored.
                    if (null != walletEntryBean) {
                        walletEntry = walletEntryBean;
                        updateLayoutMeasurements();
                        adapter.updateHeader(new FinancePageBean(walletEntry, -1));
                    }
                }

                @Override
                public void showErrorPage(Throwable throwable) {
                }
            });
        }
        walletPresenter.j(false);
    }

    /**
     * 向列表添加空Item
     *
     * @param data 列表
     */
    public final void addPlaceholderItems(List<FinancePageBean> data) {
        // A listHeight of 0 means listLayout has not been measured yet, so nothing is added then,
        // nor to an empty list. The first entry is left out of the row count because it is the
        // header.
        if (null == data || data.size() == 0 || listHeight == 0) {
            return;
        }
        // Example with listHeight 1800, headerOffset 132, itemHeight 234 and bottomPadding 576.
        // The header plus 4 rows with hasData true gives 1668 / 234 = 7, so 7 - 4 + 1 = 4 fillers.
        // The header alone with no data gives 1092 / 234 = 4, so 5 fillers after the extra entry
        // built with 1.
        int realHeight = listHeight - headerOffset - (hasData ? 0 : bottomPadding);
        int occupyCount = realHeight / itemHeight;
        int placeholdersCount = occupyCount - (data.size() - 1) + 1;
        // The list is changed in place; callers then hand the same list to the adapter.
        if (!hasData) {
            data.add(new FinancePageBean(null, 1));
        }
        // When there are more rows than the space holds, the count is zero or negative and no
        // fillers are added.
        if (placeholdersCount > 0) {
            for (int i = 0; i < placeholdersCount; i++) {
                data.add(new FinancePageBean(null, -3));
            }
        }
    }

    /**
     * Fades the activity's title alpha from 255 to 127 over 300 ms with no title text.
     * TitleColorAnimatorListener then fades it back, with the transaction title when fixTop is
     * true and the finance title otherwise.
     */
    public final void startTitleAnimation(boolean fixTop) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(255, 127);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new LinearInterpolator());
        final String title = getResources().getString(R.string.lazada_wallet_transaction_title);
        final String finance = getResources().getString(R.string.lazada_wallet_finance);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Stops once the activity is gone or finishing.
                if (null == getActivity() || getActivity().isFinishing()) {
                    valueAnimator.cancel();
                    return;
                }
                int value = (Integer)animation.getAnimatedValue();
                int textColor = Color.argb(value, 0, 0, 0);
                if (getActivity() instanceof OnTextColorAnimation) {
                    OnTextColorAnimation colorAnimation = (OnTextColorAnimation)getActivity();
                    colorAnimation.onTextAnimation(textColor, null);
                }
            }
        });
        valueAnimator.addListener(new TitleColorAnimatorListener(this, fixTop, title, finance));
        valueAnimator.start();
    }


    /**
     * 更新列表高度计算信息
     */
    public final void updateLayoutMeasurements() {
        // The warning is set first, so its visibility change is part of the layout that the
        // listener below measures.
        updateWithdrawWarning();
        ViewTreeObserver observer = listLayout.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call, so each updateLayoutMeasurements call measures once.
                // Every call registers a new listener.
                listLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int listHeight = listLayout.getMeasuredHeight();
                // A negative height is clamped to 0, and the old value is read before it is
                // overwritten. A measured height of 0 keeps listHeight at 0, so the next measure
                // again counts as the first.
                listHeight = (listHeight >= 0) ? listHeight : 0;
                boolean measured = WalletFinanceFragment.this.listHeight != 0;
                WalletFinanceFragment.this.listHeight = listHeight;
                // On the first measure, appends fillers to the adapter's current list in place.
                // That is why the adapter is notified of a full change. Later lists get their
                // fillers in showSuccessPage.
                if (!measured) {
                    addPlaceholderItems(adapter.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 显示提现警告
     */
    public void updateWithdrawWarning() {
        // The frozen case and the restricted case show the same text and colours. The banner is
        // hidden only when the wallet is not frozen and getWithdrawStatus returns true.
        if (walletEntry.getWithdrawFrozenStatus()) {
            //冻结
            warnText.setVisibility(View.VISIBLE);
            warnText.setText(getResources().getString(R.string.lazada_wallet_some_wallet_operations_are_restricted));
            warnText.setBackgroundColor(getResources().getColor(R.color.qn_fdeca5));
            warnText.setTextColor(getResources().getColor(R.color.qn_5aab37));
        } else {
            if (walletEntry.getWithdrawStatus()) {
                warnText.setVisibility(View.GONE);
            } else {
                //提现限制
                warnText.setVisibility(View.VISIBLE);
                warnText.setText(getResources().getString(R.string.lazada_wallet_some_wallet_operations_are_restricted));
                warnText.setBackgroundColor(getResources().getColor(R.color.qn_fdeca5));
                warnText.setTextColor(getResources().getColor(R.color.qn_5aab37));
            }
        }
    }

}
