package com.global.seller.center.home.widgets.voucher;

import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends the creation of the suggested voucher (the code hides the API; the name is ours) and tells
 * the card: created (model.h5: whether the created voucher is shown as a web page) or failed with
 * the server's message.
 */
public class VoucherPresenter implements IVoucherContract.Presenter {

    public static final String API_CREATE = "mtop.lazada.lsms.voucher.suggestion.create";

    public final IVoucherContract.View<VoucherEntity> view;

    public VoucherPresenter(IVoucherContract.View<VoucherEntity> view) {
        this.view = view;
    }

    @Override
    public void createVoucher(String voucherJson) {
        Map<String, String> params = new HashMap<>();
        params.put("voucher", voucherJson);
        NetUtil.o(API_CREATE, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {
                JSONObject model = data == null ? null : data.optJSONObject("model");
                view.createVoucherSuccess(model != null && model.optBoolean("h5"));
            }

            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject data) {
                view.createVoucherFailed(retMsg);
            }
        });
    }
}
