/*
 * Requests a voucher template through voucherApi and reports the outcome to the view. A non-null
 * response goes to getVoucherTemplateSuccess; an empty response or a failed request goes to
 * getVoucherTemplateError. The request is added to the base presenter's compositeDisposable.
 */
package com.global.seller.center.home.voucher.presenter;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.global.seller.center.home.voucher.mode.resp.VoucherTemplateResp;
import com.global.seller.center.middleware.core.presenter.BaseLifecyclePresenter;
import com.global.seller.center.middleware.net.mtop.gson.AbsCommonModelGsonMtopListener;
import com.microsoft.clarity.sg.a;
import com.microsoft.clarity.yp.f;

public class VoucherActivityPresenter extends BaseLifecyclePresenter<VoucherActivityPresenter.IView> {

    public interface IView {

        void getVoucherTemplateError(String message);

        void getVoucherTemplateSuccess(VoucherTemplateResp result);
    }

    public final a voucherApi = a.d();

    public VoucherActivityPresenter(LifecycleOwner lifecycleOwner, VoucherActivityPresenter.IView view) {
        super(lifecycleOwner, view);
    }

    public void loadTemplate() {
        // The same name is passed to the com.microsoft.clarity.ug.a calls in both callbacks.
        final String api = "loadRecommend";
        voucherApi.g(new AbsCommonModelGsonMtopListener<VoucherTemplateResp>() {

            @Override
            public void onSuccess(@Nullable String code, @Nullable String message, @Nullable VoucherTemplateResp resp) {
                com.microsoft.clarity.ug.a.g(api);
                if (resp != null) {
                    view.getVoucherTemplateSuccess(resp);
                } else {
                    // An empty body counts as a failure but carries no message.
                    view.getVoucherTemplateError(null);
                }

            }

            @Override
            public void onError(boolean networkError, @Nullable String code, @Nullable String message,
                    @Nullable f throwable) {
                com.microsoft.clarity.ug.a.c(api, code, message);
                // Only the message reaches the view; the code and network flag are dropped.
                view.getVoucherTemplateError(message);

            }
        }).addToComposite(compositeDisposable);
    }
}
