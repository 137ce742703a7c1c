package com.global.seller.center.home.widgets.university;

/**
 * The course card's view.
 */
public interface IUniversityContract {

    interface IView {
        void updateView(UniversityCardEntity entity);
    }
}
