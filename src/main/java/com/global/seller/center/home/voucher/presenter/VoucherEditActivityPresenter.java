/*
 * Builds create and update requests for a voucher from VoucherDetail objects, and loads what the
 * edit screen needs, reporting each outcome through IView. loadEditData starts the config request
 * and, for an existing voucher, a detail request; both write into one responses array, slot 0 for
 * config and slot 1 for detail or template. dispatchResults calls the view only once every slot is
 * filled, so the view gets one combined callback after whichever request finishes last. Create and
 * update each report success or failure through their own pair of view methods.
 */
package com.global.seller.center.home.voucher.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.global.seller.center.home.voucher.mode.req.VoucherAllEditReq;
import com.global.seller.center.home.voucher.mode.req.VoucherIdReq;
import com.global.seller.center.home.voucher.mode.resp.VoucherConfig;
import com.global.seller.center.home.voucher.mode.resp.VoucherDetail;
import com.global.seller.center.home.voucher.mode.resp.VoucherIdResp;
import com.global.seller.center.home.voucher.mode.resp.VoucherTemplate;
import com.global.seller.center.middleware.core.presenter.BaseLifecyclePresenter;
import com.global.seller.center.middleware.net.model.ResponseResult;
import com.global.seller.center.middleware.net.model.SuccessModel;
import com.global.seller.center.middleware.net.mtop.gson.AbsCommonModelGsonMtopListener;
import com.microsoft.clarity.sg.a;
import com.microsoft.clarity.yp.f;

import java.util.Calendar;

public class VoucherEditActivityPresenter extends BaseLifecyclePresenter<VoucherEditActivityPresenter.IView> {

    public interface IView {

        void getVoucherAndConfigResponse(@NonNull ResponseResult<VoucherConfig> configResult,
                @Nullable ResponseResult<VoucherDetail> detailResult);

        void createVoucherSuccess(String voucherType);

        void createVoucherError(String message);

        void editVoucherSuccess(long promotionId);

        void editVoucherError(String message);
    }

    public final a voucherApi = a.d();

    public VoucherEditActivityPresenter(LifecycleOwner lifecycleOwner, VoucherEditActivityPresenter.IView view) {
        super(lifecycleOwner, view);
    }

    public void createVoucher(VoucherDetail detail) {
        final String api = "addVoucherRequest";
        final VoucherAllEditReq req = new VoucherAllEditReq();
        req.copyFrom(detail);
        // Collectable vouchers drop the voucher code; the rest drop the teasing start time.
        if (req.isCollectable()) {
            req.voucherCode = null;
        } else {
            req.setTeasingStartTimeLong(null);
        }
        // A maximum discount is only kept for percentage vouchers.
        if (!req.isPercentage()) {
            req.maxDiscountAmount = null;
        }
        // skuIds are set from detail here only when the voucher applies to SKUs.
        if (req.isApplyToSku()) {
            req.skuIds = detail.skuIds;
        }
        voucherApi.b(req, new AbsCommonModelGsonMtopListener<VoucherIdResp>() {
            @Override
            public void onSuccess(@Nullable String code, @Nullable String message,
                    @Nullable VoucherIdResp resp) {
                com.microsoft.clarity.ug.a.f(api);
                if (resp == null) {
                    view.createVoucherError(message);
                } else {
                    // The reported type comes from the request, not from the response.
                    view.createVoucherSuccess(req.voucherType);
                }
            }

            @Override
            public void onError(boolean networkError, @Nullable String code, @Nullable String message,
                    @Nullable f throwable) {
                com.microsoft.clarity.ug.a.b(api, code, message);
                view.createVoucherError(message);
            }
        });
    }

    public void updateVoucher(VoucherDetail origin, VoucherDetail detail) {
        final String api = "updateVoucherRequest";
        // The request always carries the original promotionId and starts from the original data.
        final VoucherAllEditReq req = new VoucherAllEditReq(origin.promotionId);
        // A fully editable voucher takes its validity window, usage limit, applyTo and skuIds from
        // detail; otherwise only usageLimit comes from detail and skuIds stay as in origin.
        if (origin.isCanEditAll()) {
            req.copyFrom(origin);
            req.setValidFromTimeLong(detail.getValidFromTimeLong());
            req.setValidToTimeLong(detail.getValidToTimeLong());

            req.usageLimit = detail.usageLimit;
            req.applyTo = detail.applyTo;
            req.skuIds = detail.skuIds;
        } else {
            req.copyFrom(origin);
            req.usageLimit = detail.usageLimit;
            req.skuIds = origin.skuIds;
        }
        voucherApi.c(req, new AbsCommonModelGsonMtopListener<SuccessModel>() {
            @Override
            public void onSuccess(@Nullable String code, @Nullable String message, @Nullable SuccessModel resp) {
                com.microsoft.clarity.ug.a.f(api);
                // Success needs a non-null response whose success flag is set; otherwise the
                // server message, possibly null, is reported.
                if (resp != null && resp.success) {
                    view.editVoucherSuccess(origin.promotionId);
                } else {
                    view.editVoucherError(message);
                }
            }

            @Override
            public void onError(boolean networkError, @Nullable String code, @Nullable String message,
                    @Nullable f throwable) {
                com.microsoft.clarity.ug.a.b(api, code, message);
                view.editVoucherError(message);
            }
        });
    }

    /**
     * Three cases: a promotionId alone fetches the detail, a template is filled in locally, and
     * neither leaves only the config request.
     */
    public void loadEditData(final Long promotionId, final VoucherTemplate template) {
        final ResponseResult[] responses;
        if (template == null && promotionId != null) {
            responses = new ResponseResult[2];

            voucherApi.f(new VoucherIdReq(promotionId), new AbsCommonModelGsonMtopListener<VoucherDetail>() {

                @Override
                public void onSuccess(@Nullable String code, @Nullable String message,
                        @Nullable VoucherDetail resp) {
                    com.microsoft.clarity.ug.a.f("loadDetail");
                    if (resp == null) {
                        responses[1] = ResponseResult.error(code, message);
                    } else {
                        responses[1] = ResponseResult.success(code, message, resp);
                    }
                    dispatchResults(responses);
                }

                @Override
                public void onError(boolean networkError, @Nullable String code, @Nullable String message,
                        @Nullable f throwable) {
                    com.microsoft.clarity.ug.a.b("loadDetail", code, message);
                    responses[1] = ResponseResult.error(networkError, code, message);
                    dispatchResults(responses);
                }
            }).addToComposite(compositeDisposable);

        } else if (template != null) {
            responses = new ResponseResult[2];

            // Missing times in the passed template are filled in place: teasing start and
            // valid-from default to now.
            final long now = System.currentTimeMillis();
            if (template.getTeasingStartTimeLong() == null) {
                template.setTeasingStartTimeLong(now);
            }
            if (template.getValidFromTimeLong() == 0) {
                template.setValidFromTimeLong(now);
            }
            // Valid-to becomes valid-from plus six calendar days, so a start on day 1 at 10:00
            // ends on day 7 at 10:00; Calendar rolls over month ends.
            if (template.getValidToTimeLong() == 0) {
                final Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(template.getValidFromTimeLong());
                calendar.add(Calendar.DAY_OF_MONTH, 6);
                template.setValidToTimeLong(calendar.getTimeInMillis());
            }
            // Filling slot 1 at once means only the config response is awaited.
            responses[1] = ResponseResult.success("", "", template);
        } else {
            // With one slot the view receives null for the detail.
            responses = new ResponseResult[1];
        }

        voucherApi.e(new AbsCommonModelGsonMtopListener<VoucherConfig>() {

            @Override
            public void onSuccess(@Nullable String code, @Nullable String message, @Nullable VoucherConfig resp) {
                com.microsoft.clarity.ug.a.f("loadConfig");
                if (resp == null) {
                    responses[0] = ResponseResult.error(code, message);
                } else {
                    responses[0] = ResponseResult.success(code, message, resp);
                }
                dispatchResults(responses);
            }

            @Override
            public void onError(boolean networkError, @Nullable String code, @Nullable String message,
                    @Nullable f throwable) {
                com.microsoft.clarity.ug.a.b("loadConfig", code, message);
                responses[0] = ResponseResult.error(networkError, code, message);
                dispatchResults(responses);
            }
        }).addToComposite(compositeDisposable);
    }

    @SuppressWarnings("unchecked")
    public final void dispatchResults(ResponseResult<?>[] responses) {
        // Any empty slot means a response is still pending, so the first callback waits and the
        // last one dispatches.
        for (ResponseResult<?> response : responses) {
            if (response == null) {
                return;
            }
        }
        // The array length, not slot contents, decides whether a detail result is passed.
        view.getVoucherAndConfigResponse((ResponseResult<VoucherConfig>) responses[0], responses.length == 2 ? (ResponseResult<VoucherDetail>) responses[1] : null);
    }
}
