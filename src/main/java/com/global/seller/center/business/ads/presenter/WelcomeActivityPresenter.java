/*
 * Checks qualification with one request and routes the view. A failed call or missing data goes to
 * checkQualifyError; otherwise the AutoQualify flags pick the success page or the error page.
 */
package com.global.seller.center.business.ads.presenter;

import androidx.annotation.Nullable;

import com.global.seller.center.business.ads.data.model.resp.AutoQualify;
import com.global.seller.center.globalui.base.AbsBaseCompatActivity;
import com.global.seller.center.globalui.presenter.BaseLoadingPresenter;
import com.global.seller.center.middleware.net.model.Data;
import com.global.seller.center.middleware.net.model.Extra;
import com.global.seller.center.middleware.net.mtop.gson.AbsCommonDataGsonMtopListener;
import com.microsoft.clarity.f9.b;

public class WelcomeActivityPresenter extends BaseLoadingPresenter<WelcomeActivityPresenter.IView> {
    public final b adApi;

    public WelcomeActivityPresenter(AbsBaseCompatActivity activity) {
        super(activity);
        adApi = b.f();
    }

    public void checkQualify() {
        showLoading();
        adApi.d(new AbsCommonDataGsonMtopListener<AutoQualify>() {
            @Override
            public void onError(boolean success, @Nullable String code, @Nullable String msg,
                @Nullable Data<Void, Extra> data) {
                hideLoading();
                // Call failures and empty responses both end in checkQualifyError. A readable but
                // unqualified response goes to showErrorPage instead.
                view.checkQualifyError(msg);
            }

            @Override
            public void onSuccess(@Nullable String code, @Nullable String msg, @Nullable AutoQualify data,
                @Nullable Extra extra) {
                if (data == null) {
                    hideLoading();
                    view.checkQualifyError(msg);
                } else {
                    hideLoading();
                    // The success page needs all three flags, adActive, marketPlace and
                    // meetEligibility, to be true. If any one is false, the same data is passed to
                    // showErrorPage.
                    if (data.adActive && data.marketPlace && data.meetEligibility) {
                        view.showSuccessPage(data);
                    } else {
                        view.showErrorPage(data);
                    }
                }
            }
        }).addToComposite(compositeDisposable);
    }

    public interface IView {
        void showSuccessPage(AutoQualify data);

        void checkQualifyError(String msg);

        void showErrorPage(AutoQualify data);
    }

}
