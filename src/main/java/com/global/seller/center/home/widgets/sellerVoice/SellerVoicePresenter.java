package com.global.seller.center.home.widgets.sellerVoice;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.dynamic.framework.base.BasePresenter2;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.widgets.CardModel;

/**
 * Loads the seller voices and shows them.
 */
public class SellerVoicePresenter extends BasePresenter2 {

    public SellerVoicePresenter(ISellerVoiceContract.IView view) {
        model = new CardModel((BaseWidget) view,
                result -> view.updateView(result == null ? null : JSON.parseArray(result, SellerVoiceEntity.class)));
    }
}
