package com.global.seller.center.home.widgets.business_advisor;

/**
 * The business advisor card's view.
 */
public interface IBusinessAdvisorCardContract {

    interface IView {
        void updateView(BusinessAdvisorCardEntity entity);
    }
}
