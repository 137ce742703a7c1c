/*
 * Drives a two-step application flow for a view implementing the nested IView. checkAutoQualify
 * sends the qualify object's tcVersion in a VersionReq. If the returned AutoApplyInfo reports
 * itself fully completed, applyPrefill submits it at once as an AutoPrefillApplyReq; otherwise the
 * view is sent to the info page with both objects. The loading indicator stays shown across both
 * requests and is hidden only when the flow ends, whether in an error tip, the info page or
 * applySuccess.
 */
package com.global.seller.center.business.ads.presenter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.global.seller.center.business.ads.data.model.req.AutoPrefillApplyReq;
import com.global.seller.center.business.ads.data.model.req.VersionReq;
import com.global.seller.center.business.ads.data.model.resp.AutoApplyInfo;
import com.global.seller.center.business.ads.data.model.resp.AutoQualify;
import com.global.seller.center.globalui.presenter.BaseLoadingPresenter;
import com.global.seller.center.middleware.net.model.Data;
import com.global.seller.center.middleware.net.model.Extra;
import com.global.seller.center.middleware.net.mtop.gson.AbsCommonDataGsonMtopListener;
import com.microsoft.clarity.f9.b;

public class AdsWelcomeFragmentPresenter extends BaseLoadingPresenter<AdsWelcomeFragmentPresenter.IView> {

    public final b adsRepository;

    public interface IView {
        void gotoInfoPage(AutoQualify qualify, AutoApplyInfo applyInfo);

        void applySuccess();

        void showErrorTip(String message);
    }

    public AdsWelcomeFragmentPresenter(Fragment fragment) {
        super(fragment);
        adsRepository = b.f();
    }

    /**
     * qualify must be non-null, since its tcVersion is read before any request is made.
     */
    public void checkAutoQualify(final AutoQualify qualify) {
        showLoading();
        adsRepository.a(
                new VersionReq(qualify.tcVersion),
                new AbsCommonDataGsonMtopListener<AutoApplyInfo>() {
                    @Override
                    public void onError(boolean result, @Nullable String code, @Nullable String message, @Nullable Data<Void, Extra> errorData) {
                        hideLoading();
                        view.showErrorTip(message);
                    }

                    @Override
                    public void onSuccess(@Nullable String code, @Nullable String message, @Nullable AutoApplyInfo data, @Nullable Extra extra) {

                        // A null body counts as a failure and shows the message that came with the
                        // success callback.
                        if (data == null) {
                            hideLoading();
                            view.showErrorTip(message);
                        } else {
                            // hideLoading is not called on this branch; applyPrefill's callbacks
                            // hide the indicator when the second request ends.
                            if (data.isFullCompleted()) {
                                applyPrefill(data);
                            } else {
                                hideLoading();
                                view.gotoInfoPage(qualify, data);
                            }
                        }
                    }
                }).addToComposite(compositeDisposable);
    }


    /**
     * Does not call showLoading itself; it relies on the indicator shown by checkAutoQualify, and
     * both of its callbacks hide it.
     */
    public final void applyPrefill(AutoApplyInfo data) {
        AutoPrefillApplyReq req = new AutoPrefillApplyReq(data);
        adsRepository.b(req, new AbsCommonDataGsonMtopListener<Void>() {
            @Override
            public void onError(boolean result, @Nullable String code, @Nullable String message, @Nullable Data<Void, Extra> errorData) {
                hideLoading();
                view.showErrorTip(message);
            }

            @Override
            public void onSuccess(@Nullable String code, @Nullable String message, @Nullable Void aVoid, @Nullable Extra extra) {
                hideLoading();
                view.applySuccess();
            }
        }).addToComposite(compositeDisposable);
    }
}
