/*
 * Hosts the wallet's landing screen and picks which fragment fills it from the wallet state.
 * onCreate shows progress, calls presenter.j and registers a local broadcast receiver.
 * showSuccessPage, given a WalletEntryBean, swaps in the finance fragment for an activated wallet
 * or the inactive fragment otherwise. presenter.j is called again on each later resume and when
 * the close broadcast arrives, and onTextAnimation recolours and retitles the title bar.
 */
package com.global.seller.center.business.wallet.entry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.business.wallet.entry.bean.WalletEntryBean;
import com.global.seller.center.middleware.ui.mvp.IView;
import com.global.seller.center.middleware.ui.mvp.MVPBaseActivity;
import com.microsoft.clarity.kb.a;
import com.microsoft.clarity.oj.StringHelper;
import com.taobao.qui.component.titlebar.CoTitleBar;

import java.util.HashMap;

public class WalletEntryActivity extends MVPBaseActivity<a> implements IView<WalletEntryBean>, OnTextColorAnimation {
    public CoTitleBar titleBar;
    /**
     * Registered in onCreate and unregistered in onDestroy with the same LocalBroadcastManager.
     */
    public CloseActivityBroadCast closeReceiver = new CloseActivityBroadCast();
    /**
     * False until the first onResume, which follows onCreate's own presenter call.
     */
    public boolean hasResumed = false;

    static {
        // The keys registered here are the ones showSuccessPage passes to gotoFragmentNoBack.
        registerFragment("wallet_finance", WalletFinanceFragment.class);
        registerFragment("wallet_inactive", WalletInActiveFragment.class);
    }

    public WalletEntryActivity() {
    }

    @Override
    public a createPresenter() {
        return new a();
    }

    @Override
    public void showSuccessPage(WalletEntryBean data) {
        this.hideProgress();
        HashMap params;
        // A null bean counts as not activated; the inactive fragment then gets empty strings for
        // both URLs.
        if (data != null && data.getIsActivated()) {
            params = new HashMap<>(2);
            params.put("extra_wallet", data);
            this.gotoFragmentNoBack("wallet_finance", params);
        } else {

            params = new HashMap<>(2);
            params.put("extra_tutorial_url", data != null ? data.getTutorialsUrl() : "");
            params.put("extra_faqs_url", data != null ? data.getFaqsUrl() : "");
            this.gotoFragmentNoBack("wallet_inactive", params);
        }
    }

    @Override
    public int getContainerViewId() {
        // Fragments chosen in showSuccessPage are placed into this container.
        return WalletResources.IdRes2.content;
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(WalletResources.LayoutRes2.activity_wallet_entry);
        this.setStatusBarTranslucent();
        this.titleBar = (CoTitleBar) this.findViewById(WalletResources.IdRes2.title_bar);
        this.showProgress();
        this.presenter.j(true);
        IntentFilter filter = new IntentFilter();
        // This action string, spelling included, must match the one checked in onReceive.
        filter.addAction("close_acvivate_activity");
        LocalBroadcastManager.getInstance(this).registerReceiver(this.closeReceiver, filter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.closeReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload the wallet state whenever the screen comes back, but not on the first resume.
        if (this.hasResumed) {
            this.presenter.j(false);
        }

        this.hasResumed = true;
    }

    public void showErrorPage(Throwable t) {
        // Only the progress is hidden; no fragment is shown for a failed call.
        this.hideProgress();
    }

    public void onTextAnimation(int color, String title) {
        this.titleBar.setTitleTextColor(color);
        // The colour always changes. The title changes only when StringHelper.isNotBlank accepts it.
        if (StringHelper.isNotBlank(title)) {
            this.titleBar.setTitle(title);
        }

    }

    /**
     * Declared as an inner, non-static class so onReceive can reach the activity's presenter.
     */
    public class CloseActivityBroadCast extends BroadcastReceiver {
        public CloseActivityBroadCast() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("close_acvivate_activity")) {
                // Calls the presenter exactly as a later onResume does.
                presenter.j(false);
            }

        }
    }
}
