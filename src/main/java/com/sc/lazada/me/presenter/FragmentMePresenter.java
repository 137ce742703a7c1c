/*
 * Runs the account actions of the Me screen and reports switch results to the fragment through
 * IView. logout asks the login service found through ARouter to log out. switchAccount always logs
 * out first, then switches through accountSwitcher as an RxJava single whose disposable joins the
 * inherited compositeDisposable. Loading is shown only while such a switch is pending.
 */
package com.sc.lazada.me.presenter;

import androidx.annotation.Nullable;

import com.global.seller.center.foundation.login.exception.LoginServiceException;
import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;
import com.global.seller.center.foundation.router.service.login.ILoginService;
import com.global.seller.center.foundation.session.domain.Account;
import com.global.seller.center.globalui.presenter.BaseLoadingPresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.microsoft.clarity.uc.c;
import io.reactivex.observers.DisposableSingleObserver;
import com.sc.lazada.me.ui.FragmentMe;

import io.reactivex.disposables.Disposable;

public class FragmentMePresenter extends BaseLoadingPresenter<FragmentMePresenter.IView> {
    /**
     * Obtained once from c.d() in the constructor; its b method yields the single whose
     * AccountInfo result decides which IView callback runs.
     */
    public c accountSwitcher;

    public FragmentMePresenter(FragmentMe view) {
        // The one fragment fills all four constructor parameters of BaseLoadingPresenter.
        super(view, view, view, view);

        accountSwitcher = c.d();
    }

    public void logout() {
        ILoginService loginService = ARouter.getInstance().navigation(ILoginService.class);
        // With no login service registered, logout silently does nothing.
        if (loginService != null) {
            loginService.logout(3, false);
        }
    }

    /**
     * A null account means logout only: no loading is shown and switchAccountSuccess receives
     * null.
     */
    public void switchAccount(Account fromAccount, @Nullable Account account) {
        if (account != null) {
            showLoading();
        }

        ILoginService loginService = ARouter.getInstance().navigation(ILoginService.class);
        if (loginService != null) {
            loginService.logout(1, true);
        }

        if (account != null) {
            // The switch starts only after the logout call above, and both callbacks hide the
            // loading shown at the top before notifying the view.
            Disposable disposable = accountSwitcher.b(fromAccount, account).subscribeWith(new DisposableSingleObserver<AccountInfo>() {
                @Override public void onSuccess(AccountInfo switchedAccount) {
                    FragmentMePresenter.this.hideLoading();
                    view.switchAccountSuccess(switchedAccount);
                }

                @Override public void onError(Throwable error) {
                    FragmentMePresenter.this.hideLoading();
                    // A LoginServiceException carries the AccountInfo involved, so the view gets
                    // it with the underlying cause; any other error is passed whole with no
                    // account.
                    if (error instanceof LoginServiceException) {
                        view.switchAccountError(((LoginServiceException)error).accountInfo, error.getCause());
                    } else {
                        view.switchAccountError(null, error);
                    }

                }
            });

            // Adding it to the inherited compositeDisposable keeps the subscription in the
            // presenter's shared disposable set.
            compositeDisposable.add(disposable);
        } else {
            view.switchAccountSuccess(null);
        }
    }

    public interface IView {
        void switchAccountSuccess(AccountInfo accountInfo);

        void switchAccountError(AccountInfo accountInfo, Throwable throwable);
    }
}
