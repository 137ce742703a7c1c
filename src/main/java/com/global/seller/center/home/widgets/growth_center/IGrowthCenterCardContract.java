package com.global.seller.center.home.widgets.growth_center;

import com.global.seller.center.home.widgets.growth_center.bean.GrowthCenterCardEntity;

import java.util.List;

/**
 * The growth center card's view.
 */
public interface IGrowthCenterCardContract {

    interface IView {
        void updateView(List<GrowthCenterCardEntity> data);
    }
}
