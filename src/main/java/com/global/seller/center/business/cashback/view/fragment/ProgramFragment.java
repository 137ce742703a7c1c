/*
 * Shows one tab of cashback programs as a list that can be filtered and loaded page by page, and
 * reacts to taps on each program. The TabModel comes in through the arguments. It keys both the
 * activity-scoped view model and the filter choices, so initData must run before anything reads
 * mTab. View-model LiveData drives the list, the footer and the history dialog. Pull-down,
 * pull-up, filter changes and detail results all go back through loadPrograms or refreshCampaign.
 * A shared Disposable keeps at most one program load subscribed at a time. The host activity is
 * told about data changes and app-bar offsets through optional interfaces it may implement.
 */
package com.global.seller.center.business.cashback.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.global.seller.center.business.cashback.data.model.resp.History;
import com.global.seller.center.business.cashback.data.model.resp.Program;
import com.global.seller.center.business.cashback.databinding.CashbackFragmentProgramBinding;
import com.global.seller.center.business.cashback.view.adapter.FilterArrayAdapter;
import com.global.seller.center.business.cashback.view.adapter.ProgramAdapter;
import com.global.seller.center.business.cashback.view.dialog.DeactivateDialog;
import com.global.seller.center.business.cashback.view.dialog.JoinHistoryDialog;
import com.global.seller.center.business.cashback.view.interfaces.AppBarHost;
import com.global.seller.center.business.cashback.view.interfaces.PendingUpdateTabHost;
import com.global.seller.center.business.cashback.view.interfaces.TabDataObservable;
import com.global.seller.center.business.cashback.view.interfaces.TabDataObserver;
import com.global.seller.center.business.cashback.view.model.Filter;
import com.global.seller.center.business.cashback.view.model.TabModel;
import com.global.seller.center.business.cashback.viewmodel.ProgramFragmentViewModel;
import com.global.seller.center.globalui.base.FragmentCommonInfoObserver;
import com.global.seller.center.globalui.base.LoadingObserver;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.ViewBindingFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.q9.a;
import com.microsoft.clarity.re.d;
import com.microsoft.clarity.ri.b;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ProgramFragment extends ViewBindingFragment<CashbackFragmentProgramBinding> implements CoPullToRefreshView.OnRefreshHandler, AppBarLayout.OnOffsetChangedListener, TabDataObserver, AdapterView.OnItemSelectedListener, ProgramAdapter.OnClickListener {

    /**
     * Argument key under which newInstance stores the TabModel and initData reads it back.
     */
    private static final String KEY_TAB = "key_tab";
    private ProgramFragmentViewModel mViewModel;
    private TabModel mTab;
    private Disposable mDisposable;
    private Disposable mJoinHistoryDisposable;
    /**
     * True only while the app bar is fully collapsed. canPullUp depends on it, so paging is
     * possible only once the header is out of the way.
     */
    private boolean mAppbarIsCollapsed = false;
    private int mSpinnerParentElevation;

    /**
     * Handles the result of the detail screen opened by onDetailClick and onJoinClick. Non-OK
     * results are ignored. If the result carries a program under the same "key_program" key used
     * when launching, only that campaign is refreshed by its sceneId. Otherwise the whole tab is
     * reloaded. In both cases the host is told that this tab's data changed.
     */
    ActivityResultLauncher<Intent> mDetailLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        Program program = data == null
                                ? null
                                : data.getParcelableExtra("key_program");
                        if (program != null) {
                            mViewModel.refreshCampaign(program.campaignConfig.sceneId);
                        } else {
                            reloadData();
                        }
                        notifyTabDataChange();
                    }
                }
            }
    );

    /**
     * Callers must create the fragment this way, since initData reads the tab from the arguments
     * and later code dereferences mTab.key without a null check.
     */
    public static ProgramFragment newInstance(TabModel model) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_TAB, model);
        ProgramFragment fragment = new ProgramFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing when the activity does not implement TabDataObservable. Otherwise it reports
     * this tab's key as changed.
     */
    private void notifyTabDataChange() {
        Activity activity = getActivity();
        if (activity instanceof TabDataObservable) {
            ((TabDataObservable) activity).notifyTabDataChange(mTab.key);
        }
    }

    @Override
    public void initData(Bundle argument, Bundle savedInstanceState) {
        super.initData(argument, savedInstanceState);
        // mTab has to be assigned before the next line, because the overridden
        // getViewModelFromActivity builds the view-model key from mTab.key.
        mTab = argument.getParcelable(KEY_TAB);
        mViewModel = getViewModelFromActivity(ProgramFragmentViewModel.class);
        mViewModel.setTab(mTab);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSpinnerParentElevation = com.microsoft.clarity.gf.DimensionUtil.dpToPx(getActivity(), 6);
        // These observers use the fragment as owner, not the view, so they stay active across view
        // recreation. mViewModel must already be assigned by initData at this point.
        mViewModel.loadingLiveData().observe(this, new LoadingObserver(this));
        mViewModel.commonInfoLiveData().observe(this, new FragmentCommonInfoObserver(this));
        // Any join-state event, whatever its value, only tells the host that this tab's data
        // changed.
        mViewModel.getJoinState().observe(this, new Observer<b<Boolean>>() {
            @Override
            public void onChanged(b<Boolean> event) {
                notifyTabDataChange();
            }
        });
    }

    @Nullable
    @Override
    public CashbackFragmentProgramBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return CashbackFragmentProgramBinding.inflate(inflater, container, false);
    }

    // Once the app bar is fully collapsed, lift the filter bar and let the refresh view consume scrolls
    private void onAppBarOffsetChanged(int offset, int range) {
        // Fully collapsed means the offset equals minus the total range. With a range of 200, an
        // offset of -200 counts as collapsed and -150 does not. With a range of 0, an offset of 0
        // counts as collapsed.
        mAppbarIsCollapsed = offset == 0 - range;
        if (mAppbarIsCollapsed) {
            viewBinding.spinnerParent.setElevation(mSpinnerParentElevation);
            viewBinding.refreshView.setNotConsume(false);
        } else {
            viewBinding.spinnerParent.setElevation(0);
            viewBinding.refreshView.setNotConsume(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getActivity();
        if (activity instanceof AppBarHost) {
            // The host returns the current offset and range, which are applied at once so the
            // elevation and consume state are correct before the first scroll callback.
            Pair<Integer, Integer> pair = ((AppBarHost) activity).addOnOffsetChangedListener(this);
            onAppBarOffsetChanged(pair.first, pair.second);
        }
        viewBinding.typeSpinner.setOnItemSelectedListener(this);
        viewBinding.statusSpinner.setOnItemSelectedListener(this);
        viewBinding.typeSpinner.setAdapter(new FilterArrayAdapter(requireContext(), Filter.creteBizTypes(requireContext())));
        // The status choices depend on the tab key, while the type choices are the same for every
        // tab.
        viewBinding.statusSpinner.setAdapter(new FilterArrayAdapter(requireContext(), Filter.createStatus(requireContext(), mTab.key)));
        viewBinding.refreshView.setEnableHeader(false);
        viewBinding.refreshView.setOnRefreshHandler(this);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.recyclerView.setAdapter(new ProgramAdapter(mTab, this));
        setupObservers();
    }

    private void setupObservers() {
        mViewModel.getPageState().observe(getViewLifecycleOwner(), new Observer<d>() {
            @Override
            public void onChanged(d programs) {
                // Field b of the page state switches the load-more footer on or off, and field a
                // is the list handed to the adapter.
                viewBinding.refreshView.setEnableFooter(programs.b);
                ProgramAdapter adapter = (ProgramAdapter) viewBinding.recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.submitList(programs.a);
                }
            }
        });
        mViewModel.getHistoryData().observe(getViewLifecycleOwner(), new Observer<b<List<History>>>() {
            @Override
            public void onChanged(b<List<History>> event) {
                List<History> histories = event.a_5;
                // Null or empty results open nothing. This also guards JoinHistoryDialog, which
                // reads the first entry.
                if (histories == null || histories.isEmpty()) {
                    return;
                }
                new JoinHistoryDialog(requireContext(), histories).show();
            }
        });
    }

    @Override
    public <E extends ViewModel> E getViewModelFromActivity(@NonNull Class<E> modelClass) {
        // Adds the tab key to the view-model key, so each tab gets its own instance in the
        // activity scope and a recreated fragment for the same tab gets the same one. A null mTab
        // gives a null key part.
        return getViewModelFromActivity(
            getViewModelKey(modelClass, mTab == null ? null : String.valueOf(mTab.key)), modelClass);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        onAppBarOffsetChanged(verticalOffset, appBarLayout.getTotalScrollRange());
    }

    @Override
    public void onNoDataClicked() {
        com.microsoft.clarity.cm.c.a(this);
    }

    @Override
    public void onRetryLoad() {
        onPullDown();
    }

    @Override
    public boolean canPullDown() {
        // Pull-down is allowed only when the list cannot scroll further up, that is, when it is at
        // its top.
        return !viewBinding.recyclerView.canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        // Pull-up needs both the collapsed app bar and a list that cannot scroll further down.
        return mAppbarIsCollapsed && !viewBinding.recyclerView.canScrollVertically(1);
    }

    @Override
    public boolean isShowLoading() {
        return isRefreshing() || super.isShowLoading();
    }

    @Override
    public void showLoading() {
        // The normal loading view is skipped while the pull-to-refresh is already running or the
        // parent is showing loading, so the user never sees two indicators.
        if (isRefreshing() || isParentShowLoading()) {
            return;
        }
        super.showLoading();
    }

    private boolean isRefreshing() {
        return viewBinding != null && viewBinding.refreshView.isRefreshing();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // viewBinding can be null if loading ends after the view was destroyed, so the refresh
        // view is touched only when it exists.
        if (viewBinding != null) {
            viewBinding.refreshView.setRefreshComplete("");
        }
    }

    public void reloadData() {
        // A resumed fragment loads at once. Otherwise enableLoad is called, and onResume loads
        // when canLoadMore reports true.
        if (isResumed()) {
            onPullDown();
        } else {
            mViewModel.enableLoad();
        }
    }

    @Override
    public void onTabDataChanged() {
        reloadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldResumeLoadData()) {
            onPullDown();
        }
    }

    private boolean shouldResumeLoadData() {
        Activity activity = getActivity();
        if (activity instanceof PendingUpdateTabHost) {
            // The host can flag this tab for an update while it is hidden, and enableLoad is then
            // called before the check below.
            if (((PendingUpdateTabHost) activity).needUpdateProductData(mTab.key)) {
                mViewModel.enableLoad();
            }
        }
        return mViewModel.canLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Activity activity = getActivity();
        // Matches the registration in onViewCreated, so the activity stops calling into a fragment
        // whose view is gone.
        if (activity instanceof AppBarHost) {
            ((AppBarHost) activity).removeOnOffsetChangedListener(this);
        }
    }

    @Override
    public void onPullDown() {
        // The footer stays off until the next page state sets it again from its own field.
        viewBinding.refreshView.setEnableFooter(false);
        // Pull-down and pull-up share mDisposable, so starting either one cancels whichever load
        // is still running and only the newest request is subscribed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // true marks this call as the pull-down load, while onPullUp passes false.
        mDisposable = mViewModel.loadPrograms(true);
    }

    @Override
    public void onPullUp() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = mViewModel.loadPrograms(false);
    }

    @Override
    public void pageAppear() {
        a.p(mTab.key);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        FilterArrayAdapter adapter = (FilterArrayAdapter) parent.getAdapter();
        if (adapter == null) {
            return;
        }
        Filter item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        boolean update = false;
        // The type spinner sets the sort type and the status spinner sets the duration type, both
        // using the selected filter's code.
        if (parent == viewBinding.typeSpinner) {
            a.j(item.code);
            update = mViewModel.setSortType(item.code);
        } else if (parent == viewBinding.statusSpinner) {
            a.i(mTab.key, item.code);
            update = mViewModel.setDurationType(item.code);
        }
        // The view model reports whether the value actually changed. Choosing the same filter
        // again therefore does not clear or reload the list.
        if (update) {
            mViewModel.clear();
            onPullDown();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Empty
    }

    @Override
    public void onDetailClick(Program item, int position) {
        a.c();
        // onDetailClick and onJoinClick open the same detail route with the program under
        // "key_program" through mDetailLauncher, so both return through its result callback.
        Dragon.navigation(getActivity(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/cashback/program/detail"))
            .setLauncher(mDetailLauncher)
            .thenExtra()
            .putParcelable("key_program", item)
            .start();
    }

    @Override
    public void onDeactivateClick(Program item, int position) {
        a.b();
        new DeactivateDialog(requireContext(), item, new DeactivateDialog.OnClickListener() {
            @Override
            public void onDeactivate(Program program) {
                a.f();
                // The deactivation request goes through operate with the program's sceneId and 0
                // as its second argument.
                mViewModel.operate(program.campaignConfig.sceneId, 0);
            }

            @Override
            public void onStay(Program program) {
                com.microsoft.clarity.s9.a.a(this, program);
            }
        }).show();
    }

    @Override
    public void onJoinClick(Program item, int position) {
        a.g(item.getJoinType());
        Dragon.navigation(getActivity(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/cashback/program/detail"))
                .setLauncher(mDetailLauncher)
                .thenExtra()
                .putParcelable("key_program", item)
                .start();
    }

    @Override
    public void onJoinHistoryClick(Program item, int position) {
        a.h();
        // Cancels a history request that is still running, so only the latest click's result
        // reaches the history observer and opens a dialog.
        if (mJoinHistoryDisposable != null && !mJoinHistoryDisposable.isDisposed()) {
            mJoinHistoryDisposable.dispose();
        }
        mJoinHistoryDisposable = mViewModel.loadHistory(item.campaignConfig.sceneId);
    }
}
