package com.global.seller.center.home.widgets.university;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.dynamic.framework.base.BasePresenter2;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.widgets.CardModel;

/**
 * Loads the course card's model and shows it.
 */
public class UniversityPresenter extends BasePresenter2 {

    public UniversityPresenter(IUniversityContract.IView view) {
        model = new CardModel((BaseWidget) view,
                result -> view.updateView(result == null ? null : JSON.parseObject(result, UniversityCardEntity.class)));
    }
}
