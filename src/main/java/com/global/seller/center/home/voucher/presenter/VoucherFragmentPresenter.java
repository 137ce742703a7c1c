/*
 * Loads the paged voucher list (plain listing or search), reloads single vouchers, changes a
 * voucher's status and shares a voucher link, handing each result to the IView callbacks. Each
 * request goes to voucherService with a listener and is added to the base presenter's
 * compositeDisposable. A status change that succeeds triggers loadVoucherDetail, which patches the
 * matching ShowVoucher inside the inherited items list and asks the view's adapter to redraw only
 * that row. Sharing goes through an IShareService looked up with ARouter, and a ShareListener
 * holds the view only weakly.
 */
package com.global.seller.center.home.voucher.presenter;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.router.service.share.IShareService;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.global.seller.center.home.voucher.mode.req.VoucherIdReq;
import com.global.seller.center.home.voucher.mode.req.VoucherReq;
import com.global.seller.center.home.voucher.mode.req.VoucherStatusReq;
import com.global.seller.center.home.voucher.mode.resp.ListMode;
import com.global.seller.center.home.voucher.mode.resp.ShowVoucher;
import com.global.seller.center.home.voucher.mode.resp.VoucherDetail;
import com.global.seller.center.middleware.net.model.SuccessModel;
import com.global.seller.center.middleware.net.mtop.gson.AbsCommonModelGsonMtopListener;
import com.zalnotra.android.share.api.ShareRequest.SHARE_PLATFORM;
import com.microsoft.clarity.yp.f;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VoucherFragmentPresenter extends BasePagerPresenter<VoucherFragmentPresenter.IView> {
    public final com.microsoft.clarity.sg.a voucherService = com.microsoft.clarity.sg.a.d();
    public VoucherFragmentPresenter(LifecycleOwner owner, IView view) {
        super(owner, view);
    }

    /**
     *
     * @param isSearch 是否是搜索模式
     * @param voucher 需要改变的优惠券
     * @param toStatus 目标状态
     */
    public void changeVoucherStatus(boolean isSearch, ShowVoucher voucher, int toStatus) {
        VoucherStatusReq req = new VoucherStatusReq(voucher.promotionId);
        req.status = toStatus;
        // The analytics-style call in each branch runs before the view is told anything, and takes
        // true on the success path and false on the error path. A response whose success flag is
        // false is reported through changeStatusError with the second callback string, not errMsg.
        voucherService.a(req, new AbsCommonModelGsonMtopListener<SuccessModel>() {
            @Override
            public void onSuccess(@Nullable String s, @Nullable String s1, @Nullable SuccessModel successModel) {
                com.microsoft.clarity.ug.a.a(true, isSearch, toStatus, voucher.promotionId, null, null);
                if (successModel != null && successModel.success) {
                    view.changeStatusSuccess(toStatus);
                    // After a successful change the row is refreshed from the server, so the list
                    // shows the new status without reloading the whole page.
                    loadVoucherDetail(voucher.promotionId);
                } else {
                    view.changeStatusError(s1);
                }
            }

            @Override
            public void onError(boolean ignored, @Nullable String errCode, @Nullable String errMsg, @Nullable f cause) {
                com.microsoft.clarity.ug.a.a(false, isSearch, toStatus, voucher.promotionId, errCode, errMsg);
                view.changeStatusError(errMsg);
            }
        }).addToComposite(compositeDisposable);
    }

    @MainThread
    public Disposable loadVouchers(int searchType, String voucherType, String keyword, final boolean isRefresh) {
        // searchType 0 is a plain listing; 1 searches by name and 2 by code. Any other non-zero
        // value still counts as a search but sends no keyword field.
        final boolean isSearch = searchType != 0;
        VoucherReq req = new VoucherReq();
        // Search ignores the selected voucher type and status filter, so results cover every type.
        req.voucherType = isSearch ? "all" : voucherType;
        req.status = "all";
        // Paging example: with currentPage 3 a load-more asks for page 4, while a refresh always
        // asks for page 1.
        req.pageNo = isRefresh ? 1 : currentPage + 1;
        if (searchType == 1) {
            req.searchName = keyword;
        } else if (searchType == 2) {
            req.searchCode = keyword;
        }

        return voucherService.h(req, new AbsCommonModelGsonMtopListener<ListMode<ShowVoucher>>() {
            @Override
            public void onSuccess(@Nullable String s, @Nullable String s1, @Nullable ListMode<ShowVoucher> data) {
                if (isSearch) {
                    com.microsoft.clarity.ug.a.e(true, isRefresh, searchType, keyword, null, null);
                } else {
                    com.microsoft.clarity.ug.a.d(true, isRefresh, voucherType, null, null);
                }
                // onListLoaded runs before the view callback, so the base presenter's paging state
                // is updated by the time the view reads it.
                onListLoaded(data, isRefresh);
                view.getVoucherSuccess(data, isRefresh);
            }

            @Override
            public void onError(boolean ignored, @Nullable String errCode, @Nullable String errMsg, @Nullable f cause) {
                if (isSearch) {
                    com.microsoft.clarity.ug.a.e(false, isRefresh, searchType, keyword, errCode, errMsg);
                } else {
                    com.microsoft.clarity.ug.a.d(false, isRefresh, voucherType, errCode, errMsg);
                }
                // The first error flag is handed to updateFooter and to the view as isRetryable.
                updateFooter(isRefresh, ignored, errMsg);
                view.getVoucherError(ignored, errMsg, isRefresh);
            }
        }).addToComposite(compositeDisposable);
    }

    public void loadVoucherDetail(long voucherId) {
        voucherService.f(new VoucherIdReq(voucherId), new AbsCommonModelGsonMtopListener<VoucherDetail>() {
            @Override
            public void onSuccess(@Nullable String s, @Nullable String s1, @Nullable VoucherDetail data) {
                // voucher ends up as the matched item or null. It is reset at the end of every
                // non-matching pass, so a ShowVoucher seen earlier in the list never leaks out.
                // Example: items [header, voucher 5, voucher 9] and data.promotionId 9 gives index
                // 2, which is copied in place and redrawn. No match, or null data, makes
                // getVoucherDetailSuccess receive null.
                ShowVoucher voucher = null;
                if (data != null) {
                    for (int i = 0; i < items.size(); i++) {
                        TypeData item = items.get(i);
                        if (item instanceof ShowVoucher) {
                            voucher = (ShowVoucher) item;
                            if (voucher.promotionId == data.promotionId) {
                                // The existing item object is updated in place, so the adapter
                                // sees the change without replacing the list entry.
                                voucher.copyFrom(data);
                                RecyclerView.Adapter adapter = view.getAdapter();
                                if (adapter != null) {
                                    adapter.notifyItemChanged(i);
                                }
                                break;
                            }
                        }
                        voucher = null;
                    }
                }
                view.getVoucherDetailSuccess(voucher);
            }

            @Override
            public void onError(boolean ignored, @Nullable String s, @Nullable String s1, @Nullable f cause) {
                view.getVoucherDetailError(s1);
            }
        }).addToComposite(compositeDisposable);
    }

    public void shareVoucher(Context context, Uri shareVoucherUrl, String sharePlainText) {
        // A missing context or an unavailable share service makes the call a silent no-op, so no
        // share callback fires. shareVoucherUrl must be non-null because toString is called on it.
        if (context == null) {
            return;
        }
        IShareService iShareService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IShareService.class);
        if (iShareService == null) {
            return;
        }
        // Only Facebook is offered as a share target.
        List<SHARE_PLATFORM> platformList = new ArrayList<>();
        platformList.add(SHARE_PLATFORM.FACEBOOK);
        iShareService.shareUrl(context, shareVoucherUrl.toString(), 0, "","","", sharePlainText, platformList, new ShareListener(view));
    }

    public interface IView extends BasePagerPresenter.IView {
        void getVoucherSuccess(ListMode<ShowVoucher> data, boolean isRefresh);
        void getVoucherError(boolean isRetryable, String errMsg, boolean isRefresh);
        void getVoucherDetailSuccess(ShowVoucher data);
        void getVoucherDetailError(String errMsg);

        void changeStatusSuccess(int status);
        void changeStatusError(String errMsg);

        void sharePrepared();
        void shareSuccess();
        void shareError(Throwable error);
    }

    /**
     * Forwards share events to the view through a WeakReference, so a pending share does not keep
     * the view reachable. Each callback drops the event if the view has already been collected.
     * Cancellation is not forwarded.
     */
    public static class ShareListener implements IShareService.IShareListener2 {

        public final WeakReference<IView> viewRef;

        private ShareListener(IView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onPrepared(SHARE_PLATFORM sharePlatform) {
            IView view = viewRef.get();
            if (view != null) {
                view.sharePrepared();
            }
        }

        @Override
        public void onSuccess(SHARE_PLATFORM sharePlatform, SHARE_PLATFORM sharePlatform1) {
            IView view = viewRef.get();
            if (view != null) {
                view.shareSuccess();
            }
        }

        @Override
        public void onError(SHARE_PLATFORM sharePlatform, Throwable throwable) {
            IView view = viewRef.get();
            if (view != null) {
                view.shareError(throwable);
            }
        }

        @Override
        public void onCancel(@Nullable SHARE_PLATFORM share_platform) {

        }


    }
}
