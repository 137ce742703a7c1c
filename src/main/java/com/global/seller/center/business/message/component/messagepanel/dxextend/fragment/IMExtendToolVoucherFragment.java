package com.global.seller.center.business.message.component.messagepanel.dxextend.fragment;

import android.os.Bundle;

import com.global.seller.center.foundation.router.service.login.ISessionService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.microsoft.clarity.wa.b;

public class IMExtendToolVoucherFragment extends ImExtendToolDxFragment<b> {
    public static final String KEY_VOUCHER_TYPE = "key_voucher_type";
    public String voucherType;
    /**
     * Creates an instance for the given voucher type
     *
     * @param voucherType voucher tab type
     */
    public static IMExtendToolVoucherFragment newInstance(String voucherType) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_VOUCHER_TYPE, voucherType);
        IMExtendToolVoucherFragment fragment = new IMExtendToolVoucherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // getArguments() is null unless the fragment was made through newInstance.
        voucherType = getArguments().getString(KEY_VOUCHER_TYPE);
    }

    @Override
    public b createPresenter() {
        ISessionService sessionService = ARouter.getInstance().navigation(ISessionService.class);
        // voucherType comes from the arguments, so each tab's presenter is built for that tab's
        // type.
        return new b(this, sessionService.getSellerId(), extendData, voucherType);
    }

    @Override
    public String getItemType() {
        return "dz_im_voucher_list_item";
    }
}
