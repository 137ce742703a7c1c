/*
 * Switches the active seller account on behalf of a view, keeping the account list it was given.
 * switchAccount shows loading and subscribes to the asynchronous result of accountSwitcher.e. On
 * either outcome it hides loading and passes the caller's list position back to the IView. Each
 * subscription is added to the inherited compositeDisposable and also returned, so the caller can
 * cancel a single switch.
 */
package com.global.seller.center.home.presenter;

import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;
import com.global.seller.center.globalui.presenter.BaseLoadingPresenter;
import com.microsoft.clarity.uc.c;
import io.reactivex.observers.DisposableSingleObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MultiAccountPresenter extends BaseLoadingPresenter<MultiAccountPresenter.IView> {

    public final List<AccountInfo> accounts;
    public final c accountSwitcher;

    public MultiAccountPresenter(List<AccountInfo> list, IView iView) {
        super(null, iView);
        accounts = list;
        accountSwitcher = c.d();
    }

    public AccountInfo getFirstAccount() {
        // Both a null list and an empty list give null, so callers must handle a null first
        // account.
        if (accounts != null && accounts.size() > 0) {
            return accounts.get(0);
        }
        return null;
    }

    public Disposable switchAccount(final AccountInfo acc, final AccountInfo acc1, final int position) {
        showLoading();
        Disposable disposable = accountSwitcher.e(acc, acc1).subscribeWith(new DisposableSingleObserver<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo accountInfo) {
                hideLoading();
                view.switchAccountSuccess(accountInfo, position);
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                // Failure reports the second argument acc1, not acc, together with the same
                // position the caller passed in.
                view.switchAccountError(acc1, position, throwable);
            }
        });
        compositeDisposable.add(disposable);
        return disposable;
    }

    public interface IView {
        void switchAccountSuccess(AccountInfo acc, int position);

        void switchAccountError(AccountInfo acc1, int position, Throwable throwable);
    }
}
