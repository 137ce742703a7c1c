package com.global.seller.center.home.widgets.opportunitycenter;

/**
 * The opportunity center card's view.
 */
public interface IOpportunityCenterContract {

    interface IView {
        void updateView(OpportunityCenterEntity entity);
    }
}
