/*
 * Account management screen that lists the stored accounts and lets the user switch to, remove or
 * add one. The presenter loads the accounts and installs the list adapter through
 * getAccountsSuccess. Clicks from the adapter are passed to the presenter, and its outcomes come
 * back as switchAccountSuccess, switchAccountError or onLogoutCurrentSuccess. The switching flag
 * and switchDisposable keep at most one switch running: clicks and deletes are ignored until a
 * success or error callback clears the flag. A successful switch restarts either the main launcher
 * or the login home with the task cleared.
 */
package com.global.seller.center.foundation.login.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.login.R;
import com.global.seller.center.foundation.login.exception.LoginServiceException;
import com.global.seller.center.foundation.login.model.LoadingEvent;
import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;
import com.global.seller.center.foundation.login.presenter.MultiAccountActivityPresenter;
import com.global.seller.center.foundation.login.utils.LoginData;
import com.global.seller.center.foundation.login.view.adapter.MutableAccountInfoAdapter;
import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.AbsBaseCompatActivity;
import com.global.seller.center.middleware.ui.view.DialogImp;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.vc.a;
import com.microsoft.clarity.zi.t;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MultiAccountActivity extends AbsBaseCompatActivity implements MultiAccountActivityPresenter.IView,
    MutableAccountInfoAdapter.OnClickListener {
    public OblarenToolbar toolbar;
    public RecyclerView recyclerView;
    public MultiAccountActivityPresenter presenter;
    /**
     * Set just before a presenter switch starts and cleared only in switchAccountSuccess and
     * switchAccountError.
     */
    public boolean switching = false;
    /**
     * Holds the running switch so that an older subscription is disposed before a new one replaces
     * it.
     */
    public Disposable switchDisposable;

    @Override
    public String getUTPageName() {
        return "Page_accountManagement";
    }

    @Override
    public String getUTSpm() {
        return a.e;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_multi_account);
        presenter = new MultiAccountActivityPresenter(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        recyclerView = findViewById(R.id.recycler_view);

        // If loadAccounts answers synchronously, the adapter is set before the layout manager;
        // RecyclerView simply skips layout until a manager is attached.
        presenter.loadAccounts();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.getMenuInflater().inflate(R.menu.login_menu_multi_account, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            // The adapter is null until getAccountsSuccess has run, so the edit toggle does
            // nothing before then. The menu title flips between done and edit, and a.e() is called
            // only when entering edit mode.
            MutableAccountInfoAdapter adapter = (MutableAccountInfoAdapter) recyclerView.getAdapter();
            if (adapter == null) {
                return true;
            }
            adapter.setEditMode(!adapter.isEditMode());

            if (adapter.isEditMode()) {
                item.setTitle(R.string.login_done);
                a.e();
            } else {
                item.setTitle(R.string.login_edit);
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getAccountsSuccess(List<AccountInfo> accounts) {
        recyclerView.setAdapter(new MutableAccountInfoAdapter(accounts, this));
    }

    @Override
    public void onAccountClick(AccountInfo accountInfo, int position, CircularProgressIndicator indicator) {
        // Returning before indicator.show() keeps the row spinner hidden for clicks made while a
        // switch is running.
        if (switching) {
            return;
        }
        indicator.show();
        if (switchDisposable != null && !switchDisposable.isDisposed()) {
            switchDisposable.dispose();
        }
        switching = true;
        // presenter.getFirstAccount() is treated as the current account and is passed with the
        // target account and its row position.
        AccountInfo currentAccount = presenter.getFirstAccount();
        // 切换账号的ut埋点
        a.l(getUTPageName(), currentAccount, accountInfo);
        switchDisposable = presenter.switchAccount(currentAccount, accountInfo, position);
    }

    @Override
    public void onAccountDelete(List<AccountInfo> accounts, AccountInfo deleteAccountInfo, boolean deleteCurrent, int position) {
        if (switching)
            return;
        if (deleteCurrent) {
            com.microsoft.clarity.tc.a.a(this, new DialogImp.DialogImpListener() {
                @Override
                public void onConfirm(DialogImp dialogImp) {
                    dialogImp.dismiss();
                    // This is checked again because a switch may have started while the
                    // confirmation dialog was open.
                    if (switching) {
                        return;
                    }

                    a.h();

                    AccountInfo neighbor = null;
                    // The last entry in the list becomes the account to switch to. For example,
                    // with three accounts it is accounts.get(2); with only one account, neighbor
                    // stays null.
                    if (accounts.size() > 1) {
                        neighbor = accounts.get(accounts.size() - 1);
                    }

                    if (switchDisposable != null && !switchDisposable.isDisposed()) {
                        switchDisposable.dispose();
                    }
                    switching = true;
                    switchDisposable = presenter.switchAccountAndLogoutCurrent(deleteAccountInfo, neighbor, position);
                }

                @Override
                public void onCancel(DialogImp dialogImp) {

                }
            });
        } else {
            // Removing an account that is not the current one is synchronous and starts no switch;
            // the row is dropped only when the presenter reports success.
            if (presenter.removeAccount(deleteAccountInfo)) {
                MutableAccountInfoAdapter adapter = (MutableAccountInfoAdapter) recyclerView.getAdapter();
                adapter.removeAccountAt(position);
            }
        }
    }

    @Override
    public void onAddAccount(int position) {
        // 入口账号管理的ut埋点
        a.c(getUTPageName());
        // Opens the login home with a fresh LoginData under "extra_login_data", which
        // BaseSsuLoginActivity.loadLoginData reads back.
        Dragon.navigation(this, NavUri.get().scheme(AppUriConfig.getScheme())
            .host(AppUriConfig.getHost())
            .path("/ssu_login_home"))
            .thenExtra().putParcelable("extra_login_data", new LoginData()).start();
    }

    @Override
    public void switchAccountSuccess(AccountInfo accountInfo, boolean isDelete, int pos) {
        switching = false;
        t.a();

        //如果是最后一个账号被删除了
        if (accountInfo == null) {
            // A null accountInfo sends the user to the login home and clears the whole task, so no
            // screen from the removed session remains.
            Dragon.navigation(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), NavUri.get().scheme(AppUriConfig.getScheme())
                .host(AppUriConfig.getHost())
                .path("ssu_login_home"))
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
        } else {
            // Otherwise it restarts "/launcher/main" in a cleared task, which drops this screen
            // along with every other activity of the old session.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/launcher/main")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(this);
        }
    }

    @Override
    public void switchAccountError(AccountInfo deleteAccountInfo, boolean isDelete, int pos, Throwable throwable) {
        switching = false;
        // On a network error the row's spinner is stopped through the LoadingEvent(false) payload
        // at pos and a toast is shown; the user stays on this screen.
        if (throwable instanceof LoginServiceException && ((LoginServiceException) throwable).isNetworkError()) {
            recyclerView.getAdapter().notifyItemChanged(pos, new LoadingEvent(false));
            ToastHelper.showToast(this, getString(R.string.lazada_mtop_networkerror));
        } else {
            // When the switch was part of a delete, the user goes straight to "/ssu_login_flow"
            // with LoginData built from that account. A plain switch instead stops the spinner and
            // asks first, and confirming opens the same flow.
            if (isDelete) {
                t.a();
                Dragon.navigation(this, NavUri.get().scheme(AppUriConfig.getScheme())
                    .host(AppUriConfig.getHost())
                    .path("/ssu_login_flow"))
                    .thenExtra()
                    .putParcelable("extra_login_data",
                        new LoginData(deleteAccountInfo)).start();
            } else {
                recyclerView.getAdapter().notifyItemChanged(pos, new LoadingEvent(false));
                com.microsoft.clarity.tc.a.c(this, true, new DialogImp.DialogImpListener() {
                    @Override
                    public void onConfirm(DialogImp dialogImp) {
                        dialogImp.dismiss();
                        Dragon.navigation(MultiAccountActivity.this, NavUri.get().scheme(AppUriConfig.getScheme())
                            .host(AppUriConfig.getHost())
                            .path("/ssu_login_flow"))
                            .thenExtra()
                            .putParcelable("extra_login_data",
                                new LoginData(deleteAccountInfo)).start();
                    }

                    @Override
                    public void onCancel(DialogImp dialogImp) {

                    }
                });
            }
        }
    }

    @Override
    public void onLogoutCurrentSuccess(int position, AccountInfo accountInfo) {
        // Removes the row for the logged-out current account at the given position.
        MutableAccountInfoAdapter adapter = (MutableAccountInfoAdapter) recyclerView.getAdapter();
        adapter.removeAccount(position, accountInfo);
    }
}
