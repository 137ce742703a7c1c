/*
 * Holds sort and duration filter state for a paged list of Program items, builds requests from it
 * and publishes results through LiveData fields. loadPrograms and loadHistory subscribe to
 * repository calls whose observers clear the loading state, then push either an error into
 * commonInfoState or data into pageStateLiveData or historyLiveData. operate and refreshCampaign
 * remove one campaign's Program rows by sceneId and republish the list with the earlier paging
 * values. setTab must run before loadPrograms, since the request reads tab.key, and every
 * subscription is registered with addToComposite(copyButton).
 */
package com.global.seller.center.business.cashback.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.seller.center.business.cashback.data.model.req.OperateReq;
import com.global.seller.center.business.cashback.data.model.req.ProgramReq;
import com.global.seller.center.business.cashback.data.model.req.SceneIdReq;
import com.global.seller.center.business.cashback.data.model.resp.History;
import com.global.seller.center.business.cashback.data.model.resp.Program;
import com.global.seller.center.business.cashback.view.model.TabModel;
import com.global.seller.center.globalui.base.LoadingObserver;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ItemArray;
import com.global.seller.center.middleware.core.livedata.NoStickyLiveData;
import com.global.seller.center.middleware.ui.viewmodel.BasePagerAndroidViewModel;
import com.microsoft.clarity.p9.a;
import com.microsoft.clarity.re.d;
import com.microsoft.clarity.ri.b;
import com.microsoft.clarity.zj.BaseApiObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 活动专区模块列表 viewModel
 */
public class ProgramFragmentViewModel extends BasePagerAndroidViewModel {

    /**
     * Marker meaning sortType or durationType was never chosen; Integer.MIN_VALUE lets setTab tell
     * it apart from real values such as -1, 0 or 2.
     */
    public static final int UNSET_VALUE = Integer.MIN_VALUE;

    public final MutableLiveData<d> pageStateLiveData = new MutableLiveData<>();
    /**
     * Last page that loaded successfully: set to 1 on refresh, raised by one per successful
     * load-more, never changed on error.
     */
    public int currentPage;

    public final MutableLiveData<b<List<History>>> historyLiveData = new NoStickyLiveData<>();

    public final MutableLiveData<b<Boolean>> joinStateLiveData = new NoStickyLiveData<>();

    public TabModel tab;
    public int sortType = UNSET_VALUE;
    /**
     * Sent as durationType when tab key is 0 and as dataType for every other key.
     */
    public int durationType = UNSET_VALUE;

    /**
     * Cleared at the start of each loadPrograms call and set again only by enableLoad, so
     * canLoadMore stays false in between unless hasNoItems reports an empty list.
     */
    public boolean loadEnabled = true;
    public final a repository = a.b();

    public ProgramFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Fills defaults only for filters still unset, so switching tabs keeps choices already made:
     * sortType becomes -1, and durationType becomes 2 for tab key 0 and 0 for any other key.
     */
    public void setTab(TabModel tab) {
        this.tab = tab;
        if (sortType == UNSET_VALUE) {
            sortType = -1;
        }
        if (durationType == UNSET_VALUE) {
            durationType = tab.key == 0 ? 2 : 0;
        }
    }

    /**
     * Returns true only when the value actually changed, so callers can skip reloading when the
     * same option is picked again; setSortType follows the same rule.
     */
    public boolean setDurationType(int newType) {
        if (durationType == newType) {
            return false;
        }
        durationType = newType;
        return true;
    }

    public boolean setSortType(int newType) {
        if (sortType == newType) {
            return false;
        }
        sortType = newType;
        return true;
    }

    /**
     * 加载历史返现数据
     */
    public Disposable loadHistory(long sceneId) {
        SceneIdReq request = new SceneIdReq(sceneId);
        // Loading is shown before subscribing; both callbacks turn it off before publishing the
        // error or the history list.
        loadingState.setValue(true);
        return repository
            .c(request)
            .subscribeWith(new BaseApiObserver<List<History>>() {
                @Override
                public void onError(boolean isNetError, @Nullable String errorCode, @Nullable String errorInfo, @Nullable Object extra) {
                    loadingState.setValue(false);
                    commonInfoState.setValue(new com.microsoft.clarity.ri.a(isNetError, errorCode, errorInfo));
                }

                @Override
                public void onSuccess(List<History> histories) {
                    loadingState.setValue(false);
                    historyLiveData.setValue(new b<>(histories));
                }
            })
            .addToComposite(copyButton);
    }

    /**
     * 活动专区: isRefresh 标记是否是刷新操作
     */
    @SuppressLint("WrongConstant")
    public Disposable loadPrograms(final boolean isRefresh) {
        loadEnabled = false;
        ProgramReq request = new ProgramReq(sortType);
        // Refresh always asks for page 1, otherwise the next page: with currentPage 3 page 4 is
        // requested, and currentPage only advances in onSuccess, so a failed load-more retries the
        // same page number.
        request.pageNo = isRefresh ? 1 : (currentPage + 1);
        // The same durationType value goes into a different request field depending on the tab
        // key; tab must already be set here.
        if (tab.key == 0) {
            request.durationType = durationType;
        } else {
            request.dataType = durationType;
        }
        loadingState.setValue(true);
        return repository
            .d(tab.key, request)
            .subscribeWith(new BaseApiObserver<List<Program>>() {
                @Override
                public void onError(boolean isNetError, @Nullable String errorCode, @Nullable String errorInfo, @Nullable Object extra) {
                    loadingState.setValue(new LoadingObserver.LoadingState(isRefresh));
                    commonInfoState.setValue(new com.microsoft.clarity.ri.a(isNetError, errorCode, errorInfo));
                    // Only a failed refresh replaces the list, with the result of showPlaceholder
                    // at page 1; a failed load-more leaves the shown items unchanged.
                    if (isRefresh) {
                        pageStateLiveData.setValue(new d(showPlaceholder(true, isNetError, errorInfo), 1, true, false));
                    }
                }

                @Override
                public void onSuccess(List<Program> programs) {
                    loadingState.setValue(new LoadingObserver.LoadingState(isRefresh));
                    if (isRefresh) {
                        currentPage = 1;
                    } else {
                        currentPage++;
                    }
                    // The last argument compares the response size with request.pageSize: with
                    // pageSize 20, a response of 20 items gives true and one of 7 gives false.
                    pageStateLiveData.setValue(new d(refreshItems(programs, isRefresh),
                        currentPage,
                        isPlaceholderOnly(),
                        programs.size() >= request.pageSize));
                }
            })
            .addToComposite(copyButton);
    }

    /**
     * Enroll/Deactivate
     */
    public void operate(final long sceneId, final int action) {
        OperateReq request = new OperateReq(sceneId);
        request.action = action;
        showLoading();
        repository
            .e(request)
            .subscribeWith(new BaseApiObserver<Boolean>() {
                @Override
                public void onError(boolean isNetError, @Nullable String errorCode, @Nullable String errorInfo, @Nullable Object extra) {
                    hideLoading();
                    showCommonInfo(isNetError, errorCode, errorInfo);
                }

                @Override
                public void onSuccess(Boolean response) {
                    hideLoading();
                    // Only an explicit true counts as success; null or false shows the error
                    // string and leaves the list unchanged.
                    if (null != response && response) {
                        // Action 1 picks the join strings; any other value picks the deactivate
                        // strings.
                        showCommonInfo(action == 1
                            ? com.sc.lazada.R.string.cashback_success_join
                            : com.sc.lazada.R.string.cashback_success_deactivate);
                        // 成功，将页面中该 campaign remove
                        d pageState = pageStateLiveData.getValue();
                        // 页面刷新数据
                        ItemArray allItems = removeItems(item -> {
                            // Matches Program rows whose campaignConfig exists and carries the
                            // operated sceneId; items of other types are always kept.
                            if (!(item instanceof Program)) return false;
                            Program program = (Program) item;
                            return program.campaignConfig != null && program.campaignConfig.sceneId == sceneId;
                        });
                        // 操作成功
                        joinStateLiveData.setValue(new b<>(true));
                        // 去掉当前操作成功的活动
                        d state;
                        // Copies a_5 and b from the earlier state so paging values stay as they
                        // were after the removal; with no earlier state, currentPage and false are
                        // used instead.
                        if (pageState != null) {
                            state = new d(allItems,
                                pageState.a_5,
                                isPlaceholderOnly(),
                                pageState.b);
                        } else {
                            state = new d(allItems,
                                currentPage,
                                isPlaceholderOnly(),
                                false);
                        }
                        pageStateLiveData.setValue(state);
                    } else {
                        showCommonInfo(action == 1
                            ? com.sc.lazada.R.string.cashback_error_join
                            : com.sc.lazada.R.string.cashback_error_deactivate);
                    }
                }
            }).addToComposite(copyButton);
    }

    /**
     * 从页面中移除指定 campaign，只更新列表数据
     */
    public void refreshCampaign(final long sceneId) {
        // Performs the same removal as a successful operate, but with no request, message or
        // joinStateLiveData update.
        d pageState = pageStateLiveData.getValue();
        ItemArray allItems = removeItems(item -> {
            if (!(item instanceof Program)) return false;
            Program program = (Program) item;
            return program.campaignConfig != null && program.campaignConfig.sceneId == sceneId;
        });
        d state;
        if (pageState != null) {
            state = new d(allItems,
                pageState.a_5,
                isPlaceholderOnly(),
                pageState.b);
        } else {
            state = new d(allItems,
                currentPage,
                isPlaceholderOnly(), false);
        }
        pageStateLiveData.setValue(state);
    }

    public void clear() {
        // An already empty list returns without emitting; otherwise items is replaced and an empty
        // page-1 state is published.
        if (items.isEmpty()) return;
        items = new ItemArray();
        pageStateLiveData.setValue(new d(items, 1, true, false));
    }

    public boolean canLoadMore() {
        // True while loading is allowed, or whenever the list has no items.
        return loadEnabled || hasNoItems();
    }

    public LiveData<b<List<History>>> getHistoryData() {
        return historyLiveData;
    }

    public LiveData<b<Boolean>> getJoinState() {
        return joinStateLiveData;
    }

    public LiveData<d> getPageState() {
        return pageStateLiveData;
    }

    public void enableLoad() {
        loadEnabled = true;
    }
}
