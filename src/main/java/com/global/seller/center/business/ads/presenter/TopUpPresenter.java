/*
 * Shared base for top-up presenters. A subclass's loadTopUpDetail calls fetchTopUpData, which
 * sends a detail request, plus a second recommendation request when the type is "auto" and op is
 * 1. Each listener stores its outcome in a shared ResponseResult array (slot 0 for the detail,
 * slot 1 for the recommendation) and then calls processResults. processResults waits until every
 * slot is filled before hiding the loading state and reporting to the view. submitTopUp sends a
 * top-up request on its own and reports either success or an error tip.
 */
package com.global.seller.center.business.ads.presenter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.global.seller.center.business.ads.data.model.Amount;
import com.global.seller.center.business.ads.data.model.req.AutoTopUpRecommendReq;
import com.global.seller.center.business.ads.data.model.req.TopUpDetailReq;
import com.global.seller.center.business.ads.data.model.req.TopUpReq;
import com.global.seller.center.business.ads.data.model.resp.RecommendAmount;
import com.global.seller.center.business.ads.data.model.resp.TopUpDetail;
import com.global.seller.center.globalui.presenter.BaseLoadingPresenter;
import com.global.seller.center.middleware.net.model.Data;
import com.global.seller.center.middleware.net.model.Extra;
import com.global.seller.center.middleware.net.model.ResponseResult;
import com.global.seller.center.middleware.net.mtop.gson.AbsCommonDataGsonMtopListener;
import com.microsoft.clarity.f9.b;
import com.microsoft.clarity.g9.a;
import com.microsoft.clarity.yp.f;

public abstract class TopUpPresenter<T extends TopUpPresenter.IView> extends BaseLoadingPresenter<T> {
    public final b topUpApi;

    public TopUpPresenter(Fragment fragment) {
        super(fragment);
        topUpApi = b.f();
    }

    public abstract void loadTopUpDetail(int op, Long campaignId, Long targetDailyBudget);

    /**
     * Only type "auto" with op 1 makes two requests and a two-slot array; "auto" with any other
     * op, or any other type, uses one slot. type must be non-null because equals is called on it.
     */
    public void fetchTopUpData(String type, int op, Long campaignId, Long targetDailyBudget) {
        showLoading();
        final boolean isAuto = type.equals("auto");
        final boolean recommend = isAuto && op == 1;
        // A slot stays null until its reply arrives, which is how processResults tells that a
        // response is still pending.
        final ResponseResult[] responses = new ResponseResult[recommend ? 2 : 1];

        if (recommend) {
            AutoTopUpRecommendReq recommendReq = new AutoTopUpRecommendReq();
            recommendReq.campaignId = campaignId;
            recommendReq.dailyBudget = targetDailyBudget;

            topUpApi.e(recommendReq, new AbsCommonDataGsonMtopListener<RecommendAmount>() {

                @Override
                public void onError(boolean success, @Nullable String code, @Nullable String msg,
                    @Nullable Data<Void, Extra> data) {
                    responses[1] = ResponseResult.error(success, code, msg);

                    // The recommendation listener always passes true and the detail listener
                    // passes isAuto. In the two-request case isAuto is also true, so whichever
                    // reply arrives last reports with recommend set.
                    processResults(true, responses);
                }

                @Override
                public void onSuccess(@Nullable String code, @Nullable String msg, @Nullable RecommendAmount data,
                    @Nullable Extra extra) {
                    if (data == null) {
                        // A successful call with no body is stored as an error, so processResults
                        // reports it instead of reading a null body.
                        responses[1] = ResponseResult.error(code, msg);
                    } else {
                        responses[1] = ResponseResult.success(code, msg, data);
                    }

                    processResults(true, responses);
                }
            }).addToComposite(compositeDisposable);
        }
        topUpApi.g(new TopUpDetailReq(type), new AbsCommonDataGsonMtopListener<TopUpDetail>() {

            @Override
            public void onError(boolean success, @Nullable String code, @Nullable String msg,
                @Nullable Data<Void, Extra> data) {
                responses[0] = ResponseResult.error(success, code, msg);

                processResults(isAuto, responses);
            }

            @Override
            public void onSuccess(@Nullable String code, @Nullable String msg, @Nullable TopUpDetail data,
                @Nullable Extra extra) {
                if (data == null) {
                    responses[0] = ResponseResult.error(code, msg);
                } else {
                    responses[0] = ResponseResult.success(code, msg, data);
                }

                processResults(isAuto, responses);
            }
        }).addToComposite(compositeDisposable);
    }

    /**
     * Waits until every request has answered, then reports the detail or the first error.
     */
    public final void processResults(boolean recommend, ResponseResult[] results) {
        // Example with two slots: if the recommendation replies first, the array is [null, R] and
        // the loop returns at the null. When the detail arrives both slots are set and the view is
        // called once. Errors are checked in slot order, so a failed detail is reported ahead of a
        // failed recommendation.
        ResponseResult broken = null;
        for (ResponseResult result : results) {
            if (result == null) {
                return;
            }
            if (broken == null && !result.isSuccess) {
                broken = result;
            }
        }

        // Loading is hidden only here, once all replies are in, so it is not cleared while a
        // second request is still outstanding.
        hideLoading();

        if (broken != null) {
            view.getDetailError(broken.retMsg);
            return;
        }

        TopUpDetail rawData = (TopUpDetail) results[0].body;
        Amount amount = null;
        // With two slots, the amount is slot 1's body. An auto request with one slot takes the
        // amount from the detail's getRecommendAmount, and non-auto types pass null.
        if (recommend) {
            if (results.length > 1) {
                amount = (Amount) results[1].body;
            } else {
                amount = rawData.getRecommendAmount();
            }
        }
        view.getDetailSuccess(rawData, amount);
    }

    public void submitTopUp(TopUpReq req) {
        a.e(req);
        showLoading();
        topUpApi.h(req, new AbsCommonDataGsonMtopListener<f>() {
            @Override
            public void onError(boolean success, @Nullable String code, @Nullable String msg,
                @Nullable Data<Void, Extra> data) {
                hideLoading();
                view.showErrorTip(msg);
            }

            @Override
            public void onSuccess(@Nullable String code, @Nullable String msg, @Nullable f data,
                @Nullable Extra extra) {
                hideLoading();
                // A successful call still counts as a failure when the body is null, or when u()
                // is true and d() is false.
                if (data == null || (data.u() && !data.d())) {
                    view.showErrorTip(msg);
                } else {
                    // A null enable is treated as false, so topUpSuccess gets false instead of the
                    // code failing while unboxing.
                    view.topUpSuccess(req.enable != null && req.enable);
                }
            }
        }).addToComposite(compositeDisposable);
    }

    public interface IView {

        /**
         * recommendAmount is null for every type other than "auto".
         */
        void getDetailSuccess(TopUpDetail detailInfo, Amount recommendAmount);

        void getDetailError(String msg);

        void topUpSuccess(boolean isAutoTopUp);

        void showErrorTip(String msg);
    }

}
