package com.global.seller.center.home.widgets.voucher;

/**
 * The suggested-voucher card and its presenter: the card shows the suggestion, the presenter sends
 * its creation and reports the result.
 */
public interface IVoucherContract {

    interface View<T> {
        void updateView(T entity);

        void createVoucherSuccess(boolean h5);

        void createVoucherFailed(String reason);
    }

    interface Presenter {
        void createVoucher(String voucherJson);
    }
}
