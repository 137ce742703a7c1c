/*
 * Runs the home page: a header, a toolbar, a tip area and a pull-to-refresh list of widgets, all
 * driven through widgetAdapter. The list is filled at once from a cached or built-in default set
 * of plugin entities, and then replaced when the home model's asynchronous widget request answers
 * through applyPluginList. A pull clears canPullRefresh, posts a delayed timeout message and
 * reloads. The gate reopens either when onAllNetworkTasksFinished runs or when
 * RefreshTimeoutHandler fires ten seconds later. Local events and EventBus events either reload at
 * once or set pendingRefresh and holidayModeChanged, which onResume consumes.
 */
package com.global.seller.center.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.dynamic.framework.IAllNetworkTasksFinishCallback;
import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.foundation.plugin.ui.activity.QapCaptureActivity;
import com.global.seller.center.foundation.plugin.widget.event.HolidayModeChangeEvent;
import com.global.seller.center.foundation.router.service.message.INoticeService;
import com.global.seller.center.foundation.router.service.plugin.IPluginService;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.global.seller.center.home.presenter.StrongReminderPresenter;
import com.global.seller.center.home.tools.SsuHomeRefreshTimeOutListener;
import com.global.seller.center.home.widgets.refresh.SsuHomeRefreshBgView;
import com.global.seller.center.middleware.core.event.ILocalEventCallback;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.ui.base.AbsBaseFragment;
import com.global.seller.center.middleware.ui.view.refresh.SsuRefreshView;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.pf.f;
import com.microsoft.clarity.pf.n;
import com.taobao.orange.OrangeConfig;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Ssu page
 */
public class SsuHomepageFragment extends AbsBaseFragment
        implements IAllNetworkTasksFinishCallback, ILocalEventCallback, View.OnClickListener,
        CoPullToRefreshView.OnRefreshListener, StrongReminderPresenter.IView {

    /**
     * Used as the tag for every AppLogger call here, including the error log in
     * PullRefreshHandler.
     */
    public static final String logTag = "SsuHomepageFragment";

    /**
     * The "what" code of the delayed message posted in onPullDown and removed in
     * onAllNetworkTasksFinished and onDestroy. RefreshTimeoutHandler.handleMessage does not check
     * the code, so any message it receives closes the header.
     */
    public static final int MSG_REFRESH_TIME_OUT = 0x8899;

    /** How long a pull refresh may wait for its cards before the header closes anyway. */
    public static final long REFRESH_TIME_OUT_MILLIS = 10 * 1000;

    /**
     * Set by local event type 27 and consumed once by onResume, which clears it and calls
     * refreshFragment. A refresh requested while the page is in the background therefore runs on
     * the next resume.
     */
    public boolean pendingRefresh;

    /**
     * Created in onCreateView and set to null in onDestroyView. Model callbacks, local events and
     * tip calls can arrive after the view is gone, so uses outside view creation check it for null
     * first.
     */
    public f widgetAdapter;

    public View rootView;

    public LinearLayout viewContainer;

    public LinearLayout headerContainer;

    /**
     * Looked up inside viewContainer and handed to widgetAdapter by showTip and dismissTip.
     */
    public LinearLayout tipContainer;

    public OblarenToolbar toolbar;

    public RecyclerView workbenchList;

    /**
     * The list last handed to widgetAdapter.l. It is replaced by loadDefaultWidgets and
     * applyPluginList and edited in place by local event 31. When it is null or empty, a pull
     * refresh always takes the default-widget path.
     */
    public List<SsuPluginEntity> pluginEntities;

    /**
     * Created in onCreate, which runs before onCreateView, so the first loadWidgets call in
     * onCreateView can already request from it.
     */
    public SsuHomeModel homeModel;

    public CoPullToRefreshView pullToRefreshView;

    public SsuRefreshView refreshView;

    /**
     * Gate against overlapping pull refreshes. onPullDown clears it. onAllNetworkTasksFinished or
     * the timeout listener (resetPullFlag) sets it back.
     */
    public boolean canPullRefresh = true;

    /**
     * Created in onCreateView. onDestroy removes its pending message and sets it to null.
     */
    public RefreshTimeoutHandler timeoutHandler;

    public static final int maxRetryCount = 100;

    /**
     * When true, every onResume calls showDialog. onCreate sets it to the negation of the
     * "param_show_rurial" argument; it stays false when the fragment has no arguments.
     */
    public boolean showRuralDialog = false;

    public View headerContentView;

    /**
     * Starts fully transparent. PullRefreshHandler switches its alpha between 0 and 1 during a
     * pull. onStop pauses its animation and onStart resumes it.
     */
    public SsuHomeRefreshBgView refreshBgView;

    public View placeholderView;

    /**
     * Set by HolidayModeChangeEvent. onResume reloads with loadWidgets(false) and then clears it,
     * so several events while paused cause one reload.
     */
    public boolean holidayModeChanged = false;

    public StrongReminderPresenter strongReminderPresenter;

    public com.microsoft.clarity.zf.a noticeDialogHelper = new com.microsoft.clarity.zf.a();

    /**
     * 5 * 60 * 1000 = 300000 ms. shouldRefresh returns false for any pull within this window after
     * the last recorded refresh time.
     */
    public long refreshIntervalMillis = 5 * 60 * 1000;

    /**
     * -1 means no refresh has been recorded yet. shouldRefresh's first call stores the current
     * time and returns true.
     */
    public long lastRefreshTime = -1L;

    public final int flags = 458459456;

    /**
     * Upper-case country codes read from remote config in onCreate. onCreateView compares the
     * upper-cased current country code against them.
     */
    public Set<String> todoCountries = new HashSet<String>();

    public SsuHomepageFragment() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent is ignored. Only request code 1 with RESULT_OK and a non-empty
        // "adddata" string array is passed on to widgetAdapter.K.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String[] addedData = data.getStringArrayExtra("adddata");
            if (addedData != null && addedData.length != 0) {
                if (widgetAdapter != null) {
                    widgetAdapter.K(addedData);
                }
            }
        }
    }

    @Override
    public void onAllNetworkTasksFinished() {
        // Closes the header and reopens the pull gate. Removing the pending timeout message stops
        // it from firing later and closing the header of a newer refresh.
        pullToRefreshView.setRefreshComplete("");
        canPullRefresh = true;
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(MSG_REFRESH_TIME_OUT);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppLogger.d("home", logTag, "onCreate()");
        super.onCreate(savedInstanceState);
        // Created here because onStart calls checkStrongReminder, which uses the presenter.
        strongReminderPresenter = new StrongReminderPresenter(this);
        com.microsoft.clarity.qi.a.b().h(this);

        // EventBus throws when the same subscriber registers twice, so registration happens only
        // when not already registered.
        if (!EventBus.f().o(this)) {
            EventBus.f().v(this);
        }

        // The config value is a JSON array of country codes. When the key is missing, the default
        // "[\"MY\"]" is used, giving the set {"MY"}.
        List<String> loginTodoCountries = JSON.parseArray(OrangeConfig.getInstance().getConfig("login_config", "New_TODO_Country", "[\"MY\"]"), String.class);
        todoCountries.addAll(loginTodoCountries);

        Bundle bundle = getArguments();
        if (bundle != null) {
            showRuralDialog = !bundle.getBoolean("param_show_rurial");
        }

        // A fresh model per fragment instance; it outlives view recreation together with
        // pluginEntities.
        homeModel = new SsuHomeModel();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The same two item ids are also handled by the toolbar listener in onCreateView, with
        // matching branches.
        inflater.inflate(R.menu.oblaren_home_tool_bar_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppLogger.d("home", logTag, "onCreateView()");
        // Built before anything else in the view, because addHeaderView and the list loading below
        // both call it.
        widgetAdapter = new f(getContext(), getViewLifecycleOwner(), new com.microsoft.clarity.pf.h(getContext(), this),
                this);

        rootView = inflater.inflate(R.layout.layout_ssu_homepage, container, false);

        viewContainer = (LinearLayout) rootView.findViewById(R.id.view_container);
        headerContainer = (LinearLayout) rootView.findViewById(R.id.ssu_home_header_container);
        toolbar = (OblarenToolbar) rootView.findViewById(R.id.ssu_home_tool_bar);
        // Mirrors onOptionsItemSelected. The scan item builds com.microsoft.clarity.sq.a only when
        // the context is an Activity, yet it reports the click as consumed either way. The notice
        // item posts LocalMessage type 32 with "fragment_message". Any other item returns false.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_scan) {
                    Context ctx = getContext();
                    if (ctx instanceof Activity) {
                        com.microsoft.clarity.sq.a scanner = new com.microsoft.clarity.sq.a((Activity) ctx);
                        scanner.q(QapCaptureActivity.class);
                        scanner.i();
                        UTTrackUtil.commitClickEvent("Page_homepage", "scan");
                    }
                    return true;
                } else if (menuItem.getItemId() == R.id.action_notice) {
                    //跳整合消息页
                    LocalMessage message = new LocalMessage(32, "fragment_message");
                    com.microsoft.clarity.qi.a.b().a(message);
                    UTTrackUtil.commitClickEvent("Page_homepage", "notice");
                    return true;
                }
                return false;
            }
        });
        tipContainer = (LinearLayout) viewContainer.findViewById(R.id.tip_container);
        workbenchList = (RecyclerView) rootView.findViewById(R.id.workbench_parent);

        RelativeLayout rootHeaderLayout = (RelativeLayout) rootView.findViewById(R.id.ssu_home_root);
        // The header's status-bar padding is set here, before the refresh handler starts changing
        // the header container's alpha.
        addHeaderView(inflater, headerContainer);
        refreshBgView = (SsuHomeRefreshBgView) rootView.findViewById(R.id.ssu_home_refresh_bg);
        // Hidden until the user pulls; PullRefreshHandler makes it fully visible as soon as the
        // header moves.
        refreshBgView.setAlpha(0);
        pullToRefreshView = (CoPullToRefreshView) rootView.findViewById(R.id.refresh_view);
        refreshView = new SsuRefreshView(getContext(), pullToRefreshView);
        pullToRefreshView.setHeaderView(refreshView);
        // The lambda reopens canPullRefresh when the ten-second timeout fires without
        // onAllNetworkTasksFinished having been called.
        timeoutHandler = new RefreshTimeoutHandler(pullToRefreshView, () -> resetPullFlag());
        pullToRefreshView.setOnRefreshListener(this);
        // Minimum loading time of 1500 ms for the pull-to-refresh view. The header is the only
        // direction enabled; the footer is off.
        pullToRefreshView.setLoadingMinTime(1500);
        pullToRefreshView.addPtrUIHandler(new PullRefreshHandler());
        pullToRefreshView.setEnableFooter(false);
        pullToRefreshView.setEnableHeader(true);

        // pluginEntities is non-empty here only when this fragment instance kept it from an
        // earlier view. It is bound to the new adapter before the reload so the list is not blank.
        if (pluginEntities != null && pluginEntities.size() != 0) {
            widgetAdapter.l(workbenchList, pluginEntities);
        }
        // On a first creation lastRefreshTime is -1, so shouldRefresh returns true and the default
        // widgets load, followed by the model request.
        loadWidgets(true);

        // The current country code is upper-cased before the lookup, so "my" matches the default
        // entry "MY". Countries outside the set go to onHomeLoadedEmpty.
        String localN = com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode().toUpperCase();
        if (todoCountries.contains(localN)) {
            HomepageUtils.initNewTodo(getContext());
        } else {
            onHomeLoadedEmpty();
        }

        setHasOptionsMenu(true);

        return rootView;
    }

    public final void onHomeLoadedEmpty() {

    }

    public final void addHeaderView(LayoutInflater inflater, ViewGroup ctn) {
        // The header content view comes from the adapter and is added to headerContainer. It must
        // be called after widgetAdapter exists.
        headerContentView = widgetAdapter.R(getContext())
                .onCreateView(inflater, ctn);
        headerContainer.addView(headerContentView);
        // The value from com.microsoft.clarity.wd0.b.c becomes the container's top padding only;
        // the other three sides are set to zero.
        int statusBarHeight = com.microsoft.clarity.wd0.b.c(getContext());
        headerContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * A static class that holds the refresh view weakly, so a delayed message still queued does
     * not keep the view reachable.
     */
    public static class RefreshTimeoutHandler extends Handler {

        public WeakReference<CoPullToRefreshView> viewRef;

        public SsuHomeRefreshTimeOutListener timeOutListener;

        public RefreshTimeoutHandler(CoPullToRefreshView pullToRefreshView, SsuHomeRefreshTimeOutListener timeOutListener) {
            this.viewRef = new WeakReference<>(pullToRefreshView);
            this.timeOutListener = timeOutListener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the view has already been collected, neither the header nor the listener is
            // touched, so canPullRefresh is left as it was.
            if (this.viewRef != null && this.viewRef.get() != null) {
                viewRef.get().setRefreshComplete("");
                this.timeOutListener.timeOut();
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HolidayModeChangeEvent event) {
        // Delivered on the main thread. The widget reload waits until onResume, where the flag is
        // read and cleared.
        holidayModeChanged = true;
    }

    @Override
    public void onDestroy() {
        AppLogger.d("home", logTag, "onDestroy()");
        super.onDestroy();
        com.microsoft.clarity.qi.a.b().i(this);

        // Unregisters only when registered, matching the guarded register in onCreate.
        if (EventBus.f().o(this)) {
            EventBus.f().A(this);
        }
        // Removes any pending timeout so it cannot fire after the fragment is destroyed. The
        // handler is then set to null.
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(MSG_REFRESH_TIME_OUT);
            timeoutHandler = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is released with the view. Later model callbacks and events find null and
        // skip their adapter calls.
        widgetAdapter = null;
    }

    @Override
    public void onEvent(LocalMessage localMessage) {
        // Types not listed in the switch, and null messages, are ignored.
        if (localMessage == null) {
            return;
        }

        int i = localMessage.getType();
        switch (i) {
            // Types 29 and 33 re-request the widget list from the model, without the
            // default-widget step.
            case 29:
            case 33:
                loadWidgetsFromModel();
                break;
            case 27:
                pendingRefresh = true;
                break;
            // Type 31 removes every plugin whose name equals the message's string value and
            // re-binds after each removal. The --j keeps the index on the element that shifted
            // into the freed slot. Example: names [a,b,b,c] with "b": at j=1 the first b is
            // removed, j goes back to 0 and then up to 1, where the second b now sits and is
            // removed too, leaving [a,c].
            case 31:
                String pluginName = localMessage.getStringValue();
                if (pluginEntities != null) {
                    for (int j = 0; j < pluginEntities.size(); ++j) {
                        SsuPluginEntity item = pluginEntities.get(j);
                        if (item.name.equals(pluginName)) {
                            pluginEntities.remove(item);
                            --j;
                            if (widgetAdapter != null) {
                                widgetAdapter.l(workbenchList, pluginEntities);
                            }
                        }
                    }
                }
                break;
            case 9:
                showDialog();
                break;
        }
    }

    public final void showDialog() {
        // The workbench dialog shows when the notice service is not routed, or when
        // showSystemNotification returns false; a true return suppresses it.
        boolean shouldOpenInWorkbench = true;
        INoticeService noticeService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(INoticeService.class);
        if (noticeService != null) {
            shouldOpenInWorkbench = !noticeService.showSystemNotification(getActivity());
        }

        if (shouldOpenInWorkbench) {
            noticeDialogHelper.r(getActivity());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        AppLogger.d("home", logTag, "onHiddenChanged()");
        if (widgetAdapter != null) {
            // Passes the hidden flag and the page name "Page_homepage" to widgetAdapter.G.
            widgetAdapter.G(hidden, "Page_homepage");
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Same branches as the toolbar listener in onCreateView. Any other item is passed to the
        // superclass.
        if (item.getItemId() == R.id.action_scan) {
            Context ctx = getContext();
            if (ctx instanceof Activity) {
                com.microsoft.clarity.sq.a scanner = new com.microsoft.clarity.sq.a((Activity) ctx);
                scanner.q(QapCaptureActivity.class);
                scanner.i();
                UTTrackUtil.commitClickEvent("Page_homepage", "scan");
            }
            return true;
        } else if (item.getItemId() == R.id.action_notice) {
            LocalMessage message = new LocalMessage(32, "fragment_message");
            com.microsoft.clarity.qi.a.b().a(message); //跳整合消息页
            UTTrackUtil.commitClickEvent("Page_homepage", "notice");
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        AppLogger.d("home", logTag, "onPause()");
        super.onPause();

        if (widgetAdapter != null) {
            // Passes the page name to widgetAdapter.O while the adapter still exists.
            widgetAdapter.O("Page_homepage");
        }
    }

    private void resetPullFlag() {
        canPullRefresh = true;
    }

    @Override
    public void onPullDown() {
        // The gate is closed and the timeout armed before loading starts. A second pull during the
        // load is then ignored, and the header still closes within ten seconds if
        // onAllNetworkTasksFinished never comes.
        if (canPullRefresh) { // prevent repeat requests
            UTTrackUtil.commitClickEvent("Page_homepage", "pullRefresh");
            canPullRefresh = false;
            timeoutHandler.sendEmptyMessageDelayed(MSG_REFRESH_TIME_OUT, REFRESH_TIME_OUT_MILLIS);
            loadWidgets(true);

            // After the widgets, the offline package load runs only when the plugin service is
            // routed. The strong reminder check is flagged as manual here, unlike the one in
            // onStart.
            IPluginService pluginService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IPluginService.class);
            if (pluginService != null) {
                pluginService.loadOfflinePackage();
            }
            checkStrongReminder(true);
        }
    }

    @Override
    public void onPullUp() {

    }

    @Override
    public void onResume() {
        AppLogger.d("home", logTag, "onResume()");
        super.onResume();


        // Two page-appear records are sent on each resume: one with n.J, one with the page name
        // itself.
        UTTrackUtil.pageAppear(getActivity(), "Page_homepage", n.J, null);
        UTTrackUtil.pageAppear(getActivity(), "Page_homepage", "Page_homepage", null);

        // The flag is cleared before the refresh so the deferred refresh runs only once.
        if (pendingRefresh) {
            pendingRefresh = false;
            refreshFragment();
        }

        if (holidayModeChanged) {
            // loadWidgets(false) goes straight to loadDefaultWidgets, skipping the five-minute
            // interval that applies to pull refreshes.
            loadWidgets(false);
            holidayModeChanged = false;
        }

        // Runs on every resume while showRuralDialog is true; nothing here ever clears it.
        if (showRuralDialog) {
            showDialog();
        }

    }

    @Override
    public String getEventType() {
        return "fragment_home";
    }

    @Override
    public void onStart() {
        AppLogger.d("home", logTag, "onStart()");
        super.onStart();

        // The reminder check runs on every start with byManual false, and reminder results land in
        // strongReminderOpened or strongReminderNotOpen.
        checkStrongReminder(false);

        if (refreshBgView != null) {
            refreshBgView.resumeAnim();
        }
    }

    @Override
    public void onStop() {
        AppLogger.d("home", logTag, "onStop()");
        super.onStop();

        if (refreshBgView != null) {
            refreshBgView.pauseAnim();
        }
    }

    /**
     * An inner class, not a static one, because it reads the fragment's refresh view, background
     * view and header container.
     */
    public class PullRefreshHandler extends com.microsoft.clarity.nh.a {

        @Override
        public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
            // Alpha is 1 - pos/80 below 80 px and 0 at or beyond it. Example: pos 20 gives 0.75
            // with the pull text, and pos 100 gives 0 with the release text. If the calculation
            // throws, alpha stays 1 and the exception is only logged.
            float alpha = 1.0f;
            try {
                float mOffsetToRefresh = 80;
                float currentPos = ptrIndicator.getCurrentPosY();
                if (currentPos < mOffsetToRefresh) {
                    alpha += -(currentPos / mOffsetToRefresh) * 1.0f;
                    // The context check skips the text update when callbacks arrive after the
                    // fragment has detached.
                    if (SsuHomepageFragment.this.getContext() != null) {
                        SsuHomepageFragment.this.getRefreshView().setRefreshText(
                                SsuHomepageFragment.this.getContext().getString(R.string.ssu_pull_to_refresh));
                    }
                } else {
                    alpha = 0.0f;
                    if (SsuHomepageFragment.this.getContext() != null) {
                        SsuHomepageFragment.this.getRefreshView().setRefreshText(
                                SsuHomepageFragment.this.getString(R.string.ssu_release_to_refresh));
                    }
                }
            } catch (Exception e) {
                AppLogger.logError(logTag, e.getMessage());
            }
            // The background is all-or-nothing: any alpha below 1, meaning any downward offset,
            // shows it fully and starts both animations. Only the rest position hides it and stops
            // them.
            if (alpha < 1.0f) {
                SsuHomepageFragment.this.getRefreshBgView().setAlpha(1.0f);

                getRefreshBgView().startAnim();
                getRefreshView().startAnim();
            } else {
                SsuHomepageFragment.this.getRefreshBgView().setAlpha(0.0f);

                getRefreshBgView().stopAnim();
                getRefreshView().stopAnim();
            }

            // Only the header container fades gradually, using the alpha computed above.
            getHeaderContainer().setAlpha(alpha);
        }

        @Override
        public void onUIRefreshBegin(PtrFrameLayout frame) {
            beginRefresh(frame);
        }

        @Override
        public void onUIRefreshComplete(PtrFrameLayout frame, boolean isRefreshComplete) {
            finishRefresh(frame);
        }
    }

    /**
     * 更新页面
     */
    @Override
    public void refreshFragment() {
        // Subject to the same interval as a pull: within five minutes of the last recorded
        // refresh, with widgets present, this calls widgetAdapter.F(true) instead of reloading.
        loadWidgets(true);
        UTTrackUtil.pageAppear(getActivity(), "Page_homepage", n.J, null);
    }

    @Override
    public String getUTPageName() {
        return "Page_homepage";
    }

    public final void beginRefresh(PtrFrameLayout frameLayout) {
        // The view is created in onCreateView, so refresh callbacks before that do nothing.
        if (refreshView == null) {
            return;
        }
        refreshView.performRefresh();
    }

    public final void finishRefresh(PtrFrameLayout frameLayout) {
        if (refreshView == null) {
            return;
        }
        // The completion call comes before the reset, so the view is reset only after its refresh
        // is marked complete.
        refreshView.onRefreshComplete();
        refreshView.resetView();
    }

    public final void loadWidgets(boolean isPullRefresh) {
        // Non-pull loads always use the default path, with no interval check.
        if (!isPullRefresh) {
            loadDefaultWidgets();
            return;
        }

        // shouldRefresh is evaluated first, so every pull updates lastRefreshTime when the
        // interval has passed, even when the other conditions alone would pick defaults. Example:
        // pulls at 0, 2 and 6 minutes give defaults, then widgetAdapter.F(true), then defaults
        // again.
        if (shouldRefresh() || widgetAdapter == null
                || pluginEntities == null || pluginEntities.size() == 0) {
            loadDefaultWidgets();
        } else {
            widgetAdapter.F(true);
        }
    }

    public final boolean shouldRefresh() {
        // Only the very first call takes this branch; afterwards the time is only updated when a
        // new interval starts.
        if (lastRefreshTime < 0) {
            lastRefreshTime = System.currentTimeMillis();
            return true;
        }

        // Within the interval nothing is recorded, so repeated pulls do not push the next full
        // refresh further away.
        if (System.currentTimeMillis() - lastRefreshTime < refreshIntervalMillis) {
            return false;
        }

        lastRefreshTime = System.currentTimeMillis();
        return true;
    }

    public final void loadDefaultWidgets() {
        // The cached list is used as it is, even when empty; the built-in JSON is parsed only when
        // the cache returns null.
        List<SsuPluginEntity> entities = homeModel.getCachedWidgetList();
        if (entities == null) {
            // New sellers get a built-in list of four entries; other sellers get nine. Fastjson
            // binds each entry's keys to the same-named SsuPluginEntity properties.
            if (LoginModule.getInstance().isNewSeller()) {
                entities = JSON.parseArray(
                        "[\n" +
                                "    {\n" +
                                "        \"linkUrl\":\"darazseller://com.oblaren.sc/storeEdit\",\n" +
                                "        \"name\":\"store\",\n" +
                                "        \"on\":\"1\",\n" +
                                "        \"type\":\"store\"\n" +
                                "    },\n" +
                                "    {\n" +
                                "        \"api\":{\n" +
                                "            \"name\":\"mtop.oblaren.merchant.onboard.mission.homepage.todo\"\n" +
                                "        },\n" +
                                "        \"name\":\"ssu\",\n" +
                                "        \"on\":\"1\",\n" +
                                "        \"type\":\"ssu\"\n" +
                                "    },\n" +
                                "    {\n" +
                                "        \"description\":\"Join the 'Shopmart Seller' Facebook group for exclusive tips on selling more.\",\n" +
                                "        \"linkUrl\":\"https://www.facebook.com/ShopmartSellers/\",\n" +
                                "        \"name\":\"facebook\",\n" +
                                "        \"on\":\"1\",\n" +
                                "        \"title\":\"Facebook Group\",\n" +
                                "        \"type\":\"common\"\n" +
                                "    },\n" +
                                "    {\n" +
                                "        \"description\":\"Derectly chat with our Seller Support Team regarding any questions or concerns.\",\n" +
                                "        \"name\":\"livechat\",\n" +
                                "        \"on\":\"1\",\n" +
                                "        \"title\":\"Live Chat\",\n" +
                                "        \"type\":\"common\"\n" +
                                "    }\n" +
                                "]",
                        SsuPluginEntity.class);
            } else {
                // The non-new-seller list adds nested "data" arrays of tab entries for the orders,
                // product and performance widgets.
                entities = JSON.parseArray(
                        "[\n" +
                                "    {\n" +
                                "        \"api\":{\n" +
                                "            \"name\":\"mtop.oblaren.merchant.homepage.plugin.store.data\"\n" +
                                "        },\n" +
                                "        \"linkUrl\":\"darazseller://com.oblaren.sc/storeEdit\",\n" +
                                "        \"name\":\"store\",\n" +
                                "        \"on\":\"1\",\n" +
                                "        \"type\":\"store\",\n" +
                                "        \"verified\":\"true\"\n" +
                                "    },\n" +
                                "    {\n" +
                                "        \"api\":{\n" +
                                "            \"name\":\"mtop.oblaren.merchant.homepage.plugin.orders.data\"\n" +
                                "        },\n" +
                                "        \"data\":[\n" +
                                "            {\n" +
                                "                \"code\":\"pending\",\n" +
                                "                \"linkUrl\":\"darazseller://com.oblaren.sc/ordersList?tab=pending\",\n" +
                                "                \"title\":\"Pending\"\n" +
                                "            },\n" +
                                "            {\n" +
                                "                \"code\":\"readyToShip\",\n" +
                                "                \"linkUrl\":\"darazseller://com.oblaren.sc/ordersList?tab=readyToShip\",\n" +
                                "                \"title\":\"To Ship\"\n" +
                                "            },\n" +
                                "            {\n" +
                                "                \"code\":\"shipped\",\n" +
                                "                \"linkUrl\":\"darazseller://com.oblaren.sc/ordersList?tab=shipped\",\n" +
                                "                \"title\":\"Shipped\"\n" +
                                "            },\n" +
                                "            {\n" +
                                "                \"code\":\"returned\",\n" +
                                "                \"linkUrl\":\"darazseller://com.oblaren.sc/ordersList?tab=returned\",\n" +
                                "                \"title\":\"Returned\"\n" +
                                "            }\n" +
                                "        ],\n" +
                                "        \"linkUrl\":\"darazseller://com.oblaren.sc/ordersList\",\n" +
                                "        \"name\":\"orders\",\n" +
                                "        \"on\":\"1\",\n" +
                                "        \"type\":\"orders\"\n" +
                                "    },\n" +
                                "    {\n" +
                                "        \"api\":{\n" +
                                "            \"name\":\"mtop.oblaren.merchant.homepage.plugin.product.data\"\n" +
                                "        },\n" +
                                "        \"data\":[\n" +
                                "            {\n" +
                                "                \"code\":\"pendingApproval\",\n" +
                                "                \"linkUrl\":\"darazseller://com.oblaren.sc/productList?tab=pending\",\n" +
                                "                \"title\":\"Pending\"\n" +
                                "            },\n" +
                                "            {\n" +
                                "                \"code\":\"online\",\n" +
                                "                \"linkUrl\":\"darazseller://com.oblaren.sc/productList?tab=online\",\n" +
                                "                \"title\":\"Online\"\n" +
                                "            },\n" +
                                "            {\n" +
                                "                \"code\":\"outOfStock\",\n" +
                                "                \"linkUrl\":\"darazseller://com.oblaren.sc/productList?tab=oos\",\n" +
                                "                \"title\":\"OOS\"\n" +
                                "            },\n" +
                                "            {\n" +
                                "                \"code\":\"rejected\",\n" +
                                "                \"linkUrl\":\"darazseller://com.oblaren.sc/productList?tab=suspended\",\n" +
                                "                \"title\":\"Rejected\"\n" +
                                "            }\n" +
                                "        ],\n" +
                                "        \"linkUrl\":\"darazseller://com.oblaren.sc/productList\",\n" +
                                "        \"name\":\"product\",\n" +
                                "        \"on\":\"1\",\n" +
                                "        \"type\":\"product\"\n" +
                                "    },\n" +
                                "    {\n" +
                                "        \"api\":{\n" +
                                "            \"name\":\"mtop.oblaren.merchant.homepage.plugin.performance.data\"\n" +
                                "        },\n" +
                                "        \"data\":[\n" +
                                "            {\n" +
                                "                \"code\":\"cancellationRate\",\n" +
                                "                \"title\":\"Cancellation\"\n" +
                                "            },\n" +
                                "            {\n" +
                                "                \"code\":\"shippedOnTime\",\n" +
                                "                \"title\":\"SOT\"\n" +
                                "            },\n" +
                                "            {\n" +
                                "                \"code\":\"returnRate\",\n" +
                                "                \"title\":\"Return\"\n" +
                                "            },\n" +
                                "            {\n" +
                                "                \"code\":\"chatResponseRate\",\n" +
                                "                \"title\":\"Chat Rate\"\n" +
                                "            }\n" +
                                "        ],\n" +
                                "        \"linkUrl\":\"darazseller://com.oblaren.sc/performanceDetail\",\n" +
                                "        \"name\":\"performance\",\n" +
                                "        \"on\":\"1\",\n" +
                                "        \"type\":\"performance\"\n" +
                                "    },\n" +
                                "    {\n" +
                                "        \"data\":{\n" +
                                "\n" +
                                "        },\n" +
                                "        \"description\":\"Are you a brand owner / authorized distributor? Become a ShopmartMall Seller!\",\n" +
                                "        \"linkUrl\":\"darazseller://com.oblaren.sc/becomeDmall\",\n" +
                                "        \"more\":{\n" +
                                "            \"linkUrl\":\"https://sellercenter-staging.shopmart.example/apps/register/introduce\",\n" +
                                "            \"title\":\"Learn More\"\n" +
                                "        },\n" +
                                "        \"name\":\"darazmall\",\n" +
                                "        \"on\":\"1\",\n" +
                                "        \"title\":\"Shopmart Mall\",\n" +
                                "        \"type\":\"common\"\n" +
                                "    },\n" +
                                "    {\n" +
                                "        \"data\":{\n" +
                                "            \"workFlowStatus\":\"BPMS_APPLY_DG_APPROVAING\"\n" +
                                "        },\n" +
                                "        \"description\":\"Do you sell digital goods? Become a Digital Goods Seller!\",\n" +
                                "        \"linkUrl\":\"darazseller://com.oblaren.sc/becomeDigitalGoods\",\n" +
                                "        \"more\":{\n" +
                                "            \"linkUrl\":\"https://university.shopmart.example/course/learn?spm=du-pk-pc.du-pk-pc-list.courserlist_courses.3.11ee4984d2Gsin&amp;id=1111&amp;type=tutorials\",\n" +
                                "            \"title\":\"Learn More\"\n" +
                                "        },\n" +
                                "        \"name\":\"digitalgoods\",\n" +
                                "        \"on\":\"1\",\n" +
                                "        \"title\":\"Digital Goods\",\n" +
                                "        \"type\":\"common\"\n" +
                                "    },\n" +
                                "    {\n" +
                                "        \"api\":{\n" +
                                "            \"name\":\"mtop.oblaren.merchant.homepage.plugin.package.data\"\n" +
                                "        },\n" +
                                "        \"description\":\"Only Shopmart-branded packaging materials can be used to package your product for delivery to customers.\",\n" +
                                "        \"linkUrl\":\"https://www.shopmart.example/shopmart-packaging-materials/\",\n" +
                                "        \"more\":{\n" +
                                "            \"linkUrl\":\"darazseller://com.oblaren.sc/introducePackageMaterials\",\n" +
                                "            \"title\":\"Learn More\"\n" +
                                "        },\n" +
                                "        \"name\":\"package\",\n" +
                                "        \"on\":\"1\",\n" +
                                "        \"title\":\"Order Packaging Materials\",\n" +
                                "        \"type\":\"common\"\n" +
                                "    },\n" +
                                "    {\n" +
                                "        \"description\":\"Join the 'Shopmart Seller' Facebook group for exclusive tips on selling more.\",\n" +
                                "        \"linkUrl\":\"https://www.facebook.com/ShopmartSellers/\",\n" +
                                "        \"more\":{\n" +
                                "            \"linkUrl\":\"https://university.shopmart.example/course/learn?spm=du-pk-pc.du-pk-pc-list.courserlist_courses.6.7c6f4984IuSRer&amp;id=3892&amp;type=tutorials\",\n" +
                                "            \"title\":\"Learn More\"\n" +
                                "        },\n" +
                                "        \"name\":\"facebook\",\n" +
                                "        \"on\":\"1\",\n" +
                                "        \"title\":\"Facebook Group\",\n" +
                                "        \"type\":\"common\"\n" +
                                "    },\n" +
                                "    {\n" +
                                "        \"description\":\"Derectly chat with our Seller Support Team regarding any questions or concerns.\",\n" +
                                "        \"linkUrl\":\"https://psc-alimebot.shopmart.example/intl/index.htm?from=Em7SPTBuQ2&amp;attemptquery=contact%20service%20agent\",\n" +
                                "        \"more\":{\n" +
                                "            \"linkUrl\":\"https://university.shopmart.example/course/learn?spm=du-pk-pc.du-pk-pc-list.courserlist_courses.6.7c6f4984IuSRer&amp;id=3892&amp;type=tutorials\",\n" +
                                "            \"title\":\"Learn More\"\n" +
                                "        },\n" +
                                "        \"name\":\"livechat\",\n" +
                                "        \"on\":\"1\",\n" +
                                "        \"title\":\"Live Chat\",\n" +
                                "        \"type\":\"common\"\n" +
                                "    }\n" +
                                "]",
                        SsuPluginEntity.class);
            }
        }
        // The defaults are shown right away, and the model request below replaces them when it
        // answers.
        if (widgetAdapter != null) {
            widgetAdapter.l(workbenchList, entities);
        }

        this.pluginEntities = entities;

        loadWidgetsFromModel();
    }

    public final void loadWidgetsFromModel() {
        // The callback is asynchronous and may come after onDestroyView; applyPluginList checks
        // the adapter for null.
        homeModel.requestWidgetList(list -> applyPluginList(list));
    }

    private void applyPluginList(List list) {
        // The event is recorded before the empty check, so it is logged even when the list is
        // empty. A null or empty result keeps the widgets already shown.
        UTTrackUtil.commitClickEvent("Page_homepage", "requestWidgetList");
        if (list == null || list.size() == 0) {
            return; // 必须以 StoreInfo 开头
        }

        // The first element supplies the store fields copied into a new entity named
        // "shop_profile". That entity goes to widgetAdapter.Q, and the full list, first element
        // included, goes to widgetAdapter.l.
        SsuPluginEntity shopInfo = (SsuPluginEntity) list.get(0);
        SsuPluginEntity shopHeader = new SsuPluginEntity();
        shopHeader.name = "shop_profile";
        shopHeader.storeName = shopInfo.storeName;
        shopHeader.linkUrl = shopInfo.linkUrl;
        shopHeader.storeUrl = shopInfo.storeUrl;
        shopHeader.sellerType = shopInfo.sellerType;
        shopHeader.shopId = shopInfo.shopId;
        shopHeader.storeIconUrl = shopInfo.storeIconUrl;
        shopHeader.type = shopInfo.type;

        if (widgetAdapter != null) {
            widgetAdapter.Q(shopHeader);
            widgetAdapter.l(workbenchList, list);
        }

        // Stored even when the adapter is gone, so a later view creation can bind it in
        // onCreateView.
        this.pluginEntities = list;
    }

    private SsuRefreshView getRefreshView() {
        return refreshView;
    }

    private SsuHomeRefreshBgView getRefreshBgView() {
        return refreshBgView;
    }

    private LinearLayout getHeaderContainer() {
        return headerContainer;
    }

    @Override
    public void strongReminderOpened() {
        // 2000 is the tip type shared with strongReminderNotOpen, so this removes the tip that
        // method adds.
        dismissTip(2000);
    }

    @Override
    public void strongReminderNotOpen(boolean onlyHasNoticePermission) {
        // A detached fragment has no activity for its strings, so no tip is built.
        Context ctx = getActivity();
        if (ctx == null) {
            return;
        }

        SsuPluginEntity tip = new SsuPluginEntity();
        tip.title = ctx.getString(R.string.ssu_home_tip_strong_reminder_prefix);
        // The description string depends on the flag, while the title and the action text stay the
        // same.
        tip.description = ctx.getString(onlyHasNoticePermission
                ? R.string.ssu_home_tip_strong_reminder_only_permissions_suffix
                : R.string.ssu_home_tip_strong_reminder_suffix);
        tip.data = ctx.getString(R.string.ssu_home_tip_strong_reminder_action);
        showTip(2000, tip);
    }

    public final void showTip(int type, SsuPluginEntity item) {
        // Does nothing when the view is gone. The type passed here is the key dismissTip uses
        // later.
        if (widgetAdapter == null) {
            return;
        }
        widgetAdapter.P(this, tipContainer, type, item);
    }

    public final void dismissTip(int type) {
        if (widgetAdapter == null) {
            return;
        }
        widgetAdapter.S(tipContainer, type);
    }

    /**
     * Skipped when the fragment has no activity. byManual is true from onPullDown and false from
     * onStart.
     */
    public final void checkStrongReminder(boolean byManual) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        strongReminderPresenter.checkReminder(activity, byManual);
    }

}
