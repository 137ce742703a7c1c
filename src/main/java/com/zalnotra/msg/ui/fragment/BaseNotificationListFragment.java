package com.zalnotra.msg.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.global.seller.center.globalui.base.AbsBaseFragment;
import com.global.seller.center.globalui.base.FragmentCommonInfoObserver;
import com.global.seller.center.globalui.base.LoadingObserver;
import com.sc.lazada.R;
import com.zalnotra.msg.ui.data.model.LabelCode;
import com.zalnotra.msg.ui.data.model.NotificationTab;
import com.zalnotra.msg.ui.interfaces.PendingUpdateTabHost;
import com.zalnotra.msg.ui.interfaces.TabObservable;
import com.zalnotra.msg.ui.viewmodel.NotificationListFragmentViewModel;

/**
 * A page of the notification center: reads its tab from the arguments (the "all" tab when none
 * is given, as on the main screen's messages tab), keeps the tab's view model, and tells the
 * host (the parent fragment or the activity) of updates.
 */
public class BaseNotificationListFragment extends AbsBaseFragment {
    public static final String KEY_TAB = "notification_tab";

    public NotificationTab tab;
    public NotificationListFragmentViewModel viewModel;

    public BaseNotificationListFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public static void putTab(Bundle args, NotificationTab tab) {
        args.putParcelable(KEY_TAB, tab);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        tab = args == null ? null : args.getParcelable(KEY_TAB);
        if (tab == null) {
            tab = new NotificationTab();
            tab.labelCode = LabelCode.ALL;
            tab.labelName = getString(R.string.main_tab_messages);
        }
        viewModel = getViewModelFromActivity(getViewModelKey(NotificationListFragmentViewModel.class, tab.labelCode),
                NotificationListFragmentViewModel.class);
        viewModel.loadingLiveData().observe(this, new LoadingObserver(this));
        viewModel.commonInfoLiveData().observe(this, new FragmentCommonInfoObserver(this));
    }

    /** The parent fragment, else the activity. */
    public Object host() {
        Fragment parent = getParentFragment();
        return parent != null ? parent : getActivity();
    }

    /** Loads when the host has an update pending for this tab, or nothing was loaded yet. */
    public boolean shouldResumeLoadData() {
        Object host = host();
        if (host instanceof PendingUpdateTabHost && ((PendingUpdateTabHost) host).needUpdateData(tab.labelCode)) {
            viewModel.resetFirstLoad();
        }
        return viewModel.canLoadMore();
    }

    public void clearPendingUpdate() {
        Object host = host();
        if (host instanceof PendingUpdateTabHost) {
            ((PendingUpdateTabHost) host).removePendingUpdate(tab.labelCode);
        }
    }

    public void notifyTabUpdate(int op) {
        Object host = host();
        if (host instanceof TabObservable) {
            ((TabObservable) host).notifyUpdateTab(tab.labelCode, op);
        }
    }

    @Override
    public boolean isParentShowLoading() {
        Fragment parent = getParentFragment();
        return parent instanceof AbsBaseFragment ? ((AbsBaseFragment) parent).isShowLoading() : super.isParentShowLoading();
    }
}
