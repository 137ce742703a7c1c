/*
 * Presenter for the multi-account screen: it loads the saved accounts, switches between them and
 * removes them, and reports each outcome to its IView. Account operations go through
 * accountManager, whose Single results are subscribed here. Each subscription is added to the
 * inherited compositeDisposable so it can be disposed along with the others. The last loaded list
 * is cached in accounts and read back by getFirstAccount. The login service is looked up through
 * ARouter on each use.
 */
package com.global.seller.center.foundation.login.presenter;

import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;
import com.global.seller.center.foundation.router.service.login.ILoginService;
import com.global.seller.center.globalui.base.AbsBaseCompatActivity;
import com.global.seller.center.globalui.presenter.BaseLoadingPresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.microsoft.clarity.uc.c;
import io.reactivex.observers.DisposableSingleObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MultiAccountActivityPresenter extends BaseLoadingPresenter<MultiAccountActivityPresenter.IView> {

    public final c accountManager;
    /**
     * Null until loadAccounts succeeds, then replaced by each successful result.
     */
    public List<AccountInfo> accounts;

    public MultiAccountActivityPresenter(AbsBaseCompatActivity activity) {
        super(activity);
        accountManager = c.d();
    }

    /**
     * On success it caches the list and forwards it to the view. An error leaves accounts
     * unchanged and calls nothing on the view.
     */
    public Disposable loadAccounts() {
        Disposable disposable = accountManager.c().subscribeWith(new DisposableSingleObserver<List<AccountInfo>>() {
            @Override
            public void onSuccess(List<AccountInfo> result) {
                accounts = result;
                view.getAccountsSuccess(result);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
        compositeDisposable.add(disposable);
        return disposable;
    }

    /**
     * When the login service resolves, it first logs out with logout(1, true) and notifies the
     * view. It then switches to the target through accountManager.a and reports the result with
     * logoutCurrent set to true. It returns null whenever no subscription is made.
     */
    public Disposable switchAccountAndLogoutCurrent(AccountInfo currentAccountInfo, AccountInfo newAccountInfo, int position) {
        ILoginService loginService = ARouter.getInstance().navigation(ILoginService.class);
        if (loginService != null) {
            loginService.logout(1, true);
            view.onLogoutCurrentSuccess(position,newAccountInfo);
        }
        if (newAccountInfo != null) {
            Disposable disposable = accountManager.a(currentAccountInfo, newAccountInfo).subscribeWith(new DisposableSingleObserver<AccountInfo>() {
                @Override
                public void onSuccess(AccountInfo result) {
                    view.switchAccountSuccess(result, true, position);
                }

                @Override
                public void onError(Throwable e) {
                    view.switchAccountError(newAccountInfo, true, position, e);
                }
            });
            compositeDisposable.add(disposable);
            return disposable;
        } else {
            // With no target account there is nothing to switch to, so success is reported at once
            // with a null account.
            view.switchAccountSuccess(null, true, position);
        }
        return null;
    }

    /**
     * Removes the account by its user info string, which is null for a restored record that has no
     * Account attached.
     */
    public boolean removeAccount(AccountInfo accountInfo) {
        ILoginService loginService = ARouter.getInstance().navigation(ILoginService.class);
        return loginService.removeAccountInfo(accountInfo.getUserInfo());
    }

    /**
     * Reports outcomes like the method above but with logoutCurrent false, uses accountManager.e,
     * and logs nothing out first.
     */
    public Disposable switchAccount(AccountInfo currentAccountInfo, AccountInfo newAccountInfo, int position) {
        Disposable disposable = accountManager.e(currentAccountInfo, newAccountInfo).subscribeWith(new DisposableSingleObserver<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo result) {
                view.switchAccountSuccess(result, false, position);
            }

            @Override
            public void onError(Throwable e) {
                view.switchAccountError(newAccountInfo, false, position, e);
            }
        });
        compositeDisposable.add(disposable);
        return disposable;
    }

    /**
     * Returns the head of the cached list, or null when nothing has loaded yet or the list is
     * empty.
     */
    public AccountInfo getFirstAccount() {
        if (accounts != null && accounts.size() > 0) {
            return accounts.get(0);
        }
        return null;
    }

    /**
     * Callbacks from the presenter. Each position is passed through unchanged from the caller for
     * the view's own use.
     */
    public interface IView {
        void getAccountsSuccess(List<AccountInfo> accounts);

        void switchAccountSuccess(AccountInfo accountInfo, boolean logoutCurrent, int position);

        void onLogoutCurrentSuccess(int position,AccountInfo account);

        void switchAccountError(AccountInfo account, boolean logoutCurrent, int position, Throwable e);
    }
}
