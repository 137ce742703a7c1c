package com.global.seller.center.home.widgets.opportunitycenter;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.dynamic.framework.base.BasePresenter2;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.widgets.CardModel;

/**
 * Loads the opportunity center card's products and shows them.
 */
public class OpportunityCenterPresenter extends BasePresenter2 {

    public OpportunityCenterPresenter(IOpportunityCenterContract.IView view) {
        model = new CardModel((BaseWidget) view,
                result -> view.updateView(result == null ? null : JSON.parseObject(result, OpportunityCenterEntity.class)));
    }
}
