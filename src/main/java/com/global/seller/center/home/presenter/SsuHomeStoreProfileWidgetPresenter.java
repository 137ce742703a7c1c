/*
 * Loads the account list for a home store-profile widget. loadAccounts subscribes to the
 * asynchronous list from accountManager.c and hands it to the IView on success. The subscription
 * is registered in the inherited compositeDisposable and returned to the caller.
 */
package com.global.seller.center.home.presenter;

import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;
import com.global.seller.center.globalui.presenter.BaseLoadingPresenter;
import com.microsoft.clarity.uc.c;
import io.reactivex.observers.DisposableSingleObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SsuHomeStoreProfileWidgetPresenter extends BaseLoadingPresenter<SsuHomeStoreProfileWidgetPresenter.IView> {

    public c accountManager;

    public SsuHomeStoreProfileWidgetPresenter(IView view) {
        super(null, view);
        accountManager = c.d();
    }

    public interface IView {
        void getAccountsSuccess(List<AccountInfo> accountInfoArrayList);
    }

    public Disposable loadAccounts() {
        Disposable disposable = accountManager.c().subscribeWith(new DisposableSingleObserver<List<AccountInfo>>() {
            @Override
            public void onSuccess(List<AccountInfo> accountInfoList) {
                view.getAccountsSuccess(accountInfoList);
            }

            // No view callback runs on error, so the view only ever hears about a successful load,
            // and no loading state is shown either way.
            @Override
            public void onError(Throwable throwable) {
            }
        });
        compositeDisposable.add(disposable);
        return disposable;
    }
}
