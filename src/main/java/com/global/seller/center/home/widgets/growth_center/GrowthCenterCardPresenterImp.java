package com.global.seller.center.home.widgets.growth_center;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.dynamic.framework.base.BasePresenter2;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.widgets.CardModel;
import com.global.seller.center.home.widgets.growth_center.bean.GrowthCenterCardEntity;

/**
 * Loads the growth center card's packages and shows them.
 */
public class GrowthCenterCardPresenterImp extends BasePresenter2 {

    public GrowthCenterCardPresenterImp(IGrowthCenterCardContract.IView view) {
        model = new CardModel((BaseWidget) view,
                result -> view.updateView(result == null ? null : JSON.parseArray(result, GrowthCenterCardEntity.class)));
    }
}
