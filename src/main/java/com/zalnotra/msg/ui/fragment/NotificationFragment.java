package com.zalnotra.msg.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.global.seller.center.globalui.base.AbsBaseFragment;
import com.global.seller.center.globalui.base.FragmentCommonInfoObserver;
import com.global.seller.center.globalui.base.LoadingObserver;
import com.global.seller.center.globalui.tabs.OblarenTabLayout;
import com.sc.lazada.R;
import com.zalnotra.msg.ui.adapter.NotificationFragmentAdapter;
import com.zalnotra.msg.ui.data.model.NotificationTab;
import com.zalnotra.msg.ui.interfaces.PendingUpdateTabHost;
import com.zalnotra.msg.ui.interfaces.TabObservable;
import com.zalnotra.msg.ui.viewmodel.NotificationFragmentViewModel;

import java.util.List;

/**
 * The notification centre: one NotificationListFragment page per label of
 * mtop.oblaren.seller.message.label.list, with unread badges on the tabs. The pages ask it which
 * tabs have an update pending and tell it when theirs changed (the bit masks of loadTabsFiltered).
 */
public class NotificationFragment extends AbsBaseFragment implements PendingUpdateTabHost, TabObservable {
    public NotificationFragmentViewModel viewModel;
    public OblarenTabLayout tabLayout;
    public ViewPager2 viewPager;
    public TextView errorView;

    public NotificationFragment() {
        super(R.layout.message_ui_fragment_notification);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getViewModelFromActivity(NotificationFragmentViewModel.class);
        viewModel.loadingLiveData().observe(this, new LoadingObserver(this));
        viewModel.commonInfoLiveData().observe(this, new FragmentCommonInfoObserver(this));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.notification_tabs);
        viewPager = view.findViewById(R.id.notification_pager);
        errorView = view.findViewById(R.id.notification_tabs_error);
        errorView.setOnClickListener(v -> viewModel.loadTabs());

        viewModel.getTabs().observe(getViewLifecycleOwner(), new Observer<List<NotificationTab>>() {
            @Override
            public void onChanged(List<NotificationTab> tabs) {
                NotificationFragmentAdapter adapter = new NotificationFragmentAdapter(NotificationFragment.this, tabs);
                tabLayout.setTabConfigurationListener(adapter);
                viewPager.setAdapter(adapter);
                tabLayout.setupWithViewPager2(viewPager);
            }
        });
        viewModel.getRefreshEvents().observe(getViewLifecycleOwner(), event -> tabLayout.updateTabs());
        viewModel.getPageState().observe(getViewLifecycleOwner(), state -> {
            errorView.setVisibility(state == null ? View.GONE : View.VISIBLE);
            if (state != null) {
                errorView.setText(state.message);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel.isCacheExpired()) {
            if (viewModel.getTabs().getValue() == null) {
                viewModel.loadTabs();
            } else {
                // The other pages reload when shown; the unread counts of all are synced now.
                viewModel.addTabsExcept(viewPager.getCurrentItem());
                viewModel.loadTabsFiltered(null, 0x60);
            }
        }
    }

    @Override
    public boolean needUpdateData(String tab) {
        return viewModel.removeTabByLabel(tab) != null;
    }

    @Override
    public void removePendingUpdate(String tab) {
        viewModel.removeTabByLabel(tab);
    }

    @Override
    public void notifyUpdateTab(String tab, int op) {
        viewModel.loadTabsFiltered(tab, op);
    }
}
