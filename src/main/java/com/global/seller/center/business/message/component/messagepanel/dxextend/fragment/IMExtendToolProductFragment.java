package com.global.seller.center.business.message.component.messagepanel.dxextend.fragment;

import com.global.seller.center.business.message.component.messagepanel.dxextend.presenter.IMExtendToolProductPresenter;

/**
 * Extend-tool page for products. Its presenter is built from this fragment and extendData.
 */
public class IMExtendToolProductFragment extends ImExtendToolDxFragment<IMExtendToolProductPresenter> {
    @Override
    public String getItemType() {
        return "dz_im_send_product_item";
    }

    @Override
    public IMExtendToolProductPresenter createPresenter() {
        return new IMExtendToolProductPresenter(this, extendData);
    }
}
