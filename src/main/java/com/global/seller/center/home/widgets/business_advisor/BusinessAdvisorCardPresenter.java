package com.global.seller.center.home.widgets.business_advisor;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.dynamic.framework.base.BasePresenter2;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.widgets.CardModel;

/**
 * Loads the business advisor card's rankings and shows them.
 */
public class BusinessAdvisorCardPresenter extends BasePresenter2 {

    public BusinessAdvisorCardPresenter(IBusinessAdvisorCardContract.IView view) {
        model = new CardModel((BaseWidget) view,
                result -> view.updateView(result == null ? null : JSON.parseObject(result, BusinessAdvisorCardEntity.class)));
    }
}
