/*
 * Submits an application built from an AutoApplyInfo and a WelcomeInfo in one request. It shows
 * the loading state until the reply, then calls applySuccess or showErrorTip.
 */
package com.global.seller.center.business.ads.presenter;

import androidx.annotation.Nullable;

import com.global.seller.center.business.ads.data.model.req.AutoPrefillApplyReq;
import com.global.seller.center.business.ads.data.model.resp.AutoApplyInfo;
import com.global.seller.center.business.ads.view.model.WelcomeInfo;
import com.global.seller.center.globalui.base.AbsBaseCompatActivity;
import com.global.seller.center.globalui.presenter.BaseLoadingPresenter;
import com.global.seller.center.middleware.net.model.Data;
import com.global.seller.center.middleware.net.model.Extra;
import com.global.seller.center.middleware.net.mtop.gson.AbsCommonDataGsonMtopListener;
import com.microsoft.clarity.f9.b;

public class WelcomeInfoActivityPresenter extends BaseLoadingPresenter<WelcomeInfoActivityPresenter.IView> {
    public final b adApi;

    public WelcomeInfoActivityPresenter(AbsBaseCompatActivity activity) {
        super(activity);
        adApi = b.f();
    }

    public void submitAutoApply(AutoApplyInfo info, WelcomeInfo welcome) {
        showLoading();
        AutoPrefillApplyReq req = new AutoPrefillApplyReq(info, welcome);
        // The listener is typed Void, so there is no response body to check, and every successful
        // callback goes straight to applySuccess. The other presenters here treat a null body as a
        // failure.
        adApi.b(req, new AbsCommonDataGsonMtopListener<Void>() {
            @Override
            public void onError(boolean success, @Nullable String code, @Nullable String msg,
                @Nullable Data<Void, Extra> data) {
                hideLoading();
                view.showErrorTip(msg);

            }

            @Override
            public void onSuccess(@Nullable String code, @Nullable String msg, @Nullable Void data,
                @Nullable Extra extra) {
                hideLoading();
                view.applySuccess();
            }
        }).addToComposite(compositeDisposable);
    }

    public interface IView {
        void applySuccess();

        void showErrorTip(String msg);
    }

}
